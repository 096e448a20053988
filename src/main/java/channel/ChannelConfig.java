package channel;

import android.app.Application;
import android.content.Context;

import java.util.Map;

import app.analytics.AnalyticsParams;
import app.config.ApiClient;
import app.report2.AppEventReporter;
import app.report2.DefaultReporter;

/**
 * The install channel and the attribution reporter of this build. The launch, registration and
 * exit events of the app go to the reporter with the server's base URL and the request headers.
 * Builds for one ad platform carry that platform's reporter; this build reports through
 * DefaultReporter.
 */
public class ChannelConfig {

    /**
     * The channel code sent with every report.
     */
    public static String channel = ApiClient.getAppChannelValue();

    private static final AppEventReporter reporter = new DefaultReporter();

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
