package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class SoccerSurveyDigital {

    @SerializedName("adAsiaOStat")
    public CommonSurveyDigitalOdStat adAsiaOStat;
    @SerializedName("adDxOStat")
    public CommonSurveyDigitalOdStat adDxOStat;
    @SerializedName("adEuroOStat")
    public CommonSurveyDigitalOdStat adEuroOStat;
    @SerializedName("finishNum")
    public String finishNum;
    @SerializedName("guestAvgStat")
    public SoccerSurveyDigitalAvgStat guestAvgStat;
    @SerializedName("hostAvgStat")
    public SoccerSurveyDigitalAvgStat hostAvgStat;
    @SerializedName("totalNum")
    public String totalNum;

    public SoccerSurveyDigital() {
    }
}
