package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

public class MatchSurvey {

    @SerializedName("awayTeam")
    private int awayTeam;
    @SerializedName("homeTeam")
    private int homeTeam;
    @SerializedName("isHight")
    private int isHight;
    @SerializedName("type")
    private int type;

    public MatchSurvey() {
    }

    public int getAwayTeam() {
        return awayTeam;
    }

    public int getHomeTeam() {
        return homeTeam;
    }

    public int getIsHight() {
        return isHight;
    }

    public int getType() {
        return type;
    }
}
