/*
 * Drives captcha, playback, settings and account helpers through nested run* methods; most spin an
 * empty counted loop, call a local run* or idle* method, then a method on a newly built helper,
 * several doing that pair twice. Many paths converge on runStatusRender and runSeekStep, which
 * double again, so upper steps such as runTokenStep and runMenuStep produce many leaf calls. Calls
 * into LoginDelayChainFive, Six, One and Seven build fresh instances. The passes and lastPass pair
 * changes only through the public methods after runShareStep, which record their name or clear
 * both.
 */
package com.talvitia.sports.user.ui.login;

/**
 * Chain of call hops between login helpers; the counted loops are empty.
 */
public class LoginDelayChainFour {
    int baseDelay = 14;
    int stepDelay = 91;
    int retryCount = 4;
    int frameCount = 33;
    int tickCount = 47;
    int pollCount = 23;
    int spinCount = 78;
    int waitCount = 75;
    int hopCount = 97;
    int loopCount = 4;

    /**
     * runStatusRender's two playback rounds come first, then idleC on a new LoginDelayChainSix,
     * whose loop does nothing further.
     */
    public void runFlushStep() {
        for (int i = 0; i < 5; i++) { }
        runStatusRender();
        new LoginDelayChainSix().idleC();
    }

    /**
     * Goes through runPhoneCheck, runLoginStep and runReplayStep, which runs runStatusRender twice
     * with two runPlaybackStep each, so one call reaches playMedia 4 times, renderStatusBar 4
     * times and logReplay twice before showTokenError.
     */
    public void runTokenStep() {
        for (int i = 0; i < 1; i++) { }
        runPhoneCheck();
        new ErrorMessageDisplayer().showTokenError();
    }

    public void runOrderStep() {
        for (int i = 0; i < 5; i++) { }
        idleF();
        new LoginDelayChainSeven().runDataPost();
    }

    public void runRouteStep() {
        for (int i = 0; i < 5; i++) { }
        runKeyRotate();
        new LoginDelayChainOne().idleD();
    }

    public void runPlaybackStep() {
        for (int i = 0; i < 5; i++) { }
        runMoveStep();
        new BrowserStub().playMedia();
    }

    /**
     * Also called from LoginDelayChainFive.runDataRefresh and LoginDelayChainOne.runMixStart; one
     * captcha move precedes loadSettings.
     */
    public void runDataStep() {
        for (int i = 0; i < 5; i++) { }
        runMoveStep();
        new UserSettingsCache().loadSettings();
    }

    public void idleE() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * Shared leaf of runPlaybackStep and runDataStep: idleD's empty loop, then moveCaptcha.
     */
    public void runMoveStep() {
        for (int i = 0; i < 5; i++) { }
        idleD();
        new CaptchaClient().moveCaptcha();
    }

    public void idleF() {
        for (int i = 0; i < 3; i++) { }
    }

    public void runLoginStep() {
        for (int i = 0; i < 3; i++) { }
        runReplayStep();
        new CaptchaClient().loadCaptcha();
    }

    /**
     * runSkipTrim runs runSeekStep, so two seekAccount calls and readTrimConfig happen before
     * saveSettings.
     */
    public void runConfigStep() {
        for (int i = 0; i < 4; i++) { }
        runSkipTrim();
        new UserSettingsCache().saveSettings();
    }

    public void runMenuOpen() {
        for (int i = 0; i < 4; i++) { }
        runDataStep();
        new MusicPlayerController().openMenu();
    }

    /**
     * runAccountOpen opens account settings twice before rotateKeys runs once.
     */
    public void runKeyRotate() {
        for (int i = 0; i < 4; i++) { }
        runAccountOpen();
        new LoginFlowRelay().rotateKeys();
    }

    public void runSkipTrim() {
        for (int i = 0; i < 1; i++) { }
        runSeekStep();
        new AppConfigReader().readTrimConfig();
    }

    public void noopThree() { }

    public void runTrackCheck() {
        for (int i = 0; i < 2; i++) { }
        runPhoneCheck();
        new MessageQueue().checkTrack();
    }

    public void runPhoneCheck() {
        for (int i = 0; i < 3; i++) { }
        runLoginStep();
        new AppConfigReader().readPhoneConfig();
    }

    public void runNetworkStep() {
        for (int i = 0; i < 5; i++) { }
        runSeekStep();
        new AppConfigReader().readPageConfig();
    }

    public void idleC() {
        for (int i = 0; i < 3; i++) { }
    }

    public void idleD() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Each runCaptchaClear clears the input twice, so one call gives 4 clearCaptchaInput and 2
     * loadKeys, in the order clear, clear, load, clear, clear, load.
     */
    public void runKeyLoad() {
        for (int i = 0; i < 1; i++) { }
        runCaptchaClear();
        new TokenValidator().loadKeys();
        runCaptchaClear();
        new TokenValidator().loadKeys();
    }

    /**
     * Each LoginDelayChainFive.runResponseStep runs a full settings sync, so one call reaches
     * GroupStub.loadGroup 8 times and handleResponse twice.
     */
    public void runTabSync() {
        for (int i = 0; i < 3; i++) { }
        idleB();
        new LoginDelayChainFive().runResponseStep();
        idleB();
        new LoginDelayChainFive().runResponseStep();
    }

    /**
     * Two runSeekStep rounds give 4 seekAccount calls, interleaved with 2 syncMailbox calls.
     */
    public void runAdjustStep() {
        for (int i = 0; i < 3; i++) { }
        runSeekStep();
        new MailboxManager().syncMailbox();
        runSeekStep();
        new MailboxManager().syncMailbox();
    }

