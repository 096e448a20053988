/*
 * Holds a web of steps that call one another and methods on other data classes; each step runs an
 * empty counted loop and then a fixed sequence of calls. The calls inside this class form cycles.
 * runContactBatch leads through runWidgetBatch, runPlayerBatch, runPlayerRoutine, runGenAudioSync
 * and runGenGuideBatch back to runContactBatch, and runCacheBatch and runSearchBatch call each
 * other. Two boolean flags break these cycles by making a batch that is entered again return at
 * once. Each cycle inside the class passes through one of the two guarded batches.
 */
package com.talvitia.sports.baselib.data;

public class AuxGuideData {
    int slotA = 49;
    int slotB = 85;
    int slotC = 13;
    int slotD = 80;
    int slotE = 30;
    int slotF = 7;
    int slotG = 93;
    int slotH = 91;
    int slotI = 43;
    int slotJ = 31;
    int slotK = 75;
    int slotL = 18;
    int slotM = 93;
    int slotN = 66;
    /**
     * Per-instance flags that are true only while that batch runs on this object, so they only
     * stop cycles that come back to this same instance.
     */
    private boolean contactBatchActive;
    private boolean cacheBatchActive;

    /**
     * With the flag set, runWidgetBatch goes through runPlayerBatch, runPlayerRoutine,
     * runGenAudioSync and runGenGuideBatch back here, returns at once, and the chain then
     * continues with GenGuideData.idleSpinG and the later calls.
     */
    public void runContactBatch() {
        if (contactBatchActive) {
            return;
        }
        contactBatchActive = true;
        try {
            for (int i = 0; i < 4; i++) {
            }
            runWidgetBatch();
            new BaseContactData().refreshGuideTwice();
            runWidgetBatch();
            new BaseContactData().refreshGuideTwice();
        } finally {
            // Clearing the flag in finally means a callee that throws cannot leave this batch
            // blocked for later calls.
            contactBatchActive = false;
        }
    }

    /**
     * The inner runSearchBatch calls come back here and return at once, so one call gives 4
     * CoreSearchData.runAuthSearch calls and 2 refreshCacheEntries calls.
     */
    public void runCacheBatch() {
        if (cacheBatchActive) {
            return;
        }
        cacheBatchActive = true;
        try {
            for (int i = 0; i < 5; i++) {
            }
            runSearchBatch();
            new CoreCacheEntity().refreshCacheEntries();
            runSearchBatch();
            new CoreCacheEntity().refreshCacheEntries();
        } finally {
            cacheBatchActive = false;
        }
    }

    /**
     * Not guarded itself; called outside a contact batch it enters runContactBatch through
     * runGenAudioSync, and the nested call back into this method then stops at that guard.
     */
    public void runPlayerRoutine() {
        for (int i = 0; i < 4; i++) {
        }
        runGenAudioSync();
        new ProPlayerEntity().idleQueueTick();
        runGenAudioSync();
        new ProPlayerEntity().idleQueueTick();
    }

    public void runAppRoutine() {
        for (int i = 0; i < 4; i++) {
        }
        runMainBatch();
        new AuxAppEntity().refreshXmView();
        runMainBatch();
        new AuxAppEntity().refreshXmView();
    }

    public void runModRoutine() {
        for (int i = 0; i < 1; i++) {
        }
        runMainDispatch();
        new ModGuideData().syncModGuide();
        runMainDispatch();
        new ModGuideData().syncModGuide();
    }

