/*
 * Chains login-reset, filter, mailbox and token helpers through nested run* methods; most spin an
 * empty counted loop, call a local run* or idle* method and a method on a newly built helper,
 * often twice, so deep paths multiply leaf calls. Much of the graph funnels into runLogoutFlow,
 * which ends at LoginFlowHub.fetchUserSettings. runSessionArchive is also called by
 * LoginDelayChainFive, Four and Two on fresh instances. The public methods after runVerifyQueue
 * only record their name into the passes and lastPass pair or clear it.
 */
package com.talvitia.sports.user.ui.login;

/**
 * Chain of call hops between login helpers; the counted loops are empty.
 */
public class LoginDelayChainOne {
    int baseDelay = 0;
    int stepDelay = 19;
    int retryCount = 19;
    int frameCount = 99;
    int tickCount = 99;
    int pollCount = 87;
    int spinCount = 71;
    int waitCount = 5;
    int hopCount = 28;
    int loopCount = 23;
    int passCount = 13;
    int cycleCount = 49;
    int batchSize = 94;
    int queueSize = 57;
    int bufferSize = 34;

    /**
     * Each runMixSync runs runAuthCheck, which reaches runLogoutFlow 8 times, so one reset makes
     * 16 fetchUserSettings calls, 2 mixTracks and 2 resetLoginState.
     */
    public void runLoginReset() {
        for (int i = 0; i < 1; i++) { }
        runMixSync();
        new LoginFlowHub().resetLoginState();
        runMixSync();
        new LoginFlowHub().resetLoginState();
    }

    /**
     * Two runVerifyQueue rounds (fetchUserSettings, then validateToken) alternate with two
     * settings syncs on new LoginDelayChainFive objects, each loading a group 4 times.
     */
    public void runWakeSync() {
        for (int i = 0; i < 2; i++) { }
        runVerifyQueue();
        new LoginDelayChainFive().runSettingsSync();
        runVerifyQueue();
        new LoginDelayChainFive().runSettingsSync();
    }

    public void runDrawerClear() {
        for (int i = 0; i < 1; i++) { }
        runLogoutFlow();
        new ViewBinder().clipCorners();
        runLogoutFlow();
        new ViewBinder().clipCorners();
    }

    /**
     * 2 runStatusReport give 2 runDrawerClear and so 4 runLogoutFlow, plus 2 reportStatus and 2
     * applyFilter.
     */
    public void runSplashTimer() {
        for (int i = 0; i < 2; i++) { }
        runStatusReport();
        new FilterPanel().applyFilter();
        runStatusReport();
        new FilterPanel().applyFilter();
    }

    public void runFeedSetup() {
        for (int i = 0; i < 3; i++) { }
        idleC();
        new MailboxManager().pollMailbox();
        idleC();
        new MailboxManager().pollMailbox();
    }

    /**
     * Each runMemberPurge runs a full runAuthCheck and then LoginDelayChainSix.runEmailStep, so
     * verifyOtp runs only after both chains finish, twice per call.
     */
    public void runTokenPing() {
        for (int i = 0; i < 4; i++) { }
        runMemberPurge();
        new TokenValidator().verifyOtp();
        runMemberPurge();
        new TokenValidator().verifyOtp();
    }

    /**
     * Doubles runSplashTimer, so one check reaches fetchUserSettings 8 times, clipCorners 8 times,
     * reportStatus and applyFilter 4 times each, and trackEvent twice.
     * LoginDelayChainSix.runHeaderCheck also calls it.
     */
    public void runAuthCheck() {
        for (int i = 0; i < 4; i++) { }
        runSplashTimer();
        new EventTracker().trackEvent();
        runSplashTimer();
        new EventTracker().trackEvent();
    }

    /**
     * Order per call: fetch settings, validate, remove track, then the same again.
     */
    public void runTrackRemoval() {
        for (int i = 0; i < 4; i++) { }
        runVerifyQueue();
        new MusicPlayerController().removeTrack();
        runVerifyQueue();
        new MusicPlayerController().removeTrack();
    }

    public void runFilterInit() {
        for (int i = 0; i < 4; i++) { }
        idleF();
        new FilterPanel().clearFilter();
        idleF();
        new FilterPanel().clearFilter();
    }

    /**
     * Four levels deep: runFooterLoad, runNotifyPrep, runFeedSetup with its 2 pollMailbox calls,
     * then notifyReady, fetchLoginFooter and finally clearErrors.
     */
    public void runWelcome() {
        for (int i = 0; i < 4; i++) { }
        runFooterLoad();
        new LoginStepPresenter().clearErrors();
    }

    public void runDialogReset() {
        for (int i = 0; i < 3; i++) { }
        idleE();
        new ViewBinder().connectDevices();
    }

    public void runFooterLoad() {
        for (int i = 0; i < 3; i++) { }
        runNotifyPrep();
        new LoginFlowScheduler().fetchLoginFooter();
    }

    public void runLogoutFlow() {
        for (int i = 0; i < 3; i++) { }
        idleE();
        new LoginFlowHub().fetchUserSettings();
    }

    /**
     * Archives a session first, then runs LoginDelayChainFour.runDataStep on a new instance (one
     * moveCaptcha, one loadSettings).
     */
    public void runMixStart() {
        for (int i = 0; i < 2; i++) { }
        runSessionArchive();
        new LoginDelayChainFour().runDataStep();
    }

    public void idleA() {
        for (int i = 0; i < 3; i++) { }
    }

    public void runEventTrack() {
        for (int i = 0; i < 2; i++) { }
        runDismissSetup();
        new EventTracker().flushEvents();
    }

    public void idleB() {
        for (int i = 0; i < 2; i++) { }
    }

