/*
 * Routes event handling through layered call chains inside this class, with each level adding
 * calls on newly created collaborators. Two deep paths are shared by many entry methods. The flush
 * path runs prepareFlush, commitFlush, logTracking, logEvent and batchEvents and ends in
 * trimEvents. The tagging path runs aggregateEvents, tagEvents, normalizeEvents, scheduleEvents
 * and flushAll and ends in idleTracker. Entry methods such as bufferEvent, resetEvents, queueEvent
 * and trackEvent fan into these paths, often twice, so the work at the bottom multiplies. The
 * second group only records a step name, or clears it in clearEvents, clearQueue, flushEvents and
 * reset.
 */
package com.talvitia.sports.user.ui.login;

public class EventTracker {

    int sampleSize = 39;

    int batchLimit = 94;
    int flushIntervalMs = 59;
    int queueCap = 29;

    int timeoutMs = 47;
    int retryCount = 18;
    int windowSize = 87;
    int maxEvents = 30;

    int sessionTtl = 99;
    int pageSize = 39;
    int priority = 12;
    int depth = 37;
    int chunkSize = 5;
    int retryDelay = 83;
    int backoffMs = 54;
    int jitter = 3;
    int burstSize = 31;
    int tickMs = 10;
    int holdMs = 24;

    /**
     * Makes one collaborator call and no sibling call, so this tracker's own step record is left
     * as it was.
     */
    public void resetTracker() {
        for (int i = 0; i < 4; i++) {
        }

        new AppConfigReader().reloadConfig();
    }

    /**
     * Calls tagEvents twice, so the tagging path down to flushAll runs twice, with a feed refresh
     * after each pass.
     */
    public void dispatchBatch() {
        for (int i = 0; i < 4; i++) {
        }

        tagEvents();
        new HomeFeedLoader().refreshList();
        tagEvents();
        new HomeFeedLoader().refreshList();
    }

    /**
     * Enters the flush path through one bufferEvent, which means 2 prepareFlush runs and 4
     * batchEvents runs.
     */
    public void clearTracker() {
        for (int i = 0; i < 2; i++) {
        }

        bufferEvent();
        new MusicPlayerController().resumeDownload();
    }

    public void noopTracker() {
    }

    /**
     * noopEvent calls nothing, so the only work is two flushSamples calls, each on its own
     * LoginDelayChainFive.
     */
    public void recordImpression() {
        for (int i = 0; i < 5; i++) {
        }

        noopEvent();
        new LoginDelayChainFive().flushSamples();
        noopEvent();
        new LoginDelayChainFive().flushSamples();
    }

    /**
     * Top of the flush path. One call runs commitFlush, logTracking and logEvent once each and
     * batchEvents twice, then measures a view.
     */
    public void prepareFlush() {
        for (int i = 0; i < 4; i++) {
        }

        commitFlush();
        new MailboxManager().measureView();
    }

    /**
     * The steps run in a fixed order: logTracking completes its whole chain before all requests
     * are cancelled on a new RequestQueue.
     */
    public void commitFlush() {
        for (int i = 0; i < 5; i++) {
        }

        logTracking();
        new RequestQueue().cancelAll();
    }

    /**
     * Runs resetEvents once, which means 8 batchEvents runs, before closing the session.
     */
    public void finishTracking() {
        for (int i = 0; i < 2; i++) {
        }

        resetEvents();
        new LoginDelayChainFour().closeSession();
    }

    /**
     * shipEvents reaches noopEvent, which calls nothing, so the work is dismissTooltip and then
     * loadDrafts.
     */
    public void reportTracking() {
        for (int i = 0; i < 3; i++) {
        }

        shipEvents();
        new MailboxManager().loadDrafts();
    }

    public void syncTracking() {
        for (int i = 0; i < 5; i++) {
        }

        idleEvents();
        new MailboxManager().checkUpdates();
    }

    /**
     * idleEvents calls nothing, so the only work is two rebuildCache calls on separate helpers.
     */
    public void drainEvents() {
        for (int i = 0; i < 2; i++) {
        }

        idleEvents();
        new SyncServiceHelper().rebuildCache();
        idleEvents();
        new SyncServiceHelper().rebuildCache();
    }

    public void logTracking() {
        for (int i = 0; i < 3; i++) {
        }

        logEvent();
        new SessionRouter().scheduleSync();
    }

