package com.talvitia.sports.gsb.data;

import com.talvitia.sports.baselib.data.match.MatchFilterConfig;

/**
 * Posted by the filter screens when the user confirms a league/odds filter: the chosen filter
 * and the app sport type it is for (1 football, 2 basketball, 3 baseball, 5 tennis).
 */
public class MatchEventFilterLeagueConfig {
    private MatchFilterConfig macthFilterConfig;
    private int sportType;

    public MatchEventFilterLeagueConfig(MatchFilterConfig macthFilterConfig, int sportType) {
        this.macthFilterConfig = macthFilterConfig;
        this.sportType = sportType;
    }

    public MatchFilterConfig getMacthFilterConfig() {
        return macthFilterConfig;
    }

    public int getSportType() {
        return sportType;
    }
}
