package channel;

import android.app.Application;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import app.analytics.AnalyticsParams;
import app.config.ApiClient;
import app.report2.AppEventReporter;
import app.report2.BaiduReporter;
import app.report2.DefaultReporter;
import app.report2.HonorReporter;
import app.report2.HuaweiReporter;
import app.report2.KuaishouReporter;
import app.report2.NetEaseReporter;
import app.report2.OppoReporter;
import app.report2.Qihoo360Reporter;
import app.report2.QuickAppReporter;
import app.report2.QutoutiaoReporter;
import app.report2.SouhuReporter;
import app.report2.ToutiaoReporter;
import app.report2.UcHuichuanReporter;
import app.report2.UcReporter;
import app.report2.VivoReporter;
import app.report2.WeiboReporter;
import app.report2.XiaohongshuReporter;
import app.report2.XiaomiReporter;
import app.report2.XimalayaReporter;
import app.report2.YoudaoReporter;

/**
 * The install channel and the attribution reporter of this build. The launch, registration and
 * exit events of the app go to the reporter with the server's base URL and the request headers.
 * A build for one ad platform carries that platform's name in its channel (the channel VasDolly
 * writes into the APK, e.g. "vivo01"), and reports through that platform's reporter; any other
 * channel reports through DefaultReporter.
 */
public class ChannelConfig {

    /**
     * The channel code sent with every report.
     */
    public static String channel = ApiClient.getAppChannelValue();

    private static AppEventReporter reporter = new DefaultReporter();

    /** Channel prefix -> the platform's reporter; the longer prefixes of a shared start come first. */
    private static final Map<String, Callable<AppEventReporter>> PLATFORMS = new LinkedHashMap<>();

    static {
        PLATFORMS.put("huawei", HuaweiReporter::new);
        PLATFORMS.put("honor", HonorReporter::new);
        PLATFORMS.put("xiaomi", XiaomiReporter::new);
        PLATFORMS.put("oppo", OppoReporter::new);
        PLATFORMS.put("vivo", VivoReporter::new);
        PLATFORMS.put("baidu", BaiduReporter::new);
        PLATFORMS.put("kuaishou", KuaishouReporter::new);
        PLATFORMS.put("quickapp", QuickAppReporter::new);
        PLATFORMS.put("weibo", WeiboReporter::new);
        PLATFORMS.put("youdao", YoudaoReporter::new);
        PLATFORMS.put("sohu", SouhuReporter::new);
        PLATFORMS.put("qutoutiao", QutoutiaoReporter::new);
        PLATFORMS.put("toutiao", ToutiaoReporter::new);
        PLATFORMS.put("netease", NetEaseReporter::new);
        PLATFORMS.put("360", Qihoo360Reporter::new);
        PLATFORMS.put("xiaohongshu", XiaohongshuReporter::new);
        PLATFORMS.put("ximalaya", XimalayaReporter::new);
        PLATFORMS.put("huichuan", UcHuichuanReporter::new);
        PLATFORMS.put("uc", UcReporter::new);
    }

    /** The reporter of the platform the channel names, or DefaultReporter. */
    static AppEventReporter reporterFor(String channel) {
        String c = channel == null ? "" : channel.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Callable<AppEventReporter>> e : PLATFORMS.entrySet()) {
            if (c.startsWith(e.getKey())) {
                try {
                    return e.getValue().call();
                } catch (Exception ex) {
                    break;
                }
            }
        }
        return new DefaultReporter();
    }

    private static boolean initialized = false;

    /**
     * Sets the reporter up with the platform parameters (AnalyticsParams). Only the first call
     * counts.
     */
    public static synchronized void init(Application application, Map<String, String> params) {
        if (initialized) return;
        initialized = true;
        String paramChannel = params.get("channel");
        if (paramChannel != null) {
            channel = paramChannel;
        }
        reporter = reporterFor(channel);
        reporter.init(application, params);
    }

    /**
     * The main screen's call: sets the reporter up with AnalyticsParams unless that already
     * happened.
     */
    public static void init(Application application, Context context) {
        init(application, AnalyticsParams.getParams());
    }

    public static void reportLaunch(Context context, String baseUrl, Map<String, String> headMap, String channelValue) {
        reporter.onLaunchApp(context, baseUrl, headMap, channelValue);
    }

    public static void reportChannel(Context context, String baseUrl, Map<String, String> headMap, String channelValue) {
        reporter.onRegisterEvent(context, baseUrl, headMap, channelValue);
    }

    public static void release(Context context, String baseUrl, Map<String, String> headMap, String channelValue) {
        reporter.onExitApp(context, baseUrl, headMap, channelValue);
    }
}
