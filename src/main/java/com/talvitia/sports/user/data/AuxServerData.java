/*
 * Holds a set of fixed int fields and many no-argument methods, most of which form call chains. A
 * chain method runs an empty counted loop, then calls one other method of this class and one
 * method on a newly built object of another class. The repeat methods run that pair twice. The
 * loop-only methods do nothing beyond counting. A small pair of fields at the end counts how many
 * step methods have run since the last flushServerData and records the name of the last one.
 */
package com.talvitia.sports.user.data;

public class AuxServerData {
    /**
     * These fields are package-visible and keep their starting values, since no method in this
     * class reads or writes them.
     */
    int valueSlot01 = 67;
    int valueSlot02 = 72;
    int valueSlot03 = 65;
    int valueSlot04 = 45;
    int valueSlot05 = 67;
    int valueSlot06 = 82;
    int valueSlot07 = 68;
    int valueSlot08 = 3;
    int valueSlot09 = 99;
    int valueSlot10 = 48;
    int valueSlot11 = 33;
    int valueSlot12 = 39;
    int valueSlot13 = 55;
    int valueSlot14 = 35;
    int valueSlot15 = 33;
    int valueSlot16 = 51;
    int valueSlot17 = 32;

    public void callPaymentChain() {
        // The loop body is empty, so only the two calls after it have any effect. The same holds
        // for every counted loop in this class.
        for (int idx = 0; idx < 3; idx++) { }
        idleFive();
        new VipPayData().runExtCycle();
    }

    public void callContentChain() {
        for (int idx = 0; idx < 3; idx++) { }
        spinOne();
        new VipDataData().resolveMainData();
    }

    public void callPrivacyChain() {
        for (int idx = 0; idx < 5; idx++) { }
        callAppDetailChain();
        new GenPrivacyData().checkPrivacyConsent();
    }

    public void idleFour() {
        for (int idx = 0; idx < 4; idx++) { }
    }

    /**
     * Runs runWebOnce twice, so callProcessScore runs twice and CoreResultData.runResultCycle runs
     * twice, each time on a new object.
     */
    public void repeatResultCheck() {
        for (int idx = 0; idx < 5; idx++) { }
        runWebOnce();
        new CoreResultData().runResultCycle();
        runWebOnce();
        new CoreResultData().runResultCycle();
    }

    public void runWebOnce() {
        for (int idx = 0; idx < 2; idx++) { }
        callProcessScore();
        new ProWebData().pauseFive();
    }

    public void callEditChain() {
        for (int idx = 0; idx < 3; idx++) { }
        callInfoOnce();
        new BaseEditData().runEditCycle();
    }

    public void repeatInfoSync() {
        for (int idx = 0; idx < 5; idx++) { }
        callInfoChain();
        new GenInfoData().syncInfoState();
        callInfoChain();
        new GenInfoData().syncInfoState();
    }

    public void repeatAudioCheck() {
        for (int idx = 0; idx < 2; idx++) { }
        callAudioChain();
        new VipAudioEntity().chainEpsilon();
        callAudioChain();
        new VipAudioEntity().chainEpsilon();
    }

    public void idleSpin() {
        for (int idx = 0; idx < 1; idx++) { }
    }

    public void repeatScoreSync() {
        for (int idx = 0; idx < 5; idx++) { }
        callAppDetailChain();
        new GenScoreEntity().refreshScoreTable();
        callAppDetailChain();
        new GenScoreEntity().refreshScoreTable();
    }

    public void callAudioChain() {
        for (int idx = 0; idx < 2; idx++) { }
        callInfoOnce();
        new ExtWidgetData().runQuadPlayerFlow();
    }

    public void callScoreChain() {
        for (int idx = 0; idx < 1; idx++) { }
        callWidgetScore();
        new GenScoreEntity().runScoreCycle();
    }

    public void pulseTwo() {
        for (int idx = 0; idx < 2; idx++) { }
    }

    public void repeatScoreCheck() {
        for (int idx = 0; idx < 1; idx++) { }
        callProcessScore();
        new GenScoreEntity().loadScoreBoard();
        callProcessScore();
        new GenScoreEntity().loadScoreBoard();
    }

    /**
     * Each call goes through callInfoChain and then idleFour, so it runs two in-class calls before
     * GenInfoData.runInfoCycle.
     */
    public void callInfoOnce() {
        for (int idx = 0; idx < 1; idx++) { }
        callInfoChain();
        new GenInfoData().runInfoCycle();
    }

    public void repeatLayoutCheck() {
        for (int idx = 0; idx < 5; idx++) { }
        idleFive();
        new BaseViewEntity().runDatabaseQuery();
        idleFive();
        new BaseViewEntity().runDatabaseQuery();
    }

    public void spinFour() {
        for (int idx = 0; idx < 4; idx++) { }
    }

    public void idleFive() {
        for (int idx = 0; idx < 5; idx++) { }
    }

    public void idleTwo() {
        for (int idx = 0; idx < 2; idx++) { }
    }

