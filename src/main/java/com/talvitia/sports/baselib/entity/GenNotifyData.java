/*
 * Builds chains of calls into other entity and data classes. Each run...Batch method counts a
 * local index to a fixed bound, then calls either a helper in this class or a method on a newly
 * built object, some pairs twice and some once. The helpers nest: runPayXmBatch and
 * runAppComponentBatch both go through runGenListBatch, runGenNetworkBatch and runExtPayBatch go
 * through runProMessageBatch, and the report, status, message and XmNotify chains all end in
 * runXmUtilsNotify. Calls within the class never loop back on themselves, and no object is kept
 * between calls, so every run starts from new instances. The idle methods and the one-loop methods
 * at the end call nothing.
 */
package com.talvitia.sports.baselib.entity;

public class GenNotifyData {
    /**
     * One run reaches payAuxChain 2 × 2 × 2 = 8 times and syncPayXmSettingB 4 times through
     * runPayXmBatch and runGenListBatch. Half of those calls come before the first
     * runReportAuthChain and half come between the two.
     */
    public void runNotifyBatchA() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runPayXmBatch();
        VipSplashData vipSplashData = new VipSplashData();
        vipSplashData.runReportAuthChain();
        runPayXmBatch();
        // Reassigning to a new object means the second runReportAuthChain runs on a fresh
        // VipSplashData, not on the one used above.
        vipSplashData = new VipSplashData();
        vipSplashData.runReportAuthChain();
    }

    int notifyValue1 = 22;

    int notifyValue2 = 85;

    // Runs idleNotifyOne before each payAuxChain call.
    public void runGenListBatch() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        idleNotifyOne();
        GenListEntity genListEntity = new GenListEntity();
        genListEntity.payAuxChain();
        idleNotifyOne();
        genListEntity = new GenListEntity();
        genListEntity.payAuxChain();
    }

    int notifyValue3 = 49;

    /**
     * Each runGenListBatch call gives two payAuxChain calls, so one run here makes 4 payAuxChain
     * and 2 relayComponentStep calls in the order two payAuxChain, one relayComponentStep,
     * repeated.
     */
    public void runAppComponentBatch() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runGenListBatch();
        AppComponentEntity appComponentEntity = new AppComponentEntity();
        appComponentEntity.relayComponentStep();
        runGenListBatch();
        appComponentEntity = new AppComponentEntity();
        appComponentEntity.relayComponentStep();
    }

    /**
     * The order per run is idleNotifyThree, runUtilsStep, idleNotifyThree, runUtilsStep, and each
     * runUtilsStep gets its own XmUtilsEntity.
     */
    public void runXmUtilsBatch() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        idleNotifyThree();
        XmUtilsEntity xmUtilsEntity = new XmUtilsEntity();
        xmUtilsEntity.runUtilsStep();
        idleNotifyThree();
        xmUtilsEntity = new XmUtilsEntity();
        xmUtilsEntity.runUtilsStep();
    }

    int notifyValue4 = 28;

    int notifyValue5 = 39;

    /**
     * Each runAuxPayBatch makes one relayApi call, so a run yields relayApi, refreshAppEdit,
     * relayApi, refreshAppEdit in that order.
     */
    public void runProAuthBatch() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        runAuxPayBatch();
        ProAuthData proAuthData = new ProAuthData();
        proAuthData.refreshAppEdit();
        runAuxPayBatch();
        proAuthData = new ProAuthData();
        proAuthData.refreshAppEdit();
    }

    /**
     * This goes two levels deep. Two runAppComponentBatch calls each give 4 payAuxChain and 2
     * relayComponentStep, so one run makes 8 payAuxChain, 4 relayComponentStep and 2
     * runEleventhRound calls.
     */
    public void runAuxEntityBatch() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runAppComponentBatch();
        AuxEntityEntity auxEntityEntity = new AuxEntityEntity();
        auxEntityEntity.runEleventhRound();
        runAppComponentBatch();
        auxEntityEntity = new AuxEntityEntity();
        auxEntityEntity.runEleventhRound();
    }

    int notifyValue6 = 39;

    int notifyValue7 = 27;

    int notifyValue8 = 99;

    int notifyValue9 = 31;

    /**
     * This shares runGenListBatch with runAppComponentBatch, so a change there alters both chains.
     * One run here makes 4 payAuxChain and 2 syncPayXmSettingB calls.
     */
    public void runPayXmBatch() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runGenListBatch();
        CorePayEntity corePayEntity = new CorePayEntity();
        corePayEntity.syncPayXmSettingB();
        runGenListBatch();
        corePayEntity = new CorePayEntity();
        corePayEntity.syncPayXmSettingB();
    }

    /**
     * Each runXmUtilsBatch gives 2 runUtilsStep calls, so one run makes 4 runUtilsStep and 2
     * runMessageStep calls. runGenNetworkBatch and runExtPayBatch both start with this method.
     */
    public void runProMessageBatch() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        runXmUtilsBatch();
        ProMessageData proMessageData = new ProMessageData();
        proMessageData.runMessageStep();
        runXmUtilsBatch();
        proMessageData = new ProMessageData();
        proMessageData.runMessageStep();
    }

    int notifyValue10 = 87;

    /**
     * idleWaitH waits on runXmUtilsNotify returning. That call runs idleNotifyFour before any
     * VipMessageEntity is built.
     */
    public void runVipMessageBatch() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runXmUtilsNotify();
        VipMessageEntity vipMessageEntity = new VipMessageEntity();
        vipMessageEntity.idleWaitH();
        runXmUtilsNotify();
        vipMessageEntity = new VipMessageEntity();
        vipMessageEntity.idleWaitH();
    }

    int notifyValue11 = 96;

    int notifyValue12 = 31;

    /**
     * This counts a local index to 4 and has no other effect. Through runGenListBatch it runs 8
     * times for each runNotifyBatchA or runAuxEntityBatch call.
     */
    public void idleNotifyOne() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    public void idleNotifyTwo() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    public void idleNotifyThree() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    /**
     * Unlike the paired batches above, this calls runXmUtilsNotify and runExtensionBatch once
     * each. runXmStatusBatch builds on it.
     */
    public void runXmNotifyBatch() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runXmUtilsNotify();
        XmNotifyData xmNotifyData = new XmNotifyData();
        xmNotifyData.runExtensionBatch();
    }

    /**
     * runAppReportBatch calls runXmUtilsNotify, which returns before relayXmStatusTwice runs.
     */
    public void runModSystemBatch() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runAppReportBatch();
        ModSystemData modSystemData = new ModSystemData();
        modSystemData.relayXmStatusTwice();
    }

    public void idleNotifyFour() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    public void idleNotifyFive() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    /**
     * The order per run is idleNotifyTwo (via runAuxMediaBatch), then syncThemePass, then
     * runProAuthCycle, each on a new object.
     */
    public void runPlayerBatch() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runAuxMediaBatch();
        CorePlayerData corePlayerData = new CorePlayerData();
        corePlayerData.runProAuthCycle();
    }

    /**
     * This is three levels deep: relayUtilsStep, reached through runXmNotifyBatch and
     * runXmUtilsNotify, runs first, then runExtensionBatch, then runStatusStep.
     */
    public void runXmStatusBatch() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        runXmNotifyBatch();
        XmStatusData xmStatusData = new XmStatusData();
        xmStatusData.runStatusStep();
    }

    public void idleNotifySix() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
    }

    public void runAuxMediaBatch() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        idleNotifyTwo();
        AuxMediaData auxMediaData = new AuxMediaData();
        auxMediaData.syncThemePass();
    }

    /**
     * Through runProMessageBatch, one run makes 4 runUtilsStep and 2 runMessageStep calls before
     * its single runNetworkStep.
     */
    public void runGenNetworkBatch() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runProMessageBatch();
        GenNetworkData genNetworkData = new GenNetworkData();
        genNetworkData.runNetworkStep();
    }

    public void idleNotifySeven() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
    }

    /**
     * runModSystemBatch calls this first, so the relayUtilsStep and runReportStep pair always
     * comes before relayXmStatusTwice.
     */
    public void runAppReportBatch() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runXmUtilsNotify();
        AppReportData appReportData = new AppReportData();
        appReportData.runReportStep();
    }

    /**
     * The body is empty, so calling init before or after any other method here changes nothing.
     */
    public void init() {
    }

    /**
     * runProAuthBatch runs this twice per call. Each time, idleNotifySeven counts to 2 and then
     * relayApi runs on a new AuxPayEntity.
     */
    public void runAuxPayBatch() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        idleNotifySeven();
        AuxPayEntity auxPayEntity = new AuxPayEntity();
        auxPayEntity.relayApi();
    }

    public void idleNotifyEight() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    /**
     * This has the same lead-in as runGenNetworkBatch: 4 runUtilsStep and 2 runMessageStep calls
     * through runProMessageBatch, then one runPayStep.
     */
    public void runExtPayBatch() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runProMessageBatch();
        ExtPayEntity extPayEntity = new ExtPayEntity();
        extPayEntity.runPayStep();
    }

    /**
     * Runs runModSystemBatch, which runs runAppReportBatch. runXmSystemSync
     * waits on it returning.
     */
    public void runCoreStatusBatch() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        runModSystemBatch();
        // The full order per run is idleNotifyFour, relayUtilsStep, runReportStep,
        // relayXmStatusTwice, and then runXmSystemSync on a new CoreStatusData.
        CoreStatusData coreStatusData = new CoreStatusData();
        coreStatusData.runXmSystemSync();
    }

    /**
     * This runs in a single pass: idleNotifyFive counts to 4, then spinTwoB runs once on a new
     * BaseAboutData.
     */
    public void runAboutNotifyBatch() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        idleNotifyFive();
        BaseAboutData baseAboutData = new BaseAboutData();
        baseAboutData.spinTwoB();
    }

    // Runs idleNotifyFour before relayUtilsStep.
    public void runXmUtilsNotify() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        idleNotifyFour();
        // runVipMessageBatch, runXmNotifyBatch and runAppReportBatch call this directly, and
        // runModSystemBatch, runCoreStatusBatch and runXmStatusBatch reach it through them. A
        // change to this order therefore reaches all six, and each call uses a new XmUtilsEntity.
        XmUtilsEntity xmUtilsEntity = new XmUtilsEntity();
        xmUtilsEntity.relayUtilsStep();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void ackNotifyEvents() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void bindNotifyState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void buildNotification() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void checkNotifyFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkNotifyState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void clearNotifyCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void closeNotifyChannel() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void dispatchNotification() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void dispatchNotify() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void dropNotifyBacklog() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void finishNotifyChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void finishNotifyFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushNotifyBatch() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushNotifyQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadNotifyGroup() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadNotifyIndex() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadNotifyItems() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadNotifyLayout() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadNotifyState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void notifyChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void notifyRefresh() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * This makes five empty passes and returns, so calling it, or any of its neighbours, in any
     * order has no effect on the class.
     */
    public void notifyRunCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void notifyStepA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void notifyStepB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void notifyStepC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void notifyStepD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void notifyStepE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void notifyStepF() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void notifySyncCheck() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareNotifyData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareNotifyFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareNotifyReport() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshNotifyBadge() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshNotifyState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void relayNotifyOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void relayNotifyState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetNotifyCycle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Despite its name, this calls none of the run...Batch chains above; it only loops three
     * times.
     */
    public void runGenNotifyChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runNotifyChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runNotifyCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runNotifyEach() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runNotifyLayoutFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runNotifyLoop() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runNotifyPing() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runNotifyPlayerFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runNotifyRelay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runNotifyStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runNotifySync() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runNotifyTask() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runNotifyTick() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void scheduleNotify() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void sortNotifyEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void startNotifyChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void startNotifyFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncNotifyFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncNotifyPass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncNotifyState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateNotifyCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateNotifyList() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateNotifyState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * This checks nothing: it makes three empty passes and returns normally, so it never throws.
     */
    public void verifyNotifyChain() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
