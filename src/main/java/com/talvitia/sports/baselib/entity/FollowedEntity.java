/*
 * Defines one row of the Room table followed_entity, which records one followed match for a user
 * id or device id. Each field maps to a column of the same name. Room builds instances through the
 * no-argument constructor and the setters. The full constructor is marked to be ignored by Room
 * and is meant for application code. The match itself is kept as a JSON string in matchJson next
 * to its id, sport type and league id.
 */
package com.talvitia.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "followed_entity")
public class FollowedEntity {

    /**
     * id is a boxed Long, so a null value counts as unset and Room generates a new key when the
     * row is inserted.
     */
    @PrimaryKey(autoGenerate = true)   // 表示主键需要自动生成
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "deviceId")
    private String deviceId;

    @ColumnInfo(name = "matchId")
    private String matchId;

    @ColumnInfo(name = "sportType")
    private String sportType;

    @ColumnInfo(name = "leagueId")
    private String leagueId;

    @ColumnInfo(name = "matchJson")
    private String matchJson;

    /**
     * count and followedTime are primitives, so they are 0 unless set.
     */
    @ColumnInfo(name = "count")
    private int count;

    @ColumnInfo(name = "followedTime")
    private long followedTime;

    /**
     * Room uses this constructor when it reads rows, then fills each field through the setters.
     */
    public FollowedEntity() {
    }

    @Ignore
    public FollowedEntity(Long id,
                          final String userId,
                          String deviceId,
                          String matchId,
                          String sportType,
                          String leagueId,
                          String matchJson,
                          int count,
                          long followedTime) {
        this.id = id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.matchId = matchId;
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.matchJson = matchJson;
        this.count = count;
        this.followedTime = followedTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getFollowedTime() {
        return followedTime;
    }

    public void setFollowedTime(long followedTime) {
        this.followedTime = followedTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchJson() {
        return matchJson;
    }

    public void setMatchJson(String matchJson) {
        this.matchJson = matchJson;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The output includes the whole matchJson string, so it can be long.
        return "FollowedEntity{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", matchId='" + matchId + '\'' +
                ", sportType='" + sportType + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", matchJson='" + matchJson + '\'' +
                ", count=" + count +
                ", followedTime=" + followedTime +
                '}';
    }
}
