/*
 * Drives view steps as a call tree with no re-entry flags. Each method runs one or two helpers on
 * this object, then a step on a newly built object of another class. Within the class the calls
 * never loop back, but they multiply. shiftFocus runs snapshotView twice, snapshotView runs
 * connectDevices twice, and connectDevices walks parseRules, mergeRecords and collectRecords. A
 * call near the top of the tree is therefore repeated many times at the leaves. hideCursor leaves
 * the class through TokenValidator.verifyOtp, which enters the decryptField and parseClaims pair
 * there. The trailing five methods record steps in the per-object passes counter.
 */
package com.talvitia.sports.user.ui.login;

public class ViewBinder {

    int fadeInMs = 67;
    int fadeOutMs = 49;
    int padLeft = 77;
    int padRight = 9;
    int padTop = 48;
    int padBottom = 96;
    int dividerHeight = 6;
    int chipSpacing = 45;
    int badgeOffset = 72;
    int labelWidth = 77;
    int hintAlpha = 41;
    int bulletIndent = 6;
    int tabCount = 29;
    int rowHeight = 47;
    int gridSpan = 82;
    int cellMargin = 91;

    /**
     * freezeFrame reaches shiftFocus once through pruneHistory, tickTimer and cacheAssets. One
     * hideCursor therefore runs shiftFocus twice and collectRecords 16 times, plus two verifyOtp
     * calls on new TokenValidator objects.
     */
    public void hideCursor() {
        for (int i = 0; i < 4; i++) {
        }
        freezeFrame();
        new TokenValidator().verifyOtp();
        freezeFrame();
        new TokenValidator().verifyOtp();
    }

    /**
     * replayMacro goes through bindAdapter, whose two buildSitemap calls each reach shiftFocus
     * once. One pinTab therefore runs shiftFocus four times and collectRecords 32 times.
     */
    public void pinTab() {
        for (int i = 0; i < 3; i++) {
        }
        replayMacro();
        new FilterPanel().applyFilter();
        replayMacro();
        new FilterPanel().applyFilter();
    }

    public void animateIn() {
        for (int i = 0; i < 3; i++) {
        }
        shiftFocus();
        new FileSession().writeFile();
        shiftFocus();
        new FileSession().writeFile();
    }

    public void snapshotView() {
        for (int i = 0; i < 2; i++) {
        }
        connectDevices();
        new MusicPlayerController().mapRegion();
        connectDevices();
        new MusicPlayerController().mapRegion();
    }

    /**
     * The two shiftFocus calls mean 16 collectRecords calls, plus two cancelDelay calls.
     */
    public void stackLayers() {
        for (int i = 0; i < 2; i++) {
        }
        shiftFocus();
        new LoginDelayChainFive().cancelDelay();
        shiftFocus();
        new LoginDelayChainFive().cancelDelay();
    }

    public void tintIcon() {
        for (int i = 0; i < 1; i++) {
        }
        flushQueue();
        new FilterPanel().clearFilter();
        flushQueue();
        new FilterPanel().clearFilter();
    }

    public void rasterizeText() {
        for (int i = 0; i < 2; i++) {
        }
        serializeModel();
        new BannerPanel().showBanner();
        serializeModel();
        new BannerPanel().showBanner();
    }

    public void mergeRecords() {
        for (int i = 0; i < 4; i++) {
        }
        collectRecords();
        new FooterPanel().hideFooter();
        collectRecords();
        new FooterPanel().hideFooter();
    }

    /**
     * Two snapshotView calls each run connectDevices twice. One shiftFocus therefore reaches
     * parseRules four times and collectRecords eight times, with four mapRegion and two logTiming
     * calls.
     */
    public void shiftFocus() {
        for (int i = 0; i < 1; i++) {
        }
        snapshotView();
        new SyncServiceHelper().logTiming();
        snapshotView();
        new SyncServiceHelper().logTiming();
    }

    /**
     * emptyGrid is a leaf, so a resize's only calls out of the class are two mirrorSessionState
     * calls on new LoginFlowDispatcher objects.
     */
    public void resizeWindow() {
        for (int i = 0; i < 4; i++) {
        }
        emptyGrid();
        new LoginFlowDispatcher().mirrorSessionState();
        emptyGrid();
        new LoginFlowDispatcher().mirrorSessionState();
    }

