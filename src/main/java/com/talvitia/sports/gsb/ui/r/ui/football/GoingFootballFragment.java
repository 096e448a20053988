/*
 * The in-progress football match list. The base class delivers a network response to
 * handlerNetResult. That method sends the response into FootballScoreManager on a background task
 * and reads back the manager's going list. When a league id is set, it keeps only that league's
 * matches, sorts by league, and shows the result on the main thread. The cached path observes the
 * view model's cache LiveData and fills the adapter directly. The saved filter comes from
 * ScheduleFilterState, and the request map leaves out the filter type.
 */
package com.talvitia.sports.gsb.ui.r.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import app.rxjava.RxJavaUtils;
import app.schedule.FootballScoreManager;
import app.schedule.ScheduleFilterState;

import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;

import task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoingFootballFragment extends BaseFootballFragment {

    /**
     * Stores only the index, so the league filter flag and the league id stay at whatever the base
     * class defaults to.
     */
    public static GoingFootballFragment newInstance(int index) {
        GoingFootballFragment fragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static GoingFootballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        GoingFootballFragment fragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Besides the bundle, it sets index and leagueId on the instance directly. The values are then
     * usable before the arguments are read back.
     */
    public static GoingFootballFragment newInstance(int index, int leagueId) {
        GoingFootballFragment fragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @MainThread
    @Override
    protected void showDataList(List<MultiItemEntity> listDatas, RefreshType refreshType) {
        super.showDataList(listDatas, refreshType);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handlerNetResult(final MatchScheduleTodayResponse data, final RefreshType refreshType) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse response) {
                // The manager stores the response first; getGoingList then returns the merged list
                // that this update produced.
                FootballScoreManager.getInstance().updateGoing(response, refreshType);
                List<MultiItemEntity> arr = FootballScoreManager.getInstance().getGoingList();
                List<MultiItemEntity> result = new ArrayList<>();
                // A league id of -1 means no league restriction, so the whole list is only sorted.
                // Otherwise only MatchScheduleScoreBean rows whose match belongs to that league
                // are kept. For example, with league 36, rows with other league ids and any
                // non-match rows such as headers are dropped.
                if (arr != null && getLeagueId() != -1) {
                    for (MultiItemEntity item : arr) {
                        if(item instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean matchScheduleBean = (MatchScheduleScoreBean) item;
                            if (matchScheduleBean != null && matchScheduleBean.match != null
                                    && getLeagueId() == matchScheduleBean.match.getLeagueId()) {
                                result.add(item);
                            }
                        }

                    }
                    return sortByLeague(result);
                } else {
                    return sortByLeague(arr);
                }
            }

            @Override
            public void onResult(List<MultiItemEntity> result) {
                // Runs after the background step, so the loading indicator is cleared only once
                // the list is ready to show.
                hidePageLoading();
                showDataList(result, refreshType);
            }
        });
    }

    @Override
    protected void loadCacheData() {
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        // loadCacheData can run many times. Removing the earlier observers first stops each call
        // from adding another observer that would handle the same cache result again.
        scoreListVM.matchCacheDataResult.removeObservers(this);
        scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> listDatas) {
                // Even an empty cache marks loading as finished and stops the pull-to-refresh
                // spinner.
                setInitFinished();
                getSmartRefreshLayout().finishRefresh();
                if (listDatas != null && listDatas.size() > 0) {
                    handlerCacheResult(listDatas);
                } else {
                    showDataEmpty();
                }
            }
        });
    }

    /**
     * From loadCacheData this is only reached with a non-empty list. The empty branch falls back
     * to a network load with a loading page. The non-empty branch replaces the adapter contents in
     * place and redraws everything.
     */
    protected void handlerCacheResult(List<MultiItemEntity> listDatas) {
        if (listDatas == null || listDatas.size() == 0) {
            showPageLoading();
            loadNetData(RefreshType.LOADING);
        } else {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(listDatas);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getStatus() {
        // Status code 2 marks this list as the in-progress one for the base class.
        return 2;
    }

    @Override
    protected Map<String, Object> getParamMap() {
        Map<String, Object> requestParamMap = super.getParamMap();
        // Drops filterType from the map the base class builds, so the request for this list
        // carries no filter type.
        if (requestParamMap != null && requestParamMap.containsKey("filterType")) {
            requestParamMap.remove("filterType");
        }
        return requestParamMap;
    }

    @Override
    public MatchFilterConfig getFilterConfig() {
        return ScheduleFilterState.getInstance().getSavedFilter();
    }

    /**
     * 筛选时间晚于数据更新时间时改用缓存数据
     */
    @Override
    public void refreshData(RefreshType refreshType) {
        // Timer refreshes always go to the network. Other refreshes use the cache when the filter
        // was saved after the manager's last data update; for example, a filter at 2000 ms against
        // data at 1500 ms reloads from the cache. Because useCache returns false here, this branch
        // only runs in a subclass that overrides useCache.
        if (useCache() && isInitFinished() &&
                refreshType != RefreshType.TIMER_LOADING) {
            long lastFilterTime = ScheduleFilterState.getInstance().getSavedFilterTime();
            long lastSubDataTime = FootballScoreManager.getInstance().getLastUpdateTime();
            if (lastFilterTime > lastSubDataTime) {
                loadCacheData();
                return;
            }
        }
        super.refreshData(refreshType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the inherited isResume flag in step with the fragment's visible state.
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected boolean useCache() {
        return false;
    }
}
