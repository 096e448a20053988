package com.talvitia.sports.gsb1.ui.community.data;

import com.google.gson.annotations.SerializedName;

/**
 * An author the community page recommends: who he is, how many fans he has and whether the
 * reader follows him.
 */
public class CommunityPostAuthor {
    @SerializedName("userId")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headImgUrl")
    public String headImgUrl;
    @SerializedName("fansCount")
    public int fansCount;
    @SerializedName("isAttention")
    public boolean isAttention;
}
