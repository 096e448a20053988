package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流间距：每列之间、每行之间以及左右两侧都留 spacing 像素，各列宽度相同。
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public StaggeredDividerItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        boolean fullSpan = false;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager
                && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            fullSpan = params.isFullSpan();
            spanIndex = fullSpan ? 0 : params.getSpanIndex();
        }
        // Each column gets (spanCount + 1) * spacing / spanCount of horizontal padding in total.
        outRect.left = spacing - spanIndex * spacing / spanCount;
        outRect.right = fullSpan ? spacing : (spanIndex + 1) * spacing / spanCount;
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position >= 0 && position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
