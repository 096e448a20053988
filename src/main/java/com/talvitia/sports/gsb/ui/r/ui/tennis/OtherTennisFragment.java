package com.talvitia.sports.gsb.ui.r.ui.tennis;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.Utils;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;

import app.filter.MatchFilterUtils;
import app.schedule.MatchScheduleList;
import app.schedule.ScheduleFilterState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网球-全部
 */
public class OtherTennisFragment extends BaseTennisFragment {
    private FilterHeaderView filterHeaderView;

    private int currentDatePosition = 0;//日期列表当前选中位置
    private String currentDate;

    public static OtherTennisFragment newInstance(int matchListType) {
        OtherTennisFragment fragment = new OtherTennisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", matchListType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OtherTennisFragment newInstance(int index, int leagueId) {
        OtherTennisFragment fragment = new OtherTennisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);

        // Also stored in fields, so they are available before the arguments are read.
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected boolean useCache() {
        return false;
    }

    @Override
    public int getStatus() {
        // Only type 3 yields status 3. Every other type, including 2, yields 1.
        return (getMatchListType() == 2 || getMatchListType() != 3) ? 1 : 3;
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        // Created once and reused, with its date list shown.
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.showDateList();
        }
        return filterHeaderView;
    }

    /**
     * 设置当前时间
     */
    public void setCurrentDate(String currentDate) {
        // Clears the filter cache for this sport and status before the date changes, so old
        // filters do not apply to the new date.
        MatchFilterUtils.clearFilterCache(getSportType(), getStatus());
        setFloatIcon2(1);
        this.currentDate = currentDate;
    }

    /**
     * 时间变更后刷新本地数据
     * 获取不到缓存数据,则从网络加载
     */
    @Override
    protected void loadCacheData() {
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        scoreListVM.matchCacheDataResult.removeObservers(this);
        scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> o) {
                getSmartRefreshLayout().finishRefresh();
                handlerCacheResult(o);
            }
        });
    }

    /**
     * 处理缓存数据
     */
    protected void handlerCacheResult(List<MultiItemEntity> scoreListItems) {
        // A null or empty cache falls back to a full network load with the loading page shown.
        if (scoreListItems == null || scoreListItems.size() == 0) {
            showPageLoading();
            loadNetData(RefreshType.LOADING);
        } else {
            // Appends to the existing items without clearing them first.
            getAdapter().getData().addAll(scoreListItems);
            getAdapter().notifyDataSetChanged();
        }
    }

    @CallSuper
    @Override
    protected void bindEvent() {
        super.bindEvent();

        if (getFilterHeaderView() == null) {
            return;
        }

        if (getSmartRefreshLayout() != null)
            getSmartRefreshLayout().setPadding(0, 0, 0, 0);

        getFilterHeaderView().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
            @Override
            public void onDateItemClick(FilterHeaderView.DateItem dateItem, int position) {
                currentDatePosition = position;
                String date = DateUtils2.formatDate(dateItem.getDate());
                // Relies on currentDate being non-null, which initView guarantees. The filter
                // config is reset only when the picked date differs and a config already exists.
                if (!currentDate.equals(date) && matchFilterConfig != null) {
                    matchFilterConfig = new MatchFilterConfig(true, "", date, 0, "网球-全部", new ArrayList<>());
                    matchFilterConfig.setName("网球-全部");
                }
                currentDate = date;
                MatchFilterUtils.clearFilterCache(getSportType(), getStatus());
                setFloatIcon2(1);
                ScheduleFilterState.getInstance().setSettingsTime(currentDate);

                // Clears the previous date's items before reloading, so they never mix with the
                // new date's data.
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                showPageLoading();
                loadNetData(RefreshType.LOADING);//刷新数据
            }
        });
        getFilterHeaderView().setSelectDateListener(v -> {
            boolean bShowFutureList = (getMatchListType() == 2);
            MatchScheduleUtils.showDateRangeDialog(getActivity(), bShowFutureList, new Utils.Callback2<String>() {
                @Override
                public void onCall(String dateString) {
                    // Captured before setCurrentDate runs, so checkAndSwitchDate gets both the old
                    // and the new date.
                    String prevDate = getCurrentDate();
                    if (!getCurrentDate().equals(dateString)) {
                        setCurrentDate(dateString);
                    }
                    MatchScheduleUtils.checkAndSwitchDate(getMatchListType(), OtherTennisFragment.this, dateString, prevDate);
                }
            });
        });
    }

    /**
     * 处理网络数据
     */
    @Override
    @SuppressLint("CheckResult")
    protected void handlerNetResult(MatchScheduleTodayResponse response, RefreshType refreshType) {
        Observable.just(response)
                .map(unknownResponse -> {
                    // A one-element array so the anonymous callback can assign the list it
                    // receives.
                    final List[] result = new List[]{null};

                    if (getMatchListType() == 2) {
                        result[0] = MatchScheduleList.toUncomingList(response.uncoming);
                        // Items from the unknown bucket are appended only when the upcoming list
                        // is non-null, and they come after the upcoming items.
                        if (result[0] != null) {
                            List<MultiItemEntity> unknownList = MatchScheduleList.toFinishedList(unknownResponse.unknown);
                            if (unknownList != null) {
                                result[0].addAll(unknownList);
                            }
                        }
                    } else if (getMatchListType() == 3) {
                        // Blocks the thread running this mapping step until the finished list
                        // arrives, for at most 3 seconds. On error, timeout or interruption,
                        // result stays null and an empty list is emitted.
                        final CountDownLatch latch = new CountDownLatch(1);
                        MatchScheduleList.loadSchedule(response.finished, new SportsDataRepository.ResultCallback<List<MultiItemEntity>>() {
                            @Override
                            public void onSuccess(List<MultiItemEntity> data) {
                                if (data != null)
                                    result[0] = data;
                                latch.countDown();
                            }

                            @Override
                            public void onError(Exception e) {
                                latch.countDown();
                            }
                        });
                        try {
                            // wait at most 3 seconds for the finished list
                            latch.await(3, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // The subscriber never receives null. A missing result becomes an empty list.
                    if (result[0] == null) {
                        return new ArrayList<MultiItemEntity>();
                    }

                    return result[0];
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    hidePageLoading();
                    showDataList(list, refreshType);
                });
    }

    @Override
    protected void initView() {
        super.initView();

        // Must be set before setDateList, which reads it through getCurrentDate.
        currentDate = DateUtils2.getTodayDate();
        if (getFilterHeaderView() != null) {
            getFilterHeaderView().setVisibility(View.VISIBLE);
            if (getMatchListType() == 2) {
                currentDatePosition = 0;
            } else if (getMatchListType() == 3) {
                // Type 3 starts on the last date, type 2 on the first. With DEFAULT_DAY_COUNT = 7,
                // type 3 selects position 6.
                currentDatePosition = MatchScheduleUtils.DEFAULT_DAY_COUNT - 1;
            }
            getFilterHeaderView().setDateList(MatchScheduleUtils.buildFilterHeaders(getMatchListType(), MatchScheduleUtils.DEFAULT_DAY_COUNT), getCurrentDate());
        }
    }

    @Override
    public String getCurrentDate() {
        return currentDate;
    }

    /**
     * 往届/赛程刷新数据
     */
    @Override
    public void refreshData(RefreshType refreshType) {

        // useCache returns false in this class, so this always delegates to the superclass.
        if (useCache() && isInitFinished() && refreshType != RefreshType.TIMER_LOADING) {
            loadCacheData();
        } else {
            super.refreshData(refreshType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        isResume = true;
    }
}
