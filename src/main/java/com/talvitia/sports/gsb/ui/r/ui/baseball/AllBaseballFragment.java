/*
 * Shows the full baseball list: status 0, not the hot list. When a network response arrives,
 * handlerNetResult stores it in the per-sport MatchScheduleList off the main thread. It then reads
 * back the items for this tab and shows them on the result callback. initView picks a filter
 * switch mode from the filter config that the base class has loaded. isResume follows onPause and
 * onResume so that the base class's refresh observer acts only while this tab is resumed.
 */
package com.talvitia.sports.gsb.ui.r.ui.baseball;

import android.os.Bundle;

import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.rxjava.RxJavaUtils;

import app.schedule.MatchScheduleList;

import task.BackgroundTask;

/**
 * Baseball list for index 0. It always reports status 0 and is not a hot list; both values select
 * which items getListForTab returns.
 */
public class AllBaseballFragment extends BaseBaseballFragment {

    /**
     * Only puts the index into the arguments bundle; unlike the two-argument form, it does not
     * assign the inherited index field.
     */
    public static AllBaseballFragment newInstance(int index) {
        AllBaseballFragment fragment = new AllBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes index and league id both into the arguments and directly into the inherited fields.
     */
    public static AllBaseballFragment newInstance(int index, int leagueId) {
        AllBaseballFragment fragment = new AllBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void initView() {
        // super.initView must run first, because it loads matchFilterConfig and falls back to a
        // default, so the config is non-null in the checks below.
        super.initView();
        // Mode 1 is used when the config is "all" or has an unlisted id, mode 3 for id 21 and mode
        // 2 for id 10. For example, a non-all config with id 10 gives showFilterSwitch(2).
        if (matchFilterConfig.isAll) {
            showFilterSwitch(1);
        } else if (matchFilterConfig.getId() == 21) {
            showFilterSwitch(3);
        } else if (matchFilterConfig.getId() == 10) {
            showFilterSwitch(2);
        } else {
            showFilterSwitch(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so that a KEY_DataRefresh event does not scroll or refresh this tab while
        // it is paused.
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public int getStatus() {
        // Status 0 makes hasFilterData true in the base class, so a missing or stale saved filter
        // is replaced by the default.
        return 0;
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse response, RefreshType refreshType) {
        // updateFromResponse must run before getListForTab on the same per-sport list, so the items come from this
        // response. Both run off the main thread; onResult shows them.
        RxJavaUtils.subscribe(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {

            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse response) {
                // Both calls go through createForType with the same sport type, so the list read
                // on the next line reflects this response merged using refreshType.
                MatchScheduleList.createForType(getSportType()).updateFromResponse(response, refreshType);
                return MatchScheduleList.createForType(getSportType()).getListForTab(getStatus(), isHotType());
            }

            @Override
            public void onResult(List<MultiItemEntity> liveItems) {
                hidePageLoading();
                showDataList(liveItems, refreshType);
            }
        });
    }

    /**
     * Passed with getStatus() to getListForTab; false selects the non-hot items.
     */
    public boolean isHotType(){
        return false;
    }
}
