package com.talvitia.sports.micro_video.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import preload.PreloadManager;

/**
 * Lays out full-screen pages one at a time, snapping to a whole page after each swipe, and tells
 * the listener which page was left and which one settled.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ItemActionListener listener;
    private PreloadManager preloadManager;
    private RecyclerView recyclerView;
    private int checkedPosition = RecyclerView.NO_POSITION;
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setPreloadManager(PreloadManager preloadManager) {
        this.preloadManager = preloadManager;
    }

    public PreloadManager getPreloadManager() {
        return preloadManager;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                if (checkedPosition == RecyclerView.NO_POSITION && getChildCount() == 1) {
                    settle(child);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        };
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                settle(view);
            }
        }
    }

    private void settle(View view) {
        int position = getPosition(view);
        if (position == checkedPosition || listener == null) {
            checkedPosition = position;
            return;
        }
        if (checkedPosition != RecyclerView.NO_POSITION) {
            View left = findViewByPosition(checkedPosition);
            if (left != null) {
                listener.onItemSelected(false, checkedPosition, left);
            }
        }
        checkedPosition = position;
        listener.onItemChecked(position, position == getItemCount() - 1, view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (recyclerView == view) {
            snapHelper.attachToRecyclerView(null);
            view.removeOnChildAttachStateChangeListener(childAttachListener);
            recyclerView = null;
        }
    }
}
