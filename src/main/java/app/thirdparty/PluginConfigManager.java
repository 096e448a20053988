package app.thirdparty;

import android.app.Application;

/**
 * Holds the app id the plugin SDKs report under.
 */
public class PluginConfigManager {

    private static final PluginConfigManager INSTANCE = new PluginConfigManager();

    private int appId;

    public static PluginConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(int appId, Application application) {
        this.appId = appId;
    }
}
