package com.talvitia.sports.micro_video.bean;

/**
 * A list's item count reported on the event bus to the page that owns its tab, so the tab title
 * can show it; type is the tab's index.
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
