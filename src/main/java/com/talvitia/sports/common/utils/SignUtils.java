package com.talvitia.sports.common.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the parameters of the video play-url request: the parameters sorted by name and joined as
 * "name=value&...", then the MD5 of that text. No secret takes part.
 */
public class SignUtils {

    /**
     * The answer of the play-url request.
     */
    public static class VideoUrlResponse {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public String joinParams(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    public String buildSignString(Map<String, ?> params) {
        return joinParams(params);
    }

    /**
     * Lower-case hex MD5.
     */
    public String md5(String text) {
        return Md5Utils.md5(text);
    }

    public String sign(String text) {
        return md5(text);
    }
}
