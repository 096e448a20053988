package com.talvitia.sports.common.data.bean;

/**
 * Kinds of user text sent to the sensitive-word inspection, passed as its flag.
 */
public class InspectionType {

    /**
     * A community (CMS) post.
     */
    public static final String CMS_POST = "cms_post";
    /**
     * A headline post.
     */
    public static final String HEADLINE_POST = "headline_post";
    /**
     * A comment on a material (tip) post.
     */
    public static final String MATERIAL_COMMENT = "material_comment";
    /**
     * A comment in the comment sheet of videos and news.
     */
    public static final String OBRIBEX_COMMENT = "obribex_comment";
}
