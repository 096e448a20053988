package com.talvitia.sports.gsb3.model;

import com.chad.library.adapternew.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One row of an e-sports league table (rank, team, won/drawn/lost, score or round difference, points), or a stage title row (item type 0, showStageName) or the table header row (item type 1).
 */
public class MatchIntegral implements MultiItemEntity {
    @SerializedName("stageName")
    private String stageName;
    @SerializedName("partStageName")
    private String partStageName;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("showStageName")
    private String showStageName;
    @SerializedName("rank")
    private int rank;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("teamLogo")
    private String teamLogo;
    @SerializedName("winCount")
    private int winCount;
    @SerializedName("avgCount")
    private int avgCount;
    @SerializedName("loseCount")
    private int loseCount;
    @SerializedName("roundDif")
    private int roundDif;
    @SerializedName("score")
    private String score;
    @SerializedName("totalScore")
    private int totalScore;
    private transient int itemType;

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getPartStageName() {
        return partStageName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getShowStageName() {
        return showStageName;
    }

    public void setShowStageName(String showStageName) {
        this.showStageName = showStageName;
    }

    public int getRank() {
        return rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getAvgCount() {
        return avgCount;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public int getRoundDif() {
        return roundDif;
    }

    public String getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MatchIntegral() {
    }

    public MatchIntegral(String showStageName, int itemType) {
        this.showStageName = showStageName;
        setItemType(itemType);
    }
}
