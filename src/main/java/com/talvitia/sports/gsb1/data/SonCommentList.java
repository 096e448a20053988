package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;

/**
 * The replies page of one comment ("-news/app/news/soncomments"): the comment itself under
 * "parent" and one page of its replies under "sonComments".
 */
public class SonCommentList {

    @SerializedName("parent")
    private CommitBean parent;
    @SerializedName("sonComments")
    private CommitBeanList sonComments;

    public CommitBean getParent() {
        return parent;
    }

    public CommitBeanList getSonComments() {
        return sonComments;
    }
}