    /**
     * The in-class path goes callScoreChain, then callWidgetScore, then callExtWidgetChain, then
     * spinTwo. Objects of four other classes are built along the way.
     */
    public void callScoreOnce() {
        for (int idx = 0; idx < 1; idx++) { }
        callScoreChain();
        new ProSystemEntity().loadScoreUser();
    }

    public void callWidgetScore() {
        for (int idx = 0; idx < 4; idx++) { }
        callExtWidgetChain();
        new GenScoreEntity().refreshScoreTable();
    }

    public void spinTwo() {
        for (int idx = 0; idx < 2; idx++) { }
    }

    public void repeatWebCheck() {
        for (int idx = 0; idx < 4; idx++) { }
        callProcessScore();
        new ProWebData().bindMessage();
        callProcessScore();
        new ProWebData().bindMessage();
    }

    public void callInfoChain() {
        for (int idx = 0; idx < 3; idx++) { }
        idleFour();
        new GenMainData().runMainCycle();
    }

    public void callAppDetailChain() {
        for (int idx = 0; idx < 2; idx++) { }
        idleFive();
        new AppDetailData().serverFlush();
    }

    public void callStyleChain() {
        for (int idx = 0; idx < 3; idx++) { }
        selfCallContent();
        new CoreStyleEntity().runStyleCycle();
    }

    public void selfCallContent() {
        for (int idx = 0; idx < 1; idx++) { }
        spinOne();
        new VipDataData().checkSystemState();
    }

    public void spinOne() {
        for (int idx = 0; idx < 1; idx++) { }
    }

    /**
     * Each repeatWebCheck runs callProcessScore twice. Doing that twice here gives four
     * callProcessScore calls, four bindMessage calls and two spinFour calls.
     */
    public void repeatAdapterCheck() {
        for (int idx = 0; idx < 1; idx++) { }
        repeatWebCheck();
        new ModAdapterEntity().spinFour();
        repeatWebCheck();
        new ModAdapterEntity().spinFour();
    }

    public void callAdapterChain() {
        for (int idx = 0; idx < 2; idx++) { }
        spinThree();
        new ModAdapterEntity().runAuthCycle();
    }

    /**
     * Goes through repeatLayoutCheck, so idleFive and BaseViewEntity.runDatabaseQuery each run
     * twice before dispatchWebSync.
     */
    public void callNetworkChain() {
        for (int idx = 0; idx < 3; idx++) { }
        repeatLayoutCheck();
        new AppNetworkData().dispatchWebSync();
    }

    public void callContentOnce() {
        for (int idx = 0; idx < 1; idx++) { }
        pulseOne();
        new VipDataData().syncModView();
    }

    public void callDetailChain() {
        for (int idx = 0; idx < 5; idx++) { }
        callExtWidgetChain();
        new GenDetailEntity().runDetailCycle();
    }

    /**
     * Empty. No other method here needs it to run first.
     */
    public void init() {

    }

    public void spinThree() {
        for (int idx = 0; idx < 3; idx++) { }
    }

    /**
     * Loops two times, the same count as pulseTwo.
     */
    public void pulseOne() {
        for (int idx = 0; idx < 2; idx++) { }
    }

    /**
     * Shared by runWebOnce, repeatScoreCheck and repeatWebCheck, so it runs once per
     * ProSystemEntity.refreshNetworkRepeatedly call made from this class.
     */
    public void callProcessScore() {
        for (int idx = 0; idx < 3; idx++) { }
        pulseOne();
        new ProSystemEntity().refreshNetworkRepeatedly();
    }

    public void callExtWidgetChain() {
        for (int idx = 0; idx < 4; idx++) { }
        spinTwo();
        new ExtWidgetData().runSingleDbFlow();
    }

    public void callWebScoreChain() {
        for (int idx = 0; idx < 5; idx++) { }
        repeatWebCheck();
        new GenScoreEntity().syncScoreHistory();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes wraps around to a negative value after Integer.MAX_VALUE calls with no reset in
     * between.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Sets both values back to the state of a new object: zero steps and an empty name.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Records only its own name and count; it calls nothing else.
     */
    public void callScoreWeb() {
        notePass("callScoreWeb");
    }

    /**
     * The only public way to reset the step count and last step name.
     */
    public void flushServerData() {
        resetPasses();
    }

    /**
     * After flushServerData and then this call, passes is 1 and lastPass is "pingServerCycle".
     */
    public void pingServerCycle() {
        notePass("pingServerCycle");
    }

    /**
     * Like the other step methods, this adds one to passes; calling it twice in a row gives 2,
     * with lastPass still "runServerStepFour".
     */
    public void runServerStepFour() {
        notePass("runServerStepFour");
    }

    public void runServerStepOne() {
        notePass("runServerStepOne");
    }

    public void runServerStepThree() {
        notePass("runServerStepThree");
    }

    /**
     * The numbered step methods don't check their order. Calling step two before step one simply
     * records "runServerStepTwo" as the last step.
     */
    public void runServerStepTwo() {
        notePass("runServerStepTwo");
    }
}
