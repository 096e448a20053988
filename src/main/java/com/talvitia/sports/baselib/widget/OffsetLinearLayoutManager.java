package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A vertical LinearLayoutManager whose computeVerticalScrollOffset gives the real distance in
 * pixels scrolled from the top, from the heights of the rows laid out so far (rows of different
 * heights make RecyclerView's own estimate jump).
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    private final Map<Integer, Integer> heights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                heights.put(getPosition(child), child.getHeight());
            }
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        if (firstView == null) {
            return 0;
        }
        int offset = -(int) firstView.getY();
        for (int i = 0; i < first; i++) {
            Integer h = heights.get(i);
            offset += h == null ? 0 : h;
        }
        return offset;
    }
}
