/*
 * ProModelData keeps a block of int settings and a web of public cycle methods. Each cycle runs an
 * empty counted loop and then calls other cycles here and methods on new instances of sibling
 * entity classes, most of them in two alternating rounds. The cycles nest deeply, so one outer
 * call fans out into many inner ones. No sibling instance is reused, because each call site builds
 * its own with new. The only fields of this class that ever change are passes and lastPass, which
 * the four model step methods at the end update through notePass.
 */
package com.talvitia.sports.user.entity;

public class ProModelData {
    int retryLimit = 27;
    int frameRate = 40;
    int timeoutSec = 42;
    int batchSize = 38;
    int maxRetries = 42;
    int queueDepth = 82;
    int pollInterval = 36;
    int bufferSize = 34;
    int threadCount = 4;
    int windowSize = 34;
    int cacheLimit = 94;
    int pageLimit = 42;
    int tickRate = 17;
    int sampleCount = 58;
    int chunkSize = 32;
    int levelCount = 13;
    int slotCount = 13;
    int quotaLimit = 79;
    int waitTime = 39;

    public void init() {
    }

    /**
     * Alternates runFeedbackSync with a new AuxSettingData, twice over. A single runFeedbackSync
     * reaches runProSettingCycle eight times, so one settings cycle triggers sixteen of them.
     */
    public void runSettingsCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runFeedbackSync();
        new AuxSettingData().runCoreListChainTwice();
        runFeedbackSync();
        new AuxSettingData().runCoreListChainTwice();
    }

    public void runStyleCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runClientCycle();
        new AppStyleEntity().runEditRounds();
        runClientCycle();
        new AppStyleEntity().runEditRounds();
    }

    /**
     * Worked count: the two runNetworkCycle calls give four runStyleCycle calls and eight
     * runClientCycle calls.
     */
    public void runThemeCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runNetworkCycle();
        new AppThemeEntity().applyAuxFilter();
        runNetworkCycle();
        new AppThemeEntity().applyAuxFilter();
    }

    public void runImageCycle() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runJsonSettingsCycle();
        new AppImageData().runCycleEighteen();
        runJsonSettingsCycle();
        new AppImageData().runCycleEighteen();
    }

    /**
     * Each round goes through runJsonStyleCycle to runStyleCycle, so one call runs runStyleCycle
     * twice and runClientCycle four times.
     */
    public void runNetworkCycle() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runJsonStyleCycle();
        new ExtNetworkData().refreshSettingCache();
        runJsonStyleCycle();
        new ExtNetworkData().refreshSettingCache();
    }

    /**
     * Worked count: the two runSettingsCycle calls each run runFeedbackSync twice, so one device
     * cycle runs runFeedbackSync four times and reaches runProSettingCycle thirty-two times.
     */
    public void runDeviceCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runSettingsCycle();
        new XmDeviceEntity().refreshClientSession();
        runSettingsCycle();
        new XmDeviceEntity().refreshClientSession();
    }

    /**
     * Leaf of the feedback chain. idleSettingsCycle calls nothing else, so only the two
     * ProSettingEntity refreshViewsTwice calls reach other code.
     */
    public void runProSettingCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        idleSettingsCycle();
        new ProSettingEntity().refreshViewsTwice();
        idleSettingsCycle();
        new ProSettingEntity().refreshViewsTwice();
    }

    /**
     * runModuleCycle runs twice and each runs runDeviceCycle twice, which gives four device cycles
     * and sixteen runFeedbackSync calls per model cycle.
     */
    public void runModelCycle() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runModuleCycle();
        new ModBaseEntity().loadGenHelper();
        runModuleCycle();
        new ModBaseEntity().loadGenHelper();
    }

    public void runImageListCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runModelProfileCycle();
        new AppImageData().runCycleTwo();
        runModelProfileCycle();
        new AppImageData().runCycleTwo();
    }

    public void runVipProfileCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runViewCycle();
        new VipProfileData().chainViewJson();
        runViewCycle();
        new VipProfileData().chainViewJson();
    }

    public void runAdapterCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runProPayCycle();
        new AuxAdapterData().prepareAppChain();
        runProPayCycle();
        new AuxAdapterData().prepareAppChain();
    }

    /**
     * runImageListSync runs twice and each runs runListImageCycle twice, so one call leads to four
     * runListModelCycle calls and four runModuleCycle calls.
     */
    public void runListCycle() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runImageListSync();
        new CoreListEntity().flushProfileC();
        runImageListSync();
        new CoreListEntity().flushProfileC();
    }

    public void runModelBaseCycle() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runListImageCycle();
        new ModBaseEntity().idleStepThree();
        runListImageCycle();
        new ModBaseEntity().idleStepThree();
    }

    public void runJsonCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runFeedbackSync();
        new ModJsonEntity().relaySettingFromNotify();
        runFeedbackSync();
        new ModJsonEntity().relaySettingFromNotify();
    }

    /**
     * The two runDeviceCycle calls mean four runSettingsCycle calls and eight runFeedbackSync
     * calls. runModelCycle, runSessionCycle and runListModelCycle all build on this method.
     */
    public void runModuleCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runDeviceCycle();
        new AuxSettingData().runChartChain();
        runDeviceCycle();
        new AuxSettingData().runChartChain();
    }

    /**
     * Reached from runFeedbackSync through runAdapterWriteCycle. Its two runImageListCycle calls
     * each run runModelProfileCycle twice, and that yields the eight runProSettingCycle calls
     * behind every feedback sync.
     */
    public void runAdapterDataCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runImageListCycle();
        new ExtNetworkData().notifyStatusLoop();
        runImageListCycle();
        new ExtNetworkData().notifyStatusLoop();
    }

    public void runImageListSync() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runListImageCycle();
        new AppImageData().runCycleFive();
        runListImageCycle();
        new AppImageData().runCycleFive();
    }

    public void runSessionCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runModuleCycle();
        new ModSessionEntity().relayBaseFromAdapter();
        runModuleCycle();
        new ModSessionEntity().relayBaseFromAdapter();
    }

    /**
     * Runs a single round, unlike the paired cycles. runEditCycle leads to runProSettingCycle, and
     * then BaseCameraEntity runs once.
     */
    public void runCameraCycle() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runEditCycle();
        new BaseCameraEntity().emptyStep5();
    }

    public void runAppCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runVipProfileCycle();
        new CoreAppEntity().runVipEditChain();
    }

    public void runSettingsQuery() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runJsonSettingsCycle();
        new AuxSettingData().runPayThemeChain();
    }

    public void runFeedbackQuery() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        idleSessionCycle();
        new BaseFeedbackEntity().runFeedbackStep();
    }

    public void runCameraFeedbackCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runCameraCycle();
        new BaseFeedbackEntity().tickFour();
    }

    public void runStyleAdapterCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runStyleCycle();
        new AuxAdapterData().emptyModelB();
    }

    public void runSessionQuery() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        idleSessionCycle();
        new ModSessionEntity().relayContactTwice();
    }

    /**
     * Runs one settings cycle and then one ModJsonEntity relay. runImageCycle calls it twice, so
     * runSettingsCycle runs twice there.
     */
    public void runJsonSettingsCycle() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runSettingsCycle();
        new ModJsonEntity().relayClientFromCva();
    }

    public void runListImageCycle() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runListModelCycle();
        new CoreListEntity().flushAppA();
    }

    public void runEditCycle() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        runProSettingCycle();
        new VipEditEntity().idleRound();
    }

    public void runJsonStyleCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runStyleCycle();
        new ModJsonEntity().relayLayoutTwice();
    }

    public void runAdapterWriteCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runAdapterDataCycle();
        new AuxAdapterData().editVipChain();
    }

    /**
     * Changes no field and calls no other method.
     */
    public void idleSettingsCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    public void idleCycle() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    /**
     * Starts the deepest chain in this class: runAdapterWriteCycle, runAdapterDataCycle,
     * runImageListCycle, runModelProfileCycle, runVipProfileCycle, runViewCycle and then
     * runProSettingCycle. BaseFeedbackEntity ticks once after that chain returns.
     */
    public void runFeedbackSync() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runAdapterWriteCycle();
        new BaseFeedbackEntity().tickFiveAlt();
    }

    public void runListModelCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runModuleCycle();
        new CoreListEntity().flushProfileC();
    }

    public void idleSessionCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    /**
     * Crosses into ProPayEntity after a full device cycle. runCorePayCycle calls no ProModelData
     * method directly.
     */
    public void runProPayCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runDeviceCycle();
        new ProPayEntity().runCorePayCycle();
    }

    public void runViewCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runProSettingCycle();
        new XmViewData().refreshSettingPair();
    }

    public void runModelProfileCycle() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runVipProfileCycle();
        new ModBaseEntity().flushProPay();
    }

    public void runClientCycle() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        idleSessionCycle();
        new GenClientData().runChartCycle();
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Increments the counter before storing the name. Because passes is an int, it wraps to a
     * negative value once it passes Integer.MAX_VALUE without a reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to their starting values, so the next notePass counts from one.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each of these four public steps only records its own name. For example, calling
     * runModelBatch and then runModelPass leaves passes at 2 and lastPass at "runModelPass".
     */
    public void refreshModelData() {
        notePass("refreshModelData");
    }

    public void runModelBatch() {
        notePass("runModelBatch");
    }

    public void runModelPass() {
        notePass("runModelPass");
    }

    public void runModelRelay() {
        notePass("runModelRelay");
    }
}
