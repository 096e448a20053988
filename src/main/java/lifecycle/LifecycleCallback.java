package lifecycle;

/**
 * What LifecycleTracker reports: the app coming to the front, and the pages seen in a session.
 */
public interface LifecycleCallback {

    /**
     * isNowActive: the launch opened the app fresh (not a return from the background);
     * todayFirstLaunch: no launch was seen before today.
     */
    void onAppLaunch(long launchTimeStamp, boolean isNowActive, boolean todayFirstLaunch);

    /** usedTime in milliseconds; pageRecord lists the pages of the session. */
    void onPageRecord(long usedTime, long launchTimeStamp, String pageRecord);
}
