/*
 * Holds a set of integer settings and a web of chain methods that call each other and methods of
 * other classes in the same package. Most "Twice" and "Alt" methods repeat one inner chain plus
 * one outside call twice, so calls multiply as they nest. For example, runModelChainTwice runs
 * runPayChainTwice twice, which runs runSettingSplashChain four times in all. That chain itself
 * goes down through runStyleChainAlt, runThemeCoreChain and runXmCoreChain. The last part of the
 * class keeps a step counter and a last step name, and eight step methods update both through
 * notePass.
 */
package com.talvitia.sports.user.entity;

public class AuxSettingData {
    /**
     * These fields are package-private, so any class in this package can read or change them on an
     * instance. Each new instance starts from these literal values.
     */
    int timeoutSec = 45;
    int retryLimit = 10;
    int batchSize = 84;
    int pollIntervalSec = 12;
    int cacheLimit = 86;
    int warmupCount = 7;
    int pageSize = 87;
    int prefetchCount = 17;
    int maxItemCount = 81;
    int queueDepth = 52;
    int maxRetryDelay = 85;
    int backoffFactor = 82;
    int syncPeriod = 41;

    /**
     * The pair is made up of runChartSettingChain followed by a new ModSessionEntity's idleB. Each
     * call runs runSettingSplashChain twice through the chart chain.
     */
    public void runSessionChainTwice() {
        for (int i = 0; i < 2; i++) {}
        runChartSettingChain();
        new ModSessionEntity().idleB();
        runChartSettingChain();
        new ModSessionEntity().idleB();
    }

    public void runGenChainTwice() {
        for (int i = 0; i < 1; i++) {}
        idleLoopFourB();
        new GenChatEntity().runPayBatch();
        idleLoopFourB();
        new GenChatEntity().runPayBatch();
    }

    /**
     * This runs runPayChainTwice twice, which means four passes through runSettingSplashChain and
     * four calls to ProPayEntity.runPaySequence. XmViewData.runPayViewCycle is called twice
     * between them.
     */
    public void runXmChainTwice() {
        for (int i = 0; i < 3; i++) {}
        runPayChainTwice();
        new XmViewData().runPayViewCycle();
        runPayChainTwice();
        new XmViewData().runPayViewCycle();
    }

    public void runAdapterChainTwice() {
        for (int i = 0; i < 4; i++) {}
        runSplashChatChain();
        new AuxAdapterData().clientDataChain();
        runSplashChatChain();
        new AuxAdapterData().clientDataChain();
    }

    public void runBaseChainTwice() {
        for (int i = 0; i < 5; i++) {}
        runThemeChain();
        new ModBaseEntity().waitFiveCycles();
        runThemeChain();
        new ModBaseEntity().waitFiveCycles();
    }

    public void runHelperChainTwice() {
        for (int i = 0; i < 3; i++) {}
        runProfileLayoutChain();
        new GenHelperData().runHelperCycle();
        runProfileLayoutChain();
        new GenHelperData().runHelperCycle();
    }

    public void runCoreListChainTwice() {
        for (int i = 0; i < 5; i++) {}
        runXmCoreChain();
        new CoreListEntity().flushCoreList();
        runXmCoreChain();
        new CoreListEntity().flushCoreList();
    }

    /**
     * The chain has two levels: runSettingSplashChain leads to runStyleChainAlt, then
     * runThemeCoreChain, then runXmCoreChain. Each of the two rounds here goes that deep before
     * calling ProPayEntity.
     */
    public void runPayChainTwice() {
        for (int i = 0; i < 5; i++) {}
        runSettingSplashChain();
        new ProPayEntity().runPaySequence();
        runSettingSplashChain();
        new ProPayEntity().runPaySequence();
    }

    /**
     * The fan-out matches runXmChainTwice: four runSettingSplashChain passes, then two
     * ProModelData.runListModelCycle calls, each made on a new instance.
     */
    public void runModelChainTwice() {
        for (int i = 0; i < 3; i++) {}
        runPayChainTwice();
        new ProModelData().runListModelCycle();
        runPayChainTwice();
        new ProModelData().runListModelCycle();
    }

