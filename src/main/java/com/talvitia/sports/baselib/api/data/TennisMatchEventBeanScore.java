/*
 * Holds home and away int scores plus scoring and serving int codes for one tennis event, as plain
 * fields with getters and setters and no range checks; unset fields read 0.
 */
package com.talvitia.sports.baselib.api.data;

public class TennisMatchEventBeanScore {

    int homeScore;
    int awayScore;
    int scoring;
    int serving;

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getScoring() {
        return scoring;
    }

    public void setScoring(int scoring) {
        this.scoring = scoring;
    }

    public int getServing() {
        return serving;
    }

    public void setServing(int serving) {
        this.serving = serving;
    }
}
