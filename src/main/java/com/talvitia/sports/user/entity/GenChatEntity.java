/*
 * Builds call chains in which most run methods loop a fixed count, then call another method of
 * this class and one method on a newly created helper object, often twice in alternation. One
 * chain loops back on itself, runRelayPass to runWarmupCycle to runSplashRelay to runProfileRelay
 * to runRelayPass, and the relayPassActive flag ends it by making the nested call return at once.
 * The flag belongs to each instance, so a new GenChatEntity starts with it clear. Separately,
 * named step methods add one to a pass counter and record their own name, and the clear, reset,
 * release, trim and flush methods set both back to zero and empty.
 */
package com.talvitia.sports.user.entity;

public class GenChatEntity {
    int seedOne = 1;
    int seedTwo = 34;
    int seedThree = 61;
    int seedFour = 19;
    int seedFive = 16;
    int seedSix = 39;
    int seedSeven = 10;
    int seedEight = 85;
    int seedNine = 3;
    int seedTen = 61;
    int seedEleven = 35;
    int seedTwelve = 86;
    int seedThirteen = 26;
    int seedFourteen = 80;
    int seedFifteen = 62;
/**
 * Outside a relay pass, each runSplashRelay here starts a full pass through runProfileRelay;
 * inside one, those nested runRelayPass calls return at once.
 */
public void runWarmupCycle() {
    for (int warmupIdx = 0; warmupIdx < 1; warmupIdx++) {
    }
    runSplashRelay();
    ProMatchEntity oProMatchEntity = new ProMatchEntity();
    oProMatchEntity.refreshLayoutState();
    runSplashRelay();
    oProMatchEntity = new ProMatchEntity();
    oProMatchEntity.refreshLayoutState();
}

/**
 * With no pass active, each runProfileRelay starts a full relay pass, so one call runs
 * runRelayPass fully twice in a row.
 */
public void runSyncPass() {
    for (int passIdx = 0; passIdx < 2; passIdx++) {
    }
    runProfileRelay();
    GenClientData oGenClientData = new GenClientData();
    oGenClientData.runFeedbackCycle();
    runProfileRelay();
    oGenClientData = new GenClientData();
    oGenClientData.runFeedbackCycle();
}

/** True while runRelayPass is running, so a nested call returns at once. */
private boolean relayPassActive;

/**
 * The guard is set before any nested work and cleared in finally, so a throwing helper cannot
 * leave the instance stuck returning early. A top-level call makes four nested runRelayPass calls,
 * two per runWarmupCycle, and each of them returns at once.
 */
public void runRelayPass() {
    if (relayPassActive) {
        return;
    }
    relayPassActive = true;
    try {
        for (int passIdx = 0; passIdx < 4; passIdx++) {
        }
        runWarmupCycle();
        AuxSettingData oAuxSettingData = new AuxSettingData();
        oAuxSettingData.idleLoopFour();
        runWarmupCycle();
        oAuxSettingData = new AuxSettingData();
        oAuxSettingData.idleLoopFour();
    } finally {
        relayPassActive = false;
    }
}

/**
 * Alternates runDeviceBatch with a fresh ExtProfileEntity's syncChatBatch, twice each.
 */
public void runProfileBatch() {
    for (int batchIdx = 0; batchIdx < 5; batchIdx++) {
    }
    runDeviceBatch();
    ExtProfileEntity oExtProfileEntity = new ExtProfileEntity();
    oExtProfileEntity.syncChatBatch();
    runDeviceBatch();
    oExtProfileEntity = new ExtProfileEntity();
    oExtProfileEntity.syncChatBatch();
}

public void runAdapterBatch() {
    for (int batchIdx = 0; batchIdx < 5; batchIdx++) {
    }
    runDeviceBatch();
    AuxAdapterData oAuxAdapterData = new AuxAdapterData();
    oAuxAdapterData.refreshProfileChain();
    runDeviceBatch();
    oAuxAdapterData = new AuxAdapterData();
    oAuxAdapterData.refreshProfileChain();
}

/**
 * Both runCameraBatch calls end at idleTickG and a BaseCameraEntity call.
 */
public void runNotifyBatch() {
    for (int batchIdx = 0; batchIdx < 3; batchIdx++) {
    }
    runCameraBatch();
    GenNotifyEntity oGenNotifyEntity = new GenNotifyEntity();
    oGenNotifyEntity.imageRoute();
    runCameraBatch();
    oGenNotifyEntity = new GenNotifyEntity();
    oGenNotifyEntity.imageRoute();
}

public void runSplashBatch() {
    for (int batchIdx = 0; batchIdx < 2; batchIdx++) {
    }
    runImageBatch();
    VipSplashEntity oVipSplashEntity = new VipSplashEntity();
    oVipSplashEntity.routeStyleHw();
    runImageBatch();
    oVipSplashEntity = new VipSplashEntity();
    oVipSplashEntity.routeStyleHw();
}

/**
 * Stays clear of the relay guard: runBaseRelay goes through runSettingImageRelay and
 * runSettingRelay and stops at idleTickA.
 */
public void runChatRelay() {
    for (int relayIdx = 0; relayIdx < 5; relayIdx++) {
    }
    runBaseRelay();
    GenNotifyEntity oGenNotifyEntity = new GenNotifyEntity();
    oGenNotifyEntity.refreshTwice();
    runBaseRelay();
    oGenNotifyEntity = new GenNotifyEntity();
    oGenNotifyEntity.refreshTwice();
}

/**
 * Makes no calls; it ends the runChatRelay chain through runSettingRelay.
 */
public void idleTickA() {
    for (int tickIdx = 0; tickIdx < 3; tickIdx++) {
    }
}

/**
 * Within this class, the only caller of runRelayPass; whether that call does work depends on the
 * guard.
 */
public void runProfileRelay() {
    for (int relayIdx = 0; relayIdx < 1; relayIdx++) {
    }
    runRelayPass();
    ExtProfileEntity oExtProfileEntity = new ExtProfileEntity();
    oExtProfileEntity.runVipEditPass();
}

/**
 * Reaches runChatRelay through runListBatch and runHelperRelay before its ModJsonEntity call.
 */
public void runModelRelay() {
    for (int relayIdx = 0; relayIdx < 5; relayIdx++) {
    }
    runListBatch();
    ModJsonEntity oModJsonEntity = new ModJsonEntity();
    oModJsonEntity.relayNotifyFromClient();
}

public void idleTickB() {
    for (int tickIdx = 0; tickIdx < 5; tickIdx++) {
    }
}

/**
 * Through runProfileBatch it runs runDeviceBatch twice, and so runCameraBatch twice.
 */
public void runPayBatch() {
    for (int batchIdx = 0; batchIdx < 4; batchIdx++) {
    }
    runProfileBatch();
    ProPayEntity oProPayEntity = new ProPayEntity();
    oProPayEntity.refreshImageQuota();
}

public void runImageBatch() {
    for (int batchIdx = 0; batchIdx < 3; batchIdx++) {
    }
    runDeviceBatch();
    AppImageData oAppImageData = new AppImageData();
    oAppImageData.idleCycleD();
}

public void runBaseRelay() {
    for (int relayIdx = 0; relayIdx < 5; relayIdx++) {
    }
    runSettingImageRelay();
    BaseChatEntity oBaseChatEntity = new BaseChatEntity();
    oBaseChatEntity.pollDeviceChat();
}

public void runHelperBatch() {
    for (int batchIdx = 0; batchIdx < 5; batchIdx++) {
    }
    runHelperRelay();
    GenHelperData oGenHelperData = new GenHelperData();
    oGenHelperData.runModelCycle();
}

public void idleTickC() {
    for (int tickIdx = 0; tickIdx < 1; tickIdx++) {
    }
}

public void idleTickD() {
    for (int tickIdx = 0; tickIdx < 5; tickIdx++) {
    }
}

public void idleTickE() {
    for (int tickIdx = 0; tickIdx < 2; tickIdx++) {
    }
}

public void runStyleBatch() {
    for (int batchIdx = 0; batchIdx < 3; batchIdx++) {
    }
    runNotifyBatch();
    AppStyleEntity oAppStyleEntity = new AppStyleEntity();
    oAppStyleEntity.runBaseRounds();
}

/**
 * Goes through runHelperBatch to runHelperRelay and runChatRelay, then
 * GenHelperData.runModelCycle, before its own AppImageData call.
 */
public void runImageRelay() {
    for (int relayIdx = 0; relayIdx < 2; relayIdx++) {
    }
    runHelperBatch();
    AppImageData oAppImageData = new AppImageData();
    oAppImageData.idleCycleH();
}

public void idleTickF() {
    for (int tickIdx = 0; tickIdx < 2; tickIdx++) {
    }
}

public void runNetworkBatch() {
    for (int batchIdx = 0; batchIdx < 5; batchIdx++) {
    }
    idleTickG();
    ExtNetworkData oExtNetworkData = new ExtNetworkData();
    oExtNetworkData.reloadAdapterState();
}

public void runListBatch() {
    for (int batchIdx = 0; batchIdx < 5; batchIdx++) {
    }
    runHelperRelay();
    CoreListEntity oCoreListEntity = new CoreListEntity();
    oCoreListEntity.flushEditC();
}

public void runSplashRelay() {
    for (int relayIdx = 0; relayIdx < 1; relayIdx++) {
    }
    runProfileRelay();
    VipSplashEntity oVipSplashEntity = new VipSplashEntity();
    oVipSplashEntity.idleSpin();
}

public void runHelperRelay() {
    for (int relayIdx = 0; relayIdx < 4; relayIdx++) {
    }
    runChatRelay();
    BaseChatEntity oBaseChatEntity = new BaseChatEntity();
    oBaseChatEntity.sendModJsonChat();
}

/**
 * Makes no further calls into this class apart from idleTickG.
 */
public void runCameraBatch() {
    for (int batchIdx = 0; batchIdx < 2; batchIdx++) {
    }
    idleTickG();
    BaseCameraEntity oBaseCameraEntity = new BaseCameraEntity();
    oBaseCameraEntity.refreshListItems();
}

public void idleTickG() {
    for (int chain4Idx = 0; chain4Idx < 4; chain4Idx++) {
    }
}
    /**
     * Has an empty body; callers invoke it straight after construction, so the field values come
     * only from their initializers.
     */
    public void init() {

    }
public void idleTickH() {
    for (int chain10Idx = 0; chain10Idx < 5; chain10Idx++) {
    }
}

public void idleTickI() {
    for (int chain11Idx = 0; chain11Idx < 4; chain11Idx++) {
    }
}
/**
 * Each call reaches runCameraBatch once and then XmDeviceEntity.createGenHelper.
 */
public void runDeviceBatch() {
    for (int chain9Idx = 0; chain9Idx < 3; chain9Idx++) {
    }
    runCameraBatch();
    XmDeviceEntity oXmDeviceEntity = new XmDeviceEntity();
    oXmDeviceEntity.createGenHelper();
}

public void runSettingRelay() {
    for (int chain3Idx = 0; chain3Idx < 4; chain3Idx++) {
    }
    idleTickA();
    AuxSettingData oAuxSettingData = new AuxSettingData();
    oAuxSettingData.runChartChain();
}
/**
 * The end of runBaseRelay's chain: runSettingRelay first, then AppImageData.runCycleThirtyOne.
 */
public void runSettingImageRelay() {
    for (int chain2Idx = 0; chain2Idx < 2; chain2Idx++) {
    }
    runSettingRelay();
    AppImageData oAppImageData = new AppImageData();
    oAppImageData.runCycleThirtyOne();
}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty and becomes empty again on every reset, so an empty value means no step has
     * been recorded since then.
     */
    private String lastPass = "";

