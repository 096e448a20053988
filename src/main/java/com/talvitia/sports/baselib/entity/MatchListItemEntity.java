package com.talvitia.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached score-list match: its sport, kick-off time, status and the teams' full names.
 */
@Entity(tableName = "match_list_item")
public class MatchListItemEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;
    @ColumnInfo(name = "matchId")
    public int matchId;
    @ColumnInfo(name = "sportType")
    public int sportType;
    @ColumnInfo(name = "matchTime")
    public long matchTime;
    @ColumnInfo(name = "status")
    public int status;
    @ColumnInfo(name = "hostTeamFullName")
    public String hostTeamFullName;
    @ColumnInfo(name = "guestTeamFullName")
    public String guestTeamFullName;

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public int getMatchId() {
        return matchId;
    }
}
