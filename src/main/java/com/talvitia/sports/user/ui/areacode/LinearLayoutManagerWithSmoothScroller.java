/*
 * Vertical linear layout manager whose smooth scrolls stop with the target row at the top of the
 * list and run much faster than the default. scrollToPosition is overridden to do nothing, so only
 * smooth scrolls move the list to a position.
 */
package com.talvitia.sports.user.ui.areacode;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a fresh StartSnapScroller for the requested position, and
        // startSmoothScroll stops any scroll already running before starting it.
        StartSnapScroller pageScroller = new StartSnapScroller(recyclerView.getContext());
        pageScroller.setTargetPosition(position);
        startSmoothScroll(pageScroller);
    }

    /**
     * Direct jumps are ignored here; callers that need to move the list must use
     * smoothScrollToPosition.
     */
    @Override
    public void scrollToPosition(int position) {
    }

    /**
     * 滑动自定义实现
     */
    private class StartSnapScroller extends LinearSmoothScroller {

        public StartSnapScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines the target row's top edge up with the list's top edge when the
            // scroll ends.
            return LinearSmoothScroller.SNAP_TO_START;
        }

        /**
         * 滑动速度
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The result is milliseconds per pixel, so the scroll runs at about 2 ms per inch; at
            // 480 dpi that gives 2 / 480 ≈ 0.0042 ms per pixel, or roughly 4 ms for 1000 pixels.
            return 2F / displayMetrics.densityDpi;
        }

        /**
         * 滑动方向
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
