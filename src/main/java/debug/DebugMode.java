package debug;

import com.talvitia.sports.baselib.utils.EnvUtils;

/**
 * The hidden debug switch of the About screen: it turns on EnvUtils' debug mode for the running
 * app, in which a stored debug environment is used.
 */
public class DebugMode {

    public static void setEnabled(boolean enabled) {
        EnvUtils.setDebugMode(enabled);
    }
}
