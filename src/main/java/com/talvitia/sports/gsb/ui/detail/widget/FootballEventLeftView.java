/*
 * A FootballEventBaseView that changes only the layout it returns from getLayoutResId. Its three
 * constructors follow the usual Android view chain, filling in null attributes and a zero default
 * style before reaching the superclass.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

public class FootballEventLeftView extends FootballEventBaseView {

    public FootballEventLeftView(Context context) {
        this(context, null);
    }

    public FootballEventLeftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.football_event_left_view;
    }
}
