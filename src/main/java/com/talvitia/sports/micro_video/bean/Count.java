package com.talvitia.sports.micro_video.bean;

/**
 * A new item count for one tab of a personal page: the count and the tab's index (type). Tabs
 * post it after they load or delete something, and the page puts it in the tab title.
 */
public class Count {

    private final int count;
    private final int type;

    public Count(int count, int type) {
        this.count = count;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
