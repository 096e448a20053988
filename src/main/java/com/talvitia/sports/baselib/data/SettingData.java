/*
 * Pairs an event type with an integer selection value read from JSON by Gson, and compares
 * instances by value so that equal pairs match in sets and maps.
 */
package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SettingData {
    @SerializedName("isSelect")
    private int isSelect;
    @SerializedName("eventType")
    private int eventType;

    public SettingData() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SettingData that = (SettingData) o;
        // equals and hashCode use the same two fields, so two instances with equal eventType and
        // isSelect are interchangeable as keys.
        return eventType == that.eventType &&
                isSelect == that.isSelect;
    }

    /**
     * The arguments come as eventType then isSelect, the reverse of the field declarations. Both
     * are int, so swapped arguments still compile without warning.
     */
    public SettingData(int eventType, int isSelect) {
        this.eventType = eventType;
        this.isSelect = isSelect;
    }

    public int getEventType() {
        return eventType;
    }

    public int getIsSelect() {
        return isSelect;
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventType, isSelect);
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public String toString() {
        return "SettingData{" +
                "eventType=" + eventType +
                ", isSelect=" + isSelect +
                '}';
    }
}