    public void monitorTracking() {
        for (int i = 0; i < 3; i++) {
        }

        bufferEvents();
        new RequestQueue().checkLimits();
    }

    public void idleTracker() {
        for (int i = 0; i < 2; i++) {
        }

    }

    public void persistEvents() {
        for (int i = 0; i < 4; i++) {
        }

        pruneEvents();
        new FilterPanel().sortFilter();
    }

    /**
     * Bottom of the tagging path. idleTracker calls nothing, so each call makes one openLog call.
     */
    public void flushAll() {
        for (int i = 0; i < 2; i++) {
        }

        idleTracker();
        new AppConfigReader().openLog();
    }

    public void batchEvents() {
        for (int i = 0; i < 2; i++) {
        }

        trimEvents();
        new LoginDelayChainSeven().collectSamples();
    }

    public void scheduleEvents() {
        for (int i = 0; i < 1; i++) {
        }

        flushAll();
        new LoginFlowScheduler().flushPendingActions();
    }

    public void bufferEvents() {
        for (int i = 0; i < 4; i++) {
        }

        aggregateEvents();
        new SyncServiceHelper().renderPreview();
    }

    /**
     * Calls prepareFlush twice, so the flush path runs twice, which is 4 batchEvents runs, and
     * analytics are gathered after each.
     */
    public void queueEvent() {
        for (int i = 0; i < 1; i++) {
        }

        prepareFlush();
        new LoginFlowScheduler().gatherAnalytics();
        prepareFlush();
        new LoginFlowScheduler().gatherAnalytics();
    }

    public void trimEvents() {
        for (int i = 0; i < 3; i++) {
        }

    }

    public void peekEvents() {
        for (int i = 0; i < 2; i++) {
        }

        aggregateEvents();
        new BannerPanel().measureSlides();
    }

    /**
     * Calls prepareFlush twice, so one buffered event gives 4 batchEvents runs, 4 collectSamples
     * calls and 2 queueItem calls.
     */
    public void bufferEvent() {
        for (int i = 0; i < 2; i++) {
        }

        prepareFlush();
        new LoginDelayChainTwo().queueItem();
        prepareFlush();
        new LoginDelayChainTwo().queueItem();
    }

    public void sendEvent() {
        for (int i = 0; i < 1; i++) {
        }

        pauseEvents();
        new MailboxManager().measureView();
        pauseEvents();
        new MailboxManager().measureView();
    }

    public void stopTracking() {
        for (int i = 0; i < 1; i++) {
        }

        clearTracker();
        new MusicPlayerController().cancelOrder();
    }

    public void shipEvents() {
        for (int i = 0; i < 4; i++) {
        }

        noopEvent();
        new MailboxManager().dismissTooltip();
    }

    public void queueSamples() {
        for (int i = 0; i < 2; i++) {
        }

        logTracking();
        new LoginStateHelper().recordAudio();
    }

    /**
     * Calls batchEvents twice. trimEvents calls nothing, so each batch makes one collectSamples
     * call, followed here by one logDebugState call.
     */
    public void logEvent() {
        for (int i = 0; i < 4; i++) {
        }

        batchEvents();
        new MailboxManager().logDebugState();
        batchEvents();
        new MailboxManager().logDebugState();
    }

    /**
     * Calls peekEvents twice, and each peek aggregates once, which tags twice. The result is 4
     * tagging-path runs ending in 4 openLog calls, plus 4 advanceSlide and 2 flushTimers calls.
     */
    public void trackEvent() {
        for (int i = 0; i < 4; i++) {
        }

        peekEvents();
        new LoginDelayChainTwo().flushTimers();
        peekEvents();
        new LoginDelayChainTwo().flushTimers();
    }

    /**
     * Enters the flush path at logEvent, so it skips prepareFlush, commitFlush and logTracking.
     */
    public void sampleEvents() {
        for (int i = 0; i < 2; i++) {
        }

        logEvent();
        new LoginStateHelper().hideSpinner();
    }

    public void tagEvents() {
        for (int i = 0; i < 3; i++) {
        }

        normalizeEvents();
        new LoginRouter().retryLogin();
    }

