package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * One user in a follow or fans list, with the viewer's relation to that user: isAttention when
 * the viewer follows them, mutualConcern when they follow each other.
 */
public class Follow {

    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("isAnchor")
    private boolean isAnchor;
    @SerializedName("isAuthor")
    private boolean isAuthor;
    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("mutualConcern")
    private boolean mutualConcern;
    @SerializedName("fansCount")
    private String fansCount;
    @SerializedName("postCount")
    private String postCount;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public boolean getIsAnchor() {
        return isAnchor;
    }

    public boolean getIsAuthor() {
        return isAuthor;
    }

    public boolean getIsAttention() {
        return isAttention;
    }

    public boolean isMutualConcern() {
        return mutualConcern;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getPostCount() {
        return postCount;
    }
}
