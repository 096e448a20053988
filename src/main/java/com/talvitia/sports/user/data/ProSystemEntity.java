/*
 * Bundles many no-argument routines that the activity's helpers call in chains, in two groups. The
 * first group calls other routines of this class and creates fresh objects of other classes on
 * each call, so one outer call can fan out widely; a worked count appears at syncWidgetRepeatedly.
 * The second group shares one small tracker per instance: most of its routines record their own
 * name and bump a counter through notePass, while the clear, close, finish, flush, reset and trim
 * routines zero it through resetPasses. Each new instance starts with an empty tracker, and the
 * activity creates a new instance in every helper.
 */
package com.talvitia.sports.user.data;

public class ProSystemEntity {
    int cacheSlotA = 8,cacheSlotB = 7,cacheSlotC = 53,cacheSlotD = 29,cacheSlotE = 10,cacheSlotF = 58,cacheSlotG = 17,cacheSlotH = 9,cacheSlotI = 82,cacheSlotJ = 19,cacheSlotK = 4,cacheSlotL = 50,cacheSlotM = 9,cacheSlotN = 7,cacheSlotO = 94,cacheSlotP = 42;
    public void init(){}

    /**
     * Two rounds of refreshAppInfo followed by a fresh GenInfoData snapshot call; each
     * refreshAppInfo runs refreshDetailApp once, so that runs twice here.
     */
    public void syncInfoRepeatedly() {for (int cycleIdx = 0; cycleIdx < 4; cycleIdx++) {} refreshAppInfo(); new GenInfoData().loadInfoSnapshot(); refreshAppInfo(); new GenInfoData().loadInfoSnapshot();}

    /**
     * Alternates refreshViewScore with a new XmApiData's syncApiState, twice; each
     * refreshViewScore goes through loadScoreUser and idleSync.
     */
    public void syncApiRepeatedly() {for (int cycleIdx = 0; cycleIdx < 4; cycleIdx++) {} refreshViewScore(); new XmApiData().syncApiState(); refreshViewScore(); new XmApiData().syncApiState();}

    /**
     * Each of the two refreshExtMain calls runs syncCoreMainRepeatedly once, which runs
     * syncPlayerRepeatedly twice, which runs queryResults twice, so one call here reaches
     * queryResults 2 × 1 × 2 × 2 = 8 times.
     */
    public void syncExtMainRepeatedly() {for (int cycleIdx = 0; cycleIdx < 5; cycleIdx++) {} refreshExtMain(); new ExtMainData().refreshExtState(); refreshExtMain(); new ExtMainData().refreshExtState();}

    // Runs one setting cycle.
    public void refreshAdapterDeep() {for (int refillIdx = 0; refillIdx < 3; refillIdx++) {} new ModAdapterEntity().runSettingCycle();}

    public void refreshViewScore() {for (int cycleIdx = 0; cycleIdx < 4; cycleIdx++) {} loadScoreUser(); new ModViewEntity().refreshViewState();}

    public void pauseLoop() {for (int cycleIdx = 0; cycleIdx < 2; cycleIdx++) {}}

    public void idleLoop() {for (int drainCount = 0; drainCount < 5; drainCount++) {}}

    /**
     * Worked count: refreshGenMain runs twice, each runs refreshWebRepeatedly once, which runs
     * refreshCoreMainTwice twice, which runs pauseLoop twice, so one call here reaches pauseLoop 2
     * × 1 × 2 × 2 = 8 times and ProWebData.fetchResults 4 times.
     */
    public void syncWidgetRepeatedly() {for (int iterLen = 0; iterLen < 2; iterLen++) {} refreshGenMain(); new AuxWidgetData().idleLoop(); refreshGenMain(); new AuxWidgetData().idleLoop();}

    public void pauseScore() {for (int holdTimes = 0; holdTimes < 4; holdTimes++) {}}

    /**
     * Shared end point for several chains: it runs loadVipData, whose refreshStyleInfo ends at
     * idleWait, and then one CoreResultData load.
     */
    public void queryResults() {for (int metaSteps = 0; metaSteps < 5; metaSteps++) {} loadVipData(); new CoreResultData().loadResultData();}

