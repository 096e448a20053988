/*
 * Shows an e-sports match list for one match type, in one of four modes set by arguments: schedule
 * (future dates), results (past dates), favourites, or a today-only list. refreshData asks
 * MatchListVM for the list, and the bindVM observer hands the result to handlerListData.
 * handlerListData fills both adapters from the same dataList, so a row index means the same item
 * in dataList and in either adapter. Event-bus messages drive timed reloads, filter reloads,
 * layout switching, live score patches and favourite reloads. Favourite toggles go through
 * CommonMatchVM and update dataList items in place. The date strip and calendar dialog write
 * selectDate, which refreshData reads; initView and refreshData branch on matchListType, so
 * getIntentData must run before them.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.common.vm.CommonMatchVM;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.common.widget.calendar.CalendarDialog;
import com.talvitia.sports.common.widget.xpopup.XPopup;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRefreshESportsFragment;
import com.talvitia.sports.gsb3.model.BraleRia;
import com.talvitia.sports.gsb3.model.BraleRiaEvent;
import com.talvitia.sports.gsb3.ui.activity.AnAWebActivity;
import com.talvitia.sports.gsb3.ui.activity.LikeHistoryActivity;
import com.talvitia.sports.gsb3.ui.activity.MAnchorActivity;
import com.talvitia.sports.gsb3.ui.activity.MatLActivity;
import com.talvitia.sports.gsb3.ui.adapter.MatchListRcvAdapter;
import com.talvitia.sports.gsb3.vm.MatchListVM;
import com.talvitia.sports.manager.MatchFollowManager;
import com.talvitia.sports.manager.NoticeConfigManager;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.TapGuard;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.braleria.MatchFilterCache;

/**
 * 比赛列表fragment 根据matchType比赛类型
 * 和matchListType比赛列表类型 区分
 */
public class MatchListESportsFragment extends BaseRefreshESportsFragment {

    /**
     * Views looked up in initView; they are null before it runs.
     */
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    /**
     * Two adapters over the same items: rcvAdapterH is built with the extra flag and list type
     * (the alternate list style), rcvAdapter is the plain one. Both are always filled, so
     * switching the attached adapter shows current rows without a reload.
     */
    private MatchListRcvAdapter rcvAdapter, rcvAdapterH;
    /**
     * Null until the first successful list result; onFailed uses that null to decide whether to
     * show a full-page error.
     */
    private List<MatchItem> dataList;
    private MatchListVM matchListVM;
    private CommonMatchVM commonMatchVM;

    private FilterHeaderView filterLayout;

    /**
     * Date string in yyyy-MM-dd form, set by the date strip or the calendar dialog and defaulted
     * to today when empty.
     */
    private String selectDate;

    private int matchType = MatchEnum.DOTA.code; // 默认 DOTA

    private int matchListType = 0;// 1赛程(可选未来日期) 3赛果(可选过去日期) 4收藏
    /**
     * Match the user tried to favourite while logged out; replayed and cleared after the login
     * event.
     */
    private MatchItem collectMatch = null;
    /**
     * Passed to every getMatchList call; -1 when the argument is missing.
     */
    private int leagueId = -1;// 联赛id

    public MatchListESportsFragment() {
    }

    /**
     * Packs the three values under the keys that getIntentData reads back.
     */
    public static MatchListESportsFragment newInstance(int matchType, int matchListType, int leagueId) {
        Bundle args = new Bundle();
        args.putInt("matchType", matchType);
        args.putInt("matchListType", matchListType);
        args.putInt("leagueId", leagueId);
        MatchListESportsFragment fragment = new MatchListESportsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jc;
    }

    @Override
    protected void getIntentData() {
        // Without arguments the field defaults stay (DOTA, type 0, league -1); with arguments a
        // missing matchType or matchListType key reads as 0, while leagueId falls back to -1
        // explicitly.
        Bundle argument = getArguments();
        if (argument != null) {
            matchType = argument.getInt("matchType");
            matchListType = argument.getInt("matchListType");
            leagueId = argument.getInt("leagueId", -1);
        }
    }

