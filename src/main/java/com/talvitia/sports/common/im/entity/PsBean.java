/*
 * Base class for the messages in this package: it holds the header keys they share, which Gson
 * maps from JSON. Subclasses read and write matchId directly because it is public.
 */
package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class PsBean {

    /**
     * Only messageId is private and reached through its accessors; the other header fields are
     * public.
     */
    @SerializedName("messageId")
    private String messageId;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("sportId")
    public int sportId;
    @SerializedName("ts")
    public String ts;

    @SerializedName("dataTime")
    public String dataTime;

    @SerializedName("uiShowTime")
    public String uiShowTime;

    @SerializedName("serverId")
    public String serverId;

    @SerializedName("dataType")
    public String dataType;

    /**
     * A long, so a missing updateTimestamp key reads as 0; ts, dataTime and uiShowTime stay
     * strings and are not parsed here.
     */
    @SerializedName("updateTimestamp")
    public long updateTimestamp;

    public int getMatchId() {
        return matchId;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getSportId() {
        return sportId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
