package com.talvitia.sports.baselib.data.live.data.entity;

import com.talvitia.sports.anchor.AnchorInfo;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The live lists of one live type: hot anchors, anchors on matches, per-sport lists and rookies.
 * A list the server left out reads as empty.
 */
public class Anchor {

    @SerializedName("baseballMatch")
    private List<AnchorInfo> baseballMatch;
    @SerializedName("basketballMatch")
    private List<AnchorInfo> basketballMatch;
    @SerializedName("footballMatch")
    private List<AnchorInfo> footballMatch;
    @SerializedName("hotAnchorList")
    private List<AnchorHot> hotAnchorList;
    @SerializedName("matchLiveList")
    private List<AnchorInfo> matchLiveList;
    @SerializedName("rookieMatch")
    private List<AnchorInfo> rookieMatch;
    @SerializedName("tennisMatch")
    private List<AnchorInfo> tennisMatch;

    public Anchor() {
    }

    public List<AnchorInfo> getBaseballMatch() {
        return baseballMatch == null ? new ArrayList<>() : baseballMatch;
    }

    public List<AnchorInfo> getBasketballMatch() {
        return basketballMatch == null ? new ArrayList<>() : basketballMatch;
    }

    public List<AnchorInfo> getFootballMatch() {
        return footballMatch == null ? new ArrayList<>() : footballMatch;
    }

    public List<AnchorHot> getHotAnchorList() {
        return hotAnchorList == null ? new ArrayList<>() : hotAnchorList;
    }

    public List<AnchorInfo> getMatchLiveList() {
        return matchLiveList == null ? new ArrayList<>() : matchLiveList;
    }

    public void setMatchLiveList(List<AnchorInfo> matchLiveList) {
        this.matchLiveList = matchLiveList;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch == null ? new ArrayList<>() : rookieMatch;
    }

    public List<AnchorInfo> getTennisMatch() {
        return tennisMatch == null ? new ArrayList<>() : tennisMatch;
    }
}
