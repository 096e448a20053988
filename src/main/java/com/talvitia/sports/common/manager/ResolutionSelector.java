/*
 * Chooses playback URLs for a live stream from per-format quality maps. A subclass fills
 * formatMap, and selectFormat copies one format's map into urlMap. The other methods read urlMap
 * to list quality labels, to resolve a label or the placeholder key to a URL, and to map URLs back
 * to labels. LiveVideo.Range bounds tie labels to numeric rates, and bitrate decides which label
 * the placeholder key resolves to.
 */
package com.talvitia.sports.common.manager;

import android.text.TextUtils;

import com.dueeeke.videocontroller.ControllerResolution;
import com.talvitia.sports.common.data.bean.LiveVideo;
import com.talvitia.sports.common.data.bean.RangeL;

import app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ResolutionSelector {
    /**
     * Keyed by format name (flv, rtmp, m3u8); each inner map goes from quality label to URL.
     */
    protected Map<String, Map<String, String>> formatMap = new HashMap<>();
    protected String format;
    protected Map<String, String> urlMap;
    protected long bitrate = 200;

    /**
     * Each branch tests x <= rate <= y against one LiveVideo.Range, except the first, which uses
     * rate > 0 as its lower bound. A rate of zero or below, or any rate outside every tested
     * range, returns an empty string.
     */
    public static String getQualityLabel(long rate) {
        if (rate > 0 && rate <= LiveVideo.Range.ld.y) {
            return "\u6d41\u7545";
        } else if (LiveVideo.Range.sd.x <= rate && rate <= LiveVideo.Range.sd.y) {
            return "\u6807\u6e05";
        } else if (LiveVideo.Range.hd.x <= rate && rate <= LiveVideo.Range.hd.y) {
            return "\u9ad8\u6e05";
        }
        if (LiveVideo.Range.ud.x <= rate) {
            return "\u84dd\u5149";
        }
        return "";
    }

    /**
     * Reverses getQualityLabel for its four labels; any other text, including the first label
     * getDefaultResolution tries, yields null.
     */
    public static RangeL getRangeByLabel(String quality) {
        if (TextUtils.isEmpty(quality)) return null;
        if ("\u84dd\u5149".equals(quality)) {
            return LiveVideo.Range.ud;
        } else if ("\u6807\u6e05".equals(quality)) {
            return LiveVideo.Range.sd;
        } else if ("\u9ad8\u6e05".equals(quality)) {
            return LiveVideo.Range.hd;
        } else if ("\u6d41\u7545".equals(quality)) {
            return LiveVideo.Range.ld;
        }
        return null;
    }

    public abstract void applyUrl(String resTag);

    public void onResolutionSelected(String quality) {

    }

    /**
     * Tries five labels in a fixed order and returns the first non-empty URL; the placeholder key
     * is never tried, so it cannot become the default.
     */
    public String getDefaultResolution() {
        if (!hasUrls()) return "";
        String url = getResolutionUrl("\u539f\u753b\u8d28");
        if (!TextUtils.isEmpty(url)) return url;
        url = getResolutionUrl("\u9ad8\u6e05");
        if (!TextUtils.isEmpty(url)) return url;
        url = getResolutionUrl("\u84dd\u5149");
        if (!TextUtils.isEmpty(url)) return url;
        url = getResolutionUrl("\u6807\u6e05");
        if (!TextUtils.isEmpty(url)) return url;
        url = getResolutionUrl("\u6d41\u7545");
        if (!TextUtils.isEmpty(url)) return url;
        return "";
    }

    /**
     * Reverse lookup that skips the placeholder key; HashMap order is unspecified, so if two
     * labels share a URL either one may be returned.
     */
    public String getResolutionKey(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (hasUrls()) {
            for (Map.Entry<String, String> entry : urlMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (url.equals(value) && !"\u81ea\u52a8".equals(key)) {
                    return key;
                }
            }
        }
        return "";
    }

    public List<ControllerResolution> getResolutionList() {
        List<ControllerResolution> list = new ArrayList<>();
        if (!hasUrls()) return list;
        if (!TextUtils.isEmpty(urlMap.get("\u539f\u753b\u8d28"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("\u539f\u753b\u8d28");
            list.add(resolution);
        }
        if (!TextUtils.isEmpty(urlMap.get("\u84dd\u5149"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("\u84dd\u5149");
            list.add(resolution);
        }
        if (!TextUtils.isEmpty(urlMap.get("\u9ad8\u6e05"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("\u9ad8\u6e05");
            list.add(resolution);
        }
        if (!TextUtils.isEmpty(urlMap.get("\u6807\u6e05"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("\u6807\u6e05");
            list.add(resolution);
        }
        if (!TextUtils.isEmpty(urlMap.get("\u6d41\u7545"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("\u6d41\u7545");
            list.add(resolution);
        }
        // Uses containsKey rather than an emptiness test because selectFormat stores the
        // placeholder with an empty URL.
        if (urlMap.containsKey("\u81ea\u52a8")) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("\u81ea\u52a8");
            list.add(resolution);
        }
        return list;
    }

    public String getResolutionUrl(String resTag) {
        if (TextUtils.isEmpty(resTag) || !hasUrls()) return "";
        if ("\u81ea\u52a8".equals(resTag)) {
            // Resolves the placeholder through the label for the current bitrate; when urlMap has
            // no entry for that label the result is null, not an empty string.
            return urlMap.get(getQualityLabel(bitrate));
        } else {
            return urlMap.get(resTag);
        }
    }

    /**
     * Prefers flv, then rtmp, then m3u8, taking the first non-empty map; if none qualifies, urlMap
     * keeps its earlier value.
     */
    protected void selectFormat() {
        Map<String, String> HLSMap = formatMap.get("m3u8");
        Map<String, String> HTTPFLVMap = formatMap.get("flv");
        Map<String, String> RTMPMap = formatMap.get("rtmp");

        // HTTP FLV
        if (HTTPFLVMap != null && !HTTPFLVMap.isEmpty()) {
            format = "flv";
            urlMap = HTTPFLVMap;
            Logger.info("0x主播直播间", "当前格式么=" + format);
        }
        // RTMP
        else if (RTMPMap != null && !RTMPMap.isEmpty()) {
            format = "rtmp";
            urlMap = RTMPMap;
            Logger.info("0x主播直播间", "当前格式么=" + format);
        }
        // HLS
        else if (HLSMap != null && !HLSMap.isEmpty()) {
            format = "m3u8";
            urlMap = HLSMap;
            Logger.info("0x主播直播间", "当前格式么=" + format);
        }
        // urlMap is the same map object held in formatMap, so this put changes that entry too.
        // With two quality URLs the size goes from 2 to 3, while a map with a single URL gets no
        // placeholder.
        if (hasUrls() && urlMap.size()>1) {
            urlMap.put("\u81ea\u52a8", "");
        }
    }

    private boolean hasUrls() {
        return urlMap != null && !urlMap.isEmpty();
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }
}
