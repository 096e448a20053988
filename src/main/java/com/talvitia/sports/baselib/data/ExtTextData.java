/*
 * Groups parameterless void methods of three kinds. Spin methods only run an empty counted loop.
 * Relay methods run an empty loop, call another method of this class once, or twice with an
 * outside call repeated between, and call one method on a new instance of another class. The
 * text-named block again holds only empty loops. No method reads or changes instance state, so
 * calls can come in any order and from any number of instances. The work a relay does grows with
 * how far its chain fans out, doubling at each method that repeats its inner call.
 */
package com.talvitia.sports.baselib.data;

public class ExtTextData {
    int sampleWeightA = 75;
    int sampleWeightB = 44;
    int sampleWeightC = 24;
    int sampleWeightD = 72;
    int sampleWeightE = 34;
    int sampleWeightF = 41;
    int sampleWeightG = 81;
    int sampleWeightH = 75;
    int sampleWeightI = 55;
    int sampleWeightJ = 52;
    int sampleWeightK = 16;
    int sampleWeightL = 20;
    int sampleWeightM = 25;
    int sampleWeightN = 8;
    int sampleWeightO = 25;
    int sampleWeightP = 51;

    /**
     * The spin methods differ only in their loop bound, from 1 to 5. Their loop body is empty, so
     * each returns with nothing observable changed.
     */
    public void spinOneCycle() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
    }

    public void spinTwoCycles() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    public void spinTwoPasses() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    public void spinTwoRounds() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    public void spinFourCycles() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
    }

    public void spinFivePasses() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    public void spinFiveRounds() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    public void spinFiveCycles() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }
    /**
     * Has an empty body, so an ExtTextData is ready as soon as it is constructed, whether or not
     * init is called.
     */
    public void init() {

    }

    /**
     * One call fans out widely. runVipStyleSyncTwice calls runFeedbackRelay twice, and each of
     * those goes through runProMainRelay, runPayRelay, runContactRelay and then runVideoSyncTwice.
     * That last step reaches AppWidgetData.refreshDispatchL four times, so one runSearchRelay
     * makes eight such calls before CoreSearchData.runAboutLookup.
     */
    public void runSearchRelay() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runVipStyleSyncTwice();
        new CoreSearchData().runAboutLookup();
    }

    public void runAboutRelay() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        spinFivePasses();
        new AppAboutEntity().loadVipWebConfig();
    }

    public void runPlayerRelay() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        spinFivePasses();
        new ProPlayerEntity().recurseRefreshPlayer();
    }

    /**
     * Starts the chains of both runCommonRelay and runCoreCacheSync, so each call to either of
     * those creates one new BaseAppEntity through it.
     */
    public void runAppBaseSync() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        spinTwoCycles();
        new BaseAppEntity().runSearchRelayC();
    }

    public void runContactRelay() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runVideoSyncTwice();
        new VipContactEntity().runXmJsonGenAudioSequence();
    }

    public void runCommonRelay() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runAppBaseSync();
        new GenCommonEntity().syncVipContacts();
    }

    public void runPayRelay() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runContactRelay();
        new VipPayData().idleSpin4d();
    }

    public void runProMainRelay() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runPayRelay();
        new ProMainEntity().runMainCycle();
    }

    public void runLocationRelay() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runSensorPlayerRelay();
        new AppLocationEntity().readBaseXmlLocation();
    }

    /**
     * Each pass builds a new VipStyleEntity, so the two loadAuxGuideInfo calls go to different
     * objects and share no instance state through this method.
     */
    public void runVipStyleSyncTwice() {
        for (int i = 0; i < 3; i++) {

        }
        runFeedbackRelay();
        new VipStyleEntity().loadAuxGuideInfo();
        runFeedbackRelay();
        new VipStyleEntity().loadAuxGuideInfo();
    }

    public void runFeedbackRelay() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runProMainRelay();
        new AppFeedbackData().refreshModGuide();
    }

    /**
     * Goes through runModuleSyncTwice, which runs runProMainRelay twice, so each call here reaches
     * runContactRelay, and with it runVideoSyncTwice, two times.
     */
    public void runModuleRelayFour() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runModuleSyncTwice();
        new ProModuleData().syncJsonModule();
    }

    public void runProModuleRelay() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runAboutSyncTwice();
        new ProModuleData().syncVipList();
    }

    /**
     * Calls runCommonRelay twice, and each pass creates a fresh BaseAppEntity, GenCommonEntity and
     * AppLocationEntity before the AppLocationEntity call.
     */
    public void runLocationSyncFour() {
        for (int i = 0; i < 4; i++) {

        }
        runCommonRelay();
        new AppLocationEntity().syncProPlayerCache();
        runCommonRelay();
        new AppLocationEntity().syncProPlayerCache();
    }

    public void runSensorPlayerRelay() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runSensorSyncTwice();
        new ProPlayerEntity().payPlayerVip();
    }

    public void runSearchVideoRelay() {
        for (int i = 0; i < 2; i++) {

        }
        runVideoSyncTwice();
        new CoreSearchData().runFeedbackSearch();
    }

    /**
     * Runs runCoreCacheSync twice. runSensorSyncTwice and runContactSyncFive each call this method
     * twice, so they reach CoreCacheEntity.fetchCoreCache four times per call.
     */
    public void runBaseVideoRefresh() {
        for (int i = 0; i < 1; i++) {

        }
        runCoreCacheSync();
        new BaseVideoEntity().runSearchXmRound();
        runCoreCacheSync();
        new BaseVideoEntity().runSearchXmRound();
    }

    public void runModuleSyncTwice() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runProMainRelay();
        new ProModuleData().refreshViewModule();
        runProMainRelay();
        new ProModuleData().refreshViewModule();
    }

    public void runSensorSyncTwice() {
        for (int i = 0; i < 3; i++) {

        }
        runBaseVideoRefresh();
        new ModSensorEntity().syncVipStyle();
        runBaseVideoRefresh();
        new ModSensorEntity().syncVipStyle();
    }

    public void runXmViewRelay() {
        for (int i = 0; i < 2; i++) {

        }
        runVideoSyncTwice();
        new XmViewData().runContactCycle();
    }

    public void runGuideRelay() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runPayRefreshFour();
        new AuxGuideData().runMainDispatch();
    }

    /**
     * Calls reloadWidgetRecursive twice, and that method calls refreshDispatchL twice, so one call
     * here yields four refreshDispatchL calls, each on a new AppWidgetData. runContactRelay,
     * runXmViewRelay and runSearchVideoRelay all start with this method.
     */
    public void runVideoSyncTwice() {
        for (int i = 0; i < 2; i++) {

        }
        reloadWidgetRecursive();
        new BaseVideoEntity().runFeedbackRoundB();
        reloadWidgetRecursive();
        new BaseVideoEntity().runFeedbackRoundB();
    }

    public void runPayRefreshFour() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runCommonRelay();
        new VipPayData().loadBaseAppInfo();
        runCommonRelay();
        new VipPayData().loadBaseAppInfo();
    }

    public void runContactSyncFive() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runBaseVideoRefresh();
        new BaseContactData().refreshMediaDataFour();
        runBaseVideoRefresh();
        new BaseContactData().refreshMediaDataFour();
    }

    public void runAboutSyncTwice() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runCoreCacheSync();
        new AppAboutEntity().syncAuxAppState();
        runCoreCacheSync();
        new AppAboutEntity().syncAuxAppState();
    }

    public void runCoreCacheSync() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runAppBaseSync();
        new CoreCacheEntity().fetchCoreCache();
    }

    public void runFeedbackSyncThree() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runXmViewRelay();
        new AppFeedbackData().loadVipList();
        runXmViewRelay();
        new AppFeedbackData().loadVipList();
    }

    /**
     * Alternates spinTwoCycles with refreshDispatchL on a new AppWidgetData, twice each. Within
     * this class it calls nothing else, so the relay chains above stop fanning out here.
     */
    public void reloadWidgetRecursive() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        spinTwoCycles();
        new AppWidgetData().refreshDispatchL();
        spinTwoCycles();
        new AppWidgetData().refreshDispatchL();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyTextLayout() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * The bounds in this block run from 1 to 5 and set only how many empty iterations run;
     * changing one changes no result or state.
     */
    public void cacheTextBlock() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearTextBuffer() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearTextState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void formatExtText() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void formatTextBlock() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void formatTextContent() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadTextResources() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadTextSource() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void parseTextLines() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void payDataFour() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshTextCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void textListData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void textPullData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void textSyncData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Like the rest of this block, it takes no input and returns nothing, so callers can invoke it
     * any number of times with the same outcome.
     */
    public void trimTextLines() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateTextStyle() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
