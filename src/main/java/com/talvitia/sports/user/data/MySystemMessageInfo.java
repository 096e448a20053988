package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One system message of the message centre: its text and when it was created.
 */
public class MySystemMessageInfo implements Serializable {

    @SerializedName("content")
    private String content;
    @SerializedName("createdDate")
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
