package com.talvitia.sports.user.data;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class GenInfoData {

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

    public void applyInfoLayout() {
        notePass("applyInfoLayout");
    }

    public void applyInfoUpdate() {
        notePass("applyInfoUpdate");
    }

    public void cacheInfoEntries() {
        notePass("cacheInfoEntries");
    }

    public void checkInfoFlag() {
        notePass("checkInfoFlag");
    }

    public void commitInfoData() {
        notePass("commitInfoData");
    }

    public void fetchInfoList() {
        notePass("fetchInfoList");
    }

    public void finishInfoRead() {
        resetPasses();
    }

    public void flushInfo() {
        resetPasses();
    }

    public void idleInfoLoop() {
        notePass("idleInfoLoop");
    }

    public void infoCall() {
        notePass("infoCall");
    }

    public void init() {
        resetPasses();
    }

    public void initInfoCache() {
        notePass("initInfoCache");
    }

    public void loadAuthInfo() {
        notePass("loadAuthInfo");
    }

    public void loadInfo() {
        notePass("loadInfo");
    }

    public void loadInfoConfig() {
        notePass("loadInfoConfig");
    }

    public void loadInfoCycle() {
        notePass("loadInfoCycle");
    }

    public void loadInfoData() {
        notePass("loadInfoData");
    }

    public void loadInfoEighth() {
        notePass("loadInfoEighth");
    }

    public void loadInfoFifth() {
        notePass("loadInfoFifth");
    }

    public void loadInfoFourth() {
        notePass("loadInfoFourth");
    }

    public void loadInfoHeader() {
        notePass("loadInfoHeader");
    }

    public void loadInfoMedia() {
        notePass("loadInfoMedia");
    }

    public void loadInfoNinth() {
        notePass("loadInfoNinth");
    }

    public void loadInfoOnce() {
        notePass("loadInfoOnce");
    }

    public void loadInfoOne() {
        notePass("loadInfoOne");
    }

    public void loadInfoSecond() {
        notePass("loadInfoSecond");
    }

    public void loadInfoSeventh() {
        notePass("loadInfoSeventh");
    }

    public void loadInfoSix() {
        notePass("loadInfoSix");
    }

    public void loadInfoSnapshot() {
        notePass("loadInfoSnapshot");
    }

    public void loadInfoTenth() {
        notePass("loadInfoTenth");
    }

    public void loadInfoThird() {
        notePass("loadInfoThird");
    }

    public void loadOrderDetail() {
        notePass("loadOrderDetail");
    }

    public void mergeInfoData() {
        notePass("mergeInfoData");
    }

    public void parseInfoBody() {
        notePass("parseInfoBody");
    }

    public void parseInfoFields() {
        notePass("parseInfoFields");
    }

    public void parseInfoMeta() {
        notePass("parseInfoMeta");
    }

    public void pollInfoStatus() {
        notePass("pollInfoStatus");
    }

    public void publishInfoUpdate() {
        notePass("publishInfoUpdate");
    }

    public void readInfoRecord() {
        notePass("readInfoRecord");
    }

    public void refreshInfo() {
        notePass("refreshInfo");
    }

    public void refreshInfoCache() {
        notePass("refreshInfoCache");
    }

    public void refreshInfoCycle() {
        notePass("refreshInfoCycle");
    }

    public void refreshInfoEntry() {
        notePass("refreshInfoEntry");
    }

    public void refreshListInfo() {
        notePass("refreshListInfo");
    }

    public void refreshOrderStatus() {
        notePass("refreshOrderStatus");
    }

    public void resetInfoStatus() {
        resetPasses();
    }

    public void runInfoCycle() {
        notePass("runInfoCycle");
    }

    public void runInfoRefresh() {
        notePass("runInfoRefresh");
    }

    public void runInfoSync() {
        notePass("runInfoSync");
    }

    public void syncCameraInfo() {
        notePass("syncCameraInfo");
    }

    public void syncInfoData() {
        notePass("syncInfoData");
    }

    public void syncInfoState() {
        notePass("syncInfoState");
    }

    public void syncNotifyInfo() {
        notePass("syncNotifyInfo");
    }

    public void updateInfoList() {
        notePass("updateInfoList");
    }

    public void updateInfoView() {
        notePass("updateInfoView");
    }
}
