package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One team's lines of the e-sports team header (four short descriptions).
 */
public class MatchDesc {
    @SerializedName("desc0")
    private String desc0;
    @SerializedName("desc1")
    private String desc1;
    @SerializedName("desc2")
    private String desc2;
    @SerializedName("desc3")
    private String desc3;

    public String getDesc0() {
        return desc0;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDesc3() {
        return desc3;
    }
}
