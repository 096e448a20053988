package com.talvitia.sports.gsb1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the news and comment detail lists. The type picks the row layout: 0 and 2 the article,
 * 1 a comment, 5 the footer, 6 the comment header. args is the row's state: for the header the
 * sort (0 by heat, 1 by time), for the footer whether more comments follow (0) or not (1).
 * commentSize is the comment count the header shows.
 */
public class RootBean implements MultiItemEntity {

    private int itemType;
    private int args;
    private int commentSize;

    public RootBean() {
    }

    public RootBean(int itemType, int args) {
        this.itemType = itemType;
        this.args = args;
    }

    public RootBean(int itemType, int args, int commentSize) {
        this.itemType = itemType;
        this.args = args;
        this.commentSize = commentSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getArgs() {
        return args;
    }

    public void setArgs(int args) {
        this.args = args;
    }

    public int getCommentSize() {
        return commentSize;
    }
}
