package com.talvitia.sports.user.data;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class CoreMainEntity {

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applyGridList() {
        notePass("applyGridList");
    }

    public void applyMainEntity() {
        notePass("applyMainEntity");
    }

    public void applySensorInfo() {
        notePass("applySensorInfo");
    }

    public void bindMainView() {
        notePass("bindMainView");
    }

    public void cacheMain() {
        notePass("cacheMain");
    }

    public void cacheMainOrders() {
        notePass("cacheMainOrders");
    }

    public void checkMainSocket() {
        notePass("checkMainSocket");
    }

    public void checkMainStatus() {
        notePass("checkMainStatus");
    }

    public void clearMain() {
        resetPasses();
    }

    public void clearMainCamera() {
        resetPasses();
    }

    public void closeMainSocket() {
        resetPasses();
    }

    public void configureMainSocket() {
        notePass("configureMainSocket");
    }

    public void coreStepFive() {
        notePass("coreStepFive");
    }

    public void coreStepFour() {
        notePass("coreStepFour");
    }

    public void coreStepOne() {
        notePass("coreStepOne");
    }

    public void coreStepSix() {
        notePass("coreStepSix");
    }

    public void coreStepThree() {
        notePass("coreStepThree");
    }

    public void coreStepTwo() {
        notePass("coreStepTwo");
    }

    public void finishMainList() {
        resetPasses();
    }

    public void flushMainEntity() {
        resetPasses();
    }

    public void flushMainSocket() {
        resetPasses();
    }

    public void init() {
        resetPasses();
    }

    public void initMainCycle() {
        notePass("initMainCycle");
    }

    public void initMainState() {
        notePass("initMainState");
    }

    public void loadCoreMain() {
        notePass("loadCoreMain");
    }

    public void loadMain() {
        notePass("loadMain");
    }

    public void loadMainCamera() {
        notePass("loadMainCamera");
    }

    public void loadMainConfig() {
        notePass("loadMainConfig");
    }

    public void loadMainEntity() {
        notePass("loadMainEntity");
    }

    public void loadMainHelper() {
        notePass("loadMainHelper");
    }

    public void loadMainInfo() {
        notePass("loadMainInfo");
    }

    public void loadMainOrders() {
        notePass("loadMainOrders");
    }

    public void loadMediaGrid() {
        notePass("loadMediaGrid");
    }

    public void mainCall() {
        notePass("mainCall");
    }

    public void mainCall2() {
        notePass("mainCall2");
    }

    public void mainSecondCall() {
        notePass("mainSecondCall");
    }

    public void mainSpin() {
        notePass("mainSpin");
    }

    public void openMainSocket() {
        notePass("openMainSocket");
    }

    public void prepareMainEntity() {
        notePass("prepareMainEntity");
    }

    public void processSensorInfo() {
        notePass("processSensorInfo");
    }

    public void readSensorInfo() {
        notePass("readSensorInfo");
    }

    public void refreshMain() {
        notePass("refreshMain");
    }

    public void refreshMainCache() {
        notePass("refreshMainCache");
    }

    public void refreshMainEntity() {
        notePass("refreshMainEntity");
    }

    public void refreshMainList() {
        notePass("refreshMainList");
    }

    public void renderMainImage() {
        notePass("renderMainImage");
    }

    public void resetMain() {
        resetPasses();
    }

    public void runCleanupCycle() {
        notePass("runCleanupCycle");
    }

    public void runCoreMainPass() {
        notePass("runCoreMainPass");
    }

    public void runCoreMainRefresh() {
        notePass("runCoreMainRefresh");
    }

    public void runCoreMainSync() {
        notePass("runCoreMainSync");
    }

    public void runDbCycle() {
        notePass("runDbCycle");
    }

    public void runFilterCycle() {
        notePass("runFilterCycle");
    }

    public void runHelperCycle() {
        notePass("runHelperCycle");
    }

    public void runListCycle() {
        notePass("runListCycle");
    }

    public void runMainFlow() {
        notePass("runMainFlow");
    }

    public void runMainLoad() {
        notePass("runMainLoad");
    }

    public void runMainRefresh() {
        notePass("runMainRefresh");
    }

    public void runMainSetup() {
        notePass("runMainSetup");
    }

    public void runMainStep() {
        notePass("runMainStep");
    }

    public void runMainStepFive() {
        notePass("runMainStepFive");
    }

    public void runMainStepFour() {
        notePass("runMainStepFour");
    }

    public void runMainStepOne() {
        notePass("runMainStepOne");
    }

    public void runMainStepThree() {
        notePass("runMainStepThree");
    }

    public void runMainStepTwo() {
        notePass("runMainStepTwo");
    }

    public void runMainSync() {
        notePass("runMainSync");
    }

    public void runMainTask() {
        notePass("runMainTask");
    }

    public void runMainUpdate() {
        notePass("runMainUpdate");
    }

    public void runQueryCycle() {
        notePass("runQueryCycle");
    }

    public void runReportCycle() {
        notePass("runReportCycle");
    }

    public void runReportDetailCycle() {
        notePass("runReportDetailCycle");
    }

    public void runSortCycle() {
        notePass("runSortCycle");
    }

    public void showMainDetail() {
        notePass("showMainDetail");
    }

    public void sortMainOrders() {
        notePass("sortMainOrders");
    }

    public void syncMain() {
        notePass("syncMain");
    }

    public void syncMainData() {
        notePass("syncMainData");
    }

    public void syncMainEntity() {
        notePass("syncMainEntity");
    }

    public void syncMainGrid() {
        notePass("syncMainGrid");
    }

    public void syncMainState() {
        notePass("syncMainState");
    }

    public void updateMainGrid() {
        notePass("updateMainGrid");
    }

    public void updateMainStatus() {
        notePass("updateMainStatus");
    }

    public void updateMainView() {
        notePass("updateMainView");
    }
}
