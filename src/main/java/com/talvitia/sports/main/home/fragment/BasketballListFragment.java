/*
 * Reuses the football list screen as it is, only asking the server for match type 2.
 */
package com.talvitia.sports.main.home.fragment;

public class BasketballListFragment extends FootballListFragment {

    public static BasketballListFragment newInstance() {
        return new BasketballListFragment();
    }

    @Override
    public int getMatchType() {
        return 2;
    }
}
