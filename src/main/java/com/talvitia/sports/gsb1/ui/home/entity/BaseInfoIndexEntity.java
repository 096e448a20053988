/*
 * Wraps one list row for a MultiItemEntity adapter, pairing an "itemViewType" number with an
 * untyped "data" payload.
 */
package com.talvitia.sports.gsb1.ui.home.entity;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseInfoIndexEntity implements MultiItemEntity {

    /**
     * Returns 0 for every instance, independent of itemViewType.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @SerializedName("itemViewType")
    private int itemViewType;
    /**
     * Typed as Object, so Gson does not bind it to a specific bean class; callers must convert it
     * before use.
     */
    @SerializedName("data")
    private Object data;

    public Object getData() {
        return data;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
