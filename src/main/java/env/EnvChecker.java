package env;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.EnvUtils;

import app.log.Logger;

/**
 * Records which environment, channel and version the app starts in.
 */
public class EnvChecker {

    public static void check() {
        String env = EnvUtils.isRelease() ? "release"
                : EnvUtils.isBeta() ? "beta"
                : EnvUtils.isTest() ? "test"
                : EnvUtils.isDev() ? "dev" : "unknown";
        Logger.info("0xSplash/env", "env=" + env + " channel=" + AppUtils.getChannel()
                + " version=" + AppUtils.getVersionName());
    }
}
