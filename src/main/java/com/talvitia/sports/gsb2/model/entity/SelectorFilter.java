package com.talvitia.sports.gsb2.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * What a tip list is filtered by: the sport ("1" football, "2" basketball), the play type and
 * pay type ids, the selected league ids (comma-separated, in filters) and the order (1-based
 * tab index).
 */
public class SelectorFilter {

    @SerializedName("sportType")
    private String sportType;
    @SerializedName("playType")
    private String playType;
    @SerializedName("payType")
    private String payType;
    @SerializedName("filters")
    private String filters;
    @SerializedName("orderBy")
    private int orderBy;

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }
}
