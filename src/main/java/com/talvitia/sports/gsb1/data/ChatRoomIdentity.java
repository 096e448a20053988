package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;

/**
 * What the current user is in a live chat room ("/room/online/user/rights"): each flag is the
 * text "true" or "false".
 */
public class ChatRoomIdentity {

    @SerializedName("isAdmin")
    private String isAdmin;
    @SerializedName("isAnchor")
    private String isAnchor;
    @SerializedName("isRoomManager")
    private String isRoomManager;

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public String getIsRoomManager() {
        return isRoomManager;
    }
}
