/*
 * Counted loops with empty bodies followed by chained calls: each method except init loops, then
 * calls helpers here and new instances of other classes, often twice in a row. The sort-state
 * chain is the deepest: loadPlayerProfile, refreshConfigState, syncMediaState, refreshSortState
 * and syncSortList each call the next level twice, down to loadCoreAuth. It calls into
 * ProModuleData through pollAuxApp and idleStyleTick, and ProModuleData.fetchPlayerStyle calls
 * locatePlayer here. No method here reads or writes the int fields.
 */
package com.talvitia.sports.baselib.data;

public class ProPlayerEntity {

    /**
     * Starting values only; nothing in this class reads or assigns them.
     */
    int playerLevel = 35;
    int playerScore = 69;
    int playerHealth = 98;
    int playerSpeed = 94;
    int playerLives = 52;
    int playerArmor = 58;
    int playerAmmo = 26;
    int playerCombo = 30;
    int playerStamina = 70;
    int playerRange = 58;
    int playerMana = 44;

    /**
     * Worked count: 2 refreshConfigState, 4 syncMediaState, 8 refreshSortState, 16 syncSortList
     * and 32 loadCoreAuth runs, so 32 CoreAuthEntity.loadCoreAuthEntries calls. It also calls
     * ProModuleData.pollAuxApp twice, each with its own syncEditModule pair.
     */
    public void loadPlayerProfile() {
        for (int i = 0; i < 5; ++i) {
        }
        refreshConfigState();
        (new ProModuleData()).pollAuxApp();
        refreshConfigState();
        (new ProModuleData()).pollAuxApp();
    }

    /**
     * Two loadCoreAuth rounds, each idling through idleQueueTick before
     * CoreAuthEntity.loadCoreAuthEntries, interleaved with AppSortData.idleLoopC.
     */
    public void syncSortList() {
        for (int i = 0; i < 2; ++i) {
        }
        loadCoreAuth();
        (new AppSortData()).idleLoopC();
        loadCoreAuth();
        (new AppSortData()).idleLoopC();
    }

    /**
     * Two syncSortList runs give four loadCoreAuth runs before the last
     * ExtFileData.refreshListPair.
     */
    public void exportFileList() {
        for (int i = 0; i < 5; ++i) {
        }
        syncSortList();
        (new ExtFileData()).refreshListPair();
        syncSortList();
        (new ExtFileData()).refreshListPair();
    }

    /**
     * Worked count: 2 loadUtilsState, 4 fetchNgConfig, 4 locatePlayer and 4 refreshViewState runs,
     * so four XmViewData.runPaymentCycle calls.
     */
    public void updateEditState() {
        for (int i = 0; i < 1; ++i) {
        }
        loadUtilsState();
        (new AuxEditData()).idleProMain();
        loadUtilsState();
        (new AuxEditData()).idleProMain();
    }

    public void refreshPlayerCommon() {
        for (int i = 0; i < 2; ++i) {
        }
        loadVipListState();
        (new GenCommonEntity()).idleSpinC();
        loadVipListState();
        (new GenCommonEntity()).idleSpinC();
    }

    public void loadUtilsState() {
        for (int i = 0; i < 1; ++i) {
        }
        fetchNgConfig();
        (new VipUtilsEntity()).runMainChain();
        fetchNgConfig();
        (new VipUtilsEntity()).runMainChain();
    }

