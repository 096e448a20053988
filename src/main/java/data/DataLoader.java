package data;

import app.bootstrap.AppInitializer;

/**
 * Loads the support data other requests depend on: server time, channel permission, resource
 * config and the signing key.
 */
public class DataLoader {

    /**
     * Call on the main thread: AppInitializer posts to the caller's Looper.
     */
    public static void preload() {
        new AppInitializer().refreshData();
    }
}
