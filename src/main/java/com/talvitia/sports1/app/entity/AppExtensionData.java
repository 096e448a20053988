/*
 * Runs fixed call chains. Each chain method spins a bodyless counting loop, calls a helper of this
 * class, then calls one method on a new object of another class; twelve of them repeat that pair
 * twice. No chain returns to its own start within this class. The long chains run downward, as
 * from syncEntityDc through syncSplashKv, syncChartCn, syncListRs, syncExtensionJd, syncTermsWq
 * and syncServerRa to syncAdapterSession. syncDeviceBl and syncLogHF pass work to new
 * AppDeviceData and AppLogEntity objects. Fourteen step methods only record their names in passes
 * and lastPass.
 */
package com.talvitia.sports1.app.entity;

public class AppExtensionData {

    int rowLimit = 92;
    int colLimit = 57;
    int pageLimit = 77;
    int queueLimit = 35;
    int spanCount = 69;

    /**
     * syncSessionXY leads through syncSplashImage and syncImageDs into this method, which runs
     * only a local idle step before its ProListData calls, so syncListNj and that chain return.
     */
    public void syncListAndImage() {
        int i = 0;
        for (; i < 3; i++) {
        }
        idleThreeA();
        new ProListData().refreshDeviceCache();
        idleThreeA();
        new ProListData().refreshDeviceCache();
    }

    /**
     * syncDeviceBl calls AppDeviceData.syncHelperExt, which goes once round that class's
     * flushColorAndCore cycle and returns from it.
     */
    public void syncListLookup() {
        int i = 0;
        for (; i < 5; i++) {
        }
        // Each syncDeviceBl builds a new AppDeviceData, so its guard flag starts clear. One run
        // makes three saveMainData, three waitShortPass, two syncGenTermsRound and two
        // privacyRetry calls, and the two runs here double that.
        syncDeviceBl();
        new ProListData().refreshHelperCache();
        syncDeviceBl();
        new ProListData().refreshHelperCache();
    }

    /**
     * Called from AppLogEntity.syncExtensionGc on a new object. Apart from idleTwoB it calls
     * nothing else in this class, so it ends after its two collectAppLog calls.
     */
    public void syncTermsCycle() {
        int i = 0;
        for (; i < 1; i++) {
        }
        idleTwoB();
        new GenTermsData().collectAppLog();
        idleTwoB();
        new GenTermsData().collectAppLog();
    }

