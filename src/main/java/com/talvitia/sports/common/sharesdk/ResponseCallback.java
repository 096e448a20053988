package com.talvitia.sports.common.sharesdk;

import android.content.Context;

import java.io.File;

/**
 * Where the share screens keep the images they make for sharing: a file in the app's cache.
 */
public final class ResponseCallback {

    private ResponseCallback() {
    }

    /** The cache file of that name (the external cache when there is one, else the internal). */
    public static File getCacheFile(Context context, String name) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, name);
    }
}
