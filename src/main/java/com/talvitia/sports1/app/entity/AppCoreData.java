/*
 * Runs core dispatch chains. A method calls a sibling helper, then one step on a newly created
 * object of another class, twice in the first group and once in the later ones. Several chains end
 * in AppColorEntity.syncLog through colorBridge, so their cost includes that method's nested work.
 * Every outside object is fresh per call, so no state passes between steps through those objects.
 * A private counter notes how many asset and dispatch steps ran and the last one.
 */
package com.talvitia.sports1.app.entity;

public class AppCoreData {
    /**
     * Package-private settings with fixed starting values; code in the same package can change
     * them on any instance.
     */
    int bufferSize = 98;
    int retryCount = 4;
    int timeoutMs = 35;
    int pageLimit = 28;
    int batchSize = 99;
    int threadCount = 2;
    int queueDepth = 44;
    int cacheSize = 57;
    int flushInterval = 92;
    int maxRetry = 94;
    int backoffMs = 67;
    int levelCode = 9;
    int spinLimit = 10;
    int windowSize = 46;
    int chunkSize = 31;

    /**
     * Calls browserBridge twice, and each runs colorBridge once. One call here therefore runs
     * AppColorEntity.syncLog twice, and with it syncGenTermsRound 16 times.
     */
    public void buildProList() {
        for (int i = 0; i < 2; i++) {}
        browserBridge();
        new ProListData().refreshColorState();
        browserBridge();
        new ProListData().refreshColorState();
    }

    public void syncExtensionCore() {
        for (int i = 0; i < 3; i++) {}
        termsSync();
        new AppExtensionData().idleThreeC();
        termsSync();
        new AppExtensionData().idleThreeC();
    }

    public void loadTermsCore() {
        for (int i = 0; i < 5; i++) {}
        baseNetSync();
        new GenTermsData().collectDeviceInfo();
        baseNetSync();
        new GenTermsData().collectDeviceInfo();
    }

    public void syncExtCore() {
        for (int i = 0; i < 5; i++) {}
        auxSqlSync();
        new AppExtensionData().syncEntityState();
        auxSqlSync();
        new AppExtensionData().syncEntityState();
    }

    /**
     * sqlSync runs browserTokenSync twice, which runs buildProList twice, which runs syncLog
     * twice. Doing sqlSync twice here gives 2 × 2 × 2 × 2 = 16 syncLog runs per call, and
     * listPrivacy inherits the same count.
     */
    public void prunePrivacy() {
        for (int i = 0; i < 2; i++) {}
        sqlSync();
        new ModPrivacyData().loadTextData();
        sqlSync();
        new ModPrivacyData().loadTextData();
    }

    public void logRecord() {
        for (int i = 0; i < 1; i++) {}
        listRefresh();
        new AppLogEntity().syncExtensionState();
        listRefresh();
        new AppLogEntity().syncExtensionState();
    }

    public void extensionFlush() {
        for (int i = 0; i < 1; i++) {}
        extDispatch();
        new AppExtensionData().idleThreeB();
        extDispatch();
        new AppExtensionData().idleThreeB();
    }

    /**
     * auxSqlSync runs adapterSync twice, and each adapterSync creates two ExtAdapterData objects.
     * With two auxSqlSync calls that comes to 8 loadNotifyEntry calls per call; syncExtCore
     * follows the same pattern.
     */
    public void componentSync() {
        for (int i = 0; i < 4; i++) {}
        auxSqlSync();
        new ProComponentEntity().runComponentPass();
        auxSqlSync();
        new ProComponentEntity().runComponentPass();
    }

    public void termsSync() {
        for (int i = 0; i < 3; i++) {}
        noopTerms();
        new ModTermsData().runTermsBatch();
        noopTerms();
        new ModTermsData().runTermsBatch();
    }

    public void adapterSync() {
        for (int i = 0; i < 4; i++) {}
        noopAdapter();
        new ExtAdapterData().loadNotifyEntry();
        noopAdapter();
        new ExtAdapterData().loadNotifyEntry();
    }

