package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibTeamBaseInfo {

    @SerializedName("cnName")
    private String cnName;
    @SerializedName("enName")
    private String enName;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("followFlag")
    private boolean followFlag;

    public MatchLibTeamBaseInfo() {
    }

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }
}
