/*
 * Nests call chains in which most methods run a short empty loop, call one or two other methods of
 * this class, and then a method on a new helper object, so one entry point such as apiRound or
 * saveEditRound fans out into many helper calls. Several chains cross into GenMainData by building
 * new instances of it and running playerChain, messagePair or resultFlow. The second half keeps a
 * step counter and the name of the latest step: the public step methods record themselves through
 * notePass, while the clear and flush methods wipe both fields through resetPasses. Every method
 * is void, so the only visible effects are those fields and the helper calls.
 */
package com.talvitia.sports.user.data;

public class GenPrivacyData {
    /**
     * Package-private ints, so code elsewhere in this package can read or set them directly.
     */
    int value0 = 16;
    int value1 = 40;
    int value2 = 55;
    int value3 = 11;
    int value4 = 72;
    int value5 = 9;
    int value6 = 47;
    int value7 = 30;
    int value8 = 89;
    int value9 = 76;
    int value10 = 57;
    int value11 = 27;
    int value12 = 20;
    int value13 = 71;
    int value14 = 27;
    int value15 = 61;
    int value16 = 52;
    int value17 = 19;
    int value18 = 39;
    int value19 = 27;

    public void saveEditRound() {
        for (int i = 0; i < 5; i++) {}
        // filterRound runs auxScoreRound twice, and each of those runs pathRound once, so one
        // saveEditRound reaches pathRound 2 × 2 = 4 times, filterCall 4 times and callScoreOnce 4
        // times.
        filterRound();
        new ProDbData().saveEditTwice();
        filterRound();
        new ProDbData().saveEditTwice();
    }

    public void helpRound() {
        for (int i = 0; i < 4; i++) {}
        // pathRound runs GenMainData.resultFlow, which makes 8 runSystemCheck calls, so one
        // helpRound makes 16 before its two helpCall calls are counted.
        pathRound();
        new CoreHelpEntity().helpCall();
        pathRound();
        new CoreHelpEntity().helpCall();
    }

    public void privacyRound() {
        for (int i = 0; i < 2; i++) {}
        // Four levels of doubling sit under this call: privacyRound runs payRound twice, payRound
        // runs widgetRound twice, and widgetRound runs styleRound twice, so one privacyRound gives
        // 16 styleCall, 8 runQuadAuxFlow and 4 runMainCycle calls.
        payRound();
        new AppDetailData().networkSync();
        payRound();
        new AppDetailData().networkSync();
    }

    public void mainRound() {
        for (int i = 0; i < 1; i++) {}
        emptyOne();
        // Each playerChain reaches 8 runSystemCheck calls, so one mainRound reaches 16.
        new GenMainData().playerChain();
        emptyOne();
        new GenMainData().playerChain();
    }

    public void filterRound() {
        for (int i = 0; i < 5; i++) {}
        auxScoreRound();
        new ModViewEntity().filterCall();
        auxScoreRound();
        new ModViewEntity().filterCall();
    }

    public void styleRound() {
        for (int i = 0; i < 3; i++) {}
        styleEmpty();
        new CoreStyleEntity().styleCall();
        styleEmpty();
        new CoreStyleEntity().styleCall();
    }

    public void widgetRound() {
        for (int i = 0; i < 4; i++) {}
        // styleRound runs twice, so each widgetRound makes 4 styleCall and 2 runQuadAuxFlow calls.
        styleRound();
        new ExtWidgetData().runQuadAuxFlow();
        styleRound();
        new ExtWidgetData().runQuadAuxFlow();
    }

    public void widgetHelpRound() {
        for (int i = 0; i < 1; i++) {}
        helpRound();
        new ExtWidgetData().runQuadSocketFlow();
        helpRound();
        new ExtWidgetData().runQuadSocketFlow();
    }

