/*
 * Scrolls vertically like NestedScrollView but stops intercepting a gesture once the finger has
 * moved sideways past the system touch slop, so horizontally scrolling children receive it. The
 * down position is recorded on ACTION_DOWN and compared on each ACTION_MOVE.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 横向滑动时不拦截触摸事件的 NestedScrollView
 */
public class MyNestedScrollView extends NestedScrollView {

    private int downX;
    private int downY;
    /**
     * Read from ViewConfiguration in every constructor, so it is scaled for the device density.
     */
    private int mTouchSlop;
    private int moveX;
    private int moveY;

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public MyNestedScrollView(@NonNull Context context) {
        super(context);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the distance does not depend on where this
                // view or its content has scrolled.
                downX = (int)ev.getRawX();
                downY = (int)ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int)ev.getRawX();
                moveY = (int)ev.getRawY();

                // Only the horizontal distance is checked. With a slop of 8, a down at x=100 and a
                // move to x=112 gives 12 > 8, so the move is left to the child.
                if (Math.abs(moveX - downX) > mTouchSlop) { // 横向拖动超过 touchSlop 时说明正在横向滑动，不拦截
                    return false; // 返回false，子布局进行滑动事件
                }
        }

        // Down events and moves still within the slop go through normal interception, which is
        // what lets vertical drags scroll this view.
        return super.onInterceptTouchEvent(ev);
    }
}
