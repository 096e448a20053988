/*
 * Gson bean for one muted user: who it is, when the mute began and ends, how many days it lasts,
 * the mute type and the related post, all kept as strings. Most getters pass through defaultValue,
 * so null or empty reads as an empty string. getNickName and getPostId return the raw field and
 * may give null.
 */
package com.talvitia.sports.gsb1.ui.community.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 禁言用户
 */
public class CommunityBlockBean implements Serializable {
    /**
     * userId : 1010101010
     * nickName : qwer
     * bannedTime : 1569915482
     * removeBannedTime : 1570152564
     * dayNum : 3
     * bannedType : 0
     * postId : 1246186388345847808
     */

    @SerializedName("userId")
    private String userId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("bannedTime")
    private String bannedTime;
    @SerializedName("removeBannedTime")
    private String removeBannedTime;
    /**
     * Day count held as text, for example 3 in the sample; callers must parse it themselves.
     */
    @SerializedName("dayNum")
    private String dayNum;
    @SerializedName("bannedType")
    private String bannedType;
    @SerializedName("postId")
    private String postId;

    /**
     * 设置默认值
     */
    public String defaultValue(String value) {
        // TextUtils.isEmpty treats null and zero length alike, so both become an empty string; any
        // other value, even whitespace, comes back unchanged.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public String getBannedTime() {
        return defaultValue(bannedTime);
    }

    public String getBannedType() {
        return defaultValue(bannedType);
    }

    public String getDayNum() {
        return defaultValue(dayNum);
    }

    public String getNickName() {
        return nickName;
    }

    public String getPostId() {
        return postId;
    }

    public String getRemoveBannedTime() {
        return defaultValue(removeBannedTime);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setBannedTime(String bannedTime) {
        this.bannedTime = bannedTime;
    }

    public void setBannedType(String bannedType) {
        this.bannedType = bannedType;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRemoveBannedTime(String removeBannedTime) {
        this.removeBannedTime = removeBannedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
