/*
 * Item decoration that spaces a grid-style RecyclerView evenly by column and by row.
 */
package com.talvitia.sports.gsb2.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

	private int mRowSpacing;
	private int mColumnSpacing;
	private int mSpanCount;

	public GridSpaceDecoration(int spanCount, int rowSpacing, int columnSpacing) {
		this.mSpanCount = spanCount;
		this.mRowSpacing = rowSpacing;
		this.mColumnSpacing = columnSpacing;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

		int childAdapterPosition = parent.getChildAdapterPosition(view);
		// 左边 = columnSpacing 乘 列位置除以总列数
		// 右边 = 总列间距减列位置加 1  乘 columnSpacing  除以总列数
		// 上边 = rowSpacing      下边=0
		int colPosition = childAdapterPosition % mSpanCount;
		// For 3 columns and spacing 30: column 0 gets left 0 right 20, column 1 left 10 right 10,
		// column 2 left 20 right 0, so every cell gives up the same 20 and widths stay equal.
		outRect.left = mColumnSpacing * colPosition / mSpanCount;
		outRect.right = mColumnSpacing - (colPosition + 1) * mColumnSpacing / mSpanCount;
		// Only items past the first row get top spacing, so the first row sits flush with the top.
		if (childAdapterPosition >= mSpanCount) {
			outRect.top = mRowSpacing;
		}
	}
}
