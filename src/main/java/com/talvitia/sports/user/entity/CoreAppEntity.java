/*
 * Runs chains of steps in which each public step calls other steps of this class and then a method
 * on a newly created entity or data object, either once or twice in a row. Several chains lead
 * back into each other. The flags gridLoading and baseStepRunning make a nested call to
 * recurseGridLoad or runBaseStep return at once while an outer call of the same method is still
 * running, so the circular paths end. A second group of methods only records its name in a pass
 * counter and last-step name, and closeFeedback clears both.
 */
package com.talvitia.sports.user.entity;

public class CoreAppEntity {
    int alphaCount = 56, betaCount = 1, gammaCount = 49, deltaCount = 83;

    int epsilonCount = 17, zetaCount = 13, etaCount = 92, thetaCount = 41;

    int iotaCount = 76, kappaCount = 36, lambdaCount = 85, muCount = 68;

    /**
     * runBaseStep can lead back here through runLayoutChain, runAuxChain, runFeedbackContactStep,
     * runContactChain and runListChain. On that inner pass both runBaseStep calls return at once,
     * because the outer runBaseStep is still running.
     */
    public void runMatchCheckTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runBaseStep();
        new ProMatchEntity().syncClientData();
        runBaseStep();
        new ProMatchEntity().syncClientData();
    }

    public void runSettingCheckTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runMatchStep();
        new ProSettingEntity().syncHelperTwice();
        runMatchStep();
        new ProSettingEntity().syncHelperTwice();
    }

    /**
     * Each call runs runSettingCheckTwice twice, and each of those runs runMatchStep twice, so one
     * call reaches runMatchStep and recurseGridLoad four times.
     */
    public void runFeedbackChain() {
        for (int i = 0; i < 2; i++) {
        }
        runSettingCheckTwice();
        new BaseFeedbackEntity().pollClientData();
        runSettingCheckTwice();
        new BaseFeedbackEntity().pollClientData();
    }

    /**
     * When this is reached from inside runBaseStep, every runBaseStep call within its two
     * runMatchCheckTwice calls returns immediately, and only the ProMatchEntity and CoreListEntity
     * calls do work.
     */
    public void runListChain() {
        for (int i = 0; i < 4; i++) {
        }
        runMatchCheckTwice();
        new CoreListEntity().flushProfileA();
        runMatchCheckTwice();
        new CoreListEntity().flushProfileA();
    }

    /**
     * Runs runFeedbackChain twice, so one call reaches runMatchStep eight times (2 × 4).
     */
    public void runListSyncChain() {
        for (int i = 0; i < 4; i++) {
        }
        runFeedbackChain();
        new CoreListEntity().flushPayA();
        runFeedbackChain();
        new CoreListEntity().flushPayA();
    }

    public void runVipEditChain() {
        for (int i = 0; i < 3; i++) {
        }
        runMatchStep();
        new VipEditEntity().syncListChain();
        runMatchStep();
        new VipEditEntity().syncListChain();
    }

    public void runCameraChain() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperChain();
        new BaseCameraEntity().refreshModelData();
        runHelperChain();
        new BaseCameraEntity().refreshModelData();
    }

    /**
     * Set only while recurseGridLoad runs; a call that finds it set returns at once.
     */
    private boolean gridLoading;

    /**
     * From an outer call with the flag clear, both inner recurseGridLoad calls find the flag set
     * and return, so one outer call runs CoreGridData.runHelperSequence exactly twice.
     */
    public void recurseGridLoad() {
        if (gridLoading) {
            return;
        }
        gridLoading = true;
        try {
            for (int i = 0; i < 5; i++) {
            }
            recurseGridLoad();
            new CoreGridData().runHelperSequence();
            recurseGridLoad();
            new CoreGridData().runHelperSequence();
        } finally {
            // Cleared in finally so that an exception thrown by runHelperSequence does not leave
            // the flag set and block every later call.
            gridLoading = false;
        }
    }

    public void runLayoutChain() {
        for (int i = 0; i < 2; i++) {
        }
        runAuxChain();
        new ProLayoutData().idleTail();
        runAuxChain();
        new ProLayoutData().idleTail();
    }

    /**
     * Runs runGenHelperChain twice, and each of those runs runFeedbackChain once, so one call
     * reaches runMatchStep eight times.
     */
    public void runHelperChain() {
        for (int i = 0; i < 3; i++) {
        }
        runGenHelperChain();
        new GenHelperData().runMatchHelperChain();
        runGenHelperChain();
        new GenHelperData().runMatchHelperChain();
    }

    public void runContactStep() {
        for (int i = 0; i < 1; i++) {
        }
        runVipEditChain();
        new ModContactEntity().loadCoreList();
    }

    public void runImageStep() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperChain();
        new AppImageData().runCycleFour();
    }

    public void runFeedbackContactStep() {
        for (int i = 0; i < 3; i++) {
        }
        runContactChain();
        new BaseFeedbackEntity().prepareSplash();
    }

    /**
     * Set only while runBaseStep runs; it breaks the loop from runBaseStep back through
     * runMatchCheckTwice into runBaseStep.
     */
    private boolean baseStepRunning;

    public void runBaseStep() {
        if (baseStepRunning) {
            return;
        }
        baseStepRunning = true;
        try {
            for (int i = 0; i < 2; i++) {
            }
            // runLayoutChain can return here through runAuxChain and runMatchCheckTwice; the flag
            // set above makes that inner call return, so ModBaseEntity.runBaseChain runs once per
            // outer call.
            runLayoutChain();
            new ModBaseEntity().runBaseChain();
        } finally {
            // Reset in finally so that a thrown exception does not leave runBaseStep skipped for
            // good.
            baseStepRunning = false;
        }
    }

    public void runStyleStep() {
        for (int i = 0; i < 3; i++) {
        }
        runMatchStep();
        new AppStyleEntity().runProfileRounds();
    }

    public void runContactChain() {
        for (int i = 0; i < 4; i++) {
        }
        runListChain();
        new ModContactEntity().loadAuxSettings();
    }

    public void spinEmptyOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runAuxJsonChain() {
        for (int i = 0; i < 4; i++) {
        }
        runAuxChain();
        new ModJsonEntity().relayMatchTwice();
    }

    public void runMatchStep() {
        for (int i = 0; i < 4; i++) {
        }
        recurseGridLoad();
        new ProMatchEntity().idleChartStep();
    }

    public void init() {

    }

    public void runGenHelperChain() {
        for (int i = 0; i < 3; i++) {
        }
        runFeedbackChain();
        new GenHelperData().runModelExtChain();
    }

    public void spinEmptyTwo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * This starts the circular path: runFeedbackContactStep leads through runContactChain and
     * runListChain to runMatchCheckTwice and runBaseStep, which calls runLayoutChain and then
     * runAuxChain again. The baseStepRunning flag ends that loop.
     */
    public void runAuxChain() {
        for (int i = 0; i < 4; i++) {
        }
        runFeedbackContactStep();
        new AuxSettingData().runModelChainTwice();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Every recording step calls this; for example, loadApp followed by showHelp leaves passes at
     * 2 and lastPass at "showHelp".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void buildHelp() {
        notePass("buildHelp");
    }

    public void checkApp() {
        notePass("checkApp");
    }

    public void checkFeedbackStatus() {
        notePass("checkFeedbackStatus");
    }

    /**
     * Unlike its neighbours, this records no pass: it sets passes back to 0 and lastPass back to
     * "".
     */
    public void closeFeedback() {
        resetPasses();
    }

    public void loadApp() {
        notePass("loadApp");
    }

    public void loadFeedback() {
        notePass("loadFeedback");
    }

    public void loadHelp() {
        notePass("loadHelp");
    }

    public void refreshApp() {
        notePass("refreshApp");
    }

    public void refreshAppState() {
        notePass("refreshAppState");
    }

    public void renderFeedback() {
        notePass("renderFeedback");
    }

    public void runAppCycle() {
        notePass("runAppCycle");
    }

    public void runAppPass() {
        notePass("runAppPass");
    }

    public void runCoreAppStep() {
        notePass("runCoreAppStep");
    }

    public void runCoreStep() {
        notePass("runCoreStep");
    }

    public void runEntityStep() {
        notePass("runEntityStep");
    }

    public void runMediaChain() {
        notePass("runMediaChain");
    }

    public void runSplashChain() {
        notePass("runSplashChain");
    }

    public void runTextListStep() {
        notePass("runTextListStep");
    }

    public void runViewStep() {
        notePass("runViewStep");
    }

    public void showHelp() {
        notePass("showHelp");
    }

    public void syncApp() {
        notePass("syncApp");
    }
}
