/*
 * Runs the app's startup work: static methods start third-party SDKs, and instance methods issue
 * startup network requests and warm caches. Most of the static methods do nothing until the stored
 * boolean "init_thirdsdk_key" is true, and setThirdSdkInit writes it. initAdSdk and initUmeng
 * instead choose between a reduced pre-init and a full init based on that flag. startInit starts
 * requests on the calling thread, hands preloads to BackgroundTaskExecutor, and schedules a
 * delayed request through the main handler. preloadMatchService calls applyMatchSettings, which
 * copies persisted MMKV values into shared holders before any match-service call. refreshData
 * issues the config-related requests.
 */
package app.bootstrap;

import app.analytics.AnalyticsParams;
import callback.ResultCallback;
import channel.ChannelConfig;
import app.config.ApiClient;
import app.config.AppConfigApi;
import app.config.LabelCache;
import app.config2.AppConfig;
import app.config2.FlagsHolder;
import app.config2.PrefsHolder;
import app.config2.StateHolder;
import app.constants.Constants;
import app.context.AppHolder;
import app.context.ThemeConfig;
import app.domain5.DomainInitializer;
import app.flags.AppConfigFlags;
import app.flags.PackageRegistrar;
import app.function2.ValueSupplier;
import app.news.NewsRepository;
import app.preload.Preloader;
import app.push.PushInitializer;
import recommend.RecommendCacheManager;
import app.schedule.ScheduleFilterState;
import app.service.LiveService;
import app.service.MatchService;
import app.service.MatchSettingService;
import app.service.ServiceRouter;
import app.support.PermissionApi;
import chatroom.ChatRoomManager;
import app.thirdparty.PluginConfigManager;
import app.thirdparty.PluginManager;
import app.threading.BackgroundTaskExecutor;
import app.user.UserApi;

import analytics2.SolarEngineInit;

import android.app.Application;
import android.net.http.HttpResponseCache;
import android.os.Handler;
import android.text.TextUtils;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.api.WorldCupDataCache;
import com.talvitia.sports.baselib.api.data.WorldCupBean;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.api.bean.NewLableBean;
import com.talvitia.sports.common.baseapp.BaseApplication;
import com.talvitia.sports.common.sharesdk.ShareManager;
import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.gsb.data.FollowedHttpApi;
import com.talvitia.sports.gsb1.ui.community.CommunityApi;
import com.talvitia.sports.gsb5.entity.PreloaderResult;
import com.talvitia.sports.mission.ServiceConfigBean;

import java.io.File;
import java.util.List;

/**
 * 应用启动初始化。
 */
public class AppInitializer {

    /**
     * Each AppInitializer instance creates and keeps its own API helpers, so repeated calls on one
     * instance reuse them.
     */
    private NewsRepository mainApi = new NewsRepository();
    private CommunityApi communityHelper = new CommunityApi();
    private FollowedHttpApi followedApi = new FollowedHttpApi();
    private AppConfigApi dataManager = new AppConfigApi();
    private PermissionApi refresher = new PermissionApi();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * the delayed tasks in startInit run on that thread; Android throws if that thread has no
     * Looper.
     */
    private Handler mainHandler = new Handler();

    /**
     * Runs on whatever thread calls startInit, refreshing the recommend cache before loading hot
     * posts.
     */
    private void initCommunity() {
        communityHelper.refreshRecommendCache();
        communityHelper.loadHotPosts();
    }

    /**
     * Environments are checked in the order test, beta, release, and the first match wins; if none
     * matches it falls back to the dev key and name pair, so a beta build gets preAppKey and
     * preAppName.
     */
    private static String[] getRegionServerUrls() {
        if (EnvUtils.isTest()) {
            return new String[]{Constants.testAppKey, Constants.testAppName};
        } else if (EnvUtils.isBeta()) {
            return new String[]{Constants.preAppKey, Constants.preAppName};
        } else if (EnvUtils.isRelease()) {
            return new String[]{Constants.releaseAppKey, Constants.releaseAppName};
        }
        return new String[]{Constants.devAppKey, Constants.devAppName};
    }

