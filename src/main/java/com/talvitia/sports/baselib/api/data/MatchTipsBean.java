package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchTipsBean {

    @SerializedName("team1Bad")
    private String team1Bad;
    @SerializedName("team1Good")
    private String team1Good;
    @SerializedName("team1Nor")
    private String team1Nor;
    @SerializedName("team2Bad")
    private String team2Bad;
    @SerializedName("team2Good")
    private String team2Good;
    @SerializedName("team2Nor")
    private String team2Nor;

    public MatchTipsBean() {
    }

    public String getTeam1Bad() {
        return team1Bad;
    }

    public String getTeam1Good() {
        return team1Good;
    }

    public String getTeam1Nor() {
        return team1Nor;
    }

    public String getTeam2Bad() {
        return team2Bad;
    }

    public String getTeam2Good() {
        return team2Good;
    }

    public String getTeam2Nor() {
        return team2Nor;
    }
}