    /**
     * Each runTrackCheck goes through runPhoneCheck and runReplayStep, so one call reaches
     * playMedia 8 times, plus two runUsageStep rounds on new LoginDelayChainFive objects.
     */
    public void runMenuStep() {
        for (int i = 0; i < 1; i++) { }
        runTrackCheck();
        new LoginDelayChainFive().runUsageStep();
        runTrackCheck();
        new LoginDelayChainFive().runUsageStep();
    }

    public void runSessionStep() {
        for (int i = 0; i < 5; i++) { }
        runPlaybackStep();
        new LoginDelayChainOne().runSessionArchive();
    }

    public void idleB() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Reached from runFlushStep and twice per runReplayStep; each call is 2 runPlaybackStep and 2
     * renderStatusBar.
     */
    public void runStatusRender() {
        for (int i = 0; i < 3; i++) { }
        runPlaybackStep();
        new LoginFlowRouter().renderStatusBar();
        runPlaybackStep();
        new LoginFlowRouter().renderStatusBar();
    }

    public void runReplayStep() {
        for (int i = 0; i < 1; i++) { }
        runStatusRender();
        new AnalyticsHelper().logReplay();
        runStatusRender();
        new AnalyticsHelper().logReplay();
    }

    public void runAccountOpen() {
        for (int i = 0; i < 2; i++) { }
        idleE();
        new LoginFlowScheduler().openAccountSettings();
        idleE();
        new LoginFlowScheduler().openAccountSettings();
    }

    /**
     * Shared by runSkipTrim, runNetworkStep and runAdjustStep; one call makes two seekAccount
     * calls on separate AccountRepository objects.
     */
    public void runSeekStep() {
        for (int i = 0; i < 5; i++) { }
        idleC();
        new AccountRepository().seekAccount();
        idleC();
        new AccountRepository().seekAccount();
    }

    public void runCaptchaClear() {
        for (int i = 0; i < 4; i++) { }
        idleD();
        new LoginFlowRelay().clearCaptchaInput();
        idleD();
        new LoginFlowRelay().clearCaptchaInput();
    }

    /**
     * Two runNetworkStep rounds: 4 seekAccount, 2 readPageConfig, 2 shareSettings.
     */
    public void runShareStep() {
        for (int i = 0; i < 2; i++) { }
        runNetworkStep();
        new UserSettingsCache().shareSettings();
        runNetworkStep();
        new UserSettingsCache().shareSettings();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes has no cap and wraps past Integer.MAX_VALUE; lastPass holds only the latest name.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void animateFrames() {
        notePass("animateFrames");
    }

    public void applyDelay() {
        notePass("applyDelay");
    }

    public void cancelDelay() {
        resetPasses();
    }

    public void chainDelay() {
        notePass("chainDelay");
    }

    public void clearDelay() {
        resetPasses();
    }

    public void clearSessionCache() {
        resetPasses();
    }

    public void closeCredentials() {
        resetPasses();
    }

    public void closeSession() {
        resetPasses();
    }

    public void commit() {
        notePass("commit");
    }

    public void dismissDelay() {
        resetPasses();
    }

    public void extendDelay() {
        notePass("extendDelay");
    }

    public void extendHold() {
        notePass("extendHold");
    }

    public void finish() {
        resetPasses();
    }

    public void finishStep() {
        resetPasses();
    }

    public void flushRedraw() {
        resetPasses();
    }

    public void haltStep() {
        notePass("haltStep");
    }

    public void holdChain() {
        notePass("holdChain");
    }

    public void idleDelay() {
        notePass("idleDelay");
    }

    public void pauseChain() {
        notePass("pauseChain");
    }

    public void pauseDelay() {
        notePass("pauseDelay");
    }

    public void postDelay() {
        notePass("postDelay");
    }

    public void prepare() {
        notePass("prepare");
    }

    public void release() {
        resetPasses();
    }

    public void reset() {
        resetPasses();
    }

    public void resetChain() {
        resetPasses();
    }

    public void resetDelay() {
        resetPasses();
    }

    public void resetHold() {
        resetPasses();
    }

    public void resetSweep() {
        resetPasses();
    }

    public void restartDelay() {
        notePass("restartDelay");
    }

    public void resumeChain() {
        notePass("resumeChain");
    }

    public void resumeDelay() {
        notePass("resumeDelay");
    }

    public void retry() {
        notePass("retry");
    }

    public void rollback() {
        notePass("rollback");
    }

    public void rollbackStep() {
        notePass("rollbackStep");
    }

    public void runStep() {
        notePass("runStep");
    }

    public void shortenDelay() {
        notePass("shortenDelay");
    }

    public void signPayload() {
        notePass("signPayload");
    }

    public void signal() {
        notePass("signal");
    }

    public void skipDelay() {
        notePass("skipDelay");
    }

    public void start() {
        notePass("start");
    }

    public void startChain() {
        notePass("startChain");
    }

    public void startDelay() {
        notePass("startDelay");
    }

    public void startHold() {
        notePass("startHold");
    }

    public void stopChain() {
        resetPasses();
    }

    /**
     * Clears rather than records, as 17 methods here do, trimDelay and flushRedraw among them.
     * After prepare and start, passes is 2; this returns it to 0 with an empty name.
     */
    public void trimDelay() {
        resetPasses();
    }

    public void validate() {
        notePass("validate");
    }

    /**
     * After this runs, lastPass is "waitDelay" whatever ran before, and passes is one higher.
     */
    public void waitDelay() {
        notePass("waitDelay");
    }
}
