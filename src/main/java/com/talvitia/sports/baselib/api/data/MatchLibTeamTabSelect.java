package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibTeamTabSelect {

    @SerializedName("seasonIdArray")
    private String seasonIdArray;
    @SerializedName("selectName")
    private String selectName;

    public MatchLibTeamTabSelect() {
    }

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public String getSelectName() {
        return selectName;
    }
}
