/*
 * Carries one visibility flag as an event payload.
 */
package com.talvitia.sports.gsb.data;

/**
 * AppBarLayout偏移事件
 */
public class AppBarOffsetEvent {

    public boolean show;

    public AppBarOffsetEvent(boolean show) {
        this.show = show;
    }
}
