package com.talvitia.sports.user.data;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class VipDataData {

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

    public void applyAppDetail() {
        notePass("applyAppDetail");
    }

    public void bindAdapterEntity() {
        notePass("bindAdapterEntity");
    }

    public void checkSystemState() {
        notePass("checkSystemState");
    }

    public void dispatchDetailStyle() {
        notePass("dispatchDetailStyle");
    }

    public void dispatchStyleEntity() {
        notePass("dispatchStyleEntity");
    }

    public void editBaseRecord() {
        notePass("editBaseRecord");
    }

    public void filterCoreEntity() {
        notePass("filterCoreEntity");
    }

    public void filterData() {
        notePass("filterData");
    }

    public void flushCoreSettings() {
        resetPasses();
    }

    public void flushDetailEntity() {
        resetPasses();
    }

    public void idleStep() {
        notePass("idleStep");
    }

    public void idleTick() {
        notePass("idleTick");
    }

    public void init() {
        resetPasses();
    }

    public void loadData() {
        notePass("loadData");
    }

    public void loadServerAux() {
        notePass("loadServerAux");
    }

    public void loadSocketList() {
        notePass("loadSocketList");
    }

    public void loadVipRecord() {
        notePass("loadVipRecord");
    }

    public void loadWidgetFilter() {
        notePass("loadWidgetFilter");
    }

    public void pauseRender() {
        notePass("pauseRender");
    }

    public void pushLayoutEntity() {
        notePass("pushLayoutEntity");
    }

    public void rebindUserData() {
        notePass("rebindUserData");
    }

    public void rebuildMainLayout() {
        notePass("rebuildMainLayout");
    }

    public void refreshLayoutCache() {
        notePass("refreshLayoutCache");
    }

    public void refreshNetworkLink() {
        notePass("refreshNetworkLink");
    }

    public void refreshScoreConfig() {
        notePass("refreshScoreConfig");
    }

    public void refreshUserProfile() {
        notePass("refreshUserProfile");
    }

    public void reportModEntity() {
        notePass("reportModEntity");
    }

    public void resolveMainData() {
        notePass("resolveMainData");
    }

    public void runVipDataStepFour() {
        notePass("runVipDataStepFour");
    }

    public void runVipDataStepOne() {
        notePass("runVipDataStepOne");
    }

    public void runVipDataStepThree() {
        notePass("runVipDataStepThree");
    }

    public void runVipDataStepTwo() {
        notePass("runVipDataStepTwo");
    }

    public void sortData() {
        notePass("sortData");
    }

    public void syncModView() {
        notePass("syncModView");
    }

    public void syncNetworkState() {
        notePass("syncNetworkState");
    }

    public void syncPrivacySettings() {
        notePass("syncPrivacySettings");
    }

    public void updatePrivacyDetail() {
        notePass("updatePrivacyDetail");
    }

    public void updateWidgetDetail() {
        notePass("updateWidgetDetail");
    }

    public void validateSystemEntity() {
        notePass("validateSystemEntity");
    }
}
