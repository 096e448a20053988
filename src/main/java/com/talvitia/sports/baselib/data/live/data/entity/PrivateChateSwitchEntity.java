package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class PrivateChateSwitchEntity {

    @SerializedName("isOpen")
    public boolean isOpen;
    @SerializedName("privateLink")
    public String privateLink;

    public PrivateChateSwitchEntity() {
    }
}
