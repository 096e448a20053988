/*
 * Forms a call graph of search steps. Each method first runs an empty counting loop, then calls
 * one or two methods of this class and a fresh instance of another data class, often twice in
 * turn. Calls among the methods here nest deeply and multiply, so one entry point can reach the
 * same leaf many times. runWebLookup sits at the bottom of the busiest chain and is reached
 * through runContactLookup from runThemeLookup and runAboutSearch.
 */
package com.talvitia.sports.baselib.data;

public class CoreSearchData {
    int searchSlotA = 9;
    int searchSlotB = 56;
    int searchSlotC = 50;
    int searchSlotD = 74;
    int searchSlotE = 62;
    int searchSlotF = 8;
    int searchSlotG = 39;
    int searchSlotH = 0;
    int searchSlotI = 49;
    int searchSlotJ = 4;
    int searchSlotK = 70;
    int searchSlotL = 30;

    public void runAuthSearch() {
        // As in every method here, the loop body is empty, so its bound changes no result.
        for (int i = 0; i < 4; i++) {
        }
        runMatchSearch();
        new ProAuthData().runJsonSendPass();
        runMatchSearch();
        new ProAuthData().runJsonSendPass();
    }

    /**
     * Alternates runWebLookup with ExtConfigData.loopVipList, two of each, so it reaches
     * idleWidgetLoop twice.
     */
    public void runConfigSearch() {
        for (int i = 0; i < 1; i++) {
        }
        runWebLookup();
        new ExtConfigData().loopVipList();
        runWebLookup();
        new ExtConfigData().loopVipList();
    }

    public void runThemeSearch() {
        for (int i = 0; i < 3; i++) {
        }
        runMediaSearch();
        new AuxThemeData().runConfigChain();
        runMediaSearch();
        new AuxThemeData().runConfigChain();
    }

    /**
     * Each of the two runContactLookup calls reaches runWebLookup once, so one call here makes two
     * runWebLookup calls.
     */
    public void runThemeLookup() {
        for (int i = 0; i < 5; i++) {
        }
        runContactLookup();
        new AuxThemeData().runEditChain();
        runContactLookup();
        new AuxThemeData().runEditChain();
    }

    /**
     * Fans out widely: each runConfigProbe goes through runAuthLookup into runContactSearch, which
     * makes eight runWebLookup calls, so one call here makes sixteen.
     */
    public void runStyleSearch() {
        for (int i = 0; i < 5; i++) {
        }
        runConfigProbe();
        new ProStyleEntity().dispatchStyleOnce();
        runConfigProbe();
        new ProStyleEntity().dispatchStyleOnce();
    }

    /**
     * Each runAppSearch reaches runContactLookup twice through runAboutSearch and runThemeLookup,
     * so one call here makes four runWebLookup calls.
     */
    public void runSearchIndex() {
        for (int i = 0; i < 3; i++) {
        }
        runAppSearch();
        new XmSearchEntity().runSearchStep();
        runAppSearch();
        new XmSearchEntity().runSearchStep();
    }

    public void init() {
    }

    public void runStyleLookup() {
        for (int i = 0; i < 2; i++) {
        }
        runPlayerSearch();
        new VipStyleEntity().idleSpin1b();
        runPlayerSearch();
        new VipStyleEntity().idleSpin1b();
    }

    public void waitLong() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runWidgetProbe() {
        for (int i = 0; i < 5; i++) {
        }
        runContactProbe();
        new AppWidgetData().refreshWidgetData();
    }

    /**
     * Goes through runGuideOptionSearch into runContactSearch and its eight runWebLookup calls
     * before ExtSortEntity.pushWebConfig.
     */
    public void runSortSearch() {
        for (int i = 0; i < 3; i++) {
        }
        runGuideOptionSearch();
        new ExtSortEntity().pushWebConfig();
    }

    /**
     * Nests runSortProbe and runSearchIndex, so it carries the four runWebLookup calls of
     * runSearchIndex; runContactSearch and runThemeSearch each call it twice.
     */
    public void runMediaSearch() {
        for (int i = 0; i < 5; i++) {
        }
        runSortProbe();
        new ProMediaData().fetchMainProfile();
    }

    public void pauseMediumSpan() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Shared by runAppSearch and runMatchSearch; both reach runThemeLookup through it.
     */
    public void runAboutSearch() {
        for (int i = 0; i < 1; i++) {
        }
        runThemeLookup();
        new AppAboutEntity().syncAboutState();
    }

