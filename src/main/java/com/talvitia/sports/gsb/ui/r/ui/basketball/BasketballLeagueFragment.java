/*
 * A basketball score list for one league tab, where response data is turned into list items off
 * the main thread and then shown. handlerNetResult wraps the schedule response in a
 * BackgroundTask, so MatchScheduleBuilder builds the list entities in doInThread. doInUIThread
 * then hides page loading and passes them to showDataList with the same refresh type. The
 * factories put the tab index, and optionally the league id, into the argument bundle and also
 * assign them to the inherited fields. isResume is true between onResume and onPause.
 */
package com.talvitia.sports.gsb.ui.r.ui.basketball;

import android.os.Bundle;

import androidx.annotation.MainThread;

import app.rxjava.RxJavaUtils;
import app.log.Logger;
import app.schedule.MatchScheduleBuilder;

import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;

import task.BackgroundTask;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BasketballLeagueFragment extends BaseBasketballFragment {

  public static BasketballLeagueFragment newInstance(int index) {
    BasketballLeagueFragment fragment = new BasketballLeagueFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("index", index);
    fragment.setArguments(bundle);
    // The field is assigned directly as well as stored in the bundle, so the instance carries the
    // index as soon as it is returned.
    fragment.index = index;
    return fragment;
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

  public static BasketballLeagueFragment newInstance(int index, int leagueId) {
    BasketballLeagueFragment fragment = new BasketballLeagueFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("index", index);
    bundle.putInt("league_id", leagueId);
    fragment.setArguments(bundle);
    fragment.index = index;
    fragment.leagueId = leagueId;
    return fragment;
  }

  @Override
  public boolean enableLazyData() {
    return false;
  }

  @Override
  protected void initView() {
    super.initView();
  }

  @Override
  protected void handlerNetResult(MatchScheduleTodayResponse response, final RefreshType type) {

    RxJavaUtils.subscribe(
        new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
          @Override
          public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse response) {
            Logger.debug("scorelist--> doInThread, leagueId:" + leagueId);
            // Runs on the background thread, so building the full item list does not block the UI.
            return MatchScheduleBuilder.buildAllDataList(response);
          }

          @Override
          public void doInUIThread(List<MultiItemEntity> scoreListItems) {
            Logger.debug("scorelist--> doInUIThread, leagueId:" + leagueId);
            // Page loading is hidden on the UI thread before the list is handed on, so both happen
            // together after the background build.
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
  public int getStatus() {
    // Only index 0 maps to status 0, and any other index gives 5; for example, newInstance(3)
    // yields status 5.
    if (index == 0) {
      return 0;
    }

    return 5;
  }
}
