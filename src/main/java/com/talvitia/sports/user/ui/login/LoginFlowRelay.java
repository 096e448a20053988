/*
 * Provides login helpers whose calls form chains within the class and out to new instances of
 * other login types; many are run twice, so counts multiply. Several chains meet at shared points.
 * hideKeyboard is reached from loadLoginHistory and pollServerStatus. verifyDeviceFingerprint is
 * reached from checkVersionUpdate, cancelPendingRequests and releaseWakeLock, and leads on to
 * startPasswordReset and trackScreenView. Empty bodies like runOnboardingCheck,
 * prepareAuthCallback and closeDialogs end their chains. The short methods at the end keep a
 * per-instance step tally: close and drain clear it, and the others record one step each.
 */
package com.talvitia.sports.user.ui.login;

public class LoginFlowRelay {
    int rateLimitWindow = 62;
    int sessionRetention = 40;
    int captchaLength = 9;
    int resendCooldown = 21;
    int passwordMinLength = 68;
    int otpDigitCount = 54;
    int maxRedirects = 63;
    int pageRetryCount = 2;
    int reconnectDelay = 16;
    int heartbeatInterval = 33;
    int batchSizeLimit = 43;
    int tooltipDelay = 23;

    /**
     * runOnboardingCheck is empty, so the work is two loadCategoryList calls on fresh
     * LoginFlowRouter objects. Each of those clears cookies and stalls a LoginDelayChainSeven
     * twice, four stallChain calls in all.
     */
    public void trackScreenView() {
        for (int idx = 0; idx < 2; idx++) {}
        runOnboardingCheck();
        new LoginFlowRouter().loadCategoryList();
        runOnboardingCheck();
        new LoginFlowRouter().loadCategoryList();
    }

    /**
     * Each hideKeyboard records the last login before waitForDelay, and recordLastLogin logs an
     * attempt that shows two error toasts. One call here thus yields four showErrorToast calls
     * around two collectGarbage calls.
     */
    public void loadLoginHistory() {
        for (int idx = 0; idx < 5; idx++) {}
        hideKeyboard();
        new SessionRouter().collectGarbage();
        hideKeyboard();
        new SessionRouter().collectGarbage();
    }

    /**
     * fetchRegionOptions goes showRegistrationHint, openForgotPasswordPage, pollServerStatus,
     * hideKeyboard, so each warmCache follows one full keyboard chain and one bufferContact.
     */
    public void updateRememberMe() {
        for (int idx = 0; idx < 1; idx++) {}
        fetchRegionOptions();
        new LoginStepPresenter().warmCache();
        fetchRegionOptions();
        new LoginStepPresenter().warmCache();
    }

    /**
     * Two fingerprint checks alternate with two logout calls on separate SessionRouter objects.
     * Each check first resets the password flow and then parks a LoginDelayChainFive delay.
     */
    public void checkVersionUpdate() {
        for (int idx = 0; idx < 5; idx++) {}
        verifyDeviceFingerprint();
        new SessionRouter().logout();
        verifyDeviceFingerprint();
        new SessionRouter().logout();
    }

    /**
     * The splash timer only parks a LoginDelayChainFive delay, so each persistSession on a new
     * FileSession follows one parkDelay.
     */
    public void connectSocketChannel() {
        for (int idx = 0; idx < 2; idx++) {}
        startSplashTimer();
        new FileSession().persistSession();
        startSplashTimer();
        new FileSession().persistSession();
    }

    public void logLoginAttempt() {
        for (int idx = 0; idx < 5; idx++) {}
        prepareAuthCallback();
        new ErrorMessageDisplayer().showErrorToast();
        prepareAuthCallback();
        new ErrorMessageDisplayer().showErrorToast();
    }

    public void cacheAvatarImage() {
        for (int idx = 0; idx < 5; idx++) {}
        cancelPendingRequests();
        new AccountRepository().loadAccount();
    }

    /**
     * dismissTutorialOverlay runs checkVersionUpdate once. One call here therefore means two
     * version checks, four fingerprint checks and four logout calls, alongside two
     * syncAccountState calls.
     */
    public void applyThemeSettings() {
        for (int idx = 0; idx < 1; idx++) {}
        dismissTutorialOverlay();
        new AccountRepository().syncAccountState();
        dismissTutorialOverlay();
        new AccountRepository().syncAccountState();
    }

    public void handleBackPress() {
    }

    public void clearCaptchaInput() {
        for (int idx = 0; idx < 2; idx++) {}
    }

    public void showRegistrationHint() {
        for (int idx = 0; idx < 5; idx++) {}
        openForgotPasswordPage();
        new AccountRepository().saveAccount();
    }

    public void hideKeyboard() {
        for (int idx = 0; idx < 1; idx++) {}
        recordLastLogin();
        new LoginDelayChainOne().waitForDelay();
    }

    public void openForgotPasswordPage() {
        for (int idx = 0; idx < 1; idx++) {}
        pollServerStatus();
        new CaptchaHandler().resetCaptcha();
    }

    public void startPasswordReset() {
        for (int idx = 0; idx < 2; idx++) {}
        trackScreenView();
        new LoginStepPresenter().clearErrors();
    }

    /**
     * validatePhoneNumber runs applyThemeSettings once before renderBanner. One call here gives
     * two theme passes, four version checks, eight fingerprint checks and two awaitCooldown calls.
     */
    public void resolveAccountState() {
        for (int idx = 0; idx < 1; idx++) {}
        validatePhoneNumber();
        new LoginDelayChainThree().awaitCooldown();
        validatePhoneNumber();
        new LoginDelayChainThree().awaitCooldown();
    }

