// Stand-in for SolarEngine's com.reyun.solar.engine.SolarEngineManager (attribution and analytics SDK, not
// served). Nothing is collected or sent; initialize reports completion (code 0) and no attribution.
package com.reyun.solar.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SolarEngineManager {

    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private String channel;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void preInit(Context context, String appKey) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config,
                           final OnInitializationCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onInitializationCompleted(0);
            }
        });
    }
}
