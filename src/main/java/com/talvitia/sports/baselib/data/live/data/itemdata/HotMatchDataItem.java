/*
 * One row of a multi-type list. itemType picks the row kind from the constants at the end,
 * spanSize is a span count that starts at 1, data is the payload and basePos is a position value.
 */
package com.talvitia.sports.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HotMatchDataItem implements MultiItemEntity {

    @SerializedName("basePos")
    private int basePos = 0;
    @SerializedName("itemType")
    private int itemType = 0;
    @SerializedName("spanSize")
    private int spanSize = 1;
    /**
     * Typed as Object, so nothing checks that the payload matches itemType. Readers must cast to
     * whatever was stored.
     */
    @SerializedName("data")
    private Object data = null;

    public HotMatchDataItem(int basePos, int itemType, int spanSize, Object data) {
        this.basePos = basePos;
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    /**
     * Leaves basePos at its default 0. Use the four-argument form when the position matters.
     */
    public HotMatchDataItem(int itemType, int spanSize, Object data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    public int getBasePos() {
        return basePos;
    }

    public Object getData() {
        return data;
    }

    /**
     * Required by MultiItemEntity: the adapter library reads this value to choose the view type
     * for the row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setBasePos(int basePos) {
        this.basePos = basePos;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Values for itemType. They start at 1, so the field's default 0 matches none of them.
     */
    public static final int BANNER = 1;
    public static final int JUMP_LINK = 2;
    public static final int MATCH_LIVE = 3;
    public static final int HOT_MATCH = 4;
}
