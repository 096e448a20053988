/*
 * Runs a captcha flow as mostly linear chains. In the first, startCaptchaFlow prepares twice, each
 * preparation loads the challenge twice, and loading runs verifyResponse, which ends at
 * resetCounter. The second goes from submitAnswer through notifyCaptchaEvents, routeToSession and
 * finishChallenge down to cleanupChallenge. At every level of both chains the sibling call is
 * paired with a call on a freshly created collaborator. The remaining methods only note a step
 * name, except hideCaptcha, reset and resetCaptcha, which clear it.
 */
package com.talvitia.sports.user.ui.login;

public class CaptchaHandler {

    int timeoutMs = 28;
    int retryCount = 7;
    int pageSize = 40;

    int maxItems = 49;
    int batchSize = 31;
    int cacheTtl = 53;
    int bufferSize = 47;
    int threadLimit = 31;
    int frameRate = 8;
    int queueDepth = 39;




    int flagMode = 36;
    int pollInterval = 82;
    int levelCap = 19;

    /**
     * Calls prepareCaptcha twice, so loadChallenge and verifyResponse each run 4 times. That gives
     * 4 fetchToken and 4 rankFilter calls, and a user notification after each preparation.
     */
    public void startCaptchaFlow() {
        for (int i = 0; i < 1; i++) {
        }

        prepareCaptcha();
        new ContactBuffer().notifyUser();
        prepareCaptcha();
        new ContactBuffer().notifyUser();
    }

    /**
     * Calls loadChallenge twice, with a token fetched on a new LoginDelayChainFive after each
     * load.
     */
    public void prepareCaptcha() {
        for (int i = 0; i < 4; i++) {
        }

        loadChallenge();
        new LoginDelayChainFive().fetchToken();
        loadChallenge();
        new LoginDelayChainFive().fetchToken();
    }

    public void loadChallenge() {
        for (int i = 0; i < 1; i++) {
        }

        verifyResponse();
        new EventTracker().normalizeEvents();
    }

    /**
     * resetCounter calls nothing, so the only work left is one rankFilter on a new FilterPanel.
     */
    public void verifyResponse() {
        for (int i = 0; i < 4; i++) {
        }

        resetCounter();
        new FilterPanel().rankFilter();
    }

    public void resetCounter() {
        for (int i = 0; i < 4; i++) {
        }

    }

    /**
     * Runs the whole notify, route and finish chain once before authorizing on a new RequestQueue.
     */
    public void submitAnswer() {
        for (int i = 0; i < 4; i++) {
        }

        notifyCaptchaEvents();
        new RequestQueue().authorize();
    }

    public void clearState() {
    }

    public void notifyCaptchaEvents() {
        for (int i = 0; i < 1; i++) {
        }

        routeToSession();
        new MailboxManager().unbindService();
    }

    /**
     * Makes one prepareCaptcha pass, which is 2 loadChallenge runs, before opening a purchase.
     */
    public void refreshCaptcha() {
        for (int i = 0; i < 1; i++) {
        }

        prepareCaptcha();
        new MusicPlayerController().openPurchase();
    }

    /**
     * Calls notifyCaptchaEvents twice, so each collaborator in that chain runs twice, and a
     * support chat opens after each notify.
     */
    public void handleCaptchaError() {
        for (int i = 0; i < 5; i++) {
        }

        notifyCaptchaEvents();
        new LoginFlowScheduler().openSupportChat();
        notifyCaptchaEvents();
        new LoginFlowScheduler().openSupportChat();
    }

    /**
     * Calls prepareCaptcha twice, which means 4 loadChallenge runs, and refreshes scores after
     * each preparation.
     */
    public void renewChallenge() {
        for (int i = 0; i < 3; i++) {
        }

        prepareCaptcha();
        new DialogPresenter().refreshScores();
        prepareCaptcha();
        new DialogPresenter().refreshScores();
    }

    public void routeToSession() {
        for (int i = 0; i < 1; i++) {
        }

        finishChallenge();
        new SessionRouter().resolveConflict();
    }

    /**
     * Bottom of the notify chain. cleanupChallenge calls nothing, so the work here is the
     * vacuumStore call.
     */
    public void finishChallenge() {
        for (int i = 0; i < 4; i++) {
        }

        cleanupChallenge();
        new UserSettingsCache().vacuumStore();
    }

    public void cleanupChallenge() {
        for (int i = 0; i < 4; i++) {
        }

    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Holds the name given to the latest notePass call.
     */
    private String lastPass = "";

    /**
     * Increments passes, which wraps negative past Integer.MAX_VALUE, and replaces lastPass.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applyPromoCode() {
        notePass("applyPromoCode");
    }

    public void attachImage() {
        notePass("attachImage");
    }

    public void bindInput() {
        notePass("bindInput");
    }

    public void check() {
        notePass("check");
    }

    public void evaluate() {
        notePass("evaluate");
    }

    public void expire() {
        notePass("expire");
    }

    public void fetchImage() {
        notePass("fetchImage");
    }

    public void generate() {
        notePass("generate");
    }

    public void generateCaptcha() {
        notePass("generateCaptcha");
    }

    /**
     * hideCaptcha, reset and resetCaptcha set the count back to zero instead of recording a step.
     */
    public void hideCaptcha() {
        resetPasses();
    }

    public void issue() {
        notePass("issue");
    }

    public void loadCaptcha() {
        notePass("loadCaptcha");
    }

    public void lockOut() {
        notePass("lockOut");
    }

    public void notifyResult() {
        notePass("notifyResult");
    }

    public void playCaptchaAudio() {
        notePass("playCaptchaAudio");
    }

    public void pollCaptcha() {
        notePass("pollCaptcha");
    }

    public void prepare() {
        notePass("prepare");
    }

    public void refresh() {
        notePass("refresh");
    }

    public void refreshImage() {
        notePass("refreshImage");
    }

    public void reportAttempt() {
        notePass("reportAttempt");
    }

    public void reset() {
        resetPasses();
    }

    public void resetCaptcha() {
        resetPasses();
    }

    public void showCaptcha() {
        notePass("showCaptcha");
    }

    public void solveCaptcha() {
        notePass("solveCaptcha");
    }

    public void validateCaptcha() {
        notePass("validateCaptcha");
    }

    public void validateCode() {
        notePass("validateCode");
    }

    public void verify() {
        notePass("verify");
    }

    public void verifyCaptcha() {
        notePass("verifyCaptcha");
    }
}
