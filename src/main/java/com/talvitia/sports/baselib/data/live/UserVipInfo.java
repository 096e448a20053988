package com.talvitia.sports.baselib.data.live;

import com.google.gson.annotations.SerializedName;

public class UserVipInfo {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("badgeUrl")
    private String badgeUrl;
    @SerializedName("balance")
    private String balance;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("expireDate")
    private String expireDate;
    @SerializedName("name")
    private String name;
    @SerializedName("sorted")
    private String sorted;
    @SerializedName("topUpBalance")
    private String topUpBalance;
    @SerializedName("vip")
    private boolean vip;
    @SerializedName("unTopUpBalance")
    private String unTopUpBalance;

    public UserVipInfo() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public String getBalance() {
        return balance;
    }

    public String getChatId() {
        return chatId;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getName() {
        return name;
    }

    public String getSorted() {
        return sorted;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public boolean isVip() {
        return vip;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public void setTopUpBalance(String topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public void setUnTopUpBalance(String unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
