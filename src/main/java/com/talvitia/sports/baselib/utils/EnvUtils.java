/*
 * Answers which environment is active by comparing one int to EnvModel values. That int is
 * defaultEnv unless debug mode is on, when a value saved in MmkvStore under a fixed key overrides
 * it. setDebugMode and setLogEnabled only flip static flags.
 */
package com.talvitia.sports.baselib.utils;

import com.talvitia.sports.common.baseapp.EnvModel;
import com.talvitia.sports.common.utils.MmkvStore;

/**
 * 环境判断
 */
public class EnvUtils {

  private static boolean logEnabled = true;
  private static boolean debugMode = false;
  public static boolean forceDebug = false;
  private static int defaultEnv = EnvModel.RELEASE.getValue();

  private static final String DEBUG_ENV_KEY = "SP_DEBUG_EnvModel";

  private static int getEnvValue() {
    if (isDebugMode()) {
      int env = MmkvStore.getIntOrDefault(DEBUG_ENV_KEY, 0);
      // 0 means nothing is saved, so setDebugEnv(0) falls back to defaultEnv; a saved value is
      // ignored while debug mode is off.
      return env == 0 ? defaultEnv : env;
    }
    return defaultEnv;
  }

  public static boolean isBeta() {
    return getEnvValue() == EnvModel.BETA.getValue();
  }

  public static boolean isDevOrTest() {
    return isDev() || isTest();
  }

  public static boolean isDev() {
    return getEnvValue() == EnvModel.DEV.getValue();
  }

  public static boolean isLogEnabled() {
    return logEnabled;
  }

  public static boolean isDebugMode() {
    return debugMode;
  }

  public static boolean isRelease() {
    return getEnvValue() == EnvModel.RELEASE.getValue();
  }

  public static boolean isTest() {
    return getEnvValue() == EnvModel.TEST.getValue();
  }

  public static void setDebugEnv(int debugEnv) {
    MmkvStore.putInt(DEBUG_ENV_KEY, debugEnv);
  }

  public static void setLogEnabled(boolean enabled) {
    logEnabled = enabled;
  }

  public static void setDebugMode(boolean debug) {
    debugMode = debug;
  }
}
