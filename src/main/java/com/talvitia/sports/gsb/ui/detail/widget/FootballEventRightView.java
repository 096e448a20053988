/*
 * A FootballEventBaseView that changes only the layout returned by getLayoutResId, to the
 * right-view event layout. Each constructor passes defaults down the chain, ending in the
 * superclass constructor.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

public class FootballEventRightView extends FootballEventBaseView {

    public FootballEventRightView(Context context) {
        this(context, null);
    }

    public FootballEventRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.football_event_right_view;
    }
}
