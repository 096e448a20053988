/*
 * A RecyclerView that intercepts a touch only when it moves mainly along an axis its layout
 * manager can scroll, so a child that scrolls the other way keeps the gesture. Down events record
 * the tracked pointer and its start point. Move events compare the offset with mTouchSlop, and
 * other events go to RecyclerView. setScrollingTouchSlop updates that slop from the chosen
 * constant.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MixGestureRecyclerView extends RecyclerView {

    private int mScrollPointerId;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mTouchSlop;

    private void init() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public MixGestureRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public MixGestureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MixGestureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A layout manager must be set before touches arrive, since both flags come from it.
        boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertical = getLayoutManager().canScrollVertically();
        int action = ev.getActionMasked();
        final int actionIndex = ev.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = ev.getPointerId(0);
                // Adding 0.5 before the int cast rounds the coordinate to the nearest pixel.
                mInitialTouchX = (int) (ev.getX() + 0.5f);
                mInitialTouchY = (int) (ev.getY() + 0.5f);
                // Passed on so RecyclerView records its own start state for the gesture.
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer, and its position becomes the new start
                // point.
                mScrollPointerId = ev.getPointerId(actionIndex);
                mInitialTouchX = (int) (ev.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (ev.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_MOVE: {
                final int index = ev.findPointerIndex(mScrollPointerId);
                // The tracked pointer is no longer in this event, so nothing is intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    // only intercept when the movement is mainly along a direction this list can scroll
                    boolean startScroll = false;
                    // Example: with slop 8, dx 20 and dy 5, a horizontal list starts a scroll, but
                    // the same move on a vertical list does not.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (canScrollVertical && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    // Because of short-circuit evaluation, RecyclerView is asked only when the
                    // direction test passes.
                    return startScroll && super.onInterceptTouchEvent(ev);
                }
            }
            // A move that arrives while already dragging falls through to here, since the block
            // above has no break.
            default:
                return super.onInterceptTouchEvent(ev);
        }

    }

    /**
     * Updates the slop that onInterceptTouchEvent uses before passing the constant to
     * RecyclerView, and any other constant leaves it unchanged.
     */
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
        super.setScrollingTouchSlop(slopConstant);
    }
}
