package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class CommonSurveyInfoTeam {

    @SerializedName("championNum")
    public String championNum;
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("teamName")
    public String teamName;

    public CommonSurveyInfoTeam() {
    }
}
