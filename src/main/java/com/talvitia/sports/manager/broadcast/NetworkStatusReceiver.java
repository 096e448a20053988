/*
 * Broadcast receiver whose onReceive ignores every intent it gets, with the MissingPermission lint
 * check suppressed for the class.
 */
package com.talvitia.sports.manager.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressLint("MissingPermission")
public class NetworkStatusReceiver extends BroadcastReceiver {

    public NetworkStatusReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
