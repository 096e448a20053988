package com.talvitia.sports.gsb.ui.r.ui.basketball;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;

import app.filter.MatchFilterUtils;
import app.rxjava.RxJavaUtils;
import app.schedule.MatchScheduleList;
import app.schedule.ScheduleFilterState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import task.BackgroundTask;

/**
 * 篮球-赛程/赛果: index 2 lists the coming days (status 1), index 3 the past days (status 3).
 * A date strip above the list picks the day; the request sends it as "date".
 */
public class OtherBasketballFragment extends BaseBasketballFragment {
    private FilterHeaderView filterHeaderView;

    private int currentDatePosition = 0;//日期列表当前选中位置
    private String currentDate;

    public static OtherBasketballFragment newInstance(int index) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OtherBasketballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OtherBasketballFragment newInstance(int index, int leagueId) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    public int getStatus() {
        return getMatchListType() == 3 ? 3 : 1;
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.showDateList();
        }
        return filterHeaderView;
    }

    public void setCurrentDate(String currentDate) {
        MatchFilterUtils.clearFilterCache(getSportType(), getStatus());
        setFloatIcon2(1);
        this.currentDate = currentDate;
    }

    @Override
    public String getCurrentDate() {
        return currentDate;
    }

    @Override
    protected void initView() {
        super.initView();
        currentDate = DateUtils2.getTodayDate();
        if (getFilterHeaderView() != null) {
            getFilterHeaderView().setVisibility(View.VISIBLE);
            currentDatePosition = getMatchListType() == 3 ? MatchScheduleUtils.DEFAULT_DAY_COUNT - 1 : 0;
            getFilterHeaderView().setDateList(MatchScheduleUtils.buildFilterHeaders(getMatchListType(), MatchScheduleUtils.DEFAULT_DAY_COUNT), getCurrentDate());
        }
    }

    @CallSuper
    @Override
    protected void bindEvent() {
        super.bindEvent();
        if (getFilterHeaderView() == null) {
            return;
        }
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setPadding(0, 0, 0, 0);
        }
        getFilterHeaderView().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
            @Override
            public void onDateItemClick(FilterHeaderView.DateItem dateItem, int position) {
                currentDatePosition = position;
                String date = DateUtils2.formatDate(dateItem.getDate());
                if (!currentDate.equals(date) && matchFilterConfig != null) {
                    matchFilterConfig = new MatchFilterConfig(true, "", date, 0, "篮球-全部", new ArrayList<>());
                    matchFilterConfig.setName("篮球-全部");
                }
                currentDate = date;
                MatchFilterUtils.clearFilterCache(getSportType(), getStatus());
                setFloatIcon2(1);
                ScheduleFilterState.getInstance().setSettingsTime(currentDate);

                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                showPageLoading();
                loadNetData(RefreshType.LOADING);
            }
        });
        getFilterHeaderView().setSelectDateListener(v -> {
            boolean future = (getMatchListType() == 2);
            MatchScheduleUtils.showDateRangeDialog(getActivity(), future, dateString -> {
                String prevDate = getCurrentDate();
                if (!getCurrentDate().equals(dateString)) {
                    setCurrentDate(dateString);
                }
                MatchScheduleUtils.checkAndSwitchDate(getMatchListType(), OtherBasketballFragment.this, dateString, prevDate);
            });
        });
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse response, RefreshType refreshType) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse data) {
                List<MultiItemEntity> result = null;
                if (data != null && getMatchListType() == 2) {
                    result = MatchScheduleList.toUncomingList(data.uncoming);
                    if (result != null) {
                        List<MultiItemEntity> unknownList = MatchScheduleList.toFinishedList(data.unknown);
                        if (unknownList != null) {
                            result.addAll(unknownList);
                        }
                    }
                } else if (data != null && getMatchListType() == 3) {
                    // The finished list is built through the cache path; wait for it at most 3 s.
                    final List<List<MultiItemEntity>> holder = new ArrayList<>();
                    final CountDownLatch latch = new CountDownLatch(1);
                    MatchScheduleList.loadSchedule(data.finished, new SportsDataRepository.ResultCallback<List<MultiItemEntity>>() {
                        @Override
                        public void onSuccess(List<MultiItemEntity> list) {
                            if (list != null) {
                                holder.add(list);
                            }
                            latch.countDown();
                        }

                        @Override
                        public void onError(Exception e) {
                            latch.countDown();
                        }
                    });
                    try {
                        latch.await(3, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!holder.isEmpty()) {
                        result = holder.get(0);
                    }
                }
                return result == null ? new ArrayList<>() : result;
            }

            @Override
            public void onResult(List<MultiItemEntity> list) {
                hidePageLoading();
                showDataList(list, refreshType);
            }
        });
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
