package com.talvitia.sports.utils;

import com.talvitia.sports.common.utils.SpUtils;

/**
 * Whether the app may ask for runtime permissions; the user turns it off by declining the
 * permission dialog.
 */
public class PermissionUtils {

  private static final String KEY_PERMISSION_ENABLED = "SP_PERMISSION_ENABLED";

  public static void setEnabled(boolean enabled) {
    SpUtils.putValue(KEY_PERMISSION_ENABLED, enabled);
  }
}
