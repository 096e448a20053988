/*
 * Shows in-progress basketball matches with caching turned off. handlerNetResult passes each
 * response to the shared BasketballPushManager on a background thread and reads back its going
 * list. When a league is selected, it keeps only score beans of that league, then hides loading
 * and shows the result on the UI thread. getParamMap drops filterType from the base request
 * parameters, and getFilterConfig reads the pending filter from ScheduleFilterState. refreshData
 * picks the base refresh or the cache path based on useCache, init state, refresh type and filter
 * timing.
 */
package com.talvitia.sports.gsb.ui.r.ui.basketball;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import app.rxjava.RxJavaUtils;
import app.schedule.BasketballPushManager;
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

public class GoingBasketballFragment extends BaseBasketballFragment {

  @Override
  protected boolean useCache() {
    return false;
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

  public static GoingBasketballFragment newInstance(int index, int leagueId) {
    GoingBasketballFragment fragment = new GoingBasketballFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("index", index);
    bundle.putInt("league_id", leagueId);
    fragment.setArguments(bundle);
    fragment.index = index;
    fragment.leagueId = leagueId;
    return fragment;
  }

  public static GoingBasketballFragment newInstance(int index, boolean isNeedLeagueFilter) {
    GoingBasketballFragment fragment = new GoingBasketballFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("index", index);
    bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static GoingBasketballFragment newInstance(int index) {
    GoingBasketballFragment fragment = new GoingBasketballFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("index", index);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getStatus() {
    // Status is fixed at 2 whatever the index.
    return 2;
  }

  @SuppressLint("CheckResult")
  @Override
  protected void handlerNetResult(MatchScheduleTodayResponse response, final RefreshType type) {
    RxJavaUtils.subscribe(
        new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
          @Override
          public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse response) {
            // The manager is updated first, so getGoingList already reflects this response and
            // refresh type.
            BasketballPushManager.getInstance().updateGoing(response, type);
            List<MultiItemEntity> allList = BasketballPushManager.getInstance().getGoingList();
            List<MultiItemEntity> result = new ArrayList<>();
            // With a null list or league id -1, the manager's list is returned as is, which may be
            // null.
            if (allList == null || getLeagueId() == -1) {
              result = allList;
            } else {
              // keep only the matches of the selected league
              for (MultiItemEntity item : allList) {
                // Only MatchScheduleScoreBean items with a match of the selected league survive;
                // every other item type is dropped while filtering.
                if (item instanceof MatchScheduleScoreBean) {
                  MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) item;

                  if (matchScheduleScoreBean != null
                      && matchScheduleScoreBean.match != null
                      && getLeagueId() == matchScheduleScoreBean.match.getLeagueId()) {
                    result.add(item);
                  }
                }
              }
            }
            return result;
          }

          @Override
          public void doInUIThread(List<MultiItemEntity> scoreListItems) {
            hidePageLoading();
            showDataList(scoreListItems, type);
          }
        });
  }

  @Override
  @MainThread
  protected void showDataList(List<MultiItemEntity> scoreListItems, RefreshType type) {
    super.showDataList(scoreListItems, type);
  }

  @Override
  protected Map<String, Object> getParamMap() {
    Map<String, Object> paramMap = super.getParamMap();
    // Only filterType is removed and all other base parameters are kept; a null map is returned as
    // null.
    if (paramMap != null && paramMap.containsKey("filterType")) {
      paramMap.remove("filterType");
    }
    return paramMap;
  }

  @Override
  protected void loadCacheData() {
    scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
    // Existing observers are removed before observing again, so repeated calls do not stack
    // duplicate callbacks.
    scoreListVM.matchCacheDataResult.removeObservers(this);
    scoreListVM.matchCacheDataResult.observe(
        this,
        new LiveDataObserver<List<MultiItemEntity>>() {
          @Override
          public void onSuccess(List<MultiItemEntity> scoreListItemList) {
            setInitFinished();
            getSmartRefreshLayout().finishRefresh();
            // A null or empty cache result shows the empty state rather than fetching from the
            // network.
            if (scoreListItemList != null && scoreListItemList.size() > 0) {
              handlerCacheResult(scoreListItemList);
            } else {
              showDataEmpty();
            }
          }
        });
  }

  protected void handlerCacheResult(List<MultiItemEntity> scoreListItemList) {
    // When called with a null or empty list, it shows page loading and fetches from the network
    // with RefreshType.LOADING.
    if (scoreListItemList != null && scoreListItemList.size() != 0) {
      getAdapter().getData().clear();
      getAdapter().getData().addAll(scoreListItemList);
      getAdapter().notifyDataSetChanged();
      hidePageLoading();
    } else {
      showPageLoading();
      loadNetData(RefreshType.LOADING);
    }
  }

  @Override
  public MatchFilterConfig getFilterConfig() {
    return ScheduleFilterState.getInstance().getPendingFilter();
  }

  @Override
  public void refreshData(RefreshType type) {

    // The base refresh runs when caching is off, before init has finished, or for timer refreshes;
    // useCache returns false here, so this branch is the one taken.
    if (!useCache()
        || !isInitFinished()
        || type == RefreshType.TIMER_LOADING
    ) {
      super.refreshData(type);
    } else {
      // The cache is loaded once, then again if the pending filter is newer than the manager's
      // last update. For example, filter time 2000 against update 1500 reloads the cache, while
      // 1000 against 1500 runs the base refresh as well.
      loadCacheData();
      if (ScheduleFilterState.getInstance().getPendingFilterTime()
          > BasketballPushManager.getInstance().getLastUpdateTime()) {
        loadCacheData();
      } else {
        super.refreshData(type);
      }
    }
  }
}
