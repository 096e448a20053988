package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Tennis score push: games of each set with its tie-break points, and the current state (serving side).
 */
public class TennisMatchScore extends PsBean {

    @SerializedName("Period1")
    private PeriodBean period1;
    @SerializedName("Period2")
    private PeriodBean period2;
    @SerializedName("Period3")
    private PeriodBean period3;
    @SerializedName("Period4")
    private PeriodBean period4;
    @SerializedName("Period5")
    private PeriodBean period5;
    @SerializedName("Period1TieBreak")
    private PeriodBean period1TieBreak;
    @SerializedName("Period2TieBreak")
    private PeriodBean period2TieBreak;
    @SerializedName("Period3TieBreak")
    private PeriodBean period3TieBreak;
    @SerializedName("Period4TieBreak")
    private PeriodBean period4TieBreak;
    @SerializedName("Period5TieBreak")
    private PeriodBean period5TieBreak;
    @SerializedName("Current")
    private PeriodBean current;

    public PeriodBean getPeriod1() {
        return period1;
    }

    public PeriodBean getPeriod2() {
        return period2;
    }

    public PeriodBean getPeriod3() {
        return period3;
    }

    public PeriodBean getPeriod4() {
        return period4;
    }

    public PeriodBean getPeriod5() {
        return period5;
    }

    public PeriodBean getPeriod1TieBreak() {
        return period1TieBreak;
    }

    public PeriodBean getPeriod2TieBreak() {
        return period2TieBreak;
    }

    public PeriodBean getPeriod3TieBreak() {
        return period3TieBreak;
    }

    public PeriodBean getPeriod4TieBreak() {
        return period4TieBreak;
    }

    public PeriodBean getPeriod5TieBreak() {
        return period5TieBreak;
    }

    public PeriodBean getCurrent() {
        return current;
    }

    /**
     * Host (team1) and guest (team2) counts of one set; for the current state, side is the server
     * (1 host, 2 guest).
     */
    public static class PeriodBean {
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        @SerializedName("side")
        private int side;

        public int getTeam1() {
            return team1;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public int getTeam2() {
            return team2;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public int getSide() {
            return side;
        }
    }
}
