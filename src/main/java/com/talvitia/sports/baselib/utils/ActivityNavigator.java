package com.talvitia.sports.baselib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens system pages for this app from the settings screen.
 */
public class ActivityNavigator {

    /**
     * Opens the system page of this app, where its permissions and notifications are managed.
     */
    public static void openPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
