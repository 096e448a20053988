package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class MatchLibRankDataModel implements MultiItemEntity {

    @SerializedName("index")
    private Integer index;
    @SerializedName("isCountry")
    private int isCountry;
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    @SerializedName("order")
    private float order;
    @SerializedName("pageIndex")
    private int pageIndex;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("statausIndex")
    private int statausIndex;
    @SerializedName("statausValue")
    private int statausValue;
    @SerializedName("teamId")
    private Integer teamId;
    @SerializedName("value1")
    private String value1;
    @SerializedName("value2")
    private String value2;
    @SerializedName("value3")
    private String value3;
    @SerializedName("value3Color")
    private Integer value3Color;

    public MatchLibRankDataModel() {
    }

    public Integer getIndex() {
        return index;
    }

    public int getIsCountry() {
        return isCountry;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getSportId() {
        return sportId;
    }

    public int getStatausIndex() {
        return statausIndex;
    }

    public int getStatausValue() {
        return statausValue;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public Integer getValue3Color() {
        return value3Color;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setStatausIndex(int statausIndex) {
        this.statausIndex = statausIndex;
    }

    public void setStatausValue(int statausValue) {
        this.statausValue = statausValue;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public void setValue3Color(Integer value3Color) {
        this.value3Color = value3Color;
    }
}
