package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class NotificationCount {

    @SerializedName("unreadCount")
    private int unreadCount;

    public NotificationCount() {
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
