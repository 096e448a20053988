package com.talvitia.sports.gsb1.ui.profile.data;

import com.google.gson.annotations.SerializedName;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a team's squad list: the team header (type 1), a position section title (type 2,
 * posSection 1 to 5) or a player (type 3) with his season numbers. contentPos places the row in
 * its section (1 first, 2 last) for the row background.
 */
public class PlayerStat implements MultiItemEntity {

    @SerializedName("itemType")
    private int itemType;
    @SerializedName("contentPos")
    private int contentPos;
    @SerializedName("posSection")
    private int posSection;
    @SerializedName("name")
    private String name;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("shirtNumber")
    private String shirtNumber;
    @SerializedName("position")
    private String position;
    @SerializedName("playerIn")
    private String playerIn;
    @SerializedName("goal")
    private String goal;
    @SerializedName("assist")
    private String assist;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getContentPos() {
        return contentPos;
    }

    public int getPosSection() {
        return posSection;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public String getPlayerIn() {
        return playerIn;
    }

    public String getGoal() {
        return goal;
    }

    public String getAssist() {
        return assist;
    }
}