    public void playerRound() {
        for (int i = 0; i < 4; i++) {}
        // playerBaseRound goes through styleChain, auxRound and mainEntityRound, which calls
        // mainCall twice, so one playerRound makes 4 mainCall calls and 2 runQuadSyncFlow calls.
        playerBaseRound();
        new ExtWidgetData().runQuadSyncFlow();
        playerBaseRound();
        new ExtWidgetData().runQuadSyncFlow();
    }

    public void mainEntityRound() {
        for (int i = 0; i < 2; i++) {}
        emptyThree();
        new CoreMainEntity().mainCall();
        emptyThree();
        new CoreMainEntity().mainCall();
    }

    public void payRound() {
        for (int i = 0; i < 2; i++) {}
        widgetRound();
        new VipPayData().runMainCycle();
        widgetRound();
        new VipPayData().runMainCycle();
    }

    public void locationRound() {
        for (int i = 0; i < 5; i++) {}
        emptyFive();
        // Unlike most rounds here, this one calls its helper only once and reaches no other chain
        // of this class.
        new ExtLocationData().runSettingsCycleA();
    }

    public void styleEmpty() {
        for (int i = 0; i < 2; i++) {}
    }

    public void mainChain() {
        for (int i = 0; i < 3; i++) {}
        mainRound();
        // This GenMainData is a separate instance, and so are the two built inside mainRound, each
        // with its own passes and lastPass, so steps counted there never show in this class's
        // counter.
        new GenMainData().messagePair();
    }

    public void apiRound() {
        for (int i = 0; i < 5; i++) {}
        privacyRound();
        // The whole privacyRound fan-out, including its 16 styleCall calls, finishes before
        // runReportCheck runs.
        new XmApiData().runReportCheck();
    }

    public void dbRound() {
        for (int i = 0; i < 2; i++) {}
        playerRound();
        new ProDbData().loadScoreOnce();
    }

    public void idleRound() {
        for (int i = 0; i < 4; i++) {}
        widgetDetailRound();
        // widgetDetailRound runs widgetRound once, so one idleRound makes 4 styleCall calls before
        // idleSpin.
        new AuxServerData().idleSpin();
    }

    public void emptyFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void userRound() {
        for (int i = 0; i < 1; i++) {}
        auxRound();
        new ProUserEntity().refreshLocation();
    }

    public void emptyThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void privacyChain() {
        for (int i = 0; i < 2; i++) {}
        dbRound();
        // The full chain under this call goes privacyChain, dbRound, playerRound, playerBaseRound,
        // styleChain, auxRound, mainEntityRound, emptyThree, eight levels deep, before
        // mainSecondCall runs.
        new CoreMainEntity().mainSecondCall();
    }

    public void playerBaseRound() {
        for (int i = 0; i < 3; i++) {}
        styleChain();
        new BasePlayerEntity().runSystemFetch();
    }

    public void emptyFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void auxRound() {
        for (int i = 0; i < 1; i++) {}
        mainEntityRound();
        new AuxWidgetData().auxCall();
    }

    public void styleChain() {
        for (int i = 0; i < 3; i++) {}
        auxRound();
        new CoreStyleEntity().styleSpin();
    }

    public void payChain() {
        for (int i = 0; i < 1; i++) {}
        viewBaseChain();
        // Helper calls run in this order: ExtMainData.runGenMainCycle,
        // BaseViewEntity.runReportRefresh, and then VipPayData.runDbCycle; layoutRound adds
        // GenLayoutData.layoutCall after them.
        new VipPayData().runDbCycle();
    }

    public void init() {
    }

    public void emptyOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void layoutRound() {
        for (int i = 0; i < 1; i++) {}
        payChain();
        new GenLayoutData().layoutCall();
    }

    public void appChain() {
        for (int i = 0; i < 3; i++) {}
        privacyChain();
        new AppDetailData().authSync();
    }

    public void resultRound() {
        for (int i = 0; i < 3; i++) {}
        emptyOne();
        // resultRound does no work in this class beyond its loops, so appFlow reduces to
        // resultCall2 followed by appCall.
        new CoreResultData().resultCall2();
    }