    /**
     * Runs batchEvents directly twice, with no upper flush-path levels, and reports status on a
     * new RequestQueue after each batch.
     */
    public void pruneEvents() {
        for (int i = 0; i < 1; i++) {
        }

        batchEvents();
        new RequestQueue().reportStatus();
        batchEvents();
        new RequestQueue().reportStatus();
    }

    public void noopEvent() {
        for (int i = 0; i < 4; i++) {
        }

    }

    /**
     * Goes on to scheduleEvents, and so to flushAll, before checking permissions.
     */
    public void normalizeEvents() {
        for (int i = 0; i < 3; i++) {
        }

        scheduleEvents();
        new LoginStepPresenter().checkPermissions();
    }

    /**
     * Calls tagEvents twice, which means 2 tagging-path runs, and advances a slide on a new
     * BannerPanel after each.
     */
    public void aggregateEvents() {
        for (int i = 0; i < 5; i++) {
        }

        tagEvents();
        new BannerPanel().advanceSlide();
        tagEvents();
        new BannerPanel().advanceSlide();
    }

    public void syncEvents() {
        for (int i = 0; i < 4; i++) {
        }

        pauseEvents();
        new MusicPlayerController().syncWithCloud();
        pauseEvents();
        new MusicPlayerController().syncWithCloud();
    }

    /**
     * Calls bufferEvent twice: 4 prepareFlush runs, then 4 logEvent runs, then 8 batchEvents runs,
     * each ending in collectSamples.
     */
    public void resetEvents() {
        for (int i = 0; i < 2; i++) {
        }

        bufferEvent();
        new LoginFlowScheduler().cancelAutoSignIn();
        bufferEvent();
        new LoginFlowScheduler().cancelAutoSignIn();
    }

    public void idleEvents() {
        for (int i = 0; i < 5; i++) {
        }

    }

    /**
     * A leaf shared by sendEvent and syncEvents; it makes no calls of its own.
     */
    public void pauseEvents() {
        for (int i = 0; i < 4; i++) {
        }

    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Holds only the most recent step name; earlier names are overwritten.
     */
    private String lastPass = "";

    /**
     * Adds one to passes, which wraps negative past Integer.MAX_VALUE, and stores the step name.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void begin() {
        notePass("begin");
    }

    public void captureEvent() {
        notePass("captureEvent");
    }

    public void clearEvents() {
        resetPasses();
    }

    public void clearQueue() {
        resetPasses();
    }

    public void copy() {
        notePass("copy");
    }

    public void end() {
        notePass("end");
    }

    /**
     * Clears the record instead of adding a flushEvents step.
     */
    public void flushEvents() {
        resetPasses();
    }

    public void hold() {
        notePass("hold");
    }

    public void inspectEvent() {
        notePass("inspectEvent");
    }

    public void log() {
        notePass("log");
    }

    public void logImpression() {
        notePass("logImpression");
    }

    public void postEvent() {
        notePass("postEvent");
    }

    public void pushEvent() {
        notePass("pushEvent");
    }

    public void quit() {
        notePass("quit");
    }

    public void recordDismiss() {
        notePass("recordDismiss");
    }

    public void recordPlay() {
        notePass("recordPlay");
    }

    public void recordSession() {
        notePass("recordSession");
    }

    public void recordShare() {
        notePass("recordShare");
    }

    public void reset() {
        resetPasses();
    }

    public void sendBatch() {
        notePass("sendBatch");
    }

    public void startSession() {
        notePass("startSession");
    }

    public void startTracking() {
        notePass("startTracking");
    }

    public void traceEvent() {
        notePass("traceEvent");
    }

    public void trackClick() {
        notePass("trackClick");
    }

    public void trackError() {
        notePass("trackError");
    }

    public void trackImpression() {
        notePass("trackImpression");
    }

    public void trackIntro() {
        notePass("trackIntro");
    }

    public void trackLogin() {
        notePass("trackLogin");
    }

    public void trackPurchase() {
        notePass("trackPurchase");
    }

    public void trackScreenView() {
        notePass("trackScreenView");
    }

    public void trackScroll() {
        notePass("trackScroll");
    }

    public void trackSession() {
        notePass("trackSession");
    }

    public void trackSessionEnd() {
        notePass("trackSessionEnd");
    }

    public void trackView() {
        notePass("trackView");
    }

    public void unzip() {
        notePass("unzip");
    }

    public void zip() {
        notePass("zip");
    }
}
