package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class HotScoreBottomData {

    @SerializedName("rate1")
    private String rate1;
    @SerializedName("rate2")
    private String rate2;
    @SerializedName("type")
    private String type;
    @SerializedName("value1")
    private String value1;
    @SerializedName("value2")
    private String value2;

    public HotScoreBottomData() {
    }

    public String getRate1() {
        return rate1;
    }

    public String getRate2() {
        return rate2;
    }

    public String getType() {
        return type;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }
}
