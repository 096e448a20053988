/*
 * Chains calls from this helper into other app classes: a step method typically runs a local
 * helper and then a method on a new instance of another class, often twice. recurseColor and
 * recurseSql use per-instance busy flags so their self-call returns at once, leaving one outside
 * call per top-level call. Nesting multiplies calls: refreshCoreDevice leads to four
 * AppSqlEntity.syncReportEntities calls. passes and lastPass are updated through notePass and
 * cleared through resetHelperCache.
 */
package com.talvitia.sports1.app.entity;

public class ExtHelperEntity {
    int threshold = 14;
    int batchCount = 38;
    int waitMs = 53;
    int maxQueue = 55;
    int minBatch = 6;
    int pageSize = 64;
    int poolSize = 8;
    int retryLimit = 2;
    int cacheSeconds = 36;
    int maxEntries = 66;
    int bufferSize = 68;
    int chunkSize = 34;
    int stepCount = 7;
    int maxPercent = 88;

    /**
     * recurseSql and AppLogEntity.syncPrivacyLog alternate twice, giving 2 syncReportEntities and
     * 2 syncPrivacyLog calls per call.
     */
    public void logAppEvent() {
        for (int i = 0; i < 3; i++) {
        }
        recurseSql();
        new AppLogEntity().syncPrivacyLog();
        recurseSql();
        new AppLogEntity().syncPrivacyLog();
    }

    /**
     * Each refreshCoreCache goes through loadCoreCache to logAppEvent, so the two here mean 4
     * syncReportEntities, 4 syncPrivacyLog, 2 helperSync and 2 extensionFlush calls.
     */
    public void refreshCoreDevice() {
        for (int i = 0; i < 3; i++) {
        }
        refreshCoreCache();
        new CoreDeviceData().idleDevicePause();
        refreshCoreCache();
        new CoreDeviceData().idleDevicePause();
    }

    /**
     * Each refreshUserInfo passes through refreshSession and reportGenerate, so one call makes 2
     * GenReportEntity.runCoreData, 2 runTermsSync and 2 runColorPass calls.
     */
    public void checkAuthState() {
        for (int i = 0; i < 4; i++) {
        }
        refreshUserInfo();
        new ModAuthData().runColorPass();
        refreshUserInfo();
        new ModAuthData().runColorPass();
    }

    public void syncUserState() {
        for (int i = 0; i < 3; i++) {
        }
        refreshSession();
        new AppUserData().runThemeCheck();
        refreshSession();
        new AppUserData().runThemeCheck();
    }

    public void pushTokenData() {
        for (int i = 0; i < 4; i++) {
        }
        loadCoreData();
        new XmTokenData().checkUser();
        loadCoreData();
        new XmTokenData().checkUser();
    }


    /**
     * The two logAppEvent calls make 4 syncReportEntities calls before the second loadComponent.
     */
    public void loadComponentInfo() {
        for (int i = 0; i < 3; i++) {
        }
        logAppEvent();
        new ProComponentEntity().loadComponent();
        logAppEvent();
        new ProComponentEntity().loadComponent();
    }

    public void syncTokenLite() {
        for (int i = 0; i < 3; i++) {
        }
        refreshSession();
        new XmTokenData().idleTokenLoop();
    }

    public void reportGenerate() {
        for (int i = 0; i < 4; i++) {
        }
        idleFive();
        new GenReportEntity().runCoreData();
    }

    public void updateChartData() {
        for (int i = 0; i < 3; i++) {
        }
        loadTeamData();
        new ModChartEntity().recurseViaSession();
    }



