package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * An IM notice that a user gave gifts worth qzNum (with a multiple) to an anchor.
 */
public class LiveGiftFeedback {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("qzNum")
    private String qzNum;
    @SerializedName("multiple")
    private String multiple;

    public LiveGiftFeedback() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getQzNum() {
        return qzNum;
    }

    public String getMultiple() {
        return multiple;
    }
}
