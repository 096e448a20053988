/*
 * Serializable single-flag bean whose isStatus value maps to the JSON key "isStatus" and is set
 * through its constructor or setStatus.
 */
package com.talvitia.sports.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageNotifyBean implements Serializable {
    @SerializedName("isStatus")
    boolean isStatus;

    public MessageNotifyBean(boolean isStatus) {
        this.isStatus = isStatus;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean isStatus) {
        this.isStatus = isStatus;
    }
}
