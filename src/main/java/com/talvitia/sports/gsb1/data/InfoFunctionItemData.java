/*
 * Holds the comment, like and share counts plus a like flag, mapped from same-named JSON keys.
 */
package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;

public class InfoFunctionItemData {
    @SerializedName("commentCount")
    public int commentCount;
    @SerializedName("isLike")
    public boolean isLike;
    @SerializedName("likeCount")
    public int likeCount;
    @SerializedName("shareCount")
    public int shareCount;

    public InfoFunctionItemData() {

    }

    /**
     * Takes the counts in the order comment, like, share, then isLike, which differs from the
     * field order.
     */
    public InfoFunctionItemData(int commentCount, int likeCount, int shareCount, boolean isLike) {
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.shareCount = shareCount;
        this.isLike = isLike;
    }
}
