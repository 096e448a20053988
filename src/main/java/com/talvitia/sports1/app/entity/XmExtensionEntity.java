/*
 * Holds a web of public methods in which each one calls one or two methods of this class and then
 * a method on a freshly built object of another class, often repeating that pair twice. Because of
 * this, one entry point fans out into many nested calls. The nested chains end either in the
 * idleWait methods or in calls on other classes. A separate pass tracker at the bottom counts how
 * many step methods ran since clearExtensionCache and keeps the name of the latest one.
 */
package com.talvitia.sports1.app.entity;

public class XmExtensionEntity {

    int retryLimit = 3;
    int batchSize = 9;
    int tickInterval = 11;
    int queueDepth = 35;
    int sampleRate = 52;
    int timeoutMs = 73;
    int bufferSize = 55;
    int maxAttempts = 15;
    int pollIntervalMs = 73;
    int cacheTtl = 57;
    int offset = 0;
    int threadCount = 52;
    int priority = 5;
    int windowSize = 56;

    public void init() {
    }

    /**
     * Runs scheduleVipSplash and then AppCoreData.helperSync, and does both twice. Each
     * scheduleVipSplash goes through checkAppUser to idleWaitA, so one call here reaches idleWaitA
     * twice and builds two instances each of VipSplashData, AppUserData and AppCoreData.
     */
    public void refreshCoreCache() {
        for (int i = 0; i < 1; i++) {
        }
        scheduleVipSplash();
        new AppCoreData().helperSync();
        scheduleVipSplash();
        new AppCoreData().helperSync();
    }

    /**
     * Each call on another class builds a new instance, so no instance field of that object
     * outlives the single call made on it here.
     */
    public void scheduleVipSplash() {
        for (int i = 0; i < 3; i++) {
        }
        checkAppUser();
        new VipSplashData().runSessionSequence();
    }

    public void checkAppUser() {
        for (int i = 0; i < 3; i++) {
        }
        idleWaitA();
        new AppUserData().runReportCheck();
    }

    /**
     * Calls syncSqlStore twice, and each of those calls verifyVipSplash twice, so one call here
     * runs scheduleVipSplash four times.
     */
    public void syncServerData() {
        for (int i = 0; i < 5; i++) {
        }
        syncSqlStore();
        new ProServerData().runServerTask();
        syncSqlStore();
        new ProServerData().runServerTask();
    }

    /**
     * Calls restoreExtensionData twice, and each of those calls pollXmToken twice. Those four
     * pollXmToken calls each pass through pollHelperToken and checkAuxReport to syncSqlStore, so
     * one call here reaches syncSqlStore four times and verifyVipSplash eight times.
     */
    public void loadAppCoreState() {
        for (int i = 0; i < 1; i++) {
        }
        restoreExtensionData();
        new AppCoreData().noopTerms();
        restoreExtensionData();
        new AppCoreData().noopTerms();
    }

    /**
     * This fan-out grows fastest. Two fetchExtensionData calls give four updateUserData calls,
     * which give eight flushUserHelper, resetTextData and resetCoreState calls, then sixteen
     * recurseBrowserEntity calls and thirty-two idleWaitF calls.
     */
    public void flushSqlEntity() {
        for (int i = 0; i < 3; i++) {
        }
        fetchExtensionData();
        new AppSqlEntity().cycleTeamRoster();
        fetchExtensionData();
        new AppSqlEntity().cycleTeamRoster();
    }

    public void updateUserData() {
        for (int i = 0; i < 2; i++) {
        }
        flushUserHelper();
        new AppUserData().runLogSync();
        flushUserHelper();
        new AppUserData().runLogSync();
    }

    public void resetCoreState() {
        for (int i = 0; i < 3; i++) {
        }
        recurseBrowserEntity();
        new AppCoreData().prunePrivacy();
        recurseBrowserEntity();
        new AppCoreData().prunePrivacy();
    }

