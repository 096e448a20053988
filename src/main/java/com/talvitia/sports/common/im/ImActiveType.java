/*
 * Gson model for the active and gray active type strings, which default to "1" and "0". The
 * getters return an empty string for a null field, for example after an explicit JSON null, rather
 * than the default.
 */
package com.talvitia.sports.common.im;

import com.google.gson.annotations.SerializedName;

public class ImActiveType {
    @SerializedName("activeType")
    private String activeType = "1";

    @SerializedName("grayActiveType")
    private String grayActiveType = "0";


    public ImActiveType() {
    }

    public String getActiveType() {
        return activeType == null ? "" : activeType;
    }

    public String getGrayActiveType() {
        return grayActiveType == null ? "" : grayActiveType;
    }

    @Override
    public String toString() {
        return "ImActiveType{" +
                "activeType='" + activeType + '\'' +
                ", grayActiveType='" + grayActiveType + '\'' +
                '}';
    }
}
