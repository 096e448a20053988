package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One comment or reply of a news item as the comment detail page shows it (row type 1). parent is
 * the comment it replies to, when the server sends it. It is handed to the replies page as an
 * intent extra, so it is Serializable.
 */
public class CommitBean extends RootBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("replyId")
    private String replyId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("content")
    private String content;
    @SerializedName(value = "createdTime", alternate = {"createdDate"})
    private String createdTime;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("sonNum")
    private int sonNum;
    @SerializedName("imgUrl1")
    private String imgUrl1;
    @SerializedName("imgUrl2")
    private String imgUrl2;
    @SerializedName("imgUrl3")
    private String imgUrl3;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("videoCoverUrl")
    private String videoCoverUrl;
    @SerializedName("parent")
    private CommitBean parent;

    @Override
    public int getItemType() {
        return 1;
    }

    public int getId() {
        return id;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getSonNum() {
        return sonNum;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public CommitBean getParent() {
        return parent;
    }

    public void setParent(CommitBean parent) {
        this.parent = parent;
    }
}
