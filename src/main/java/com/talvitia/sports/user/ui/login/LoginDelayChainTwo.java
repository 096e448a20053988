/*
 * Chains captcha, contact, splash, session-check and settings helpers through nested run* methods;
 * most spin an empty counted loop, call a local run* or idle* method, then a method on a newly
 * built helper, often twice. loopRelay, idleFour, runTickStep and runTabClose are called from
 * LoginDelayChainFive and LoginDelayChainThree. runFrameStep reaches
 * LoginDelayChainOne.runSessionArchive on fresh instances. The public methods after
 * runCaptchaFetch only record a name into, or clear, the passes and lastPass pair.
 */
package com.talvitia.sports.user.ui.login;

/**
 * Chain of call hops between login helpers; the counted loops are empty.
 */
public class LoginDelayChainTwo {
    int baseDelay = 81;
    int stepDelay = 54;
    int retryCount = 15;
    int frameCount = 96;
    int tickCount = 1;
    int pollCount = 83;
    int spinCount = 13;
    int waitCount = 18;
    int hopCount = 40;
    int loopCount = 55;
    int passCount = 2;
    int cycleCount = 56;
    int batchSize = 1;
    int queueSize = 21;
    int bufferSize = 0;
    int poolSize = 24;
    int pageSize = 12;
    int chunkSize = 27;

    /**
     * Doubles runCaptchaFetch: 4 fetchContacts, then 2 retryPendingLogin, alternating.
     */
    public void runOnboard() {
        for (int i = 0; i < 5; i++) { }
        runCaptchaFetch();
        new LoginFlowHub().retryPendingLogin();
        runCaptchaFetch();
        new LoginFlowHub().retryPendingLogin();
    }

    /**
     * Each runHistorySync opens the drawer (stackLayers), persists the login token and syncs
     * settings before fetchCaptcha; this happens twice.
     */
    public void runAlphaFade() {
        for (int i = 0; i < 4; i++) { }
        runHistorySync();
        new LoginRouter().fetchCaptcha();
        runHistorySync();
        new LoginRouter().fetchCaptcha();
    }

    public void runOrderCheck() {
        for (int i = 0; i < 4; i++) { }
        idleSix();
        new LoginDelayChainSix().runOfflineQueue();
    }

    /**
     * startSplashTimer, reached through runSyncStep, comes before refreshCaptcha.
     */
    public void runSplashStep() {
        for (int i = 0; i < 1; i++) { }
        runSyncStep();
        new CaptchaHandler().refreshCaptcha();
    }

    public void runSyncStep() {
        for (int i = 0; i < 1; i++) { }
        idleWide();
        new LoginFlowRelay().startSplashTimer();
    }

    /**
     * After the splash step, runs LoginDelayChainFour.runLoginStep on a new instance, which alone
     * reaches playMedia 4 times.
     */
    public void runBannerLoad() {
        for (int i = 0; i < 3; i++) { }
        runSplashStep();
        new LoginDelayChainFour().runLoginStep();
    }

    public void runDrawerOpen() {
        for (int i = 0; i < 1; i++) { }
        idleSix();
        new ViewBinder().stackLayers();
    }

    public void idleTwo() {
        for (int i = 0; i < 4; i++) { }
    }

    public void idleThree() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runCacheWarm() {
        for (int i = 0; i < 3; i++) { }
        idleSix();
        new LoginFlowRelay().scheduleSessionCheck();
    }

    /**
     * LoginDelayChainFive.runDelayStep calls this twice, each time on a new instance.
     */
    public void idleFour() {
        for (int i = 0; i < 2; i++) { }
    }

    public void runQueueDrain() {
        for (int i = 0; i < 4; i++) { }
        runTabClose();
        new LoginDelayChainSeven().runMixStep();
    }

    public void runPageReload() {
        for (int i = 0; i < 2; i++) { }
        idleThree();
        new UserSettingsCache().readSettings();
    }

    /**
     * runFrameStep archives sessions twice first, so one call makes 2 scheduleSessionCheck, 2
     * archiveSession and 4 fetchUserSettings before startSplashTimer.
     */
    public void runTabClose() {
        for (int i = 0; i < 4; i++) { }
        runFrameStep();
        new LoginFlowRelay().startSplashTimer();
    }

    public void runSubmitStep() {
        for (int i = 0; i < 5; i++) { }
        idleTwo();
        new LoginFlowScheduler().scheduleTokenRefresh();
    }

    public void runLoginPing() {
        for (int i = 0; i < 2; i++) { }
        loopRelay();
        new FooterPanel().showFooter();
    }

    public void runHistorySync() {
        for (int i = 0; i < 2; i++) { }
        runPanelSetup();
        new UserSettingsCache().syncSettings();
    }

    public void runBreadcrumb() {
        for (int i = 0; i < 1; i++) { }
        idleSix();
        new AppConfigReader().readBreadcrumb();
    }

    public void runTokenStart() {
        for (int i = 0; i < 1; i++) { }
        runCaptchaFetch();
        new AccountRepository().loadAccount();
        runCaptchaFetch();
        new AccountRepository().loadAccount();
    }

    /**
     * Alternates a session-check schedule with a full LoginDelayChainOne.runSessionArchive on a
     * new instance, twice.
     */
    public void runFrameStep() {
        for (int i = 0; i < 3; i++) { }
        runCacheWarm();
        new LoginDelayChainOne().runSessionArchive();
        runCacheWarm();
        new LoginDelayChainOne().runSessionArchive();
    }

    public void runIconRefresh() {
        for (int i = 0; i < 1; i++) { }
        runBannerLoad();
        new GroupStub().refreshIcons();
    }

