/*
 * Describes one playable stream variant: a quality type, a container format, a URL, a sort rank
 * and a float-window flag. compareTo orders entries by sort in ascending order, so sorting a list
 * puts lower ranks first. The three-argument constructor leaves sort at 0, which makes entries
 * built that way tie until setSort runs. The FORMAT_ and TYPE_ constants give the values these
 * fields are meant to hold, though no setter checks them.
 */
package com.talvitia.sports.common.data.bean;

/**
 * Package:  com.talvitia.sports.common.data.bean
 * ClassName: ResolutionInfo
 */
public class ResolutionInfo implements Comparable<ResolutionInfo> {
    public static final String FORMAT_FLV    = "flv";
    public static final String FORMAT_M3U8   = "m3u8";
    public static final String FORMAT_RTMP   = "rtmp";
    public static final String TYPE_ORI      = "ori";   // 原画质
    public static final String TYPE_HD       = "hd";    // 超清
    public static final String TYPE_UD       = "ud";    // 高清
    public static final String TYPE_SD       = "sd";    // 标清
    public static final String TYPE_LD       = "ld";    // 流畅
    private             String resolutionType;          // ori|hd|ud|sd|ld
    private             String videoFormat;             // rtmp|flv|m3u8
    private             String url;
    private             int    sort;

    /**
     * Defaults to false; it is not set by either constructor and is left out of toString.
     */
    private boolean isFromFloatWindow;

    public ResolutionInfo() {}

    public ResolutionInfo(String resolutionType, String videoFormat, String url) {
        this.resolutionType = resolutionType;
        this.videoFormat = videoFormat;
        this.url = url;
    }

    @Override
    public int compareTo(ResolutionInfo another) {
        // Compares explicitly instead of subtracting, so extreme values cannot overflow: with sort
        // values Integer.MAX_VALUE and -1 it still returns 1, and with 2 and 5 it returns -1. Two
        // entries with equal sort but different URLs compare as 0, so a sorted set would keep only
        // one of them.
        if (getSort() > another.getSort()) {
            return 1;
        } else if (getSort() < another.getSort()) {
            return -1;
        } else {
            return 0;
        }
    }

    public String getResolutionType() {
        return resolutionType;
    }

    public int getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public boolean isFromFloatWindow() {
        return isFromFloatWindow;
    }

    public void setFromFloatWindow(boolean fromFloatWindow) {
        isFromFloatWindow = fromFloatWindow;
    }

    public void setResolutionType(String resolutionType) {
        this.resolutionType = resolutionType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    @Override
    public String toString() {
        return "ResolutionInfo{" + "resolutionType='" + resolutionType + '\'' + ", videoFormat='" + videoFormat + '\'' + ", url='" + url + '\'' + ", sort=" + sort
                + '}';
    }
}
