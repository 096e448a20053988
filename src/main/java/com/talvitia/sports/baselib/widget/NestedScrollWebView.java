package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A WebView that takes part in nested scrolling, so a collapsing parent (AppBarLayout, refresh
 * layout) scrolls together with the page.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private int lastY;
    private int nestedOffsetY;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        event.offsetLocation(0, nestedOffsetY);
        int y = (int) ev.getY();
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = lastY - y;
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1];
                    event.offsetLocation(0, -offset[1]);
                    nestedOffsetY += offset[1];
                }
                lastY = y - offset[1];
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                int scrolled = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    event.offsetLocation(0, offset[1]);
                    nestedOffsetY += offset[1];
                    lastY -= offset[1];
                }
                break;
            default:
                stopNestedScroll();
                result = super.onTouchEvent(event);
                break;
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
