/*
 * Gson-mapped holder for three integer flags of a live query, each bound to its JSON key by
 * @SerializedName and exposed through getters and setters.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GreenLiveQueryBean implements Serializable {

    @SerializedName("isShielded")
    public int isShielded;

    /**
     * Unlike the other two flags, listType is private and reachable only through its accessors.
     */
    @SerializedName("listType")
    private int listType;

    @SerializedName("notGreenLive")
    public int notGreenLive;

    public int getIsShielded() {
        return isShielded;
    }

    public int getListType() {
        return listType;
    }

    public int getNotGreenLive() {
        return notGreenLive;
    }

    public void setIsShielded(int isShielded) {
        this.isShielded = isShielded;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setNotGreenLive(int notGreenLive) {
        this.notGreenLive = notGreenLive;
    }
}
