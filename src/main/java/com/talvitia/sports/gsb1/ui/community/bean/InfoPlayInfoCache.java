/*
 * Works like InfoPlayInfo except for the video address: the InfoNews play URL goes through the
 * app-wide download cache, which hands back a proxy URL to play from.
 */
package com.talvitia.sports.gsb1.ui.community.bean;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb1.data.InfoNews;

import app.download.CacheHolder;

/**
 * 资讯播放类，主要解析Info.getPlayUrl解析本地播放地址
 *
 */
public class InfoPlayInfoCache extends InfoPlayInfo {
    @Override
    public String getVideoUrl(Object o) {
        if (o != null && o instanceof InfoNews) {
            String url = ((InfoNews)o).getPlayUrl();
            return CacheHolder.getCache(AppUtils.getContext()).getProxyUrl(url);
        }
        return "";
    }

}