    /**
     * Calls dispatchExtensionEntity twice, and each of those calls loadAppCoreState twice, so the
     * restoreExtensionData tree beneath runs four times.
     */
    public void pollDeviceData() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchExtensionEntity();
        new AppDeviceData().syncEntityCycle();
        dispatchExtensionEntity();
        new AppDeviceData().syncEntityCycle();
    }

    /**
     * pollXmToken leads through pollHelperToken and checkAuxReport into syncSqlStore, so the whole
     * VipSplash path runs below this method as well.
     */
    public void restoreExtensionData() {
        for (int i = 0; i < 5; i++) {
        }
        pollXmToken();
        new AppExtensionData().idleFourA();
        pollXmToken();
        new AppExtensionData().idleFourA();
    }

    public void reportAuxEntity() {
        for (int i = 0; i < 4; i++) {
        }
        checkAuxReport();
        new AuxReportEntity().runColorSyncRounds();
        checkAuxReport();
        new AuxReportEntity().runColorSyncRounds();
    }

    public void syncSqlStore() {
        for (int i = 0; i < 3; i++) {
        }
        verifyVipSplash();
        new AppSqlEntity().cycleExtensionHost();
        verifyVipSplash();
        new AppSqlEntity().cycleExtensionHost();
    }

    public void refreshComponentEntity() {
        for (int i = 0; i < 5; i++) {
        }
        refreshExtensionUser();
        new ProComponentEntity().runComponentTask();
        refreshExtensionUser();
        new ProComponentEntity().runComponentTask();
    }

    /**
     * Calls refreshCoreCache twice, which reaches scheduleVipSplash four times and idleWaitA four
     * times.
     */
    public void cacheHtmlData() {
        for (int i = 0; i < 1; i++) {
        }
        refreshCoreCache();
        new ProHtmlData().showSplashChain();
        refreshCoreCache();
        new ProHtmlData().showSplashChain();
    }

    /**
     * This is the deepest chain in the class. It runs dispatchExtensionEntity, then
     * loadAppCoreState, restoreExtensionData, pollXmToken, pollHelperToken, checkAuxReport,
     * syncSqlStore, verifyVipSplash, scheduleVipSplash, checkAppUser, and finally idleWaitA.
     */
    public void dispatchExtensionEntity() {
        for (int i = 0; i < 4; i++) {
        }
        loadAppCoreState();
        new ExtExtensionEntity().loadSessionState();
        loadAppCoreState();
        new ExtExtensionEntity().loadSessionState();
    }

    public void fetchExtensionData() {
        for (int i = 0; i < 2; i++) {
        }
        updateUserData();
        new ProExtensionData().processExtensionData();
        updateUserData();
        new ProExtensionData().processExtensionData();
    }

    public void saveCoreAppState() {
        for (int i = 0; i < 2; i++) {
        }
        notifyNetworkEntity();
        new AppCoreData().sessionRefresh();
        notifyNetworkEntity();
        new AppCoreData().sessionRefresh();
    }

    public void renewListData() {
        for (int i = 0; i < 5; i++) {
        }
        fetchExtensionToken();
        new ProListData().pauseTick();
        fetchExtensionToken();
        new ProListData().pauseTick();
    }

    /**
     * Calls syncServerData twice, so syncSqlStore runs four times and verifyVipSplash eight times.
     */
    public void refreshImageData() {
        for (int i = 0; i < 3; i++) {
        }
        syncServerData();
        new GenImageData().refreshMediaChainC();
        syncServerData();
        new GenImageData().refreshMediaChainC();
    }

    /**
     * Unlike the methods above, this one makes its pair of calls only once.
     */
    public void updatePlayerData() {
        for (int i = 0; i < 5; i++) {
        }
        syncSqlStore();
        new ProPlayerData().idleWaitA();
    }

    public void clearCoreEntity() {
        for (int i = 0; i < 3; i++) {
        }
        recurseBrowserEntity();
        new AppCoreData().auxDispatch();
    }

    public void resetTextData() {
        for (int i = 0; i < 3; i++) {
        }
        resetCoreState();
        new CoreTextData().syncReportEntries();
    }

    /**
     * The idleWait methods A to H differ only in their loop count. None of them reads or writes a
     * field or calls another method.
     */
    public void idleWaitA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pingHelperEntity() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitE();
        new ExtHelperEntity().updateChartData();
    }

    public void checkAuxReport() {
        for (int i = 0; i < 5; i++) {
        }
        syncSqlStore();
        new AuxReportEntity().runNetworkSessionRounds();
    }

    public void flushUserHelper() {
        for (int i = 0; i < 1; i++) {
        }
        resetTextData();
        new AuxReportEntity().runReportRounds();
    }

    public void syncBaseHelper() {
        for (int i = 0; i < 5; i++) {
        }
        verifyVipSplash();
        new BaseHelperData().relayHelperFive();
    }

    public void idleWaitB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    // Runs two idle waits and returns; it calls nothing that leads back into resetCoreState.
    public void recurseBrowserEntity() {
        for (int i = 0; i < 2; i++) {
        }
        idleWaitF();
        idleWaitF();
    }

    public void idleWaitC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollHelperToken() {
        for (int i = 0; i < 3; i++) {
        }
        checkAuxReport();
        new ExtHelperEntity().recurseSql();
    }

    public void refreshExtensionUser() {
        for (int i = 0; i < 3; i++) {
        }
        updateUserData();
        new AppExtensionData().idleFiveA();
    }

    public void notifyNetworkEntity() {
        for (int i = 0; i < 3; i++) {
        }
        idleWaitC();
        new BaseNetworkEntity().placeholderFive();
    }

    /**
     * Differs from verifyVipSplash: it runs idleWaitC in place of the scheduleVipSplash chain and
     * ends with runSessionSequence instead of runAuthSequence.
     */
    public void checkVipSplash() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitC();
        new VipSplashData().runSessionSequence();
    }

    public void probeCoreDevice() {
        for (int i = 0; i < 4; i++) {
        }
        pollXmToken();
        new CoreDeviceData().callExtHelper();
    }

    public void idleWaitD() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleWaitE() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void fetchExtensionToken() {
        for (int i = 0; i < 2; i++) {
        }
        pollXmToken();
        new AppExtensionData().syncComponentLf();
    }

    public void idleWaitF() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleWaitG() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void pingBaseHelper() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitG();
        new BaseHelperData().dispatchDual();
    }

    public void idleWaitH() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncCoreNetwork() {
        for (int i = 0; i < 1; i++) {
        }
        pingBaseHelper();
        new CoreNetworkData().runNetB();
    }

    /**
     * Every token path in this class meets here. restoreExtensionData, probeCoreDevice and
     * fetchExtensionToken all enter the checkAuxReport and syncSqlStore chain through this method.
     */
    public void pollXmToken() {
        for (int i = 0; i < 5; i++) {
        }
        pollHelperToken();
        new XmTokenData().pauseLong();
    }

    /**
     * Reaches idleWaitC twice, through saveCoreAppState calling notifyNetworkEntity twice, before
     * it calls AppLogEntity.
     */
    public void recordAppLog() {
        for (int i = 0; i < 5; i++) {
        }
        saveCoreAppState();
        new AppLogEntity().syncExtensionFU();
    }

    public void syncPrivacyData() {
        for (int i = 0; i < 3; i++) {
        }
        idleWaitB();
        new ModPrivacyData().syncDeviceLog();
    }

    public void touchProExtension() {
        for (int i = 0; i < 1; i++) {
        }
        updateUserData();
        new ProExtensionData().refreshExtensionData();
    }

    public void verifyVipSplash() {
        for (int i = 0; i < 5; i++) {
        }
        scheduleVipSplash();
        new VipSplashData().runAuthSequence();
    }

    public void logAuxReport() {
        for (int i = 0; i < 1; i++) {
        }
        refreshCoreCache();
        new AuxReportEntity().runPlayerSyncRounds();
    }

    public void probeAppDevice() {
        for (int i = 0; i < 1; i++) {
        }
        syncServerData();
        new AppDeviceData().syncServerSession();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each step adds one to the counter. An int wraps to Integer.MIN_VALUE after
     * Integer.MAX_VALUE, so an unreset tracker turns negative after that many steps.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores both fields to their declared starting values, so a reset tracker reads the same as
     * a new instance.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applyExtensionRules() {
        notePass("applyExtensionRules");
    }

    /**
     * Only resets the tracker and calls nothing else. For example, loadExtensionItems and
     * parseExtensionData leave the count at 2 with lastPass "parseExtensionData". A call here sets
     * the count to 0, and a later applyExtensionRules gives 1 and "applyExtensionRules".
     */
    public void clearExtensionCache() {
        resetPasses();
    }

    public void loadExtensionItems() {
        notePass("loadExtensionItems");
    }

    public void parseExtensionData() {
        notePass("parseExtensionData");
    }

    public void syncExtensionFlags() {
        notePass("syncExtensionFlags");
    }

    public void syncExtensionState() {
        notePass("syncExtensionState");
    }
}
