/*
 * A time row in a multi-item list that holds a display value, a boxed match time and a status, and
 * always reports view type 3.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchTimeBean implements MultiItemEntity{

    public MatchTimeBean(String value, Long matchTime, int status) {
        this.value = value;
        this.matchTime = matchTime;
        this.status = status;
    }

    @SerializedName("value")
    public String value;

    /**
     * This is a boxed Long, so it can be null and getMatchTime may return null. Unboxing that null
     * into a long throws.
     */
    @SerializedName("matchTime")
    public Long matchTime;

    @SerializedName("status")
    public int status;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
