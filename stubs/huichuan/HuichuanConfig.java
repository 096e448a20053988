// Stand-in for the UC Huichuan (GISM) attribution SDK's init config: the app id and name and the
// channel the SDK reports under.
package huichuan;

import android.app.Application;

public class HuichuanConfig {

    final Application application;
    final String appId;
    final String appName;
    final String channel;

    private HuichuanConfig(Builder builder) {
        this.application = builder.application;
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.channel = builder.channel;
    }

    public static Builder newBuilder(Application application) {
        return new Builder(application);
    }

    public static class Builder {
        private final Application application;
        private String appId;
        private String appName;
        private String channel;

        Builder(Application application) {
            this.application = application;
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
