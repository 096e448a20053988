/*
 * Keeps touch gestures inside this edit text by asking its parent, on every dispatched event, not
 * to intercept them, so a scrolling parent does not take over scrolls of the text.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class BFScrollEditText extends androidx.appcompat.widget.AppCompatEditText {
    public BFScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
