package startup;

import app.bootstrap.AppInitializer;

/**
 * Tasks that run once the splash has a usable config state.
 */
public class StartupTasks {

    /**
     * The first launch after install initialises Umeng once; later calls do nothing.
     */
    public static void run() {
        AppInitializer.initUmengOnFirstInstall();
    }
}
