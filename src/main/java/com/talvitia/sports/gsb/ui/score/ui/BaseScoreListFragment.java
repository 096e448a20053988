/*
 * Loads match entries through ScoreListVM and shows them in a RecyclerView inside a
 * pull-to-refresh layout. Bus events and delayed runnables keep the list current. Subclasses
 * supply the adapter, sport type, status and request parameters, and they receive full list
 * results through handlerNetResult(MatchScheduleTodayResponse, RefreshType). ScoreListUpdater
 * merges the partial static, period, odds and extends responses into the list. Timer, login and
 * logout refreshes go through refreshData, which does nothing until a first list response has
 * called setInitFinished; foreground, sort and userPresent reloads call loadNetData directly.
 * Follow clicks go to FollowedVM, whose results are posted again as MatchCollectEvent for
 * AttentionController, and a floating button and a bottom filter tab swap visibility through
 * animationRun on the lifecycle handler.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.NotifyItemChangedEvent;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.match.FollowedResultBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.AnimUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.common.widget.refresh.RecyclerViewNoBugLinearLayoutManager;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchEventFilterLeagueConfig;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.ui.match.widget.MatchBasketFootBallTab;
import com.talvitia.sports.gsb.ui.score.bean.MatchEventListResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListStaticInfoResponse;
import com.talvitia.sports.gsb.ui.match.vm.FollowedVM;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.gsb.ui.match.vm.ScoreListVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.ClickDebouncer;
import com.talvitia.sports.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.context.AppHolder;
import app.context.ForegroundState;

import app.config.ItemChangeCallback;

import match.data.MatchCollectEvent;

import event.RefreshRateEvent;

import app.filter.MatchFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.log.Logger;

import app.route.MatchRouter;

import app.rxjava.RxJavaUtils;

import rxhttp.wrapper.utils.LogUtil;

import app.schedule.CurrMatchBean;
import app.schedule.ScheduleFilterState;

import task.BackgroundTask;

/**
 * 赛事数据列表基类
 */
