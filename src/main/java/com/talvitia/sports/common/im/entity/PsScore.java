package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Score push of one match: the current host/guest score, the normal-time score (football), the
 * team names in the three text forms and logos. totalScore and hostScore are set on the app side:
 * the sum of both scores and whether the host scored last.
 */
public class PsScore extends PsBean {

    @SerializedName("hostTeamScore")
    public int hostTeamScore;
    @SerializedName("guestTeamScore")
    public int guestTeamScore;
    @SerializedName("hostTeamNormalTimeScore")
    public int hostTeamNormalTimeScore;
    @SerializedName("guestTeamNormalTimeScore")
    public int guestTeamNormalTimeScore;
    @SerializedName("timePlayed")
    public int timePlayed;
    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("hostTeamName")
    public String hostTeamName;
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName;
    @SerializedName("enHostTeamName")
    public String enHostTeamName;
    @SerializedName("guestTeamName")
    public String guestTeamName;
    @SerializedName("tcGuestTeamName")
    public String tcGuestTeamName;
    @SerializedName("enGuestTeamName")
    public String enGuestTeamName;
    @SerializedName("hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName("guestTeamLogo")
    public String guestTeamLogo;

    public int totalScore;
    private boolean hostScore;

    public PsScore() {
    }

    public PsScore(int hostTeamScore, int guestTeamScore, int matchId, boolean hostScore, int totalScore) {
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.matchId = matchId;
        this.hostScore = hostScore;
        this.totalScore = totalScore;
    }

    /**
     * Takes the guest values before the host values.
     */
    public PsScore(String guestTeamName, String hostTeamName, int guestTeamScore, int hostTeamScore, int matchId) {
        this.guestTeamName = guestTeamName;
        this.hostTeamName = hostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.totalScore = hostTeamScore + guestTeamScore;
    }

    /**
     * Takes the guest score before the host score, then the match, sport, elapsed seconds and
     * kick-off time.
     */
    public PsScore(int guestTeamScore, int hostTeamScore, int matchId, int sportId, long timePlayed, long matchTime) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.sportId = sportId;
        this.timePlayed = (int) timePlayed;
        this.matchTime = matchTime;
        this.totalScore = hostTeamScore + guestTeamScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostTeamNormalTimeScore() {
        return hostTeamNormalTimeScore;
    }

    public void setHostTeamNormalTimeScore(int hostTeamNormalTimeScore) {
        this.hostTeamNormalTimeScore = hostTeamNormalTimeScore;
    }

    public int getGuestTeamNormalTimeScore() {
        return guestTeamNormalTimeScore;
    }

    public void setGuestTeamNormalTimeScore(int guestTeamNormalTimeScore) {
        this.guestTeamNormalTimeScore = guestTeamNormalTimeScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isHostScore() {
        return hostScore;
    }

    public void setHostScore(boolean hostScore) {
        this.hostScore = hostScore;
    }

    @Override
    public String toString() {
        return "PsScore{matchId=" + matchId + ", hostTeamScore=" + hostTeamScore + ", guestTeamScore=" + guestTeamScore
                + ", hostTeamNormalTimeScore=" + hostTeamNormalTimeScore + ", guestTeamNormalTimeScore=" + guestTeamNormalTimeScore
                + ", timePlayed=" + timePlayed + ", totalScore=" + totalScore + ", hostScore=" + hostScore + '}';
    }
}
