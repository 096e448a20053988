package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * Details of an anchor's live room; the user centre reads the room announcement from it.
 */
public class LiveDetailEntityV2 {

    @SerializedName("systemDesc")
    private String systemDesc;

    public String getSystemDesc() {
        return systemDesc;
    }
}
