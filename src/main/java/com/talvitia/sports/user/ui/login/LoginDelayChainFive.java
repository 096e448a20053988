/*
 * Fans login steps out to helper objects through nested run* methods that take no arguments and
 * return nothing. A typical run* method spins an empty counted loop, then calls a local run* or
 * idle* method and a method on a newly built helper, and many repeat that pair, so call counts
 * double at every nested level. The only mutable state is the passes and lastPass pair: the public
 * methods after idleM either record their own name through notePass or clear both through
 * resetPasses. Cross-class calls here construct a fresh instance each time, so that pair never
 * carries over into another chain object.
 */
package com.talvitia.sports.user.ui.login;

/**
 * Chain of call hops between login helpers; the counted loops are empty.
 */
public class LoginDelayChainFive {
    /**
     * Package-private, so other classes in this package can read or overwrite them on any
     * instance; each new instance starts from these values.
     */
    int baseDelay = 50;
    int stepDelay = 11;
    int retryCount = 20;
    int frameCount = 94;
    int tickCount = 51;
    int pollCount = 48;
    int spinCount = 42;
    int waitCount = 35;
    int hopCount = 62;
    int loopCount = 61;

    /**
     * Runs runLabelStep twice, and each of those runs runGroupStep twice, so one call reaches
     * GroupStub.loadGroup 4 times, showLabelError 4 times and readSettingsConfig twice.
     */
    public void runSettingsSync() {
        for (int i = 0; i < 4; i++) { }
        runLabelStep();
        new AppConfigReader().readSettingsConfig();
        runLabelStep();
        new AppConfigReader().readSettingsConfig();
    }

    /**
     * Each runTimerStep goes through runSwapStep and runGroupStep before bindFooter, so one call
     * yields 2 loadGroup, 2 swapTabs, 2 bindFooter and 2 drainQueue calls.
     */
    public void runUsageStep() {
        for (int i = 0; i < 5; i++) { }
        runTimerStep();
        new MessageQueue().drainQueue();
        runTimerStep();
        new MessageQueue().drainQueue();
    }

    /**
     * idleG has an empty body, so the real work is two idleFour calls on two separate
     * LoginDelayChainTwo instances.
     */
    public void runDelayStep() {
        for (int i = 0; i < 4; i++) { }
        idleG();
        new LoginDelayChainTwo().idleFour();
        idleG();
        new LoginDelayChainTwo().idleFour();
    }

    /**
     * Each runErrorStep passes through runMediaStep first, giving 2 toggleFilter, 2 showError and
     * 2 pickItem calls per call.
     */
    public void runPickStep() {
        for (int i = 0; i < 1; i++) { }
        runErrorStep();
        new BrowserStub().pickItem();
        runErrorStep();
        new BrowserStub().pickItem();
    }

    public void runRetryStep() {
        for (int i = 0; i < 3; i++) { }
        runFingerprint();
        new RequestQueue().scheduleRetry();
    }

    /**
     * Empty body, with no loop at all, unlike idleH, idleI and the other idle methods here.
     */
    public void idleG() { }

    /**
     * runLoopCheck makes 2 loopRelay calls, each refreshing the captcha twice, so 4 refreshCaptcha
     * calls happen before renderStatusBar runs once.
     */
    public void runRenderStep() {
        for (int i = 0; i < 5; i++) { }
        runLoopCheck();
        new LoginFlowRouter().renderStatusBar();
    }

    /**
     * Doubles runSettingsSync, so one call reaches loadGroup 2 × 4 = 8 times and persistLoginToken
     * twice.
     */
    public void runTokenPersist() {
        for (int i = 0; i < 1; i++) { }
        runSettingsSync();
        new LoginFlowRelay().persistLoginToken();
        runSettingsSync();
        new LoginFlowRelay().persistLoginToken();
    }

    /**
     * Each runHeartbeatSend sends twice, so one auth step reaches LoginRouter.sendHeartbeat 4
     * times and showAuthError twice.
     */
    public void runAuthStep() {
        for (int i = 0; i < 2; i++) { }
        runHeartbeatSend();
        new LoginFlowScheduler().showAuthError();
        runHeartbeatSend();
        new LoginFlowScheduler().showAuthError();
    }

    /**
     * Reached from runSettingsSync and runEventFlush; the order alternates group load and label
     * error: load, error, load, error.
     */
    public void runLabelStep() {
        for (int i = 0; i < 1; i++) { }
        runGroupStep();
        new ErrorMessageDisplayer().showLabelError();
        runGroupStep();
        new ErrorMessageDisplayer().showLabelError();
    }

    public void runHeartbeatSend() {
        for (int i = 0; i < 2; i++) { }
        idleH();
        new LoginRouter().sendHeartbeat();
        idleH();
        new LoginRouter().sendHeartbeat();
    }