    public void init() {
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * True only while recurseColor runs on this instance; a call made meanwhile returns right
     * away.
     */
    private boolean colorBusy;

    /**
     * The outer call sets colorBusy and calls itself; that inner call returns at once, so
     * syncExtensions runs once per top-level call. finally clears the flag even if syncExtensions
     * throws, so later calls are not blocked.
     */
    public void recurseColor() {
        if (colorBusy) {
            return;
        }
        colorBusy = true;
        try {
            for (int i = 0; i < 4; i++) {
            }
            recurseColor();
            new AppColorEntity().syncExtensions();
        } finally {
            colorBusy = false;
        }
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * callColorModule runs recurseColor, then a new ExtBrowserEntity's pauseOnce, which calls
     * nothing further, before AppCoreData.splashComponent.
     */
    public void loadCoreData() {
        for (int i = 0; i < 3; i++) {
        }
        callColorModule();
        new AppCoreData().splashComponent();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Shared by syncUserState, syncTokenLite and refreshUserInfo; each use makes one
     * GenReportEntity.runCoreData call through reportGenerate before BaseSessionEntity.idleTwo.
     */
    public void refreshSession() {
        for (int i = 0; i < 5; i++) {
        }
        reportGenerate();
        new BaseSessionEntity().idleTwo();
    }

    public void refreshCoreCache() {
        for (int i = 0; i < 4; i++) {
        }
        loadCoreCache();
        new AppCoreData().extensionFlush();
    }


    public void loadExtensionData() {
        for (int i = 0; i < 3; i++) {
        }
        loadImages();
        new AppExtensionData().syncCoreExtensions();
    }

    public void writeDeviceInfo() {
        for (int i = 0; i < 2; i++) {
        }
        idleThree();
        new AppDeviceData().syncServerSession();
    }

    /**
     * reportCounts goes through refreshCoreDevice, so 4 syncReportEntities calls precede
     * GenReportEntity.loadAuxSession and then CoreMainData.syncMainData.
     */
    public void saveMainData() {
        for (int i = 0; i < 3; i++) {
        }
        reportCounts();
        new CoreMainData().syncMainData();
    }



    public void reportCounts() {
        for (int i = 0; i < 3; i++) {
        }
        refreshCoreDevice();
        new GenReportEntity().loadAuxSession();
    }

    public void loadTeamData() {
        for (int i = 0; i < 3; i++) {
        }
        idleFive();
        new VipTeamData().runDoubleBatch();
    }

    public void refreshUserInfo() {
        for (int i = 0; i < 4; i++) {
        }
        refreshSession();
        new AppUserData().runTermsSync();
    }

    public void loadCoreCache() {
        for (int i = 0; i < 1; i++) {
        }
        logAppEvent();
        new AppCoreData().helperSync();
    }

    /**
     * loadCoreCache, and so one logAppEvent, runs before GenImageData.refreshMediaChain;
     * reportImages reaches this through loadExtensionData.
     */
    public void loadImages() {
        for (int i = 0; i < 2; i++) {
        }
        loadCoreCache();
        new GenImageData().refreshMediaChain();
    }

    public void callColorModule() {
        for (int i = 0; i < 5; i++) {
        }
        recurseColor();
        new ExtBrowserEntity().pauseOnce();
    }

    public void pullProList() {
        for (int i = 0; i < 2; i++) {
        }
        pushTokenData();
        new ProListData().refreshTextLayer();
    }

    public void idleFiveMore() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void reportImages() {
        for (int i = 0; i < 4; i++) {
        }
        loadExtensionData();
        new AuxReportEntity().runListSyncRounds();
    }

    private boolean sqlBusy;

    /**
     * Same guard as recurseColor: the self-call returns at once, giving one
     * AppSqlEntity.syncReportEntities call per top-level call. logAppEvent's two calls are
     * sequential, not nested, so both run fully.
     */
    public void recurseSql() {
        if (sqlBusy) {
            return;
        }
        sqlBusy = true;
        try {
            for (int i = 0; i < 1; i++) {
            }
            recurseSql();
            new AppSqlEntity().syncReportEntities();
        } finally {
            sqlBusy = false;
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes wraps to Integer.MIN_VALUE after Integer.MAX_VALUE increments without a reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applyHelperRules() {
        notePass("applyHelperRules");
    }

    public void loadHelperEntries() {
        notePass("loadHelperEntries");
    }

    /**
     * Clears only passes and lastPass; colorBusy, sqlBusy and the int fields keep their values.
     */
    public void resetHelperCache() {
        resetPasses();
    }

    public void syncHelperState() {
        notePass("syncHelperState");
    }
}
