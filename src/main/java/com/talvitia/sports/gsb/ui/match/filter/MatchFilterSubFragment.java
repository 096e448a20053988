/*
 * Shows one tab of a match filter as a list of leagues grouped under titles, with an optional side
 * index bar, and keeps selection counts in sync through LiveEventBus. Arguments from getInstance
 * are copied into MatchFilterSubVM in initView, initData starts a load, and the ViewModel's two
 * LiveData results come back through observeEvent into showPageContent. Every selection change,
 * whether from select-all, invert, reset or a single league toggle event, is applied to the
 * adapter's beans and the ViewModel, then the adapter is redrawn and sendEvent posts the selected
 * and unselected match totals to the parent fragment.
 */
package com.talvitia.sports.gsb.ui.match.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.MatchFilterUtils;

import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.sideBar.SideIndexBar;
import com.talvitia.sports.gsb.data.MatchEventFilterLeagueConfig;
import com.talvitia.sports.gsb.data.MatchEventFilterResponse;
import com.talvitia.sports.gsb.data.MatchFilterDataLeagueBean;
import com.talvitia.sports.gsb.data.MatchFilterDataTitleListBean;
import com.talvitia.sports.gsb.ui.match.filter.adapter.MatchFilterSubAdapter;
import com.talvitia.sports.gsb.ui.match.filter.vm.MatchFilterSubVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import match.data.CellBounds;
import match.data.MatchFilterEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class MatchFilterSubFragment extends BaseMatchFilterFragment {

    private MatchFilterSubAdapter adapter;
    private TextView sideBarOverlay;
    private SideIndexBar sideBar;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    public MatchFilterSubVM matchFilterSubVM;

    private ArrayList<String> mIndexItems = new ArrayList<>();

    /**
     * Packs the tab's parameters into the arguments Bundle; the position is stored under "status",
     * and the keys must stay spelled exactly as initView reads them or the defaults there are used
     * instead.
     */
    public static MatchFilterSubFragment getInstance(int filterType, int filterId, int position, String workDay, String name, boolean isTommorow) {
        MatchFilterSubFragment fragment = new MatchFilterSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", workDay);
        bundle.putInt("filterId", filterId);
        bundle.putInt("filterType", filterType);
        bundle.putInt("status", position);
        bundle.putBoolean("wordType", isTommorow);
        bundle.putString("fitlerName", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sums match counts of selected and unselected leagues across every title group. A league id
     * seen under more than one title is counted once, at its first occurrence: a selected league
     * with 5 matches listed under two titles adds 5, not 10, to the first slot. Returns {selected,
     * unselected}.
     */
    private int[] getSelectNum() {
        sumLeague.clear();
        int isSelectCount = 0;
        int unSelectCount = 0;
        for (MatchFilterDataTitleListBean titleListBean : adapter.getAllData()) {
            List<MatchFilterDataLeagueBean> resultLists = titleListBean.getResultList();
            for (MatchFilterDataLeagueBean bean : resultLists) {
                if (!sumLeague.contains(bean.getId())) {
                    sumLeague.add(bean.getId());
                    if (bean.isSelected()) {
                        isSelectCount += bean.getMatchCount();
                    } else {
                        unSelectCount += bean.getMatchCount();
                    }
                }
            }
        }
        return new int[]{isSelectCount, unSelectCount};
    }

    /**
     * Scratch set of league ids used only by getSelectNum for de-duplication; cleared at the start
     * of each call.
     */
    private Set<String> sumLeague = new HashSet<>();

    /**
     * Does nothing before initView has created the adapter; otherwise lets the ViewModel mark the
     * adapter's beans, redraws and re-posts counts.
     */
    @Override
    public void allSelect() {
        if (adapter == null) {
            return;
        }
        matchFilterSubVM.allSelected(adapter.getAllData());
        adapter.notifyDataSetChanged();
        sendEvent();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Links the side bar and the list both ways: picking an index letter scrolls that group to
        // the top, and scrolling reports the first visible position back so the bar can follow.
        sideBar.setOverlayView(sideBarOverlay).setOnIndexChangedListener((title, position) -> {
            scrollToPositionWithOffset(position);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on initView having installed a LinearLayoutManager.
                int firstVisibleItem = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager()))
                        .findFirstVisibleItemPosition();
                sideBar.setScrollPosition(firstVisibleItem);
            }
        });
        //接收重置消息
        LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Only a true value triggers the reset; false is ignored.
                        if (aBoolean) {
                            returnSelected();
                        }
                    }
                });
    }

    /**
     * 重置所有内容
     */
    private void returnSelected() {
        if (adapter != null) {
            matchFilterSubVM.reSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }

    }

    /**
     * On the main filter the side bar is shown and the list gets an 18dp right margin so it is not
     * covered by the bar; otherwise only the margin is cleared back to zero.
     */
    public void getSideBarVisibility() {
        ConstraintLayout.LayoutParams layoutParams;
        if (isMainFilter()) {
            sideBar.setVisibility(View.VISIBLE);
            layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(18), 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        }else {
            layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the loading animation first; the result is delivered asynchronously through the
     * LiveData observed in observeEvent, which hides it in showPageContent.
     */
    @Override
    protected void initData() {
        /**
         * 数据加载时做加载动画
         */
        showPageLoading();
        // Main filter pages load by the main route, other pages by their filter id; isMainFilter
        // depends on the tab type set in initView, so initView must run first.
        if (isMainFilter()) {
            matchFilterSubVM.loadMatchesByMain(true);
        } else {
            matchFilterSubVM.loadMatchesByFilterId(true);
        }
    }

    @Override
    protected void initView() {
        /**
         * 上个页面穿过来的参数
         */
        Bundle arguments = getArguments();
        // Each value falls back to its default when the key is absent, such as today's date for
        // "date" or 1 for "filterType".
        if (arguments != null) {
            matchFilterSubVM.setDate(arguments.getString("date", DateUtils2.getToday()));
            matchFilterSubVM.setFilterType(arguments.getInt("filterType", 1));
            matchFilterSubVM.setStatus(arguments.getInt("status", 0));
            matchFilterSubVM.setTabType(arguments.getInt("filterId", 0));
            matchFilterSubVM.setName(arguments.getString("fitlerName","完整"));
        }

        // For the main filter the tab type from "filterId" is replaced by one derived from the
        // filter type, so isMainFilter and the adapter both see the derived value.
        if (isMainFilter()) {
            matchFilterSubVM.setTabType(MatchFilterUtils.toTabType(matchFilterSubVM.getFilterType()));
        }

        //刷新布局
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        //空白页
        placeholder = findView(R.id.placeholder_view);
        //列表
        recyclerView = findView(R.id.recycler_view);
        //侧分类
        sideBar = findView(R.id.side_index_bar);
        //侧分类提示
        sideBarOverlay = findView(R.id.side_bar_overlay);
        /*
         * 列表刷新控件
         */
        initRefreshView();
        // The layout manager set here is the one the scroll listener and
        // scrollToPositionWithOffset cast to LinearLayoutManager.
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }
        // Needs smartRefreshLayout, so it runs after the view lookups above.
        setSmartLayoutAttrs();
        /*
         * 列表适配器
         */
        adapter = new MatchFilterSubAdapter(getContext(), matchFilterSubVM.getTabType(), getItemColumns(matchFilterSubVM.getFilterType()), matchFilterSubVM.getFilterType());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void invertSelect() {
        if (adapter == null) {
            return;
        }
        matchFilterSubVM.unSelected(adapter.getAllData());
        adapter.notifyDataSetChanged();
        sendEvent();
    }

    @Override
    protected void observeEvent() {
        // Main-route results are parsed with parserMain and the ViewModel's allLeagueId set is
        // cleared before anything is shown.
        matchFilterSubVM.matchEventFilterResult
                .observe(this, new LiveDataObserver<MatchEventFilterResponse>() {
                    @Override
                    public void onSuccess(MatchEventFilterResponse data) {
                        List<MatchFilterDataTitleListBean> matchFilterDataTitleListBeans = matchFilterSubVM.parserMain(data);
                        matchFilterSubVM.allLeagueId.clear();
                        if (matchFilterDataTitleListBeans == null || matchFilterDataTitleListBeans.isEmpty()) {
                            // The empty page and count update appear only when the fragment's tag
                            // is the Boolean true; with any other tag, or none, an empty result
                            // changes nothing here.
                            boolean refresh = getTag() != null && getTag() instanceof Boolean ? (Boolean) getTag() : false;
                            if (refresh) {
                                showEmpty();
                                sendEvent();
                            }
                        } else {
                            showPageContent(matchFilterDataTitleListBeans);
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        super.onFailed(errCode, errMsg);
                        // Same tag rule as for empty results: the error page is shown only when
                        // the tag is Boolean true.
                        boolean refresh = getTag() != null && getTag() instanceof Boolean ? (Boolean) getTag() : false;
                        if (refresh) {
                            showError();
                            sendEvent();
                        }

                    }
                });
        // Filter-id results are parsed with parserSub; unlike the main route, allLeagueId is left
        // untouched.
        matchFilterSubVM.matchEventFilterResult2
                .observe(this, new LiveDataObserver<MatchEventFilterResponse>() {
                    @Override
                    public void onSuccess(MatchEventFilterResponse data) {
                        List<MatchFilterDataTitleListBean> matchFilterDataTitleListBeans = matchFilterSubVM.parserSub(data);
                        if (matchFilterDataTitleListBeans == null || matchFilterDataTitleListBeans.isEmpty()) {
                            boolean refresh = getTag() != null && getTag() instanceof Boolean ? (Boolean) getTag() : false;
                            if (refresh) {
                                showEmpty();
                                sendEvent();
                            }
                        } else {
                            showPageContent(matchFilterDataTitleListBeans);
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        super.onFailed(errCode, errMsg);
                        boolean refresh = getTag() != null && getTag() instanceof Boolean ? (Boolean) getTag() : false;
                        if (refresh) {
                            showError();
                            sendEvent();
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with this fragment as owner, so league toggles are received for
        // as long as the fragment is alive.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class)
                .observe(this, new Observer<MatchFilterEvent>() {
                    @Override
                    public void onChanged(MatchFilterEvent matchEventFilterRxEvent) {
                        // Acts only on refresh type 1 events aimed at this tab's filter id; events
                        // for other tabs are ignored.
                        if (matchEventFilterRxEvent.getRefreshType() == 1 &&
                                matchEventFilterRxEvent.getFilterId() == matchFilterSubVM.getTabType()) {
                            //刷新数据源内包裹的结果
                            //刷新数据
                            for (MatchFilterDataTitleListBean titleListBean : adapter.getAllData()) {
                                // Every bean with the matching id is updated, so a league listed
                                // under several titles stays consistent in all of them.
                                List<MatchFilterDataLeagueBean> leagueBeans = titleListBean.getResultList();
                                for (MatchFilterDataLeagueBean bean : leagueBeans) {
                                    if (bean.getId().equals(matchEventFilterRxEvent.getId())) {
                                        bean.setSelected(matchEventFilterRxEvent.isSelected());
                                    }
                                }
                            }
                            //刷新Config
                            matchFilterSubVM.selectedFilter(matchEventFilterRxEvent.isSelected(), matchEventFilterRxEvent.getId(), matchEventFilterRxEvent.getSize());
                            //刷新悬浮窗选中数量
                            adapter.notifyDataSetChanged();
                            sendEvent();
                        }
                    }
                });
    }

    @Override
    public void saveFilters() {
        // When the ViewModel returns null nothing is posted; otherwise the same config object is
        // posted under both keys so listeners on either key receive it.
        MatchFilterConfig config = matchFilterSubVM.saveFilters();
        if (config != null) {
            MatchEventFilterLeagueConfig matchEventFilterLeagueConfig =
                    new MatchEventFilterLeagueConfig(config, MatchFilterUtils.fromApiSportId(matchFilterSubVM.getFilterType()));
            LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class)
                    .post(matchEventFilterLeagueConfig);
            LiveEventBus.get("KEY_MATCH_EVENT_FILTER_LEAGUE_CONFIG", MatchEventFilterLeagueConfig.class)
                    .post(matchEventFilterLeagueConfig);
        }
    }

    @Override
    public void restoreSelect() {

    }

    /**
     * An offset of 0 puts the chosen item's top edge at the top of the list; nothing happens
     * before the list view exists.
     */
    protected void scrollToPositionWithOffset(int position) {
        if (recyclerView != null) {
            LinearLayoutManager layout = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager()));
            layout.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Posts nothing when the fragment has no parent. The parent's hashCode travels with the counts
     * and the tab type; the third value is always 0.
     */
    public void sendEvent() {
        if (getParentFragment() != null) {
            LiveEventBus.get("KEY_MATCH_FILTER", CellBounds.class)
                    .post(new CellBounds(getSelectNum()[0], getSelectNum()[1], 0,
                            matchFilterSubVM.getTabType(), getParentFragment().hashCode()));
        }
    }

    /**
     * 更新页面
     */
    public void showPageContent(List<MatchFilterDataTitleListBean> data) {
        // The loading view is hidden and previous index items and adapter data are cleared first,
        // so a reload replaces rather than appends.
        hidePageLoading();
        mIndexItems.clear();
        adapter.clear();
        // Builds one index entry per title group in the same order as the data, so index position
        // i matches adapter position i when the side bar scrolls the list; the "热门" title is shown
        // as the single character "热".
        for (MatchFilterDataTitleListBean dataTitleListBean : data) {
            if ("热门".equals(dataTitleListBean.getTitle())) {
                mIndexItems.add("热");
            } else {
                mIndexItems.add(dataTitleListBean.getTitle());
            }
        }
        // Margins and index items are set before the data is added, and counts are posted last so
        // they reflect the new list.
        getSideBarVisibility();
        sideBar.setIndexItems(mIndexItems);
        sideBar.postInvalidate();
        adapter.addAll(data);
        restoreSelect();
        isFirst = true;
        sendEvent();
    }

    private boolean isFirst = false;


    /*
     * 列表显示列数
     */
    private int getItemColumns(int filterType) {
        // Filter types 3 and 5 get a single column; every other type, for example 1, gets 3.
        if ((filterType == 3 || filterType == 5)) {
            return 1;
        } else {
            return 3;
        }
    }

    /*
     * 是否为主筛选页
     */
    private boolean isMainFilter() {
        // Decided only by the ViewModel's current tab type.
        return MatchFilterUtils.isValidStatus(matchFilterSubVM.getTabType());
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Re-posts the current counts without loading again.
     */
    public void reload() {
        sendEvent();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_filter_sub;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initVM() {
        matchFilterSubVM = getViewModel(MatchFilterSubVM.class);
    }

    /*
     *
     * 默认值
     */
    protected boolean isEnableOverScrollDrag() {
        return false;
    }

    protected boolean isEnablePureScrollMode() {
        return false;
    }

    protected boolean isEnableAutoLoadMore() {
        return false;
    }

    protected boolean isEnableLoadMore() {
        return false;
    }

    protected boolean isEnableRefresh() {
        return false;
    }

    protected boolean isEnableOverScrollBounce() {
        return false;
    }

    @Override
    public void feedbackCount() {
        sendEvent();
    }

    /**
     * Copies the hook values into the refresh layout and installs the header and footer from the
     * base class.
     */
    private void setSmartLayoutAttrs() {
        smartRefreshLayout.setEnableAutoLoadMore(isEnableAutoLoadMore());
        smartRefreshLayout.setEnableLoadMore(isEnableLoadMore());
        smartRefreshLayout.setEnableRefresh(isEnableRefresh());
        smartRefreshLayout.setEnableOverScrollBounce(isEnableOverScrollBounce());
        smartRefreshLayout.setEnablePureScrollMode(isEnablePureScrollMode());
        smartRefreshLayout.setEnableOverScrollDrag(isEnableOverScrollDrag());
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        // 允许越界拖动时切换为纯滚动模式
        if (isEnableOverScrollDrag()) {
            // Runs after the plain pure-scroll setter above, so it overrides that value whenever
            // over-scroll drag is enabled.
            smartRefreshLayout.setEnablePureScrollMode(true);
        }
    }
}
