/*
 * Banner carousel built on an inflated MZBannerView that shows either image banners (type 1) or
 * lucky-box banners (type 2). The setters only store values; setData reads delay, indicator
 * drawables, margins and transformer when it builds the pages, so they must be called before
 * setData. setData installs the click callback, looping, indicators and page holders, then starts
 * autoplay. Each page gets its own BannerHolder, which picks a layout in createView and fills it
 * in bindView according to currentType.
 */
package com.talvitia.sports.gsb2.widget;

import skin.SkinAware;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBoxGroup;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.banner.MZBannerView;
import com.talvitia.sports.common.widget.banner.transformer.ScaleInTransformer;
import com.talvitia.sports.gsb2.entity.BannerInfo;

import java.util.List;

import app.ui.binding.HolderCreator;
import app.ui.binding.ItemViewBinder;

public class CommonBannerView<T extends BannerInfo> extends FrameLayout implements SkinAware {

	private MZBannerView bannerView;

	private List<T> data;

	/**
	 * Passed to setDelayedTime each time setData runs; defaults to 5000.
	 */
	private int delayTime = 5000;

	private OnBannerItemClickListener<T> listener;

	/**
	 * Field initializers run after super(context), so getContext() is already available here.
	 */
	private ViewPager.PageTransformer pageTransformer = new ScaleInTransformer(0.8f, (int) getContext().getResources().getDimension(R.dimen.dp_5));

	/**
	 * Setting either indicator drawable to -1 makes setData skip all indicator configuration.
	 */
	private int unSelectRes = R.drawable.rh;

	private int selectRes = R.drawable.rr;

	private int leftRightMargin = (int) getContext().getResources().getDimension(R.dimen.dp_6);


	/**
	 * Read by BannerHolder when pages are created and bound, so it must be set before setData.
	 */
	private int currentType = 1;//1.图片横幅 2.福袋横幅

