/*
 * Holds one match row: both teams' names, logos and scores, left and right time strings, a match
 * name and an int state. It also carries three display flags, false by default, and two public int
 * ids with no accessors. Every getter returns its field as stored, so unset strings read as null
 * and unset ints read as 0.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class MatchItemBean implements Serializable {
    /**
     * Scores are held as strings, so they come back as null, not 0, when unset.
     */
    private String guestScore;
    private String guestTeamLogoUrl;
    private String guestTeamName;
    private String hostScore;
    private String hostTeamLogoUrl;
    private String hostTeamName;
    private String id;
    private String leftTime;
    private String matchName;
    private String rightTime;
    /**
     * A plain int with no named constants here; it reads as 0 until setState is called.
     */
    private int state;

    /**
     * Assigning false only restates the default for a boolean field.
     */
    private boolean isDetail = false;
    private boolean isFinishMatch = false;
    private boolean isShowRightSmall = false;

    /**
     * These public fields have no getters or setters, so they are read and written directly. Both
     * default to 0.
     */
    public int sportId;
    public int roomId;

    public String getGuestScore() {
        return guestScore;
    }

    public String getGuestTeamLogoUrl() {
        return guestTeamLogoUrl;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getHostTeamLogoUrl() {
        return hostTeamLogoUrl;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getId() {
        return id;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getRightTime() {
        return rightTime;
    }

    public int getState() {
        return state;
    }

    /**
     * Getters and setters for the three flags drop the "is" prefix, so setDetail(true) sets
     * isDetail.
     */
    public boolean isDetail() {
        return isDetail;
    }

    public boolean isFinishMatch() {
        return isFinishMatch;
    }

    public boolean isShowRightSmall() {
        return isShowRightSmall;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public void setFinishMatch(boolean finishMatch) {
        isFinishMatch = finishMatch;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setGuestTeamLogoUrl(String guestTeamLogoUrl) {
        this.guestTeamLogoUrl = guestTeamLogoUrl;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setHostTeamLogoUrl(String hostTeamLogoUrl) {
        this.hostTeamLogoUrl = hostTeamLogoUrl;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setRightTime(String rightTime) {
        this.rightTime = rightTime;
    }

    /**
     * Only the value passed here changes the flag; no other method sets it.
     */
    public void setShowRightSmall(boolean showRightSmall) {
        isShowRightSmall = showRightSmall;
    }

    public void setState(int state) {
        this.state = state;
    }
}
