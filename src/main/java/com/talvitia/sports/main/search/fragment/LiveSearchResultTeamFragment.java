/*
 * Shows the team results of a live search. The flow mirrors the post results screen: the query
 * goes through the arguments into LiveSearchResultTeamhVM, and the model's refreshData drives the
 * adapter or the empty and error pages. The list gets a 10dp top margin. Tapping a team opens the
 * team detail route with its sport and team ids. Child-view taps do nothing.
 */
package com.talvitia.sports.main.search.fragment;

import app.context.AppHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.entity.Teams;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.AnchorSearchTeamAdapter;
import com.talvitia.sports.main.search.vm.LiveSearchResultTeamhVM;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultTeamFragment extends BaseRcvFragment {

    // 数据请求逻辑对象
    private LiveSearchResultTeamhVM mPresenter;
    // 适配器
    private AnchorSearchTeamAdapter matchAdapter = new AnchorSearchTeamAdapter(new ArrayList<>());

    /**
     * The query is kept in the arguments under the key "search", which initVM reads back.
     */
    public static LiveSearchResultTeamFragment newInstance(String search) {
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        LiveSearchResultTeamFragment contentFragment = new LiveSearchResultTeamFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return matchAdapter;
    }


    @Override
    protected void initView() {
        super.initView();

        // 顶部适当空一些
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        // The cast requires recyclerView to sit in a FrameLayout; any other parent layout throws a
        // ClassCastException here.
        layoutParams.topMargin = DisplayUtils.dipToPx(10.0F);
        recyclerView.setLayoutParams(layoutParams);

        // 空数据View设置图片
        placeholderView.setEmptyImage(R.drawable.zjd);
        // 设置刷新与加载更多状态
        enableRefresh(false);
        // With both gestures off, new data arrives only through the model's refreshData.
        enableLoadMore(false);
    }

    @Override
    public void initVM() {
        // 数据请求逻辑对象
        mPresenter = getViewModel(LiveSearchResultTeamhVM.class);

        // 接收参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, the model's search is left unset.
            mPresenter.setSearch(bundle.getString("search"));
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // 监听数据刷新
        mPresenter.refreshData.observe(this, res -> {
            // 当前所有数据请求完毕
            onDataLoadComplete();

            if (res == null) return;

            if (res.isSuccess()) {

                List<Teams> matchs = res.getData();
                // A null or empty list both lead to the empty page with "暂无相关球队".
                if (matchs != null && matchs.size() > 0) {
                    matchAdapter.setNewData(matchs);
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关球队");
                }
            } else {

                // Only when the device is offline does the page show the server's error message; a
                // failure while online looks like an empty result.
                if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关球队");
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageError(res.getMessage());
                }
            }
        });
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The try covers an out-of-range position and a null item. Either failure is printed, and
        // no navigation happens.
        try {

            Teams teams = matchAdapter.getData().get(position);

            // Sends the team's sport id and team id as serializable extras.
            ARouter.getInstance()
                    .build("/SCORE/MatchLibDetailTeamActivity")
                    .withSerializable("sportId", teams.getSportId())
                    .withSerializable("teamId", teams.getTeamId())
                    .navigation(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Taps on child views are ignored here, unlike the post results screen.
     */
    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    /**
     * 使用新的搜索内容刷新数据
     */
    public void refreshSearch(String search) {
        // The query is set before refresh, so the reload uses it.
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }

}
