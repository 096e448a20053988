package appinit;

import android.app.Application;

import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.baseapp.BaseApplication;

import app.bootstrap.AppInitializer;
import app.log.Logger;

/**
 * Start-up work that needs the user's agreement to the privacy policy. The Application runs the
 * same AppInitializer steps on every launch, but each of them does nothing until
 * "init_thirdsdk_key" is set; the splash screen calls setAgreed first and then the init methods
 * here, so the SDKs start in the launch on which the user agrees.
 */
public class InitDataManager {

    private final AppInitializer appInitializer = new AppInitializer();

    /**
     * Stores the agreement flag that every AppInitializer step reads.
     */
    public static void setAgreed(boolean agreed) {
        AppInitializer.setThirdSdkInit(agreed);
    }

    /**
     * Logs outside release builds, as the Application's deferred set-up does.
     */
    public static void initLogger(Application application) {
        Logger.configure(!EnvUtils.isRelease(), 0, null);
    }

    /**
     * Region config, the domain service and the HTTP response cache.
     */
    public static void initNetwork(Application application) {
        AppInitializer.initRegionConfig(application);
        AppInitializer.initOtherSdk(application);
        AppInitializer.initHttpCache(application);
    }

    /**
     * Umeng and the channel analytics.
     */
    public static void initAnalytics(BaseApplication application) {
        AppInitializer.initUmeng(application);
        AppInitializer.initAnalytics(application);
    }

    /**
     * The plugin SDKs.
     */
    public static void initCrashReport(BaseApplication application) {
        AppInitializer.initPluginManager(application);
    }

    public static void initPush(Application application) {
        AppInitializer.initPushSdk(application);
    }

    /**
     * Nothing waits for the agreement here: BaseApplication sets the image loader on every launch.
     */
    public static void initImageLoader(Application application) {
    }

    /**
     * Nothing waits for the agreement here: BaseApplication sets the WebView data directory on
     * every launch.
     */
    public static void initWebView(Application application) {
    }

    /**
     * Nothing waits for the agreement here: the Application configures the video player on every
     * launch.
     */
    public static void initVideoPlayer(Application application) {
    }

    public static void initShare(Application application) {
        AppInitializer.initShareSdk(application);
    }

    /**
     * Nothing waits for the agreement here: downloads go through the HTTP client set up by
     * initNetwork.
     */
    public static void initDownloader(Application application) {
    }

    /**
     * Nothing waits for the agreement here: the database opens on its first use.
     */
    public static void initDatabase(Application application) {
    }

    /**
     * The attribution SDK's full start, once the splash can go on.
     */
    public static void initDeferred() {
        AppInitializer.initAdSdk(BaseApplication.getInstance());
    }

    /**
     * The start-up requests: launch images, tabs, community, user info, match and live preloads.
     * Call on the main thread.
     */
    public void start() {
        appInitializer.startInit();
    }

    /**
     * Chat rooms start once the config state is usable.
     */
    public void onConfigReady() {
        AppInitializer.initStatistics(BaseApplication.getInstance());
    }
}
