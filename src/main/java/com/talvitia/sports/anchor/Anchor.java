package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * An anchor live on a match, as the hot-team lists show it: avatar and name.
 */
public class Anchor {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("nickname")
    private String nickname;

    public Anchor() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
