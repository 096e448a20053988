/*
 * Routes session and screen steps through a call tree. Each method runs up to two helpers on this
 * object, then one step on a newly built object of another class. The first ten methods,
 * refreshFeed through restoreState, repeat that pair twice. No method here reaches itself again
 * through the other methods of this class, so the class keeps no re-entry flags. The longest path
 * inside the class runs from resetCache through flushLogs, applyTheme, loadHome and connectSocket
 * to pauseBriefly. Leaf steps such as pingServer, measureItems, collectGarbage and writeCache end
 * each path. The trailing methods record named steps in the per-object passes counter.
 */
package com.talvitia.sports.user.ui.login;

public class SessionRouter {

    int retryCount = 97;
    int batchSize = 84;
    int cacheTtl = 41;
    int pollInterval = 57;
    int maxRetries = 82;
    int bufferSize = 48;
    int threadCount = 38;
    int queueDepth = 83;
    int lineWidth = 28;
    int columnCount = 88;
    int paddingDp = 5;
    int fadeDelay = 59;
    int dialogWidth = 79;
    int listOffset = 47;
    int scrollSpeed = 87;
    int tapSlop = 9;
    int iconSize = 47;
    int colorIndex = 79;
    int frameRate = 50;

    /**
     * Each reconnect logs one event through updateBadge and locks orientation on a new ViewBinder.
     * A refresh therefore gives two of each, plus two postDelay calls.
     */
    public void refreshFeed() {
        for (int i = 0; i < 5; i++) {
        }
        reconnect();
        new LoginDelayChainSix().postDelay();
        reconnect();
        new LoginDelayChainSix().postDelay();
    }

    public void syncOrders() {
        for (int i = 0; i < 2; i++) {
        }
        collectGarbage();
        new LoginRouter().resetPassword();
        collectGarbage();
        new LoginRouter().resetPassword();
    }

    public void loadHome() {
        for (int i = 0; i < 2; i++) {
        }
        connectSocket();
        new ErrorMessageDisplayer().showBanner();
        connectSocket();
        new ErrorMessageDisplayer().showBanner();
    }

    /**
     * The calls double at resetCache, flushLogs and loadHome. One resetCache therefore reaches
     * applyTheme four times, loadHome four times and connectSocket eight times, giving eight
     * readFile calls and eight showBanner calls.
     */
    public void resetCache() {
        for (int i = 0; i < 4; i++) {
        }
        flushLogs();
        new OrderTracker().trackOrder();
        flushLogs();
        new OrderTracker().trackOrder();
    }

    public void openSettings() {
        for (int i = 0; i < 3; i++) {
        }
        startPlayback();
        new ViewBinder().computeDiff();
        startPlayback();
        new ViewBinder().computeDiff();
    }

    /**
     * showError calls only the leaf measureItems before its postDelay. A dismissal therefore makes
     * two postDelay and two unlockAccount calls.
     */
    public void dismissDialog() {
        for (int i = 0; i < 1; i++) {
        }
        showError();
        new LoginRouter().unlockAccount();
        showError();
        new LoginRouter().unlockAccount();
    }

    public void flushLogs() {
        for (int i = 0; i < 3; i++) {
        }
        applyTheme();
        new LoginDelayChainFour().postDelay();
        applyTheme();
        new LoginDelayChainFour().postDelay();
    }

    public void fetchProfile() {
        for (int i = 0; i < 4; i++) {
        }
        reloadList();
        new EventTracker().trackView();
        reloadList();
        new EventTracker().trackView();
    }

    public void closeSession() {
        for (int i = 0; i < 4; i++) {
        }
        applyTheme();
        new FooterPanel().showFooter();
        applyTheme();
        new FooterPanel().showFooter();
    }

    /**
     * openSettings runs startPlayback twice. One restoreState therefore reaches startPlayback and
     * computeDiff four times each, and enqueues two requests on new RequestQueue objects.
     */
    public void restoreState() {
        for (int i = 0; i < 4; i++) {
        }
        openSettings();
        new RequestQueue().enqueueRequest();
        openSettings();
        new RequestQueue().enqueueRequest();
    }

    /**
     * pingServer is a leaf here, so mixChannels is the only call that leaves the class.
     */
    public void beginLogin() {
        for (int i = 0; i < 4; i++) {
        }
        pingServer();
        new MusicPlayerController().mixChannels();
    }

    public void pauseTimers() {
        for (int i = 0; i < 4; i++) {
        }
        startPlayback();
        new LoginDelayChainFive().postDelay();
    }

    /**
     * fetchProfile runs reloadList twice. A verification therefore sends two heartbeats and two
     * trackView events before prepareLoginPage.
     */
    public void verifyToken() {
        for (int i = 0; i < 3; i++) {
        }
        fetchProfile();
        new LoginFlowHub().prepareLoginPage();
    }

    public void cancelUpload() {
        for (int i = 0; i < 2; i++) {
        }
        showError();
        new MailboxManager().purgeExpired();
    }

    public void showError() {
        for (int i = 0; i < 2; i++) {
        }
        measureItems();
        new LoginDelayChainSeven().postDelay();
    }

