package com.talvitia.sports.gsb.data;

import java.io.Serializable;

/**
 * What an odds (index) page shows: the match, the odds type and company, and the team names for
 * its header. Passed to the index screens as the "params" extra. matchType is the sport
 * (1 football, 2 basketball, 3 baseball, 5 tennis); indexType the odds group (1 Asian handicap,
 * 2 European, 3 over/under, ...); odsType and typeId_ori the type ids of the selected row.
 */
public class IndexParams implements Serializable {

    private String matchId;
    private long matchTime;
    private int matchType;
    private int indexType;
    private String hostName;
    private String guestName;
    private String bookId;
    private String bookName;
    private String key;
    private String odsType;
    private String typeId_ori;
    private boolean half;
    private boolean sameHistory;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getIndexType() {
        return indexType;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOdsType() {
        return odsType;
    }

    public void setOdsType(String odsType) {
        this.odsType = odsType;
    }

    public String getTypeId_ori() {
        return typeId_ori;
    }

    public void setTypeId_ori(String typeId_ori) {
        this.typeId_ori = typeId_ori;
    }

    public boolean isHalf() {
        return half;
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    public boolean isSameHistory() {
        return sameHistory;
    }

    public void setSameHistory(boolean sameHistory) {
        this.sameHistory = sameHistory;
    }
}
