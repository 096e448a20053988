/*
 * Holds invite statistics that Gson fills from JSON, with each field bound to its key by
 * SerializedName, and exposes them through plain getters and setters. It is Serializable as well,
 * so it can be passed in serialized form.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.base.template.ItemBean;

import java.io.Serializable;

public class InviteBean extends ItemBean implements Serializable {
    @SerializedName("adTotalC")
    private int adTotalC;
    @SerializedName("alreadyMoney")
    private int alreadyMoney;
    @SerializedName("inviteUrl")
    private String inviteUrl;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalMoney")
    private int totalMoney;

    public int getAlreadyMoney() {
        return alreadyMoney;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    /**
     * The value from the JSON key "adTotalC" is exposed under the name TotalCommiss;
     * setTotalCommiss writes the same field.
     */
    public int getTotalCommiss() {
        return adTotalC;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setAlreadyMoney(int alreadyMoney) {
        this.alreadyMoney = alreadyMoney;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setTotalCommiss(int adTotalC) {
        this.adTotalC = adTotalC;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }
}