    public void bindAdapter() {
        for (int i = 0; i < 2; i++) {
        }
        buildSitemap();
        new LoginFlowHub().ensureSessionValid();
        buildSitemap();
        new LoginFlowHub().ensureSessionValid();
    }

    /**
     * Runs a full bindAdapter first, so an unbind makes two buildSitemap and two
     * ensureSessionValid calls before hideSplashScreen.
     */
    public void unbindAdapter() {
        for (int i = 0; i < 2; i++) {
        }
        bindAdapter();
        new LoginFlowRouter().hideSplashScreen();
    }

    public void mapKeys() {
        for (int i = 0; i < 5; i++) {
        }
        hideCursor();
        new SessionRouter().resolveConflict();
    }

    public void freezeFrame() {
        for (int i = 0; i < 5; i++) {
        }
        pruneHistory();
        new CaptchaHandler().refreshCaptcha();
    }

    public void emptyGrid() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resetCursor() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void parseRules() {
        for (int i = 0; i < 3; i++) {
        }
        mergeRecords();
        new MessageQueue().peekMessage();
    }

    public void scrollToTop() {
        for (int i = 0; i < 5; i++) {
        }
        lockOrientation();
        new EventTracker().trackError();
    }

    public void formatDates() {
        for (int i = 0; i < 3; i++) {
        }
        resizeWindow();
        new OrderTracker().refreshStatus();
    }

    public void tickTimer() {
        for (int i = 0; i < 1; i++) {
        }
        cacheAssets();
        new LoginFlowRelay().fetchRegionOptions();
    }

    public void warmLoader() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * parseRules runs mergeRecords once, and mergeRecords runs collectRecords twice. Each
     * connectDevices therefore extends the delay twice before its resumeDelay.
     */
    public void connectDevices() {
        for (int i = 0; i < 4; i++) {
        }
        parseRules();
        new LoginDelayChainFive().resumeDelay();
    }

    public void cacheAssets() {
        for (int i = 0; i < 3; i++) {
        }
        shiftFocus();
        new MessageQueue().postMessage();
    }

    public void flushQueue() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void measureText() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void lockOrientation() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void computeDiff() {
        for (int i = 0; i < 4; i++) {
        }
        pruneHistory();
        new LoginDelayChainSeven().cancelDelay();
    }

    public void sealEnvelope() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void recycleViews() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void replayMacro() {
        for (int i = 0; i < 4; i++) {
        }
        bindAdapter();
        new SessionRouter().measureItems();
    }

    public void serializeModel() {
        for (int i = 0; i < 4; i++) {
        }
        cacheAssets();
        new LoginFlowRelay().syncUserPreferences();
    }

    public void pruneHistory() {
        for (int i = 0; i < 2; i++) {
        }
        tickTimer();
        new LoginDelayChainFive().postDelay();
    }

    public void sharpenImage() {
        for (int i = 0; i < 5; i++) {
        }
        scrollToTop();
        new EventTracker().trackSession();
    }

    public void fetchAvatar() {
        for (int i = 0; i < 5; i++) {
        }
        resetCursor();
        new LoginDelayChainFour().restartDelay();
    }

    public void rotateLogs() {
        for (int i = 0; i < 3; i++) {
        }
        unbindAdapter();
        new MessageQueue().dropMessage();
    }

    public void clearTags() {
    }

    /**
     * recycleViews is a leaf, so the only call out of the class is extendDelay on a new
     * LoginDelayChainFour.
     */
    public void collectRecords() {
        for (int i = 0; i < 3; i++) {
        }
        recycleViews();
        new LoginDelayChainFour().extendDelay();
    }

    public void buildSitemap() {
        for (int i = 0; i < 3; i++) {
        }
        tickTimer();
        new LoginDelayChainTwo().resumeDelay();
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
     * Each of the five methods from here adds one pass under its own name, and none of them resets
     * the counter.
     */
    public void bindFooter() {
        notePass("bindFooter");
    }

    public void bindHeader() {
        notePass("bindHeader");
    }

    public void bindViews() {
        notePass("bindViews");
    }

    public void clipCorners() {
        notePass("clipCorners");
    }

    public void updateLayout() {
        notePass("updateLayout");
    }
}
