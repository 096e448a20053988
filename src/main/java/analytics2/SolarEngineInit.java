/*
 * Starts the SolarEngine SDK, but only in a release build whose package name and channel each
 * match the single entry in their allow lists; otherwise both entry points return without touching
 * the SDK. preInit2 runs the SDK's pre-initialization behind the same gate. init builds a config
 * with debug mode off and logging on, installs attribution listeners that only log the report or
 * error code, sets the channel on the manager and then initializes with a completion callback that
 * logs the code.
 */
package analytics2;

import android.app.Application;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import rxhttp.wrapper.utils.LogUtil;

/**
 * SolarEngine SDK 初始化（仅限指定包名与渠道的正式环境）
 */
public class SolarEngineInit {

    public static final String TAG = "b";
    /**
     * Each list holds exactly one value, so contains() is an exact, case-sensitive match against
     * that one package name or channel.
     */
    public static final List<String> allowedPackages = Collections.singletonList("com.whbl.kqzb");
    public static final List<String> allowedChannels = Collections.singletonList("KQZB06");

    public static void init(Application application) {
        if (!EnvUtils.isRelease()) {
            return;
        }

        // The channel is looked up only when the package check passes; a failure on either check
        // skips all SDK calls.
        if (!isPackageAllowed() || !isChannelAllowed()) {
            return;
        }

        SolarEngineConfig config = new SolarEngineConfig.Builder()
                .isDebugModel(false)
                .logEnabled()
                .build();

        config.setOnAttributionListener(new OnAttributionListener() {

            @Override
            public void onAttributionSuccess(JSONObject report) {
                LogUtil.c(TAG + ":onAttributionSuccess: " + report.toString());
            }

            @Override
            public void onAttributionFail(int errorCode) {
                LogUtil.c(TAG + ":onAttributionFail: " + errorCode);
            }
        });
        // The channel is set on the manager before initialize is called, so it is the same value
        // the gate just accepted.
        String channel = AppUtils.getChannel();
        SolarEngineManager.getInstance().setChannel(channel);

        SolarEngineManager.getInstance().initialize(
                application,
                "YOUR_SOLAR_ENGINE_APP_KEY",
                config,
                SolarEngineInit::onInitCallback
        );
    }

    public static void preInit2(Application application){
        if (!EnvUtils.isRelease()) {
            return;
        }

        // Same gate as init, so preInit2 and init are either both effective or both skipped in any
        // given build and channel.
        if (!isPackageAllowed() || !isChannelAllowed()) {
            return;
        }

        // 预初始化
        SolarEngineManager.getInstance().preInit(
                application,
                "YOUR_SOLAR_ENGINE_APP_KEY"
        );
    }

    private static boolean isChannelAllowed() {
        return allowedChannels.contains(AppUtils.getChannel());
    }

    private static boolean isPackageAllowed() {
        return allowedPackages.contains(AppUtils.getPackageName2());
    }

    private static void onInitCallback(int code) {
        LogUtil.c(TAG + ":onInitializationCallback: " + code);
    }
}
