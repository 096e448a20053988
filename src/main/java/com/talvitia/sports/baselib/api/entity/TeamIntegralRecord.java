/*
 * Pairs the home and away TeamIntegralRank rows; without setters, its fields are filled only
 * reflectively and otherwise read null.
 */
package com.talvitia.sports.baselib.api.entity;

public class TeamIntegralRecord {

    private TeamIntegralRank awayTeamRecord;

    private TeamIntegralRank homeTeamRecord;

    public TeamIntegralRank getAwayTeamRecord() {
        return awayTeamRecord;
    }

    public TeamIntegralRank getHomeTeamRecord() {
        return homeTeamRecord;
    }
}
