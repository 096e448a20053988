/*
 * A filter tab listing countries grouped under letter titles, with a side index bar for jumping
 * between groups. initView copies the bundle into the view model and builds the adapter, initData
 * starts the load, and the observed result is parsed into title groups and shown through
 * showPageContent. Select-all, invert, the reset bus event and per-item bus events all change
 * selection in the view model, then redraw the adapter and post the selected and unselected counts
 * through sendEvent. saveFilters turns the view model's final selection into a league config
 * posted on the event bus.
 */
package com.talvitia.sports.gsb.ui.match.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.sideBar.SideIndexBar;
import com.talvitia.sports.gsb.data.MatchCountryResponse;
import com.talvitia.sports.gsb.data.MatchEventFilterLeagueConfig;
import com.talvitia.sports.gsb.data.MatchFilterDataTitleListBean;
import com.talvitia.sports.gsb.ui.match.filter.adapter.MatchFilterCountryAdapter;
import com.talvitia.sports.gsb.ui.match.filter.vm.MatchFilterCountryVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.filter.MatchFilterUtils;

import match.data.CellBounds;
import match.data.MatchFilterEvent;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterCountryFragment extends BaseMatchFilterFragment {

    private MatchFilterCountryVM matchFilterCountryVM;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private SideIndexBar sideBar;
    private TextView sideBarOverlay;
    private MatchFilterCountryAdapter adapter;

    /**
     * Section titles in list order, one per group, fed to the side bar.
     */
    private ArrayList<String> mIndexItems = new ArrayList<>();


    private boolean isFirst = false;


    /**
     * Stores the arguments in a bundle; filterId is always 0 and the name goes under the key
     * fitlerName, which is the key initView reads back.
     */
    public static MatchFilterCountryFragment getInstance(int filterType, int status, String date, boolean wordType) {
        MatchFilterCountryFragment matchFilterCountryFragment = new MatchFilterCountryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterType", filterType);
        bundle.putInt("status", status);
        bundle.putBoolean("wordType", wordType);
        bundle.putInt("filterId", 0);
        bundle.putString("fitlerName", "国家/地区");
        matchFilterCountryFragment.setArguments(bundle);
        return matchFilterCountryFragment;
    }

    @Override
    protected void initView() {
        // The view model is used here, so initVM must have run before initView.
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchFilterCountryVM.setDate(bundle.getString("date", DateUtils2.getCurrentDate()));
            // The filter type is set to 1 here, not taken from the bundle, so getItemColumns below
            // yields 3 columns.
            matchFilterCountryVM.setFilterType(1);
            matchFilterCountryVM.setStatus(bundle.getInt("status", 0));
            matchFilterCountryVM.setName(bundle.getString("fitlerName"));
            // The tab type comes from filterId; it decides isMainFilter and which per-item bus
            // events this tab accepts.
            matchFilterCountryVM.setTabType(bundle.getInt("filterId", 0));
        }
        smartRefreshLayout = findView(R.id.lz);
        placeholder = findView(R.id.l9);
        recyclerView = findView(R.id.p5);
        sideBar = findView(R.id.lyf);
        sideBarOverlay = findView(R.id.lyi);
        initRefreshView();
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }
        //处理刷新和加载相关属性
        setSmartLayoutAttrs();
        //adpater
        adapter = new MatchFilterCountryAdapter(mContext, matchFilterCountryVM.getTabType(), getItemColumns(matchFilterCountryVM.getFilterType()), matchFilterCountryVM.getFilterType());
        // The adapter is built just above from tab type, column count and filter type, so the view
        // model setup earlier in this method must come first.
        recyclerView.setAdapter(adapter);

    }

    private void setSmartLayoutAttrs() {
        // Every flag comes from the protected isEnable hooks, all false here, so this list neither
        // refreshes nor loads more unless a subclass overrides them.
        smartRefreshLayout.setEnableAutoLoadMore(isEnableAutoLoadMore());
        smartRefreshLayout.setEnableLoadMore(isEnableLoadMore());
        smartRefreshLayout.setEnableRefresh(isEnableRefresh());
        smartRefreshLayout.setEnableOverScrollBounce(isEnableOverScrollBounce());
        smartRefreshLayout.setEnablePureScrollMode(isEnablePureScrollMode());
        smartRefreshLayout.setEnableOverScrollDrag(isEnableOverScrollDrag());
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        // When overscroll drag is enabled, pure scroll mode is forced on, overriding the value set
        // a few lines above.
        if (isEnableOverScrollDrag()) {
            smartRefreshLayout.setEnablePureScrollMode(true);
        }
    }

    private int getItemColumns(int filterType) {
        // Filter types 3 and 5 use one column and every other type uses 3; for example the type 1
        // set in initView gives 3.
        return (filterType == 3 || filterType == 5) ? 1 : 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zbv;
    }

    @Override
    public void initVM() {
        matchFilterCountryVM = getViewModel(MatchFilterCountryVM.class);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Links both ways: touching a side-bar index scrolls that group's position to the top, and
        // scrolling the list reports the first visible position back so the bar's highlight
        // follows.
        sideBar.setOverlayTextView(sideBarOverlay).setOnIndexChangedListener((index, position) -> scrollToPositionWithOffset(position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast holds because initView installs a LinearLayoutManager.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemVisible = mLayoutManager.findFirstVisibleItemPosition();
                sideBar.setScrollPosition(firstItemVisible);
            }
        });
        // A true reset flag makes the view model re-select the adapter's items, then the list
        // redraws and counts are posted; false is ignored.
        LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).observe(this, isReset -> {
            if (isReset) {
                returnSelected();
            }
        });
    }

    private void returnSelected() {
        // Before initView the adapter is null and the call does nothing.
        if (adapter != null) {
            matchFilterCountryVM.reSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        matchFilterCountryVM.matchCountryResult.observe(this, new LiveDataObserver<MatchCountryResponse>() {

            @Override
            public void onSuccess(MatchCountryResponse response) {
                // Data counts as present only when both the response and its countryLetter are
                // non-null.
                boolean isHasData = response != null && response.getCountryLetter() != null ? true : false;
                if (isHasData) {
                    List<MatchFilterDataTitleListBean> list = matchFilterCountryVM.parserMain(response.getCountryLetter());
                    if (!list.isEmpty()) {
                        showPageContent(list);
                    } else {
                        // Here this is the LiveDataObserver, so the empty page appears only when
                        // the observer's tag is Boolean true; otherwise an empty parse leaves the
                        // page unchanged and posts no counts.
                        if (this.getTag() != null && this.getTag() instanceof Boolean && (boolean) this.getTag()) {
                            showEmpty();
                        }
                    }
                } else {
                    // Unlike the empty-list branch above, a missing response also posts the
                    // counts, under the same tag condition.
                    if (this.getTag() != null && this.getTag() instanceof Boolean && (boolean) this.getTag()) {
                        showEmpty();
                        sendEvent();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Failure shows the error page and posts counts only under the same tag condition.
                if (this.getTag() != null && this.getTag() instanceof Boolean && (boolean) this.getTag()) {
                    showError();
                    sendEvent();
                }
            }
        });

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return this.smartRefreshLayout;
    }

    /**
     * 保存筛选(最终多选的筛选结果)
     */
    @Override
    public void saveFilters() {
        // A null config means there is nothing to save, and nothing is posted.
        MatchFilterConfig config = matchFilterCountryVM.saveFilters();
        if (config != null) {
            // The view model's filter type goes through fromApiSportId before it is packed with
            // the config.
            MatchEventFilterLeagueConfig configPre = new MatchEventFilterLeagueConfig(config, MatchFilterUtils.fromApiSportId(matchFilterCountryVM.getFilterType()));
            LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).post(configPre);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so it follows the fragment's lifecycle; only events with
        // refreshType 3 whose filterId equals this tab's type are applied, and each toggles one
        // item by id and size in the view model. It uses the adapter created in initView.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class).observe(this, matchFilterEvent -> {
            if (matchFilterEvent.getRefreshType() == 3 && matchFilterEvent.getFilterId() == matchFilterCountryVM.getTabType()) {
                matchFilterCountryVM.selectedFilter(matchFilterEvent.isSelected(), matchFilterEvent.getId(), matchFilterEvent.getSize());
                adapter.notifyDataSetChanged();
                sendEvent();
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        // Loading stays visible until showPageContent, the empty page or the error page hides it.
        showPageLoading();
        matchFilterCountryVM.loadMatchesByMain(true);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }



    public void getSideBarVisibility() {
        // For a main filter the side bar is shown and the list gets an 18dp right margin so the
        // bar does not cover it; otherwise only the margin is cleared, and the bar's visibility is
        // left as it is.
        if (isMainFilter()) {
            sideBar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            lp.setMargins(0, 0, DensityUtils.dp2px(18), 0);
            smartRefreshLayout.setLayoutParams(lp);
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            smartRefreshLayout.setLayoutParams(lp);
        }
    }

    protected void scrollToPositionWithOffset(int position) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // An offset of 0 places the target item at the top edge of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void allSelect() {
        if (adapter != null) {
            // Selection changes in the view model across the adapter's full data, then the list
            // redraws and the new counts are posted.
            matchFilterCountryVM.allSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }

    }

    @Override
    public void invertSelect() {
        if (adapter != null) {
            // Same flow as allSelect, but the view model's unSelected pass is applied to every
            // item.
            matchFilterCountryVM.unSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void restoreSelect() {


    }

    public void sendEvent() {
        // Posts the selected and unselected counts with the fixed values 3 and 0, plus this
        // fragment's hashCode so receivers can tell which tab instance sent it.
        LiveEventBus.get("KEY_MATCH_FILTER", CellBounds.class).post(new CellBounds(matchFilterCountryVM.getSelectedCount(), matchFilterCountryVM.unSelectedCount(), 3, 0, this.hashCode()));
    }

    public void showPageContent(List<MatchFilterDataTitleListBean> list) {
        hidePageLoading();
        // The index and the adapter are cleared before refilling, so repeated loads do not stack
        // groups; each group adds exactly one title in list order.
        mIndexItems.clear();
        adapter.clear();
        for (MatchFilterDataTitleListBean s : list) {
            mIndexItems.add(s.getTitle());
        }
        // Reapplies side-bar visibility and list margin for the tab type on every load, before the
        // bar receives its new index.
        getSideBarVisibility();
        sideBar.setIndexItems(mIndexItems);
        sideBar.postInvalidate();
        adapter.addAll(list);
        restoreSelect();
        isFirst = true;
        // Posting after addAll lets listeners see counts for the new data.
        sendEvent();
    }

    private boolean isMainFilter() {
        // Whether the tab counts as a main filter is decided by MatchFilterUtils.isValidStatus on
        // the tab type.
        return MatchFilterUtils.isValidStatus(matchFilterCountryVM.getTabType());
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

    protected boolean isEnableRefresh() {
        return false;
    }

    protected boolean isEnableAutoLoadMore() {
        return false;
    }

    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public void feedbackCount() {
        // Only reposts the current counts; reload below does the same.
        sendEvent();
    }

    public void reload() {
        sendEvent();
    }
}
