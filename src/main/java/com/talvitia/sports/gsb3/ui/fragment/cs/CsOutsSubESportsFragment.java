/*
 * Shows the outcome screen of one CS battle within a match, picked by page index from the match's
 * battle id list. getIntentData resolves the match and battle id from the arguments. initView then
 * builds a list whose header holds the round label, camp badges, scores, achievement strips, half
 * results, four pie charts and two player tables per team. onRefreshData asks CsMatchDetailVM for
 * data. Two LiveData streams fill the header: the match result stream drives camps, scores and
 * halves, and the player stream drives the pie charts and player tables. A 30-second bus timer
 * repeats the request while the match is live and the page is resumed.
 */
package com.talvitia.sports.gsb3.ui.fragment.cs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchStatus;
import com.talvitia.sports.gsb3.model.PieInfo;
import com.talvitia.sports.gsb3.model.cs.BattleTotalVO;
import com.talvitia.sports.gsb3.model.cs.CsOutsMatch;
import com.talvitia.sports.gsb3.model.cs.CsOutsPlayerRes;
import com.talvitia.sports.gsb3.ui.adapter.cs.CsAchieveRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.cs.CsOutsHalfRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.cs.CsOutsRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.dota.CsMatchResultTeamAdapterLeft;
import com.talvitia.sports.gsb3.ui.adapter.dota.CsMatchResultTeamAdapterRight;
import com.talvitia.sports.gsb3.ui.fragment.BaseMatchESportsFragment;
import com.talvitia.sports.gsb3.vm.cs.CsMatchDetailVM;
import com.talvitia.sports.gsb3.widget.DotaRoundPercentLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import com.talvitia.sports.common.utils.StringUtils;

public class CsOutsSubESportsFragment extends BaseMatchESportsFragment {
    private TextView tv_host_team_name, tv_away_team_name;
    private CsOutsHalfRcvAdapter halfRcvAdapter;

    /**
     * Stores the match and page index under the same keys that getIntentData reads back.
     */
    public static CsOutsSubESportsFragment newInstance(MatchInfo matchInfo, int index) {
        CsOutsSubESportsFragment dotaMatchCompletedNormalFragment = new CsOutsSubESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        bundle.putInt("pageIndex", index);
        dotaMatchCompletedNormalFragment.setArguments(bundle);
        return dotaMatchCompletedNormalFragment;
    }

    /**
     * Main list adapter; the whole outcome view is added to it as a header, so initRecyclerView
     * must create it before initHeaderView runs.
     */
    private CsOutsRcvAdapter rcvAdapter;
    private CsMatchDetailVM csMatchDetailVM;

    private RecyclerView hostTeamLeftRv, hostTeamRightRv, awayTeamLeftRv, awayTeamRightRv;
    private CsMatchResultTeamAdapterLeft hostTeamLeftAdapter, awayTeamLeftAdapter;
    private CsMatchResultTeamAdapterRight hostTeamRightAdapter, awayTeamRightAdapter;

    /**
     * Battle id sent to the view model; it keeps its initial value when the page index is outside
     * the match's battle id list.
     */
    private String battleId = "";
    /**
     * Host camp code (1 shows CT, 2 shows T), copied from each match result before the header is
     * redrawn, and used to give the two achievement strips opposite camps.
     */
    private int hostCamp = 1;

    private TextView roundNameTv;
    private TextView mapNameTv;

