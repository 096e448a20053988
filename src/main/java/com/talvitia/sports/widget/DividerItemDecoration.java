package com.talvitia.sports.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal divider of one color and height between the rows of a vertical list, inset by
 * paddingLeft and paddingRight. The first headerCount rows get no divider. On request a divider is
 * also put above the first row and below the last one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private final int headerCount;
    private boolean drawFirstDivider;
    private boolean drawLastDivider;
    private boolean drawLastItem;

    public DividerItemDecoration(int color, int height, int paddingLeft, int paddingRight, int headerCount) {
        this.color = color;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.headerCount = headerCount;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /** A divider above the first row. */
    public DividerItemDecoration setDrawFirstDivider(boolean drawFirstDivider) {
        this.drawFirstDivider = drawFirstDivider;
        return this;
    }

    /** A divider below the last row. */
    public DividerItemDecoration setDrawLatDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
        return this;
    }

    /** Whether the divider below the last row is painted, not only left as space. */
    public DividerItemDecoration setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position < headerCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int count = state.getItemCount();
        int top = position == headerCount && drawFirstDivider ? height : 0;
        int bottom = position < count - 1 || drawLastDivider ? height : 0;
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (color == 0 || height <= 0) {
            return;
        }
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position < headerCount) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (position == headerCount && drawFirstDivider) {
                int bottom = child.getTop() - lp.topMargin;
                c.drawRect(left, bottom - height, right, bottom, paint);
            }
            boolean last = position == count - 1;
            if (!last || (drawLastDivider && drawLastItem)) {
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