    public void saveDraft() {
        for (int i = 0; i < 2; i++) {
        }
        writeCache();
        new HomeFeedLoader().buildBreadcrumbs();
    }

    public void clearBadges() {
    }

    public void reconnect() {
        for (int i = 0; i < 2; i++) {
        }
        updateBadge();
        new ViewBinder().lockOrientation();
    }

    public void retryRequest() {
        for (int i = 0; i < 5; i++) {
        }
        writeCache();
        new ViewBinder().cacheAssets();
    }

    public void hideKeyboard() {
        for (int i = 0; i < 1; i++) {
        }
        reloadAvatar();
        new DialogPresenter().showDialog();
    }

    public void exportData() {
        for (int i = 0; i < 4; i++) {
        }
        measureItems();
        new CaptchaHandler().loadCaptcha();
    }

    /**
     * Uses no helper of this object. The single heartbeat goes through a new RequestQueue.
     */
    public void reloadList() {
        for (int i = 0; i < 2; i++) {
        }
        new RequestQueue().sendHeartbeat();
    }

    public void scheduleSync() {
        for (int i = 0; i < 4; i++) {
        }
        stopRecording();
        new LoginFlowRelay().releaseWakeLock();
    }

    public void dispatchEvent() {
        for (int i = 0; i < 1; i++) {
        }
        openSettings();
        new EventTracker().trackClick();
    }

    public void resolveConflict() {
        for (int i = 0; i < 1; i++) {
        }
        swapTabs();
        new FileSession().openFile();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void renderTabs() {
        for (int i = 0; i < 3; i++) {
        }
        openSettings();
        new EventTracker().trackScroll();
    }

    public void measureItems() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void collectGarbage() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void releaseFocus() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void startPlayback() {
        for (int i = 0; i < 1; i++) {
        }
        clearBuffers();
        new MailboxManager().pickContact();
    }

    public void stopRecording() {
        for (int i = 0; i < 2; i++) {
        }
        pingServer();
        new LoginDelayChainTwo().postDelay();
    }

    public void validateInput() {
        for (int i = 0; i < 4; i++) {
        }
        rebuildIndex();
        new ViewBinder().emptyGrid();
    }

    public void clearBuffers() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * loadHome connects the socket twice and shows the banner twice, and all of this happens
     * before requestDeviceBinding.
     */
    public void applyTheme() {
        for (int i = 0; i < 4; i++) {
        }
        loadHome();
        new LoginFlowRelay().requestDeviceBinding();
    }

    /**
     * syncOrders runs collectGarbage and resetPassword twice each. A logout therefore makes two
     * resetPassword calls before its single cancelDelay.
     */
    public void logout() {
        for (int i = 0; i < 1; i++) {
        }
        syncOrders();
        new LoginDelayChainTwo().cancelDelay();
    }

    public void connectSocket() {
        for (int i = 0; i < 2; i++) {
        }
        pauseBriefly();
        new FileSession().readFile();
    }

    public void updateBadge() {
        for (int i = 0; i < 3; i++) {
        }
        new AnalyticsHelper().logEvent();
    }

    public void rebuildIndex() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void checkUpdates() {
        for (int i = 0; i < 3; i++) {
        }
        rebuildIndex();
        new LoginRouter().restoreLogin();
    }

    public void swapTabs() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Goes through restoreState. One call therefore enqueues two requests and runs startPlayback
     * four times before sendVerificationCode.
     */
    public void notifyListeners() {
        for (int i = 0; i < 5; i++) {
        }
        restoreState();
        new LoginFlowRelay().sendVerificationCode();
    }

    public void pingServer() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void sortEntries() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void writeCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * refreshFeed reconnects twice before enqueueTrack, so one bind logs two analytics events.
     */
    public void bindViews() {
        for (int i = 0; i < 3; i++) {
        }
        refreshFeed();
        new MusicPlayerController().enqueueTrack();
    }

    public void reloadAvatar() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void clearCookies() {
        for (int i = 0; i < 4; i++) {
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
     * Each of the sixteen methods from here to the end records one pass under its own name, and
     * none of them resets the counter.
     */
    public void connect() {
        notePass("connect");
    }

    public void expireSession() {
        notePass("expireSession");
    }

    public void map() {
        notePass("map");
    }

    public void notifyReady() {
        notePass("notifyReady");
    }

    public void notifyRoute() {
        notePass("notifyRoute");
    }

    public void refreshRoutes() {
        notePass("refreshRoutes");
    }

    public void reorderEntries() {
        notePass("reorderEntries");
    }

    public void restartSession() {
        notePass("restartSession");
    }

    public void restoreFeed() {
        notePass("restoreFeed");
    }

    public void restoreSession() {
        notePass("restoreSession");
    }

    public void routeDraft() {
        notePass("routeDraft");
    }

    public void routeSession() {
        notePass("routeSession");
    }

    public void seal() {
        notePass("seal");
    }

    public void start() {
        notePass("start");
    }

    public void transfer() {
        notePass("transfer");
    }

    public void uploadSession() {
        notePass("uploadSession");
    }
}
