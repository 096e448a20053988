package com.talvitia.sports.baselib.data;

/**
 * Every call below builds a fresh helper instance, so the two calls in a pair never share helper
 * state.
 */
public class AppLocationEntity {
    int levelCount = 21;
    int gridStep = 10;
    int radiusMeters = 92;
    int headingOffset = 30;
    int baseOffset = 65;
    int altitudeBand = 63;
    int accuracyLimit = 62;
    int precisionDigits = 4;
    int scanLimit = 85;
    int zoomLevel = 98;
    int tileSize = 46;
    int anchorIndex = 97;
    int colorCode = 14;
    int markerCount = 30;
    int routeStep = 64;
    int dwellTime = 33;
    int sweepAngle = 88;
    int signalRank = 2;

    public void refreshModGuideRoute() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        syncModGuide();
        new ProModuleData().resetAuxApp();
        syncModGuide();
        new ProModuleData().resetAuxApp();
    }

    /**
     * placeholderAuthStep makes no calls, so the effective sequence is noopLoopTwo on two separate
     * ProAuthData instances.
     */
    public void loadProAuthCache() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        placeholderAuthStep();
        new ProAuthData().noopLoopTwo();
        placeholderAuthStep();
        new ProAuthData().noopLoopTwo();
    }

    public void syncModGuide() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        readBaseXmlLocation();
        new ModGuideData().syncGuideEntries();
        readBaseXmlLocation();
        new ModGuideData().syncGuideEntries();
    }

    public void pollModSensor() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        placeholderRouteStep();
        new ModSensorEntity().syncExtSort();
        placeholderRouteStep();
        new ModSensorEntity().syncExtSort();
    }

    /**
     * placeholderListStep makes no calls. The net effect is syncListEntries run twice, each on its
     * own VipListData.
     */
    public void loadVipList() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        placeholderListStep();
        new VipListData().syncListEntries();
        placeholderListStep();
        new VipListData().syncListEntries();
    }

    public void syncAppAudio() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        readBaseXmlLocation();
        new AppAudioEntity().refreshAboutAudio();
        readBaseXmlLocation();
        new AppAudioEntity().refreshAboutAudio();
    }

    /**
     * Each searchCoreLocation runs loadVipList, which gives two syncListEntries before
     * runSearchQuery. One call here therefore gives 4 syncListEntries, 2 runSearchQuery and 2
     * runFeedbackRelayA. Each half runs in the order sync, sync, query, relay.
     */
    public void loadBaseAppCache() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        searchCoreLocation();
        new BaseAppEntity().runFeedbackRelayA();
        searchCoreLocation();
        new BaseAppEntity().runFeedbackRelayA();
    }

    public void syncBaseContactLocation() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        refreshAppAbout();
        new BaseContactData().emptyRefreshThree();
        refreshAppAbout();
        new BaseContactData().emptyRefreshThree();
    }

    public void refreshMediaStep() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        syncAppMedia();
        new BaseContactData().refreshPrivacyThrice();
        syncAppMedia();
        new BaseContactData().refreshPrivacyThrice();
    }

    public void refreshCoreEdit() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        readBaseXmlLocation();
        new CoreEditData().applyEditChanges();
        readBaseXmlLocation();
        new CoreEditData().applyEditChanges();
    }

    /**
     * placeholderFetchStep makes no calls, so loadWebEntries runs twice on separate VipWebData
     * instances.
     */
    public void loadVipWebCache() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        placeholderFetchStep();
        new VipWebData().loadWebEntries();
        placeholderFetchStep();
        new VipWebData().loadWebEntries();
    }

    public void refreshModGuideRouteCheck() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        syncModGuide();
        new ModGuideData().refreshGuideState();
        syncModGuide();
        new ModGuideData().refreshGuideState();
    }

    public void loopAuxApp() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        placeholderRouteStep();
        new AuxAppEntity().scheduleAboutSync();
        placeholderRouteStep();
        new AuxAppEntity().scheduleAboutSync();
    }

    /**
     * Each half runs refreshCacheState, refreshWidgetOnce, then spinFiveCycles, so one call gives
     * two of each in that order.
     */
    public void loadExtText() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        syncExtText();
        new ExtTextData().spinFiveCycles();
        syncExtText();
        new ExtTextData().spinFiveCycles();
    }

    /**
     * The auth placeholder only loops. loadJsonEntries runs twice on separate XmJsonEntity
     * instances.
     */
    public void syncXmJson() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        placeholderAuthStep();
        new XmJsonEntity().loadJsonEntries();
        placeholderAuthStep();
        new XmJsonEntity().loadJsonEntries();
    }

    public void refreshEditStep() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        refreshCoreEdit();
        new CoreEditData().refreshEditState();
    }

    public void placeholderVipStep() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
    }

    public void searchCoreLocation() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        loadVipList();
        new CoreSearchData().runSearchQuery();
    }

    public void loadExtSort() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        loadProPlayerLocation();
        new ExtSortEntity().dispatchCommonEvents();
    }

    /**
     * placeholderVipStep makes no calls, so runCycleSigma is the only effect.
     */
    public void loadVipCore() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
        placeholderVipStep();
        new VipCoreEntity().runCycleSigma();
    }

    public void refreshAppAbout() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        refreshAppAboutDetail();
        new AppAboutEntity().idleWaitFull();
    }

    /**
     * This shares the loadExtFile prefix with loadVipContact. Only the final call differs:
     * parseXmJson here, runAuxGuideChain there.
     */
    public void loadAuxEditLocation() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        loadExtFile();
        new AuxEditData().parseXmJson();
    }

    public void refreshCoreEditDetail() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        readBaseXmlLocation();
        new CoreEditData().syncEditState();
    }

    public void placeholderFetchStep() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
    }

    /**
     * The effective order is refreshCacheState, then rebuildVideoBase, then refreshAppEntityPair.
     */
    public void loadExtFile() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        syncExtFile();
        new ExtFileData().refreshAppEntityPair();
    }

    /**
     * Everything loadBaseAppCache does, including its 4 syncListEntries, finishes before the
     * single pollProMain.
     */
    public void refreshModSensorRoute() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        loadBaseAppCache();
        new ModSensorEntity().pollProMain();
    }

    public void loadVipContact() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        loadExtFile();
        new VipContactEntity().runAuxGuideChain();
    }

    public void refreshAuxApp() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        loopAuxApp();
        new AppFeedbackData().loadProPlayer();
    }

    public void loadBaseVideoLocation() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        loadVipCore();
        new BaseVideoEntity().runModuleRoundA();
    }

    /**
     * The body is empty, so calling init has no effect on any later step.
     */
    public void init() {

    }

    public void loadProPlayerLocation() {
        for (int i = 0; i < 1; i++) {
            // keep loop
        }
        syncProPlayerCache();
        new ProPlayerEntity().loadGuideModel();
    }

    public void placeholderTileStep() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
    }

    /**
     * The cache state is refreshed before rebuildVideoBase, so the video rebuild always follows a
     * cache refresh.
     */
    public void syncExtFile() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        rebuildLocationCache();
        new AuxAppEntity().rebuildVideoBase();
    }

    public void placeholderAuthStep() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
    }

    /**
     * The cache refresh runs before refreshWidgetOnce, in the same order that syncExtFile uses
     * before its video rebuild.
     */
    public void syncExtText() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        rebuildLocationCache();
        new BaseContactData().refreshWidgetOnce();
    }

    /**
     * refreshCacheState runs once, after a step that makes no calls.
     */
    public void rebuildLocationCache() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        placeholderAuthStep();
        new CoreCacheEntity().refreshCacheState();
    }

    public void syncProPlayerCache() {
        for (int i = 0; i < 2; i++) {
            // keep loop
        }
        refreshModGuideRouteCheck();
        new CoreCacheEntity().syncCacheIndex();
    }

    public void readBaseXmlLocation() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        placeholderTileStep();
        new BaseXmlData().runAboutRoundC();
    }

    public void refreshAppAboutDetail() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
        placeholderFetchStep();
        new VipWebData().syncWebState();
    }

    public void syncAuxAppDetail() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        refreshAppAboutDetail();
        new AuxAppEntity().notifyModGuide();
    }

    public void placeholderListStep() {
        for (int i = 0; i < 3; i++) {
            // keep loop
        }
    }

    public void syncAppMedia() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
        syncAppAudio();
        new ProMediaData().fetchAboutVersion();
    }

    public void placeholderRouteStep() {
        for (int i = 0; i < 5; i++) {
            // keep loop
        }
    }

    /**
     * The full order is runCycleSigma, runModuleRoundA, then refreshViewState, each on a new
     * instance.
     */
    public void loadBaseVideoRoute() {
        for (int i = 0; i < 4; i++) {
            // keep loop
        }
        loadBaseVideoLocation();
        new ProPlayerEntity().refreshViewState();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void appPullEntity() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshLocationTiles() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateLocation() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateTileState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void warmLocationCache() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
