/*
 * Holds one area entry that Gson fills from the keys "a", "c" and "b", and reports its type as the
 * adapter's view type, so one number picks both the row layout and how the row is filled.
 */
package com.talvitia.sports.user.ui.areacode;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AreaNoItem implements MultiItemEntity {

    // Gson maps these fields by their serialized names
    @SerializedName("a")
    private String name;
    @SerializedName("c")
    private int type;
    @SerializedName("b")
    private int index;

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the same type field, so setType also changes which layout a multi-type adapter picks
     * for this item.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
