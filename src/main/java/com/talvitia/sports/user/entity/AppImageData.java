/*
 * Holds a fixed set of integer settings and a large web of run methods that drive helper objects
 * from the same package in set sequences. Each runCycle method counts a local index up to a small
 * bound, then calls either one of this class's idleCycle methods or another runCycle method,
 * followed by one method on a freshly built helper. Calls nest several levels deep: runCycleSeven,
 * for example, reaches runCycleFive through runCycleThirty and runCycleTwentyThree. Among this
 * class's own methods, no chain leads back to its start. A separate pass counter records how many
 * image steps have run and which one ran last.
 */
package com.talvitia.sports.user.entity;

public class AppImageData {
    int retryLimitA;
    int loopCountB;

    int delayC;
    int delayD;
    int sizeE;

    int sizeF;
    int widthG;
    int heightH;

    int qualityI;
    int sizeJ;
    int limitK;

    int offsetL;
    int limitM;
    int sizeN;

    int sizeO;
    int limitP;
    int widthQ;

    int heightR;

    /**
     * Sets all eighteen int fields to fixed values, such as retryLimitA 95 and loopCountB 2.
     * Nothing in this class assigns them anywhere else, so every instance starts with identical
     * values.
     */
    public AppImageData() {
        this.retryLimitA = 95;
        this.loopCountB = 2;
        this.delayC = 41;
        this.delayD = 36;
        this.sizeE = 94;
        this.sizeF = 64;
        this.widthG = 59;
        this.heightH = 65;
        this.qualityI = 79;
        this.sizeJ = 94;
        this.limitK = 78;
        this.offsetL = 42;
        this.limitM = 84;
        this.sizeN = 88;
        this.sizeO = 87;
        this.limitP = 78;
        this.widthQ = 63;
        this.heightR = 66;
    }

    /**
     * The first ten runCycle methods run their own-method-then-helper pair twice. Each round
     * builds a new helper, so two separate XmViewData instances each get one refreshChatPair call.
     */
    public void runCycleOne() {
        int index = 0;
        while (index < 3) {
            index++;
        }
        idleCycleD();
        new XmViewData().refreshChatPair();
        idleCycleD();
        new XmViewData().refreshChatPair();
    }

    /**
     * runCycleTwentySeven runs before each GenClientData pass. runCycleTwelve calls this method,
     * and runCycleFour calls runCycleTwelve twice. One runCycleFour therefore leads to four
     * applySettingsQuery calls and four runClientPass calls.
     */
    public void runCycleTwo() {
        int index = 0;
        while (index < 2) {
            index++;
        }
        runCycleTwentySeven();
        new GenClientData().runClientPass();
        runCycleTwentySeven();
        new GenClientData().runClientPass();
    }

    public void runCycleThree() {
        int index = 0;
        while (index < 4) {
            index++;
        }
        idleCycleL();
        new ProModelData().runImageListCycle();
        idleCycleL();
        new ProModelData().runImageListCycle();
    }

    public void runCycleFour() {
        int index = 0;
        while (index < 1) {
            index++;
        }
        runCycleTwelve();
        new CoreGridData().runSettingSequenceB();
        runCycleTwelve();
        new CoreGridData().runSettingSequenceB();
    }

    /**
     * Shared by runCycleTwentyOne and runCycleTwentyThree. Each call runs
     * AuxSettingData.runLayoutChain twice through runCycleTwentyFour and
     * ProModelData.runListModelCycle twice, each on its own new instance.
     */
    public void runCycleFive() {
        int index = 0;
        while (index < 4) {
            index++;
        }
        runCycleTwentyFour();
        new ProModelData().runListModelCycle();
        runCycleTwentyFour();
        new ProModelData().runListModelCycle();
    }

    public void runCycleSix() {
        int index = 0;
        while (index < 5) {
            index++;
        }
        runCycleSeventeen();
        new VipSplashEntity().probeLayoutData();
        runCycleSeventeen();
        new VipSplashEntity().probeLayoutData();
    }

