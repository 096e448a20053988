package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * A host:guest score pair (current, normal time, extra time, penalties).
 */
public class MatchScheduleTodayPeriodItemScoreBean {
    @SerializedName("team1")
    public Integer team1;
    @SerializedName("team2")
    public Integer team2;

    public MatchScheduleTodayPeriodItemScoreBean() {
    }

    public MatchScheduleTodayPeriodItemScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public Integer getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    /**
     * A period that has started shows 0 instead of the -1 (or null) that marks it as not played yet.
     */
    public void corrector() {
        if (team1 == null || team1 < 0) {
            team1 = 0;
        }
        if (team2 == null || team2 < 0) {
            team2 = 0;
        }
    }
}
