/*
 * Groups chains of calls into other entity classes, where most public methods call a sibling
 * method and then call one method on a newly built object. loadAppImages and rebuildThemeAssets
 * call each other, and a flag set during loadAppImages stops that loop. A second group of methods
 * only records how many steps ran and which ran last, and clearProfile resets both.
 */
package com.talvitia.sports.user.entity;

public class ExtProfileEntity {
    int maxRetries = 44;
    int retryDelay = 14;
    int pageSize = 58;
    int bufferSize = 76;
    int sessionLimit = 98;
    int pollInterval = 18;
    int batchSize = 14;
    int cacheDepth = 29;
    int queueCapacity = 41;
    int threadPriority = 82;
    int windowSize = 91;

    public void runSyncPasses() {
        for (int i = 0; i < 5; i++) {}
        idleWaitMedium();
        new GenHelperData().runHelperSync();
        idleWaitMedium();
        new GenHelperData().runHelperSync();
    }

    /**
     * True only while loadAppImages is running, so a nested call made through rebuildThemeAssets
     * returns at once.
     */
    private boolean loadingImages;

    public void loadAppImages() {
        // Trace from rebuildThemeAssets: its first loadAppImages sets the flag and calls
        // rebuildThemeAssets again, whose two inner loadAppImages calls return here at once. The
        // first call then finishes and clears the flag, so the outer second call runs the whole
        // sequence again.
        if (loadingImages) {
            return;
        }
        loadingImages = true;
        try {
            for (int i = 0; i < 2; i++) {}
            rebuildThemeAssets();
            new AppImageData().runCycleTwenty();
        } finally {
            loadingImages = false;
        }
    }

    public void applyProSetting() {
        for (int i = 0; i < 4; i++) {}
        idleWaitMedium();
        new ProSettingEntity().refreshProfileTwice();
    }

    public void runVipEditPass() {
        for (int i = 0; i < 1; i++) {}
        idleWaitTiny();
        new VipEditEntity().syncImageOnce();
    }

    public void applyVipSplash() {
        for (int i = 0; i < 5; i++) {}
        applyProSetting();
        new VipSplashEntity().syncGridState();
    }

    public void rebuildThemeAssets() {
        for (int i = 0; i < 1; i++) {}
        loadAppImages();
        new AppThemeEntity().pushClientState();
        loadAppImages();
        new AppThemeEntity().pushClientState();
    }

    public void applySettingData() {
        for (int i = 0; i < 5; i++) {}
        applyProSetting();
        new AuxSettingData().idleLoopTwoB();
    }

    public void idleWaitTiny() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runDoubleSyncPasses() {
        for (int i = 0; i < 1; i++) {}
        runSyncPasses();
        new VipEditEntity().idleTick();
        runSyncPasses();
        new VipEditEntity().idleTick();
    }

    public void init() {
    }

    public void runHelperPasses() {
        for (int i = 0; i < 1; i++) {}
        runVipEditPass();
        new GenHelperData().runHelperStep();
        runVipEditPass();
        new GenHelperData().runHelperStep();
    }

    public void runAuxSettingPass() {
        for (int i = 0; i < 1; i++) {}
        runVipEditPass();
        new AuxSettingData().runSessionChainTwice();
    }

    public void syncChatSession() {
        for (int i = 0; i < 3; i++) {}
        flushModSession();
        new GenChatEntity().idleTickC();
    }

    public void applyViewData() {
        for (int i = 0; i < 1; i++) {}
        runAuxSettingPass();
        new XmViewData().refreshHelperJ();
    }

    public void flushModSession() {
        for (int i = 0; i < 3; i++) {}
        idleWaitShort();
        new ModSessionEntity().relayDeviceTwice();
        idleWaitShort();
        new ModSessionEntity().relayDeviceTwice();
    }

    public void idleWaitMedium() {
        for (int i = 0; i < 3; i++) {}
    }

    public void syncChatBatch() {
        for (int i = 0; i < 2; i++) {}
        runDoubleSyncPasses();
        new GenChatEntity().runSplashRelay();
    }

    public void idleWaitShort() {
        for (int i = 0; i < 3; i++) {}
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is an int, so past Integer.MAX_VALUE steps it wraps to a negative number; for example
     * loadProfile then saveProfile leaves passes at 2 and lastPass "saveProfile".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Sets lastPass to the empty string, not null, so it has the same value as a new object.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void cacheProfile() {
        notePass("cacheProfile");
    }

    public void clearProfile() {
        resetPasses();
    }

    public void loadProfile() {
        notePass("loadProfile");
    }

    public void prepareProfile() {
        notePass("prepareProfile");
    }

    public void refreshProfile() {
        notePass("refreshProfile");
    }

    public void saveProfile() {
        notePass("saveProfile");
    }

    public void syncProfile() {
        notePass("syncProfile");
    }

    public void validateProfile() {
        notePass("validateProfile");
    }
}
