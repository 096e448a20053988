/*
 * Holds the same parent post and son comment pair as TopicCommentGroup, with private fields and
 * the same Gson keys, parent and son.
 */
package com.talvitia.sports.gsb1.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb1.data.CommunityPost;

/**
 * Description:帖子父子评论集合
 *
 */
public class TopicCommentList {
    @SerializedName("parent")
    private CommunityPost parent;
    @SerializedName("son")
    private TopicComment son;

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
