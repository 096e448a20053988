package com.talvitia.sports.gsb1.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * One page of community authors.
 */
public class AuthorBeanList extends ResponseListBean<AuthorBeanList.ListBean> {

    /**
     * An author: who he is, his followers, posts and popularity, and whether the reader follows
     * him.
     */
    public static class ListBean {
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("headImgUrl")
        private String headImgUrl;
        @SerializedName("followerCount")
        private int followerCount;
        @SerializedName("postCount")
        private int postCount;
        @SerializedName("popularity")
        private int popularity;
        @SerializedName("isAttention")
        private boolean isAttention;

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public int getPostCount() {
            return postCount;
        }

        public int getPopularity() {
            return popularity;
        }

        public boolean isIsAttention() {
            return isAttention;
        }
    }
}
