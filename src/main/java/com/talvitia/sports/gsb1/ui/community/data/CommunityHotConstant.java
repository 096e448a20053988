/*
 * View types for the hot-list rows: circles 0, best posts 1, content posts 2.
 */
package com.talvitia.sports.gsb1.ui.community.data;

/**
 * 热门 常量，包括 热圈，精华，内容
 */
public class CommunityHotConstant {
    public static final int TYPE_HOT_CIRCLES = 0;
    public static final int TYPE_BEST_POST = 1;
    public static final int TYPE_CONTENT_POST = 2;
}
