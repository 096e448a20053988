package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.InfoNews;
import java.util.List;

public class LiveSearch {

    @SerializedName("anchors")
    private List<LiveSearchAnchor> anchors;
    @SerializedName("liveRooms")
    private List<LiveSearchLive> liveRooms;
    @SerializedName("matchList")
    private List<MatchInfo> matchList;
    @SerializedName("newsList")
    private List<InfoNews> newsList;
    @SerializedName("postList")
    private List<CommunityPost> postList;
    @SerializedName("teamList")
    private List<Teams> teamList;

    public LiveSearch() {
    }

    public List<LiveSearchAnchor> getAnchors() {
        return anchors;
    }

    public List<LiveSearchLive> getLiveRooms() {
        return liveRooms;
    }

    public List<MatchInfo> getMatchList() {
        return matchList;
    }

    public List<InfoNews> getNewsList() {
        return newsList;
    }

    public List<CommunityPost> getPostList() {
        return postList;
    }

    public List<Teams> getTeamList() {
        return teamList;
    }

    public void setNewsList(List<InfoNews> newsList) {
        this.newsList = newsList;
    }
}
