package com.talvitia.sports.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;

public class TheHornItem {

    @SerializedName("content")
    private String content;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("type")
    private String type;

    public TheHornItem() {
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getType() {
        return type;
    }
}
