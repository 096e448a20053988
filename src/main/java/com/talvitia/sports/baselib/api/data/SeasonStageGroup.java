package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class SeasonStageGroup {

    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("promotionFlag")
    private boolean promotionFlag;

    public SeasonStageGroup() {
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isPromotionFlag() {
        return promotionFlag;
    }
}
