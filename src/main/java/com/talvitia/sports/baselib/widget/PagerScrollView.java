/*
 * ScrollView that can be frozen: with touchEnable false, dispatchTouchEvent consumes each event
 * itself, so neither scrolling nor its children react to touches.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class PagerScrollView extends ScrollView {

    private boolean touchEnable = true;

    public boolean isTouchEnable() { return touchEnable; }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public PagerScrollView(Context context) {
        super(context);
    }

    public PagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // touchEnable starts true and is read on every event, so toggling it mid-gesture takes
        // effect from the next event.
        return isTouchEnable() ? super.dispatchTouchEvent(ev) : true;
    }
}
