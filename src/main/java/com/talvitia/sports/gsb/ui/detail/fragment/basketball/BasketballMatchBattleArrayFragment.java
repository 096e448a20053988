/*
 * Shows a basketball match's lineup page: a panel comparing both teams' leaders in points,
 * rebounds and assists, plus a per-player box-score table for each team, with a radio group
 * switching between the two tables. Match details come in through the fragment arguments. initData
 * either shows the not-started page or starts loading, and a bus status observer can start loading
 * later. loadData sends two view-model requests whose results reach the observers set in
 * bindEvent, which fill the panel and the tables. A 60-second bus event and pull-to-refresh call
 * loadData again, and each table is built on its first result and refreshed in place afterwards.
 */
package com.talvitia.sports.gsb.ui.detail.fragment.basketball;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.api.data.BasketballPlayerStatBean;
import com.talvitia.sports.baselib.api.data.BasketballStatDetail;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.locktableview2.TableCell;
import com.talvitia.sports.common.widget.locktableview3.TableBuilder;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.BestPlayerView;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.vm.MatchBattleArrayVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import event.RefreshRateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BasketballMatchBattleArrayFragment extends BaseRefreshFragment {

    private PlaceholderView mPlaceholder;
    private SmartRefreshLayout mSmartRefreshLayout;

    private LinearLayout llThreeMost;
    private ImageView ivHostTeamLogo;
    private ImageView ivGuestTeamLogo;
    private TextView tvHostTeamName;
    private TextView tvGuestTeamName;

    private BestPlayerView bpvScore;
    private BestPlayerView bpvRebound;
    private BestPlayerView bpvAssist;

    private LinearLayout llHostStat;
    private LinearLayout llGuestStat;
    private RadioGroup rgStatSwitch;

    /**
     * Null until the first non-empty stat result for that team; the show methods build the table
     * once and afterwards only pass new rows to refreshData.
     */
    private TableBuilder hostTabView;
    private TableBuilder guestTabView;

    private MatchBattleArrayVM matchBattleArrayVM;
    private int screenWidth;

    /**
     * Copied from the MatchItemBean argument in initData; matchId also filters bus status events,
     * and the two team ids are the keys used to find each team's entry in the stat-detail map.
     */
    private int matchId;
    private String hostTeamId;
    private String guestTeamId;
    private int mMatchStatusCode;
    private String mHostTeamLogo;
    private String mGuestTeamLogo;
    private String mHostTeamName;
    private String mGuestTeamName;
    /**
     * Set once loading and the 60-second refresh observer are running, either in initData or by
     * the status observer, so neither path registers them a second time.
     */
    private boolean gameStarted = false;

    /**
     * Records the radio button last checked; starts at lyh, the button whose handler shows the
     * guest table.
     */
    private int mCurrentCheckedId = R.id.lyh;

    /**
     * Header row of both stat tables, built in initView and put first in every row list handed to
     * a TableBuilder; its 13 cells line up with the 13 cells each player row adds.
     */
    private ArrayList<TableCell> firstData;

    /**
     * The "matchItem" key must match the one initData reads; without this argument initData sets
     * nothing up and no loading starts.
     */
    public static BasketballMatchBattleArrayFragment newInstance(MatchItemBean matchItem) {
        Bundle args = new Bundle();
        args.putParcelable("matchItem", matchItem);
        BasketballMatchBattleArrayFragment fragment = new BasketballMatchBattleArrayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zby;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        // The retry action on the error page reruns both requests.
        mPlaceholder.setPageErrorRetryListener(getView -> loadData());

        // Fills the leaders panel from the player-stat summary; a null summary hides the panel and
        // shows the empty page instead.
        matchBattleArrayVM.getPlayerStat().observe(this, new LiveDataObserver<BasketballPlayerStatBean>() {
            @Override
            public void onSuccess(BasketballPlayerStatBean data) {
                hideLoading();
                if (data != null) {
                    updateThreeMost(data);
                } else {
                    llThreeMost.setVisibility(View.GONE);
                    showPageEmpty(AppUtils.getString2(R.string.fa));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // hideLoading also ends any pull-to-refresh in progress, so a failed request does
                // not leave the refresh header spinning.
                hideLoading();
                showPageError(msg);
            }
        });


        // The detail map is keyed by team id; each team whose entry has at least one player gets a
        // total row appended and its table drawn, while a missing entry or an empty or null player
        // list marks that team as empty.
        matchBattleArrayVM.getStatDetail().observe(this, new LiveDataObserver<Map<String, BasketballStatDetail>>() {
            @Override
            public void onSuccess(Map<String, BasketballStatDetail> detail) {
                hideLoading();
                if (detail != null) {
                    boolean hostStatEmpty = false;
                    boolean guestStatEmpty = false;

                    BasketballStatDetail hostStatDetail = detail.get(hostTeamId);
                    BasketballStatDetail guestStatDetail = detail.get(guestTeamId);

                    if (guestStatDetail != null) {
                        List<BasketballStatDetail.PlayerStatsBean> playerStats = guestStatDetail.getPlayerStats();
                        if (playerStats != null && playerStats.size() > 0) {
                            List<BasketballStatDetail.PlayerStatsBean> newPlayerStats = addStatTotalBean(guestStatDetail);
                            showGuestStatTableView(llGuestStat, newPlayerStats);
                        } else {
                            guestStatEmpty = true;
                        }
                    } else {
                        guestStatEmpty = true;
                    }

                    if (hostStatDetail != null) {
                        List<BasketballStatDetail.PlayerStatsBean> playerStats = hostStatDetail.getPlayerStats();
                        if (playerStats != null && playerStats.size() > 0) {
                            List<BasketballStatDetail.PlayerStatsBean> newPlayerStats = addStatTotalBean(hostStatDetail);
                            showHostStatTableView(llHostStat, newPlayerStats);
                        } else {
                            hostStatEmpty = true;
                        }
                    } else {
                        hostStatEmpty = true;
                    }

                    // The empty page is shown only when neither team has players; if just one team
                    // has data, the other team's container keeps whatever it last showed, or stays
                    // blank.
                    if (hostStatEmpty && guestStatEmpty) {
                        showPageEmpty(AppUtils.getString2(R.string.fa));
                    }

                } else {
                    showPageEmpty(AppUtils.getString2(R.string.fa));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                showPageError(msg);
            }
        });


        // Only one team's container is visible at a time: lyh shows the guest table and lyd the
        // host table; any other id changes no visibility but is still recorded.
        rgStatSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mCurrentCheckedId = checkedId;
                if (R.id.lyh == checkedId) {
                    llGuestStat.setVisibility(View.VISIBLE);
                    llHostStat.setVisibility(View.GONE);
                } else if (R.id.lyd == checkedId) {
                    llGuestStat.setVisibility(View.GONE);
                    llHostStat.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Appends a total row to the team's own player list and returns that same list, so the list
     * from getPlayerStats grows by one. Play time is summed over the players, e.g. 30, 28, 25, 20
     * and 17 minutes give 120; every other figure is copied from the team-level fields of
     * statDetail instead of being added up. Both callers pass only lists that are non-null and
     * non-empty.
     */
    private List<BasketballStatDetail.PlayerStatsBean> addStatTotalBean(BasketballStatDetail statDetail) {
        List<BasketballStatDetail.PlayerStatsBean> playerStats = statDetail.getPlayerStats();

        int playTime = 0;
        for (BasketballStatDetail.PlayerStatsBean statsBean : playerStats) {
            playTime += statsBean.getPlayTime();
        }

        BasketballStatDetail.PlayerStatsBean statsBean = new BasketballStatDetail.PlayerStatsBean();
        statsBean.setName(AppUtils.getString2(R.string.oq));
        // An empty shirt number leaves the number part of the total row's first cell blank.
        statsBean.setShirtNumber("");
        statsBean.setPlayTime(playTime);
        statsBean.setPoint(statDetail.getPoint());
        statsBean.setRebound(statDetail.getRebound());
        statsBean.setAssist(statDetail.getAssist());
        statsBean.setFieldGoalMade(statDetail.getFieldGoalMade());
        statsBean.setFieldGoalAttempted(statDetail.getFieldGoalAttempted());
        statsBean.setThreePointMade(statDetail.getThreePointMade());
        statsBean.setThreePointAttempted(statDetail.getThreePointAttempted());
        statsBean.setFreeThrowMade(statDetail.getFreeThrowMade());
        statsBean.setFreeThrowAttempted(statDetail.getFreeThrowAttempted());
        statsBean.setSteal(statDetail.getSteal());
        statsBean.setBlock(statDetail.getBlock());
        statsBean.setFoul(statDetail.getFoul());
        statsBean.setTurnover(statDetail.getTurnover());

        // The total row goes last, and the table builders rely on that position to leave its
        // starter cell empty.
        playerStats.add(statsBean);
        return playerStats;
    }

    /**
     * Both requests are sent on every call, whether from first load, retry, pull-to-refresh or a
     * 60-second event; their results arrive through the two observers set in bindEvent.
     */
    private void loadData() {
        Integer matchId = this.matchId;

        matchBattleArrayVM.loadBasketballPlayerStat(matchId);

        matchBattleArrayVM.loadBasketballTeamStatDetail(matchId, null, true);
    }

    /**
     * Fills the team header and the three leader rows. The guest team's name, logo and leader
     * values go into the views named for the host and into the first slot of each PlayerData, and
     * the host team's into the second. A null count is shown as 0, e.g. a missing host rebound
     * count displays 0.
     */
    private void updateThreeMost(@NonNull BasketballPlayerStatBean data) {
        tvHostTeamName.setText(mGuestTeamName);
        tvGuestTeamName.setText(mHostTeamName);
        ImageLoader.loadMipmapPlaceholder(mContext, mGuestTeamLogo, ivHostTeamLogo);
        ImageLoader.loadMipmapPlaceholder(mContext, mHostTeamLogo, ivGuestTeamLogo);

        String hostScrPic = data.getHostScrPic();
        String hostScrName = data.getHostScrName();
        Integer hostScr = data.getHostScr();

        String guestScrPic = data.getGuestScrPic();
        String guestScrName = data.getGuestScrName();
        Integer guestScr = data.getGuestScr();

        BestPlayerView.PlayerData scorePlayerData = new BestPlayerView.PlayerData(AppUtils.getString2(R.string.ii),
                guestScrPic, guestScrName, guestScr == null ? 0 : guestScr,
                hostScrPic, hostScrName, hostScr == null ? 0 : hostScr);

        bpvScore.setData(scorePlayerData);

        String hostRbndPic = data.getHostRbndPic();
        String hostRbndName = data.getHostRbndName();
        Integer hostRbnd = data.getHostRbnd();
        String guestRbndPic = data.getGuestRbndPic();
        String guestRbndName = data.getGuestRbndName();
        Integer guestRbnd = data.getGuestRbnd();

        BestPlayerView.PlayerData reboundPlayerData = new BestPlayerView.PlayerData(AppUtils.getString2(R.string.iz),
                guestRbndPic, guestRbndName, guestRbnd == null ? 0 : guestRbnd,
                hostRbndPic, hostRbndName, hostRbnd == null ? 0 : hostRbnd);

        bpvRebound.setData(reboundPlayerData);

        String hostAssistPic = data.getHostAssistPic();
        String hostAssistName = data.getHostAssistName();
        Integer hostAssist = data.getHostAssist();
        String guestAssistPic = data.getGuestAssistPic();
        String guestAssistName = data.getGuestAssistName();
        Integer guestAssist = data.getGuestAssist();

        BestPlayerView.PlayerData assistPlayerData = new BestPlayerView.PlayerData(AppUtils.getString2(R.string.i6),
                guestAssistPic, guestAssistName, guestAssist == null ? 0 : guestAssist,
                hostAssistPic, hostAssistName, hostAssist == null ? 0 : hostAssist);

        bpvAssist.setData(assistPlayerData);

        // The panel is hidden only when all six counts are null; a single non-null count keeps it
        // visible, with the other counts shown as 0.
        if (hostScr == null && guestScr == null && hostRbnd == null && guestRbnd == null && hostAssist == null && guestAssist == null) {
            llThreeMost.setVisibility(View.GONE);
            showPageEmpty("");
        } else {
            llThreeMost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the placeholder's loading state and stops the refresh header together, since every
     * request result, success or failure, calls this.
     */
    private void hideLoading() {
        hidePageLoading();
        stopRefresh();
    }

    /**
     * A status of 1 for this match shows the not-started page. Any other status for this match
     * starts loading; statuses for other matches are ignored.
     * gameStarted makes sure loadData and the 60 s observer are set up only once, even when
     * statuses keep arriving.
     */
    private Observer<PsStatus> statusObserver = status -> {
        if (status != null && matchId == status.getMatchId()) {
            if (status.getStatus() == 1) {//比赛还未开始
                showPageEmpty(AppUtils.getString2(R.string.wo));
            } else {
                // If initData already started loading, gameStarted is already true and this branch
                // does nothing, so a match that was live when the page opened is not loaded twice.
                if (!gameStarted) {
                    gameStarted = true;
                    loadData();
                    intervalLoad();
                }
            }
        }
    };

    /**
     * Builds the guest table rows: the header row first, then one row per non-null player. pos
     * counts every entry, null ones included, so the starter cell marks positions 0 to 4 with "是",
     * later positions with "否", and the last position, the total row from addStatTotalBean, with
     * an empty cell. With 12 players plus the total (size 13), pos 0–4 get "是", 5–11 get "否" and
     * 12 gets "".
     */
    private void showGuestStatTableView(@NonNull LinearLayout llStatContainer, @NonNull List<BasketballStatDetail.PlayerStatsBean> statsListBean) {
        ArrayList<ArrayList<TableCell>> list = new ArrayList<>();
        list.add(firstData);

        if (statsListBean != null && !statsListBean.isEmpty()) {
            ArrayList<TableCell> rowCellList;
            final int size = statsListBean.size();
            int pos = 0;
            for (BasketballStatDetail.PlayerStatsBean statsBean : statsListBean) {
                if (statsBean == null) {
                    pos++;
                    continue;
                }
                rowCellList = new ArrayList<>();

                String shirtNumber = statsBean.getShirtNumber();
                String name = statsBean.getName();
                int playTime = statsBean.getPlayTime();
                int point = statsBean.getPoint();
                int rebound = statsBean.getRebound();
                int assist = statsBean.getAssist();
                int steal = statsBean.getSteal();
                int block = statsBean.getBlock();
                int turnover = statsBean.getTurnover();
                int foul = statsBean.getFoul();
                int fieldGoalMade = statsBean.getFieldGoalMade();
                int fieldGoalAttempted = statsBean.getFieldGoalAttempted();
                int threePointMade = statsBean.getThreePointMade();
                int threePointAttempted = statsBean.getThreePointAttempted();
                int freeThrowMade = statsBean.getFreeThrowMade();
                int freeThrowAttempted = statsBean.getFreeThrowAttempted();

                // Two-part cell holding shirt number and name, matching the "#" and name header
                // cell in the fixed first column.
                rowCellList.add(new TableCell(shirtNumber, name));

                if (pos == size - 1) {
                    rowCellList.add(new TableCell(""));
                } else {
                    rowCellList.add(new TableCell((pos < 5) ? "是" : "否"));
                }

                // Play time gets an apostrophe suffix, so 32 shows as 32'.
                rowCellList.add(new TableCell(playTime + "'"));
                rowCellList.add(new TableCell(point + ""));
                rowCellList.add(new TableCell(rebound + ""));
                rowCellList.add(new TableCell(assist + ""));
                // Made and attempted counts share one cell, e.g. 7 made of 15 attempted shows as
                // 7/15.
                rowCellList.add(new TableCell(fieldGoalMade + "/" + fieldGoalAttempted));
                rowCellList.add(new TableCell(threePointMade + "/" + threePointAttempted));
                rowCellList.add(new TableCell(freeThrowMade + "/" + freeThrowAttempted));
                rowCellList.add(new TableCell(steal + ""));
                rowCellList.add(new TableCell(block + ""));
                rowCellList.add(new TableCell(foul + ""));
                rowCellList.add(new TableCell(turnover + ""));
                list.add(rowCellList);
                pos++;
            }
        }

        // The first result creates the table inside llStatContainer; the container argument is
        // used only here, so later calls keep that container and just replace the rows. Column
        // width splits the space left after the fixed first column into five, e.g. a 1080 px
        // screen with dp_120 resolving to 360 px gives (1080 - 360) / 5 = 144 px, so five stat
        // columns fit beside the names and the rest scroll.
        if (guestTabView == null) {
            int columnWidth = (int) ((screenWidth - AppUtils.getDimension2(R.dimen.dp_120)) / 5.0F);
            guestTabView = new TableBuilder(getActivity(), llStatContainer, list);
            guestTabView.setHeaderFixed(true)
                    .setFirstColumnFixed(true)
                    .setFirstColumnWidth((int) AppUtils.getDimension2(R.dimen.dp_120))
                    .setColumnWidth(columnWidth)
                    .setHeaderHeight((int) AppUtils.getDimension2(R.dimen.dp_40))
                    .setRowHeight((int) AppUtils.getDimension2(R.dimen.dp_40))
                    .setPadding(0, (int) AppUtils.getDimension2(R.dimen.dp_120))
                    .setTextSize(11)
                    .setHeaderTextColor(R.color.skin_959db0_66ffffff)
                    .setTextColor(R.color.skin_3C4A63_CCFFFFFF)
                    .setBackgroundColor(R.color.skin_F6F7F9_66121212)
                    .setGravity(0)
                    .setEmptyText("")
                    .setBorderColor(R.color.transparent)
                    .build();
        } else {
            guestTabView.refreshData(list);
        }
    }

    /**
     * Same row layout and starter rule as showGuestStatTableView; only the built table's
     * background color differs. Any column change must be made in both methods and in the header
     * row in initView, or the rows and header stop lining up.
     */
    private void showHostStatTableView(@NonNull LinearLayout llStatContainer, @NonNull List<BasketballStatDetail.PlayerStatsBean> statsListBean) {
        ArrayList<ArrayList<TableCell>> list = new ArrayList<>();
        list.add(firstData);

        if (statsListBean != null && !statsListBean.isEmpty()) {
            ArrayList<TableCell> rowCellList;
            final int size = statsListBean.size();
            int pos = 0;
            for (BasketballStatDetail.PlayerStatsBean statsBean : statsListBean) {
                if (statsBean == null) {
                    pos++;
                    continue;
                }
                rowCellList = new ArrayList<>();

                String shirtNumber = statsBean.getShirtNumber();
                String name = statsBean.getName();
                int playTime = statsBean.getPlayTime();
                int point = statsBean.getPoint();
                int rebound = statsBean.getRebound();
                int assist = statsBean.getAssist();
                int steal = statsBean.getSteal();
                int block = statsBean.getBlock();
                int turnover = statsBean.getTurnover();
                int foul = statsBean.getFoul();
                int fieldGoalMade = statsBean.getFieldGoalMade();
                int fieldGoalAttempted = statsBean.getFieldGoalAttempted();
                int threePointMade = statsBean.getThreePointMade();
                int threePointAttempted = statsBean.getThreePointAttempted();
                int freeThrowMade = statsBean.getFreeThrowMade();
                int freeThrowAttempted = statsBean.getFreeThrowAttempted();

                rowCellList.add(new TableCell(shirtNumber, name));

                if (pos == size - 1) {
                    rowCellList.add(new TableCell(""));
                } else {
                    rowCellList.add(new TableCell((pos < 5) ? "是" : "否"));
                }

                rowCellList.add(new TableCell(playTime + "'"));
                rowCellList.add(new TableCell(point + ""));
                rowCellList.add(new TableCell(rebound + ""));
                rowCellList.add(new TableCell(assist + ""));
                rowCellList.add(new TableCell(fieldGoalMade + "/" + fieldGoalAttempted));
                rowCellList.add(new TableCell(threePointMade + "/" + threePointAttempted));
                rowCellList.add(new TableCell(freeThrowMade + "/" + freeThrowAttempted));
                rowCellList.add(new TableCell(steal + ""));
                rowCellList.add(new TableCell(block + ""));
                rowCellList.add(new TableCell(foul + ""));
                rowCellList.add(new TableCell(turnover + ""));
                list.add(rowCellList);
                pos++;
            }
        }

        // Built once on the first host result; later results only refresh the rows of the existing
        // table.
        if (hostTabView == null) {
            int columnWidth = (int) ((screenWidth - AppUtils.getDimension2(R.dimen.dp_120)) / 5.0F);
            hostTabView = new TableBuilder(getActivity(), llStatContainer, list);
            hostTabView.setHeaderFixed(true)
                    .setFirstColumnFixed(true)
                    .setFirstColumnWidth((int) AppUtils.getDimension2(R.dimen.dp_120))
                    .setColumnWidth(columnWidth)
                    .setHeaderHeight((int) AppUtils.getDimension2(R.dimen.dp_40))
                    .setRowHeight((int) AppUtils.getDimension2(R.dimen.dp_40))
                    .setPadding(0, (int) AppUtils.getDimension2(R.dimen.dp_120))
                    .setTextSize(11)
                    .setHeaderTextColor(R.color.skin_959db0_66ffffff)
                    .setTextColor(R.color.skin_3C4A63_CCFFFFFF)
                    .setBackgroundColor(R.color.skin_F6F7F9_05ffffff)
                    .setGravity(0)
                    .setEmptyText("")
                    .setBorderColor(R.color.transparent)
                    .build();
        } else {
            hostTabView.refreshData(list);
        }
    }

    /**
     * Passes 2 and the match id to ImConfig.setCodes, then subscribes statusObserver to the
     * basketball status key for this fragment's lifecycle.
     */
    private void addLiveEventBusObserve() {
        ImConfig.setCodes(2, matchId);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusObserver);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();

        // Without arguments nothing is set up: no loading and no status subscription.
        if (arguments != null) {
            MatchItemBean matchItemBean = arguments.getParcelable("matchItem");
            if (matchItemBean != null) {
                matchId = matchItemBean.getMatchId();
                // The argument's status code 0 leads to the not-started page below, while a bus
                // status of 1 leads to the same page; any other argument code starts loading at
                // once.
                mMatchStatusCode = matchItemBean.getMatchStatusCode();
                hostTeamId = matchItemBean.getHostTeamId();
                guestTeamId = matchItemBean.getGuestTeamId();
                mHostTeamLogo = matchItemBean.getHostTeamLogo();
                mGuestTeamLogo = matchItemBean.getGuestTeamLogo();
                mHostTeamName = matchItemBean.getHostTeamName();
                mGuestTeamName = matchItemBean.getGuestTeamName();
            }

            //比赛未开始
            if (mMatchStatusCode == 0) {
                showPageEmpty(AppUtils.getString2(R.string.wo));
            } else {//显示 loading
                // Setting gameStarted here keeps a later started status from calling loadData and
                // intervalLoad a second time.
                gameStarted = true;
                showPageLoading();
                loadData();
                intervalLoad();
            }
            // The status subscription is added in both branches, so a page that opens on a
            // not-started match can begin loading when a later status arrives.
            addLiveEventBusObserve();
        }
    }

    /**
     * Each call registers another observer of the 60-second event, bound to this fragment's
     * lifecycle, so each event runs loadData once per registration; gameStarted keeps it to one
     * registration.
     */
    private void intervalLoad() {
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent o) {
                loadData();
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        // bindEvent and loadData both read matchBattleArrayVM, so it has to be set before either
        // runs.
        matchBattleArrayVM = getViewModel(MatchBattleArrayVM.class);
    }

    @Override
    protected void initView() {
        mPlaceholder = findView(R.id.l9);
        mSmartRefreshLayout = findView(R.id.zb1);
        // Pull-to-refresh is on and load-more off; a pull calls onRefreshData, which reruns
        // loadData.
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);

        llThreeMost = findView(R.id.ly0);
        ivHostTeamLogo = findView(R.id.lfm);
        ivGuestTeamLogo = findView(R.id.lfp);
        tvHostTeamName = findView(R.id.lhd);
        tvGuestTeamName = findView(R.id.lhh);
        bpvScore = findView(R.id.lye);
        bpvRebound = findView(R.id.lya);
        bpvAssist = findView(R.id.ly4);
        llHostStat = findView(R.id.lyk);
        llGuestStat = findView(R.id.ly3);
        rgStatSwitch = findView(R.id.ly5);

        // Read once and used only to size the table columns when a table is first built.
        screenWidth = DisplayUtils.getScreenWidth();

        // firstData has to exist before either table is built, since both show methods put it
        // first in the row list.
        firstData = new ArrayList<>();
        firstData.add(new TableCell("#", AppUtils.getString2(R.string.ir)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.iu)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.io)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.ii)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.iz)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.i6)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.ix)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.i7)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.iv)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.oj)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.ol)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.ob)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.o1)));
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mPlaceholder;
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

}
