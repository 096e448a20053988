package app.flags;

import android.app.Application;

import com.talvitia.sports.common.baseapp.EnvModel;
import com.talvitia.sports.common.im.BaseImClient;

/**
 * Build-time switches of the app: the environment id, debug and log modes, and the configs the
 * IM and plugin SDKs start with.
 */
public class AppConfigFlags {

    /**
     * The environment this build talks to; BaseApplication hands it to EnvUtils.setDebugEnv.
     */
    public static final int appId = EnvModel.RELEASE.getValue();

    public static final boolean debugMode = false;

    public static final boolean logEnabled = false;

    /**
     * Name of the preferences file the plugin SDKs keep their state in.
     */
    private static final String PLUGIN_CONFIG = "plugin_config";

    public static int getAppId(Application application) {
        return appId;
    }

    /**
     * The IM client the chat rooms use.
     */
    public static int getChatConfig() {
        return BaseImClient.RongYunIM;
    }

    public static String getPluginConfig() {
        return PLUGIN_CONFIG;
    }
}