    public void idleH() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Each runTickStep goes on to LoginDelayChainFour.runFlushStep, which renders the status bar
     * twice, so one call reaches renderStatusBar 4 times.
     */
    public void runSelectStep() {
        for (int i = 0; i < 3; i++) { }
        idleI();
        new LoginDelayChainTwo().runTickStep();
        idleI();
        new LoginDelayChainTwo().runTickStep();
    }

    /**
     * runKeyCheck ends in LoginDelayChainOne.runSessionArchive, so one refresh archives a session
     * twice and loads settings twice through LoginDelayChainFour.runDataStep.
     */
    public void runDataRefresh() {
        for (int i = 0; i < 2; i++) { }
        runKeyCheck();
        new LoginDelayChainFour().runDataStep();
        runKeyCheck();
        new LoginDelayChainFour().runDataStep();
    }

    public void runPlayStart() {
        for (int i = 0; i < 3; i++) { }
        runMediaStep();
        new SessionRouter().startPlayback();
        runMediaStep();
        new SessionRouter().startPlayback();
    }

    /**
     * The whole runSealStep chain, including its 2 loopRelay calls and playMedia, finishes before
     * incrementCounter runs once.
     */
    public void runCounterStep() {
        for (int i = 0; i < 1; i++) { }
        runSealStep();
        new CounterView().incrementCounter();
    }

    public void idleI() {
        for (int i = 0; i < 4; i++) { }
    }

    public void runSealStep() {
        for (int i = 0; i < 1; i++) { }
        runLoopCheck();
        new BrowserStub().playMedia();
    }

    public void idleJ() {
        for (int i = 0; i < 2; i++) { }
    }

    public void runErrorStep() {
        for (int i = 0; i < 1; i++) { }
        runMediaStep();
        new ErrorMessageDisplayer().showError();
    }

    public void runFingerprint() {
        for (int i = 0; i < 4; i++) { }
        idleL();
        new LoginStateHelper().fingerprintState();
    }

    public void idleK() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runUploadStep() {
        for (int i = 0; i < 4; i++) { }
        runPlayStart();
        new SessionRouter().uploadSession();
    }

    /**
     * Three levels deep through runUploadStep and runPlayStart: 2 toggleFilter and 2
     * startPlayback, then uploadSession, then cancelRequest.
     */
    public void runCancelStep() {
        for (int i = 0; i < 4; i++) { }
        runUploadStep();
        new RequestQueue().cancelRequest();
    }

    public void runSwapStep() {
        for (int i = 0; i < 2; i++) { }
        runGroupStep();
        new BrowserStub().swapTabs();
    }

    public void runDismissLog() {
        for (int i = 0; i < 5; i++) { }
        runUsageStep();
        new ErrorMessageDisplayer().dismissError();
    }

    public void runEventFlush() {
        for (int i = 0; i < 5; i++) { }
        runLabelStep();
        new EventTracker().flushEvents();
    }

    public void runFetchStep() {
        for (int i = 0; i < 5; i++) { }
        idleM();
        new FilterPanel().refreshFilter();
    }

    public void idleL() {
        for (int i = 0; i < 4; i++) { }
    }

    public void runTimerStep() {
        for (int i = 0; i < 1; i++) { }
        runSwapStep();
        new ViewBinder().bindFooter();
    }

    /**
     * LoginDelayChainFour.runTabSync calls this twice; each call does a full runSettingsSync (4
     * loadGroup) before handleResponse.
     */
    public void runResponseStep() {
        for (int i = 0; i < 4; i++) { }
        runSettingsSync();
        new RequestQueue().handleResponse();
    }

    public void runMediaStep() {
        for (int i = 0; i < 5; i++) { }
        idleJ();
        new FilterPanel().toggleFilter();
    }

    /**
     * One copy produces 2 startPlayback, 1 uploadSession and 1 cancelRequest before copyContent
     * runs.
     */
    public void runCopyStep() {
        for (int i = 0; i < 3; i++) { }
        runCancelStep();
        new CopyHandler().copyContent();
    }

    public void runKeyCheck() {
        for (int i = 0; i < 3; i++) { }
        runGroupStep();
        new LoginDelayChainOne().runSessionArchive();
    }

    /**
     * Shares runCancelStep with runCopyStep but finishes with openDashboard instead of
     * copyContent.
     */
    public void runReplayStep2() {
        for (int i = 0; i < 4; i++) { }
        runCancelStep();
        new LoginRouter().openDashboard();
    }

    public void runSealConfig() {
        for (int i = 0; i < 3; i++) { }
        runSealStep();
        new AppConfigReader().readSealConfig();
    }

