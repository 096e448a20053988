/*
 * Follows the same calling shape as VipWebData: run methods pair local helpers with calls on new
 * instances of other classes in this package, while the idle methods and the trailing loop-only
 * methods just count and return. runSettingFour crosses into VipWebData by calling its
 * runSearchTwice twice, which reaches CoreSettingEntity.pauseLong eight times. Chains here meet at
 * runTextFive, which both runSearchEntityTwice and runSettingOnce call, and at runListThrice,
 * which sits under runEditThree and runCacheTwice.
 */
package com.talvitia.sports.baselib.data;

public class XmDeviceData {
    /**
     * Seventeen per-instance ints, valueA to valueQ, are fixed at construction and visible only
     * within this package.
     */
    int valueA = 98;
    int valueB = 99;
    int valueC = 16;
    int valueD = 1;
    int valueE = 51;
    int valueF = 56;
    int valueG = 0;
    int valueH = 4;
    int valueI = 3;
    int valueJ = 91;
    int valueK = 95;
    int valueL = 32;
    int valueM = 6;
    int valueN = 85;
    int valueO = 60;
    int valueP = 1;
    int valueQ = 66;

    /**
     * idleFive only counts, so the effect is two refreshSensorModule calls on separate
     * ProMediaData instances.
     */
    public void runSensorPairTwice() {
        for (int i = 0; i < 1; i++) {

        }
        idleFive();
        new ProMediaData().refreshSensorModule();
        idleFive();
        new ProMediaData().refreshSensorModule();
    }

    /**
     * runTextFive calls runXmFour twice, and each runXmFour goes through runXmViewOnce. So one
     * runTextFive yields two runAudioSync, two runSearchPass and two spinFivePasses calls, and the
     * two rounds here give four of each plus two runContactLookup calls.
     */
    public void runSearchEntityTwice() {
        for (int i = 0; i < 1; i++) {

        }
        runTextFive();
        new CoreSearchData().runContactLookup();
        runTextFive();
        new CoreSearchData().runContactLookup();
    }

    public void runListThrice() {
        for (int i = 0; i < 3; i++) {

        }
        idleFourD();
        new VipListData().runListCycle();
        idleFourD();
        new VipListData().runListCycle();
    }

    public void runTextFive() {
        for (int i = 0; i < 5; i++) {

        }
        runXmFour();
        new ExtTextData().spinFivePasses();
        runXmFour();
        new ExtTextData().spinFivePasses();
    }

    /**
     * Each runSettingOnce runs one runTextFive and then refreshVideoSettings. The rounds alternate
     * that with VipWebData.runSearchTwice, for two refreshVideoSettings calls and eight pauseLong
     * calls in all.
     */
    public void runSettingFour() {
        for (int i = 0; i < 4; i++) {

        }
        runSettingOnce();
        new VipWebData().runSearchTwice();
        runSettingOnce();
        new VipWebData().runSearchTwice();
    }

    /**
     * The chain runCacheTwice, runEditThree, runListThrice puts two runListCycle calls first, then
     * refreshEditData, runCacheThenTheme and finally fetchLocationRecords.
     */
    public void runLocationFive() {
        for (int i = 0; i < 5; i++) {

        }
        runCacheTwice();
        new AppFeedbackData().fetchLocationRecords();
    }

    public void runXmViewOnce() {
        for (int i = 0; i < 1; i++) {

        }
        idleFive();
        new XmViewData().runAudioSync();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * idleFourF only counts, so the single spinFiveRounds call is the only visible step.
     */
    public void runTextThree() {
        for (int i = 0; i < 3; i++) {

        }
        idleFourF();
        new ExtTextData().spinFiveRounds();
    }

    public void runEditThree() {
        for (int i = 0; i < 3; i++) {

        }
        runListThrice();
        new CoreEditData().refreshEditData();
    }

    public void idleFourD() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * runEditThree runs first and finishes with refreshEditData, so runCacheThenTheme always
     * follows the two runListCycle calls.
     */
    public void runCacheTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runEditThree();
        new VipUtilsEntity().runCacheThenTheme();
    }

    public void runSettingOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runTextFive();
        new CoreSettingEntity().refreshVideoSettings();
    }

    public void idleFourE() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * This is empty. The fields are set by their initializers at construction, so nothing here
     * needs init to run first.
     */
    public void init() {

    }

    public void runMainFive() {
        for (int i = 0; i < 5; i++) {

        }
        idleFive();
        new ProMainEntity().syncMediaCycle();
    }

    /**
     * runXmViewOnce calls runAudioSync before this calls runSearchPass, so each call gives that
     * pair in that order.
     */
    public void runXmFour() {
        for (int i = 0; i < 4; i++) {

        }
        runXmViewOnce();
        new XmSearchEntity().runSearchPass();
    }

    public void idleFourF() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * idleFourE only counts, so the call comes down to one clearCoreEdit.
     */
    public void runCoreFieldOnce() {
        for (int i = 0; i < 1; i++) {

        }
        idleFourE();
        new AuxConfigData().clearCoreEdit();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyDeviceStage() {
        // Loop bounds in these methods range from one to five; a bound of one still runs the empty
        // body once, and only the local counter changes.
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkDeviceModel() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkDeviceStage() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkDeviceStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushDeviceData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushDeviceQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushDeviceStage() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadDeviceConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadDeviceData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadDeviceInfo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadDeviceStage() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadDeviceState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pollDeviceStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void probeDeviceState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void readDeviceLocale() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void readDeviceScreen() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshDeviceCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshDeviceData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshDeviceEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshDeviceInfo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshDeviceState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void releaseDeviceHandle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runDeviceRound() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runDeviceStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runDeviceStepA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runDeviceStepB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runDeviceStepC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runDeviceStepD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runDeviceStepE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runDeviceStepF() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void saveDeviceInfo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void scanDeviceStage() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncDeviceConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncDeviceData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncDeviceInfo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncDeviceStage() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncDeviceState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateDeviceCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateDeviceConfig() {
        // The loop counts four passes and then returns.
        for (int i = 0; i < 4; i++) {
        }
    }
}