    @Override
    protected void initData() {
        // Shows the full-page loader first; the list observer hides it on success or failure.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initVM() {
        matchListVM = getViewModel(MatchListVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.z5p);
        recyclerView = (RecyclerView) findView(R.id.z5t);
        placeholderView = (PlaceholderView) findView(R.id.z58);
        filterLayout = (FilterHeaderView) findView(R.id.km);
        // The filter header is only made visible for schedule and results; other modes keep the
        // layout's own visibility.
        filterLayout.showDateList();

        if (matchListType == 1 || matchListType == 3) {// 赛程 赛果
            filterLayout.setVisibility(View.VISIBLE);
        }

        // A value already set is kept, so a recreated view reopens on the previously chosen date.
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.formatNow("yyyy-MM-dd");
        }
        // Seven dates, with today preselected (see buildDateList).
        filterLayout.setDateList(buildDateList(7), selectDate);
        initRefreshLayout();
        initRecyclerView();
        // Load-more is off because each request returns the whole list for the chosen day or mode.
        enableLoadMore(false);

        initDateRecyclerView();
    }

    /**
     * Wires date selection only for schedule and results; other modes have no date to pick.
     */
    private void initDateRecyclerView() {
        if (getContext() == null) {
            return;
        }
        if (!(matchListType == 1 || matchListType == 3)) {// 赛程 赛果
            return;
        }

        filterLayout.setOnDateItemClickListener((dateItem, position) -> {
            // A strip tap converts the date to a string, clears the other cached filters for this
            // match type and date, then reloads with the loader shown.
            selectDate = DateUtils2.toDateString(dateItem.getDate());
            MatchFilterCache.getInstance().clearOtherFilters(matchType, selectDate);
            showPageLoading();
            onRefreshData();
        });

        filterLayout.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.INSTANCE.vibrate();
                // Schedule opens the calendar on the next 90 days, any other mode reaching here
                // (results) on the past 90 days.
                boolean isFuture = matchListType == 1;
                showDateSet(isFuture);
            }
        });
    }

    // 点击item 进入详情 / 收藏赛事
    private void initRecyclerView() {
        rcvAdapter = new MatchListRcvAdapter(getContext());
        rcvAdapterH = new MatchListRcvAdapter(getContext(), true, matchListType);

        // The stored list-style preference picks which adapter is attached first; the
        // KEY_change_esport_Typesetting event can swap it later.
        if (NoticeConfigManager.isListTypesetting()) {// 用户选择 列表样式配置
            recyclerView.setAdapter(rcvAdapterH);
        } else {
            recyclerView.setAdapter(rcvAdapter);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));// 竖向
        recyclerView.addItemDecoration(getItemDivider());
        rcvAdapter.setOnItemClickListener((adapter, view, position) -> {// item点击-事件,跳转详情页
            itemClickEvent(adapter, view, position);
        });
        rcvAdapterH.setOnItemClickListener((adapter, view, position) -> {// item点击-事件,跳转详情页
            itemClickEvent(adapter, view, position);
        });

        // Favourites mode is flagged on both adapters so they stay in step whichever is attached.
        boolean isCollection = matchListType == 4;
        rcvAdapter.setCollection(isCollection);
        rcvAdapterH.setCollection(isCollection);

        rcvAdapter.setOnItemChildClickListener((adapter, view, position) -> {// 子view点击
            itemChildClickEvent(view, position);
        });
        rcvAdapterH.setOnItemChildClickListener((adapter, view, position) -> {
            itemChildClickEvent(view, position);
        });

        // While the list drags or settles, Glide requests are paused and MATCH_LIST_SCROLL is
        // posted on each such state change; reaching idle resumes loading.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getBaseActivity()).resumeRequests();
                } else {
                    LiveEventBus.get("MATCH_LIST_SCROLL", String.class).post("");
                    Glide.with(getBaseActivity()).pauseRequests();
                }
            }
        });
    }

    /**
     * Looks the item up in dataList rather than the adapter; that matches the adapter position
     * because both adapters are filled from dataList.
     */
    private void itemChildClickEvent(View view, int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        MatchItem matchItem = dataList.get(position);
        if (matchItem == null) {
            return;
        }

        if (view.getId() == R.id.zgr) {// 收藏
            // A logged-out tap remembers the item and opens login with request code 3003; the
            // KEY_UserLoginSuccess observer finishes the action.
            if (UserSession.getUserInfo() == null) { // 未登录 要记住点了哪条
                collectMatch = matchItem;
                ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(getActivity(), 3003);
                return;
            }

            actionCollect(matchItem);

        } else if (view.getId() == R.id.zg3) {
            int itemType = matchItem.getItemType();
            if (itemType == 2) {
                return;
            }
            startDetailActivity(matchItem.getMatchId(), matchItem.getMatchType());
        }
    }

    /**
     * Reads the item from the clicked adapter's own data, so it works for whichever adapter is
     * attached.
     */
    private void itemClickEvent(BaseQuickAdapter adapter, View view, int position) {

        // item进入详情，按比赛类型区分
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        MatchItem matchItem = (MatchItem) adapter.getData().get(position);
        int itemType = matchItem.getItemType();
        // Rows with itemType 2 do not open a detail page.
        if (itemType == 2) {
            return;
        }

        startDetailActivity(matchItem.getMatchId(), matchItem.getMatchType());
    }

    // 收藏/取消收藏
    private void actionCollect(MatchItem matchItem) {
        // hasFollow 0 means not followed, so it adds; any other value cancels.
        if (matchItem.getHasFollow() == 0) { // 未收藏
            commonMatchVM.addCollection(matchItem.getMatchType(), matchItem.getMatchId());
        } else {
            commonMatchVM.cancelCollection(matchItem.getMatchType(), matchItem.getMatchId());
        }
    }

    @Override
    protected void setListener() {
        placeholderView.setPageErrorRetryListener(v -> {// 错误可重试
            showPageLoading();
            onRefreshData();
        });
    }

    @Override
    protected void bindVM() {
        // 比赛列表
        matchListVM.getMatchListResult.observe(this, new LiveDataObserver<List<MatchItem>>() {
            @Override
            public void onSuccess(List<MatchItem> matchItems) {
                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
                handlerListData(matchItems);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
                // A page error is shown when the fragment's tag is Boolean false or no list has
                // loaded yet. Otherwise a failed load keeps the current content.
                if ((getTag() instanceof Boolean && !(boolean) getTag()) || dataList == null) {
                    showPageError(NetworkErrorUtils.valueOrNetworkError(msg));
                }
            }
        });

        // 加入收藏
        commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String mId) {
                // The VM returns the match id, which changeCollection uses to mark the row as
                // followed.
                changeCollection(mId, true);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                showToastMsgShort(msg);
            }
        });

        // 取消收藏
        commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String mId) {
                // The loader shown here is hidden by the MATCH_COLLECTION_NUM_CHANGE observer or
                // the next list result.
                showDialogLoading();
                changeCollection(mId, false);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                showToastMsgShort(msg);
            }
        });
    }

    /**
     * Marks the first item whose id equals mId as followed (1) or not (0), and redraws that row in
     * both adapters. MATCH_COLLECTION_ADD_CHANGE is posted even when no row matched or mId is
     * empty.
     */
    private void changeCollection(String mId, boolean isAdd) {
        int position = -1;
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            MatchItem m = dataList.get(i);
            if (!TextUtils.isEmpty(mId) && mId.equals(m.getMatchId())) {
                position = i;
                m.setHasFollow(isAdd ? 1 : 0);
                break;
            }
        }

        if (position >= 0) {
            rcvAdapter.notifyItemChanged(position);
            rcvAdapterH.notifyItemChanged(position);
        }
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }

    /**
     * Replaces dataList with the received list and refills both adapters from it. An empty list
     * shows the empty page but still clears the adapters, so stale rows do not stay behind.
     */
    private void handlerListData(List<MatchItem> matchItems) {
        dataList = matchItems;
        if (dataList.isEmpty()) {
            showPageEmptyMatch();
        }

        rcvAdapter.getData().clear();
        rcvAdapter.addData(dataList);

        rcvAdapterH.getData().clear();
        rcvAdapterH.addData(dataList);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        refreshData(false);
    }

    @Override
    protected void loadOnResume() {
        onRefreshData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void observeEvent() {
        // 定时刷新数据
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, isPost30 -> {
            String curTabName = MmkvStore.getString("CUR_HOME_TAB_NAME");
            if (!isResumed() || !"\u7535\u7ade".equals(curTabName)) {// 仅在当前显示电竞页时刷新
                return;
            }
            refreshData(true);
        });

        // 过滤条件变化
        LiveEventBus.get("MATCH_FILTER_CHANGE" + matchType, Boolean.class).observe(this, changed -> {
            String curTabName = MmkvStore.getString("CUR_HOME_TAB_NAME");
            if (!isResumed() || !"\u7535\u7ade".equals(curTabName)) {// 仅在当前显示电竞页时刷新
                return;
            }
            onRefreshData();
        });

        // true attaches rcvAdapterH and false attaches rcvAdapter; both already hold the current
        // items.
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, changed -> {
            if (rcvAdapter == null || rcvAdapterH == null) {
                return;
            }
            if (changed) {// true 时使用 rcvAdapterH
                recyclerView.setAdapter(rcvAdapterH);
            } else {
                recyclerView.setAdapter(rcvAdapter);
            }
        });

        // 比分推送
        LiveEventBus.get("MATCH_PUSH_SCORE", BraleRia.class).observe(this, push -> {
            if (!isResumed() || dataList == null || dataList.isEmpty() || push == null) {
                return;
            }
            String matchId = push.getMatchId();
            if (TextUtils.isEmpty(matchId)) {
                return;
            }
            List<BraleRiaEvent> events = push.getEvents();
            if (events == null || events.isEmpty()) {
                return;
            }

            BraleRiaEvent event = events.get(0);
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                MatchItem m = dataList.get(i);
                if (!matchId.equals(m.getMatchId())) {
                    continue;
                }
                m.isScorePush = true;
                m.teamChange = event.getTeam();
                if (push.getBattle() != null) {
                    int hostBattleScore = push.getBattle().getHostScore();
                    int awayBattleScore = push.getBattle().getAwayScore();
                    m.setHostBattleScore(hostBattleScore);
                    m.setAwayBattleScore(awayBattleScore);
                }
                if (event.getTeam() == 1) {
                    List<Integer> hostAchieveList = m.getHostAchieveList();
                    hostAchieveList.add(event.getType());
                    m.setHostAchieveList(hostAchieveList);
                } else {
                    List<Integer> awayAchieveList = m.getAwayAchieveList();
                    awayAchieveList.add(event.getType());
                    m.setAwayAchieveList(awayAchieveList);
                }

                rcvAdapter.notifyItemChanged(i);
                rcvAdapterH.notifyItemChanged(i);
                return;
            }
        });

        // 收藏
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + matchType, Boolean.class).observe(this, changed -> {
            hideDialogLoading();
            if (matchListType == 4) { // 收藏列表直接取本地数据
                handlerListData(MatchFollowManager.getInstance().getMatchList(matchType));
            }
        });

        // After login it waits 1000 ms, replays the pending favourite toggle and clears it, so the
        // toggle runs at most once per tap.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, changed -> {
            // 登录后延时一秒继续之前未完成的收藏操作
            refreshLayout.postDelayed(() -> {
                if (collectMatch == null) {
                    return;
                }
                actionCollect(collectMatch);
                collectMatch = null;
            }, 1000);
        });
    }

    /**
     * Favourites load through getCollectionList; schedule and results use selectDate; every other
     * mode always asks for today. The date actually requested is posted on MATCH_LIST_SELECT_DATE.
     */
    private void refreshData(boolean isLoop) {
        if (matchListType == 4) { // 收藏
            matchListVM.getCollectionList(matchType, isLoop);
        } else if (matchListType == 1 || matchListType == 3) {// 赛程 赛果 都能选时间
            if (TextUtils.isEmpty(selectDate)) {
                selectDate = DateUtils.formatNow("yyyy-MM-dd");
            }
            matchListVM.getMatchList(selectDate, matchType, matchListType, isLoop, leagueId);
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(selectDate);
        } else {// 其它类型只取今日
            String today = DateUtils.formatNow("yyyy-MM-dd");
            matchListVM.getMatchList(today, matchType, matchListType, isLoop, leagueId);
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(today);
        }

    }

    /**
     * Schedule gives today up to today+(nDays-1); results give today-(nDays-1) up to today, still
     * in ascending order. In both, only the entry with i == 0 (today) is flagged selected.
     * Example: results with nDays 7 lists today-6 through today, with the last entry flagged.
     * Other modes get an empty list.
     */
    public List<FilterHeaderView.DateItem> buildDateList(int nDays) {
        Date today = new Date(System.currentTimeMillis());
        List<FilterHeaderView.DateItem> dateList = new ArrayList<>();
        if (matchListType == 1) {// 赛程 未来
            for (int i = 0; i < nDays; i++)
                dateList.add(new FilterHeaderView.DateItem(DateUtils2.addDays(today, i), i == 0));
        } else if (matchListType == 3) {// 赛果
            for (int i = nDays - 1; i >= 0; i--) {
                dateList.add(new FilterHeaderView.DateItem(DateUtils2.addDays(today, -i), i == 0));
            }
        }

        return dateList;
    }

    @Override
    public void onResume() {
        // Tells listeners whether the visible list is the favourites tab each time this fragment
        // resumes.
        super.onResume();
        boolean collection = matchListType == 4;
        LiveEventBus.get("MATCH_TAB_COLLECTION", Boolean.class).post(collection);
    }

    private void startDetailActivity(String matchId, int matchType) {
        // Repeated taps are dropped by TapGuard, so only one detail page opens.
        if (TapGuard.isDoubleTap()) {
            return;
        }

        // 按比赛类型进入详情
        if (matchType == MatchEnum.CS.code) {
            LikeHistoryActivity.start(getBaseActivity(), matchId);
        } else if (matchType == MatchEnum.DOTA.code) {
            MAnchorActivity.start(getBaseActivity(), matchId);
        } else if (matchType == MatchEnum.KOG.code) {
            MatLActivity.start(getBaseActivity(), matchId);
        } else if (matchType == MatchEnum.LOL.code) {
            AnAWebActivity.start(getBaseActivity(), matchId);
        }
    }

    /**
     * Builds a calendar dialog whose selection sets selectDate, updates the date strip and reloads
     * the list.
     */
    public void showDateSet(boolean isFuture) {
        final CalendarDialog calendarDialog = new CalendarDialog(getBaseActivity());
        calendarDialog.setOnDateSelectListener((year, month, day, week) -> {
            // Month and day are zero-padded to two digits: month 3 becomes 03 and day 12 stays 12,
            // matching the yyyy-MM-dd form used elsewhere.
            final String selectM = month < 10 ? ("0" + month) : (month + "");
            final String selectD = day < 10 ? ("0" + day) : (day + "");
            selectDate = year + "-" + selectM + "-" + selectD;

            Date date = DateUtils2.parseDate(selectDate);
            // Clears the other cached filters for this type and the newly chosen date before
            // reloading.
            MatchFilterCache.getInstance().clearOtherFilters(matchType, selectDate);

            String todayStr = DateUtils2.todayString();
            // Today is the entry preselected by buildDateList (i == 0), so the strip is rebuilt
            // for today and other dates are toggled in the strip.
            if (!todayStr.equals(selectDate)) { // 不是今天时选中该日期
                filterLayout.toggleDate(date);
            } else {
                filterLayout.setDateList(buildDateList(7), selectDate);
            }
            showPageLoading();
            onRefreshData();
        });

        // 设置区间
        long now = System.currentTimeMillis();
        if (isFuture) {// 未来赛程
            calendarDialog.setDateRange(now, now + 90L * 24 * 3600 * 1000L);
        } else {// 过去的赛果
            calendarDialog.setDateRange(now - 90L * 24 * 3600 * 1000L, now);
        }

        // The dialog is shown through XPopup over a shadowed background.
        new XPopup.Builder(getBaseActivity())
                .hasShadowBg(true)
                .asCustom(calendarDialog)
                .show();
    }
}