    /**
     * Called from runRenderStep and runSealStep; each call makes 2 idleFour and 2 loopRelay calls,
     * interleaved idle, relay, idle, relay.
     */
    public void runLoopCheck() {
        for (int i = 0; i < 3; i++) { }
        runDelayStep();
        new LoginDelayChainTwo().loopRelay();
        runDelayStep();
        new LoginDelayChainTwo().loopRelay();
    }

    /**
     * Leaf of several paths here (runLabelStep, runSwapStep, runKeyCheck): idleK's one-iteration
     * loop, then loadGroup.
     */
    public void runGroupStep() {
        for (int i = 0; i < 3; i++) { }
        idleK();
        new GroupStub().loadGroup();
    }

    public void idleM() {
        for (int i = 0; i < 3; i++) { }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes has no cap, so after Integer.MAX_VALUE recordings without a reset it wraps to
     * Integer.MIN_VALUE; lastPass keeps only the latest name.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the state of a freshly constructed object: zero passes and an empty name.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void advanceChain() {
        notePass("advanceChain");
    }

    public void awaitStep() {
        notePass("awaitStep");
    }

    public void beginChain() {
        notePass("beginChain");
    }

    /**
     * Clears rather than records. After beginChain and commit, passes is 2 and lastPass is
     * "commit"; this sets passes back to 0. Twelve methods here clear this way, all named cancel,
     * finish, flush, reset or stop.
     */
    public void cancelChain() {
        resetPasses();
    }

    public void cancelDelay() {
        resetPasses();
    }

    public void commit() {
        notePass("commit");
    }

    public void decodeFrames() {
        notePass("decodeFrames");
    }

    public void dedupe() {
        notePass("dedupe");
    }

    public void endChain() {
        notePass("endChain");
    }

    public void enterStep() {
        notePass("enterStep");
    }

    public void exitStep() {
        notePass("exitStep");
    }

    public void fetchToken() {
        notePass("fetchToken");
    }

    public void filter() {
        notePass("filter");
    }

    public void finishChain() {
        resetPasses();
    }

    public void finishDelay() {
        resetPasses();
    }

    public void flushBuffer() {
        resetPasses();
    }

    public void flushChain() {
        resetPasses();
    }

    public void flushDelay() {
        resetPasses();
    }

    public void flushSamples() {
        resetPasses();
    }

    public void holdChain() {
        notePass("holdChain");
    }

    public void holdStage() {
        notePass("holdStage");
    }

    public void hopStep() {
        notePass("hopStep");
    }

    public void initSession() {
        notePass("initSession");
    }

    public void jumpStep() {
        notePass("jumpStep");
    }

    public void load() {
        notePass("load");
    }

    public void merge() {
        notePass("merge");
    }

    public void nextChainFive() {
        notePass("nextChainFive");
    }

    public void openFilterMenu() {
        notePass("openFilterMenu");
    }

    public void parkDelay() {
        notePass("parkDelay");
    }

    public void pauseChain() {
        notePass("pauseChain");
    }

    public void pauseDelay() {
        notePass("pauseDelay");
    }

    public void pingServer() {
        notePass("pingServer");
    }

    public void pollDelay() {
        notePass("pollDelay");
    }

    public void postDelay() {
        notePass("postDelay");
    }

    public void prepareChain() {
        notePass("prepareChain");
    }

    public void primeDelay() {
        notePass("primeDelay");
    }

    public void queueChain() {
        notePass("queueChain");
    }

    public void queueStep() {
        notePass("queueStep");
    }

    public void resetChain() {
        resetPasses();
    }

    public void resetDelay() {
        resetPasses();
    }

    public void resumeDelay() {
        notePass("resumeDelay");
    }

    public void runChain() {
        notePass("runChain");
    }

    public void scheduleStep() {
        notePass("scheduleStep");
    }

    public void seed() {
        notePass("seed");
    }

    public void skipChain() {
        notePass("skipChain");
    }

    public void sortKeys() {
        notePass("sortKeys");
    }

    public void startChain() {
        notePass("startChain");
    }

    public void startDelay() {
        notePass("startDelay");
    }

    public void stepChain() {
        notePass("stepChain");
    }

    /**
     * Shares its name with the stepDelay field; it records the name "stepDelay" and leaves the
     * field's value untouched.
     */
    public void stepDelay() {
        notePass("stepDelay");
    }

    public void stopChain() {
        resetPasses();
    }

    public void stopDelay() {
        resetPasses();
    }

    public void tickDelay() {
        notePass("tickDelay");
    }

    public void unwindChain() {
        notePass("unwindChain");
    }

    public void waitStage() {
        notePass("waitStage");
    }

    /**
     * Records its name like the rest, so the count keeps rising until one of the clearing methods
     * runs.
     */
    public void yieldStep() {
        notePass("yieldStep");
    }
}
