package com.talvitia.sports.baselib.data.event;

/**
 * Posted when the floating player window changes: whether its sound is muted and whether it still
 * shows a live stream.
 */
public class FloatWindowEvent {
    public final boolean mute;
    public final boolean live;

    public FloatWindowEvent(boolean mute, boolean live) {
        this.mute = mute;
        this.live = live;
    }
}
