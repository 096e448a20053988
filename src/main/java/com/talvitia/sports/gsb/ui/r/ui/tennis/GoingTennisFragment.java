/*
 * Tennis tab with status 2. A network response is merged in a background task into the
 * TennisLiveScoreManager singleton, and its going list is read back and shown on the result
 * callback. A cache path runs through loadCacheData and handlerCacheResult, but refreshData routes
 * to it only when useCache() is true, and here it returns false. isResume is toggled for the base
 * class's refresh observer.
 */
package com.talvitia.sports.gsb.ui.r.ui.tennis;

import android.os.Bundle;

import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;

import app.rxjava.RxJavaUtils;

import task.BackgroundTask;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.schedule.TennisLiveScoreManager;

/**
 * 网球 进行中
 */
public class GoingTennisFragment extends BaseTennisFragment {


    public static GoingTennisFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        GoingTennisFragment fragment = new GoingTennisFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Empty or null data falls back to a network load behind the page loader. Otherwise the
     * adapter's rows are replaced by the cached list and redrawn.
     */
    protected void handlerCacheResult(List<MultiItemEntity> data) {
        if (data == null || data.size() == 0) {
            this.showPageLoading();
            this.loadNetData(RefreshType.LOADING);
        } else {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(data);
            getAdapter().notifyDataSetChanged();
            this.showDataEmpty();
        }

    }

    @Override
    protected void loadCacheData() {
        // Existing observers are removed before observing again so that repeated cache loads do
        // not stack callbacks on the same LiveData.
        this.scoreListVM.getMatchCacheData(this.getSportType(), this.getMatchListType());
        this.scoreListVM.matchCacheDataResult.removeObservers(this);
        this.scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> data) {
                // Non-empty data goes to handlerCacheResult; empty data shows the empty state
                // without a network load.
                setInitFinished();
                getSmartRefreshLayout().finishRefresh();
                if (data != null && data.size() > 0) {
                    handlerCacheResult(data);
                } else {
                    showDataEmpty();
                }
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

    /**
     * Goes to the cache only when useCache() is true, initialisation has finished and the refresh
     * is not TIMER_LOADING. Since useCache() returns false here, every refresh goes to the base
     * implementation.
     */
    @Override
    public void refreshData(RefreshType refreshType) {
        if (useCache() && isInitFinished() && refreshType != RefreshType.TIMER_LOADING) {
            //启用缓存且已初始化完毕时（非定时刷新）走缓存
            loadCacheData();
        } else {
            super.refreshData(refreshType);
        }
    }

    @Override
    protected boolean useCache() {
        return false;
    }


    /**
     * Also the key for this tab's saved filter; because it is not 0, hasFilterData() is false for
     * this tab.
     */
    @Override
    public int getStatus() {
        return 2;
    }

    public static GoingTennisFragment newInstance(int index, int leagueId) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        GoingTennisFragment fragment = new GoingTennisFragment();
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void handlerNetResult(final MatchScheduleTodayResponse data, RefreshType refreshType) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse data) {
                // The manager is a shared singleton, so the update must run before the read for
                // the list to include this response.
                TennisLiveScoreManager.getInstance().updateGoing(data,refreshType);
                return TennisLiveScoreManager.getInstance().getGoingList();
            }

            @Override
            public void onResult(List<MultiItemEntity> score) {
                hidePageLoading();
                showDataList(score, refreshType);
            }
        });
    }

}
