/*
 * ScrollView that forwards every scroll offset change to one listener, after ScrollView's own
 * handling, passing the new and old x and y offsets.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScrollListenerView extends ScrollView {
    private ScrollListener scrollListener;

    public ScrollListenerView(@NonNull Context context) {
        super(context);
    }

    public ScrollListenerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addScrollListener(ScrollListener listener) {
        // Keeps a single listener: a second call replaces the first, and passing null stops the
        // callbacks.
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollListener) {
            scrollListener.onScrolled(l,t,oldl,oldt);
        }
    }

    public interface ScrollListener {
        /**
         * Receives the new offsets first, then the previous ones, in pixels.
         */
        void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
