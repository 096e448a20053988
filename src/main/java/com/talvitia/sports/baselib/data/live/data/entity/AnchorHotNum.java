package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AnchorHotNum {

    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorQz")
    private String anchorQz;

    public AnchorHotNum() {
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorQz() {
        return anchorQz;
    }
}
