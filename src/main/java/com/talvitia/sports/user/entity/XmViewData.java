/*
 * Holds chains of calls: most public methods call one or two methods of this class and then a
 * method on a freshly made entity object, so one entry point can fan out through several levels
 * here before it reaches other entity classes. The pair-style methods run the same
 * helper-then-entity step twice, each time on a new instance. A block of package-private int
 * settings follows. Last come single-step methods that only record their own name and bump a
 * private counter through notePass.
 */
package com.talvitia.sports.user.entity;

public class XmViewData {
    /**
     * Runs refreshNotifyLoop and then runModelProfileCycle on a new ProModelData, twice over; the
     * second round uses a new object, so no instance state from the first object reaches it.
     */
    public void refreshModelPairA() {
        for (int i = 0; i < 5; i++) {
        }
        refreshNotifyLoop();
        new ProModelData().runModelProfileCycle();
        refreshNotifyLoop();
        new ProModelData().runModelProfileCycle();
    }

    public void refreshEditPairB() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopF();
        new VipEditEntity().syncAdapterOnce();
        idleLoopF();
        new VipEditEntity().syncAdapterOnce();
    }

    public void refreshChatPair() {
        for (int i = 0; i < 5; i++) {
        }
        refreshSettingLoop();
        new GenChatEntity().runRelayPass();
        refreshSettingLoop();
        new GenChatEntity().runRelayPass();
    }

    public void refreshProfilePair() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopB();
        new ExtProfileEntity().syncChatBatch();
        idleLoopB();
        new ExtProfileEntity().syncChatBatch();
    }

    public void refreshSettingPair() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopH();
        new AuxSettingData().runChartSettingChain();
        idleLoopH();
        new AuxSettingData().runChartSettingChain();
    }

    /**
     * Despite the name, this runs two rounds and no loop. Each round goes through refreshCoreApp,
     * callModelData, refreshClientData, refreshAuxSplash and refreshEditHelper before reaching
     * ProSettingEntity, so one call walks that whole chain twice.
     */
    public void refreshSettingLoop() {
        for (int i = 0; i < 1; i++) {
        }
        refreshCoreApp();
        new ProSettingEntity().payTwice();
        refreshCoreApp();
        new ProSettingEntity().payTwice();
    }

    public void refreshBasePair() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopE();
        new ModBaseEntity().idleStepOne();
        idleLoopE();
        new ModBaseEntity().idleStepOne();
    }

    public void refreshListPair() {
        for (int i = 0; i < 3; i++) {
        }
        refreshAuxSplash();
        new CoreListEntity().flushAppA();
        refreshAuxSplash();
        new CoreListEntity().flushAppA();
    }

    public void refreshCameraPair() {
        for (int i = 0; i < 2; i++) {
        }
        refreshModelPay();
        new BaseCameraEntity().emptyStep5();
        refreshModelPay();
        new BaseCameraEntity().emptyStep5();
    }

    /**
     * Each round first calls refreshFeedbackPair, which itself makes two recurseBaseEntity rounds.
     * One call here therefore reaches ModBaseEntity.updateVipEdit four times,
     * BaseFeedbackEntity.tickOne four times and AppThemeEntity.pushClientState twice.
     */
    public void refreshThemePair() {
        for (int i = 0; i < 3; i++) {
        }
        refreshFeedbackPair();
        new AppThemeEntity().pushClientState();
        refreshFeedbackPair();
        new AppThemeEntity().pushClientState();
    }

    /**
     * Calls refreshCameraSingle twice, and each of those calls refreshFeedbackPair once, so
     * updateVipEdit and tickOne each run four times before the two syncHelperData calls.
     */
    public void refreshLayoutPair() {
        for (int i = 0; i < 1; i++) {
        }
        refreshCameraSingle();
        new ProLayoutData().syncHelperData();
        refreshCameraSingle();
        new ProLayoutData().syncHelperData();
    }

    /**
     * Runs two rounds of refreshModelImage, each of which goes through refreshThemePair. That
     * gives eight updateVipEdit, eight tickOne and four pushClientState calls before the two
     * refreshClientTwice calls.
     */
    public void refreshSettingTriple() {
        for (int i = 0; i < 3; i++) {
        }
        refreshModelImage();
        new ProSettingEntity().refreshClientTwice();
        refreshModelImage();
        new ProSettingEntity().refreshClientTwice();
    }

    /**
     * Calls refreshAuxSetting twice, and each of those runs refreshSettingLoop, so refreshCoreApp
     * runs four times and ProSettingEntity.payTwice four times.
     */
    public void refreshJsonPair() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAuxSetting();
        new ModJsonEntity().relayStyleOnce();
        refreshAuxSetting();
        new ModJsonEntity().relayStyleOnce();
    }

    public void refreshFeedbackPair() {
        for (int i = 0; i < 4; i++) {
        }
        recurseBaseEntity();
        new BaseFeedbackEntity().tickOne();
        recurseBaseEntity();
        new BaseFeedbackEntity().tickOne();
    }

    public void idleLoopA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void recurseBaseEntity() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopA();
        new ModBaseEntity().updateVipEdit();
    }

    public void callModelData() {
        for (int i = 0; i < 2; i++) {
        }
        refreshClientData();
        new ProModelData().runModelCycle();
    }

    /**
     * Calls refreshFeedbackPair once, which brings two updateVipEdit and two tickOne calls, then
     * ends with one emptyStep6.
     */
    public void refreshCameraSingle() {
        for (int i = 0; i < 3; i++) {
        }
        refreshFeedbackPair();
        new BaseCameraEntity().emptyStep6();
    }

    public void callProfileData() {
        for (int i = 0; i < 1; i++) {
        }
        refreshModelPay();
        new ProProfileData().runModelCycle();
    }

    public void refreshThemeSingle() {
        for (int i = 0; i < 2; i++) {
        }
        refreshEditStyle();
        new AppThemeEntity().pushThemeState();
    }

    public void refreshAuxSetting() {
        for (int i = 0; i < 3; i++) {
        }
        refreshSettingLoop();
        new AuxSettingData().runCoreListChainAlt();
    }

    public void idleLoopB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleLoopC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Sits on a deep chain: callModelData, then refreshClientData, then refreshAuxSplash, then
     * refreshEditHelper, which ends in VipEditEntity.syncBaseOnce. Only after that does
     * CoreAppEntity.runLayoutChain run.
     */
    public void refreshCoreApp() {
        for (int i = 0; i < 4; i++) {
        }
        callModelData();
        new CoreAppEntity().runLayoutChain();
    }

    public void refreshProPay() {
        for (int i = 0; i < 3; i++) {
        }
        refreshEditHelper();
        new ProPayEntity().refreshImageQuota();
    }

    public void idleLoopD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshEditHelper() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopE();
        new VipEditEntity().syncBaseOnce();
    }

    /**
     * Reaches refreshClientData through refreshHelperData and refreshEditIdle, so it also passes
     * through the refreshAuxSplash and refreshEditHelper steps before idleLoopThreeB.
     */
    public void refreshAuxIdle() {
        for (int i = 0; i < 5; i++) {
        }
        refreshHelperData();
        new AuxSettingData().idleLoopThreeB();
    }

    public void refreshSessionClient() {
        for (int i = 0; i < 5; i++) {
        }
        callProfileData();
        new ModSessionEntity().relayClientFromFeed();
    }

    public void refreshEditIdle() {
        for (int i = 0; i < 1; i++) {
        }
        refreshClientData();
        new VipEditEntity().idleRound();
    }

    public void refreshClientData() {
        for (int i = 0; i < 1; i++) {
        }
        refreshAuxSplash();
        new GenClientData().syncClientState();
    }

    public void refreshHelperData() {
        for (int i = 0; i < 3; i++) {
        }
        refreshEditIdle();
        new GenHelperData().runHelperCycle();
    }

    public void refreshAuxLayout() {
        for (int i = 0; i < 3; i++) {
        }
        refreshEditHelper();
        new AuxSettingData().runLayoutChain();
    }

    public void idleLoopE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshListAdapter() {
        for (int i = 0; i < 5; i++) {
        }
        refreshModelImage();
        new CoreListEntity().flushAdapterA();
    }

    /**
     * Goes through refreshThemePair first, bringing the four updateVipEdit and four tickOne calls
     * counted there, and then makes one runImageCycle call.
     */
    public void refreshModelImage() {
        for (int i = 0; i < 1; i++) {
        }
        refreshThemePair();
        new ProModelData().runImageCycle();
    }

    public void idleLoopF() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Takes no action; the fields below get their values from their initializers, so an instance
     * is ready without calling this.
     */
    public void init() {
    }

    public void refreshImageCycle() {
        for (int i = 0; i < 3; i++) {
        }
        refreshProPay();
        new AppImageData().runCycleThree();
    }

    public void refreshSettingClient() {
        for (int i = 0; i < 4; i++) {
        }
        refreshCoreApp();
        new ProSettingEntity().syncClientOnce();
    }

    public void refreshModelSettings() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopG();
        new ProModelData().runSettingsCycle();
    }

    public void refreshAuxSplash() {
        for (int i = 0; i < 3; i++) {
        }
        refreshEditHelper();
        new AuxSettingData().runSplashChatChain();
    }

    /**
     * Reaches refreshEditHelper through refreshImageCycle and refreshProPay, so one call runs
     * syncBaseOnce, then refreshImageQuota and runCycleThree, then syncStyleRecursive.
     */
    public void refreshEditStyle() {
        for (int i = 0; i < 3; i++) {
        }
        refreshImageCycle();
        new VipEditEntity().syncStyleRecursive();
    }

    public void idleLoopG() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleLoopH() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshNotifyLoop() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopD();
        new GenHelperData().runNotifyCycle();
    }

    /**
     * Goes through refreshAuxSetting and so through refreshSettingLoop, which makes this one of
     * the deeper entry points. refreshCameraPair calls it twice, and callProfileData calls it
     * once.
     */
    public void refreshModelPay() {
        for (int i = 0; i < 1; i++) {
        }
        refreshAuxSetting();
        new ProModelData().runProPayCycle();
    }

    /**
     * These package-private defaults can be read or overwritten by other classes in this package.
     */
    int retryLimit = 30;
    int pageSize = 28;
    int batchCount = 76;
    int timeoutSeconds = 29;
    int cacheLimit = 17;
    int frameDelay = 22;
    int maxItems = 89;
    int queueDepth = 55;
    int sampleRate = 15;
    int columnCount = 19;
    int rowCount = 8;
    int gridSpan = 14;
    int bufferSize = 73;
    int threadCount = 55;
    int limitCount = 49;
    int tickInterval = 33;
    int historyLength = 40;

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Holds the empty string until the first notePass, and again after resetPasses.
     */
    private String lastPass = "";

    /**
     * Each single-step method below calls this once with its own name, so passes counts calls
     * across all of them while lastPass keeps only the newest. After Integer.MAX_VALUE calls, the
     * int wraps to a negative value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Clears both fields together, so the count and the last name are reset as one.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * A call changes nothing but the pass counter and the last recorded name.
     */
    public void refreshAuxGzip() {
        notePass("refreshAuxGzip");
    }

    public void refreshAuxIx() {
        notePass("refreshAuxIx");
    }

    public void refreshAuxStep() {
        notePass("refreshAuxStep");
    }

    public void refreshAuxVf() {
        notePass("refreshAuxVf");
    }

    public void refreshEditJ() {
        notePass("refreshEditJ");
    }

    public void refreshEditLa() {
        notePass("refreshEditLa");
    }

    public void refreshHelperJ() {
        notePass("refreshHelperJ");
    }

    public void refreshImageM() {
        notePass("refreshImageM");
    }

    public void refreshModelGuv() {
        notePass("refreshModelGuv");
    }

    public void refreshModelK5() {
        notePass("refreshModelK5");
    }

    public void refreshModelState() {
        notePass("refreshModelState");
    }

    public void refreshModelStep() {
        notePass("refreshModelStep");
    }

    public void refreshModelView() {
        notePass("refreshModelView");
    }

    public void refreshNetworkLoop() {
        notePass("refreshNetworkLoop");
    }

    public void refreshSessionJ() {
        notePass("refreshSessionJ");
    }

    public void refreshSettingGy() {
        notePass("refreshSettingGy");
    }

    public void refreshViewState() {
        notePass("refreshViewState");
    }

    public void runCoreViewCycle() {
        notePass("runCoreViewCycle");
    }

    public void runPayViewCycle() {
        notePass("runPayViewCycle");
    }

    public void runViewStep() {
        notePass("runViewStep");
    }

    public void startViewCycle() {
        notePass("startViewCycle");
    }
}
