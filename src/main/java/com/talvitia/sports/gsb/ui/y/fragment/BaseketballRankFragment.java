/*
 * Shows a basketball standings list for one league. The league id comes from the fragment
 * arguments, and initData and onRefreshData ask the shared view model for rankings. The observer
 * in bindEvent then sorts the returned categories into west, east and other lists. For league
 * "580", a two-tab selector picks between the west and east lists, and subIndex remembers that
 * choice so a later response shows the same tab. Every other league hides the tabs and shows the
 * other list, and null or empty results switch the placeholder to its empty state.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvitia.sports.baselib.api.MatchFilterAdapter;
import com.talvitia.sports.baselib.api.data.BasketBallRankBean;
import com.talvitia.sports.baselib.api.data.HidePageLoading;
import com.talvitia.sports.baselib.api.data.IntegralBasketballUseData;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.gsb.databinding.FragmentBasketballRankBinding;
import com.talvitia.sports.gsb.ui.y.adapter.BasketRankingAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class BaseketballRankFragment extends BaseRefreshIntervalFragment {

    private FragmentBasketballRankBinding mRankBinding;
    private MatchLibIntegralVM mPresenter;
    private MatchFilterAdapter mBasketRankingTabAdapter;
    private BasketRankingAdapter integralScoreAdapter;

    // 外部 传入数据 以及 默认数据
    private String leagueId = "580";
    /**
     * Each list holds whatever replaceIntegralBean returns for its category and is set only by the
     * observer, so a response with no entry for a category leaves that list's previous contents in
     * place.
     */
    private List eastListdata = new ArrayList();
    private List westListdata = new ArrayList();
    private List CBAListdata = new ArrayList();
    /**
     * Selected tab index: 0 is the west list and 1 the east, in the order built by
     * createGameTypeTab, and it starts at 0 because the west tab is built preselected.
     */
    private int subIndex = 0;

    /**
     * The fixed order matters because onTabClick and the observer map position 0 to west and 1 to
     * east.
     */
    private List<MatchFilterAdapter.FilterItem> createGameTypeTab() {
        final List<MatchFilterAdapter.FilterItem> tabs = new ArrayList<>();
        tabs.add(new MatchFilterAdapter.FilterItem("西部联盟", true));
        tabs.add(new MatchFilterAdapter.FilterItem("东部联盟", false));
        return tabs;
    }

    /**
     * Stores the league id under the argument key that getIntentData reads back.
     */
    public static BaseketballRankFragment newInstance(String leagueId) {
        Bundle args = new Bundle();
        args.putString("match_foot_rank_leagueid", leagueId);
        BaseketballRankFragment fragment = new BaseketballRankFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View viewBindRootView() {
        mRankBinding = FragmentBasketballRankBinding.inflate(getLayoutInflater());
        return mRankBinding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindEvent() {
        // Runs for each ranking response, hiding the page loading and posting a HidePageLoading
        // event before the payload is checked, so loading closes even when no data arrived.
        mPresenter.basketball_ranking_list.observe(this, new Observer<Resource<BasketBallRankBean>>() {
            @Override
            public void onChanged(Resource<BasketBallRankBean> basketBallRankBeanResource) {
                hidePageLoading();
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (basketBallRankBeanResource != null && basketBallRankBeanResource.getData() != null) {
                    BasketBallRankBean rankBean = basketBallRankBeanResource.getData();
                    if (rankBean.getList() != null && rankBean.getList().size() > 0) {
                        // Categories are matched by exact name, and any name other than the two
                        // conference names goes into CBAListdata, so if several such categories
                        // arrive the last one wins.
                        for (BasketBallRankBean.ListDTO be : rankBean.getList()) {
                            if ("东部联盟".equals(be.getCategoryName())) {
                                eastListdata = be.replaceIntegralBean(be, 1);
                            } else if ("西部联盟".equals(be.getCategoryName())) {
                                westListdata = be.replaceIntegralBean(be, 1);
                            } else {
                                CBAListdata = be.replaceIntegralBean(be, 1);
                            }
                        }

                        // The tabbed league shows the list of the selected tab, which is the west
                        // list by default.
                        if ("580".equals(leagueId)) {
                            // For example, after a tap on the east tab subIndex is 1, so a refresh
                            // response redraws the east list instead of jumping back to west.
                            List tabListdata = subIndex == 0 ? westListdata : eastListdata;
                            if (tabListdata != null && tabListdata.size() > 0) {
                                updateScoreListUI(tabListdata);
                            } else {
                                showPageEmpty();
                            }
                        } else {
                            if (CBAListdata != null && CBAListdata.size() > 0) {
                                updateScoreListUI(CBAListdata);
                            } else {
                                showPageEmpty();
                            }
                        }

                    } else {
                        showPageEmpty();
                    }
                } else {
                    showPageEmpty();
                }
            }
        });

        mRankBinding.tabSelector.setOnItemClickListener(new TabSelector.OnTabItemClickListener() {

            @Override
            public void onTabClick(Object item, int position) {
                mBasketRankingTabAdapter.selectIndex(position);

                // Stored so that the next ranking response keeps showing this tab.
                subIndex = position;
                // Shows the list cached from the last response without a new request, so a
                // category that was never received shows the empty state.
                if (subIndex == 0) {
                    if (westListdata != null && westListdata.size() > 0) {
                        updateScoreListUI(westListdata);
                    } else {
                        showPageEmpty();
                    }
                } else {
                    if (eastListdata != null && eastListdata.size() > 0) {
                        updateScoreListUI(eastListdata);
                    } else {
                        showPageEmpty();
                    }
                }

            }
        });
    }

    @Override
    protected void getIntentData() {
        final Bundle extras = getArguments();
        if (extras == null) {
            return;
        }
        // getIntentData has to run before initView and initData, because the tab visibility and
        // the request both read leagueId.
        leagueId = extras.getString("match_foot_rank_leagueid");
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getBasketBallRankListData(leagueId);
    }

    @Override
    protected void initView() {
        // Only league "580" gets the conference tabs, which is why the observer ignores subIndex
        // for every other league.
        mRankBinding.tabSelector.setVisibility("580".equals(leagueId) ? View.VISIBLE : View.GONE);
        mRankBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        integralScoreAdapter = new BasketRankingAdapter(new ArrayList<>(), getContext());
        mRankBinding.recyclerView.setAdapter(integralScoreAdapter);

        mBasketRankingTabAdapter = new MatchFilterAdapter();
        mBasketRankingTabAdapter.setData(createGameTypeTab());
        mRankBinding.tabSelector.setAdapter(mBasketRankingTabAdapter);
        enableLoadMore(false);
    }

    @Override
    protected void onRefreshData() {
        showPageLoading();
        mPresenter.getBasketBallRankListData(leagueId);
    }


    /**
     * Replaces the adapter's whole data set; callers check for null and empty first and route
     * those cases to showPageEmpty instead.
     */
    private void updateScoreListUI(List<IntegralBasketballUseData.IntegralBean> data) {
        integralScoreAdapter.setNewData(data);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mRankBinding.placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mRankBinding.refreshLayout;
    }

    @Override
    public void initVM() {
        // Must run before bindEvent and initData, since both use mPresenter.
        mPresenter = getViewModel(MatchLibIntegralVM.class);
    }

}
