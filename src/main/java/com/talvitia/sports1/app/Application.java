/*
 * Starts up the app process. onCreate prepares executors, skins and menu config in the main
 * process, then in every process sets up region config, statistics and the HTTP cache. It also
 * queues heavier SDK setup onto SimpleTaskExecutor and loads SuspensionManager state on
 * BackgroundTaskExecutor. onAllInitDone configures the RxHttp stack in one place: debug flags, API
 * maps for non-release builds, a domain interceptor, URL signing, server time, a decrypted-body
 * listener that posts code 9530 messages on LiveEventBus, DNS in the main process, and include and
 * exclude rules. The inherited mainProcess flag decides which steps run, and MmkvStore flags
 * record that startup and router setup have taken place.
 */
package com.talvitia.sports1.app;

import app.news.InfoApi;
import app.news.NewsRepository;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import app.threading.BackgroundTaskExecutor;
import app.threading.SimpleTaskExecutor;
import com.talvitia.sports.common.utils.TaskExecutor;

import app.config.AppConfigApi;
import app.config.ApiClient;
import app.config.AppConstants;
import app.config.NewsApi;

import app.api.LiveApi;

import app.user.UserApi;

import app.constants.Constants;

import content.ContentApiMap;

import app.domain5.ActivityClassNames;
import app.domain5.DebugToolsManager;
import app.domain5.DomainInterceptor;
import app.route.RouteTables;

import app.circle.CircleRepository;

import app.share2.ShareApi;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import app.prophecy.api.ProphecyApi;

import app.bootstrap.AppInitializer;

import menu.MenuApi;
import menu.MenuConfigManager;

import obribex.ObriBexApi;

