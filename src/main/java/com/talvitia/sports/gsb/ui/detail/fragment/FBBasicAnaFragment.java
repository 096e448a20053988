/*
 * Drives a football match analysis screen that shows league standings, head-to-head history, each
 * side's recent form, per-team head-to-head tables, cup group tables, lineup lists and
 * half/full-time outcome stats for one match. The match comes in as a serialized MatchTeamInfo
 * argument and is handed to AnalysisFbVM. Each section is filled from one of that view model's
 * LiveData streams, observed in observeEvent. Requests start in loadData and again whenever a
 * filter selector or count switch is tapped; each tap reads the other controls in its section, so
 * a request carries the section's full filter set. Most callbacks clear the page and dialog
 * loaders, fill, empty or hide their section, and show the page error only when the network is
 * unavailable.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.talvitia.sports.baselib.api.data.MatchHalfFullInfoBean;
import com.talvitia.sports.baselib.api.data.MatchLineup;
import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.baselib.api.entity.AnalysisFbHistory;
import com.talvitia.sports.baselib.api.entity.AnalysisHistory;
import com.talvitia.sports.baselib.api.entity.LeagueCup;
import com.talvitia.sports.baselib.api.entity.LeagueCupStat;
import com.talvitia.sports.baselib.api.entity.LeaguePoint;
import com.talvitia.sports.baselib.api.entity.LeaguePointGroup;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.RecentHistory;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.FootballPlayerInfoDetail;
import com.talvitia.sports.common.dialog.PlayerDetailDialog;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.IntegralProgress;
import com.talvitia.sports.gsb.ui.detail.adapter.AnaFBCpaAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.chat.AnaFBHalfFullAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.HeadToHeadAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.LeaguePointAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.LineupAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.RecentMatchAdapter2;
import com.talvitia.sports.gsb.ui.detail.adapter.TeamMatchListAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.AnalysisFbVM;
import com.talvitia.sports.gsb.ui.y.basketball.MainNActivity;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import span.SpanUtils;

import launcher.MatchLibDetailLauncher;

import app.config.AppConstants;
import app.route.MatchRouter;
import app.schedule.FootballScoreManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Lifecycle hooks split the work: initVM reads the match, initView binds views and adapters,
 * bindEvent wires the controls, observeEvent subscribes to results and initData starts the first
 * load.
 */
public class FBBasicAnaFragment extends BaseAnaSubFragment {
    /**
     * Cup group list adapter; initView creates it with an empty list and the two team names, and
     * the cup observer replaces its content with a flattened list of title, header, stat and
     * footer rows.
     */
    AnaFBCpaAdapter anaFBCpaAdapter;
    RecyclerView cupMatch;
    private TableList tableHistory;
    /**
     * Filter toggles; in each section header the lu4 view is the match filter and luc the team
     * filter. Their selected state is read back whenever another control in the same section
     * builds a request.
     */
    private SelectorView selectorHistoryMatch, selectorHistoryTeam, selectorHostTeamMatch,
            selectorHostTeamTeam, selectorGuestTeamMatch, selectorGuestTeamTeam, selectorRank;
    /**
     * Two-item count switches; position 0 requests "6" matches and any other position requests
     * "10".
     */
    private Selector switchHistory, switchRecentHost, switchRecentGuest;
    private TableList tableRecentHost, tableRecentGuest;

    private LeaguePointAdapter adapterRank;
    private TeamMatchListAdapter adapterHistory;
    private RecentMatchAdapter2 adapterRecentHost, adapterRecentGuest;
    private HeadToHeadAdapter adapterHostFeature, adapterGustFeature;
    private LineupAdapter adapterHostSad, adapterGustSad;
    private MatchTeamInfo matchTeamInfo;
    /**
     * Summary bars above the history and recent tables, filled by setHistoryTitle with win, draw
     * and loss counts and a styled text line.
     */
    private IntegralProgress titleContentHistory, titleContentHostRecent, titleContentGuestRecent;
    private AnalysisFbVM analysisFbVM;
    private RelativeLayout titleRank;

    /**
     * Half/full-time filters; refresh and retry do not reset these, so loadData carries their
     * current state into the next half/full request.
     */
    private SelectorView selectorSameMatch_half_full, selectorSameGust_half_full;
    private Selector switch_half_full;
    private RecyclerView rv_match_half_full;
    /**
     * Stays null until the first non-null half/full result arrives, and is then reused through
     * setNewData.
     */
    private AnaFBHalfFullAdapter anaFBHalfFullAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.zb5;
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Makes the placeholder background transparent before handing the view to the base class, so
     * whatever lies behind the placeholder stays visible.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    /**
     * Shows the full-page loader and then issues every section request. Each callback that calls
     * hidePageLoading removes it, so the first request to finish, success or failure, ends the
     * page loading state.
     */
    @Override
    protected void initData() {
        showPageLoading();
        loadData();
    }

