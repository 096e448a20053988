package com.talvitia.sports.common.widget.swiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Row container of a swipe list layout: the content with its left and right menu views
 * ({@link SwipeMenuView}) stacked behind it.
 */
public class SwipeMenuLayout extends FrameLayout {

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
