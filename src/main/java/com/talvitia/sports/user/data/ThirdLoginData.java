/*
 * Describes one third-party account entry: avatar, nickname, open id, platform number, a type
 * string and a bound flag. Gson fills it, and it is Serializable so it can be passed as a whole.
 * Three string getters pass their field through TextHelper.orEmpty before returning, while
 * getThirdType returns its field unchanged.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.config2.TextHelper;

public class ThirdLoginData implements Serializable {

    /**
     * 列表头像
     * */
    @SerializedName("headImg")
    private String headImg;
    /**
     * 是否已绑定
     * */
    @SerializedName("isBind")
    private boolean isBind;
    /**
     * 列表用户名字
     * */
    @SerializedName("nickName")
    private String nickName;
    /**
     * 第三方openId
     * */
    @SerializedName("openId")
    private String openId;
    /**
     * 第三方平台
     * */
    @SerializedName("platform")
    private int    platform;
    /**
     * 用户类型
     * */
    @SerializedName("thirdType")
    private String thirdType;
    /**
     * Goes through TextHelper.orEmpty, as getNickName and getOpenId do; the stored field itself is
     * not changed.
     */
    public String getHeadImg() {
        return TextHelper.orEmpty(headImg);
    }
    public boolean isBind() {
        return isBind;
    }
    public String getNickName() {
        return TextHelper.orEmpty(nickName);
    }
    public String getOpenId() {
        return TextHelper.orEmpty(openId);
    }
    public int getPlatform() {
        return platform;
    }
    public String getThirdType() {
        return thirdType;
    }
    /**
     * A second getter for the same isBind field; setBind and setIsBind likewise both write that
     * one field, so either pair can be used.
     */
    public boolean isIsBind() {
        return isBind;
    }
    public void setBind(boolean bind) {
        this.isBind = bind;
    }
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public void setOpenId(String openId) {
        this.openId = openId;
    }
    public void setPlatform(int platform) {
        this.platform = platform;
    }
    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
