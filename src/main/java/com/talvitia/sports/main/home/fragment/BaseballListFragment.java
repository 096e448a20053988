/*
 * Reuses the football list screen as it is, only asking the server for match type 3.
 */
package com.talvitia.sports.main.home.fragment;

public class BaseballListFragment extends FootballListFragment {

    public static BaseballListFragment newInstance() {
        return new BaseballListFragment();
    }

    @Override
    public int getMatchType() {
        return 3;
    }
}
