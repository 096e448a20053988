/*
 * Holds one match row for a match list: team and league names, logos, ranks, ids, match time, odds
 * and counters, all filled through setters. String getters turn a null field into "" through
 * defaultValue, and getOds turns a null odds list into an empty one, so display code can bind
 * values without null checks. Numeric fields read as 0 until set. The class is Serializable, so a
 * whole row can be passed around, and it is a MultiItemEntity with item type 0; MatchTimeBean
 * reports type 1, so a multi-type adapter can tell match rows from time rows in one list.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.gsb2.entity.OdsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchItemWholeBean implements Serializable, MultiItemEntity {
    /**
     * Fields have no access modifier, so classes in this package can read them directly and get
     * null. Only the getters apply the "" and empty-list defaults.
     */
    String enGuestTeamName;
    String enHostTeamName;
    String enLeagueName;
    int guestTeamId;
    String guestTeamLogo;
    String guestTeamName;
    String guestTeamRank;
    String hasTips;
    int hostTeamId;
    String hostTeamLogo;
    String hostTeamName;
    String hostTeamRank;
    int informationCount;
    String leagueColor;
    int leagueId;
    String leagueLogo;
    String leagueName;
    int matchId;
    long matchTime;
    List<OdsBean> ods;
    String round;
    int seasonId;
    int sportType;
    /**
     * Stored server value, separate from getItemType. Setting it never changes which adapter
     * layout the row uses.
     */
    int type;

    /**
     * Shared by every String getter. For example, a null hostTeamRank reads as "" while a set
     * value such as "5" comes back unchanged.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    public String getEnGuestTeamName() {
        return defaultValue(this.enGuestTeamName);
    }

    public String getEnHostTeamName() {
        return defaultValue(this.enHostTeamName);
    }

    public String getEnLeagueName() {
        return defaultValue(this.enLeagueName);
    }

    public int getGuestTeamId() {
        return this.guestTeamId;
    }

    public String getGuestTeamLogo() {
        return defaultValue(this.guestTeamLogo);
    }

    public String getGuestTeamName() {
        return defaultValue(this.guestTeamName);
    }

    public String getGuestTeamRank() {
        return defaultValue(this.guestTeamRank);
    }

    public String getHasTips() {
        return defaultValue(this.hasTips);
    }

    public int getHostTeamId() {
        return this.hostTeamId;
    }

    public String getHostTeamLogo() {
        return defaultValue(this.hostTeamLogo);
    }

    public String getHostTeamName() {
        return defaultValue(this.hostTeamName);
    }

    public String getHostTeamRank() {
        return defaultValue(this.hostTeamRank);
    }

    public int getInformationCount() {
        return this.informationCount;
    }

    /**
     * Always 0, whatever type holds. It must stay different from MatchTimeBean's 1, or the adapter
     * would draw time headers and matches with the same layout.
     */
    @Override                 // MultiItemEntity
    public int getItemType() {
        return 0;
    }


    public String getLeagueColor() {
        return defaultValue(this.leagueColor);
    }

    public int getLeagueId() {
        return this.leagueId;
    }

    public String getLeagueLogo() {
        return defaultValue(this.leagueLogo);
    }

    public String getLeagueName() {
        return defaultValue(this.leagueName);
    }

    public int getMatchId() {
        return this.matchId;
    }

    public long getMatchTime() {
        return this.matchTime;
    }

    /**
     * A stored list is returned as is, so changes to it change the bean. When ods is null, each
     * call builds a new empty list, and adding to that list does not store it; use setOds to
     * attach odds.
     */
    public List<OdsBean> getOds() {
        List<OdsBean> list = this.ods;
        return list == null ? new ArrayList<>() : list;
    }

    public String getRound() {
        return defaultValue(this.round);
    }

    public int getSeasonId() {
        return this.seasonId;
    }

    public int getSportType() {
        return this.sportType;
    }

    public int getType() {
        return this.type;
    }

    public void setEnGuestTeamName(String str) {
        this.enGuestTeamName = str;
    }

    public void setEnHostTeamName(String str) {
        this.enHostTeamName = str;
    }

    public void setEnLeagueName(String str) {
        this.enLeagueName = str;
    }

    public void setGuestTeamId(int i) {
        this.guestTeamId = i;
    }

    public void setGuestTeamLogo(String str) {
        this.guestTeamLogo = str;
    }

    public void setGuestTeamName(String str) {
        this.guestTeamName = str;
    }

    public void setGuestTeamRank(String str) {
        this.guestTeamRank = str;
    }

    public void setHasTips(String str) {
        this.hasTips = str;
    }

    public void setHostTeamId(int i) {
        this.hostTeamId = i;
    }

    public void setHostTeamLogo(String str) {
        this.hostTeamLogo = str;
    }

    public void setHostTeamName(String str) {
        this.hostTeamName = str;
    }

    public void setHostTeamRank(String str) {
        this.hostTeamRank = str;
    }

    public void setInformationCount(int i) {
        this.informationCount = i;
    }

    public void setLeagueColor(String str) {
        this.leagueColor = str;
    }

    public void setLeagueId(int i) {
        this.leagueId = i;
    }

    public void setLeagueLogo(String str) {
        this.leagueLogo = str;
    }

    public void setLeagueName(String str) {
        this.leagueName = str;
    }

    public void setMatchId(int i) {
        this.matchId = i;
    }

    public void setMatchTime(long j) {
        this.matchTime = j;
    }

    public void setOds(List<OdsBean> list) {
        this.ods = list;
    }

    public void setRound(String str) {
        this.round = str;
    }

    public void setSeasonId(int i) {
        this.seasonId = i;
    }

    public void setSportType(int i) {
        this.sportType = i;
    }

    public void setType(int i) {
        this.type = i;
    }
}
