/*
 * Tick callback contract. getDefaultStep returns 1 for any callback.
 */
package com.talvitia.sports.utils;

public interface TickCallback {

  void onTick(long elapsedRealtime);

  int getStep();

  final class TickCallbackDefaults {
    public static int getDefaultStep(TickCallback tickCallback) {
      return 1;
    }
  }
}
