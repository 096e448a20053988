package com.talvitia.sports.gsb1.data;

/**
 * The author line of a news row or post: who wrote it and how long ago, already formatted.
 */
public class UserInfoData {
    private final String id;
    private final String nickname;
    private final String headImgUrl;
    private String time;

    public UserInfoData(String id, String nickname, String headImgUrl, String time) {
        this.id = id;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getTime() {
        return time;
    }

    /** Replaces the shown time with a post date already formatted (e.g. how long ago). */
    public void setPostDate(String postDate) {
        this.time = postDate;
    }
}
