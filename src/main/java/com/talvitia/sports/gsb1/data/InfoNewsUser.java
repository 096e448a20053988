package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;

/**
 * The author of a news item as the server sends it inside "user". isEditor is 1 for an editor.
 */
public class InfoNewsUser {

    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("isEditor")
    private int isEditor;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getIsEditor() {
        return isEditor;
    }
}
