package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

public class HistoryMatchBean {

    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("ovalue")
    private String ovalue;
    @SerializedName("ovalueForType1")
    private String ovalueForType1;
    @SerializedName("ovalueForType2")
    private String ovalueForType2;
    @SerializedName("ovalueForTypeX")
    private String ovalueForTypeX;

    public HistoryMatchBean() {
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalueForType1() {
        return ovalueForType1;
    }

    public String getOvalueForType2() {
        return ovalueForType2;
    }

    public String getOvalueForTypeX() {
        return ovalueForTypeX;
    }
}
