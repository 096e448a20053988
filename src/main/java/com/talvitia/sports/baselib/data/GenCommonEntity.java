/*
 * Holds a set of fixed integer values and many no-argument steps that return nothing and call each
 * other. A typical step runs an empty counted loop, then calls another step of this class and a
 * method on a newly built object of another class. It often repeats that pair, so the number of
 * calls multiplies at each level of a chain. Within this class the self-calls form no cycle, and
 * every chain ends at one of idleSpinA to idleSpinD. Those, init and the last seven steps call
 * nothing else.
 */
package com.talvitia.sports.baselib.data;

public class GenCommonEntity {
    int threadCount = 52;
    int bufferSize = 98;
    int timeoutSeconds = 75;
    int retryLimit = 25;
    int cacheSize = 58;
    int queueDepth = 66;
    int pageLimit = 92;
    int sampleRate = 54;
    int maxRows = 67;
    int tokenTtl = 42;
    int priorityLevel = 10;
    int indexStride = 76;
    int pollIntervalMs = 49;
    int windowSize = 76;
    int retryDelay = 77;
    int historyDepth = 98;
    int clusterSize = 9;

    public void init() {
    }

    /**
     * pruneFileQueue finishes before the theme is applied, so one call means two refreshMainPair
     * calls and then one applyThemeData.
     */
    public void rebuildThemeData() {
        for (int q = 0; q < 3; q++) {}
        pruneFileQueue();
        new AuxThemeData().applyThemeData();
    }

    public void refreshLocationState() {
        for (int q = 0; q < 3; q++) {}
        reloadAuxApp();
        new AppLocationEntity().loopAuxApp();
        reloadAuxApp();
        new AppLocationEntity().loopAuxApp();
    }

    /**
     * Each refreshLocationState call runs reloadAuxApp twice, and each of those runs cycleXmJson,
     * which parses twice. One call here therefore gives 2 refreshLocationState, 4 reloadAuxApp, 4
     * cycleXmJson and 8 parseJsonEntry calls, plus two runAppSortCycle calls.
     */
    public void flushAuthData() {
        for (int q = 0; q < 5; q++) {}
        refreshLocationState();
        new ProAuthData().runAppSortCycle();
        refreshLocationState();
        new ProAuthData().runAppSortCycle();
    }

    public void pruneFileQueue() {
        for (int q = 0; q < 2; q++) {}
        idleSpinD();
        new ExtFileData().refreshMainPair();
        idleSpinD();
        new ExtFileData().refreshMainPair();
    }

    /**
     * Only recurseSearchEntity calls this leaf step.
     */
    public void idleSpinA() {
        for (int q = 0; q < 4; q++) {}
    }

    /**
     * Leaf under cycleXmJson, which runs it twice per call, and under reloadVipWeb.
     */
    public void idleSpinB() {
        for (int q = 0; q < 3; q++) {}
    }

    public void flushVipWeb() {
        for (int q = 0; q < 3; q++) {}
        flushAuthData();
        new VipWebData().runWebCycle();
    }

    public void refreshAboutState() {
        for (int q = 0; q < 3; q++) {}
        cycleXmJson();
        new AppAboutEntity().idleWaitQuad();
        cycleXmJson();
        new AppAboutEntity().idleWaitQuad();
    }

    public void scanSortData() {
        for (int q = 0; q < 4; q++) {}
        syncCoreEdit();
        new AppSortData().idleLoopG();
    }

    public void syncVipPay() {
        for (int q = 0; q < 2; q++) {}
        syncMainEntity();
        new VipPayData().loadProModule();
    }

    /**
     * Two rebuildThemeData calls mean 2 pruneFileQueue and 4 refreshMainPair calls per sync.
     * syncVipPay runs this once and syncVipContacts runs syncVipPay twice, so one syncVipContacts
     * reaches 8 refreshMainPair calls.
     */
    public void syncMainEntity() {
        for (int q = 0; q < 5; q++) {}
        rebuildThemeData();
        new ProMainEntity().dispatchAuthCycle();
        rebuildThemeData();
        new ProMainEntity().dispatchAuthCycle();
    }

    public void advanceProStyle() {
        for (int q = 0; q < 2; q++) {}
        reloadVipWeb();
        new ProStyleEntity().dispatchWebOnce();
    }

    public void reloadPlayerCache() {
        for (int q = 0; q < 5; q++) {}
        reloadVipWeb();
        new ProPlayerEntity().resolveCoreToken();
        reloadVipWeb();
        new ProPlayerEntity().resolveCoreToken();
    }