    /**
     * Called with no cache batch active, each runCacheBatch here does its full work, giving 4 + 1
     * + 4 + 1 = 10 runAuthSearch calls and 4 refreshCacheEntries calls; called from inside
     * runCacheBatch it gives only its own 2 runAuthSearch calls.
     */
    public void runSearchBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runCacheBatch();
        new CoreSearchData().runAuthSearch();
        runCacheBatch();
        new CoreSearchData().runAuthSearch();
    }

    public void runGenGuideBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runContactBatch();
        new GenGuideData().idleSpinG();
        runContactBatch();
        new GenGuideData().idleSpinG();
    }

    public void runConfigBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runPlayerRoutine();
        new AuxConfigData().verifyModSensor();
        runPlayerRoutine();
        new AuxConfigData().verifyModSensor();
    }

    public void runMediaBatch() {
        for (int i = 0; i < 2; i++) {
        }
        runSensorDispatch();
        new ProMediaData().flushVideoBuffers();
        runSensorDispatch();
        new ProMediaData().flushVideoBuffers();
    }

    public void idleGuideTick() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Reaches runSearchBatch, so runMainCheck, runMainDispatch, runSensorDispatch and
     * runMediaBatch all carry its cache and search work.
     */
    public void runModuleDispatch() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchBatch();
        new ModGuideData().refreshModGuide();
    }

    public void runWidgetBatch() {
        for (int i = 0; i < 1; i++) {
        }
        runPlayerBatch();
        new AppWidgetData().notifyDispatchB();
    }

    public void runEditBatch() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchBatch();
        new AuxEditData().saveCoreEdit();
    }

    public void runFeedbackBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runWidgetBatch();
        new AppFeedbackData().noopStep();
    }

    public void runSensorDispatch() {
        for (int i = 0; i < 5; i++) {
        }
        runModuleDispatch();
        new ModSensorEntity().pollProMain();
    }

    public void runAudioBatch() {
        for (int i = 0; i < 1; i++) {
        }
        idleAudioTick();
        new GenAudioEntity().drainTextData();
    }

    public void runGenAudioSync() {
        for (int i = 0; i < 3; i++) {
        }
        runGenGuideBatch();
        new GenAudioEntity().chainAppAbout();
    }

    public void runAboutBatch() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchBatch();
        new AppAboutEntity().updateExtFile();
    }

    public void runMainBatch() {
        for (int i = 0; i < 2; i++) {
        }
        runContactCheck();
        new ProMainEntity().refreshConfigCycle();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runAppSync() {
        for (int i = 0; i < 4; i++) {
        }
        runContactCheck();
        new AuxAppEntity().resetVipCore();
    }

    public void init() {
    }

    /**
     * Also reached through runMainBatch and runAppSync, so those run a full contact batch unless
     * one is already active on this object.
     */
    public void runContactCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runContactBatch();
        new BaseContactData().refreshWebDataFour();
    }

    public void runMainDispatch() {
        for (int i = 0; i < 1; i++) {
        }
        runMainCheck();
        new ProMainEntity().refreshSearchCycle();
    }

    /**
     * Unlike idleGuideTick, this runs a full cache batch before the ModSensorEntity step.
     */
    public void idleAudioTick() {
        for (int i = 0; i < 1; i++) {
        }
        runCacheBatch();
        new ModSensorEntity().syncVipPay();
    }

    public void runPlayerBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runPlayerRoutine();
        new ProPlayerEntity().syncCommonPlayer();
    }

    public void runMainCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runModuleDispatch();
        new ProMainEntity().dispatchTokenCycle();
    }

    public void runAuthBatch() {
        for (int i = 0; i < 5; i++) {
        }
        // idleGuideTick only runs its loop, so verifyCoreAuth is the only call this method makes
        // outside the class.
        idleGuideTick();
        new CoreAuthEntity().verifyCoreAuth();
    }

    public void runModGuideSync() {
        for (int i = 0; i < 3; i++) {
        }
        runGenAudioSync();
        new ModGuideData().applyModGuide();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void finishGuide() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void finishGuideStage() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void guideListData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void guidePullData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void hideGuide() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadGuidePages() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void nextGuideStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareGuide() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareGuideStage() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void previousGuideStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshGuideHint() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Like runIdleBatch, runLayoutRoutine and runSortBatch, this makes no calls despite its name,
     * so it cannot reach either guarded batch.
     */
    public void runGuideModelBatch() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runIdleBatch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runLayoutRoutine() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSortBatch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void showGuideStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void showGuideTip() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