    /**
     * Each refreshDetailStyle runs refreshWebStatus, and so pauseScore and a new
     * ProWebData.checkAuth, before the socket auth cycle; the pair repeats twice.
     */
    public void refreshAuthRepeatedly() {for (int orderSeed = 0; orderSeed < 5; orderSeed++) {} refreshDetailStyle(); new ModAuthEntity().runSocketAuthCycle(); refreshDetailStyle(); new ModAuthEntity().runSocketAuthCycle();}

    /**
     * Called on its own by the activity's loadLoginManagerConfig and updateAudioDetailInfo; it
     * runs idleWait and then a new CoreStyleEntity's loadStyleTheme.
     */
    public void loadStyleInfo() {for (int batchSize = 0; batchSize < 3; batchSize++) {} idleWait(); new CoreStyleEntity().loadStyleTheme();}

    /**
     * Each refreshUserDetail passes through refreshGenMain, so the two calls here carry the full
     * refreshWebRepeatedly fan-out twice.
     */
    public void syncScoreRepeatedly() {for (int fillLevel = 0; fillLevel < 5; fillLevel++) {} refreshUserDetail(); new GenScoreEntity().syncScoreState(); refreshUserDetail(); new GenScoreEntity().syncScoreState();}

    public void loadVipData() {for (int reloadRounds = 0; reloadRounds < 2; reloadRounds++) {} refreshStyleInfo(); new VipDataData().refreshUserProfile();}

    /**
     * Each refreshNetworkDetail runs syncAppDetail, whose refreshAdapterDeep runs one
     * ModAdapterEntity setting cycle, so two calls here give two such cycles.
     */
    public void refreshNetworkRepeatedly() {for (int flushSteps = 0; flushSteps < 2; flushSteps++) {} refreshNetworkDetail(); new AppNetworkData().refreshDetailState(); refreshNetworkDetail(); new AppNetworkData().refreshDetailState();}

    public void refreshExtWidget() {for (int prepareCount = 0; prepareCount < 2; prepareCount++) {} refreshUserExt(); new ExtWidgetData().runQuintPlayerFlow();}

    /**
     * Reached twice from syncAdapterRepeatedly and once directly from the activity's
     * renderToolsUserConfig.
     */
    public void applyScoreAdapter() {for (int preloadBatch = 0; preloadBatch < 4; preloadBatch++) {} pauseScore(); new GenScoreEntity().applyScoreRules();}

    /**
     * Same shape as loadStyleInfo: idleWait, then one call on a fresh CoreMainEntity.
     */
    public void refreshCoreMain() {for (int mergeCount = 0; mergeCount < 4; mergeCount++) {} idleWait(); new CoreMainEntity().loadMainConfig();}

    public void loadUserProfile() {for (int restoreIdx = 0; restoreIdx < 2; restoreIdx++) {} loadScoreUser(); new ProUserEntity().reloadFilters();}

    /**
     * Two pauseLoop passes, each followed by a new CoreMainEntity's refreshMainCache.
     */
    public void refreshCoreMainTwice() {for (int extendSteps = 0; extendSteps < 5; extendSteps++) {} pauseLoop(); new CoreMainEntity().refreshMainCache(); pauseLoop(); new CoreMainEntity().refreshMainCache();}

    public void refreshStyleInfo() {for (int mapLen = 0; mapLen < 4; mapLen++) {} idleWait(); new CoreStyleEntity().refreshStyleCache();}

    public void refreshWebStatus() {for (int batchCount = 0; batchCount < 3; batchCount++) {} pauseScore(); new ProWebData().checkAuth();}

    public void syncVipAudioRepeatedly() {for (int seedCount = 0; seedCount < 3; seedCount++) {} refreshGenMain(); new VipAudioEntity().chainZeta(); refreshGenMain(); new VipAudioEntity().chainZeta();}

    /**
     * Runs refreshCoreMainTwice twice, giving four refreshMainCache calls, plus two
     * ProWebData.fetchResults calls on fresh objects.
     */
    public void refreshWebRepeatedly() {for (int pendingCount = 0; pendingCount < 2; pendingCount++) {} refreshCoreMainTwice(); new ProWebData().fetchResults(); refreshCoreMainTwice(); new ProWebData().fetchResults();}

