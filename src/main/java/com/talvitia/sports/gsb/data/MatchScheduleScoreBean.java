/*
 * Wraps a schedule list match together with a view type and a data type, so one adapter list can
 * mix layouts. getItemType returns the type given at construction, and setType can change it
 * later.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchScheduleScoreBean implements MultiItemEntity {

    public MatchScheduleScoreBean(MatchScheduleListItemBean match, int type, int dataType) {
        this.match = match;
        this.type = type;
        this.dataType=dataType;
    }

    @SerializedName("match")
    public MatchScheduleListItemBean match;

    public int type;

    /**
     * Stored alongside type, but getItemType does not read it; only callers give it meaning.
     */
    public int dataType;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public void setMatch(MatchScheduleListItemBean match) {
        this.match = match;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
