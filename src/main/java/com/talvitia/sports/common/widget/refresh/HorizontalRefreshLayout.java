package com.talvitia.sports.common.widget.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import header.ActivityHelper;
import refresh.RefreshCallback;

/**
 * 横向“拉出更多”：里面的横向列表滑到尽头后继续拖动，列表随手指移出并露出一侧的头部；拖动时
 * 回调 onPull，松手时回调 onRelease（参数为已拖动的毫秒数），之后由使用方调 onRefreshComplete 复位。
 */
public class HorizontalRefreshLayout extends FrameLayout {

    /**
     * Side of the header: the end (right) of the list.
     */
    private static final int SIDE_END = 1;

    private final int touchSlop;
    private RecyclerView recyclerView;
    private View headerView;
    private int headerSide = SIDE_END;
    private RefreshCallback callback;

    private float downX;
    private float downY;
    private long pullStart;
    private boolean pulling;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param side 1 shows the header at the end of the list, 0 at its start
     */
    public void setRefreshHeader(ActivityHelper header, int side) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerSide = side;
        headerView = header.getView();
        int width = (int) (getResources().getDisplayMetrics().density * 40);
        LayoutParams params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        params.gravity = side == SIDE_END ? android.view.Gravity.END : android.view.Gravity.START;
        addView(headerView, params);
        headerView.setTranslationX(side == SIDE_END ? width : -width);
    }

    public void setRefreshCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Springs the list and the header back.
     */
    public void onRefreshComplete() {
        pulling = false;
        if (recyclerView != null) {
            recyclerView.animate().translationX(0).setDuration(200).start();
        }
        if (headerView != null) {
            float hidden = headerSide == SIDE_END ? headerView.getWidth() : -headerView.getWidth();
            headerView.animate().translationX(hidden).setDuration(200).start();
        }
    }

    private boolean atEdge() {
        if (recyclerView == null) return false;
        return headerSide == SIDE_END ? !recyclerView.canScrollHorizontally(1) : !recyclerView.canScrollHorizontally(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                boolean towardsHeader = headerSide == SIDE_END ? dx < -touchSlop : dx > touchSlop;
                if (headerView != null && towardsHeader && Math.abs(dx) > Math.abs(dy) && atEdge()) {
                    pulling = true;
                    pullStart = SystemClock.uptimeMillis();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = (ev.getX() - downX) / 2f;
                float limit = headerView.getWidth() * 1.5f;
                offset = headerSide == SIDE_END ? Math.max(-limit, Math.min(0, offset)) : Math.min(limit, Math.max(0, offset));
                if (recyclerView != null) {
                    recyclerView.setTranslationX(offset);
                }
                float hidden = headerSide == SIDE_END ? headerView.getWidth() : -headerView.getWidth();
                headerView.setTranslationX(hidden + offset);
                if (callback != null) {
                    callback.onPull(SystemClock.uptimeMillis() - pullStart);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                long time = SystemClock.uptimeMillis() - pullStart;
                if (callback != null) {
                    callback.onRelease(time);
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }
}
