/*
 * Runs fixed chains of calls across the app's entity classes, and keeps a small step counter. Each
 * chain method first calls a local helper, which may itself nest further chains, and then calls
 * one method on a new instance of another class, so no object on the far side lives past a single
 * call. Several chains repeat that helper-plus-call pair twice. The counting group at the end only
 * records its own name through notePass, which updates the shared passes and lastPass fields.
 */
package com.talvitia.sports.user.entity;

public class AuxAdapterData {
    int constantA = 84;
    int constantB = 82;
    int constantC = 53;
    int constantD = 92;
    int constantE = 3;
    int constantF = 50;
    int constantG = 34;
    int constantH = 82;
    int constantI = 2;
    int constantJ = 21;
    int constantK = 9;
    int constantL = 13;
    int constantM = 25;

    /**
     * Runs the refreshProfileShort and ProProfileData pause pair twice, so one call reaches
     * emptyModelB and CoreListEntity.idleWaitA twice and creates two ProProfileData objects.
     */
    public void refreshProfileChain() {
        for (int i = 0; i < 1; i++) { }
        refreshProfileShort();
        new ProProfileData().pauseBriefly();
        refreshProfileShort();
        new ProProfileData().pauseBriefly();
    }

    public void syncThemeChain() {
        for (int i = 0; i < 4; i++) { }
        imageThemeChain();
        new AppThemeEntity().chainStyleRefresh();
        imageThemeChain();
        new AppThemeEntity().chainStyleRefresh();
    }

    public void reloadViewChain() {
        for (int i = 0; i < 2; i++) { }
        clientDataChain();
        new XmViewData().refreshAuxIx();
        clientDataChain();
        new XmViewData().refreshAuxIx();
    }

    /**
     * Nests refreshProfileChain twice. One call therefore creates four ProProfileData objects and
     * six CoreListEntity objects: four through refreshProfileShort and two for flushChatA.
     */
    public void rebuildListChain() {
        for (int i = 0; i < 4; i++) { }
        refreshProfileChain();
        new CoreListEntity().flushChatA();
        refreshProfileChain();
        new CoreListEntity().flushChatA();
    }

    public void updateModelChain() {
        for (int i = 0; i < 5; i++) { }
        emptyModelA();
        new ProModelData().runListModelCycle();
        emptyModelA();
        new ProModelData().runListModelCycle();
    }

    public void loopSettingSelf() {
        for (int i = 0; i < 4; i++) { }
        emptyBlankA();
        new AuxSettingData().idleLoopFour();
        emptyBlankA();
        new AuxSettingData().idleLoopFour();
    }

    public void prepareAppChain() {
        for (int i = 0; i < 4; i++) { }
        matchProAction();
        new CoreAppEntity().runListSyncChain();
        matchProAction();
        new CoreAppEntity().runListSyncChain();
    }

    public void fetchHelperChain() {
        for (int i = 0; i < 3; i++) { }
        imageThemeChain();
        new GenHelperData().runHelperStep();
        imageThemeChain();
        new GenHelperData().runHelperStep();
    }

    /**
     * Shared by refreshProfileChain and modelRefreshShort, so changing it alters both chains.
     */
    public void refreshProfileShort() {
        for (int i = 0; i < 1; i++) { }
        emptyModelB();
        new CoreListEntity().idleWaitA();
    }

    public void settingMatchChain() {
        for (int i = 0; i < 4; i++) { }
        viewMatchChain();
        new AuxSettingData().runCoreListChainAlt();
    }

    public void emptyModelA() {
        for (int i = 0; i < 3; i++) { }
    }

    public void emptyModelB() {
        for (int i = 0; i < 3; i++) { }
    }

    public void emptyThemeA() {
        for (int i = 0; i < 1; i++) { }
    }

    public void applyThemeLayout() {
        for (int i = 0; i < 1; i++) { }
        editVipChain();
        new AppThemeEntity().pushClientState();
    }

    /**
     * Reached from prepareAppChain and viewMatchChain, so its ProMatchEntity step runs inside both
     * of those paths.
     */
    public void matchProAction() {
        for (int i = 0; i < 2; i++) { }
        emptyMatchA();
        new ProMatchEntity().idleChartStep();
    }

    public void chartDataChain() {
        for (int i = 0; i < 3; i++) { }
        gridDataChain();
        new ProChartData().runChartStep();
    }

