/*
 * Holds a set of integer settings and two families of public methods. Fan-out methods run a chain
 * method of this class and then one call on a freshly built helper object, often repeating that
 * pair, so call counts multiply down a chain. Recording methods only note their own name in a
 * shared pass counter, which resetTheme clears. Each helper call builds a new instance, so no
 * helper object carries state from one call to the next here.
 */
package com.talvitia.sports.user.entity;

public class AppThemeEntity {
    int pageCapacity = 48;
    int retryLimit = 57;
    int cacheWindow = 87;
    int batchSize = 11;
    int timeoutSeconds = 81;
    int pollIntervalMs = 72;
    int maxRetainedItems = 94;
    int lowWaterMark = 82;
    int highWaterMark = 77;
    int queueDepth = 87;
    int warmupCount = 40;
    int syncPeriod = 59;
    int flushThreshold = 52;
    int spinCount = 25;
    int startIndex = 0;

    /**
     * Runs chainStyleRefresh and a model chain, then the same pair again. The repeat multiplies
     * the work below it: two chainStyleRefresh calls reach loadCoreGrid twice, chainVipEdit four
     * times, refreshGridData four times and CoreGridData.runSettingSequenceB eight times.
     */
    public void refreshAuxSettings() {
        for (int i = 0; i < 3; i++) {}
        chainStyleRefresh();
        // A new helper is built for each run, so the second run starts on a fresh instance, not on
        // the one the first run used.
        new AuxSettingData().runModelChainTwice();
        chainStyleRefresh();
        new AuxSettingData().runModelChainTwice();
    }

    public void pingAuxSettings() {
        for (int i = 0; i < 1; i++) {}
        idleSingleCycle();
        new AuxSettingData().runCoreAppChain();
        idleSingleCycle();
        new AuxSettingData().runCoreAppChain();
    }

    /**
     * Alternates notifyDeviceClient with a client cycle, twice each. syncSplashClient and
     * pushClientAlt both call it, so its full cost is paid once for every call they make.
     */
    public void syncClientData() {
        for (int i = 0; i < 2; i++) {}
        notifyDeviceClient();
        new GenClientData().runProCycle();
        notifyDeviceClient();
        new GenClientData().runProCycle();
    }

    public void applyAuxFilter() {
        for (int i = 0; i < 4; i++) {}
        idleAuxCycle();
        new AuxSettingData().runNetworkChain();
        idleAuxCycle();
        new AuxSettingData().runNetworkChain();
    }

    public void loadCoreGrid() {
        for (int i = 0; i < 1; i++) {}
        chainVipEdit();
        new CoreGridData().recurseListSequence();
        chainVipEdit();
        new CoreGridData().recurseListSequence();
    }

    public void pushClientState() {
        for (int i = 0; i < 4; i++) {}
        pushChatState();
        new GenClientData().runClientCycle();
        pushChatState();
        new GenClientData().runClientCycle();
    }

    /**
     * One call here runs syncClientData twice, and each of those runs notifyDeviceClient twice.
     * That gives four notifyDeviceClient calls and four GenClientData.runProCycle calls.
     */
    public void syncSplashClient() {
        for (int i = 0; i < 4; i++) {}
        syncClientData();
        new VipSplashEntity().routeBaseNs2();
        syncClientData();
        new VipSplashEntity().routeBaseNs2();
    }

    public void refreshCoreList() {
        for (int i = 0; i < 2; i++) {}
        chainFeedbackRefresh();
        new CoreListEntity().idleWaitE();
        chainFeedbackRefresh();
        new CoreListEntity().idleWaitE();
    }

    /**
     * chainViewData reaches this method, and notifyChatEntity and resolveImageData use
     * chainViewData. The style refresh under chainGridCamera therefore runs again for each of
     * those entries.
     */
    public void reloadProModel() {
        for (int i = 0; i < 5; i++) {}
        chainGridCamera();
        new ProModelData().runProSettingCycle();
        chainGridCamera();
        new ProModelData().runProSettingCycle();
    }

