package com.talvitia.sports.gsb1.data;

import java.io.Serializable;

/**
 * What a tip (material) list page is set up with: whose tips (userId), or which match's
 * (matchId, sportType "1" football or "2" basketball, matchTime), the anchor whose tips a live
 * room shows (anchorUserId, type 1), the page's tab index and the hash of the page that hosts it.
 * It travels as the "params" argument of the page.
 */
public class MaterialParams implements Serializable {

    private String userId;
    private String matchId;
    private String sportType;
    private String matchTime;
    private String anchorUserId;
    private int type;
    private int index;
    private int parentHashCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }
}