    public void runSearchConfig() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchIndex();
        new AuxConfigData().pollExtFile();
    }

    public void runGuideSearch() {
        for (int i = 0; i < 5; i++) {
        }
        runDeviceSearch();
        new ModGuideData().refreshGuideData();
    }

    public void runSettingsLookup() {
        for (int i = 0; i < 4; i++) {
        }
        runConfigProbe();
        new AuxConfigData().idleConfigA();
    }

    public void runAudioSearch() {
        for (int i = 0; i < 3; i++) {
        }
        pauseIdleSpan();
        new GenAudioEntity().processExtConfig();
    }

    public void runPlayerSearch() {
        for (int i = 0; i < 1; i++) {
        }
        runMatchSearch();
        new ProPlayerEntity().refreshExtConfig();
    }

    public void runWebSearch() {
        for (int i = 0; i < 5; i++) {
        }
        runAuthSearch();
        new VipWebData().syncWebData();
    }

    public void runFeedbackSearch() {
        for (int i = 0; i < 3; i++) {
        }
        runConfigSearch();
        new AppFeedbackData().refreshModGuide();
    }

    /**
     * Puts runSortSearch's fan-out ahead of ExtConfigData.syncConfigData; runGuideLookup builds on
     * it.
     */
    public void runConfigLookup() {
        for (int i = 0; i < 4; i++) {
        }
        runSortSearch();
        new ExtConfigData().syncConfigData();
    }

    public void pauseLongSpan() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runViewSearch() {
        for (int i = 0; i < 4; i++) {
        }
        runContactLookup();
        new XmViewData().runListCycle();
    }

    public void runWebLookup() {
        for (int i = 0; i < 2; i++) {
        }
        idleWidgetLoop();
        new VipWebData().refreshWebData();
    }

    public void runGuideLookup() {
        for (int i = 0; i < 5; i++) {
        }
        runConfigLookup();
        new GenGuideData().syncGuideData();
    }

    public void runWebProbe() {
        for (int i = 0; i < 2; i++) {
        }
        runSortSearch();
        new VipWebData().loadWebData();
    }

    public void runFileSearch() {
        for (int i = 0; i < 3; i++) {
        }
        runAuthLookup();
        new ExtFileData().refreshMediaPair();
    }

    public void pauseIdleSpan() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Runs the full runContactSearch fan-out before CoreAuthEntity.syncAuthState; runConfigProbe
     * and runFileSearch both enter here.
     */
    public void runAuthLookup() {
        for (int i = 0; i < 3; i++) {
        }
        runContactSearch();
        new CoreAuthEntity().syncAuthState();
    }

    public void runVideoSearch() {
        for (int i = 0; i < 1; i++) {
        }
        runConfigSearch();
        new BaseVideoEntity().runUtilsRoundB();
    }

    public void runAppSearch() {
        for (int i = 0; i < 2; i++) {
        }
        runAboutSearch();
        new AuxAppEntity().idleVipCore();
    }

    /**
     * Alternates a local pause with XmDeviceData.refreshDeviceData, two of each; runGuideSearch
     * enters here.
     */
    public void runDeviceSearch() {
        for (int i = 0; i < 4; i++) {
        }
        pauseIdleSpan();
        new XmDeviceData().refreshDeviceData();
        pauseIdleSpan();
        new XmDeviceData().refreshDeviceData();
    }

    public void runAboutLookup() {
        for (int i = 0; i < 2; i++) {
        }
        runConfigProbe();
        new AppAboutEntity().refreshFeedbackCache();
    }

    public void runGuideOptionSearch() {
        for (int i = 0; i < 1; i++) {
        }
        runContactSearch();
        new AuxGuideData().runConfigBatch();
    }

    public void runMatchSearch() {
        for (int i = 0; i < 1; i++) {
        }
        runAboutSearch();
        new ProMatchData().dispatchSearchMatchCycle();
    }

    public void runLocationSearch() {
        for (int i = 0; i < 2; i++) {
        }
        pauseIdleSpan();
        new AppLocationEntity().placeholderAuthStep();
    }

    /**
     * Alternates idleWidgetLoop with AppWidgetData.idleLoopC, two of each.
     */
    public void runWidgetSearch() {
        for (int i = 0; i < 3; i++) {
        }
        idleWidgetLoop();
        new AppWidgetData().idleLoopC();
        idleWidgetLoop();
        new AppWidgetData().idleLoopC();
    }

    public void runContactProbe() {
        for (int i = 0; i < 1; i++) {
        }
        runPlayerSearch();
        new BaseContactData().refreshContactData();
    }

    public void runConfigProbe() {
        for (int i = 0; i < 3; i++) {
        }
        runAuthLookup();
        new ExtConfigData().refreshConfigData();
    }

    public void runSortProbe() {
        for (int i = 0; i < 1; i++) {
        }
        runSearchIndex();
        new AppSortData().runStyleChain();
    }

    /**
     * Calls runMediaSearch twice, so one call here makes eight runWebLookup calls; runAuthLookup
     * and runGuideOptionSearch start from it.
     */
    public void runContactSearch() {
        for (int i = 0; i < 5; i++) {
        }
        runMediaSearch();
        new VipContactEntity().runProAuthSequence();
        runMediaSearch();
        new VipContactEntity().runProAuthSequence();
    }

    /**
     * A leaf reached from runWebLookup and twice from each runWidgetSearch; it only counts to
     * five.
     */
    public void idleWidgetLoop() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Pairs one runWebLookup with one BaseContactData refresh; runThemeLookup and runViewSearch
     * call it.
     */
    public void runContactLookup() {
        for (int i = 0; i < 2; i++) {
        }
        runWebLookup();
        new BaseContactData().refreshSortDataFive();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void queueSearchWeb() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void rebuildSearchIndex() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSearchLookup() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSearchQuery() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runWidgetLookup() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void searchMatchData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void searchPullData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void searchSyncData() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
