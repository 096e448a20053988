package com.talvitia.sports.baselib.utils;

/**
 * Device facts worked out once at start-up and read from anywhere afterwards.
 */
public class DeviceState {

  /**
   * Set by the splash screen from the emulator/suspect-device check; false until then.
   */
  public static volatile boolean suspectDevice = false;
}
