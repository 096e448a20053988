/*
 * Step object whose public methods are chained by callers after a no-op init. Most step methods
 * spin an empty loop, call one of its own helpers, and then create a new object of another class
 * and run one step on it. Several of them repeat that helper-plus-object pair twice. The tick and
 * idleStepA methods are empty loops only. A private counter, separate from all of this, records
 * how many of the five named steps have run and which one ran last.
 */
package com.talvitia.sports.user.entity;

public class BaseFeedbackEntity {
    int pageSize = 5;
    int maxRetries = 27;
    int batchSize = 94;
    int timeoutSeconds = 13;
    int bufferSize = 47;
    int gridColumns = 9;
    int scrollOffset = 85;
    int cacheSize = 96;
    int queueDepth = 44;
    int frameRate = 59;
    int lineHeight = 91;
    int padding = 24;
    int historyLength = 13;

    /**
     * Callers still call init before any step; it has no effect.
     */
    public void init() {}

    /**
     * applyThemeDefaults itself runs tickFive and a new AppThemeEntity step, so prepareSplash
     * reaches two other classes. showSplash has the same shape.
     */
    public void prepareSplash() {
        for (int i = 0; i < 4; i++) {}
        applyThemeDefaults();
        new VipSplashEntity().runSplashStep();
    }

    public void syncAuxSettings() {
        for (int i = 0; i < 1; i++) {}
        loadImageData();
        new AuxSettingData().runModelChainTwice();
        loadImageData();
        new AuxSettingData().runModelChainTwice();
    }

    public void pollClientData() {
        for (int i = 0; i < 3; i++) {}
        tickOne();
        new GenClientData().runPayCycle();
        tickOne();
        new GenClientData().runPayCycle();
    }

    public void resetGridData() {
        for (int i = 0; i < 4; i++) {}
        tickOne();
        new CoreGridData().runAdapterSequenceB();
        tickOne();
        new CoreGridData().runAdapterSequenceB();
    }

    public void flushModelData() {
        for (int i = 0; i < 5; i++) {}
        tickFour();
        new ProModelData().runProPayCycle();
        tickFour();
        new ProModelData().runProPayCycle();
    }

    /**
     * Each half runs syncPayState, which makes a ProPayEntity, and then makes an AppImageData. One
     * call therefore creates two of each.
     */
    public void loadImageData() {
        for (int i = 0; i < 3; i++) {}
        syncPayState();
        new AppImageData().idleCycleH();
        syncPayState();
        new AppImageData().idleCycleH();
    }

    public void applyThemeState() {
        for (int i = 0; i < 4; i++) {}
        tickFour();
        new AppThemeEntity().pushClientAlt();
        tickFour();
        new AppThemeEntity().pushClientAlt();
    }

    public void collectHelperData() {
        for (int i = 0; i < 5; i++) {}
        refreshPayStatus();
        new GenHelperData().runProChainB();
        refreshPayStatus();
        new GenHelperData().runProChainB();
    }

    public void showSplash() {
        for (int i = 0; i < 4; i++) {}
        applyThemeDefaults();
        new VipSplashEntity().syncGridOlUt();
    }

    public void applyThemeDefaults() {
        for (int i = 0; i < 5; i++) {}
        tickFive();
        new AppThemeEntity().pingAuxSettings();
    }

    public void startCameraCheck() {
        for (int i = 0; i < 1; i++) {}
        idleStepA();
        new BaseCameraEntity().emptyStep8();
    }

    public void refreshPayStatus() {
        for (int i = 0; i < 5; i++) {}
        tickOne();
        new ProPayEntity().runVipPayCycle();
    }

    public void idleStepA() {
        for (int i = 0; i < 3; i++) {}
    }

    public void syncPayState() {
        for (int i = 0; i < 4; i++) {}
        tickFour();
        new ProPayEntity().runProfilePayCycle();
    }

    public void tickOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void tickFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void tickFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void tickFiveAlt() {
        for (int i = 0; i < 5; i++) {}
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Called by each named step below. An int counter wraps negative after Integer.MAX_VALUE
     * increments.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the starting state of 0 passes and an empty lastPass.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * For example, starting from a reset, checkStatus followed by loadAbout leaves passes at 2 and
     * lastPass at "loadAbout".
     */
    public void checkStatus() {
        notePass("checkStatus");
    }

    public void loadAbout() {
        notePass("loadAbout");
    }

    public void loadModules() {
        notePass("loadModules");
    }

    public void runFeedbackStep() {
        notePass("runFeedbackStep");
    }

    public void startModule() {
        notePass("startModule");
    }
}
