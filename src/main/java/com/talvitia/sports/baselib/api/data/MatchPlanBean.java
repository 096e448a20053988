package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MatchPlanBean {

    @SerializedName("anchorList")
    private List<AnchorInfoBean> anchorList;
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
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("round")
    private String round;
    @SerializedName("sportType")
    private int sportType;
    @SerializedName("status")
    private int status;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public MatchPlanBean() {
    }

    public List<AnchorInfoBean> getAnchorList() {
        return anchorList;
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

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getRound() {
        return round;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
