package com.talvitia.sports.common.sharesdk;

/**
 * The share and sign-in platform settings in use (set once the user has agreed to the privacy
 * terms, see AppInitializer): the primary set for beta, the secondary for release, the tertiary
 * for test and the rest. The platforms' app ids are not in this tree and none is made up here,
 * so each set carries an empty app id.
 */
public class ShareManager {

    public static Config config;

    public static void setConfig(Config shareConfig) {
        config = shareConfig;
    }

    public static Config createPrimaryConfig() {
        return new Config("");
    }

    public static Config createSecondaryConfig() {
        return new Config("");
    }

    public static Config createTertiaryConfig() {
        return new Config("");
    }

    public static class Config {
        private final String appId;

        public Config(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
