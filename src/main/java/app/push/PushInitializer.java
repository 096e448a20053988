package app.push;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.talvitia.sports.common.vm.CommonVM;

/**
 * Start of the push service: starts the push SDK (JPush) and reports this device's registration id
 * to the server (CommonVM.postJPushRegistrationId), so pushes can be addressed to it.
 */
public class PushInitializer {

    private static boolean initialized = false;

    public static synchronized void init(Application application) {
        initialized = true;
        JPushInterface.init(application);
        String registrationId = JPushInterface.getRegistrationID(application);
        if (!TextUtils.isEmpty(registrationId)) {
            new CommonVM(application).postJPushRegistrationId(registrationId);
        }
    }
}
