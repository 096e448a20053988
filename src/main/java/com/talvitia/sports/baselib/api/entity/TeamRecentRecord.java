/*
 * Holds the away and home TeamRecentRecordData side by side; it has only getters, so both stay
 * null unless a JSON parser fills them by reflection.
 */
package com.talvitia.sports.baselib.api.entity;

public class TeamRecentRecord {

    private TeamRecentRecordData awayTeamRecord;
    private TeamRecentRecordData homeTeamRecord;

    public TeamRecentRecordData getAwayTeamRecord() {
        return awayTeamRecord;
    }

    public TeamRecentRecordData getHomeTeamRecord() {
        return homeTeamRecord;
    }
}
