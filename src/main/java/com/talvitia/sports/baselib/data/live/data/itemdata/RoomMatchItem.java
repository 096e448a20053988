/*
 * One row for a multi-type list whose payload is a HotMatchEntity. itemType is handed to the
 * adapter library through getItemType, spanSize starts at 1, and data may be null.
 */
package com.talvitia.sports.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.live.data.entity.HotMatchEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RoomMatchItem implements MultiItemEntity {
    @SerializedName("itemType")
    private int itemType = 0;
    @SerializedName("spanSize")
    private int spanSize = 1;
    @SerializedName("data")
    private HotMatchEntity data = null;

    /**
     * The only constructor takes all three values. Unlike HotMatchDataItem, this row has no
     * basePos, and its data is typed, so reading it needs no cast.
     */
    public RoomMatchItem(int itemType, int spanSize, HotMatchEntity data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    public HotMatchEntity getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setData(HotMatchEntity data) {
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

}
