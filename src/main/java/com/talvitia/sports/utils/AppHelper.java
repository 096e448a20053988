package com.talvitia.sports.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens an ARouter page with the given extras, from the given context (the application's when it
 * is null).
 */
public class AppHelper {

    public static void navigate(Context context, Bundle extras, String path) {
        ARouter.getInstance().build(path).with(extras).navigation(context);
    }
}
