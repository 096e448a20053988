package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AnchorDetailEntity {

    @SerializedName("anchorId")
    private int anchorId;

    public AnchorDetailEntity() {
    }

    public int getAnchorId() {
        return anchorId;
    }
}
