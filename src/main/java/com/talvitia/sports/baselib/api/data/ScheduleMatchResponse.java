package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ScheduleMatchResponse {

    @SerializedName("currGroupId")
    private String currGroupId;
    @SerializedName("currRound")
    private String currRound;
    @SerializedName("matches")
    private List<ScheduleMatch> matches;

    public ScheduleMatchResponse() {
    }

    public String getCurrGroupId() {
        return currGroupId;
    }

    public String getCurrRound() {
        return currRound;
    }

    public List<ScheduleMatch> getMatches() {
        return matches;
    }
}
