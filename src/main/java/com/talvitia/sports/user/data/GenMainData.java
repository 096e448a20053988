/*
 * Builds call chains in which most methods run a short empty loop, call another method of this
 * class, and then call one method on a newly created helper object, often doing both twice. Leaf
 * methods such as pauseTwo and init call nothing, so within this class each chain ends there or
 * inside a helper class. The second half keeps a step counter and the name of the latest step, and
 * every public step method from applyMainData on records itself through notePass. Every method is
 * void, so callers see only changes to passes and lastPass and whatever the helper calls do.
 */
package com.talvitia.sports.user.data;

public class GenMainData {
    int value0 = 21;
    int value1 = 29;
    int value2 = 47;
    int value3 = 29;
    int value4 = 30;
    int value5 = 73;
    int value6 = 47;
    int value7 = 91;
    int value8 = 50;
    int value9 = 83;

    public void idleFiveTwice() {
        // The loop body is empty, so it only advances its own index and changes no field; the
        // bound differs from method to method but the outcome does not.
        for (int i = 0; i < 2; i++) {}
        // deviceDetailPair runs socketDetailFlow twice, so one call to idleFiveTwice reaches
        // CoreSocketData.socketCall 2 × 2 = 4 times and GenDetailEntity.detailCall 4 times, plus
        // the two idleFive calls.
        deviceDetailPair();
        // Each call builds a new AuxServerData, so instance state set by the first idleFive is not
        // seen by the second.
        new AuxServerData().idleFive();
        deviceDetailPair();
        new AuxServerData().idleFive();
    }

    public void saveEditPair() {
        for (int i = 0; i < 2; i++) {}
        // Each filterSocketFlow goes through socketDetailFlow once, so one saveEditPair gives two
        // socketCall, two filterStep and two saveEditTwice calls.
        filterSocketFlow();
        new ProDbData().saveEditTwice();
        filterSocketFlow();
        new ProDbData().saveEditTwice();
    }

    public void deviceDetailPair() {
        for (int i = 0; i < 2; i++) {}
        socketDetailFlow();
        new GenDetailEntity().detailCall();
        socketDetailFlow();
        new GenDetailEntity().detailCall();
    }

    public void reportPair() {
        for (int i = 0; i < 1; i++) {}
        // saveEditPair runs twice here, so one reportPair yields 2 × 2 = 4 saveEditTwice calls and
        // 4 filterStep calls before counting its two renderWidgets calls.
        saveEditPair();
        new ModReportEntity().renderWidgets();
        saveEditPair();
        new ModReportEntity().renderWidgets();
    }

    public void viewApiPair() {
        for (int i = 0; i < 2; i++) {}
        // Two deviceDetailPair calls give 4 socketCall and 4 detailCall for the 2 loopApiCall
        // calls made here.
        deviceDetailPair();
        new ModViewEntity().loopApiCall();
        deviceDetailPair();
        new ModViewEntity().loopApiCall();
    }

    public void webPair() {
        for (int i = 0; i < 2; i++) {}
        // resultSyncFlow runs filterSocketFlow once, so each pass here reaches filterStep once
        // before resultSecondCall and runWebOnce.
        resultSyncFlow();
        new AuxServerData().runWebOnce();
        resultSyncFlow();
        new AuxServerData().runWebOnce();
    }

    public void messagePair() {
        for (int i = 0; i < 3; i++) {}
        // xmApiChain makes two runSystemCheck calls, so one messagePair makes 4, and playerChain,
        // which runs messagePair twice, makes 8.
        xmApiChain();
        new ProSystemEntity().queryResults();
        xmApiChain();
        new ProSystemEntity().queryResults();
    }

    public void xmApiChain() {
        for (int i = 0; i < 1; i++) {}
        pauseTwo();
        new XmApiData().runSystemCheck();
        pauseTwo();
        new XmApiData().runSystemCheck();
    }

    public void playerChain() {
        for (int i = 0; i < 1; i++) {}
        messagePair();
        new BasePlayerEntity().runHelpCycle();
        messagePair();
        new BasePlayerEntity().runHelpCycle();
    }

    public void resultFlow() {
        for (int i = 0; i < 1; i++) {}
        // The whole playerChain tree, with its 8 runSystemCheck and 4 queryResults calls, finishes
        // before resultCall starts.
        playerChain();
        new CoreResultData().resultCall();
    }

    public void resultSyncFlow() {
        for (int i = 0; i < 4; i++) {}
        filterSocketFlow();
        new CoreResultData().resultSecondCall();
    }

    public void appSyncFlow() {
        for (int i = 0; i < 4; i++) {}
        // mainFlow runs playerChain and then ExtMainData.runUserCycle, so repeatPrivacySync is
        // always the last call of this chain.
        mainFlow();
        new AppDetailData().repeatPrivacySync();
    }

    public void filterSocketFlow() {
        for (int i = 0; i < 3; i++) {}
        socketDetailFlow();
        new CoreFilterEntity().filterStep();
    }

