package com.talvitia.sports.cast.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps looking for TV devices on the local network while it runs (DlnaController.startService /
 * stopService); the devices found are in DlnaController.getDevices.
 */
public class DlnaService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DlnaController.getInstance().startSearch();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        DlnaController.getInstance().stopSearch();
        super.onDestroy();
    }
}
