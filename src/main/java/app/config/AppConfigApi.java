/*
 * Fetches three pieces of startup data from the support service and keeps them for the rest of the
 * app: the domain/resource configuration, the signing key with its app id, and the server clock.
 * Each request method issues a GET through getApi and hands the result to a static handler that
 * persists it in MmkvStore. The config is also memoised in cachedConfig, which getConfig reads
 * back. The clock is anchored to SystemClock.elapsedRealtime so getTimeOffset can extrapolate it.
 * Failed config and sign-key requests re-post themselves on the main thread, while a failed time
 * request is dropped.
 */
package app.config;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.utils.MmkvStore;

import app.log.Logger;

import app.context.AppHolder;

import java.util.HashMap;

import app.http2.RxHttp;

import io.reactivex.disposables.Disposable;

public class AppConfigApi extends ApiClient {

    private static final String domainConfigUrl = AppConstants.SERVICE_PREFIX + "-support/domain/config";
    private static final String currentTimeUrl = AppConstants.SERVICE_PREFIX + "-support/current/time";
    private static final String signKeyUrl = AppConstants.SERVICE_PREFIX + "-support/get/sign/public/key";

    /**
     * Shared by getConfig and saveConfig, which are both static synchronized, so reads and writes
     * hold the class lock; once set, it is replaced only by saveConfig.
     */
    private static ResourceConfig cachedConfig = null;

    private static long serverTimeMillis = 0; //服务器时间
    /**
     * Elapsed-realtime reading taken when serverTimeMillis was set; the pair is the anchor for
     * extrapolation, and a serverTimeMillis of 0 means no anchor has been loaded in this process
     * yet.
     */
    private static long localElapsedMillis = 0;

