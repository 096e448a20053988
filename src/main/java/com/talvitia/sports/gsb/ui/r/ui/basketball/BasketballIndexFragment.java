/*
 * Basketball score screen that builds its tab pages and titles from feature flags and connects the
 * shared basketball push manager to a score overlay. getFragments and getTitles test the same
 * flags in the same order, so each title lines up with its page; every title is an empty string.
 * The push manager gets its callback and is started in onCreate, and it is released in onDestroy,
 * so its active span follows this fragment.
 */
package com.talvitia.sports.gsb.ui.r.ui.basketball;

import android.os.Bundle;

import feature.ScoreFeatureFlags;

import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean;
import com.talvitia.sports.gsb.ui.score.ui.BaseIndexFragment;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

import app.numerals.ScoreTabRepository;

import app.push.ScoreOverlay;

import app.schedule.BasketballPushManager;

/**
 * 篮球主界面
 *  比分
 */
public class BasketballIndexFragment extends BaseIndexFragment {

    @Override
    protected List<BaseScoreListFragment> getFragments() {
        List<BaseScoreListFragment> fragments = new ArrayList<>();

        // Each page gets a fixed index, so a tab keeps its index even when earlier tabs are
        // switched off. Indices 2 and 3 both use OtherBasketballFragment.
        if (ScoreFeatureFlags.isAllTabEnabled()) {
            fragments.add(AllBasketballFragment.newInstance(0));
        }

        if (ScoreFeatureFlags.isGoingTabEnabled()) {//进行中
            fragments.add(GoingBasketballFragment.newInstance(1));
        }

        if (ScoreFeatureFlags.isFinishedTabEnabled()) {
            fragments.add(OtherBasketballFragment.newInstance(2));
        }

        if (ScoreFeatureFlags.isEventTabEnabled()) {
            fragments.add(OtherBasketballFragment.newInstance(3));
        }

        if (ScoreFeatureFlags.isCollectionTabEnabled()) {//关注
            fragments.add(CollectionBasketballFragment.newInstance(4));
        }

        return fragments;

    }

    @Override
    protected List<String> getTitles() {

        ArrayList<String> titleList = new ArrayList<>();
        if (ScoreFeatureFlags.isAllTabEnabled()) {
            titleList.add("");
        }
        if (ScoreFeatureFlags.isGoingTabEnabled()) {
            titleList.add("");
        }
        if (ScoreFeatureFlags.isFinishedTabEnabled()) {
            titleList.add("");
        }
        if (ScoreFeatureFlags.isEventTabEnabled()) {
            titleList.add("");
        }
        if (ScoreFeatureFlags.isCollectionTabEnabled()) {
            titleList.add("");
        }
        return titleList;
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {

        // League tabs come from the shared repository's basketball list.
        return ScoreTabRepository.instance.getBasketballList();

    }

    @Override
    protected int getSportType() {
        return 2;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overlay is set as the callback before init is called.
        ScoreOverlay scoreOverlay = new ScoreOverlay(getActivity());
        BasketballPushManager.getInstance().setCallback(scoreOverlay);
        BasketballPushManager.getInstance().init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is released after the parent's own teardown has run.
        BasketballPushManager.getInstance().release();
    }

    public static BasketballIndexFragment newInstance() {
        return new BasketballIndexFragment();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected boolean showSettingBtn() {
        return ScoreFeatureFlags.isSettingBtnEnabled();
    }

}