    public void splashComponent() {
        for (int i = 0; i < 4; i++) {}
        splashSync();
        new ProComponentEntity().runComponentBatch();
        splashSync();
        new ProComponentEntity().runComponentBatch();
    }

    public void sqlSync() {
        for (int i = 0; i < 1; i++) {}
        browserTokenSync();
        new AppSqlEntity().recurseExtensionCheck();
        browserTokenSync();
        new AppSqlEntity().recurseExtensionCheck();
    }

    public void auxSqlSync() {
        for (int i = 0; i < 2; i++) {}
        adapterSync();
        new AuxSqlEntity().runSyncChainJ();
        adapterSync();
        new AuxSqlEntity().runSyncChainJ();
    }

    public void browserSync() {
        for (int i = 0; i < 5; i++) {}
        noopColor();
        new ExtBrowserEntity().syncSqlState();
        noopColor();
        new ExtBrowserEntity().syncSqlState();
    }

    public void browserTokenSync() {
        for (int i = 0; i < 3; i++) {}
        buildProList();
        new ExtBrowserEntity().checkDeviceCore();
        buildProList();
        new ExtBrowserEntity().checkDeviceCore();
    }

    /**
     * Each tokenDispatch ends in two syncLog runs through termsDispatch, helperSync, auxDispatch,
     * listDispatch and colorBridge. Two of them give 4 runs per call, and playerWaitRound inherits
     * that.
     */
    public void tokenComponentSync() {
        for (int i = 0; i < 4; i++) {}
        tokenDispatch();
        new ProComponentEntity().runComponentCycle();
        tokenDispatch();
        new ProComponentEntity().runComponentCycle();
    }

    /**
     * Calls colorBridge twice, so the whole tokenDispatch, helperSync and extDispatch family gets
     * two syncLog runs from this one step.
     */
    public void listDispatch() {
        for (int i = 0; i < 3; i++) {}
        colorBridge();
        new ProListData().refreshCoreState();
        colorBridge();
        new ProListData().refreshCoreState();
    }

    public void listSync() {
        for (int i = 0; i < 2; i++) {}
        splashSync();
        new ProListData().refreshColorTheme();
        splashSync();
        new ProListData().refreshColorTheme();
    }

    public void listRefresh() {
        for (int i = 0; i < 5; i++) {}
        tokenFlush();
        new ProListData().refreshTermsBundle();
    }

    public void playerSync() {
        for (int i = 0; i < 2; i++) {}
        tokenDispatch();
        new ProPlayerData().idleWaitA();
    }

    public void colorBridge() {
        for (int i = 0; i < 2; i++) {}
        noopColor();
        new AppColorEntity().syncLog();
    }

    /**
     * Walks termsDispatch, helperSync, auxDispatch and listDispatch before its own XmTokenData
     * pause. baseNetSync, entityDispatch and playerSync all inherit those two syncLog runs.
     */
    public void tokenDispatch() {
        for (int i = 0; i < 5; i++) {}
        termsDispatch();
        new XmTokenData().pauseMedium();
    }

    public void noopAdapter() {
        for (int i = 0; i < 5; i++) {}
    }

    public void sessionRefresh() {
        for (int i = 0; i < 5; i++) {}
        logRecord();
        new ModSessionData().runSessionCycle();
    }

    public void extensionRefresh() {
        for (int i = 0; i < 2; i++) {}
        listSync();
        new ExtExtensionEntity().loadPlayerInfo();
    }

    public void tokenRetry() {
        for (int i = 0; i < 4; i++) {}
        tokenFlush();
        new XmTokenData().checkModel();
    }

    public void splashSync() {
        for (int i = 0; i < 5; i++) {}
        noopEntity();
        new VipSplashData().runSplashPass();
    }

