/*
 * Wires a web of calls into other entity classes. Most public methods run an empty counting loop,
 * call one method of this class, then create a fresh instance of another class and call one method
 * on it, and many repeat that pair a second time. Calls nest, so one entry point can fan out
 * widely: closeModSession, for example, reaches notifyVipSplash sixteen times. The only instance
 * state the methods touch is a step counter and last-step name at the end, which the device-style
 * methods update through notePass and releaseDevice clears.
 */
package com.talvitia.sports.user.entity;

public class XmDeviceEntity {

    int retryLimit = 5;
    int pageSize = 76;
    int timeoutSeconds = 28;
    int maxItems = 74;
    int counter = 0;
    int batchSize = 81;
    int levelIndex = 3;
    int threshold = 75;
    int delayMillis = 19;
    int capacity = 73;

    /**
     * The loop runs once with an empty body. The effect is two rounds of notifyVipSplash, each
     * followed by updateImageChat on a new BaseChatEntity.
     */
    public void flushChatQueue() {
        int idx = 0;
        for (idx = 0; idx < 1; idx++) {
        }
        notifyVipSplash();
        BaseChatEntity baseChatEntity = new BaseChatEntity();
        baseChatEntity.updateImageChat();
        notifyVipSplash();
        BaseChatEntity baseChatEntity2 = new BaseChatEntity();
        baseChatEntity2.updateImageChat();
    }

    /**
     * Each of its two rounds calls reloadCoreList, which goes through closeModSession, so one call
     * here reaches closeModSession twice.
     */
    public void refreshClientSession() {
        int step = 0;
        for (step = 0; step < 5; step++) {
        }
        reloadCoreList();
        GenClientData genClientData = new GenClientData();
        genClientData.runCameraCycle();
        reloadCoreList();
        GenClientData genClientData2 = new GenClientData();
        genClientData2.runCameraCycle();
    }

    public void reloadViewData() {
        int i = 0;
        for (i = 0; i < 3; i++) {
        }
        restoreClientState();
        XmViewData xmViewData = new XmViewData();
        xmViewData.refreshSessionJ();
        restoreClientState();
        XmViewData xmViewData2 = new XmViewData();
        xmViewData2.refreshSessionJ();
    }

    /**
     * applyAppStyle calls pollVipSplash, which calls hydratePayEntity twice. Each round here
     * therefore passes through cycleModSession and closeModSession twice.
     */
    public void syncMatchState() {
        int k = 0;
        for (k = 0; k < 5; k++) {
        }
        applyAppStyle();
        ProMatchEntity proMatchEntity = new ProMatchEntity();
        proMatchEntity.syncClientData();
        applyAppStyle();
        ProMatchEntity proMatchEntity2 = new ProMatchEntity();
        proMatchEntity2.syncClientData();
    }

    /**
     * Its two refreshCoreList calls fan out through rebuildAuxSettings, resetModBase and
     * flushChatQueue: 2 × 2 × 1 × 2 = 8 flushChatQueue calls. Each calls notifyVipSplash twice, 16
     * in all.
     */
    public void closeModSession() {
        int n = 0;
        for (n = 0; n < 4; n++) {
        }
        refreshCoreList();
        ModSessionEntity modSessionEntity = new ModSessionEntity();
        modSessionEntity.relayViewFromClient();
        refreshCoreList();
        ModSessionEntity modSessionEntity2 = new ModSessionEntity();
        modSessionEntity2.relayViewFromClient();
    }

    /**
     * revokeContact goes through rebuildAuxSettings and resetModBase, so each of the two rounds
     * also runs two flushChatQueue calls before runProfilePayCycle.
     */
    public void settlePayment() {
        int k = 0;
        for (k = 0; k < 5; k++) {
        }
        revokeContact();
        ProPayEntity proPayEntity = new ProPayEntity();
        proPayEntity.runProfilePayCycle();
        revokeContact();
        ProPayEntity proPayEntity2 = new ProPayEntity();
        proPayEntity2.runProfilePayCycle();
    }

