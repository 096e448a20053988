package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.anchor.AnchorInfo;

import java.util.ArrayList;
import java.util.List;

public class AnchorHotMatch {

    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("list")
    private List<AnchorInfo> list;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("status")
    private String status;
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public AnchorHotMatch() {
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public List<AnchorInfo> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getSportType() {
        return sportType;
    }

    public String getStatus() {
        return status;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
