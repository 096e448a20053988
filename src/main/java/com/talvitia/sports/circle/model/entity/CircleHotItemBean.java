/*
 * Gson-mapped circle entry with an id, name, brief introduction, icon and background image. It can
 * be serialized and used as a multi-type list item. getItemType returns itemViewType, which comes
 * from the JSON key of that name or from setItemViewType, and is 0 when neither sets it.
 */
package com.talvitia.sports.circle.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleHotItemBean implements Serializable, MultiItemEntity {

    @SerializedName("itemViewType")
    private int itemViewType;

    @SerializedName("id")
    public long id;

    @SerializedName("circleBriefIntroduction")
    public String circleBriefIntroduction;

    @SerializedName("icon")
    public String icon;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("backgroundMap")
    public String backgroundMap;

    @Override
    public int getItemType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
