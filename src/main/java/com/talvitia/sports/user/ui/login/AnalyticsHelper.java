/*
 * Two separate groups of methods share this class. In the first group, each method runs a loop
 * with an empty body and then calls helpers in this class and methods on newly created objects of
 * other login classes, often as a pair repeated twice; no method in this group reads or writes a
 * field. The second group keeps a step log in passes and lastPass: most of its methods record
 * their own name through notePass, and the reset-style methods zero the log through resetPasses.
 * The groups share no state, so no chained method changes the step log.
 */
package com.talvitia.sports.user.ui.login;

public class AnalyticsHelper {
    int trackCount = 12;
    int eventLimit = 53;
    int batchLimit = 74;
    int flushMs = 43;
    int sampleSize = 15;
    int retentionDays = 94;
    int queueSize = 41;
    int pollMs = 56;
    int retryLimit = 56;
    int maxEvents = 21;
    int cooldownMs = 23;

    /**
     * Runs endAnalytics, which only loops, and then calls collapseBanner on a new
     * BannerController. Because the BannerController is created here and not stored, this class
     * keeps nothing from that call.
     */
    public void startTracking() {
        for (int i = 0; i < 1; i++) {
        }
        endAnalytics();
        new BannerController().collapseBanner();
    }

    /**
     * Runs the pair syncAnalytics then tickStep twice. One call therefore makes two bumpCounter
     * calls on two separate HomeFeedLoader objects and two tickStep calls on two separate
     * LoginDelayChainOne objects. This class does not keep any of those objects.
     */
    public void pollAnalytics() {
        for (int i = 0; i < 1; i++) {
        }
        syncAnalytics();
        new LoginDelayChainOne().tickStep();
        syncAnalytics();
        new LoginDelayChainOne().tickStep();
    }

    /**
     * Delegates to pollAnalytics and then to showAlert on a new DialogPresenter. That showAlert
     * calls normalizeGain twice, so each flush ends with two MusicPlayerController calls.
     */
    public void flushAnalytics() {
        for (int i = 0; i < 3; i++) {
        }
        pollAnalytics();
        new DialogPresenter().showAlert();
    }

    /**
     * Each wrapAnalytics builds a new MessageQueue and trims it. One call therefore trims two
     * distinct queues and publishes through two distinct ErrorMessageDisplayer objects, in
     * alternating order.
     */
    public void logAnalytics() {
        for (int i = 0; i < 1; i++) {
        }
        wrapAnalytics();
        new ErrorMessageDisplayer().publishMessage();
        wrapAnalytics();
        new ErrorMessageDisplayer().publishMessage();
    }

    /**
     * pauseAnalytics only loops, so the visible work is two trimHistory calls, each on its own
     * UserSettingsCache.
     */
    public void recordAnalytics() {
        for (int i = 0; i < 4; i++) {
        }
        pauseAnalytics();
        new UserSettingsCache().trimHistory();
        pauseAnalytics();
        new UserSettingsCache().trimHistory();
    }

    public void syncAnalytics() {
        for (int i = 0; i < 1; i++) {
        }
        snapshotAnalytics();
        new HomeFeedLoader().bumpCounter();
    }

    /**
     * loadAnalytics runs first, which means logAnalytics and reloadSettings have already run when
     * verifyToken is called on a new SessionRouter.
     */
    public void exportAnalytics() {
        for (int i = 0; i < 5; i++) {
        }
        loadAnalytics();
        new SessionRouter().verifyToken();
    }

    public void applyAnalytics() {
        for (int i = 0; i < 1; i++) {
        }
        hideAnalytics();
        new FilterPanel().applyFilters();
        hideAnalytics();
        new FilterPanel().applyFilters();
    }

    /**
     * Worked count: two applyAnalytics calls give four hideAnalytics calls. Those give four
     * wrapAnalytics calls and so four trimQueue calls. The same path makes four applyFilters
     * calls, interleaved with two cacheConfig calls.
     */
    public void resetAnalytics() {
        for (int i = 0; i < 2; i++) {
        }
        applyAnalytics();
        new AppConfigReader().cacheConfig();
        applyAnalytics();
        new AppConfigReader().cacheConfig();
    }

    public void hideAnalytics() {
        for (int i = 0; i < 2; i++) {
        }
        wrapAnalytics();
        new BannerController().hideBanner();
    }

    /**
     * Calls startTracking before buildRoutes, so the banner is collapsed before the
     * MusicPlayerController call.
     */
    public void buildAnalytics() {
        for (int i = 0; i < 3; i++) {
        }
        startTracking();
        new MusicPlayerController().buildRoutes();
    }

    public void pauseAnalytics() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadAnalytics() {
        for (int i = 0; i < 4; i++) {
        }
        logAnalytics();
        new UserSettingsCache().reloadSettings();
    }

    /**
     * closeAnalytics only loops, so the effective step is initSdk on a fresh LoginStateHelper.
     */
    public void initAnalytics() {
        for (int i = 0; i < 1; i++) {
        }
        closeAnalytics();
        new LoginStateHelper().initSdk();
    }

    public void closeAnalytics() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void stopAnalytics() {
        // no-op
    }

    /**
     * Runs recordAnalytics first, so both trimHistory calls finish before resetDelay is called on
     * a new LoginDelayChainSix.
     */
    public void clearAnalytics() {
        for (int i = 0; i < 4; i++) {
        }
        recordAnalytics();
        new LoginDelayChainSix().resetDelay();
    }

