/*
 * Shows the outcome statistics of one battle in a DOTA, LOL or KOG match: a ban/pick layout, four
 * head-to-head pie charts, an expandable player list and, except for KOG, an economy and XP curve.
 * The match and the battle it shows arrive as fragment arguments, and getIntentData turns them
 * into matchInfo, matchType and battleId. initView, initRecyclerView and initData read those
 * fields, so the arguments must be parsed before the views are set up. onRefreshData sends the
 * requests through the shared DotaDetailVM, and the observers registered in bindVM push each
 * result into its own view. The data is fetched again on resume, on a retry after an error, and on
 * a 30-second timer event while the match is live.
 */
package com.talvitia.sports.gsb3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.BigDecimalUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRefreshESportsFragment;
import com.talvitia.sports.gsb3.model.MatchStatus;
import com.talvitia.sports.gsb3.model.PieInfo;
import com.talvitia.sports.gsb3.model.dota.DotaBanPick;
import com.talvitia.sports.gsb3.model.dota.DotaOutsPlayer;
import com.talvitia.sports.gsb3.model.dota.DotaOutsStatistic;
import com.talvitia.sports.gsb3.model.dota.DotaOutsStatisticRes;
import com.talvitia.sports.gsb3.model.dota.EconomicXp;
import com.talvitia.sports.gsb3.ui.adapter.dota.DotaOutsRcvAdapter;
import com.talvitia.sports.gsb3.vm.dota.DotaDetailVM;
import com.talvitia.sports.gsb3.widget.DotaBanPickLayout;
import com.talvitia.sports.gsb3.widget.DotaCurveLayout;
import com.talvitia.sports.gsb3.widget.DotaRoundPercentLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import com.talvitia.sports.common.utils.StringUtils;

