/*
 * Computes per-item spacing for a RecyclerView grid, giving outer margins around the whole grid
 * and fixed gaps between rows and columns. Row and column come from each child's layout position
 * and the span count, so each item is taken to fill one span. Horizontal insets are balanced so
 * every column gets the same total inset, keeping cell widths equal. Values come from a
 * constructor or chained setters and are read on every getItemOffsets call.
 */
package com.talvitia.sports.baselib.base.recycler.decorate;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 说明：GridItem分割线装饰
 * 注意：适用于GridLayoutManager
 */
public class GridItemCustomDecoration extends RecyclerView.ItemDecoration {
    /**
     * 列表列数
     */
    private int mSpanCount;

    /**
     * 横向中间间距
     */
    private int mMidHeight;

    /**
     * 纵向中间间距
     */
    private int mMidWidth;

    /**
     * 顶部和头部间距
     */
    private int mTopMargin;
    /**
     * mBottomMargin goes under the last row; mStartMargin goes left of the first column and
     * mEndMargin right of the last.
     */
    private int mBottomMargin;
    private int mStartMargin;
    private int mEndMargin;

    public GridItemCustomDecoration(int spanCount, int midHeight, int midWidth, int topMargin, int bottomMargin, int startMargin, int endMargin) {
        this.mSpanCount = spanCount;
        this.mMidHeight = midHeight;
        this.mMidWidth = midWidth;
        this.mTopMargin = topMargin;
        this.mBottomMargin = bottomMargin;
        this.mStartMargin = startMargin;
        this.mEndMargin = endMargin;
    }

    /**
     * Parameter order differs from the seven-argument constructor: top margin comes second and is
     * reused for the bottom, and start margin is reused for the end.
     */
    public GridItemCustomDecoration(int spanCount, int topMargin, int midHeight, int midWidth, int startMargin) {
        this.mSpanCount = spanCount;
        this.mMidHeight = midHeight;
        this.mMidWidth = midWidth;
        this.mTopMargin = topMargin;
        this.mBottomMargin = topMargin;
        this.mStartMargin = startMargin;
        this.mEndMargin = startMargin;
    }

    /**
     * Only the span count is set; all margins and gaps stay 0 until setters are called.
     */
    public GridItemCustomDecoration(int spanCount) {
        this.mSpanCount = spanCount;
    }

    /**
     * Span count must be nonzero, or the modulo and division in these helpers throw
     * ArithmeticException.
     */
    private boolean isFirstColumn(RecyclerView parent, View view) {
        return parent.getChildLayoutPosition(view) % mSpanCount == 0;
    }

    private boolean isFirstRow(RecyclerView parent, View view) {
        return parent.getChildLayoutPosition(view) < mSpanCount;
    }

    private boolean isLastColumn(RecyclerView parent, View view) {
        return parent.getChildLayoutPosition(view) % mSpanCount == mSpanCount - 1;
    }

    /**
     * With 7 items and span 3, the last index 6 is in row 2, so position 6 is the last row. With
     * no adapter, count stays 0 and (0 - 1) / span truncates to 0, so the first row counts as
     * last.
     */
    private boolean isLastRow(RecyclerView parent, View view) {
        int position = parent.getChildLayoutPosition(view);
        int totalRow = position / mSpanCount;
        int count = 0;

        if (parent.getAdapter() != null) {
            count = parent.getAdapter().getItemCount();
        }

        // index of the row holding the last item
        return (count - 1) / mSpanCount == totalRow;
    }


    public int getBottomMargin() {
        return mBottomMargin;
    }

    public int getEndMargin() {
        return mEndMargin;
    }

    public int getMidHeight() {
        return mMidHeight;
    }

    public int getMidWidth() {
        return mMidWidth;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public int getStartMargin() {
        return mStartMargin;
    }

    public int getTopMargin() {
        return mTopMargin;
    }

    /**
     * Setters only store the value and return this for chaining; nothing here requests a new
     * layout.
     */
    public GridItemCustomDecoration setBottomMargin(int bottomMargin) {
        mBottomMargin = bottomMargin;
        return this;
    }

    public GridItemCustomDecoration setEndMargin(int endMargin) {
        mEndMargin = endMargin;
        return this;
    }

    public GridItemCustomDecoration setMidHeight(int midHeight) {
        mMidHeight = midHeight;
        return this;
    }

    public GridItemCustomDecoration setMidWidth(int midWidth) {
        mMidWidth = midWidth;
        return this;
    }

    public GridItemCustomDecoration setSpanCount(int spanCount) {
        mSpanCount = spanCount;
        return this;
    }

    public GridItemCustomDecoration setStartMargin(int startMargin) {
        mStartMargin = startMargin;
        return this;
    }

    public GridItemCustomDecoration setTopMargin(int topMargin) {
        mTopMargin = topMargin;
        return this;
    }

    public GridItemCustomDecoration setStartEndMargin(int margin) {
        mStartMargin = margin;
        mEndMargin = margin;
        return this;
    }

    public GridItemCustomDecoration setTopBottomMargin(int margin) {
        mTopMargin = margin;
        mBottomMargin = margin;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Rows after the first get no top inset; the gap between rows comes from the bottom inset
        // of the row above.
        if (isFirstRow(parent, view)) {
            outRect.top = mTopMargin;
        } else {
            outRect.top = 0;
        }

        int column = parent.getChildLayoutPosition(view) % mSpanCount;
        // total is all horizontal inset across one row; each cell gets total / span of it as left
        // plus right, and a cell's right plus the next cell's left equals mMidWidth.
        int total = mStartMargin + mEndMargin + (mSpanCount - 1) * mMidWidth;
        // For the first and last columns the general formula already reduces to mStartMargin and
        // mEndMargin; these branches set those ends directly.
        if (isFirstColumn(parent, view)) {
            outRect.left = mStartMargin;
        } else {
            // Example: span 3, start 10, end 10, mid 20 gives total 60 and 20 per cell; column 1
            // gets left 10 + 20 - 20 = 10 and right 40 - 10 - 20 = 10, and column 0's right 10
            // plus column 1's left 10 makes the 20 gap.
            outRect.left = mStartMargin + column * mMidWidth - column * total / mSpanCount;
        }

        if (isLastColumn(parent, view)) {
            outRect.right = mEndMargin;
        } else {
            outRect.right = (column + 1) * total / mSpanCount - mStartMargin - column * mMidWidth;
        }

        // The last row gets the outer bottom margin; every other row gets mMidHeight as the gap
        // below it.
        if (isLastRow(parent, view)) {
            outRect.bottom = mBottomMargin;
        } else {
            outRect.bottom = mMidHeight;
        }
    }
}
