/*
 * Shows a selectable list of odds-filter groups, with a side index bar and a prompt naming the
 * stored odds company, and reports the selection counts to other screens. initView copies the
 * fragment arguments into MatchOdsRqFilterVM and builds the list, so initVM has to run first.
 * initData then asks the view model to load, and observeEvent turns the result into groups for the
 * adapter. Select-all, invert, and per-item events from the event bus each change selection
 * through the view model, redraw the adapter and call sendEvent. saveFilters posts the resulting
 * config.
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
import com.talvitia.sports.gsb.ui.match.filter.vm.MatchOdsRqFilterVM;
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

public class MatchOdsRqFilterFragment extends BaseMatchFilterFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private MatchOdsRqFilterVM matchOdsRqFilterVM;
    private MatchFilterOdsAdapter adapter;
    private SideIndexBar sideBar;

    private TextView sideBarOverlay;
    /**
     * Side index labels, one per group title, appended in showPageContent.
     */
    private ArrayList<String> mIndexItems = new ArrayList<>();
    private TextView ods_prompt;
    private boolean isFirst = false;

    /**
     * Arguments are stored under "date", "filterType", "status" and "wordType"; initView reads
     * back the first three, with defaults when a key is absent.
     */
    public static MatchOdsRqFilterFragment getInstance(int filterType, int staus, String date, boolean wordType) {
        MatchOdsRqFilterFragment fragment = new MatchOdsRqFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterType", filterType);
        bundle.putInt("status", staus);
        bundle.putBoolean("wordType", wordType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Every is* hook below returns false, so auto-load, bounce, pure scroll and over-scroll drag
     * are off, and refresh and load-more are disabled outright. The last branch turns pure scroll
     * mode on only when over-scroll drag is enabled, overriding the earlier setting.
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
     * Because isMainFilter returns false here, the else branch runs and the list gets zero
     * margins. In the other branch the 18dp right margin leaves room for the visible side bar.
     */
    public void getSideBarVisibility() {
        if (isMainFilter()) {
            sideBar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, DensityUtils.dp(18), 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void allSelect() {
        if (adapter != null) {
            matchOdsRqFilterVM.allSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void invertSelect() {
        // Same guard and steps as allSelect, but all rows go through the view model's unSelected.
        if (adapter != null) {
            matchOdsRqFilterVM.unSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void saveFilters() {
        if (adapter != null) {
            MatchFilterConfig matchFilterLeagueConfig = matchOdsRqFilterVM.saveFilters(adapter.getAllData());
            if (matchFilterLeagueConfig != null) {
                LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class)
                        .post(new MatchEventFilterLeagueConfig(matchFilterLeagueConfig, MatchFilterUtils.fromApiSportId(matchOdsRqFilterVM.getFilterType())));
            }
        }
    }

    @Override
    public void feedbackCount() {
        sendEvent();
    }

    @Override
    public void restoreSelect() {

    }

    @Override
    public void initVM() {

        matchOdsRqFilterVM = getViewModel(MatchOdsRqFilterVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zbv;
    }

    @Override
    protected void initData() {
        showPageLoading();
        matchOdsRqFilterVM.loadOdsFilter(true);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Picking a letter scrolls that position to the top of the list with zero offset.
        sideBar.bindOverlay(sideBarOverlay).setOnLetterChangeListener((letter, position) -> scrollToPositionWithOffset(position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Keeps the side bar highlight in step with the first visible row; the cast relies
                // on the LinearLayoutManager set in initView.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                sideBar.setScrollPosition(firstVisibleItem);
            }
        });
        LiveEventBus.get("key_setting_event_football", SettingEvent.class)
                .observe(this, event -> {
                    // Only an odds-company change is handled: the prompt is rebuilt from the
                    // stored name, as in initView, and the data is reloaded.
                    if ("f_odd_company_id".equals(event.getKey())) {
                        String company = MmkvStore.getStringOrDefault("f_odd_company_name_rq", AppConstants.DEFAULT_COMPANY_NAME);
                        ods_prompt.setText("根据您的设置，" + AppConstants.SETTING_HINT_PREFIX + "以" + company + AppConstants.SETTING_HINT_SUFFIX + "为准");
                        matchOdsRqFilterVM.loadOdsFilter(true);
                    }
                });
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        matchOdsRqFilterVM.filterOdsAllBeanResult.observe(this, new LiveDataObserver<FilterOdsAllBean>() {
            @Override
            public void onSuccess(FilterOdsAllBean filterOdsAllBean) {
                // parserMain converts the raw result into the titled groups the adapter shows.
                List<MatchFilterOdsTitleListBean> listBeans = matchOdsRqFilterVM.parserMain(filterOdsAllBean);
                if (listBeans == null || listBeans.isEmpty()) {
                    // Groups from an earlier load are cleared so they do not stay on screen. The
                    // empty state and the count broadcast happen only when this observer's tag
                    // (the isRefresh flag the VM passes) is Boolean true.
                    adapter.clear();
                    if (getTag() != null && getTag() instanceof Boolean && (boolean) getTag()) {
                        showEmpty();
                        sendEvent();
                    }
                    return;
                }
                showPageContent(listBeans);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Loading is hidden and the error shown in both branches; counts are broadcast
                // only when the tag is Boolean true.
                super.onFailed(code, msg);
                hidePageLoading();
                if (getTag() != null && getTag() instanceof Boolean && (boolean) getTag()) {
                    showError();
                    sendEvent();
                } else {
                    showError();
                }
            }
        });
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults are today's date, filter type 1 and status 0; with no bundle at all the
            // view model keeps its own values.
            matchOdsRqFilterVM.setDate(bundle.getString("date", DateUtils2.today()));
            matchOdsRqFilterVM.setFilterType(bundle.getInt("filterType", 1));
            matchOdsRqFilterVM.setStatus(bundle.getInt("status", 0));
        }
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        placeholder = (PlaceholderView)findView(R.id.l9);
        recyclerView = (RecyclerView)findView(R.id.p5);
        sideBar = (SideIndexBar)findView(R.id.lyf);
        sideBarOverlay = (TextView)findView(R.id.lyi);
        ods_prompt = (TextView)findView(R.id.lyn);
        ViewGroup ods_prompt_parent = (ViewGroup) findView(R.id.lyo);
        // The company name comes from MMKV under "f_odd_company_name_rq", falling back to the app
        // default.
        String company = MmkvStore.getStringOrDefault("f_odd_company_name_rq", AppConstants.DEFAULT_COMPANY_NAME);
        ods_prompt.setText("根据您的设置，" + AppConstants.SETTING_HINT_PREFIX + "以" + company + AppConstants.SETTING_HINT_SUFFIX + "为准");
        ods_prompt_parent.setVisibility(View.VISIBLE);
        ods_prompt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity can be null once the fragment is detached, so the tap does nothing
                // then; otherwise it opens the settings screen with the odds type key and setOdd
                // true.
                Context activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, PerHomeActivity.class);
                    intent.putExtra("oddType", "f_odd_company_name_rq");
                    intent.putExtra("setOdd", true);
                    activity.startActivity(intent);
                }
            }
        });

        initRefreshView();
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }
        setSmartLayoutAttrs();
        // Type 5 is the refresh type that the bus observer in onCreate matches against.
        adapter = new MatchFilterOdsAdapter(getContext(), 5);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the adapter contents and appends a side index label per group, shortening "热门" to
     * "热". For example, titles "热门" and "A" add "热" and "A". It then marks content as loaded and
     * broadcasts counts.
     */
    public void showPageContent(List<MatchFilterOdsTitleListBean> titleBeans) {
        hidePageLoading();
        adapter.clear();
        if (titleBeans != null) {
            for(MatchFilterOdsTitleListBean titleListBean : titleBeans) {
                if ("热门".equals(titleListBean.getTitle())) {
                    mIndexItems.add("热");
                } else {
                    mIndexItems.add(titleListBean.getTitle());
                }
            }
        }
        adapter.addAll(titleBeans);
        restoreSelect();
        isFirst = true;
        sendEvent();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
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

    protected boolean isEnableOverScrollDrag() {
        return false;
    }

    protected boolean isEnableOverScrollBounce() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the fragment as lifecycle owner, so events stop once it is destroyed.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class)
                .observe(this, event -> {
                    // only handle events for the adapter type this fragment created (5)
                    if (event.getRefreshType() == 5) {
                        // Selection is updated in the view model by id and size, then the adapter
                        // redraws from it.
                        matchOdsRqFilterVM.selectedFilter(event.isSelected(), event.getId(), event.getSize());
                        adapter.notifyDataSetChanged();
                        sendEvent();
                    }
                });
    }

    /**
     * The null check covers calls before initView; requireNonNull throws if the list has no layout
     * manager.
     */
    protected void scrollToPositionWithOffset(int position) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(((LinearLayoutManager)layoutManager)).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * The payload carries the selected and unselected counts from the view model, the fixed values
     * 1 and 0, and this fragment's hashCode so receivers can tell instances apart.
     */
    public void sendEvent() {
        Logger.errorTagged(AppConstants.LOG_TAG + "数量 = " + matchOdsRqFilterVM.getSelectedCount() );
        LiveEventBus.get("KEY_MATCH_FILTER", CellBounds.class)
                .post(new CellBounds(matchOdsRqFilterVM.getSelectedCount(), matchOdsRqFilterVM.unSelectedCount(), 1, 0, hashCode()));
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Filter types 3 and 5 give one column and any other gives three; for example, type 1 gives 3.
     */
    private int getItemColumns(int filterType) {
        if (filterType == 3 || filterType == 5) {
            return 1;
        }
        return 3;
    }

    /**
     * Always false, so getSideBarVisibility always takes its zero-margin branch.
     */
    private boolean isMainFilter() {
        return false;
    }
}
