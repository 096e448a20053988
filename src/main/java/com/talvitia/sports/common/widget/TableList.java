/*
 * Vertical LinearLayout that builds its rows from a TableListAdapter, with no scrolling or view
 * recycling of its own. A registered DataSetObserver calls updateItems whenever the adapter
 * reports a change. updateItems removes surplus rows, updates or inserts an optional header at
 * child 0, and reuses existing children as convertViews. Click listeners are rebound after every
 * rebuild. When enabled, dispatchDraw draws a rounded border, lines between rows and column lines
 * taken from the first data row.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.talvitia.sports.baselib.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TableList extends SkinCompatLinearLayout {
	private TableListAdapter adapter;

	/**
	 * Rows removed when the adapter shrinks, held weakly so the system can collect them; they are
	 * offered again as convertViews for empty row slots.
	 */
	private List<WeakReference<View>> recycledViews = new ArrayList<>();

	private OnItemClickListener itemClickListener;

	private int dividerHeight;

	private int dividerColor;

	private int cornerRadius;

	private DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			updateItems();
		}
	};

	/**
	 * Copied from the adapter on each update; when true, every data position p sits at child index
	 * p + 1.
	 */
	private boolean hasHeader;

	/**
	 * Tells the next non-empty update to clear the empty view before it builds rows.
	 */
	private boolean emptyViewShown;
	private Path dividerPath;
	private RectF bounds;
	private boolean drawDivider;

	/**
	 * This constructor skips init, so no styled attributes are read and drawDivider stays false
	 * until setDrawDivider(true).
	 */
	public TableList(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		// Defaults are a 3px line, a 20px corner radius, black, and dividers off.
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TableList);
		dividerHeight = attributes.getDimensionPixelSize(R.styleable.TableList_dividerHeight, 3);
		cornerRadius = attributes.getDimensionPixelSize(R.styleable.TableList_roundRadius, 20);
		dividerColor = attributes.getColor(R.styleable.TableList_dividerColor, Color.BLACK);
		drawDivider = attributes.getBoolean(R.styleable.TableList_isDrawDivider, false);
		attributes.recycle();

		dividerPath = new Path();
		bounds = new RectF();
	}

	private void drawDividers(Canvas canvas) {
		if (getChildCount() == 0) {
			return;
		}
		// A fully transparent divider colour turns off all divider drawing.
		if (dividerColor == Color.parseColor("#00FFFFFF")) {
			return;
		}
		int height = getMeasuredHeight();
		int width = getMeasuredWidth();
		canvas.drawColor(Color.parseColor("#00FFFFFF"));
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dividerHeight);
		paint.setColor(dividerColor);
		paint.setAntiAlias(true);
		// Each edge is inset by half the stroke width so the border stays inside the padding;
		// right holds the left x and left holds the right x. For example, width 200, no padding
		// and stroke 4 give x from 2 to 198.
		float right = getPaddingLeft() + dividerHeight / 2f;
		float left = width - getPaddingRight() - dividerHeight / 2f;
		float bottom = height -getPaddingBottom() - dividerHeight / 2f;
		float top = getPaddingTop()+dividerHeight / 2f;
		RectF rectF = new RectF(right, top, left, bottom);
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
		// Draws a line at the bottom of every row except the last, whose bottom edge is covered by
		// the border.
		for (int i = 0; i < getChildCount() - 1; i++) {
			View child = getChildAt(i);
			float yDraw = child.getHeight() + child.getY();
			canvas.drawLine(getPaddingLeft(), yDraw, width - getPaddingRight(), yDraw, paint);
		}
		// Vertical lines sit at the right edge of each cell in the first data row except the last,
		// and run the full height, so every row is expected to share that row's column widths.
		View firstChildView = getFirstChildView();
		if (firstChildView != null && firstChildView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)firstChildView).getChildCount() - 1; i++) {
				View child = ((ViewGroup) firstChildView).getChildAt(i);
				float xDraw = child.getWidth() + child.getX();
				canvas.drawLine(xDraw, getPaddingTop(), xDraw, height - getPaddingBottom(), paint);
			}
		}
	}

	/**
	 * Skips the header when there is one; returns null when no data row exists.
	 */
	private View getFirstChildView() {
		if (hasHeader) {
			if (getChildCount() > 1) {
				return getChildAt(1);
			} else {
				return null;
			}
		} else {
			if (getChildCount() > 0) {
				return getChildAt(0);
			} else {
				return null;
			}
		}

	}

	private int getHeadHeight() {
		if (!hasHeader) {
			return 0;
		}
		View child0 = getChildAt(0);
		if (child0 != null) {
			return child0.getHeight();
		}
		return 0;
	}

	public void updateItems() {
		if (adapter == null) {
			return;
		}
		// With no items, every child is removed and the adapter's empty view, if it returns one,
		// is shown.
		if (adapter.getCount() < 1) {
			removeAllViews();
			//显示空页面
			View emptyView = adapter.getEmptyView(null, this);
			if (emptyView != null) {
				addView(emptyView);
				emptyViewShown = true;
			}
			return;
		}
		if (emptyViewShown) {
			// 清除空页面
			removeAllViews();
			emptyViewShown = false;
		}
		hasHeader = adapter.hasHeadView();
		// 比较当前的列表项数量
		int count = getChildCount();
		// Trims children beyond the header plus item count. Example: 5 children, header and 3
		// items; the loop runs while i > 3, so only index 4 is removed. With no header it runs
		// while i > 2, removing indexes 4 and 3.
		if ((count > 0) && (count - (adapter.getCount() + (hasHeader ? 1 : 0)) > 0)) {
			// 删除多余的item
			for (int i = count - 1; i > adapter.getCount() - (hasHeader ? 0 : 1); i--) {
				View view = getChildAt(i);
				removeView(view);
				// 保存removeView 重用
				WeakReference<View> weakView = new WeakReference<>(view);
				if (!recycledViews.contains(weakView)) {
					recycledViews.add(weakView);
				}
			}
		}
		// The current child 0 is offered as the header's convertView. A different view returned is
		// inserted in front, pushing existing children down by one.
		if (hasHeader) {
			// 修改或者新建一个head
			View child0 = getChildAt(0);
			View headView = adapter.getHeadView(child0, this);
			if ((headView != null) && (headView != child0)) {
				addView(headView, 0);
			}
		}

		// Each existing child at the shifted index is passed back for rebinding. Only empty slots
		// take the first recycled reference, which may already have been cleared, and it is
		// dropped either way. Views that already have a parent stay where they are.
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = getChildAt(hasHeader ? i + 1 : i);
			if (child == null && !recycledViews.isEmpty()) {
				WeakReference<View> weak = recycledViews.get(0);
				if (weak != null) {
					child = weak.get();
				}
				recycledViews.remove(weak);
			}
			View newOrUpdatedView = adapter.getView(i, child, this);
			if (newOrUpdatedView == null) {
				continue;
			}
			if (newOrUpdatedView.getParent() == null) {
				addView(newOrUpdatedView, hasHeader ? i + 1 : i);
			}
		}

		// New and shifted rows need listeners that carry their current positions.
		if (itemClickListener != null) {
			setOnItemClickListener(itemClickListener);
		}

	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Dividers are drawn after the children so they appear on top of them.
		super.dispatchDraw(canvas);
		if (drawDivider) {
			drawDividers(canvas);
		}
	}

	/**
	 * Removing a row shifts the rows after it, so listeners are rebuilt with the new positions.
	 */
	@Override
	public void removeViewAt(int index) {
		super.removeViewAt(index);
		if (itemClickListener != null) {
			setOnItemClickListener(itemClickListener);
		}
	}

	/**
	 * Null is ignored and the previous adapter stays. Unregistering from the previous adapter first
	 * avoids a second registration, which DataSetObservable rejects. Any exception from the
	 * unregister is caught.
	 */
	public void setAdapter(TableListAdapter tableListAdapter) {
		if (tableListAdapter == null) {
			return;
		}
		if (dataObserver != null && adapter != null) {
			try {
				adapter.unregisterDataSetObserver(dataObserver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.adapter = tableListAdapter;
		adapter.registerDataSetObserver(dataObserver);
		updateItems();
	}

	/**
	 * A null listener is ignored and the previous one is kept. Each data row gets a click handler
	 * holding its position at binding time; the header gets none. The id passed is the view's id,
	 * not the adapter's item id.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		if (listener == null) {
			return;
		}
		itemClickListener = listener;
		for (int i = hasHeader ? 1 : 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int position = hasHeader ? i - 1 : i;
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onItemClick(TableList.this, child, position, child.getId());
				}
			});
		}
	}

	public TableList(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TableList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public interface OnItemClickListener {
		void onItemClick(ViewGroup parent, View itemView, int position, long id);
	}

	/**
	 * Does not invalidate, so the change shows on the next draw.
	 */
	public void setDrawDivider(boolean drawDivider) {
		this.drawDivider = drawDivider;
	}

	@Override
	public void setOrientation(int orientation) {
		super.setOrientation(orientation);
	}
}
