/*
 * Shows a recent-form tab for one match: a header with team names, side-by-side rate bars and
 * per-team battle lists, followed by a list of recent matches. The MatchInfo passed in the
 * arguments sets the match type, and the type picks the classes used: CS uses CsDataRecentVM and
 * the Cs adapters, and every other type uses DotaDataRecentVM and the Dota adapters. A refresh
 * requests battle data and the match list. LiveData observers then fill the adapters and turn raw
 * counts into HistoryPercent rows. Tapping a row opens a detail screen chosen by match type, and a
 * toggle in the match list flips a league filter and reloads only that list.
 */
package com.talvitia.sports.gsb3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.talvitia.sports.gsb3.ui.adapter.RecentPercentRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.CsDataBattleLeftRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.CsDataBattleRightRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.DotaDataBattleLeftRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.DotaDataBattleRightRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.DotaDataMatchRcvAdapter;
import com.talvitia.sports.gsb3.ui.fragment.BaseMatchESportsFragment;
import com.talvitia.sports.gsb3.vm.cs.CsDataRecentVM;
import com.talvitia.sports.gsb3.vm.dota.DotaDataRecentVM;
import com.talvitia.sports.gsb3.widget.DotaTeamHeaderLayout;
import com.talvitia.sports.utils.TapGuard;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

import app.api2.AppState;

/**
 * @description dota、lol与cs的近期战况模块
 *
 */
public class DotaDataRecentESportsFragment extends BaseMatchESportsFragment {

    // ==========================================view=================================================

    private DotaTeamHeaderLayout headerLayout;

    /**
     * Main list adapter; initHeaderView attaches the header view to it, so it must exist before
     * that method runs.
     */
    private DotaDataMatchRcvAdapter matchRcvAdapter;

    /**
     * Left and right adapters for the host side when the match is not CS; they stay null for CS,
     * and the update methods skip null adapters.
     */
    private DotaDataBattleLeftRcvAdapter dotaHostLeftRcvAdapter;
    private DotaDataBattleRightRcvAdapter dotaHostRightRcvAdapter;

    /**
     * Same pair for the away side, likewise null for CS matches.
     */
    private DotaDataBattleLeftRcvAdapter dotaAwayLeftRcvAdapter;
    private DotaDataBattleRightRcvAdapter dotaAwayRightRcvAdapter;

    //cs
    private CsDataBattleLeftRcvAdapter csHostLeftRcvAdapter;
    /**
     * CS counterparts of the Dota adapters, created only when the match type is CS and null
     * otherwise.
     */
    private CsDataBattleRightRcvAdapter csHostRightRcvAdapter;
    private CsDataBattleLeftRcvAdapter csAwayLeftRcvAdapter;
    private CsDataBattleRightRcvAdapter csAwayRightRcvAdapter;

    /**
     * Created in initHeaderView and handed to the header layout; percent rows are later written
     * through headerLayout.getPercentRcvAdapter() rather than through this field.
     */
    private RecentPercentRcvAdapter percentRcvAdapter;

    /**
     * Section holding the recent-data titles; it is hidden when both teams' total battle lists are
     * empty.
     */
    private FrameLayout recentTitleFl;

    // ==========================================param================================================

    private MatchInfo matchInfo;
    /**
     * Derived from matchInfo's type in getIntentData; it decides which detail screen
     * startMatchDetailActivity opens.
     */
    private MatchEnum matchEnum;

    /**
     * Position of the match-list row whose league filter was last toggled, used to restore that
     * row's filter mark after the list reloads.
     */
    private int filterPosition = 0;

    /**
     * Holds 0 or 1, flipped by 1 - flag on each toggle and sent with every match-list request.
     */
    private int filterLeagueFlag = 0;

    // ==========================================vm===================================================

    private DotaDataRecentVM dotaDataRecentVM;

    /**
     * Used only for CS battle data; the match list always goes through dotaDataRecentVM.
     */
    private CsDataRecentVM csDataRecentVM;

    // ==========================================methods==============================================