    /**
     * Issues one request per section. Rank and both recent-form calls ignore the selectors and
     * always request unfiltered data, so the callers that can leave selectors on (pull-to-refresh,
     * the debounced retry) reset them first. History does read its controls: with both filters off
     * and switch at 0 it calls getHistory(false, false, "6").
     */
    private void loadData() {
        analysisFbVM.getRank(false);
        // Argument order for getHistory is team filter, match filter, then count.
        analysisFbVM.getHistory(selectorHistoryTeam.isSelected(), selectorHistoryMatch.isSelected(), switchHistory.getCurrentSelected() == 0 ? "6" : "10");
        analysisFbVM.getAllHostRecent(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
        analysisFbVM.getAllGuestRecent(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
        analysisFbVM.getAllFeatures();
        // 半全场胜负
        if (matchTeamInfo != null && !TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
            analysisFbVM.loadMatchLineup(Integer.parseInt(matchTeamInfo.getMatchId()));
            // Half/full counts differ from the other sections: position 0 maps to "10" and
            // position 1 to "20". The two half/full filters keep whatever state they already had.
            analysisFbVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
        }
    }

    /**
     * Creates the fragment with the match stored as a Serializable under the "data" key, which
     * initVM reads back. A fragment created without arguments would leave getArguments() null in
     * initVM.
     */
    public static FBBasicAnaFragment newInstance(MatchTeamInfo matchTeamInfo) {
        FBBasicAnaFragment f = new FBBasicAnaFragment();
        Bundle b = new Bundle();
        b.putSerializable("data", matchTeamInfo);
        f.setArguments(b);
        return f;
    }

    /**
     * Must run before initView, which dereferences matchTeamInfo without null checks in several
     * places. A missing argument is replaced by an empty MatchTeamInfo, so the getters used later
     * always have an object to call.
     */
    @Override
    public void initVM() {
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        analysisFbVM = getViewModel(AnalysisFbVM.class);
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        // loadData's calls pass only filter flags and counts, never match identifiers, so the view
        // model has to receive the match here before any request is made.
        analysisFbVM.setInfo(matchTeamInfo);
    }

    /**
     * Binds each section's views and installs its adapter. The selectors and switches found here
     * are read by loadData and bindEvent, so this must run before initData and bindEvent. Sections
     * reuse the same child ids, so each lookup first finds the section container and then the
     * child inside it.
     */
    @Override
    protected void initView() {
        super.initView();
        ivDataDetail.setVisibility(View.VISIBLE);
        TableList tableRank = findView(R.id.lzd);
        titleRank = findView(R.id.lz5);
        cupMatch = findView(R.id.lwm);

        // The raw ArrayList starts empty; nothing shows until the cup observer calls setNewData.
        anaFBCpaAdapter = new AnaFBCpaAdapter(new ArrayList(), matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        cupMatch.setAdapter(anaFBCpaAdapter);
        selectorRank = titleRank.findViewById(R.id.lue);
        tableRank.setAdapter(adapterRank = new LeaguePointAdapter());

        tableHistory = findView(R.id.lzk);
        ((TextView) findView(R.id.lzh).findViewById(R.id.zdw)).setText(AppUtils.getString2(R.string.ok));
        titleContentHistory = findViewById(R.id.lz3);
        // The history header shows the host logo and blanks its zlz text view; the same pattern
        // repeats for the host and guest recent headers below.
        if (matchTeamInfo != null) {
            ((TextView) findView(R.id.lzh).findViewById(R.id.zlz)).setText("");
            ImageView ivParticipateLeagueLogo = findView(R.id.lzh).findViewById(R.id.yr);
            ImageLoader.loadPlaceholderBy(mContext, matchTeamInfo.getHostTeamLogo(), ivParticipateLeagueLogo);
        }
        // Child ids repeat across headers: lu5 is the count switch, lu4 the match filter and luc
        // the team filter.
        switchHistory = findView(R.id.lzh).findViewById(R.id.lu5);
        selectorHistoryMatch = findView(R.id.lzh).findViewById(R.id.lu4);
        selectorHistoryTeam = findView(R.id.lzh).findViewById(R.id.luc);
        tableHistory.setAdapter(adapterHistory = new TeamMatchListAdapter(matchTeamInfo.getHostTeamId()));
        // These labels are display text only; requests map the switch position to the count, so
        // changing the labels alone does not change what is fetched.
        switchHistory.addItemViews(R.layout.zp3, "6场", "10场");
        // Starting at position 0 keeps the switch in step with the "6" count that loadData sends
        // on first load.
        switchHistory.setSelectItem(0);

        ((TextView) findView(R.id.lzr).findViewById(R.id.zdw)).setText(AppUtils.getString2(R.string.ou));
        if (matchTeamInfo != null) {
            ImageView teamLogo = findView(R.id.lzr).findViewById(R.id.yr);
            ImageLoader.loadPlaceholderBy(mContext, matchTeamInfo.getHostTeamLogo(), teamLogo);
            ((TextView) findView(R.id.lzr).findViewById(R.id.zlz)).setText("");
        }
        selectorHostTeamMatch = findView(R.id.lzr).findViewById(R.id.lu4);
        selectorHostTeamTeam = findView(R.id.lzr).findViewById(R.id.luc);
        switchRecentHost = findView(R.id.lzr).findViewById(R.id.lu5);
        titleContentHostRecent = findViewById(R.id.lzu);
        tableRecentHost = findView(R.id.lzo);
        // The host-recent table is built with the host team id, while the guest-recent table below
        // receives the guest team id.
        tableRecentHost.setAdapter(adapterRecentHost = new RecentMatchAdapter2(matchTeamInfo.getHostTeamId()));
        switchRecentHost.addItemViews(R.layout.zp3, "6场", "10场");
        switchRecentHost.setSelectItem(0);

        ((TextView) findView(R.id.lzn).findViewById(R.id.zdw)).setText(AppUtils.getString2(R.string.oo));
        if (matchTeamInfo != null) {
            ImageView teamLogo = findView(R.id.lzn).findViewById(R.id.yr);
            ImageLoader.loadPlaceholderBy(mContext, matchTeamInfo.getGuestTeamLogo(), teamLogo);
            ((TextView) findView(R.id.lzn).findViewById(R.id.zlz)).setText("");
        }
        selectorGuestTeamMatch = findView(R.id.lzn).findViewById(R.id.lu4);
        selectorGuestTeamTeam = findView(R.id.lzn).findViewById(R.id.luc);
        switchRecentGuest = findView(R.id.lzn).findViewById(R.id.lu5);
        titleContentGuestRecent = findViewById(R.id.lzf);
        tableRecentGuest = findView(R.id.lzi);
        tableRecentGuest.setAdapter(adapterRecentGuest = new RecentMatchAdapter2(matchTeamInfo.getGuestTeamId()));
        switchRecentGuest.addItemViews(R.layout.zp3, "6场", "10场");
        switchRecentGuest.setSelectItem(0);

        ((TextView) findView(R.id.lzz).findViewById(R.id.zdw)).setText(AppUtils.getString2(R.string.on));
        TableList hostHead2HeadList = findView(R.id.lwp);
        // Each head-to-head table gets its team's id and is filled later by its own LiveData, host
        // and guest separately.
        hostHead2HeadList.setAdapter(adapterHostFeature = new HeadToHeadAdapter(matchTeamInfo.getHostTeamId()));
        ((TextView) findView(R.id.lz9).findViewById(R.id.zdw)).setText(AppUtils.getString2(R.string.of));
        TableList gustHead2HeadList = findView(R.id.lwt);
        gustHead2HeadList.setAdapter(adapterGustFeature = new HeadToHeadAdapter(matchTeamInfo.getGuestTeamId()));
        ((TextView) findView(R.id.lws).findViewById(R.id.zdw)).setText("伤停信息");
        // The lineup section headers show each team's logo and name; the lineup tables themselves
        // are built only when lineup data arrives.
        if (matchTeamInfo != null) {
            ImageView teamLogo = findView(R.id.lw0).findViewById(R.id.lu2);
            ImageLoader.loadPlaceholderBy(mContext, matchTeamInfo.getHostTeamLogo(), teamLogo);
            TextView teamName = findView(R.id.lw0).findViewById(R.id.zdz);
            teamName.setText(matchTeamInfo.getHostTeamName());

            ImageView teamLogo2 = findView(R.id.lwa).findViewById(R.id.lu2);
            ImageLoader.loadPlaceholderBy(mContext, matchTeamInfo.getGuestTeamLogo(), teamLogo2);
            TextView teamName2 = findView(R.id.lwa).findViewById(R.id.zdz);
            teamName2.setText(matchTeamInfo.getGuestTeamName());
        }

        // The half/full section holds a horizontal list, two filters and a count switch under the
        // shared child ids, plus luh and lud for the guest logo and name.
        rv_match_half_full = findView(R.id.lzx).findViewById(R.id.lu3);
        rv_match_half_full.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        selectorSameMatch_half_full = findView(R.id.lzx).findViewById(R.id.lu4);
        selectorSameGust_half_full = findView(R.id.lzx).findViewById(R.id.luc);
        switch_half_full = findView(R.id.lzx).findViewById(R.id.lu5);

        if (matchTeamInfo != null) {
            ImageView nameLogoIv = findView(R.id.lzx).findViewById(R.id.lu2);
            ImageLoader.loadPlaceholderBy(mContext, matchTeamInfo.getHostTeamLogo(), nameLogoIv);
            TextView nameTv = findView(R.id.lzx).findViewById(R.id.zdz);
            nameTv.setText(matchTeamInfo.getHostTeamName());

            ImageView guestLogoIv = findView(R.id.lzx).findViewById(R.id.luh);
            ImageLoader.loadPlaceholderBy(mContext, matchTeamInfo.getGuestTeamLogo(), guestLogoIv);
            TextView guestNameTv = findView(R.id.lzx).findViewById(R.id.lud);
            guestNameTv.setText(matchTeamInfo.getGuestTeamName());
        }
        // 顶部显示标题
        TextView title = findView(R.id.lzx).findViewById(R.id.zdw);
        // Labels 10 and 20 line up with the "10"/"20" mapping used by every half/full request.
        switch_half_full.addItemViews(R.layout.zp3, "10场", "20场");
        switch_half_full.setSelectItem(0);
        title.setText("半全场胜负");

    }

    /**
     * Rebuilds both lineup tables on every result, creating new adapters and new click listeners
     * each time. Each table is hidden when its list is empty, and the lw8 container is hidden only
     * when both are; for example 0 host and 3 guest entries leave lw8 and the guest table visible
     * and the host table gone.
     */
    private void onSuccessMatchLineup(MatchLineup matchLineup) {
        TableList hostStatusList = findView(R.id.lwe);
        adapterHostSad = new LineupAdapter();
        hostStatusList.setAdapter(adapterHostSad);
        adapterHostSad.setData(matchLineup.getHostTeamMatchLineupList());

        if (adapterHostSad.getData().size() == 0) {
            hostStatusList.setVisibility(View.GONE);
        } else {
            hostStatusList.setVisibility(View.VISIBLE);
        }

        TableList gustStatusList = findView(R.id.lw4);
        adapterGustSad = new LineupAdapter();
        gustStatusList.setAdapter(adapterGustSad);
        adapterGustSad.setData(matchLineup.getGuestTeamMatchLineupList());
        if (adapterGustSad.getData().size() == 0) {
            gustStatusList.setVisibility(View.GONE);
        } else {
            gustStatusList.setVisibility(View.VISIBLE);
        }
        if (adapterHostSad.getData().size() == 0 && adapterGustSad.getData().size() == 0) {
            findView(R.id.lw8).setVisibility(View.GONE);
        } else {
            findView(R.id.lw8).setVisibility(View.VISIBLE);
        }
        // The listener reads the adapterHostSad field at click time, so after a reload it indexes
        // the newest adapter's data. The player id is passed to MainNActivity as a string,
        // together with false.
        hostStatusList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long rowId) {
                MatchLineupItemBean matchLineupItemBean = adapterHostSad.getData().get(position);
                MainNActivity.startInstance(
                        mContext,
                        String.valueOf(matchLineupItemBean.getPlayerId()), false
                );
            }
        });
        gustStatusList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long rowId) {
                MatchLineupItemBean matchLineupItemBean = adapterGustSad.getData().get(position);
                MainNActivity.startInstance(
                        mContext,
                        String.valueOf(matchLineupItemBean.getPlayerId()), false
                );
            }
        });
    }

    /**
     * A null list is ignored and leaves the previous content in place. An empty list is still
     * applied to the adapter and then hides the whole lzx section, including its filters and count
     * switch.
     */
    private void onSuccessMatchHalfFullInfo(List<MatchHalfFullInfoBean> matchHalfFullInfoBeans) {
        if (matchHalfFullInfoBeans == null) return;
        // The adapter is created once with the first result and afterwards only receives new data,
        // so the list keeps its adapter across filter changes.
        if (anaFBHalfFullAdapter != null) {
            anaFBHalfFullAdapter.setNewData(matchHalfFullInfoBeans);
        } else {
            anaFBHalfFullAdapter = new AnaFBHalfFullAdapter(matchHalfFullInfoBeans, true);
            rv_match_half_full.setAdapter(anaFBHalfFullAdapter);
        }
        if (anaFBHalfFullAdapter.getData().size() == 0) {
            findView(R.id.lzx).setVisibility(View.GONE);
        } else {
            findView(R.id.lzx).setVisibility(View.VISIBLE);
        }

    }


    /**
     * Every request-triggering control shows the dialog loader first; the matching observer
     * callback hides it again. Each switch maps position 0 to the smaller count.
     */
    @Override
    protected void bindEvent() {
        tableHistory.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long rowId) {
                // Ignores clicks on a position past the loaded rows or on a null row; a row
                // without a match id also does nothing.
                if (adapterHistory.getData().size() <= position || adapterHistory.getData().get(position) == null)
                    return;
                MatchTeamInfo teamInfo = adapterHistory.getData().get(position);
                // The match id text is parsed with ParseUtils and opened through MatchRouter with
                // 1 as the last argument.
                if (!TextUtils.isEmpty(teamInfo.getMatchId()))
                    MatchRouter.openMatchTabDefault(mContext, ParseUtils.parseInt(teamInfo.getMatchId()), 1);
            }
        });
        tableRecentHost.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long rowId) {
                if (adapterRecentHost.getData().size() <= position || adapterRecentHost.getData().get(position) == null)
                    return;
                MatchTeamInfo teamInfo = adapterRecentHost.getData().get(position);
                if (!TextUtils.isEmpty(teamInfo.getMatchId()))
                    MatchRouter.openMatchTabDefault(mContext, ParseUtils.parseInt(teamInfo.getMatchId()), 1);
            }
        });
        tableRecentGuest.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long rowId) {
                if (adapterRecentGuest.getData().size() <= position || adapterRecentGuest.getData().get(position) == null)
                    return;
                MatchTeamInfo teamInfo = adapterRecentGuest.getData().get(position);
                if (!TextUtils.isEmpty(teamInfo.getMatchId()))
                    MatchRouter.openMatchTabDefault(mContext, ParseUtils.parseInt(teamInfo.getMatchId()), 1);
            }
        });
        // Retry from the page error shows the dialog loader and reloads every section without
        // touching the filters.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading();
                initData();
            }
        });

        // Pull-to-refresh returns every rank, history and recent control to its default (switch 0,
        // filters off), then reloads. The refresh animation is stopped only in the rank callbacks,
        // which call finishRefresh; the half/full controls keep their state.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                selectorRank.setSelected(false);
                switchHistory.setSelectItemNoAction(0);
                selectorHistoryTeam.setSelected(false);
                selectorHistoryMatch.setSelected(false);

                switchRecentHost.setSelectItemNoAction(0);
                selectorHostTeamTeam.setSelected(false);
                selectorHostTeamMatch.setSelected(false);

                switchRecentGuest.setSelectItemNoAction(0);
                selectorGuestTeamMatch.setSelected(false);
                selectorGuestTeamTeam.setSelected(false);

                loadData();
            }
        });
        // Opens the MatchLibDetail screen with 1 and this match's league and season ids, then sets
        // FootballScoreManager's last load time to 0.
        ivDataDetail.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchLibDetailLauncher.launch(
                                getActivity(),
                                new MatchLibDetailParams(1, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId())
                        );
                        FootballScoreManager.getInstance().setLastLoadTime(0L);
                    }
                }
        );
        // The rank filter passes its new state straight to getRank; loadData always asks for
        // false, and refresh and retry switch this filter back off.
        selectorRank.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                analysisFbVM.getRank(selected);
            }
        });
        // setSelected(selected) stores the new state before the request, so a later tap on the
        // sibling filter or the count switch reads it back through isSelected.
        selectorHistoryMatch.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                selectorHistoryMatch.setSelected(selected);
                analysisFbVM.getHistory(selectorHistoryTeam.isSelected(), selected, switchHistory.getCurrentSelected() == 0 ? "6" : "10");
            }
        });
        selectorHistoryTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                selectorHistoryTeam.setSelected(selected);
                analysisFbVM.getHistory(selected, selectorHistoryMatch.isSelected(), switchHistory.getCurrentSelected() == 0 ? "6" : "10");
            }
        });
        // setLastSelected records the tapped position, while the count comes from the position
        // argument itself; for example position 1 gives "10".
        switchHistory.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                switchHistory.setLastSelected(position);
                analysisFbVM.getHistory(selectorHistoryTeam.isSelected(), selectorHistoryMatch.isSelected(), position == 0 ? "6" : "10");
            }
        });
        // The two host filters pick one of four calls: team and match give
        // getHostSameTeamAndSameLeagueRecents, team only getHostSameTeamRecent, match only
        // getHostSameLeagueRecent, and neither getAllHostRecent. The tapped position picks 6 or
        // 10.
        switchRecentHost.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                boolean isMatch = selectorHostTeamMatch.isSelected();
                boolean isTeam = selectorHostTeamTeam.isSelected();
                if (isTeam) {
                    if (isMatch) {
                        analysisFbVM.getHostSameTeamAndSameLeagueRecents(position == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getHostSameTeamRecent(position == 0 ? "6" : "10");
                    }
                } else {
                    if (isMatch) {
                        analysisFbVM.getHostSameLeagueRecent(position == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllHostRecent(position == 0 ? "6" : "10");
                    }
                }
            }
        });
        // Same four-way choice as the host switch, but the toggled team filter's new value comes
        // from the selected argument while the match filter is read from its view.
        selectorHostTeamTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                boolean isMatch = selectorHostTeamMatch.isSelected();
                if (selected) {
                    if (isMatch) {
                        analysisFbVM.getHostSameTeamAndSameLeagueRecents(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getHostSameTeamRecent(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (isMatch) {
                        analysisFbVM.getHostSameLeagueRecent(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllHostRecent(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });
        // Mirror of the team filter: the match filter's value is the argument and the team filter
        // is read from its view; for example match on with team off calls getHostSameLeagueRecent.
        selectorHostTeamMatch.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                boolean isTeam = selectorHostTeamTeam.isSelected();
                if (selected) {
                    if (isTeam) {
                        analysisFbVM.getHostSameTeamAndSameLeagueRecents(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getHostSameLeagueRecent(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (isTeam) {
                        analysisFbVM.getHostSameTeamRecent(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllHostRecent(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });
        // Guest counterpart of the host switch, using the guest filters and the guest view-model
        // calls with the same four-way table.
        switchRecentGuest.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                boolean isMatch = selectorGuestTeamMatch.isSelected();
                boolean isTeam = selectorGuestTeamTeam.isSelected();
                if (isTeam) {
                    if (isMatch) {
                        analysisFbVM.getGuestSameTeamAndSameLeagueRecents(position == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getGuestSameTeamRecent(position == 0 ? "6" : "10");
                    }
                } else {
                    if (isMatch) {
                        analysisFbVM.getGuestSameLeagueRecent(position == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllGuestRecent(position == 0 ? "6" : "10");
                    }
                }
            }
        });
        // Guest team filter; same selection rules as the host team filter, with the count taken
        // from the guest switch.
        selectorGuestTeamTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                boolean isMatch = selectorGuestTeamMatch.isSelected();
                if (selected) {
                    if (isMatch) {
                        analysisFbVM.getGuestSameTeamAndSameLeagueRecents(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getGuestSameTeamRecent(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (isMatch) {
                        analysisFbVM.getGuestSameLeagueRecent(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllGuestRecent(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });
        // Guest match filter; match on with team on gives getGuestSameTeamAndSameLeagueRecents,
        // and both off falls back to getAllGuestRecent.
        selectorGuestTeamMatch.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                boolean isTeam = selectorGuestTeamTeam.isSelected();
                if (selected) {
                    if (isTeam) {
                        analysisFbVM.getGuestSameTeamAndSameLeagueRecents(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getGuestSameLeagueRecent(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (isTeam) {
                        analysisFbVM.getGuestSameTeamRecent(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllGuestRecent(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });

        // Debounced retry resets the same controls as pull-to-refresh before reloading, so the
        // unfiltered rank and recent requests made by loadData match what the selectors show.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                selectorRank.setSelected(false);
                switchHistory.setSelectItemNoAction(0);
                selectorHistoryTeam.setSelected(false);
                selectorHistoryMatch.setSelected(false);

                switchRecentHost.setSelectItemNoAction(0);
                selectorHostTeamTeam.setSelected(false);
                selectorHostTeamMatch.setSelected(false);

                switchRecentGuest.setSelectItemNoAction(0);
                selectorGuestTeamMatch.setSelected(false);
                selectorGuestTeamTeam.setSelected(false);
                initData();
            }
        });
        // The count is read back through getCurrentSelected after setLastSelected stores the tap,
        // then mapped 0 to "10" and any other position to "20".
        switch_half_full.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                switch_half_full.setLastSelected(position);
                analysisFbVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        // Both half/full filters store their new state and then re-read both views, so each
        // request holds the current pair of flags.
        selectorSameMatch_half_full.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                selectorSameMatch_half_full.setSelected(selected);
                analysisFbVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        selectorSameGust_half_full.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchVibrationManager.INSTANCE.vibrate();
                showDialogLoading();
                selectorSameGust_half_full.setSelected(selected);
                analysisFbVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
    }

    /**
     * Registers one observer per view-model stream with this fragment as lifecycle owner. Lineup
     * and half/full failures reuse onFailAllFeature, so they only clear the loaders and may show
     * the page error, leaving those sections untouched.
     */
    @Override
    protected void observeEvent() {
        super.observeEvent();
        analysisFbVM.analysisFbHistoryLiveData.observe(this, new LiveDataObserver<AnalysisFbHistory>() {
            @Override
            public void onSuccess(AnalysisFbHistory analysisFbHistory) {
                onSuccessHistory(analysisFbHistory);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onFailHistory(errCode, errMsg);
            }
        });
        analysisFbVM.matchLineup.observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onSuccess(MatchLineup matchLineup) {
                onSuccessMatchLineup(matchLineup);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onFailAllFeature(errCode, errMsg);
            }
        });
        // Hides the dialog loader here because onSuccessMatchHalfFullInfo does not.
        analysisFbVM.halfullInfo.observe(this, new LiveDataObserver<List<MatchHalfFullInfoBean>>() {
            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> matchHalfFullInfoBeans) {
                hideDialogLoading();
                onSuccessMatchHalfFullInfo(matchHalfFullInfoBeans);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onFailAllFeature(errCode, errMsg);
            }
        });
        // 主队近期战绩observe
        analysisFbVM.hostHistoryLiveData.observe(this, new LiveDataObserver<RecentHistory>() {
            // Recent-form results drive both the summary bar and the table; a failure hides the
            // bar and empties the table.
            @Override
            public void onSuccess(RecentHistory recentHistory) {
                onSuccessHostRecent(recentHistory);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onFailHostRecent(errCode, errMsg);
            }
        });
        // 客队近期战绩observe
        analysisFbVM.guestHistoryLiveData.observe(this, new LiveDataObserver<RecentHistory>() {
            @Override
            public void onSuccess(RecentHistory recentHistory) {
                onSuccessGuestRecent(recentHistory);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onFailGuestRecent(errCode, errMsg);
            }
        });
        // 历史交锋Feature
        analysisFbVM.successHostFeatureLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessHostFeature(analysisHistory);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onFailHostFeature(errCode, errMsg);
            }
        });
        // 历史交锋Feature
        analysisFbVM.successGuestFeatureLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessGuestFeature(analysisHistory);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onFailGuestFeature(errCode, errMsg);
            }
        });
        // The combined feature result carries nothing to display on this screen; success only
        // clears the loaders.
        analysisFbVM.successAllFeatureLiveData.observe(this, new LiveDataObserver<List<AnalysisHistory>>() {
            @Override
            public void onSuccess(List<AnalysisHistory> analysisHistorys) {
                onSuccessAllFeature(analysisHistorys);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onFailAllFeature(errCode, errMsg);
            }
        });
        // 积分排行
        analysisFbVM.successFBRankLiveData.observe(this, new LiveDataObserver<List<LeaguePoint>>() {
            // Rank callbacks are the only ones that end the pull-to-refresh animation.
            @Override
            public void onSuccess(List<LeaguePoint> leaguePoints) {
                onSuccessFBRank(leaguePoints);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onFailFBRank(errCode, errMsg);
            }
        });

        // 足球球员信息dialog
        analysisFbVM.matchBattleArrayVM.footballPlayerInfoDetail.observe(this, new LiveDataObserver<FootballPlayerInfoDetail>() {


            // Opens a new PlayerDetailDialog for each player detail result. A failure defers to
            // the base observer and then hides the dialog loader.
            @Override
            public void onSuccess(FootballPlayerInfoDetail footballPlayerInfoDetail) {
                hideDialogLoading();
                PlayerDetailDialog playerDetailDialog = new PlayerDetailDialog(getContext(), footballPlayerInfoDetail);
                playerDetailDialog.show();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                hideDialogLoading();
            }
        });
        //主客队杯赛记录
        analysisFbVM.leagueCupLiveDataWrap.observe(this, new LiveDataObserver<LeaguePointGroup>() {
            // Flattens cup groups into one list of item types: 0 a title built from the tournament
            // name plus group name with the tournament logo, 1 a header, 2 each stat row (the
            // received stat objects are retyped in place), 3 a footer. Two groups with 3 and 4
            // stats give 2 × 3 + 7 = 13 rows. A null or empty group list hides the list but leaves
            // its old rows in the adapter.
            @Override
            public void onSuccess(LeaguePointGroup leaguePointGroup) {
                List<LeagueCupStat> list = new LinkedList<>();
                List<LeagueCup> cup = leaguePointGroup.getCupAll();
                if (cup == null || cup.size() == 0) {
                    cupMatch.setVisibility(View.GONE);
                } else {
                    cupMatch.setVisibility(View.VISIBLE);
                    for (int i = 0; i < cup.size(); i++) {
                        LeagueCupStat cupTitle = new LeagueCupStat();
                        cupTitle.setItemType(0);
                        cupTitle.setTeamName(leaguePointGroup.getTournamentCnName() + cup.get(i).getGroupName());
                        cupTitle.setTeamLogo(leaguePointGroup.getTournamentLogoUrl());
                        list.add(cupTitle);
                        LeagueCupStat cupHead = new LeagueCupStat();
                        cupHead.setItemType(1);
                        list.add(cupHead);
                        for (int j = 0; j < cup.get(i).getStat().size(); j++) {
                            LeagueCupStat ee = cup.get(i).getStat().get(j);
                            ee.setItemType(2);
                            list.add(ee);
                        }
                        LeagueCupStat cupFooter = new LeagueCupStat();
                        cupFooter.setItemType(3);
                        list.add(cupFooter);
                    }
                    anaFBCpaAdapter.setNewData(list);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A failed cup request only hides the list; the adapter keeps its previous rows.
                cupMatch.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Standings callbacks end both loaders and the refresh. An empty list hides the whole lzc rank
     * block and leaves the adapter's earlier rows; otherwise the block is shown and the adapter
     * updated.
     */
    public void onSuccessFBRank(List<LeaguePoint> leaguePoints) {
        smartRefreshLayout.finishRefresh();
        hideDialogLoading();
        hidePageLoading();
        if (leaguePoints.size() == 0) {
            findView(R.id.lzc).setVisibility(View.GONE);
        } else {
            findView(R.id.lzc).setVisibility(View.VISIBLE);
            adapterRank.update(leaguePoints);
        }
    }

    /**
     * Clears the standings table. The page error appears only when NetworkUtils reports no
     * connection; any other failure just leaves an empty table.
     */
    public void onFailFBRank(int errCode, String errMsg) {
        smartRefreshLayout.finishRefresh();
        hideDialogLoading();
        hidePageLoading();
        adapterRank.update(new ArrayList<>());
        if (!NetworkUtils.isNetworkAvailable()) {
            showPageError(errMsg);
        }
    }

    public void onSuccessAllFeature(List<AnalysisHistory> analysisHistories) {
        hidePageLoading();
        hideDialogLoading();
    }

    /**
     * Shared failure handler for features, lineup and half/full results; it changes no section
     * content.
     */
    public void onFailAllFeature(int errCode, String errMsg) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetworkUtils.isNetworkAvailable()) {
            showPageError(errMsg);
        }
    }


    /**
     * The history summary goes through the AnalysisFbHistory overload of setHistoryTitle, which
     * reads the host-prefixed counts.
     */
    public void onSuccessHistory(AnalysisFbHistory analysisFbHistory) {
        hideDialogLoading();
        hidePageLoading();
        setHistoryTitle(analysisFbHistory, titleContentHistory, true);
        adapterHistory.setHistory(analysisFbHistory);
    }

    /**
     * Builds the head-to-head summary. When the data is null or all three rate strings equal "-%",
     * the bar gets zero counts and no text. Otherwise the text lists goals for, goals against and
     * the three rates, each rate in a fixed colour, separated by carriage returns, and the bar
     * gets the host win, draw and loss counts.
     */
    private void setHistoryTitle(AnalysisFbHistory analysisFbHistory, IntegralProgress titleContentHostRecent, boolean isHost) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (analysisFbHistory == null
                || (analysisFbHistory.getWRateStr().equals("-%")
                && analysisFbHistory.getAsiaRateStr().equals("-%")
                && analysisFbHistory.getDxRateStr().equals("-%"))) {
            titleContentHostRecent.setThreeWayProgress(0, 0, 0, null);
            return;
        }
        builder.append("进")
                .append(analysisFbHistory.getHostScore())
                .append("球\r")
                .append("失")
                .append(analysisFbHistory.getGuestScore())
                .append("球\r")
                .append(SpanUtils.colorText(analysisFbHistory.getWRateStr(), 0xFFFF4343))
                .append("胜\r")
                .append(SpanUtils.colorText(analysisFbHistory.getAsiaRateStr(), 0xFFFF4343))
                .append(AppConstants.asiaLabel + "\r")
                .append(SpanUtils.colorText(analysisFbHistory.getDxRateStr(), 0xFFFF4343))
                .append("大\r");

        // Empty counts become 0; any other text must be a decimal integer, or Integer.parseInt
        // throws. For "3", "" and "2" the bar receives 3, 0 and 2.
        int hostWinNum = Integer.parseInt(TextUtils.isEmpty(analysisFbHistory.getHostWinNum()) ? "0" : analysisFbHistory.getHostWinNum());
        int hostDrawNum = Integer.parseInt(TextUtils.isEmpty(analysisFbHistory.getHostDrawNum()) ? "0" : analysisFbHistory.getHostDrawNum());
        int hostLoseNum = Integer.parseInt(TextUtils.isEmpty(analysisFbHistory.getHostLoseNum()) ? "0" : analysisFbHistory.getHostLoseNum());
        titleContentHostRecent.setThreeWayProgress(hostWinNum, hostDrawNum, hostLoseNum, builder);
    }

    /**
     * Resets the history table to an empty AnalysisFbHistory; the summary bar keeps whatever it
     * showed before.
     */
    public void onFailHistory(int errCode, String errMsg) {
        hideDialogLoading();
        hidePageLoading();
        adapterHistory.setHistory(new AnalysisFbHistory());
        if (!NetworkUtils.isNetworkAvailable()) {
            showPageError(errMsg);
        }
    }

    /**
     * Shows the bar again in case an earlier failure hid it, then fills it and the table from the
     * same result.
     */
    public void onSuccessHostRecent(RecentHistory recentHistory) {
        hideDialogLoading();
        hidePageLoading();
        titleContentHostRecent.setVisibility(View.VISIBLE);
        setHistoryTitle(recentHistory, titleContentHostRecent, true);
        adapterRecentHost.setHistory(recentHistory);
    }

    /**
     * Overload for recent-form data, chosen at compile time for RecentHistory arguments. The
     * no-data case sets a two-way bar with zeros, while real data sets a three-way bar from
     * getWinNum, getDrawNum and getLoseNum, which carry no host or guest prefix, so one method
     * serves both recent tables.
     */
    private void setHistoryTitle(RecentHistory analysisFbHistory, IntegralProgress titleContentHostRecent, boolean isHost) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (analysisFbHistory == null
                || (analysisFbHistory.getWRateStr().equals("-%")
                && analysisFbHistory.getAsiaRateStr().equals("-%")
                && analysisFbHistory.getDxRateStr().equals("-%"))) {
            titleContentHostRecent.setTwoWayProgress(0, 0, null);
            return;
        }
        builder.append("进")
                .append(analysisFbHistory.getHostScore())
                .append("球\r")
                .append("失")
                .append(analysisFbHistory.getGuestScore())
                .append("球\r")
                .append(SpanUtils.colorText(analysisFbHistory.getWRateStr(), 0xFFFF4343))
                .append("胜\r")
                .append(SpanUtils.colorText(analysisFbHistory.getAsiaRateStr(), 0xFFFF4343))
                .append(AppConstants.asiaLabel + "\r")
                .append(SpanUtils.colorText(analysisFbHistory.getDxRateStr(), 0xFFFF4343))
                .append("大\r");
        int hostWinNum = Integer.parseInt(TextUtils.isEmpty(analysisFbHistory.getWinNum()) ? "0" : analysisFbHistory.getWinNum());
        int hostDrawNum = Integer.parseInt(TextUtils.isEmpty(analysisFbHistory.getDrawNum()) ? "0" : analysisFbHistory.getDrawNum());
        int hostLoseNum = Integer.parseInt(TextUtils.isEmpty(analysisFbHistory.getLoseNum()) ? "0" : analysisFbHistory.getLoseNum());
        titleContentHostRecent.setThreeWayProgress(hostWinNum, hostDrawNum, hostLoseNum, builder);
    }


    /**
     * Hides the host summary bar and resets the table to an empty RecentHistory; the page error
     * shows only without a network connection.
     */
    public void onFailHostRecent(int errCode, String errMsg) {
        hideDialogLoading();
        hidePageLoading();
        titleContentHostRecent.setVisibility(View.GONE);
        adapterRecentHost.setHistory(new RecentHistory());
        if (!NetworkUtils.isNetworkAvailable()) {
            showPageError(errMsg);
        }
    }


    /**
     * Makes the guest bar visible again in case an earlier failure hid it.
     */
    public void onSuccessGuestRecent(RecentHistory recentHistory) {
        hideDialogLoading();
        hidePageLoading();
        titleContentGuestRecent.setVisibility(View.VISIBLE);
        // The guest result goes through the RecentHistory overload; the counts shown come from
        // that record's own win, draw and loss fields.
        setHistoryTitle(recentHistory, titleContentGuestRecent, false);
        adapterRecentGuest.setHistory(recentHistory);
    }

    /**
     * Guest counterpart of onFailHostRecent: hides the bar and empties the table.
     */
    public void onFailGuestRecent(int errCode, String errMsg) {
        hideDialogLoading();
        hidePageLoading();
        titleContentGuestRecent.setVisibility(View.GONE);
        adapterRecentGuest.setHistory(new RecentHistory());
        if (!NetworkUtils.isNetworkAvailable()) {
            showPageError(errMsg);
        }
    }

    /**
     * The host head-to-head table takes the whole result through setHistory.
     */
    public void onSuccessHostFeature(AnalysisHistory analysisHistory) {
        hideDialogLoading();
        hidePageLoading();
        adapterHostFeature.setHistory(analysisHistory);
    }

    /**
     * A failure empties the host head-to-head table through setData with an empty list rather than
     * through setHistory.
     */
    public void onFailHostFeature(int errCode, String errMsg) {
        hideDialogLoading();
        hidePageLoading();
        adapterHostFeature.setData(new ArrayList<>());
        if (!NetworkUtils.isNetworkAvailable()) {
            showPageError(errMsg);
        }
    }

    /**
     * The guest head-to-head table takes the whole result through setHistory.
     */
    public void onSuccessGuestFeature(AnalysisHistory analysisHistory) {
        hideDialogLoading();
        hidePageLoading();
        adapterGustFeature.setHistory(analysisHistory);
    }

    /**
     * A failure empties the guest head-to-head table; the page error shows only without a network
     * connection.
     */
    public void onFailGuestFeature(int errCode, String errMsg) {
        hideDialogLoading();
        hidePageLoading();
        adapterGustFeature.setData(new ArrayList<>());
        if (!NetworkUtils.isNetworkAvailable()) {
            showPageError(errMsg);
        }
    }

}