    /**
     * Each round goes runCoreAppViewChain, then runSplashChatChain, then runSplashChainAlt. That
     * last one runs runFeedbackChain twice, so a single call here reaches runNetworkChain four
     * times.
     */
    public void runCameraChainTwice() {
        for (int i = 0; i < 2; i++) {}
        runCoreAppViewChain();
        new BaseCameraEntity().refreshCameraData();
        runCoreAppViewChain();
        new BaseCameraEntity().refreshCameraData();
    }

    /**
     * The body is empty, so calling it changes no state on the instance.
     */
    public void init() {}

    public void runCoreListChainAlt() {
        for (int i = 0; i < 5; i++) {}
        runSplashChainOnce();
        new CoreListEntity().flushSplashList();
        runSplashChainOnce();
        new CoreListEntity().flushSplashList();
    }

    public void runAdapterChainAlt() {
        for (int i = 0; i < 5; i++) {}
        runCoreAppViewChain();
        new AuxAdapterData().themeMfChain();
        runCoreAppViewChain();
        new AuxAdapterData().themeMfChain();
    }

    /**
     * runGenChainTwice runs twice, which gives four GenChatEntity.runPayBatch calls in all, with a
     * new VipSplashEntity after each round.
     */
    public void runSplashChainTwice() {
        for (int i = 0; i < 3; i++) {}
        runGenChainTwice();
        new VipSplashEntity().runGenSplashCycle();
        runGenChainTwice();
        new VipSplashEntity().runGenSplashCycle();
    }

    public void runGenChainAlt() {
        for (int i = 0; i < 2; i++) {}
        runThemeChain();
        new GenChatEntity().runSplashRelay();
        runThemeChain();
        new GenChatEntity().runSplashRelay();
    }

    public void runSplashChainOnce() {
        for (int i = 0; i < 1; i++) {}
        idleLoopThree();
        new VipSplashEntity().runSplashCycle();
        idleLoopThree();
        new VipSplashEntity().runSplashCycle();
    }

    public void runNotifyChainTwice() {
        for (int i = 0; i < 2; i++) {}
        runChartSettingChain();
        new GenNotifyEntity().syncTwice();
        runChartSettingChain();
        new GenNotifyEntity().syncTwice();
    }

    public void runSettingChainQuad() {
        for (int i = 0; i < 4; i++) {}
        runStyleChain();
        new ProSettingEntity().syncCameraTwice();
        runStyleChain();
        new ProSettingEntity().syncCameraTwice();
    }

    public void runSplashChainAlt() {
        for (int i = 0; i < 2; i++) {}
        runFeedbackChain();
        new VipSplashEntity().runSplashCycle();
        runFeedbackChain();
        new VipSplashEntity().runSplashCycle();
    }

    public void runCameraChainAlt() {
        for (int i = 0; i < 2; i++) {}
        runJsonChain();
        new BaseCameraEntity().refreshJsonData();
        runJsonChain();
        new BaseCameraEntity().refreshJsonData();
    }

    /**
     * This is the shared base of the pay, chart and notify chains. Every call made above it ends
     * up here, passing once through runStyleChainAlt and once through
     * ProSettingEntity.refreshSplashTwice.
     */
    public void runSettingSplashChain() {
        for (int i = 0; i < 2; i++) {}
        runStyleChainAlt();
        new ProSettingEntity().refreshSplashTwice();
    }

    public void runStyleChain() {
        for (int i = 0; i < 4; i++) {}
        runCoreListChainTwice();
        new AppStyleEntity().runClientRounds();
    }

