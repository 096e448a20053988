/*
 * Holds the two values of a pie chart as strings, plus an optional array of colors. Both value
 * getters pass through StringUtils.nullToZero, so readers get the cleaned-up value, while the
 * setters store input as given.
 */
package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.utils.StringUtils;

public class PieInfo {
    @SerializedName("leftValue")
    private String leftValue;
    @SerializedName("rightValue")
    private String rightValue;

    /**
     * This field has no annotation, so Gson would bind it from a key named "color". The
     * two-argument constructor leaves it null.
     */
    private int[] color;

    public PieInfo() {
    }


    public PieInfo(String leftValue, String rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public PieInfo(String leftValue, String rightValue, int[] color) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        // Stores the caller's array reference directly, so later changes to that array show
        // through getColor.
        this.color = color;
    }

    public int[] getColor() {
        return color;
    }

    public String getLeftValue() {
        return StringUtils.nullToZero(leftValue);
    }

    public String getRightValue() {
        return StringUtils.nullToZero(rightValue);
    }

    public void setColor(int[] color) {
        this.color = color;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

}
