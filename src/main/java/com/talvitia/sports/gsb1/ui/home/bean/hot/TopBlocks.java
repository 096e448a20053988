/*
 * Holds one link block with the same eight JSON keys as BulletBlocks: image, title, jump type and
 * target, sport and match identifiers, and two ids. Gson fills the fields from the keys in the
 * annotations, and the class only stores and returns them with no validation.
 */
package com.talvitia.sports.gsb1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;

public class TopBlocks {

    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("title")
    private String title;
    /**
     * Primitive int, so it reads back as 0 when the key is missing, while the String fields in the
     * same case read back as null.
     */
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("id")
    private String id;
    @SerializedName("jumpId")
    private String jumpId;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpId() {
        return jumpId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
