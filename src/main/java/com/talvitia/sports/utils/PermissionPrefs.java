/*
 * Stores permission flags in SpUtils under fixed keys, writing a timestamp next to the first flag.
 * Both readers fall back to true when nothing is stored.
 */
package com.talvitia.sports.utils;

import com.talvitia.sports.common.utils.SpUtils;

public class PermissionPrefs {

  public static void setPermission1Granted(boolean perimission) {
    SpUtils.putValue("Perimission1", perimission);
    SpUtils
        .putValue("Perimission1_Time",
            System.currentTimeMillis());
  }

  public static boolean isPermission1Granted() {
    boolean value = SpUtils.getBoolean("Perimission1", true);
    long time = SpUtils.getLong("Perimission1_Time",
        System.currentTimeMillis());
    return value;
  }

  public static boolean isPermission2Due() {
    boolean value = SpUtils.getBoolean("Perimission2", true);
    long time = SpUtils.getLong("Perimission2_Time",
        System.currentTimeMillis());
    // A stored false for Perimission2 counts as due again once 86,400,000 ms (24 h) have passed
    // since its stored time. For example, a false flag stamped 25 h ago returns true.
    if (!value && (System.currentTimeMillis() - time) >= (24 * 60 * 60 * 1000)) {
      value = true;
    }

    return value;
  }
}
