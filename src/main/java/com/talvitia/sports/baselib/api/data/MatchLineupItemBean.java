package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MatchLineupItemBean {

    @SerializedName("playTime")
    public String playTime;
    @SerializedName("downTimeList")
    private List<Integer> downTimeList;
    @SerializedName("eventList")
    private List<EventItem> eventList;
    @SerializedName("events")
    private String events;
    @SerializedName("injury")
    private int injury;
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("playerId")
    private int playerId;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("position")
    private int position;
    @SerializedName("positionOften")
    private String positionOften;
    @SerializedName("rating")
    private String rating;
    @SerializedName("reason")
    private String reason;
    @SerializedName("shirtNumber")
    private String shirtNumber;
    @SerializedName("substitute")
    private int substitute;
    @SerializedName("teamId")
    private int teamId;
    @SerializedName("upTimeList")
    private List<Integer> upTimeList;

    public MatchLineupItemBean() {
    }

    public List<Integer> getDownTimeList() {
        return downTimeList;
    }

    public List<EventItem> getEventList() {
        return eventList;
    }

    public String getEvents() {
        return events;
    }

    public int getInjury() {
        return injury;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public String getRating() {
        return rating;
    }

    public String getReason() {
        return reason;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    /** The shirt number as a number; throws NumberFormatException when it is not one. */
    public int getShirtNumberInt() {
        return Integer.parseInt(shirtNumber);
    }

    public int getSubstitute() {
        return substitute;
    }

    public int getTeamId() {
        return teamId;
    }

    public List<Integer> getUpTimeList() {
        return upTimeList;
    }

    public void setInjury(int injury) {
        this.injury = injury;
    }

    public static class EventItem {
        @SerializedName("resetTypeId")
        private int resetTypeId;
        @SerializedName("time")
        private int time;

        public int getResetTypeId() {
            return resetTypeId;
        }

        public int getTime() {
            return time;
        }
    }
}
