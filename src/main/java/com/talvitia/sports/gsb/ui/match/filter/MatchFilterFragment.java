/*
 * Builds a tabbed pager of MatchFilterSubFragment pages from filter configs and forwards the
 * filter panel's actions to whichever page is current. Launch arguments are copied into
 * MatchFilterVM in initView, so the view model from initVM must exist first. initData either asks
 * the view model to load configs or builds straight from an empty list; observeEvent turns the
 * loaded list into pages, or into a placeholder plus a zeroed CellBounds on the "KEY_MATCH_FILTER"
 * bus. showPageContent filters the configs, builds one page per config and picks the starting tab.
 * The field filterSubFragment, set there and by the page listener, is the target of the delegating
 * methods.
 */
package com.talvitia.sports.gsb.ui.match.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import feature.FeatureConfig;
import feature.FeatureFlags;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.FilterConfig;
import com.talvitia.sports.gsb.ui.match.filter.vm.MatchFilterVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import app.filter.MatchFilterUtils;

import match.data.CellBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatchFilterFragment extends BaseMatchFilterFragment {

    private MatchFilterVM matchFilterVM;

    private SlidingTabLayout tabLayout;
    private FrameLayout tablayoutParent;
    private ViewPager viewPager;
    private PlaceholderView placeholder;

    private BaseFragmentStateAdapter adapter;

    private ArrayList<MatchFilterSubFragment> fragments = new ArrayList<>();
    /**
     * Id of the tab to open on; initView replaces it with the "filterId" argument, or with 9 when
     * the filter type is 1, and it is compared against config ids after 401 has been remapped to
     * 9.
     */
    private int specifyFilterId = 9;

    /**
     * Currently selected page; stays null until showPageContent runs, so each delegating method
     * checks it first.
     */
    public MatchFilterSubFragment filterSubFragment = null;

    /**
     * Bundle keys here must match the ones initView reads.
     */
    public static MatchFilterFragment getInstance(int type, int fid, int status, String date) {
        MatchFilterFragment fragment = new MatchFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterId", fid);
        bundle.putInt("filterType", type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z12;
    }

    @Override
    protected void initVM() {
        super.initVM();
        matchFilterVM = getViewModel(MatchFilterVM.class);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to the current date, filter type 1 and status 0.
            matchFilterVM.setDate(bundle.getString("date", DateUtils2.getCurrentDate()));
            matchFilterVM.setFilterType(bundle.getInt("filterType", 1));
            matchFilterVM.setStatus(bundle.getInt("status", 0));
            specifyFilterId = bundle.getInt("filterId", 0);
            if (1 == matchFilterVM.getFilterType()) {
                specifyFilterId = 9;
            }
        }

        tabLayout = (SlidingTabLayout) findView(R.id.z2r);
        tablayoutParent = (FrameLayout) findView(R.id.lyz);
        viewPager = (ViewPager) findView(R.id.sb);

        placeholder = (PlaceholderView) findView(R.id.l9);
        if (tablayoutParent != null) {
            // Only filter types 5 and 3 hide the tab container.
            if (5 != matchFilterVM.getFilterType() && 3 != matchFilterVM.getFilterType()) {
                tablayoutParent.setVisibility(View.VISIBLE);
            } else {
                tablayoutParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The bound guards against a selection for a page the field list no longer holds;
                // the reset event is posted on every selection either way.
                if (position < fragments.size()) {
                    filterSubFragment = fragments.get(position);
                    matchFilterVM.setTabType(filterSubFragment.matchFilterSubVM.getTabType());
                    filterSubFragment.reload();
                }
                LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).post(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Filter types accepted by isOngoingSport load their configs through the view model, keyed
        // by this fragment's hashCode; others hide the tabs and get only the leading entry that
        // showPageContent prepends.
        if (MatchFilterUtils.isOngoingSport(matchFilterVM.getFilterType())) {
            matchFilterVM.loadTabs(hashCode());
        } else {
            tabLayout.setVisibility(View.GONE);
            List<FilterConfig> tempList = new ArrayList<>();
            showPageContent(tempList);
        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();

        matchFilterVM.filterConfigResult.observe(this, new LiveDataObserver<List<FilterConfig>>() {
            @Override
            public void onSuccess(List<FilterConfig> list) {
                boolean isEmpty = (list == null) || list.isEmpty();
                if (isEmpty) {
                    showEmpty();

                    // The index comes from the tag only when it is an Integer, otherwise 0; the
                    // same event is posted on failure.
                    int index = 0;
                    if (getTag() != null && getTag() instanceof Integer) {
                        index = (int) getTag();
                    }
                    LiveEventBus.get("KEY_MATCH_FILTER", CellBounds.class)
                            .post(new CellBounds(0, 0, 0, 0, index));

                } else {
                    showPageContent(list);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showError();

                int index = 0;
                if (getTag() != null && getTag() instanceof Integer) {
                    index = (int) getTag();
                }
                LiveEventBus.get("KEY_MATCH_FILTER", CellBounds.class)
                        .post(new CellBounds(0, 0, 0, 0, index));
            }
        });
    }

    @Override
    public void saveFilters() {
        if (filterSubFragment != null) {
            filterSubFragment.saveFilters();
        }
    }

    @Override
    public void allSelect() {
        if (filterSubFragment != null) {
            filterSubFragment.allSelect();
        }
    }

    @Override
    public void invertSelect() {
        if (filterSubFragment != null) {
            filterSubFragment.invertSelect();
        }
    }

    @Override
    public void restoreSelect() {
        if (filterSubFragment != null) {
            filterSubFragment.restoreSelect();
        }
    }

    @Override
    public void feedbackCount() {
        // The tab-type event goes out before the current page reports its own count.
        sendEvent();

        if (filterSubFragment != null) {
            filterSubFragment.feedbackCount();
        }
    }

    @Override
    public int getFitlerId() {
        // Returns the view model's tab type, not a config id.
        return matchFilterVM.getTabType();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    public void sendEvent() {
        // Puts the tab type in the fourth field and this fragment's hashCode in the fifth, unlike
        // the empty and failure paths, which send zeros and the tag index.
        LiveEventBus.get("KEY_MATCH_FILTER", CellBounds.class)
                .post(new CellBounds(0, 0, 0, matchFilterVM.getTabType(), hashCode()));
    }

    public void showPageContent(List<FilterConfig> data) {
        // filterTemp is the same list as data, so removals and the insert below change the
        // caller's list.
        List<FilterConfig> filterTemp = data;
        hidePageLoading();
        try {
            //过滤联赛-赛事下的北单（有这个控制）
            if (data != null && !data.isEmpty()) {
                Iterator<FilterConfig> iterator = data.iterator();
                while (iterator.hasNext()) {
                    FilterConfig config = iterator.next();
                    // Null or nameless configs are left in place and not filtered.
                    if (config != null && !TextUtils.isEmpty(config.name)) {
                        String name = config.name;
                        // Type 1 drops the gated name unless FeatureFlags allows it, drops the
                        // escaped name unless isBeidanShown is true, and always drops the hidden
                        // name; type 2 only drops the gated name, checked through FeatureConfig;
                        // any other type keeps everything.
                        if (1 == matchFilterVM.getFilterType()) {
                            if (AppConstants.FILTER_NAME_GATED.equals(name)) {
                                if (!FeatureFlags.isGatedFilterShown()) {
                                    iterator.remove();
                                }
                            } else if ("\u5317\u5355".equals(name)) {
                                if (!FeatureFlags.isBeidanShown()) {
                                    iterator.remove();
                                }
                            } else if (AppConstants.FILTER_NAME_HIDDEN.equals(name)) {
                                iterator.remove();
                            }
                        } else if (2 == matchFilterVM.getFilterType()) {
                            if (AppConstants.FILTER_NAME_GATED.equals(name)) {
                                if (!FeatureConfig.isGatedFilterShown()) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure here is only printed, leaving whatever removals were already done.
            e.printStackTrace();
        }

        // The entry with id 0 is always first, so the list has at least one entry and the get at
        // the end of the loop cannot go out of range.
        filterTemp.add(0, new FilterConfig(0, "\u5168\u90e8", 99, 1));

        ArrayList<String> tabNames = new ArrayList<>(filterTemp.size());
        // This local list shadows the field; both get the same pages, the local one feeds the
        // adapter and the field serves page selection.
        ArrayList<Fragment> fragments = new ArrayList<>(filterTemp.size());
        this.fragments.clear();

        int index = 0;
        int curIndex = 0;

        for (FilterConfig filter : filterTemp) {
            tabNames.add(filter.name);
            // Remapping before the comparison below means, for example, a config with id 401 at
            // position 3 matches specifyFilterId 9 and makes curIndex 3.
            if (filter.id == 401) {
                filter.id = 9;
            }
            int type = this.matchFilterVM.getFilterType();
            String highlightName = filter.name;
            /**设置全部和热门标签对应的名称*/
            if ((1 == type) && "\u5168\u90e8".equals(filter.name)) {
                highlightName = "\u8db3\u7403-\u5168\u90e8";
            } else if ((1 == type) && "\u70ed\u95e8".equals(filter.name)) {
                highlightName = "\u8db3\u7403-\u70ed\u95e8";
            } else if ((2 == type) && "\u5168\u90e8".equals(filter.name)) {
                highlightName = "\u7bee\u7403-\u5168\u90e8";
            } else if ((5 == type) && "\u5168\u90e8".equals(filter.name)) {
                highlightName = "\u7f51\u7403-\u5168\u90e8";
            } else if ((3 == type) && "\u5168\u90e8".equals(filter.name)) {
                highlightName = "\u68d2\u7403-\u5168\u90e8";
            }

            MatchFilterSubFragment fragment = MatchFilterSubFragment.getInstance(
                    type,
                    filter.id,
                    this.matchFilterVM.getStatus(),
                    this.matchFilterVM.getDate(),
                    highlightName,
                    filter.id == 0);
            fragments.add(fragment);
            this.fragments.add(fragment);

            // With duplicate ids the last match wins.
            if (specifyFilterId == filter.id) {
                curIndex = index;
            }
            index++;
        }

        // A match at index 0 is handled the same as no match, so the tab type then comes from the
        // filter type through toTabType.
        if (curIndex > 0) {
            this.matchFilterVM.setTabType(specifyFilterId);
        } else {
            this.matchFilterVM.setTabType(MatchFilterUtils.toTabType(matchFilterVM.getFilterType()));
        }

        // Set directly so the delegating methods have a target even if no page selection callback
        // fires.
        filterSubFragment = this.fragments.get(curIndex);

        adapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabNames);
        tabLayout.setCurrentTab(curIndex);
        viewPager.setCurrentItem(curIndex, true);
    }

    /**
     * True when the current tab type passes MatchFilterUtils.isValidStatus.
     */
    private boolean isMainFilter() {
        return MatchFilterUtils.isValidStatus(matchFilterVM.getTabType());
    }

}
