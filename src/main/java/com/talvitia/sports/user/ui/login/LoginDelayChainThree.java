/*
 * Chains filter, layout, resize, request and event helpers through nested run* methods; most spin
 * an empty counted loop, call a local run* or idle* method and then a method on a newly built
 * helper, many of them twice. Several paths leave the class on fresh instances: runFilterStep into
 * LoginDelayChainOne, runRecordStep into LoginDelayChainFive, runDismissStep into
 * LoginDelayChainTwo. The public methods after idleSix change only the passes and lastPass pair,
 * through notePass or resetPasses.
 */
package com.talvitia.sports.user.ui.login;

/**
 * Chain of call hops between login helpers; the counted loops are empty.
 */
public class LoginDelayChainThree {
    int baseDelay = 85;
    int stepDelay = 41;
    int retryCount = 81;
    int frameCount = 91;
    int tickCount = 11;
    int pollCount = 85;
    int spinCount = 15;
    int waitCount = 36;
    int hopCount = 21;
    int loopCount = 5;
    int passCount = 29;
    int cycleCount = 63;
    int batchSize = 33;
    int queueSize = 41;

    /**
     * Each runRequestStep goes to runKeyStep and then runFilterStep, which calls
     * LoginDelayChainOne.runFilterInit twice, so one call reaches clearFilter 8 times and
     * refreshFilter twice through LoginDelayChainFive.runFetchStep.
     */
    public void runRecordStep() {
        for (int i = 0; i < 3; i++) { }
        runRequestStep();
        new LoginDelayChainFive().runFetchStep();
        runRequestStep();
        new LoginDelayChainFive().runFetchStep();
    }

    /**
     * Order per call: hash, resize, hash, resize.
     */
    public void runResizeStep() {
        for (int i = 0; i < 2; i++) { }
        runHashStep();
        new BrowserStub().resizeLayout();
        runHashStep();
        new BrowserStub().resizeLayout();
    }

    /**
     * Doubles runResizeStep: 4 hashRequest, 4 resizeLayout, 2 readPolicy.
     */
    public void runCloudSync() {
        for (int i = 0; i < 5; i++) { }
        runResizeStep();
        new TokenValidator().readPolicy();
        runResizeStep();
        new TokenValidator().readPolicy();
    }

    public void runFilterStep() {
        for (int i = 0; i < 5; i++) { }
        idleOne();
        new LoginDelayChainOne().runFilterInit();
        idleOne();
        new LoginDelayChainOne().runFilterInit();
    }

    /**
     * Each runPageStep2 is a full runResizeStep plus resetFilter, so one call gives 4 hashRequest,
     * 2 resetFilter and 2 readPageConfig.
     */
    public void runPageStep() {
        for (int i = 0; i < 5; i++) { }
        runPageStep2();
        new AppConfigReader().readPageConfig();
        runPageStep2();
        new AppConfigReader().readPageConfig();
    }

