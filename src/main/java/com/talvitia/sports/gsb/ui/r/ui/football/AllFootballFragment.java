/*
 * Shows the football match list for one tab: index 0 maps to status 0 and any other index maps to
 * status 5, which also sets the "hot" query flag. Before a normal load, it uses a pending
 * preloaded result once if one exists. A server response is merged into the shared
 * FootballScoreManager in a background task, sliced for this tab, sorted by league, and then
 * shown. isResume tracks the fragment lifecycle for the base class's refresh observer.
 */
package com.talvitia.sports.gsb.ui.r.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.gsb5.entity.PreloaderResult;

import app.config.AppConstants;
import app.function2.ValueConsumer;
import rx.TaskRunner;
import app.schedule.FootballScoreManager;
import app.schedule.ScheduleFilterState;

import task.BackgroundTask;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import preloader.PreloaderManager;

import java.util.List;

public class AllFootballFragment extends BaseFootballFragment {

    public static AllFootballFragment newInstance(int index) {
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        // The index is stored both in the arguments and on the field, so getStatus works before
        // the arguments are read back.
        fragment.index = index;
        return fragment;
    }

    public static AllFootballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        fragment.index = index;
        return fragment;
    }

    public static AllFootballFragment newInstance(int index, int leagueId) {
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        fragment.setArguments(args);
        fragment.index = index;
        // leagueId is set here so getLeagueId no longer returns -1, and loadNetData then skips the
        // preloader path.
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * Maps the tab index onto the status code: index 0 gives 0, and any other index (for example
     * 3) gives 5.
     */
    @Override
    public int getStatus() {
        return index == 0 ? 0 : 5;
    }

    /**
     * The manager update, slicing and sort all happen in compute, and onResult receives only the
     * finished list. type is passed to both steps, so the manager's merge and the display step see
     * the same refresh kind.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse response, final RefreshType type) {
        TaskRunner.execute(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> compute(MatchScheduleTodayResponse o) {
                FootballScoreManager.getInstance().updateFromResponse(o, type);
                List<MultiItemEntity> list = FootballScoreManager.getInstance()
                        .getListForTab(AllFootballFragment.this.getStatus(), AllFootballFragment.this.getHttpStatusIsHot());
                return AllFootballFragment.this.sortByLeague(list);
            }

            @Override
            public void onResult(List<MultiItemEntity> list) {
                AllFootballFragment.this.hidePageLoading();
                AllFootballFragment.this.showDataList(list, type);
            }
        });
    }

    @Override
    @SuppressLint("MissingInflatedId")
    protected void initView() {
        super.initView();
    }

    /**
     * A preload is tried only for the all-leagues list (leagueId -1) with a positive filter mode.
     * Every other case goes straight to the base-class load.
     */
    @Override
    protected void loadNetData(final RefreshType refreshType) {
        if (getLeagueId() == -1) {
            if (ScheduleFilterState.getInstance().getMode() > 0) {
                PreloaderManager.load(ScheduleFilterState.getInstance().getMode(),
                        new ValueConsumer<PreloaderResult>() {
                            @Override
                            public void accept(PreloaderResult result) {
                                // The mode is read for clear before setMode(0) resets it, so the
                                // matching preload entry is discarded. Either way the preload is
                                // used at most once.
                                PreloaderManager.clear(ScheduleFilterState.getInstance().getMode());
                                ScheduleFilterState.getInstance().setMode(0);
                                if (result != null && result.isSucceed()) {
                                    AllFootballFragment.this.scoreListVM.handlerMatchResponse(result, refreshType);
                                    AllFootballFragment.this.loadNetOtherData(refreshType);
                                } else {
                                    AllFootballFragment.this.superLoadNetData(refreshType);
                                }
                            }
                        });
            } else {
                superLoadNetData(refreshType);
            }
        } else {
            superLoadNetData(refreshType);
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

    @MainThread
    @Override
    protected void showDataList(List<MultiItemEntity> items, RefreshType type) {
        super.showDataList(items, type);
        if (type == RefreshType.FILTER_LOADING && isResume) {
            if (!AppConstants.ALL_LABEL.equals(matchFilterConfig.name)
                    && !"\u56fd\u5bb6/\u5730\u533a".equals(matchFilterConfig.name)) {
            }
        }
    }

    /**
     * Gives the preloader callback a path to the base-class load that skips this override's
     * preloader check.
     */
    private void superLoadNetData(RefreshType refreshType) {
        super.loadNetData(refreshType);
    }

    /**
     * True for the status-5 tab, or when floatingType is 2 and no league filter is requested. For
     * example, index 0 with floatingType 2 and isNeedLeagueFilter false gives true.
     */
    public boolean getHttpStatusIsHot() {
        return getStatus() == 5 || (floatingType == 2 && !isNeedLeagueFilter);
    }
}
