package com.talvitia.sports.baselib.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class LeagueCupStat implements MultiItemEntity {

    @SerializedName("drawNum")
    private String drawNum;
    @SerializedName("goals")
    private String goals;
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("loseGoals")
    private String loseGoals;
    @SerializedName("loseNum")
    private String loseNum;
    @SerializedName("rank")
    private int rank;
    @SerializedName("score")
    private String score;
    @SerializedName("teamLogo")
    private String teamLogo;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("totalNum")
    private String totalNum;
    @SerializedName("winNum")
    private String winNum;

    public LeagueCupStat() {
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getGoals() {
        return goals;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLoseGoals() {
        return loseGoals;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public int getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getWinNum() {
        return winNum;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