    public static DotaDataRecentESportsFragment newInstance(MatchInfo matchInfo) {
        // Stores the match under the "matchInfo" key that getIntentData reads back, so the two
        // keys must stay identical.
        DotaDataRecentESportsFragment fragment = new DotaDataRecentESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchInfo", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps the game type to its detail screen: DOTA, LOL and CS each open a different activity,
     * and any other type does nothing. It returns early when TapGuard.isDoubleTap() reports true,
     * which keeps a quick second tap from opening another screen.
     */
    private void startMatchDetailActivity(String matchId) {
        if(TapGuard.isDoubleTap()) return;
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
        }

    }

    /**
     * Returns the sum of host and away scores over all battles, not an average; getPercent later
     * divides it by the battle count. Null or empty lists give "0". Example: scores 20+15 and 10+5
     * give "50", which over 2 battles becomes 25.00.
     */
    private String getAvgKill(List<DotaDataBattle> totalList) {
        if(totalList == null || totalList.isEmpty()) {
            return "0";
        } else {
            int totalKill = 0;
            for (DotaDataBattle dotaDataBattle : totalList) {
                // ParseUtils.parseInt turns each score string into an int before adding.
                totalKill += (ParseUtils.parseInt(dotaDataBattle.getHostScore()) + ParseUtils.parseInt(dotaDataBattle.getAwayScore()));
            }
            return String.valueOf(totalKill);
        }
    }

    /**
     * Sums getTimePlayed over all battles and integer-divides the total by 60, dropping the
     * remainder; e.g. 3000 and 2500 give 5500/60 = 91. The result is still a total, which
     * getPercent divides by the battle count. Null or empty lists give "0".
     */
    private String getAvgDuration(List<DotaDataBattle> totalList) {
        if(totalList == null || totalList.isEmpty()) {
            return "0";
        } else {
            int totalTime = 0;
            for (DotaDataBattle dotaDataBattle : totalList) {
                totalTime += dotaDataBattle.getTimePlayed();
            }
            return String.valueOf(totalTime / 60);
        }
    }

    /**
     * Scales a fractional rate string by 100 with no decimals and appends a percent sign, e.g.
     * "0.60" becomes "60%".
     */
    private String getRatePercent(String rate) {
        return BigDecimalUtils.multiplyWithScale(rate, 100, 0) + "%";
    }

    // ==========================================common methods=======================================

    @Override
    protected void getIntentData() {
        // With no arguments, matchInfo and matchEnum stay unset.
        Bundle arguments = getArguments();
        if (arguments == null) return;
        // 比赛信息
        matchInfo = arguments.getParcelable("matchInfo");
        // A missing parcel falls back to an empty MatchInfo so later getMatchType calls have an
        // object to read.
        if(matchInfo == null) matchInfo = new MatchInfo();
        matchEnum = MatchEnum.typeOfValue(matchInfo.getMatchType());
    }

