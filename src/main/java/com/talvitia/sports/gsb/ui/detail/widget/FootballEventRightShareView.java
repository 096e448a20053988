/*
 * A FootballEventBaseView whose only change is returning the right-share layout from
 * getLayoutResId. The one- and two-argument constructors delegate to the three-argument one with
 * null attributes and a zero default style.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

public class FootballEventRightShareView extends FootballEventBaseView {

    public FootballEventRightShareView(Context context) {
        this(context, null);
    }

    public FootballEventRightShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventRightShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.football_event_right_share_view;
    }
}
