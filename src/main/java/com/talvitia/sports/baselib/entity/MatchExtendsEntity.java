package com.talvitia.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "match_extends")
public class MatchExtendsEntity {
    /**
     * A boxed Long so it can be null before insert; with autoGenerate, Room treats null as unset
     * and fills in the new row id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;
    @ColumnInfo(name = "matchId")
    public int matchId;                                    // 赛事ID
    @ColumnInfo(name = "hasAnchor")
    public int hasAnchor;        // 是否有主播，0没有，1有
    @ColumnInfo(name = "anchorId")
    public String anchorId;                                // 主播的id
    @ColumnInfo(name = "anchorImg")
    public String anchorImg;                               // 主播的头像
    @ColumnInfo(name = "hasNews")
    public int hasNews;               // 是否有赛事速报
    @ColumnInfo(name = "hasTips")
    public int hasTips;                 // 是否有小贴士
    @ColumnInfo(name = "hasHot")
    public int hasHot;
    @ColumnInfo(name = "hasLive")
    public int hasLive;
    @ColumnInfo(name = "hasVid")
    public int hasVid;                                     // 是否有即时视频
    @ColumnInfo(name = "jcRound")
    public String jcRound;                                 //轮次（竞彩）
    /**
     * Milliseconds since the epoch. The first two constructors take it from
     * System.currentTimeMillis(), and the thirteen-argument one uses the value it is given.
     */
    @ColumnInfo(name = "lastTime")
    public long lastTime;
    @ColumnInfo(name = "hotValue")
    public int hotValue;                                   //热度值

    /**
     * Room uses this constructor when reading rows. Every flag starts at 0, with hasVid and
     * hotValue getting 0 from Java defaults. lastTime is set to now here but is then overwritten
     * by the stored column value on load.
     */
    public MatchExtendsEntity() {
        hasAnchor = 0;
        hasNews = 0;
        hasTips = 0;
        hasHot = 0;
        hasLive = 0;
        lastTime = System.currentTimeMillis();
    }

    /**
     * Leaves id null, so inserting this object adds a new row. lastTime is the moment of creation,
     * not a value from the caller.
     */
    @Ignore
    public MatchExtendsEntity(int matchId, int hasAnchor, String anchorId, String anchorImg, int hasNews, int hasTips, int hasHot, int hasLive, int hasVid, String jcRound, int hotValue) {
        this.matchId = matchId;
        this.hasAnchor = hasAnchor;
        this.anchorId = anchorId;
        this.anchorImg = anchorImg;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasHot = hasHot;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.jcRound = jcRound;
        this.lastTime = System.currentTimeMillis();
        this.hotValue = hotValue;
    }

    /**
     * Takes every column. With a non-null id, insert under REPLACE overwrites the row that has
     * that id, and update targets it.
     */
    @Ignore
    public MatchExtendsEntity(Long id, int matchId, int hasAnchor, String anchorId, String anchorImg, int hasNews, int hasTips, int hasHot, int hasLive, int hasVid, String jcRound, long lastTime, int hotValue) {
        this.id = id;
        this.matchId = matchId;
        this.hasAnchor = hasAnchor;
        this.anchorId = anchorId;
        this.anchorImg = anchorImg;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasHot = hasHot;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.jcRound = jcRound;
        this.lastTime = lastTime;
        this.hotValue = hotValue;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public int getHasHot() {
        return hasHot;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getHasNews() {
        return hasNews;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHasVid() {
        return hasVid;
    }

    /**
     * Reads the same field as getHotValue, so both getters return hotValue.
     */
    public int getHot() {
        return hotValue;
    }

    public int getHotValue() {
        return hotValue;
    }

    public Long getId() {
        return id;
    }

    public String getJcRound() {
        return jcRound;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public void setHasNews(int hasNews) {
        this.hasNews = hasNews;
    }

    public void setHasTips(int hasTips) {
        this.hasTips = hasTips;
    }

    public void setHasVid(int hasVid) {
        this.hasVid = hasVid;
    }

    /**
     * Writes the same field as setHotValue.
     */
    public void setHot(int hotValue) {
        this.hotValue = hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
