/*
 * A Gson model for a list response whose items are MessageBean entries, carried through the
 * generic ResponseListBean base. MessageBean holds one message's sender, time, reply links and
 * text. Three getters normalize on the way out: the title loses its markup, an empty userId
 * becomes "0", and an empty replyMe becomes "". The remaining getters return the stored value,
 * null included.
 */
package com.talvitia.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.data.bean.ResponseListBean;

import java.io.Serializable;

public class MessageInfo extends ResponseListBean<MessageInfo.MessageBean> implements Serializable {

    /**
     * It is a static nested class, so Gson can create it without an enclosing MessageInfo
     * instance.
     */
    public static class MessageBean {

        @SerializedName("userId")
        private String userId;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("headImgUrl")
        private String headImgUrl;
        @SerializedName("type")
        private int type;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("id")
        private String id;
        private int isCommentOrReply;
        /**
         * Gson binds the "isLike" key directly to this field, and the matching accessor pair is
         * isLike and setLike.
         */
        @SerializedName("isLike")
        private boolean isLike;
        @SerializedName("parentId")
        private int parentId;
        @SerializedName("replyId")
        private String replyId;
        @SerializedName("mediaType")
        private int mediaType;
        @SerializedName("replyMe")
        private String replyMe;
        @SerializedName("title")
        private String title;
        @SerializedName("meReply")
        private String meReply;

        /**
         * Tags are stripped only when the title contains "<p"; otherwise it is returned as is,
         * including any other tags or null. The lazy ".*?" removes each tag separately, so
         * "<p>Hi&nbsp;there</p>" becomes "Hi there".
         */
        public String getTitle() {
            if (!TextUtils.isEmpty(title) && title.contains("<p")) {
                return title.replaceAll("<.*?>", "").replaceAll("&nbsp;", " ");
            }
            return title;
        }

        /**
         * An empty or null id comes back as "0", so callers get a non-empty string even when the
         * payload omits userId.
         */
        public String getUserId() {
            if (TextUtils.isEmpty(userId)) {
                return "0";
            }
            return userId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getId() {
            return id;
        }

        public int getIsCommentOrReply() {
            return isCommentOrReply;
        }

        public String getMeReply() {
            return meReply;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getNickName() {
            return nickName;
        }

        public int getParentId() {
            return parentId;
        }

        public String getReplyId() {
            return replyId;
        }

        /**
         * Null and empty both read as "", so this never returns null, unlike getMeReply, which
         * returns the raw field.
         */
        public String getReplyMe() {
            return TextUtils.isEmpty(replyMe) ? "" : replyMe;
        }

        public int getType() {
            return type;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCommentOrReply(int isCommentOrReply) {
            this.isCommentOrReply = isCommentOrReply;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public void setMeReply(String meReply) {
            this.meReply = meReply;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public void setReplyMe(String replyMe) {
            this.replyMe = replyMe;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The value is stored exactly as given; the "0" fallback applies only when reading through
         * getUserId.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
