/*
 * Counted loops with empty bodies followed by chained calls: each method but init loops, then most
 * run a helper here and a call on a new instance of another class, often twice in a row. Doubled
 * rounds multiply, so a method near the top of a chain sets off many times more calls at the
 * bottom. Inside this class the chains end at idleMainTick, idleModuleTick or idleStyleTick, which
 * only loop. fetchPlayerStyle reaches into ProPlayerEntity.locatePlayer. No method here reads or
 * writes the int fields.
 */
package com.talvitia.sports.baselib.data;

public class ProModuleData {

    /**
     * Fixed starting values only; nothing in this class reads or assigns these fields.
     */
    int moduleTimeout = 59;
    int moduleRetries = 6;
    int moduleSlots = 69;
    int moduleCapacity = 83;
    int moduleTier = 32;
    int moduleRank = 27;
    int moduleQuota = 88;
    int moduleWindow = 74;
    int moduleStride = 21;
    int moduleLimit = 74;

    /**
     * Worked count: two syncTokenModule calls each run pollAuxApp twice, giving four pollAuxApp
     * and eight syncEditModule runs. That means eight CoreEditData.resetEditEntries and eight
     * AuxAppEntity.pollAuxState calls, plus four CoreTokenData and two GenGuideData calls.
     */
    public void refreshGuideModule() {
        for (int i = 0; i < 1; ++i) {
        }
        syncTokenModule();
        (new GenGuideData()).refreshVipList();
        syncTokenModule();
        (new GenGuideData()).refreshVipList();
    }

    /**
     * Each of its two pollFeedbackModule rounds leads through refreshViewModule and syncJsonModule
     * down to pollAuxApp; syncAboutXmSearch below gives the counts.
     */
    public void syncAboutModule() {
        for (int i = 0; i < 5; ++i) {
        }
        pollFeedbackModule();
        (new AppAboutEntity()).pauseBriefly();
        pollFeedbackModule();
        (new AppAboutEntity()).pauseBriefly();
    }

    /**
     * Two syncStyleTick rounds, each with two idleMainTick runs and two
     * ProMainEntity.syncSortCycle calls, give four of each.
     */
    public void loadStyleModule() {
        for (int i = 0; i < 2; ++i) {
        }
        syncStyleTick();
        (new VipStyleEntity()).idleSpin1c();
        syncStyleTick();
        (new VipStyleEntity()).idleSpin1c();
    }

    public void pollAuxApp() {
        for (int i = 0; i < 1; ++i) {
        }
        syncEditModule();
        (new AuxAppEntity()).pollAuxState();
        syncEditModule();
        (new AuxAppEntity()).pollAuxState();
    }

    /**
     * Shared by loadStyleModule, flushTextModule and syncContactData. Locally it only idles, so
     * its outward effect is two ProMainEntity.syncSortCycle calls.
     */
    public void syncStyleTick() {
        for (int i = 0; i < 5; ++i) {
        }
        idleMainTick();
        (new ProMainEntity()).syncSortCycle();
        idleMainTick();
        (new ProMainEntity()).syncSortCycle();
    }

    /**
     * resetAuxApp only idles before AuxAppEntity.pauseXmSearch, so the two rounds interleave
     * pauseXmSearch and runModGuideLookup calls.
     */
    public void resetContactModule() {
        for (int i = 0; i < 5; ++i) {
        }
        resetAuxApp();
        (new VipContactEntity()).runModGuideLookup();
        resetAuxApp();
        (new VipContactEntity()).runModGuideLookup();
    }

    public void queryXmSearchModule() {
        for (int i = 0; i < 2; ++i) {
        }
        syncTokenModule();
        (new XmSearchEntity()).syncXmSearchState();
        syncTokenModule();
        (new XmSearchEntity()).syncXmSearchState();
    }

    public void flushTextModule() {
        for (int i = 0; i < 1; ++i) {
        }
        syncStyleTick();
        (new ExtTextData()).runSensorPlayerRelay();
        syncStyleTick();
        (new ExtTextData()).runSensorPlayerRelay();
    }

    public void refreshViewModule() {
        for (int i = 0; i < 3; ++i) {
        }
        syncJsonModule();
        (new XmViewData()).runGuideModelCycle();
        syncJsonModule();
        (new XmViewData()).runGuideModelCycle();
    }