    private DotaRoundPercentLayout dotaRoundPercentLayout;
    private TextView leftCampTv;
    private TextView rightCampTv;
    private CsAchieveRcvAdapter leftAchieveRcvAdapter;
    private CsAchieveRcvAdapter rightAchieveRcvAdapter;
    private TextView leftScoreTv;
    private TextView rightScoreTv;
    private MatchInfo matchInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.kq;
    }

    @Override
    protected void initView() {
        super.initView();
        // Order matters: initHeaderView calls rcvAdapter.addHeaderView, which needs the adapter
        // created here.
        initRecyclerView();
        initHeaderView();
    }

    private void initRecyclerView() {
        rcvAdapter = new CsOutsRcvAdapter(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rcvAdapter);
    }

    /**
     * Reads matchInfo for logos and names, so getIntentData must already have set it; a null
     * matchInfo would throw here.
     */
    private void initHeaderView() {
        View view = View.inflate(getContext(), R.layout.jh, null);
        rcvAdapter.addHeaderView(view);

        roundNameTv = view.findViewById(R.id.zit);
        mapNameTv = view.findViewById(R.id.zi3);

        dotaRoundPercentLayout = view.findViewById(R.id.zik);

        leftCampTv = view.findViewById(R.id.zi8);
        ImageView hostTeamLogoIv = view.findViewById(R.id.zic);
        TextView hostTeamNameTv = view.findViewById(R.id.zi5);

        RecyclerView hostAchieveRv = view.findViewById(R.id.zno);
        leftScoreTv = view.findViewById(R.id.zia);

        rightCampTv = view.findViewById(R.id.zis);
        ImageView awayTeamLogoIv = view.findViewById(R.id.zid);
        TextView awayTeamNameTv = view.findViewById(R.id.zih);
        RecyclerView awayAchieveRv = view.findViewById(R.id.znn);
        rightScoreTv = view.findViewById(R.id.zi4);

        // Team logos and names come from the match passed in, not from the battle response, so
        // they are set once and never refreshed.
        ImageLoader.loadPlaceholderBy(getContext(), matchInfo.getHostLogo(), hostTeamLogoIv);
        hostTeamNameTv.setText(matchInfo.getHostName());
        ImageLoader.loadPlaceholderBy(getContext(), matchInfo.getAwayLogo(), awayTeamLogoIv);
        awayTeamNameTv.setText(matchInfo.getAwayName());

        hostAchieveRv.setAdapter(leftAchieveRcvAdapter = new CsAchieveRcvAdapter());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The host strip runs horizontally in reverse, so its items start from the right edge. The
        // away strip below keeps normal order and mirrors it.
        linearLayoutManager.setReverseLayout(true);
        hostAchieveRv.setLayoutManager(linearLayoutManager);

        awayAchieveRv.setAdapter(rightAchieveRcvAdapter = new CsAchieveRcvAdapter());
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        awayAchieveRv.setLayoutManager(linearLayoutManager);

        dotaRoundPercentLayout.setTeamInfo(matchInfo.getHostName(), matchInfo.getAwayName());
        // Four titles for the four pie charts that updatePercentLayout fills in order.
        dotaRoundPercentLayout.setTitle(new String[]{"歼灭敌人", "拆除炸弹", "引爆炸弹", "时间耗尽"});

        RecyclerView half_rcv = view.findViewById(R.id.zir);
        halfRcvAdapter = new CsOutsHalfRcvAdapter(matchInfo, getContext());
        half_rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        half_rcv.setAdapter(halfRcvAdapter);

        tv_host_team_name = view.findViewById(R.id.ziu);
        hostTeamLeftRv = view.findViewById(R.id.zii);
        hostTeamLeftRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hostTeamLeftAdapter = new CsMatchResultTeamAdapterLeft(getContext());
        hostTeamLeftRv.setAdapter(hostTeamLeftAdapter);

        hostTeamRightRv = view.findViewById(R.id.ziz);
        hostTeamRightRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hostTeamRightAdapter = new CsMatchResultTeamAdapterRight(getContext());
        hostTeamRightRv.setAdapter(hostTeamRightAdapter);

        tv_away_team_name = view.findViewById(R.id.zio);
        awayTeamLeftRv = view.findViewById(R.id.zin);
        awayTeamLeftRv.setLayoutManager(new LinearLayoutManager(getContext()));
        awayTeamLeftAdapter = new CsMatchResultTeamAdapterLeft(getContext());
        awayTeamLeftRv.setAdapter(awayTeamLeftAdapter);

        awayTeamRightRv = view.findViewById(R.id.zif);
        awayTeamRightRv.setLayoutManager(new LinearLayoutManager(getContext()));
        awayTeamRightAdapter = new CsMatchResultTeamAdapterRight(getContext());
        awayTeamRightRv.setAdapter(awayTeamRightAdapter);
    }

    /**
     * Redraws the header from one match result. Each part runs only when its value is usable, so a
     * missing map name, an unknown camp code or a null list leaves the earlier content on screen.
     */
    private void updateHeaderView(CsOutsMatch result) {
        if (result == null) {
            return;
        }
        if (!TextUtils.isEmpty(result.getMapName())) {
            mapNameTv.setText("地图 " + result.getMapName());
        }

        String roundName = "";
        // Half 1, 2 and 3 map to first half, second half and overtime. Any other value leaves the
        // label empty before the round is added.
        if (result.getCurrentHalf() > 0) {
            if (result.getCurrentHalf() == 1) {
                roundName = "上半场";
            } else if (result.getCurrentHalf() == 2) {
                roundName = "下半场";
            } else if (result.getCurrentHalf() == 3) {
                roundName = "加时赛";
            }
        }

        if (result.getCurrentRound() > 0) {
            // The round number is shown within its block via getRoundNum. For example, half 2 with
            // current round 18 gives the second-half label plus round 3.
            roundName += " 第" + getRoundNum(result.getCurrentRound()) + "轮";
        }
        roundNameTv.setText(roundName);

        if (dotaRoundPercentLayout != null) {
            dotaRoundPercentLayout.setCamp(matchInfo.getMatchType(), result.getHostCamp(), result.getAwayCamp());
        }

        // Only codes 1 and 2 change the badge. Any other value keeps the previous text and
        // background.
        if (result.getHostCamp() == 1) {
            leftCampTv.setText("CT");
            leftCampTv.setBackgroundResource(R.drawable.w1);
        } else if (result.getHostCamp() == 2) {
            leftCampTv.setText("T");
            leftCampTv.setBackgroundResource(R.drawable.wa);
        }

        if (result.getAwayCamp() == 1) {
            rightCampTv.setText("CT");
            rightCampTv.setBackgroundResource(R.drawable.wb);
        } else if (result.getAwayCamp() == 2) {
            rightCampTv.setText("T");
            rightCampTv.setBackgroundResource(R.drawable.we);
        }

        leftScoreTv.setText(result.getHostBattleScore());
        rightScoreTv.setText(result.getAwayBattleScore());

        if (leftAchieveRcvAdapter != null && result.getHostAchieveList() != null) {
            leftAchieveRcvAdapter.setCamp(hostCamp);
            // Clearing and then adding replaces the strip's content instead of adding to the
            // previous refresh.
            leftAchieveRcvAdapter.getData().clear();
            leftAchieveRcvAdapter.addData(result.getHostAchieveList());
        }

        if (rightAchieveRcvAdapter != null && result.getAwayAchieveList() != null) {
            // The away strip always gets the opposite camp: 2 when the host is 1, and 1 for any
            // other host value.
            if (hostCamp == 1) {
                rightAchieveRcvAdapter.setCamp(2);
            } else {
                rightAchieveRcvAdapter.setCamp(1);
            }
            rightAchieveRcvAdapter.getData().clear();
            rightAchieveRcvAdapter.addData(result.getAwayAchieveList());
        }

        if (halfRcvAdapter != null && result.getHalfList() != null) {
            halfRcvAdapter.getData().clear();
            halfRcvAdapter.addData(result.getHalfList());
        }
    }

    /**
     * Teams are picked by position: entry 0 fills the host table and entry 1, if present, fills
     * the away table. The caller makes sure the list is not empty. Each team's left and right
     * adapters get the same total list.
     */
    private void updateHostAwayTeamUI(List<CsOutsPlayerRes> teamInfo) {
        tv_host_team_name.setText(teamInfo.get(0).getTeamName() + " 队员数据");
        hostTeamLeftAdapter.getData().clear();
        hostTeamLeftAdapter.setNewData(teamInfo.get(0).getTotalList());

        hostTeamRightAdapter.getData().clear();
        hostTeamRightAdapter.setNewData(teamInfo.get(0).getTotalList());

        if (teamInfo.size() > 1) {
            tv_away_team_name.setText(teamInfo.get(1).getTeamName() + " 队员数据");
            awayTeamLeftAdapter.getData().clear();
            awayTeamLeftAdapter.setNewData(teamInfo.get(1).getTotalList());

            awayTeamRightAdapter.getData().clear();
            awayTeamRightAdapter.setNewData(teamInfo.get(1).getTotalList());
        }
    }


    /**
     * Unlike updateHostAwayTeamUI, teams are matched by id here. The entry whose id equals the
     * match host id is the host, and every other non-null entry becomes the away team, so with
     * several such entries the last one wins.
     */
    private void updatePercentLayout(List<CsOutsPlayerRes> teamInfo) {
        //四张饼状图
        if (dotaRoundPercentLayout == null || teamInfo == null)
            return;
        BattleTotalVO hostTeam = null, awayTeam = null;
        for (CsOutsPlayerRes item : teamInfo) {
            if (item == null)
                continue;
            if (StringUtils.isEqual(item.getTeamId(), matchInfo.getHostId())) {
                hostTeam = item.getBattleTotalVO();
            } else {
                awayTeam = item.getBattleTotalVO();
            }
        }
        // A missing side gets an empty BattleTotalVO, so the charts still draw with that side's
        // counts taken from a new object.
        if (hostTeam == null) {
            hostTeam = new BattleTotalVO();
        }
        if (awayTeam == null) {
            awayTeam = new BattleTotalVO();
        }
        dotaRoundPercentLayout.setPieChart0(new PieInfo(hostTeam.getWipeOutCount(), awayTeam.getWipeOutCount()));
        dotaRoundPercentLayout.setPieChart1(new PieInfo(hostTeam.getSuccessfulBombDisposalCount(), awayTeam.getSuccessfulBombDisposalCount()));
        dotaRoundPercentLayout.setPieChart2(new PieInfo(hostTeam.getBombExplosionCount(), awayTeam.getBombExplosionCount()));
        dotaRoundPercentLayout.setPieChart3(new PieInfo(hostTeam.getTargetRescuedCount(), awayTeam.getTargetRescuedCount()));
    }

    @Override
    protected void initData() {
        // Also used by the error page retry, so a retry shows the loading state again before
        // asking for data.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A missing key gives 0, so the first battle is used when no index was stored.
        int pageIndex = bundle.getInt("pageIndex");

        matchInfo = bundle.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            // Falls back to an empty MatchInfo so later calls on matchInfo do not hit null.
            matchInfo = new MatchInfo();
        }

        List<String> battleIds = matchInfo.getBattleIds();
        // The bounds check keeps an out-of-range index from throwing. battleId then stays at its
        // initial value.
        if (battleIds != null && !battleIds.isEmpty() && pageIndex < battleIds.size()) {
            battleId = battleIds.get(pageIndex);
        }
    }

    @Override
    protected void initVM() {
        csMatchDetailVM = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void onRefreshData() {
        // One request feeds both observers in bindVM. Which streams it posts to depends on
        // CsMatchDetailVM.
        csMatchDetailVM.getOuts1(battleId,matchInfo);
    }

    @Override
    protected void setListener() {
        getPlaceholderView().setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void bindVM() {
        // A null result shows the empty page. Otherwise hostCamp is updated first so
        // updateHeaderView gives the achievement strips the new camp.
        csMatchDetailVM.getOutsMatchResult.observe(this, new LiveDataObserver<CsOutsMatch>() {
            @Override
            public void onSuccess(@Nullable CsOutsMatch result) {
                stopRefresh();
                hidePageLoading();
                if (result == null) {
                    showPageEmpty();
                    return;
                }
                hostCamp = result.getHostCamp();
                updateHeaderView(result);
            }

            @Override
            public void onFailed(int state, @Nullable String message) {
                stopRefresh();
                hidePageLoading();
                // States 200 and 0 count as no data and show the empty page. Other states show an
                // error, using the network error text when the message is missing.
                if (state == 200 || state == 0) {
                    showPageEmpty();
                } else {
                    showPageError(NetworkErrorUtils.valueOrNetworkError(message));
                }
            }
        });
        csMatchDetailVM.getOutsPlayerResult1.observe(this, new LiveDataObserver<List<CsOutsPlayerRes>>() {
            @Override
            public void onSuccess(@Nullable List<CsOutsPlayerRes> result) {
                stopRefresh();
                hidePageLoading();
                // An empty or null player list changes nothing on screen and leaves the previous
                // charts and tables in place.
                if (result != null && rcvAdapter != null) {
                    if (result.size() != 0) {

                        updatePercentLayout(result);

                        updateHostAwayTeamUI(result);

                    }
                }
            }

            @Override
            public void onFailed(int state, String message) {
                stopRefresh();
                hidePageLoading();
                // Same empty/error split as the match observer, but the message is passed through
                // unchanged.
                if (state == 200 || state == 0) {
                    showPageEmpty();
                } else {
                    showPageError(message);
                }
            }
        });
    }

    @Override
    protected void observeEvent() {
        //比赛进行中时定时刷新
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, aBoolean -> {
            // Refreshes only while the status equals the in-progress code, or when matchInfo is
            // null, and only while the fragment is resumed. This keeps ticks from requesting data
            // for finished matches or hidden pages.
            if (matchInfo != null && matchInfo.getStatus() != MatchStatus.MATCHING.code) {
                return;
            }
            if (isResumed()) {
                onRefreshData();
            }
        });
    }

    /**
     * Turns an overall round count into a count within its block of 15, with rounds past 30
     * counted from 31. For example 12 stays 12, 20 becomes 5, and 34 becomes 4.
     */
    private int getRoundNum(int round) {
        if (round > 30) {
            return round - 30;
        }
        if (round > 15) {
            return round - 15;
        }
        return round;
    }
}