public abstract class BaseScoreListFragment extends BaseRefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Argument keys read in getIntentData for the page index, the league id and the league-filter
     * flag.
     */
    public static final String INDEX = "index";
    public static final String LEAGUE_ID = "league_id";
    public static final String NEED_LEAGUE_FILTER = "isNeedLeagueFilter";

    /**
     * Built once in initView by the subclass's buildAdapter. Its own data list is what
     * showDataList replaces and what the empty and error checks read.
     */
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;//数据适配器
    private RecyclerView recyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LinearLayoutManager layoutManager;
    private HomePlaceholderView placeholder;

    private FilterHeaderView filterHeaderView = null;
    private LinearLayout llHeaderView;

    /**
     * Screen height in pixels, filled in initView.
     */
    protected int screenHeight = 0;//屏幕高度
    /**
     * Position of this page among its siblings. It is compared with ScheduleFilterState's
     * currIndex so that timer, login and logout refreshes run only on the selected page.
     */
    protected int index = 0;//对应的index
    /**
     * -1 means no league argument was passed. In initView, any other value hides the floating
     * button.
     */
    protected int leagueId = -1;
    protected boolean isNeedLeagueFilter = false;
    protected ImageView ivMatchScrollHot;

    /**
     * Bottom filter tab. showBasketFootTypeTab fades it in, and animationRun fades it out after a
     * delay.
     */
    protected MatchBasketFootBallTab basketFootmatchTab; // 底部筛选框

    /**
     * Created in initVM. bindEvent, the login observer and showBasketFootTypeTab post to it, so
     * initVM must run before them. onDestroy clears its queue.
     */
    protected LifecycleHandler lifecycleHandler;

    /**
     * Set by setInitFinished after the first list response, whether it succeeds or fails.
     * refreshData ignores every call while this is false.
     */
    private boolean isInit = false;

    /**
     * Nothing in this class adds to this list. getVisibleItemList and handlerNotifyItemData read
     * it through getDataList, which subclasses may override.
     */
    private List<MultiItemEntity> mDataList = new ArrayList<>();//数据源

    /**
     * Refresh type of the last successful list load, taken from the observer tag in onSuccess.
     */
    private RefreshType currentRefreshType = null;

    /**
     * First visible adapter position, updated on every scroll.
     */
    protected int visibleTopPosition = 0;      // 屏幕最上方item position
    /**
     * One past the last visible position, so it serves as the exclusive end for subList. It holds
     * 10 until the first scroll event.
     */
    protected int visibleBottomPosition = 10;   // 屏幕最下方item position
    /**
     * Set to 1 or 2 by setFloatIcon2, together with the matching floating icon.
     */
    public int floatingType = 1;
    /**
     * Time of the most recent loadNetData call.
     */
    private long lastTime = 0; // 上次加载时间

    /**
     * True between onResume and onStop.
     */
    private boolean isOnResume; // 是否处于 resume 状态

    /**
     * 动画线程
     */
    private final Runnable animationRun = new Runnable() {
        // Fades the bottom tab out over 400 ms, then brings the floating button back. Each caller
        // removes any pending copy before posting, so only the latest delay takes effect.
        @Override
        public void run() {
            // 如果筛选框存在就隐藏掉
            AnimUtils.fadeOut(basketFootmatchTab, 400, getSportType());
            // Passing true here shows the floating button, subject to the league-filter rule in
            // optivMatchScrollHotVisibility.
            setSuspendVisibility(true);
        }
    };

    /**
     * Both ViewModels are fetched in initVM and are null before it runs.
     */
    protected ScoreListVM scoreListVM;
    protected FollowedVM followedVM;

    /**
     * 辅助：联赛分组排序
     */
    private LeagueGroupSorter leagueSortHelper = new LeagueGroupSorter();

    /**
     * 辅助：收藏/取消收藏
     */
    private AttentionController matchCollectHelper = new AttentionController(this);

    /**
     * Starts at construction time, so a timer tick within 15 s of creation is skipped. It is reset
     * on each successful list load and on each timer refresh.
     */
    protected long lastTimeRefresh = System.currentTimeMillis();

    /* 定时刷新 start */
    Observer<RefreshRateEvent> timeRefreshObserver = new Observer<RefreshRateEvent>() {

        @Override
        public void onChanged(RefreshRateEvent event) {
            // Each check below must pass for a timer refresh: the event is non-null, the main tab
            // is selected, 15 s have passed, the sport type matches, and this page's index is the
            // current one.
            if (event != null) {
                if (checkNeedTimeRefresh()) {
                    // Shared filter state that records which sport and page index are in front.
                    CurrMatchBean settings = ScheduleFilterState.getInstance().getSettings();
                    if (settings.sportType != getSportType()) {
                        return;
                    }
                    if (index != settings.currIndex) {
                        return;
                    }
                    // Stamped before the request goes out, so further ticks during the next 15 s
                    // are dropped even while the request is still in flight.
                    lastTimeRefresh = System.currentTimeMillis();
                    // TIMER_LOADING shows no page loading. If the request fails, handlerNetError
                    // only shows an error when the list is empty and already in error.
                    refreshData(RefreshType.TIMER_LOADING);
                }
            }
        }
    };
    /* 定时刷新 end */

    private Observer<LogoutEvent> logoutEventBusObserver = event -> {
        // On logout only an attention page refreshes, and only when it is the current index,
        // because its content depends on the signed-in user.
        CurrMatchBean settings = ScheduleFilterState.getInstance().getSettings();
        if (isAttentionPage()) {
            if (index == settings.currIndex) {
                refreshData(RefreshType.NO_LOADING);
            }
        }
    };

    /**
     * Login refreshes the current attention page the same way logout does, then schedules a follow
     * of any match stored by execFollowed.
     */
    private Observer<UserInfo> loginEventBusObserver = event -> {
        CurrMatchBean settings = ScheduleFilterState.getInstance().getSettings();
        if (isAttentionPage()) {
            if (index == settings.currIndex) {
                refreshData(RefreshType.NO_LOADING);
            }
        }
        // Runs 1500 ms after login. It follows the match that was clicked while logged out, then
        // clears it so it is followed once. It always adds a follow, whatever the match's earlier
        // focus.
        lifecycleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MatchScheduleListItemBean match = AppHolder.getCurrentMatch();
                if (match != null) {
                    followedVM.addFollowed4User(match.matchId, match.sportType, String.valueOf(match.leagueId));
                    AppHolder.setCurrentMatch(null);
                }
            }
        }, 1500);
    };

    @Override
    public boolean enableLazyData() {
        // Data loading is deferred until the page is shown. onLazyLoadBefore and onLazyLoadAfter
        // wrap that load.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zb1;
    }

    @Override
    protected void getIntentData() {
        // With no arguments the defaults remain: index 0, leagueId -1 and no league filter. A
        // bundle without INDEX also yields index 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt(INDEX);
            leagueId = bundle.getInt(LEAGUE_ID, -1);
            isNeedLeagueFilter = bundle.getBoolean(NEED_LEAGUE_FILTER, false);
        }
    }

    @CallSuper
    @Override
    protected void initVM() {
        // 实例化 LifecycleHandler
        lifecycleHandler = new LifecycleHandler(this);
        // Both ViewModels are taken from getViewModel. The observers registered in observeEvent
        // depend on these fields, so initVM has to run first.
        scoreListVM = getViewModel(ScoreListVM.class);
        followedVM = getViewModel(FollowedVM.class);

        // 添加View监听到 LifecycleOwner 中，防止内存泄露
        scoreListVM.setOwner(this);
        // Hands the fragment to the ViewModels as their lifecycle owner.
        followedVM.setOwner(this);
    }

    @Override
    protected void bindEvent() {
        // 底部筛选tab切换
        basketFootmatchTab.setOnMatchTabSelectedListener((name, type) -> {
            // After a tab is picked, the toast state is saved, the hide timer restarts with
            // TAB_SELECTED_HIDE_DELAY_MS, and the type is passed to the subclass hook.
            MatchFilterUtils.saveToast(getSportType(), getStatus(), "");
            // Removes any pending hide first, so a hide scheduled by showBasketFootTypeTab cannot
            // fire early.
            lifecycleHandler.removeCallbacks(animationRun);
            lifecycleHandler.postDelayed(animationRun, MatchScheduleUtils.TAB_SELECTED_HIDE_DELAY_MS);
            onSwitchFilterType(type);
        });

        // 记录屏幕内可见的item范围
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                getScrollYDistance();
                int height = screenHeight;
                // Stores the visible range for getVisibleItemList.
                visibleTopPosition = layoutManager.findFirstVisibleItemPosition();
                // The +1 makes the range exclusive. For example, first 3 and last 9 store top 3
                // and bottom 10, so subList(3, 10) includes row 9.
                visibleBottomPosition = layoutManager.findLastVisibleItemPosition() + 1;
            }
        });

        // 结束下拉刷新
        LiveEventBus.get("overRefresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Only the exact payload "overRefresh" stops the pull-to-refresh spinner.
                if (message.equals("overRefresh")) {
                    mSmartRefreshLayout.finishRefresh();
                }
            }
        });

        // 错误页重试
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the page loading and runs a full LOADING request without checking
                // isInit.
                reloadData();
            }
        });

        // The floating button comes from findView in initView. The null check covers layouts that
        // lack it.
        if (ivMatchScrollHot != null) {
            ivMatchScrollHot.setOnClickListener(view -> showBasketFootTypeTab());
            // Ties touch feedback to the floating button together with the bottom tab.
            TouchVibrationManager.INSTANCE.attachFeedback(ivMatchScrollHot, basketFootmatchTab);
        }
    }

    @CallSuper
    @Override
    protected void observeEvent() {
        // 定时刷新率事件
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observe(this, timeRefreshObserver);
        // 退出登陆
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEventBusObserver);
        // 监听用户登录事件
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginEventBusObserver);
        // 监听收藏/取消收藏事件
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, matchCollectHelper.getObserver());
        // 监听赔率联赛筛选事件
        LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).observe(this, matchEventFilterLeagueConfigOdsObserver);

        // 监听应用前后台切换事件
        LiveEventBus.get("key_app_front_or_back", ForegroundState.class).observe(this, new Observer<ForegroundState>() {
            @Override
            public void onChanged(ForegroundState foregroundState) {
                // A return to the foreground reloads silently. This path goes straight to
                // loadNetData, so it also runs before init has finished.
                if (foregroundState.isForeground()) {
                    // 回到前台时刷新列表
                    loadNetData(RefreshType.NO_LOADING);
                }
            }
        });

        // 首页的排序事件
        LiveEventBus.get("key_home_sort_event", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSort) {
                // Only sport type 1 reacts to the home sort event. FILTER_LOADING makes
                // loadNetData show the page loading.
                if (getSportType() == 1) {
                    // 重新加载网络数据
                    loadNetData(RefreshType.FILTER_LOADING);
                }
            }
        });

        // 获取比赛列表
        scoreListVM.matchDataListResult.observe(this, new LiveDataObserver<MatchScheduleTodayResponse>() {
            @Override
            public void onSuccess(MatchScheduleTodayResponse response) {
                // 刷新结束
                getSmartRefreshLayout().finishRefresh();
                // 标示初始化完成
                setInitFinished();
                // 保存最后刷新时间
                lastTimeRefresh = System.currentTimeMillis();
                // 正确返回才显示列表
                recyclerView.setVisibility(View.VISIBLE);
                if (String.valueOf(getTag()).equals(RefreshType.PULL_LOADING.toString())) {

                } else if (String.valueOf(getTag()).equals(RefreshType.FILTER_LOADING.toString())) {

                } else {

                }
                // When the observer's tag is a RefreshType it is used. Any other tag, or none,
                // falls back to LOADING.
                if (getTag() != null && getTag() instanceof RefreshType) {
                    currentRefreshType = (RefreshType) getTag();
                } else {
                    currentRefreshType = RefreshType.LOADING;
                }
                // The base version only hides the page loading. Subclasses override it to turn the
                // response into rows.
                handlerNetResult(response, currentRefreshType);
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {
                // 隐藏loading
                hidePageLoading();
                // 刷新结束
                getSmartRefreshLayout().finishRefresh();
                // 标示初始化完成
                setInitFinished();
                // Resolved the same way as on success, so the error handling matches the kind of
                // load that failed.
                RefreshType refreshType;
                if (getTag() != null && getTag() instanceof RefreshType) {
                    refreshType = (RefreshType) getTag();
                } else {
                    refreshType = RefreshType.LOADING;
                }
                // handlerNetError decides, per refresh type, whether a failure replaces the list
                // with the error page.
                handlerNetError(errMsg, refreshType);
            }
        });

        /*收藏赛事*/
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean data) {
                // A successful follow is posted again as MatchCollectEvent with state 1 and the
                // sport type from the response. AttentionController listens on the same key,
                // including this fragment's own instance.
                hideDialogLoading();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(data.matchId, 1, data.sportType));
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
            }
        });

        /*取消收藏赛事*/
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer matchId) {
                hideDialogLoading();

                // The cancel result only carries the match id, so the sport type comes from this
                // page. State 0 marks the match as no longer followed.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(matchId, 0, getSportType()));
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }
        });

        /*静态数据刷新*/
        scoreListVM.matchDataListStaticInfoResult.observe(this, new LiveDataObserver<MatchListStaticInfoResponse>() {
            @Override
            public void onSuccess(MatchListStaticInfoResponse response) {
                // Static match info is merged into the rows already shown by ScoreListUpdater.
                // Failures in these partial refreshes are ignored and the current rows stay.
                handlerNetResult(response);
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {

            }
        });

        /*阶段分数+红黄牌刷新*/
        scoreListVM.matchDataListAssistResult.observe(this, new LiveDataObserver<MatchListPeriodAndStatsResponse>() {
            @Override
            public void onSuccess(MatchListPeriodAndStatsResponse response) {
                // Period scores and card stats are merged by ScoreListUpdater.
                handlerNetResult(response);
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {

            }
        });

        /*赔率刷新*/
        scoreListVM.matchDataListOdsResult.observe(this, new LiveDataObserver<MatchListOdsResponse>() {
            @Override
            public void onSuccess(MatchListOdsResponse response) {
                // Odds are merged by ScoreListUpdater.
                handlerNetResult(response);
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {

            }
        });

        /*其他玩法刷新*/
        scoreListVM.matchDataListExtendsResult.observe(this, new LiveDataObserver<MatchListExtendsResponse>() {
            @Override
            public void onSuccess(MatchListExtendsResponse response) {
                // Extra markets are merged by ScoreListUpdater.
                handlerNetResult(response);
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {

            }
        });

        /*赛事事件*/
        scoreListVM.matchEventListResult.observe(this, new LiveDataObserver<MatchEventListResponse>() {
            @Override
            public void onSuccess(MatchEventListResponse matchEventListResponse) {
                // Match events only trigger a repaint when rows exist. An empty list is left
                // untouched so its placeholder stays.
                if (getAdapter() != null && getAdapter().getData().size() > 0) {
                    adapterNotifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {

            }
        });
    }

    public String getCurrentDate() {
        return DateUtils2.getCurrentDate();
    }

    protected boolean checkNeedTimeRefresh() {
        // Reads the main tab selection from MMKV. An unset key gives -1, which blocks timer
        // refreshes.
        int mCurrType = MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1);
        if (mCurrType != 1) {
            // 主tab未选中时不刷新
            return false;
        }
        if (lastTimeRefresh == 0) { // 首次刷新
            return true;
        }
        long time = System.currentTimeMillis();
        // For example, with lastTimeRefresh at 100000, a tick at 114000 gives 14000, which is not
        // above 15000, so it returns false. A tick at 115001 returns true.
        return (time - lastTimeRefresh) > 15000L; // 15s刷新一次
    }

    protected void loadNetData() {
        loadNetData(RefreshType.NO_LOADING);
    }

    protected void loadNetData(RefreshType refreshType) {

        // Only FILTER_LOADING shows the page loading here. The LOADING callers, initData and
        // reloadData, show it themselves.
        if (refreshType == RefreshType.FILTER_LOADING) {
            showPageLoading();
        }
        lastTime = System.currentTimeMillis();
        Logger.debug("scorelist--> loadNetData, leagueId:" + leagueId + ", refreshType:" + refreshType + ", isInit:" + isInit);
        // Each call builds a fresh parameter map through getParamMap and passes the subclass's
        // status.
        scoreListVM.getMatchDataList(getParamMap(), refreshType, getStatus());
    }

    protected void loadNetOtherData(RefreshType refreshType) {
        // Sends two separate requests, one for period data and one for odds, each with its own
        // fresh getParamMap result.
        scoreListVM.getMatchDataListPeriod(getParamMap(), refreshType);
        scoreListVM.getMatchDataListOds(getParamMap(), refreshType);
    }

    private void execFollowed(MatchScheduleListItemBean match) {
        // A logged-out user is sent to login with a request code that depends on the match's
        // focus. The match is stored in AppHolder so the login observer can follow it afterwards.
        if (UserSession.getUserInfo() == null) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), match.getFocus() == 0 ? 3003 : 3004);
            AppHolder.setCurrentMatch(match);
        } else {
            // The dialog loading is hidden by the add or cancel result observers, on success and
            // on failure.
            showDialogLoading();
            // Focus 0 means the match is not followed yet, so the click adds a follow. Any other
            // value cancels it.
            if (match.focus == 0) {
                // 收藏赛事
                followedVM.addFollowed4User(match.matchId, match.sportType, String.valueOf(match.leagueId));
            } else {
                // 取消收藏赛事
                followedVM.cancelFollowed4User(match.matchId, match.sportType);
            }
        }
    }

    @Override
    protected final void initData() {

        // When a subclass enables the cache, the cache is loaded instead of the network. Otherwise
        // the first network load runs with a full page loading.
        if (useCache()) {
            loadCacheData();
        } else {
            showPageLoading();
            loadNetData(RefreshType.LOADING);
        }
    }

    /**
     * Hook for subclasses that return true from useCache.
     */
    protected void loadCacheData() {

    }

    protected boolean useCache() {
        return false;
    }

    /**
     * A non-null header returned by a subclass replaces the children of the header container in
     * initView.
     */
    public FilterHeaderView getFilterHeaderView() {
        return null;
    }

    @CallSuper
    @Override
    protected void initView() {
        // Needs a context, so it is filled here and not at construction.
        screenHeight = DisplayUtils.getScreenHeight(getContext());

        llHeaderView = findView(R.id.lff);
        mSmartRefreshLayout = findView(R.id.lz);
        placeholder = findView(R.id.l9);
        filterHeaderView = getFilterHeaderView();
        // The header is swapped only when a subclass supplies one. Otherwise the layout's own
        // header children stay.
        if (filterHeaderView != null) {
            try {
                llHeaderView.removeAllViews();
                llHeaderView.addView(filterHeaderView);
            } catch (Exception e) {
            }
        }

        initRefreshView();

        recyclerView = findView(R.id.p5);
        // Turning off change animations stops rows from cross-fading on every notifyItemChanged
        // from score updates.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // The subclass adapter is wired to this fragment for child clicks. That is how the follow
        // and row buttons reach onItemChildClick.
        adapter = buildAdapter();
        adapter.setOnItemChildClickListener(this);
        // The layout manager is kept in a field, because the scroll listener and
        // adapterNotifyDataSetChanged read its visible positions.
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true); // 启用滚动条
        // Tells RecyclerView that changes to the adapter contents do not change its own size.
        recyclerView.setHasFixedSize(true);
        // Adds a 12 dp divider that is also drawn before the first item and after the last.
        recyclerView.addItemDecoration(getItemDivider());
        recyclerView.setAdapter(adapter);

        // 滚动悬浮按钮
        ivMatchScrollHot = findView(R.id.lfz);
        // 绑定底部筛选框
        basketFootmatchTab = findView(R.id.lfw);
        // The bottom tab needs the sport type before bindEvent attaches its listener.
        basketFootmatchTab.setSportType(getSportType());

        // 占位图背景为透明
        if (placeholder != null) {
            // A transparent placeholder lets the page background show through the loading, empty
            // and error states.
            placeholder.setBackgroundColor(Color.TRANSPARENT);
        }

        // The floating button is hidden for index 5, 1 or 4, and for sport types other than 1 and
        // 2. Otherwise it shows only without a league id. For example, index 0, sport 2 and
        // leagueId -1 shows it, unless the league filter flag is set.
        if (index == 5 || index == 1 || index == 4 || getSportType() != 1 && getSportType() != 2) {
            optivMatchScrollHotVisibility(false);
        } else {
            if (leagueId == -1) {
                optivMatchScrollHotVisibility(true);
            } else {
                optivMatchScrollHotVisibility(false);
            }
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    protected void onLazyLoadAfter() {
        if (useCache()) {
            // With the cache enabled, the placeholder's loading view is hidden once lazy loading
            // finishes.
            View view = findViewById(com.talvitia.sports.baselib.R.id.l9);
            if (view instanceof PlaceholderView) {
                ((PlaceholderView) view).hide();
            }
        }
    }

    @Override
    protected void onLazyLoadBefore() {
        // Before lazy loading, the placeholder turns transparent and shows its loading view.
        View view = findViewById(com.talvitia.sports.baselib.R.id.l9);
        if (view instanceof PlaceholderView) {
            view.setBackgroundColor(Color.TRANSPARENT);
            ((PlaceholderView) view).showLoading();
        }
    }

    private RecyclerView.ItemDecoration getItemDivider() {

        // 12 dp gap with no other padding. The first divider, the last divider and the last item
        // are all drawn.
        return new DividerItemDecoration(0, DisplayUtils.dipToPx(12.0F), 0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }

    protected void showDataEmpty() {

        hidePageLoading();

        // The page loading is always hidden. The empty message appears only when the adapter holds
        // no rows.
        if (getAdapter().getData().isEmpty()) {

            showPageEmpty("暂无赛事，请您查看其他频道");
        }
    }

    /**
     * 是否是关注页
     */
    protected boolean isAttentionPage() {
        return false;
    }

    private boolean isFootOrBasketType() {
        return getSportType() == 1 || getSportType() == 2;
    }

    private boolean isFBTB() {
        return getSportType() == 1 || getSportType() == 2 || getSportType() == 5 || getSportType() == 3;
    }

    protected void scrollToPosition(int postion) {
        recyclerView.smoothScrollToPosition(postion);
    }

    /**
     * 列表第一个可见item的纵向滚动距离（按首项高度估算）
     */
    protected int getScrollYDistance() {
        // Estimates the offset by assuming every row is as tall as the first visible one. For
        // example, position 4, height 200 and top -50 give 4*200+50=850.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = manager.findFirstVisibleItemPosition();
        View firstVisibleView = manager.findViewByPosition(position);
        if (firstVisibleView != null) {
            return position * firstVisibleView.getHeight() - firstVisibleView.getTop();
        }
        return 0;
    }

    /**
     * 当前屏幕内可见的数据（上方多取一项）
     */
    protected List<MultiItemEntity> getVisibleItemList() {
        // An empty or null data list gives a new empty list.
        if (ListUtils.isEmpty(getDataList())) {
            return new ArrayList<>();
        }
        int top = visibleTopPosition;
        // One extra row above the visible range is included. For example, top 3 becomes 2 and top
        // 0 stays 0.
        if (top > 0) {
            top--;
        } else {
            top = 0;
        }
        int bottom;
        if (!ListUtils.isEmpty(getDataList())) {
            bottom = visibleBottomPosition;
            // Clamps the end to the list size. For example, size 8, top 3 and bottom 10 give
            // subList(2, 8), which is six rows.
            if (getDataList().size() <= bottom) {
                bottom = getDataList().size();
            }
        } else {
            bottom = getDataList().size() - 1;
        }
        // subList returns a view backed by the data list, so later changes to that list affect the
        // result.
        return getDataList().subList(top, bottom);
    }

    /**
     * 显示底部筛选框，延时后自动隐藏
     */
    private void showBasketFootTypeTab() {
        // Hides the floating button, fades the tab in, and schedules animationRun after
        // REFRESH_INTERVAL_MS, replacing any hide already pending.
        setSuspendVisibility(false);
        AnimUtils.fadeIn(basketFootmatchTab, 400);
        lifecycleHandler.removeCallbacks(animationRun);
        lifecycleHandler.postDelayed(animationRun, MatchScheduleUtils.REFRESH_INTERVAL_MS);
    }

    /**
     * Hiding uses GONE, which is the state setSuspendVisibility checks before animating out.
     */
    private void setivMatchScrollHotVisibility(boolean flag) {
        if (flag) {
            ivMatchScrollHot.setVisibility(View.VISIBLE);
        } else {
            ivMatchScrollHot.setVisibility(View.GONE);
        }
    }

    @MainThread
    protected void showDataList(List<MultiItemEntity> dataList, final RefreshType refreshType) {

        // Replaces the adapter's data in place. A null list leaves it empty, and showDataEmpty
        // then shows the empty page.
        getAdapter().getData().clear();

        if (dataList != null) {
            getAdapter().getData().addAll(dataList);
        }
        adapterNotifyDataSetChanged(); // 刷新列表
        // The empty page decision is taken after the repaint, based on the adapter's new contents.
        showDataEmpty();
    }

    /**
     * Repaints the whole list with notifyDataSetChanged, with or without a layout manager.
     */
    protected void adapterNotifyDataSetChanged() {
        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            if (first == last || last == 0) {
                getAdapter().notifyDataSetChanged();
            } else {
                getAdapter().notifyDataSetChanged();
            }
        } else { // 没有layoutManager时刷新列表
            getAdapter().notifyDataSetChanged();
        }
    }

    protected List<MultiItemEntity> sortByLeague(List<MultiItemEntity> dataList) {
        // Delegates grouping and sorting to LeagueGroupSorter, which is given this fragment.
        return leagueSortHelper.sortAndGroupByLeague(this, dataList);
    }

    protected void handlerNetResult(MatchScheduleTodayResponse response, RefreshType refreshType) {
        // Base handling of a full list response. Subclasses extend it to build and show rows.
        hidePageLoading();
    }

    protected void handlerNetResult(MatchListStaticInfoResponse response) {
        // ScoreListUpdater receives this fragment so it can reach the list and the adapter.
        ScoreListUpdater.updateStaticInfo(this, response);
    }

    protected void handlerNetResult(MatchListPeriodAndStatsResponse response) {
        ScoreListUpdater.updatePeriodAndStats(this, response);
    }

    protected void handlerNetResult(MatchListOdsResponse response) {
        ScoreListUpdater.updateOds(this, response);
    }

    protected void handlerNetResult(MatchListExtendsResponse response) {
        ScoreListUpdater.updateExtends(this, response);
    }

    protected void handlerNetError(String errorMsg, RefreshType refreshType) {
        Logger.debug("scorelist--> errorMsg=" + errorMsg + ", refreshType=" + refreshType);
        // FILTER_LOADING and LOADING failures always show the error page. PULL_LOADING failures
        // also end on the error page whether or not rows exist. TIMER_LOADING and NO_LOADING
        // failures show it only when the list is empty and the placeholder is already in error, so
        // a failing silent refresh keeps the rows.
        if (refreshType == RefreshType.FILTER_LOADING || refreshType == RefreshType.LOADING) {
            showPageError(errorMsg);
        } else if (refreshType == RefreshType.PULL_LOADING) {
            if (getAdapter().getData().isEmpty()) {
                if (getPlaceholderView().isErrorState()) {
                    showPageError(errorMsg);
                } else {
                    showPageError(errorMsg);
                }
            } else {
                showPageError(errorMsg);
            }
        } else if (refreshType == RefreshType.TIMER_LOADING || refreshType == RefreshType.NO_LOADING) {
            if (getAdapter().getData().isEmpty()) {
                if (getPlaceholderView().isErrorState()) {
                    showPageError(errorMsg);
                }
            }
        }
    }

    @Override
    protected void onRefreshData() {
        // A pull-to-refresh skips the page loading, and the refresh layout is finished by the
        // result observers.
        loadNetData(RefreshType.PULL_LOADING);
    }

    /**
     * Called once from initView. The returned adapter is used for the fragment's whole life.
     */
    protected abstract BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter();

    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> getAdapter() {
        return adapter;
    }

    /**
     * Returns the field list, not the adapter's data. The two are separate lists.
     */
    protected List<MultiItemEntity> getDataList() {
        return mDataList;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayout getLlHeaderView() {
        return llHeaderView;
    }

    @CallSuper
    public void refreshData(RefreshType refreshType) {
        // Does nothing until the first list response. FILTER_LOADING also shows the page loading
        // before the request.
        if (isInit) {
            // 加载网络数据
            if (refreshType == RefreshType.FILTER_LOADING) {
                showPageLoading();
                loadNetData(refreshType);
            } else {
                loadNetData(refreshType);
            }
        }
    }

    public void reloadData() {
        // Unlike refreshData, this runs even before init has finished.
        showPageLoading();
        loadNetData(RefreshType.LOADING);
    }

    public void setInitFinished() {
        // Called from both the success and the failure branches of the list observer. After that,
        // refreshData starts working.
        isInit = true;
    }

    public boolean isInitFinished() {
        return isInit;
    }

    /**
     * Compared with ScheduleFilterState, the bottom tab and the numeric checks in initView and the
     * click handlers.
     */
    public abstract int getSportType();

    public abstract int getStatus();

    public int getSortType() {
        return 0;
    }

    public int getLeagueId() {
        return leagueId;
    }

    /**
     * Each call returns a new empty map. Subclasses override it to add request parameters.
     */
    protected Map<String, Object> getParamMap() {
        return new HashMap<>();
    }

    /**
     * 需要联赛筛选时不显示悬浮按钮
     */
    private void optivMatchScrollHotVisibility(boolean visibility) {
        // A show request is honoured only when the page needs no league filter. Every other case
        // hides the button.
        if (visibility && !isNeedLeagueFilter) {
            setivMatchScrollHotVisibility(true);
        } else {
            setivMatchScrollHotVisibility(false);
        }
    }

    /**
     * Hook for league filter settings. It receives true from the odds bus key and false from the
     * public observer below.
     */
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig config, boolean isOds) {

    }

    /**
     * Hook called with the type picked in the bottom tab.
     */
    protected void onSwitchFilterType(int tabType) {

    }

    /**
     * 设置悬浮按钮显示/隐藏
     *
     * @param flag 是否显示
     */
    private void setSuspendVisibility(boolean flag) {
        // Returns early when the button is already in the target state, so the slide animation
        // does not replay. Showing can still end as GONE when the league filter flag is set.
        if (flag) {
            if (ivMatchScrollHot.getVisibility() == View.VISIBLE) {
                return;
            }
            ivMatchScrollHot.setAnimation(AnimationUtils.makeInAnimation(mContext, false));
            optivMatchScrollHotVisibility(true);
        } else {
            if (ivMatchScrollHot.getVisibility() == View.GONE) {
                return;
            }
            optivMatchScrollHotVisibility(false);
            ivMatchScrollHot.setAnimation(AnimationUtils.makeOutAnimation(mContext, true));
        }
    }

    /**
     * 更新tab状态
     */
    public void initTabBarState(int type) {
        // The tab is null until initView has run, so calls before that are ignored.
        if (basketFootmatchTab != null) {
            basketFootmatchTab.setViewState(type);
        }
    }

    public void setFloatIcon2(int type) {
        // Only types 1 and 2 change the icon and floatingType. Any other type still goes on to
        // initTabBarState.
        if (type == 1) {
            floatingType = 1;
            ivMatchScrollHot.setImageResource(R.drawable.zmr);
        } else if (type == 2) {
            floatingType = 2;
            ivMatchScrollHot.setImageResource(R.drawable.zm3);
        }

        initTabBarState(type);
    }

    /**
     * 切换筛选类型
     *
     * @param type 筛选类型
     */
    public void showFilterSwitch(int type) {
        // The tab state is updated even when the floating button is missing. The icon changes only
        // when it exists.
        LogUtil.c("printFilterType:" + type);
        initTabBarState(type);
        if (ivMatchScrollHot != null) {
            setFloatIcon2(type);
        }
    }

    @Override
    public void showPageError(String errorMsg) {
        // Hides the list behind the error page. The next successful list response makes it visible
        // again.
        recyclerView.setVisibility(View.INVISIBLE);
        super.showPageError(errorMsg);
    }

    @Override
    public void showPageEmpty(String emptyMsg) {
        // Defers to the base class. The empty page appears without hiding the RecyclerView.
        super.showPageEmpty(emptyMsg);
    }

    /**
     * Hook for attention pages. It does nothing here.
     */
    public void showAttentionEmpty(boolean isEmpty) {

    }

    @Override
    public void onDestroy() {
        // Drops every pending runnable, including animationRun and the delayed login follow, so
        // none runs after destruction.
        super.onDestroy();
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        // shineButton is static and shared by all instances. It is cleared only if it sits inside
        // this fragment's own view tree, which is checked through getView before
        // super.onDestroyView.
        if (shineButton != null && isInsideOwnView(shineButton)) {
            shineButton = null;
        }
        super.onDestroyView();
        // Disposes the follow helper's subscriptions along with the view.
        if (matchCollectHelper != null && matchCollectHelper.getDisposables() != null) {
            matchCollectHelper.getDisposables().dispose();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated clicks are dropped before any id check.
        if (ClickDebouncer.isRapidClick()) {
            return;
        }
        // On the follow button, the ShineButton and the clicked bean are kept in static fields
        // before the follow toggles.
        if (view.getId() == R.id.zgr) {
            if (view instanceof ShineButton) {
                shineButton = ((ShineButton) view);
            }
            MultiItemEntity item = getAdapter().getItem(position);
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean data = (MatchScheduleScoreBean) item;
                BaseScoreListFragment.bean = data;
                if (view.getId() == R.id.zgr) {
                    execFollowed(data.getMatch());
                }
            }
        } else if (view.getId() == R.id.lhr) {
            // On a row click, the match page opens only for MatchScheduleScoreBean items. Sport
            // type 1 also posts a score event.
            if (!(adapter.getItem(position) instanceof MatchScheduleScoreBean)) {
                return;
            }

            MatchScheduleScoreBean item = (MatchScheduleScoreBean) adapter.getItem(position);

            MatchRouter.openMatchTabDefault(mContext, item.match.matchId, getSportType());

            if (getSportType() == 1) {
                ScoreListViewHelper.postScoreEvent(item.match);
            }
        }

    }

    private boolean isInsideOwnView(View child) {
        View root = getView();
        // Walks up the parent chain until it reaches this fragment's root or leaves the view
        // hierarchy.
        for (Object v = child; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    /**
     * Class-wide holder set on follow clicks. onDestroyView clears it only for the owning
     * fragment.
     */
    static ShineButton shineButton;

    /**
     * Class-wide holder for the last bean whose follow button was clicked.
     */
    static MatchScheduleScoreBean bean;

    @SuppressLint("CheckResult")
    protected void handlerCollectionResultData(List<MatchScheduleListItemBean> matches) {
        // AttentionController loads the attention state for these matches. Its subscriptions are
        // disposed in onDestroyView.
        matchCollectHelper.loadAttentionList(this, matches);
    }

    /**
     * Scans getDataList in doInBackground for every row with the event's match id. It runs the
     * callback on each match and collects its position, then onPostExecute notifies each collected
     * position. A callback that throws leaves its row out, and duplicate rows for one match are
     * all notified.
     */
    public void handlerNotifyItemData(List<MultiItemEntity> dataList, NotifyItemChangedEvent event, ItemChangeCallback<MatchScheduleScoreBean, NotifyItemChangedEvent> callback) {
        RxJavaUtils.subscribe(new BackgroundTask<List<MultiItemEntity>, List<Integer>>(dataList) {
            @Override
            public List<Integer> doInBackground(List<MultiItemEntity> data) {
                List<Integer> refreshList = new ArrayList<>();
                for (int i = 0; i < getDataList().size(); i++) {
                    MultiItemEntity item = getDataList().get(i);
                    if (item instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean data1 = (MatchScheduleScoreBean) item;
                        if (data1 != null && data1.match != null) {
                            if (event.getMatchId() == data1.match.matchId) {
                                try {
                                    if (callback != null) {
                                        callback.onChanged(data1, event, i);
                                    }
                                    refreshList.add(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                return refreshList;
            }

            @Override
            public void onPostExecute(List<Integer> dataList) {
                if (getAdapter() != null) {
                    for (Integer i : dataList) {
                        getAdapter().notifyItemChanged(i);
                    }
                }
            }
        });
    }

    /**
     * Posts the bar animation event only for index 0 and sport types 5 or 3.
     */
    private void showTennisBaseTypeTab() {
        if (index == 0) {
            // 仅第一个index有动画
            if (getSportType() == 5 || getSportType() == 3) {
                // 显示筛选框
                LiveEventBus.get("KEY_BAR_ANIMATION_START").post(true);
            }
        }
    }

    @Override
    public void userPresent() {
        super.userPresent();
        // Reloads silently when the user unlocks the device, without the isInit check.
        loadNetData(RefreshType.NO_LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume flag is cleared again in onStop.
        isOnResume = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isOnResume = false;
    }

    @Override
    public void onScreenOn() {
        super.onScreenOn();
    }

    /**
     * Registered in observeEvent for the odds filter key, so it passes isOds as true.
     */
    Observer<MatchEventFilterLeagueConfig> matchEventFilterLeagueConfigOdsObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig matchEventFilterLeagueConfig) {
            if (matchEventFilterLeagueConfig != null) {
                onSelectedEventFilterIds(matchEventFilterLeagueConfig, true);
            }
        }
    };

    /**
     * Not registered by this class. Other code can attach it to a bus key, and it passes isOds as
     * false.
     */
    public Observer<MatchEventFilterLeagueConfig> matchEventFilterLeagueConfigObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig matchEventFilterLeagueConfig) {
            if (matchEventFilterLeagueConfig != null) {
                onSelectedEventFilterIds(matchEventFilterLeagueConfig, false);
            }
        }
    };

}
