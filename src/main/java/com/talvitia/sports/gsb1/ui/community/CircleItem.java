/*
 * Gson-mapped community circle entry whose getItemType result selects its view type in a
 * multi-type adapter.
 */
package com.talvitia.sports.gsb1.ui.community;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleItem implements MultiItemEntity {
    @SerializedName("circleId")
    public String circleId;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("content")
    public String content;

    @SerializedName("id")
    public int id;

    @SerializedName("sorted")
    public int sorted;

    /**
     * Stays 1 when the JSON omits it, because Gson builds this class through its implicit
     * no-argument constructor.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 1;

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
