package com.talvitia.sports.gsb1.data;

/**
 * The comment header row of a video news detail list (type 6): the comment count and, when
 * selectionShow is set, the heat/time sort selector. args is the sort: 0 by heat, 1 by time.
 */
public class CommentRootBean extends RootBean {

    private final int commentCount;
    private final boolean selectionShow;

    public CommentRootBean(int commentCount, boolean selectionShow) {
        super(6, 0, commentCount);
        this.commentCount = commentCount;
        this.selectionShow = selectionShow;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isSelectionShow() {
        return selectionShow;
    }
}
