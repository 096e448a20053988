package com.talvitia.sports.baselib.data;

/**
 * Each step makes a new helper instance for every call, so no helper state carries over between
 * the paired calls inside one method.
 */
public class AppFeedbackData {
    int retryCount = 51;
    int timeoutSeconds = 98;
    int maxBatchSize = 81;
    int cacheTtl = 22;
    int pollInterval = 33;
    int queueCapacity = 63;
    int backoffMillis = 49;
    int maxRecords = 95;
    int thresholdScore = 87;
    int batchOffset = 29;
    int windowSize = 31;
    int pageLimit = 87;
    int sampleRate = 62;
    int idleDelay = 45;
    int retentionDays = 53;
    int bufferSize = 82;
    int spacingUnits = 44;
    int minVisible = 24;
    int maxLength = 92;

    public void syncFeedbackRecords() {
        // The loop body is empty, so its count changes nothing; only the calls below have effects.
        // The same holds for every counted loop in this class.
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
        searchCoreData();
        new GenCommonEntity().rebuildThemeData();
        searchCoreData();
        new GenCommonEntity().rebuildThemeData();
    }

    public void reloadFeedbackDrafts() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        rebuildCoreCache();
        new AuxEditData().applyVipCore();
        rebuildCoreCache();
        new AuxEditData().applyVipCore();
    }

    public void flushFeedbackQueue() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
        refreshProMain();
        new AuxGuideData().runAppSync();
        refreshProMain();
        new AuxGuideData().runAppSync();
    }

    /**
     * The widget step and the sort chain alternate twice. Each loadAppWidget call also runs
     * placeholderWidgetStep, so one call here gives 2 dispatchAudioApp and 2 runLocationChainC,
     * interleaved.
     */
    public void loadSortedApps() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        loadAppWidget();
        new AppSortData().runLocationChainC();
        loadAppWidget();
        new AppSortData().runLocationChainC();
    }

    public void refreshVipMedia() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        loadBaseApp();
        new VipMediaEntity().loadConfigChain();
        loadBaseApp();
        new VipMediaEntity().loadConfigChain();
    }

    public void syncAppLocation() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        noopSyncStep();
        new AppLocationEntity().syncBaseContactLocation();
        noopSyncStep();
        new AppLocationEntity().syncBaseContactLocation();
    }

    public void refreshVipWebCache() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        syncAppLocation();
        new VipWebData().runWebCacheStep();
        syncAppLocation();
        new VipWebData().runWebCacheStep();
    }

    public void syncCoreToken() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        syncAppLocation();
        new CoreTokenData().refreshProTokens();
        syncAppLocation();
        new CoreTokenData().refreshProTokens();
    }

    public void refreshVipStyle() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        refreshBaseContact();
        new VipStyleEntity().loadAuxGuideInfo();
        refreshBaseContact();
        new VipStyleEntity().loadAuxGuideInfo();
    }

    public void rebuildCoreCache() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        placeholderCacheStep();
        new CoreCacheEntity().rebuildCacheEntries();
    }

    public void parseBaseXml() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        fetchLocationRecords();
        new BaseXmlData().runAboutRoundA();
    }

    /**
     * The video round always follows exactly one JSON parse done through readXmJson.
     */
    public void loadBaseVideo() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        readXmJson();
        new BaseVideoEntity().runAppRoundC();
    }

    public void refreshProPlayer() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        runXmSync();
        new ProPlayerEntity().refreshWebState();
    }

    /**
     * noopSyncStep makes no calls, so parseJsonEntries is the only effect here.
     */
    public void readXmJson() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        noopSyncStep();
        new XmJsonEntity().parseJsonEntries();
    }

    public void fetchLocationRecords() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        refreshVipWeb();
        new AppLocationEntity().rebuildLocationCache();
    }

    public void reloadEditData() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        parseBaseXml();
        new AuxEditData().applyVipCore();
    }

    public void refreshVipUtils() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
        reloadEditData();
        new VipUtilsEntity().runFeedbackChain();
    }

    public void refreshBaseContact() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        fetchLocationRecords();
        new BaseContactData().refreshPlayerOnce();
    }

    public void refreshVipWeb() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        noopSyncStep();
        new VipWebData().runWebRelayStep();
    }

    public void loadProAuth() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        refreshBaseApp();
        new ProAuthData().refreshAuthState();
    }

    public void syncBaseContact() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        refreshVipMedia();
        new BaseContactData().refreshWebDataOnce();
    }

    /**
     * placeholderCacheStep makes no calls, so syncVipListState on a new ProPlayerEntity is the
     * only effect.
     */
    public void loadProPlayer() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        placeholderCacheStep();
        new ProPlayerEntity().syncVipListState();
    }

    public void searchCoreData() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        loadProAuth();
        new CoreSearchData().runSearchIndex();
    }

    public void loadBaseApp() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        runXmSync();
        new BaseAppEntity().runFeedbackRelayA();
    }

    public void loadVipList() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        refreshVipStyleDetail();
        new VipListData().loadListEntries();
    }

    /**
     * This step only iterates an empty loop. It returns with no state changed and no calls made,
     * and the other placeholder and noop steps in this class work the same way.
     */
    public void placeholderCacheStep() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
    }

    public void placeholderWidgetStep() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
    }

    public void refreshBaseApp() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        rebuildCoreCache();
        new BaseAppEntity().runSearchRelayA();
    }

    /**
     * The body is empty, so calling init before or after any other step changes nothing.
     */
    public void init() {

    }

    public void refreshVipStyleDetail() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        refreshModGuide();
        new VipStyleEntity().loadAuxApp();
    }

    public void runXmSync() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
        loadVipList();
        new BaseXmlData().runXmlRoundB();
    }

    public void refreshProMain() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
        loadAuxEdit();
        new ProMainEntity().dispatchSortCycle();
    }

    public void noopSyncStep() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
    }

    public void noopStep() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
    }

    /**
     * placeholderWidgetStep only spins its empty loop. The first call with an effect is
     * dispatchAudioApp on a new AppWidgetData.
     */
    public void loadAppWidget() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        placeholderWidgetStep();
        new AppWidgetData().dispatchAudioApp();
    }

    /**
     * This is a single widget pass followed by runViewChainA once, half the widget work of
     * loadSortedApps.
     */
    public void refreshAppSort() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        loadAppWidget();
        new AppSortData().runViewChainA();
    }

    public void syncBaseContactMeta() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
        reloadEditData();
        new BaseContactData().refreshListDataFive();
    }

    public void loadAuxEdit() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        refreshVipStyle();
        new AuxEditData().fetchVipList();
    }

    public void refreshModGuide() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        syncBaseContactMeta();
        new ModGuideData().runGuideStep();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void attachLogs() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearFeedback() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void clearFeedbackDraft() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void collectFeedback() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void collectFeedbackInfo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void feedbackDataSeven() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void formatFeedback() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadFeedbackInfo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareFeedbackCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void queueFeedback() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void submitFeedback() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void validateFeedback() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
