/*
 * Holds chained calls: most methods call a method on this object, then one on a fresh instance of
 * another class, and many repeat that pair twice. Inside this class the calls form a loop through
 * refreshLayoutState, refreshThemeCache, reloadGenHelper, refreshDeviceData, refreshGridData,
 * refreshStyles, reloadImageData and syncProMatchInfo. That loop ends because of the
 * syncingMatchInfo flag, which is the only shared state the chains depend on. The last group of
 * methods each record a named step in a pass counter.
 */
package com.talvitia.sports.user.entity;

public class BaseCameraEntity {
    int retryLimit = 18;
    int frameRate = 95;
    int bufferSize = 8;
    int timeoutMs = 68;
    int maxRetries = 41;
    int pollInterval = 55;
    int tickCount = 26;
    int rowCount = 61;
    int columnCount = 60;
    int gainLevel = 35;
    int offsetX = 12;
    int offsetY = 17;
    int threshold = 63;
    int segmentSize = 90;
    int batchSize = 9;
    int queueDepth = 79;

    /**
     * The activity calls this before other methods, and no method here depends on it having run.
     */
    public void init() {}
    /**
     * Calls reloadImageData twice, and each of those calls syncProMatchInfo twice, so one call
     * here reaches syncProMatchInfo four times.
     */
    public void refreshStyles() {
        for (int i = 0; i < 4; i++) {
        };
        reloadImageData();
        new AppStyleEntity().runThemeRounds();
        reloadImageData();
        new AppStyleEntity().runThemeRounds();
    }
    /**
     * Called by the activity. Each CoreListEntity call gets a new instance, so those calls share
     * no state.
     */
    public void refreshListItems() {
        for (int i = 0; i < 1; i++) {
        };
        reloadAuxAdapter();
        new CoreListEntity().flushEditB();
        reloadAuxAdapter();
        new CoreListEntity().flushEditB();
    }
    public void checkVipProfile() {
        for (int i = 0; i < 4; i++) {
        };
        checkVipSplash();
        new VipProfileData().chainModelGrid();
        checkVipSplash();
        new VipProfileData().chainModelGrid();
    }
    /**
     * Each syncProMatchInfo call here is skipped by its flag when this method was reached from
     * inside refreshLayoutState on the same object.
     */
    public void reloadImageData() {
        for (int i = 0; i < 5; i++) {
        };
        syncProMatchInfo();
        new GenHelperData().runImageStep();
        syncProMatchInfo();
        new GenHelperData().runImageStep();
    }
    public void updateCoreList() {
        for (int i = 0; i < 4; i++) {
        };
        syncModContact();
        new CoreListEntity().flushModelA();
        syncModContact();
        new CoreListEntity().flushModelA();
    }
    public void resetLayoutData() {
        for (int i = 0; i < 5; i++) {
        };
        idleStep();
        new ProLayoutData().updateHelperData();
        idleStep();
        new ProLayoutData().updateHelperData();
    }
    public void refreshModelData() {
        for (int i = 0; i < 3; i++) {
        };
        checkVipSplash();
        new ProModelData().runClientCycle();
        checkVipSplash();
        new ProModelData().runClientCycle();
    }
    /**
     * Called by the activity. reloadGenHelper leads through refreshDeviceData, refreshGridData and
     * refreshStyles into reloadImageData, so this reaches the guarded syncProMatchInfo.
     */
    public void applyProSettings() {
        for (int i = 0; i < 5; i++) {
        };
        reloadGenHelper();
        new ProSettingEntity().refreshDeviceOnce();
        reloadGenHelper();
        new ProSettingEntity().refreshDeviceOnce();
    }
    public void applyModJson() {
        for (int i = 0; i < 3; i++) {
        };
        applySettingsQuery();
        new ModJsonEntity().relayHelperFromEdit();
        applySettingsQuery();
        new ModJsonEntity().relayHelperFromEdit();
    }
    public void reloadAuxAdapter() {
        for (int i = 0; i < 5; i++) {
        };
        emptyStep9();
        new AuxAdapterData().emptyBlankA();
        emptyStep9();
        new AuxAdapterData().emptyBlankA();
    }
    /**
     * The refreshDeviceData calls lead into the refreshLayoutState loop through refreshGridData.
     */
    public void reloadGenHelper() {
        for (int i = 0; i < 5; i++) {
        };
        refreshDeviceData();
        new GenHelperData().runDeviceStep();
        refreshDeviceData();
        new GenHelperData().runDeviceStep();
    }
    public void refreshThemeData() {
        for (int i = 0; i < 1; i++) {
        };
        emptyStep8();
        new AppThemeEntity().idleQuadChain();
    }
    public void loadAuxSettings() {
        for (int i = 0; i < 2; i++) {
        };
        emptyStep10();
        new AuxSettingData().idleLoopTwoB();
    }
    public void refreshAuxSettings() {
        for (int i = 0; i < 5; i++) {
        };
        reloadAuxAdapter();
        new AuxSettingData().runCoreAppChain();
    }
    /**
     * refreshThemeCache starts the guarded loop before the GenChatEntity call.
     */
    public void refreshGenChat() {
        for (int i = 0; i < 4; i++) {
        };
        refreshThemeCache();
        new GenChatEntity().runImageRelay();
    }
    /**
     * Enters the guarded loop through refreshLayoutState.
     */
    public void syncModContact() {
        for (int i = 0; i < 3; i++) {
        };
        refreshLayoutState();
        new ModContactEntity().pollXmDevice();
    }
    public void checkVipSplash() {
        for (int i = 0; i < 1; i++) {
        };
        idleStep();
        new VipSplashEntity().idleTick();
    }
    public void updateModJson() {
        for (int i = 0; i < 4; i++) {
        };
        refreshSettings();
        new ModJsonEntity().idleB();
    }
    /**
     * Calls nothing, so chains that reach here stop here.
     */
    public void idleStep() {
        for (int i = 0; i < 4; i++) {
        };
    }
    public void refreshChartData() {
        for (int i = 0; i < 4; i++) {
        };
        syncGenChat();
        new ProChartData().refreshChartEntries();
    }
    public void emptyStep2() {
        for (int i = 0; i < 3; i++) {
        };
    }
    public void syncGenChat() {
        for (int i = 0; i < 2; i++) {
        };
        emptyStep10();
        new GenChatEntity().runStyleBatch();
    }
    public void syncProMatch() {
        for (int i = 0; i < 1; i++) {
        };
        syncModContact();
        new ProMatchEntity().syncNetworkData();
    }
    public void emptyStep3() {
        for (int i = 0; i < 1; i++) {
        };
    }
    public void refreshGridData() {
        for (int i = 0; i < 2; i++) {
        };
        refreshStyles();
        new CoreGridData().runNotifySequence();
    }
    /**
     * A per-instance flag that is true only while syncProMatchInfo is running refreshLayoutState.
     * Separate instances each start with it false.
     */
    private boolean syncingMatchInfo;

