/*
 * Fills the inherited formatMap with stream URLs keyed by format ("flv", "rtmp", "m3u8") and then
 * by definition label, and asks the base class to select a format. applyUrl rebuilds the map from
 * PlayAddrBean JSON, with one 标清 entry for each non-empty URL. onResolutionSelected adds a 高清 URL
 * under the format its address implies.
 */
package com.talvitia.sports.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvitia.sports.common.data.bean.PlayAddrBean;

import app.constants.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放地址解析类
 */
public class PlayAddressParser extends ResolutionSelector {



    @Override
    public void onResolutionSelected(String value) {
        if (TextUtils.isEmpty(value)) return;

        String mixFormat;
        // The rtmp prefix is checked first, so an rtmp URL that contains the m3u8 suffix counts as
        // rtmp. Anything matching neither test falls back to flv.
        if (value.startsWith(Constants.rtmpPrefix)) {
            mixFormat = "rtmp";
        } else if (value.contains(Constants.m3u8Suffix)) {
            mixFormat = "m3u8";
        } else {
            mixFormat = "flv";
        }

        Map<String, String> map = formatMap.get(mixFormat);
        if (map == null) {
            map = new HashMap<>();
        }
        // Other definitions already stored for that format are kept, and an existing 高清 URL is
        // replaced.
        map.put("高清", value);
        formatMap.put(mixFormat, map);
        if (!formatMap.isEmpty()) {
            this.selectFormat();
        }
    }

    @Override
    public void applyUrl(String value) {

        if (TextUtils.isEmpty(value)) return;
        PlayAddrBean urls = new Gson().fromJson(value, PlayAddrBean.class);
        if (urls == null) return;
        formatMap.clear();
        String flv = urls.getFlv();
        String m3u8 = urls.getM3u8();
        String rtmp = urls.getRtmp();

        if (!TextUtils.isEmpty(flv)) {
            Map<String, String> map = new HashMap<>();
            map.put("标清", flv);
            formatMap.put("flv", map);
        }
        if (!TextUtils.isEmpty(rtmp)) {
            Map<String, String> map = new HashMap<>();
            map.put("标清", rtmp);
            formatMap.put("rtmp", map);
        }

        if (!TextUtils.isEmpty(m3u8)) {
            Map<String, String> map = new HashMap<>();
            map.put("标清", m3u8);
            formatMap.put("m3u8", map);
        }


        if (!formatMap.isEmpty()) {
            this.selectFormat();
        }
    }


}
