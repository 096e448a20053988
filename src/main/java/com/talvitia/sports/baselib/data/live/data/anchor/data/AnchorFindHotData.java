package com.talvitia.sports.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

public class AnchorFindHotData {

    @SerializedName("itemType")
    private int itemType;

    public AnchorFindHotData() {
    }

    public int getItemType() {
        return itemType;
    }
}