    /**
     * Worked count for one call: 2 syncAboutModule, 4 pollFeedbackModule, 8 refreshViewModule, 16
     * syncJsonModule, 16 pollAuxApp and 32 syncEditModule runs, before counting the calls each
     * makes into other classes. ProMediaData.resetModuleState calls this twice, and
     * queryCoreSearch calls it once.
     */
    public void syncAboutXmSearch() {
        for (int i = 0; i < 5; ++i) {
        }
        syncAboutModule();
        (new XmSearchEntity()).pollXmSearchState();
        syncAboutModule();
        (new XmSearchEntity()).pollXmSearchState();
    }

    /**
     * Runs syncJsonModule twice, giving two pollAuxApp and four syncEditModule runs, interleaved
     * with two ProAuthData.noopLoopOne calls. refreshGuideState and refreshDeviceModule both start
     * here.
     */
    public void loadAuthModule() {
        for (int i = 0; i < 2; ++i) {
        }
        syncJsonModule();
        (new ProAuthData()).noopLoopOne();
        syncJsonModule();
        (new ProAuthData()).noopLoopOne();
    }

    /**
     * refreshAuxGuide only idles before AuxGuideData.runCacheBatch; refreshCacheModule below uses
     * the same step.
     */
    public void refreshMainModule() {
        for (int i = 0; i < 5; ++i) {
        }
        refreshAuxGuide();
        (new ProMainEntity()).dispatchSortTextCycle();
        refreshAuxGuide();
        (new ProMainEntity()).dispatchSortTextCycle();
    }

    public void refreshCacheModule() {
        for (int i = 0; i < 2; ++i) {
        }
        refreshAuxGuide();
        (new CoreCacheEntity()).renewCoreEntries();
        refreshAuxGuide();
        (new CoreCacheEntity()).renewCoreEntries();
    }

    /**
     * Shared by refreshGuideModule and queryXmSearchModule, and each of those calls it twice.
     */
    public void syncTokenModule() {
        for (int i = 0; i < 1; ++i) {
        }
        pollAuxApp();
        (new CoreTokenData()).refreshMediaQueueTokens();
        pollAuxApp();
        (new CoreTokenData()).refreshMediaQueueTokens();
    }

    /**
     * Goes from pollFeedback to syncAboutModule, so each of its two rounds carries the whole
     * syncAboutModule fan-out.
     */
    public void loadProAuth() {
        for (int i = 0; i < 2; ++i) {
        }
        pollFeedback();
        (new ProAuthData()).runModuleUpdate();
        pollFeedback();
        (new ProAuthData()).runModuleUpdate();
    }

    public void pollFeedbackModule() {
        for (int i = 0; i < 4; ++i) {
        }
        refreshViewModule();
        (new AppFeedbackData()).syncAppLocation();
        refreshViewModule();
        (new AppFeedbackData()).syncAppLocation();
    }

    public void loadVipStyle() {
        for (int i = 0; i < 3; ++i) {
        }
        idleStyleTick();
        (new VipStyleEntity()).idleSpin4();
    }

    public void refreshGuideState() {
        for (int i = 0; i < 4; ++i) {
        }
        loadAuthModule();
        (new AuxGuideData()).runWidgetBatch();
    }

    /**
     * Its only calls are idleModuleTick and one CoreSearchData.runSearchLookup; it does not call
     * itself.
     */
    public void recurseSearch() {
        for (int i = 0; i < 5; ++i) {
        }
        idleModuleTick();
        (new CoreSearchData()).runSearchLookup();
    }

    /**
     * Chain: syncVipList, refreshLocationModule, refreshLocationCache, queryCoreSearch, then
     * syncAboutXmSearch with its 32 syncEditModule runs, all before the VipListData call.
     */
    public void syncVipList() {
        for (int i = 0; i < 2; ++i) {
        }
        refreshLocationModule();
        (new VipListData()).syncVipListEntries();
    }

    public void loadStyleGuide() {
        for (int i = 0; i < 1; ++i) {
        }
        refreshGuideModule();
        (new VipStyleEntity()).loadProMainInfo();
    }

