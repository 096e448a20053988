/*
 * Sequences captcha steps as chains between its own methods, with side calls on newly created
 * collaborators, plus a set of methods that only record or clear a step name. Several chains meet
 * in one place: submitChallenge runs pingChallenge, which runs refreshChallenge, which ends at
 * stallChallenge. Because of that, validateChallenge, resetChallenge, sendChallenge and
 * pushChallenge all reach the LoginDelayChainTwo.loadCaptchaImage calls. A separate chain runs
 * requestChallenge into loadChallenge and fetchChallenge and ends at sleepChallenge. cancel,
 * clear, dismissCaptcha, hideCaptcha and reset wipe the step record, and the other recording
 * methods add to it.
 */
package com.talvitia.sports.user.ui.login;

public class CaptchaClient {

    int timeoutMs = 94;
    int retryCount = 75;
    int pageSize = 45;

    int maxItems = 67;
    int batchSize = 35;
    int cacheTtl = 60;
    int bufferSize = 11;
    int threadLimit = 9;
    int frameRate = 63;
    int queueDepth = 87;
    int pollInterval = 25;
    int maxRetries = 98;
    int tokenBudget = 28;
    int windowSize = 48;
    int chunkSize = 94;
    int tickRate = 22;
    int levelCap = 82;
    int limitBytes = 13;
    int holdTime = 44;
    int delayMs = 52;

    /**
     * Calls loadChallenge twice, and each load fetches once, which parses twice. One request
     * therefore gives 4 parseChallenge, 2 syncWithCloud and 2 cancelRequest calls.
     */
    public void requestChallenge() {
        for (int i = 0; i < 1; i++) {
        }

        loadChallenge();
        new LoginDelayChainThree().cancelRequest();
        loadChallenge();
        new LoginDelayChainThree().cancelRequest();
    }

    /**
     * Makes one full submitChallenge pass before clearing challenges on a new DialogPresenter.
     */
    public void resetChallenge() {
        for (int i = 0; i < 4; i++) {
        }

        submitChallenge();
        new DialogPresenter().clearChallenges();
    }

    /**
     * Goes straight to refreshChallenge instead of through submitChallenge, so it loads the
     * captcha image twice and marks it verified once.
     */
    public void verifyChallenge() {
        for (int i = 0; i < 2; i++) {
        }

        refreshChallenge();
        new ErrorMessageDisplayer().markVerified();
    }

    public void noopChallenge() {
        for (int i = 0; i < 2; i++) {
        }

    }

    /**
     * sleepChallenge calls nothing, so the only work is two parseChallenge calls, each on its own
     * SyncServiceHelper.
     */
    public void fetchChallenge() {
        for (int i = 0; i < 4; i++) {
        }

        sleepChallenge();
        new SyncServiceHelper().parseChallenge();
        sleepChallenge();
        new SyncServiceHelper().parseChallenge();
    }

    /**
     * Calls submitChallenge twice, which gives 8 loadCaptchaImage and 4 pingServer calls, with a
     * footer shown after each submit.
     */
    public void validateChallenge() {
        for (int i = 0; i < 5; i++) {
        }

        submitChallenge();
        new FooterPanel().showFooter();
        submitChallenge();
        new FooterPanel().showFooter();
    }

    /**
     * Calls pingChallenge twice, and each ping refreshes once, loading the image twice, before
     * pingServer runs. Per submit that makes 4 image loads, 2 server pings and 2
     * resolveAccountState calls.
     */
    public void submitChallenge() {
        for (int i = 0; i < 5; i++) {
        }

        pingChallenge();
        new LoginFlowRelay().resolveAccountState();
        pingChallenge();
        new LoginFlowRelay().resolveAccountState();
    }

    public void loadChallenge() {
        for (int i = 0; i < 4; i++) {
        }

        fetchChallenge();
        new MusicPlayerController().syncWithCloud();
    }

    public void pollChallenge() {
        for (int i = 0; i < 3; i++) {
        }

        idleChallenge();
        new LoginFlowRelay().cancelPendingRequests();
    }

    public void sendChallenge() {
        for (int i = 0; i < 2; i++) {
        }

        submitChallenge();
        new LoginFlowHub().queueOfflineLogin();
    }

    /**
     * EventTracker.noopEvent makes no further calls, so the work that counts here is the
     * requestChallenge chain.
     */
    public void renewChallenge() {
        for (int i = 0; i < 1; i++) {
        }

        requestChallenge();
        new EventTracker().noopEvent();
    }

