package com.talvitia.sports.gsb1.ui.home.bean;

/**
 * The author line of a news detail page: who published it, when, the author's certification text
 * (status) and whether the reader follows the author.
 */
public class InfoDetailUserFollowBean {

    private final String userId;
    private final String userName;
    private final String userHeadImg;
    private final String time;
    private final String status;
    private final boolean hasFollow;

    public InfoDetailUserFollowBean(String userId, String userName, String userHeadImg, String time, String status, boolean hasFollow) {
        this.userId = userId;
        this.userName = userName;
        this.userHeadImg = userHeadImg;
        this.time = time;
        this.status = status;
        this.hasFollow = hasFollow;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }
}
