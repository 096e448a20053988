/*
 * Holds one label entry grouped by a head letter, filled by Gson from the JSON keys named in the
 * annotations, with a mutable check flag. getId and getType replace null or empty values with an
 * empty string; the other getters return fields as stored.
 */
package com.talvitia.sports.gsb1.ui.home.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IndexLableLetterBean implements Serializable {

    @SerializedName("headLetter")
    private String headLetter;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("referId")
    private String referId;
    @SerializedName("lable")
    private String lable;
    @SerializedName("picUrl")
    private String picUrl;
    /**
     * Read and written through isCheck() and setCheck(), so it can be changed after parsing,
     * unlike fields that only come from JSON.
     */
    @SerializedName("isCheck")
    private boolean isCheck;

    /**
     * TextUtils.isEmpty is true for null or length zero, so null gives "", "" gives "", and "12"
     * stays "12".
     */
    private String defaultValue(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getLable() {
        return lable;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    public String getType() {
        return defaultValue(type);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
