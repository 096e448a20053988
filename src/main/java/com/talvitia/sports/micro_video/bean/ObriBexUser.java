package com.talvitia.sports.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Nested user of a ObriBex. It is Serializable so it can travel with its Serializable parent.
 */
public class ObriBexUser implements Serializable {

    @SerializedName("id")
    private long id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("attentionStatus")
    private boolean attentionStatus;

    /**
     * Same null-to-empty rule as ObriBex. id defaults to 0 and attentionStatus to false when
     * absent.
     */
    private String defaultValue(String value) {
        return (value == null)? "" : value;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl );
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
