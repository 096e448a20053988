/*
 * Shows a basketball pre-match analysis page with six sections: league ranking, head-to-head
 * history, host and guest recent results, host and guest feature tables, and a half/full-game
 * results strip. initVM takes the MatchTeamInfo that newInstance put in the arguments and hands it
 * to BBBasicAnaVM. initView reads matchTeamInfo without a null check, so initVM has to run first.
 * loadData sends one request per section, and observeEvent passes each LiveData result to a
 * matching onSuccess or onFail method, which fills that section's adapter and clears the loading
 * indicators. bindEvent wires the count switches and same-team toggles so that each change
 * re-requests only its own section, using the current filter values.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.talvitia.sports.baselib.api.data.MatchHalfFullInfoBean;
import com.talvitia.sports.baselib.api.entity.AnalysisHistory;
import com.talvitia.sports.baselib.api.entity.LeaguePoint;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.IntegralProgress;
import com.talvitia.sports.gsb.ui.detail.adapter.LeaguePointsAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.MatchHistoryAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.RecentMatchAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.chat.AnaBBHalfFullAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.BBBasicAnaVM;
import com.talvitia.sports.manager.TouchVibrationManager;

import app.config.AppConstants;
import launcher.MatchLibDetailLauncher;
import app.schedule.BasketballPushManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.route.MatchRouter;
import span.SpanUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each section pairs a TableList or RecyclerView with its adapter. Selector count switches and
 * SelectorView same-team toggles are read back whenever a request is built, so the widget state
 * also serves as the query parameters.
 */
public class BBBasicAnaFragment extends BaseAnaSubFragment {


    /**
     * Tables for the list sections. Each gets its adapter in initView, and the head-to-head and
     * two recent tables also get row click handlers in bindEvent.
     */
    private TableList tableHistory, tableRecentHost, tableRecentGuest, tableFeatureHost, tableFeatureGuest, tableRank;
    private TextView tvTitleFeatureHost, tvTitleFeatureGuest;
    /**
     * Head-to-head and both recent lists use MatchHistoryAdapter, and the row click handlers read
     * MatchTeamInfo items from their getData lists.
     */
    private MatchHistoryAdapter adapterHistory, adapterRecentHost, adapterRecentGuest;
    /**
     * Each is built with the host or guest team id taken from matchTeamInfo.
     */
    private RecentMatchAdapter adapterHostFeature, adapterGuestFeature;
    private LeaguePointsAdapter adapterRank;
    /**
     * Sends every request and exposes one LiveData per section; observeEvent observes them.
     */
    private BBBasicAnaVM ibbBasicAnaVM;
    /**
     * Summary bars above the three match lists. setHistoryTitle fills them and makes them visible,
     * and they are hidden when their section's request fails.
     */
    private IntegralProgress titleContentHistory, titleContentHostRecent, titleContentGuestRecent;
    /**
     * Same-team toggles. Their isSelected value decides the first filter of the rank and history
     * requests, and which VM method the recent sections call.
     */
    private SelectorView rankSameTeam, historySameTeam, hostRecentSameTeam, guestRecentSameTeam;
    /**
     * Count switches with two items: index 0 requests "6" matches and index 1 requests "10".
     */
    private Selector switchHistory, switchRecentHost, switchRecentGuest;
    /**
     * The match being analysed. It is non-null after initVM, because an empty instance replaces a
     * missing one.
     */
    private MatchTeamInfo matchTeamInfo;
    //半全场
    private RecyclerView rv_match_half_full;
    /**
     * Created lazily on the first non-null half/full result, so it stays null until then; the
     * failure path checks for this.
     */
    private AnaBBHalfFullAdapter anaFBHalfFullAdapter;

    /**
     * Half/full count switch: index 0 requests "10" matches and any other index requests "20".
     */
    private Selector switch_half_full;
    /**
     * These two toggles are sent as the first and second boolean of getMatchHalfFullInfo. loadData
     * does not reset them, so a refresh keeps their current state.
     */
    private SelectorView selectorSameMatch_half_full;
    private SelectorView selectorSameGust_half_full;

