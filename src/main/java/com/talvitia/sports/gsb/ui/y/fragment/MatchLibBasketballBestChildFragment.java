/*
 * Shows a basketball leaderboard for teams (bestType 1) or players (bestType 2). It first loads a
 * list of stat categories. The selected category supplies the column names for a header of
 * sortable TextOrderView items and the statType sent to getBasketballStatBest. Each returned list
 * is given numeric sort keys from the column chosen by index, sorted by state (2 descending, 3
 * ascending) and numbered 1..n. Choosing another category resets sorting to the first column
 * descending. Season events, pull-to-refresh and the list retry refetch only the stats, while the
 * whole-page retry reloads the categories.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.MatchLibBest;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.api.data.TeamArchive;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.TextOrderView;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibBasketballTeamRcvAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamArchiveRcvAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import resource.Resource;

public class MatchLibBasketballBestChildFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Both lists are handed to their adapters and mutated in place, so a notifyDataSetChanged call
     * is enough to show changes.
     */
    private List<TeamArchive> archiveList = new ArrayList<>();
    private List<MatchLibBest> teamList = new ArrayList<>();
    private MatchLibTeamArchiveRcvAdapter archiveRcvAdapter;
    private MatchLibBasketballTeamRcvAdapter teamRcvAdapter;
    private RecyclerView archiveRcv;
    private RecyclerView teamRcv;
    private MatchLibDetailVM mPresenter;
    private String seasonId = "";
    private int sportType = 0;
    /**
     * This is the position in archiveList of the selected category. handleTeamResult and the
     * header's sort listener read the category at this position.
     */
    private int currentPosition = 0;//当前选择的统计项
    private int currentStatType = 0;//当前统计类型
    private int column = 1;//当前统计数量
    private int bestType = 1;//1球队 2球员
    private TextView nameTitleTv;
    private PlaceholderView wholePlaceholderView;

    /**
     * index is the header column used for sorting, and orderList only builds keys for 0, 1 and 2.
     * state is the direction: 2 sorts descending, 3 ascending, and any other value keeps the
     * received order. Non-selected header items are drawn with state 1.
     */
    int index = 0;
    int state = 2;

    private void handleArchiveResult(Resource<List<TeamArchive>> resource) {
        hideDialogLoading();
        hidePageLoading();
        wholePlaceholderView.hide();
        // On success the list is replaced, the first category is marked selected, the header is
        // drawn from it and its stats are requested.
        if (resource.isSuccess()) {
            archiveList.clear();
            archiveList.addAll(resource.getData());
            if (!archiveList.isEmpty()) {
                TeamArchive archive = archiveList.get(0);
                archive.setSelectEnable(true);
                showStatisticsTitle(archive);
                currentStatType = archive.getStatType();
                mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);
            } else {
                // With no categories, the whole-page empty state is shown and no stats request is
                // made.
                wholePlaceholderView.showEmpty("");
            }
            updateArchiveRcv();
        } else {
            wholePlaceholderView.showError(resource.getMessage());
        }
    }

    /**
     * The row adapter is recreated with the selected category's column count so the rows match the
     * header. Any exception, such as an out-of-range currentPosition, ends in the page error state
     * instead of propagating.
     */
    private void handleTeamResult(Resource<List<MatchLibBest>> resource) {
        try {
            stopRefresh();
            hideDialogLoading();
            hidePageLoading();
            wholePlaceholderView.hide();
            initTeamRcv(archiveList.get(currentPosition).getColumn());
            if (resource.isSuccess()) {
                teamList.clear();
                if (resource.getData() != null && !resource.getData().isEmpty()) {
                    teamList.addAll(resource.getData());
                    orderList();
                } else {
                    // Rows are still refreshed after an empty result, so the cleared list removes
                    // the old rows behind the empty state.
                    showPageEmpty("");
                }
                updateTeamRcv();
            } else {
                showPageError(resource.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showPageError(resource.getMessage());
        }
    }

    private void initArchiveRcv() {
        archiveRcvAdapter = new MatchLibTeamArchiveRcvAdapter(archiveList);
        archiveRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        archiveRcv.setAdapter(archiveRcvAdapter);
        // Tapping the category that is already selected does nothing. Any other tap changes the
        // category and fetches its stats.
        archiveRcvAdapter.setOnTeamItemClickListener((index) -> {
            if (index == currentPosition) {
                return;
            } else {
                // The lambda parameter shadows the field, so this.index is needed. Sorting is
                // reset before showStatisticsTitle, because the header highlights the column at
                // index using state.
                this.index=0;
                this.state=2;
                currentPosition = index;

                // All flags are cleared first so that only the tapped category is shown as
                // selected.
                for (TeamArchive archive : archiveList) {
                    archive.setSelectEnable(false);
                }
                TeamArchive archive = archiveList.get(index);
                archive.setSelectEnable(true);
                showStatisticsTitle(archive);
                currentStatType = archive.getStatType();
                updateArchiveRcv();
                showDialogLoading();
                mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);
                return;
            }
        });
    }

    private void initTeamRcv(int column) {
        teamRcvAdapter = new MatchLibBasketballTeamRcvAdapter(getActivity(), teamList, bestType, column);
        teamRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamRcv.setAdapter(teamRcvAdapter);
    }

    /**
     * The first argument is stored under MATCH_SEASON_ID and read back as seasonId, and itemId
     * becomes sportType.
     */
    public static MatchLibBasketballBestChildFragment newInstance(String bestName, int itemId, int bestType) {
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_SEASON_ID", bestName);
        bundle.putInt("MATCH_LIB_SPORT_TYPE", itemId);
        bundle.putInt("MATCH_LIB_BEST_TYPE", bestType);
        MatchLibBasketballBestChildFragment instance = new MatchLibBasketballBestChildFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Rebuilds the header from the category's comma-separated column names. Each column gets an
     * equal share of the layout width: for example, 900px with names "a,b,c" gives three items of
     * 300px.
     */
    private void showStatisticsTitle(TeamArchive archive) {
        column = archive.getColumn();
        String[] split = archive.getColumnName().split(",");

        final LinearLayout linearLayout = findView(R.id.h);
        linearLayout.removeAllViews();
        int width = linearLayout.getWidth() / split.length;
        for (int i = 0; i < split.length; i++) {
            TextOrderView orderView = new TextOrderView(mContext);
            orderView.setItemWidth(width);
            // Only the sorted column shows the current direction; every other column gets state 1.
            if (i == index) {
                orderView.setStatue(state);
            } else {
                orderView.setStatue(1);
            }
            orderView.setIndex(i);
            orderView.setText(split[i]);
            // A header tap records the column and direction, then redraws the header so the
            // indicators update. It re-sorts the loaded rows locally without a network call.
            orderView.setOnOrderChangedListener((s1, i1) -> {
                        index = i1;
                        state = s1;
                        showStatisticsTitle(archiveList.get(currentPosition));
                        orderList();
                        updateTeamRcv();
                        return null;
                    }
            );
            orderView.initView();
            linearLayout.addView(orderView);
        }
    }

    private void updateArchiveRcv() {
        if (null != archiveRcvAdapter) {
            archiveRcvAdapter.notifyDataSetChanged();
        }
    }

    private void updateTeamRcv() {
        if (null != teamRcvAdapter) {
            teamRcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8n;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void bindEvent() {

        // The observers are chosen by bestType, which must already have been read from the
        // arguments. For a value other than 1 or 2, no result observers are attached.
        if (bestType == 1) {
            mPresenter.teamArchiveListResult.observe(this, new Observer<Resource<List<TeamArchive>>>() {
                @Override
                public void onChanged(@Nullable Resource<List<TeamArchive>> resource) {
                    handleArchiveResult(resource);
                }
            });
            mPresenter.teamBestListResult.observe(this, new Observer<Resource<List<MatchLibBest>>>() {
                @Override
                public void onChanged(@Nullable Resource<List<MatchLibBest>> resource) {
                    handleTeamResult(resource);
                }
            });
        } else if (bestType == 2) {
            mPresenter.playerArchiveListResult.observe(this, new Observer<Resource<List<TeamArchive>>>() {
                @Override
                public void onChanged(@Nullable Resource<List<TeamArchive>> resource) {
                    handleArchiveResult(resource);
                }
            });
            mPresenter.playerBestListResult.observe(this, new Observer<Resource<List<MatchLibBest>>>() {
                @Override
                public void onChanged(@Nullable Resource<List<MatchLibBest>> resource) {
                    handleTeamResult(resource);
                }
            });
        }

        // The whole-page retry reloads the categories, and their handler then requests the stats
        // again.
        wholePlaceholderView.setPageErrorRetryListener(v -> {
            showDialogLoading();
            mPresenter.getArchiveList(bestType, sportType);
        });

        // The list retry refetches stats only, keeping the current category.
        placeholderView.setPageErrorRetryListener(v -> {
            showDialogLoading();
            mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);
        });

        // A season change reloads stats for the current category. The sort column and direction
        // are kept and applied in handleTeamResult.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, (matchLibBestGroup) -> {
            Log.d("打印赛季选择器消息分发", "收到消息10");
            if (matchLibBestGroup != null) {
                seasonId = matchLibBestGroup.getSeasonId();
                showDialogLoading();
                mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);
            }
        });
    }

    @Override
    protected void getIntentData() {
        // Without arguments, the defaults stay: an empty season id, sportType 0 and bestType 1.
        if (getArguments() == null) return;
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        bestType = getArguments().getInt("MATCH_LIB_BEST_TYPE");
    }

    @Override
    protected void initData() {
        // The loading dialog is hidden in handleArchiveResult.
        showDialogLoading();
        mPresenter.getArchiveList(bestType, sportType);
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.saw);
        placeholderView = findView(R.id.sa6);
        archiveRcv = findView(R.id.saf);
        teamRcv = findView(R.id.sa9);
        nameTitleTv = findView(R.id.saz);
        wholePlaceholderView = findView(R.id.sax);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        // The category adapter is attached before any data arrives, so handleArchiveResult only
        // needs to notify it.
        initArchiveRcv();
        if (bestType == 1) {
            nameTitleTv.setText("球队");
        } else if (bestType == 2) {
            nameTitleTv.setText("球员");
        }
    }

    @Override
    protected void onRefreshData() {
        mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);
    }


    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Each row's value comes from the column at index: total, extraTotal or thirdTotal. An empty
     * value or "-" gets key -0.0 and is displayed as "-". A value like "12:8" gets the sum of both
     * sides, 20.0, and anything else is parsed as a float. A parse error only skips that row,
     * which keeps its previous key.
     */
    void orderList() {
        for (int i = 0; i < teamList.size(); i++) {
            try {
                String s = "";
                if (index == 0) {
                    s = teamList.get(i).getTotal();
                }
                if (index == 1) {
                    s = teamList.get(i).getExtraTotal();
                }
                if (index == 2) {
                    s = teamList.get(i).getThirdTotal();
                }
                if (TextUtils.isEmpty(s) || s.equals("-")) {
                    // -0.0f is neither greater nor less than 0.0f in these comparisons, so missing
                    // values sort together with zero values.
                    teamList.get(i).setOrder(-0.0f);
                    if (index == 0) {
                        teamList.get(i).setTotal("-");
                    }
                    if (index == 1) {
                        teamList.get(i).setExtraTotal("-");
                    }
                    if (index == 2) {
                        teamList.get(i).setThirdTotal("-");
                    }
                } else {
                    if (s.contains(":")) {
                        teamList.get(i).setOrder(Float.parseFloat(s.split(":")[0]) + Float.parseFloat(s.split(":")[1]));
                    } else {
                        teamList.get(i).setOrder(Float.parseFloat(s));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Under state 2, keys 20, 15 and -0.0 stay in that order. Collections.sort is stable, so
        // rows with equal keys keep their incoming order.
        if (state == 2) {
            Collections.sort(teamList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                } else {
                    return 0;
                }
            });

        } else if (state == 3) {
            Collections.sort(teamList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }
        // Ranks are renumbered from the sorted positions. In ascending order, the smallest value
        // therefore gets rank "1".
        int count = 0;
        for (MatchLibBest best : teamList) {
            count++;
            best.setRank(count + "");
        }
    }
}
