/*
 * Shows the head-to-head history tab of a match for Dota, LOL and CS, with tallies and past
 * meetings in a header above a list of recent matches. Match type picks the view model, header
 * adapters, stat rows and detail screen. Battle results land in cached fields, fill two header
 * lists and build the stat rows. The kill and duration pickers rebuild the rows from the cached
 * results without reloading. The match list always loads through the Dota view model, using a
 * league flag shared with the row toggle.
 */
package com.talvitia.sports.gsb3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.BigDecimalUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.HistoryPercent;
import com.talvitia.sports.gsb3.model.MatchDescTeam;
import com.talvitia.sports.gsb3.model.dota.CsDataAchieve;
import com.talvitia.sports.gsb3.model.dota.CsDataBattle;
import com.talvitia.sports.gsb3.model.dota.CsDataBattleRes;
import com.talvitia.sports.gsb3.model.dota.DotaDataAchieve;
import com.talvitia.sports.gsb3.model.dota.DotaDataBattle;
import com.talvitia.sports.gsb3.model.dota.DotaDataBattleRes;
import com.talvitia.sports.gsb3.model.dota.DotaDataMatch;
import com.talvitia.sports.gsb3.ui.activity.AnAWebActivity;
import com.talvitia.sports.gsb3.ui.activity.LikeHistoryActivity;
import com.talvitia.sports.gsb3.ui.activity.MAnchorActivity;
import com.talvitia.sports.gsb3.ui.adapter.HistoryPercentRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.CsDataBattleLeftRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.CsDataBattleRightRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.DotaDataBattleLeftRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.DotaDataBattleRightRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.DotaDataMatchRcvAdapter;
import com.talvitia.sports.gsb3.ui.dialog.SinglePickDialog;
import com.talvitia.sports.gsb3.ui.fragment.BaseMatchESportsFragment;
import com.talvitia.sports.gsb3.vm.cs.CsDataHistoryVM;
import com.talvitia.sports.gsb3.vm.dota.DotaDataHistoryVM;
import com.talvitia.sports.gsb3.widget.DotaTeamHeaderLayout;
import com.talvitia.sports.utils.TapGuard;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

import app.api2.AppState;

/**
 * Dota/英雄联盟/CS -- 对阵详情 -- 交战历史 Fragment
 */
public class DotaDataHistoryESportsFragment extends BaseMatchESportsFragment {

    /**
     * Loads battle history for every non-CS type and the match list for all types, CS included.
     */
    private DotaDataHistoryVM dotaDataHistoryVM;

    /**
     * Used only for CS battle history; its result fills the CS adapters and rows.
     */
    private CsDataHistoryVM csDataHistoryVM;

    /**
     * Resolved from the match type in getIntentData and read throughout to pick adapters,
     * thresholds, picker ranges and the detail screen.
     */
    private MatchEnum matchEnum;

    private MatchInfo matchInfo;

    /**
     * Built in initHeaderView; updateHeaderView does nothing while it is still null.
     */
    private DotaTeamHeaderLayout headerLayout;

    /**
     * Adapter of the fragment's main list; it also carries the inflated header view.
     */
    private DotaDataMatchRcvAdapter matchRcvAdapter;

    /**
     * Created only for non-CS types; the CS adapters below stay null then, and the reverse holds
     * for CS.
     */
    private DotaDataBattleLeftRcvAdapter dotaHostLeftRcvAdapter;

    private DotaDataBattleRightRcvAdapter dotaHostRightRcvAdapter;

    private CsDataBattleLeftRcvAdapter csHostLeftRcvAdapter;

    private CsDataBattleRightRcvAdapter csHostRightRcvAdapter;

    // 当前是同级别联赛选中状态，1表示选中，其他表示未选中
    private int filterLeagueFlag = 0;

    // 当前选中的比赛下标
    private int filterPosition = 0;

    /**
     * Kill threshold for the Dota/LOL "total kills" row; set per type in initData and changed by
     * the kill picker. It stays a .5 value, so an integer total can never equal it.
     */
    private float selectKillCount = 25.5f;

