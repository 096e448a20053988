package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ScoreData implements MultiItemEntity {

    @SerializedName("groupName")
    public String groupName;
    @SerializedName("promotions")
    private List<Promotion> promotions;
    @SerializedName("stat")
    private List<ScoreDataBean> stat;
    @SerializedName("indexType")
    private int indexType;

    public ScoreData() {
    }

    /**
     * A header row (indexType 1) that shows only the group name above the group's rows.
     */
    public ScoreData(String groupName, int indexType) {
        this.groupName = groupName;
        this.indexType = indexType;
    }

    public String getGroupName() {
        return groupName;
    }

    /** The row kind the list shows: 1 a group header, 2 the group's standings (set as indexType). */
    @Override
    public int getItemType() {
        return indexType;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public List<ScoreDataBean> getStat() {
        return stat;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }
}
