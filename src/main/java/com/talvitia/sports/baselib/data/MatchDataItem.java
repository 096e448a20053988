package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

public class MatchDataItem {

    @SerializedName("cityName")
    public String cityName;
    @SerializedName("cnAlias")
    public String cnAlias;
    @SerializedName("cnName")
    public String cnName;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("id")
    public String id;
    @SerializedName("isFollow")
    public int isFollow;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("pricePool")
    public String pricePool;
    @SerializedName("sportId")
    public int sportId;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("type")
    public int type;

    public MatchDataItem() {
    }
}
