package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class HotMatchEntity {

    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("matchId")
    private long matchId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("thumbVid")
    private String thumbVid;

    public HotMatchEntity() {
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getThumbVid() {
        return thumbVid;
    }
}
