// Stands in for the Kuaishou TurboAgent ad-conversion SDK's manager (renamed package sdk.core;
// served by no registry). There is no ad platform here: init keeps the config the app gives.
package sdk.core;

import app.sdk.SdkConfig;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private volatile SdkConfig config;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(SdkConfig sdkConfig) {
        config = sdkConfig;
    }
}
