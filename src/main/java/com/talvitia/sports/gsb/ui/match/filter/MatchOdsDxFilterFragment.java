/*
 * Shows a list of odds filter groups for one match date, filter type and status, and reports how
 * many entries are selected. initView copies the fragment arguments into MatchOdsDxFilterVM and
 * builds the views. initData shows the loading state and calls loadOdsFilter(true), and the
 * observer set in observeEvent turns each result into adapter rows through parserMain. Selection
 * changes arrive from the adapter through the LiveEventBus channel "MatchEventFilterRxBusEvent"
 * and from allSelect and invertSelect; each updates the view model, redraws the list and posts
 * fresh counts on "KEY_MATCH_FILTER". initVM must assign matchOdsDxFilterVM before initView,
 * initData or any observer runs, because all of them use it without a null check.
 */
package com.talvitia.sports.gsb.ui.match.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.sideBar.SideIndexBar;
import com.talvitia.sports.gsb.data.FilterOdsAllBean;
import com.talvitia.sports.gsb.data.MatchEventFilterLeagueConfig;
import com.talvitia.sports.gsb.data.MatchFilterOdsTitleListBean;
import com.talvitia.sports.gsb.ui.match.filter.adapter.MatchFilterOdsAdapter;
import com.talvitia.sports.gsb.ui.match.filter.vm.MatchOdsDxFilterVM;
import com.talvitia.sports.gsb.ui.y.football.PerHomeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import app.filter.MatchFilterUtils;

import app.log.Logger;

