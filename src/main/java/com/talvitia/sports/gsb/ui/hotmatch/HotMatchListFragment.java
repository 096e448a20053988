/*
 * Shows one page of hot matches in a list with sticky date headers, and keeps the rows current
 * from several sources. A load through HotMatchVM returns the match list, and
 * handleHotMatchDataResult puts it into the list. After a pull or a first load, it also scrolls to
 * today's first live match. Later results from the timer, login, logout and filter only redraw the
 * visible rows. Extra view-model results (periods and stats, odds) and pushed status events change
 * the existing beans in place. Follow and unfollow clicks go through FollowedVM. Their results
 * return as MatchCollectEvent posts, which flip the focus flag on the matching row.
 */
package com.talvitia.sports.gsb.ui.hotmatch;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.WrapContentLinearLayoutManager;
import com.talvitia.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.talvitia.sports.gsb.ui.match.vm.FollowedVM;
import com.talvitia.sports.gsb.ui.match.vm.HotMatchVM;
import com.talvitia.sports.gsb.ui.match.vm.MatchBeanMerger;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.utils.ClickDebouncer;
import com.talvitia.sports.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.log.Logger;
import app.schedule.CurrMatchBean;
import app.schedule.ScheduleFilterState;
import app.route.MatchRouter;
import com.talvitia.sports.baselib.utils.DensityUtils;
import app.rxjava.RxJavaUtils;
import task.BackgroundTask;
import app.rx.IoScheduler;
import match.data.MatchCollectEvent;
import event.RefreshRateEvent;
import io.reactivex.Observable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import sticky.StickyHeaderCallback;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class HotMatchListFragment extends BaseRefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {

    public static final String INDEX = "index";
    protected ImageView ivMatchToday;
    /**
     * Static, so every instance shares it; holds the last bean whose child view was clicked in
     * onItemChildClick.
     */
    static HotMatchScoreBean bean;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list returned by getDataList(); loadMatchPosition and updateStatus scan it to find a
     * row by match id.
     */
    private List<MultiItemEntity> mDataList = new ArrayList<>();
    private HotMatchVM hotMatchVM;
    protected FollowedVM followedVM;
    private HomePlaceholderView placeholder;

    private RecyclerView recyclerView;

    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;
    /**
     * Page position from the arguments. Event observers compare it with ScheduleFilterState's
     * currIndex so only the selected page reloads.
     */
    protected int index = 0;
    /**
     * Stays false until the first load result, success or failure, arrives; refreshData ignores
     * calls until then.
     */
    private boolean isInit = false;
    private MatchLib hotSchedule;
    private int todayStartPosition = -1;  //今日比赛开始位置，也即将要跳转的位置
    private LinearLayoutManager layoutManager;
    private LifecycleHandler mHandler = null;
    /**
     * Set by initData and onRefreshData and cleared by the next result, so only those loads do a
     * full rebind and jump to today.
     */
    private boolean canScroll = false;
    private boolean isShowToadyFlag = false;  //显示今

    /**
     * Starts at construction time, so the first timer refresh waits the full 20 seconds.
     */
    protected long lastTimeRefresh = System.currentTimeMillis();
    Observer<RefreshRateEvent> timeRefreshObserver = new Observer<RefreshRateEvent>() {
        @Override
        public void onChanged(RefreshRateEvent event) {
            // Reloads only when the throttle allows it, the filter's sportType is -1 and this page
            // is the selected one. The timestamp is set before the reload so the next tick inside
            // 20 seconds is skipped.
            if (event == null) return;
            if (checkNeedTimeRefresh()) {
                CurrMatchBean currMatchBean = ScheduleFilterState.getInstance().getSettings();
                if (currMatchBean.sportType == -1) {
                    if (index == currMatchBean.currIndex) {
                        lastTimeRefresh = System.currentTimeMillis();
                        refreshData(RefreshType.TIMER_LOADING);
                    }
                }
            }
        }
    };

    /**
     * Returns true only when the stored main tab selection is 1 and more than 20000 ms have
     * passed. Example: last refresh at 100000 and now 121000 gives 21000 > 20000, so it refreshes.
     * At 115000 the gap is only 15000, so it does not.
     */
    protected boolean checkNeedTimeRefresh() {
        if (MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) != 1) {
            return false;
        }
        return lastTimeRefresh == 0 || System.currentTimeMillis() - lastTimeRefresh > 20000;
    }

    /**
     * Logout and login both reload the selected page without a loader, so per-user fields such as
     * focus are fetched again.
     */
    private Observer<LogoutEvent> logoutEventBusObserver = event -> {
        CurrMatchBean currMatchBean = ScheduleFilterState.getInstance().getSettings();
        if (index == currMatchBean.currIndex) {
            refreshData(RefreshType.NO_LOADING);
        }
    };

    private Observer<UserInfo> loginEventBusObserver = userInfo -> {
        CurrMatchBean currMatchBean = ScheduleFilterState.getInstance().getSettings();
        if (index == currMatchBean.currIndex) {
            refreshData(RefreshType.NO_LOADING);
        }
    };

    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus status) {
            if (status != null) {
                updateStatus(status);
            }
        }
    };

    /**
     * Reads the schedule and page index written by newInstance; with no arguments, hotSchedule
     * stays null and index stays 0.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            hotSchedule = (MatchLib) getArguments().getParcelable("matchLib");
            index = getArguments().getInt(INDEX);
        }
    }

    /**
     * Holds the position lookups started by matchCollectEventObserver; cleared in onDestroyView so
     * a late result does not reach a torn-down adapter.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    Observer<MatchCollectEvent> matchCollectEventObserver = new Observer<MatchCollectEvent>() {
        @Override
        public void onChanged(MatchCollectEvent event) {
            // Finds the row off the main thread, then changes the focus flag on the main thread. A
            // failure while building the chain is only logged.
            try {
                compositeDisposable.add(
                        loadMatchPosition(event.getMatchId())
                                .subscribeOn(IoScheduler.getScheduler())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(position -> {
                                    updateMatchFocus(event, position);
                                })
                );

            } catch (Exception e) {
                Log.d("devlog", "e:" + e.toString());
            }
        }

        // Ignores the -1 end marker from loadMatchPosition. It checks the match id again at that
        // adapter position before writing, so a list that changed between the scan and the
        // callback leaves the row untouched.
        private void updateMatchFocus(MatchCollectEvent event, Integer position) throws Exception {
            if (position >= 0) {
                MultiItemEntity barItem = adapter.getItem(position);
                if (barItem != null && barItem instanceof HotMatchScoreBean) {
                    HotMatchScoreBean barBean  = (HotMatchScoreBean) barItem;
                    if (barBean.getMatch().getMatchId() == event.getMatchId()) {
                        barBean.getMatch().focus = event.getFocus();
                        try {
                            adapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("devlog", "e-----------:" + e.toString());
                        }
                    }
                }
            }
        }
    };


    /**
     * Copies the list first, so the background scan does not walk the live list while the main
     * thread replaces it. It emits each index whose match id equals the given id, then -1.
     * Example: the match at row 2 gives 2, then -1.
     */
    private Observable<Integer> loadMatchPosition(long id) {
        List<MultiItemEntity> dataList = new ArrayList<>(getDataList());
        return Observable.create(emitter -> {
            for (int i = 0; i < dataList.size(); i++) {
                MultiItemEntity matchInterface = dataList.get(i);
                if (matchInterface instanceof HotMatchScoreBean) {
                    if (((HotMatchScoreBean) matchInterface).getMatch().matchId == id) {
                        emitter.onNext(i);
                    }
                }
            }
            emitter.onNext(-1);
        });
    }

    @Override
    protected void initData() {
        // Called on first load and from the error page's retry button; canScroll makes the result
        // jump to today.
        showPageLoading();
        canScroll = true;
        loadNetData(RefreshType.LOADING);
    }

    @Override
    protected void initVM() {
        super.initVM();
        // mHandler is tied to this fragment's lifecycle; computeTodayPostion posts to it and does
        // nothing while it is null.
        hotMatchVM = getViewModel(HotMatchVM.class);
        followedVM = getViewModel(FollowedVM.class);
        followedVM.setOwner(this);
        mHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findView(R.id.lz);
        placeholder = findView(R.id.l9);

        initRefreshView();

        recyclerView = findView(R.id.p5);
        // Turns off change animations, so the frequent notifyItemChanged calls from score and
        // status updates redraw the row without a cross-fade.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        adapter = new ScoreHotMatchAdapter(getContext(), getDataList());
        adapter.setOnItemChildClickListener(this);
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        PowerfulStickyDecoration powerfulStickyDecoration = buildStickyDecoration();
        recyclerView.addItemDecoration(powerfulStickyDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(getItemDivider());
        recyclerView.setAdapter(adapter);

        // Hidden here; whether a today jump is useful is posted on the event bus from the scroll
        // listener.
        ivMatchToday = findView(R.id.ly2);
        ivMatchToday.setVisibility(View.GONE);
        if (placeholder != null) {
            placeholder.setBackgroundColor(Color.TRANSPARENT);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (layoutManager != null) {
                    int lastCompletelyPosition = layoutManager.findLastVisibleItemPosition();
                    // Flag is true when the last visible row is more than 10 rows from today's
                    // position. Example: today at 5 and last visible 20 gives 15, so true. Today
                    // at -1 and last visible 3 gives 4, so false.
                    isShowToadyFlag = Math.abs(lastCompletelyPosition - todayStartPosition) > 10;
                    LiveEventBus.get("SCORE_HOT_TODAY_FLAG", Boolean.class).post(isShowToadyFlag);
                }
            }
        });

    }

    /**
     * The header text and header view both come from the match date of the bean at that position.
     * A position that is out of range or not a HotMatchScoreBean gets an empty title and a blank
     * header.
     */
    private PowerfulStickyDecoration buildStickyDecoration() {
        return PowerfulStickyDecoration.Builder
                .create(new StickyHeaderCallback() {
                    @Override
                    public String getHeaderText(int pos) {
                        String title = "";
                        if (pos >= 0 && adapter != null && pos < adapter.getData().size() && (adapter.getData().get(pos) instanceof HotMatchScoreBean)) {
                            try {
                                title = ((HotMatchScoreBean) adapter.getData().get(pos)).getMatchDate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return title;
                    }

                    @Override
                    public View createHeaderView(int pos) {
                        // The inflated root is cast to TextView, so the header layout must be a
                        // single TextView.
                        View view = getLayoutInflater().inflate(R.layout.zpb, null, false);
                        if (pos >= 0 && adapter != null && pos < adapter.getData().size()
                                && (adapter.getData().get(pos) instanceof HotMatchScoreBean)
                        ) {
                            try {

                                HotMatchScoreBean dateBean = ((HotMatchScoreBean) adapter.getData().get(pos));
                                String t = dateBean.getMatchDate();
                                ((TextView) view).setText(t);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return view;
                    }
                })
                //header高度
                .setHeaderHeight(DensityUtils.dipToPx(getContext(), 30))
                .setCacheEnabled(false)
                //生成
                .build();
    }

    /**
     * Runs 60 ms after the full rebind, on the lifecycle handler, so the scroll happens after the
     * list has the new data. The scan breaks at the first match dated today with status 2.
     * Otherwise it falls back to the last today match with status 3, or to 0 if there is none.
     * Example: today status 3 at row 2 and today status 2 at row 4 gives 4; with no status 2 it
     * gives 2.
     */
    private void computeTodayPostion() {
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter == null || adapter.getData().isEmpty()) return;
                    int pos = -1;
                    // This local index shadows the field of the same name; it counts list
                    // positions, including rows with a null match.
                    int index = 0;
                    int startIndex = 0;
                    todayStartPosition = -1;
                    for (MultiItemEntity item : adapter.getData()) {
                        HotMatchScoreBean matchItem = (HotMatchScoreBean) item;
                        MatchScheduleListItemBean match = matchItem.match;
                        if (match == null) {
                            index++;
                            continue;
                        }
                        if (DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd").equals(DateUtils.formatTimestamp(match.matchTime, "yyyy-MM-dd"))
                                && match.status == 3) {
                            startIndex = index;
                        }
                        if (DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd").equals(DateUtils.formatTimestamp(match.matchTime, "yyyy-MM-dd"))
                                && match.status == 2) {
                            pos = index;
                            todayStartPosition = pos;
                            break;
                        }
                        index++;
                    }
                    if (todayStartPosition == -1) todayStartPosition = startIndex;

                    scrollToday();
                }
            }, 60);

        }
    }

    /**
     * Returns true only when today's position is inside the current list. An offset of 0 puts that
     * row at the top of the viewport.
     */
    public boolean scrollToday() {
        boolean isOK = false;
        if (recyclerView == null || adapter == null || adapter.getData().isEmpty()) return false;
        if (todayStartPosition >= 0 && todayStartPosition < adapter.getData().size()) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(todayStartPosition, 0);
            isOK = true;
        }
        return isOK;
    }

    /**
     * A 6 dp divider in the bg_f8faff color, drawn before the first row, between rows and after
     * the last row.
     */
    private RecyclerView.ItemDecoration getItemDivider() {
        return new DividerItemDecoration(AppUtils.getColor2(R.color.bg_f8faff),
                DisplayUtils.dipToPx(6),
                0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }

    @SuppressLint("CheckResult")
    private void handleHotMatchDataResult(List<HotMatchScoreBean> result) {
        // The new rows replace the old ones in the adapter's list in place. A null or empty result
        // shows the empty page and clears today's position, but leaves the old rows in the list.
        if (result != null && result.size() > 0) {
            adapter.getData().clear();
            adapter.getData().addAll(result);

            if (canScroll) {
                canScroll = false;

                adapter.notifyDataSetChanged();
                computeTodayPostion();
            } else {

                if (layoutManager != null) {
                    int firstPos = layoutManager.findFirstVisibleItemPosition();
                    int lastPos = layoutManager.findLastVisibleItemPosition();

                    // The partial redraw needs two or more visible rows. With one row, or none
                    // (both positions -1), it falls back to a full rebind. Example: first 3 and
                    // last 9 notify 7 rows from 3 with the "preload" payload.
                    if (firstPos != lastPos && lastPos != 0) {
                        adapter.notifyItemRangeChanged(firstPos, lastPos - firstPos + 1, "preload");
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            todayStartPosition = -1;
            showPageEmpty();
        }
    }

    @Override
    protected void observeEvent() {
        // The LiveEventBus observers registered with this fragment as owner follow its lifecycle.
        // The four status keys below use observeForever and are removed by hand.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class)
                .observe(this, timeRefreshObserver);

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEventBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginEventBusObserver);
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, matchCollectEventObserver);

        hotMatchVM.hotMatchDataResult.observe(this, new LiveDataObserver<List<HotMatchScoreBean>>() {
            @Override
            public void onSuccess(List<HotMatchScoreBean> result) {
                // Ends the full-page loader and the pull animation, and unlocks refreshData,
                // before the rows are applied.
                hidePageLoading();
                mSmartRefreshLayout.finishRefresh();
                setInitFinished();
                lastTimeRefresh = System.currentTimeMillis();
                handleHotMatchDataResult(result);
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure, the rows are dropped and the error page is shown; setInitFinished
                // still runs, so later timer and login reloads are allowed.
                super.onFailed(code, message);
                hidePageLoading();
                setInitFinished();
                mSmartRefreshLayout.finishRefresh();
                adapter.getData().clear();
                showPageError(message);
            }
        });

        hotMatchVM.matchDataListAssistResult.observe(this, new LiveDataObserver<MatchListPeriodAndStatsResponse>() {
            @Override
            public void onSuccess(MatchListPeriodAndStatsResponse response) {
                // Takes the match beans from the adapter's list on the main thread, merges periods
                // and stats into them in the background task, and then redraws. The beans are
                // changed in place, so the redraw picks up the merged values.
                if (response != null) {
                    List<HotMatchScoreBean> hotMatchList = new ArrayList<>();
                    for (MultiItemEntity item : adapter.getData()) {
                        if (item instanceof HotMatchScoreBean)
                            hotMatchList.add((HotMatchScoreBean) item);
                    }
                    RxJavaUtils.subscribe(new BackgroundTask<String, Void>("") {
                        @Override
                        public Void doInBackground(String input) {

                            MatchBeanMerger.applyPeriodAndStatsToHotScores(hotMatchList, response);
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {

                            if (layoutManager != null) {
                                int firstPos = layoutManager.findFirstVisibleItemPosition();
                                int lastPos = layoutManager.findLastVisibleItemPosition();

                                // Uses the same visible-range rule as the main result handler, so
                                // the scroll position is kept.
                                if (firstPos != lastPos && lastPos != 0) {
                                    adapter.notifyItemRangeChanged(firstPos, lastPos - firstPos + 1, "preload");
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        }

                    });

                }
            }

            // A failed periods-and-stats request is ignored, and the rows keep their last values.
            @Override
            public void onFailed(int code, @Nullable String message) {

            }
        });

        hotMatchVM.matchDataListOdsResult.observe(this, new LiveDataObserver<MatchListOdsResponse>() {
            @Override
            public void onSuccess(MatchListOdsResponse response) {
                // Same snapshot, background merge and visible-range redraw as the
                // periods-and-stats result, but for odds.
                if (response != null && adapter.getData() != null) {
                    List<HotMatchScoreBean> hotMatchList = new ArrayList<>();

                    for (MultiItemEntity item : adapter.getData()) {
                        if (item instanceof HotMatchScoreBean)
                            hotMatchList.add((HotMatchScoreBean) item);
                    }
                    RxJavaUtils.subscribe(new BackgroundTask<String, Void>("") {

                        @Override
                        public Void doInBackground(String input) {

                            MatchBeanMerger.applyOdsToHotScores(hotMatchList, response);

                            return null;
                        }


                        @Override
                        public void onPostExecute(Void aVoid) {

                            if (layoutManager != null) {
                                int firstPos = layoutManager.findFirstVisibleItemPosition();
                                int lastPos = layoutManager.findLastVisibleItemPosition();

                                if (firstPos != lastPos && lastPos != 0) {
                                    adapter.notifyItemRangeChanged(firstPos, lastPos - firstPos + 1, "preload");
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }

                    });
                }
            }

            // A failed odds request is ignored, and the rows keep their odds.
            @Override
            public void onFailed(int code, @Nullable String message) {
            }
        });

        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean result) {
                hideDialogLoading();
                // A follow that succeeds is broadcast as focus 1, and matchCollectEventObserver
                // receives it and updates the row's focus flag.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(result.matchId, 1, result.sportType));
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
                // The sport id comes from getTag() cast to int; the event carries the failure code
                // and focus 0.
                int sportId = (int) getTag();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(code, 0, sportId));
            }
        });
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                hideDialogLoading();
                // An unfollow that succeeds is broadcast with the returned value as match id and
                // focus 0, which clears the row's flag through the same observer.
                int sportId = (int) getTag();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(result, 0, sportId));
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }
        });

        // One observer serves all four sport status keys. Because observeForever ignores the
        // lifecycle, onDestroyView removes each registration.
        LiveEventBus.get("status_football", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("status_basketball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("status_tennisball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("status_baseball", PsStatus.class).observeForever(statusObserver);
    }

    /**
     * Updates only the first row with the pushed match id. Fields are copied only when the pushed
     * played time is not behind the row's, so an older push cannot move the clock back. Example:
     * row at 45 and push at 44 keeps 45, but the row is still redrawn.
     */
    private void updateStatus(PsStatus ps) {
        if (ps == null) return;
        if (getDataList() != null) {
            for (int i = 0; i < getDataList().size(); i++) {
                MultiItemEntity item = getDataList().get(i);
                if (item instanceof HotMatchScoreBean && ((HotMatchScoreBean) item) != null && ((HotMatchScoreBean) item).match != null) {
                    if (ps.getMatchId() == ((HotMatchScoreBean) item).match.matchId) {
                        try {
                            if (((HotMatchScoreBean) item).match.timePlayed <= ps.getTimePlayed()) {
                                ((HotMatchScoreBean) item).match.timePlayed = ps.getTimePlayed();
                                ((HotMatchScoreBean) item).match.statusCode = ps.getStatusCode();
                                ((HotMatchScoreBean) item).match.statusLable = ps.getStatusDesc();
                                ((HotMatchScoreBean) item).match.status = ps.getStatus();
                            }
                            adapter.notifyItemChanged(i);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending position lookups and detaches the forever-registered status observer,
        // which would otherwise outlive the view.
        if (compositeDisposable != null) compositeDisposable.clear();
        LiveEventBus.get("status_football", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("status_basketball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("status_tennisball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("status_baseball", PsStatus.class).removeObserver(statusObserver);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat clicks are dropped before any work.
        if (ClickDebouncer.isRapidClick()) return;
        MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
        if (item instanceof HotMatchScoreBean) {
            bean = ((HotMatchScoreBean) item);
            // The follow toggle: a logged-out user is sent to login with request code 3003 to
            // follow or 3004 to unfollow. A logged-in user gets a loading dialog, which the follow
            // result observers hide.
            if (view.getId() == R.id.zgr) {
                if (UserSession.getUserInfo() == null) {
                    ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), bean.getMatch().getFocus() == 0 ? 3003 : 3004);
                    } else {
                    showDialogLoading();
                    if (bean.getMatch().focus == 0) {
                        followedVM.addFollowed4User(bean.getMatch().matchId, bean.getMatch().sportType, String.valueOf(bean.getMatch().leagueId));
                    } else {
                        followedVM.cancelFollowed4User(bean.getMatch().matchId, bean.getMatch().sportType);
                    }
                }
            } else if (view.getId() == R.id.sjk) {
                if (!TextUtils.isEmpty(bean.getMatch().getAnchorImg())) {
                    MatchRouter.openMatchTab(mContext, bean.match.matchId, bean.match.sportType, "直播");
                }
            }
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        Logger.debug("hot--> onRefreshData");
        canScroll = true;
        loadNetData(RefreshType.PULL_LOADING);
    }

    /**
     * Does nothing before the first result has arrived. Only FILTER_LOADING brings up the
     * full-page loader; the other types reload quietly.
     */
    public void refreshData(RefreshType type) {
        if (isInit) {
            if (type == RefreshType.FILTER_LOADING) showPageLoading();
            loadNetData(type);
        }
    }

    @Override
    protected void bindEvent() {
        // Retry goes through initData, so it shows the loader and scrolls to today again.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.zbw;
    }

    /**
     * Keys written here are the ones getIntentData reads back.
     */
    public static HotMatchListFragment newInstance(MatchLib schedule, int index) {
        HotMatchListFragment fragment = new HotMatchListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchLib", schedule);
        bundle.putInt(INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Single source of rows for the position lookup and status updates.
     */
    protected List<MultiItemEntity> getDataList() {
        return mDataList;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    /**
     * Every load, whatever its trigger, goes through the view model with this page's schedule and
     * refresh type; results arrive through the observers in observeEvent.
     */
    protected void loadNetData(RefreshType refreshType) {
        hotMatchVM.loadHotData(hotSchedule, refreshType);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Called from both result callbacks, so the event-driven reloads in refreshData start working
     * after the first load settles.
     */
    public void setInitFinished() {
        isInit = true;
    }
}