    public void refreshLocationModule() {
        for (int i = 0; i < 4; ++i) {
        }
        refreshLocationCache();
        (new GenCommonEntity()).recurseSearchEntity();
    }

    public void idleModuleTick() {
        for (int i = 0; i < 1; ++i) {
        }
    }

    public void refreshLocationCache() {
        for (int i = 0; i < 5; ++i) {
        }
        queryCoreSearch();
        (new AppLocationEntity()).loadBaseAppCache();
    }

    /**
     * After the loadStyleModule rounds it calls ProPlayerEntity.locatePlayer, which goes through
     * refreshViewState and idleFrameTick and then makes XmViewData and AppLocationEntity calls.
     */
    public void fetchPlayerStyle() {
        for (int i = 0; i < 1; ++i) {
        }
        loadStyleModule();
        (new ProPlayerEntity()).locatePlayer();
    }

    public void idleStyleTick() {
        for (int i = 0; i < 4; ++i) {
        }
    }

    public void refreshDeviceModule() {
        for (int i = 0; i < 1; ++i) {
        }
        loadAuthModule();
        (new XmDeviceData()).refreshDeviceEntries();
    }

    /**
     * Not the same as pollFeedbackModule: this runs syncAboutModule once, and that runs
     * pollFeedbackModule twice.
     */
    public void pollFeedback() {
        for (int i = 0; i < 5; ++i) {
        }
        syncAboutModule();
        (new AppFeedbackData()).refreshBaseContact();
    }

    public void syncJsonModule() {
        for (int i = 0; i < 1; ++i) {
        }
        pollAuxApp();
        (new XmJsonEntity()).syncJsonEntries();
    }

    /**
     * Empty; there is no setup beyond the field initialisers.
     */
    public void init() {
    }

    public void idleMainTick() {
        for (int i = 0; i < 4; ++i) {
        }
    }

    /**
     * Chain: syncAuthIdentity, refreshDeviceModule, loadAuthModule, then syncJsonModule twice,
     * before CoreAuthEntity.verifyCoreAuth.
     */
    public void syncAuthIdentity() {
        for (int i = 0; i < 4; ++i) {
        }
        refreshDeviceModule();
        (new CoreAuthEntity()).verifyCoreAuth();
    }

    public void syncCommonGuide() {
        for (int i = 0; i < 2; ++i) {
        }
        refreshGuideState();
        (new GenCommonEntity()).syncSortEntity();
    }

    public void loadThemeModule() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshGuideState();
        (new AuxThemeData()).runJsonChain();
    }

    /**
     * The most numerous step in this class's fan-outs. Locally it only idles through idleMainTick,
     * then calls CoreEditData.resetEditEntries.
     */
    public void syncEditModule() {
        for (int i = 0; i < 5; ++i) {
        }
        idleMainTick();
        (new CoreEditData()).resetEditEntries();
    }

    public void syncContactData() {
        for (int i = 0; i < 5; ++i) {
        }
        syncStyleTick();
        (new BaseContactData()).refreshConfigFour();
    }

    public void resetAuxApp() {
        for (int i = 0; i < 1; ++i) {
        }
        idleModuleTick();
        (new AuxAppEntity()).pauseXmSearch();
    }

    /**
     * Adds one full syncAboutXmSearch fan-out ahead of CoreSearchData.runThemeLookup.
     */
    public void queryCoreSearch() {
        for (int i = 0; i < 2; ++i) {
        }
        syncAboutXmSearch();
        (new CoreSearchData()).runThemeLookup();
    }

    /**
     * Its local work is only two empty loops; the one outward call is AuxGuideData.runIdleBatch.
     */
    public void idleTickRelay() {
        for (int i = 0; i < 5; ++i) {
        }
        idleModuleTick();
        (new AuxGuideData()).runIdleBatch();
    }

    public void refreshAuxGuide() {
        for (int i = 0; i < 1; ++i) {
        }
        idleModuleTick();
        (new AuxGuideData()).runCacheBatch();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyModuleUpdate() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadModuleConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadModuleData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareModuleState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshModuleState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshWidgetModule() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Unlike ProMediaData.resetModuleState, which drives syncAuxApps and syncAboutXmSearch, this
     * one only loops.
     */
    public void resetModuleState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateModuleData() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
