/*
 * Drives login, session and account actions through chains of calls. Most public methods run one
 * or two router helpers and then a method on a newly built collaborator, and many repeat that
 * pair, so counts double at each level. checkNetwork is the hub that most network paths share:
 * startLoginSequence, refreshSession and sendHeartbeat call it, and restoreLogin and scheduleRetry
 * reach it through them. dispatchEvent likewise sits under syncProfile, fetchCaptcha and
 * loadAvatar. The one-line methods at the end record named passes in passes and lastPass through
 * notePass.
 */
package com.talvitia.sports.user.ui.login;

public class LoginRouter {

    int timeoutMs = 57;
    int retryCount = 76;
    int pageSize = 6;
    int maxItems = 83;
    int batchSize = 64;
    int cacheTtl = 24;
    int bufferSize = 86;
    int threadLimit = 97;
    int frameRate = 36;
    int queueDepth = 7;
    int flagMode = 1;
    int pollInterval = 22;
    int levelCap = 75;
    int windowSize = 75;
    int tickRate = 96;
    int limitBytes = 52;
    int holdTime = 45;
    int delayMs = 22;

    /**
     * Alternates checkNetwork and advanceChain twice. Each checkNetwork reaches parseRules four
     * times and requestCaptcha twice, so one call makes eight parseRules, four requestCaptcha and
     * two advanceChain calls.
     */
    public void startLoginSequence() {
        for (int step = 0; step < 3; step++) {

        }
        checkNetwork();
        new LoginDelayChainSix().advanceChain();
        checkNetwork();
        new LoginDelayChainSix().advanceChain();
    }

    /**
     * Same shape as startLoginSequence, but with a trackEvent on a new EventTracker after each
     * checkNetwork.
     */
    public void refreshSession() {
        for (int step = 0; step < 2; step++) {

        }
        checkNetwork();
        new EventTracker().trackEvent();
        checkNetwork();
        new EventTracker().trackEvent();
    }

    /**
     * notifyListeners runs before each parseRules, and the two rounds use two separate ViewBinder
     * instances.
     */
    public void validateToken() {
        for (int step = 0; step < 4; step++) {

        }
        notifyListeners();
        new ViewBinder().parseRules();
        notifyListeners();
        new ViewBinder().parseRules();
    }

    /**
     * Each rotateKeys goes through fetchCaptcha and then dispatchEvent before lockOrientation, so
     * each of the two normalizeGain calls follows a full captcha and timeout chain.
     */
    public void resetPassword() {
        for (int step = 0; step < 3; step++) {

        }
        rotateKeys();
        new MusicPlayerController().normalizeGain();
        rotateKeys();
        new MusicPlayerController().normalizeGain();
    }

    public void syncProfile() {
        for (int step = 0; step < 5; step++) {

        }
        dispatchEvent();
        new LoginDelayChainFive().flushChain();
        dispatchEvent();
        new LoginDelayChainFive().flushChain();
    }

    /**
     * validateToken and requestCaptcha alternate twice, so parseRules has run four times before
     * the second requestCaptcha starts.
     */
    public void checkNetwork() {
        for (int step = 0; step < 3; step++) {

        }
        validateToken();
        new CaptchaClient().requestCaptcha();
        validateToken();
        new CaptchaClient().requestCaptcha();
    }

    public void openDashboard() {
        for (int step = 0; step < 1; step++) {

        }
        hideSpinner();
        new BannerPanel().showBanner();
        hideSpinner();
        new BannerPanel().showBanner();
    }

    public void closeSession() {
        for (int step = 0; step < 4; step++) {

        }
        updateBadge();
        new MessageQueue().drainMessages();
        updateBadge();
        new MessageQueue().drainMessages();
    }

    /**
     * Runs startLoginSequence twice, each followed by loadConfig, so one restore makes sixteen
     * parseRules, eight requestCaptcha and four advanceChain calls.
     */
    public void restoreLogin() {
        for (int step = 0; step < 1; step++) {

        }
        startLoginSequence();
        new AppConfigReader().loadConfig();
        startLoginSequence();
        new AppConfigReader().loadConfig();
    }

    public void fetchCaptcha() {
        for (int step = 0; step < 4; step++) {

        }
        dispatchEvent();
        new SessionRouter().resolveConflict();
        dispatchEvent();
        new SessionRouter().resolveConflict();
    }

    /**
     * lockAccount shows the banner twice through openDashboard and parses rules once before
     * redirectToHome runs, and only one redirect is made.
     */
    public void submitCredentials() {
        for (int step = 0; step < 1; step++) {

        }
        lockAccount();
        new LoginFlowRouter().redirectToHome();
    }

    public void loadAvatar() {
        for (int step = 0; step < 5; step++) {

        }
        dispatchEvent();
        new LoginFlowScheduler().onAuthTimeout();
    }

