/*
 * Chains helper calls into fixed sequences. Each run method spins a short empty loop, calls one
 * local step, then calls one method on a newly constructed helper. Methods that contain two such
 * pairs run the pair twice. Local steps either nest into other run methods or end in an idle
 * method, so a call like runVipCycle passes through runAuxPayRetry, runAuxPayCycle, runModPayCycle
 * and runVipPayCycle before it reaches most helpers. Every helper object is created inside the
 * call that uses it, so no two steps share a helper instance.
 */
package com.talvitia.sports.baselib.entity;

public class CorePlayerData {
    int batchSize = 86;
    int retryCount = 29;
    int timeoutMs = 55;
    int pollIntervalMs = 53;
    int maxAttempts = 39;
    int bufferSize = 94;
    int cacheTtl = 75;
    int queueDepth = 56;
    int threadCount = 40;
    int priorityLevel = 9;
    int windowSize = 90;
    int backoffMs = 82;
    int chunkSize = 31;
    int slotCount = 16;

    /**
     * This method has the widest fan-out here. Two runAuxPayRetry calls each run runAuxPayCycle.
     * That runs runModPayCycle twice, each of which runs runVipPayCycle twice, each of which runs
     * runGenNotifySync twice. So one call reaches runGenNotifySync 2 x 2 x 2 x 2 = 16 times, and
     * VipPayData.runPaymentFlow 16 times.
     */
    public void runVipCycle() {
        for (int i = 0; i < 2; i++) {}
        runAuxPayRetry();
        new VipApiEntity().runDbSync();
        runAuxPayRetry();
        new VipApiEntity().runDbSync();
    }

    /**
     * The local step only reaches idleOnce, so unlike runVipCycle it does no nested pay work
     * before each runPlayerCycle call.
     */
    public void runVipRetry() {
        for (int i = 0; i < 2; i++) {}
        idleOnce();
        new VipApiEntity().runPlayerCycle();
        idleOnce();
        new VipApiEntity().runPlayerCycle();
    }

    public void runModPayCycle() {
        for (int i = 0; i < 4; i++) {}
        runVipPayCycle();
        new ModPayData().editPayDetail();
        runVipPayCycle();
        new ModPayData().editPayDetail();
    }

    /**
     * One call runs runModPayCycle twice, which means runVipPayCycle four times and
     * runGenNotifySync eight times, with a relayVipPay call after each half.
     */
    public void runAuxPayCycle() {
        for (int i = 0; i < 2; i++) {}
        runModPayCycle();
        new AuxPayEntity().relayVipPay();
        runModPayCycle();
        new AuxPayEntity().relayVipPay();
    }

    public void runVipPayCycle() {
        for (int i = 0; i < 2; i++) {}
        runGenNotifySync();
        new VipPayData().runPaymentFlow();
        runGenNotifySync();
        new VipPayData().runPaymentFlow();
    }

    public void runModPayRetry() {
        for (int i = 0; i < 2; i++) {}
        runBaseSortSync();
        new ModPayData().listPayItems();
        runBaseSortSync();
        new ModPayData().listPayItems();
    }

    public void runXmSystemCycle() {
        for (int i = 0; i < 5; i++) {}
        runVipFontSync();
        new XmSystemEntity().runSystemStep();
        runVipFontSync();
        new XmSystemEntity().runSystemStep();
    }

    public void runVipThemeCycle() {
        for (int i = 0; i < 4; i++) {}
        runAuxNetworkSync();
        new VipThemeData().runSettingSelfChain();
        runAuxNetworkSync();
        new VipThemeData().runSettingSelfChain();
    }

    public void runProAuthCycle() {
        for (int i = 0; i < 4; i++) {}
        idleShort();
        new ProAuthData().pauseFive();
        idleShort();
        new ProAuthData().pauseFive();
    }

    public void runXmDbSync() {
        for (int i = 0; i < 2; i++) {}
        runVipFontSync();
        new XmDbEntity().reloadListData();
    }

    public void runModNotifySync() {
        for (int i = 0; i < 2; i++) {}
        runVipLayoutSync();
        new ModNotifyEntity().readNotifyFlags();
    }

