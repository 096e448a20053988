/*
 * Writes AppUtils.getAndroidId() into the private static field sAndroidID of DeviceConfig by
 * reflection, so code that reads that field gets the app's value. Any failure is printed and
 * logged, not thrown.
 */
package com.talvitia.sports.utils;

import android.content.Context;
import android.util.Log;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.lang.reflect.Field;

public class AndroidIdHook {

    public static void hookAndroidId(Context context) {
        try {
            String target = DeviceConfig.UNKNOW;
            Field field = DeviceConfig.class.getDeclaredField(
                    "sAndroidID");
            field.setAccessible(true);
            // A null receiver is accepted because the field is static.
            field.set(null, AppUtils.getAndroidId());
        } catch (Error | Exception error) {
            error.printStackTrace();
            Log.e("HookGetAndroidID", error.toString());
        }
        Log.e("HookGetAndroidID", "settingsSystem hook success");

    }
}