	public CommonBannerView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		// Inflated with attachToRoot false and added explicitly so the cast applies to the banner
		// view itself.
		bannerView = (MZBannerView) LayoutInflater.from(context).inflate(R.layout.l8, this, false);
		addView(bannerView);
	}

	public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
		if (listener != null && bannerView != null) {
			bannerView.addPageChangeListener(listener);
		}
	}

	public void setBannerCanLoop(boolean canLoop) {
		if (bannerView != null) {
			bannerView.setCanLoop(canLoop);
		}
	}

	public void setData(List<T> data) {
		// A null or empty list returns early and leaves any earlier pages and click handler in
		// place.
		if (data == null || data.isEmpty()) {
			return;
		}

		try {
			this.data = data;

			bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {

				@Override
				public void onPageClick(View view, int i) {
					try {
						if (listener != null) {
							// Uses the list passed to this call; an exception from the listener or
							// an out-of-range index is printed and swallowed.
							listener.onItemClick(data.get(i), i);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});


			bannerView.setDelayedTime(delayTime);
			// With a single item, looping and the indicator are both off, so one banner stays
			// static.
			bannerView.setCanLoop(data.size() > 1);
			if (unSelectRes != -1 && selectRes != -1) {
				bannerView.setIndicatorRes(unSelectRes, selectRes);
				bannerView.setIndicatorVisible(data.size() > 1);
				// Negative bottom padding of 4dp pulls the indicator down toward the bottom edge.
				bannerView.setIndicatorPadding(0, 0, 0, -DisplayUtils.dpToPx(4.0f));
			}
			// The creator returns a new BannerHolder for each page, so the holder's view fields
			// stay per page.
			bannerView.setPages(data, new HolderCreator() {
				@Override
				public ItemViewBinder createHolder() {
					return new BannerHolder();
				}
			});

			bannerView.setPageMargin(leftRightMargin, leftRightMargin);

			if (pageTransformer != null) {
				bannerView.setViewPagerTransformer(pageTransformer);
			}

			bannerView.start();
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	public void applySkin() {

	}


	/**
	 * Keeps the views found in createView in fields so bindView for the same page can fill them.
	 */
	public class BannerHolder implements ItemViewBinder<T> {

		private ImageView imageView;
		private TextView countView;
		private TextView luckyBoxView;

		@Override
		public View createView(Context context, int position) {
			View rootView = null;
			if (currentType == 1) {
				rootView = LayoutInflater.from(context).inflate(R.layout.qd, bannerView, false);
			} else if (currentType == 2) {
				// Type 2 casts items to CommonBannerInfo, so the list must hold that type whenever
				// currentType is 2.
				CommonBannerInfo commonBannerInfo = (CommonBannerInfo) data.get(position);
				LuckyBoxGroup luckyBoxGroup = commonBannerInfo.getLuckyBoxGroup();
				if (luckyBoxGroup != null) {
					rootView = LayoutInflater.from(context).inflate(R.layout.et, bannerView, false);
					countView = rootView.findViewById(R.id.n9);
					luckyBoxView = rootView.findViewById(R.id.nw);
				} else {
					rootView = LayoutInflater.from(context).inflate(R.layout.qu, bannerView, false);
				}
			}
			imageView = rootView.findViewById(R.id.ni);

			return rootView;
		}

		@Override
		public void bindView(Context context, int position, T data, View view) {
			if (data == null) {
				return;
			}
			if (currentType == 1) {
				// A default resource id of 0 falls back to a built-in placeholder; the image is
				// requested at screen width minus 24dp by 150dp.
				int i = data.getDefaultResId() == 0 ? R.drawable.zh2 : data.getDefaultResId();
				ImageLoader.loadSizedWithPlaceholder(context,
						data.getImgUrl(),
						imageView,
						i, (int) (DisplayUtils.getScreenWidth(context) - AppUtils.getDimension2(R.dimen.dp_24)), (int) AppUtils.getDimension2(R.dimen.dp_150));
			} else if (currentType == 2) {
				// Reads the outer list by position rather than the bound item to reach the
				// CommonBannerInfo view of it.
				CommonBannerInfo commonBannerInfo = (CommonBannerInfo) CommonBannerView.this.data.get(position);
				LuckyBoxGroup luckyBoxGroup = commonBannerInfo.getLuckyBoxGroup();
				if (luckyBoxGroup != null) {
					countView.setText(String.valueOf(luckyBoxGroup.getEnableCount()));
					// A count of zero hides the badge with INVISIBLE, so it keeps its space in the
					// layout.
					if (luckyBoxGroup.getEnableCount() == 0) {
						countView.setVisibility(INVISIBLE);
					} else {
						countView.setVisibility(VISIBLE);
					}
					imageView.setImageResource(R.drawable.z06);
					luckyBoxView.setVisibility(VISIBLE);
				} else {
					// Items without a lucky-box group load their image URL into a 52dp square.
					ImageLoader.loadSizedWithPlaceholder(context, data.getImgUrl(), imageView, R.drawable.zhl, (int) AppUtils.getDimension2(R.dimen.dp_52), (int) AppUtils.getDimension2(R.dimen.dp_52));
				}
			}
		}
	}

	public interface OnBannerItemClickListener<K> {
		void onItemClick(K bannerInfo, int position);
	}

	public MZBannerView getBannerView() {
		return bannerView;
	}

	/**
	 * Only affects pages built by a later setData call.
	 */
	public void setCurrentType(int currentType) {
		this.currentType = currentType;
	}

	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	public void setLeftRightMargin(int leftRightMargin) {
		this.leftRightMargin = leftRightMargin;
	}

	public void setListener(OnBannerItemClickListener<T> listener) {
		this.listener = listener;
	}

	public void setPageTransformer(ViewPager.PageTransformer pageTransformer) {
		this.pageTransformer = pageTransformer;
	}

	public void setSelectRes(int selectRes) {
		this.selectRes = selectRes;
	}

	public void setUnSelectRes(int unSelectRes) {
		this.unSelectRes = unSelectRes;
	}
}
