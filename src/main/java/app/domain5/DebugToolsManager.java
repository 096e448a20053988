package app.domain5;

import android.app.Application;

/**
 * Holder of the debug tools (domain and environment switching). The tools' screens are not part
 * of this build, so init only keeps the application for them.
 */
public class DebugToolsManager {

    private static final DebugToolsManager INSTANCE = new DebugToolsManager();

    private Application application;

    public static DebugToolsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        this.application = application;
    }
}
