package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class CommonSurveyDigitalOdStat {

    @SerializedName("drawNum")
    public int drawNum;
    @SerializedName("drawPercent")
    public float drawPercent;
    @SerializedName("loseNum")
    public int loseNum;
    @SerializedName("losePercent")
    public float losePercent;
    @SerializedName("winNum")
    public int winNum;
    @SerializedName("winPercent")
    public float winPercent;

    public CommonSurveyDigitalOdStat() {
    }
}