    /**
     * Each round goes runCycleThirty, then runCycleTwentyThree, runCycleFive and
     * runCycleTwentyFour. One call therefore yields four runLayoutChain, four runListModelCycle,
     * two flushHelperA and two ModJsonEntity.idleD calls, interleaved with the two GenHelperData
     * passes.
     */
    public void runCycleSeven() {
        int index = 0;
        while (index < 5) {
            index++;
        }
        runCycleThirty();
        new GenHelperData().runModelCycle();
        runCycleThirty();
        new GenHelperData().runModelCycle();
    }

    /**
     * Each round runs runCycleFifteen, which performs a whole runCycleThree. One call therefore
     * gives four ProModelData.runImageListCycle calls and two refreshGridData calls.
     * runCycleEighteen and runCycleNineteen both build on this method.
     */
    public void runCycleEight() {
        int index = 0;
        while (index < 4) {
            index++;
        }
        runCycleFifteen();
        new XmDeviceEntity().idleStepFourB();
        runCycleFifteen();
        new XmDeviceEntity().idleStepFourB();
    }

    public void runCycleNine() {
        int index = 0;
        while (index < 5) {
            index++;
        }
        runCycleTwo();
        new CoreGridData().runHelperSequence();
        runCycleTwo();
        new CoreGridData().runHelperSequence();
    }

    public void runCycleTen() {
        int index = 0;
        while (index < 5) {
            index++;
        }
        idleCycleI();
        new XmViewData().idleLoopE();
        idleCycleI();
        new XmViewData().idleLoopE();
    }

    public void runCycleEleven() {
        int index = 0;
        while (index < 2) {
            index++;
        }
        runCycleThirtyTwo();
        new ProLayoutData().cycleJsonEntity();
    }

    public void runCycleTwelve() {
        int index = 0;
        while (index < 5) {
            index++;
        }
        runCycleTwo();
        new BaseCameraEntity().idleStep();
    }

    public void runCycleThirteen() {
        int index = 0;
        while (index < 2) {
            index++;
        }
        idleCycleJ();
        new VipProfileData().chainModelGrid();
    }

    /**
     * Every idleCycle method only counts a local index up to a fixed bound (five here) and touches
     * no fields or helpers. The runCycle methods call them as their first step.
     */
    public void idleCycleA() {
        int index = 0;
        while (index < 5) {
            index++;
        }
    }

    public void idleCycleB() {
        int index = 0;
        while (index < 2) {
            index++;
        }
    }

    public void idleCycleC() {
        int index = 0;
        while (index < 5) {
            index++;
        }
    }

    public void idleCycleD() {
        int index = 0;
        while (index < 5) {
            index++;
        }
    }

    public void runCycleFourteen() {
        int index = 0;
        while (index < 3) {
            index++;
        }
        idleCycleL();
        new GenClientData().runClientStep();
    }

    public void idleCycleE() {
        int index = 0;
        while (index < 5) {
            index++;
        }
    }

    public void runCycleFifteen() {
        int index = 0;
        while (index < 1) {
            index++;
        }
        runCycleThree();
        new BaseCameraEntity().refreshGridData();
    }

    public void runCycleSixteen() {
        int index = 0;
        while (index < 4) {
            index++;
        }
        idleCycleB();
        new VipSplashEntity().syncGridState();
    }

    public void runCycleSeventeen() {
        int index = 0;
        while (index < 4) {
            index++;
        }
        runCycleTwentyFour();
        new VipSplashEntity().routeStyleData();
    }

    public void runCycleEighteen() {
        int index = 0;
        while (index < 3) {
            index++;
        }
        runCycleEight();
        new XmDeviceEntity().pollVipSplash();
    }

    public void runCycleNineteen() {
        int index = 0;
        while (index < 2) {
            index++;
        }
        runCycleEight();
        new AppStyleEntity().runBaseRounds();
    }

    public void runCycleTwenty() {
        int index = 0;
        while (index < 2) {
            index++;
        }
        idleCycleE();
        new BaseFeedbackEntity().showSplash();
    }

    public void runCycleTwentyOne() {
        int index = 0;
        while (index < 3) {
            index++;
        }
        runCycleFive();
        new ModSessionEntity().relayDeviceTwice();
    }

