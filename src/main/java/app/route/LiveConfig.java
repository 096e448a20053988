package app.route;

import app.config.AppConfigApi;
import app.config.ResourceConfig;

/**
 * The video hosts of the resource config (-support/domain/config): where the signed play URL of
 * a live video is requested, and the live stream hosts the domain rotation leaves alone.
 */
public class LiveConfig {

    /**
     * The play-URL service ("no2VideoRequestAddress").
     */
    public static String getLiveUrl() {
        ResourceConfig config = AppConfigApi.getConfig();
        return config == null ? null : config.getNo2VideoRequestAddress();
    }

    /**
     * The video domains ("videoDomain"); a host in this text is a live stream host.
     */
    public static String getLiveHosts() {
        ResourceConfig config = AppConfigApi.getConfig();
        return config == null ? null : config.getVideoDomain();
    }
}