    /**
     * Each syncLogHF run starts a full AppLogEntity.syncHelperTu chain, which makes eight
     * runServerChain calls. The two runs here make sixteen, each run followed by noopGen.
     */
    public void syncCoreKfw() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncLogHF();
        new AppCoreData().noopGen();
        syncLogHF();
        new AppCoreData().noopGen();
    }

    /**
     * Runs syncListLookup twice, so four syncDeviceBl passes, each on its own AppDeviceData, come
     * before the last runHtmlNetworkPath.
     */
    public void syncSessionJep() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncListLookup();
        new BaseSessionEntity().runHtmlNetworkPath();
        syncListLookup();
        new BaseSessionEntity().runHtmlNetworkPath();
    }

    /**
     * Two syncListAndImage runs give four refreshDeviceCache calls, with one refreshMediaChainK
     * after each pair.
     */
    public void syncImageDs() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncListAndImage();
        new GenImageData().refreshMediaChainK();
        syncListAndImage();
        new GenImageData().refreshMediaChainK();
    }

    /**
     * Worked count: two syncExtensionJd runs each run syncTermsWq once, and each syncTermsWq's two
     * syncServerRa runs reach loadAdapterEntry once. One call therefore makes four
     * loadAdapterEntry, four syncServerState, four runTermsPass, two refreshExtensionState and two
     * refreshSessionState calls.
     */
    public void syncListRs() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncExtensionJd();
        new ProListData().refreshSessionState();
        syncExtensionJd();
        new ProListData().refreshSessionState();
    }

    public void syncExtensionAssets() {
        int i = 0;
        for (; i < 5; i++) {
        }
        idleOneD();
        new XmExtensionEntity().refreshImageData();
        idleOneD();
        new XmExtensionEntity().refreshImageData();
    }

    /**
     * Top of the image chain. Each syncSessionXY runs syncSplashImage and syncImageDs once, so one
     * call here makes eight refreshDeviceCache, four refreshMediaChainK, two runSplashStep, two
     * runListPath and two refreshThemeState calls.
     */
    public void syncListNj() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncSessionXY();
        new ProListData().refreshThemeState();
        syncSessionXY();
        new ProListData().refreshThemeState();
    }

    public void syncTermsWq() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncServerRa();
        new ModTermsData().runTermsPass();
        syncServerRa();
        new ModTermsData().runTermsPass();
    }

    public void syncListGh() {
        int i = 0;
        for (; i < 1; i++) {
        }
        idleTwoA();
        new ProListData().refreshCoreCache();
        idleTwoA();
        new ProListData().refreshCoreCache();
    }

    /**
     * Each syncChartEi makes one spinOnce, so one call alternates two spinOnce calls with two
     * sqlSync calls.
     */
    public void syncChartSql() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncChartEi();
        new AppCoreData().sqlSync();
        syncChartEi();
        new AppCoreData().sqlSync();
    }

    int sliceSize = 52;

    public void pollExtension() {
        int i = 0;
        for (; i < 2; i++) {
        }
        idleFiveA();
        new ExtExtensionEntity().recurseAdapter();
    }

    public void idleFourA() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }

    public void syncPlayerBl() {
        int i = 0;
        for (; i < 4; i++) {
        }
        idleOneB();
        new ProPlayerData().runSplashPass();
    }

    public void idleTwoA() {
        int i = 0;
        for (; i < 2; i++) {
        }
    }

    public void idleFiveA() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }

    int hitLimit = 60;

    public void idleThreeA() {
        int i = 0;
        for (; i < 3; i++) {
        }
    }

    int dropAge = 33;

    public void idleTwoB() {
        int i = 0;
        for (; i < 2; i++) {
        }
    }

    public void idleTwoC() {
        int i = 0;
        for (; i < 2; i++) {
        }
    }

    int keyLength = 12;

    public void syncAuthOh() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncListGh();
        new ModAuthData().runNetworkCheck();
    }

    public void syncServerRa() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncAdapterSession();
        new ProServerData().syncServerState();
    }

    public void idleThreeB() {
        int i = 0;
        for (; i < 3; i++) {
        }
    }

    public void idleFiveB() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }

    public void idleFourB() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }

    public void idleOneA() {
        int i = 0;
        for (; i < 1; i++) {
        }
    }

    public void idleOneB() {
        int i = 0;
        for (; i < 1; i++) {
        }
    }

    /**
     * Longest chain in this class. Through syncSplashKv and syncChartCn it runs syncListRs once,
     * then spinOnce, runDeviceInfoSequence and runEntityPass in that order.
     */
    public void syncEntityDc() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncSplashKv();
        new ModEntityEntity().runEntityPass();
    }

    public void syncSplashKv() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncChartCn();
        new VipSplashData().runDeviceInfoSequence();
    }

    public void syncTermsXd() {
        int i = 0;
        for (; i < 4; i++) {
        }
        idleThreeB();
        new ModTermsData().runTermsCheck();
    }

    public void idleThreeC() {
        int i = 0;
        for (; i < 3; i++) {
        }
    }

    int mixCount = 81;

    public void syncChartEi() {
        int i = 0;
        for (; i < 4; i++) {
        }
        idleThreeC();
        new ModChartEntity().spinOnce();
    }

    int laneCount = 23;

    /**
     * Through syncNotifyTr and syncChartSql, one call makes two spinOnce and two sqlSync calls,
     * then refreshComponentState, then deviceSync.
     */
    public void syncCoreGQ() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncNotifyTr();
        new AppCoreData().deviceSync();
    }

    /**
     * A new AppDeviceData per call means that a flushColorAndCore already in progress on some
     * other AppDeviceData object does not shorten this run.
     */
    public void syncDeviceBl() {
        int i = 0;
        for (; i < 1; i++) {
        }
        idleOneB();
        new AppDeviceData().syncHelperExt();
    }

    public void syncNotifyTr() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncChartSql();
        new ProNotifyEntity().refreshComponentState();
    }

    /**
     * Reached from AppLogEntity.syncExtensionB7. That class's syncHelperTu chain therefore runs
     * again on another new AppLogEntity before flushSqlEntity.
     */
    public void syncXmKf() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncLogHF();
        new XmExtensionEntity().flushSqlEntity();
    }

    public void init(  ) {
    }

    public void idleOneC() {
        int i = 0;
        for (; i < 1; i++) {
        }
    }

    /**
     * Runs syncListLookup once, so two syncDeviceBl passes and two refreshHelperCache calls come
     * before syncExtensionState.
     */
    public void syncListExtension() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncListLookup();
        new XmExtensionEntity().syncExtensionState();
    }

    /**
     * Shared by syncCoreKfw and syncXmKf. The heavy work is the AppLogEntity.syncHelperTu chain on
     * a new object, which ends in eight runServerChain calls.
     */
    public void syncLogHF() {
        int i = 0;
        for (; i < 3; i++) {
        }
        idleFiveA();
        new AppLogEntity().syncHelperTu();
    }

    public void syncChartCn() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncListRs();
        new ModChartEntity().spinOnce();
    }

    public void idleFiveC() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }

    public void pollComponent() {
        int i = 0;
        for (; i < 5; i++) {
        }
        idleThreeA();
        new ProComponentEntity().runComponentPass();
    }

    public void syncSessionXY() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncSplashImage();
        new BaseSessionEntity().runListPath();
    }

    public void syncAdapterSession() {
        int i = 0;
        for (; i < 4; i++) {
        }
        idleOneC();
        new ExtAdapterData().loadAdapterEntry();
    }

    public void syncExtensionJd() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncTermsWq();
        new ExtExtensionEntity().refreshExtensionState();
    }

    public void idleFiveD() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }

    public void idleOneD() {
        int i = 0;
        for (; i < 1; i++) {
        }
    }

    /**
     * syncExtensionAssets makes two refreshImageData calls, so assetSync runs only after both.
     */
    public void syncCoreAssets() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncExtensionAssets();
        new AppCoreData().assetSync();
    }

    public void syncSplashImage() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncImageDs();
        new ProSplashEntity().runSplashStep();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is an int that rises by one per recorded step. On a new object, tickExtensionIdle
     * followed by syncCoreState leaves passes at 2 and lastPass naming syncCoreState.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void refreshExtensionState() {
        notePass("refreshExtensionState");
    }

    public void runExtensionPass() {
        notePass("runExtensionPass");
    }

    public void runExtensionStep() {
        notePass("runExtensionStep");
    }

    public void syncChartState() {
        notePass("syncChartState");
    }

    public void syncComponentLf() {
        notePass("syncComponentLf");
    }

    public void syncCoreExtensions() {
        notePass("syncCoreExtensions");
    }

    public void syncCoreState() {
        notePass("syncCoreState");
    }

    public void syncEntityEntry() {
        notePass("syncEntityEntry");
    }

    public void syncEntityState() {
        notePass("syncEntityState");
    }

    public void syncExtensionEntry() {
        notePass("syncExtensionEntry");
    }

    public void syncExtensionPass() {
        notePass("syncExtensionPass");
    }

    public void syncLayoutEntry() {
        notePass("syncLayoutEntry");
    }

    public void syncTermsEntry() {
        notePass("syncTermsEntry");
    }

    public void tickExtensionIdle() {
        notePass("tickExtensionIdle");
    }
}