    public void runOnboardingCheck() {
        for (int idx = 0; idx < 4; idx++) {}
    }

    public void prepareAuthCallback() {
        for (int idx = 0; idx < 1; idx++) {}
    }

    public void scheduleSessionCheck() {
        for (int idx = 0; idx < 3; idx++) {}
        reportLoginFailure();
        new HomeFeedLoader().rebuildMenu();
    }

    public void dismissTutorialOverlay() {
        for (int idx = 0; idx < 1; idx++) {}
        checkVersionUpdate();
        new LoginStepPresenter().cancelRequests();
    }

    public void startSplashTimer() {
        for (int idx = 0; idx < 5; idx++) {}
        new LoginDelayChainFive().parkDelay();
    }

    public void cancelPendingRequests() {
        for (int idx = 0; idx < 1; idx++) {}
        verifyDeviceFingerprint();
        new AccountRepository().loadAccount();
    }

    /**
     * One call reaches loadCategoryList twice via startPasswordReset and trackScreenView, then
     * clearErrors, then parkDelay, in that order.
     */
    public void verifyDeviceFingerprint() {
        for (int idx = 0; idx < 2; idx++) {}
        startPasswordReset();
        new LoginDelayChainFive().parkDelay();
    }

    /**
     * releaseWakeLock checks the fingerprint before computeScore. Two calls here thus give two
     * fingerprint checks, each followed by computeScore and then flushDelays.
     */
    public void requestDeviceBinding() {
        for (int idx = 0; idx < 2; idx++) {}
        releaseWakeLock();
        new LoginDelayChainThree().flushDelays();
        releaseWakeLock();
        new LoginDelayChainThree().flushDelays();
    }

    /**
     * The history load, with its four error toasts, finishes before exportData on a new
     * SessionRouter.
     */
    public void reportLoginFailure() {
        for (int idx = 0; idx < 4; idx++) {}
        loadLoginHistory();
        new SessionRouter().exportData();
    }

    public void bindDeviceRoutes() {
        for (int idx = 0; idx < 5; idx++) {}
        requestDeviceBinding();
        new SessionRouter().refreshRoutes();
    }

    public void validatePhoneNumber() {
        for (int idx = 0; idx < 1; idx++) {}
        applyThemeSettings();
        new BannerPanel().renderBanner();
    }

    public void ensureLocaleSet() {
        for (int idx = 0; idx < 5; idx++) {}
        checkVersionUpdate();
        new AppResources().loadStrings();
    }

    public void fetchRegionOptions() {
        for (int idx = 0; idx < 3; idx++) {}
        showRegistrationHint();
        new ContactBuffer().bufferContact();
    }

    /**
     * hideKeyboard runs its whole chain, including two error toasts and waitForDelay, before
     * scheduleDelay on a new LoginDelayChainThree.
     */
    public void pollServerStatus() {
        for (int idx = 0; idx < 5; idx++) {}
        hideKeyboard();
        new LoginDelayChainThree().scheduleDelay();
    }

    public void releaseWakeLock() {
        for (int idx = 0; idx < 5; idx++) {}
        verifyDeviceFingerprint();
        new BaseScoreManager().computeScore();
    }

    public void rotateAccessKeys() {
        for (int idx = 0; idx < 4; idx++) {}
        persistLoginToken();
        new RequestQueue().validateResponse();
    }

    public void recordLastLogin() {
        for (int idx = 0; idx < 4; idx++) {}
        logLoginAttempt();
        new HomeFeedLoader().trimCache();
    }

    /**
     * Two status polls alternate with two beginLogin calls, each on its own SessionRouter.
     * rotateAccessKeys runs this whole sequence before validateResponse.
     */
    public void persistLoginToken() {
        for (int idx = 0; idx < 3; idx++) {}
        pollServerStatus();
        new SessionRouter().beginLogin();
        pollServerStatus();
        new SessionRouter().beginLogin();
    }

    public void closeDialogs() {
        for (int idx = 0; idx < 1; idx++) {}
    }

    /**
     * closeDialogs is empty, so the effect is two importPreferences calls on separate
     * UserSettingsCache objects. LoginFlowDispatcher.refreshAvatarCache reaches this twice per
     * guarded pass.
     */
    public void restoreWindowState() {
        for (int idx = 0; idx < 1; idx++) {}
        closeDialogs();
        new UserSettingsCache().importPreferences();
        closeDialogs();
        new UserSettingsCache().importPreferences();
    }

    /**
     * Each validatePhoneNumber does one theme pass and renderBanner before stackLayers, so one
     * call gives two theme passes and four version checks.
     */
    public void sendVerificationCode() {
        for (int idx = 0; idx < 3; idx++) {}
        validatePhoneNumber();
        new ViewBinder().stackLayers();
        validatePhoneNumber();
        new ViewBinder().stackLayers();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is a plain int, so it wraps negative after Integer.MAX_VALUE notes without close or
     * drain.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void acknowledge() {
        notePass("acknowledge");
    }

    /**
     * close and drain clear the tally rather than record a step, so neither leaves its own name in
     * lastPass.
     */
    public void close() {
        resetPasses();
    }

    public void drain() {
        resetPasses();
    }

    public void forward() {
        notePass("forward");
    }

    public void open() {
        notePass("open");
    }

    public void relay() {
        notePass("relay");
    }

    public void rotateKeys() {
        notePass("rotateKeys");
    }

    public void syncUserPreferences() {
        notePass("syncUserPreferences");
    }

    public void transmit() {
        notePass("transmit");
    }
}
