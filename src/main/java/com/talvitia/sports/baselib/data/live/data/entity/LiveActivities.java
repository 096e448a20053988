package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class LiveActivities {

    @SerializedName("activityType")
    private String activityType;
    @SerializedName("appEntranceImg")
    private String appEntranceImg;
    @SerializedName("id")
    private String id;

    public LiveActivities() {
    }

    public String getActivityType() {
        return activityType;
    }

    public String getAppEntranceImg() {
        return appEntranceImg;
    }

    public String getId() {
        return id;
    }
}
