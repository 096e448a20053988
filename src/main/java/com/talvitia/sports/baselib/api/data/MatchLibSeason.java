package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import wheel.WheelTextSource;

public class MatchLibSeason implements WheelTextSource {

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

    /**
     * The season pickers show this text.
     */
    @Override
    public String getWheelText() {
        return seasonName;
    }
}
