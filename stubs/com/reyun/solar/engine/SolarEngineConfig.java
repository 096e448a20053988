// Stand-in for SolarEngine's com.reyun.solar.engine.SolarEngineConfig: SDK settings, built with a Builder.
package com.reyun.solar.engine;

public class SolarEngineConfig {

    private final boolean debugModel;
    private final boolean logEnabled;
    private OnAttributionListener onAttributionListener;

    private SolarEngineConfig(Builder builder) {
        debugModel = builder.debugModel;
        logEnabled = builder.logEnabled;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        onAttributionListener = listener;
    }

    public static class Builder {
        private boolean debugModel;
        private boolean logEnabled;

        public Builder isDebugModel(boolean debug) {
            debugModel = debug;
            return this;
        }

        public Builder logEnabled() {
            logEnabled = true;
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(this);
        }
    }
}
