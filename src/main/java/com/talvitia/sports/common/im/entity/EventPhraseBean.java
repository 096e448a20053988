package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One line of a match's live event feed (goal, card, corner, substitution...): the event type id
 * (9 goal, 18 yellow card, 21 second yellow, 22 red card, 23 substitution, 30 corner), the team
 * (1 host, 2 guest), the minute and added time, the players and the description texts. As a list
 * row it also carries its row type; header rows carry the team names and logos.
 */
public class EventPhraseBean extends PsBean implements MultiItemEntity {

    private static final int TYPE_GOAL = 9;

    @SerializedName("typeId")
    private int typeId;
    @SerializedName("team")
    private int team;
    @SerializedName("occurTime")
    private int occurTime;
    @SerializedName("overTime")
    private int overTime;
    @SerializedName("goalType")
    private String goalType;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("playerName2")
    private String playerName2;
    @SerializedName("content")
    private String content;
    @SerializedName("content2")
    private String content2;

    private int itemType;
    private String hostTeamName;
    private String hostTeamLogo;
    private String guestTeamName;
    private String guestTeamLogo;

    public boolean isGoalEvent() {
        return typeId == TYPE_GOAL;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getOccurTime() {
        return occurTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerName2() {
        return playerName2;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent2() {
        return content2;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }
}
