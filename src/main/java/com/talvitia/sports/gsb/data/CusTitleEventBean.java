/*
 * Serializable holder of two counts read from JSON with plain getters and setters; each count is 0
 * when its key is absent.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CusTitleEventBean implements Serializable {

    @SerializedName("moreCompNum")
    private int moreCompNum;
    @SerializedName("myCusTitleNum")
    private int myCusTitleNum;

    public int getMoreCompNum() {
        return moreCompNum;
    }

    public int getMyCusTitleNum() {
        return myCusTitleNum;
    }

    public void setMoreCompNum(int moreCompNum) {
        this.moreCompNum = moreCompNum;
    }

    public void setMyCusTitleNum(int myCusTitleNum) {
        this.myCusTitleNum = myCusTitleNum;
    }
}
