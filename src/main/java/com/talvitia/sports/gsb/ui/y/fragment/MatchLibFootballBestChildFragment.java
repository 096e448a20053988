/*
 * Shows a ranked table for one "best" category: teams when bestType is 1, players when it is 2.
 * Arguments supply the season id, sport type and bestType. initData asks the view model for the
 * list of statistic categories, and handleArchiveResult selects the first one and requests its
 * table, which handleTeamResult fills and sorts. Category taps, float-tab filter changes, season
 * messages on the event bus, retry and pull-to-refresh all re-request the table from the shared
 * fields seasonId, currentStatType, sportType, bestType and hostGuestType. Column-header taps only
 * re-sort the rows already loaded, using index and state.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.MatchLibBest;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.api.data.TeamArchive;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.utils.AnimUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.TextOrderView;
import com.talvitia.sports.gsb.ui.match.widget.MatchFloatTab;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamArchiveRcvAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamRcvAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import resource.Resource;

/**
 * Describe: 足球资料 最佳子界面
 */
public class MatchLibFootballBestChildFragment extends BaseRefreshFragment {

    private MatchLibTeamArchiveRcvAdapter archiveRcvAdapter;
    private MatchLibTeamRcvAdapter teamRcvAdapter;

    private RecyclerView archiveRcv;
    private RecyclerView teamRcv;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private MatchLibDetailVM mPresenter;

    //筛选 全场 主场 客场
    private int hostGuestType = 1;
    /**
     * The archive adapter keeps this same list instance, so it is cleared and refilled in place
     * and never reassigned.
     */
    private List<TeamArchive> archiveList = new ArrayList<>();
    /**
     * Shared with every team adapter built in initTeamRcv, and reordered in place by orderList.
     */
    private List<MatchLibBest> teamList = new ArrayList<>();
    private String seasonId = "";
    private int sportType = 0;
    /**
     * Position in archiveList of the selected category; it starts at 0 because handleArchiveResult
     * selects item 0.
     */
    private int currentPosition = 0;
    private int currentStatType = 0;//当前点击的数据类型
    /**
     * Copied from the selected category in showStatisticsTitle and passed to the team adapter in
     * updateTeamRcv.
     */
    private int column = 1;
    private int bestType = 1;
    private PlaceholderView wholePlaceholderView;
    private LinearLayout llTeamTitleLayout;

    /**
     * Header column used as the sort key: 0 reads getTotal, 1 getExtraTotal and 2 getThirdTotal in
     * orderList.
     */
    int index = 0;
    /**
     * Sort state: 2 sorts descending and 3 ascending. Any other value leaves the row order as it
     * is. Headers other than index are drawn with status 1.
     */
    int state = 2;
    private TextView nameTitleTv;
    private MatchFloatTab matchFloatTab;