    /**
     * passes is an int, so it wraps to a negative value after Integer.MAX_VALUE steps without a
     * reset. Example: applyChat then bindChat leave passes at 2 and lastPass at "bindChat".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Used by seven methods: clearChat, clearDrafts, flushQueue, releaseChat, releaseResources,
     * resetChat and trimChat.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Like each recording step below, it only calls notePass with its own name, so call order
     * decides only which name lastPass ends with.
     */
    public void applyChat() {
        notePass("applyChat");
    }

    public void applyTheme() {
        notePass("applyTheme");
    }

    public void bindAdapter() {
        notePass("bindAdapter");
    }

    public void bindChat() {
        notePass("bindChat");
    }

    public void buildChat() {
        notePass("buildChat");
    }

    public void cacheChat() {
        notePass("cacheChat");
    }

    public void checkChat() {
        notePass("checkChat");
    }

    public void checkConnection() {
        notePass("checkConnection");
    }

    public void clearChat() {
        // Resets rather than records: three steps followed by clearChat leave passes at 0 and
        // lastPass empty.
        resetPasses();
    }

    public void clearDrafts() {
        resetPasses();
    }

    public void connectSocket() {
        notePass("connectSocket");
    }

    public void decodeChat() {
        notePass("decodeChat");
    }

    public void encodeChat() {
        notePass("encodeChat");
    }

