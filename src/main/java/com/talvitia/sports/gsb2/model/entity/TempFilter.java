package com.talvitia.sports.gsb2.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One league the match picker can filter by: its id and short name, and whether it is in the
 * lottery (isJc), hot (isHot) or big-five (isFive) group, each "1" for yes.
 */
public class TempFilter {

    @SerializedName("id")
    private String id;
    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("isJc")
    private String isJc;
    @SerializedName("isHot")
    private String isHot;
    @SerializedName("isFive")
    private String isFive;

    public String getId() {
        return id;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getIsJc() {
        return isJc;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getIsFive() {
        return isFive;
    }
}
