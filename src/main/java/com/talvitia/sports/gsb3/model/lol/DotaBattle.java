package com.talvitia.sports.gsb3.model.lol;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One hero row of a team's lineup in a Dota/LoL game (hero, picture and its rates), or a team title row (item type AppState.defaultState, hostFlag for the host's).
 */
public class DotaBattle implements MultiItemEntity {
    @SerializedName("heroName")
    private String heroName;
    @SerializedName("heroImg")
    private String heroImg;
    @SerializedName("wRate")
    private String wRate;
    @SerializedName("oneBloodRate")
    private String oneBloodRate;
    @SerializedName("oneTowerRate")
    private String oneTowerRate;
    @SerializedName("fiveKillRate")
    private String fiveKillRate;
    @SerializedName("tenKillRate")
    private String tenKillRate;
    private transient boolean hostFlag;
    private transient int itemColorIndex;
    private transient int itemType;

    public String getHeroName() {
        return heroName;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public String getWRate() {
        return wRate;
    }

    public String getOneBloodRate() {
        return oneBloodRate;
    }

    public String getOneTowerRate() {
        return oneTowerRate;
    }

    public String getFiveKillRate() {
        return fiveKillRate;
    }

    public String getTenKillRate() {
        return tenKillRate;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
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
