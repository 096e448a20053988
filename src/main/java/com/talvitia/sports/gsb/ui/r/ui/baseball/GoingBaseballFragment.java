package com.talvitia.sports.gsb.ui.r.ui.baseball;

import android.os.Bundle;

import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;

import app.rxjava.RxJavaUtils;
import app.schedule.BaseballScoreManager;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import task.BackgroundTask;

/**
 * 棒球 进行中: the going section of the response, merged into the shared baseball list.
 */
public class GoingBaseballFragment extends BaseBaseballFragment {

    public static GoingBaseballFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        GoingBaseballFragment fragment = new GoingBaseballFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static GoingBaseballFragment newInstance(int index, int leagueId) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        GoingBaseballFragment fragment = new GoingBaseballFragment();
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    public int getStatus() {
        return 2;
    }

    @Override
    protected void handlerNetResult(final MatchScheduleTodayResponse data, RefreshType refreshType) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse response) {
                BaseballScoreManager.getInstance().updateGoing(response, refreshType);
                return BaseballScoreManager.getInstance().getGoingList();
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