    /**
     * idleStepFour only runs a counting loop. The work here is probeCameraPlr on two separate
     * VipSplashEntity instances.
     */
    public void warmupVipSplash() {
        int index = 0;
        for (index = 0; index < 3; index++) {
        }
        idleStepFour();
        VipSplashEntity vipSplashEntity = new VipSplashEntity();
        vipSplashEntity.probeCameraPlr();
        idleStepFour();
        VipSplashEntity vipSplashEntity2 = new VipSplashEntity();
        vipSplashEntity2.probeCameraPlr();
    }

    public void loadExtProfile() {
        int j = 0;
        for (j = 0; j < 2; j++) {
        }
        hydratePayEntity();
        ExtProfileEntity extProfileEntity = new ExtProfileEntity();
        extProfileEntity.idleWaitShort();
        hydratePayEntity();
        ExtProfileEntity extProfileEntity2 = new ExtProfileEntity();
        extProfileEntity2.idleWaitShort();
    }

    /**
     * Calls flushChatQueue twice, so four notifyVipSplash calls happen before the two
     * syncModContact calls.
     */
    public void resetModBase() {
        int thisVar = 0;
        for (thisVar = 0; thisVar < 4; thisVar++) {
        }
        flushChatQueue();
        ModBaseEntity modBaseEntity = new ModBaseEntity();
        modBaseEntity.syncModContact();
        flushChatQueue();
        ModBaseEntity modBaseEntity2 = new ModBaseEntity();
        modBaseEntity2.syncModContact();
    }

    public void prepareAppImages() {
        int j = 0;
        for (j = 0; j < 2; j++) {
        }
        ensureCoreApp();
        AppImageData appImageData = new AppImageData();
        appImageData.idleCycleL();
        ensureCoreApp();
        AppImageData appImageData2 = new AppImageData();
        appImageData2.idleCycleL();
    }

    public void pollVipSplash() {
        int idx = 0;
        for (idx = 0; idx < 3; idx++) {
        }
        hydratePayEntity();
        VipSplashEntity vipSplashEntity = new VipSplashEntity();
        vipSplashEntity.pingChatR7();
        hydratePayEntity();
        VipSplashEntity vipSplashEntity2 = new VipSplashEntity();
        vipSplashEntity2.pingChatR7();
    }

    public void fetchCoreList() {
        int n = 0;
        for (n = 0; n < 3; n++) {
        }
        hydratePayEntity();
        CoreListEntity coreListEntity = new CoreListEntity();
        coreListEntity.flushImageB();
        hydratePayEntity();
        CoreListEntity coreListEntity2 = new CoreListEntity();
        coreListEntity2.flushImageB();
    }

    /**
     * Each round goes through cycleModSession and so through one closeModSession, then runs
     * runHelperFeedbackCycle on a new GenClientData.
     */
    public void restoreClientState() {
        int idx = 0;
        for (idx = 0; idx < 5; idx++) {
        }
        cycleModSession();
        GenClientData genClientData = new GenClientData();
        genClientData.runHelperFeedbackCycle();
        cycleModSession();
        GenClientData genClientData2 = new GenClientData();
        genClientData2.runHelperFeedbackCycle();
    }

    public void refreshCoreList() {
        int index = 0;
        for (index = 0; index < 3; index++) {
        }
        rebuildAuxSettings();
        CoreListEntity coreListEntity = new CoreListEntity();
        coreListEntity.flushEditC();
        rebuildAuxSettings();
        CoreListEntity coreListEntity2 = new CoreListEntity();
        coreListEntity2.flushEditC();
    }

    public void submitFeedback() {
        int idx = 0;
        for (idx = 0; idx < 5; idx++) {
        }
        queueAuxSettings();
        BaseFeedbackEntity baseFeedbackEntity = new BaseFeedbackEntity();
        baseFeedbackEntity.startCameraCheck();
        queueAuxSettings();
        BaseFeedbackEntity baseFeedbackEntity2 = new BaseFeedbackEntity();
        baseFeedbackEntity2.startCameraCheck();
    }

