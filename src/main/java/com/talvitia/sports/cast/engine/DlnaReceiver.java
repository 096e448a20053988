/*
 * Broadcast receiver whose onReceive ignores every intent.
 */
package com.talvitia.sports.cast.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DlnaReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
