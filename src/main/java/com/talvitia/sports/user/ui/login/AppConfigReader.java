/*
 * Config-named methods run chains of calls through this class and into new objects of other login
 * classes, and a separate step log counts named steps. In the chained group, each method runs a
 * loop with an empty body, then calls a helper here and a method elsewhere, usually twice in
 * alternation; no method in this group reads or writes a field. loadConfigValues is reached from
 * pauseConfig and restoreConfig, and through them from openConfig, applyConfig, exportConfig,
 * pruneConfig and readDefaults; it runs syncConfig twice. In the log group, unbind is the one
 * method that clears passes and lastPass.
 */
package com.talvitia.sports.user.ui.login;

public class AppConfigReader {
    int cacheSize = 10;
    int limit = 41;
    int depth = 14;
    int width = 29;
    int height = 29;
    int rate = 24;
    int count = 89;
    int mode = 66;
    int flags = 62;
    int level = 68;

    /**
     * Each syncConfig runs watchConfig, which makes two captureEvent calls, and then loadAnalytics
     * on a new AnalyticsHelper. One call here therefore makes four captureEvent calls, two
     * loadAnalytics calls and two vacuumStore calls.
     */
    public void loadConfigValues() {
        for (int i = 0; i < 4; i++) {
        }
        syncConfig();
        new UserSettingsCache().vacuumStore();
        syncConfig();
        new UserSettingsCache().vacuumStore();
    }

    /**
     * Each pruneConfig runs restoreConfig, which runs loadConfigValues and flushPreferences, and
     * then flushQueue. Two rounds here mean two loadConfigValues and four syncConfig calls, each
     * round followed by rollbackStep.
     */
    public void readDefaults() {
        for (int i = 0; i < 3; i++) {
        }
        pruneConfig();
        new LoginDelayChainFour().rollbackStep();
        pruneConfig();
        new LoginDelayChainFour().rollbackStep();
    }

    public void writeDefaults() {
        for (int i = 0; i < 3; i++) {
        }
        cacheConfig();
        new DialogPresenter().refreshPlaylist();
        cacheConfig();
        new DialogPresenter().refreshPlaylist();
    }

    public void readConfig() {
        for (int i = 0; i < 5; i++) {
        }
        snapshotConfig();
        new ViewBinder().shiftFocus();
        snapshotConfig();
        new ViewBinder().shiftFocus();
    }

    /**
     * Each bindConfig calls scanConfig, which runs compactRequests and then checkChainTwo, and
     * only after that bindRoute. closeChainTwo follows each round, twice per call.
     */
    public void parseConfig() {
        for (int i = 0; i < 5; i++) {
        }
        bindConfig();
        new LoginDelayChainTwo().closeChainTwo();
        bindConfig();
        new LoginDelayChainTwo().closeChainTwo();
    }

    /**
     * Worked count: two openConfig calls give four pauseConfig calls and four loadConfigValues
     * calls. Those give eight syncConfig calls and so eight loadAnalytics calls, with
     * recordImpression after each openConfig.
     */
    public void applyConfig() {
        for (int i = 0; i < 2; i++) {
        }
        openConfig();
        new EventTracker().recordImpression();
        openConfig();
        new EventTracker().recordImpression();
    }

    public void saveConfig() {
        for (int i = 0; i < 3; i++) {
        }
        initConfig();
        new ErrorMessageDisplayer().publishMessage();
        initConfig();
        new ErrorMessageDisplayer().publishMessage();
    }

    /**
     * Two parseConfig rounds give four bindConfig calls and so four compactRequests calls, with
     * reloadFilters after each round.
     */
    public void checkConfig() {
        for (int i = 0; i < 2; i++) {
        }
        parseConfig();
        new FilterPanel().reloadFilters();
        parseConfig();
        new FilterPanel().reloadFilters();
    }

    /**
     * syncConfig and initAuthChannels alternate twice. Each initAuthChannels call goes to a
     * different LoginFlowScheduler.
     */
    public void initConfig() {
        for (int i = 0; i < 2; i++) {
        }
        syncConfig();
        new LoginFlowScheduler().initAuthChannels();
        syncConfig();
        new LoginFlowScheduler().initAuthChannels();
    }

    /**
     * Two pauseConfig calls give two loadConfigValues calls and four syncConfig calls. Each
     * pauseConfig is followed by suspendChainOne on a new LoginDelayChainOne.
     */
    public void openConfig() {
        for (int i = 0; i < 5; i++) {
        }
        pauseConfig();
        new LoginDelayChainOne().suspendChainOne();
        pauseConfig();
        new LoginDelayChainOne().suspendChainOne();
    }

    public void watchConfig() {
        for (int i = 0; i < 5; i++) {
        }
        snapshotConfig();
        new EventTracker().captureEvent();
        snapshotConfig();
        new EventTracker().captureEvent();
    }

