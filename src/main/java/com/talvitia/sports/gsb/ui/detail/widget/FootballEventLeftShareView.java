package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

/**
 * Left-hand event mark of the lineup share image; it sits in the same layout as the left-hand
 * event view.
 */
public class FootballEventLeftShareView extends FootballEventBaseView {

    public FootballEventLeftShareView(Context context) {
        this(context, null);
    }

    public FootballEventLeftShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLeftShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.football_event_left_view;
    }
}
