/*
 * Static holder for the application object, a launched flag and the selected match; getContext and
 * getApplication return the same object, which is null until setApplication runs.
 */
package app.context;

import android.content.Context;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.common.baseapp.BaseApplication;

public class AppHolder {
    private static BaseApplication application;
    private static boolean launched;
    private static MatchScheduleListItemBean currentMatch;

    /**
     * Only the current match is guarded by the class lock; application and launched are plain
     * statics that are read and written without it.
     */
    public static synchronized void setCurrentMatch(MatchScheduleListItemBean match) {
        currentMatch = match;
    }

    public static Context getContext() {
        return application;
    }

    public static BaseApplication getApplication() {
        return application;
    }
    
    public static synchronized MatchScheduleListItemBean getCurrentMatch() {
        return currentMatch;
    }
    
    public static boolean isLaunched() {
        return launched;
    }
    
    public static void setApplication(BaseApplication app) {
        application = app;
    }
    
    public static void setLaunched(boolean launched) {
        AppHolder.launched = launched;
    }
}
