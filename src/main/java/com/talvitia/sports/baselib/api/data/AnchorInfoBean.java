/*
 * A Gson-mapped record of an anchor's identity and profile for a match, with plain getters and
 * setters; it is Serializable, so Java serialization can write it whole.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorInfoBean implements Serializable {
    /**
     * Each SerializedName repeats its field name, so the JSON key stays fixed even if a Java field
     * is renamed.
     */
    @SerializedName("anchorId")
    private long anchorId;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * anchorId, matchId and userId are longs, and they stay 0 when their keys are absent from the
     * JSON.
     */
    @SerializedName("matchId")
    private long matchId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("profile")
    private String profile;
    @SerializedName("userId")
    private long userId;

    public long getAnchorId() {
        return anchorId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public long getUserId() {
        return userId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