    public void flushFeedbackEntry() {
        for (int i = 0; i < 1; i++) {}
        idleQuadChain();
        new BaseFeedbackEntity().resetGridData();
        idleQuadChain();
        new BaseFeedbackEntity().resetGridData();
    }

    public void spinProSetting() {
        for (int i = 0; i < 5; i++) {}
        idleQuintCycle();
        new ProSettingEntity().payTwice();
        idleQuintCycle();
        new ProSettingEntity().payTwice();
    }

    /**
     * Two chainViewData calls each run reloadProModel once, and each of those runs chainGridCamera
     * twice. One call here therefore reaches chainStyleRefresh four times.
     */
    public void resolveImageData() {
        for (int i = 0; i < 4; i++) {}
        chainViewData();
        new AppImageData().runCycleTen();
        chainViewData();
        new AppImageData().runCycleTen();
    }

    public void drainChatEntity() {
        for (int i = 0; i < 3; i++) {}
        chainVipEdit();
        new GenChatEntity().runSplashRelay();
        chainVipEdit();
        new GenChatEntity().runSplashRelay();
    }

    public void refreshGridData() {
        for (int i = 0; i < 4; i++) {}
        idleGridCycle();
        new CoreGridData().runSettingSequenceB();
        idleGridCycle();
        new CoreGridData().runSettingSequenceB();
    }

    public void chainImageUpdate() {
        for (int i = 0; i < 3; i++) {}
        chainCoreList();
        new AppImageData().idleCycleG();
    }

    public void chainProSetting() {
        for (int i = 0; i < 4; i++) {}
        pushClientState();
        new ProSettingEntity().syncEditOnce();
    }

    public void idleAuxCycle() {
        for (int i = 0; i < 1; i++) {}
    }

    public void notifyDeviceClient() {
        for (int i = 0; i < 2; i++) {}
        notifyChatEntity();
        new XmDeviceEntity().notifyVipSplash();
    }

    public void chainProPay() {
        for (int i = 0; i < 3; i++) {}
        chainModBase();
        new ProPayEntity().runJsonEntityCycle();
    }

    public void chainModelUpdate() {
        for (int i = 0; i < 1; i++) {}
        chainImageUpdate();
        new ProModelData().runCameraCycle();
    }

    public void idleGridCycle() {
        for (int i = 0; i < 1; i++) {}
    }

    public void notifyChatEntity() {
        for (int i = 0; i < 1; i++) {}
        chainViewData();
        new GenChatEntity().runAdapterBatch();
    }

    public void chainModBase() {
        for (int i = 0; i < 3; i++) {}
        chainCoreList();
        new ModBaseEntity().loadGenHelper();
    }

    public void chainViewData() {
        for (int i = 0; i < 1; i++) {}
        reloadProModel();
        new XmViewData().refreshThemePair();
    }

    public void pushChatState() {
        for (int i = 0; i < 5; i++) {}
        pushClientAlt();
        new GenChatEntity().runSplashRelay();
    }

    /**
     * Like the other idle methods, this calls nothing else and changes no field, so adding or
     * removing one leaves the order of the real calls unchanged.
     */
    public void idleQuintCycle() {
        for (int i = 0; i < 5; i++) {}
    }

    public void chainFeedbackRefresh() {
        for (int i = 0; i < 1; i++) {}
        refreshAuxSettings();
        new BaseFeedbackEntity().showSplash();
    }

    public void idleQuadCycle() {
        for (int i = 0; i < 4; i++) {}
    }

    public void chainStyleRefresh() {
        for (int i = 0; i < 1; i++) {}
        loadCoreGrid();
        new AppStyleEntity().pauseRounds();
    }

    public void idleSingleCycle() {
        for (int i = 0; i < 1; i++) {}
    }

    public void chainGridBrowse() {
        for (int i = 0; i < 2; i++) {}
        chainImageSelf();
        new CoreGridData().runAdapterSequenceB();
    }

    public void chainCoreList() {
        for (int i = 0; i < 5; i++) {}
        chainProPay();
        new CoreListEntity().runListRelay();
    }

