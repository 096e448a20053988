package com.talvitia.sports.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

public class AnchorScheduleNews {

    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("title")
    private String title;

    public AnchorScheduleNews() {
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }
}
