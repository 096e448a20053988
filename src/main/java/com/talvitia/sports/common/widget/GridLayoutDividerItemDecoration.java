/*
 * Gives every item in a GridLayoutManager-backed RecyclerView the same spacing: getItemOffsets
 * converts the dp interval to pixels on each call and puts half of it on each side and all of it
 * below, so neighbours end up one full interval apart.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * 类说明： GridLayout的分隔线
 */
public class GridLayoutDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int interval;
    private Context context;

    public GridLayoutDividerItemDecoration(Context context, int interval) {
        this.context = context;
        this.interval = interval;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs a GridLayoutManager; a view with other layout params throws
        // ClassCastException here.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        //首先通过单位转换，将设置的间距由dp转为px
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, context.getResources().getDisplayMetrics());
        // Example: 10 dp at density 3 gives 30 px, so 15 px per side and two adjacent items sit 30
        // px apart; an odd total such as 25 px truncates to 12 per side.
        outRect.left = (int) (offset * 1F / 2);
        outRect.right = (int) (offset * 1F / 2);
        outRect.bottom = offset;
    }
}
