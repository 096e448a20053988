package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class ScoreDataBean {

    @SerializedName("rank")
    public String rank;
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("drawNum")
    private String drawNum;
    @SerializedName("gameBehind")
    private String gameBehind;
    @SerializedName("goalDifferential")
    private String goalDifferential;
    @SerializedName("goals")
    private int goals;
    @SerializedName("loseGoals")
    private int loseGoals;
    @SerializedName("loseNum")
    private String loseNum;
    @SerializedName("promotionCnName")
    private String promotionCnName;
    @SerializedName("promotionId")
    private int promotionId;
    @SerializedName("recentTenLose")
    private String recentTenLose;
    @SerializedName("recentTenWin")
    private String recentTenWin;
    @SerializedName("score")
    private String score;
    @SerializedName("streak")
    private String streak;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("totalNum")
    private String totalNum;
    @SerializedName("wRate")
    private double wRate;
    @SerializedName("winNum")
    private String winNum;

    public ScoreDataBean() {
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getGameBehind() {
        return gameBehind;
    }

    public String getGoalDifferential() {
        return goalDifferential;
    }

    public int getGoals() {
        return goals;
    }

    public int getLoseGoals() {
        return loseGoals;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public String getRank() {
        return rank;
    }

    public String getRecentTenLose() {
        return recentTenLose;
    }

    public String getRecentTenWin() {
        return recentTenWin;
    }

    public String getScore() {
        return score;
    }

    public String getStreak() {
        return streak;
    }

    public int getTeamId() {
        return teamId;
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

    public double getWRate() {
        return wRate;
    }

    public String getWinNum() {
        return winNum;
    }
}
