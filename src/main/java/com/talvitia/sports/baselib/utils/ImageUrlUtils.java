/*
 * Chooses between an image URL and a fallback string.
 */
package com.talvitia.sports.baselib.utils;

import android.text.TextUtils;

public class ImageUrlUtils {

  /**
   * Order: an empty url gives number or "", then a .gif url wins, then a non-empty number, then
   * url if it contains .png, .jpg or jpeg; ("a.webp", null) gives "".
   */
  public static String chooseImageUrl(String url, String number) {
    if (TextUtils.isEmpty(url)) {
      return ValueUtils.nonNullString(number);
    } else if (url.contains(".gif")) {
      return url;
    } else if (!TextUtils.isEmpty(number)) {
      return number;
    } else if (url.contains(".png") || url.contains(".jpg") || url.contains("jpeg")) {
      return url;
    }
    return "";
  }

  public static String chooseUrlOrDefault(String defaultUrl, String targetUrl) {
    return !TextUtils.isEmpty(targetUrl) ? targetUrl : ValueUtils.nonNullString(defaultUrl);
  }

}
