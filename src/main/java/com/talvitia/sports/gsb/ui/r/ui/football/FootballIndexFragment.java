/*
 * The main football score index. The base class pages through child score lists whose tabs come
 * from the ScoreTabFlags switches. On creation it builds a score overlay, registers it, gives it
 * to the shared FootballScoreManager singleton, and then initialises that manager. On destroy it
 * resets the manager. The league tab titles and the setting-button switch come from the football
 * tab repository and the feature flags.
 */
package com.talvitia.sports.gsb.ui.r.ui.football;

import android.os.Bundle;

import feature.ScoreTabFlags;
import app.numerals.ScoreTabRepository;
import app.ui.FootballScoreOverlay;
import registry.OverlayRegistry;
import app.schedule.FootballScoreManager;

import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean;
import com.talvitia.sports.gsb.ui.score.ui.BaseIndexFragment;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

public class FootballIndexFragment extends BaseIndexFragment {
    public static FootballIndexFragment newInstance() {
        return new FootballIndexFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overlay must reach the manager before init() runs, so the manager already has a view
        // to drive when it starts.
        FootballScoreOverlay scoreOverlay = new FootballScoreOverlay(getActivity());
        OverlayRegistry.register(scoreOverlay);
        FootballScoreManager.getInstance().setScoreView(scoreOverlay);
        FootballScoreManager.getInstance().init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared manager state that onCreate set up for this screen.
        FootballScoreManager.getInstance().reset();
    }

    @Override
    protected int getSportType() {
        // Football is sport type 1 in the requests and cache lookups the base class makes.
        return 1;
    }

    @Override
    protected List<BaseScoreListFragment> getFragments() {
        List<BaseScoreListFragment> list = new ArrayList<>();
        // Creates the children with the league-filter flag false, unlike the no-hot variant, which
        // passes true. Only this screen adds the followed tab at index 4.
        if(ScoreTabFlags.isAllTabEnabled()) list.add(AllFootballFragment.newInstance(0, false));
        if (ScoreTabFlags.isGoingTabEnabled())list.add(GoingFootballFragment.newInstance(1, false));
        if (ScoreTabFlags.isScheduleTabEnabled()) list.add(OtherFootballFragment.newInstance(2, false));
        if (ScoreTabFlags.isResultTabEnabled()) list.add(OtherFootballFragment.newInstance(3, false));
        if(ScoreTabFlags.isCollectionTabEnabled())list.add(CollectionFootballFragment.newInstance(4, false));
        return list;
    }

    @Override
    protected List<String> getTitles() {
        ArrayList<String> strings = new ArrayList<>();
        // Checks the same flags in the same order as getFragments, so each title lines up with its
        // fragment.
        if(ScoreTabFlags.isAllTabEnabled()) strings.add("完整");
        if(ScoreTabFlags.isGoingTabEnabled()) strings.add("进行中");
        if(ScoreTabFlags.isScheduleTabEnabled()) strings.add("赛程");
        if(ScoreTabFlags.isResultTabEnabled()) strings.add("赛果");
        if(ScoreTabFlags.isCollectionTabEnabled()) strings.add("关注");
        return strings;
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        return ScoreTabRepository.instance.getFootballList();
    }

    @Override
    protected boolean showSettingBtn() {
        return ScoreTabFlags.isSettingBtnEnabled();
    }
}
