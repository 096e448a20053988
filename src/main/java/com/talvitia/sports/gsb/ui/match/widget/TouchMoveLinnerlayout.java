/*
 * A LinearLayout whose onTouchEvent only passes the event to the superclass. Touch handling
 * therefore behaves exactly as in a plain LinearLayout; the override is the place to change it.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TouchMoveLinnerlayout extends LinearLayout {
   public TouchMoveLinnerlayout(Context context) {
        super(context);
    }

    public TouchMoveLinnerlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchMoveLinnerlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
         return super.onTouchEvent(event);
    }
}
