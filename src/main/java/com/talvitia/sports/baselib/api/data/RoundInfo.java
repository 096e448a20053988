package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RoundInfo {

    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("roundList")
    private List<RoundItem> roundList;

    public RoundInfo() {
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundItem> getRoundList() {
        return roundList;
    }
}
