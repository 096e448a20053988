/*
 * Runs fixed chains of calls. Most public methods call one helper in this class, then a step on a
 * newly created object of another class, and many repeat that pair twice, so the call counts
 * multiply as chains nest. The deep chains meet at updateProMain, refreshAppWidgets and
 * refreshXmSearch, and the loadProMain → restoreProAuth → syncWidgetState path sits under several
 * entry points. The only state the methods read or write is two boolean guards. These let
 * syncBaseApp and openCoreAuth sit inside call cycles without recursing forever.
 */
package com.talvitia.sports.baselib.data;

public class AuxAppEntity {
    int widthHint = 88;
    int heightHint = 38;
    int cacheSize = 67;
    int timeoutSeconds = 59;
    int retryCount = 39;
    int pageOffset = 4;
    int batchSize = 16;
    int maxItems = 67;
    int stepCount = 54;
    int flagMask = 0;
    int colorIndex = 69;
    int delayMillis = 49;
    int sortOrder = 85;
    int lineSpacing = 37;
    int paddingLeft = 23;
    int paddingTop = 33;
    int opacityLevel = 94;
    int borderWidth = 79;
    int gridColumns = 61;


    /**
     * Runs updateProMain twice, and each of those reaches refreshXmSearch twice through
     * refreshAppWidgets. One call here therefore ends in 8 pollXmSearch calls and 2
     * refreshDispatchI calls.
     */
    public void syncWidgetState() {
        for (int i = 0; i < 2; i++) {}
        updateProMain();
        new AppWidgetData().refreshDispatchI();
        updateProMain();
        new AppWidgetData().refreshDispatchI();
    }


    public void reloadVipState() {
        for (int i = 0; i < 2; i++) {}
        idleVipCore();
        new VipCoreEntity().runCycleAlpha();
        idleVipCore();
        new VipCoreEntity().runCycleAlpha();
    }


    /**
     * Worked count: loadProMain ×2 leads to restoreProAuth ×4, syncWidgetState ×8, updateProMain
     * ×16, refreshXmSearch ×32 and pollXmSearch ×64, besides the 2 flushCoreCache calls made here.
     */
    public void rebuildCoreCache() {
        for (int i = 0; i < 1; i++) {}
        loadProMain();
        new CoreCacheEntity().flushCoreCache();
        loadProMain();
        new CoreCacheEntity().flushCoreCache();
    }


    /**
     * Both openCoreAuth calls run in full, because openCoreAuth clears its guard before it
     * returns. Each of them is followed by saveCoreEdit on a new AuxEditData.
     */
    public void flushAuxEdit() {
        for (int i = 0; i < 4; i++) {}
        openCoreAuth();
        new AuxEditData().saveCoreEdit();
        openCoreAuth();
        new AuxEditData().saveCoreEdit();
    }


    public void syncProAuth() {
        for (int i = 0; i < 3; i++) {}
        warmModPrivacy();
        new ProAuthData().emptyLoopFourC();
        warmModPrivacy();
        new ProAuthData().emptyLoopFourC();
    }


    /**
     * The leaf of most chains here. pauseXmSearch makes no calls, so one call gives exactly two
     * pollXmSearch calls, each on its own new XmSearchEntity.
     */
    public void refreshXmSearch() {
        for (int i = 0; i < 2; i++) {}
        pauseXmSearch();
        new XmSearchEntity().pollXmSearch();
        pauseXmSearch();
        new XmSearchEntity().pollXmSearch();
    }


    /**
     * Interleaves search and dispatch: two refreshXmSearch passes give 4 pollXmSearch calls, with
     * a notifyDispatchA after each pass.
     */
    public void refreshAppWidgets() {
        for (int i = 0; i < 1; i++) {}
        refreshXmSearch();
        new AppWidgetData().notifyDispatchA();
        refreshXmSearch();
        new AppWidgetData().notifyDispatchA();
    }


    /**
     * Doubles rebuildCoreCache, so one call reaches pollXmSearch 128 times and runCyclePhi twice.
     */
    public void resetVipCore() {
        for (int i = 0; i < 3; i++) {}
        rebuildCoreCache();
        new VipCoreEntity().runCyclePhi();
        rebuildCoreCache();
        new VipCoreEntity().runCyclePhi();
    }


    public void restoreProAuth() {
        for (int i = 0; i < 4; i++) {}
        syncWidgetState();
        new ProAuthData().emptyLoopTwo();
        syncWidgetState();
        new ProAuthData().emptyLoopTwo();
    }


