/*
 * Fans calls out through chains: most run methods do an empty counting loop, then call a local
 * helper and a method on a new instance of another class in this package, often repeating that
 * pair twice. Helpers call one another, so counts multiply downward; runScanTwice, for instance,
 * reaches runSettingTwice four times and so CoreSettingEntity.pauseLong eight times. The idle
 * methods and the loop-only block at the end just count and return, and they end each chain inside
 * this class. Every created object is a local that is dropped after its single call, so nothing
 * carries over from one call to the next.
 */
package com.talvitia.sports.baselib.data;

public class VipWebData {
    /**
     * Twelve per-instance ints, valueA to valueL, are set to fixed values at construction; with no
     * access modifier, only classes in this package can reach them.
     */
    int valueA = 45;
    int valueB = 29;
    int valueC = 99;
    int valueD = 72;
    int valueE = 99;
    int valueF = 78;
    int valueG = 85;
    int valueH = 64;
    int valueI = 97;
    int valueJ = 63;
    int valueK = 95;
    int valueL = 33;

    /**
     * Runs runSortFour and then AppAudioEntity.refreshAboutAudio, twice. runSortFour ends in
     * ModSensorEntity.syncExtSort, so one call here yields syncExtSort, refreshAboutAudio,
     * syncExtSort, refreshAboutAudio in that order.
     */
    public void runAboutAudioTwice() {
        // The loop body is empty, so counting i from 0 to 3 has no effect, and the calls below run
        // once each whatever the bound is.
        for (int i = 0; i < 4; i++) {

        }
        runSortFour();
        new AppAudioEntity().refreshAboutAudio();
        runSortFour();
        new AppAudioEntity().refreshAboutAudio();
    }