    public void ignoreChallenge() {
    }

    /**
     * stallChallenge calls nothing, so each refresh makes two image loads on separate
     * LoginDelayChainTwo objects.
     */
    public void refreshChallenge() {
        for (int i = 0; i < 2; i++) {
        }

        stallChallenge();
        new LoginDelayChainTwo().loadCaptchaImage();
        stallChallenge();
        new LoginDelayChainTwo().loadCaptchaImage();
    }

    public void idleChallenge() {
        for (int i = 0; i < 4; i++) {
        }

    }

    /**
     * Enters the submit chain through sendChallenge, which queues an offline login, and then opens
     * the dashboard.
     */
    public void pushChallenge() {
        for (int i = 0; i < 2; i++) {
        }

        sendChallenge();
        new LoginRouter().openDashboard();
    }

    public void pingChallenge() {
        for (int i = 0; i < 2; i++) {
        }

        refreshChallenge();
        new LoginDelayChainFive().pingServer();
    }

    public void sealChallenge() {
        for (int i = 0; i < 1; i++) {
        }

        renewChallenge();
        new LoginDelayChainFour().signPayload();
    }

    public void stallChallenge() {
        for (int i = 0; i < 1; i++) {
        }

    }

    public void sleepChallenge() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void pauseChallenge() {
        for (int i = 0; i < 3; i++) {
        }

    }

    /**
     * Calls sealChallenge twice, which means renewChallenge and requestChallenge twice. Each call
     * therefore gives 8 parseChallenge calls and 2 backupState calls.
     */
    public void cacheChallenge() {
        for (int i = 0; i < 3; i++) {
        }

        sealChallenge();
        new DialogPresenter().backupState();
        sealChallenge();
        new DialogPresenter().backupState();
    }

    /**
     * pauseChallenge calls nothing, so only the support-chat call does any work.
     */
    public void dropChallenge() {
        for (int i = 0; i < 4; i++) {
        }

        pauseChallenge();
        new LoginFlowScheduler().openSupportChat();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Reset to empty, alongside passes going to zero, by the clearing methods.
     */
    private String lastPass = "";

    /**
     * Increments passes and replaces lastPass. An int count wraps to negative past
     * Integer.MAX_VALUE.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Sets the record back to zero and empty instead of recording a step called cancel.
     */
    public void cancel() {
        resetPasses();
    }

    public void clear() {
        resetPasses();
    }

    public void connect() {
        notePass("connect");
    }

    public void dismissCaptcha() {
        resetPasses();
    }

    public void dispose() {
        notePass("dispose");
    }

    public void drop() {
        notePass("drop");
    }

    public void fetchCaptcha() {
        notePass("fetchCaptcha");
    }

    public void fetchImage() {
        notePass("fetchImage");
    }

    public void get() {
        notePass("get");
    }

    public void getStatus() {
        notePass("getStatus");
    }

    public void handle() {
        notePass("handle");
    }

    public void hideCaptcha() {
        resetPasses();
    }

    public void join() {
        notePass("join");
    }

    public void load() {
        notePass("load");
    }

    public void loadCaptcha() {
        notePass("loadCaptcha");
    }

    public void mark() {
        notePass("mark");
    }

    public void moveCaptcha() {
        notePass("moveCaptcha");
    }

    public void open() {
        notePass("open");
    }

    public void pull() {
        notePass("pull");
    }

    public void refresh() {
        notePass("refresh");
    }

    public void refreshCaptcha() {
        notePass("refreshCaptcha");
    }

    public void reloadCaptcha() {
        notePass("reloadCaptcha");
    }

    public void requestCaptcha() {
        notePass("requestCaptcha");
    }

    public void reset() {
        resetPasses();
    }

    public void showCaptcha() {
        notePass("showCaptcha");
    }

    public void solveCaptcha() {
        notePass("solveCaptcha");
    }

    public void start() {
        notePass("start");
    }

    public void submit() {
        notePass("submit");
    }

    public void submitAnswer() {
        notePass("submitAnswer");
    }

    public void submitCaptcha() {
        notePass("submitCaptcha");
    }

    public void verify() {
        notePass("verify");
    }

    public void verifyCaptcha() {
        notePass("verifyCaptcha");
    }
}