    /**
     * runModPayCycle finishes before the idlePayEntityD call on a new CorePayEntity, and
     * runCorePaySeq wraps this method and adds the E variant.
     */
    public void runCorePaySync() {
        for (int i = 0; i < 3; i++) {}
        runModPayCycle();
        new CorePayEntity().idlePayEntityD();
    }

    public void runModXmlSync() {
        for (int i = 0; i < 3; i++) {}
        runGenNotifySync();
        new ModXmlEntity().relayVcTwice();
    }

    /**
     * Idle helpers such as this one only run an empty loop of fixed length and change no field;
     * run methods use them as their innermost local step.
     */
    public void idleShort() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleStep() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runGenLoginSync() {
        for (int i = 0; i < 5; i++) {}
        runModPayCycle();
        new GenLoginData().networkVideoChain();
    }

    /**
     * A local idle helper is called first, then the notify step on a new
     * GenNotifyData.
     */
    public void runGenNotifySync() {
        for (int i = 0; i < 5; i++) {}
        idleStep();
        new GenNotifyData().runNotifyStep();
    }

    public void runVipPayPoll() {
        for (int i = 0; i < 4; i++) {}
        runProMessageSync();
        new VipPayData().runMediaFlow();
    }

    public void idleTick() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runModXmlCycle() {
        for (int i = 0; i < 2; i++) {}
        runVipCycle();
        new ModXmlEntity().relayGroupXmlTwice();
    }

    public void runBaseVideoSync() {
        for (int i = 0; i < 3; i++) {}
        runAuxPayRetry();
        new BaseVideoEntity().syncAppClientState();
    }

    /**
     * Both runVipCycle and runBaseVideoSync call this, so any change to the runAuxPayCycle fan-out
     * affects both. The ProAuthData step runs only after the whole cycle returns.
     */
    public void runAuxPayRetry() {
        for (int i = 0; i < 2; i++) {}
        runAuxPayCycle();
        new ProAuthData().runAuthStep();
    }

    public void runProDetailLoop() {
        for (int i = 0; i < 5; i++) {}
        idleHold();
        new ProDetailData().runDetailStep();
    }

    public void runAuxNetworkSync() {
        for (int i = 0; i < 4; i++) {}
        runModXmlSync();
        new AuxNetworkEntity().relayChat();
    }

    public void runProMessageSync() {
        for (int i = 0; i < 5; i++) {}
        idleQuad();
        new ProMessageData().runMessageStep();
    }

    public void idleHold() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Has no body, so the run methods need no setup call after construction.
     */
    public void init() {
    }

    public void idleLong() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runVipLayoutSync() {
        for (int i = 0; i < 3; i++) {}
        runProDetailLoop();
        new VipLayoutData().idleWaitB();
    }

    public void runVipFontSync() {
        for (int i = 0; i < 3; i++) {}
        idleShort();
        new VipFontData().runStatusFontCycle();
    }

    /**
     * Runs the full runAuxPayCycle fan-out before refreshMediaCache, so its cost equals
     * runAuxPayCycle plus one helper call.
     */
    public void runXmDbCycle() {
        for (int i = 0; i < 3; i++) {}
        runAuxPayCycle();
        new XmDbEntity().refreshMediaCache();
    }

    public void runBaseSortSync() {
        for (int i = 0; i < 4; i++) {}
        runModNotifySync();
        new BaseSortEntity().runSortStep();
    }

    public void runXmSettingSync() {
        for (int i = 0; i < 3; i++) {}
        runGenNotifySync();
        new XmSettingData().runSettingStep();
    }

    public void idleQuad() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runProDetailSync() {
        for (int i = 0; i < 5; i++) {}
        runBaseVideoSync();
        new ProDetailData().pauseThree();
    }

    /**
     * Runs runCorePaySync, which runs runModPayCycle, so one call reaches runVipPayCycle twice
     * before the E step on a new CorePayEntity.
     */
    public void runCorePaySeq() {
        for (int i = 0; i < 3; i++) {}
        runCorePaySync();
        new CorePayEntity().idlePayEntityE();
    }
}
