/*
 * A FootballEventBaseView that differs only in the layout it returns from getLayoutResId, the
 * lineup right-view layout. The one- and two-argument constructors pass null attributes and
 * default style 0 down to the three-argument one.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

public class FootballEventLineupRightView extends FootballEventBaseView {

    public FootballEventLineupRightView(Context context) {
        this(context, null);
    }

    public FootballEventLineupRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLineupRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.football_event_lineup_right_view;
    }
}