    public void flushQueue() {
        resetPasses();
    }

    public void formatChat() {
        notePass("formatChat");
    }

    public void layoutComponents() {
        notePass("layoutComponents");
    }

    public void loadAudio() {
        notePass("loadAudio");
    }

    public void loadChat() {
        notePass("loadChat");
    }

    public void loadContacts() {
        notePass("loadContacts");
    }

    public void loadGuide() {
        notePass("loadGuide");
    }

    public void loadMedia() {
        notePass("loadMedia");
    }

    public void loadMessages() {
        notePass("loadMessages");
    }

    public void markRead() {
        notePass("markRead");
    }

    public void measureChat() {
        notePass("measureChat");
    }

    public void mergeChat() {
        notePass("mergeChat");
    }

    public void notifyChat() {
        notePass("notifyChat");
    }

    public void openSession() {
        notePass("openSession");
    }

    public void parseChat() {
        notePass("parseChat");
    }

    public void pingServer() {
        notePass("pingServer");
    }

    public void preloadAvatars() {
        notePass("preloadAvatars");
    }

    public void prepareChat() {
        notePass("prepareChat");
    }

    public void refreshBubbles() {
        notePass("refreshBubbles");
    }

    public void refreshChat() {
        notePass("refreshChat");
    }

    public void releaseChat() {
        resetPasses();
    }

