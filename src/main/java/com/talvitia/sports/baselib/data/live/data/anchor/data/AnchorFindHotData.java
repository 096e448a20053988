package com.talvitia.sports.baselib.data.live.data.anchor.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class AnchorFindHotData implements MultiItemEntity {

    @SerializedName("itemType")
    private int itemType;

    public AnchorFindHotData() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
