package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.widget.MatchCompareView.CompareData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One statistics row of the match events list (BasketballMatchPhraseAdapter row type 2).
 */
public class BasketballMatchStatistics implements MultiItemEntity {

    @SerializedName("data")
    private CompareData data;

    public BasketballMatchStatistics() {
    }

    public BasketballMatchStatistics(CompareData data) {
        this.data = data;
    }

    public CompareData getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
