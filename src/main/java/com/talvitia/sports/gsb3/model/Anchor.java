/*
 * Holds one anchor's live-stream entry as Gson reads it: the streamer, the live room and title,
 * and the match it covers with both teams, the tournament and the sport. Every field is private
 * and has a plain getter and setter with no other logic. Several fields have a different name from
 * their JSON key. Renaming a Java field therefore leaves parsing unchanged, while changing a
 * @SerializedName value changes which key is read.
 */
package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

public class Anchor {

    @SerializedName("anchorImg")
    private String anchorImg;
    @SerializedName("anchorname")
    private String anchorname;
    @SerializedName("awayTeamId")
    private String awayTeamId;
    @SerializedName("awayTeamName")
    private String awayTeamName;
    @SerializedName("homeTeamId")
    private String homeTeamId;
    @SerializedName("homeTeamName")
    private String homeTeamName;
    @SerializedName("id")
    private String id;
    /**
     * Read from the tournamentId and tournamentName keys, though the getters and setters use
     * league names.
     */
    @SerializedName("tournamentId")
    private String leagueId;
    @SerializedName("tournamentName")
    private String leagueName;
    @SerializedName("liveRoomId")
    private String liveRoomId;
    @SerializedName("liveTitle")
    private String liveTitle;
    /**
     * The ids and matchTime are kept as strings, and nothing here parses them.
     */
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    /**
     * The sportId key fills matchType; as an int it stays 0 when the key is absent.
     */
    @SerializedName("sportId")
    private int matchType;
    /**
     * sort is only stored; nothing here orders by it.
     */
    @SerializedName("sort")
    private int sort;

    public String getAnchorImg() {
        return anchorImg;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public String getAnchorname() {
        return anchorname;
    }

    public void setAnchorname(String anchorname) {
        this.anchorname = anchorname;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
