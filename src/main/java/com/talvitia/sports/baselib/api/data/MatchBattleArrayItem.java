/*
 * One row of a two-column list that shows a host player and a guest player side by side, with a
 * row kind of HEADER, DIVIDER or CONTENT reported through MultiItemEntity. Each side has a name,
 * number, picture URL and positionOften value, all strings with setters.
 */
package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchBattleArrayItem implements MultiItemEntity {
    public static final int HEADER = 1;
    public static final int DIVIDER = 2;
    public static final int CONTENT = 3;

    /**
     * Set only by the constructor and never changed afterwards, since no setter exists; pass one
     * of HEADER, DIVIDER or CONTENT.
     */
    private int itemType;

    private String guestName;

    private String guestNum;

    private String guestPicUrl;

    private String guestPositionOften;

    private String hostName;

    private String hostNum;

    private String hostPicUrl;

    //主队
    private String hostPositionOften;

    /**
     * Only the row kind is taken here; every name, number and URL starts null and is filled
     * through setters, so header and divider rows can leave them unset.
     */
    public MatchBattleArrayItem(int itemType) {
        this.itemType = itemType;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestNum() {
        return guestNum;
    }

    public String getGuestPicUrl() {
        return guestPicUrl;
    }

    public String getGuestPositionOften() {
        return guestPositionOften;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostNum() {
        return hostNum;
    }

    public String getHostPicUrl() {
        return hostPicUrl;
    }

    public String getHostPositionOften() {
        return hostPositionOften;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestNum(String guestNum) {
        this.guestNum = guestNum;
    }

    public void setGuestPicUrl(String guestPicUrl) {
        this.guestPicUrl = guestPicUrl;
    }

    public void setGuestPositionOften(String guestPositionOften) {
        this.guestPositionOften = guestPositionOften;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostNum(String hostNum) {
        this.hostNum = hostNum;
    }

    public void setHostPicUrl(String hostPicUrl) {
        this.hostPicUrl = hostPicUrl;
    }

    public void setHostPositionOften(String hostPositionOften) {
        this.hostPositionOften = hostPositionOften;
    }
}
