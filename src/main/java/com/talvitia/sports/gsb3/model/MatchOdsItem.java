package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One odds row of an e-sports match: the company, the game (battleId) it is for, and the host/away odds now (homeValue/awayValue) and at the start (homeValue0/awayValue0). The ...OdsUp fields mark a rise (1) or fall (-1) since the last load.
 */
public class MatchOdsItem {
    @SerializedName("id")
    private String id;
    @SerializedName("battleId")
    private int battleId;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("homeValue")
    private double homeValue;
    @SerializedName("homeValue0")
    private double homeValue0;
    @SerializedName("awayValue")
    private double awayValue;
    @SerializedName("awayValue0")
    private double awayValue0;
    private transient int homeTeamAOdsUp;
    private transient int homeTeamAOdsUp0;
    private transient int awayTeamAOdsUp;
    private transient int awayTeamAOdsUp0;

    public String getId() {
        return id;
    }

    public int getBattleId() {
        return battleId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public double getHomeValue() {
        return homeValue;
    }

    public double getHomeValue0() {
        return homeValue0;
    }

    public double getAwayValue() {
        return awayValue;
    }

    public double getAwayValue0() {
        return awayValue0;
    }

    public int getHomeTeamAOdsUp() {
        return homeTeamAOdsUp;
    }

    public void setHomeTeamAOdsUp(int homeTeamAOdsUp) {
        this.homeTeamAOdsUp = homeTeamAOdsUp;
    }

    public int getHomeTeamAOdsUp0() {
        return homeTeamAOdsUp0;
    }

    public void setHomeTeamAOdsUp0(int homeTeamAOdsUp0) {
        this.homeTeamAOdsUp0 = homeTeamAOdsUp0;
    }

    public int getAwayTeamAOdsUp() {
        return awayTeamAOdsUp;
    }

    public void setAwayTeamAOdsUp(int awayTeamAOdsUp) {
        this.awayTeamAOdsUp = awayTeamAOdsUp;
    }

    public int getAwayTeamAOdsUp0() {
        return awayTeamAOdsUp0;
    }

    public void setAwayTeamAOdsUp0(int awayTeamAOdsUp0) {
        this.awayTeamAOdsUp0 = awayTeamAOdsUp0;
    }
}