    /**
     * Shares runPageStep2 with runPageStep but ends each round with routeLogout.
     */
    public void runLogoutStep() {
        for (int i = 0; i < 1; i++) { }
        runPageStep2();
        new LoginFlowRouter().routeLogout();
        runPageStep2();
        new LoginFlowRouter().routeLogout();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) { }
    }

    public void idleTwo() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runKeyStep() {
        for (int i = 0; i < 3; i++) { }
        runFilterStep();
        new MessageQueue().pollKey();
    }

    /**
     * runLayoutStep runs runLayoutCheck twice, each going to LoginDelayChainTwo.runTabClose, so
     * bindHeader runs only after 2 runTabClose, 2 drainQueue and 2 runRecordMore calls.
     */
    public void runDialogStep() {
        for (int i = 0; i < 1; i++) { }
        runLayoutStep();
        new ViewBinder().bindHeader();
    }

    public void idleThree() {
        for (int i = 0; i < 5; i++) { }
    }

    public void runDismissStep() {
        for (int i = 0; i < 4; i++) { }
        idleThree();
        new LoginDelayChainTwo().runTabClose();
    }

    /**
     * Calls neither itself nor any other run* method: just idleFive's empty loop, then
     * restoreState.
     */
    public void runRecurseStep() {
        for (int i = 0; i < 4; i++) { }
        idleFive();
        new LoginStateHelper().restoreState();
    }

    public void runLayoutCheck() {
        for (int i = 0; i < 4; i++) { }
        runDismissStep();
        new MessageQueue().drainQueue();
    }

    public void noopStep() { }

    public void runHashStep() {
        for (int i = 0; i < 3; i++) { }
        idleThree();
        new RequestQueue().hashRequest();
    }

    /**
     * Produces 4 clearFilter calls and one pollKey before showRequestError.
     */
    public void runRequestStep() {
        for (int i = 0; i < 5; i++) { }
        runKeyStep();
        new ErrorMessageDisplayer().showRequestError();
    }

    public void idleFive() {
        for (int i = 0; i < 3; i++) { }
    }

    public void runPageStep2() {
        for (int i = 0; i < 4; i++) { }
        runResizeStep();
        new FilterPanel().resetFilter();
    }

    public void runInspectStep() {
        for (int i = 0; i < 1; i++) { }
        idleOne();
        new EventTracker().inspectEvent();
    }

    /**
     * Each LoginDelayChainOne.runEventTrack dismisses state before flushing events, twice per
     * call.
     */
    public void runEventStep() {
        for (int i = 0; i < 4; i++) { }
        idleTwo();
        new LoginDelayChainOne().runEventTrack();
        idleTwo();
        new LoginDelayChainOne().runEventTrack();
    }

    /**
     * LoginDelayChainSeven.runLayoutCheck2 also calls this on a new instance.
     */
    public void runLayoutStep() {
        for (int i = 0; i < 1; i++) { }
        runLayoutCheck();
        new BrowserStub().runRecordMore();
        runLayoutCheck();
        new BrowserStub().runRecordMore();
    }

    public void idleSix() {
        for (int i = 0; i < 3; i++) { }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes has no cap and wraps past Integer.MAX_VALUE; only the latest name is kept.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void advanceChain() {
        notePass("advanceChain");
    }

    public void awaitCooldown() {
        notePass("awaitCooldown");
    }

    public void awaitTimeout() {
        notePass("awaitTimeout");
    }

    public void begin() {
        notePass("begin");
    }

    public void beginChain() {
        notePass("beginChain");
    }

    /**
     * Clears both fields, one of 17 such methods here, init included. After begin and commit give
     * passes 2, this returns it to 0.
     */
    public void cancel() {
        resetPasses();
    }

    public void cancelDelay() {
        resetPasses();
    }

    public void cancelDelete() {
        resetPasses();
    }

    public void cancelPending() {
        resetPasses();
    }

    public void cancelRequest() {
        resetPasses();
    }

    public void cancelStep() {
        resetPasses();
    }

    public void cancelTask() {
        resetPasses();
    }

    public void checkChain() {
        notePass("checkChain");
    }

    public void closeChain() {
        resetPasses();
    }

    public void commit() {
        notePass("commit");
    }

    public void connect() {
        notePass("connect");
    }

    public void countMatches() {
        notePass("countMatches");
    }

    /**
     * Records rather than clears; dropStep and expire behave the same way.
     */
    public void dropChain() {
        notePass("dropChain");
    }

    public void dropStep() {
        notePass("dropStep");
    }

    public void end() {
        notePass("end");
    }

    public void endChain() {
        notePass("endChain");
    }

    public void expire() {
        notePass("expire");
    }

    public void extendDelay() {
        notePass("extendDelay");
    }

    public void fetch() {
        notePass("fetch");
    }

    public void finish() {
        resetPasses();
    }

    public void finishChain() {
        resetPasses();
    }

    public void finishTask() {
        resetPasses();
    }

    public void flushChain() {
        resetPasses();
    }

    public void flushDelays() {
        resetPasses();
    }

    public void hold() {
        notePass("hold");
    }

    public void holdChain() {
        notePass("holdChain");
    }

    public void holdStep() {
        notePass("holdStep");
    }

    public void init() {
        resetPasses();
    }

    public void load() {
        notePass("load");
    }

    public void log() {
        notePass("log");
    }

    public void next() {
        notePass("next");
    }

    public void openChain() {
        notePass("openChain");
    }

    public void parse() {
        notePass("parse");
    }

    public void pauseChain() {
        notePass("pauseChain");
    }

    public void pauseStep() {
        notePass("pauseStep");
    }

    public void pauseTask() {
        notePass("pauseTask");
    }

    public void pollChain() {
        notePass("pollChain");
    }

    public void pollStep() {
        notePass("pollStep");
    }

    public void postDelay() {
        notePass("postDelay");
    }

    public void prepare() {
        notePass("prepare");
    }

    public void prepareChain() {
        notePass("prepareChain");
    }

    public void prime() {
        notePass("prime");
    }

    public void pulseDelay() {
        notePass("pulseDelay");
    }

    public void queueDelay() {
        notePass("queueDelay");
    }

    public void queueTask() {
        notePass("queueTask");
    }

    public void relay() {
        notePass("relay");
    }

    public void release() {
        resetPasses();
    }

    public void resetTimer() {
        resetPasses();
    }

    public void resolveChain() {
        notePass("resolveChain");
    }

    public void resumeChain() {
        notePass("resumeChain");
    }

    public void resumeDelay() {
        notePass("resumeDelay");
    }

    public void resumeTask() {
        notePass("resumeTask");
    }

    public void retryChain() {
        notePass("retryChain");
    }

    public void retryTask() {
        notePass("retryTask");
    }

    public void rewindStep() {
        notePass("rewindStep");
    }

    public void runChain() {
        notePass("runChain");
    }

    public void scheduleDelay() {
        notePass("scheduleDelay");
    }

    /**
     * Records its name only; nothing is scheduled.
     */
    public void scheduleRetry() {
        notePass("scheduleRetry");
    }

    public void skipChain() {
        notePass("skipChain");
    }

    public void stage() {
        notePass("stage");
    }

    public void startChain() {
        notePass("startChain");
    }

    public void startStep() {
        notePass("startStep");
    }

    public void step() {
        notePass("step");
    }

    public void stepThreeRun() {
        notePass("stepThreeRun");
    }

    public void stopChain() {
        resetPasses();
    }

    public void store() {
        notePass("store");
    }

    public void tickChain() {
        notePass("tickChain");
    }

    public void timeoutStep() {
        notePass("timeoutStep");
    }

    public void trace() {
        notePass("trace");
    }

    public void unwindStep() {
        notePass("unwindStep");
    }

    public void verify() {
        notePass("verify");
    }

    /**
     * Returns right after recording; it does not block.
     */
    public void waitFor() {
        notePass("waitFor");
    }
}
