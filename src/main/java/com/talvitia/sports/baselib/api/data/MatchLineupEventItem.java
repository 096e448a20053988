package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLineupEventItem {

    @SerializedName("matchLineupItemBean")
    private MatchLineupItemBean matchLineupItemBean;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("playerId")
    private Integer playerId;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("resetTypeId")
    private Integer resetTypeId;
    @SerializedName("resetTypeName")
    private String resetTypeName;
    @SerializedName("shirtNumber")
    private String shirtNumber;
    @SerializedName("time")
    private int time;

    public MatchLineupEventItem() {
    }

    public MatchLineupItemBean getMatchLineupItemBean() {
        return matchLineupItemBean;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Integer getResetTypeId() {
        return resetTypeId;
    }

    public String getResetTypeName() {
        return resetTypeName;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public int getTime() {
        return time;
    }

    public void setMatchLineupItemBean(MatchLineupItemBean matchLineupItemBean) {
        this.matchLineupItemBean = matchLineupItemBean;
    }
}
