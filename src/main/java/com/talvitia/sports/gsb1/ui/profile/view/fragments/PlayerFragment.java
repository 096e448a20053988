/*
 * Shows one team's player season statistics in the list provided by the base fragment. newInstance
 * puts the team and season ids in the arguments, initData copies them into fields, and loadData
 * passes them to PlayerVM. The results arrive through the playerSeasonStat LiveData observed in
 * bindEvent. That observer ends the refresh and then fills the adapter, shows an empty page, or
 * shows an error page with the message it received.
 */
package com.talvitia.sports.gsb1.ui.profile.view.fragments;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb1.ui.profile.adapter.PlayerAdapter;
import com.talvitia.sports.gsb1.ui.profile.data.PlayerStat;
import com.talvitia.sports.gsb1.ui.profile.presenter.PlayerVM;

import java.util.ArrayList;
import java.util.List;

public class PlayerFragment extends RvBaseFragment {

    /**
     * Created with an empty list so getAdapter has an adapter to return before any data arrives;
     * the observer later replaces its contents.
     */
    private PlayerAdapter adapter = new PlayerAdapter(new ArrayList<>());
    private PlayerVM playerPresenter;

    private String teamId;
    private String seasonId;

    public static PlayerFragment newInstance(String teamId, String seasonId) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putString("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // If no arguments were set, both ids stay null and loadData passes those nulls on.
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
        // bindEvent and loadData both dereference this field, so they depend on initVM having run
        // first.
        playerPresenter = getViewModel(PlayerVM.class);
    }

    @Override
    protected void bindEvent() {
        playerPresenter.playerSeasonStat.observe(this, new LiveDataObserver<List<PlayerStat>>() {
            @Override
            public void onSuccess(List<PlayerStat> playerStats) {
                stopRefresh();
                // Only null counts as empty here; an empty list goes to the adapter unchanged.
                if (playerStats != null) {
                    hidePageLoading();
                    adapter.setNewData(playerStats);
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                stopRefresh();
                showPageError(msg);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void loadData() {
        playerPresenter.loadPlayerData(teamId, seasonId);
    }

    @Override
    protected void processClick(View v) {

    }
}
