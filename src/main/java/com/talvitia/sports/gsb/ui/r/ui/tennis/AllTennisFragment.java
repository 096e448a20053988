/*
 * Tennis list page that covers every match status: it reports status 0 to the base class. When a
 * schedule response arrives, a background task merges it into the shared MatchScheduleList for the
 * sport type and reads back this tab's list. The result callback then shows that list. The
 * isResume flag toggled here is the one the base class's refresh observer checks.
 */
package com.talvitia.sports.gsb.ui.r.ui.tennis;

import android.os.Bundle;

import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;

import app.rxjava.RxJavaUtils;

import task.BackgroundTask;

import java.util.List;

import app.schedule.MatchScheduleList;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 网球 全部
 */
public class AllTennisFragment extends BaseTennisFragment {


    public static AllTennisFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        AllTennisFragment fragment = new AllTennisFragment();
        fragment.setArguments(args);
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

    /**
     * Writes index and league id both into the arguments bundle and straight onto the inherited
     * fields; the one-argument factory only fills the bundle.
     */
    public static AllTennisFragment newInstance(int index, int leagueId) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        AllTennisFragment fragment = new AllTennisFragment();
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * Passed as the second argument of getListForTab, so this tab always asks for its list with
     * that flag off.
     */
    public boolean getHttpStatusIsHot() {
        return false;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    protected void handlerNetResult(final MatchScheduleTodayResponse data, RefreshType refreshType) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse data) {
                // The update has to run before the read so that the returned list reflects this
                // response and refresh type.
                MatchScheduleList.createForType(getSportType()).updateFromResponse(data,refreshType);

                return MatchScheduleList.createForType(getSportType()).getListForTab(getStatus() ,getHttpStatusIsHot());
            }
            @Override
            public void onResult(List<MultiItemEntity> score) {
                hidePageLoading();
                showDataList(score,refreshType);
            }
        });
    }

}