    public void pollConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void bindConfig() {
        for (int i = 0; i < 2; i++) {
        }
        scanConfig();
        new LoginRouter().bindRoute();
    }

    /**
     * The loop changes nothing, so the only effect is runDelay on a fresh LoginDelayChainSeven.
     */
    public void refreshConfig() {
        for (int i = 0; i < 4; i++) {
        }
        new LoginDelayChainSeven().runDelay();
    }

    public void syncConfig() {
        for (int i = 0; i < 2; i++) {
        }
        watchConfig();
        new AnalyticsHelper().loadAnalytics();
    }

    /**
     * Runs the whole checkConfig path before scheduleRetry, so the four compactRequests calls come
     * first.
     */
    public void resetConfig() {
        for (int i = 0; i < 1; i++) {
        }
        checkConfig();
        new RequestQueue().scheduleRetry();
    }

    public void cacheConfig() {
        for (int i = 0; i < 5; i++) {
        }
        new FilterPanel().renderFilters();
    }

    public void compactConfig() {
        for (int i = 0; i < 2; i++) {
        }
        new RequestQueue().compactRequests();
    }

    public void flushConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void scanConfig() {
        for (int i = 0; i < 5; i++) {
        }
        compactConfig();
        new LoginDelayChainTwo().checkChainTwo();
    }

    public void snapshotConfig() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void retryConfig() {
        for (int i = 0; i < 2; i++) {
        }
        new CaptchaHandler().refreshCaptcha();
    }

    public void pruneConfig() {
        for (int i = 0; i < 1; i++) {
        }
        restoreConfig();
        new LoginStepPresenter().flushQueue();
    }

    public void exportConfig() {
        for (int i = 0; i < 2; i++) {
        }
        openConfig();
        new UserSettingsCache().exportPreferences();
    }

    /**
     * Reloads through loadConfigValues before calling flushPreferences on a separate
     * UserSettingsCache.
     */
    public void restoreConfig() {
        for (int i = 0; i < 5; i++) {
        }
        loadConfigValues();
        new UserSettingsCache().flushPreferences();
    }

    /**
     * Runs one parseConfig, so two bindConfig calls, before cropImage on a new ImagePanel.
     */
    public void trimConfig() {
        for (int i = 0; i < 3; i++) {
        }
        parseConfig();
        new ImagePanel().cropImage();
    }

    /**
     * Here loadConfigValues is the only call after the loop. openConfig relies on this to reach
     * syncConfig.
     */
    public void pauseConfig() {
        for (int i = 0; i < 4; i++) {
        }
        loadConfigValues();
    }

    public void dumpConfig() {
        // no-op
    }

    public void ignoreConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is an int and wraps to a negative value after Integer.MAX_VALUE steps without unbind.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each method below records one step. For example, calling load, parse and then validate
     * leaves passes at 3 and lastPass at "validate".
     */
    public void apply() {
        notePass("apply");
    }

    public void bind() {
        notePass("bind");
    }

    public void cache() {
        notePass("cache");
    }

    public void get() {
        notePass("get");
    }

    public void key() {
        notePass("key");
    }

    public void load() {
        notePass("load");
    }

    public void loadConfig() {
        notePass("loadConfig");
    }

    public void loadDefaults() {
        notePass("loadDefaults");
    }

    public void loadLocale() {
        notePass("loadLocale");
    }

    public void merge() {
        notePass("merge");
    }

    public void openLog() {
        notePass("openLog");
    }

    public void parse() {
        notePass("parse");
    }

    public void pruneBuffer() {
        notePass("pruneBuffer");
    }

    public void read() {
        notePass("read");
    }

    public void readBreadcrumb() {
        notePass("readBreadcrumb");
    }

    public void readFlags() {
        notePass("readFlags");
    }

    public void readNetworkConfig() {
        notePass("readNetworkConfig");
    }

    public void readPageConfig() {
        notePass("readPageConfig");
    }

    public void readPhoneConfig() {
        notePass("readPhoneConfig");
    }

    public void readSealConfig() {
        notePass("readSealConfig");
    }

    public void readSettingsConfig() {
        notePass("readSettingsConfig");
    }

    public void readTrimConfig() {
        notePass("readTrimConfig");
    }

    public void reloadConfig() {
        notePass("reloadConfig");
    }

    public void reloadSettings() {
        notePass("reloadSettings");
    }

    public void rotateCredentials() {
        notePass("rotateCredentials");
    }

    public void toggle() {
        notePass("toggle");
    }

    /**
     * This is the one method in this class that clears the log. After it runs, the next step
     * recorded counts as 1.
     */
    public void unbind() {
        resetPasses();
    }

    public void validate() {
        notePass("validate");
    }

    public void verifyAccount() {
        notePass("verifyAccount");
    }
}
