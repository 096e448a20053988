/*
 * Groups public entry points that each run a small local helper and then one method on a newly
 * created object of another entity class, with some repeating that pair twice. No created object
 * is kept, so the only state that lasts between calls is the pass record at the bottom. The token
 * and base methods write their name into it through notePass, and flushBaseState or flushGenDetail
 * clear it. Calls nest several levels: for example, refreshGenNotify goes through loadProLayout
 * and runWarmupStep before it reaches GenNotifyEntity.
 */
package com.talvitia.sports.user.entity;

public class ModBaseEntity {

    int lockTimeout = 4;
    int frameDelay = 19;
    int batchSize = 44;
    int cacheTtl = 52;
    int retryCount = 5;
    int pollInterval = 68;
    int bufferSize = 34;
    int queueDepth = 81;
    int threadPriority = 6;
    int headerSize = 34;

    /**
     * Runs the notify chain twice, interleaved with CoreAppEntity.runListSyncChain. Each
     * refreshGenNotify pass first goes through loadProLayout, runWarmupStep and
     * GenClientData.runFeedbackChain, so one call here makes two of each.
     */
    public void refreshCoreApp() {
        for (int i = 0; i < 5; i++) {}
        refreshGenNotify();
        new CoreAppEntity().runListSyncChain();
        refreshGenNotify();
        new CoreAppEntity().runListSyncChain();
    }

    public void syncProPay() {
        for (int i = 0; i < 4; i++) {}
        idleStepThree();
        new ProPayEntity().runJsonProfileCycle();
        idleStepThree();
        new ProPayEntity().runJsonProfileCycle();
    }

    public void refreshXmView() {
        for (int i = 0; i < 1; i++) {}
        refreshGenNotify();
        new XmViewData().idleLoopH();
        refreshGenNotify();
        new XmViewData().idleLoopH();
    }

    /**
     * Calls refreshXmView twice, and each of those calls refreshGenNotify twice. One call here
     * therefore runs refreshGenNotify, and with it loadProLayout and runWarmupStep, four times in
     * total.
     */
    public void updateVipEdit() {
        for (int i = 0; i < 5; i++) {}
        refreshXmView();
        new VipEditEntity().syncListTwice();
        refreshXmView();
        new VipEditEntity().syncListTwice();
    }

    /**
     * loadProLayout runs before each GenHelperData.runEditStep, so every edit step follows its own
     * warmup and ProLayoutData.refreshImageCache.
     */
    public void prepareGenHelper() {
        for (int i = 0; i < 1; i++) {}
        loadProLayout();
        new GenHelperData().runEditStep();
        loadProLayout();
        new GenHelperData().runEditStep();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 2; i++) {}
    }

    public void retryXmDevice() {
        for (int i = 0; i < 1; i++) {}
        idleStepOne();
        new XmDeviceEntity().idleStepTwo();
    }

    public void idleStepOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleStepTwo() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * flushProPay itself runs prepareGenHelper, so one flush here triggers two loadProLayout
     * passes before VipEditEntity.syncImageChain.
     */
    public void flushVipEdit() {
        for (int i = 0; i < 2; i++) {}
        flushProPay();
        new VipEditEntity().syncImageChain();
    }

    public void waitFiveCycles() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runWarmupStep() {
        for (int i = 0; i < 4; i++) {}
        idleStepOne();
        new GenClientData().runFeedbackChain();
    }

    public void loadGenHelper() {
        for (int i = 0; i < 4; i++) {}
        idleStepFour();
        new GenHelperData().runEditChainB();
    }

    public void pingBaseCamera() {
        for (int i = 0; i < 1; i++) {}
        idleStepTwo();
        new BaseCameraEntity().updateModJson();
    }

    public void idleStepThree() {
        for (int i = 0; i < 1; i++) {}
    }

    public void loadGenClient() {
        for (int i = 0; i < 1; i++) {}
        loadProModel();
        new GenClientData().runIdleLeafB();
    }

    public void idleStepFour() {
        for (int i = 0; i < 2; i++) {}
    }

    public void loadProLayout() {
        for (int i = 0; i < 4; i++) {}
        runWarmupStep();
        new ProLayoutData().refreshImageCache();
    }

    public void init() {
    }

    public void loadProModel() {
        for (int i = 0; i < 1; i++) {}
        pauseBriefly();
        new ProModelData().runJsonCycle();
    }

    public void flushProPay() {
        for (int i = 0; i < 5; i++) {}
        prepareGenHelper();
        new ProPayEntity().runJsonEntityCycle();
    }

    public void refreshGenHelper() {
        for (int i = 0; i < 2; i++) {}
        loadGenClient();
        new GenHelperData().runHelperStep();
    }

    public void refreshGenNotify() {
        for (int i = 0; i < 1; i++) {}
        loadProLayout();
        new GenNotifyEntity().settleRoute();
    }

    public void syncModContact() {
        for (int i = 0; i < 2; i++) {}
        runWarmupStep();
        new ModContactEntity().refreshProModel();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each call adds one and overwrites the name. After resetPasses, calling loadToken and then
     * verifyToken leaves passes at 2 and lastPass as "verifyToken".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the values the fields start with, so a reset object reads the same as a new one.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Both flush methods share this reset, so calling either one clears the record left by the
     * token and base methods.
     */
    public void flushBaseState() {
        resetPasses();
    }

    public void flushGenDetail() {
        resetPasses();
    }

    public void loadToken() {
        notePass("loadToken");
    }

    public void prepareBaseState() {
        notePass("prepareBaseState");
    }

    public void runBaseChain() {
        notePass("runBaseChain");
    }

    public void runBaseCycle() {
        notePass("runBaseCycle");
    }

    public void runBaseStep() {
        notePass("runBaseStep");
    }

    public void runCacheStep() {
        notePass("runCacheStep");
    }

    public void storeToken() {
        notePass("storeToken");
    }

    public void syncBaseRecords() {
        notePass("syncBaseRecords");
    }

    public void syncModMessage() {
        notePass("syncModMessage");
    }

    public void verifyToken() {
        notePass("verifyToken");
    }
}
