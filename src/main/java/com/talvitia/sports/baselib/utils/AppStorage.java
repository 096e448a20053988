package com.talvitia.sports.baselib.utils;

import android.os.Environment;

import java.io.File;

public class AppStorage {
    /**
     * The holder class is loaded on the first getInstance, giving one lazily created, thread-safe
     * instance.
     */
    private static class InstanceHolder {
        public static AppStorage INSTANCE = new AppStorage();

        private InstanceHolder() {
        }
    }

    /**
     * mkdir creates only the last level. The path is returned whether or not it succeeds.
     */
    public String getXiaomingDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "xiaoming");
        if (!dir.exists()) {
            dir.mkdir();
        }

        return dir.getPath();
    }

    /**
     * The app's own data folder that the settings screen's cache clean-up empties: its internal
     * cache directory.
     */
    public File getDataDir() {
        return Utils.getApp().getCacheDir();
    }

    public static AppStorage getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
