package com.talvitia.sports.gsb1.ui.profile.data;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a points table: a group title (type 1, groupName) or a team (type 2) with its rank,
 * wins/draws/losses and points. isNormal is false for a team shown in red. contentPos places the
 * row in its group (1 first, 2 last) for the row background.
 */
public class PointsBean implements MultiItemEntity {

    @SerializedName("itemType")
    private int itemType;
    @SerializedName("contentPos")
    private int contentPos;
    @SerializedName("groupName")
    public String groupName;
    @SerializedName("rank")
    public int rank;
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("winNum")
    public int winNum;
    @SerializedName("drawNum")
    public int drawNum;
    @SerializedName("loseNum")
    public int loseNum;
    @SerializedName("score")
    public int score;
    @SerializedName("isNormal")
    public boolean isNormal = true;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getContentPos() {
        return contentPos;
    }
}
