package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class ScheduleMatch {

    @SerializedName("asiaRate2ndStr")
    private String asiaRate2ndStr;
    @SerializedName("asiaRateStr")
    private String asiaRateStr;
    @SerializedName("asiaResult")
    private String asiaResult;
    @SerializedName("corners")
    private String corners;
    @SerializedName("dxRateStr")
    private String dxRateStr;
    @SerializedName("dxResult")
    private String dxResult;
    @SerializedName("guestCorner")
    private String guestCorner;
    @SerializedName("guestRedCard")
    private int guestRedCard;
    @SerializedName("guestTeamHalfScore")
    private String guestTeamHalfScore;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamNormalScore")
    private int guestTeamNormalScore;
    @SerializedName("guestTeamRank")
    private int guestTeamRank;
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    @SerializedName("hostCorner")
    private String hostCorner;
    @SerializedName("hostRedCard")
    private int hostRedCard;
    @SerializedName("hostTeamHalfScore")
    private String hostTeamHalfScore;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamNormalScore")
    private int hostTeamNormalScore;
    @SerializedName("hostTeamRank")
    private int hostTeamRank;
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchState")
    private int matchState;
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("startTime")
    private String startTime;

    public ScheduleMatch() {
    }

    public String getAsiaRate2ndStr() {
        return asiaRate2ndStr;
    }

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public String getAsiaResult() {
        return asiaResult;
    }

    public String getCorners() {
        return corners;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public String getDxResult() {
        return dxResult;
    }

    public String getGuestCorner() {
        return guestCorner;
    }

    public int getGuestRedCard() {
        return guestRedCard;
    }

    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public int getGuestTeamRank() {
        return guestTeamRank;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCorner() {
        return hostCorner;
    }

    public int getHostRedCard() {
        return hostRedCard;
    }

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public int getHostTeamRank() {
        return hostTeamRank;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchState() {
        return matchState;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAsiaRate2ndStr(String asiaRate2ndStr) {
        this.asiaRate2ndStr = asiaRate2ndStr;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
