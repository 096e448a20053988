/*
 * Chains queue and connection steps. Each public method runs one or two steps of this object, then
 * a step on a newly built object of another class, and many repeat that pair twice. Inside the
 * class the calls form a tree, except reloadConfig and reportStatus, which call each other. The
 * reloadingConfig flag, cleared in a finally block, cuts that loop on this object only. Paths
 * inside the class end at steps with no further calls, chiefly authorize, checkConnectivity and
 * nullifyHandles. The methods from cancelRequest onward only update passes and lastPass.
 */
package com.talvitia.sports.user.ui.login;

public class RequestQueue {

    int pageOffset = 53;
    int pageLimit = 56;
    int retryDelay = 6;
    int backoffFactor = 16;
    int requestTimeout = 46;
    int maxInFlight = 75;
    int connectionPool = 77;
    int idleTimeout = 12;
    int dispatchBatch = 94;
    int priorityLevel = 79;
    int cacheSize = 98;
    int jitterMs = 6;
    int gzipLevel = 44;
    int headerLimit = 71;
    int bodyLimit = 71;

    /**
     * Each prefetchData goes through drainQueue, which calls scheduleRetry twice, and each
     * scheduleRetry runs authorize twice. The two prefetchData calls here therefore reach
     * authorize 2 × 4 = 8 times, alongside two recycleViews.
     */
    public void cancelAll() {
        for (int i = 0; i < 4; i++) {
        }
        prefetchData();
        new ViewBinder().recycleViews();
        prefetchData();
        new ViewBinder().recycleViews();
    }

    public void pauseQueue() {
        for (int i = 0; i < 4; i++) {
        }
        routeRequest();
        new SessionRouter().clearCookies();
        routeRequest();
        new SessionRouter().clearCookies();
    }

    public void enqueueRequest() {
        for (int i = 0; i < 1; i++) {
        }
        openConnection();
        new SessionRouter().loadHome();
        openConnection();
        new SessionRouter().loadHome();
    }

    /**
     * Each of the two scheduleRetry calls makes two authorize and two cancelDelay calls. One
     * dequeueRequest therefore makes four of each, around its two shortenDelay calls.
     */
    public void dequeueRequest() {
        for (int i = 0; i < 2; i++) {
        }
        scheduleRetry();
        new LoginDelayChainFour().shortenDelay();
        scheduleRetry();
        new LoginDelayChainFour().shortenDelay();
    }

    public void submitBatch() {
        for (int i = 0; i < 2; i++) {
        }
        checkConnectivity();
        new LoginDelayChainOne().postDelay();
        checkConnectivity();
        new LoginDelayChainOne().postDelay();
    }

    public void dispatchNext() {
        for (int i = 0; i < 4; i++) {
        }
        openConnection();
        new MailboxManager().rotateBackup();
        openConnection();
        new MailboxManager().rotateBackup();
    }

    public void drainQueue() {
        for (int i = 0; i < 4; i++) {
        }
        scheduleRetry();
        new LoginDelayChainFour().skipDelay();
        scheduleRetry();
        new LoginDelayChainFour().skipDelay();
    }

    /**
     * compressPayload passes through fetchResponse and prefetchData into a single drainQueue.
     * replayRequests therefore drains twice and pauses the delay chain twice.
     */
    public void replayRequests() {
        for (int i = 0; i < 3; i++) {
        }
        compressPayload();
        new LoginDelayChainTwo().pauseDelay();
        compressPayload();
        new LoginDelayChainTwo().pauseDelay();
    }

    public void sendHeartbeat() {
        for (int i = 0; i < 3; i++) {
        }
        signRequest();
        new AppConfigReader().readConfig();
        signRequest();
        new AppConfigReader().readConfig();
    }

    /**
     * closeConnection runs cancelAll, which runs prefetchData twice. One retryFailed therefore
     * reaches drainQueue four times and pauses the delay chain twice.
     */
    public void retryFailed() {
        for (int i = 0; i < 3; i++) {
        }
        closeConnection();
        new LoginDelayChainFive().pauseDelay();
        closeConnection();
        new LoginDelayChainFive().pauseDelay();
    }

    public void scheduleRetry() {
        for (int i = 0; i < 4; i++) {
        }
        authorize();
        new LoginDelayChainOne().cancelDelay();
        authorize();
        new LoginDelayChainOne().cancelDelay();
    }

    public void abortRequest() {
        for (int i = 0; i < 1; i++) {
        }
        retryFailed();
        new ImagePanel().loadImage();
    }

    public void emptyRetry() {
    }