    public void updateModPrivacy() {
        for (int i = 0; i < 4; i++) {}
        warmModPrivacy();
        new ModPrivacyEntity().flushModPrivacy();
        warmModPrivacy();
        new ModPrivacyEntity().flushModPrivacy();
    }


    /**
     * Shared by rebuildCoreCache and fetchProAuth. Each restoreProAuth pass runs syncWidgetState
     * twice before refreshMainState.
     */
    public void loadProMain() {
        for (int i = 0; i < 3; i++) {}
        restoreProAuth();
        new ProMainEntity().refreshMainState();
        restoreProAuth();
        new ProMainEntity().refreshMainState();
    }


    /**
     * When entered outside openCoreAuth, applyCoreSearch → pollProMedia reaches openCoreAuth with
     * its guard clear, and that re-enters this method once. The cycle stops at the next
     * openCoreAuth.
     */
    public void initVipStyle() {
        for (int i = 0; i < 2; i++) {}
        applyCoreSearch();
        new VipStyleEntity().loadAuxGuideChain();
        applyCoreSearch();
        new VipStyleEntity().loadAuxGuideChain();
    }


    public void pushWidgetUpdate() {
        for (int i = 0; i < 1; i++) {}
        updateProMain();
        new AppWidgetData().refreshDispatchF();
        updateProMain();
        new AppWidgetData().refreshDispatchF();
    }


    public void fetchProAuth() {
        for (int i = 0; i < 4; i++) {}
        loadProMain();
        new ProAuthData().runSearchLgtPass();
        loadProMain();
        new ProAuthData().runSearchLgtPass();
    }


    /**
     * True only while syncBaseApp is running on this instance. syncBaseApp → refreshVipCore →
     * syncBaseApp is a cycle, and this flag makes the inner call return at once.
     */
    private boolean syncingBaseApp;

    /**
     * Trace with the flag clear: set it, call refreshVipCore, whose syncBaseApp call returns at
     * once, then runCyclePhi, then runWebRelayA, and repeat. The total is 2 runCyclePhi and 2
     * runWebRelayA.
     */
    public void syncBaseApp() {
        if (syncingBaseApp) return;
        syncingBaseApp = true;
        try {
            for (int i = 0; i < 1; i++) {}
            refreshVipCore();
            new BaseAppEntity().runWebRelayA();
            refreshVipCore();
            new BaseAppEntity().runWebRelayA();
        } finally {
            // Cleared in finally so that the flag is reset even if a step throws. Otherwise every
            // later call on this instance would return without doing anything.
            syncingBaseApp = false;
        }
    }


    public void scheduleAboutSync() {
        for (int i = 0; i < 5; i++) {}
        renderXmView();
        new AppAboutEntity().pauseBriefly();
        renderXmView();
        new AppAboutEntity().pauseBriefly();
    }


    public void rebuildVideoBase() {
        for (int i = 0; i < 1; i++) {}
        commitCoreEdit();
        new BaseVideoEntity().runGuideRoundB();
        commitCoreEdit();
        new BaseVideoEntity().runGuideRoundB();
    }


    /**
     * Runs its pair once, unlike the doubled methods above.
     */
    public void queueContactSync() {
        for (int i = 0; i < 1; i++) {}
        initVipStyle();
        new BaseContactData().refreshAppInfoTwice();
    }


    /**
     * prepareCoreEdit makes no calls, so stageCoreEdit is the only outside step. rebuildVideoBase
     * calls this twice.
     */
    public void commitCoreEdit() {
        for (int i = 0; i < 3; i++) {}
        prepareCoreEdit();
        new CoreEditData().stageCoreEdit();
    }


    public void pauseXmSearch() {
        for (int i = 0; i < 3; i++) {}
    }


    /**
     * writeBaseXml goes through refreshAppWidgets, so 4 pollXmSearch calls and runEditRoundB come
     * before runAppRelayA.
     */
    public void flushBaseApp() {
        for (int i = 0; i < 3; i++) {}
        writeBaseXml();
        new BaseAppEntity().runAppRelayA();
    }


    public void prepareCoreEdit() {
        for (int i = 0; i < 1; i++) {}
    }


    public void warmModPrivacy() {
        for (int i = 0; i < 1; i++) {}
    }


    /**
     * updateModPrivacy's warm step makes no calls, so flushModPrivacy runs twice before
     * dispatchStyleTick.
     */
    public void dispatchProStyle() {
        for (int i = 0; i < 4; i++) {}
        updateModPrivacy();
        new ProStyleEntity().dispatchStyleTick();
    }