    public void viewRound() {
        for (int i = 0; i < 3; i++) {}
        emptyThree();
        new ExtMainData().runGenMainCycle();
    }

    public void pathRound() {
        for (int i = 0; i < 1; i++) {}
        appFlow();
        // pathRound makes a new GenMainData every time, so the 8 runSystemCheck calls of its
        // resultFlow are repeated in full on each call.
        new GenMainData().resultFlow();
    }

    public void auxScoreRound() {
        for (int i = 0; i < 2; i++) {}
        pathRound();
        new AuxServerData().callScoreOnce();
    }

    public void helpChain() {
        for (int i = 0; i < 4; i++) {}
        userRound();
        // userRound reaches mainCall twice through mainEntityRound, then auxCall and
        // refreshLocation, before helpSecondCall runs.
        new CoreHelpEntity().helpSecondCall();
    }

    public void viewBaseChain() {
        for (int i = 0; i < 5; i++) {}
        viewRound();
        new BaseViewEntity().runReportRefresh();
    }

    public void appFlow() {
        for (int i = 0; i < 5; i++) {}
        resultRound();
        new AppDetailData().appCall();
    }

    public void widgetDetailRound() {
        for (int i = 0; i < 4; i++) {}
        widgetRound();
        new ExtWidgetData().runQuadDetailAltFlow();
    }

