package com.talvitia.sports.gsb1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The replies page of one comment as the comment sheet reads it: the comment under "parent" and
 * one page of its replies under "sonComments".
 */
public class SonCommentBeanList {

    @SerializedName("parent")
    private CommentBean.ListBean parent;
    @SerializedName("sonComments")
    private CommentBean sonComments;

    public CommentBean.ListBean getParent() {
        return parent;
    }

    public CommentBean getSonComments() {
        return sonComments;
    }
}
