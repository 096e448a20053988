package com.talvitia.sports.common.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the login screen.
 */
public class LoginUtils {

    /**
     * Routes to the login and register screen for a result, request code 3000, as the other
     * login entries do.
     */
    public static void toLogin(Activity activity) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }
}
