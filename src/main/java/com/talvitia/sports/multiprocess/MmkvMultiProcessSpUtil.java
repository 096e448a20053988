package com.talvitia.sports.multiprocess;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences that more than one process of the app reads, such as the Wi-Fi info the
 * connection hook keeps. The platform's own preferences file serves here.
 */
public class MmkvMultiProcessSpUtil {

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode | Context.MODE_MULTI_PROCESS);
    }
}