import match.data.CellBounds;
import match.data.MatchFilterEvent;
import match.data.SettingEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MatchOdsDxFilterFragment extends BaseMatchFilterFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private SideIndexBar sideBar;
    private TextView sideBarOverlay;

    private MatchFilterOdsAdapter adapter;
    /**
     * Side-index labels, appended in showPageContent from each group title, with the title "热门"
     * stored as the single character "热".
     */
    private ArrayList<String> mIndexItems = new ArrayList<>();
    /**
     * Becomes true once showPageContent has filled the adapter.
     */
    private boolean isFirst = false;

    private MatchOdsDxFilterVM matchOdsDxFilterVM;

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Registered with this fragment as lifecycle owner, so results arrive only while the
        // fragment is observing.
        matchOdsDxFilterVM.filterOdsAllBeanResult.observe(this, new LiveDataObserver<FilterOdsAllBean>() {
            @Override
            public void onSuccess(FilterOdsAllBean data) {
                List<MatchFilterOdsTitleListBean> list = matchOdsDxFilterVM.parserMain(data);
                if (list == null || list.isEmpty()) {
                    // The fragment's tag works as a flag here: only a Boolean true tag makes an
                    // empty or null parse show the empty state and post counts. A null tag or any
                    // other tag type gives false, so the page keeps its current state and the
                    // method just returns.
                    Object tag = getTag();
                    boolean isError = tag instanceof Boolean ? (boolean) tag : false;
                    if (isError) {
                        showEmpty();
                        sendEvent();
                    }
                    return;
                }
                showPageContent(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Runs the base failure handling first, then applies the same tag rule: the error
                // state and the count post happen only when the tag is Boolean true.
                super.onFailed(code, msg);

                Object tag = getTag();
                boolean isError = tag instanceof Boolean ? (boolean) tag : false;
                if (isError) {
                    showError();
                    sendEvent();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate, before the views exist, and handles only events whose refresh
        // type is 4, the same value passed to the adapter's constructor in initView.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class).observe(this, new Observer<MatchFilterEvent>() {
            @Override
            public void onChanged(MatchFilterEvent matchEventFilter) {
                if (matchEventFilter.getRefreshType() == 4) {
                    // The view model applies the selected flag, id and size from the event. The
                    // whole list is then redrawn and the new counts are posted.
                    matchOdsDxFilterVM.selectedFilter(matchEventFilter.isSelected(),
                            matchEventFilter.getId(), matchEventFilter.getSize());

                    adapter.notifyDataSetChanged();
                    sendEvent();
                }
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        matchOdsDxFilterVM.loadOdsFilter(true);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // Tapping a side-bar index scrolls the list so the group at that adapter position sits at
        // the top, with offset 0.
        sideBar.setOverlayTextView(sideBarOverlay).setOnIndexChangedListener(
                (index, position) -> scrollToPositionWithOffset(position));

        // Keeps the side bar's highlighted index in step with the first visible row. The cast
        // relies on the LinearLayoutManager set in initView, and requireNonNull throws if no
        // layout manager is attached.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                sideBar.setScrollPosition(first);
            }
        });

        LiveEventBus
                .get("key_setting_event_football", SettingEvent.class)
                .observe(this, new Observer<SettingEvent>() {
                    @Override
                    public void onChanged(SettingEvent settingEvent) {
                        // Reacts only to the odds-company setting. It rereads the stored company
                        // name under "f_odd_company_name_dx", falls back to
                        // AppConstants.DEFAULT_ODDS_COMPANY, rewrites the prompt and reloads the
                        // filter data.
                        if ("f_odd_company_id".equals(settingEvent.getKey())) {
                            String filterOddsCompanyNameDx = MmkvStore.getStringOrDefault(
                                    "f_odd_company_name_dx", AppConstants.DEFAULT_ODDS_COMPANY);
                            ods_prompt.setText("根据您的设置，" + AppConstants.ODDS_LABEL + "以" + filterOddsCompanyNameDx + AppConstants.ODDS_SUFFIX + "为准");
                            matchOdsDxFilterVM.loadOdsFilter(true);
                        }
                    }
                });
    }

    /**
     * Packs the creation values into the arguments Bundle. initView reads "date", "filterType" and
     * "status" from it with their defaults.
     */
    public static MatchOdsDxFilterFragment getInstance(int type, int status, String date, boolean wordType) {
        MatchOdsDxFilterFragment footballFragment = new MatchOdsDxFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterType", type);
        bundle.putInt("status", status);
        bundle.putBoolean("wordType", wordType);
        footballFragment.setArguments(bundle);
        return footballFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zbv;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void initVM() {
        matchOdsDxFilterVM = getViewModel(MatchOdsDxFilterVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * The six isEnable flags below each return false. setSmartLayoutAttrs passes them to the
     * SmartRefreshLayout, so refresh, load-more and over-scroll effects stay off.
     */
    protected boolean isEnableRefresh() {
        return false;
    }

    protected boolean isEnableLoadMore() {
        return false;
    }

    protected boolean isEnableAutoLoadMore() {
        return false;
    }

    protected boolean isEnableOverScrollBounce() {
        return false;
    }

    protected boolean isEnablePureScrollMode() {
        return false;
    }

    protected boolean isEnableOverScrollDrag() {
        return false;
    }

    /**
     * Prompt naming the chosen odds company. It is set in initView and rewritten when the company
     * setting changes.
     */
    private TextView ods_prompt;

    @Override
    protected void initView() {
        // When arguments exist, missing keys fall back to today's date, filter type 1 and status
        // 0. With no arguments at all, the view model's setters are not called.
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchOdsDxFilterVM.setDate(arguments.getString("date", DateUtils2.getCurrentDate()));
            matchOdsDxFilterVM.setFilterType(arguments.getInt("filterType", 1));
            matchOdsDxFilterVM.setStatus(arguments.getInt("status", 0));
        }

        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        placeholder = (PlaceholderView) findView(R.id.l9);
        recyclerView = (RecyclerView) findView(R.id.p5);

        sideBar = (SideIndexBar) findView(R.id.lyf);
        sideBarOverlay = (TextView) findView(R.id.lyi);

        ods_prompt = (TextView) findView(R.id.lyn);
        ViewGroup lyoViewGroup = (ViewGroup) findView(R.id.lyo);
        // Builds the prompt from the stored company name, or from the default constant when
        // nothing is stored. The row holding it is forced visible.
        String filterOddsCompanyNameDx = MmkvStore.getStringOrDefault("f_odd_company_name_dx", AppConstants.DEFAULT_ODDS_COMPANY);
        ods_prompt.setText("根据您的设置，" + AppConstants.ODDS_LABEL + "以" + filterOddsCompanyNameDx + AppConstants.ODDS_SUFFIX + "为准");
        lyoViewGroup.setVisibility(View.VISIBLE);
        lyoViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null when the fragment is detached, so a click at that moment
                // does nothing. Otherwise it opens PerHomeActivity with the
                // "f_odd_company_name_dx" odds key and setOdd set to true.
                Context context = getActivity();
                if (context != null) {
                    Intent intent = new Intent(context, PerHomeActivity.class);
                    intent.putExtra("oddType", "f_odd_company_name_dx");
                    intent.putExtra("setOdd", true);
                    context.startActivity(intent);
                }
            }
        });
        initRefreshView();
        // Configures the list for vertical scrolling with a linear layout, which
        // scrollToPositionWithOffset and the scroll listener both cast to.
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }

        setSmartLayoutAttrs();

        // The adapter is created after the RecyclerView is found, so allSelect, invertSelect and
        // saveFilters treat a null adapter as "views not built yet".
        adapter = new MatchFilterOdsAdapter(getContext(), 4);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Refresh and load-more are both turned off explicitly. Because isEnableOverScrollDrag returns
     * false, the pure-scroll override at the end is not applied.
     */
    private void setSmartLayoutAttrs() {
        smartRefreshLayout.setEnableAutoLoadMore(isEnableAutoLoadMore());
        enableLoadMore(false);
        enableRefresh(false);

        smartRefreshLayout.setEnableOverScrollBounce(isEnableOverScrollBounce());
        smartRefreshLayout.setEnablePureScrollMode(isEnablePureScrollMode());
        smartRefreshLayout.setEnableOverScrollDrag(isEnableOverScrollDrag());
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        if (isEnableOverScrollDrag()) {
            smartRefreshLayout.setEnablePureScrollMode(true);
        }
    }

    /**
     * Filter types 3 and 5 give one column and every other type gives three; for example,
     * filterType 1 returns 3.
     */
    private int getItemColumns(int filterType) {
        return (filterType == 3 || filterType == 5)
                ? 1 : 3;
    }

    /**
     * Hides the loader, clears the adapter, collects index labels, then adds all groups and posts
     * counts. The observer in observeEvent only calls this with a non-empty list.
     */
    public void showPageContent(List<MatchFilterOdsTitleListBean> data) {
        hidePageLoading();
        adapter.clear();
        if (data != null) {
            for (MatchFilterOdsTitleListBean matchEventFilterRankTitleListBean : data) {
                if ("热门".equals(matchEventFilterRankTitleListBean.getTitle())) {
                    mIndexItems.add("热");
                } else {
                    mIndexItems.add(matchEventFilterRankTitleListBean.getTitle());
                }
            }
        }
        adapter.addAll(data);
        restoreSelect();
        isFirst = true;
        sendEvent();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Does nothing before the views are found. Afterwards it throws if the list has no layout
     * manager.
     */
    protected void scrollToPositionWithOffset(int position) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * isMainFilter returns false, so only the else branch runs and the list's right margin is set
     * to 0. The other branch would show the side bar and leave an 18 dp right margin for it. Both
     * branches cast to ConstraintLayout params, which assumes a ConstraintLayout parent.
     */
    public void getSideBarVisibility() {
        if (isMainFilter()) {
            sideBar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(18), 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        }
    }

    private boolean isMainFilter() {
        return false;
    }

    @Override
    public void allSelect() {
        if (adapter != null) {
            matchOdsDxFilterVM.allSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void invertSelect() {
        // Passes all adapter data to the view model's unSelected, then redraws the list and posts
        // the new counts.
        if (adapter != null) {
            matchOdsDxFilterVM.unSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void restoreSelect() {

    }

    /**
     * The view model builds a MatchFilterConfig from the current adapter data. When it returns
     * null nothing is posted; otherwise the config is sent with the sport id that MatchFilterUtils
     * derives from the filter type.
     */
    @Override
    public void saveFilters() {
        if (adapter == null) {
            return;
        }
        MatchFilterConfig matchFilterConfig = matchOdsDxFilterVM.saveFilters(adapter.getAllData());
        if (matchFilterConfig != null) {
            LiveEventBus
                    .get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class)
                    .post(new MatchEventFilterLeagueConfig(matchFilterConfig,
                            MatchFilterUtils.fromApiSportId(matchOdsDxFilterVM.getFilterType())));
        }
    }

    /**
     * Logs the selected count, then posts a CellBounds holding the selected count, the unselected
     * count, the constants 2 and 0, and this fragment's hashCode.
     */
    public void sendEvent() {
        Logger.errorTagged("Dxq数量 = " + matchOdsDxFilterVM.getSelectedCount());
        LiveEventBus
                .get("KEY_MATCH_FILTER", CellBounds.class)
                .post(new CellBounds(matchOdsDxFilterVM.getSelectedCount(),
                        matchOdsDxFilterVM.unSelectedCount(), 2, 0, hashCode()));
    }

    @Override
    public void feedbackCount() {
        sendEvent();
    }
}