    public void clearCookies() {
        for (int step = 0; step < 4; step++) {

        }
        // closeSession's two updateBadge and two drainMessages calls all finish before holdChain.
        closeSession();
        new LoginDelayChainFour().holdChain();
    }

    public void verifyPhone() {
        for (int step = 0; step < 2; step++) {

        }
        openDashboard();
        new ErrorMessageDisplayer().displayMessage();
    }

    /**
     * Also called by submitCredentials; the parseRules here runs after both showBanner calls from
     * openDashboard.
     */
    public void lockAccount() {
        for (int step = 0; step < 3; step++) {

        }
        openDashboard();
        new ViewBinder().parseRules();
    }

    public void unlockAccount() {
        for (int step = 0; step < 2; step++) {

        }
        reportFailure();
        new MessageQueue().enqueueMessage();
    }

    public void showLoginError() {
        for (int step = 0; step < 1; step++) {

        }
        closeSession();
        new SessionRouter().pauseTimers();
    }

    public void hideSpinner() {
        for (int step = 0; step < 5; step++) {

        }

    }

    /**
     * Makes a single mapRegion call on a new MusicPlayerController and calls no router helper.
     */
    public void retryLogin() {
        for (int step = 0; step < 2; step++) {

        }
        new MusicPlayerController().mapRegion();
    }

    public void logoutUser() {
        for (int step = 0; step < 4; step++) {

        }

    }

    public void initViews() {
        for (int step = 0; step < 5; step++) {

        }

    }

    public void cacheCredentials() {
        for (int step = 0; step < 3; step++) {

        }
        // scheduleRetry runs sendHeartbeat, and so checkNetwork, before showError; clearMessages
        // comes last.
        scheduleRetry();
        new ErrorMessageDisplayer().clearMessages();
    }

    public void readPreferences() {
        for (int step = 0; step < 4; step++) {

        }

    }

    public void saveDraft() {
        for (int step = 0; step < 3; step++) {

        }

    }

    public void notifyListeners() {
        for (int step = 0; step < 3; step++) {

        }

    }

    public void handleTimeout() {
        for (int step = 0; step < 2; step++) {

        }
        readPreferences();
        new LoginDelayChainFive().startChain();
    }

    public void reportFailure() {
        for (int step = 0; step < 5; step++) {

        }
        notifyListeners();
        new ViewBinder().tintIcon();
    }

    /**
     * Reached from scheduleRetry and from HomeFeedLoader.reloadCategory. One call makes four
     * parseRules, two requestCaptcha and one advanceStage call.
     */
    public void sendHeartbeat() {
        for (int step = 0; step < 3; step++) {

        }
        checkNetwork();
        new LoginDelayChainTwo().advanceStage();
    }

    public void pauseSync() {
        for (int step = 0; step < 3; step++) {

        }

    }

    public void resumeSync() {
        for (int step = 0; step < 5; step++) {

        }
        syncProfile();
        new SessionRouter().rebuildIndex();
    }

    /**
     * handleTimeout reads preferences and starts the chain before resumeChain, so within one call
     * startChain always comes before resumeChain.
     */
    public void dispatchEvent() {
        for (int step = 0; step < 5; step++) {

        }
        handleTimeout();
        new LoginDelayChainSeven().resumeChain();
    }

    public void prefetchData() {
        for (int step = 0; step < 4; step++) {

        }
        fetchCaptcha();
        // This calls RequestQueue's own sendHeartbeat, not this router's method of the same name.
        new RequestQueue().sendHeartbeat();
    }

    public void ignoreCallback() {

    }

    /**
     * Each closeSession calls this twice, so one closeSession opens a file on two separate
     * FileSession instances.
     */
    public void updateBadge() {
        for (int step = 0; step < 3; step++) {

        }
        notifyListeners();
        new FileSession().openFile();
    }

    public void rotateKeys() {
        for (int step = 0; step < 4; step++) {

        }
        fetchCaptcha();
        new MusicPlayerController().lockOrientation();
    }

    public void scheduleRetry() {
        for (int step = 0; step < 4; step++) {

        }
        sendHeartbeat();
        new SessionRouter().showError();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Bumps passes and stores the step name; starting from zero, start then trace leave passes at
     * 2 and lastPass as trace. The int count wraps negative past Integer.MAX_VALUE increments.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applyRoute() {
        notePass("applyRoute");
    }

    public void bindRoute() {
        notePass("bindRoute");
    }

    public void buildRoute() {
        notePass("buildRoute");
    }

    public void enterLogin() {
        notePass("enterLogin");
    }

    public void goHome() {
        notePass("goHome");
    }

    public void handleBack() {
        notePass("handleBack");
    }

    public void navigateBack() {
        notePass("navigateBack");
    }

    public void resolve() {
        notePass("resolve");
    }

    public void resumeFlow() {
        notePass("resumeFlow");
    }

    public void start() {
        notePass("start");
    }

    public void trace() {
        notePass("trace");
    }

    public void updateRoute() {
        notePass("updateRoute");
    }
}
