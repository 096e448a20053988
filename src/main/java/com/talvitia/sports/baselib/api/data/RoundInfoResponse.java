package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RoundInfoResponse {

    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("groupRoundBo")
    private List<RoundInfo> groupRoundBo;
    @SerializedName("round")
    private String round;
    @SerializedName("selectLevel")
    private int selectLevel;

    public RoundInfoResponse() {
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundInfo> getGroupRoundBo() {
        return groupRoundBo;
    }

    public String getRound() {
        return round;
    }

    public int getSelectLevel() {
        return selectLevel;
    }
}
