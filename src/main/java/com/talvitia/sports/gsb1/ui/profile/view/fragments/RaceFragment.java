/*
 * Shows one team's season agenda in the list provided by the base fragment. newInstance puts the
 * team and season ids in the arguments, initData copies them into fields, and loadData passes them
 * to RaceVM. The seasonAgenda LiveData observed in bindEvent ends the refresh and then fills the
 * adapter, shows an empty page, or shows an error page.
 */
package com.talvitia.sports.gsb1.ui.profile.view.fragments;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb1.ui.profile.adapter.RaceAdapter;
import com.talvitia.sports.gsb1.ui.profile.data.ClubSeasonAgendaBean;
import com.talvitia.sports.gsb1.ui.profile.presenter.RaceVM;

import java.util.ArrayList;
import java.util.List;

public class RaceFragment extends RvBaseFragment {

    /**
     * Starts with an empty list so getAdapter has an adapter to return before the first result
     * arrives.
     */
    private RaceAdapter adapter = new RaceAdapter(new ArrayList<>());
    private RaceVM racePresenter;

    private String teamId;
    private String seasonId;

    public static RaceFragment newInstance(String teamId, String seasonId) {
        RaceFragment fragment = new RaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putString("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // The ids are read before super.initData() so they are already set when the base
        // continues; without arguments both stay null.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            teamId = bundle.getString("teamId");
            seasonId = bundle.getString("seasonId");
        }
        super.initData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // bindEvent and loadData dereference racePresenter, so they depend on this assignment
        // having happened.
        racePresenter = getViewModel(RaceVM.class);
    }

    @Override
    protected void bindEvent() {
        racePresenter.seasonAgenda.observe(this, new LiveDataObserver<List<ClubSeasonAgendaBean>>() {
            @Override
            public void onSuccess(List<ClubSeasonAgendaBean> clubSeasonAgendaBeans) {
                stopRefresh();
                // Both null and an empty list show the empty page. In those cases setNewData is
                // skipped, so the adapter keeps whatever items it held before.
                if (clubSeasonAgendaBeans != null && clubSeasonAgendaBeans.size() > 0) {
                    hidePageLoading();
                    adapter.setNewData(clubSeasonAgendaBeans);
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                stopRefresh();
                // The error page gets an empty string instead of msg, and the error code is not
                // used.
                showPageError("");
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void loadData() {
        racePresenter.loadRaceData(teamId, seasonId);
    }

    @Override
    protected void processClick(View v) {

    }
}
