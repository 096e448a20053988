/*
 * Provides two groups of methods for profile data. The pass and cycle methods run fixed call
 * sequences among themselves and call methods on new instances of other classes, so this object
 * carries no state between those calls. The profile and sync methods at the end each call notePass
 * once with their own method name. They share only the passes counter and the lastPass name, and
 * resetPasses sets those back to zero and the empty string.
 */
package com.talvitia.sports.user.entity;

public class ProProfileData {

    int baseOffsetA = 22;
    int baseOffsetB = 20;
    int thresholdA = 50;
    int thresholdB = 65;
    int thresholdC = 59;
    int limitA = 53;
    int limitB = 76;
    int limitC = 52;
    int capacityA = 68;
    int retryCount = 3;
    int batchSize = 7;
    int capacityB = 65;
    int timeoutA = 72;
    int timeoutB = 74;
    int priorityLevel = 70;
    int pollInterval = 17;

    /**
     * Runs an auxiliary settings pass and then a chart pass, twice in that order; each chart pass
     * runs on a new ProChartData instance.
     */
    public void cycleChartUpdate() {
        for (int i = 0; i < 3; i++) {
        }
        runAuxSettingsPass();
        new ProChartData().runChartPass();
        runAuxSettingsPass();
        new ProChartData().runChartPass();
    }

    public void syncClientCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runChatPass();
        new GenClientData().runIdleLeafA();
        runChatPass();
        new GenClientData().runIdleLeafA();
    }

    /**
     * Nests cycleChartUpdate, so one call makes four runAuxSettingsPass calls and four chart
     * passes, interleaved with two device cycles on new ProModelData objects.
     */
    public void runModelCycle() {
        for (int i = 0; i < 2; i++) {
        }
        cycleChartUpdate();
        new ProModelData().runDeviceCycle();
        cycleChartUpdate();
        new ProModelData().runDeviceCycle();
    }

    public void runAuxSettingsPass() {
        for (int i = 0; i < 4; i++) {
        }
        noopPass();
        new AuxSettingData().runCoreAppViewChain();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadImageData() {
        for (int i = 0; i < 2; i++) {
        }
        noopPass();
        new AppImageData().runCycleThirtyTwo();
    }

    public void noopPass() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void init() {
    }

    public void runThemeStep() {
        for (int i = 0; i < 1; i++) {
        }
        cycleChartUpdate();
        new AppThemeEntity().chainCoreHdb();
    }

    public void spinFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runChatPass() {
        for (int i = 0; i < 3; i++) {
        }
        noopPass();
        new GenChatEntity().runChatRelay();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * The counter has no upper bound and wraps to a negative value after Integer.MAX_VALUE calls;
     * lastPass keeps only the most recent step name.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void refreshProfileCache() {
        notePass("refreshProfileCache");
    }

    public void refreshProfileState() {
        notePass("refreshProfileState");
    }

    public void runProfileCycle() {
        notePass("runProfileCycle");
    }

    public void runProfilePass() {
        notePass("runProfilePass");
    }

    public void runProfileStep() {
        notePass("runProfileStep");
    }

    public void syncGuideCycle() {
        notePass("syncGuideCycle");
    }

    public void syncProfileData() {
        notePass("syncProfileData");
    }
}