    /**
     * Carries the refreshGenMain fan-out before ProUserEntity.bindAdapter.
     */
    public void refreshUserDetail() {for (int fetchBatch = 0; fetchBatch < 1; fetchBatch++) {} refreshGenMain(); new ProUserEntity().bindAdapter();}

    public void idleWait() {for (int preloadCount = 0; preloadCount < 4; preloadCount++) {}}

    /**
     * Pulls in syncExtMainRepeatedly, so one call reaches queryResults 8 times before
     * ProUserEntity.checkSystem runs.
     */
    public void refreshUserExt() {for (int restoreLen = 0; restoreLen < 5; restoreLen++) {} syncExtMainRepeatedly(); new ProUserEntity().checkSystem();}

    /**
     * Routes through syncCoreMainRepeatedly, which accounts for four queryResults calls per call
     * here.
     */
    public void refreshExtMain() {for (int extendBatch = 0; extendBatch < 2; extendBatch++) {} syncCoreMainRepeatedly(); new ExtWidgetData().runQuadPlayerFlow();}

    public void idleSync() {for (int fetchCount = 0; fetchCount < 2; fetchCount++) {}}

    public void syncAdapterRepeatedly() {for (int mergeSteps = 0; mergeSteps < 1; mergeSteps++) {} applyScoreAdapter(); new ModAdapterEntity().runSettingCycle(); applyScoreAdapter(); new ModAdapterEntity().runSettingCycle();}

    public void syncCoreMainRepeatedly() {for (int reloadLen = 0; reloadLen < 5; reloadLen++) {} syncPlayerRepeatedly(); new CoreMainEntity().syncMainState(); syncPlayerRepeatedly(); new CoreMainEntity().syncMainState();}

    public void syncWidgetDetail() {for (int resetCount = 0; resetCount < 3; resetCount++) {} refreshGenMain(); new AuxWidgetData().loadDbFiveTimes();}

    public void loadDbRecord() {for (int scanCount = 0; scanCount < 4; scanCount++) {} refreshGenMain(); new ProDbData().syncWidgetTwice();}

    /**
     * Runs refreshAuthRepeatedly fully, then binds a message on a new ProWebData.
     */
    public void refreshAuthWeb() {for (int fetchBatchCount = 0; fetchBatchCount < 3; fetchBatchCount++) {} refreshAuthRepeatedly(); new ProWebData().bindMessage();}

    /**
     * Two queryResults calls, each running loadVipData, interleaved with two new BasePlayerEntity
     * help cycles.
     */
    public void syncPlayerRepeatedly() {for (int mapLen = 0; mapLen < 1; mapLen++) {} queryResults(); new BasePlayerEntity().runHelpCycle(); queryResults(); new BasePlayerEntity().runHelpCycle();}

    public void waitLoop() {for (int rebuildRounds = 0; rebuildRounds < 3; rebuildRounds++) {}}

    public void idleTick() {for (int cycleIdx = 0; cycleIdx < 3; cycleIdx++) {}}

    public void refreshDbEntry() {for (int cycleIdx = 0; cycleIdx < 5; cycleIdx++) {} syncScoreRepeatedly(); new ProDbData().fetchServerOnce();}

    /**
     * Hub reached from syncWidgetRepeatedly, syncVipAudioRepeatedly, refreshUserDetail,
     * syncWidgetDetail and loadDbRecord; each call carries the four pauseLoop and four
     * refreshMainCache calls of refreshWebRepeatedly.
     */
    public void refreshGenMain() {for (int cycleIdx = 0; cycleIdx < 4; cycleIdx++) {} refreshWebRepeatedly(); new GenMainData().refreshMainData();}

    public void refreshDetailStyle() {for (int cycleIdx = 0; cycleIdx < 4; cycleIdx++) {} refreshWebStatus(); new GenDetailEntity().loadDetailState();}

    // refreshAppInfo calls refreshDetailApp, which does not call back.
    public void refreshDetailApp() {for (int cycleIdx = 0; cycleIdx < 4; cycleIdx++) {} new GenDetailEntity().syncDetailInfo();}