import app.context.AppConfig;
import app.http.DecryptedBodyListener;
import io.reactivex.exceptions.UndeliverableException;
import app.flags.AppConfigFlags;
import app.log.Logger;
import app.http2.RxHttp;
import app.http2.RxHttpConfig;
import app.pip.FloatPlayerManager;
import io.reactivex.plugins.RxJavaPlugins;
import app.urlsign.UrlSignManager;
import skinconfig.SkinConfig;
import skindrawable.SkinDrawablePlugin;
import app.skin.factory.SkinViewFactory;
import skin3.SkinManager;
import skintext.SkinTextPlugin;
import skin2.SkinUrlProvider;
import skinview.SkinViewPlugin;
import strategy.CacheStrategyFactory;
import com.talvitia.sports.baselib.utils.ToastUtils;
import app.update.AppUpgradeApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoViewConfig;
import com.dueeeke.videoplayer.player.DKVideoViewManager;
import com.talvitia.sports.R;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.baseapp.BaseApplication;
import com.talvitia.sports.common.im.ImApi;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionManager;
import com.talvitia.sports.common.smartrefresh.CustomClassicsHeader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.RelativeDateFormat;
import com.talvitia.sports.gsb.data.FollowedHttpApi;
import com.talvitia.sports.user.ui.task.WdRecordApi;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Application extends BaseApplication {
    /**
     * Created on the first getAppConfig call and returned on every later one; the
     * ActivityClassNames instance is handed out as the AppConfig.
     */
    private ActivityClassNames provider = null;

    @Override
    public int getAppId() {
        return AppConfigFlags.appId;
    }

    @Override
    public boolean isDebugMode() {
        return AppConfigFlags.debugMode;
    }

    @Override
    public boolean isLogEnabled() {
        return AppConfigFlags.logEnabled;
    }

    @Override
    public AppConfig getAppConfig() {
        if (provider == null) {
            provider = new ActivityClassNames();
        }
        return provider;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // mainProcess is inherited from BaseApplication, and the steps in this block run only in
        // the main process. The three executors are initialised here, before initBackgroundTasks
        // and the SuspensionManager task below submit work to SimpleTaskExecutor and
        // BackgroundTaskExecutor.
        if (mainProcess) {
            MmkvStore.putBoolean("SP_APP_APPLICATION", true);
            SimpleTaskExecutor.getInstance().init();
            BackgroundTaskExecutor.getInstance().init();
            TaskExecutor.getInstance().init();
            initSkinPlugins();

            MenuConfigManager.getInstance().init();
            Log.i("RXJAVA暴露异常检查", "menuConfig Application onCreate: ");
        }

        // From here on each step runs in every process, though initRouterIfInstalled returns at
        // once outside the main process.
        AppInitializer.initRegionConfig(this);
        AppInitializer.initStatistics(this);
        // Only queues initDeferredComponents. onCreate does not wait for it, so the SDKs, Glide
        // loader, video player and refresh-layout defaults set up there may not be ready when
        // onCreate returns.
        initBackgroundTasks();
        initRouterIfInstalled();
        AppInitializer.readThirdSdkFlag(this);
        AppInitializer.initHttpCache(this);
        // SuspensionManager state is loaded from storage on BackgroundTaskExecutor rather than on
        // the thread running onCreate.
        BackgroundTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SuspensionManager.getInstance().loadFromStorage();
            }
        });
    }

    /**
     * Installs the platform HttpResponseCache in a subdirectory of the cache directory, limited to
     * 128L * 1024 * 1024 = 134,217,728 bytes (128 MiB); the L keeps the product a long. Any
     * exception, such as an IOException from install, is printed and swallowed, so startup goes on
     * without this cache.
     */
    private void installHttpCache() {
        try {
            File cacheDir = new File(getInstance().getCacheDir(), Constants.svgaCacheDirName);
            HttpResponseCache.install(cacheDir, 128L * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initMainProcessDependencies() {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        FloatPlayerManager.getInstance().destroy();
    }

    /**
     * Sets up the remaining SDKs and then configures RxHttp. The RxJava error handler is
     * registered before any RxHttp setting is changed.
     */
    @Override
    protected void onAllInitDone() {
        AppInitializer.initOtherSdk(this);
        // register error handler
        registerErrorHandler();
        // Both RxHttp and RxHttpConfig run in debug mode exactly when the build is not a release
        // build.
        RxHttp.setDebug(!EnvUtils.isRelease());
        RxHttpConfig.setDebug(!EnvUtils.isRelease());
        // Non-release builds only: every module API map is merged into one map. putAll overwrites
        // equal keys, so when two modules share a key the one added later wins; a key present in
        // both InfoApi and LiveApi keeps the LiveApi value.
        if (!EnvUtils.isRelease()) {
            HashMap<String, String> extraParams = new HashMap<>();
            extraParams.putAll(InfoApi.getApiMap());
            extraParams.putAll(AppConfigApi.getApiMap());
            extraParams.putAll(NewsApi.getApiMap());
            extraParams.putAll(ImApi.getApiMap());
            extraParams.putAll(AppUpgradeApi.getApiMap());
            extraParams.putAll(MenuApi.getApiMap());
            extraParams.putAll(UserApi.getApiMap());
            extraParams.putAll(ShareApi.getApiMap());
            extraParams.putAll(FollowedHttpApi.getApiMap());
            extraParams.putAll(CircleRepository.getApiMap());
            extraParams.putAll(NewsRepository.getApiMap());
            extraParams.putAll(com.talvitia.sports.gsb1.ui.community.CommunityApi.getApiMap());
            extraParams.putAll(ContentApiMap.getApiMap());
            extraParams.putAll(ProphecyApi.getApiMap());
            extraParams.putAll(ObriBexApi.getApiMap());
            extraParams.putAll(LiveApi.getApiMap());
            extraParams.putAll(MatchApi.getApiMap());
            extraParams.putAll(UserApi.getApiMap());
            extraParams.putAll(WdRecordApi.getApiMap());
            RxHttpConfig.setExtraParams(extraParams);
        }
        // The interceptor, signing hook, time provider and body listener below are set for every
        // build type.
        RxHttpConfig.setInterceptor(new DomainInterceptor());
        // The hook's a method passes url, params and newUrl to UrlSignManager.signUrl, logs the
        // signed result through LogUtil.c and returns that result.
        RxHttpConfig.setHook(new rxhttp.wrapper.utils.d_2() {
            @Override
            public String a(String url, Map<String, String> params, String newUrl) {
                String signUrl = UrlSignManager.getInstance().signUrl(url, params, newUrl);
                rxhttp.wrapper.utils.LogUtil.c("--------->signature:" + signUrl);
                return signUrl;
            }
        });

        RxHttpConfig.setTimeProvider(new RxHttpConfig.TimeProvider() {
            @Override
            public long getTime() {
                // Delegates to the inherited getServerTime of this Application instance.
                return Application.this.getServerTime();
            }
        });

        RxHttpConfig.setConverter(new DecryptedBodyListener() {
            @Override
            public void onDecryptedBody(String body) {
                // Bodies are inspected only while a user is stored and the session is not expired;
                // otherwise no JSON parsing happens.
                if (UserSession.getUserInfo() == null || UserSession.isSessionExpired()) {
                    return;
                }
                // Worked example with a live session: {"code":9530,"msg":"x"} posts x on the
                // KEY_LOGOUT_CODE_9530__ channel and {"code":200} posts nothing. A body that is
                // not a JSON object, or a 9530 body without msg, throws a JSONException that is
                // printed and dropped.
                try {
                    JSONObject obj = new JSONObject(body);
                    if (obj.has("code")) {
                        int code = obj.getInt("code");
                        if (code == 9530) {
                            LiveEventBus
                                    .get("KEY_LOGOUT_CODE_9530__", String.class)
                                    .post(obj.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The push SDK and the DNS built by CacheStrategyFactory are set only in the main process.
        if (mainProcess) {
            AppInitializer.initPushSdk(this);
            RxHttpConfig.setDns(CacheStrategyFactory.create());
        }

        RxHttp.setTokenProvider(new RxHttpConfig.TokenProvider() {
            @Override
            public String getToken() {
                // The token provider returns ApiClient.getBaseUrl(), the API base URL string.
                return ApiClient.getBaseUrl();
            }
        });

        // The two exclude rules are apiPrefix + "-support/" + host and apiPrefix + "-support/" +
        // supportPath; the include rules are the upload and log-upload base URLs from ApiClient.
        RxHttp.addExcludeRules(AppConstants.apiPrefix + "-support/" + AppConstants.host,
                AppConstants.apiPrefix + "-support/" + AppConstants.supportPath);
        RxHttp.addIncludeRules(ApiClient.getUpBaseUrl(), ApiClient.getLogUpUrl());
    }

    @Override
    protected void onAppVisibilityChanged() {
        super.onAppVisibilityChanged();
        // resume is called on every visibility change after the base class has handled it, with no
        // check of which way visibility changed.
        FloatPlayerManager.getInstance().resume();
    }

    private void initRouterIfInstalled() {
        // Router setup happens only in the main process. RouteTables.register runs before
        // ARouter.init on both paths.
        if (!mainProcess)
            return;
        RouteTables.register();
        boolean install = MmkvStore.getBoolean("SP_APP_INSTALLED");
        // When SP_APP_INSTALLED reads false, ARouter is initialised on BackgroundTaskExecutor
        // through initRouter. Otherwise it is initialised here on the calling thread, with logging
        // opened first when EnvUtils.isLogEnabled() holds.
        if (!install) {
            BackgroundTaskExecutor.getInstance().execute(() -> initRouter());
        } else {
            if (EnvUtils.isLogEnabled()) {
                ARouter.openLog();
            }
            try {
                ARouter.init(this);
                MmkvStore.putBoolean("SP_APP_AROUTER_INIT", true);
            } catch (Exception e) {
                // If init throws, debug mode is opened and init is tried once more. An exception
                // from that second attempt is not caught and leaves this method.
                e.printStackTrace();
                ARouter.openDebug();
                ARouter.init(this);
                MmkvStore.putBoolean("SP_APP_AROUTER_INIT", true);
            }
        }
        // Written right after either branch, possibly before the background initRouter has
        // finished, so later launches read true and take the synchronous path.
        MmkvStore.putBoolean("SP_APP_INSTALLED", true);
    }


    private void initBackgroundTasks() {
        // initDeferredComponents runs on SimpleTaskExecutor, not on the thread that called
        // onCreate.
        SimpleTaskExecutor.getInstance().execute(this::initDeferredComponents);
    }

    private void initSkinPlugins() {
        // SkinConfig.enabled is cleared before SkinManager is built. The loaders are added in the
        // order shown, and loadCurrentSkin runs only after all of them are registered.
        SkinConfig.enabled = false;
        SkinManager.initialize(this)
                .addStrategy(new SkinUrlProvider())
                .addLoader(new com.github.zalsabex.supportappcompat.app.SkinAppCompatViewInflater())
                .addLoader(new SkinViewPlugin())
                .addLoader(new SkinTextPlugin())
                .addLoader(new SkinDrawablePlugin())
                .addLoader(new SkinViewFactory())
                .loadCurrentSkin();
        // Lets AppCompat load vector drawables that are referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /**
     * Same steps as the synchronous branch of initRouterIfInstalled, but run on
     * BackgroundTaskExecutor, so a failing second init throws on that executor's thread.
     */
    private void initRouter() {
        if (EnvUtils.isLogEnabled()) {
            ARouter.openLog();
        }
        try {
            ARouter.init(getInstance());
            MmkvStore.putBoolean("SP_APP_AROUTER_INIT", true);
        } catch (Exception e) {
            e.printStackTrace();
            ARouter.openDebug();
            ARouter.init(this);
            MmkvStore.putBoolean("SP_APP_AROUTER_INIT", true);
        }
    }

    private void initDeferredComponents() {
        // Logging is on only for non-release builds; the 0 and the name array are passed through
        // as given.
        Logger.configure(!EnvUtils.isRelease(),
                0,
                new String[]{"t0", "arway", "gethin", "conrad", "boom", "dugu"});
        // The SDKs are set up one after another on the executor thread. A throw from any call here
        // stops the rest of this method, including the video player, HTTP cache, refresh layout
        // and Glide steps.
        AppInitializer.initPluginManager(this);
        AppInitializer.initUmeng(getInstance());
        AppInitializer.initAnalytics(getInstance());
        AppInitializer.initShareSdk(getInstance());
        AppInitializer.initAdSdk(getInstance());
        ToastUtils.init(getInstance());
        // DebugToolsManager is initialised only when EnvUtils.isRelease() is false.
        if (!EnvUtils.isRelease()) {
            DebugToolsManager.getInstance().init(getInstance());
        }
        setupVideoPlayer();
        installHttpCache();
        setupRefreshLayouts();
        try {
            // Registers HttpGlideUrlLoader.Factory for GlideUrl to InputStream loads, replacing
            // the loaders registered earlier for that pair. On failure the exception is printed
            // and Glide keeps its existing loaders.
            Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void setupVideoPlayer() {
        // The player logs only in non-release builds, uses the Ijk player factory and allows
        // playback on mobile networks.
        DKVideoViewManager.setConfig(DKVideoViewConfig.newBuilder()
                .setLogEnabled(!EnvUtils.isRelease())
                .setPlayerFactory(IjkPlayerFactory.create())
                .setPlayOnMobileNetwork(true).build());
        
    }

    private void setupRefreshLayouts() {
        // Sets process-wide default header and footer creators, which SmartRefreshLayout uses for
        // layouts that supply none of their own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    /**
     * Builds a header with the last-update time turned off, title text, arrow and progress sizes
     * of 13, a right margin of 16, and a RelativeDateFormat built from the string resource
     * R.string.q.
     */
    private RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new CustomClassicsHeader(context).setEnableLastTime(false)
                .setTextSizeTitle(13).setDrawableArrowSize(13)
                .setDrawableProgressSize(13).setDrawableMarginRight(16)
                .setTimeFormat(new RelativeDateFormat(getResources().getString(R.string.q)));
    }

    /**
     * Uses the same sizes and margin as the header but no time format; being static, it reads no
     * Application state.
     */
    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context).setTextSizeTitle(13)
                .setDrawableArrowSize(13).setDrawableProgressSize(13).setDrawableMarginRight(16);
    }

    private void registerErrorHandler() {
        // Routes every RxJava error that reaches RxJavaPlugins through handleRxError.
        RxJavaPlugins.setErrorHandler(throwable -> {
            handleRxError(throwable);
        });
    }

    /**
     * Unwraps an UndeliverableException one level. IO, socket and interrupt errors are dropped. NPE,
     * IllegalArgumentException and IllegalStateException are handed to the current thread's
     * uncaught handler. Anything else is logged. A null cause matches no branch and is skipped.
     */
    private static void handleRxError(Throwable throwable) throws Exception {
        // Only one level is unwrapped. An UndeliverableException wrapping an IOException is
        // dropped, while one wrapping a RuntimeException with message x reaches the last branch
        // and logs x.
        if (throwable instanceof UndeliverableException) {
            throwable = throwable.getCause();
        }
        if (throwable instanceof IOException || throwable instanceof SocketException) {
            // ignore io/network errors.
            return;
        }
        if (throwable instanceof InterruptedException) {
            // ignore interrupted errors.
            return;
        }
        if (throwable instanceof NullPointerException ||
                throwable instanceof IllegalArgumentException) {
            // The error goes to the current thread's uncaught-exception handler instead of being
            // dropped; with the platform default handler this usually ends the process.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(), throwable);
            return;
        }
        if (throwable instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(), throwable);
            return;
        }

        if (throwable != null) {
            // String.valueOf makes a null message log as the text null.
            Log.e("RXJAVA暴露异常检查", String.valueOf(throwable.getMessage()));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
