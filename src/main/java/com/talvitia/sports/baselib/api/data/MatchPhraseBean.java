package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One line of a match's live text (phrase): the event text, its minute, score and period; itemType
 * selects its row kind in the live-text list.
 */
public class MatchPhraseBean implements MultiItemEntity {

    @SerializedName("cnText")
    private String cnText;
    @SerializedName("goalType")
    private String goalType;
    @SerializedName("guestScore")
    private String guestScore;
    @SerializedName("hostScore")
    private String hostScore;
    @SerializedName("id")
    private int id;
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("occurTime")
    private int occurTime;
    @SerializedName("overTime")
    private int overTime;
    @SerializedName("period")
    private int period;
    @SerializedName("selectIndex")
    private Integer selectIndex;
    @SerializedName("selectItems")
    private List<Integer> selectItems;
    @SerializedName("team")
    private int team;
    @SerializedName("time")
    private String time;
    @SerializedName("typeId")
    private String typeId;
    @SerializedName("live")
    private boolean live;
    @SerializedName("section")
    private String section;

    public MatchPhraseBean() {
    }

    public String getCnText() {
        return cnText;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getHostScore() {
        return hostScore;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getOccurTime() {
        return occurTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public int getPeriod() {
        return period;
    }

    public Integer getSelectIndex() {
        return selectIndex;
    }

    public List<Integer> getSelectItems() {
        return selectItems;
    }

    public int getTeam() {
        return team;
    }

    public String getTime() {
        return time;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setOccurTime(int occurTime) {
        this.occurTime = occurTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSelectIndex(Integer selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSelectItems(List<Integer> selectItems) {
        this.selectItems = selectItems;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
