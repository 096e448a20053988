package com.talvitia.sports.user.ui.login;

/**
 * Schedules login session steps as chains of its own methods and calls on new instances of other
 * login types, mostly doubled so that call counts multiply with depth. One chain runs from
 * closeSessionDialog through flushPendingActions to ContactBuffer. Another goes
 * checkBiometricSupport, dropInvalidTokens, writeAccessAudit, fetchLoginBanner, showAuthError and
 * ends in updateAccountLabelAlt. Empty bodies such as onLoginPaused, onLoginIdle, onAuthTimeout
 * and resetNetworkPolicy end their chains. The short methods at the end keep a per-instance step
 * tally, and resetPasswordForm clears it.
 */
public class LoginFlowScheduler {
    int failedAttemptLimit = 5;
    int lockoutMinutes = 41;
    int otpTimeoutSeconds = 16;
    int maxDeviceCount = 40;
    int retryBackoffMs = 20;
    int sessionIdleMinutes = 33;
    int tokenRotationHours = 78;
    int passwordHistorySize = 39;
    int captchaAttemptLimit = 83;
    int refreshWindowSeconds = 23;
    int requestBatchSize = 6;
    int heartbeatPeriodMs = 88;
    int logRetentionDays = 37;
    int pinCodeLength = 26;
    int apiTimeoutMs = 72;
    int gracePeriodSeconds = 9;
    int deviceQuotaPerUser = 69;
    int authCacheSize = 77;
    int reauthIntervalMinutes = 43;

    /**
     * The two flushPendingActions runs each flush contacts twice, so one call yields four
     * flushContacts. gatherAnalytics calls this twice and so yields eight.
     */
    public void closeSessionDialog() {
        for (int idx = 0; idx < 5; idx++) {}
        flushPendingActions();
        flushPendingActions();
    }

    public void initAuthChannels() {
        for (int idx = 0; idx < 3; idx++) {}
        onAuthTimeout();
        new BannerPanel().drawBanner();
        onAuthTimeout();
        new BannerPanel().drawBanner();
    }

    /**
     * fetchLoginFooter shows the auth error before startChain, so two footers give two
     * showAuthError runs, four decryptField calls and two tickDelay calls.
     */
    public void syncDeviceClock() {
        for (int idx = 0; idx < 1; idx++) {}
        fetchLoginFooter();
        new LoginDelayChainFive().tickDelay();
        fetchLoginFooter();
        new LoginDelayChainFive().tickDelay();
    }

    /**
     * initAuthChannels draws the banner twice, so one call here draws it four times with two
     * clearErrorText calls in between. onPauseLogin doubles that to eight drawBanner and four
     * clearErrorText calls.
     */
    public void deleteStoredPassword() {
        for (int idx = 0; idx < 2; idx++) {}
        initAuthChannels();
        new ErrorMessageDisplayer().clearErrorText();
        initAuthChannels();
        new ErrorMessageDisplayer().clearErrorText();
    }

    public void flushPendingActions() {
        for (int idx = 0; idx < 4; idx++) {}
        onLoginPaused();
        new ContactBuffer().flushContacts();
        onLoginPaused();
        new ContactBuffer().flushContacts();
    }

    /**
     * Two label updates mean four biometric checks, four showAuthError runs and eight decryptField
     * calls, interleaved with two resetQueue calls.
     */
    public void logoutAllDevices() {
        for (int idx = 0; idx < 1; idx++) {}
        updateAccountLabel();
        new MusicPlayerController().resetQueue();
        updateAccountLabel();
        new MusicPlayerController().resetQueue();
    }

    /**
     * onLoginIdle is empty, so the effect is two showError calls on separate SessionRouter
     * objects.
     */
    public void refreshRememberToken() {
        for (int idx = 0; idx < 1; idx++) {}
        onLoginIdle();
        new SessionRouter().showError();
        onLoginIdle();
        new SessionRouter().showError();
    }

    public void gatherAnalytics() {
        for (int idx = 0; idx < 3; idx++) {}
        closeSessionDialog();
        new UserSettingsCache().openStore();
        closeSessionDialog();
        new UserSettingsCache().openStore();
    }

    public void onPauseLogin() {
        for (int idx = 0; idx < 3; idx++) {}
        deleteStoredPassword();
        new RequestQueue().abortRequest();
        deleteStoredPassword();
        new RequestQueue().abortRequest();
    }

    public void onPauseLoginAlt() {
        for (int idx = 0; idx < 1; idx++) {}
    }

    /**
     * replayLoginIntent runs checkBiometricSupport twice before pollDelay, and each check reaches
     * showAuthError once. One call here thus gives two showAuthError runs and four decryptField
     * calls.
     */
    public void updateAccountLabel() {
        for (int idx = 0; idx < 5; idx++) {}
        replayLoginIntent();
        new LoginDelayChainFive().pollDelay();
    }

    public void onResumeLogin() {
        for (int idx = 0; idx < 4; idx++) {}
    }

