/*
 * Runs nested call chains in which each method spins a short empty loop, calls a pause method or
 * another chain method of this class, and then a method on a new helper object, many of the round
 * methods doing that pair twice. The pause methods only loop, so inside this class the chains end
 * there. genRound also calls into GenMainData.socketDetailFlow through a new instance. The step
 * methods at the end share a counter and the name of the latest step: most record themselves
 * through notePass, while clearScoreCache, finishScoreSetup, finishScoreUpdate and
 * flushSocketState reset both fields through resetPasses.
 */
package com.talvitia.sports.user.data;

public class GenScoreEntity {
    /**
     * Package-private ints, so code elsewhere in this package can read or change them directly.
     */
    int value0 = 71;
    int value1 = 4;
    int value2 = 49;
    int value3 = 58;
    int value4 = 24;
    int value5 = 1;
    int value6 = 13;
    int value7 = 57;
    int value8 = 12;
    int value9 = 72;
    int value10 = 84;
    int value11 = 33;
    int value12 = 11;
    int value13 = 70;
    int value14 = 45;
    int value15 = 22;
    int value16 = 87;
    int value17 = 17;
    int value18 = 47;

    public void messageRound() {
        // The loop has an empty body, so its bound changes no field and no result; the helper
        // calls carry whatever work the method does.
        for (int i = 0; i < 5; i++) {}
        // webLayoutRound runs reportRound, which runs socketChain twice, so one messageRound
        // reaches repeatPrivacySync 2 × 2 = 4 times and reportCall 4 times before its two
        // runFiveChain calls.
        webLayoutRound();
        new XmMessageEntity().runFiveChain();
        webLayoutRound();
        new XmMessageEntity().runFiveChain();
    }

    public void appRound() {
        for (int i = 0; i < 4; i++) {}
        // Each genRound runs webLayoutRound and then a fresh GenMainData.socketDetailFlow, so one
        // appRound gives 4 repeatPrivacySync and 2 CoreSocketData.socketCall calls.
        genRound();
        new AppDetailData().widgetRefresh();
        genRound();
        new AppDetailData().widgetRefresh();
    }

    public void authRound() {
        for (int i = 0; i < 3; i++) {}
        // webAltRound runs one pause and one applySetting, so one authRound makes two applySetting
        // calls and two runWidgetAuthCycle calls.
        webAltRound();
        new ModAuthEntity().runWidgetAuthCycle();
        webAltRound();
        new ModAuthEntity().runWidgetAuthCycle();
    }

    public void reportRound() {
        for (int i = 0; i < 1; i++) {}
        // socketChain runs socketRound, which runs privacyRound, so each socketChain yields
        // repeatPrivacySync, socketCall2 and styleEnd in that order.
        socketChain();
        new ModReportEntity().reportCall();
        socketChain();
        new ModReportEntity().reportCall();
    }

    public void widgetFlow() {
        for (int i = 0; i < 5; i++) {}
        pauseFiveC();
        new ExtWidgetData().runTriplePlayerFlow();
        pauseFiveC();
        new ExtWidgetData().runTriplePlayerFlow();
    }

    public void syncRound() {
        for (int i = 0; i < 4; i++) {}
        // styleRound calls styleCall2 twice, so one syncRound makes 4 styleCall2 calls around its
        // 2 syncPlayerRepeatedly calls.
        styleRound();
        new ProSystemEntity().syncPlayerRepeatedly();
        styleRound();
        new ProSystemEntity().syncPlayerRepeatedly();
    }

    public void mainRound() {
        for (int i = 0; i < 3; i++) {}
        // webRound runs webChain twice and applySettings twice, so one mainRound makes 4
        // saveSettings, 4 applySettings and 2 mainCall2 calls.
        webRound();
        new CoreMainEntity().mainCall2();
        webRound();
        new CoreMainEntity().mainCall2();
    }

    public void webRound() {
        for (int i = 0; i < 5; i++) {}
        webChain();
        new ProWebData().applySettings();
        webChain();
        new ProWebData().applySettings();
    }

    public void detailRound() {
        for (int i = 0; i < 4; i++) {}
        pauseOneB();
        new GenDetailEntity().detailCall2();
        pauseOneB();
        new GenDetailEntity().detailCall2();
    }

