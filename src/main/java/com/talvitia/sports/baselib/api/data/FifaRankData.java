package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class FifaRankData {

    @SerializedName("point")
    public Integer point;
    @SerializedName("prePoint")
    public Integer prePoint;
    @SerializedName("rank")
    public Integer rank;
    @SerializedName("rankChange")
    public Integer rankChange;
    @SerializedName("teamId")
    public Integer teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("teamName")
    public String teamName;

    public FifaRankData() {
    }
}
