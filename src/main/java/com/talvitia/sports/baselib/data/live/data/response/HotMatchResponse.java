package com.talvitia.sports.baselib.data.live.data.response;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.talvitia.sports.baselib.data.live.data.entity.MatchLiveEntity;
import com.talvitia.sports.baselib.data.live.data.entity.RecommendInfo;

import java.util.List;

/**
 * The live home's hot-match page: banners, anchors streaming a match, and the hot matches of each
 * sport. Any list may be null when the server leaves it out.
 */
public class HotMatchResponse {
    @SerializedName("recommendInfoList")
    public List<RecommendInfo> recommendInfoList;
    @SerializedName("matchLiveList")
    public List<MatchLiveEntity> matchLiveList;
    @SerializedName("footballMatch")
    public List<HotMatchEntity> footballMatch;
    @SerializedName("basketballMatch")
    public List<HotMatchEntity> basketballMatch;
    @SerializedName("tennisMatch")
    public List<HotMatchEntity> tennisMatch;
    @SerializedName("baseballMatch")
    public List<HotMatchEntity> baseballMatch;
}
