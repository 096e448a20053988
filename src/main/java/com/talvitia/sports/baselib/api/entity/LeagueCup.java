package com.talvitia.sports.baselib.api.entity;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class LeagueCup {

    @SerializedName("groupName")
    private String groupName;
    @SerializedName("stat")
    private List<LeagueCupStat> stat;

    public LeagueCup() {
    }

    public String getGroupName() {
        return groupName;
    }

    public List<LeagueCupStat> getStat() {
        return stat;
    }
}