    public void apiChain() {
        for (int i = 0; i < 2; i++) {}
        widgetDetailRound();
        // widgetDetailRound runs widgetRound once, so one apiChain makes 4 styleCall and 2
        // runQuadAuxFlow calls before runQuadDetailAltFlow and syncVipAudioRepeatedly.
        new ProSystemEntity().syncVipAudioRepeatedly();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts at the value resetPasses restores, so a new instance and a reset one look the same.
     */
    private String lastPass = "";

    /**
     * Each call adds one to passes, repeats included, and overwrites lastPass, so only the newest
     * name survives; as an int, passes wraps to Integer.MIN_VALUE after Integer.MAX_VALUE calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        // Both fields return to their starting values, so the next step counted is number one.
        passes = 0;
        lastPass = "";
    }

    public void addPrivacyEntry() {
        // This and every later method except the clear and flush ones only record their own name,
        // and nothing checks the order they are called in.
        notePass("addPrivacyEntry");
    }

    public void applyFontList() {
        notePass("applyFontList");
    }

    public void applyPrivacyData() {
        notePass("applyPrivacyData");
    }

    public void applyPrivacyRules() {
        notePass("applyPrivacyRules");
    }

    public void buildFontList() {
        notePass("buildFontList");
    }

    public void cacheFontList() {
        notePass("cacheFontList");
    }

    public void cachePrivacyLayout() {
        notePass("cachePrivacyLayout");
    }

    public void checkConsent() {
        notePass("checkConsent");
    }

    public void checkPrivacyConsent() {
        notePass("checkPrivacyConsent");
    }

    public void checkPrivacyFlag() {
        notePass("checkPrivacyFlag");
    }

    public void checkPrivacyFlags() {
        notePass("checkPrivacyFlags");
    }

    public void clearConsent() {
        // Resets the counter instead of recording a step, so afterwards passes is 0 and lastPass
        // holds no step name.
        resetPasses();
    }

    public void clearPrivacyCache() {
        resetPasses();
    }

    public void fetchPrivacy() {
        notePass("fetchPrivacy");
    }

    public void filterFontList() {
        notePass("filterFontList");
    }

    public void flushPrivacyCache() {
        // Same reset as clearConsent and clearPrivacyCache; any of these four methods leaves both
        // fields in their starting state.
        resetPasses();
    }

    public void flushPrivacyInfo() {
        resetPasses();
    }

    public void idlePrivacyLoop() {
        notePass("idlePrivacyLoop");
    }

    public void initPrivacyCache() {
        notePass("initPrivacyCache");
    }

    public void initPrivacyDetail() {
        notePass("initPrivacyDetail");
    }

    public void loadFontList() {
        notePass("loadFontList");
    }

    public void loadPolicy() {
        notePass("loadPolicy");
    }

    public void loadPrivacy() {
        // Calling loadPrivacy and then loadPrivacyData leaves passes two higher and lastPass
        // "loadPrivacyData"; only the newer name is kept.
        notePass("loadPrivacy");
    }

    public void loadPrivacyData() {
        notePass("loadPrivacyData");
    }

    public void loadPrivacyFive() {
        notePass("loadPrivacyFive");
    }

    public void loadPrivacyFour() {
        notePass("loadPrivacyFour");
    }

    public void loadPrivacyInfo() {
        notePass("loadPrivacyInfo");
    }

    public void loadPrivacyOne() {
        notePass("loadPrivacyOne");
    }

    public void loadPrivacyPolicy() {
        notePass("loadPrivacyPolicy");
    }

    public void loadPrivacySix() {
        notePass("loadPrivacySix");
    }

    public void loadPrivacyState() {
        notePass("loadPrivacyState");
    }

    public void loadPrivacyStatus() {
        notePass("loadPrivacyStatus");
    }

    public void loadPrivacyTerms() {
        notePass("loadPrivacyTerms");
    }

    public void loadPrivacyThree() {
        notePass("loadPrivacyThree");
    }

    public void loadPrivacyTwo() {
        notePass("loadPrivacyTwo");
    }

    public void pollPrivacyStatus() {
        notePass("pollPrivacyStatus");
    }

    public void preparePrivacyData() {
        notePass("preparePrivacyData");
    }

    public void readPrivacyFlags() {
        notePass("readPrivacyFlags");
    }

    public void refreshPolicy() {
        notePass("refreshPolicy");
    }

    public void refreshPrivacy() {
        notePass("refreshPrivacy");
    }

    public void refreshPrivacyData() {
        notePass("refreshPrivacyData");
    }

    public void refreshPrivacyEntry() {
        notePass("refreshPrivacyEntry");
    }

    public void refreshPrivacyView() {
        notePass("refreshPrivacyView");
    }

    public void runPrivacyCycle() {
        // A cycle step records one pass like every other step; it does not repeat or run the other
        // step methods.
        notePass("runPrivacyCycle");
    }

    public void runPrivacyRefresh() {
        notePass("runPrivacyRefresh");
    }

    public void runPrivacySetup() {
        notePass("runPrivacySetup");
    }

    public void runPrivacySync() {
        notePass("runPrivacySync");
    }

    public void saveConsent() {
        notePass("saveConsent");
    }

    public void saveConsentFlag() {
        notePass("saveConsentFlag");
    }

    public void savePrivacy() {
        notePass("savePrivacy");
    }

    public void savePrivacyFlags() {
        notePass("savePrivacyFlags");
    }

    public void sortFontList() {
        notePass("sortFontList");
    }

    public void storePrivacyFlags() {
        notePass("storePrivacyFlags");
    }

    public void syncPolicy() {
        notePass("syncPolicy");
    }

    public void syncPrivacy() {
        notePass("syncPrivacy");
    }

    public void syncPrivacyCache() {
        notePass("syncPrivacyCache");
    }

    public void syncPrivacyData() {
        notePass("syncPrivacyData");
    }

    public void syncPrivacyRecords() {
        notePass("syncPrivacyRecords");
    }

    public void syncPrivacyState() {
        notePass("syncPrivacyState");
    }

    public void updatePrivacyData() {
        notePass("updatePrivacyData");
    }

    public void updatePrivacyView() {
        // After this runs, lastPass holds "updatePrivacyView" until another step or a clear or
        // flush method runs.
        notePass("updatePrivacyView");
    }
}
