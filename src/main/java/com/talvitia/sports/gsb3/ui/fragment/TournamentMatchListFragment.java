/*
 * Shows the matches of one tournament as a list and lets a logged-in user follow or unfollow each
 * match. The match type and tournament id come from the fragment arguments, and a refresh asks
 * MatchDataVM for the list along with the current session uid. The list observer then replaces the
 * adapter's rows. Tapping a row opens the match detail. Tapping the follow control calls
 * CommonMatchVM to add or cancel. The two result observers pass the returned match id to
 * changeCollection, which flips that row's flag, redraws only that row and posts a bus event.
 * Image loading pauses while the list scrolls.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.vm.CommonMatchVM;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRefreshESportsFragment;
import com.talvitia.sports.gsb3.model.TournamentMatchListBean;
import com.talvitia.sports.gsb3.ui.adapter.TournamentMatchListAdapter;
import com.talvitia.sports.gsb3.vm.MatchDataVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.route.MatchRouter;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class TournamentMatchListFragment

        extends BaseRefreshESportsFragment {

    private String tournamentId;
    /**
     * Keeps this default only when there are no arguments at all, because getIntentData overwrites
     * it whenever a bundle exists.
     */
    private int matchType = MatchEnum.DOTA.code;

    private MatchDataVM dataListVM;

    private CommonMatchVM commonMatchVM;

    private RecyclerView recyclerView;
    private TournamentMatchListAdapter matchListAdapter;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    /**
     * The keys "matchType" and "id" must match the ones read back in getIntentData.
     */
    public static TournamentMatchListFragment newInstance(int matchType, String id) {
        Bundle args = new Bundle();
        args.putInt("matchType", matchType);
        args.putString("id", id);
        TournamentMatchListFragment fragment = new TournamentMatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "matchType" replaces
            // the DOTA default with 0.
            matchType = bundle.getInt("matchType");
            tournamentId = bundle.getString("id");
        }
    }

    @Override
    protected void initVM() {
        dataListVM = getViewModel(MatchDataVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.z5p);
        recyclerView = (RecyclerView) findView(R.id.z5t);
        placeholderView = (PlaceholderView) findView(R.id.z58);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        initRefreshLayout();
        initRecyclerView();

        // Load-more is off because one request returns the whole tournament list.
        enableLoadMore(false);
    }

    /**
     * 监听事件
     */
    @Override
    protected void setListener() {

    }

    /**
     * 绑定关联
     */
    @Override
    protected void observeEvent() {

        dataListVM.getTournamentMatchDataListResult.observe(this,
                new LiveDataObserver<List<TournamentMatchListBean>>() {
                    @Override
                    public void onSuccess(List<TournamentMatchListBean> result) {
                        stopRefresh();
                        hidePageLoading();
                        // A null result shows the empty page and leaves the previous rows in the
                        // adapter.
                        if (result == null) {
                            showPageEmpty();
                            return;
                        }
                        // Clearing and refilling the adapter's own list replaces every row in
                        // place, so notifyDataSetChanged is needed to redraw them all.
                        matchListAdapter.getData().clear();
                        matchListAdapter.getData().addAll(result);
                        matchListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        super.onFailed(code, error);
                        stopRefresh();
                        hidePageLoading();
                        // A failure ends the refresh and shows the empty page with a message, not
                        // an error page with retry.
                        showPageEmpty("暂无数据");
                    }
                });

        // The success value is the match id, which changeCollection uses to find the row to
        // update.
        commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast("收藏成功");
                changeCollection(result, true);
            }

            @Override
            public void onFailed(int code, @Nullable String error) {
                ToastUtils.showToast(error);
            }
        });

        commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast("取消成功");
                changeCollection(result, false);
            }

            @Override
            public void onFailed(int code, @Nullable String error) {
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Scans the rows for the first one whose id equals matchId and sets its hasFollow to 1 or 0.
     * For example, with row ids a, b, c and matchId "b", position becomes 1 and only row 1 is
     * redrawn. If matchId is empty or matches no row, no row changes but the event is still
     * posted.
     */
    private void changeCollection(String matchId, boolean follow) {
        if (matchListAdapter == null) return;
        int size = matchListAdapter.getData().size();
        int position = -1;
        for (int i = 0; i < size; i++) {
            TournamentMatchListBean data = matchListAdapter.getData().get(i);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(data.id)) {
                data.hasFollow = follow ? 1 : 0;
                position = i;
                break;
            }
        }
        if (position >= 0) {
            matchListAdapter.notifyItemChanged(position);
        }

        // Posts true for both follow and unfollow, so listeners learn only that the followed set
        // changed.
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }

    /**
     * 获取布局Id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.hc;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        // Needs dataListVM from initVM. The uid is turned into a string by concatenation before it
        // is sent.
        dataListVM.getMatchDataList(matchType, tournamentId, "" + UserSession.getUid());
    }

    private void initRecyclerView() {
        matchListAdapter = new TournamentMatchListAdapter(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(matchListAdapter);

        // Rows with no bean or an empty id do nothing. hasLive equal to 1 is passed as true, and
        // any other value as false.
        matchListAdapter.setOnItemClickListener((adapter, view, position) -> {
            TournamentMatchListBean listBean = (TournamentMatchListBean) adapter.getItem(position);
            if (listBean == null) return;
            if (TextUtils.isEmpty(listBean.id)) return;
            MatchRouter.openMatchDetail(getBaseActivity(), listBean.sportId, listBean.id, "", (listBean.hasLive==1));

        });
        //子view点击
        matchListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            //收藏赛事事件
            if (id == R.id.z8q) {
                TournamentMatchListBean listBean = matchListAdapter.getData().get(position);
                if (listBean == null) return;
                // Users who are not logged in are sent to login and no follow request is made.
                if (!UserSession.isLoggedIn()) {
                    MatchRouter.openLogin(getBaseActivity());
                    return;
                }
                // A hasFollow of 0 means the match is not followed yet, so it is added. Any other
                // value cancels the follow.
                if (listBean.hasFollow == 0) {
                    commonMatchVM.addCollection(listBean.sportId, listBean.id);
                } else {
                    commonMatchVM.cancelCollection(listBean.sportId, listBean.id);
                }
            }
        });

        // Glide requests are paused during dragging or flinging and resumed only when scrolling
        // becomes idle, so images do not load for rows that are passing by.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getBaseActivity()).resumeRequests();
                } else {
                    Glide.with(getBaseActivity()).pauseRequests();
                }
            }
        });
    }

}
