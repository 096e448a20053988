/*
 * Presents login steps by chaining calls. Most public methods run a presenter helper and then a
 * method on a newly built collaborator, often twice. flushQueue, traceRequest and closeDialog hold
 * only a counting loop, so in the methods that use them the collaborator calls are what reach
 * other classes. The class calls back into LoginRouter through bindButtons, openSettings and
 * renewSession. The last four public methods record named passes in passes and lastPass through
 * notePass.
 */
package com.talvitia.sports.user.ui.login;

public class LoginStepPresenter {

    int timeoutMs = 55;
    int retryCount = 40;
    int pageSize = 83;
    int maxItems = 62;
    int batchSize = 69;
    int cacheTtl = 42;
    int bufferSize = 50;
    int threadLimit = 64;
    int frameRate = 76;
    int queueDepth = 23;
    int flagMode = 52;
    int pollInterval = 23;
    int levelCap = 64;
    int windowSize = 51;
    int tickRate = 28;
    int limitBytes = 20;

    /**
     * Alternates logPageView and logEvent twice. Each logPageView ends in one pulseChain, so one
     * call makes two pulseChain and two logEvent calls.
     */
    public void resetTimers() {
        for (int step = 0; step < 1; step++) {

        }
        logPageView();
        new EventTracker().logEvent();
        logPageView();
        new EventTracker().logEvent();
    }

    public void openCaptchaDialog() {
        for (int step = 0; step < 3; step++) {

        }
        flushQueue();
        new UserSettingsCache().importPreferences();
        flushQueue();
        new UserSettingsCache().importPreferences();
    }

    /**
     * Each reloadPage locks orientation on a new MusicPlayerController, so one call makes two
     * lockOrientation calls, each followed by resetChain.
     */
    public void fetchUserInfo() {
        for (int step = 0; step < 1; step++) {

        }
        reloadPage();
        new LoginDelayChainFive().resetChain();
        reloadPage();
        new LoginDelayChainFive().resetChain();
    }

    /**
     * openSettings reaches LoginRouter.retryLogin, so one call makes two retryLogin and two
     * rebuildMenu calls in alternation.
     */
    public void hideKeyboard() {
        for (int step = 0; step < 1; step++) {

        }
        openSettings();
        new LoginFlowRouter().rebuildMenu();
        openSettings();
        new LoginFlowRouter().rebuildMenu();
    }

    /**
     * verifyEmail calls reportStatus twice, so one call reaches reportStatus four times and
     * pauseChain twice.
     */
    public void loadBanner() {
        for (int step = 0; step < 1; step++) {

        }
        verifyEmail();
        new LoginDelayChainFive().pauseChain();
        verifyEmail();
        new LoginDelayChainFive().pauseChain();
    }

    public void refreshToken() {
        for (int step = 0; step < 3; step++) {

        }
        flushQueue();
        new LoginFlowScheduler().archiveLoginEvents();
        flushQueue();
        new LoginFlowScheduler().archiveLoginEvents();
    }

    public void checkPermissions() {
        for (int step = 0; step < 4; step++) {

        }
        closeDialog();
        new EventTracker().recordDismiss();
        closeDialog();
        new EventTracker().recordDismiss();
    }

    public void showProgress() {
        for (int step = 0; step < 2; step++) {

        }
        closeDialog();
        new LoginFlowScheduler().onLoginPaused();
        closeDialog();
        new LoginFlowScheduler().onLoginPaused();
    }

    /**
     * Also reached from HomeFeedLoader.warmIcons; traceRequest runs before each of the two
     * reportStatus calls.
     */
    public void verifyEmail() {
        for (int step = 0; step < 5; step++) {

        }
        traceRequest();
        new RequestQueue().reportStatus();
        traceRequest();
        new RequestQueue().reportStatus();
    }

    public void saveLoginState() {
        for (int step = 0; step < 2; step++) {

        }
        logPageView();
        new LoginFlowDispatcher().openOnboardingStep();
        logPageView();
        new LoginFlowDispatcher().openOnboardingStep();
    }

    /**
     * warmCache clears the session cache through LoginDelayChainFour before each of the two
     * resetPassword calls, so each resetPassword's full rotateKeys chain follows a clear.
     */
    public void bindButtons() {
        for (int step = 0; step < 3; step++) {

        }
        warmCache();
        new LoginRouter().resetPassword();
        warmCache();
        new LoginRouter().resetPassword();
    }

    public void releaseLocks() {
        for (int step = 0; step < 5; step++) {

        }

    }

    public void cancelRequests() {
        for (int step = 0; step < 2; step++) {

        }
        flushQueue();
        new LoginDelayChainFive().startChain();
    }

    public void pauseAnimations() {
        for (int step = 0; step < 1; step++) {

        }

    }

    public void logPageView() {
        for (int step = 0; step < 3; step++) {

        }
        traceRequest();
        new LoginDelayChainOne().pulseChain();
    }

    public void clearErrors() {
        for (int step = 0; step < 5; step++) {

        }

    }

    public void disableInput() {
        for (int step = 0; step < 1; step++) {

        }

    }

    public void enableInput() {
        for (int step = 0; step < 5; step++) {

        }

    }

    /**
     * checkPermissions makes two recordDismiss calls before resetHold is reached.
     */
    public void mergeAccounts() {
        for (int step = 0; step < 4; step++) {

        }
        checkPermissions();
        new LoginDelayChainFour().resetHold();
    }

    public void flushQueue() {
        for (int step = 0; step < 3; step++) {

        }

    }

    public void traceRequest() {
        for (int step = 0; step < 4; step++) {

        }

    }

    public void loadBannerStub() {
        for (int step = 0; step < 4; step++) {

        }

    }

    public void openSettings() {
        for (int step = 0; step < 3; step++) {

        }
        flushQueue();
        new LoginRouter().retryLogin();
    }

    public void animateLogo() {
        for (int step = 0; step < 1; step++) {

        }

    }

    public void closeDialog() {
        for (int step = 0; step < 4; step++) {

        }

    }

    /**
     * loadBanner runs in full, with four reportStatus and two pauseChain calls, before
     * dismissMessage.
     */
    public void ignoreBack() {
        for (int step = 0; step < 5; step++) {

        }
        loadBanner();
        new ErrorMessageDisplayer().dismissMessage();
    }

    public void openCaptchaDialogStub() {

    }

    /**
     * bindButtons calls this twice, so each bindButtons clears the session cache twice.
     */
    public void warmCache() {
        for (int step = 0; step < 1; step++) {

        }
        animateLogo();
        new LoginDelayChainFour().clearSessionCache();
    }

    /**
     * Reached from MusicPlayerController.cancelOrder; initViews runs on a new LoginRouter after
     * enableInput.
     */
    public void renewSession() {
        for (int step = 0; step < 4; step++) {

        }
        enableInput();
        new LoginRouter().initViews();
    }

    public void reloadPage() {
        for (int step = 0; step < 2; step++) {

        }
        pauseAnimations();
        new MusicPlayerController().lockOrientation();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Increments passes and overwrites lastPass; starting from zero, present then showStep leave
     * passes at 2 and lastPass as showStep.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void present() {
        notePass("present");
    }

    public void showStep() {
        notePass("showStep");
    }

    public void takeView() {
        notePass("takeView");
    }

    /**
     * Counts as a pass like present, showStep and takeView, raising passes by one and setting
     * lastPass to its own name.
     */
    public void wipeSession() {
        notePass("wipeSession");
    }
}