    /**
     * initRecyclerView must run first because initHeaderView adds its header to matchRcvAdapter,
     * which that method creates; both methods read matchInfo, so getIntentData must already have
     * set it.
     */
    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        initHeaderView();
    }

    /**
     * Shows the full-page loader, then sends the same requests as a pull-to-refresh.
     */
    @Override
    protected void initData() {
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void setListener() {
    }

    /**
     * Both view models are fetched for every match type, since the match list always uses
     * dotaDataRecentVM.
     */
    @Override
    protected void initVM() {
        dotaDataRecentVM = getViewModel(DotaDataRecentVM.class);
        csDataRecentVM = getViewModel(CsDataRecentVM.class);
    }

    /**
     * Three observers handle Dota battle data, CS battle data and the recent match list. Each
     * stops the refresh and hides the page loader first, on success and failure alike, so a failed
     * or null response never leaves a spinner showing.
     */
    @Override
    protected void bindVM() {
        dotaDataRecentVM.getRecentBattleResult.observe(this, new LiveDataObserver<DotaDataBattleRes>() {
            @Override
            public void onSuccess(DotaDataBattleRes res) {
                stopRefresh();
                hidePageLoading();
                // A null result keeps whatever the adapters already show.
                if(res == null) return;
                updateDotaBattleData(res);
                // Battle rows are written before the percent rows, and both come from the same
                // response.
                updatePercentData(getDotaPercentList(res));
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                stopRefresh();
                hidePageLoading();
            }
        });

        csDataRecentVM.getRecentBattleResult.observe(this, new LiveDataObserver<CsDataBattleRes>() {
            @Override
            public void onSuccess(CsDataBattleRes res) {
                stopRefresh();
                hidePageLoading();
                if(res == null) return;
                updateCsBattleData(res);
                // CS percentages use round-based rows instead of the kill and objective rows used
                // for other types.
                updatePercentData(getCsPercentList(res));
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                stopRefresh();
                hidePageLoading();
            }
        });

        dotaDataRecentVM.getRecentMatchResult.observe(this, new LiveDataObserver<List<DotaDataMatch>>() {
            @Override
            public void onSuccess(List<DotaDataMatch> list) {
                stopRefresh();
                hidePageLoading();
                // This observer also hides the dialog loader shown when the league filter is
                // toggled.
                hideDialogLoading();
                if(list != null && matchRcvAdapter != null) {
                    // Clearing and then adding makes each response replace the list instead of
                    // appending to it.
                    matchRcvAdapter.getData().clear();
                    matchRcvAdapter.addData(list);
                    //更新过滤状态
                    DotaDataMatch dotaDataMatch = matchRcvAdapter.getItem(filterPosition);
                    if(dotaDataMatch != null) dotaDataMatch.setFilterLeague(filterLeagueFlag == 1);
                }

            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
            }
        });
    }

    /**
     * 更新比例数据
     */
    private void updatePercentData(List<HistoryPercent> battleList) {
        // Replaces the header's percent rows, and does nothing if the header or its adapter is not
        // set.
        if(headerLayout != null && headerLayout.getPercentRcvAdapter() != null) {
            headerLayout.getPercentRcvAdapter().getData().clear();
            headerLayout.getPercentRcvAdapter().addData(battleList);
        }
    }

    /**
     * 获得比例数据
     */
    private HistoryPercent getPercent(String title, String leftValue, int leftTotal, String rightValue, int rightTotal) {
        // Each side's rate is its count divided by its battle total to two decimals; a zero total
        // leaves "0" instead of dividing by zero. Example: a win count of "3" over 5 battles gives
        // "0.60" and the label "60%".
        String leftRate = "0";
        if(leftTotal != 0) {
            leftRate = BigDecimalUtils.divideWithScale(leftValue, leftTotal, 2);
        }
        String rightRate = "0";
        if(rightTotal != 0) {
            rightRate = BigDecimalUtils.divideWithScale(rightValue, rightTotal, 2);
        }

        HistoryPercent percent = new HistoryPercent();
        percent.setCenter(title);
        percent.setLeft(leftRate);
        percent.setRight(rightRate);
        percent.setLeftPercent(getRatePercent(leftRate));
        percent.setRightPercent(getRatePercent(rightRate));

        // DOTA rows use their own left gradient pair and every other type, LOL included, shares
        // another; the right gradient is the same in both branches.
        if(matchInfo.getMatchType() == MatchEnum.DOTA.code) {
            percent.setLeftStartColor(0xFF36B556);
            percent.setLeftEndColor(0xFF7DE18A);
            percent.setRightStartColor(0xFFFB8484);
            percent.setRightEndColor(0xFFF64D4D);

        } else {
            percent.setLeftStartColor(0xFF387FD2);
            percent.setLeftEndColor(0xFF6CABFF);
            percent.setRightStartColor(0xFFFB8484);
            percent.setRightEndColor(0xFFF64D4D);
        }

        return percent;
    }

    /**
     * 获得dota和lol的近期战况比例数据
     */
    private List<HistoryPercent> getDotaPercentList(DotaDataBattleRes resultBean) {
        //战况
        List<DotaDataBattle> hostBattleList = resultBean.getHostBattleList();
        //战况胜率数据
        DotaDataAchieve hostTotal = resultBean.getHostTotal();

        //战况
        List<DotaDataBattle> awayBattleList = resultBean.getAwayBattleList();
        //战况胜率数据
        DotaDataAchieve awayTotal = resultBean.getAwayTotal();

        // The sizes of the per-team battle lists are the denominators for every rate below; a null
        // list counts as zero battles, which makes each rate "0".
        int hostSize = 0;
        if(hostBattleList != null) hostSize = hostBattleList.size();

        // A missing summary is replaced by an empty one so its count getters can still be called.
        if(hostTotal == null) hostTotal = new DotaDataAchieve();

        int awaySize = 0;
        if(awayBattleList != null) awaySize = awayBattleList.size();
        if(awayTotal == null) awayTotal = new DotaDataAchieve();

        // Rows appear in the order added: win rate, first blood, first tower, five kills, ten
        // kills, the two LOL-only rows, then the two averages.
        List<HistoryPercent> percentList = new ArrayList<>();
        percentList.add(getPercent(AppConstants.WIN_RATE_TITLE, hostTotal.getWinCount(), hostSize, awayTotal.getWinCount(), awaySize));
        percentList.add(getPercent("一血率", hostTotal.getFirstBloodCount(), hostSize, awayTotal.getFirstBloodCount(), awaySize));
        percentList.add(getPercent("一塔率", hostTotal.getFirstTowerCount(), hostSize, awayTotal.getFirstTowerCount(), awaySize));
        percentList.add(getPercent("五杀率", hostTotal.getFiveKillsCount(), hostSize, awayTotal.getFiveKillsCount(), awaySize));
        percentList.add(getPercent("十杀率", hostTotal.getTenKillsCount(), hostSize, awayTotal.getTenKillsCount(), awaySize));

        // Only LOL adds the two extra objective rows; DOTA skips them.
        if(matchInfo.getMatchType() == MatchEnum.LOL.code) {
            percentList.add(getPercent("首小龙率", hostTotal.getSmallLongCount(), hostSize, awayTotal.getSmallLongCount(), awaySize));
            percentList.add(getPercent("首大龙率", hostTotal.getBigLongCount(), hostSize, awayTotal.getBigLongCount(), awaySize));
        }

        // getAvgKill yields a total that getPercent divides by the battle count, which turns it
        // into a per-battle average; the row is then flagged with setShowValue(true).
        HistoryPercent percent = getPercent("场均总杀", getAvgKill(hostBattleList), hostSize, getAvgKill(awayBattleList), awaySize);
        percent.setShowValue(true);
        percentList.add(percent);

        // The duration average keeps two decimals from getPercent, then the float parse and int
        // cast truncate it, e.g. 91 over 2 battles gives 45.50, which becomes "45". The percent
        // labels are still built from the untruncated rate.
        percent = getPercent("场均时长", getAvgDuration(hostBattleList), hostSize, getAvgDuration(awayBattleList), awaySize);
        percent.setLeft(String.valueOf((int) ParseUtils.parseFloat(percent.getLeft())));
        percent.setRight(String.valueOf((int) ParseUtils.parseFloat(percent.getRight())));
        percent.setShowValue(true);
        percentList.add(percent);
        return percentList;
    }


    /**
     * Returns the fraction of battles whose combined host and away score reaches the threshold, to
     * two decimals; null or empty lists give "0".
     */
    private String getCsRoundRate(List<CsDataBattle> battleList) {
        if(battleList == null || battleList.isEmpty()) return "0";
        int round = 0;
        for (CsDataBattle csDataBattle : battleList) {
            int count = ParseUtils.parseInt(csDataBattle.getHostScore()) + ParseUtils.parseInt(csDataBattle.getAwayScore());
            // count is an int, so the comparison with 26.5 counts only totals of 27 or more; e.g.
            // 16+11 counts and 16+10 does not.
            if(count >= 26.5) round++;
        }
        // Example: 3 of 4 battles over the line gives "0.75".
        return BigDecimalUtils.divideWithScale(round, battleList.size(), 2);
    }

    /**
     * 返回cs的比例数据
     */
    private List<HistoryPercent> getCsPercentList(CsDataBattleRes resultBean) {
        //战况
        List<CsDataBattle> hostBattleList = resultBean.getHostBattleList();
        //战况胜率数据
        CsDataAchieve hostTotal = resultBean.getHostTotal();

        //战况
        List<CsDataBattle> awayBattleList = resultBean.getAwayBattleList();
        //战况胜率数据
        CsDataAchieve awayTotal = resultBean.getAwayTotal();

        // As in the Dota version, the list sizes are the denominators and a null list counts as
        // zero battles.
        int hostSize = 0;
        if(hostBattleList != null) hostSize = hostBattleList.size();

        if(hostTotal == null) hostTotal = new CsDataAchieve();

        int awaySize = 0;
        if(awayBattleList != null) awaySize = awayBattleList.size();
        if(awayTotal == null) awayTotal = new CsDataAchieve();

        // The first five rows go through getPercent, which divides each count by the team's battle
        // total.
        List<HistoryPercent> percentList = new ArrayList<>();
        percentList.add(getPercent(AppConstants.WIN_RATE_TITLE, hostTotal.getWinCount(), hostSize, awayTotal.getWinCount(), awaySize));
        percentList.add(getPercent("R1手枪胜", hostTotal.getR1Count(), hostSize, awayTotal.getR1Count(), awaySize));
        percentList.add(getPercent("R16手枪胜", hostTotal.getR16Count(), hostSize, awayTotal.getR16Count(), awaySize));
        percentList.add(getPercent("先胜五轮", hostTotal.getWin5Count(), hostSize, awayTotal.getWin5Count(), awaySize));
        percentList.add(getPercent("先胜十轮", hostTotal.getWin10Count(), hostSize, awayTotal.getWin10Count(), awaySize));
        // This row is built by hand because getCsRoundRate already returns a rate, while
        // getPercent would divide its value by the battle count again.
        HistoryPercent percent = new HistoryPercent();
        percent.setCenter("回合>26.5");
        String left = getCsRoundRate(hostBattleList);
        String right = getCsRoundRate(awayBattleList);
        percent.setLeft(left);
        percent.setRight(right);
        percent.setLeftPercent(getRatePercent(left));
        percent.setRightPercent(getRatePercent(right));

        // Uses the same gradient pair as getPercent's non-DOTA branch, so this row matches the
        // other CS rows.
        percent.setLeftStartColor(0xFF387FD2);
        percent.setLeftEndColor(0xFF6CABFF);
        percent.setRightStartColor(0xFFFB8484);
        percent.setRightEndColor(0xFFF64D4D);
        percentList.add(percent);
        return percentList;
    }


    /**
     * Inflates the header, adds it to matchRcvAdapter, finds its parts and wires the battle
     * adapters for the current game type; matchRcvAdapter must already exist, so this runs after
     * initRecyclerView.
     */
    private void initHeaderView() {
        //创建一个view
        int layoutId = R.layout.jr;
        View headerView = View.inflate(getContext(), layoutId, null);
        matchRcvAdapter.addHeaderView(headerView);

        headerLayout = headerView.findViewById(R.id.zi9);
        RecyclerView leftHostRcvHeader = headerView.findViewById(R.id.ziy);
        RecyclerView rightHostRcvHeader = headerView.findViewById(R.id.zi7);

        RecyclerView leftAwayRcvHeader = headerView.findViewById(R.id.ziv);
        RecyclerView rightAwayRcvHeader = headerView.findViewById(R.id.zz2);

        recentTitleFl = headerView.findViewById(R.id.zi6);

        TextView leftTitle = headerView.findViewById(R.id.ziw);
        TextView rightTitle = headerView.findViewById(R.id.zix);

        leftTitle.setText("近期数据统计");
        rightTitle.setText("近期数据详情");

        // CS and non-CS matches get different adapter classes for the same four lists; only one
        // set is created, and the other set of fields stays null.
        if(matchInfo.getMatchType() == MatchEnum.CS.code) {
            csHostLeftRcvAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            csHostLeftRcvAdapter.setShowTeam(true);
            csHostRightRcvAdapter = new CsDataBattleRightRcvAdapter();

            csAwayLeftRcvAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            csAwayLeftRcvAdapter.setShowTeam(true);
            csAwayRightRcvAdapter = new CsDataBattleRightRcvAdapter();

            leftHostRcvHeader.setAdapter(csHostLeftRcvAdapter);
            rightHostRcvHeader.setAdapter(csHostRightRcvAdapter);

            leftAwayRcvHeader.setAdapter(csAwayLeftRcvAdapter);
            rightAwayRcvHeader.setAdapter(csAwayRightRcvAdapter);

            // Tap guards: the position must fall inside the adapter's data, the item must be
            // non-null, and items whose type equals AppState.defaultState open nothing.
            csHostRightRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
                if(position < 0 || position >= (csHostRightRcvAdapter.getData().size())) return;
                CsDataBattle currentItem = csHostRightRcvAdapter.getItem(position);
                if(currentItem == null) return;
                if(currentItem.getItemType() == AppState.defaultState) return;
                startMatchDetailActivity(currentItem.getMatchId());
            });

            csAwayRightRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
                if(position < 0 || position >= (csAwayRightRcvAdapter.getData().size())) return;
                CsDataBattle currentItem = csAwayRightRcvAdapter.getItem(position);
                if(currentItem == null) return;
                if(currentItem.getItemType() == AppState.defaultState) return;
                startMatchDetailActivity(currentItem.getMatchId());
            });

        } else {
            dotaHostLeftRcvAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaHostLeftRcvAdapter.setShowTeam(true);
            dotaHostRightRcvAdapter = new DotaDataBattleRightRcvAdapter();
            // The right-hand Dota adapters receive the match type, since they serve both DOTA and
            // LOL.
            dotaHostRightRcvAdapter.setMatchType(matchInfo.getMatchType());

            dotaAwayLeftRcvAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaAwayLeftRcvAdapter.setShowTeam(true);
            dotaAwayRightRcvAdapter = new DotaDataBattleRightRcvAdapter();
            dotaAwayRightRcvAdapter.setMatchType(matchInfo.getMatchType());

            leftHostRcvHeader.setAdapter(dotaHostLeftRcvAdapter);
            rightHostRcvHeader.setAdapter(dotaHostRightRcvAdapter);

            leftAwayRcvHeader.setAdapter(dotaAwayLeftRcvAdapter);
            rightAwayRcvHeader.setAdapter(dotaAwayRightRcvAdapter);

            dotaHostRightRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
                if(position < 0 || position >= (dotaHostRightRcvAdapter.getData().size())) return;
                DotaDataBattle currentItem = dotaHostRightRcvAdapter.getItem(position);
                if(currentItem == null) return;
                if(currentItem.getItemType() == AppState.defaultState) return;
                startMatchDetailActivity(currentItem.getMatchId());
            });

            dotaAwayRightRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
                if(position < 0 || position >= (dotaAwayRightRcvAdapter.getData().size())) return;
                DotaDataBattle currentItem = dotaAwayRightRcvAdapter.getItem(position);
                if(currentItem == null) return;
                if(currentItem.getItemType() == AppState.defaultState) return;
                startMatchDetailActivity(currentItem.getMatchId());
            });
        }

        // Team names and logos come straight from matchInfo, so the header is filled before any
        // data arrives.
        MatchDescTeam bean = new MatchDescTeam(matchInfo.getHostName(), matchInfo.getHostLogo(),
                matchInfo.getAwayName(), matchInfo.getAwayLogo());
        //设置头部
        headerLayout.setPlayer(bean);
        percentRcvAdapter = new RecentPercentRcvAdapter();
        headerLayout.setPercentAdapter(percentRcvAdapter);

    }

    /**
     * Sets up the main list of recent matches and its two tap handlers.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchRcvAdapter = new DotaDataMatchRcvAdapter(getContext());
        recyclerView.setAdapter(matchRcvAdapter);

        // A child click on the view with id zx7 toggles that row's league filter, flips
        // filterLeagueFlag and reloads the list; clicks on other children are ignored.
        matchRcvAdapter.setOnItemChildClickListener((adapter, view , position) -> {
            if(position < 0 || position >= (matchRcvAdapter.getData().size())) return;
            if(view.getId() == R.id.zx7) {
                //切换联赛过滤并重新加载
                filterPosition = position;

                DotaDataMatch item = matchRcvAdapter.getItem(position);
                // The row's own mark and the shared flag are flipped together so they stay in
                // step; the mark is restored from the flag when the reloaded list arrives.
                item.setFilterLeague(!item.isFilterLeague());

                filterLeagueFlag = 1 - filterLeagueFlag;
                matchRcvAdapter.notifyDataSetChanged();
                //显示加载框
                showDialogLoading();

                // Only the match list reloads, leaving battle data and percentages as they are;
                // the match-list observer hides the dialog loader.
                loadMatch();
            }
        });

        // Row taps open the match's detail screen, with the same guards as the battle lists.
        matchRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(position < 0 || position >= (matchRcvAdapter.getData().size())) return;
            DotaDataMatch currentItem = matchRcvAdapter.getItem(position);
            if(currentItem == null) return;
            if(currentItem.getItemType() == AppState.defaultState) return;
            startMatchDetailActivity(currentItem.getMatchId());
        });

    }

    /**
     * Serves both the first load and pull-to-refresh; the two requests are separate, and each
     * observer clears the loaders when its own answer arrives.
     */
    @Override
    protected void onRefreshData() {
        loadBattle();
        loadMatch();
    }

    /**
     * CS battle data comes from csDataRecentVM and every other type from dotaDataRecentVM; each
     * response reaches the matching observer in bindVM.
     */
    private void loadBattle() {
        //请求对战 匹配数据
        if(matchInfo.getMatchType() == MatchEnum.CS.code) {
            csDataRecentVM.getRecentBattle(matchInfo);
        } else {
            dotaDataRecentVM.getRecentBattle(matchInfo);
        }
    }

    /**
     * Uses dotaDataRecentVM for every match type and sends the current filter flag.
     */
    private void loadMatch() {
        dotaDataRecentVM.getRecentMatch(matchInfo, filterLeagueFlag);
    }

    /**
     * 更新数据
     */
    private void updateDotaBattleData(DotaDataBattleRes battleData) {
        // Fills both lists for each team from the total battle lists; the left and right adapters
        // of one side get the same list.
        if(battleData == null) return;
        // These total lists are separate from getHostBattleList and getAwayBattleList, which
        // getDotaPercentList uses for the rates.
        List<DotaDataBattle> hostTotalBattleList = battleData.getTotalHostBattleList();
        // A null list becomes empty so the adapters are still cleared and the visibility check
        // below works.
        if(hostTotalBattleList == null) hostTotalBattleList = new ArrayList<>();
        // These adapters are null when the match is CS, so the checks skip them.
        if(dotaHostLeftRcvAdapter != null) {
            dotaHostLeftRcvAdapter.getData().clear();
            dotaHostLeftRcvAdapter.addData(hostTotalBattleList);
        }

        if(dotaHostRightRcvAdapter != null) {
            dotaHostRightRcvAdapter.getData().clear();
            dotaHostRightRcvAdapter.addData(hostTotalBattleList);
        }

        List<DotaDataBattle> awayTotalBattleList = battleData.getTotalAwayBattleList();
        if(awayTotalBattleList == null) awayTotalBattleList = new ArrayList<>();
        if(dotaAwayLeftRcvAdapter != null) {
            dotaAwayLeftRcvAdapter.getData().clear();
            dotaAwayLeftRcvAdapter.addData(awayTotalBattleList);
        }

        if(dotaAwayRightRcvAdapter != null) {
            dotaAwayRightRcvAdapter.getData().clear();
            dotaAwayRightRcvAdapter.addData(awayTotalBattleList);
        }

        // The titles section is hidden only when neither team has any battles.
        if(hostTotalBattleList.isEmpty() && awayTotalBattleList.isEmpty()) {
            recentTitleFl.setVisibility(View.GONE);
        } else {
            recentTitleFl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 更新数据
     */
    private void updateCsBattleData(CsDataBattleRes battleData) {
        // Same flow as updateDotaBattleData but with the CS adapters, which are null for non-CS
        // matches.
        if(battleData == null) return;
        List<CsDataBattle> hostTotalBattleList = battleData.getTotalHostBattleList();
        if(hostTotalBattleList == null) hostTotalBattleList = new ArrayList<>();
        if(csHostLeftRcvAdapter != null) {
            csHostLeftRcvAdapter.getData().clear();
            csHostLeftRcvAdapter.addData(hostTotalBattleList);
        }

        if(csHostRightRcvAdapter != null) {
            csHostRightRcvAdapter.getData().clear();
            csHostRightRcvAdapter.addData(hostTotalBattleList);
        }

        List<CsDataBattle> awayTotalBattleList = battleData.getTotalAwayBattleList();
        if(awayTotalBattleList == null) awayTotalBattleList = new ArrayList<>();

        if(csAwayLeftRcvAdapter != null) {
            csAwayLeftRcvAdapter.getData().clear();
            csAwayLeftRcvAdapter.addData(awayTotalBattleList);
        }

        if(csAwayRightRcvAdapter != null) {
            csAwayRightRcvAdapter.getData().clear();
            csAwayRightRcvAdapter.addData(awayTotalBattleList);
        }

        if(hostTotalBattleList.isEmpty() && awayTotalBattleList.isEmpty()) {
            recentTitleFl.setVisibility(View.GONE);
        } else {
            recentTitleFl.setVisibility(View.VISIBLE);
        }

    }



}