    /** Set while reloadConfig runs, so the nested reportStatus does not enter it again. */
    private boolean reloadingConfig;

    public void reloadConfig() {
        if (reloadingConfig) {
            return;
        }
        reloadingConfig = true;
        // The finally block clears the flag even if a nested call throws, so a failed reload does
        // not block later ones.
        try {
            for (int i = 0; i < 5; i++) {
            }
            // reportStatus calls reloadConfig back. With the flag set, that inner call returns at
            // once, so one reload makes exactly one startPasswordReset and one resetDelay.
            reportStatus();
            new LoginDelayChainFour().resetDelay();
        } finally {
            reloadingConfig = false;
        }
    }

    public void closeConnection() {
        for (int i = 0; i < 5; i++) {
        }
        cancelAll();
        new LoginDelayChainOne().resumeDelay();
    }

    /**
     * Called from outside a reload, it runs a full reloadConfig. The reportStatus nested inside
     * that reload makes one startPasswordReset, and this call then makes its own, for two in all.
     */
    public void reportStatus() {
        for (int i = 0; i < 1; i++) {
        }
        reloadConfig();
        new LoginFlowRelay().startPasswordReset();
    }

    public void throttleRequests() {
        for (int i = 0; i < 3; i++) {
        }
        retryFailed();
        new LoginFlowScheduler().refreshRememberToken();
    }

    public void openConnection() {
        for (int i = 0; i < 2; i++) {
        }
        dequeueRequest();
        new FileSession().closeFile();
    }

    public void fetchResponse() {
        for (int i = 0; i < 4; i++) {
        }
        prefetchData();
        new CaptchaHandler().verifyCaptcha();
    }

    public void resetBackoff() {
        for (int i = 0; i < 1; i++) {
        }
        logRequest();
        new MessageQueue().clearMessages();
    }

    public void parseResponse() {
        for (int i = 0; i < 5; i++) {
        }
        checkConnectivity();
        new AppConfigReader().reloadConfig();
    }

    public void recordLatency() {
        for (int i = 0; i < 2; i++) {
        }
        replayRequests();
        new OrderTracker().clearHistory();
    }

    public void authorize() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void computeChecksum() {
        for (int i = 0; i < 3; i++) {
        }
        routeRequest();
        new AnalyticsHelper().flushEvents();
    }

    public void clearPending() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void signRequest() {
        for (int i = 0; i < 4; i++) {
        }
        nullifyHandles();
        new ErrorMessageDisplayer().hideBanner();
    }

    public void encodeRequest() {
        for (int i = 0; i < 2; i++) {
        }
        submitBatch();
        new MailboxManager().signCertificate();
    }

    public void decodeResponse() {
        for (int i = 0; i < 5; i++) {
        }
        recordLatency();
        new MusicPlayerController().lockOrientation();
    }

    /**
     * Through reportStatus this makes two startPasswordReset calls and one resetDelay before
     * stackLayers.
     */
    public void logRequest() {
        for (int i = 0; i < 5; i++) {
        }
        reportStatus();
        new ViewBinder().stackLayers();
    }

    public void validateResponse() {
        for (int i = 0; i < 2; i++) {
        }
        dequeueRequest();
        new ErrorMessageDisplayer().showDialog();
    }

    public void prefetchData() {
        for (int i = 0; i < 2; i++) {
        }
        drainQueue();
        new MusicPlayerController().openEqualizer();
    }

    public void pingServer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void checkConnectivity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * validateResponse runs dequeueRequest once, so one routeRequest reaches authorize four times.
     * pauseQueue calls routeRequest twice and so reaches authorize eight times.
     */
    public void routeRequest() {
        for (int i = 0; i < 5; i++) {
        }
        validateResponse();
        new LoginRouter().loadAvatar();
    }

    public void compressPayload() {
        for (int i = 0; i < 5; i++) {
        }
        fetchResponse();
        new LoginDelayChainSeven().pauseDelay();
    }

    public void nullifyHandles() {
        for (int i = 0; i < 1; i++) {
        }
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
     * cancelRequest is the only method in this group that resets. The six after it each add one
     * pass under their own name.
     */
    public void cancelRequest() {
        resetPasses();
    }

    public void checkLimits() {
        notePass("checkLimits");
    }

    public void compactRequests() {
        notePass("compactRequests");
    }

    public void compressRequest() {
        notePass("compressRequest");
    }

    public void handleResponse() {
        notePass("handleResponse");
    }

    public void hashRequest() {
        notePass("hashRequest");
    }

    public void layoutSnapshot() {
        notePass("layoutSnapshot");
    }
}
