/*
 * Sequences calls into other app classes: a step method typically runs a helper on this object and
 * then calls one method on a newly created instance of another class, and many steps repeat that
 * helper-then-call pair twice in alternation. Because helpers nest, one top-level call fans out;
 * reloadPlayerList reaches XmExtensionEntity.probeCoreDevice four times. The only mutable state is
 * passes and lastPass, updated through notePass by reportBrowserState.
 */
package com.talvitia.sports1.app.entity;

public class ExtBrowserEntity {
    int retryCount = 20;
    int timeoutSeconds = 50;
    int maxTabs = 40;
    int cacheSize = 93;
    int pageLimit = 89;
    int bufferSize = 86;
    int historySize = 61;
    int zoomLevel = 65;
    int fontSize = 89;
    int scrollStep = 44;
    int loadDelay = 5;
    int idleLimit = 81;
    int progressMax = 98;


    /**
     * Alternates refreshTerms with a fresh AppDeviceData's flushPrivacyAndSql twice, so
     * ModTermsData.syncTerms runs twice and each flush gets its own instance, sharing no instance
     * state with the other.
     */
    public void refreshDeviceState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshTerms();
        new AppDeviceData().flushPrivacyAndSql();
        refreshTerms();
        new AppDeviceData().flushPrivacyAndSql();
    }

    public void refreshPrivacyState() {
        for (int i = 0; i < 2; i++) {
        }
        syncTokenData();
        new ModPrivacyData().syncDeviceLog();
        syncTokenData();
        new ModPrivacyData().syncDeviceLog();
    }

    public void syncSqlState() {
        for (int i = 0; i < 4; i++) {
        }
        waitFiveMore();
        new AppSqlEntity().syncSessionCache();
        waitFiveMore();
        new AppSqlEntity().syncSessionCache();
    }

    public void reloadUserState() {
        for (int i = 0; i < 2; i++) {
        }
        waitFive();
        new AppUserData().runThemeSync();
        waitFive();
        new AppUserData().runThemeSync();
    }

    public void updateTermsState() {
        for (int i = 0; i < 5; i++) {
        }
        idleWait5();
        new GenTermsData().pollDeviceInfo();
        idleWait5();
        new GenTermsData().pollDeviceInfo();
    }

    /**
     * Each fetchExtension makes one probeCoreDevice call, so this method issues two probes and two
     * runTokenPass calls, in alternation.
     */
    public void loadPlayerState() {
        for (int i = 0; i < 3; i++) {
        }
        fetchExtension();
        new ProPlayerData().runTokenPass();
        fetchExtension();
        new ProPlayerData().runTokenPass();
    }

    /**
     * Calling loadPlayerState twice gives 4 probeCoreDevice and 4 runTokenPass calls per call
     * here, interleaved with 2 refreshTextLayer calls on separate ProListData instances.
     */
    public void reloadPlayerList() {
        for (int i = 0; i < 2; i++) {
        }
        loadPlayerState();
        new ProListData().refreshTextLayer();
        loadPlayerState();
        new ProListData().refreshTextLayer();
    }

    public void showSplash() {
        for (int i = 0; i < 5; i++) {
        }
        flushExtensions();
        new ProSplashEntity().prepareSplash();
    }

    public void resetDeviceData() {
        for (int i = 0; i < 4; i++) {
        }
        fetchExtension();
        new AppDeviceData().syncGenTerms();
    }

    public void flushExtensions() {
        for (int i = 0; i < 5; i++) {
        }
        idleWait2();
        new AppExtensionData().syncCoreState();
    }

    public void logBrowserEvent() {
        for (int i = 0; i < 2; i++) {
        }
        // updateTermsState runs first, so two pollDeviceInfo calls precede the single
        // AppLogEntity.syncHtmlLog.
        updateTermsState();
        new AppLogEntity().syncHtmlLog();
    }

    /**
     * recurseProList does not call itself; it makes one ProListData.refreshLogState call. A second
     * ProListData instance then gets refreshCoreCache, the same final call pushProList makes after
     * flushExtensions.
     */
    public void refreshProList() {
        for (int i = 0; i < 3; i++) {
        }
        recurseProList();
        new ProListData().refreshCoreCache();
    }

    public void checkDeviceCore() {
        for (int i = 0; i < 2; i++) {
        }
        refreshTerms();
        new CoreDeviceData().repeatXmExtensionPair();
    }



    public void idleWait5() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleWait1() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void fetchExtension() {
        for (int i = 0; i < 4; i++) {
        }
        idleWait5();
        new XmExtensionEntity().probeCoreDevice();
    }

    public void idleWait2() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pauseOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }



    public void checkPrivacyFlush() {
        for (int i = 0; i < 5; i++) {
        }
        idleWait2();
        new ModPrivacyData().idleLoopThree();
    }

    public void saveAuxSql() {
        for (int i = 0; i < 3; i++) {
        }
        refreshTerms();
        new AuxSqlEntity().runSyncChain();
    }

    public void waitFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void initCoreData() {
        for (int i = 0; i < 4; i++) {
        }
        idleWait5();
        new AppCoreData().noopColor();
    }

    public void recurseProList() {
        for (int i = 0; i < 5; i++) {
        }
        idleWait5();
        new ProListData().refreshLogState();
    }

    public void init() {
    }

    /**
     * checkPrivacyFlush contributes one ModPrivacyData.idleLoopThree call before
     * GenReportEntity.reloadSqlEntity.
     */
    public void reportGenerate() {
        for (int i = 0; i < 4; i++) {
        }
        checkPrivacyFlush();
        new GenReportEntity().reloadSqlEntity();
    }

    public void pushProList() {
        for (int i = 0; i < 1; i++) {
        }
        flushExtensions();
        new ProListData().refreshCoreCache();
    }

    /**
     * Shared by refreshDeviceState, checkDeviceCore and saveAuxSql; each use yields one
     * ModTermsData.syncTerms call on a new instance.
     */
    public void refreshTerms() {
        for (int i = 0; i < 4; i++) {
        }
        idleWait5();
        new ModTermsData().syncTerms();
    }

    public void sleepFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void waitFiveMore() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateChart() {
        for (int i = 0; i < 4; i++) {
        }
        pauseOnce();
        new ModChartEntity().spinAndQueryDevice();
    }

    public void syncTokenData() {
        for (int i = 0; i < 2; i++) {
        }
        idleWait2();
        new XmTokenData().idleTokenLoop();
    }

    public void fetchSplashData() {
        for (int i = 0; i < 5; i++) {
        }
        waitFive();
        new ProSplashEntity().loadSplashData();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is an int, so after Integer.MAX_VALUE calls without resetPasses it wraps to
     * Integer.MIN_VALUE; lastPass keeps only the newest name.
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
     * Adds one to passes and records its own name; it calls no other class.
     */
    public void reportBrowserState() {
        notePass("reportBrowserState");
    }
}