    public void socketDetailFlow() {
        for (int i = 0; i < 4; i++) {}
        // socketDetailFlow is the common base of filterSocketFlow and deviceDetailPair; changing
        // it changes every chain built on those two.
        pauseTwo();
        new CoreSocketData().socketCall();
    }

    public void init() {
    }

    public void pauseTwo() {
        // Only loops, so xmApiChain and socketDetailFlow stop here inside this class.
        for (int i = 0; i < 2; i++) {}
    }

    public void mainFlow() {
        for (int i = 0; i < 3; i++) {}
        playerChain();
        new ExtMainData().runUserCycle();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts as the same value that resetPasses restores, so a new instance and a reset one look
     * the same.
     */
    private String lastPass = "";

    /**
     * Counts every call, repeats of one step included, and keeps only the most recent name; passes
     * is an int and wraps to Integer.MIN_VALUE after Integer.MAX_VALUE calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        // Both fields go back to their starting values, so counting starts again from zero.
        passes = 0;
        lastPass = "";
    }

    public void applyMainData() {
        // Each step method from here to the end only passes its own name to notePass, so the
        // counter rises by one per call and no order between steps is checked.
        notePass("applyMainData");
    }

    public void applyStyleMap() {
        notePass("applyStyleMap");
    }

    public void bindMainView() {
        notePass("bindMainView");
    }

    public void buildStyleMap() {
        notePass("buildStyleMap");
    }

    public void loadFontData() {
        notePass("loadFontData");
    }

    public void loadLoginInfo() {
        notePass("loadLoginInfo");
    }

    public void loadMainA() {
        notePass("loadMainA");
    }

    public void loadMainB() {
        notePass("loadMainB");
    }

    public void loadMainC() {
        notePass("loadMainC");
    }

    public void loadMainConfig() {
        notePass("loadMainConfig");
    }

    public void loadMainD() {
        notePass("loadMainD");
    }

    public void loadMainData() {
        notePass("loadMainData");
    }

    public void loadMainE() {
        notePass("loadMainE");
    }

    public void loadMainF() {
        notePass("loadMainF");
    }

    public void loadMainG() {
        notePass("loadMainG");
    }

    public void loadMainH() {
        notePass("loadMainH");
    }

    public void loadMainI() {
        notePass("loadMainI");
    }

    public void loadMainSections() {
        notePass("loadMainSections");
    }

    public void loadMainState() {
        notePass("loadMainState");
    }

    public void loadOrderAdapter() {
        notePass("loadOrderAdapter");
    }

    public void loadSqlData() {
        notePass("loadSqlData");
    }

    public void loadStyleMap() {
        notePass("loadStyleMap");
    }

    public void mainStepFive() {
        notePass("mainStepFive");
    }

    public void mainStepFour() {
        notePass("mainStepFour");
    }

    public void mainStepOne() {
        notePass("mainStepOne");
    }

    public void mainStepSix() {
        notePass("mainStepSix");
    }

    public void mainStepThree() {
        notePass("mainStepThree");
    }

    public void mainStepTwo() {
        notePass("mainStepTwo");
    }

    public void queryMainState() {
        notePass("queryMainState");
    }

    public void refreshInfoData() {
        notePass("refreshInfoData");
    }

    public void refreshLoginState() {
        notePass("refreshLoginState");
    }

    public void refreshMainConfig() {
        notePass("refreshMainConfig");
    }

    public void refreshMainData() {
        notePass("refreshMainData");
    }

    public void refreshMainState() {
        notePass("refreshMainState");
    }

    public void refreshOrderCache() {
        notePass("refreshOrderCache");
    }

    public void refreshStatusData() {
        notePass("refreshStatusData");
    }

    public void runAboutCycle() {
        notePass("runAboutCycle");
    }

    public void runCoreCycle() {
        notePass("runCoreCycle");
    }

    public void runGenMainCycle() {
        notePass("runGenMainCycle");
    }

    public void runGenMainTask() {
        notePass("runGenMainTask");
    }

    public void runMainCycle() {
        // Calling this twice in a row raises passes by two while lastPass stays "runMainCycle".
        notePass("runMainCycle");
    }

    public void runMainRefresh() {
        notePass("runMainRefresh");
    }

    public void runMainSync() {
        notePass("runMainSync");
    }

    public void saveMainState() {
        notePass("saveMainState");
    }

    public void syncCameraData() {
        notePass("syncCameraData");
    }

    public void syncLoginCache() {
        notePass("syncLoginCache");
    }

    public void syncMainConfig() {
        notePass("syncMainConfig");
    }

    public void syncMainState() {
        notePass("syncMainState");
    }

    public void syncOrderCache() {
        notePass("syncOrderCache");
    }

    public void syncStyleMap() {
        notePass("syncStyleMap");
    }

    public void syncTokenData() {
        // After this runs, lastPass holds "syncTokenData" until another step runs.
        notePass("syncTokenData");
    }
}
