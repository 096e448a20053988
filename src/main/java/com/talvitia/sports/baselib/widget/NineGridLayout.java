/*
 * Abstract ViewGroup that, on each layout, stores its width and derives the size of one cell in a
 * three-column grid with two spacing gaps. Both constructors set the same defaults. A flag makes
 * the first layout pass, and only that one, call scheduleLayout.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public abstract class NineGridLayout extends ViewGroup {
    private int cellSize;
    private boolean firstLayout;
    private List<Object> items;
    private boolean showAll;
    private float spacing;
    private int width;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        this.width = r - l;
        // Three cells share the width left after two gaps: with a width of 300 px and the default
        // spacing of 3, (300 − 6) / 3 gives 98, truncated toward zero by the int cast.
        this.cellSize = (int) ((((float) this.width) - (this.spacing * 2.0f)) / 3.0f);
        // Cleared right after the call, so later layout passes skip scheduleLayout.
        if (this.firstLayout) {
            scheduleLayout();
            this.firstLayout = false;
        }
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.spacing = 3.0f;
        this.showAll = false;
        this.firstLayout = true;
        this.items = new ArrayList();
    }

    public void scheduleLayout() {
        // Posting queues the task on this view's message queue, so it runs on the UI thread after
        // the current layout call returns.
        post(new TimerTask() {
            @Override
            public void run() {
            }
        });
    }

    public void setSpacing(float spacing2) {
        this.spacing = spacing2;
    }

    public void setIsShowAll(boolean showAll2) {
        this.showAll = showAll2;
    }

    public NineGridLayout(Context context) {
        super(context);
        this.spacing = 3.0f;
        this.showAll = false;
        this.firstLayout = true;
        this.items = new ArrayList();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
