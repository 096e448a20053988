package com.talvitia.sports.baselib.utils;

import android.text.Html;
import android.text.TextUtils;

/**
 * Turns rich post or title content into the plain text used when sharing it.
 */
public class ContentFormatter {

  /**
   * Markup removed, entities decoded and surrounding whitespace trimmed; "" for empty input.
   */
  public static String format(String content) {
    if (TextUtils.isEmpty(content)) {
      return "";
    }
    return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString().trim();
  }
}