    /**
     * Game-length threshold in minutes for the duration row; compared against time played times
     * 60.
     */
    private int selectMatchTime = 33;

    /**
     * Last successful non-CS battle result, kept so the pickers can rebuild the rows without a new
     * request.
     */
    private DotaDataBattleRes dotaDataBattleRes;

    /**
     * Last successful CS battle result, kept for the same reason.
     */
    private CsDataBattleRes csDataBattleRes;

    /**
     * Title frame above the battle lists; hidden when the history list is empty.
     */
    private FrameLayout recentTitleFl;

    /**
     * Puts the match into the arguments under "MATCH_INFO", the usual way to survive fragment
     * re-creation.
     */
    public static DotaDataHistoryESportsFragment newInstance(MatchInfo matchInfo) {
        DotaDataHistoryESportsFragment fragment = new DotaDataHistoryESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initHeaderView and the loaders read matchInfo and matchEnum, so these must be set before the
     * view is built.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        matchInfo = getMatchInfo();
        // If the type maps to none of DOTA, LOL or CS, the detail switch opens nothing and neither
        // picker ever opens.
        matchEnum = MatchEnum.typeOfValue(matchInfo.getMatchType());
    }

    @Override
    protected void initVM() {
        // Both view models are always fetched, though for a given match only one serves battle
        // history.
        dotaDataHistoryVM = getViewModel(DotaDataHistoryVM.class);
        csDataHistoryVM = getViewModel(CsDataHistoryVM.class);
    }

    /**
     * LOL starts at 25.5 kills and 33 minutes, Dota at 47.5 and 38; CS keeps the field defaults,
     * which its rows never read.
     */
    @Override
    protected void initData() {
        if (matchEnum == MatchEnum.LOL) {
            selectKillCount = 25.5f;
            selectMatchTime = 33;
        } else if (matchEnum == MatchEnum.DOTA) {
            selectKillCount = 47.5f;
            selectMatchTime = 38;
        }
        showPageLoading();
        // Starts both requests; each observer below hides the page loading.
        onRefreshData();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        initHeaderView();
    }

