package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NotificationEntity {

    @SerializedName("list")
    private List<Notification> list;

    public NotificationEntity() {
    }

    public List<Notification> getList() {
        return list;
    }
}
