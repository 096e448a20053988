/*
 * Hosts the baseball score tabs. getFragments and getTitles test the same five feature flags in
 * the same order, so each title lines up with its fragment position. onCreate gives
 * BaseballScoreManager a new ScoreOverlay for this activity and registers it; onDestroy clears the
 * manager.
 */
package com.talvitia.sports.gsb.ui.r.ui.baseball;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.score.ui.BaseIndexFragment;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;

import app.feature.FlagGroupA;

import java.util.ArrayList;
import java.util.List;

import app.push.ScoreOverlay;

import app.schedule.BaseballScoreManager;

public class BaseballIndexFragment extends BaseIndexFragment {

    public static BaseballIndexFragment newInstance() {
        return new BaseballIndexFragment();
    }

    @Override
    public String getTabText() {
        // The sport name is put in front of the base tab text, joined by a hyphen.
        return MatchEnum.BASE_BALL.desc + "-" + super.getTabText();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1f;
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        // No league tab list is supplied.
        return null;
    }

    @Override
    protected List<BaseScoreListFragment> getFragments() {
        List<BaseScoreListFragment> fragmentsList = new ArrayList<>();
        // Each fragment keeps a fixed index from 0 to 4 even when earlier flags are off. For
        // example, with only option08 on, the single tab is a Going fragment with index 1. Indices
        // 2 and 3 both use OtherBaseballFragment, and the index tells them apart.
        if (FlagGroupA.isOption05()) {
            fragmentsList.add(AllBaseballFragment.newInstance(0));
        }
        if (FlagGroupA.isOption08()) {
            fragmentsList.add(GoingBaseballFragment.newInstance(1));
        }
        if (FlagGroupA.isOption09()) {
            fragmentsList.add(OtherBaseballFragment.newInstance(2));
        }
        if (FlagGroupA.isOption07()) {
            fragmentsList.add(OtherBaseballFragment.newInstance(3));
        }
        if (FlagGroupA.isOption06()) {
            fragmentsList.add(CollectionBaseballFragment.newInstance(4));
        }
        return fragmentsList;
    }

    @Override
    protected List<String> getTitles() {
        // Kept parallel to getFragments; the flag order here must match, or titles would label the
        // wrong fragments.
        String[] titles = {"完整", "进行中", "赛程", "赛果", "关注"};
        List<String> titleList = new ArrayList<>();
        if (FlagGroupA.isOption05()) {
            titleList.add(titles[0]);
        }
        if (FlagGroupA.isOption08()) {
            titleList.add(titles[1]);
        }
        if (FlagGroupA.isOption09()) {
            titleList.add(titles[2]);
        }
        if (FlagGroupA.isOption07()) {
            titleList.add(titles[3]);
        }
        if (FlagGroupA.isOption06()) {
            titleList.add(titles[4]);
        }
        return titleList;
    }

    @Override
    protected int hotIndex() {
        // Returns 4, the index given to the collection fragment; attIndex returns the same value.
        return 4;
    }

    @Override
    protected int attIndex() {
        return 4;
    }

    @Override
    protected int getSportType() {
        return 3;
    }

    @Override
    protected boolean showSettingBtn() {
        return FlagGroupA.isOption11();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new overlay is created for each onCreate and handed to the manager before registering,
        // so that pushes reach this activity.
        ScoreOverlay scoreAnimationHelper = new ScoreOverlay(getActivity());
        BaseballScoreManager.getInstance().setReminder(scoreAnimationHelper);
        BaseballScoreManager.getInstance().register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the manager's state when this container is destroyed.
        BaseballScoreManager.getInstance().clearAll();
    }
}
