package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * An IM notice that a user reached a new wealth level.
 */
public class LiveWealthLevel {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("wealthLevel")
    private String wealthLevel;
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;

    public LiveWealthLevel() {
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

    public String getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }
}
