/*
 * SlidingPaneLayout that filters which drags may open the pane. The down position is kept in
 * mInitialMotionX. On each move the layout decides whether to give SlidingPaneLayout's
 * interception a cancel copy of the event, so the pane does not start sliding. An optional
 * PreSlidingListener switches between two rules. With no listener, or when it answers false, drags
 * that start beyond the system edge slop over horizontally scrollable content are blocked. When it
 * answers true, any drag that starts more than 20 dp from the left is blocked.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class PagerSlidingPaneLayout extends SlidingPaneLayout {

    public interface PreSlidingListener {
        boolean intercept();
    }

    private float mEdgeSlop;
    private float mInitialMotionX;
    private PreSlidingListener mPreSlidingListener = null;

    public PagerSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public PagerSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Edge slop in pixels, already scaled for the screen density by ViewConfiguration.
        mEdgeSlop = viewConfiguration.getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX();
                final float y = ev.getY();
                float dx = x - mInitialMotionX;
                boolean canScroll = false;
                if (mPreSlidingListener != null) {
                    canScroll = !mPreSlidingListener.intercept();
                } else {
                    canScroll = true;
                }
                if (canScroll) {
                    // canScroll here is SlidingPaneLayout's check of whether a child under (x, y)
                    // can scroll by dx, so horizontal scrolling inside the content wins over
                    // opening the closed pane.
                    if (mInitialMotionX > mEdgeSlop && !isOpen() && canScroll(this, false, Math.round(dx), Math.round(x), Math.round(y))) {
                        // pass a cancel event to the pane instead of the move
                        MotionEvent cancelEvent = MotionEvent.obtain(ev);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        return super.onInterceptTouchEvent(cancelEvent);
                    }
                } else {
                    // Only drags that start within 20 dp of the left edge reach the pane; at
                    // density 2 that limit is 40 px.
                    if (mInitialMotionX > dip2px(20f)) {
                        MotionEvent cancelEvent = MotionEvent.obtain(ev);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        return super.onInterceptTouchEvent(cancelEvent);
                    }
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setPreSlidingListener(PreSlidingListener mPreSlidingListener) {
        this.mPreSlidingListener = mPreSlidingListener;
    }

    public PreSlidingListener getPreSlidingListener() {
        return mPreSlidingListener;
    }

    public int dip2px(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for positive input: 20 dp at density 2.0 gives 20 × 2 + 0.5
        // = 40.5, which the cast turns into 40.
        return (int) (dipValue * scale + 0.5f);
    }

    public int px2dip(float pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
