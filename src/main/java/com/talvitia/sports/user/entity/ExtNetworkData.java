/*
 * Keeps a set of fixed counter fields and a group of public step methods, most of which run an
 * empty loop and then call methods on new instances of other entity types. Several steps reuse
 * each other: dispatchCameraRound runs runSyncRound, and both runSyncRound and syncDeviceRound run
 * bridgeCameraDevice. A small tracker counts how many network-named steps have run since the last
 * clear and keeps the name of the latest one.
 */
package com.talvitia.sports.user.entity;

public class ExtNetworkData {
    int countB = 67;
    int countD = 64;
    int countM = 65;
    int countN = 75;
    int countG = 87;
    int countI = 98;
    int countL = 48;
    int countO = 32;
    int countJ = 53;
    int countH = 62;
    int countE = 42;
    int countC = 7;
    int countF = 6;
    int countK = 10;
    int countA = 28;

    public void init() {
    }

    /**
     * This alternates bridgeCameraDevice with a fresh GenChatEntity's runSyncPass, two rounds of
     * each.
     */
    public void runSyncRound() {
        for (int syncStep = 0; syncStep < 1; syncStep++) {}
        bridgeCameraDevice();
        new GenChatEntity().runSyncPass();
        bridgeCameraDevice();
        new GenChatEntity().runSyncPass();
    }

    public void rebuildModelState() {
        for (int updateStep = 0; updateStep < 2; updateStep++) {}
        idleTick();
        new ModBaseEntity().waitFiveCycles();
        idleTick();
        new ModBaseEntity().waitFiveCycles();
    }

    public void refreshSettingCache() {
        for (int refreshStep = 0; refreshStep < 4; refreshStep++) {}
        idleTick();
        new AuxSettingData().runCoreAppViewChain();
        idleTick();
        new AuxSettingData().runCoreAppViewChain();
    }

    public void idleTick() {
        for (int idleStep = 0; idleStep < 1; idleStep++) {}
    }

    public void reloadAdapterState() {
        for (int reloadStep = 0; reloadStep < 1; reloadStep++) {}
        idleTick();
        new AuxAdapterData().deviceChain();
        idleTick();
        new AuxAdapterData().deviceChain();
    }

    public void dispatchCameraRound() {
        for (int dispatchStep = 0; dispatchStep < 4; dispatchStep++) {}
        runSyncRound();
        new BaseCameraEntity().idleStep();
    }

    public void syncDeviceRound() {
        for (int syncStep = 0; syncStep < 2; syncStep++) {}
        bridgeCameraDevice();
        new XmDeviceEntity().reloadCoreList();
    }

    public void waitBriefly() {
        for (int waitStep = 0; waitStep < 2; waitStep++) {}
    }

    /**
     * Each call waits briefly and then pauses a new XmDeviceEntity, and two other step methods
     * reuse this.
     */
    public void bridgeCameraDevice() {
        for (int bridgeStep = 0; bridgeStep < 2; bridgeStep++) {}
        waitBriefly();
        new XmDeviceEntity().pauseBriefly();
    }

    public void notifyStatusLoop() {
        for (int notifyStep = 0; notifyStep < 1; notifyStep++) {}
        idleTick();
        new GenNotifyEntity().noopTick();
    }

    public void refreshViewState() {
        for (int refreshStep = 0; refreshStep < 4; refreshStep++) {}
        idleTick();
        new XmViewData().callModelData();
    }

    public void idleSpin() {
        for (int idleSpinStep = 0; idleSpinStep < 4; idleSpinStep++) {}
    }

    public void applySettingRound() {
        for (int applyStep = 0; applyStep < 2; applyStep++) {}
        waitBriefly();
        new AuxSettingData().runFeedbackChain();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * For example, loadNetworkData then refreshNetworkData leave passes at 2 and lastPass at
     * "refreshNetworkData".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void cacheNetworkData() {
        notePass("cacheNetworkData");
    }

    /**
     * Clearing resets the count to 0 and the name to "", and does not record itself as a pass.
     */
    public void clearNetworkData() {
        resetPasses();
    }

    public void loadNetworkData() {
        notePass("loadNetworkData");
    }

    public void refreshNetworkData() {
        notePass("refreshNetworkData");
    }

    public void runNetworkPass() {
        notePass("runNetworkPass");
    }
}
