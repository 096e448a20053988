package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class LiveActivitiesInvite {

    @SerializedName("activityId")
    private String activityId;
    @SerializedName("colorCount")
    private String colorCount;
    @SerializedName("hornCount")
    private String hornCount;
    @SerializedName("id")
    private String id;
    @SerializedName("nobExpDays")
    private String nobExpDays;
    @SerializedName("nobilityId")
    private String nobilityId;
    @SerializedName("qzCount")
    private String qzCount;
    @SerializedName("regCount")
    private String regCount;
    @SerializedName("requiredRegCount")
    private String requiredRegCount;
    @SerializedName("status")
    private String status;

    public LiveActivitiesInvite() {
    }

    public String getActivityId() {
        return activityId;
    }

    public String getColorCount() {
        return colorCount;
    }

    public String getHornCount() {
        return hornCount;
    }

    public String getId() {
        return id;
    }

    public String getNobExpDays() {
        return nobExpDays;
    }

    public String getNobilityId() {
        return nobilityId;
    }

    public String getQzCount() {
        return qzCount;
    }

    public String getRegCount() {
        return regCount;
    }

    public String getRequiredRegCount() {
        return requiredRegCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
