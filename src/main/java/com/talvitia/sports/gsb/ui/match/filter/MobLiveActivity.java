/*
 * Shows a tabbed match-filter screen. The launch helpers put the sport type, status, date and an
 * optional filter id or toast tip into the Intent. initView reads these values and builds the
 * filter pages that the type and feature flags allow. Each page posts selection counts on the
 * "KEY_MATCH_FILTER" bus, and the observer applies only those from the visible page to the bottom
 * bar. Bottom-bar clicks pass select-all, invert and save to the visible page, and
 * currentPosition, set on page selection, ties events, clicks and filter-id lookups to that page.
 */
package com.talvitia.sports.gsb.ui.match.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.widget.XViewPager;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import app.log.Logger;

import app.feature.FlagGroupB;
import app.feature.FlagGroupE;

import app.filter.MatchFilterUtils;

import match.data.CellBounds;

import java.util.ArrayList;

import skin.ColorUtils2;

import com.talvitia.sports.utils.ScreenUtils;

/**
 * 全部赛事筛选
 */
public class MobLiveActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener {

	private TextView bottombarAllSlt;
	private TextView bottombarAllUnslt;
	private TextView bottombarMatchCount;
	private TextView bottombarOkBtn;
	private XViewPager viewPager;
	private ImageView backIv;
	/**
	 * Index of the visible page. Every event check, click and filter-id lookup uses
	 * fragments.get(currentPosition), so the value must stay within the list's range.
	 */
	private int currentPosition = 0;

	/**
	 * Filled once in initView in the same order as the tab titles, so a tab's index is also its
	 * index here.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<>();
	/**
	 * Sport id after MatchFilterUtils.toApiSportId in the launch helpers. initView builds pages
	 * for 1, 2, 3 and 5 only.
	 */
	private int filterType = 1;
	private int status = 0;
	/**
	 * Passed only to MatchFilterFragment pages. It stays 0 when the launcher gives no filter id.
	 */
	private int specifyFilterId = 0;
	private SlidingTabLayout infoTabLayout;
	private View statusbar;
	private String date = DateUtils2.getToday();
	/**
	 * Set on each accepted count event to whether the selected count equals the total, e.g. 5 of 5
	 * gives true and 4 of 5 gives false.
	 */
	private boolean isFull = true;
	private String toastTip = "";

	@Override
	protected void initImmersionBar() {
		// A loaded skin gets the fixed 181920 status bar color, otherwise the screen's own status
		// bar color is used.
		if (SkinManager.getInstance().isCurrentSkinLoaded()) {
			ImmersionBar.r0(this).k0(false)
					.i0(R.color.color_181920)
					.Q(getNavigationBarColor())
					.H();
		} else {
			ImmersionBar.r0(this).k0(true)
					.i0(getStatusBarColor())
					.Q(getNavigationBarColor())
					.H();
		}
	}

	@Override
	protected void initView() {
		Intent intent = getIntent();
		if (intent != null) {
			// Read before any page is created, because every page factory below takes these
			// values.
			date = intent.getStringExtra("date");
			filterType = intent.getIntExtra("filterType", 1);
			status = intent.getIntExtra("status", 0);
			specifyFilterId = intent.getIntExtra("filterId", 0);
			toastTip = intent.getStringExtra("KEY_TOAST_TIP");
		}
		statusbar = findViewById(R.id.lr9);
		// 设置statusbarview的高度为状态栏高度
		statusbar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
		statusbar.setVisibility(View.VISIBLE);

		bottombarAllSlt = findViewById(R.id.lr6);
		bottombarAllUnslt = findViewById(R.id.lrx);
		bottombarMatchCount = findViewById(R.id.lr7);
		bottombarOkBtn = findViewById(R.id.lrg);

		infoTabLayout = findViewById(R.id.z2r);
		viewPager = findViewById(R.id.sb);
		backIv = findView(R.id.u3);

		// Starts from zero counts, so OK, select-all and invert stay disabled until the visible
		// page reports its counts.
		checkStatus(0, 0);

		ArrayList<String> titles = new ArrayList<>();
		// Type 1 gives up to four tabs: the match tab and the handicap and over/under tabs each
		// depend on a flag, and the country tab is always added. Type 2 adds its one tab only when
		// its flag is on, and types 3 and 5 always get one tab.
		if (1 == filterType) {
			if (FlagGroupE.isOption16()) {
				titles.add("赛事");
				fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
			}

			if (FlagGroupE.isOption17()) {
				titles.add(AppConstants.TAB_RQ);
				fragments.add(MatchOdsRqFilterFragment.getInstance(filterType, status, date, false));

				titles.add(AppConstants.TAB_DX);
				fragments.add(MatchOdsDxFilterFragment.getInstance(filterType, status, date, false));
			}

			titles.add("国家/地区");
			fragments.add(MatchFilterCountryFragment.getInstance(filterType, status, date, false));
		} else if (2 == filterType) {
			if (FlagGroupB.isOption13()) {
				titles.add("赛事筛选");
				fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
			}
		} else if (5 == filterType) {
			titles.add("赛事筛选");
			fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
		} else if (3 == filterType) {
			titles.add("赛事筛选");
			fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
		}

		BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		// A limit equal to the page count keeps every page attached, so switching tabs does not
		// rebuild a page.
		viewPager.setOffscreenPageLimit(fragments.size());
		infoTabLayout.setViewPager(viewPager, titles);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);

