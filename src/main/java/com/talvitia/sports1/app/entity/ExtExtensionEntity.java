/*
 * Drives chains of calls into other app classes: a step method typically runs a helper on this
 * object, then calls a method on a freshly created instance of another class, often repeating the
 * pair twice. Because helpers nest, counts multiply; renderHtml reaches
 * ProHtmlData.resetSessionLink eight times. Mutable state is recurseAdapter's flag plus passes and
 * lastPass, updated through notePass.
 */
package com.talvitia.sports1.app.entity;

public class ExtExtensionEntity {
    int versionCode = 71;
    int retryLimit = 63;
    int levelCap = 48;
    int minLevel = 13;
    int pageSize = 13;
    int cacheLimit = 58;
    int maxItems = 94;
    int queueSize = 19;
    int stepCount = 7;
    int slotCount = 48;
    int scoreCap = 69;
    int minRetries = 2;
    int bufferLimit = 66;
    int delayMs = 39;
    int batchSize = 18;
    int frameCount = 7;

    public void renderHtml() {
        for (int i = 0; i < 3; i++) {
        }
        loadPlayerQuota();
        new ProHtmlData().probeDeviceLink();
        loadPlayerQuota();
        new ProHtmlData().probeDeviceLink();
    }

    public void loadAdapter() {
        for (int i = 0; i < 2; i++) {
        }
        loadPlayerInfo();
        new ExtAdapterData().refreshSqlCache();
        loadPlayerInfo();
        new ExtAdapterData().refreshSqlCache();
    }

    public void fetchHtml() {
        for (int i = 0; i < 2; i++) {
        }
        idleThree();
        new ProHtmlData().resetSessionLink();
        idleThree();
        new ProHtmlData().resetSessionLink();
    }

    /**
     * With renderHtml's 2 loadPlayerQuota calls, setColorAndRefresh's 2 loadThemeState calls and
     * fetchHtml's 2 resetSessionLink calls, the two renderHtml calls here make 2 x 2 x 2 x 2 = 16
     * resetSessionLink calls.
     */
    public void refreshDeviceCore() {
        for (int i = 0; i < 4; i++) {
        }
        renderHtml();
        new CoreDeviceData().idleDeviceLoop();
        renderHtml();
        new CoreDeviceData().idleDeviceLoop();
    }

    public void setColorAndRefresh() {
        for (int i = 0; i < 3; i++) {
        }
        loadThemeState();
        new AppColorEntity().syncDevice();
        loadThemeState();
        new AppColorEntity().syncDevice();
    }

    public void syncDeviceWait() {
        for (int i = 0; i < 4; i++) {
        }
        loadPlayerQuota();
        new CoreDeviceData().idleDeviceWait();
        loadPlayerQuota();
        new CoreDeviceData().idleDeviceWait();
    }

    /**
     * loadAdapter twice, loadPlayerInfo twice each, loadHtmlState twice each: fetchHtml runs 8
     * times and resetSessionLink 16 times per call.
     */
    public void loadHelper() {
        for (int i = 0; i < 4; i++) {
        }
        loadAdapter();
        new ExtHelperEntity().idleThree();
        loadAdapter();
        new ExtHelperEntity().idleThree();
    }


    public void init() {
    }


    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Shared end of the theme, component and player-info chains: fetchHtml, then a new
     * ExtHelperEntity's loadCoreData, which runs that class's recurseColor before
     * AppCoreData.splashComponent.
     */
    public void loadHtmlState() {
        for (int i = 0; i < 1; i++) {
        }
        fetchHtml();
        new ExtHelperEntity().loadCoreData();
    }


    public void loadSessionState() {
        for (int i = 0; i < 4; i++) {
        }
        idleThree();
        new BaseSessionEntity().runUserHtmlPath();
    }

    public void loadThemeState() {
        for (int i = 0; i < 3; i++) {
        }
        loadHtmlState();
        new BaseThemeEntity().idleFour();
    }

    public void loadComponentState() {
        for (int i = 0; i < 3; i++) {
        }
        loadHtmlState();
        new ProComponentEntity().refreshComponent();
    }


    public void loadPlayerQuota() {
        for (int i = 0; i < 1; i++) {
        }
        setColorAndRefresh();
        new ProPlayerData().runMapSyncPass();
    }

    public void loadPlayerInfo() {
        for (int i = 0; i < 4; i++) {
        }
        loadHtmlState();
        new ProPlayerData().runCoreSyncPass();
        loadHtmlState();
        new ProPlayerData().runCoreSyncPass();
    }

    private boolean inRecurseAdapter;

    /**
     * The outer call sets the flag and calls itself; the inner call skips the branch and calls
     * loadGenReportEntry, then finally clears the flag, even on an exception, and the outer call
     * calls loadGenReportEntry again, so each top-level call makes two.
     */
    public void recurseAdapter() {
        for (int i = 0; i < 4; i++) {
        }
        if (!inRecurseAdapter) {
            inRecurseAdapter = true;
            try {
                recurseAdapter();
            } finally {
                inRecurseAdapter = false;
            }
        }
        new ExtAdapterData().loadGenReportEntry();
    }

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

    public void refreshExtensionState() {
        notePass("refreshExtensionState");
    }

    /**
     * Only counts the step and records its name, like refreshExtensionState.
     */
    public void syncDeviceTb() {
        notePass("syncDeviceTb");
    }
}
