package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One bar of the e-sports data comparison: the title in the middle, the host (left) and away (right) values and percentages, the bar colours, and display flags.
 */
public class HistoryPercent {
    @SerializedName("center")
    private String center;
    @SerializedName("left")
    private String left;
    @SerializedName("right")
    private String right;
    @SerializedName("leftPercent")
    private String leftPercent;
    @SerializedName("rightPercent")
    private String rightPercent;
    @SerializedName("leftStartColor")
    private int leftStartColor;
    @SerializedName("leftEndColor")
    private int leftEndColor;
    @SerializedName("rightStartColor")
    private int rightStartColor;
    @SerializedName("rightEndColor")
    private int rightEndColor;
    @SerializedName("hideArrow")
    private boolean hideArrow;
    @SerializedName("showValue")
    private boolean showValue;
    @SerializedName("showCenterSelect")
    private boolean showCenterSelect;
    @SerializedName("centerSelectStr")
    private String centerSelectStr;
    @SerializedName("centerSelectNum")
    private String centerSelectNum;

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getLeftPercent() {
        return leftPercent;
    }

    public void setLeftPercent(String leftPercent) {
        this.leftPercent = leftPercent;
    }

    public String getRightPercent() {
        return rightPercent;
    }

    public void setRightPercent(String rightPercent) {
        this.rightPercent = rightPercent;
    }

    public int getLeftStartColor() {
        return leftStartColor;
    }

    public void setLeftStartColor(int leftStartColor) {
        this.leftStartColor = leftStartColor;
    }

    public int getLeftEndColor() {
        return leftEndColor;
    }

    public void setLeftEndColor(int leftEndColor) {
        this.leftEndColor = leftEndColor;
    }

    public int getRightStartColor() {
        return rightStartColor;
    }

    public void setRightStartColor(int rightStartColor) {
        this.rightStartColor = rightStartColor;
    }

    public int getRightEndColor() {
        return rightEndColor;
    }

    public void setRightEndColor(int rightEndColor) {
        this.rightEndColor = rightEndColor;
    }

    public boolean isHideArrow() {
        return hideArrow;
    }

    public void setHideArrow(boolean hideArrow) {
        this.hideArrow = hideArrow;
    }

    public boolean isShowValue() {
        return showValue;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }

    public boolean isShowCenterSelect() {
        return showCenterSelect;
    }

    public void setShowCenterSelect(boolean showCenterSelect) {
        this.showCenterSelect = showCenterSelect;
    }

    public String getCenterSelectStr() {
        return centerSelectStr;
    }

    public void setCenterSelectStr(String centerSelectStr) {
        this.centerSelectStr = centerSelectStr;
    }

    public String getCenterSelectNum() {
        return centerSelectNum;
    }

    public void setCenterSelectNum(String centerSelectNum) {
        this.centerSelectNum = centerSelectNum;
    }
}
