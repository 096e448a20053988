/*
 * A LinearLayout whose touch handling depends on its alpha.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Swallows touch events for its children while it is not fully opaque.
 */
public class InterceptTouchEventLayout extends LinearLayout {
    public InterceptTouchEventLayout(Context context) {
        super(context);
    }

    public InterceptTouchEventLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchEventLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Uses an exact float comparison, so any alpha other than exactly 1.0, such as 0.99 during
        // a fade, counts as not opaque. Returning true routes the gesture to this layout's own
        // onTouchEvent.
        if (getAlpha() != 1.0f) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
