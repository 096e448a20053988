/*
 * Shows a paged list of a team's matches, either recent results or upcoming ones, chosen by the
 * isRecentMatch argument. initData and load more call the view model, and the result observer
 * flattens each response into one list in which each title is followed by its matches. Only the
 * upcoming variant creates CommonMatchVM and wires the favourite button: a tap stores the row in
 * collectItem, collectionEvent sends an add or a cancel, and the result observers update that same
 * row and broadcast the change. getIntentData must run before initVM and getAdapter, because both
 * read isRecentMatch or sportId.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.PageResponse;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.vm.CommonMatchVM;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRecyclerViewFragment;
import com.talvitia.sports.gsb3.model.CompetetionRecentMatchBean;
import com.talvitia.sports.gsb3.ui.adapter.CompetetionRecentMatchAdapter;
import com.talvitia.sports.gsb3.vm.CompetitionTeamVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.route.MatchRouter;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * @Description: 赛事球队tab-近期比赛子fragment
 */
public class CompetetionTeamRecentMatchFragment extends BaseRecyclerViewFragment {
    /**
     * Built in getAdapter; setListener adds the favourite click handler to it, so it must exist
     * before setListener runs.
     */
    public CompetetionRecentMatchAdapter adapter = null;
    private CompetitionTeamVM matchVM;
    private int leagueId;
    private int sportId;
    /**
     * Overwritten from the arguments in getIntentData; it picks the request type, the adapter mode
     * and whether favourites are enabled.
     */
    private boolean isRecentMatch = true;// 默认近期比赛
    /**
     * Null in the recent-match variant; each use of it is reached only when isRecentMatch is
     * false.
     */
    private CommonMatchVM commonMatchVM;
    /**
     * The row whose favourite button was tapped last; both result observers change its hasFollow,
     * so a reply applies to whichever row is stored when it arrives.
     */
    private CompetetionRecentMatchBean.MatchMainInfo collectItem;

    public static CompetetionTeamRecentMatchFragment newInstance(int leagueId, int sportId, boolean isPick) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("sportId", sportId);
        args.putBoolean("isRecentMatch", isPick);
        CompetetionTeamRecentMatchFragment fragment = new CompetetionTeamRecentMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        adapter = new CompetetionRecentMatchAdapter(isRecentMatch, sportId);
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadMoreData() {
        // 加载更多
        matchVM.getCompetetionRecentMatch(sportId, leagueId, getLoadMorePage(), isRecentMatch);
    }

    @Override
    protected void onPageErrorRetry() {
        // Retry reloads from the refresh page; the observer clears the old rows if the reply
        // reports page 1.
        matchVM.getCompetetionRecentMatch(sportId, leagueId, getRefreshPage(), isRecentMatch);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
        isRecentMatch = getArguments().getBoolean("isRecentMatch");
    }

    @Override
    protected void initVM() {
        matchVM = getViewModel(CompetitionTeamVM.class);
        if (!isRecentMatch) {
            commonMatchVM = getViewModel(CommonMatchVM.class);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        enableLoadMore(true);
        enableRefresh(false);
    }

    @Override
    protected void setListener() {
        matchVM.competetionTeamRecentMatchDataResult.observe(this, new LiveDataObserver<PageResponse<CompetetionRecentMatchBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionRecentMatchBean> response) {
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();
                // A null reply or a missing adapter shows the empty page and leaves the paging
                // state unchanged.
                if (response == null || adapter == null) {
                    showPageEmpty();
                    return;
                }
                // Page one replaces the rows; any other page is appended and advances
                // mainCurrentPage.
                if (response.getPageNum() == 1) {
                    adapter.getData().clear();
                } else {
                    mainCurrentPage++;
                }
                if (response.getList() != null) {
                    // Flattens each group into its title followed by its matches: two groups with
                    // 3 and 2 matches add 7 items.
                    List<Object> objects = new ArrayList<>();
                    for (int i = 0; i < response.getList().size(); i++) {
                        CompetetionRecentMatchBean competetionRecentMatchBean = response.getList().get(i);
                        objects.add(competetionRecentMatchBean.getHeadTitle()); //标题
                        objects.addAll(competetionRecentMatchBean.getMatchMainInfoList());//赛事
                    }
                    adapter.addData(objects);
                }
                // Checked after adding, so an empty page one shows the empty view, while an empty
                // later page on top of existing rows does not.
                if (adapter.getData().isEmpty()) {
                    showPageEmpty();
                }
                // Load more ends once pageNum reaches totalPage, e.g. on page 4 of 4.
                enableLoadMore(response.getPageNum() >= response.getTotalPage() ? false : true);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                processPageFailed(msg, adapter);
            }
        });

        if (!isRecentMatch) {
            commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {
                @Override
                public void onSuccess(String response) {
                    ToastUtils.show("收藏成功");
                    // Marks the stored row as followed and posts true on the
                    // MATCH_COLLECTION_ADD_CHANGE channel; the whole list is redrawn because the
                    // row's position is not kept.
                    collectItem.hasFollow = 1;
                    LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(int code, @Nullable String msg) {
                    ToastUtils.show(msg);
                }
            });

            commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {
                @Override
                public void onSuccess(String response) {
                    ToastUtils.show("取消成功");
                    // Cancel posts the same true value as add, so listeners on the channel learn
                    // only that favourites changed.
                    collectItem.hasFollow = 0;
                    LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(int code, @Nullable String msg) {
                    ToastUtils.show(msg);
                }
            });

            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.zh2) { //收藏按钮
                    // The cast assumes the button belongs to a match row and not to a title row,
                    // since both kinds share the adapter data.
                    collectItem = (CompetetionRecentMatchBean.MatchMainInfo) adapter.getItem(position);
                    collectionEvent();
                }
            });
        }

    }

    private void collectionEvent() {
        // A user who is not logged in is sent to login and nothing is recorded, so the tap must be
        // repeated after logging in.
        if (!UserSession.isLoggedIn()) {
            MatchRouter.openLogin(getBaseActivity());
        } else {
            // hasFollow 0 means not followed, so the tap adds; any other value cancels.
            if (collectItem.hasFollow == 0) { //添加收藏
                commonMatchVM.addCollection(sportId, collectItem.matchId);
            } else { //取消收藏
                commonMatchVM.cancelCollection(sportId, collectItem.matchId);
            }
        }
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void initData() {
        // The first load uses the current page; the same observer handles it and every later page.
        matchVM.getCompetetionRecentMatch(sportId, leagueId, getCurrentPage(), isRecentMatch);
    }

}
