package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;

public class FollowedResultBean {

    @SerializedName("matchEventBean")
    public MatchEventBean matchEventBean;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("sportType")
    public int sportType;

    public FollowedResultBean() {
    }
}
