package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibInfoBarStatItem {

    @SerializedName("desc")
    private String desc;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public MatchLibInfoBarStatItem() {
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