    /**
     * LoginDelayChainFive.runSelectStep calls this; it ends in LoginDelayChainFour.runFlushStep (2
     * renderStatusBar).
     */
    public void runTickStep() {
        for (int i = 0; i < 4; i++) { }
        idleTwo();
        new LoginDelayChainFour().runFlushStep();
    }

    /**
     * Doubles runFrameStep: 4 scheduleSessionCheck, 4 archiveSession, 8 fetchUserSettings, then 2
     * writeSettings.
     */
    public void runStepSeven() {
        for (int i = 0; i < 5; i++) { }
        runFrameStep();
        new UserSettingsCache().writeSettings();
        runFrameStep();
        new UserSettingsCache().writeSettings();
    }

    public void runFocusShift() {
        for (int i = 0; i < 5; i++) { }
        idleTwo();
        new AnalyticsHelper().logFocus();
    }

    public void noopTwo() { }

    public void idleFive() {
        for (int i = 0; i < 3; i++) { }
    }

    public void idleSix() {
        for (int i = 0; i < 2; i++) { }
    }

    public void idleShort() {
        for (int i = 0; i < 2; i++) { }
    }

    public void idleWide() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * LoginDelayChainFive.runLoopCheck calls this; each call refreshes the captcha twice on
     * separate CaptchaHandler objects.
     */
    public void loopRelay() {
        for (int i = 0; i < 3; i++) { }
        idleTwo();
        new CaptchaHandler().refreshCaptcha();
        idleTwo();
        new CaptchaHandler().refreshCaptcha();
    }

    public void runPanelSetup() {
        for (int i = 0; i < 1; i++) { }
        runDrawerOpen();
        new LoginFlowRelay().persistLoginToken();
    }

    /**
     * Calls ContactBuffer.fetchContacts twice and no captcha method; runOnboard and runTokenStart
     * use it.
     */
    public void runCaptchaFetch() {
        for (int i = 0; i < 2; i++) { }
        idleTwo();
        new ContactBuffer().fetchContacts();
        idleTwo();
        new ContactBuffer().fetchContacts();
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

    public void advanceChain() {
        notePass("advanceChain");
    }

    public void advanceStage() {
        notePass("advanceStage");
    }

    public void apply() {
        notePass("apply");
    }

    public void applyRules() {
        notePass("applyRules");
    }

    public void attach() {
        notePass("attach");
    }

    public void awaitFirstStep() {
        notePass("awaitFirstStep");
    }

    public void backOff() {
        notePass("backOff");
    }

    public void cancelDelay() {
        resetPasses();
    }

    public void checkChainTwo() {
        notePass("checkChainTwo");
    }

    /**
     * Clears both fields, one of 13 such methods here; after start and process give passes 2, this
     * sets it to 0.
     */
    public void clearQueue() {
        resetPasses();
    }

    public void closeChainTwo() {
        resetPasses();
    }

    public void closeStage() {
        resetPasses();
    }

    public void delay() {
        notePass("delay");
    }

    public void extendDelay() {
        notePass("extendDelay");
    }

    public void fetchSnapshot() {
        notePass("fetchSnapshot");
    }

    public void finish() {
        resetPasses();
    }

    public void finishStage() {
        resetPasses();
    }

    public void flushItems() {
        resetPasses();
    }

    public void flushPending() {
        resetPasses();
    }

    public void flushTimers() {
        resetPasses();
    }

    public void holdDelay() {
        notePass("holdDelay");
    }

    public void loadCaptchaImage() {
        notePass("loadCaptchaImage");
    }

    public void loadConfig() {
        notePass("loadConfig");
    }

    public void loadStage() {
        notePass("loadStage");
    }

    public void measureLatency() {
        notePass("measureLatency");
    }

    public void nextStep() {
        notePass("nextStep");
    }

    public void onTimeout() {
        notePass("onTimeout");
    }

    public void openStage() {
        notePass("openStage");
    }

    public void pauseChain() {
        notePass("pauseChain");
    }

    public void pauseDelay() {
        notePass("pauseDelay");
    }

    /**
     * Records its name only; the pair stays in memory on this instance.
     */
    public void persistState() {
        notePass("persistState");
    }

    public void postDelay() {
        notePass("postDelay");
    }

    public void prepare() {
        notePass("prepare");
    }

    public void prevStep() {
        notePass("prevStep");
    }

    public void process() {
        notePass("process");
    }

    public void queueItem() {
        notePass("queueItem");
    }

    public void refreshItems() {
        notePass("refreshItems");
    }

    public void resetDelay() {
        resetPasses();
    }

    public void resetStage() {
        resetPasses();
    }

    public void restartChain() {
        notePass("restartChain");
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

    public void retryStep() {
        notePass("retryStep");
    }

    public void runDelay() {
        notePass("runDelay");
    }

    public void schedule() {
        notePass("schedule");
    }

    public void sendBundle() {
        notePass("sendBundle");
    }

    public void skipDelay() {
        notePass("skipDelay");
    }

    public void skipStage() {
        notePass("skipStage");
    }

    public void skipStep() {
        notePass("skipStep");
    }

    public void stallDelay() {
        notePass("stallDelay");
    }

    public void start() {
        notePass("start");
    }

    public void startChain() {
        notePass("startChain");
    }

    public void startChainTwo() {
        notePass("startChainTwo");
    }

    public void startStep() {
        notePass("startStep");
    }

    public void stop() {
        resetPasses();
    }

    public void stopStep() {
        resetPasses();
    }

    public void validate() {
        notePass("validate");
    }

    public void validateInputs() {
        notePass("validateInputs");
    }

    /**
     * Records its name like the other recording methods; the count grows until a clearing method
     * runs.
     */
    public void warmStart() {
        notePass("warmStart");
    }
}
