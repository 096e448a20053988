package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class CommonSurveyDigitalOdStat {

    @SerializedName("drawNum")
    public String drawNum;
    @SerializedName("drawPercent")
    public float drawPercent;
    @SerializedName("loseNum")
    public String loseNum;
    @SerializedName("losePercent")
    public float losePercent;
    @SerializedName("winNum")
    public String winNum;
    @SerializedName("winPercent")
    public float winPercent;

    public CommonSurveyDigitalOdStat() {
    }
}
