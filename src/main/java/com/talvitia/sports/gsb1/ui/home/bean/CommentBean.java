package com.talvitia.sports.gsb1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One page of comments of a news item, as the comment sheet reads it.
 */
public class CommentBean {

    @SerializedName("list")
    private List<ListBean> list;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalPage")
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One comment. A top-level comment is row type 1; a reply (it has a replyId) is row type 2.
     * diaplayAllReply marks the comment shown at the top of its own replies list.
     */
    public static class ListBean implements MultiItemEntity {
        @SerializedName("id")
        private int id;
        @SerializedName("newsId")
        private String newsId;
        @SerializedName("userId")
        private String userId;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("headImgUrl")
        private String headImgUrl;
        @SerializedName("content")
        private String content;
        @SerializedName("createdDate")
        private String createdDate;
        @SerializedName("commentType")
        private String commentType;
        @SerializedName("likeCount")
        private int likeCount;
        @SerializedName("isLike")
        private boolean isLike;
        @SerializedName("replyId")
        private String replyId;
        @SerializedName("mainCommentId")
        private String mainCommentId;
        @SerializedName("sonNum")
        private int sonNum;
        @SerializedName("parent")
        private ListBean parent;

        private boolean diaplayAllReply;

        @Override
        public int getItemType() {
            return replyId == null || replyId.isEmpty() || "0".equals(replyId) ? 1 : 2;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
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

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getCommentType() {
            return commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getMainCommentId() {
            return mainCommentId;
        }

        public void setMainCommentId(String mainCommentId) {
            this.mainCommentId = mainCommentId;
        }

        public int getSonNum() {
            return sonNum;
        }

        public void setSonNum(int sonNum) {
            this.sonNum = sonNum;
        }

        public ListBean getParent() {
            return parent;
        }

        public void setParent(ListBean parent) {
            this.parent = parent;
        }

        public boolean isDiaplayAllReply() {
            return diaplayAllReply;
        }

        public void setDiaplayAllReply(boolean diaplayAllReply) {
            this.diaplayAllReply = diaplayAllReply;
        }
    }
}
