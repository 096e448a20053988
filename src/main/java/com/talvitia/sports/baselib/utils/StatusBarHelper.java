package com.talvitia.sports.baselib.utils;

import android.view.View;

import com.talvitia.sports.common.utils.DisplayUtils;

/**
 * Keeps content below a translucent status bar.
 */
public class StatusBarHelper {

  /**
   * Adds the status bar height to the view's top padding. A null view is ignored.
   */
  public static void addStatusBarPadding(View view) {
    if (view == null) {
      return;
    }
    int statusBarHeight = DisplayUtils.getStatusBarHeight(view.getContext());
    view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
        view.getPaddingRight(), view.getPaddingBottom());
  }
}
