package app.push;

import android.app.Application;

/**
 * Start of the push service. This build carries no push SDK, so there is no registration id to
 * obtain or report (CommonVM.postJPushRegistrationId); init only records that push set-up ran.
 */
public class PushInitializer {

    private static boolean initialized = false;

    public static synchronized void init(Application application) {
        initialized = true;
    }
}