    public void applyCoreSearch() {
        for (int i = 0; i < 2; i++) {}
        pollProMedia();
        new CoreSearchData().queueSearchWeb();
    }


    public void queryAboutXml() {
        for (int i = 0; i < 2; i++) {}
        resetGenCommon();
        new AppAboutEntity().saveCoreEdit();
    }


    public void notifyModGuide() {
        for (int i = 0; i < 1; i++) {}
        refreshXmSearch();
        new ModGuideData().pollModGuide();
    }


    public void writeBaseXml() {
        for (int i = 0; i < 2; i++) {}
        refreshAppWidgets();
        new BaseXmlData().runEditRoundB();
    }


    public void renderXmView() {
        for (int i = 0; i < 2; i++) {}
        refreshAppWidgets();
        new XmViewData().renderViewCycle();
    }


    public void idleVipCore() {
        for (int i = 0; i < 5; i++) {}
    }


    public void idleGenCache() {
        for (int i = 0; i < 4; i++) {}
    }


    /**
     * Goes through the guarded syncBaseApp, so placeholderCacheStep runs after 2 runCyclePhi and 2
     * runWebRelayA calls.
     */
    public void sendAppFeedback() {
        for (int i = 0; i < 2; i++) {}
        syncBaseApp();
        new AppFeedbackData().placeholderCacheStep();
    }


    public void init() {


    }


    /**
     * Guards the cycle openCoreAuth → initVipStyle → applyCoreSearch → pollProMedia →
     * openCoreAuth.
     */
    private boolean openingCoreAuth;

    /**
     * The nested call returns without reaching hydrateCoreAuth. One outer call gives
     * applyCoreSearch ×2, queueSearchWeb ×2, refreshVipWeb ×2, loadAuxGuideChain ×2, and
     * hydrateCoreAuth once at the end.
     */
    public void openCoreAuth() {
        if (openingCoreAuth) return;
        openingCoreAuth = true;
        try {
            for (int i = 0; i < 1; i++) {}
            initVipStyle();
            new CoreAuthEntity().hydrateCoreAuth();
        } finally {
            openingCoreAuth = false;
        }
    }


    /**
     * refreshVipWeb runs after openCoreAuth returns, whether that call did its work or was skipped
     * by the guard.
     */
    public void pollProMedia() {
        for (int i = 0; i < 1; i++) {}
        openCoreAuth();
        new ProMediaData().refreshVipWeb();
    }


    public void loadBaseXml() {
        for (int i = 0; i < 3; i++) {}
        resetGenCommon();
        new BaseXmlData().runGuideRoundF();
    }


    public void purgeModPrivacy() {
        for (int i = 0; i < 4; i++) {}
        refreshXmSearch();
        new ModPrivacyEntity().sweepModPrivacy();
    }


    /**
     * Called directly, this enters syncBaseApp with the guard clear. syncBaseApp's own two
     * refreshVipCore calls then hit the guard, and this call adds a third runCyclePhi after them.
     */
    public void refreshVipCore() {
        for (int i = 0; i < 2; i++) {}
        syncBaseApp();
        new VipCoreEntity().runCyclePhi();
    }


    public void clearExtText() {
        for (int i = 0; i < 1; i++) {}
        rebuildCoreCache();
        new ExtTextData().runModuleSyncTwice();
    }


    public void refreshXmView() {
        for (int i = 0; i < 2; i++) {}
        pollProMedia();
        new XmViewData().refreshViewCycle();
    }


    public void updateProMain() {
        for (int i = 0; i < 4; i++) {}
        refreshAppWidgets();
        new ProMainEntity().syncMainState();
    }


    /**
     * One restoreProAuth pass reaches pollXmSearch 16 times before reloadAuxApp. queryAboutXml and
     * loadBaseXml both start with this method.
     */
    public void resetGenCommon() {
        for (int i = 0; i < 2; i++) {}
        restoreProAuth();
        new GenCommonEntity().reloadAuxApp();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void appListEntity() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void appPullEntity() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void checkAuxAppUpdate() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void closeAuxApp() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadAppState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadAuxApps() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * None of these steps calls another method, so unlike openCoreAuth and syncBaseApp they never
     * touch a guard flag.
     */
    public void openAuxApp() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pollAuxState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void resetAuxApp() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void saveAppState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncAuxApp() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncPlayerState() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