public class DotaOutsSubESportsFragment
        extends BaseRefreshESportsFragment {

    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private DotaBanPickLayout banPickLayout;
    private DotaRoundPercentLayout roundPercentLayout;
    private DotaCurveLayout curveLayout;
    private NestedScrollView scrollView;

    private DotaOutsRcvAdapter rcvAdapter;

    private DotaDetailVM dotaDetailVM;
    private MatchInfo matchInfo;
    /**
     * Stays empty when the match has no battle id at this page index, and the requests are then
     * sent with the empty string.
     */
    private String battleId = "";
    /**
     * Holds 0 until getIntentData runs, and then one of the MatchEnum codes that picks the charts,
     * the titles and whether the curve is shown.
     */
    private int matchType = 0;

    private void initRecyclerView() {
        // The adapter takes matchInfo, so getIntentData must have run before this point.
        rcvAdapter = new DotaOutsRcvAdapter(getContext(), matchInfo);
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        rcvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Checks the position against the adapter's current data, because the list can be
            // replaced by a refresh after the click is queued.
            if (position < 0 || position >= rcvAdapter.getData().size()) {
                return;
            }
            DotaOutsPlayer dotaOutsPlayer = rcvAdapter.getData().get(position);
            // toggle the player's expanded sub-row
            if (view.getId() == R.id.d4) {
                dotaOutsPlayer.setExpandSub(!dotaOutsPlayer.isExpandSub());
                // Redraws the whole list, not just the toggled row, so that the expanded sub-row
                // appears or collapses.
                rcvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The position becomes "pageIndex", which selects this page's battle id from the match's
     * battle id list. Both keys must match what getIntentData reads.
     */
    public static DotaOutsSubESportsFragment newInstance(MatchInfo matchInfo, int position) {
        DotaOutsSubESportsFragment fragment = new DotaOutsSubESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        bundle.putInt("pageIndex", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pie Chart
     */
    private void updatePercentLayout(DotaOutsStatisticRes outsStatisticRes) {
        // Returns without touching the charts if the layout was never bound or the response is
        // null.
        if (null == roundPercentLayout) {
            return;
        }

        if (null == outsStatisticRes) {
            return;
        }

        DotaOutsStatistic host = outsStatisticRes.getHost();
        DotaOutsStatistic away = outsStatisticRes.getAway();

        // A missing side is replaced by an empty statistic, so every chart still gets a value for
        // both teams.
        if (null == host) {
            host = new DotaOutsStatistic();
        }

        if (null == away) {
            away = new DotaOutsStatistic();
        }

        roundPercentLayout.setCamp(
                matchInfo.getMatchType(),
                host.getCamp(),
                away.getCamp()
        );

        // DOTA slots are gold lead, XP, towers and barracks. Gold and XP are divided by 1000 and
        // kept to one decimal, so a gold lead of 12000 is shown as 12.0.
        if (matchType == MatchEnum.DOTA.code) {
            roundPercentLayout.setPieChart0(
                    new PieInfo(
                            BigDecimalUtils.divideWithScale(host.getGoldLead(), 1000, 1),
                            BigDecimalUtils.divideWithScale(away.getGoldLead(), 1000, 1)
                    )
            );
            roundPercentLayout.setPieChart1(
                    new PieInfo(
                            BigDecimalUtils.divideWithScale(host.getXpPer(), 1000, 1),
                            BigDecimalUtils.divideWithScale(away.getXpPer(), 1000, 1)
                    )
            );
            roundPercentLayout.setPieChart2(
                    new PieInfo(
                            host.getTowers(),
                            away.getTowers()
                    )
            );
            roundPercentLayout.setPieChart3(
                    new PieInfo(
                            host.getBarracks(),
                            away.getBarracks()
                    )
            );
        } else if (matchType == MatchEnum.LOL.code) {
            // LOL slots use raw counts in the order nashors, drakes, towers, barracks. This order
            // must match the titles set in initData.
            roundPercentLayout.setPieChart0(
                    new PieInfo(
                            host.getNashors(),
                            away.getNashors()
                    )
            );

            roundPercentLayout.setPieChart1(
                    new PieInfo(
                            host.getDrakes(),
                            away.getDrakes()
                    )
            );
            roundPercentLayout.setPieChart2(
                    new PieInfo(
                            host.getTowers(),
                            away.getTowers()
                    )
            );
            roundPercentLayout.setPieChart3(
                    new PieInfo(
                            host.getBarracks(),
                            away.getBarracks()
                    )
            );
        } else if (matchType == MatchEnum.KOG.code) {
            // KOG slots are the scaled gold lead, then towers, drakes and nashors. Any other match
            // type leaves the charts unchanged.
            roundPercentLayout.setPieChart0(
                    new PieInfo(
                            BigDecimalUtils.divideWithScale(host.getGoldLead(), 1000, 1),
                            BigDecimalUtils.divideWithScale(away.getGoldLead(), 1000, 1)
                    )
            );

            roundPercentLayout.setPieChart1(
                    new PieInfo(
                            host.getTowers(),
                            away.getTowers()
                    )
            );
            roundPercentLayout.setPieChart2(
                    new PieInfo(
                            host.getDrakes(),
                            away.getDrakes()
                    )
            );
            roundPercentLayout.setPieChart3(
                    new PieInfo(
                            host.getNashors(),
                            away.getNashors()
                    )
            );
        }
    }

    @Override
    protected void bindVM() {
        // Each observer with an onFailed handler stops the refresh and hides the page loading on
        // both success and failure. This means the first request to come back, from any of them,
        // clears the indicators.
        dotaDetailVM.getBanPickResult.observe(this, new LiveDataObserver<List<DotaBanPick>>() {
            @Override
            public void onSuccess(List<DotaBanPick> dotaBanPickList) {
                stopRefresh();
                hidePageLoading();

                // A null or empty ban/pick list leaves the layout showing what it had before.
                if (null == dotaBanPickList || dotaBanPickList.isEmpty()) {
                    return;
                }

                if (null == banPickLayout) {
                    return;
                }

                banPickLayout.setBanPickList(
                        dotaBanPickList
                );
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });

        dotaDetailVM.getOutsPlayerResult.observe(this, new LiveDataObserver<List<DotaOutsPlayer>>() {
            @Override
            public void onSuccess(List<DotaOutsPlayer> dotaOutsPlayers) {
                stopRefresh();
                hidePageLoading();

                if (null == dotaOutsPlayers) {
                    return;
                }

                if (null == rcvAdapter) {
                    return;
                }

                // Clears the list and then adds the new players, so each result replaces the list
                // instead of adding to it. An empty result empties the list.
                rcvAdapter.getData().clear();
                rcvAdapter.addData(dotaOutsPlayers);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });

        dotaDetailVM.getOutsStatisticResult.observe(this, new LiveDataObserver<DotaOutsStatisticRes>() {
            @Override
            public void onSuccess(DotaOutsStatisticRes outsStatisticRes) {
                stopRefresh();
                hidePageLoading();

                if (null == outsStatisticRes) {
                    return;
                }

                updatePercentLayout(
                        outsStatisticRes
                );
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });

        // Overrides only onSuccess and leaves the refresh and loading indicators alone. This
        // request is sent only for match types other than KOG.
        dotaDetailVM.getEconomicXpResult.observe(this, new LiveDataObserver<List<EconomicXp>>() {
            @Override
            public void onSuccess(List<EconomicXp> economicXps) {
                if (null == economicXps) {
                    return;
                }

                if (null == curveLayout) {
                    return;
                }

                curveLayout.setCurveData(
                        economicXps
                );
            }
        });
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        // Without arguments the method returns early, and the fields keep their defaults.
        if (null == bundle) {
            return;
        }

        int pageIndex = bundle.getInt("pageIndex");
        matchInfo = bundle.getParcelable("MATCH_INFO");
        if (null == matchInfo) {
            // Falls back to an empty MatchInfo, so later reads of matchInfo do not fail on a
            // missing argument.
            matchInfo = new MatchInfo();
        }

        matchType = matchInfo.getMatchType();
        List<String> battleIdList = matchInfo.getBattleIds();

        // Uses the battle id only when the index is inside the list. With 3 battle ids, pageIndex
        // 3 keeps battleId empty.
        if (null != battleIdList && !battleIdList.isEmpty() && pageIndex < battleIdList.size()) {
            battleId = battleIdList.get(pageIndex);
        }
    }

    @Override
    protected void initData() {
        // Shows the page loading, then sends every request. After that it resets the static parts
        // of the layouts, so a retry redraws them too.
        showPageLoading();
        onRefreshData();
        banPickLayout.setMatchInfo(matchInfo);
        roundPercentLayout.setTeamInfo(matchInfo.getHostName(), matchInfo.getAwayName());
        if (matchType == MatchEnum.DOTA.code) {
            // Sets one title per pie chart slot, in the order updatePercentLayout fills them for
            // the same match type.
            roundPercentLayout.setTitle(new String[]{"经济K", "经验K", "推塔", "兵营"});
        } else if (matchType == MatchEnum.LOL.code) {
            roundPercentLayout.setTitle(new String[]{"大龙", "小龙", "推塔", "水晶"});
        } else if (matchType == MatchEnum.KOG.code) {
            roundPercentLayout.setTitle(new String[]{"经济K", "推塔", "暴君", "主宰"});
        }

        curveLayout.setMatchInfo(matchInfo);
        // Passing null resets the curve until the economy and XP result arrives.
        curveLayout.setCurveData(null);
    }

    @Override
    protected void initView() {
        recyclerView = findView(R.id.z5t);
        refreshLayout = findView(R.id.z5p);
        placeholderView = findView(R.id.z58);
        banPickLayout = findView(R.id.zf1);
        roundPercentLayout = findView(R.id.zfq);
        curveLayout = findView(R.id.zfm);
        scrollView = findView(R.id.znm);

        // Only pull-to-refresh is used, and load-more is turned off.
        enableLoadMore(false);
        initRefreshLayout();
        initRecyclerView();

        // Hides the curve for KOG, which fits with onRefreshData never requesting economy and XP
        // data for it.
        if (matchType == MatchEnum.KOG.code) {
            curveLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRefreshData() {
        // Sends separate requests. Each result reaches the page only through its observer in
        // bindVM, so they can come back in any order.
        dotaDetailVM.getBanPick(
                battleId,
                matchInfo.getMatchId()
        );
        dotaDetailVM.getOutsStatistic(battleId, matchInfo.getHostId(), matchInfo.getAwayId());
        dotaDetailVM.getOutsPlayer(battleId, matchInfo.getMatchId(), matchInfo.getHostId());
        // KOG has no curve, so its economy and XP data is never fetched.
        if (matchType != MatchEnum.KOG.code) {
            dotaDetailVM.getEconomicXp(battleId);
        }
    }

    @Override
    protected void setListener() {
        // Retrying after an error runs all of initData again, including the loading indicator and
        // a full refetch.
        placeholderView.setPageErrorRetryListener(v -> initData());

        // Clears what the curve layout currently shows whenever the page scrolls.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY != oldScrollY || null != curveLayout) {
                    curveLayout.clear();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jt;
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
    protected void initVM() {
        dotaDetailVM = getViewModel(DotaDetailVM.class);
    }

    @Override
    protected void loadOnResume() {
        // Fetches all the data again each time the base class calls this hook on resume.
        onRefreshData();
    }

    @Override
    protected void observeEvent() {
        // On each 30-second timer event the data is refetched only if the match is still in
        // progress, this page shows the battle currently being played, and the fragment is
        // resumed. Pages of finished battles keep their data.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, aBoolean -> {
            if (null != matchInfo
                    && matchInfo.getStatus() == MatchStatus.MATCHING.code
                    && StringUtils.isEqual(battleId, matchInfo.getCurrBattleId())
                    && isResumed()) {
                onRefreshData();
            }
        });
    }
}
