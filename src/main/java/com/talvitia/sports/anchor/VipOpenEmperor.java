package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * An IM notice that a user opened the emperor nobility in an anchor's room.
 */
public class VipOpenEmperor {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("userName")
    private String userName;

    public VipOpenEmperor() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getUserName() {
        return userName;
    }
}
