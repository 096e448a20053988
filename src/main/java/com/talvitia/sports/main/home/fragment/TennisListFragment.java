/*
 * Reuses the football list screen as it is and changes only the match type it reports, which is 5.
 */
package com.talvitia.sports.main.home.fragment;

/**
 * 网球页列表，复用 FootballListFragment
 */
public class TennisListFragment extends FootballListFragment {

    public static TennisListFragment newInstance() {
        return new TennisListFragment();
    }

    // 网球赛程接口 matchType 传 5
    @Override
    public int getMatchType() {
        return 5;
    }
}
