package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("content")
    private String content;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public Notification() {
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