    public void refreshAppInfo() {for (int seedBatch = 0; seedBatch < 2; seedBatch++) {} refreshDetailApp(); new AppDetailData().idlePass();}

    public void queryMainData() {for (int cycleIdx = 0; cycleIdx < 4; cycleIdx++) {} queryResults(); new GenMainData().queryMainState();}

    public void syncAppDetail() {for (int cycleIdx = 0; cycleIdx < 1; cycleIdx++) {} refreshAdapterDeep(); new AppDetailData().mainDataRefresh();}

    public void loadScoreUser() {for (int orderLen = 0; orderLen < 1; orderLen++) {} idleSync(); new GenScoreEntity().loadScoreCache();}

    public void refreshNetworkDetail() {for (int cycleIdx = 0; cycleIdx < 2; cycleIdx++) {} syncAppDetail(); new ModViewEntity().syncViewState();}

    /**
     * Two refreshStyleInfo calls, each an idleWait plus a CoreStyleEntity cache refresh,
     * interleaved with GenDetailEntity cache refreshes.
     */
    public void refreshStyleRepeatedly() {for (int resetBatch = 0; resetBatch < 2; resetBatch++) {} refreshStyleInfo(); new GenDetailEntity().refreshDetailCache(); refreshStyleInfo(); new GenDetailEntity().refreshDetailCache();}

    public void idleTickTwo() {for (int cycleIdx = 0; cycleIdx < 1; cycleIdx++) {}}

    public void loadServerInfo() {for (int reloadCount = 0; reloadCount < 1; reloadCount++) {} idleWait(); new AuxServerData().callScoreOnce();}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Name given to the most recent notePass, kept until resetPasses or a later notePass replaces
     * it.
     */
    private String lastPass = "";

    /**
     * Every recording routine below funnels here, so passes counts calls since the last reset; as
     * a Java int it wraps to a negative value after Integer.MAX_VALUE increments.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Target of every clearing routine below; it returns the tracker to its starting state so the
     * next notePass counts from 1.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Like each apply, load, refresh, sync and update routine in this group, it changes nothing
     * but the tracker: passes rises by one and lastPass becomes this method's name.
     */
    public void applyCacheState() {
        notePass("applyCacheState");
    }

    public void applyConfigState() {
        notePass("applyConfigState");
    }

    public void applyFonts() {
        notePass("applyFonts");
    }

    public void applyStyleConfig() {
        notePass("applyStyleConfig");
    }

    public void applySystemSettings() {
        notePass("applySystemSettings");
    }

    public void applySystemState() {
        notePass("applySystemState");
    }

    public void applyWidgetState() {
        notePass("applyWidgetState");
    }

    public void bindGridStatus() {
        notePass("bindGridStatus");
    }

    public void checkApiStatus() {
        notePass("checkApiStatus");
    }

    public void checkNetwork() {
        notePass("checkNetwork");
    }

    public void checkVersion() {
        notePass("checkVersion");
    }

    /**
     * Despite the name it only resets the tracker, like the other clear, close, finish, flush,
     * reset and trim routines; after openDatabase then clearCache, passes is 0.
     */
    public void clearCache() {
        resetPasses();
    }

    public void clearPendingTasks() {
        resetPasses();
    }

    public void closeDatabase() {
        resetPasses();
    }

    public void commitListState() {
        notePass("commitListState");
    }

    /**
     * connectSocket and disconnectSocket both record a pass, so disconnecting does not undo
     * connecting: after both, passes is 2 and lastPass names disconnectSocket.
     */
    public void connectSocket() {
        notePass("connectSocket");
    }

    public void disconnectSocket() {
        notePass("disconnectSocket");
    }

    public void fetchCameraState() {
        notePass("fetchCameraState");
    }

    public void finishLayoutRefresh() {
        resetPasses();
    }

    public void finishSystemSync() {
        resetPasses();
    }

    public void flushLogs() {
        resetPasses();
    }

    public void flushMediaCache() {
        resetPasses();
    }

    public void flushPluginCache() {
        resetPasses();
    }

    public void flushSessionState() {
        resetPasses();
    }