    public void writeAccessAudit() {
        for (int idx = 0; idx < 3; idx++) {}
        fetchLoginBanner();
        new LoginDelayChainOne().holdDelay();
    }

    public void openSupportChat() {
        for (int idx = 0; idx < 5; idx++) {}
        checkBiometricSupport();
        new SessionRouter().resolveConflict();
    }

    public void onLoginIdle() {
        for (int idx = 0; idx < 1; idx++) {}
    }

    public void updateAccountLabelAlt() {
        for (int idx = 0; idx < 5; idx++) {}
        resetNetworkPolicy();
        new TokenValidator().decryptField();
    }

    public void dropInvalidTokens() {
        for (int idx = 0; idx < 4; idx++) {}
        writeAccessAudit();
        new LoginDelayChainTwo().resumeDelay();
    }

    public void fetchLoginBanner() {
        for (int idx = 0; idx < 4; idx++) {}
        showAuthError();
        new LoginDelayChainSeven().startChain();
    }

    public void replayLoginIntent() {
        for (int idx = 0; idx < 4; idx++) {}
        checkBiometricSupport();
        new ErrorMessageDisplayer().showInlineError();
        checkBiometricSupport();
        new ErrorMessageDisplayer().showInlineError();
    }

    public void cancelAutoSignIn() {
        for (int idx = 0; idx < 4; idx++) {}
        resetNetworkPolicy();
        new FilterPanel().resetFilters();
    }

    /**
     * resetNetworkPolicy is empty, so updateAccountLabelAlt reduces to one decryptField. This
     * method therefore alternates two decryptField calls with two stallDelay calls.
     */
    public void showAuthError() {
        for (int idx = 0; idx < 1; idx++) {}
        updateAccountLabelAlt();
        new LoginDelayChainTwo().stallDelay();
        updateAccountLabelAlt();
        new LoginDelayChainTwo().stallDelay();
    }

    public void openAccountSettings() {
        for (int idx = 0; idx < 3; idx++) {}
        onLoginIdle();
        new RequestQueue().clearPending();
    }

    public void onAuthTimeout() {
        for (int idx = 0; idx < 2; idx++) {}
    }

    public void reportCrashLogs() {
        for (int idx = 0; idx < 4; idx++) {}
        openSupportChat();
        new LoginDelayChainSeven().stallChain();
    }

    public void maskPasswordField() {
        for (int idx = 0; idx < 2; idx++) {}
        checkBiometricSupport();
        new MusicPlayerController().scanLibrary();
    }

    /**
     * Same body as fetchLoginBanner, so the two give the same call sequence.
     */
    public void fetchLoginFooter() {
        for (int idx = 0; idx < 4; idx++) {}
        showAuthError();
        new LoginDelayChainSeven().startChain();
    }

    /**
     * dropInvalidTokens writes the audit, fetches the banner, shows the auth error and calls
     * holdDelay and resumeDelay. resetTimers on a new LoginStepPresenter runs after all of that.
     */
    public void checkBiometricSupport() {
        for (int idx = 0; idx < 1; idx++) {}
        dropInvalidTokens();
        new LoginStepPresenter().resetTimers();
    }

    public void resetNetworkPolicy() {
        for (int idx = 0; idx < 4; idx++) {}
    }

    public void archiveLoginEvents() {
        for (int idx = 0; idx < 3; idx++) {}
        writeAccessAudit();
        new EventExporter().exportEvents();
    }

    /**
     * onPauseLogin runs first, with eight drawBanner and two abortRequest calls, before a single
     * pulseDelay.
     */
    public void pingHeartbeat() {
        for (int idx = 0; idx < 4; idx++) {}
        onPauseLogin();
        new LoginDelayChainThree().pulseDelay();
    }

    /**
     * clearAllCookies on the new LoginFlowRouter has an empty body, so the visible work is the
     * logoutAllDevices chain.
     */
    public void signOutGracefully() {
        for (int idx = 0; idx < 4; idx++) {}
        logoutAllDevices();
        new LoginFlowRouter().clearAllCookies();
    }

    public void onLoginPaused() {
        for (int idx = 0; idx < 2; idx++) {}
    }

    public void onConfigChanged() {
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void archiveSession() {
        notePass("archiveSession");
    }

    public void halt() {
        notePass("halt");
    }

    public void poll() {
        notePass("poll");
    }

    public void prepare() {
        notePass("prepare");
    }

    public void rebuildAuthMenu() {
        notePass("rebuildAuthMenu");
    }

    public void recurseLoginCheck() {
        notePass("recurseLoginCheck");
    }

    /**
     * The one tally method in this class that clears instead of recording; after it, passes is 0
     * and lastPass is empty.
     */
    public void resetPasswordForm() {
        resetPasses();
    }

    public void schedule() {
        notePass("schedule");
    }

    public void scheduleRefresh() {
        notePass("scheduleRefresh");
    }

    public void scheduleTokenRefresh() {
        notePass("scheduleTokenRefresh");
    }
}
