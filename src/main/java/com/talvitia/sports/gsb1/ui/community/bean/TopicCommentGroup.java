/*
 * Gson holder that pairs a comment with the post it belongs to, read from the keys parent and son.
 * Its fields are package-visible, and either one is null if its key is absent.
 */
package com.talvitia.sports.gsb1.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb1.data.CommunityPost;

/**
 * 帖子评论
 *
 */
public class TopicCommentGroup {
    /**
     * 原帖
     */
    @SerializedName("parent")
    CommunityPost parent;

    /**
     * 评论
     */
    @SerializedName("son")
    TopicComment son;

    public CommunityPost getParent() {
        return parent;
    }

    public TopicComment getSon() {
        return son;
    }

    public void setParent(CommunityPost parent) {
        this.parent = parent;
    }

    public void setSon(TopicComment son) {
        this.son = son;
    }
}
