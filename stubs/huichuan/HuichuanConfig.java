// Stands in for the UC Huichuan ad-conversion SDK's config (renamed package huichuan; the SDK is
// served by no registry): holds the app id, app name and channel the app sets.
package huichuan;

import android.content.Context;

public class HuichuanConfig {
    private final Context context;
    private final String appId;
    private final String appName;
    private final String channel;

    private HuichuanConfig(Builder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.channel = builder.channel;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String appId;
        private String appName;
        private String channel;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public HuichuanConfig build() {
            return new HuichuanConfig(this);
        }
    }
}