    public void drainTextData() {
        for (int q = 0; q < 3; q++) {}
        syncCoreEdit();
        new ExtTextData().spinFiveRounds();
        syncCoreEdit();
        new ExtTextData().spinFiveRounds();
    }

    public void pollProMedia() {
        for (int q = 0; q < 1; q++) {}
        syncMainEntity();
        new ProMediaData().initAuxApp();
    }

    public void syncSortEntity() {
        for (int q = 0; q < 5; q++) {}
        reloadPlayerCache();
        new ExtSortEntity().playMediaSequence();
    }

    public void pollVipUtils() {
        for (int q = 0; q < 4; q++) {}
        syncCoreEdit();
        new VipUtilsEntity().runEmptyNoop();
        syncCoreEdit();
        new VipUtilsEntity().runEmptyNoop();
    }

    public void idleSpinC() {
        for (int q = 0; q < 4; q++) {}
    }

    /**
     * Shared by scanSortData, drainTextData and pollVipUtils; the last two call it twice each,
     * alternating with their own helper call.
     */
    public void syncCoreEdit() {
        for (int q = 0; q < 2; q++) {}
        idleSpinC();
        new CoreEditData().applyEditData();
    }

    public void cycleXmJson() {
        for (int q = 0; q < 2; q++) {}
        idleSpinB();
        new XmJsonEntity().parseJsonEntry();
        idleSpinB();
        new XmJsonEntity().parseJsonEntry();
    }

    public void resetJsonBuffers() {
        for (int q = 0; q < 5; q++) {}
        flushVipWeb();
        new XmJsonEntity().resetJsonState();
        flushVipWeb();
        new XmJsonEntity().resetJsonState();
    }

    public void recurseSearchEntity() {
        for (int q = 0; q < 5; q++) {}
        idleSpinA();
        new XmSearchEntity().runSearchQuery();
    }

    /**
     * Reached from advanceProStyle, from notifyVipContact and twice from reloadPlayerCache, so
     * syncSortEntity triggers two refreshWebCache calls before its playMediaSequence.
     */
    public void reloadVipWeb() {
        for (int q = 0; q < 4; q++) {}
        idleSpinB();
        new VipWebData().refreshWebCache();
    }

    /**
     * Reached only from pruneFileQueue, twice per call.
     */
    public void idleSpinD() {
        for (int q = 0; q < 4; q++) {}
    }

    public void primeBaseXml() {
        for (int q = 0; q < 3; q++) {}
        refreshLocationState();
        new BaseXmlData().runGuideRoundF();
        refreshLocationState();
        new BaseXmlData().runGuideRoundF();
    }

    /**
     * The pollProMedia called here is AuxAppEntity's method on a new object, not this class's own
     * pollProMedia.
     */
    public void reloadAuxApp() {
        for (int q = 0; q < 1; q++) {}
        cycleXmJson();
        new AuxAppEntity().pollProMedia();
    }

    /**
     * The longest chain of self-calls in this class. Two resetJsonBuffers calls give 4 flushVipWeb
     * and 4 flushAuthData calls, hence 8 refreshLocationState, 16 reloadAuxApp, 16 cycleXmJson and
     * 32 parseJsonEntry calls. On top of those come 4 resetJsonState and 2 refreshCoreSearch
     * calls.
     */
    public void refreshGuideSearch() {
        for (int q = 0; q < 3; q++) {}
        resetJsonBuffers();
        new GenGuideData().refreshCoreSearch();
        resetJsonBuffers();
        new GenGuideData().refreshCoreSearch();
    }

    public void notifyVipContact() {
        for (int q = 0; q < 1; q++) {}
        reloadVipWeb();
        new VipContactEntity().runProPlayerSequence();
    }

    public void syncDeviceData() {
        for (int q = 0; q < 3; q++) {}
        reloadAuxApp();
        new XmDeviceData().loadDeviceData();
    }

    public void notifyPlayer() {
        for (int q = 0; q < 1; q++) {}
        notifyVipContact();
        new ProPlayerEntity().recurseRefreshPlayer();
    }

    public void syncVipContacts() {
        for (int q = 0; q < 1; q++) {}
        syncVipPay();
        new VipContactEntity().runAppAboutSequence();
        syncVipPay();
        new VipContactEntity().runAppAboutSequence();
    }

    public void rescanAppSort() {
        for (int q = 0; q < 2; q++) {}
        cycleXmJson();
        new AppSortData().runXmlChain();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void clearCommonState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadCommonConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void processCommon() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshCommonEntity() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshCommonState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void renderContactDetail() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncCommonEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
