/*
 * Chains small step methods. A typical step runs an empty counted loop, calls another step of this
 * class, then creates a fresh object of another class in the package and calls one method on it.
 * The cycle methods repeat their step-and-call pair twice, pass methods do it once, and the
 * empty-loop methods only count. Because calls nest, one entry fans out: runEditRefreshCycle runs
 * runPayRefreshPass twice, each of which runs runModuleSyncCycle and so runPlayerPass twice.
 */
package com.talvitia.sports.baselib.data;

@SuppressWarnings("unused")
public class ProAuthData {

    int gainFactorA = 8;
    int gainFactorB = 1;
    int offsetA = 30;
    int offsetB = 61;
    int rangeA = 75;
    int rangeB = 67;
    int stepA = 13;
    int stepB = 67;
    int thresholdA = 54;
    int thresholdB = 24;
    int capacityA = 20;
    int capacityB = 28;
    int multiplierA = 3;
    int multiplierB = 67;
    int baseValueA = 45;
    int baseValueB = 34;

    /**
     * The loop body is empty, so it only counts to 4. After it, the pair of runAppEntityCycle and
     * a new ProMediaData's syncAuxApps runs twice, each time on a new instance.
     */
    public void runMediaRefreshCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runAppEntityCycle();
        new ProMediaData().syncAuxApps();
        runAppEntityCycle();
        new ProMediaData().syncAuxApps();
    }

    public void runAppSortCycle() {
        for (int i = 0; i < 4; i++) {
        }
        emptyLoopThree();
        new AppSortData().runLocationChainA();
        emptyLoopThree();
        new AppSortData().runLocationChainA();
    }

    public void runContactSyncCycle() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopFourC();
        new BaseContactData().refreshEditConfigTwice();
        emptyLoopFourC();
        new BaseContactData().refreshEditConfigTwice();
    }

    public void runVipWebCycle() {
        for (int i = 0; i < 2; i++) {
        }
        emptyLoopFourD();
        new VipWebData().refreshWebData();
        emptyLoopFourD();
        new VipWebData().refreshWebData();
    }

    /**
     * Calls runEditRefreshCycle twice, so one call here reaches runPlayerPass eight times through
     * this class alone.
     */
    public void runVideoMediaCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runEditRefreshCycle();
        new VipMediaEntity().loadListData();
        runEditRefreshCycle();
        new VipMediaEntity().loadListData();
    }

    /**
     * Runs runUtilsCycle twice; with four runPlayerPass calls in each, that makes eight
     * ProPlayerEntity exports plus two XmDeviceData syncs.
     */
    public void runDeviceSyncCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runUtilsCycle();
        new XmDeviceData().syncDeviceData();
        runUtilsCycle();
        new XmDeviceData().syncDeviceData();
    }

    /**
     * Traced: two runPayRefreshPass calls give two runModuleSyncCycle calls, four runPlayerPass
     * calls, four resetAuxApp calls, two loadAuxGuide calls and two applyEditRound calls.
     */
    public void runEditRefreshCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runPayRefreshPass();
        new CoreEditData().applyEditRound();
        runPayRefreshPass();
        new CoreEditData().applyEditRound();
    }

    /**
     * Each call runs runPlayerPass twice, and so two ProPlayerEntity exports.
     */
    public void runModuleSyncCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runPlayerPass();
        new ProModuleData().resetAuxApp();
        runPlayerPass();
        new ProModuleData().resetAuxApp();
    }

    /**
     * Same fan-out as runVideoMediaCycle, with refreshJsonTree on a new XmJsonEntity after each
     * runEditRefreshCycle.
     */
    public void runJsonRefreshCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runEditRefreshCycle();
        new XmJsonEntity().refreshJsonTree();
        runEditRefreshCycle();
        new XmJsonEntity().refreshJsonTree();
    }

    public void runAuthCheckCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runPlayerPass();
        new CoreAuthEntity().verifyAuthEntity();
        runPlayerPass();
        new CoreAuthEntity().verifyAuthEntity();
    }

    public void runPayCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runAboutEntityPass();
        new VipPayData().loadXmSearch();
        runAboutEntityPass();
        new VipPayData().loadXmSearch();
    }

    public void runSearchCycle() {
        for (int i = 0; i < 1; i++) {
        }
        emptyLoopTwo();
        new CoreSearchData().runPlayerSearch();
        emptyLoopTwo();
        new CoreSearchData().runPlayerSearch();
    }

    /**
     * Runs runAuthCheckCycle twice, giving four runPlayerPass calls and four verifyAuthEntity
     * calls, with runAuthThenMain between and after.
     */
    public void runUtilsCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runAuthCheckCycle();
        new VipUtilsEntity().runAuthThenMain();
        runAuthCheckCycle();
        new VipUtilsEntity().runAuthThenMain();
    }

    public void runAppWidgetCycle() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopThreeB();
        new AuxAppEntity().refreshXmSearch();
        emptyLoopThreeB();
        new AuxAppEntity().refreshXmSearch();
    }

    public void runAppEntityCycle() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopTwo();
        new BaseAppEntity().runDeviceRelayA();
        emptyLoopTwo();
        new BaseAppEntity().runDeviceRelayA();
    }

    public void runIterateAppEntity() {
        for (int i = 0; i < 5; i++) {
        }
        runPrivacyPass();
        new BaseAppEntity().idleLoopB();
    }

    public void runSearchEntityPass() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchDataPass();
        new BaseAppEntity().runCacheRelayB();
    }

    /**
     * Pulls in a whole runUtilsCycle, so runSearchEntityPass and runThemeSearchPass, which call
     * this, inherit its four runPlayerPass calls.
     */
    public void runSearchDataPass() {
        for (int i = 0; i < 2; i++) {
        }
        runUtilsCycle();
        new CoreSearchData().pauseIdleSpan();
    }

    /**
     * Methods like this one have only the counted loop: they change nothing, and the bound just
     * sets how many times the empty body is passed.
     */
    public void noopLoopOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runAppEntityLoop() {
        for (int i = 0; i < 2; i++) {
        }
        runAppEntityCycle();
        new BaseAppEntity().idleLoopB();
    }

    public void noopLoopTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void emptyLoopTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runModuleUpdate() {
        for (int i = 0; i < 3; i++) {
        }
        runVideoSearchPass();
        new ProModuleData().updateModuleData();
    }

    public void emptyLoopFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void emptyLoopFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void emptyLoopThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void emptyLoopFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runAboutEntityPass() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopThreeB();
        new AppAboutEntity().refreshAppWidget();
    }

    public void emptyLoopThreeB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void emptyLoopFiveB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runThemeSearchPass() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchDataPass();
        new CoreSearchData().runThemeSearch();
    }

    public void runVideoSearchPass() {
        for (int i = 0; i < 2; i++) {
        }
        emptyLoopThreeB();
        new CoreSearchData().runVideoSearch();
    }

    public void runSortVersionPass() {
        for (int i = 0; i < 4; i++) {
        }
        // Delegates to runVipWebCycle, which refreshes a new VipWebData twice, before idleLoopD on
        // a new AppSortData.
        runVipWebCycle();
        new AppSortData().idleLoopD();
    }

    public void emptyLoopFourC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runStyleFetchPass() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopFourD();
        new VipStyleEntity().loadXmDevice();
    }

    /**
     * Runs runWidgetPass first, so the AppWidgetData dispatch always comes before the privacy
     * refresh.
     */
    public void runPrivacyPass() {
        for (int i = 0; i < 2; i++) {
        }
        runWidgetPass();
        new ModPrivacyEntity().refreshPrivacyState();
    }

    /**
     * Has an empty body, so calling it before other methods has no effect within this class.
     */
    public void init() {
    }

    /**
     * Runs runModuleSyncCycle before loadAuxGuide, so both runPlayerPass calls finish before the
     * VipPayData call.
     */
    public void runPayRefreshPass() {
        for (int i = 0; i < 2; i++) {
        }
        runModuleSyncCycle();
        new VipPayData().loadAuxGuide();
    }

    public void recursiveStylePass() {
        for (int i = 0; i < 2; i++) {
        }
        emptyLoopTwo();
        new VipStyleEntity().loadCoreCache();
    }

    public void runPlayerPass() {
        for (int i = 0; i < 4; i++) {
        }
        emptyLoopFiveB();
        new ProPlayerEntity().exportFileList();
    }

    public void runJsonSendPass() {
        for (int i = 0; i < 4; i++) {
        }
        emptyLoopThreeB();
        new XmJsonEntity().sendJsonPayload();
    }

    public void runMainPass() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopFourC();
        new ProMainEntity().dispatchAppCycle();
    }

    /**
     * Runs a full runPayRefreshPass, with its two runPlayerPass calls, before the search query.
     */
    public void runXmSearchPass() {
        for (int i = 0; i < 1; i++) {
        }
        runPayRefreshPass();
        new XmSearchEntity().runSearchQuery();
    }

    public void runWidgetPass() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopFour();
        new AppWidgetData().dispatchCommonGeneral();
    }

    public void runLocationPass() {
        for (int i = 0; i < 1; i++) {
        }
        // Shares its first step with runSortVersionPass: both start with a full runVipWebCycle.
        runVipWebCycle();
        new AppLocationEntity().loadExtText();
    }

    public void emptyLoopFourD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void checkAuthExpiry() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearAuthSession() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadAuthData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadAuthProfile() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshAuthSession() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshAuthState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetAuthData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void resetAuthSession() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runAuthDataCycle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runAuthPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSearchLgtPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSearchUPass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void storeAuthState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncAuthData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateAuthData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void validateAuthToken() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void verifyAuthData() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
