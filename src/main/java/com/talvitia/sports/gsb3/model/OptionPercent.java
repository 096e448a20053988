/*
 * Holds one guessing option's name and its two percentages as strings, as read by Gson. The
 * getters clean up the raw values: a percentage that is empty, null, or the literal text "null"
 * reads back as "0", and the name passes through StringUtils.nullToEmpty. Setters and toString
 * work on the raw fields.
 */
package com.talvitia.sports.gsb3.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.utils.StringUtils;

//竞猜百分比
public class OptionPercent {

    @SerializedName("name")
    private String name;

    @SerializedName("percentA")
    private String percentA;

    @SerializedName("percentB")
    private String percentB;

    /**
     * Gson can build the object through this no-argument constructor and then fill in the
     * annotated fields.
     */
    public OptionPercent() {
    }

    public String getPercentA() {
        // This checks for the text "null" as well as a real null or empty string, so a server
        // value of "null" shows as "0". For example, percentA = "null" makes this return "0".
        if (TextUtils.isEmpty(percentA) || "null".equals(percentA)) {
            return "0";
        }
        return percentA;
    }

    public String getPercentB() {
        if (TextUtils.isEmpty(percentB) || "null".equals(percentB)) {
            return "0";
        }
        return percentB;
    }

    public OptionPercent(String name, String percentA, String percentB) {
        this.name = name;
        this.percentA = percentA;
        this.percentB = percentB;
    }

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentA(String percentA) {
        this.percentA = percentA;
    }

    public void setPercentB(String percentB) {
        this.percentB = percentB;
    }

    @Override
    public String toString() {
        // This prints the raw fields, so the text shown here can differ from what the getters
        // return.
        return "OptionPercent{" +
                "name='" + name + '\'' +
                ", percentA='" + percentA + '\'' +
                ", percentB='" + percentB + '\'' +
                '}';
    }
}