    public void releaseResources() {
        resetPasses();
    }

    public void renderNotifications() {
        notePass("renderNotifications");
    }

    public void reportStatus() {
        notePass("reportStatus");
    }

    public void resetChat() {
        resetPasses();
    }

    public void restoreChat() {
        notePass("restoreChat");
    }

    public void restoreLogin() {
        notePass("restoreLogin");
    }

    public void runAuthBatch() {
        notePass("runAuthBatch");
    }

    public void runBuilderBatch() {
        notePass("runBuilderBatch");
    }

    public void runDataBatch() {
        notePass("runDataBatch");
    }

    public void runDetailRelay() {
        notePass("runDetailRelay");
    }

    public void runExtBatch() {
        notePass("runExtBatch");
    }

    public void runFontRelay() {
        notePass("runFontRelay");
    }

    public void runGridRelay() {
        notePass("runGridRelay");
    }

    public void runGuideBatch() {
        notePass("runGuideBatch");
    }

    public void runNotifyRelay() {
        notePass("runNotifyRelay");
    }

    public void runSplashChatBatch() {
        notePass("runSplashChatBatch");
    }

    public void runStyleRelay() {
        notePass("runStyleRelay");
    }

    public void runWarmupBatch() {
        notePass("runWarmupBatch");
    }

    public void saveChat() {
        notePass("saveChat");
    }

    public void saveState() {
        notePass("saveState");
    }

    public void scanChat() {
        notePass("scanChat");
    }

    public void settingImageRelayPlaceholder() {
        notePass("settingImageRelayPlaceholder");
    }

    public void showDetail() {
        notePass("showDetail");
    }

    public void sortChat() {
        notePass("sortChat");
    }

    public void syncChat() {
        notePass("syncChat");
    }

    public void syncMessages() {
        notePass("syncMessages");
    }

    public void trimChat() {
        resetPasses();
    }

    public void updateChat() {
        notePass("updateChat");
    }

    public void updateStatus() {
        notePass("updateStatus");
    }

    public void updateUnreadCount() {
        notePass("updateUnreadCount");
    }

    /**
     * Every step method is void and takes no input, so the stored count and name are their only
     * effect.
     */
    public void validateChat() {
        notePass("validateChat");
    }
}
