/*
 * One row of a multi-type list that holds the featured posts; getItemType tells the adapter which
 * layout to use.
 */
package com.talvitia.sports.gsb1.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb1.ui.community.CircleItem;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunityBestPostList implements MultiItemEntity {

    @SerializedName("bestPosts")
    List<CircleItem> bestPosts;

    /**
     * Defaults to TYPE_BEST_POST (1). Gson overwrites it only when itemViewType is present in the
     * JSON, and setItemViewType can change the layout the row gets.
     */
    @SerializedName("itemViewType")
    private int itemViewType = CommunityHotConstant.TYPE_BEST_POST;

    public List<CircleItem> getBestPosts() {
        return bestPosts;
    }

    public void setBestPosts(List<CircleItem> bestPosts) {
        this.bestPosts = bestPosts;
    }
    /**
     * 设置列表项类型
     */
    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
