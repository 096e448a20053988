package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * An IM notice that a user sent (or got) a lucky package or red envelope in an anchor's room.
 * qz is in cents; isAnchor is the text "true" when the sender is the anchor.
 */
public class LuckyPkgMsg {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userNobility")
    private String userNobility;
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;
    @SerializedName("qz")
    private String qz;
    @SerializedName("envelopeType")
    private String envelopeType;
    @SerializedName("isAnchor")
    private String isAnchor;
    @SerializedName("levelImg")
    private LevelImg levelImg;

    public LuckyPkgMsg() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNobility() {
        return userNobility;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public String getQz() {
        return qz;
    }

    public String getEnvelopeType() {
        return envelopeType;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public LevelImg getLevelImg() {
        return levelImg;
    }

    /**
     * The anchor's level badge.
     */
    public static class LevelImg {

        @SerializedName("img")
        private String img;

        public LevelImg() {
        }

        public String getImg() {
            return img;
        }
    }
}
