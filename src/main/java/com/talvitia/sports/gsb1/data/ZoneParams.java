package com.talvitia.sports.gsb1.data;

import java.io.Serializable;

/**
 * What a tab of a personal page is set up with: whose page it is, the tab's index and the hash of
 * the page that hosts it (tabs post their counts to the host under that hash). It travels in the
 * tab's arguments; the setters return the params so they can be chained.
 */
public class ZoneParams implements Serializable {

    private String userId;
    private int index;
    private int parentHashCode;

    public String getUserId() {
        return userId;
    }

    public ZoneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ZoneParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public ZoneParams setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
        return this;
    }
}
