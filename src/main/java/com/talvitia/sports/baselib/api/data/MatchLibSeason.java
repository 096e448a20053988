package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibSeason {

    @SerializedName("seasonId")
    private String seasonId;
    @SerializedName("seasonName")
    private String seasonName;

    public MatchLibSeason() {
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }
}