    /**
     * Both entries are put through AnalyticsParams.getParams() before ChannelConfig.init reads the
     * params, so the channel value and is_debug "false" are present when the channel setup starts.
     */
    public static void initAnalytics(Application application) {
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            AnalyticsParams.getParams().put("channel", ApiClient.getAppChannelValue());
            AnalyticsParams.getParams().put("is_debug", "false");
            ChannelConfig.init(application, AnalyticsParams.getParams());
        }
    }

    public static void initOtherSdk(Application application) {
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            DomainInitializer.init(application);
        }
    }

    /**
     * Guards on its own "init_first_install" flag, not the consent flag, and stores it before the
     * SDK calls, so later launches skip these calls even if they threw.
     */
    public static void initUmengOnFirstInstall() {
        if (!SpUtils.getBoolean("init_first_install", false)) {
            SpUtils.putValue("init_first_install", true);
            UmengUtil.preInit();
            UmengUtil.init();
        }
    }

    public static void initPushSdk(Application application) {
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            PushInitializer.init(application);
        }
    }

    /**
     * Exceptions are printed and swallowed so startup continues; if PluginManager.init throws,
     * PluginConfigManager.init is skipped for that launch.
     */
    public static void initPluginManager(BaseApplication application) {
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                PluginManager.getInstance().init(AppConfigFlags.getPluginConfig(), application);
                PluginConfigManager.getInstance().init(AppConfigFlags.getAppId(application), application);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStatistics(BaseApplication application) {
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                // The chat-room manager takes the app id as a String, so the numeric id is
                // converted with String.valueOf.
                ChatRoomManager.getInstance().init(AppConfigFlags.getChatConfig(), String.valueOf(AppConfigFlags.getAppId(application)), application);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Test builds and builds matching no known environment both use the tertiary config; beta uses
     * the primary config and release uses the secondary config.
     */
    public static void initShareSdk(Application application) {
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            if (EnvUtils.isTest()) {
                ShareManager.setConfig(ShareManager.createTertiaryConfig());
            } else if (EnvUtils.isBeta()) {
                ShareManager.setConfig(ShareManager.createPrimaryConfig());
            } else if (EnvUtils.isRelease()) {
                ShareManager.setConfig(ShareManager.createSecondaryConfig());
            } else {
                ShareManager.setConfig(ShareManager.createTertiaryConfig());
            }
        }
    }

    /**
     * Without the flag only preInit2 runs, so this SDK is touched on every launch in either
     * reduced or full form.
     */
    public static void initAdSdk(Application application) {
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            SolarEngineInit.init(application);
        } else {
            SolarEngineInit.preInit2(application);
        }
    }

    public static void initHttpCache(Application application) {
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                // Installs the platform HTTP response cache in a cache-dir subfolder named by
                // Constants.httpScheme, capped at 1024 * 1024 * 128 = 134,217,728 bytes (128 MiB);
                // a failure is only printed.
                HttpResponseCache.install(new File(application.getCacheDir(), Constants.httpScheme), 1024 * 1024 * 128);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initRegionConfig(Application application) {
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            getRegionServerUrls();
            if (!EnvUtils.isDev()) {
                EnvUtils.isTest();
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so without an app key neither init path
     * runs; otherwise a full init needs the consent flag, and only pre-init runs without it.
     */
    public static void initUmeng(Application application) {
        if (TextUtils.isEmpty(UmengUtil.getAppKey())) {
            return;
        }
        if (SpUtils.getBoolean("init_thirdsdk_key", false)) {
            UmengUtil.init();
        } else {
            UmengUtil.preInit();
        }
    }

    /**
     * Called on a background thread from startInit. Each of the five preloads hands Preloader a
     * supplier that defers the LiveService call and returns an int id, which is stored in
     * RecommendCacheManager. startPreload comes last so every id is set before it runs.
     */
    private void preloadLiveService() {
        LiveService liveService = ServiceRouter.getService(LiveService.class, "/LIVE/live_service");

        int zqRec = Preloader.preload(new ValueSupplier<PreloaderResult>() {
            @Override
            public PreloaderResult get() {
                return liveService.preloadFootballRecommend();
            }
        });
        RecommendCacheManager.getInstance().setFootballRecommendId(zqRec);

        int subscribe = Preloader.preload(new ValueSupplier<PreloaderResult>() {
            @Override
            public PreloaderResult get() {
                return liveService.preloadSubscribe();
            }
        });
        RecommendCacheManager.getInstance().setSubscribeId(subscribe);

        int lqRec = Preloader.preload(new ValueSupplier<PreloaderResult>() {
            @Override
            public PreloaderResult get() {
                return liveService.preloadBasketballRecommend();
            }
        });
        RecommendCacheManager.getInstance().setBasketballRecommendId(lqRec);

        int zqLive = Preloader.preload(new ValueSupplier<PreloaderResult>() {
            @Override
            public PreloaderResult get() {
                return liveService.preloadFootballLive();
            }
        });
        RecommendCacheManager.getInstance().setFootballLiveId(zqLive);

        int lqLive = Preloader.preload(new ValueSupplier<PreloaderResult>() {
            @Override
            public PreloaderResult get() {
                return liveService.preloadBasketballLive();
            }
        });
        RecommendCacheManager.getInstance().setBasketballLiveId(lqLive);

        RecommendCacheManager.getInstance().startPreload();
    }

    /**
     * Calls applyMatchSettings first so the setting holders are filled before any match-service
     * call here. Then prepare, warmUp and initCache run in that order before the today preload,
     * whose returned id becomes the ScheduleFilterState mode.
     */
    private void preloadMatchService() {
        applyMatchSettings();

        MatchService matchService = ServiceRouter.getService(MatchService.class, "/MATCH/match_service");
        matchService.prepare();
        matchService.warmUp();
        matchService.initCache();

        int todayId = Preloader.preload(new ValueSupplier<PreloaderResult>() {
            @Override
            public PreloaderResult get() {
                return matchService.preloadToday();
            }
        });
        ScheduleFilterState.getInstance().setMode(todayId);
    }

    /**
     * The three background tasks are submitted separately, so their relative timing depends on
     * BackgroundTaskExecutor. The requests between them run on the caller's thread, and the
     * followed-match request waits 1000 ms on the handler's thread.
     */
    public void startInit() {
        BackgroundTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                preloadLiveService();
            }
        });

        mainApi.requestTabEntity();
        mainApi.fetchLaunchImages(AppHolder.getContext());
        // A non-null result stores both flags in MMKV; on failure or a null bean the previously
        // stored values stay as they were.
        mainApi.getEchatUrl2(new ResultCallback<ServiceConfigBean>() {
            @Override
            public void onSuccess(ServiceConfigBean serviceConfigBean) {
                if (serviceConfigBean != null) {
                    MmkvStore.putBoolean("riskFlag", serviceConfigBean.getRiskFlag());
                    MmkvStore.putBoolean("showLiveCover", serviceConfigBean.getShowLiveCover());
                }
            }

            @Override
            public void onFailed(int i, String string) {

            }
        });
        initCommunity();
        new UserApi().refreshUserInfo();

        // Declared final so the later background Runnable can capture it, letting one MatchApi
        // instance serve both the company-name request and the background fetches.
        final MatchApi matchApi = new MatchApi();
        matchApi.fetchCompanyNames(null);

        BackgroundTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                preloadMatchService();
            }
        });

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The value is read when the task runs, not when it was posted: if isShowAll is
                // false this calls matchAttention(1, 1, 2).
                final int coverAll = AppConfig.holder.isShowAll() ? 1 : 2;
                followedApi.matchAttention(1, 1, coverAll);
            }
        }, 1000);

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000);

        BackgroundTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Requires AppHolder.getContext() to return the Application itself; any other
                // Context makes this cast throw ClassCastException inside the background task.
                PackageRegistrar.register(AppHolder.getContext().getPackageName(), (Application) AppHolder.getContext());

                matchApi.fetchWorldCup(1, new ResultCallback<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> worldCupBeans) {
                        // A null or empty result stores null, so from this code the cache holds
                        // either a non-empty list or null; request type 1 fills the data list, and
                        // type 2 below fills the materials.
                        if (worldCupBeans != null && worldCupBeans.size() > 0) {
                            WorldCupDataCache.getInstance().setDatas(worldCupBeans);
                        } else {
                            WorldCupDataCache.getInstance().setDatas(null);
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }
                });

                matchApi.fetchWorldCup(2, new ResultCallback<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> worldCupBeans) {
                        if (worldCupBeans != null && worldCupBeans.size() > 0) {
                            WorldCupDataCache.getInstance().setMaterials(worldCupBeans);
                        } else {
                            WorldCupDataCache.getInstance().setMaterials(null);
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }
                });

                // Follows the same rule as the world-cup fetches: an empty or null label list is
                // saved as null, and a failure leaves the label cache untouched.
                matchApi.getNewLableList(new ResultCallback<List<NewLableBean>>() {
                    @Override
                    public void onSuccess(List<NewLableBean> list) {
                        if (list != null && list.size() > 0) {
                            LabelCache.getInstance().saveLabels(list);
                        } else {
                            LabelCache.getInstance().saveLabels(null);
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }

                });
            }
        });
    }

    /**
     * Package-private; match settings types are loaded in the order 1, 2, 5, 3, then persisted
     * MMKV values are copied into four shared holders. Missing keys fall back to the inline
     * defaults, so with no stored "f_odd_company_id" the odd company id is 31, and "f_index_type"
     * defaults to the string "1".
     */
    void applyMatchSettings() {
        MatchSettingService settings = ServiceRouter.getService(MatchSettingService.class, "/MATCH/setting");

        settings.loadSettings(1);
        settings.loadSettings(2);
        settings.loadSettings(5);
        settings.loadSettings(3);

        FlagsHolder.Flags flags = FlagsHolder.holder;
        flags.setVisible(MmkvStore.getBooleanOrDefault("base_t_matchSort_Base", false));
        flags.setLevel(MmkvStore.getIntOrDefault("base_t_language_Base", 1));

        StateHolder.State state = StateHolder.holder;
        state.setEnabled(MmkvStore.getBooleanOrDefault("t_matchSort_tenis", false));
        state.setScale(MmkvStore.getIntOrDefault("t_language_tenis", 1));

        PrefsHolder.Prefs prefs = PrefsHolder.holder;
        // Unlike the base and tennis sort flags, which default to false, the basketball sort flag
        // defaults to true when nothing is stored.
        prefs.setActive(MmkvStore.getBooleanOrDefault("b_matchSort_basket", true));
        prefs.setMode(MmkvStore.getIntOrDefault("b_language_basket", 1));
        prefs.setFast(MmkvStore.getBooleanOrDefault("b_matchRankShow_basket", false));

        AppConfig.BookConfig bookConfig = AppConfig.holder;
        bookConfig.setScoreModel(MmkvStore.getIntOrDefault("f_score_model", 0));
        bookConfig.setMatchSort(MmkvStore.getBooleanOrDefault("f_matchSort", true));
        bookConfig.setMatchRankShow(MmkvStore.getBooleanOrDefault("f_matchRankShow", false));
        bookConfig.setMatchRedYellowShow(MmkvStore.getBooleanOrDefault("f_matchRedYellowShow", true));
        bookConfig.setLanguage(MmkvStore.getIntOrDefault("f_language", 1));
        bookConfig.setRedCardPopups(MmkvStore.getBooleanOrDefault("f_redcardPopups", true));
        bookConfig.setScoreVoice(MmkvStore.getBooleanOrDefault("f_scoreVoice", true));
        bookConfig.setScorePromptRange(MmkvStore.getBooleanOrDefault("f_scorePromptRange", true));
        bookConfig.setCornerKickWarn(MmkvStore.getBooleanOrDefault("f_cornerkick_warn", true));
        bookConfig.setMatchRemind(MmkvStore.getIntOrDefault("f_football_match_remind", 0));
        bookConfig.setIndexType(MmkvStore.getStringOrDefault("f_index_type", "1"));
        bookConfig.setOddCompanyId(MmkvStore.getIntOrDefault("f_odd_company_id", 31));

        // The key name comes from ThemeConfig.themeStyle; with no stored value dark mode stays
        // off.
        ThemeConfig.darkEnabled = MmkvStore.getBooleanOrDefault(ThemeConfig.themeStyle, false);
    }

    /**
     * The four requests are issued in this order, but whether they finish in order depends on the
     * API classes.
     */
    public void refreshData() {
        dataManager.requestServerTime();
        refresher.fetchPermission();
        dataManager.requestConfig();
        dataManager.requestSignKey();
    }

    public static void readThirdSdkFlag(Application application) {
        SpUtils.getBoolean("init_thirdsdk_key", false);
    }

    /**
     * Only stores the flag that the static init methods read; it starts nothing itself and affects
     * only init calls made afterwards.
     */
    public static void setThirdSdkInit(boolean enabled) {
        SpUtils.putValue("init_thirdsdk_key", enabled);
    }

}