    public void flushSystemCache() {
        resetPasses();
    }

    /**
     * Records a pass like its neighbours; nothing waits or repeats here.
     */
    public void idleFive() {
        notePass("idleFive");
    }

    public void idleSyncLayout() {
        notePass("idleSyncLayout");
    }

    public void initServices() {
        notePass("initServices");
    }

    public void loadAboutList() {
        notePass("loadAboutList");
    }

    public void loadCacheRecord() {
        notePass("loadCacheRecord");
    }

    public void loadChat() {
        notePass("loadChat");
    }

    public void loadConfig() {
        notePass("loadConfig");
    }

    public void loadDeviceCache() {
        notePass("loadDeviceCache");
    }

    public void loadFonts() {
        notePass("loadFonts");
    }

    public void loadResources() {
        notePass("loadResources");
    }

    public void loadSystemConfig() {
        notePass("loadSystemConfig");
    }

    public void loadSystemEntry() {
        notePass("loadSystemEntry");
    }

    public void loadUtilsConfig() {
        notePass("loadUtilsConfig");
    }

    public void loadVipAudioOnce() {
        notePass("loadVipAudioOnce");
    }

    public void loadWebStatus() {
        notePass("loadWebStatus");
    }

    public void noticeUser() {
        notePass("noticeUser");
    }

    public void notifyListState() {
        notePass("notifyListState");
    }

    /**
     * openDatabase records a pass while closeDatabase resets, so the pair leaves passes at 0
     * whatever came before.
     */
    public void openDatabase() {
        notePass("openDatabase");
    }

    public void prepareCoreToken() {
        notePass("prepareCoreToken");
    }

    public void prepareFeedback() {
        notePass("prepareFeedback");
    }

    public void prepareLogBuffer() {
        notePass("prepareLogBuffer");
    }

    public void preparePluginCache() {
        notePass("preparePluginCache");
    }

    public void preparePrivacy() {
        notePass("preparePrivacy");
    }

    public void prepareSystemCache() {
        notePass("prepareSystemCache");
    }

    public void processContactInfo() {
        notePass("processContactInfo");
    }

    public void processCoreConfig() {
        notePass("processCoreConfig");
    }

    public void processPayList() {
        notePass("processPayList");
    }

    /**
     * One call adds exactly one to passes.
     */
    public void pulseThree() {
        notePass("pulseThree");
    }

    public void refreshAboutList() {
        notePass("refreshAboutList");
    }

    public void refreshCacheState() {
        notePass("refreshCacheState");
    }

    public void refreshCoreFilter() {
        notePass("refreshCoreFilter");
    }

    public void refreshDbDetail() {
        notePass("refreshDbDetail");
    }

    public void refreshFileState() {
        notePass("refreshFileState");
    }

    public void refreshLayoutList() {
        notePass("refreshLayoutList");
    }

    public void refreshLayoutTheme() {
        notePass("refreshLayoutTheme");
    }

    public void refreshListState() {
        notePass("refreshListState");
    }

    public void refreshMessageConfig() {
        notePass("refreshMessageConfig");
    }

    public void refreshMessageState() {
        notePass("refreshMessageState");
    }

    public void refreshModuleStatus() {
        notePass("refreshModuleStatus");
    }

    public void refreshPayCache() {
        notePass("refreshPayCache");
    }

    public void refreshPlayerInfo() {
        notePass("refreshPlayerInfo");
    }

    public void refreshPrivacyList() {
        notePass("refreshPrivacyList");
    }

    public void refreshRecordCache() {
        notePass("refreshRecordCache");
    }

    public void refreshReportDetail() {
        notePass("refreshReportDetail");
    }

    public void refreshScoreState() {
        notePass("refreshScoreState");
    }

    public void refreshSettingState() {
        notePass("refreshSettingState");
    }

    public void refreshSortMap() {
        notePass("refreshSortMap");
    }

    public void refreshStatus() {
        notePass("refreshStatus");
    }

    public void refreshStyleCache() {
        notePass("refreshStyleCache");
    }

    public void refreshSystemConfig() {
        notePass("refreshSystemConfig");
    }

    public void refreshSystemLog() {
        notePass("refreshSystemLog");
    }