    /**
     * Battle and match requests run in parallel with separate observers, so either may finish
     * first.
     */
    @Override
    protected void onRefreshData() {
        loadBattle();
        loadMatch();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchRcvAdapter = new DotaDataMatchRcvAdapter(getContext());
        recyclerView.setAdapter(matchRcvAdapter);
        // Child clicks on a match row: the bounds check drops stale positions before getItem is
        // used.
        matchRcvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position < 0 || position >= matchRcvAdapter.getData().size()) {
                return;
            }
            if (view.getId() == R.id.zx7) {
                // 同级别联赛
                filterPosition = position;
                DotaDataMatch dotaMatch = matchRcvAdapter.getItem(position);
                // Flips the tapped row's own mark right away for instant feedback, before the
                // reload replaces the data.
                dotaMatch.setFilterLeague(!dotaMatch.isFilterLeague());
                // 1 - flag flips 0 to 1 and 1 to 0; the value goes to the reload and is reapplied
                // to the row at filterPosition when the new list arrives.
                filterLeagueFlag = 1 - filterLeagueFlag;
                matchRcvAdapter.notifyDataSetChanged();
                showDialogLoading();
                // Reloads only the match list with the new flag; the battle header is left as it
                // is.
                loadMatch();
            }
        });
        matchRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < 0 || position >= matchRcvAdapter.getData().size()) {
                return;
            }
            DotaDataMatch dotaMatch = matchRcvAdapter.getItem(position);
            // Rows whose type equals AppState.defaultState never open a detail screen.
            if (dotaMatch != null && dotaMatch.getItemType() != AppState.defaultState) {
                startMatchDetailActivity(dotaMatch.getMatchId());
            }
        });
    }

    /**
     * The header is added to the main adapter, so it scrolls with the match list.
     */
    private void initHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.jr, null);
        matchRcvAdapter.addHeaderView(headerView);
        headerLayout = headerView.findViewById(R.id.zi9);
        RecyclerView leftRecycler = headerView.findViewById(R.id.ziy);
        RecyclerView rightRecycler = headerView.findViewById(R.id.zi7);
        recentTitleFl = headerView.findViewById(R.id.zi6);
        LinearLayout gsdLl = headerView.findViewById(R.id.zig);
        TextView dataTitleTv = headerView.findViewById(R.id.ziw);
        TextView detailTitleTv = headerView.findViewById(R.id.zix);
        // That layout is hidden for every match type on this tab.
        gsdLl.setVisibility(View.GONE);
        dataTitleTv.setText("历史交手数据");
        detailTitleTv.setText("历史交手详情");

        // CS gets the CS adapter pair; Dota and LOL share the Dota pair, and the right adapter
        // learns the match type.
        if (matchEnum == MatchEnum.CS) {
            csHostLeftRcvAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            csHostLeftRcvAdapter.setShowTeam(false);
            csHostRightRcvAdapter = new CsDataBattleRightRcvAdapter();
            leftRecycler.setAdapter(csHostLeftRcvAdapter);
            rightRecycler.setAdapter(csHostRightRcvAdapter);
            // As with match rows, positions out of range and AppState.defaultState items are
            // ignored.
            csHostRightRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (position < 0 || position >= csHostRightRcvAdapter.getData().size()) {
                    return;
                }
                CsDataBattle item = csHostRightRcvAdapter.getItem(position);
                if (item == null || item.getItemType() == AppState.defaultState) {
                    return;
                }
                startMatchDetailActivity(item.getMatchId());
            });
        } else {
            dotaHostLeftRcvAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaHostLeftRcvAdapter.setShowTeam(false);
            dotaHostRightRcvAdapter = new DotaDataBattleRightRcvAdapter();
            dotaHostRightRcvAdapter.setMatchType(matchInfo.getMatchType());
            leftRecycler.setAdapter(dotaHostLeftRcvAdapter);
            rightRecycler.setAdapter(dotaHostRightRcvAdapter);
            dotaHostRightRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (position < 0 || position >= dotaHostRightRcvAdapter.getData().size()) {
                    return;
                }
                DotaDataBattle item = dotaHostRightRcvAdapter.getItem(position);
                if (item == null || item.getItemType() == AppState.defaultState) {
                    return;
                }
                startMatchDetailActivity(item.getMatchId());
            });
        }

        headerLayout.setPlayer(new MatchDescTeam(matchInfo.getHostName(),
                matchInfo.getHostLogo(), matchInfo.getAwayName(), matchInfo.getAwayLogo()));

        HistoryPercentRcvAdapter percentRcvAdapter = new HistoryPercentRcvAdapter();
        headerLayout.setPercentAdapter(percentRcvAdapter);

        // Taps on a stat row's child: the last row opens the duration picker and the one before it
        // opens the kill picker. This matches the Dota/LOL list, which ends with the kill row then
        // the duration row. For CS both pickers build empty lists and return, so such taps do
        // nothing.
        percentRcvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int size = percentRcvAdapter.getData().size();
            if (position < 0 || position >= size) {
                return;
            }
            if (view.getId() == R.id.z7b) {
                if (position == size - 1) {
                    showDurationPickDialog();
                } else if (position == size - 2) {
                    showKillPickDialog();
                }
            }
        });
    }

    /**
     * Always goes through the Dota view model, even for CS, passing the current league flag (0 or
     * 1).
     */
    private void loadMatch() {
        dotaDataHistoryVM.getHistoryMatch(matchInfo, filterLeagueFlag);
    }

    /**
     * Routes by the raw code, not matchEnum; CS uses the CS view model and all other codes the
     * Dota one.
     */
    private void loadBattle() {
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            csDataHistoryVM.getHistoryBattle(matchInfo);
        } else {
            dotaDataHistoryVM.getHistoryBattle(matchInfo);
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * Each observer stops the refresh first, so a pull-to-refresh ends on success, on failure and
     * on a null result.
     */
    @Override
    protected void bindVM() {
        dotaDataHistoryVM.getHistoryBattleResult.observe(this, new LiveDataObserver<DotaDataBattleRes>() {
            @Override
            public void onSuccess(DotaDataBattleRes dotaDataBattleRes) {
                stopRefresh();
                // A null result returns early: the cached result stays the same and the page
                // loading is not hidden here.
                if (dotaDataBattleRes == null) {
                    return;
                }
                // Cached before the rows are built so the pickers can later rebuild from the same
                // data.
                DotaDataHistoryESportsFragment.this.dotaDataBattleRes = dotaDataBattleRes;
                updateDotaBattleData(dotaDataBattleRes);
                updateHeaderView(getDotaPercentList(dotaDataBattleRes));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });
        csDataHistoryVM.getHistoryBattleResult.observe(this, new LiveDataObserver<CsDataBattleRes>() {
            @Override
            public void onSuccess(CsDataBattleRes csDataBattleRes) {
                stopRefresh();
                if (csDataBattleRes == null) {
                    return;
                }
                DotaDataHistoryESportsFragment.this.csDataBattleRes = csDataBattleRes;
                updateCsBattleData(csDataBattleRes);
                updateHeaderView(getCsPercentList(csDataBattleRes));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });
        dotaDataHistoryVM.getHistoryMatchResult.observe(this, new LiveDataObserver<List<DotaDataMatch>>() {
            @Override
            public void onSuccess(List<DotaDataMatch> dotaDataMatchList) {
                stopRefresh();
                hideDialogLoading();
                // An empty or null list shows the empty page even when battle data loaded; the
                // header lives inside this list's adapter.
                if (dotaDataMatchList == null || dotaDataMatchList.isEmpty() || matchRcvAdapter == null) {
                    showPageEmpty();
                } else {
                    hidePageLoading();
                    // Replaces the list instead of appending, so a league reload or refresh never
                    // duplicates rows.
                    matchRcvAdapter.getData().clear();
                    matchRcvAdapter.addData(dotaDataMatchList);
                    // The reload creates new row objects, so the league mark is set again on the
                    // row at filterPosition; getItem's null covers a shorter new list.
                    DotaDataMatch dotaMatch = matchRcvAdapter.getItem(filterPosition);
                    if (dotaMatch != null) {
                        dotaMatch.setFilterLeague(filterLeagueFlag == 1);
                    }
                }
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
            }
        });
    }

    /**
     * Swaps the whole contents of the header's stat adapter, so each rebuild fully replaces the
     * rows.
     */
    private void updateHeaderView(List<HistoryPercent> percentList) {
        if (headerLayout == null) {
            return;
        }
        headerLayout.getPercentRcvAdapter().getData().clear();
        headerLayout.getPercentRcvAdapter().addData(percentList);
    }

    private void startMatchDetailActivity(String matchId) {
        // Repeated fast taps are ignored, so at most one detail screen opens per tap burst.
        if (TapGuard.isDoubleTap()) {
            return;
        }
        // Each match type opens its own detail activity; any other type opens nothing.
        switch (matchEnum) {
            case DOTA:
                MAnchorActivity.start(getBaseActivity(), matchId);
                break;
            case LOL:
                AnAWebActivity.start(getBaseActivity(), matchId);
                break;
            case CS:
                LikeHistoryActivity.start(getBaseActivity(), matchId);
                break;
            default:
                break;
        }
    }

    /**
     * 显示选择总击杀对话框
     */
    private void showKillPickDialog() {
        // Kill options: LOL gives 20.5 to 30.5 (11 values), Dota 40.5 to 54.5 (15 values); other
        // types get none.
        List<String> killList = new ArrayList<>();
        if (matchEnum == MatchEnum.LOL) {
            for (int i = 20; i < 31; i++) {
                killList.add(i + ".5");
            }
        } else if (matchEnum == MatchEnum.DOTA) {
            for (int i = 40; i < 55; i++) {
                killList.add(i + ".5");
            }
        }
        if (killList.isEmpty()) {
            return;
        }
        SinglePickDialog killPickDialog = new SinglePickDialog();
        // The preset "25.5" from String.valueOf matches an option in the same "N.5" format.
        killPickDialog.setDataList(killList).setSelectNum(String.valueOf(selectKillCount))
                .setOnConfirmClickListener(new SinglePickDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String num) {
                        // Stores the new threshold, then rebuilds only the header rows from the
                        // cached result; with no cached result the value is kept and shown next
                        // time.
                        selectKillCount = ParseUtils.parseFloat(num);
                        // For CS the picker never opens, since its list is empty, so in practice
                        // only the Dota branch runs.
                        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
                            if (csDataBattleRes == null) {
                                return;
                            }
                            updateHeaderView(getCsPercentList(csDataBattleRes));
                        } else {
                            if (dotaDataBattleRes == null) {
                                return;
                            }
                            updateHeaderView(getDotaPercentList(dotaDataBattleRes));
                        }

                    }
                }).showDialog(getChildFragmentManager());
    }

    /**
     * 显示选择比赛时长对话框
     */
    private void showDurationPickDialog() {
        // Duration options in whole minutes: LOL 29 to 39, Dota 30 to 45; other types get none.
        List<String> durationList = new ArrayList<>();
        if (matchEnum == MatchEnum.LOL) {
            for (int i = 29; i < 40; i++) {
                durationList.add(i + "");
            }
        } else if (matchEnum == MatchEnum.DOTA) {
            for (int i = 30; i < 46; i++) {
                durationList.add(i + "");
            }
        }
        if (durationList.isEmpty()) {
            return;
        }
        SinglePickDialog durationPickDialog = new SinglePickDialog();
        durationPickDialog.setDataList(durationList).setSelectNum(String.valueOf(selectMatchTime))
                .setOnConfirmClickListener(new SinglePickDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String num) {
                        // Parsed as an int because options have no decimals; the duration row
                        // compares it times 60 against time played.
                        selectMatchTime = ParseUtils.parseInt(num);
                        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
                            if (csDataBattleRes == null) {
                                return;
                            }
                            updateHeaderView(getCsPercentList(csDataBattleRes));
                        } else {
                            if (dotaDataBattleRes == null) {
                                return;
                            }
                            updateHeaderView(getDotaPercentList(dotaDataBattleRes));
                        }
                    }
                }).showDialog(getChildFragmentManager());
    }

    /**
     * 更新交战数据
     */
    private void updateDotaBattleData(DotaDataBattleRes battleRes) {
        if (battleRes == null) {
            return;
        }
        // The full history list, not the host list used for the counts, feeds both side-by-side
        // adapters.
        List<DotaDataBattle> historyBattleList = battleRes.getTotalHostBattleList();
        if (historyBattleList == null) {
            // A null list becomes empty, so the adapters are cleared and the title frame is
            // hidden, not left stale.
            historyBattleList = new ArrayList<>();
        }
        // Both adapters get the same list; each side renders its own part of every meeting.
        if (dotaHostLeftRcvAdapter != null) {
            dotaHostLeftRcvAdapter.getData().clear();
            dotaHostLeftRcvAdapter.addData(historyBattleList);
        }
        if (dotaHostRightRcvAdapter != null) {
            dotaHostRightRcvAdapter.getData().clear();
            dotaHostRightRcvAdapter.addData(historyBattleList);
        }
        // recentTitleFl is assigned in initHeaderView, so this assumes the header was built before
        // a result arrives.
        if (historyBattleList.isEmpty()) {
            recentTitleFl.setVisibility(View.GONE);
        } else {
            recentTitleFl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新交战数据
     */
    private void updateCsBattleData(CsDataBattleRes battleRes) {
        if (battleRes == null) {
            return;
        }
        // Same steps as the Dota version, but with the CS adapters.
        List<CsDataBattle> historyBattleList = battleRes.getTotalHostBattleList();
        if (historyBattleList == null) {
            historyBattleList = new ArrayList<>();
        }
        if (csHostLeftRcvAdapter != null) {
            csHostLeftRcvAdapter.getData().clear();
            csHostLeftRcvAdapter.addData(historyBattleList);
        }
        if (csHostRightRcvAdapter != null) {
            csHostRightRcvAdapter.getData().clear();
            csHostRightRcvAdapter.addData(historyBattleList);
        }
        if (historyBattleList.isEmpty()) {
            recentTitleFl.setVisibility(View.GONE);
        } else {
            recentTitleFl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取cs百分比list
     */
    private List<HistoryPercent> getCsPercentList(CsDataBattleRes battleRes) {
        // Returns an empty list when there is no host history, which clears the header rows.
        List<HistoryPercent> histories = new ArrayList<>();
        if (battleRes == null || battleRes.getHostBattleList() == null || battleRes.getHostBattleList().isEmpty()) {
            return histories;
        }

        CsDataAchieve hostTotal = battleRes.getHostTotal();
        CsDataAchieve awayTotal = battleRes.getAwayTotal();
        // Every rate row divides the meetings by this count. Example: 5 meetings, 3 host wins
        // gives left "3", right "2".
        int totalCount = battleRes.getHostBattleList().size();

        // The rate rows need both totals; the away total is only null-checked and not used
        // further.
        if (hostTotal != null && awayTotal != null) {
            HistoryPercent winRate = getPercent(AppConstants.WIN_RATE_TITLE, hostTotal.getWinCount(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getWinCount()));
            HistoryPercent firstR1Rate = getPercent("R1手枪胜", hostTotal.getR1Count(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getR1Count()));
            HistoryPercent secondR16Rate = getPercent("R16手枪胜", hostTotal.getR16Count(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getR16Count()));
            HistoryPercent firstWin5Rate = getPercent("先胜五轮", hostTotal.getWin5Count(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getWin5Count()));
            HistoryPercent firstWin10Rate = getPercent("先胜十轮", hostTotal.getWin10Count(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getWin10Count()));

            histories.add(winRate);
            histories.add(firstR1Rate);
            histories.add(secondR16Rate);
            histories.add(firstWin5Rate);
            histories.add(firstWin10Rate);
        }
        // 过滤不用显示的数据
        for (int i = histories.size() - 1; i >= 0; i--) {
            HistoryPercent percent = histories.get(i);
            if (ParseUtils.parseFloat(percent.getLeft()) == 0f && ParseUtils.parseFloat(percent.getRight()) == 0f) {
                histories.remove(i);
            }
        }

        // 回合
        List<CsDataBattle> hostBattleList = battleRes.getTotalHostBattleList();
        if (hostBattleList != null && !hostBattleList.isEmpty()) {
            int moreCount = 0;
            int emptyCount = 0;
            for (CsDataBattle battle : hostBattleList) {
                // Items of type AppState.defaultState are left out of the tally and out of the
                // right count below.
                if (battle.getItemType() == AppState.defaultState) {
                    emptyCount++;
                    continue;
                }
                int hostScore = ParseUtils.parseInt(battle.getHostScore());
                int awayScore = ParseUtils.parseInt(battle.getAwayScore());
                double totalScore = hostScore + awayScore;
                // The sum is a whole number, so >= 26.5 means 27 rounds or more.
                if (totalScore >= 26.5d) {
                    moreCount++;
                }
            }
            HistoryPercent percent = new HistoryPercent();
            percent.setCenterSelectStr("回合");
            percent.setCenterSelectNum(String.valueOf(26.5d));
            percent.setShowCenterSelect(true);
            // The arrow is hidden here because the CS rounds line cannot be changed by a picker.
            percent.setHideArrow(true);
            String left = String.valueOf(moreCount);
            // Right is the counted games below the line. Example: 6 items, 2 of default type, 3 at
            // 27 or more gives left 3, right 1.
            String right = String.valueOf(hostBattleList.size() - emptyCount - moreCount);
            percent.setLeft(left);
            percent.setRight(right);
            // The row's percent is the share of games at or above the line; for that example it is
            // 3 of 4, so "75%".
            percent.setRightPercent(getLeftRate(left, right));
            // 设置渐变颜色
            percent.setLeftStartColor(0xffffdf76);
            percent.setLeftEndColor(0xffffd241);
            histories.add(percent);
        }
        return histories;
    }

    /**
     * 获取Dota百分比list
     */
    private List<HistoryPercent> getDotaPercentList(DotaDataBattleRes battleRes) {
        List<HistoryPercent> histories = new ArrayList<>();
        if (battleRes == null || battleRes.getHostBattleList() == null || battleRes.getHostBattleList().isEmpty()) {
            return histories;
        }

        DotaDataAchieve hostTotal = battleRes.getHostTotal();
        DotaDataAchieve awayTotal = battleRes.getAwayTotal();
        // As in the CS version, rate rows are measured against the host list size.
        int totalCount = battleRes.getHostBattleList().size();

        if (hostTotal != null && awayTotal != null) {
            HistoryPercent winRate = getPercent(AppConstants.WIN_RATE_TITLE, hostTotal.getWinCount(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getWinCount()));
            HistoryPercent firstKill = getPercent("一血率", hostTotal.getFirstBloodCount(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getFirstBloodCount()));
            HistoryPercent firstDestroyTower = getPercent("一塔率", hostTotal.getFirstTowerCount(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getFirstTowerCount()));
            HistoryPercent fiveKill = getPercent("五杀率", hostTotal.getFiveKillsCount(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getFiveKillsCount()));
            HistoryPercent tenKill = getPercent("十杀率", hostTotal.getTenKillsCount(),
                    BigDecimalUtils.subtract2(totalCount, hostTotal.getTenKillsCount()));

            histories.add(winRate);
            histories.add(firstKill);
            histories.add(firstDestroyTower);
            histories.add(fiveKill);
            histories.add(tenKill);
            // LOL also gets the two dragon rate rows, added after the five shared rows.
            if (matchInfo.getMatchType() == MatchEnum.LOL.code) {
                HistoryPercent firstDragon = getPercent("首小龙率", hostTotal.getSmallLongCount(),
                        BigDecimalUtils.subtract2(totalCount, hostTotal.getSmallLongCount()));
                HistoryPercent firstDragon2 = getPercent("首大龙率", hostTotal.getBigLongCount(),
                        BigDecimalUtils.subtract2(totalCount, hostTotal.getBigLongCount()));
                histories.add(firstDragon);
                histories.add(firstDragon2);
            }
        }
        // 过滤不用显示的数据
        for (int i = histories.size() - 1; i >= 0; i--) {
            HistoryPercent percent = histories.get(i);
            if (ParseUtils.parseFloat(percent.getLeft()) == 0f && ParseUtils.parseFloat(percent.getRight()) == 0f) {
                histories.remove(i);
            }
        }

        // 总击杀
        List<DotaDataBattle> hostBattleList = battleRes.getTotalHostBattleList();
        if (hostBattleList != null && !hostBattleList.isEmpty()) {
            int moreCount = 0;
            int lengthCount = 0;
            int emptyCount = 0;
            for (DotaDataBattle battle : hostBattleList) {
                if (battle.getItemType() == AppState.defaultState) {
                    emptyCount++;
                    continue;
                }
                int hostScore = ParseUtils.parseInt(battle.getHostScore());
                int awayScore = ParseUtils.parseInt(battle.getAwayScore());
                int length = battle.getTimePlayed();
                int totalScore = hostScore + awayScore;
                // With the 25.5 LOL default, the int sum counts a game only at 26 kills or more.
                if (totalScore >= selectKillCount) {
                    moreCount++;
                }
                // Time played is compared with minutes times 60, so it is taken as seconds; 33
                // minutes means 1980 or more.
                if (length >= selectMatchTime * 60) {
                    lengthCount++;
                }
            }
            HistoryPercent percent = new HistoryPercent();
            percent.setCenterSelectStr("总击杀");
            percent.setCenterSelectNum(String.valueOf(selectKillCount));
            percent.setShowCenterSelect(true);
            String left = String.valueOf(moreCount);
            // Excludes default-type items and those over the line, as in the CS rounds row.
            String right = String.valueOf(hostBattleList.size() - emptyCount - moreCount);
            percent.setLeft(left);
            percent.setRight(right);
            percent.setRightPercent(getLeftRate(left, right));
            // 设置渐变颜色
            percent.setLeftStartColor(0xffffdf76);
            percent.setLeftEndColor(0xffffd241);
            histories.add(percent);

            // 游戏时长
            HistoryPercent percent2 = new HistoryPercent();
            percent2.setCenterSelectStr("游戏时长");
            percent2.setCenterSelectNum(String.valueOf(selectMatchTime));
            percent2.setShowCenterSelect(true);
            String left2 = String.valueOf(lengthCount);
            // Same split for duration: counted games minus those at or above the length threshold.
            String right2 = String.valueOf(hostBattleList.size() - emptyCount - lengthCount);
            percent2.setLeft(left2);
            percent2.setRight(right2);
            percent2.setRightPercent(getLeftRate(left2, right2));
            // 设置渐变颜色
            percent2.setLeftStartColor(0xffffdf76);
            percent2.setLeftEndColor(0xffffd241);
            histories.add(percent2);
        }
        return histories;
    }

    /**
     * When both counts parse to zero it returns a bare row with no title or counts rather than
     * null, so the list never holds null.
     */
    private HistoryPercent getPercent(String center, String left, String right) {
        float left0 = ParseUtils.parseFloat(left);
        float right0 = ParseUtils.parseFloat(right);
        if (left0 == 0 && right0 == 0) {
            return new HistoryPercent();
        }
        HistoryPercent percent = new HistoryPercent();
        percent.setCenter(center);
        percent.setLeft(left);
        percent.setRight(right);
        // Both shares come from the same two counts; rounding may keep their sum from being
        // exactly 100%.
        percent.setLeftPercent(getLeftRate(left, right));
        percent.setRightPercent(getRightRate(left, right));

        // 设置渐变颜色
        if (matchInfo.getMatchType() == MatchEnum.DOTA.code) {
            percent.setLeftStartColor(-8527478);
            percent.setLeftEndColor(-13191850);
            percent.setRightStartColor(-635571);
            percent.setRightEndColor(-293756);
        } else {
            percent.setLeftStartColor(-9655297);
            percent.setLeftEndColor(-13074478);
            percent.setRightStartColor(-635571);
            percent.setRightEndColor(-293756);
        }

        return percent;
    }

    /**
     * Divides left by the sum to two decimals, then scales by 100 to a whole percent; 3 and 1 give
     * 0.75, so "75%". A zero sum returns "0%" to avoid dividing by zero.
     */
    private String getLeftRate(String left, String right) {
        float left0 = ParseUtils.parseFloat(left);
        float total = left0 + ParseUtils.parseFloat(right);
        if (total == 0) {
            return "0%";
        }
        return BigDecimalUtils.multiplyWithScale(BigDecimalUtils.divideWithScale(left0, total, 2), 100, 0) + "%";
    }

    /**
     * Mirror of getLeftRate for the right side; 3 and 1 give "25%", and a zero sum gives "0%".
     */
    private String getRightRate(String left, String right) {
        float left0 = ParseUtils.parseFloat(left);
        float right0 = ParseUtils.parseFloat(right);
        float total = left0 + right0;
        if (total == 0) {
            return "0%";
        }
        return BigDecimalUtils.multiplyWithScale(BigDecimalUtils.divideWithScale(right0, total, 2), 100, 0) + "%";
    }

}
