package com.talvitia.sports.baselib.utils;

/**
 * Which environment this build talks to, as {@link EnvUtils} has it. An official build is a
 * release build, not one pointed at a dev, test or beta environment.
 */
public class BuildFlavor {

  public static boolean isRelease() {
    return EnvUtils.isRelease();
  }

  public static boolean isOfficial() {
    return EnvUtils.isRelease();
  }

  public static boolean isDevOrTest() {
    return EnvUtils.isDevOrTest();
  }

  public static boolean isTest() {
    return EnvUtils.isTest();
  }

  public static boolean isBeta() {
    return EnvUtils.isBeta();
  }
}