    public void idleCycleF() {
        int index = 0;
        while (index < 5) {
            index++;
        }
    }

    public void runCycleTwentyTwo() {
        int index = 0;
        while (index < 4) {
            index++;
        }
        runCycleThirtyOne();
        new AppThemeEntity().pushClientAlt();
    }

    public void idleCycleG() {
        int index = 0;
        while (index < 1) {
            index++;
        }
    }

    public void runCycleTwentyThree() {
        int index = 0;
        while (index < 2) {
            index++;
        }
        runCycleFive();
        new CoreListEntity().flushHelperA();
    }

    public void runCycleTwentyFour() {
        int index = 0;
        while (index < 1) {
            index++;
        }
        idleCycleA();
        new AuxSettingData().runLayoutChain();
    }

    public void runCycleTwentyFive() {
        int index = 0;
        while (index < 5) {
            index++;
        }
        idleCycleC();
        new CoreAppEntity().runMatchStep();
    }

    /**
     * Also called by the activity's renderTokenStyleCache. Through runCycleSeventeen and
     * runCycleTwentyFour it adds one more runLayoutChain call, then routeStyleData, before
     * ModContactEntity.loadCoreList.
     */
    public void runCycleTwentySix() {
        int index = 0;
        while (index < 5) {
            index++;
        }
        runCycleSeventeen();
        new ModContactEntity().loadCoreList();
    }

    /**
     * Empty body. Calling it right after construction, as renderTokenStyleCache does, leaves every
     * field as the constructor set it.
     */
    public void init() {
    }

    public void runCycleTwentySeven() {
        int index = 0;
        while (index < 3) {
            index++;
        }
        idleCycleK();
        new BaseCameraEntity().applySettingsQuery();
    }

    public void runCycleTwentyEight() {
        int index = 0;
        while (index < 5) {
            index++;
        }
        runCycleTen();
        new ProLayoutData().syncHelperData();
    }

    public void runCycleTwentyNine() {
        int index = 0;
        while (index < 1) {
            index++;
        }
        runCycleSeven();
        new BaseFeedbackEntity().tickFour();
    }

    public void runCycleThirty() {
        int index = 0;
        while (index < 4) {
            index++;
        }
        runCycleTwentyThree();
        new ModJsonEntity().idleD();
    }

    public void idleCycleH() {
        int index = 0;
        while (index < 1) {
            index++;
        }
    }

    public void idleCycleI() {
        int index = 0;
        while (index < 5) {
            index++;
        }
    }

    /**
     * Used by renderTokenStyleCache. runCycleTwentyOne runs runCycleFive and then
     * ModSessionEntity.relayDeviceTwice, so refreshImageCache runs only after two runLayoutChain
     * calls and two runListModelCycle calls.
     */
    public void runCycleThirtyOne() {
        int index = 0;
        while (index < 4) {
            index++;
        }
        runCycleTwentyOne();
        new ProLayoutData().refreshImageCache();
    }

    public void runCycleThirtyTwo() {
        int index = 0;
        while (index < 4) {
            index++;
        }
        idleCycleF();
        new VipSplashEntity().dispatchJsonModel();
    }

    public void idleCycleJ() {
        int index = 0;
        while (index < 3) {
            index++;
        }
    }

    public void idleCycleK() {
        int index = 0;
        while (index < 1) {
            index++;
        }
    }

    public void idleCycleL() {
        int index = 0;
        while (index < 3) {
            index++;
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each of the five image methods below goes through here. passes is an int, so after
     * Integer.MAX_VALUE calls without a reset it wraps to Integer.MIN_VALUE. Example: loadImage
     * then cacheImage leaves passes at 2 and lastPass as cacheImage.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts the counter back to its starting state of zero passes and an empty last name, matching
     * the field initialisers.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Its whole effect is the counter update through notePass, as with the four methods after it.
     */
    public void cacheImage() {
        notePass("cacheImage");
    }

    public void decodeImage() {
        notePass("decodeImage");
    }

    public void loadImage() {
        notePass("loadImage");
    }

    public void refreshImageData() {
        notePass("refreshImageData");
    }

    public void runImageStep() {
        notePass("runImageStep");
    }
}
