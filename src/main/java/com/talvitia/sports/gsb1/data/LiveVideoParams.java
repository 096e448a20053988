package com.talvitia.sports.gsb1.data;

import java.io.Serializable;

/**
 * A recorded live video to play back: the anchor and user it belongs to, the record, its address,
 * title, cover picture and the league it was about. It travels as the "params" extra of the
 * playback page.
 */
public class LiveVideoParams implements Serializable {

    private String anchorId;
    private String userId;
    private String recordId;
    private String playUrl;
    private String title;
    private String thumbUrl;
    private String leagueId;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}
