/*
 * Turns an image url into one that requests a resized, filled image by appending an
 * x-image-process query parameter, taking the size either from explicit dimensions or from an
 * ImageView's current size.
 */
package com.talvitia.sports.common.utils;

import android.text.TextUtils;
import android.widget.ImageView;

public class ImageUrlUtils {
    // Appends a resize-and-fill image processing parameter to the url; gifs are left untouched
    public static String buildResizedUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains(".gif")) {
            return url;
        }
        String widthPhrase = "w_" + width;
        String heightPhrase = "h_" + height;
        String ossPhrase = "x-image-process=image/resize,m_fill," + widthPhrase + "," + heightPhrase;
        String result;
        // For example, "a.jpg" with 200 and 100 becomes
        // "a.jpg?x-image-process=image/resize,m_fill,w_200,h_100"; a url that already has a query
        // gets the parameter after '&'.
        if (url.contains("?")) {
            result = url.concat("&").concat(ossPhrase);
        } else {
            result = url.concat("?").concat(ossPhrase);
        }
        return result;
    }
    public static String buildResizedUrlForView(String url, ImageView imageView) {
        String result = "";
        if (imageView == null || TextUtils.isEmpty(url)) {
            return result;
        }
        // The size is read at call time, so an unmeasured view gives w_0 and h_0.
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        result = buildResizedUrl(url, width, height);
        return result;
    }
}
