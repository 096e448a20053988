// Stand-in for SmartRefreshLayout 1.x api.RefreshInternal: the part a header or footer shows
// inside SmartRefreshLayout and the calls it gets while the user drags and a refresh runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    @NonNull
    View getView();

    /** The header or footer is being dragged or moved back: offset of height, percent = offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** A refresh or load has started: the header or footer stays open at its height. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh or load has ended; returns how long (ms) to show the result before closing. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
