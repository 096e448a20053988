package com.talvitia.sports.gsb3.model.kog;

import com.google.gson.annotations.SerializedName;

/**
 * One team row of a Honor of Kings league table, with its stage/group (title row shown where the stage changes).
 */
public class KogLeague {
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("teamLogo")
    private String teamLogo;
    @SerializedName("rank")
    private int rank;
    @SerializedName("winCount")
    private int winCount;
    @SerializedName("avgCount")
    private int avgCount;
    @SerializedName("loseCount")
    private int loseCount;
    @SerializedName("score")
    private String score;
    @SerializedName("totalScore")
    private int totalScore;
    @SerializedName("stageId")
    private String stageId;
    @SerializedName("stageName")
    private String stageName;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("partStageId")
    private String partStageId;
    @SerializedName("partStageName")
    private String partStageName;
    private transient String title;
    private transient boolean showTitle;
    private transient boolean showSelect;
    private transient int itemColor;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public int getRank() {
        return rank;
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

    public String getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPartStageId() {
        return partStageId;
    }

    public String getPartStageName() {
        return partStageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public int getItemColor() {
        return itemColor;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }
}