    @Override
    protected void initView() {

        refreshLayout = findView(R.id.saw);
        placeholderView = findView(R.id.sa6);
        archiveRcv = findView(R.id.saf);
        teamRcv = findView(R.id.sa9);
        nameTitleTv = findView(R.id.saz);
        wholePlaceholderView = findView(R.id.sax);
        llTeamTitleLayout = findView(R.id.sai);
        matchFloatTab = findView(R.id.sar);
        matchFloatTab.setSportType(1);
        matchFloatTab.setHalfUpVisible(false);
        matchFloatTab.setHalfDownVisible(false);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        initArchiveRcv();

        // Any bestType other than 1 or 2 leaves the header label unset.
        if (bestType == 1) {
            nameTitleTv.setText("球队");
        } else if (bestType == 2) {
            nameTitleTv.setText("球员");
        }
        llTeamTitleLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void getIntentData() {
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        bestType = getArguments().getInt("MATCH_LIB_BEST_TYPE");
    }

    @Override
    protected void initData() {
        showDialogLoading();
        // This starts the loading chain; the category result then triggers the table request in
        // handleArchiveResult.
        mPresenter.getArchiveList(bestType, sportType);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void bindEvent() {
        // Team and player results arrive on separate LiveData, and both pairs feed the same two
        // handlers.
        if (bestType == 1) {
            mPresenter.teamArchiveListResult.observe(this, resource -> handleArchiveResult(resource));

            mPresenter.teamBestListResult.observe(this, resource -> handleTeamResult(resource));
        } else if (bestType == 2) {
            mPresenter.playerArchiveListResult.observe(this, resource -> handleArchiveResult(
                    resource));
            mPresenter.playerBestListResult.observe(this, resource -> handleTeamResult(resource));
        }

        // The whole-page placeholder covers a failed category list, so retry starts again from the
        // categories.
        wholePlaceholderView.setPageErrorRetryListener(v -> {
            showDialogLoading();
            mPresenter.getArchiveList(bestType, sportType);
        });

        // The inner placeholder covers the table alone, so retry reloads it with the current
        // filters.
        placeholderView.setPageErrorRetryListener(v -> {
            showDialogLoading();
            mPresenter.getFootballBestList(seasonId, currentStatType, sportType,
                    bestType, hostGuestType);
        });

        // The parent fragment observes the same key; here the new season also reloads the table at
        // once.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, matchLibSeason -> {
                    Log.d("打印赛季选择器消息分发", "收到消息1");
                    if (matchLibSeason != null) {
                        seasonId = matchLibSeason.getSeasonId();
                        showDialogLoading();
                        mPresenter.getFootballBestList(seasonId, currentStatType,
                                sportType, bestType, hostGuestType);
                    }
                });

        showMatchFloatTabs();
        teamRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The float tab fades out when a drag starts and fades back in once scrolling
                // stops; the settling state changes nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        AnimUtils.fadeOut(matchFloatTab, 100, sportType);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showMatchFloatTabs();
                        break;
                }
            }
        });

        matchFloatTab.setOnMatchTabSelectedListener(
                new MatchFloatTab.OnFloatTabSelectedListener() {
                    @Override
                    public void onTabSelected(String text, int code) {
                        // Maps the tab code to hostGuestType: full 1, home 2, away 3, first half
                        // 4, second half 5. The basketball codes reuse 1 to 3. An unmatched code
                        // keeps the previous value but still reloads.
                        if (code
                                == MatchEnum.MATCH_FOOTBALL_ALL.code) { //足球全场
                            hostGuestType = 1;
                        } else if (code == MatchEnum.MATCH_FOOTBALL_HOST.code) { // 足球主场
                            hostGuestType = 2;
                        } else if (code == MatchEnum.MATCH_FOOTBALL_AWAY.code) { // 足球客场
                            hostGuestType = 3;
                        } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                            hostGuestType = 4;
                        } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                            hostGuestType = 5;
                        } else if (code
                                == MatchEnum.MATCH_BASKETBALL_ALL.code) { //篮球全场
                            hostGuestType = 1;
                        } else if (code == MatchEnum.MATCH_BASKETBALL_HOST.code) { // 篮球主场
                            hostGuestType = 2;
                        } else if (code == MatchEnum.MATCH_BASKETBALL_AWAY.code) { // 篮球客场
                            hostGuestType = 3;
                        }
                        showDialogLoading();
                        mPresenter.getFootballBestList(seasonId, currentStatType,
                                sportType, bestType, hostGuestType);
                    }
                });
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8z;
    }

    @Override
    protected void processClick(View view) {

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
    protected void onRefreshData() {
        // Pull-to-refresh reloads only the table; handleTeamResult calls stopRefresh when the
        // result arrives.
        mPresenter.getFootballBestList(seasonId, currentStatType, sportType, bestType,
                hostGuestType);
    }

    /*******************************以下为工具方法******************************************/

    private void initArchiveRcv() {
        archiveRcvAdapter = new MatchLibTeamArchiveRcvAdapter(archiveList);
        archiveRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        archiveRcv.setAdapter(archiveRcvAdapter);
        archiveRcvAdapter.setOnTeamItemClickListener(position -> {
            // Tapping the category that is already selected does nothing, so the sort state is
            // kept.
            if (position == currentPosition) {
                return;
            }

            // 重置为第一列，默认降序排序
            index = 0;
            state = 2;

            currentPosition = position;
            // Every flag is cleared first so that only the tapped category is marked selected.
            for (TeamArchive archive : archiveList) {
                archive.setSelectEnable(false);
            }
            TeamArchive archive = archiveList.get(position);
            archive.setSelectEnable(true);
            // Headers are rebuilt with the index and state just reset, before the new statType is
            // requested.
            showStatisticsTitle(archive);
            currentStatType = archive.getStatType();
            updateArchiveRcv();
            showDialogLoading();
            mPresenter.getFootballBestList(seasonId, currentStatType, sportType
                    , bestType, hostGuestType);
        });
    }

    private void initTeamRcv(int column) {
        // A new adapter over the shared teamList is built on every table result.
        teamRcvAdapter = new MatchLibTeamRcvAdapter(getActivity(), teamList, bestType);
        teamRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamRcv.setAdapter(teamRcvAdapter);
    }

    private void handleArchiveResult(Resource<List<TeamArchive>> resource) {
        hideDialogLoading();
        hidePageLoading();
        // The whole-page placeholder is hidden before the result is checked, so a retry from it
        // clears the earlier error.
        wholePlaceholderView.hide();
        if (resource.isSuccess()) {
            archiveList.clear();
            archiveList.addAll(resource.getData());
            //根据接口返回第一个初始化一个选中的
            if (!archiveList.isEmpty()) {
                TeamArchive archive = archiveList.get(0);
                archive.setSelectEnable(true);
                showStatisticsTitle(archive);
                currentStatType = archive.getStatType();
                // Requests the table for the first category with the current season and filter.
                mPresenter.getFootballBestList(seasonId, currentStatType
                        , sportType, bestType, hostGuestType);
            } else {
                // With no categories the whole page shows empty and no table is requested.
                wholePlaceholderView.showEmpty("");
            }
            updateArchiveRcv();
        } else {
            wholePlaceholderView.showError(resource.getMessage());
        }
    }

    private void handleTeamResult(Resource<List<MatchLibBest>> resource) {
        try {
            stopRefresh();
            hideDialogLoading();
            hidePageLoading();
            wholePlaceholderView.hide();
            // If archiveList has no item at currentPosition, this get throws and the catch below
            // shows the page error.
            this.initTeamRcv(archiveList.get(currentPosition).getColumn());

            if (resource.isSuccess()) {
                teamList.clear();
                // Null or empty data shows the empty state and leaves teamList cleared, so the
                // adapter shows no rows.
                if (resource.getData() == null || resource.getData().isEmpty()) {
                    showPageEmpty("");
                } else {
                    teamList.addAll(resource.getData());
                    // New rows are sorted by the current header column and state before display,
                    // which also rewrites their ranks.
                    orderList();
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

    /**
     * The argument keys must match those read in getIntentData.
     */
    public static MatchLibFootballBestChildFragment newInstance(String seasonId, int sportType,
            int bestType) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        args.putInt("MATCH_LIB_BEST_TYPE", bestType);
        MatchLibFootballBestChildFragment fragment = new MatchLibFootballBestChildFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Rebuilds the header row from the comma-separated column names and marks the sort state of
     * the active column.
     */
    private void showStatisticsTitle(TeamArchive archive) {

        column = archive.getColumn();
        String columnName = archive.getColumnName();
        String[] split = columnName.split(",");
        LinearLayout llTitleLayout = findView(R.id.h);
        llTitleLayout.removeAllViews();
        // Each header gets an equal share of the row width; for example, width 900 with names
        // "A,B,C" gives 300 each. Before the layout is measured, getWidth returns 0.
        int textWidth = llTitleLayout.getWidth() / split.length;
        for (int i = 0; i < split.length; i++) {
            TextOrderView matchEventMsgTitleTv = new TextOrderView(mContext);
            matchEventMsgTitleTv.setItemWidth(textWidth);
            // Only the active column shows the current sort state; the others get status 1.
            if (i == index) {
                matchEventMsgTitleTv.setStatue(state);
            } else {
                matchEventMsgTitleTv.setStatue(1);
            }

            matchEventMsgTitleTv.setIndex(i);
            matchEventMsgTitleTv.setText(split[i]);
            matchEventMsgTitleTv.setOnOrderChangedListener((newState, newIndex) -> {
                //注意：这里返回null
                //根据返回的index和排序状态，刷新、排序
                this.index = newIndex;
                this.state = newState;
                showStatisticsTitle(archiveList.get(currentPosition));
                orderList();
                updateTeamRcv();
                return null;
            });
            matchEventMsgTitleTv.initView();
            llTitleLayout.addView(matchEventMsgTitleTv);
        }//end for
    }

    //设置排序(升降)
    void orderList() {
        // First pass: each row gets a float order key from the column chosen by index.
        int size = teamList.size();
        for (int i = 0; i < size; i++) {
            //1、根据index切换得到当前需要排序的值，然后转换到List中
            try {
                String num = "";
                // An index outside 0 to 2 leaves num as "", so the row is treated as missing.
                if (index == 0) {
                    num = teamList.get(i).getTotal();
                }
                if (index == 1) {
                    num = teamList.get(i).getExtraTotal();
                }
                if (index == 2) {
                    num = teamList.get(i).getThirdTotal();
                }
                //2、如果是“-”或者为空，则排序值置为-0.0并显示“-”
                if (TextUtils.isEmpty(num) || num.equals("-")) {
                    // Missing values get the key -0.0f and show "-". With these > and <
                    // comparisons, -0.0 ties with rows whose value is 0.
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
                    //3、解决形如：51：52
                    if (num != null && num.contains(":")) {
                        // A value such as "51:52" is keyed by the sum of its two parts, 51 + 52 =
                        // 103.
                        teamList.get(i).setOrder(Float.parseFloat(num.split(":")[0]) +
                                Float.parseFloat(num.split(":")[1]));
                    } else {
                        teamList.get(i).setOrder(Float.parseFloat(num));
                    }
                }
            } catch (Exception e) {
                // A value that cannot be parsed only skips its own row, which keeps whatever order
                // value it held before.
                e.printStackTrace();
            }
        }

        // State 2 puts keys 103, 5 and -0.0 in that order, and state 3 reverses it.
        // Collections.sort is stable, so tied rows keep their relative order.
        if (state == 2)
            Collections.sort(teamList, (o1, o2) -> {
                return o1.getOrder() > o2.getOrder() ? -1 : (o1.getOrder() < o2.getOrder()) ? 1 :
                        0;
            });
        else if (state == 3)
            Collections.sort(teamList, (o1, o2) -> {
                return o1.getOrder() > o2.getOrder() ? 1 : (o1.getOrder() < o2.getOrder()) ? -1 :
                        0;
            });

        //重设值
        for (int i = 0; i < teamList.size(); i++) {
            // Ranks are 1-based positions after sorting, so they follow the current sort
            // direction, ascending included.
            teamList.get(i).setRank("" + (i + 1));
        }
    }


    private void updateArchiveRcv() {
        // The team adapter exists only after the first table result, so a header tap before that
        // cannot reach a null adapter.
        if (archiveRcvAdapter != null) {
            archiveRcvAdapter.notifyDataSetChanged();
        }
    }

    private void updateTeamRcv() {
        if (teamRcvAdapter != null) {
            teamRcvAdapter.setColumn(column);
            teamRcvAdapter.notifyDataSetChanged();
        }
    }

    private void showMatchFloatTabs() {
        AnimUtils.fadeIn(matchFloatTab, 400);
    }
}
/**************************以上为工具方法***************************************/
