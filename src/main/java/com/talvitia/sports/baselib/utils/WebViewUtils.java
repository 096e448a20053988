/*
 * Adds a browser marker to a WebView's user agent string.
 */
package com.talvitia.sports.baselib.utils;

import android.webkit.WebSettings;

public class WebViewUtils {

  public static void appendUserAgent(WebSettings settings) {
    appendDqUserAgent(settings);
  }

  public static void appendDqUserAgent(WebSettings settings) {
    if (settings == null) {
      return;
    }

    String userAgent = settings.getUserAgentString();
    // The contains check makes repeated calls append the marker only once; a null user agent is
    // left alone.
    if (userAgent == null || userAgent.contains("DQAndroidBrowser")) return;

    userAgent += "; DQAndroidBrowser";
    settings.setUserAgentString(userAgent);
  }

}