		// Bound to this activity's lifecycle, so count events reach the observer only while the
		// screen is alive.
		LiveEventBus.get("KEY_MATCH_FILTER", CellBounds.class).observe(this, matchCountObserver);
	}

	private Observer<CellBounds> matchCountObserver = new Observer<CellBounds>() {
		@Override
		public void onChanged(CellBounds matchFilterCount) {

			Fragment fragment = fragments.get(currentPosition);
			// Every page posts to the same channel. Only an event whose index equals the visible
			// fragment's hashCode and whose bottom value equals that page's filter id changes the
			// bar.
			if (fragment != null && fragment.hashCode() == matchFilterCount.getIndex()) {
				if (getFitlerId() != matchFilterCount.getBottom()) {
					return;
				}

				// left is used as the selected count and left + top as the total, so top is the
				// unselected count.
				checkStatus(matchFilterCount.getLeft(), matchFilterCount.getLeft() + matchFilterCount.getTop());

				SpannableStringBuilder ssb = new SpannableStringBuilder();
				ssb.append("已选");
				ssb.append(String.valueOf(matchFilterCount.getLeft()));
				ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils2.getColor(mContext, R.color.skin_9ba7bd_66ffffff));
				// The span starts at index 2, right after the two-character prefix, and covers
				// only the selected number appended so far. With left 3 and top 7 the text becomes
				// "已选3/10场" with only "3" tinted.
				ssb.setSpan(span, 2, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//跨度span
				ssb.append("/").append(String.valueOf(matchFilterCount.getLeft() + matchFilterCount.getTop())).append("场");

				isFull = matchFilterCount.getLeft() == (matchFilterCount.getLeft() + matchFilterCount.getTop());
				Logger.errorTagged("已选 = " + matchFilterCount.getLeft() + ">>>>>" + "isFull=" + isFull);
				bottombarMatchCount.setText(ssb);


				// Replaces the colors checkStatus just set. Both buttons turn grey when there are
				// no matches; with nothing unselected, invert is highlighted and select-all is
				// grey; with nothing selected, the reverse; otherwise both are highlighted.
				if (matchFilterCount.getLeft() == 0 && matchFilterCount.getTop() == 0) {
					bottombarAllSlt.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_8c98b4_3f5075));
					bottombarAllUnslt.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_8c98b4_3f5075));
				} else if (matchFilterCount.getTop() == 0) {
					bottombarAllUnslt.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
					bottombarAllSlt.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_8c98b4_3f5075));
				} else if (matchFilterCount.getLeft() == 0) {
					bottombarAllUnslt.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_8c98b4_3f5075));
					bottombarAllSlt.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));

				} else {
					bottombarAllUnslt.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
					bottombarAllSlt.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
				}
			}
		}
	};


	private void checkStatus(int left, int top) {

		// OK needs at least one selected match, while select-all and invert need at least one
		// unselected match.
		bottombarOkBtn.setEnabled(left > 0);

		bottombarAllSlt.setEnabled(top > 0);
		bottombarAllSlt.setTextColor(ColorUtils2.getColor(getContext(), top <= 0 ? R.color.skin_8c98b4_3f5075 : R.color.skin_67B6FF_A4D3FF));

		bottombarAllUnslt.setEnabled(top > 0);
		bottombarAllUnslt.setTextColor(ColorUtils2.getColor(getContext(), top <= 0 ? R.color.skin_8c98b4_3f5075 : R.color.skin_67B6FF_A4D3FF));
	}


	@Override
	protected void bindEvent() {
		bottombarAllSlt.setOnClickListener(this);
		bottombarAllUnslt.setOnClickListener(this);
		bottombarOkBtn.setOnClickListener(this);
		viewPager.addOnPageChangeListener(this);

		backIv.setOnClickListener(v -> finish());
		TouchVibrationManager.instance.attachFeedback(bottombarOkBtn);
	}

	@Override
	protected void processClick(View v) {
		int id = v.getId();
		// All three actions cast the visible page to BaseMatchFilterFragment, so every page added
		// in initView must extend it.
		if (id == R.id.lr6) {
			// 全选
			((BaseMatchFilterFragment) fragments.get(currentPosition)).allSelect();
		} else if (id == R.id.lrx) {
			// 反选
			((BaseMatchFilterFragment) fragments.get(currentPosition)).invertSelect();
		} else if (id == R.id.lrg) {
			// 确定
			String name = "全部";
			// Only MatchFilterFragment exposes filterSubFragment. For other pages the cast throws,
			// the exception is ignored and the label stays "全部". Any unselected item turns the
			// label into "筛选".
			try {
				BaseMatchFilterFragment basicsMatchFilterFragment = ((BaseMatchFilterFragment) fragments.get(currentPosition));
				name = ((MatchFilterFragment) basicsMatchFilterFragment).filterSubFragment.matchFilterSubVM.getName();
				if (((MatchFilterFragment) basicsMatchFilterFragment).filterSubFragment.matchFilterSubVM.unSelectedCount() > 0) {
					name = "筛选";
				}
			} catch (Exception exception) {
			}
			// Stores the label under the sport id converted back by fromApiSportId and the status,
			// before the page saves its filters.
			MatchFilterUtils.saveToast(MatchFilterUtils.fromApiSportId(filterType), status, name);

			((BaseMatchFilterFragment) fragments.get(currentPosition)).saveFilters();
			finish();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.zju;
	}

	public static void startToMatchFilter(Activity activity, int filterType, int status, String date) {
		Intent intent = new Intent(activity, MobLiveActivity.class);
		intent.putExtra("filterType", MatchFilterUtils.toApiSportId(filterType));
		intent.putExtra("status", status);
		// A null or empty date falls back to today; any other date is trimmed.
		intent.putExtra("date", TextUtils.isEmpty(date) ? DateUtils2.getToday() : date.trim());
		activity.startActivity(intent);
	}

	/**
	 * Same as the first helper but also passes a toast tip, trimmed before it is stored.
	 */
	public static void startToMatchFilter(Activity activity, int filterType, int status, String date, String toastTip) {
		Intent intent = new Intent(activity, MobLiveActivity.class);
		intent.putExtra("filterType", MatchFilterUtils.toApiSportId(filterType));
		intent.putExtra("status", status);
		intent.putExtra("date", TextUtils.isEmpty(date) ? DateUtils2.getToday() : date.trim());
		intent.putExtra("KEY_TOAST_TIP", toastTip.trim());
		activity.startActivity(intent);
	}

	/**
	 * Passes a filter id for MatchFilterFragment pages. Count events must then carry the same id
	 * in their bottom value to update the bar.
	 */
	public static void startToMatchFilter(Activity activity, int filterType, int status, String date, int filterId) {
		Intent intent = new Intent(activity, MobLiveActivity.class);
		intent.putExtra("filterType", MatchFilterUtils.toApiSportId(filterType));
		intent.putExtra("status", status);
		intent.putExtra("date", TextUtils.isEmpty(date) ? DateUtils2.getToday() : date.trim());
		intent.putExtra("filterId", filterId);

		activity.startActivity(intent);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Set before feedbackCount is called, so anything that call posts to the observer is
		// matched against the newly selected page.
		currentPosition = position;
		((BaseMatchFilterFragment) fragments.get(position)).feedbackCount();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Delegates to the visible page. The observer compares this value with each event's bottom
	 * value.
	 */
	private int getFitlerId() {
		return ((BaseMatchFilterFragment) fragments.get(currentPosition)).getFitlerId();
	}
}
