/*
 * Routes to the login and register screen through ARouter, starting it for a result with request
 * code 3000.
 */
package com.talvitia.sports.main.liveroom.activity;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginNavigator {

    public static void navigateToLogin(Activity activity) {
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(activity, 3000);
    }
}