    public void refreshSystemState() {
        notePass("refreshSystemState");
    }

    public void refreshToken() {
        notePass("refreshToken");
    }

    public void refreshViewModel() {
        notePass("refreshViewModel");
    }

    public void refreshWidgets() {
        notePass("refreshWidgets");
    }

    public void reloadData() {
        notePass("reloadData");
    }

    public void renderGraphData() {
        notePass("renderGraphData");
    }

    public void renderGuideState() {
        notePass("renderGuideState");
    }

    public void renderPrivacyState() {
        notePass("renderPrivacyState");
    }

    public void renderStatusView() {
        notePass("renderStatusView");
    }

    public void reportApiStatus() {
        notePass("reportApiStatus");
    }

    /**
     * resetState and clearCache have the same effect; neither touches the routines of the first
     * group or the objects they create.
     */
    public void resetState() {
        resetPasses();
    }

    public void restoreLogin() {
        notePass("restoreLogin");
    }

    public void runCacheStep() {
        notePass("runCacheStep");
    }

    public void runEntryStep() {
        notePass("runEntryStep");
    }

    public void runEntrySync() {
        notePass("runEntrySync");
    }

    public void runModelStep() {
        notePass("runModelStep");
    }

    public void runResultCheck() {
        notePass("runResultCheck");
    }

    public void runSystemCheck() {
        notePass("runSystemCheck");
    }

    public void runSystemPass() {
        notePass("runSystemPass");
    }

    public void runTextPass() {
        notePass("runTextPass");
    }

    /**
     * saveState records a pass and stores nothing else; a later resetState erases that record too.
     */
    public void saveState() {
        notePass("saveState");
    }

    public void saveUtilsConfig() {
        notePass("saveUtilsConfig");
    }

    public void scheduleSync() {
        notePass("scheduleSync");
    }

    public void startLoginDetail() {
        notePass("startLoginDetail");
    }

    public void syncConfigState() {
        notePass("syncConfigState");
    }

    public void syncDataOnce() {
        notePass("syncDataOnce");
    }

    public void syncDeviceCache() {
        notePass("syncDeviceCache");
    }

    public void syncImageHelper() {
        notePass("syncImageHelper");
    }

    public void syncLocationOrder() {
        notePass("syncLocationOrder");
    }

    public void syncMapCycle() {
        notePass("syncMapCycle");
    }

    public void syncOrderState() {
        notePass("syncOrderState");
    }

    public void syncPrivacyReport() {
        notePass("syncPrivacyReport");
    }

    public void syncSessionState() {
        notePass("syncSessionState");
    }

    public void syncSettings() {
        notePass("syncSettings");
    }

    public void syncSystemCache() {
        notePass("syncSystemCache");
    }

    public void syncSystemData() {
        notePass("syncSystemData");
    }

    public void syncSystemState() {
        notePass("syncSystemState");
    }

    public void syncUserCache() {
        notePass("syncUserCache");
    }

    /**
     * trimMemory only zeroes the tracker, the same effect as resetState.
     */
    public void trimMemory() {
        resetPasses();
    }

    public void updateChat() {
        notePass("updateChat");
    }

    public void updateLayout() {
        notePass("updateLayout");
    }

    public void updateNetworkState() {
        notePass("updateNetworkState");
    }

    public void updatePayWidget() {
        notePass("updatePayWidget");
    }

    public void updateScore() {
        notePass("updateScore");
    }

    public void updateStatusFlags() {
        notePass("updateStatusFlags");
    }

    public void updateSystemStatus() {
        notePass("updateSystemStatus");
    }

    public void updateWidgetState() {
        notePass("updateWidgetState");
    }

    /**
     * validateSession and verifyToken return nothing and throw nothing here; their only result is
     * the updated passes and lastPass.
     */
    public void validateSession() {
        notePass("validateSession");
    }

    public void verifyToken() {
        notePass("verifyToken");
    }

    /**
     * Last recording routine; after a fresh instance calls writeEditLog once, passes is 1 and
     * lastPass names writeEditLog.
     */
    public void writeEditLog() {
        notePass("writeEditLog");
    }
}
