/*
 * Basketball score tab that takes a schedule response, hands it to the shared basketball push
 * manager off the main thread, and shows the list the manager returns for this tab. The tab's
 * status comes from the index given to a factory method: index 0 gives status 0 and any other
 * index gives 5. That status, together with the hot flag, selects the list the manager hands back.
 * onResume and onPause keep the inherited resume flag in step with the lifecycle, and the base
 * class's data-refresh event reads that flag.
 */
package com.talvitia.sports.gsb.ui.r.ui.basketball;

import android.os.Bundle;

import androidx.annotation.MainThread;

import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;

import app.rxjava.RxJavaUtils;

import app.schedule.BasketballPushManager;

import task.BackgroundTask;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AllBasketballFragment extends BaseBasketballFragment {

    /**
     * True whenever the status is 5. Otherwise it is true only when floatingType is 2 and no
     * league filter is wanted. Index 3, for example, gives status 5 and so always returns true.
     */
    public boolean getHttpStatusIsHot() {
        if (getStatus() == 5) {
            return true;
        } else {
            return floatingType == 2 && !isNeedLeagueFilter;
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

    /**
     * Each factory stores the index both in the arguments bundle and in the field, so getStatus
     * can use it straight away.
     */
    public static AllBasketballFragment newInstance(int data) {
        AllBasketballFragment f = new AllBasketballFragment();
        Bundle b = new Bundle();
        b.putInt("index", data);
        f.setArguments(b);
        f.index = data;
        return f;
    }

    public static AllBasketballFragment newInstance(int data, boolean isNeedLeagueFilter) {
        AllBasketballFragment f = new AllBasketballFragment();
        Bundle b = new Bundle();
        b.putInt("index", data);
        // This variant adds the league-filter flag to the bundle only; the index is the only value
        // it also copies into a field.
        b.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        f.setArguments(b);
        f.index = data;
        return f;
    }

    public static AllBasketballFragment newInstance(int data, int leagueId) {
        AllBasketballFragment f = new AllBasketballFragment();
        Bundle b = new Bundle();
        b.putInt("index", data);
        b.putInt("league_id", leagueId);
        f.setArguments(b);
        f.index = data;
        f.leagueId = leagueId;
        return f;
    }

    @Override
    public int getStatus() {
        if (index == 0) {
            return 0;
        }
        return 5;
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse matchScheduleTopResponse, RefreshType refreshType) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(matchScheduleTopResponse) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse matchScheduleTopResponse) {
                // Runs in the background. The response first updates the manager's state, and then
                // the tab list is read from that updated state, so the two calls must stay in this
                // order.
                BasketballPushManager.getInstance().updateFromResponse(matchScheduleTopResponse, refreshType);
                return BasketballPushManager.getInstance().getListForTab(getStatus(), getHttpStatusIsHot());
            }

            @Override
            public void onResult(List<MultiItemEntity> result) {
                // Runs with the built list: the page loader is hidden first and then the list is
                // shown with the same refresh type that came with the response.
                hidePageLoading();
                showDataList(result, refreshType);
            }
        });
    }


    @Override
    @MainThread
    protected void showDataList(List<MultiItemEntity> dataList, RefreshType type) {
        super.showDataList(dataList, type);
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
