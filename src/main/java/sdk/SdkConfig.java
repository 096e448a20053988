package sdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * What AnalyticsManager.init needs: a context, and the app id, key, channel and version the
 * events are reported under.
 */
public class SdkConfig {

    private final Context context;
    private final String appId;
    private final String appKey;
    private final String channel;
    private final String version;

    public SdkConfig(Context context, String appId, String appKey, String channel, String version) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.version = version;
    }

    /** A context and an app id are required. */
    public boolean check() {
        return context != null && !TextUtils.isEmpty(appId);
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }
}
