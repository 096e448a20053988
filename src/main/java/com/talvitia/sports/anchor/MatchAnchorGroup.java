package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchors of one match page: those covering this match, and other anchors live now. The
 * getters never return null: a list the server left out reads as empty.
 */
public class MatchAnchorGroup {

    @SerializedName("matchStatus")
    private String matchStatus;
    @SerializedName("matchList")
    private List<MatchLiveAnchor> matchList;
    @SerializedName("otherMatchList")
    private List<AnchorInfo> otherMatchList;

    public MatchAnchorGroup() {
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public List<MatchLiveAnchor> getMatchList() {
        return matchList == null ? new ArrayList<>() : matchList;
    }

    public void setMatchList(List<MatchLiveAnchor> matchList) {
        this.matchList = matchList;
    }

    public List<AnchorInfo> getOtherMatchList() {
        return otherMatchList == null ? new ArrayList<>() : otherMatchList;
    }

    public void setOtherMatchList(List<AnchorInfo> otherMatchList) {
        this.otherMatchList = otherMatchList;
    }
}
