/*
 * A DrawerLayout that never intercepts or handles touch events, so drag gestures on the layout
 * cannot open or close its drawers while child views still receive their touches.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public class UnScrollDrawerLayout extends DrawerLayout {
    public UnScrollDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public UnScrollDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent lets events pass on to the children or back up
        // to the parent.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
