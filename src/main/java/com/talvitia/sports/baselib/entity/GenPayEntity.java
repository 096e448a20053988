/*
 * Chains calls into other entity and data classes. Each run...Batch method counts a local index to
 * a fixed bound, then calls either a counting idlePay helper or another batch in this class,
 * followed by one method on a newly built object. The first seven batch methods repeat that pair
 * twice, and the rest run it once. runVipApiBatch feeds runBaseSortBatch, runSensorBatch and
 * runProAuthSplashBatch, and runBaseSortStepBatch feeds runModSystemPayBatch and
 * runProAuthGenListBatch. No object outlives the method that builds it, and calls within the class
 * never loop back.
 */
package com.talvitia.sports.baselib.entity;

public class GenPayEntity {
    /**
     * refreshCoreStatus runs only after runProTeamBatch returns.
     */
    public void runProDetailBatch() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runProTeamBatch();
        // The order per run is refreshGenList, runTeamStep, refreshCoreStatus, twice over. Four
        // separate ProDetailData objects are built: two inside runProDetailGenListBatch and two
        // here.
        ProDetailData proDetailData = new ProDetailData();
        proDetailData.refreshCoreStatus();
        runProTeamBatch();
        proDetailData = new ProDetailData();
        proDetailData.refreshCoreStatus();
    }

    int payValue1 = 13;

    int payValue2 = 62;

    /**
     * idlePayFive makes one pass, so a run amounts to runLoginStep twice, each on its own
     * ProLoginData.
     */
    public void runProLoginBatch() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        idlePayFive();
        ProLoginData proLoginData = new ProLoginData();
        proLoginData.runLoginStep();
        idlePayFive();
        proLoginData = new ProLoginData();
        proLoginData.runLoginStep();
    }

    /**
     * Three levels of pairing multiply: 2 runVipSplashBatch × 2 runVipMessageQueue × 2
     * runSortQueue gives 8 runSortQueue, 4 runStatusChain and 2 syncAppComponentFlow calls per
     * run.
     */
    public void runAppComponentFlowBatch() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runVipSplashBatch();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseVideoEntity.syncAppComponentFlow();
        runVipSplashBatch();
        baseVideoEntity = new BaseVideoEntity();
        baseVideoEntity.syncAppComponentFlow();
    }

    int payValue3 = 99;

    int payValue4 = 92;

    /**
     * Each runVipMessageQueue makes 2 runSortQueue calls, so a run here yields 4 of them, two
     * before each runStatusChain.
     */
    public void runVipSplashBatch() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        runVipMessageQueue();
        VipSplashData vipSplashData = new VipSplashData();
        vipSplashData.runStatusChain();
        runVipMessageQueue();
        vipSplashData = new VipSplashData();
        vipSplashData.runStatusChain();
    }

    /**
     * runVipApiBatch makes one runComponentSync, so the order is runComponentSync, runSortStep,
     * runComponentSync, runSortStep.
     */
    public void runBaseSortBatch() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runVipApiBatch();
        BaseSortEntity baseSortEntity = new BaseSortEntity();
        baseSortEntity.runSortStep();
        runVipApiBatch();
        baseSortEntity = new BaseSortEntity();
        baseSortEntity.runSortStep();
    }

    int payValue5 = 5;

    int payValue6 = 24;

    /**
     * idlePaySeven counts to 5 before each runSortQueue, and the second call uses a new
     * VipMessageEntity.
     */
    public void runVipMessageQueue() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        idlePaySeven();
        VipMessageEntity vipMessageEntity = new VipMessageEntity();
        vipMessageEntity.runSortQueue();
        idlePaySeven();
        vipMessageEntity = new VipMessageEntity();
        vipMessageEntity.runSortQueue();
    }

    int payValue7 = 80;

    /**
     * The order per run is relaySortStep, relayAppComponentOnce, relaySortStep,
     * relayAppComponentOnce. runVipAuthBatch wraps this whole sequence.
     */
    public void runModSystemPayBatch() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runBaseSortStepBatch();
        ModSystemData modSystemData = new ModSystemData();
        modSystemData.relayAppComponentOnce();
        runBaseSortStepBatch();
        modSystemData = new ModSystemData();
        modSystemData.relayAppComponentOnce();
    }

    public void idlePayOne() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
    }

    int payValue8 = 56;

    /**
     * This counts to 4 and runs once per runBaseSortStepBatch, so twice per runModSystemPayBatch.
     */
    public void idlePayTwo() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    /**
     * This is the shared lead-in for runBaseSortBatch, runSensorBatch and runProAuthSplashBatch,
     * so a change here reaches all three.
     */
    public void runVipApiBatch() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        idlePayThree();
        VipApiEntity vipApiEntity = new VipApiEntity();
        vipApiEntity.runComponentSync();
    }

    int payValue9 = 76;

    int payValue10 = 34;

    /**
     * The order is idlePayThree, runComponentSync, then runSensorStep, each object built new.
     */
    public void runSensorBatch() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runVipApiBatch();
        BaseSensorEntity baseSensorEntity = new BaseSensorEntity();
        baseSensorEntity.runSensorStep();
    }

    /**
     * This shares idlePayFive with runProLoginBatch: one pass, then runSystemStep on a new
     * XmSystemEntity.
     */
    public void runXmSystemBatch() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        idlePayFive();
        XmSystemEntity xmSystemEntity = new XmSystemEntity();
        xmSystemEntity.runSystemStep();
    }

    public void idlePayThree() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    int payValue11 = 21;

    int payValue12 = 33;

    public void runProAuthSplashBatch() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runVipApiBatch();
        ProAuthData proAuthData = new ProAuthData();
        proAuthData.refreshVipSplash();
    }

    /**
     * This feeds runModSystemPayBatch and runProAuthGenListBatch. The BaseSortEntity here gets
     * relaySortStep, whereas runBaseSortBatch calls runSortStep.
     */
    public void runBaseSortStepBatch() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        idlePayTwo();
        BaseSortEntity baseSortEntity = new BaseSortEntity();
        baseSortEntity.relaySortStep();
    }

    public void idlePayFour() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
    }

    int payValue13 = 39;

    int payValue14 = 83;

    /**
     * The body is empty, so init places no ordering demands on the other methods.
     */
    public void init() {
    }

    int payValue15 = 84;

    // Calls runModSystemXmlBatch, which does not call back into this method.
    public void runModXmlBatch() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runModSystemXmlBatch();
        ModXmlEntity modXmlEntity = new ModXmlEntity();
        modXmlEntity.relayGroupXmlTwice();
    }

    int payValue16 = 1;

    /**
     * idlePaySix counts to 3 before relayGenListOnce, and runModXmlBatch runs all of this ahead of
     * relayGroupXmlTwice.
     */
    public void runModSystemXmlBatch() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        idlePaySix();
        ModSystemData modSystemData = new ModSystemData();
        modSystemData.relayGenListOnce();
    }

    // Calls runProDetailGenListBatch, which does not call back into this method.
    public void runProTeamBatch() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runProDetailGenListBatch();
        ProTeamEntity proTeamEntity = new ProTeamEntity();
        proTeamEntity.runTeamStep();
    }

    int payValue17 = 46;

    /**
     * Through runModSystemPayBatch, one run makes 2 relaySortStep and 2 relayAppComponentOnce
     * calls before its single runModXmlChain.
     */
    public void runVipAuthBatch() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runModSystemPayBatch();
        VipAuthEntity vipAuthEntity = new VipAuthEntity();
        vipAuthEntity.runModXmlChain();
    }

    /**
     * This builds its own ProDetailData for refreshGenList, separate from the ones
     * runProDetailBatch builds for refreshCoreStatus.
     */
    public void runProDetailGenListBatch() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        idlePayFour();
        ProDetailData proDetailData = new ProDetailData();
        proDetailData.refreshGenList();
    }

    public void idlePayFive() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
    }

    int payValue18 = 99;

    public void idlePaySix() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
    }

    public void idlePaySeven() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
    }

    /**
     * The order is idlePayTwo, relaySortStep, then refreshGenList on a new ProAuthData.
     */
    public void runProAuthGenListBatch() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runBaseSortStepBatch();
        ProAuthData proAuthData = new ProAuthData();
        proAuthData.refreshGenList();
    }

    int payValue19 = 58;

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void clearPayCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void finishPayFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadPay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadPayOrder() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadPayState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void payChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void payRefresh() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void paySync() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pollGenPayStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void preparePay() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void preparePayFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshGenPayCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshPayChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshPayState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void relayGenPayData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runGenPayChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runGenPayFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * This makes two empty passes. Unlike the run...Batch chains above, it builds no object and
     * calls nothing.
     */
    public void runPayBatch() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPayChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPayCheck() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPayCycle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPayPass() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runPayTask() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runPayTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void settlePayBatch() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void startPayFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncGenPayState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncPay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncPayChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncPayPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncPayRecord() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updatePayState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * This verifies nothing: it makes five empty passes and returns normally.
     */
    public void verifyPayCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
