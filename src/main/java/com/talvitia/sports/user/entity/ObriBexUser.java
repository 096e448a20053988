/*
 * Gson-mapped author record nested in each ObriBexList entry, and Serializable so it can be
 * written with Java serialization. Its String getters turn null into "", while id and
 * attentionStatus read as 0 and false when missing.
 */
package com.talvitia.sports.user.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ObriBexUser
implements Serializable {
    @SerializedName(value="attentionStatus")
    private boolean attentionStatus;
    @SerializedName(value="headImgUrl")
    private String headImgUrl;
    /**
     * Numeric here, while ObriBexList exposes userId as a String.
     */
    @SerializedName(value="id")
    private long id;
    @SerializedName(value="nickname")
    private String nickname;

    /**
     * Same null-to-empty rule as ObriBexList.defaultValue, kept here as a private copy.
     */
    private String defaultValue(String string) {
        if (string == null) {
            return "";
        }
        return string;
    }

    public String getHeadImgUrl() {
        return this.defaultValue(this.headImgUrl);
    }

    public long getId() {
        return this.id;
    }

    public String getNickname() {
        return this.defaultValue(this.nickname);
    }

    public boolean isAttentionStatus() {
        return this.attentionStatus;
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
