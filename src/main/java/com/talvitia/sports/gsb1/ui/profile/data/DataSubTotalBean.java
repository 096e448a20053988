package com.talvitia.sports.gsb1.ui.profile.data;

import com.google.gson.annotations.SerializedName;

/**
 * One season row of a player's totals in one competition: appearances/starts, minutes,
 * goals/assists and yellow/red cards.
 */
public class DataSubTotalBean {

    @SerializedName("year")
    private String year;
    @SerializedName("leaugeName")
    private String leaugeName;
    @SerializedName("presence")
    private int presence;
    @SerializedName("startingNum")
    private int startingNum;
    @SerializedName("playTime")
    private String playTime;
    @SerializedName("goals")
    private int goals;
    @SerializedName("assist")
    private int assist;
    @SerializedName("yellow")
    private int yellow;
    @SerializedName("red")
    private int red;

    public String getYear() {
        return year;
    }

    public String getLeaugeName() {
        return leaugeName;
    }

    public int getPresence() {
        return presence;
    }

    public int getStartingNum() {
        return startingNum;
    }

    public String getPlayTime() {
        return playTime;
    }

    public int getGoals() {
        return goals;
    }

    public int getAssist() {
        return assist;
    }

    public int getYellow() {
        return yellow;
    }

    public int getRed() {
        return red;
    }
}
