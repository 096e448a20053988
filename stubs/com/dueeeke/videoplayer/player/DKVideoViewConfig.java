// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.player.DKVideoViewConfig (DKPlayer's
// VideoViewConfig): global player settings given to DKVideoViewManager.setConfig.
package com.dueeeke.videoplayer.player;

public class DKVideoViewConfig {

    public final boolean mIsEnableLog;
    public final PlayerFactory mPlayerFactory;
    public final boolean mPlayOnMobileNetwork;

    private DKVideoViewConfig(Builder builder) {
        mIsEnableLog = builder.mIsEnableLog;
        mPlayerFactory = builder.mPlayerFactory;
        mPlayOnMobileNetwork = builder.mPlayOnMobileNetwork;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean mIsEnableLog;
        private PlayerFactory mPlayerFactory;
        private boolean mPlayOnMobileNetwork = true;

        public Builder setLogEnabled(boolean enabled) {
            mIsEnableLog = enabled;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            mPlayOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        public DKVideoViewConfig build() {
            return new DKVideoViewConfig(this);
        }
    }
}
