package com.talvitia.sports.baselib.base.recycler.decorate;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a GridLayoutManager grid: columnSpace between columns, rowSpace between rows and
 * edgeSpace above the first row and below the last.
 */
public class GridItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpace;
    private final int columnSpace;
    private final int edgeSpace;

    public GridItemSpaceDecoration(int spanCount, int rowSpace, int columnSpace, int edgeSpace) {
        this.spanCount = spanCount;
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up an equal share of the column gaps, so all cells keep the same width.
        outRect.left = column * columnSpace / spanCount;
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        boolean firstRow = position < spanCount;
        boolean lastRow = count > 0 && position / spanCount == (count - 1) / spanCount;
        outRect.top = firstRow ? edgeSpace : rowSpace / 2;
        outRect.bottom = lastRow ? edgeSpace : rowSpace / 2;
    }
}
