package com.talvitia.sports.baselib.data.live.data.anchor.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ParseUtils;

import java.util.List;

/**
 * A match as the anchor and booking screens list it; status "1" means not started, matchTime is in
 * milliseconds.
 */
public class MatchInfo {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchors")
    private List<AnchorInfo2> anchors;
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
    @SerializedName("matchDate")
    private String matchDate;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("status")
    private String status;
    @SerializedName("statusCode")
    private String statusCode;
    @SerializedName("timePlayed")
    private String timePlayed;
    @SerializedName("last")
    private boolean last;
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public MatchInfo() {
    }

    /**
     * A match can be booked until it kicks off.
     */
    public boolean enableAppointment() {
        return "1".equals(status) && ParseUtils.parseLong(matchTime) > System.currentTimeMillis();
    }

    public String getAnchorId() {
        return anchorId;
    }

    public List<AnchorInfo2> getAnchors() {
        return anchors;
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

    public String getMatchDate() {
        return matchDate;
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

    public String getStatusCode() {
        return statusCode;
    }

    /** Seconds played of a live match. */
    public String getTimePlayed() {
        return timePlayed;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