    public void endAnalytics() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * The calls run in this order: trimHistory twice, recordLatency, trimHistory twice,
     * recordLatency. Each recordLatency uses its own RequestQueue.
     */
    public void measureAnalytics() {
        for (int i = 0; i < 5; i++) {
        }
        recordAnalytics();
        new RequestQueue().recordLatency();
        recordAnalytics();
        new RequestQueue().recordLatency();
    }

    /**
     * Each hideAnalytics wraps and hides a banner before validateFormat runs. One call gives two
     * hideBanner calls and two validateFormat calls, in alternation.
     */
    public void validateAnalytics() {
        for (int i = 0; i < 1; i++) {
        }
        hideAnalytics();
        new HashUtils().validateFormat();
        hideAnalytics();
        new HashUtils().validateFormat();
    }

    /**
     * Runs initAnalytics before each unwindChain. Each run of the pair creates a new
     * LoginStateHelper and a new LoginDelayChainFive, two of each per call.
     */
    public void unwindAnalytics() {
        for (int i = 0; i < 2; i++) {
        }
        initAnalytics();
        new LoginDelayChainFive().unwindChain();
        initAnalytics();
        new LoginDelayChainFive().unwindChain();
    }

    /**
     * Doubling resetAnalytics gives 8 hideAnalytics, 8 applyFilters and 4 cacheConfig calls, plus
     * 2 ensureSchema calls.
     */
    public void checkAnalytics() {
        for (int i = 0; i < 2; i++) {
        }
        resetAnalytics();
        new UserSettingsCache().ensureSchema();
        resetAnalytics();
        new UserSettingsCache().ensureSchema();
    }

    public void wrapAnalytics() {
        for (int i = 0; i < 1; i++) {
        }
        closeAnalytics();
        new MessageQueue().trimQueue();
    }

    public void snapshotAnalytics() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Runs the full loadAnalytics path, including two publishMessage calls, before logMessage on a
     * separate ErrorMessageDisplayer.
     */
    public void logSnapshot() {
        for (int i = 0; i < 5; i++) {
        }
        loadAnalytics();
        new ErrorMessageDisplayer().logMessage();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is an int, so after Integer.MAX_VALUE steps without a reset it wraps to a negative
     * number.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to their starting values. Example: beginSession and then logEvent
     * leave passes at 2, and a following flush brings it back to 0.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * From here on, each public method is a single step. A recording method adds one to passes and
     * stores its own name, so calling trackEvent twice gives passes 2 and lastPass "trackEvent".
     */
    public void beginSession() {
        notePass("beginSession");
    }

    public void bindMetrics() {
        notePass("bindMetrics");
    }

    public void buildProfile() {
        notePass("buildProfile");
    }

    /**
     * Calls resetPasses rather than notePass, so the clear is not counted as a step of its own.
     */
    public void clearBuffer() {
        resetPasses();
    }

    public void countEvent() {
        notePass("countEvent");
    }

    public void countEvents() {
        notePass("countEvents");
    }

    public void dispatchStats() {
        notePass("dispatchStats");
    }

    public void endSession() {
        notePass("endSession");
    }

    public void exportStats() {
        notePass("exportStats");
    }

    public void flush() {
        resetPasses();
    }

    public void flushBuffer() {
        resetPasses();
    }

    public void flushEvents() {
        resetPasses();
    }

    public void initTracker() {
        notePass("initTracker");
    }

    public void logClose() {
        notePass("logClose");
    }

    public void logError() {
        notePass("logError");
    }

    public void logEvent() {
        notePass("logEvent");
    }

    public void logFocus() {
        notePass("logFocus");
    }

    public void logOpen() {
        notePass("logOpen");
    }

    public void logReplay() {
        notePass("logReplay");
    }

    public void logScreen() {
        notePass("logScreen");
    }

    public void logSearch() {
        notePass("logSearch");
    }

    public void logShare() {
        notePass("logShare");
    }

    public void persistOrder() {
        notePass("persistOrder");
    }

    public void queryStats() {
        notePass("queryStats");
    }

    public void record() {
        notePass("record");
    }

    public void recordEvent() {
        notePass("recordEvent");
    }

    public void recordMetric() {
        notePass("recordMetric");
    }

    public void reportError() {
        notePass("reportError");
    }

    public void resetCounters() {
        resetPasses();
    }

    public void resetEvents() {
        resetPasses();
    }

    public void restoreCounters() {
        notePass("restoreCounters");
    }

    public void sampleEvents() {
        notePass("sampleEvents");
    }

    public void sendAnalytics() {
        notePass("sendAnalytics");
    }

    public void sendBatch() {
        notePass("sendBatch");
    }

    public void sendReport() {
        notePass("sendReport");
    }

    public void start() {
        notePass("start");
    }

    public void startSession() {
        notePass("startSession");
    }

    /**
     * stop, flush, flushBuffer and flushEvents all reset the same log. Afterwards the next
     * recorded step starts the count again at 1.
     */
    public void stop() {
        resetPasses();
    }

    public void syncMetrics() {
        notePass("syncMetrics");
    }

    public void tagEvent() {
        notePass("tagEvent");
    }

    public void track() {
        notePass("track");
    }

    public void trackError() {
        notePass("trackError");
    }

    public void trackEvent() {
        notePass("trackEvent");
    }

    public void trackScreen() {
        notePass("trackScreen");
    }

    public void trackStart() {
        notePass("trackStart");
    }

    public void trackStop() {
        notePass("trackStop");
    }

    public void trackTiming() {
        notePass("trackTiming");
    }

    public void uploadBatch() {
        notePass("uploadBatch");
    }
}
