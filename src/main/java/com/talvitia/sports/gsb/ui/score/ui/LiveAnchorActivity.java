/*
 * Shows the matches the user follows for one sport on one chosen day, and lets the user follow or
 * unfollow them. A date change, pull-to-refresh, timer, login or logout event calls
 * followedVM.getMatchAttention. The attentionDataList observer then passes the list to
 * handlerNetResult. Non-empty lists are sorted on a background task, trimmed to currentDate and
 * written into the adapter's data, and counts and ids are broadcast on LiveEventBus. sportType
 * picks both the adapter and the request, and currentDate is the day filter that every date path
 * writes and every reload reads.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.match.FollowedResultBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.Utils;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.ui.r.ui.baseball.ScoreBaseballAdapter;
import com.talvitia.sports.gsb.ui.r.ui.basketball.ScoreBasketballAdapter;
import com.talvitia.sports.gsb.ui.r.ui.football.ScoreFootballAdapter;
import com.talvitia.sports.gsb.ui.r.ui.tennis.ScoreTennisballAdapter;
import com.talvitia.sports.gsb.ui.match.vm.FollowedVM;
import com.talvitia.sports.gsb.ui.score.vm.MatchListResult;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.gsb.ui.match.vm.ScoreListVM;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import event.RefreshRateEvent;

import match.data.MatchCollectEvent;
import match.data.Point3;
import match.data.IdGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.schedule.ScheduleFilterState;
import app.schedule.MatchScheduleList;

import app.config2.AppConfig;

import async.AsyncRunner;

import task.BackgroundTask;

public class LiveAnchorActivity extends BaseRefreshActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private CommonTitleBar commonTitleBar;
    private HomePlaceholderView placeholder;
    private FilterHeaderView filterHeaderView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;
    private String currentDate;
    private int sportType;
    /**
     * Passed to every score adapter constructor and, together with dateCount, to
     * MatchScheduleUtils.buildFilterHeaders to build the date header.
     */
    private int index = 4;
    private int dateCount = 7;
    /**
     * Backing list handed to the adapter through getDataList, so subclasses overriding getDataList
     * change what buildAdapter receives.
     */
    private List<MultiItemEntity> mDataList = new ArrayList<>();
    protected LifecycleHandler lifecycleHandler;

    protected ScoreListVM scoreListVM;
    protected FollowedVM followedVM;
    /**
     * Login and logout both refetch without a loading state and call the overload that takes no
     * date argument.
     */
    private Observer<LogoutEvent> logoutEventBusObserver = event -> {
        followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.NO_LOADING);
    };
    private Observer<UserInfo> loginEventBusObserver = info -> {
        followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.NO_LOADING);
    };

    /**
     * Starts at creation time rather than 0, so the first timer refresh waits a full 20 seconds
     * after the activity opens.
     */
    protected long lastTimeRefresh = System.currentTimeMillis();
    Observer<RefreshRateEvent> timeRefreshObserver = new Observer<RefreshRateEvent>() {
        @Override
        public void onChanged(RefreshRateEvent refreshRateEvent) {
            // A timer event refetches only when checkNeedTimeRefresh passes and the globally
            // selected filter sport equals this screen's sportType.
            if (refreshRateEvent != null && checkNeedTimeRefresh()) {
                if (ScheduleFilterState.getInstance().getSettings().sportType == sportType) {
                    // Stamped before the request, so further timer events within 20 seconds are
                    // dropped even while this request is still running.
                    lastTimeRefresh = System.currentTimeMillis();
                    followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.TIMER_LOADING);
                }
            }
        }
    };

    protected boolean checkNeedTimeRefresh() {
        //判断是否是主页面
        // 不是主页面，不刷新
        if (MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) != 1) {
            return false;
        }
        if (lastTimeRefresh == 0) {
            return true;
        }
        // For example, 25,000 ms since the last refresh gives true, while exactly 20,000 ms gives
        // false because the test is strictly greater.
        return (System.currentTimeMillis() - lastTimeRefresh) > 20 * 1000;
    }

    private RecyclerView.ItemDecoration getItemDivider() {
        // Draws a 5dp divider in the bg_f8faff colour before the first item and after the last
        // one.
        return new DividerItemDecoration(AppUtils.getColor2(R.color.bg_f8faff), DisplayUtils.dipToPx(5.0F), 0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }

    /**
     * 返回数据刷新
     *
     * @param matches MatchScheduleListItemBean
     */
    protected void handlerNetResult(List<MatchScheduleListItemBean> matches) {
        // A null or empty list skips the background sort and clears the rows directly.
        if (matches != null && matches.size() != 0) {
            handlerCollectionResultData(matches);
        } else {
            // Clears the adapter's own data list and redraws, so rows from an earlier date do not
            // stay on screen.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            showPageEmpty();
            // 广播收藏赛事的刷新
            int count = matches == null ? 0 : matches.size();
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class).post(new Point3(count, sportType, -1));
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // With no extra the value defaults to 1, which buildAdapter maps to the football adapter.
        sportType = getIntent().getIntExtra("SPORT_TYPE", 1);
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Today's date is produced by DateUtils2, and it must match the DateUtils2.formatDate
        // output that handlerCollectionResultData compares against.
        currentDate = DateUtils2.getToday();
        followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.LOADING, currentDate);
        // 日历的日期列表
        filterHeaderView.setDateList(MatchScheduleUtils.buildFilterHeaders(index, dateCount), currentDate);
    }

    @Override
    protected void initVM() {
        // followedVM is dereferenced by the observers, initData and every refresh path, so it must
        // be assigned before any of them run.
        scoreListVM = getViewModel(ScoreListVM.class);
        // 收藏的new实例
        followedVM = getViewModel(FollowedVM.class);
        // 设置监听者
        scoreListVM.setOwner(this);
        followedVM.setOwner(this);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();

        // All three bus observers are bound to this activity's lifecycle, so they stop receiving
        // events once the activity is destroyed.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observe(this, timeRefreshObserver);

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEventBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginEventBusObserver);

        // Success and failure both finish pull-to-refresh and hide page loading, so a spinner is
        // not left running whichever way the request ends.
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> result) {
                if (getSmartRefreshLayout() != null)
                    getSmartRefreshLayout().finishRefresh();
                hidePageLoading();
                handlerNetResult(result);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                if (getSmartRefreshLayout() != null)
                    getSmartRefreshLayout().finishRefresh();
                hidePageLoading();
                showPageEmpty();
                showPageError(msg);
            }
        });

        // 加入收藏
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean result) {
                // The collect event takes matchId and sportType from the server result, with state
                // 1 meaning followed.
                hideDialogLoading();
                // 广播收藏赛事的刷新
                LiveEventBus.get("KEY_MatchCollectEvent")
                        .post(new MatchCollectEvent(result.matchId, 1, result.sportType));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
            }
        });

        // 取消收藏
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer matchId) {
                hideDialogLoading();
                // 广播收藏赛事的已消取
                LiveEventBus.get("KEY_MatchCollectEvent")
                        .post(new MatchCollectEvent(matchId, 0, sportType));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }
        });
    }

    /**
     * Holds the last match whose child view was clicked and is read again when building the login
     * navigation. Being static, it is shared by all instances.
     */
    static MatchScheduleScoreBean bean;

    /**
     * Launches the screen for one sport; SPORT_TYPE is the only extra read back in getIntentData.
     */
    public static void start(Context context, int sportType) {
        Intent starter = new Intent(context, LiveAnchorActivity.class);
        starter.putExtra("SPORT_TYPE", sportType);
        context.startActivity(starter);
    }

    /**
     * 刷新数据
     */
    protected void reloadData() {
        // Keeps the current date and shows the full-page loading state, unlike onRefreshData,
        // which relies on the pull spinner.
        showPageLoading();
        followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.LOADING, currentDate);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        filterHeaderView = findViewById(R.id.lro);
        filterHeaderView.showDateList();
        mSmartRefreshLayout = findViewById(R.id.lz);
        recyclerView = findViewById(R.id.p5);
        // Turns off change animations so notifyDataSetChanged redraws rows without cross-fading
        // them.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        placeholder = findViewById(R.id.l9);
        adapter = buildAdapter();
        adapter.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(getItemDivider());
        recyclerView.setAdapter(adapter);
        // Created here, so showToastDelayed can only be called after initView has run.
        lifecycleHandler = new LifecycleHandler(this);
    }

    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        // Sport 1 maps to football, 2 to basketball, 5 to tennis and 3 to baseball. Any other
        // value, including an unset 0, falls back to football.
        if (sportType == 1) {
            return new ScoreFootballAdapter(index, getDataList(), getContext());
        } else if (sportType == 2) {
            return new ScoreBasketballAdapter(index, getDataList());
        } else if (sportType == 5) {
            return new ScoreTennisballAdapter(index, getDataList());
        } else if (sportType == 3) {
            return new ScoreBaseballAdapter(index, getDataList());
        }
        return new ScoreFootballAdapter(index, getDataList(), getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.zj3;
    }

    protected List<MultiItemEntity> getDataList() {
        return mDataList;
    }

    /**
     * 获取结果 true 时间排序， false 联赛排序
     *
     * @return int type
     */
    protected int getSortType() {
        // Returns 1 when the app config sorts by time and 2 for sorting by league.
        return AppConfig.INSTANCE.isSortByTime() ? 1 : 2;
    }

    /**
     * 解析收藏的赛事数据
     *
     * @param matches matche数据
     */
    @SuppressLint("CheckResult")
    protected void handlerCollectionResultData(List<MatchScheduleListItemBean> matches) {
        // Sorting runs off the main thread in doInBackground, and onResult then updates the
        // adapter and posts the bus events.
        BackgroundTask<List<MatchScheduleListItemBean>, MatchListResult> task = new BackgroundTask<List<MatchScheduleListItemBean>, MatchListResult>(matches) {
            @Override
            public MatchListResult doInBackground(List<MatchScheduleListItemBean> matches) {
                // sortMatchesByStatus fills ids as an out-parameter alongside the returned sorted
                // list, and the ids are broadcast later in onResult.
                ArrayList<Integer> ids = new ArrayList<>();
                MatchListResult result = new MatchListResult();
                result.ids = ids;
                result.matches = MatchScheduleUtils.sortMatchesByStatus(matches, ids);
                return result;
            }

            @Override
            public void onResult(MatchListResult result) {
                // The page is set empty first, and showDataEmpty at the end decides from the rows
                // that were actually kept.
                showPageEmpty();
                adapter.getData().clear();
                if (result.matches != null) {
                    List<MultiItemEntity> tempDate = new ArrayList<>();
                    // 只接收当前的日历的数据
                    for (MultiItemEntity matche : result.matches) {
                        // Only MatchScheduleScoreBean entries carry a match time, so entities of
                        // any other type are dropped from the day view.
                        if (!(matche instanceof MatchScheduleScoreBean)) {
                            continue;
                        }
                        MatchScheduleScoreBean customMatche = (MatchScheduleScoreBean) matche;
                        if (customMatche == null || customMatche.match == null) {
                            continue;
                        }
                        // matchTime is read as epoch milliseconds and formatted with the same
                        // DateUtils2.formatDate as the selected date, so a match on the following
                        // day yields a different string and is filtered out.
                        String xxx = DateUtils2.formatDate(new Date(customMatche.match.matchTime));
                        // 当前的时间
                        if (getCurrentDate().equalsIgnoreCase(xxx)) {
                            tempDate.add(matche);
                        }
                    }
                    // 当前的数据
                    adapter.getData().addAll(tempDate);
                    adapter.notifyDataSetChanged();
                }
                showDataEmpty();
                // Marks the schedule list for this sport as having a pending update.
                MatchScheduleList.createForType(sportType).setHasPendingUpdate(true);
                // The ids and the count posted next cover every sorted match, not just those kept
                // for currentDate. For example, 10 followed matches with 3 on the chosen day still
                // post a count of 10.
                LiveEventBus.get("KEY_MatchAttDatas", IdGroup.class).post(new IdGroup(sportType, result.ids));
                // 广播收藏赛事的刷新
                LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class).post(new Point3(result.matches.size(), sportType, -1));
            }
        };

        AsyncRunner.execute(task);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 from the title bar closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        filterHeaderView.setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
            @Override
            public void onDateItemClick(FilterHeaderView.DateItem dateItem, int position) {
                // A tap on a header date always reloads, with no same-date check, unlike
                // postSelectedDateData.
                String dateTime = DateUtils2.formatDate(dateItem.getDate());
                currentDate = dateTime;
                reloadData();
            }
        });
        filterHeaderView.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picked in the range dialog goes through postSelectedDateData, which
                // validates it before any reload.
                MatchScheduleUtils.showDateRangeDialog(LiveAnchorActivity.this, false, new Utils.Callback2<String>() {
                    @Override
                    public void onCall(String dateTime) {
                        LiveAnchorActivity.this.postSelectedDateData(dateTime);
                    }
                });
            }
        });
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh asks with PULL_LOADING for the current date and shows no page-level
        // loading.
        followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.PULL_LOADING, currentDate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object object = adapter.getItem(position);

        // Clicks on rows that are not match beans are ignored and leave the static bean unchanged.
        if (object instanceof MatchScheduleScoreBean) {
            bean = (MatchScheduleScoreBean) object;
        } else {
            return;
        }
        if (view.getId() == R.id.zgr) { //收藏/取消收藏
            // Without a logged-in user the login screen opens instead. The request code records
            // the match's follow state: 3003 when focus is 0, otherwise 3004.
            if (UserSession.getUserInfo() == null) {
                ARouter.getInstance()
                        .build("/USER/LoginRegisterActivity")
                        .navigation(this, LiveAnchorActivity.bean.getMatch().getFocus() == 0 ? 3003 : 3004);
            } else {
                showDialogLoading();
                // A focus of 0 sends a follow request; any other value sends a cancel. The outcome
                // arrives through the addFollowedResult or cancelFollowedResult observers.
                if (bean.getMatch().focus == 0) {
                    // The league id is passed as its decimal string form.
                    followedVM.addFollowed4User(bean.getMatch().matchId, bean.getMatch().sportType, String.valueOf(bean.getMatch().leagueId));
                } else {
                    followedVM.cancelFollowed4User(bean.getMatch().matchId, bean.getMatch().sportType);
                }
            }
        }
    }

    protected void showDataEmpty() {
        // With no rows left after filtering, the placeholder shows the empty state with an empty
        // message; otherwise only page loading is hidden.
        if (adapter.getData().isEmpty()) {
            showPageEmpty("");
        } else {
            hidePageLoading();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * 发送选择的时间
     *
     * @param time 日期
     */
    private void postSelectedDateData(String time) {
        // Parsing the formatted current date cuts the time of day off today's date, so a choice of
        // today is not after it and only later days are refused.
        Date selected = DateUtils2.parseDate(time);
        Date current = DateUtils2.parseDate(DateUtils2.formatDate(new Date()));
        // 当前时间之后的
        if (selected.after(current)) {
            // Days after today are refused with a toast and leave the current date unchanged.
            showToastMsgShort("当天没有任何比赛");
            return;
        }
        // Choosing the date already shown does nothing, so the same request is not sent twice.
        if (!getCurrentDate().equals(time)) {
            setCurrentDate(time);
            // Stores the selected timestamp through DateUtils2, then reloads and moves the header
            // selection to match.
            DateUtils2.saveSelectedDate(selected.getTime(), 5L);
            reloadData();
            filterHeaderView.toggleDate(selected);
        }
    }

    /**
     * 延迟弹吐司
     *
     * @param msg 信息
     */
    public void showToastDelayed(String msg) {
        // The toast is posted 300 ms later through the handler built in initView.
        lifecycleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToastMsgShort(msg);
            }
        }, 300L);
    }
}
