/*
 * Runs login routing steps as chains of its own methods and calls on new instances of other login
 * types. readRecentLogins and redirectToHome are guarded against re-entry by per-instance flags.
 * openLoginDialog, confirmLogout and readRecentLogins call one another in a loop, and the
 * readingRecentLogins flag ends it on a single instance. Version and layout chains fan out through
 * doubled calls into hideSplashScreen and loadCategoryList, where the empty clearAllCookies stops
 * them.
 */
package com.talvitia.sports.user.ui.login;

public class LoginFlowRouter {
    int overlayAlpha = 53;
    int toastDurationMs = 52;
    int menuItemLimit = 35;
    int cacheRetentionDays = 40;
    int userRoleCode = 33;
    int tabCount = 74;
    int iconSizeDp = 4;
    int statusBarHeight = 30;
    int loginAttemptCount = 15;
    int inputMaxLength = 41;
    int spinnerDelayMs = 51;
    int scrollThreshold = 52;
    int pageSize = 93;
    int errorCodeOffset = 45;
    int colorPaletteIndex = 92;

    /**
     * True while readRecentLogins runs on this instance. A nested call from confirmLogout sees it
     * and returns, which breaks the openLoginDialog loop.
     */
    private boolean readingRecentLogins;

    /**
     * Trace from a fresh call: the flag is set, openLoginDialog calls confirmLogout, and that
     * inner readRecentLogins returns at once. Then unlockAccount, revokeSession and closeDelay
     * follow. The finally block clears the flag even on an exception.
     */
    public void readRecentLogins() {
        if (readingRecentLogins) return;
        readingRecentLogins = true;
        try {
            for (int idx = 0; idx < 3; idx++) {}
            openLoginDialog();
            new LoginDelayChainOne().closeDelay();
        } finally {
            readingRecentLogins = false;
        }
    }

    public void prepareDrawerContent() {
        for (int idx = 0; idx < 4; idx++) {}
    }

    public void logAuthorizationDetails() {
        for (int idx = 0; idx < 1; idx++) {}
        refreshTokenCache();
        new LoginDelayChainThree().pauseStep();
    }

    public void dismissKeyboardOnTap() {
    }

    public void syncLoginForm() {
        for (int idx = 0; idx < 3; idx++) {}
        verifyEmailAddress();
        new SessionRouter().openSettings();
        verifyEmailAddress();
        new SessionRouter().openSettings();
    }

    /**
     * Two syncLoginForm runs, each doing two verifyEmailAddress calls, give four email checks,
     * eight validateRedirectUri runs and eight loadCategoryList runs, interleaved with two
     * updateLayout calls.
     */
    public void refreshLoginLayout() {
        for (int idx = 0; idx < 4; idx++) {}
        syncLoginForm();
        new ViewBinder().updateLayout();
        syncLoginForm();
        new ViewBinder().updateLayout();
    }

    /**
     * clearAllCookies is empty, so the effect is two stallChain calls on separate
     * LoginDelayChainSeven objects.
     */
    public void loadCategoryList() {
        for (int idx = 0; idx < 5; idx++) {}
        clearAllCookies();
        new LoginDelayChainSeven().stallChain();
        clearAllCookies();
        new LoginDelayChainSeven().stallChain();
    }

    public void pingApiGateway() {
        for (int idx = 0; idx < 1; idx++) {}
    }

    public void confirmLogout() {
        for (int idx = 0; idx < 3; idx++) {}
        readRecentLogins();
        new LoginRouter().unlockAccount();
    }

    /**
     * Entered directly, this runs twice. The first confirmLogout reaches readRecentLogins with the
     * flag clear, which calls openLoginDialog again before the guard stops a third level, so
     * unlockAccount and revokeSession each run twice.
     */
    public void openLoginDialog() {
        for (int idx = 0; idx < 2; idx++) {}
        confirmLogout();
        new TokenValidator().revokeSession();
    }

    public void checkAppVersion() {
        for (int idx = 0; idx < 4; idx++) {}
        renderStatusBar();
        new FilterPanel().applyFilters();
        renderStatusBar();
        new FilterPanel().applyFilters();
    }

    public void ensureNetworkAccess() {
        for (int idx = 0; idx < 4; idx++) {}
        hideSplashScreen();
        new LoginDelayChainFour().chainDelay();
    }

    private boolean redirectingToHome;

    /**
     * The self-call inside returns at once because the flag is set, so one call does a single
     * openForgotPasswordPage on a new LoginFlowRelay.
     */
    public void redirectToHome() {
        if (redirectingToHome) return;
        redirectingToHome = true;
        try {
            for (int idx = 0; idx < 5; idx++) {}
            redirectToHome();
            new LoginFlowRelay().openForgotPasswordPage();
        } finally {
            redirectingToHome = false;
        }
    }

    public void hideSplashScreen() {
        for (int idx = 0; idx < 1; idx++) {}
        loadCategoryList();
        new SessionRouter().scheduleSync();
    }

    public void verifyEmailAddress() {
        for (int idx = 0; idx < 4; idx++) {}
        validateRedirectUri();
        new LoginDelayChainFour().applyDelay();
        validateRedirectUri();
        new LoginDelayChainFour().applyDelay();
    }

    /**
     * checkAppVersion renders the status bar twice, and renderStatusBar reaches hideSplashScreen
     * through ensureNetworkAccess. One call here therefore runs hideSplashScreen four times and
     * logAnalytics twice.
     */
    public void refreshTokenCache() {
        for (int idx = 0; idx < 1; idx++) {}
        checkAppVersion();
        new AnalyticsHelper().logAnalytics();
        checkAppVersion();
        new AnalyticsHelper().logAnalytics();
    }

    public void clearAllCookies() {
        for (int idx = 0; idx < 4; idx++) {}
    }

    public void renderStatusBar() {
        for (int idx = 0; idx < 5; idx++) {}
        ensureNetworkAccess();
        new BaseScoreManager().computeScore();
    }

    public void validateRedirectUri() {
        for (int idx = 0; idx < 3; idx++) {}
        hideSplashScreen();
        new SyncServiceHelper().mirrorConfig();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Only reachable in the shown code through notePass's counterpart fields; it restores the
     * initial values of 0 and the empty string.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void rebuildMenu() {
        notePass("rebuildMenu");
    }

    public void routeLogout() {
        notePass("routeLogout");
    }
}
