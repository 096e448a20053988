/*
 * Application base that runs the app's startup sequence in onCreate: storage, the event bus, image
 * loading, debug tools, foreground tracking and per-process setup, followed by subclass hooks. The
 * process name decides the split. Only the main process, whose name equals the package name, runs
 * the utility setup and initMainProcessDependencies, while onMainProcessReady and onAllInitDone
 * run in every process. Foreground and background changes from AppLifecycleTracker are passed on
 * to AppStateNotifier, LiveEventBus, the floating windows and onAppVisibilityChanged. It also
 * keeps a static instance and derives the server time.
 */
package com.talvitia.sports.common.baseapp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.facebook.stetho.Stetho;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.glide.strategy.GlideImageStrategy;
import com.talvitia.sports.common.manager.AppStateNotifier;
import com.talvitia.sports.common.manager.levitation.FloatWindowManager;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionWindow;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.utils.WifiConnectionHook;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.config.AppConfigApi;
import app.context.AppConfig;
import app.context.AppHolder;
import app.context.ForegroundState;
import imageloader.ImageLoader;

public abstract class BaseApplication extends Application {

    /**
     * Static cache of the current process name, filled on the first successful lookup and shared
     * by every later call in this process.
     */
    private static String processName;
    protected boolean mainProcess = false; //是否在主进程
    AppLifecycleTracker lifecycleTracker = new AppLifecycleTracker();

    private void setWebViewDataSuffix() {
        try {
            // From API 28, WebView cannot share one data directory across processes, so each
            // process other than the main one gets a suffix equal to its process name. Any
            // exception, including one from this call, is printed and ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getCurrentProcessName(this);
                if (!AppUtils.getAppPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前进程名称，获取后会缓存
     */
    protected String getCurrentProcessName(Context context) {
        // Returns the cache when it is set. Otherwise it scans the running app processes for this
        // pid and caches the match, returning null when the list is null or no entry matches.
        int pid = android.os.Process.myPid();
        if (!TextUtils.isEmpty(processName))
            return processName;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        if (activityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process == null) {
                    continue;
                }
                try {
                    if (process.pid == pid) {
                        processName = process.processName;
                        return processName;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private void initByProcess() {
        // A null or empty name counts as not main, so mainProcess stays false and the main-process
        // setup is skipped.
        String processName = getCurrentProcessName(this);
        // 只有主进程才会进入
        if (!TextUtils.isEmpty(processName) && TextUtils.equals(processName, getContext().getPackageName())) {
            mainProcess = true;
            initDependencies();
            initMainProcessDependencies();
            onMainProcessLaunch();
        }
        // 所有进程都会进入
        onMainProcessStart();
        onMainProcessReady();
    }

    private void initThirdPartySdk() {
        try {
            // The result callback ignores its code and detail, and any exception from
            // initialization is printed and swallowed, so startup continues either way.
            SdkInitializer.init(this, new SdkInitializer.InitCallback() {
                @Override
                public void onResult(int code, int detail) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUtils() {
        EnvUtils.setLogEnabled(isLogEnabled());
        EnvUtils.setDebugMode(isDebugMode());
        EnvUtils.setDebugEnv(getAppId());
    }

    private void registerAppStateCallbacks() {
        if (lifecycleTracker != null) {
            lifecycleTracker.register(this, new AppLifecycleTracker.ForegroundListener() {
                @Override
                public void onBack() {
                    // Both transitions mark the app launched and set the float window's
                    // user-visible flag to false; only the background case hides the suspension
                    // window, while the foreground case refreshes it if allowed.
                    onAppVisibilityChanged();
                    AppHolder.setLaunched(true);
                    FloatWindowManager.getInstance().setUserVisible(false);
                    AppStateNotifier.getInstance().dispatchBack();
                    // Listeners on key_app_front_or_back get a ForegroundState holding false for
                    // background and true for foreground.
                    LiveEventBus.get("key_app_front_or_back").post(new ForegroundState(false));
                    SuspensionWindow.getInstance().hideWindow();
                }

                @Override
                public void onFront() {
                    onAppVisibilityChanged();
                    AppHolder.setLaunched(true);
                    FloatWindowManager.getInstance().setUserVisible(false);
                    AppStateNotifier.getInstance().dispatchFront();
                    LiveEventBus.get("key_app_front_or_back").post(new ForegroundState(true));
                    SuspensionWindow.getInstance().refreshIfAllowed(BaseApplication.this);
                }
            });
        }
    }

    private void configEventBus() {
        // Event bus logging is on only outside release builds.
        LiveEventBus.config()
                .setContext(this)
                .enableLogger(!EnvUtils.isRelease())
                .lifecycleObserverAlwaysActive(true)
                .autoClear(true);
    }

    private void initDebugTools() {
        if (!EnvUtils.isRelease()) {
            Stetho.initializeWithDefaults(this);
        }
    }


    @Override
    public void onCreate() {
        // MMKV is initialized first and instance is set before super.onCreate, so getInstance
        // returns this object for the rest of startup.
        initMMKV();
        instance = this;

        super.onCreate();

        SpUtils.init(this);

        WifiConnectionHook.init(getContext());

        AppHolder.setApplication(instance);

        setWebViewDataSuffix();
        initThirdPartySdk();
        configEventBus();

        registerAppStateCallbacks();

        initDebugTools();

        // Process-specific setup runs after the lifecycle tracker is registered and before the
        // image loader strategy is installed, which happens in every process.
        initByProcess();

        initImageLoader();

        onAllInitDone();
    }

    protected void onAllInitDone() {
    }

    /**
     * Android calls onTerminate only in emulated process environments, not on production devices,
     * so this cleanup cannot be relied on.
     */
    @Override
    public void onTerminate() {
        WifiConnectionHook.clearCache();
        MMKV.onExit();
        super.onTerminate();
        if (lifecycleTracker != null) {
            lifecycleTracker.unregister(this);
        }
    }

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }


    private void initDependencies() {
        // 主进程的同步初始化
        initUtils();
    }


    private void onMainProcessStart() {
    }

    // 主进程中执行的初始化方法
    public abstract void initMainProcessDependencies();

    private void initImageLoader() {
        ImageLoader.INSTANCE.setStrategy(new GlideImageStrategy())
                .setDebug(EnvUtils.isDevOrTest());
    }

    protected void onMainProcessReady() {
    }

    // 主进程完成启动时执行的方法
    protected void onMainProcessLaunch() {
    }

    protected void onAppVisibilityChanged() {
    }

    public Context getContext() {
        return this;
    }

    public abstract boolean isDebugMode();

    public abstract boolean isLogEnabled();

    public abstract int getAppId();

    public abstract AppConfig getAppConfig();

    /**
     * Returns the stored time offset unless it is at or before one second ago. Example: with now
     * at 10000, an offset of 9500 returns 9500, while an offset of 8000 is at or before 9000, so
     * 10000 is returned.
     */
    public long getServerTime() {
        long offset = AppConfigApi.getTimeOffset();
        if (offset <= System.currentTimeMillis() - 1000L) {
            return System.currentTimeMillis();
        } else {
            return offset;
        }
    }

    public final void initMMKV() {
        MMKV.initialize(this);
    }
}
