/*
 * The top-level result: one MtlRecommendPageBean page plus a boolean flag. The page may be null,
 * and the flag defaults to false.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class MtlRecommendResBean implements Serializable {

    private MtlRecommendPageBean page;

    /**
     * The field is isIPost, but its accessors are isIPost and setIPost, so the bean property
     * derived from them is IPost.
     */
    private boolean isIPost;

    public MtlRecommendPageBean getPage() {
        return page;
    }

    public void setPage(MtlRecommendPageBean page) {
        this.page = page;
    }

    public boolean isIPost() {
        return isIPost;
    }

    public void setIPost(boolean IPost) {
        isIPost = IPost;
    }
}