    /**
     * Bound to the main looper, so the delayed retries below run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds a new map on each call, from each request path to its API name, so callers may modify
     * it freely.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(domainConfigUrl, app.constants.Constants.DOMAIN_CONFIG_API_NAME);
        map.put(currentTimeUrl, app.constants.Constants.CURRENT_TIME_API_NAME);
        map.put(signKeyUrl, app.constants.Constants.SIGN_KEY_API_NAME);
        return map;
    }

    /**
     * Returns the memoised config if there is one, otherwise parses the JSON saved by saveConfig.
     * If nothing is stored or parsing throws, it builds a default with an empty referer and static
     * domain and share text from string resources. Whichever result is produced is cached, so
     * later calls do not re-read storage until saveConfig swaps it.
     */
    public static synchronized ResourceConfig getConfig(){
        if(cachedConfig != null){
            return cachedConfig;
        }

        ResourceConfig config = null;

        String configString = MmkvStore.getStringOrDefault("DOMAIN_CONFIG", "");
        if (!TextUtils.isEmpty(configString)) {
            try {
                config = new Gson().fromJson(configString, ResourceConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (config == null) {
            config = new ResourceConfig();
            config.setVideoLiveReferer("");
            config.setStaticDomain("");
            config.setShareAnchorRoomUrl(getShareAnchorRoomUrl());
            config.setShareTitle(AppHolder.getContext().getString(R.string.sr));
            config.setShareContent(AppHolder.getContext().getString(R.string.sk));
        }

        cachedConfig = config;

        return config;
    }

    public Disposable requestSignKey() {
        return getApi(RxHttp.newGet(getBaseUrl() + signKeyUrl))
                .asArray(SignKeyData.class)
                .subscribe(resourceConfig -> onSignKeyLoaded(resourceConfig), (ErrorConsumer) error -> this.onSignKeyError(error));
    }

    public Disposable requestConfig() {
        return getApi(RxHttp.newGet(getBaseUrl() + domainConfigUrl))
                .asArray(ResourceConfig.class)
                .subscribe(resourceConfig -> onConfigLoaded(resourceConfig), (ErrorConsumer) error -> this.onConfigError(error));
    }

    private static void onConfigLoaded(ResourceConfig resourceConfig) throws Exception {
        Logger.debug("ResourceConfigApi", "resourceConfig:" + resourceConfig);

        // 保存配置
        saveConfig(resourceConfig);
    }

    /**
     * Retries after 10 min (10 × 60 × 1000 = 600000 ms); each failed retry lands here again and
     * schedules another, so attempts continue until one succeeds.
     */
    private void onConfigError(ErrorInfo errorInfo) throws Exception {
        // 报错信息
        Logger.debug("ResourceConfigApi", "ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestConfig();
            }
        }, 10 * 60 * 1000);
    }

    private static void onSignKeyLoaded(SignKeyData resourceConfig) throws Exception {
        Logger.debug("getSignKey", "getSignKey:" + resourceConfig);
        if (resourceConfig != null) {
            SignKeyStore.getInstance().saveSignKey(resourceConfig);
            SignKeyStore.getInstance().saveAppId(resourceConfig.getAppId());
        }
    }

    /**
     * Same retry loop as onConfigError, but every 2 min (2 × 60 × 1000 = 120000 ms).
     */
    private void onSignKeyError(ErrorInfo errorInfo) throws Exception {
        // 报错信息
        Logger.debug("getSignKey", "ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestSignKey();
            }
        }, 2 * 60 * 1000);
    }

    public Disposable requestServerTime() {
        return getApi(RxHttp.newGet(getBaseUrl() + currentTimeUrl))
                .asArray(String.class)
                .subscribe(time -> onServerTimeLoaded(time), (ErrorConsumer) error -> onServerTimeError(error));
    }

    private static void onServerTimeLoaded(String time) throws Exception {
        // 保存时间
        saveServerTime(time);
    }

    /**
     * No retry here: getTimeOffset keeps using the last anchor or falls back to the device clock.
     */
    private static void onServerTimeError(ErrorInfo errorInfo) throws Exception {
        // 不处理
    }

    // 保存并缓存域名配置
    private static synchronized void saveConfig(ResourceConfig resourceConfig) {
        // A null result is ignored and the previous config stays. The referer is also stored under
        // its own key, and the cache is updated only after both writes succeed.
        if (resourceConfig != null) {
            try {
                MmkvStore.putString("KEY_VIDEO_LIVE_REFERER_", resourceConfig.getVideoLiveReferer());
                MmkvStore.putString("DOMAIN_CONFIG", new Gson().toJson(resourceConfig));
                cachedConfig = resourceConfig;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 同步服务器时间
    private static void saveServerTime(String time) {
        // If the string is not a number, parseLong throws before serverTimeMillis is assigned, so
        // the previous anchor stays intact.
        try {
            serverTimeMillis = Long.parseLong(time);
            // A server time behind the device clock is raised to the device clock, e.g. a reply
            // 1000 ms behind local time stores local time, so the anchor is never earlier than
            // wall time at sync.
            if (serverTimeMillis < System.currentTimeMillis()) {
                serverTimeMillis = System.currentTimeMillis();
            }
            localElapsedMillis = SystemClock.elapsedRealtime();

            MmkvStore.putLong("SERVER_TIME", serverTimeMillis);
            MmkvStore.putLong("LOCAL_CURRENT_TIME", localElapsedMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获得当前服务器时间
    public static long getTimeOffset() {
        // Returns an estimated current server time in ms: anchor time plus elapsed realtime since
        // the anchor. For example, an anchor of 1,000,000 set at elapsed 5,000, read at elapsed
        // 65,000, gives 1,060,000.
        long currentTime;

        if (serverTimeMillis > 0) {
            currentTime = serverTimeMillis + SystemClock.elapsedRealtime() - localElapsedMillis;
        } else {
            // Nothing has been synced in this process yet, so the persisted anchor is loaded; with
            // nothing stored, the defaults give the device time and an elapsed delta of zero.
            serverTimeMillis = MmkvStore.getLongOrDefault("SERVER_TIME", System.currentTimeMillis());
            localElapsedMillis = MmkvStore.getLongOrDefault("LOCAL_CURRENT_TIME", SystemClock.elapsedRealtime());

            currentTime = serverTimeMillis + SystemClock.elapsedRealtime() - localElapsedMillis;
            // A stored elapsed reading from an earlier boot gives a time behind the device clock;
            // as in saveServerTime, the device clock is used instead.
            long deviceNow = System.currentTimeMillis();
            if (currentTime < deviceNow) {
                serverTimeMillis = deviceNow;
                localElapsedMillis = SystemClock.elapsedRealtime();
                currentTime = deviceNow;
            }
        }

        return currentTime;
    }
}
