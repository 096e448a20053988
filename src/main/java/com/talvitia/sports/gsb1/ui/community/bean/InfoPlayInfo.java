/*
 * Adapts an InfoNews item to PlayInfo, using its image as the thumbnail, its play address as the
 * video and its title.
 */
package com.talvitia.sports.gsb1.ui.community.bean;

import com.talvitia.sports.gsb1.data.InfoNews;

/**
 * 资讯主要播放类
 *
 */
public class InfoPlayInfo implements PlayInfo {
    @Override
    public String getThumbUrl(Object o) {
        if (o != null && o instanceof InfoNews) {
            return ((InfoNews)o).getImgUrl();
        }
        return "";
    }

    @Override
    public String getVideoUrl(Object o) {
        // The video comes from getPlayUrl; any other input type, or null, gives an empty string.
        if (o != null && o instanceof InfoNews) {
            return ((InfoNews)o).getPlayUrl();
        }
        return "";
    }

    @Override
    public String getTitle(Object o) {
        if (o != null && o instanceof InfoNews) {
            return ((InfoNews)o).getTitle();
        }
        return "";
    }

}
