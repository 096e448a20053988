package com.talvitia.sports.gsb3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One team row of the Dota team comparison (name, logo, picks, bans, win rate, KDA) or its title row.
 */
public class DotaTeamBattle implements MultiItemEntity {
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("pick")
    private String pick;
    @SerializedName("ban")
    private String ban;
    @SerializedName("wRate")
    private String wRate;
    @SerializedName("kda")
    private String kda;
    private transient int itemColorIndex;
    private transient int itemType;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPick() {
        return pick;
    }

    public String getBan() {
        return ban;
    }

    public String getWRate() {
        return wRate;
    }

    public String getKda() {
        return kda;
    }

    public int getItemColorIndex() {
        return itemColorIndex;
    }

    public void setItemColorIndex(int itemColorIndex) {
        this.itemColorIndex = itemColorIndex;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
