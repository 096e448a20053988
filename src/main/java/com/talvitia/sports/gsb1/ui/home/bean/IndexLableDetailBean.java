/*
 * Holds one label entry that Gson fills from JSON keys named by the @SerializedName annotations,
 * and Serializable lets it be passed whole. Getters return fields as stored, except getSportType,
 * which passes its value through ValueUtils.nonNullString first.
 */
package com.talvitia.sports.gsb1.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.io.Serializable;

public class IndexLableDetailBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("newId")
    private String newId;
    /**
     * A primitive int, so a JSON object without "type" leaves it at 0 rather than null, and
     * callers cannot tell a missing type from an explicit 0.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("referId")
    private String referId;
    @SerializedName("lable")
    private String lable;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("sportType")
    private String sportType;

    public String getId() {
        return id;
    }

    public String getLable() {
        return lable;
    }

    public String getNewId() {
        return newId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    /**
     * The only getter here that routes its field through ValueUtils.nonNullString; every other
     * getter returns its field unchanged, null included.
     */
    public String getSportType() {
        return ValueUtils.nonNullString(sportType);
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the raw sportType field, not getSportType(), so the text can differ from what the
        // getter returns for the same object.
        return "IndexLableDetailBean{" +
                "id='" + id + '\'' +
                ", newId='" + newId + '\'' +
                ", type=" + type +
                ", referId='" + referId + '\'' +
                ", lable='" + lable + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", sportType='" + sportType + '\'' +
                '}';
    }
}
