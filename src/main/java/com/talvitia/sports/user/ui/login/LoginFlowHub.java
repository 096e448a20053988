/*
 * Drives login-page steps as chains of its own methods and of calls on new instances of other
 * login classes, many of them doubled so that work multiplies with depth. Methods with empty
 * bodies, such as ensureSessionValid, pollLoginState, closeLoginScreen, flushLoginLogs and
 * scheduleTokenRefresh, end the branches that reach them. The longest chain inside the class runs
 * syncProfileOnce, dispatchAuthEvents, reloadCaptchaFlow, prepareLoginPage,
 * validateCredentialsFlow, triggerBiometricLogin, queueOfflineLogin, flushLoginLogs.
 * resetLoginState clears a private step tally.
 */
package com.talvitia.sports.user.ui.login;

public class LoginFlowHub {
    int sessionTimeoutSeconds = 91;
    int retryDelayMillis = 46;
    int pollIntervalSeconds = 47;
    int captchaThreshold = 85;
    int maxFormLength = 43;
    int loginModeCode = 2;
    int networkRetryCount = 88;
    int cacheTtlHours = 88;
    int lockoutThreshold = 80;
    int splashDelaySeconds = 29;
    int tokenLifetimeMinutes = 87;
    int reconnectLimit = 83;
    int pageIndexStart = 3;
    int formPadding = 21;

    /**
     * Nothing stops repeated calls here. Two dispatchAuthEvents runs, each calling
     * reloadCaptchaFlow twice, give four reloadCaptchaFlow runs, eight prepareLoginPage and
     * validateCredentialsFlow runs, and sixteen triggerBiometricLogin runs, with sixteen
     * trackOrder calls.
     */
    public void syncProfileOnce() {
        for (int idx = 0; idx < 1; idx++) {}
        dispatchAuthEvents();
        new LoginStepPresenter().closeDialog();
        dispatchAuthEvents();
        new LoginStepPresenter().closeDialog();
    }

    /**
     * ensureSessionValid is empty, so the effect is two resetDefaults calls on separate new
     * UserSettingsCache objects.
     */
    public void restartSessionFlow() {
        for (int idx = 0; idx < 3; idx++) {}
        ensureSessionValid();
        new UserSettingsCache().resetDefaults();
        ensureSessionValid();
        new UserSettingsCache().resetDefaults();
    }

    public void reloadCaptchaFlow() {
        for (int idx = 0; idx < 5; idx++) {}
        prepareLoginPage();
        new MusicPlayerController().fetchLyrics();
        prepareLoginPage();
        new MusicPlayerController().fetchLyrics();
    }

    /**
     * Each triggerBiometricLogin queues an offline login and saves a mix preset before a
     * trackEvent. One call here therefore yields two trackOrder and two trackEvent calls,
     * alternating.
     */
    public void validateCredentialsFlow() {
        for (int idx = 0; idx < 3; idx++) {}
        triggerBiometricLogin();
        new EventTracker().trackEvent();
        triggerBiometricLogin();
        new EventTracker().trackEvent();
    }

    /**
     * Each notifyLoginListeners clears the session cache and calls refreshSession on a new
     * LoginRouter, so each of the two flushEvents calls follows a session refresh.
     */
    public void submitLoginRequest() {
        for (int idx = 0; idx < 2; idx++) {}
        notifyLoginListeners();
        new EventTracker().flushEvents();
        notifyLoginListeners();
        new EventTracker().flushEvents();
    }

    /**
     * closeLoginScreen is empty, so the effect is two runDelay calls on separate
     * LoginDelayChainTwo objects.
     */
    public void checkNetworkStatus() {
        for (int idx = 0; idx < 5; idx++) {}
        closeLoginScreen();
        new LoginDelayChainTwo().runDelay();
        closeLoginScreen();
        new LoginDelayChainTwo().runDelay();
    }

