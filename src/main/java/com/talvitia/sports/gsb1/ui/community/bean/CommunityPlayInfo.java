/*
 * Adapts a CommunityPost to PlayInfo, so a player can read its thumbnail, video address and title
 * without knowing the post type.
 */
package com.talvitia.sports.gsb1.ui.community.bean;

import com.talvitia.sports.gsb1.data.CommunityPost;

/**
 * 原创主要播放类，主要解析postlist接口数据封装类中的视频相关属性
 */
public class CommunityPlayInfo implements PlayInfo {
    @Override
    public String getThumbUrl(Object o) {
        // Any input that is not a CommunityPost, null included, gives an empty string instead of
        // null.
        if (o != null && o instanceof CommunityPost) {
            return ((CommunityPost)o).getImgUrl();
        }
        return "";
    }

    @Override
    public String getVideoUrl(Object o) {
        if (o != null && o instanceof CommunityPost) {
            return ((CommunityPost)o).getVideoUrl();
        }
        return "";
    }

    @Override
    public String getTitle(Object o) {
        if (o != null && o instanceof CommunityPost) {
            return ((CommunityPost)o).getTitle();
        }
        return "";
    }
}
