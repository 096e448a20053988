/*
 * Holds the settings an SDK needs: context, app key, secret, endpoint, debug flag and callback.
 * The nested Builder collects them, with the context fixed in its constructor and debug defaulting
 * to false. build copies every builder field into a new SdkConfig, so changing the builder
 * afterwards leaves configs already built unchanged. The builder has no setter for callback, so it
 * is set by assigning the public field before build.
 */
package app.sdk;

import android.content.Context;

public class SdkConfig {

    public Context context;
    public String appKey;
    public String secret;
    public String endpoint;
    public boolean debug;
    public SdkCallback callback;

    public static class Builder {
        public final Context context;
        public String appKey;
        public String secret;
        public String endpoint;
        public SdkCallback callback;
        public boolean debug = false;

        public Builder(Context context) {
            this.context = context;
        }

        public SdkConfig build() {
            SdkConfig config = new SdkConfig();
            config.context = this.context;
            config.appKey = this.appKey;
            config.secret = this.secret;
            config.endpoint = this.endpoint;
            config.debug = this.debug;
            config.callback = this.callback;
            return config;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

    }
}
