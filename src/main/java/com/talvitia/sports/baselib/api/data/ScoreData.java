package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ScoreData {

    @SerializedName("groupName")
    public String groupName;
    @SerializedName("itemType")
    private int itemType;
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

    public int getItemType() {
        return itemType;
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
