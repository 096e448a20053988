package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * The score of one period (half, quarter, set, inning): team1 host, team2 guest; -1 when not
 * played yet, null when the server sends none.
 */
public class MatchScheduleTodayPeriodItemBean {
    @SerializedName("team1")
    public Integer team1;
    @SerializedName("team2")
    public Integer team2;

    public MatchScheduleTodayPeriodItemBean() {
    }

    public MatchScheduleTodayPeriodItemBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    /**
     * The stream record form: the leading index, type and name fields are not kept.
     */
    public MatchScheduleTodayPeriodItemBean(int index, int type, String name, int team1, int team2) {
        this(team1, team2);
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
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