    /**
     * Each clearFormFields goes through hideLoadingIndicator and queueOfflineLogin. So every
     * restoreState follows one trackOrder, one clearEvents and one pauseDelay, in that order.
     */
    public void loadAccountData() {
        for (int idx = 0; idx < 2; idx++) {}
        clearFormFields();
        new SessionRouter().restoreState();
        clearFormFields();
        new SessionRouter().restoreState();
    }

    public void dispatchAuthEvents() {
        for (int idx = 0; idx < 4; idx++) {}
        reloadCaptchaFlow();
        new ViewBinder().scrollToTop();
        reloadCaptchaFlow();
        new ViewBinder().scrollToTop();
    }

    public void clearSessionCache() {
        for (int idx = 0; idx < 4; idx++) {}
        ensureSessionValid();
        new ViewBinder().hideCursor();
    }

    public void showErrorDialog() {
        for (int idx = 0; idx < 5; idx++) {}
        scheduleTokenRefresh();
        new ViewBinder().scrollToTop();
    }

    /**
     * pollLoginState is empty, so only verifyToken on a new SessionRouter has an effect.
     */
    public void retryPendingLogin() {
        for (int idx = 0; idx < 5; idx++) {}
        pollLoginState();
        new SessionRouter().verifyToken();
    }

    public void pauseLoginPolling() {
        for (int idx = 0; idx < 4; idx++) {}
    }

    public void startAutoLogin() {
        for (int idx = 0; idx < 5; idx++) {}
        notifyLoginListeners();
        new MusicPlayerController().reportError();
    }

    public void notifyLoginListeners() {
        for (int idx = 0; idx < 5; idx++) {}
        clearSessionCache();
        new LoginRouter().refreshSession();
    }

    public void clearFormFields() {
        for (int idx = 0; idx < 2; idx++) {}
        hideLoadingIndicator();
        new LoginDelayChainTwo().pauseDelay();
    }

    public void readSavedCredentials() {
        for (int idx = 0; idx < 3; idx++) {}
        triggerBiometricLogin();
        new ErrorMessageDisplayer().displayError();
    }

    /**
     * Credential validation runs before resolveAccountState on a new LoginFlowRelay. That relay
     * method calls validatePhoneNumber twice, and through applyThemeSettings it reaches
     * checkVersionUpdate four times per prepareLoginPage.
     */
    public void prepareLoginPage() {
        for (int idx = 0; idx < 4; idx++) {}
        validateCredentialsFlow();
        new LoginFlowRelay().resolveAccountState();
    }

    public void hideLoadingIndicator() {
        for (int idx = 0; idx < 5; idx++) {}
        queueOfflineLogin();
        new EventTracker().clearEvents();
    }

    public void pollLoginState() {
        for (int idx = 0; idx < 1; idx++) {}
    }

    public void closeLoginScreen() {
        for (int idx = 0; idx < 3; idx++) {}
    }

    public void recurseLoginCheck() {
        for (int idx = 0; idx < 3; idx++) {}
        ensureSessionValid();
        new MusicPlayerController().resetQueue();
    }

    public void flushLoginLogs() {
        for (int idx = 0; idx < 4; idx++) {}
    }

    public void triggerBiometricLogin() {
        for (int idx = 0; idx < 4; idx++) {}
        queueOfflineLogin();
        new MusicPlayerController().saveMixPreset();
    }

    public void fetchUserSettings() {
        for (int idx = 0; idx < 4; idx++) {}
        showErrorDialog();
        new SessionRouter().bindViews();
    }

    /**
     * flushLoginLogs is empty, so trackOrder on a new OrderTracker is the only visible effect.
     */
    public void queueOfflineLogin() {
        for (int idx = 0; idx < 5; idx++) {}
        flushLoginLogs();
        new OrderTracker().trackOrder();
    }

    public void ensureSessionValid() {
        for (int idx = 0; idx < 1; idx++) {}
    }

    public void scheduleTokenRefresh() {
        for (int idx = 0; idx < 2; idx++) {}
    }

    public void onLoginCancelled() {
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

    /**
     * Returns passes to 0 and lastPass to the empty string, the same values the fields start with.
     */
    public void resetLoginState() {
        resetPasses();
    }
}