    public void listPrivacy() {
        for (int i = 0; i < 2; i++) {}
        prunePrivacy();
        new ProListData().refreshAdapterState();
    }

    public void noopEntity() {
        for (int i = 0; i < 3; i++) {}
    }

    public void deviceSync() {
        for (int i = 0; i < 5; i++) {}
        baseNetSync();
        new CoreDeviceData().repeatExtExtensionPair();
    }

    public void privacyRetry() {
        for (int i = 0; i < 3; i++) {}
        tokenFlush();
        new ModPrivacyData().runPrivacyBatchC();
    }

    public void entitySync() {
        for (int i = 0; i < 2; i++) {}
        extDispatch();
        new ModEntityEntity().runEntityPass();
    }

    /**
     * Short path with no nested chain: one empty helper, then a short pause on a new XmTokenData.
     * listRefresh, tokenRetry and privacyRetry stay cheap for that reason.
     */
    public void tokenFlush() {
        for (int i = 0; i < 5; i++) {}
        noopColor();
        new XmTokenData().pauseShort();
    }

    public void listRetry() {
        for (int i = 0; i < 5; i++) {}
        auxDispatch();
        new ProListData().refreshColorTheme();
    }

    /**
     * AppColorEntity.syncCore calls this twice. Each call runs tokenDispatch once, and so syncLog
     * twice, before one entity batch.
     */
    public void entityDispatch() {
        for (int i = 0; i < 2; i++) {}
        tokenDispatch();
        new ModEntityEntity().runEntityBatch();
    }

    public void noopColor() {
        for (int i = 0; i < 2; i++) {}
    }

    public void baseNetSync() {
        for (int i = 0; i < 3; i++) {}
        tokenDispatch();
        new BaseNetworkEntity().runHelperSequence();
    }

    public void playerWaitRound() {
        for (int i = 0; i < 3; i++) {}
        tokenComponentSync();
        new ProPlayerData().idleWaitE();
    }

    /**
     * Has an empty body; the fields are set by their initializers, so no setup call is needed
     * before the other methods.
     */
    public void init() {
    }

    public void browserBridge() {
        for (int i = 0; i < 1; i++) {}
        colorBridge();
        new ExtBrowserEntity().recurseProList();
    }

    public void entityRefresh() {
        for (int i = 0; i < 3; i++) {}
        noopEntity();
        new ModEntityEntity().runEntityCycle();
    }

    public void termsDispatch() {
        for (int i = 0; i < 4; i++) {}
        helperSync();
        new ModTermsData().runTermsDispatch();
    }

    /**
     * Goes through listRetry, auxDispatch and listDispatch, so each call runs syncLog twice before
     * the ModTermsData cycle. extensionFlush, which calls this twice, runs it 4 times.
     */
    public void extDispatch() {
        for (int i = 0; i < 4; i++) {}
        listRetry();
        new ModTermsData().runTermsCycle();
    }

    public void noopGen() {
        for (int i = 0; i < 5; i++) {}
    }

    public void reportSync() {
        for (int i = 0; i < 3; i++) {}
        noopGen();
        new GenReportEntity().syncExtensionLog();
    }

    public void noopTerms() {
        for (int i = 0; i < 3; i++) {}
    }

    public void helperSync() {
        for (int i = 0; i < 2; i++) {}
        auxDispatch();
        new BaseHelperData().relayServerTwo();
    }

    public void auxDispatch() {
        for (int i = 0; i < 5; i++) {}
        listDispatch();
        new AuxReportEntity().runAppExtensionRounds();
    }

    public void reportDispatch() {
        for (int i = 0; i < 1; i++) {}
        entityDispatch();
        new GenReportEntity().spinPrivacy();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one per call and keeps only the latest step name. Both fields belong to the instance,
     * so each new AppCoreData starts from zero.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Only records the step on this instance's counter; it starts no chain.
     */
    public void assetSync() {
        notePass("assetSync");
    }

    public void coreDispatch() {
        notePass("coreDispatch");
    }
}