    /**
     * Runs refreshGridData, which repeats its own grid sequence, before the edit helper.
     * loadCoreGrid and drainChatEntity each call this twice.
     */
    public void chainVipEdit() {
        for (int i = 0; i < 5; i++) {}
        refreshGridData();
        new VipEditEntity().syncHelperTwice();
    }

    public void chainAdapterTag() {
        for (int i = 0; i < 2; i++) {}
        chainImageSelf();
        new AuxAdapterData().settingBatChain();
    }

    public void chainFeedbackFlush() {
        for (int i = 0; i < 1; i++) {}
        idleDoubleCycle();
        new BaseFeedbackEntity().flushModelData();
    }

    public void chainImageSelf() {
        for (int i = 0; i < 2; i++) {}
        idleDoubleCycle();
        new AppImageData().runCycleThirtyOne();
    }

    public void chainJsonModel() {
        for (int i = 0; i < 2; i++) {}
        pushChatState();
        new ModJsonEntity().relayDeviceFromModel();
    }

    public void idleDoubleCycle() {
        for (int i = 0; i < 2; i++) {}
    }

    public void idleQuadChain() {
        for (int i = 0; i < 4; i++) {}
    }

    public void init (){}

    public void idleDualLoop() {
        for (int i = 0; i < 2; i++) {}
    }

    public void idleDualLoopAlt() {
        for (int i = 0; i < 2; i++) {}
    }

    public void chainListFlush() {
        for (int i = 0; i < 2; i++) {}
        chainStyleRefresh();
        new CoreListEntity().flushMatchA();
    }

    public void idleTripleCycle() {
        for (int i = 0; i < 3; i++) {}
    }

    public void chainGridCamera() {
        for (int i = 0; i < 2; i++) {}
        chainStyleRefresh();
        new CoreGridData().runCameraSequence();
    }

    /**
     * Ends the push path pushClientState, pushChatState, pushClientAlt, syncClientData. One
     * pushClientState call therefore reaches syncClientData twice, once through each of its
     * pushChatState calls.
     */
    public void pushClientAlt() {
        for (int i = 0; i < 5; i++) {}
        syncClientData();
        new GenClientData().runProListChain();
    }

    public void chainModelGrid() {
        for (int i = 0; i < 3; i++) {}
        chainModelUpdate();
        new CoreGridData().idleA();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty, and resetPasses puts it back to empty. It holds only the most recent name
     * passed to notePass.
     */
    private String lastPass = "";

    /**
     * Each recording step adds one and overwrites the name, so the count keeps a running total
     * while only the latest name survives. For example, applyTheme then loadTheme leaves passes at
     * 2 and lastPass at "loadTheme". passes is an int and turns negative after Integer.MAX_VALUE
     * calls with no reset in between.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Clears both fields in one place so that count and name are reset together. Within this class
     * only resetTheme calls it.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * This and each step method after it only records its own name through notePass and calls
     * nothing else. Their order matters only for which name ends up in lastPass.
     */
    public void applyTheme() {
        notePass("applyTheme");
    }

    public void applyThemeStep() {
        notePass("applyThemeStep");
    }

    public void cacheTheme() {
        notePass("cacheTheme");
    }

    public void chainCoreHdb() {
        notePass("chainCoreHdb");
    }

    public void chainGridA5() {
        notePass("chainGridA5");
    }

    public void chainGridBsTb() {
        notePass("chainGridBsTb");
    }

    public void chainGridSequence() {
        notePass("chainGridSequence");
    }

    public void chainHlyFeedback() {
        notePass("chainHlyFeedback");
    }

    public void chainThemeFeedback() {
        notePass("chainThemeFeedback");
    }

    public void loadTheme() {
        notePass("loadTheme");
    }

    public void pushThemeState() {
        notePass("pushThemeState");
    }

    public void refreshTheme() {
        notePass("refreshTheme");
    }

    /**
     * Unlike its neighbours it records nothing, so the reset is not counted and passes reads 0
     * afterwards.
     */
    public void resetTheme() {
        resetPasses();
    }

    public void runThemePass() {
        notePass("runThemePass");
    }
}
