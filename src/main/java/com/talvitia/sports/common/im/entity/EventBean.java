package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A football event shown on the score overlay (red cards, corners, penalties): the running
 * host/guest counts, the team it concerns (1 host, 2 guest), when it happened (elapsed seconds) and
 * the team names in the three text forms.
 */
public class EventBean {

    @SerializedName("matchId")
    public int matchId;
    @SerializedName("team")
    public int team;
    @SerializedName("eventType")
    private int eventType;
    @SerializedName("occurTime")
    public long occurTime;
    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("homeNum")
    public int homeNum;
    @SerializedName("awayNum")
    public int awayNum;
    @SerializedName("totalNum")
    public int totalNum;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName;
    @SerializedName("enHomeTeamName")
    public String enHomeTeamName;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    @SerializedName("tcAwayTeamName")
    public String tcAwayTeamName;
    @SerializedName("enAwayTeamName")
    public String enAwayTeamName;

    public EventBean() {
    }

    public EventBean(int matchId, int team, String homeTeamName, String tcHostTeamName, String enHomeTeamName,
                     String awayTeamName, String tcAwayTeamName, String enAwayTeamName,
                     int homeNum, int awayNum, long occurTime, long matchTime) {
        this.matchId = matchId;
        this.team = team;
        this.homeTeamName = homeTeamName;
        this.tcHostTeamName = tcHostTeamName;
        this.enHomeTeamName = enHomeTeamName;
        this.awayTeamName = awayTeamName;
        this.tcAwayTeamName = tcAwayTeamName;
        this.enAwayTeamName = enAwayTeamName;
        this.homeNum = homeNum;
        this.awayNum = awayNum;
        this.totalNum = homeNum + awayNum;
        this.occurTime = occurTime;
        this.matchTime = matchTime;
    }

    public int getHomeNum() {
        return homeNum;
    }

    public int getAwayNum() {
        return awayNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
