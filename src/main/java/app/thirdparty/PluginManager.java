package app.thirdparty;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Entry point of the plugin SDKs. No plugin ships with the app, so init only opens the state file
 * the SDKs share and records that the manager started.
 */
public class PluginManager {

    private static final PluginManager INSTANCE = new PluginManager();

    private SharedPreferences state;

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String configName, Application application) {
        state = application.getSharedPreferences(configName, Application.MODE_PRIVATE);
        state.edit().putLong("init_time", System.currentTimeMillis()).apply();
    }
}