    /**
     * The match is stored as a Serializable under the key "data", which initVM reads back.
     */
    public static BBBasicAnaFragment newInstance(MatchTeamInfo matchTeamInfo) {
        BBBasicAnaFragment bbBasicAnaFragment = new BBBasicAnaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", matchTeamInfo);
        bbBasicAnaFragment.setArguments(bundle);
        return bbBasicAnaFragment;
    }

    @Override
    public void initVM() {
        // Relies on the arguments bundle set by newInstance. A missing "data" entry falls back to
        // an empty MatchTeamInfo, so later getters always have an object to call.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        ibbBasicAnaVM = getViewModel(BBBasicAnaVM.class);
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        // The match is handed to the VM before any get call made by loadData or bindEvent.
        ibbBasicAnaVM.setInfo(matchTeamInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        // The data-detail icon is shown here. Its click, bound in bindEvent, opens the library
        // page for this league and season.
        ivDataDetail.setVisibility(View.VISIBLE);

        // Each section container (lz5, lzh, lzr, lzn, lzx and others) is searched for its own
        // children. The match list blocks reuse the same child ids: zdw for the title, lua for the
        // count switch, lue for the same-team toggle, yr for the logo and zlz for the name.
        rankSameTeam = findView(R.id.lz5).findViewById(R.id.lue);
        tableRank = findView(R.id.lzd);
        adapterRank = new LeaguePointsAdapter();
        tableRank.setAdapter(adapterRank);

        tableHistory = findView(R.id.lzk);
        ((TextView) findView(R.id.lzh).findViewById(R.id.zdw)).setText(AppUtils.getString2(R.string.ok));
        titleContentHistory = findViewById(R.id.lz3);
        switchHistory = findView(R.id.lzh).findViewById(R.id.lua);
        historySameTeam = findView(R.id.lzh).findViewById(R.id.lue);
        if (matchTeamInfo != null) {
            ImageView ivHostTeamLogo = findView(R.id.lzh).findViewById(R.id.yr);
            ImageLoader.load(mContext, matchTeamInfo.getHostTeamLogo(), ivHostTeamLogo);
            TextView tvHostTeamName = findView(R.id.lzh).findViewById(R.id.zlz);
            // Each match list block shows a team logo and sets its name text to empty; only the
            // half/full block shows team names.
            tvHostTeamName.setText("");
        }
        adapterHistory = new MatchHistoryAdapter();
        tableHistory.setAdapter(adapterHistory);
        // The labels are display only. bindEvent turns the selected index back into the "6" or
        // "10" count sent to the VM.
        switchHistory.addItemViews(R.layout.zph, "6场", "10场");
        switchHistory.setSelectItem(0);

        //主队近期
        ((TextView) findView(R.id.lzr).findViewById(R.id.zdw)).setText(AppUtils.getString2(R.string.ou));

        switchRecentHost = findView(R.id.lzr).findViewById(R.id.lua);
        hostRecentSameTeam = findView(R.id.lzr).findViewById(R.id.lue);

        titleContentHostRecent = findViewById(R.id.lzu);
        tableRecentHost = findView(R.id.lzo);
        adapterRecentHost = new MatchHistoryAdapter();
        tableRecentHost.setAdapter(adapterRecentHost);
        switchRecentHost.addItemViews(R.layout.zph, "6场", "10场");
        switchRecentHost.setSelectItem(0);
        if (matchTeamInfo != null) {
            ImageView ivHostTeamLogo = findView(R.id.lzr).findViewById(R.id.yr);
            ImageLoader.load(mContext, matchTeamInfo.getHostTeamLogo(), ivHostTeamLogo);
            TextView tvHostTeamName = findView(R.id.lzr).findViewById(R.id.zlz);
            tvHostTeamName.setText("");
        }

        //客队近期
        ((TextView) findView(R.id.lzn).findViewById(R.id.zdw)).setText(AppUtils.getString2(R.string.oo));
        switchRecentGuest = findView(R.id.lzn).findViewById(R.id.lua);
        guestRecentSameTeam = findView(R.id.lzn).findViewById(R.id.lue);

        titleContentGuestRecent = findViewById(R.id.lzf);
        tableRecentGuest = findView(R.id.lzi);
        adapterRecentGuest = new MatchHistoryAdapter();
        tableRecentGuest.setAdapter(adapterRecentGuest);
        switchRecentGuest.addItemViews(R.layout.zph, "6场", "10场");
        switchRecentGuest.setSelectItem(0);
        if (matchTeamInfo != null) {
            ImageView ivHostTeamLogo = findView(R.id.lzn).findViewById(R.id.yr);
            // The guest block loads the guest logo into the same child ids that the host blocks
            // use.
            ImageLoader.load(mContext, matchTeamInfo.getGuestTeamLogo(), ivHostTeamLogo);
            TextView tvHostTeamName = findView(R.id.lzn).findViewById(R.id.zlz);
            tvHostTeamName.setText("");
        }
        //主队特征数据
        tableFeatureHost = findView(R.id.lzw);
        tvTitleFeatureHost = findView(R.id.lzz).findViewById(R.id.zdw);
        // matchTeamInfo is dereferenced directly here; the fallback in initVM keeps it non-null.
        adapterHostFeature = new RecentMatchAdapter(matchTeamInfo.getHostTeamId());
        tableFeatureHost.setAdapter(adapterHostFeature);
        tvTitleFeatureHost.setText(AppUtils.getString2(R.string.on));

        //客队特征数据
        tableFeatureGuest = findView(R.id.lz6);
        tvTitleFeatureGuest = findView(R.id.lz9).findViewById(R.id.zdw);
        adapterGuestFeature = new RecentMatchAdapter(matchTeamInfo.getGuestTeamId());
        tableFeatureGuest.setAdapter(adapterGuestFeature);
        tvTitleFeatureGuest.setText(AppUtils.getString2(R.string.of));

        //半全场
        rv_match_half_full = findView(R.id.lzx).findViewById(R.id.lu3);
        // Half/full results scroll horizontally in a single row.
        rv_match_half_full.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        selectorSameMatch_half_full = findView(R.id.lzx).findViewById(R.id.lu4);
        selectorSameGust_half_full = findView(R.id.lzx).findViewById(R.id.luc);
        switch_half_full = findView(R.id.lzx).findViewById(R.id.lu5);
        if (matchTeamInfo != null) {
            ImageView ivHostTeamLogo = findView(R.id.lzx).findViewById(R.id.lu2);
            ImageLoader.load(mContext, matchTeamInfo.getHostTeamLogo(), ivHostTeamLogo);
            TextView tvHostTeamName = findView(R.id.lzx).findViewById(R.id.zdz);
            tvHostTeamName.setText(matchTeamInfo.getHostTeamName());

            ImageView ivGuestTeamLogo = findView(R.id.lzx).findViewById(R.id.luh);
            ImageLoader.load(mContext, matchTeamInfo.getGuestTeamLogo(), ivGuestTeamLogo);
            TextView tvGuestTeamName = findView(R.id.lzx).findViewById(R.id.lud);
            tvGuestTeamName.setText(matchTeamInfo.getGuestTeamName());
        }
        TextView tv1 = findView(R.id.lzx).findViewById(R.id.zdw);
        // The half/full switch uses the zp3 item layout and 10/20 counts, unlike the 6/10 zph
        // switches above. Its title is set from a literal rather than a string resource.
        switch_half_full.addItemViews(R.layout.zp3, "10场", "20场");
        switch_half_full.setSelectItem(0);
        tv1.setText("半全场胜负");
    }

    @Override
    protected void initData() {
        // The page loading overlay is shown only here. Pull-to-refresh calls loadData directly and
        // skips it, while the retry button comes back through this method.
        showPageLoading();
        loadData();
    }

    /**
     * The failure handlers follow one pattern: clear loading, put an empty result into the section
     * so its old rows go away, and show the page error only when NetworkUtils.isNetworkError()
     * returns false.
     */
    public void onFailHistory(int code, String msg) {
        hideDialogLoading();
        // The summary bar is hidden because there is nothing to summarise; setHistoryTitle makes
        // it visible again on the next success.
        titleContentHistory.setVisibility(View.GONE);
        // An empty AnalysisHistory, not null, replaces the previous result.
        adapterHistory.setAnalysisHistory(new AnalysisHistory());
        if (!NetworkUtils.isNetworkError()) {
            showPageError(msg);
        }

    }

    public void onFailHostRecent(int code, String msg) {
        hideDialogLoading();
        titleContentHostRecent.setVisibility(View.GONE);
        adapterRecentHost.setAnalysisHistory(new AnalysisHistory());
        if (!NetworkUtils.isNetworkError()) {
            showPageError(msg);
        }

    }

    public void onFailGuestRecent(int code, String msg) {
        hideDialogLoading();
        titleContentGuestRecent.setVisibility(View.GONE);
        adapterRecentGuest.setAnalysisHistory(new AnalysisHistory());
        if (!NetworkUtils.isNetworkError()) {
            showPageError(msg);
        }
    }

    public void onFailFBRank(int code, String msg) {
        hideDialogLoading();
        // The rank handlers are the only ones that call finishRefresh. A pull-to-refresh therefore
        // ends when the rank request returns, whatever the state of the other sections.
        smartRefreshLayout.finishRefresh();
        adapterRank.update(new ArrayList<>());
        if (!NetworkUtils.isNetworkError()) {
            showPageError(msg);
        }
    }

    public void onFailHostFeature(int code, String msg) {
        hideDialogLoading();
        // The feature tables are cleared through setHistory with an empty result; they have no
        // summary bar to hide.
        adapterHostFeature.setHistory(new AnalysisHistory());
        if (!NetworkUtils.isNetworkError()) {
            showPageError(msg);
        }
    }

    public void onFailGuestFeature(int code, String msg) {
        adapterGuestFeature.setHistory(new AnalysisHistory());
        if (!NetworkUtils.isNetworkError()) {
            showPageError(msg);
        }

    }

    public void onSuccessHistory(AnalysisHistory history) {
        hideDialogLoading();
        // isGetHostNum is true only for head-to-head, so this bar's two counts come from
        // getHostWinNum and getHostLoseNum.
        setHistoryTitle(history, titleContentHistory, true, true);
        adapterHistory.setAnalysisHistory(history);
    }

    public void onSuccessHostRecent(AnalysisHistory history) {
        hideDialogLoading();
        // The host and guest recent bars both take their counts from getWinNum and getLoseNum.
        setHistoryTitle(history, titleContentHostRecent, true, false);
        adapterRecentHost.setAnalysisHistory(history);
    }

    public void onSuccessGuestRecent(AnalysisHistory history) {
        hideDialogLoading();
        setHistoryTitle(history, titleContentGuestRecent, false, false);
        adapterRecentGuest.setAnalysisHistory(history);
    }

    public void onSuccessFBRank(List<LeaguePoint> list) {
        hideDialogLoading();
        smartRefreshLayout.finishRefresh();
        if (list != null && !list.isEmpty()) {
            // The list is reversed in place before display, so the adapter shows rows in the
            // opposite order to the response. Null and empty lists skip this step.
            Collections.reverse(list);
        }
        if (list == null || list.size() == 0) {
            // The lzc block is hidden when there are no rows and shown otherwise. The adapter
            // still receives the list either way, even when it is null.
            findViewById(R.id.lzc).setVisibility(View.GONE);
        } else {
            findViewById(R.id.lzc).setVisibility(View.VISIBLE);
        }
        adapterRank.update(list);

    }

    public void onSuccessHostFeature(AnalysisHistory history) {
        hideDialogLoading();
        // Feature results go to their adapters unchanged.
        adapterHostFeature.setHistory(history);
    }

    public void onSuccessGuestFeature(AnalysisHistory history) {
        hideDialogLoading();
        adapterGuestFeature.setHistory(history);
    }

    /**
     * 设置标题
     */
    private void setHistoryTitle(AnalysisHistory result, IntegralProgress titleContentProgress, boolean isHost, boolean isGetHostNum) {
        // The bar is made visible first, so a previous failure that hid it is undone on every
        // success.
        titleContentProgress.setVisibility(View.VISIBLE);

        // The text has five parts separated by \r. It starts with points scored and conceded per
        // game, then the win, getAsiaRateStr and getDxRateStr rates, each coloured 0xFFFF4343. The
        // second rate is followed by AppConstants.ASIA_RATE_SUFFIX.
        SpannableStringBuilder titleContent = new SpannableStringBuilder();
        if (result == null) {
            // With a null result the same layout is built from the fixed text "xxx" and "0%", and
            // the bar gets 0 and 0 below.
            titleContent.append("场均得").append("xxx").append("分\r")
                    .append("失").append("xxx").append("分\r")
                    .append(SpanUtils.colorText("0%", 0xFFFF4343))
                    .append("胜\r").append(SpanUtils.colorText("0%", 0xFFFF4343)).append(AppConstants.ASIA_RATE_SUFFIX + "\r")
                    .append(SpanUtils.colorText("0%", 0xFFFF4343)).append("大\r");
        } else {
            titleContent.append("场均得").append(result.getPointsGetPerGame()).append("分\r")
                    .append("失").append(result.getPointsLostPerGame()).append("分\r")
                    .append(SpanUtils.colorText(result.getWRateStr(), 0xFFFF4343))
                    .append("胜\r").append(SpanUtils.colorText(result.getAsiaRateStr(), 0xFFFF4343)).append(AppConstants.ASIA_RATE_SUFFIX + "\r")
                    .append(SpanUtils.colorText(result.getDxRateStr(), 0xFFFF4343)).append("大\r");
        }

        // setTwoWayProgress takes two counts plus the text. Empty count strings become "0"; for
        // example, hostWinNum "" and hostLoseNum "3" give (0, 3). Any non-empty value must be
        // numeric, or Integer.parseInt throws NumberFormatException.
        if (result == null) {
            titleContentProgress.setTwoWayProgress(0, 0, titleContent);
        } else if (isGetHostNum) {
            titleContentProgress.setTwoWayProgress(Integer.parseInt(TextUtils.isEmpty(result.getHostWinNum()) ? "0" : result.getHostWinNum()),
                    Integer.parseInt(TextUtils.isEmpty(result.getHostLoseNum()) ? "0" : result.getHostLoseNum()), titleContent);

        } else {
            titleContentProgress.setTwoWayProgress(Integer.parseInt(TextUtils.isEmpty(result.getWinNum()) ? "0" : result.getWinNum()),
                    Integer.parseInt(TextUtils.isEmpty(result.getLoseNum()) ? "0" : result.getLoseNum()), titleContent);

        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The background is set to transparent on every call before the view is returned.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    @Override
    protected void bindEvent() {
        tableHistory.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, int row, long item) {
                // A row click opens that match's detail page only when the row index is within
                // getData, the item is non-null and its matchId is non-empty. ParseUtils.parseInt
                // converts the id, and 2 is passed unchanged to MatchRouter.openMatchDetail.
                if (adapterHistory.getData().size() > row) {
                    if (adapterHistory.getData().get(row) != null) {
                        MatchTeamInfo data = adapterHistory.getData().get(row);
                        if (!TextUtils.isEmpty(data.getMatchId())) {
                            MatchRouter.openMatchDetail(mContext, ParseUtils.parseInt(data.getMatchId()), 2);
                        }
                    }
                }
            }
        });
        tableRecentHost.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, int row, long item) {
                // Same guard and navigation as the head-to-head table, reading rows from the host
                // recent adapter.
                if (adapterRecentHost.getData().size() > row) {
                    if (adapterRecentHost.getData().get(row) != null) {
                        MatchTeamInfo data = adapterRecentHost.getData().get(row);
                        if (!TextUtils.isEmpty(data.getMatchId())) {
                            MatchRouter.openMatchDetail(mContext, ParseUtils.parseInt(data.getMatchId()), 2);
                        }
                    }
                }
            }
        });
        tableRecentGuest.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, int row, long item) {
                // Same guard and navigation, reading rows from the guest recent adapter.
                if (adapterRecentGuest.getData().size() > row) {
                    if (adapterRecentGuest.getData().get(row) != null) {
                        MatchTeamInfo data = adapterRecentGuest.getData().get(row);
                        if (!TextUtils.isEmpty(data.getMatchId())) {
                            MatchRouter.openMatchDetail(mContext, ParseUtils.parseInt(data.getMatchId()), 2);
                        }
                    }
                }
            }
        });
        ivDataDetail.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens the library detail with 2 plus this match's league and season ids, then
                // sets the BasketballPushManager timestamp to 0L.
                MatchLibDetailLauncher.launch(getActivity(), new MatchLibDetailParams(2, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                BasketballPushManager.getInstance().setTimestamp(0L);

            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through initData, so the page loading overlay is shown again while
                // every section reloads.
                initData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets the section filters and reloads everything; the spinner stops in
                // the rank callbacks.
                loadData();
            }
        });

        rankSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                // Each toggle or switch change vibrates and re-requests only its own section,
                // combining the new value with the current value of that section's other control.
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                ibbBasicAnaVM.getRank(isSelected);
            }
        });

        historySameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                // The count comes from the switch: index 0 gives "6" and any other index gives
                // "10".
                ibbBasicAnaVM.getHistory(isSelected, false, switchHistory.getCurrentSelected() == 0 ? "6" : "10");
            }
        });
        switchHistory.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                // The count uses pos from the click, paired with the toggle's current state.
                ibbBasicAnaVM.getHistory(historySameTeam.isSelected(), false, pos == 0 ? "6" : "10");

            }
        });
        //主队近期
        switchRecentHost.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                // The same-team toggle selects between two VM methods instead of being passed as a
                // flag: getHostSameTeamRecents when it is on, getAllHostRecents when it is off.
                if (hostRecentSameTeam.isSelected()) {
                    ibbBasicAnaVM.getHostSameTeamRecents(pos == 0 ? "6" : "10");
                } else {
                    ibbBasicAnaVM.getAllHostRecents(pos == 0 ? "6" : "10");

                }
            }
        });
        hostRecentSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.INSTANCE.vibrate();
                // The toggle's new value picks the method and the switch supplies the count. For
                // example, turning it on while the second item is selected calls
                // getHostSameTeamRecents("10").
                if (isSelected) {
                    ibbBasicAnaVM.getHostSameTeamRecents(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                } else {
                    ibbBasicAnaVM.getAllHostRecents(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");

                }
            }
        });

        //客队近期
        switchRecentGuest.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                // Mirrors the host switch, using the guest toggle to choose between
                // getGuestSameTeamRecents and getAllGuestRecents.
                if (guestRecentSameTeam.isSelected()) {
                    ibbBasicAnaVM.getGuestSameTeamRecents(pos == 0 ? "6" : "10");
                } else {
                    ibbBasicAnaVM.getAllGuestRecents(pos == 0 ? "6" : "10");

                }
            }
        });
        guestRecentSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.INSTANCE.vibrate();
                // The new toggle value and the switch index choose the guest method and count, as
                // in the host section.
                if (isSelected) {
                    ibbBasicAnaVM.getGuestSameTeamRecents(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                } else {
                    ibbBasicAnaVM.getAllGuestRecents(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");

                }
            }
        });
        //半全场
        switch_half_full.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                // getCurrentSelected is read after setLastSelected(pos). Index 0 sends "10" and
                // any other index sends "20".
                switch_half_full.setLastSelected(pos);
                ibbBasicAnaVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        selectorSameMatch_half_full.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                // The toggle state is set to the new value before all three half/full filters are
                // read back and sent together.
                selectorSameMatch_half_full.setSelected(isSelected);
                ibbBasicAnaVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        selectorSameGust_half_full.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                // Same flow as the toggle above, but this updates the second boolean of
                // getMatchHalfFullInfo.
                selectorSameGust_half_full.setSelected(isSelected);
                ibbBasicAnaVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });

    }

    @Override
    protected void observeEvent() {
        // Each LiveDataObserver splits a delivery into onSuccess and onFailed, which are forwarded
        // to the fragment's matching handler. Observing with this fragment as owner ties delivery
        // to its lifecycle.
        ibbBasicAnaVM.analysisHistoryLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessHistory(analysisHistory);
            }

            @Override
            public void onFailed(int status, String message) {
                onFailHistory(status, message);
            }
        });

        ibbBasicAnaVM.hostRecentLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessHostRecent(analysisHistory);
            }

            @Override
            public void onFailed(int status, String message) {
                onFailHostRecent(status, message);
            }
        });

        ibbBasicAnaVM.guestRecentLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessGuestRecent(analysisHistory);
            }

            @Override
            public void onFailed(int status, String message) {
                onFailGuestRecent(status, message);
            }
        });

        ibbBasicAnaVM.hostFeatureLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessHostFeature(analysisHistory);
            }

            @Override
            public void onFailed(int status, String message) {
                onFailHostFeature(status, message);
            }
        });

        ibbBasicAnaVM.guestFeatureLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessGuestFeature(analysisHistory);
            }

            @Override
            public void onFailed(int status, String message) {
                onFailGuestFeature(status, message);
            }
        });
        ibbBasicAnaVM.successFBRankLiveData.observe(this, new LiveDataObserver<List<LeaguePoint>>() {
            @Override
            public void onSuccess(List<LeaguePoint> leaguePoints) {
                onSuccessFBRank(leaguePoints);
            }

            @Override
            public void onFailed(int status, String message) {
                onFailFBRank(status, message);
            }
        });
        ibbBasicAnaVM.halfullInfo.observe(this, new LiveDataObserver<List<MatchHalfFullInfoBean>>() {
            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> matchBasketballFilters) {
                // The half/full results are handled inline, and loading is cleared on both the
                // success and failure paths.
                hideDialogLoading();
                onSuccessMatchHalfFullInfo(matchBasketballFilters);
            }

            @Override
            public void onFailed(int status, String message) {
                hideDialogLoading();
                // The adapter is created only on a first success, so a failure before then has
                // nothing to clear.
                if (anaFBHalfFullAdapter != null) {
                    anaFBHalfFullAdapter.setNewData(new ArrayList<>());
                }
                if (!NetworkUtils.isNetworkError()) {
                    showPageError(message);
                }
            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.zba;
    }

    private void loadData() {
        // Resets each section's switch to its first item and the same-team toggles to off, so the
        // requests below match what the controls show.
        rankSameTeam.setSelected(false);
        switchHistory.setSelectItemNoAction(0);
        historySameTeam.setSelected(false);
        switchRecentHost.setSelectItemNoAction(0);
        hostRecentSameTeam.setSelected(false);
        switchRecentGuest.setSelectItemNoAction(0);
        guestRecentSameTeam.setSelected(false);

        // Sends every section's request with the defaults: rank and history with the toggle
        // states, history and both recent lists with "6", then both feature tables.
        ibbBasicAnaVM.getRank(rankSameTeam.isSelected());
        ibbBasicAnaVM.getHistory(historySameTeam.isSelected(), switchHistory.isSelected(), "6");
        ibbBasicAnaVM.getAllHostRecents("6");
        ibbBasicAnaVM.getAllGuestRecents("6");
        ibbBasicAnaVM.getHostFeatures();
        ibbBasicAnaVM.getGuestFeatures();
        //半全场
        ibbBasicAnaVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
    }

    @Override
    protected void hideDialogLoading() {
        // This also hides the page-level overlay, so the first callback that calls it after
        // initData clears the overlay shown there.
        super.hideDialogLoading();
        hidePageLoading();
    }

    private void onSuccessMatchHalfFullInfo(List<MatchHalfFullInfoBean> beans) {
        // A null list is ignored and leaves the block as it was. Otherwise the list replaces the
        // adapter's data; the adapter is built on first use with false as its second argument.
        if (beans != null) {
            if (anaFBHalfFullAdapter != null) {
                anaFBHalfFullAdapter.setNewData(beans);
            } else {
                anaFBHalfFullAdapter = new AnaBBHalfFullAdapter(beans, false);
                rv_match_half_full.setAdapter(anaFBHalfFullAdapter);
            }
            // Decides from the adapter's getData, hiding the whole lzx block when it is empty and
            // showing it otherwise.
            if (anaFBHalfFullAdapter.getData().size() == 0) {
                //无数据时隐藏半全场模块
                findView(R.id.lzx).setVisibility(View.GONE);
            } else {
                findView(R.id.lzx).setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void processClick(View v) {

    }
}
