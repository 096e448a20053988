/*
 * Holds a live id and an anchor cover URL as plain strings, unchecked. toString prints both, for
 * logging.
 */
package com.talvitia.sports.common.data.bean;

public class CheckRoomInfo {
    private String liveId;
    private String anchorCoverUrl;

    public String getAnchorCoverUrl() {
        return anchorCoverUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setAnchorCoverUrl(String anchorCoverUrl) {
        this.anchorCoverUrl = anchorCoverUrl;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Prints the raw fields, so unset values show as "null".
     */
    @Override
    public String toString() {
        return "CheckRoomInfo{" +
                "liveId='" + liveId + '\'' +
                ", anchorCoverUrl='" + anchorCoverUrl + '\'' +
                '}';
    }
}