    /**
     * This method and the idleStep methods only count a local from 0 up to a bound of one to five
     * and return. They read and change no fields.
     */
    public void pauseBriefly() {
        int j = 0;
        for (j = 0; j < 5; j++) {
        }
    }

    public void revokeContact() {
        int n = 0;
        for (n = 0; n < 1; n++) {
        }
        rebuildAuxSettings();
        ModContactEntity modContactEntity = new ModContactEntity();
        modContactEntity.loadAppTheme();
    }

    public void idleStepOne() {
        int thisVar = 0;
        for (thisVar = 0; thisVar < 1; thisVar++) {
        }
    }

    public void idleStepOneB() {
        int i = 0;
        for (i = 0; i < 1; i++) {
        }
    }

    public void idleStepFour() {
        int m = 0;
        for (m = 0; m < 4; m++) {
        }
    }

    public void idleStepFourB() {
        int m = 0;
        for (m = 0; m < 4; m++) {
        }
    }

    public void idleStepThree() {
        int k = 0;
        for (k = 0; k < 3; k++) {
        }
    }

    public void idleStepThreeB() {
        int k = 0;
        for (k = 0; k < 3; k++) {
        }
    }

    public void idleStepFive() {
        int m = 0;
        for (m = 0; m < 5; m++) {
        }
    }

    public void idleStepTwo() {
        int i = 0;
        for (i = 0; i < 2; i++) {
        }
    }

    /**
     * Goes through cycleModSession, and so closeModSession once, before runCameraProfileCycle on a
     * new ProPayEntity.
     */
    public void hydratePayEntity() {
        int j = 0;
        for (j = 0; j < 4; j++) {
        }
        cycleModSession();
        ProPayEntity proPayEntity = new ProPayEntity();
        proPayEntity.runCameraProfileCycle();
    }

    public void captureVipEdit() {
        int n = 0;
        for (n = 0; n < 4; n++) {
        }
        capturePhoto();
        VipEditEntity vipEditEntity = new VipEditEntity();
        vipEditEntity.spinIdle();
    }

    public void ensureCoreApp() {
        int k = 0;
        for (k = 0; k < 4; k++) {
        }
        idleStepOneB();
        CoreAppEntity coreAppEntity = new CoreAppEntity();
        coreAppEntity.runVipEditChain();
    }

    /**
     * One call here costs one closeModSession, with its sixteen notifyVipSplash calls, before
     * CoreGridData.idleA.
     */
    public void cycleModSession() {
        int index = 0;
        for (index = 0; index < 1; index++) {
        }
        closeModSession();
        CoreGridData coreGridData = new CoreGridData();
        coreGridData.idleA();
    }

    public void createGenHelper() {
        int i = 0;
        for (i = 0; i < 2; i++) {
        }
        capturePhoto();
        GenHelperData genHelperData = new GenHelperData();
        genHelperData.runNotifyCycle();
    }

    /**
     * startCameraPreview calls reloadAuxAdapter on one BaseCameraEntity, then refreshSettings runs
     * on a second, separate instance.
     */
    public void capturePhoto() {
        int m = 0;
        for (m = 0; m < 5; m++) {
        }
        startCameraPreview();
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.refreshSettings();
    }

    public void applyAppStyle() {
        int k = 0;
        for (k = 0; k < 2; k++) {
        }
        pollVipSplash();
        AppStyleEntity appStyleEntity = new AppStyleEntity();
        appStyleEntity.runProfileRounds();
    }

    /**
     * Its body is empty. The activity still calls it before any other method, and none of this
     * class's methods depend on it.
     */
    public void init() {
    }

    public void reloadCoreList() {
        int index = 0;
        for (index = 0; index < 3; index++) {
        }
        closeModSession();
        CoreListEntity coreListEntity = new CoreListEntity();
        coreListEntity.flushSessionState();
    }

