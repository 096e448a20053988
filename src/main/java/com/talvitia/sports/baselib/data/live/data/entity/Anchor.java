package com.talvitia.sports.baselib.data.live.data.entity;

import com.talvitia.sports.anchor.AnchorInfo;
import java.util.List;
import com.google.gson.annotations.SerializedName;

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
        return baseballMatch;
    }

    public List<AnchorInfo> getBasketballMatch() {
        return basketballMatch;
    }

    public List<AnchorInfo> getFootballMatch() {
        return footballMatch;
    }

    public List<AnchorHot> getHotAnchorList() {
        return hotAnchorList;
    }

    public List<AnchorInfo> getMatchLiveList() {
        return matchLiveList;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }

    public List<AnchorInfo> getTennisMatch() {
        return tennisMatch;
    }
}