    public void runStyleChainAlt() {
        for (int i = 0; i < 4; i++) {}
        runThemeCoreChain();
        new AppStyleEntity().runAdapterRounds();
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runJsonChain() {
        for (int i = 0; i < 4; i++) {}
        runChartSettingChain();
        new ModJsonEntity().relayStyleOnce();
    }

    public void runLayoutChain() {
        for (int i = 0; i < 5; i++) {}
        runChatLoopThree();
        new ProLayoutData().idleSetup();
    }

    public void runCoreListSingle() {
        for (int i = 0; i < 4; i++) {}
        runXmCoreChain();
        new CoreListEntity().flushViewD();
    }

    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runChatLoopThree() {
        for (int i = 0; i < 3; i++) {}
        idleLoopTwo();
        new GenChatEntity().runStyleBatch();
    }

    public void runFeedbackChain() {
        for (int i = 0; i < 5; i++) {}
        runNetworkChain();
        new BaseFeedbackEntity().prepareSplash();
    }

    public void runProfileViewChain() {
        for (int i = 0; i < 5; i++) {}
        idleLoopThreeB();
        new VipProfileData().refreshImagePair();
    }

    public void runChartChain() {
        for (int i = 0; i < 2; i++) {}
        idleLoopTwoB();
        new ProChartData().runChartCycle();
    }

    public void runThemeChain() {
        for (int i = 0; i < 1; i++) {}
        runNetworkChain();
        new AppThemeEntity().idleQuintCycle();
    }

    /**
     * The splash-settings chain runs first, then ProChartData.runSettingChartCycle. The session,
     * notify and JSON chains all start from here.
     */
    public void runChartSettingChain() {
        for (int i = 0; i < 4; i++) {}
        runSettingSplashChain();
        new ProChartData().runSettingChartCycle();
    }

    public void idleLoopTwoB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runXmProfileChain() {
        for (int i = 0; i < 3; i++) {}
        runProfileViewChain();
        new XmViewData().idleLoopG();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * This sits at the bottom of both the pay path and the core-list path. Its only calls are
     * idleLoopThreeB and XmViewData.runCoreViewCycle.
     */
    public void runXmCoreChain() {
        for (int i = 0; i < 5; i++) {}
        idleLoopThreeB();
        new XmViewData().runCoreViewCycle();
    }

    public void idleLoopThreeB() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runProfileLayoutChain() {
        for (int i = 0; i < 4; i++) {}
        runLayoutChain();
        new VipProfileData().chainFeedbackSession();
    }

    public void runPayThemeChain() {
        for (int i = 0; i < 2; i++) {}
        runThemeChain();
        new ProPayEntity().runThemePaySequence();
    }

    public void runSplashFeedbackChain() {
        for (int i = 0; i < 5; i++) {}
        runFeedbackChain();
        new VipSplashEntity().relayClientPing();
    }

    public void idleLoopFourB() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Feedback, theme and splash chains all reach GenChatEntity.runStyleBatch through
     * runChatLoopThree here, before ExtNetworkData.bridgeCameraDevice is called.
     */
    public void runNetworkChain() {
        for (int i = 0; i < 1; i++) {}
        runChatLoopThree();
        new ExtNetworkData().bridgeCameraDevice();
    }

    public void runThemeCoreChain() {
        for (int i = 0; i < 3; i++) {}
        runXmCoreChain();
        new AppThemeEntity().refreshGridData();
    }

    public void runModBaseChain() {
        for (int i = 0; i < 3; i++) {}
        idleLoopFour();
        new ModBaseEntity().runBaseCycle();
    }

    public void runCoreAppChain() {
        for (int i = 0; i < 1; i++) {}
        runLayoutChain();
        new CoreAppEntity().runImageStep();
    }

    public void runSplashChatChain() {
        for (int i = 0; i < 1; i++) {}
        runSplashChainAlt();
        new GenChatEntity().runSplashChatBatch();
    }

    public void idleLoopTwoC() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * The call depth grows from here: runSplashChatChain, then runSplashChainAlt, then two
     * runFeedbackChain calls, before CoreAppEntity.runViewStep.
     */
    public void runCoreAppViewChain() {
        for (int i = 0; i < 3; i++) {}
        runSplashChatChain();
        new CoreAppEntity().runViewStep();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Every one of the eight public step methods below calls this with its own name. For example,
     * connectServer() then loadSettings() leaves passes at 2 and lastPass at "loadSettings". The
     * counter is a plain int, so it wraps past Integer.MAX_VALUE.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * This restores both fields to their initial values, so counting starts over from zero with an
     * empty name.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * The step only records itself. The same goes for each step method down to showDetail, which
     * differ only in the name passed.
     */
    public void connectServer() {
        notePass("connectServer");
    }

    public void initHelper() {
        notePass("initHelper");
    }

    public void loadSettings() {
        notePass("loadSettings");
    }

    public void runBaseChain() {
        notePass("runBaseChain");
    }

    public void runContactChain() {
        notePass("runContactChain");
    }

    public void runSearchChain() {
        notePass("runSearchChain");
    }

    public void runVipChain() {
        notePass("runVipChain");
    }

    public void showDetail() {
        notePass("showDetail");
    }
}