    public void userRound() {
        for (int i = 0; i < 4; i++) {}
        pauseOneB();
        new ProUserEntity().refreshLocation();
        pauseOneB();
        new ProUserEntity().refreshLocation();
    }

    public void coreRound() {
        for (int i = 0; i < 5; i++) {}
        pauseTwoB();
        new CoreMainEntity().mainSpin();
        pauseTwoB();
        new CoreMainEntity().mainSpin();
    }

    public void extRound() {
        for (int i = 0; i < 1; i++) {}
        pauseOneB();
        new ExtMainData().runSocketCheckCycle();
        pauseOneB();
        new ExtMainData().runSocketCheckCycle();
    }

    public void editRound() {
        for (int i = 0; i < 3; i++) {}
        // detailRound makes two detailCall2 calls, so one editRound makes 4, interleaved with its
        // 2 editCall calls.
        detailRound();
        new BaseEditData().editCall();
        detailRound();
        new BaseEditData().editCall();
    }

    public void viewRound() {
        for (int i = 0; i < 3; i++) {}
        // coreChain runs coreRound, which calls mainSpin twice, so one viewRound makes 4 mainSpin,
        // 2 applyScoreAdapter and 2 settingCall calls.
        coreChain();
        new ModViewEntity().settingCall();
        coreChain();
        new ModViewEntity().settingCall();
    }

    public void styleRound() {
        for (int i = 0; i < 5; i++) {}
        pauseFour();
        new CoreStyleEntity().styleCall2();
        pauseFour();
        new CoreStyleEntity().styleCall2();
    }

    public void pauseFive() {
        // pauseFive, pauseFiveB, pauseFiveC and pauseFiveD have identical bodies, so which one a
        // chain calls does not change its result.
        for (int i = 0; i < 5; i++) {}
    }

    public void webAltRound() {
        for (int i = 0; i < 4; i++) {}
        pauseFiveC();
        new ProWebData().applySetting();
    }

    public void pauseTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void privacyRound() {
        for (int i = 0; i < 3; i++) {}
        // The pause only loops, so this round amounts to one repeatPrivacySync call on a new
        // AppDetailData.
        pauseFiveB();
        new AppDetailData().repeatPrivacySync();
    }

    public void socketRound() {
        for (int i = 0; i < 5; i++) {}
        privacyRound();
        new CoreSocketData().socketCall2();
    }

    public void pauseTwoB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseFiveB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void pauseFiveC() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseFiveD() {
        for (int i = 0; i < 5; i++) {}
    }

    public void authChain() {
        for (int i = 0; i < 3; i++) {}
        // extRound calls runSocketCheckCycle twice, so authChain makes two of those calls before
        // runMainCoreAuthCycle.
        extRound();
        new ModAuthEntity().runMainCoreAuthCycle();
    }

    public void coreChain() {
        for (int i = 0; i < 3; i++) {}
        coreRound();
        new ProSystemEntity().applyScoreAdapter();
    }

    public void styleFlow() {
        for (int i = 0; i < 1; i++) {}
        // widgetFlow calls runTriplePlayerFlow twice, and styleEnd runs only after both.
        widgetFlow();
        new CoreStyleEntity().styleEnd();
    }

    public void pauseOneB() {
        for (int i = 0; i < 1; i++) {}
    }

    public void mainCycleRound() {
        for (int i = 0; i < 4; i++) {}
        pauseTwo();
        // Only a pause comes first, so this round reduces to one runFilterCheckCycle call.
        new ExtMainData().runFilterCheckCycle();
    }

    public void genRound() {
        for (int i = 0; i < 5; i++) {}
        webLayoutRound();
        // A fresh GenMainData has its own step counter, so nothing done there shows in this
        // class's passes.
        new GenMainData().socketDetailFlow();
    }

    public void viewChain() {
        for (int i = 0; i < 2; i++) {}
        editRound();
        // The whole editRound tree, 4 detailCall2 and 2 editCall calls, finishes before
        // rebuildMainLayout runs.
        new VipDataData().rebuildMainLayout();
    }

