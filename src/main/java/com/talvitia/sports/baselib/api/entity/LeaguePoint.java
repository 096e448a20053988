package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

public class LeaguePoint {

    @SerializedName("continuousStatus")
    private String continuousStatus;
    @SerializedName("currTeamNameLen4")
    private String currTeamNameLen4;
    @SerializedName("depart")
    private String depart;
    @SerializedName("draw")
    private String draw;
    @SerializedName("goal")
    private String goal;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("lost")
    private String lost;
    @SerializedName("lostGoal")
    private String lostGoal;
    @SerializedName("lostPoints")
    private String lostPoints;
    @SerializedName("point")
    private String point;
    @SerializedName("points")
    private String points;
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("teamRank")
    private String teamRank;
    @SerializedName("win")
    private String win;
    @SerializedName("currTeamName")
    private String currTeamName;

    public LeaguePoint() {
    }

    public String getContinuousStatus() {
        return continuousStatus;
    }

    public String getCurrTeamNameLen4() {
        return currTeamNameLen4;
    }

    public String getDepart() {
        return depart;
    }

    public String getDraw() {
        return draw;
    }

    public String getGoal() {
        return goal;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLost() {
        return lost;
    }

    public String getLostGoal() {
        return lostGoal;
    }

    public String getLostPoints() {
        return lostPoints;
    }

    public String getPoint() {
        return point;
    }

    public String getPoints() {
        return points;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public String getWin() {
        return win;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }
}
