package com.talvitia.sports.user.data;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class GenDetailEntity {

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

    public void applyCommonList() {
        notePass("applyCommonList");
    }

    public void applyConfigDetail() {
        notePass("applyConfigDetail");
    }

    public void applyDetailConfig() {
        notePass("applyDetailConfig");
    }

    public void applyDetailState() {
        notePass("applyDetailState");
    }

    public void applyLoginDetail() {
        notePass("applyLoginDetail");
    }

    public void applyPlayerCache() {
        notePass("applyPlayerCache");
    }

    public void applyVideoCache() {
        notePass("applyVideoCache");
    }

    public void attachEditGroup() {
        notePass("attachEditGroup");
    }

    public void bindDetailBody() {
        notePass("bindDetailBody");
    }

    public void buildDetailGrid() {
        notePass("buildDetailGrid");
    }

    public void buildList() {
        notePass("buildList");
    }

    public void cacheDetail() {
        notePass("cacheDetail");
    }

    public void checkDetailFlag() {
        notePass("checkDetailFlag");
    }

    public void checkLoginDetail() {
        notePass("checkLoginDetail");
    }

    public void clearDetail() {
        resetPasses();
    }

    public void clearDetailRows() {
        resetPasses();
    }

    public void clearVideoCache() {
        resetPasses();
    }

    public void createDetailWidget() {
        notePass("createDetailWidget");
    }

    public void detailCall() {
        notePass("detailCall");
    }

    public void detailCall2() {
        notePass("detailCall2");
    }

    public void detailSpin() {
        notePass("detailSpin");
    }

    public void fetchDetail() {
        notePass("fetchDetail");
    }

    public void finishDetailBuild() {
        resetPasses();
    }

    public void flushCommonList() {
        resetPasses();
    }

    public void flushDetailCache() {
        resetPasses();
    }

    public void flushPrivacyList() {
        resetPasses();
    }

    public void flushWebCache() {
        resetPasses();
    }

    public void idleDetailLoop() {
        notePass("idleDetailLoop");
    }

    public void idleHelperTick() {
        notePass("idleHelperTick");
    }

    public void init() {
        resetPasses();
    }

    public void loadBaseInfo() {
        notePass("loadBaseInfo");
    }

    public void loadCommonList() {
        notePass("loadCommonList");
    }

    public void loadDetail() {
        notePass("loadDetail");
    }

    public void loadDetailA() {
        notePass("loadDetailA");
    }

    public void loadDetailB() {
        notePass("loadDetailB");
    }

    public void loadDetailBody() {
        notePass("loadDetailBody");
    }

    public void loadDetailC() {
        notePass("loadDetailC");
    }

    public void loadDetailCache() {
        notePass("loadDetailCache");
    }

    public void loadDetailCycle() {
        notePass("loadDetailCycle");
    }

    public void loadDetailD() {
        notePass("loadDetailD");
    }

    public void loadDetailData() {
        notePass("loadDetailData");
    }

    public void loadDetailE() {
        notePass("loadDetailE");
    }

    public void loadDetailEntry() {
        notePass("loadDetailEntry");
    }

    public void loadDetailF() {
        notePass("loadDetailF");
    }

    public void loadDetailFooter() {
        notePass("loadDetailFooter");
    }

    public void loadDetailHeader() {
        notePass("loadDetailHeader");
    }

    public void loadDetailOne() {
        notePass("loadDetailOne");
    }

    public void loadDetailRows() {
        notePass("loadDetailRows");
    }

    public void loadDetailState() {
        notePass("loadDetailState");
    }

    public void loadDetailThree() {
        notePass("loadDetailThree");
    }

    public void loadDetailTwo() {
        notePass("loadDetailTwo");
    }

    public void loadFeedbackList() {
        notePass("loadFeedbackList");
    }

    public void loadHelperInfo() {
        notePass("loadHelperInfo");
    }

    public void loadHelperStatus() {
        notePass("loadHelperStatus");
    }

    public void loadLayout() {
        notePass("loadLayout");
    }

    public void loadLoginDetail() {
        notePass("loadLoginDetail");
    }

    public void loadMediaDetail() {
        notePass("loadMediaDetail");
    }

    public void loadPrivacyList() {
        notePass("loadPrivacyList");
    }

    public void loadPrivacyState() {
        notePass("loadPrivacyState");
    }

    public void loadStyleMap() {
        notePass("loadStyleMap");
    }

    public void loadVideoDetail() {
        notePass("loadVideoDetail");
    }

    public void mergeDetailState() {
        notePass("mergeDetailState");
    }

    public void parseDetailFields() {
        notePass("parseDetailFields");
    }

    public void parseDetailRow() {
        notePass("parseDetailRow");
    }

    public void pollDetailCache() {
        notePass("pollDetailCache");
    }

    public void pollDetailState() {
        notePass("pollDetailState");
    }

    public void prepareCommonList() {
        notePass("prepareCommonList");
    }

    public void prepareDetail() {
        notePass("prepareDetail");
    }

    public void prepareDetailGrid() {
        notePass("prepareDetailGrid");
    }

    public void prepareDetailJson() {
        notePass("prepareDetailJson");
    }

    public void prepareDetailState() {
        notePass("prepareDetailState");
    }

    public void preparePrivacyList() {
        notePass("preparePrivacyList");
    }

    public void refreshCacheConfig() {
        notePass("refreshCacheConfig");
    }

    public void refreshChartDetail() {
        notePass("refreshChartDetail");
    }

    public void refreshConfigBase() {
        notePass("refreshConfigBase");
    }

    public void refreshDetail() {
        notePass("refreshDetail");
    }

    public void refreshDetailCache() {
        notePass("refreshDetailCache");
    }

    public void refreshDetailCycle() {
        notePass("refreshDetailCycle");
    }

    public void refreshDetailEntry() {
        notePass("refreshDetailEntry");
    }

    public void refreshDetailFooter() {
        notePass("refreshDetailFooter");
    }

    public void refreshDetailState() {
        notePass("refreshDetailState");
    }

    public void refreshHelperData() {
        notePass("refreshHelperData");
    }

    public void refreshHomeCache() {
        notePass("refreshHomeCache");
    }

    public void refreshList() {
        notePass("refreshList");
    }

    public void refreshPlayerInfo() {
        notePass("refreshPlayerInfo");
    }

    public void refreshStyleMap() {
        notePass("refreshStyleMap");
    }

    public void refreshWebCache() {
        notePass("refreshWebCache");
    }

    public void reloadDetailEntity() {
        notePass("reloadDetailEntity");
    }

    public void renderDetail() {
        notePass("renderDetail");
    }

    public void renderDetailGrid() {
        notePass("renderDetailGrid");
    }

    public void resetDetail() {
        resetPasses();
    }

    public void runDetailApply() {
        notePass("runDetailApply");
    }

    public void runDetailCheck() {
        notePass("runDetailCheck");
    }

    public void runDetailCycle() {
        notePass("runDetailCycle");
    }

    public void runDetailFetch() {
        notePass("runDetailFetch");
    }

    public void runDetailLoad() {
        notePass("runDetailLoad");
    }

    public void runDetailRefresh() {
        notePass("runDetailRefresh");
    }

    public void runDetailSetup() {
        notePass("runDetailSetup");
    }

    public void runDetailSync() {
        notePass("runDetailSync");
    }

    public void runImageApply() {
        notePass("runImageApply");
    }

    public void runImageCheck() {
        notePass("runImageCheck");
    }

    public void runImageClear() {
        notePass("runImageClear");
    }

    public void runImageLoad() {
        notePass("runImageLoad");
    }

    public void runImageSync() {
        notePass("runImageSync");
    }

    public void runPluginLoad() {
        notePass("runPluginLoad");
    }

    public void runPluginSync() {
        notePass("runPluginSync");
    }

    public void saveDetailRows() {
        notePass("saveDetailRows");
    }

    public void startHelperInfo() {
        notePass("startHelperInfo");
    }

    public void syncDetail() {
        notePass("syncDetail");
    }

    public void syncDetailCache() {
        notePass("syncDetailCache");
    }

    public void syncDetailInfo() {
        notePass("syncDetailInfo");
    }

    public void syncDetailState() {
        notePass("syncDetailState");
    }

    public void syncDetailTwice() {
        notePass("syncDetailTwice");
    }

    public void syncDeviceInfo() {
        notePass("syncDeviceInfo");
    }

    public void syncFeedback() {
        notePass("syncFeedback");
    }

    public void syncHelperCache() {
        notePass("syncHelperCache");
    }

    public void syncImageDetail() {
        notePass("syncImageDetail");
    }

    public void syncPrivacyList() {
        notePass("syncPrivacyList");
    }

    public void syncProfileState() {
        notePass("syncProfileState");
    }

    public void syncStyleMap() {
        notePass("syncStyleMap");
    }

    public void syncWebConfig() {
        notePass("syncWebConfig");
    }

    public void updateDetailView() {
        notePass("updateDetailView");
    }

    public void updateLayout() {
        notePass("updateLayout");
    }
}
