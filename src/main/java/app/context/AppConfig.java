package app.context;

/**
 * Class names of the app-module activities, for code that cannot import those activity classes.
 * The application supplies it through BaseApplication.getAppConfig(); ActivityClassNames is the
 * implementation.
 */
public interface AppConfig {

    String getLogClassName();

    String getAnAWebClassName();

    String getUnRegClassName();

    String getLikeHistoryClassName();

    String getTSetClassName();

    String getDataAnalyticsClassName();

    String getShortVideoFeedClassName();

    String getWWebClassName();

    String getMatLClassName();

    String getMAnchorClassName();
}
