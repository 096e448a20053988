/*
 * Non-looping pager of bar charts built on an inflated MZBannerView, one MatchLibBarView per list
 * item. setData2 sets the pages, shows the indicator only when there is more than one page, adds
 * 25dp of bottom slide padding, starts the banner and then jumps to the requested page.
 * MatchLibBarHolder creates each page view and passes its item to the bar view as a raw List.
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
import com.talvitia.sports.common.widget.MatchLibBarView;
import com.talvitia.sports.common.widget.banner.MZBannerView;

import java.util.List;

import app.ui.binding.HolderCreator;
import app.ui.binding.ItemViewBinder;

public class MatchLibGraphView<T> extends FrameLayout {

	private MZBannerView bannerView;
	private List<T> data;
	private MatchLibGraphListener<T> listener;


	public MatchLibGraphView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}


	private void initView(Context context) {

		bannerView = (MZBannerView) LayoutInflater.from(context).inflate(R.layout.l8, this, false);
		addView(bannerView);
		// Indicator drawables are set once here; setData2 only toggles their visibility.
		bannerView.setIndicatorRes(R.drawable.r3, R.drawable.rr);
	}

	public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
		if (listener != null && bannerView != null) {
			bannerView.addPageChangeListener(listener);
		}
	}

	/**
	 * index is the page shown after loading; a null or empty list leaves the current pages
	 * untouched.
	 */
	public void setData2(List<T> list, int index) {
		if (list == null || list.isEmpty())
			return;
		try {
			this.data = list;
			// Looping is always off, so the first and last pages are real ends.
			bannerView.setCanLoop(false);
			bannerView.setIndicatorVisible(list.size() > 1);
			bannerView.setPages(list, new HolderCreator() {
				@Override
				public ItemViewBinder createHolder() {
					return new MatchLibBarHolder();
				}
			});
			int dimension = (int) bannerView.getContext().getResources().getDimension(R.dimen.dp_25);
			bannerView.setSlidePadding(0, 0, 0, dimension);
			bannerView.start();
			// Called after setPages and start so the requested page exists when the pager moves to
			// it.
			bannerView.setCurrentItem(index);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public interface MatchLibGraphListener<K> {

	}

	public void setListener(MatchLibGraphListener<T> listener) {
		this.listener = listener;
	}

	public class MatchLibBarHolder implements ItemViewBinder<T> {

		@Override
		public View createView(Context context, int position) {
			// Every page gets a fresh bar view; position does not change the kind of view.
			return new MatchLibBarView(context);
		}

		@Override
		public void bindView(Context context, int position, T data, View view) {
			if (data != null) {
				// instanceof is false for null, so this check alone rules out a missing view.
				if (view != null && view instanceof MatchLibBarView) {

					((MatchLibBarView) view).setData((List) data);
				}

			}

		}
	}
}
