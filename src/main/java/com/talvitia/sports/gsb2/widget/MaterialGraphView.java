/*
 * Pager of a line chart followed by bar charts, built on a non-looping MZBannerView. setData3
 * stores the list and a graph type, then builds pages through MaterialGraphHolder. That holder
 * makes page 0 a MaterialLineChatView and every later page a MaterialBarView. At bind time the
 * holder stamps the current graphType onto the data, as "win"/"RES" on the line-chart item and as
 * an int on each BarInfo, before handing it to the chart view. refresh re-runs setData3 with the
 * stored list so a new graph type is applied to all pages.
 */
package com.talvitia.sports.gsb2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.MaterialBarView;
import com.talvitia.sports.common.widget.MaterialLineChatView;
import com.talvitia.sports.common.widget.banner.MZBannerView;
import com.talvitia.sports.gsb2.entity.BarInfo;
import com.talvitia.sports.gsb2.entity.MaterialLineChatViewData;

import java.util.List;

import app.ui.binding.HolderCreator;
import app.ui.binding.ItemViewBinder;

public class MaterialGraphView<T> extends FrameLayout {

	private MZBannerView bannerView;
	private List<T> data;
	private MaterialGraphListener<T> listener;
	/**
	 * Selects win-rate (0) or response-rate (any other value) styling; read by the holder at bind
	 * time.
	 */
	private int graphType;

	public MaterialGraphView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public interface MaterialGraphListener<K> {

	}

	private void initView(Context context) {

		bannerView = (MZBannerView) LayoutInflater.from(context).inflate(R.layout.l8, this, false);
		addView(bannerView);
		// Indicator drawables are set once here; setData3 only toggles their visibility.
		bannerView.setIndicatorRes(R.drawable.r3, R.drawable.ru);
	}

	/**
	 * Overwrites the type on each BarInfo in place, skipping null entries, so the caller's objects
	 * are changed.
	 */
	private void setTypeForList(List<? extends BarInfo> list, int type) {
		if (list == null || list.isEmpty())
			return;

		for (BarInfo barInfo : list) {
			if (barInfo != null) {
				barInfo.setType(type);
			}
		}
	}

	public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
		if (listener != null && bannerView != null) {
			bannerView.addPageChangeListener(listener);
		}
	}

	/**
	 * position is stored as the graph type and index is the page shown after loading; a null or
	 * empty list changes nothing, not even graphType.
	 */
	public void setData3(List<T> list, int position, int index) {
		if (list == null || list.isEmpty()) {
			return;
		}

		try {

			this.data = list;
			this.graphType = position;
			bannerView.setCanLoop(false);
			bannerView.setIndicatorVisible(list.size() > 1);
			bannerView.setPages(list, new HolderCreator() {
				@Override
				public ItemViewBinder createHolder() {
					return new MaterialGraphHolder();
				}
			});

			int dimension = (int) bannerView.getContext().getResources().getDimension(R.dimen.dp_25);
			bannerView.setSlidePadding(0, 0, 0, dimension);
			bannerView.start();
			// Called after the pages are set and the banner started so the target page exists.
			bannerView.setCurrentItem(index);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stores the type even with no data yet; once data exists, rebuilds every page so the bound
	 * views pick up the new type.
	 */
	public void refresh(int position, int index) {
		this.graphType = position;
		if (data != null) {
			setData3(data, position, index);
		}
	}

	public class MaterialGraphHolder implements ItemViewBinder<T> {

		@Override
		public View createView(Context context, int position) {
			// Page 0 is always the line chart, so item 0 must be MaterialLineChatViewData and
			// later items lists of BarInfo.
			if (position == 0) {
				return new MaterialLineChatView(context);
			} else {
				return new MaterialBarView(context);
			}
		}

		@Override
		public void bindView(Context context, int position, T data, View view) {
			if (data == null) {
				return;
			}
			if (view != null && view instanceof MaterialLineChatView) {
				MaterialLineChatViewData materialLineChatViewData = (MaterialLineChatViewData) data;
				// graphType 0 gives "win"; any other value, for example 1, gives "RES".
				materialLineChatViewData.setType(graphType == 0 ? "win" : "RES");
				((MaterialLineChatView) view).setData(materialLineChatViewData);

			} else if (view != null && view instanceof MaterialBarView) {
				// The raw List is passed unchecked to setTypeForList, which treats every element
				// as a BarInfo.
				List rangChartElement = (List) data;
				setTypeForList(rangChartElement, graphType);
				((MaterialBarView) view).setData(rangChartElement);
			}
		}
	}

	public void setListener(MaterialGraphListener<T> listener) {
		this.listener = listener;
	}

}
