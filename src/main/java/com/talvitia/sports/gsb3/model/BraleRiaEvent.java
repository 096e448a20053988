package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One achievement of an e-sports score push: its type (the achievement code), the team that made
 * it (1 host, 2 away), and the names and scores shown on the push card. matchId and matchType are
 * filled from the push the event came in.
 */
public class BraleRiaEvent {
    @SerializedName("type")
    private int type;
    @SerializedName("team")
    private int team;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("awayName")
    private String awayName;
    @SerializedName("hostScore")
    private int hostScore;
    @SerializedName("awayScore")
    private int awayScore;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchType")
    private int matchType;

    public int getType() {
        return type;
    }

    public int getTeam() {
        return team;
    }

    public String getHostName() {
        return hostName;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getHostScore() {
        return hostScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