    public void themeModChain() {
        for (int i = 0; i < 4; i++) { }
        profileVipChain();
        new AppThemeEntity().chainModBase();
    }

    public void emptyBlankA() {
        for (int i = 0; i < 3; i++) { }
    }

    public void modelRefreshShort() {
        for (int i = 0; i < 5; i++) { }
        refreshProfileShort();
        new ProModelData().idleSessionCycle();
    }

    public void clientDataChain() {
        for (int i = 0; i < 3; i++) { }
        imageLoopSelf();
        new GenClientData().runClientStep();
    }

    public void viewMatchChain() {
        for (int i = 0; i < 5; i++) { }
        matchProAction();
        new XmViewData().refreshModelPairA();
    }

    public void imageThemeChain() {
        for (int i = 0; i < 3; i++) { }
        emptyThemeA();
        new AppImageData().runCycleTwentyThree();
    }

    public void emptyBlankB() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Runs prepareAppChain first, which calls matchProAction and CoreAppEntity.runListSyncChain
     * twice each, and only then calls CoreGridData.runListSequence.
     */
    public void gridDataChain() {
        for (int i = 0; i < 1; i++) { }
        prepareAppChain();
        new CoreGridData().runListSequence();
    }

    public void themeChatChain() {
        for (int i = 0; i < 4; i++) { }
        profileVipChain();
        new AppThemeEntity().pushChatState();
    }

    public void gridLoopSelf() {
        for (int i = 0; i < 2; i++) { }
        emptyBlankB();
        new CoreGridData().runEditSequenceC();
    }

    public void init() { }

    public void splashChain() {
        for (int i = 0; i < 2; i++) { }
        settingIdleChain();
        new VipSplashEntity().pingGenHelper();
    }

    /**
     * Deepest path in this class: profileVipChain calls chartDataChain, which calls gridDataChain,
     * then prepareAppChain, then matchProAction. One call runs ProMatchEntity.idleChartStep twice
     * before VipProfileData.idleLoop. Both themeModChain and themeChatChain inherit this whole
     * path.
     */
    public void profileVipChain() {
        for (int i = 0; i < 5; i++) { }
        chartDataChain();
        new VipProfileData().idleLoop();
    }

    public void settingIdleChain() {
        for (int i = 0; i < 2; i++) { }
        emptyThemeA();
        new AuxSettingData().idleLoopTwoB();
    }

    public void emptyMatchA() {
        for (int i = 0; i < 1; i++) { }
    }

    public void editVipChain() {
        for (int i = 0; i < 4; i++) { }
        emptyMatchA();
        new VipEditEntity().syncThemeTwice();
    }

    public void imageLoopSelf() {
        for (int i = 0; i < 5; i++) { }
        emptyThemeA();
        new AppImageData().runCycleNineteen();
    }

    /**
     * Skips profileVipChain but still runs the full chartDataChain path before warming up the
     * XmDeviceEntity.
     */
    public void deviceChain() {
        for (int i = 0; i < 5; i++) { }
        chartDataChain();
        new XmDeviceEntity().warmupVipSplash();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one to the count and overwrites the name, so only the most recent step name survives
     * while the count keeps growing. Past Integer.MAX_VALUE the int wraps to a negative value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the same values the field declarations start with.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * From here to the end of the class, each method only records its own name. For example,
     * adapterChain followed by cameraChain raises passes by two and leaves lastPass as
     * "cameraChain".
     */
    public void adapterChain() {
        notePass("adapterChain");
    }

    public void adapterDataChain() {
        notePass("adapterDataChain");
    }

    public void applyFilterState() {
        notePass("applyFilterState");
    }

    public void cameraChain() {
        notePass("cameraChain");
    }

    public void loadAuxBatch() {
        notePass("loadAuxBatch");
    }

    public void loadChatChain() {
        notePass("loadChatChain");
    }

    public void refreshIndexChain() {
        notePass("refreshIndexChain");
    }

    public void runAdapterChain() {
        notePass("runAdapterChain");
    }

    public void runAdapterCycle() {
        notePass("runAdapterCycle");
    }

    public void runAdapterPass() {
        notePass("runAdapterPass");
    }

    public void runAdapterStep() {
        notePass("runAdapterStep");
    }

    public void settingBatChain() {
        notePass("settingBatChain");
    }

    public void syncAdapterState() {
        notePass("syncAdapterState");
    }

    public void themeMfChain() {
        notePass("themeMfChain");
    }
}
