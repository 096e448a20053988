/*
 * Shows a football standings table for one league. initData and onRefreshData request rankings for
 * the id passed in the arguments, and the observer in bindEvent takes the stat rows of the first
 * list entry only and hands them to the adapter. Before display, the rows get alternating
 * background colors. Null, missing or empty data switches the placeholder to its empty state, and
 * each response posts a HidePageLoading event on the bus.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvitia.sports.baselib.api.data.FootBallRankBean;
import com.talvitia.sports.baselib.api.data.HidePageLoading;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.gsb.databinding.FragmentFootballRankBinding;
import com.talvitia.sports.gsb.ui.y.adapter.FootballRankAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibIntegralVM;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class FootRankFragment extends BaseRefreshIntervalFragment {

    private FragmentFootballRankBinding mRankBinding;
    private MatchLibIntegralVM mPresenter;
    private FootballRankAdapter integralScoreAdapter;

    // 外部 传入数据 以及 默认数据
    private String leagueId = "";

    /**
     * Uses the same argument key as the basketball fragment, and getIntentData reads it back.
     */
    public static FootRankFragment newInstance(String leagueId) {
        Bundle args = new Bundle();
        args.putString("match_foot_rank_leagueid", leagueId);
        FootRankFragment fragment = new FootRankFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View viewBindRootView() {
        mRankBinding = FragmentFootballRankBinding.inflate(getLayoutInflater());
        return mRankBinding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindEvent() {
        // Loading is hidden before the payload is checked, so the indicator closes on null or
        // empty responses too.
        mPresenter.football_ranking_list.observe(this, new Observer<Resource<FootBallRankBean>>() {
            @Override
            public void onChanged(Resource<FootBallRankBean> footBallRankBeanResource) {
                hidePageLoading();
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (footBallRankBeanResource != null && footBallRankBeanResource.getData() != null) {
                    FootBallRankBean rankBean = footBallRankBeanResource.getData();
                    if (rankBean.getList() != null && rankBean.getList().size() > 0) {
                        // Only the first ListDTO is read, so any further entries in the response
                        // are not shown.
                        List<FootBallRankBean.ListDTO.StatDTO> statDTOList = rankBean.getList().get(0).getStat();
                        if (statDTOList != null && statDTOList.size() > 0) {
                            updateScoreListUI(statDTOList);
                        } else {
                            showPageEmpty();
                        }
                    } else {
                        showPageEmpty();
                    }
                } else {
                    showPageEmpty();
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
        // Read before initData, so the request carries the passed id rather than the field's
        // default.
        leagueId = extras.getString("match_foot_rank_leagueid");
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getFootballRankListData(leagueId);

    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        mRankBinding.itemList.setLayoutManager(new LinearLayoutManager(mContext));
        integralScoreAdapter = new FootballRankAdapter(new ArrayList<>());
        mRankBinding.itemList.setAdapter(integralScoreAdapter);
        // Paging is off because the table arrives whole and reloads only on pull-to-refresh.
        enableLoadMore(false);
    }

    @Override
    protected void onRefreshData() {
        showPageLoading();
        mPresenter.getFootballRankListData(leagueId);
    }


    /**
     * Stripes rows by writing a color onto each bean before the adapter sees it. For five rows,
     * indices 0, 2 and 4 get an empty color string and 1 and 3 get "#fbfbfb". The beans are
     * changed in place, so the colors stay on the objects from the response.
     */
    private void updateScoreListUI(List<FootBallRankBean.ListDTO.StatDTO> data) {
        for (int i = 0; i < data.size(); i++) {
            if (i % 2 == 0) {
                data.get(i).setBgColor("");
            } else {
                data.get(i).setBgColor("#fbfbfb");
            }
        }
        integralScoreAdapter.setNewData(data);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mRankBinding.placeholder;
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
