/*
 * A RecyclerView that reports it cannot scroll in either direction and never intercepts touch
 * events, so taps reach its item views while scrolling is left to enclosing views.
 */
package com.talvitia.sports.gsb1.ui.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewExt extends RecyclerView {

    public RecyclerViewExt(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false leaves every gesture with the children instead of letting this view take
        // it over for dragging.
        return false;
    }


}
