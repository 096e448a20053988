/*
 * RelativeLayout whose touch handling can be switched off: while touchEnable is false, every event
 * is swallowed before it reaches children or this view's own listeners.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class PagerRelativeLayout extends RelativeLayout {
    private boolean touchEnable = true;

    public boolean isTouchEnable() { return touchEnable; }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public PagerRelativeLayout(Context context) {
        super(context);
    }

    public PagerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return isTouchEnable() ? super.dispatchTouchEvent(ev) : true;
    }
}
