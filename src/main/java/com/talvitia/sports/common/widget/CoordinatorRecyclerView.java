/*
 * A RecyclerView that ends any nested scroll it is running before each touch event, then passes
 * the event to the normal RecyclerView handling.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CoordinatorRecyclerView extends RecyclerView {

    public CoordinatorRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CoordinatorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Runs for every event, moves included, not just the first touch.
        stopNestedScroll();
        return super.onTouchEvent(e);
    }
}