    /**
     * Each runSearchTwice makes two runSettingTwice calls, so the two rounds here add up to four
     * runSettingTwice calls, eight pauseLong calls and four refreshSearchEntity calls, with one
     * refreshAppSort after each round.
     */
    public void runAppSortTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runSearchTwice();
        new AppFeedbackData().refreshAppSort();
        runSearchTwice();
        new AppFeedbackData().refreshAppSort();
    }

    /**
     * This is a leaf for many chains here: idleThreeB only counts, so its visible work is two
     * pauseLong calls on two separate new CoreSettingEntity instances.
     */
    public void runSettingTwice() {
        for (int i = 0; i < 1; i++) {

        }
        idleThreeB();
        new CoreSettingEntity().pauseLong();
        idleThreeB();
        new CoreSettingEntity().pauseLong();
    }

    public void runUtilsTwice() {
        for (int i = 0; i < 1; i++) {

        }
        runSortFour();
        new VipUtilsEntity().runModuleThenToken();
        runSortFour();
        new VipUtilsEntity().runModuleThenToken();
    }

    /**
     * In each round, all of runSettingTwice runs before refreshSearchEntity on a new
     * XmSearchEntity. runAppSortTwice and runAppOnce reach this method, and
     * XmDeviceData.runSettingFour calls it twice.
     */
    public void runSearchTwice() {
        for (int i = 0; i < 1; i++) {

        }
        runSettingTwice();
        new XmSearchEntity().refreshSearchEntity();
        runSettingTwice();
        new XmSearchEntity().refreshSearchEntity();
    }

    /**
     * runConfigTwice is itself two runSettingTwice calls and two refreshXmViewData calls, so one
     * call here produces four runSettingTwice calls (eight pauseLong), four refreshXmViewData
     * calls and two scanLocations calls.
     */
    public void runScanTwice() {
        for (int i = 0; i < 4; i++) {

        }
        runConfigTwice();
        new GenAudioEntity().scanLocations();
        runConfigTwice();
        new GenAudioEntity().scanLocations();
    }

    /**
     * runSearchFour only counts in idleTwoB and then calls updateSearchState, so this alternates
     * updateSearchState and authenticateCore, two of each. runSortThree starts from here.
     */
    public void runPlayerThrice() {
        for (int i = 0; i < 3; i++) {

        }
        runSearchFour();
        new ProPlayerEntity().authenticateCore();
        runSearchFour();
        new ProPlayerEntity().authenticateCore();
    }

    /**
     * runListFour counts in idleTwoC and then calls refreshListData, so this alternates
     * refreshListData and emptyLoopThree, two of each. runExtThrice reaches it.
     */
    public void runAuthFive() {
        for (int i = 0; i < 5; i++) {

        }
        runListFour();
        new ProAuthData().emptyLoopThree();
        runListFour();
        new ProAuthData().emptyLoopThree();
    }

    /**
     * runWidgetFour passes through runFeedbackOnce, so each round is refreshModGuide,
     * dispatchEditCore and then syncAuxConfig, and the round runs twice. runCacheOnce starts here,
     * which is how XmJsonEntity.runMainThenCacheFour reaches this method.
     */
    public void runSensorOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runWidgetFour();
        new ModSensorEntity().syncAuxConfig();
        runWidgetFour();
        new ModSensorEntity().syncAuxConfig();
    }

    /**
     * Two runUtilsTwice calls give four runSortFour rounds, so syncExtSort and runModuleThenToken
     * alternate four times in all, with refreshGuideData after every two such pairs.
     */
    public void runGuideTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runUtilsTwice();
        new ModGuideData().refreshGuideData();
        runUtilsTwice();
        new ModGuideData().refreshGuideData();
    }

    /**
     * idleTwoB only counts, so the effect is two idleWait calls on separate ModSensorEntity
     * instances.
     */
    public void runSensorFour() {
        for (int i = 0; i < 4; i++) {

        }
        idleTwoB();
        new ModSensorEntity().idleWait();
        idleTwoB();
        new ModSensorEntity().idleWait();
    }

    /**
     * idleFourC only counts, so the effect is two idleCycleA calls on separate ProMainEntity
     * instances.
     */
    public void runMainFour() {
        for (int i = 0; i < 4; i++) {

        }
        idleFourC();
        new ProMainEntity().idleCycleA();
        idleFourC();
        new ProMainEntity().idleCycleA();
    }

    public void runConfigTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runSettingTwice();
        new AuxConfigData().refreshXmViewData();
        runSettingTwice();
        new AuxConfigData().refreshXmViewData();
    }

    /**
     * The path goes runSearchFive, then runFeedbackFive, then runFeedbackOnce, so each round calls
     * refreshModGuide, runGuideCycle and runSearchPass before applyVipCore. Two rounds run.
     */
    public void runEditThrice() {
        for (int i = 0; i < 3; i++) {

        }
        runSearchFive();
        new AuxEditData().applyVipCore();
        runSearchFive();
        new AuxEditData().applyVipCore();
    }

    /**
     * This has the same fan-out as runConfigTwice: four runSettingTwice calls and four
     * refreshXmViewData calls in all, with cycleJsonEntity after each runConfigTwice.
     */
    public void runGenGuideThrice() {
        for (int i = 0; i < 3; i++) {

        }
        runConfigTwice();
        new GenGuideData().cycleJsonEntity();
        runConfigTwice();
        new GenGuideData().cycleJsonEntity();
    }

    public void runFeedbackFive() {
        for (int i = 0; i < 5; i++) {

        }
        runFeedbackOnce();
        new GenGuideData().runGuideCycle();
    }

    /**
     * Four levels of local calls sit below this: runFileFive, runAuxThrice, runGenGuideThrice and
     * runConfigTwice. The eight pauseLong calls and two cycleJsonEntity calls of that chain come
     * first, then idleProStyle, refreshEditorPair and loadXmChain in that order.
     */
    public void runMediaThrice() {
        for (int i = 0; i < 3; i++) {

        }
        runFileFive();
        new VipMediaEntity().loadXmChain();
    }

    public void runFileFive() {
        for (int i = 0; i < 5; i++) {

        }
        runAuxThrice();
        new ExtFileData().refreshEditorPair();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void runSearchFive() {
        for (int i = 0; i < 5; i++) {

        }
        runFeedbackFive();
        new XmSearchEntity().runSearchPass();
    }

    public void runSearchFour() {
        for (int i = 0; i < 4; i++) {

        }
        idleTwoB();
        new XmSearchEntity().updateSearchState();
    }

    public void runAppOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runSearchTwice();
        new AuxAppEntity().applyCoreSearch();
    }

    public void runCacheOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runSensorOnce();
        new CoreCacheEntity().refreshCacheEntity();
    }

    public void runAuxThrice() {
        for (int i = 0; i < 3; i++) {

        }
        runGenGuideThrice();
        new AuxConfigData().idleProStyle();
    }

    public void runSortFour() {
        for (int i = 0; i < 4; i++) {

        }
        idleOneB();
        new ModSensorEntity().syncExtSort();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void runExtThrice() {
        for (int i = 0; i < 3; i++) {

        }
        runAuthFive();
        new ExtConfigData().loopVipStyle();
    }

    public void runTextOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runSettingTwice();
        new ExtTextData().spinTwoPasses();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void idleFourB() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void idleFourC() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void runZjChainOnce() {
        for (int i = 0; i < 1; i++) {

        }
        idleOneB();
        new VipUtilsEntity().runGuideChainNe0();
    }

    public void runPayFour() {
        for (int i = 0; i < 4; i++) {

        }
        idleTwoB();
        new VipPayData().reloadBaseApp();
    }

    /**
     * This is empty. Construction already sets the fields, and no method here depends on init
     * having run.
     */
    public void init() {

    }

    public void runListFour() {
        for (int i = 0; i < 4; i++) {

        }
        idleTwoC();
        new VipListData().refreshListData();
    }

    public void runWidgetFour() {
        for (int i = 0; i < 4; i++) {

        }
        runFeedbackOnce();
        new AppWidgetData().dispatchEditCore();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void idleThreeB() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * Unlike runConfigTwice, this makes a single pass: syncExtSort through runSortFour, then
     * saveProAuth.
     */
    public void runConfigTwiceB() {
        for (int i = 0; i < 2; i++) {

        }
        runSortFour();
        new AuxConfigData().saveProAuth();
    }

    /**
     * Through runFeedbackFive, this calls refreshModGuide and runGuideCycle before idleLoopC.
     */
    public void runSortOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runFeedbackFive();
        new AppSortData().idleLoopC();
    }

    public void runAuthFour() {
        for (int i = 0; i < 4; i++) {

        }
        idleOneB();
        new ProAuthData().runAppSortCycle();
    }

    /**
     * This is called first in each round of runSensorFour, runSearchFour and runPayFour. Since it
     * only counts to two, the visible work of those rounds is their other call.
     */
    public void idleTwoB() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * It counts five times, then makes one refreshModGuide call. runFeedbackFive and runWidgetFour
     * pass through here, and so do runSensorOnce and runCacheOnce through runWidgetFour.
     */
    public void runFeedbackOnce() {
        for (int i = 0; i < 5; i++) {

        }
        idleOneB();
        new AppFeedbackData().refreshModGuide();
    }

    /**
     * Through runPlayerThrice, this makes two updateSearchState calls and two authenticateCore
     * calls, then runAuthChain.
     */
    public void runSortThree() {
        for (int i = 0; i < 3; i++) {

        }
        runPlayerThrice();
        new AppSortData().runAuthChain();
    }

    public void idleTwoC() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * This is called by runSortFour, runZjChainOnce, runAuthFour and runFeedbackOnce. Its single
     * empty pass adds nothing to the order of their effects.
     */
    public void idleOneB() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyManagerList() {
        // Only the local i changes here, so calling these methods in any order or any number of
        // times leaves the object as it was.
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyWebConfig() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void bindWebView() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void cacheManagerEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void cacheWebPage() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void cacheWebResources() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void checkWebStatus() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearWebHistory() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void dispatchSocketUpdate() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void dispatchWebFeedback() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void fetchWebData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void filterManagerEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushWebQueue() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void flushWebState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void initWebSettings() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadManagerEntries() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadSocketState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadWebCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadWebConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadWebContent() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadWebData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadWebEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadWebLayout() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadWebPage() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadWebSettings() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void parseWebJson() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pollWebState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareWebData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareWebView() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void publishManagerList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pushWebData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pushWebSettings() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void queryWebState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void readWebCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshSocketCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshVipWeb() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshWebCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshWebData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshWebEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshWebPage() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshWebStage() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshWebState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshWebStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetWebConfig() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetWebState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runCacheFlush() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runPageRefresh() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runPayCacheLoad() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runVipCheck() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runWebCacheStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runWebCycle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runWebRelayStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runWebStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runWebSync() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runWebVipFive() {
        // The loop counts four passes and then returns.
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runWebVipSync() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void settleWebQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void sortManagerEntries() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncSocketConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncWebAudio() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncWebCookies() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncWebData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncWebPlayer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncWebState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateWebData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateWebState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void webPullData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void writeWebCache() {
        // This is the last loop-only method. It writes no cache and returns once i reaches four.
        for (int i = 0; i < 4; i++) {
        }
    }
}