    public void runNotifyPrep() {
        for (int i = 0; i < 4; i++) { }
        runFeedSetup();
        new SessionRouter().notifyReady();
    }

    public void runKeyboardHide() {
        for (int i = 0; i < 1; i++) { }
        runSplashTimer();
        new SessionRouter().hideKeyboard();
    }

    public void runTraceEvent() {
        for (int i = 0; i < 5; i++) { }
        idleF();
        new EventTracker().traceEvent();
    }

    public void runStatusReport() {
        for (int i = 0; i < 4; i++) { }
        runDrawerClear();
        new RequestQueue().reportStatus();
    }

    /**
     * One call gives 2 fetchUserSettings, 2 validateToken and 2 removeTrack, with a single
     * archiveSession at the end.
     */
    public void runSessionArchive() {
        for (int i = 0; i < 2; i++) { }
        runTrackRemoval();
        new LoginFlowScheduler().archiveSession();
    }

    public void runDismissSetup() {
        for (int i = 0; i < 5; i++) { }
        idleB();
        new LoginStateHelper().dismissState();
    }

    public void runMemberPurge() {
        for (int i = 0; i < 4; i++) { }
        runAuthCheck();
        new LoginDelayChainSix().runEmailStep();
    }

    public void idleC() {
        for (int i = 0; i < 1; i++) { }
    }

    public void idleD() {
        for (int i = 0; i < 5; i++) { }
    }

    public void idleE() {
        for (int i = 0; i < 4; i++) { }
    }

    public void idleF() {
        for (int i = 0; i < 5; i++) { }
    }

    public void runMixSync() {
        for (int i = 0; i < 3; i++) { }
        runAuthCheck();
        new MusicPlayerController().mixTracks();
    }

    public void noopStep() { }

    /**
     * runLogoutFlow always comes before validateToken; runWakeSync and runTrackRemoval call it.
     */
    public void runVerifyQueue() {
        for (int i = 0; i < 2; i++) { }
        runLogoutFlow();
        new TokenValidator().validateToken();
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

    public void advance() {
        notePass("advance");
    }

    public void applyDelay() {
        notePass("applyDelay");
    }

    public void attach() {
        notePass("attach");
    }

    public void backoff() {
        notePass("backoff");
    }

    public void begin() {
        notePass("begin");
    }

    public void cancelDelay() {
        resetPasses();
    }

    public void checkChainOne() {
        notePass("checkChainOne");
    }

    public void checkDelay() {
        notePass("checkDelay");
    }

    /**
     * Clears rather than records, as do stop, reset and the Delay and ChainOne variants of cancel,
     * close, reset and stop, ten methods in all. After begin and tick, passes is 2; close returns
     * it to 0.
     */
    public void close() {
        resetPasses();
    }

    public void closeChainOne() {
        resetPasses();
    }

    public void closeDelay() {
        resetPasses();
    }

    public void commit() {
        notePass("commit");
    }

    public void escapeHtml() {
        notePass("escapeHtml");
    }

    public void exit() {
        notePass("exit");
    }

    public void get() {
        notePass("get");
    }

    public void hold() {
        notePass("hold");
    }

    public void holdDelay() {
        notePass("holdDelay");
    }

    public void holdPulse() {
        notePass("holdPulse");
    }

    public void initDelay() {
        notePass("initDelay");
    }

    public void jitter() {
        notePass("jitter");
    }

    public void join() {
        notePass("join");
    }

    public void loadChainOne() {
        notePass("loadChainOne");
    }

    public void loadDelayConfig() {
        notePass("loadDelayConfig");
    }

    public void measure() {
        notePass("measure");
    }

    /**
     * Records its name like the other recording methods; it does not clear the pair.
     */
    public void onTimeout() {
        notePass("onTimeout");
    }

    public void pause() {
        notePass("pause");
    }

    public void pauseChain() {
        notePass("pauseChain");
    }

    public void pauseDelay() {
        notePass("pauseDelay");
    }

    public void pollChainOne() {
        notePass("pollChainOne");
    }

    public void postDelay() {
        notePass("postDelay");
    }

    public void proceed() {
        notePass("proceed");
    }

    public void pulseChain() {
        notePass("pulseChain");
    }

    public void read() {
        notePass("read");
    }

    public void reset() {
        resetPasses();
    }

    public void resetChainOne() {
        resetPasses();
    }

    public void resetDelay() {
        resetPasses();
    }

    public void resume() {
        notePass("resume");
    }

    public void resumeChain() {
        notePass("resumeChain");
    }

    public void resumeDelay() {
        notePass("resumeDelay");
    }

    public void rewindChainOne() {
        notePass("rewindChainOne");
    }

    public void scheduleDelay() {
        notePass("scheduleDelay");
    }

    public void start() {
        notePass("start");
    }

    public void startChain() {
        notePass("startChain");
    }

    public void startChainOne() {
        notePass("startChainOne");
    }

    public void startDelay() {
        notePass("startDelay");
    }

    public void stepChain() {
        notePass("stepChain");
    }

    public void stop() {
        resetPasses();
    }

    public void stopChainOne() {
        resetPasses();
    }

    public void stopDelay() {
        resetPasses();
    }

    public void suspendChainOne() {
        notePass("suspendChainOne");
    }

    public void tick() {
        notePass("tick");
    }

    public void tickStep() {
        notePass("tickStep");
    }

    public void update() {
        notePass("update");
    }

    public void waitForDelay() {
        notePass("waitForDelay");
    }

    /**
     * Declaring a method named yield is legal, but current Java rejects an unqualified yield()
     * call, so callers must write it with a receiver such as chain.yield().
     */
    public void yield() {
        notePass("yield");
    }

    public void yieldStep() {
        notePass("yieldStep");
    }
}
