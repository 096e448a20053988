// Stand-in for SolarEngine's com.reyun.solar.engine.OnInitializationCallback: told when initialisation ends.
package com.reyun.solar.engine;

public interface OnInitializationCallback {

    void onInitializationCompleted(int code);
}
