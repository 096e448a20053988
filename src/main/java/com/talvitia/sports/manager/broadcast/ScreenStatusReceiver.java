/*
 * Turns screen-on, screen-off and user-present broadcasts into matching calls on the
 * ScreenStateManager singleton, logging each at warn level first; any other action is ignored.
 */
package com.talvitia.sports.manager.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvitia.sports.manager.ScreenStateManager;

import app.log.Logger;

public class ScreenStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action may be null, and the constant-first equals calls then all return false, so
        // nothing happens.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.warnTagged("ACTION_SCREEN_ON");
            ScreenStateManager.getInstance().notifyScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.warnTagged("ACTION_SCREEN_OFF");
            ScreenStateManager.getInstance().notifyScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Logger.warnTagged("ACTION_USER_PRESENT");
            ScreenStateManager.getInstance().notifyUserPresent();
        }
    }
}
