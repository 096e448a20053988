/*
 * Holds one report reason, a numeric type and a selected flag for a selectable list. Constructors
 * that omit type leave it at 0, and those that omit selected leave it false.
 */
package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

public class ReportReason {
    @SerializedName("reason")
    private String reason;
    @SerializedName("type")
    private int type;
    /**
     * The UI toggles this state through setSelected. It is also bound from a JSON key named
     * "selected".
     */
    @SerializedName("selected")
    private boolean selected;


    public ReportReason() {
    }

    public ReportReason(String reason) {
        this.reason = reason;
    }

    public ReportReason(String reason, boolean selected) {
        this.reason = reason;
        this.selected = selected;
    }

    public ReportReason(String reason, int type, boolean selected) {
        this.reason = reason;
        this.type = type;
        this.selected = selected;
    }

    public ReportReason(String reason, int type) {
        this.reason = reason;
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The type field is left out of this string.
        return "ReportReason{" +
                "reason='" + reason + '\'' +
                ", selected=" + selected +
                '}';
    }
}
