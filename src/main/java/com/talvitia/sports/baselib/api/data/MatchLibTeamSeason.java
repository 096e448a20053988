package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import wheel.WheelTextSource;

public class MatchLibTeamSeason implements WheelTextSource {

    @SerializedName("leagueNameArray")
    private String leagueNameArray;
    @SerializedName("seasonIdArray")
    private String seasonIdArray;
    @SerializedName("year")
    private String year;
    @SerializedName("defaultActive")
    private boolean defaultActive;

    public MatchLibTeamSeason() {
    }

    public String getLeagueNameArray() {
        return leagueNameArray;
    }

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public String getYear() {
        return year;
    }

    public boolean isDefaultActive() {
        return defaultActive;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The season pickers show this text.
     */
    @Override
    public String getWheelText() {
        return year;
    }
}
