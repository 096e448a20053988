/*
 * Shows one season's match schedule one round at a time, with list header columns that change with
 * the sport type. On first load it asks the view model for the season's tree of groups and rounds
 * and picks a starting group and round. It then asks for that round's matches, and the two
 * LiveData observers registered in bindEvent receive both answers. The previous and next buttons,
 * the round picker dialog, pull-to-refresh, the error retry and a season-change event all rewrite
 * the shared selection fields and request the schedule again. Each schedule response sets the
 * group and round from the server and resyncs the indexes before the label and list are redrawn.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.api.data.RoundInfo;
import com.talvitia.sports.baselib.api.data.RoundInfoResponse;
import com.talvitia.sports.baselib.api.data.RoundItem;
import com.talvitia.sports.baselib.api.data.ScheduleMatch;
import com.talvitia.sports.baselib.api.data.ScheduleMatchResponse;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.dialog.RoundSelectDialog;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;
import com.talvitia.sports.gsb.ui.y.adapter.ScheduleMatchRcvAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import app.config2.TextHelper;
import app.route.MatchRouter;

import resource.Resource;

public class MatchLibScheduleFragment extends BaseRefreshIntervalFragment {
    private MatchLibDetailVM matchLibDetailVM;

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView containerRcv;
    private View headerView;
    private ScheduleMatchRcvAdapter rcvAdapter;

    private TextView lastRoundIv;//上一轮
    private TextView nextRoundIv;//下一轮
    private TextView roundNameTv;//当前轮次

    private List<ScheduleMatch> matchList = new ArrayList<>();
    private List<RoundInfo> roundInfoList = new ArrayList<>();

    private FrameLayout roundSelectLl;
    private FrameLayout roundContainerFl;
    private RoundInfoResponse roundInfoResponse;
    private ScheduleMatchResponse scheduleMatchResponse;
    /**
     * Set from the round info response and from the dialog; 1 makes the group name the round name,
     * 2 or more uses the picked round, and above 2 also picks a bo entry.
     */
    private int selectLevel = 3;
    /**
     * Taken from the host activity when it is a WActivity, then replaced by each season-select
     * event; every request carries it.
     */
    private String seasonId = "";
    /**
     * Only assigned in the dialog callback when selectLevel is above 2; otherwise it keeps its
     * last value and is still sent with every schedule request.
     */
    private String bo = "";
    /**
     * The three indexes point into roundInfoList, its round list and that round's boList.
     * setRoundNameTvText reads them without bounds checks, so they must stay valid for the current
     * lists.
     */
    private int selectGroupIndex = 0;
    private int selectRoundIndex = 0;
    private int selectBoIndex = 0;
    private int sportType = 1;//1足球 2篮球


    /**
     * These two values, not the indexes, are what the requests send; each schedule response
     * overwrites them with the server's current group and round.
     */
    private String selectGroupId = "";
    private String selectRoundName = "";

    /**
     * Maps selectGroupId and selectRoundName back to indexes by a linear scan, e.g. groups [A, B,
     * C] with id "B" gives group index 1. A name with no match leaves the old index in place.
     * roundInfoList must not be empty, or get() throws.
     */
    private void initGroupRoundIndex() {
        for (int index = 0; index < roundInfoList.size(); index++) {
            if (TextUtils.equals(selectGroupId, roundInfoList.get(index).getGroupId())) {
                selectGroupIndex = index;
                break;
            }
        }
        // The round scan runs in whichever group ended up selected, including one kept from before
        // when no id matched.
        List<RoundItem> roundList = roundInfoList.get(selectGroupIndex).getRoundList();
        for (int index = 0; index < roundList.size(); index++) {
            if (TextUtils.equals(selectRoundName, roundList.get(index).round)) {
                selectRoundIndex = index;
                break;
            }
        }
    }

    private void initRecyclerView() {
        // The adapter holds the same matchList instance, so the schedule observer refills that
        // list in place and only needs to notify.
        rcvAdapter = new ScheduleMatchRcvAdapter(matchList);
        rcvAdapter.setSportType(sportType);
        containerRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        containerRcv.setAdapter(rcvAdapter);
        rcvAdapter.addHeaderView(headerView);
        rcvAdapter.setOnMatchItemClickListener(position -> {
            // The size check drops clicks whose position is outside the current list before the
            // match id is read.
            if (matchList.size() > position) {
                // The match id arrives as a string and is converted to an int for the router.
                int matchId = ParseUtils.parseInt(matchList.get(position).getMatchId());
                MatchRouter.openMatchTabDefault(getActivity(), matchId, sportType);
            }
        });
    }

    /**
     * The dialog hands back only indexes; the callback turns them into the group id, round name
     * and bo that the request needs.
     */
    private void showRoundSelectDialog() {
        if (roundInfoList == null || roundInfoList.isEmpty()) return;
        RoundSelectDialog dialog = new RoundSelectDialog();
        dialog.setRoundInfoList(roundInfoList)
                .setSelectRound(selectGroupIndex, selectRoundIndex, selectBoIndex)
                .setOnSelectRoundListener((int newSelectGroupIndex, int newSelectRoundIndex, int newSelectBoIndex) -> {
                    selectGroupIndex = newSelectGroupIndex;
                    selectRoundIndex = newSelectRoundIndex;
                    selectBoIndex = newSelectBoIndex;
                    // The level is read from the dialog after the pick, so it decides which of the
                    // blocks below run.
                    selectLevel = dialog.getSelectLevel();
                    selectGroupId = roundInfoList.get(selectGroupIndex).getGroupId();
                    if (selectLevel == 1) {
                        // At level 1 the group name is what gets sent as the round name.
                        selectRoundName = roundInfoList.get(selectGroupIndex).getGroupName();
                    }
                    if (selectLevel >= 2) {
                        // A group with no rounds sends an empty round name instead of indexing an
                        // empty list.
                        if (roundInfoList.get(selectGroupIndex).getRoundList().size() > 0) {
                            selectRoundName = roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).round;
                        } else {
                            selectRoundName = "";
                        }
                    }
                    if (selectLevel > 2) {
                        // Both the round index and a non-empty boList are checked before
                        // selectBoIndex is used; otherwise bo is cleared.
                        if (roundInfoList.get(selectGroupIndex).getRoundList().size() > selectRoundIndex
                                && roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).boList.size() > 0) {
                            bo = roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).boList.get(selectBoIndex);
                        } else {
                            bo = "";
                        }
                    }
                    // A non-empty bo replaces the round name, so the request carries it in both
                    // places. Because bo is not reset at levels 1 and 2, a value kept from an
                    // earlier level-3 pick still applies here.
                    if (!TextUtils.isEmpty(bo)) {
                        selectRoundName = bo;
                    }
                    setRoundNameTvText();
                    // Unlike the arrow buttons, no dialog loading is shown here; the observer
                    // still hides it.
                    matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
                });
        dialog.showDialog(getChildFragmentManager());
    }


    /**
     * Stores the league id and the sport type; getIntentData reads only the sport type back.
     */
    public static MatchLibScheduleFragment newInstance(String leagueId, int sportType) {
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibScheduleFragment fragment = new MatchLibScheduleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateRcv() {
        // Skipped until initRecyclerView has created the adapter.
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers every click listener and both observers, so matchLibDetailVM must already be set
     * by initVM.
     */
    @Override
    protected void bindEvent() {
        //上一轮
        lastRoundIv.setOnClickListener(view -> {
            // Re-enabled in the schedule observer once a schedule response arrives, or below when
            // no request is sent.
            lastRoundIv.setEnabled(false);

            // Returns while roundInfoList is still empty, before any response has loaded the round
            // tree.
            if (roundInfoList == null || roundInfoList.isEmpty()) return;
            RoundInfo roundInfo = roundInfoList.get(selectGroupIndex);
            if (roundInfo == null) return;
            List<RoundItem> roundList = roundInfo.getRoundList();
            // Steps back into the previous group when the current group has no rounds or already
            // sits on its first round.
            if (roundList == null || roundList.isEmpty() || selectRoundIndex <= 0 || (roundList.size() <= selectRoundIndex - 1)) {
                if (selectGroupIndex > 0) {
                    selectGroupIndex = selectGroupIndex - 1;
                    if ((roundInfoList.size() > selectGroupIndex)) {
                        RoundInfo roundInfo1 = roundInfoList.get(selectGroupIndex);
                        // If the previous group has no rounds, the index is put back and nothing
                        // is requested, so the selection does not change.
                        if (roundInfo1 == null || roundInfo1.getRoundList() == null || roundInfo1.getRoundList().isEmpty()) {
                            selectGroupIndex = selectGroupIndex + 1;
                            lastRoundIv.setEnabled(true);
                            setRoundNameTvText();
                            return;
                        }
                        selectGroupId = roundInfo1.getGroupId();
                        // Lands on the last round of the previous group, e.g. from group 1 round
                        // 0, where group 0 has 5 rounds, to group 0 round 4.
                        selectRoundIndex = roundInfo1.getRoundList().size() - 1;
                        selectRoundName = roundInfo1.getRoundList().get(selectRoundIndex).round;
                        showDialogLoading();
                        matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
                    }
                } else {
                    lastRoundIv.setEnabled(true);
                }
            } else if (roundList.size() > selectRoundIndex - 1) {
                selectRoundIndex = selectRoundIndex - 1;
                selectRoundName = roundList.get(selectRoundIndex).round;
                showDialogLoading();
                matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
            }
            // The label is redrawn at once from the new indexes, before the schedule response
            // arrives.
            setRoundNameTvText();
        });

        //下一轮
        nextRoundIv.setOnClickListener(view -> {
            // Re-enabled in the schedule observer once a schedule response arrives, or below when
            // no request is sent.
            nextRoundIv.setEnabled(false);
            if (roundInfoList == null || roundInfoList.isEmpty()) return;
            RoundInfo roundInfo = roundInfoList.get(selectGroupIndex);
            if (roundInfo == null) {
                return;
            }
            List<RoundItem> roundList = roundInfo.getRoundList();
            // At the last round, or in a group with no rounds, the button moves to the next group
            // instead.
            if (roundList == null || roundList.isEmpty()
                    || selectRoundIndex >= roundList.size() - 1) {
                if (selectGroupIndex < roundInfoList.size() - 1) {
                    selectGroupIndex = selectGroupIndex + 1;
                    RoundInfo roundInfo1 = roundInfoList.get(selectGroupIndex);
                    // When the next group has no rounds, the index is left on that group and no
                    // request is sent.
                    if (roundInfo1 == null || roundInfo1.getRoundList() == null || roundInfo1.getRoundList().isEmpty()) {
                        nextRoundIv.setEnabled(true);
                        setRoundNameTvText();
                        return;
                    }
                    selectGroupId = roundInfo1.getGroupId();
                    // Lands on the first round of the next group, e.g. from group 0 at its last
                    // round 4 to group 1 round 0.
                    selectRoundIndex = 0;
                    selectRoundName = roundInfo1.getRoundList().get(selectRoundIndex).round;
                    showDialogLoading();
                    matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
                } else {
                    nextRoundIv.setEnabled(true);
                }
            } else if (selectRoundIndex < roundList.size() - 1) {
                selectRoundIndex = selectRoundIndex + 1;
                selectRoundName = roundList.get(selectRoundIndex).round;
                showDialogLoading();
                matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
            }
            setRoundNameTvText();
        });

        roundSelectLl.setOnClickListener(view -> {
            showRoundSelectDialog();
        });
        // Retries whichever request failed: the round tree when none is loaded, otherwise the
        // schedule for the current selection.
        placeholderView.setPageErrorRetryListener((view) -> {
            showPageLoading();
            if (roundInfoList == null || roundInfoList.isEmpty()) {
                matchLibDetailVM.getRoundInfoList(seasonId, sportType);
            } else {
                matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
            }
        });
        //订阅 round info 数据
        matchLibDetailVM.roundInfoResult.observe(this, new Observer<Resource<RoundInfoResponse>>() {
            @Override
            public void onChanged(Resource<RoundInfoResponse> response) {
                // All three loading states are cleared, because the first load, a season change
                // and a refresh each show a different one.
                hidePageLoading();
                hideDialogLoading();
                stopRefresh();
                if (response.isSuccess()) {
                    roundInfoResponse = response.getData();
                    // A missing or empty group list hides the round bar and shows the empty page,
                    // with no schedule request after it.
                    if (roundInfoResponse == null || roundInfoResponse.getGroupRoundBo() == null
                            || roundInfoResponse.getGroupRoundBo().size() == 0) {
                        roundInfoList.clear();
                        roundContainerFl.setVisibility(View.GONE);
                        showPageEmpty();
                        return;
                    }
                    roundInfoList.clear();
                    roundInfoList.addAll(response.getData().getGroupRoundBo());
                    // The indexes go back to 0 so that initGroupRoundIndex falls back to positions
                    // that exist in the new list when the ids don't match.
                    selectGroupIndex = 0;
                    selectRoundIndex = 0;
                    selectBoIndex = 0;
                    if (roundInfoList.isEmpty()) {
                        showPageEmpty("");
                        roundContainerFl.setVisibility(View.GONE);
                        return;
                    }
                    // The server may suggest a starting group, round and level.
                    selectGroupId = roundInfoResponse.getGroupId();
                    selectRoundName = roundInfoResponse.getRound();
                    selectLevel = roundInfoResponse.getSelectLevel();
                    // Without a server choice, open on the last round of the last group, e.g. 3
                    // groups whose last has 4 rounds gives group index 2 and round index 3.
                    // If that group has no rounds, the round name is left empty.
                    if (TextUtils.isEmpty(selectGroupId) || TextUtils.isEmpty(selectRoundName)) {
                        int size = roundInfoList.size();
                        List<RoundItem> roundItemList = roundInfoList.get(size - 1).getRoundList();
                        selectGroupId = roundInfoList.get(size - 1).getGroupId();
                        selectRoundName = roundItemList.isEmpty() ? "" : roundItemList.get(roundItemList.size() - 1).round;
                    }
                    String groupName = roundInfoResponse.getGroupName();
                    String round = selectRoundName;
                    // setRoundNameTvText reads selectGroupIndex and selectRoundIndex, so they are
                    // resynced from the ids first.
                    initGroupRoundIndex();
                    setRoundNameTvText();
                    if (roundInfoResponse.getGroupRoundBo().size() > 0 || (roundInfoResponse.getGroupRoundBo().get(0).getRoundList().size() > 1)) {
                        roundContainerFl.setVisibility(View.VISIBLE);
                    } else {
                        roundContainerFl.setVisibility(View.GONE);
                    }
                    // The schedule is only requested after the round tree is in place, which keeps
                    // setRoundNameTvText from reading an empty list.
                    matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
                } else {
                    // Clearing the list makes the retry listener and onRefreshData ask for the
                    // round tree again instead of a schedule.
                    roundInfoList.clear();
                    showPageError(response.getMessage());
                    roundContainerFl.setVisibility(View.GONE);
                }
            }
        });
        //订阅 round schedule数据
        matchLibDetailVM.scheduleMatchResponseResult.observe(this, new Observer<Resource<ScheduleMatchResponse>>() {
            @Override
            public void onChanged(Resource<ScheduleMatchResponse> response) {
                // Re-enables both arrows on success and on failure, ending the disable set in the
                // click listeners.
                lastRoundIv.setEnabled(true);
                nextRoundIv.setEnabled(true);

                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
                if (response.isSuccess()) {
                    matchList.clear();
                    scheduleMatchResponse = response.getData();
                    if (scheduleMatchResponse != null) {
                        // The server's current group and round win over the local choice, and the
                        // indexes are rebuilt from them before the label is drawn.
                        selectGroupId = scheduleMatchResponse.getCurrGroupId();
                        selectRoundName = scheduleMatchResponse.getCurrRound();
                        initGroupRoundIndex();
                        setRoundNameTvText();
                        //没有比赛
                        List<ScheduleMatch> rspMatchList = scheduleMatchResponse.getMatches();
                        // An empty round still reaches updateRcv below, and matchList was cleared
                        // above, so the old rows disappear.
                        if (rspMatchList == null || rspMatchList.isEmpty()) {
                            showPageEmpty("");
                        } else {
                            for (ScheduleMatch scheduleMatch : rspMatchList) {
                                // Each match's millisecond time is split into a "MM-dd" date
                                // string and an "HH:mm" time string for the row.
                                scheduleMatch.setStartDate(DateUtils.formatMillis(scheduleMatch.getMatchTime(), "MM-dd"));
                                scheduleMatch.setStartTime(DateUtils.formatMillis(scheduleMatch.getMatchTime(), "HH:mm"));
                            }
                            matchList.addAll(scheduleMatchResponse.getMatches());
                        }
                    }
                    updateRcv();
                } else {
                    // On failure matchList keeps its earlier rows and only the error page is
                    // shown.
                    showPageError(response.getMessage());
                }
            }
        });

        // A season picked elsewhere reloads the round tree; the schedule then follows through the
        // round info observer.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason matchLibSeason) {
                if (matchLibSeason == null) {
                    return;
                }
                seasonId = matchLibSeason.getSeasonId();
                showDialogLoading();
                matchLibDetailVM.getRoundInfoList(seasonId, sportType);
            }
        });
    }

    @Override
    protected void getIntentData() {
        // The season id comes from the host activity only when it is a WActivity; otherwise it
        // stays empty.
        if (getActivity() instanceof WActivity) {
            seasonId = ((WActivity) getActivity()).getSeasonId();
        }
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, and 0 takes the non-football
            // branches in initView.
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
    }

    @Override
    protected void initData() {
        // The first load asks only for the round tree; the round info observer then requests the
        // schedule.
        showPageLoading();
        matchLibDetailVM.getRoundInfoList(seasonId, sportType);
    }

    /**
     * The header layout and columns depend on sportType, so getIntentData has to have set it
     * first.
     */
    @Override
    protected void initView() {
        refreshLayout = findView(R.id.ssc);
        placeholderView = findView(R.id.lkg);
        containerRcv = findView(R.id.se8);
        // Basketball (2) uses its own header layout; every other value uses the football one.
        if (sportType == 2) {
            headerView = View.inflate(getContext(), R.layout.zs1, null);
        } else {
            headerView = View.inflate(getContext(), R.layout.zsb, null);
        }
        lastRoundIv = findView(R.id.s4h);
        nextRoundIv = findView(R.id.s4r);
        roundNameTv = findView(R.id.s4k);
        roundSelectLl = findView(R.id.li3);
        roundContainerFl = findView(R.id.li3);
        TextView schedule_rcv_header_ft_score_all_odd = headerView.findViewById(R.id.lo1);
        TextView schedule_rcv_header_half_vs_score = headerView.findViewById(R.id.loq);
        TextView schedule_rcv_header_corner = headerView.findViewById(R.id.s4u);
        TextView schedule_rcv_header_home = headerView.findViewById(R.id.loj);
        TextView schedule_rcv_header_guest = headerView.findViewById(R.id.lob);
        TextView schedule_rcv_header_time = headerView.findViewById(R.id.lol);
        initRefreshView();
        enableLoadMore(false);
        initRecyclerView();
        // The time column's weight is changed in place: 1 for football and 1.4 for the other
        // sports.
        LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) schedule_rcv_header_time.getLayoutParams());
        if (sportType == 1) {
            // riskFlag is read with a default of true, so when it is unset the score columns show
            // "--" and are hidden.
            if (!MmkvStore.getBooleanOrDefault("riskFlag", true)) {
                schedule_rcv_header_ft_score_all_odd.setText(AppConstants.FT_SCORE_TITLE);
                schedule_rcv_header_half_vs_score.setText(AppConstants.HALF_SCORE_TITLE);
            } else {
                schedule_rcv_header_ft_score_all_odd.setText("--");
                schedule_rcv_header_half_vs_score.setText("--");
                schedule_rcv_header_ft_score_all_odd.setVisibility(View.GONE);
                schedule_rcv_header_half_vs_score.setVisibility(View.GONE);
            }
            schedule_rcv_header_corner.setText("角球");
            schedule_rcv_header_corner.setVisibility(View.VISIBLE);
            schedule_rcv_header_home.setText("主队");
            schedule_rcv_header_guest.setText("客队");
            lp.weight = 1f;
        } else {
            if (!MmkvStore.getBooleanOrDefault("riskFlag", true)) {
                schedule_rcv_header_ft_score_all_odd.setText(AppConstants.BK_SCORE_TITLE);
                schedule_rcv_header_half_vs_score.setText("总分");
            } else {
                schedule_rcv_header_ft_score_all_odd.setText("--");
                schedule_rcv_header_half_vs_score.setText("--");
                schedule_rcv_header_half_vs_score.setVisibility(View.GONE);
                schedule_rcv_header_ft_score_all_odd.setVisibility(View.GONE);
            }
            schedule_rcv_header_corner.setVisibility(View.GONE);
            schedule_rcv_header_home.setText("主队");
            schedule_rcv_header_guest.setText("客队");
            lp.weight = 1.4f;
        }
        // The params are set again so that the new weight takes effect.
        schedule_rcv_header_time.setLayoutParams(lp);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void onRefreshData() {
        // Refreshes the schedule only when the current indexes are valid. With no round tree yet,
        // for example an empty list and index 0, it asks for the tree instead.
        if (roundInfoList != null && (roundInfoList.size() > selectGroupIndex)) {
            List<RoundItem> roundList = roundInfoList.get(selectGroupIndex).getRoundList();
            if (roundList != null && (roundList.size() > selectRoundIndex)) {
                matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
            } else {
                // A round index outside the group's list sends nothing, so the refresh spinner is
                // stopped by hand.
                stopRefresh();
            }
        } else {
            matchLibDetailVM.getRoundInfoList(seasonId, sportType);
        }
    }

    /**
     * Left empty because initView turns load-more off.
     */
    @Override
    protected void onLoadMoreData() {

    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Builds the label as group name and round joined by "-", e.g. "Group A-3". With only one
     * group it shows the round alone, e.g. "3". roundInfoList must not be empty, and both indexes
     * must be in range.
     */
    void setRoundNameTvText() {
        // The picker is made visible first, then hidden again only for a single group with a
        // single round, where there is nothing to choose.
        roundSelectLl.setVisibility(View.VISIBLE);
        String roundText = TextHelper.orEmpty(roundInfoList.get(selectGroupIndex).getGroupName());
        if (roundInfoList.get(selectGroupIndex).getRoundList().size() > 0) {
            roundText += "-" + roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).round;
        }
        // With one group the group part is dropped, but only when a round was appended.
        if (roundInfoList.size() == 1 && roundText.contains("-")) {
            roundText = roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).round;
        }
        if (roundInfoList.size() == 1 && roundInfoList.get(0).getRoundList().size() == 1) {
            roundSelectLl.setVisibility(View.GONE);
        }
        roundNameTv.setText(roundText);
    }

    /**
     * Must run before bindEvent and initData, which both use the view model.
     */
    @Override
    public void initVM() {
        matchLibDetailVM = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zsj;
    }
}
