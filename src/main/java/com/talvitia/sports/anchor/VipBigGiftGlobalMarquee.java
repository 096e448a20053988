package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * An IM notice of a big gift, shown as a marquee in every room.
 */
public class VipBigGiftGlobalMarquee {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("userNobility")
    private String userNobility;
    @SerializedName("giftName")
    private String giftName;
    @SerializedName("giftUrl")
    private String giftUrl;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("bigAnimationUrl")
    private String bigAnimationUrl;

    public VipBigGiftGlobalMarquee() {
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

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserNobility() {
        return userNobility;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getBigAnimationUrl() {
        return bigAnimationUrl;
    }
}
