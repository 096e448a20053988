package com.talvitia.sports.baselib.data.live.data.anchor.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MatchInfoGroup {

    @SerializedName("matchInfos")
    private List<MatchInfo> matchInfos;
    @SerializedName("startTime")
    private String startTime;

    public MatchInfoGroup() {
    }

    public List<MatchInfo> getMatchInfos() {
        return matchInfos;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setMatchInfos(List<MatchInfo> matchInfos) {
        this.matchInfos = matchInfos;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