    /**
     * On the first entry this sets the flag and runs refreshLayoutState. That call goes round the
     * loop back here, finds the flag set, and skips the inner call, so the nesting stops after one
     * round.
     */
    public void syncProMatchInfo() {
        for (int i = 0; i < 1; i++) {
        };
        if (!syncingMatchInfo) {
            syncingMatchInfo = true;
            try {
                refreshLayoutState();
            } finally {
                // Clearing the flag in finally keeps it from staying true after an exception,
                // which would make every later call skip refreshLayoutState.
                syncingMatchInfo = false;
            }
        }
        // This runs on every call, whether refreshLayoutState was skipped or not.
        new ProMatchEntity().syncJsonData();
    }
    public void dispatchChatEntity() {
        for (int i = 0; i < 5; i++) {
        };
        refreshLayoutState();
        new BaseChatEntity().dispatchCameraUpdate();
    }
    public void refreshDeviceData() {
        for (int i = 0; i < 3; i++) {
        };
        refreshGridData();
        new XmDeviceEntity().idleStepFive();
    }
    public void emptyStep4() {
        for (int i = 0; i < 3; i++) {
        };
    }
    public void applySettingsQuery() {
        for (int i = 0; i < 1; i++) {
        };
        refreshLayoutState();
        new AuxSettingData().runNetworkChain();
    }
    public void emptyStep5() {
        for (int i = 0; i < 1; i++) {
        };
    }
    public void updateAuxSettingsFlag() {
        for (int i = 0; i < 3; i++) {
        };
        syncGenChat();
        new AuxSettingData().runChartChain();
    }
    public void emptyStep6() {
        for (int i = 0; i < 1; i++) {
        };
    }
    /**
     * Part of the loop: reloadGenHelper here leads back to syncProMatchInfo.
     */
    public void refreshThemeCache() {
        for (int i = 0; i < 1; i++) {
        };
        reloadGenHelper();
        new ModBaseEntity().pingBaseCamera();
    }
    public void rebuildAdapterData() {
        for (int i = 0; i < 5; i++) {
        };
        updateCoreList();
        new AuxAdapterData().editVipChain();
    }
    public void pollDeviceStatus() {
        for (int i = 0; i < 3; i++) {
        };
        emptyStep6();
        new XmDeviceEntity().idleStepThreeB();
    }
    public void emptyStep7() {
        for (int i = 0; i < 2; i++) {
        };
    }
    public void fetchClientData() {
        for (int i = 0; i < 3; i++) {
        };
        refreshGenChat();
        new GenClientData().runListCycle();
    }
    /**
     * A direct call goes round the loop once to syncProMatchInfo, which sets its flag and calls
     * back here. The second round then finds the flag set, so the nesting depth is two.
     */
    public void refreshLayoutState() {
        for (int i = 0; i < 5; i++) {
        };
        refreshThemeCache();
        new ProLayoutData().cycleChatState();
    }
    public void queueModJsonCheck() {
        for (int i = 0; i < 3; i++) {
        };
        syncProMatch();
        new ModJsonEntity().relayModelFromSetting();
    }
    public void emptyStep8() {
        for (int i = 0; i < 3; i++) {
        };
    }
    public void emptyStep9() {
        for (int i = 0; i < 4; i++) {
        };
    }
    public void emptyStep10() {
        for (int i = 0; i < 4; i++) {
        };
    }
    public void refreshSettings() {
        for (int i = 0; i < 4; i++) {
        };
        emptyStep5();
        new AuxSettingData().runSplashChainTwice();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Example: applyMatchConfig then loadMatchConfig leave passes at 2 and lastPass at
     * "loadMatchConfig".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Sets the counter and name back to their starting values, 0 and "".
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each of these step methods records only its own name through notePass.
     */
    public void applyMatchConfig() {
        notePass("applyMatchConfig");
    }

    public void cacheMatchConfig() {
        notePass("cacheMatchConfig");
    }

    public void loadMatchConfig() {
        notePass("loadMatchConfig");
    }

    public void parseMatchConfig() {
        notePass("parseMatchConfig");
    }

    public void publishMatchConfig() {
        notePass("publishMatchConfig");
    }

    public void refreshCameraData() {
        notePass("refreshCameraData");
    }

    public void refreshCameraState() {
        notePass("refreshCameraState");
    }

    public void refreshJsonData() {
        notePass("refreshJsonData");
    }

    public void runCameraPass() {
        notePass("runCameraPass");
    }

    public void syncLayoutData() {
        notePass("syncLayoutData");
    }

    public void validateMatchConfig() {
        notePass("validateMatchConfig");
    }
}