    public void infoRound() {
        for (int i = 0; i < 4; i++) {}
        webChain();
        new GenInfoData().infoCall();
    }

    public void webChain() {
        for (int i = 0; i < 2; i++) {}
        pauseOneB();
        // webChain is shared by infoRound and webRound, so a change here reaches infoCall and
        // applySettings chains alike.
        new ProWebData().saveSettings();
    }

    public void detailChain() {
        for (int i = 0; i < 4; i++) {}
        extRound();
        new GenDetailEntity().detailSpin();
    }

    public void pauseThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void helpLoop() {
        for (int i = 0; i < 3; i++) {}
        pauseThree();
        // Only a three-step pause comes before helpCall2, so helpLoop makes exactly one helper
        // call.
        new CoreHelpEntity().helpCall2();
    }

    public void init() {
    }

    public void socketChain() {
        for (int i = 0; i < 5; i++) {}
        socketRound();
        // The same styleEnd call also closes styleFlow, so both chains end on
        // CoreStyleEntity.styleEnd.
        new CoreStyleEntity().styleEnd();
    }

    public void playRound() {
        for (int i = 0; i < 2; i++) {}
        pauseTwo();
        new AuxServerData().pulseTwo();
    }

    public void extAppRound() {
        for (int i = 0; i < 3; i++) {}
        pauseTwo();
        new ExtMainData().runAppListCycle();
    }

    public void helpSpin() {
        for (int i = 0; i < 4; i++) {}
        pauseFive();
        // One repeatLayoutCheck call per helpSpin, after a five-step pause.
        new AuxServerData().repeatLayoutCheck();
    }

