package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.widget.MatchCompareView.CompareData;

public class FootballMatchStatistics {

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
}
