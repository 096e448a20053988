/*
 * Gson-mapped serializable value that pairs a circle id with a recommend status and a sort code,
 * all set through the constructor and changeable through setters. Both codes are strings, matching
 * the string codes in this package's Constants interface.
 */
package com.talvitia.sports.circle.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleSortBean implements Serializable {

    @SerializedName("circleId")
    private long circleId;

    @SerializedName("recommendStatus")
    private String recommendStatus;

    //排序
    @SerializedName("sort")
    private String sort;

    /**
     * Every field needs a value up front; there is no no-argument constructor.
     */
    public CircleSortBean(long circleId, String recommendStatus, String sort) {
        this.circleId = circleId;
        this.recommendStatus = recommendStatus;
        this.sort = sort;
    }

    public long getCircleId() {
        return circleId;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public String getSort() {
        return sort;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