    public void webLayoutRound() {
        for (int i = 0; i < 4; i++) {}
        // reportRound makes two socketChain passes, so each webLayoutRound gives 2
        // repeatPrivacySync and 2 reportCall calls before applyTheme.
        reportRound();
        new ProWebData().applyTheme();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts at the same value resetPasses restores, so a new instance and a reset one look the
     * same.
     */
    private String lastPass = "";

    /**
     * Adds one per call, repeats included, and overwrites lastPass with the newest name; passes is
     * an int and wraps to Integer.MIN_VALUE after Integer.MAX_VALUE calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        // Both fields go back to their starting values, so counting restarts at zero.
        passes = 0;
        lastPass = "";
    }

    public void applyScoreRules() {
        // From here on the step methods only record their own name, and no order between them is
        // checked.
        notePass("applyScoreRules");
    }

    public void bindGroup() {
        notePass("bindGroup");
    }

    public void checkScoreEntries() {
        notePass("checkScoreEntries");
    }

    public void checkScoreState() {
        notePass("checkScoreState");
    }

    public void clearScoreCache() {
        // Resets instead of recording, so after it passes is 0 and lastPass holds no step name.
        resetPasses();
    }

    public void computeScoreCycle() {
        notePass("computeScoreCycle");
    }

    public void finishScoreSetup() {
        // Finishing also clears the counter, so passes counts only the steps since the latest
        // finish, clear or flush call.
        resetPasses();
    }

    public void finishScoreUpdate() {
        resetPasses();
    }

    public void flushSocketState() {
        // Despite touching no socket, this is one of the four reset methods; startSocket
        // afterwards would leave passes at 1.
        resetPasses();
    }

    public void loadFileScore() {
        notePass("loadFileScore");
    }

    public void loadScore() {
        notePass("loadScore");
    }

    public void loadScoreBoard() {
        notePass("loadScoreBoard");
    }

    public void loadScoreCache() {
        notePass("loadScoreCache");
    }

    public void loadScoreConfig() {
        notePass("loadScoreConfig");
    }

    public void loadScoreData() {
        notePass("loadScoreData");
    }

    public void loadScoreDetail() {
        notePass("loadScoreDetail");
    }

    public void loadScoreFifth() {
        // Calling loadScoreFirst through loadScoreFifth in order leaves passes five higher and
        // lastPass "loadScoreFifth".
        notePass("loadScoreFifth");
    }

    public void loadScoreFirst() {
        notePass("loadScoreFirst");
    }

    public void loadScoreFourth() {
        notePass("loadScoreFourth");
    }

    public void loadScoreInfo() {
        notePass("loadScoreInfo");
    }

    public void loadScoreRows() {
        notePass("loadScoreRows");
    }

    public void loadScoreSecond() {
        notePass("loadScoreSecond");
    }

    public void loadScoreThird() {
        notePass("loadScoreThird");
    }

    public void parseScoreModule() {
        notePass("parseScoreModule");
    }

    public void prepareScoreBoard() {
        notePass("prepareScoreBoard");
    }

    public void prepareScoreData() {
        notePass("prepareScoreData");
    }

    public void publishScoreDetail() {
        notePass("publishScoreDetail");
    }

    public void recalcScoreState() {
        notePass("recalcScoreState");
    }

    public void refreshDetailScore() {
        notePass("refreshDetailScore");
    }

    public void refreshGroup() {
        notePass("refreshGroup");
    }

    public void refreshScore() {
        notePass("refreshScore");
    }

    public void refreshScoreBoard() {
        notePass("refreshScoreBoard");
    }

    public void refreshScoreColor() {
        notePass("refreshScoreColor");
    }

    public void refreshScoreData() {
        notePass("refreshScoreData");
    }

    public void refreshScoreInfo() {
        notePass("refreshScoreInfo");
    }

    public void refreshScoreList() {
        notePass("refreshScoreList");
    }

    public void refreshScoreTable() {
        notePass("refreshScoreTable");
    }

    public void refreshScoreText() {
        notePass("refreshScoreText");
    }

    public void refreshScores() {
        notePass("refreshScores");
    }

    public void runScoreCheck() {
        notePass("runScoreCheck");
    }

    public void runScoreCycle() {
        // A cycle step records a single pass; it does not run the other step methods.
        notePass("runScoreCycle");
    }

    public void runScoreFlow() {
        notePass("runScoreFlow");
    }

    public void runScoreLoad() {
        notePass("runScoreLoad");
    }

    public void runScorePrepare() {
        notePass("runScorePrepare");
    }

    public void runScoreRefresh() {
        notePass("runScoreRefresh");
    }

    public void runScoreSetup() {
        notePass("runScoreSetup");
    }

    public void runScoreStep() {
        notePass("runScoreStep");
    }

    public void runScoreSync() {
        notePass("runScoreSync");
    }

    public void runScoreTwo() {
        notePass("runScoreTwo");
    }

    public void runScoreUpdate() {
        notePass("runScoreUpdate");
    }

    public void scoreStepFive() {
        notePass("scoreStepFive");
    }

    public void scoreStepFour() {
        notePass("scoreStepFour");
    }

    public void scoreStepOne() {
        notePass("scoreStepOne");
    }

    public void scoreStepSix() {
        notePass("scoreStepSix");
    }

    public void scoreStepThree() {
        notePass("scoreStepThree");
    }

    public void scoreStepTwo() {
        notePass("scoreStepTwo");
    }

    public void startSocket() {
        // Only records its name; nothing here opens a socket or calls CoreSocketData.
        notePass("startSocket");
    }

    public void syncAdapterScore() {
        notePass("syncAdapterScore");
    }

    public void syncScore() {
        notePass("syncScore");
    }

    public void syncScoreCache() {
        notePass("syncScoreCache");
    }

    public void syncScoreData() {
        notePass("syncScoreData");
    }

    public void syncScoreEntity() {
        notePass("syncScoreEntity");
    }

    public void syncScoreHistory() {
        notePass("syncScoreHistory");
    }

    public void syncScoreState() {
        notePass("syncScoreState");
    }

    public void syncScoreStatus() {
        notePass("syncScoreStatus");
    }

    public void updateScoreCycle() {
        notePass("updateScoreCycle");
    }

    public void updateScoreEntity() {
        notePass("updateScoreEntity");
    }

    public void updateScoreGrid() {
        notePass("updateScoreGrid");
    }

    public void updateScoreTotals() {
        notePass("updateScoreTotals");
    }

    public void updateScoreView() {
        // After this runs, lastPass holds "updateScoreView" until another step or a reset method
        // runs.
        notePass("updateScoreView");
    }
}
