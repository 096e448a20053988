/*
 * A football index screen used for any league other than the first one. It builds the same child
 * score lists as its parent, minus the followed-matches tab, and creates every child with the
 * league-filter flag set to true. It also reports itself as a league tab.
 */
package com.talvitia.sports.gsb.ui.r.ui.football;

import feature.ScoreTabFlags;

import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

public class FootBallIndexNoHotFragment extends FootballIndexFragment {
    public static FootBallIndexNoHotFragment newInstance() {
        return new FootBallIndexNoHotFragment();
    }

    @Override
    protected List<BaseScoreListFragment> getFragments() {
        // Each child keeps a fixed index argument (0 to 3), whatever is enabled. If the "all" tab
        // is off, the going tab still gets index 1 but sits at position 0.
        List<BaseScoreListFragment> list = new ArrayList<>();
        if(ScoreTabFlags.isAllTabEnabled()) list.add(AllFootballFragment.newInstance(0, true));
        if (ScoreTabFlags.isGoingTabEnabled())list.add(GoingFootballFragment.newInstance(1, true));
        if (ScoreTabFlags.isScheduleTabEnabled()) list.add(OtherFootballFragment.newInstance(2, true));
        if (ScoreTabFlags.isResultTabEnabled()) list.add(OtherFootballFragment.newInstance(3, true));
        return list;
    }

    @Override
    protected List<String> getTitles() {
        // Checks the same flags in the same order as getFragments, so title i labels fragment i.
        // The two methods must change together or the labels shift.
        ArrayList<String> strings = new ArrayList<>();
        if(ScoreTabFlags.isAllTabEnabled()) strings.add("完整");
        if(ScoreTabFlags.isGoingTabEnabled()) strings.add("进行中");
        if(ScoreTabFlags.isScheduleTabEnabled()) strings.add("赛程");
        if(ScoreTabFlags.isResultTabEnabled()) strings.add("赛果");
        return strings;
    }

    @Override
    public boolean isLeagueTab() {
        return true;
    }
}
