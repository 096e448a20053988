package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.widget.MatchCompareView.CompareData;

public class BasketballMatchStatistics {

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
}