    /**
     * Two refreshSortState rounds mean four syncSortList and eight loadCoreAuth runs;
     * authenticateCore and loadProAuthState both start here.
     */
    public void searchPlayerCore() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshSortState();
        (new CoreSearchData()).runAuthLookup();
        refreshSortState();
        (new CoreSearchData()).runAuthLookup();
    }

    /**
     * Each refreshCoreCache runs refreshExtConfig, which runs loadCoreAuth twice, so one call here
     * reaches loadCoreAuth four times.
     */
    public void sortExtList() {
        for (int i = 0; i < 4; ++i) {
        }
        refreshCoreCache();
        (new ExtSortEntity()).verifyAuthState();
        refreshCoreCache();
        (new ExtSortEntity()).verifyAuthState();
    }

    public void refreshConfigState() {
        for (int i = 0; i < 4; ++i) {
        }
        syncMediaState();
        (new ExtConfigData()).loopVipCoreAlt();
        syncMediaState();
        (new ExtConfigData()).loopVipCoreAlt();
    }

    public void payPlayerVip() {
        for (int i = 0; i < 4; ++i) {
        }
        payVipState();
        (new VipPayData()).loadBaseAppInfo();
        payVipState();
        (new VipPayData()).loadBaseAppInfo();
    }

    /**
     * Sits between refreshConfigState and refreshSortState in the doubled sort chain: one call
     * runs refreshSortState twice, syncSortList four times and loadCoreAuth eight times.
     */
    public void syncMediaState() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshSortState();
        (new VipMediaEntity()).reloadCache();
        refreshSortState();
        (new VipMediaEntity()).reloadCache();
    }

    public void refreshSortState() {
        for (int i = 0; i < 3; ++i) {
        }
        syncSortList();
        (new AppSortData()).runViewChainB();
        syncSortList();
        (new AppSortData()).runViewChainB();
    }

    /**
     * idleCoreSearch only loops, so the two CoreTokenData.refreshDeviceTokens calls are its only
     * outward steps; loadGuideModel calls it once.
     */
    public void resolveCoreToken() {
        for (int i = 0; i < 5; ++i) {
        }
        idleCoreSearch();
        (new CoreTokenData()).refreshDeviceTokens();
        idleCoreSearch();
        (new CoreTokenData()).refreshDeviceTokens();
    }

    public void refreshExtConfig() {
        for (int i = 0; i < 5; ++i) {
        }
        loadCoreAuth();
        (new ExtConfigData()).loopAuxGuide();
        loadCoreAuth();
        (new ExtConfigData()).loopAuxGuide();
    }

    /**
     * refreshAuxPlayer runs this twice and payVipState runs it once; each run makes two
     * refreshViewState passes.
     */
    public void resolveAuxConfig() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshViewState();
        (new AuxConfigData()).streamGenAudio();
        refreshViewState();
        (new AuxConfigData()).streamGenAudio();
    }

    public void loadGuideState() {
        for (int i = 0; i < 1; ++i) {
        }
        queryCoreState();
        (new GenGuideData()).refreshConfigData();
        queryCoreState();
        (new GenGuideData()).refreshConfigData();
    }

    /**
     * Two resolveAuxConfig rounds give four refreshViewState runs and four
     * XmViewData.runPaymentCycle calls.
     */
    public void refreshAuxPlayer() {
        for (int i = 0; i < 1; ++i) {
        }
        resolveAuxConfig();
        (new GenCommonEntity()).idleSpinB();
        resolveAuxConfig();
        (new GenCommonEntity()).idleSpinB();
    }

    public void fetchNgConfig() {
        for (int i = 0; i < 1; ++i) {
        }
        locatePlayer();
        (new ExtConfigData()).loopAuxGuide();
    }

    public void idlePlayerTick() {
        for (int i = 0; i < 5; ++i) {
        }
    }

    public void queryCoreState() {
        for (int i = 0; i < 1; ++i) {
        }
        idleCoreSearch();
        (new CoreSearchData()).runAuthLookup();
    }

    public void refreshViewState() {
        for (int i = 0; i < 2; ++i) {
        }
        idleFrameTick();
        (new XmViewData()).runPaymentCycle();
    }

    /**
     * ProModuleData.fetchPlayerStyle also calls this. The view state refresh always runs before
     * the AppLocationEntity step.
     */
    public void locatePlayer() {
        for (int i = 0; i < 2; ++i) {
        }
        refreshViewState();
        (new AppLocationEntity()).placeholderTileStep();
    }

    public void syncCommonPlayer() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshWebState();
        (new GenCommonEntity()).syncCommonEntity();
    }

    /**
     * refreshWebState only idles through idleLocationTick before its VipWebData call. As a result,
     * refreshPlayerCommon's two rounds make two VipWebData.syncWebPlayer calls and two VipListData
     * calls.
     */
    public void loadVipListState() {
        for (int i = 0; i < 5; ++i) {
        }
        refreshWebState();
        (new VipListData()).queryVipListEntries();
    }

    public void refreshSortEntity() {
        for (int i = 0; i < 4; ++i) {
        }
        idleSortTick();
        (new AppSortData()).idleLoopK();
    }

    public void loadTextState() {
        for (int i = 0; i < 2; ++i) {
        }
        idlePlayerTick();
        (new ExtTextData()).spinFivePasses();
    }

    public void loadPrivacyState() {
        for (int i = 0; i < 1; ++i) {
        }
        sortExtList();
        (new ModPrivacyEntity()).checkModPrivacy();
    }

    public void idleCoreSearch() {
        for (int i = 0; i < 2; ++i) {
        }
    }

    /**
     * Both of its calls go to methods that only loop in this code, idlePlayerTock here and
     * ProModuleData.idleStyleTick; it does not call itself.
     */
    public void recurseRefreshPlayer() {
        for (int i = 0; i < 4; ++i) {
        }
        idlePlayerTock();
        (new ProModuleData()).idleStyleTick();
    }

    /**
     * Bottom of the sort chain. Locally it only idles through idleQueueTick, so its outward cost
     * is one CoreAuthEntity call, multiplied by the doubling above it.
     */
    public void loadCoreAuth() {
        for (int i = 0; i < 4; ++i) {
        }
        idleQueueTick();
        (new CoreAuthEntity()).loadCoreAuthEntries();
    }

    /**
     * One resolveAuxConfig run, so two refreshViewState passes, then VipPayData.refreshPayState;
     * payPlayerVip calls this twice.
     */
    public void payVipState() {
        for (int i = 0; i < 4; ++i) {
        }
        resolveAuxConfig();
        (new VipPayData()).refreshPayState();
    }

    /**
     * Empty; there is no setup beyond the field initialisers.
     */
    public void init() {
    }

    public void syncAuxPlayer() {
        for (int i = 0; i < 4; ++i) {
        }
        refreshAuxPlayer();
        (new AuxAppEntity()).syncPlayerState();
    }

    public void idleLocationTick() {
        for (int i = 0; i < 5; ++i) {
        }
    }

    /**
     * Goes through refreshExtConfig to two loadCoreAuth runs, then calls
     * CoreCacheEntity.flushCoreEntries.
     */
    public void refreshCoreCache() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshExtConfig();
        (new CoreCacheEntity()).flushCoreEntries();
    }

    public void fetchUtilsState() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshSortEntity();
        (new VipUtilsEntity()).runTokenThenTheme();
    }

    public void loadProAuthState() {
        for (int i = 0; i < 3; ++i) {
        }
        searchPlayerCore();
        (new ProAuthData()).runAppWidgetCycle();
    }

    public void fetchAboutState() {
        for (int i = 0; i < 2; ++i) {
        }
        idleAboutTick();
        (new AppAboutEntity()).refreshVipContact();
    }

    public void idlePlayerTock() {
        for (int i = 0; i < 3; ++i) {
        }
    }

    public void refreshWebState() {
        for (int i = 0; i < 2; ++i) {
        }
        idleLocationTick();
        (new VipWebData()).syncWebPlayer();
    }

    /**
     * Different from syncMediaState: one loadCoreAuth and one ProModuleData.pollAuxApp, with no
     * sort-state doubling.
     */
    public void syncMediaModule() {
        for (int i = 0; i < 2; ++i) {
        }
        loadCoreAuth();
        (new ProModuleData()).pollAuxApp();
    }

    public void idleAboutTick() {
        for (int i = 0; i < 2; ++i) {
        }
    }

    public void idleQueueTick() {
        for (int i = 0; i < 3; ++i) {
        }
    }

    public void authenticateCore() {
        for (int i = 0; i < 5; ++i) {
        }
        searchPlayerCore();
        (new CoreAuthEntity()).checkCoreAuth();
    }

    public void idleSortTick() {
        for (int i = 0; i < 1; ++i) {
        }
    }

    public void loadGuideModel() {
        for (int i = 0; i < 5; ++i) {
        }
        resolveCoreToken();
        (new ModGuideData()).loadModGuide();
    }

    public void idleFrameTick() {
        for (int i = 0; i < 4; ++i) {
        }
    }

    /**
     * Chain: loadFileState, loadTextState, idlePlayerTick, with the ExtTextData and then
     * ExtFileData calls made after each level returns.
     */
    public void loadFileState() {
        for (int i = 0; i < 1; ++i) {
        }
        loadTextState();
        (new ExtFileData()).refreshAppPair();
    }

    /**
     * Shares refreshWebState with syncCommonPlayer and loadVipListState, so all three start with
     * the same VipWebData.syncWebPlayer step.
     */
    public void syncVipListState() {
        for (int i = 0; i < 5; ++i) {
        }
        refreshWebState();
        (new VipListData()).refreshVipListEntries();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void loadPlayerInfo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void preparePlayer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Sits outside the refreshSortState and refreshViewState chains; it only runs its loop.
     */
    public void refreshPlayerState() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
