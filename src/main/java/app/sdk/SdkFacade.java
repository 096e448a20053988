/*
 * Static entry point: setConfig hands the config to the SdkManager singleton, while startService
 * and stopService delegate to SdkService.
 */
package app.sdk;

import sdk.SdkService;
import sdk.core.SdkManager;

/**
 * SDK 入口
 */
public class SdkFacade {

    public static void setConfig(SdkConfig config) {
        SdkManager.getInstance().init(config);
    }

    public static void startService() {
        SdkService.start();
    }

    public static void stopService() {
        SdkService.stop();
    }
}
