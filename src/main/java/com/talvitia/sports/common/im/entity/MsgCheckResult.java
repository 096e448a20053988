/*
 * Holds the result of a message check received as JSON: the sender's nickname and userId, content,
 * desc, isLink, success, pushTime and sign, all kept as strings. The getters handle missing or
 * placeholder values in different ways, and isSuccess turns the success text into a boolean.
 */
package com.talvitia.sports.common.im.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class MsgCheckResult {

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("userId")
    private String userId;
    @SerializedName("content")
    private String content;
    @SerializedName("desc")
    private String desc;
    @SerializedName("isLink")
    private String isLink;
    @SerializedName("success")
    private String success;
    @SerializedName("pushTime")
    private String pushTime;
    @SerializedName("sign")
    private String sign;

    /**
     * Turns the literal text "null" in any letter case into ""; for example "NULL" becomes "". A
     * field that is actually null is still returned as null.
     */
    public String getNickname() {
        if ("null".equalsIgnoreCase(nickname)) {
            return "";
        } else {
            return nickname;
        }
    }

    public String getUserId() {
        if ("null".equalsIgnoreCase(userId)) {
            return "";
        } else {
            return userId;
        }
    }

    /**
     * content, desc and isLink go through ValueUtils.nonNullString instead of the "null"-text
     * check used for nickname and userId; pushTime and sign are returned unchanged.
     */
    public String getContent() {
        return ValueUtils.nonNullString(content);
    }

    public String getDesc() {
        return ValueUtils.nonNullString(desc);
    }

    public String getIsLink() {
        return ValueUtils.nonNullString(isLink);
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Returns false for null or empty text, and otherwise true only for "true" in any case: "TRUE"
     * gives true, while "1" or "yes" give false.
     */
    public boolean isSuccess() {
        if (TextUtils.isEmpty(success)) {
            return false;
        } else {
            return success.equalsIgnoreCase("true");
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
