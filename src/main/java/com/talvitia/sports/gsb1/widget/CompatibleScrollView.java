/*
 * A NestedScrollView that reports vertical scroll changes to one optional listener, set through
 * setOnScrollistener; setting null stops the callbacks.
 */
package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 带滚动监听的NestedScrollView
 */
public class CompatibleScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScroll(int oldScrollY, int scrollY);
    }

    private OnScrollListener onScrollistener;

    public CompatibleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibleScrollView(Context context) {
        super(context);
    }

    /**
     * The listener gets the old and new vertical offsets before the superclass handles the change,
     * and horizontal offsets are never reported.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (onScrollistener != null) {
            onScrollistener.onScroll(oldt, t);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public OnScrollListener getOnScrollistener() {
        return onScrollistener;
    }

    public void setOnScrollistener(OnScrollListener onScrollistener) {
        this.onScrollistener = onScrollistener;
    }
}
