/*
 * Carries an anchor id and name, a chat id and a tab name as one Serializable object filled from
 * four JSON keys. Every getter returns an empty string in place of null.
 */
package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipHomeParam implements Serializable {
    /**
     * Shared by all four getters, so none of them returns null, even on an object made with the
     * default constructor and never filled.
     */
    private String defaultStr(String s) {
        return s == null ? "" : s;
    }

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("tabName")
    private String tabName;

    public String getAnchorId() {
        return defaultStr(anchorId);
    }

    public String getAnchorName() {
        return defaultStr(anchorName);
    }

    public String getChatId() {
        return defaultStr(chatId);
    }

    public String getTabName() {
        return defaultStr(tabName);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
