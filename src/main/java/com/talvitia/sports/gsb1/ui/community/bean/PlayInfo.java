/*
 * Lets a player read thumbnail, video URL and title from any item.
 */
package com.talvitia.sports.gsb1.ui.community.bean;

/**
 * 获取视频相关信息的接口
 */
public interface PlayInfo {
    String getThumbUrl(Object object);

    String getVideoUrl(Object object);

    String getTitle(Object object);
}
