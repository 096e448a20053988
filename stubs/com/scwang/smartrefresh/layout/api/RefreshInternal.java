// Stand-in for SmartRefreshLayout 1.x api.RefreshInternal: the part a header or footer shows
// inside SmartRefreshLayout and the calls it gets while the user drags and a refresh runs.
// The renamed callers override the moving/start/finish calls under the names j, o and p and
// spell the layout argument RefreshEvent, so those names are kept here.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refresh.RefreshEvent;

public interface RefreshInternal {

    @NonNull
    View getView();

    /** The header or footer is being dragged or moved back: offset of height, percent = offset / height. */
    void o(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** A refresh or load has started: the header or footer stays open at its height. */
    void j(@NonNull RefreshEvent refreshLayout, int height, int maxDragHeight);

    /** The refresh or load has ended; returns how long (ms) to show the result before closing. */
    int p(@NonNull RefreshEvent refreshLayout, boolean success);

    void onStateChanged(@NonNull RefreshEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
