/*
 * Row of the hot-content list that carries the popular circles, typed for the multi-item adapter.
 */
package com.talvitia.sports.gsb1.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.circle.model.entity.CircleHotItemBean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 热门圈子
 *
 */
public class CommunityHotCircle implements MultiItemEntity {

    /**
     * 热门圈子列表
     */
    @SerializedName("hotCircleList")
    private List<CircleHotItemBean> hotCircleList;

    /**
     * Starts at TYPE_HOT_CIRCLES (0). A JSON itemViewType or setItemViewType replaces it, and
     * getItemType returns whatever value is current.
     */
    @SerializedName("itemViewType")
    private int itemViewType = CommunityHotConstant.TYPE_HOT_CIRCLES;

    /**
     * Returns the list as Gson set it, or null if the key was absent.
     */
    public List<CircleHotItemBean> getHotCircleList() {
        return hotCircleList;
    }

    public void setHotCircleList(List<CircleHotItemBean> hotCircleList) {
        this.hotCircleList = hotCircleList;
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
