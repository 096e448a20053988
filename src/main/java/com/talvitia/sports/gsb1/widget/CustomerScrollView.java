/*
 * A ScrollView that takes the touch stream from its children once a finger has moved vertically
 * farther than the system touch slop. Small vertical moves and mostly horizontal drags still reach
 * the children.
 */
package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 竖向滑动距离超过TouchSlop时拦截触摸事件
 */
public class CustomerScrollView extends ScrollView {

    /**
     * Raw screen Y recorded on ACTION_DOWN and compared against every later move.
     */
    private int downY;
    private int touchSlop;

    public CustomerScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); //TouchSlop是系统所能识别的被认为是滑动的最小距离
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); //TouchSlop是系统所能识别的被认为是滑动的最小距离
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); //TouchSlop是系统所能识别的被认为是滑动的最小距离
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Example: with a slop of 8 pixels, a move 10 pixels up or down from the down
                // point returns true and intercepts. Every other event falls through to the
                // superclass.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
