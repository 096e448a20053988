package com.talvitia.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One notice of the scrolling notice lamp (/cms/api/notice/v1/lamp).
 */
public class Marquee {

    @SerializedName("id")
    private String id;
    @SerializedName("content")
    private String content;

    @Override
    public String toString() {
        return "Marquee{id='" + id + "', content='" + content + "'}";
    }
}
