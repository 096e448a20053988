package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.widget.MatchCompareView.CompareData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One statistics row of the match events list (FootballMatchMsgAdapter row type 1).
 */
public class FootballMatchStatistics implements MultiItemEntity {

    @SerializedName("data")
    private CompareData data;

    public FootballMatchStatistics() {
    }

    public FootballMatchStatistics(CompareData data) {
        this.data = data;
    }

    public CompareData getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