    public void loadCoreListStyle() {
        int index = 0;
        for (index = 0; index < 3; index++) {
        }
        idleStepThreeB();
        CoreListEntity coreListEntity = new CoreListEntity();
        coreListEntity.flushStyleState();
    }

    public void refreshViewList() {
        int idx = 0;
        for (idx = 0; idx < 1; idx++) {
        }
        reloadViewData();
        CoreListEntity coreListEntity = new CoreListEntity();
        coreListEntity.flushViewState();
    }

    /**
     * warmupVipSplash runs first, so two probeCameraPlr calls come before runVipChain.
     */
    public void queueAuxSettings() {
        int idx = 0;
        for (idx = 0; idx < 3; idx++) {
        }
        warmupVipSplash();
        AuxSettingData auxSettingData = new AuxSettingData();
        auxSettingData.runVipChain();
    }

    /**
     * resetModBase runs first, giving two flushChatQueue and four notifyVipSplash calls before
     * runBaseChain.
     */
    public void rebuildAuxSettings() {
        int idx = 0;
        for (idx = 0; idx < 5; idx++) {
        }
        resetModBase();
        AuxSettingData auxSettingData = new AuxSettingData();
        auxSettingData.runBaseChain();
    }

    public void notifyVipSplash() {
        int idx = 0;
        for (idx = 0; idx < 1; idx++) {
        }
        idleStepOne();
        VipSplashEntity vipSplashEntity = new VipSplashEntity();
        vipSplashEntity.syncSplashState();
    }

    public void syncClientChat() {
        int idx = 0;
        for (idx = 0; idx < 3; idx++) {
        }
        flushChatQueue();
        GenClientData genClientData = new GenClientData();
        genClientData.runChatChain();
    }

    public void startCameraPreview() {
        int m = 0;
        for (m = 0; m < 5; m++) {
        }
        idleStepOneB();
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.reloadAuxAdapter();
    }

    /**
     * flushChatQueue runs first, then emptyStep2 on a new BaseCameraEntity.
     */
    public void stopCamera() {
        int n = 0;
        for (n = 0; n < 4; n++) {
        }
        flushChatQueue();
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.emptyStep2();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Holds the name from the most recent notePass, and is empty after construction or
     * releaseDevice. The int counter wraps to negative after Integer.MAX_VALUE steps without a
     * reset.
     */
    private String lastPass = "";

    /**
     * Each device-style method below reports its own name here. From a fresh instance, scanDevice
     * then syncDevice leaves passes at 2 and lastPass "syncDevice".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void connectDevice() {
        notePass("connectDevice");
    }

    public void loadDevice() {
        notePass("loadDevice");
    }

    public void loadDeviceData() {
        notePass("loadDeviceData");
    }

    public void loadDeviceInfo() {
        notePass("loadDeviceInfo");
    }

    public void loadDeviceItems() {
        notePass("loadDeviceItems");
    }

    public void loadNotifications() {
        notePass("loadNotifications");
    }

    public void pushClientLog() {
        notePass("pushClientLog");
    }

    public void refreshDeviceState() {
        notePass("refreshDeviceState");
    }

    /**
     * Clears the counter instead of recording a step, and it does not count itself: afterwards
     * passes is 0 and lastPass is empty.
     */
    public void releaseDevice() {
        resetPasses();
    }

    public void renderHtml() {
        notePass("renderHtml");
    }

    public void restoreViewCore() {
        notePass("restoreViewCore");
    }

    public void runDeviceStep() {
        notePass("runDeviceStep");
    }

    public void scanDevice() {
        notePass("scanDevice");
    }

    public void showList() {
        notePass("showList");
    }

    public void syncConfigFive() {
        notePass("syncConfigFive");
    }

    public void syncDevice() {
        notePass("syncDevice");
    }

    public void syncDeviceState() {
        notePass("syncDeviceState");
    }
}
