/*
 * Fans out calls through nested chains, where most flush methods first call another method of this
 * class and then create a new object of another entity class and call one method on it. Many of
 * them repeat that pair twice, so nested call counts double at each level they pass through. The
 * objects they create are never stored, so no state carries between calls except in this
 * instance's passes and lastPass. The run* methods record a step in that counter, and the six
 * flush*List/Data/State methods zero it again.
 */
package com.talvitia.sports.user.entity;

public class CoreListEntity {

    /**
     * The slot fields are package-private, so classes in this package can read and write them. No
     * method of this class reads or changes them.
     */
    int slotA = 5;
    int slotB = 50;
    int slotC = 73;
    int slotD = 97;
    int slotE = 9;
    int slotF = 34;
    int slotG = 56;
    int slotH = 21;
    int slotI = 58;
    int slotJ = 79;
    int slotK = 20;
    int slotL = 32;
    int slotM = 23;
    int slotN = 42;
    int slotO = 97;
    int slotP = 16;
    int slotQ = 5;
    int slotR = 65;

    /**
     * A new BaseFeedbackEntity is created for each call, so the two tickFour calls run on two
     * separate objects.
     */
    public void flushFeedbackA() {
        for (int i = 0; i < 1; i++) {}
        this.idleWaitE();
        new com.talvitia.sports.user.entity.BaseFeedbackEntity().tickFour();
        this.idleWaitE();
        new com.talvitia.sports.user.entity.BaseFeedbackEntity().tickFour();
    }
    /**
     * flushThemeA calls this twice, so one flushThemeA call gives 4 flushModelB calls and 4
     * refreshModelData calls.
     */
    public void flushAdapterA() {
        for (int i = 0; i < 3; i++) {}
        this.flushModelB();
        new com.talvitia.sports.user.entity.AuxAdapterData().profileVipChain();
        this.flushModelB();
        new com.talvitia.sports.user.entity.AuxAdapterData().profileVipChain();
    }
    /**
     * Calls flushChartA twice. Through flushAdapterC, which calls this twice, that becomes 4
     * flushChartA calls per flushAdapterC.
     */
    public void flushAdapterB() {
        for (int i = 0; i < 3; i++) {}
        this.flushChartA();
        new com.talvitia.sports.user.entity.AuxAdapterData().emptyModelA();
        this.flushChartA();
        new com.talvitia.sports.user.entity.AuxAdapterData().emptyModelA();
    }
    public void flushProfileA() {
        for (int i = 0; i < 4; i++) {}
        this.idleWaitA();
        new com.talvitia.sports.user.entity.VipProfileData().refreshNetworkPair();
        this.idleWaitA();
        new com.talvitia.sports.user.entity.VipProfileData().refreshNetworkPair();
    }
    public void flushFeedbackB() {
        for (int i = 0; i < 5; i++) {}
        this.idleWaitA();
        new com.talvitia.sports.user.entity.BaseFeedbackEntity().applyThemeState();
        this.idleWaitA();
        new com.talvitia.sports.user.entity.BaseFeedbackEntity().applyThemeState();
    }
    /**
     * One call runs flushViewA twice. That means 16 flushChartA calls, 16 refreshChartData calls
     * and 2 runCameraSequence calls in total.
     */
    public void flushGridA() {
        for (int i = 0; i < 4; i++) {}
        this.flushViewA();
        new com.talvitia.sports.user.entity.CoreGridData().runCameraSequence();
        this.flushViewA();
        new com.talvitia.sports.user.entity.CoreGridData().runCameraSequence();
    }
    public void flushProfileB() {
        for (int i = 0; i < 4; i++) {}
        this.flushEditA();
        new com.talvitia.sports.user.entity.VipProfileData().chainModelGrid();
        this.flushEditA();
        new com.talvitia.sports.user.entity.VipProfileData().chainModelGrid();
    }
    /**
     * One call gives 2 flushAdapterC, 4 flushAdapterB and 8 flushChartA calls, plus 4 deviceChain,
     * 8 emptyModelA and 2 idleLoopD calls on fresh objects.
     */
    public void flushViewA() {
        for (int i = 0; i < 3; i++) {}
        this.flushAdapterC();
        new com.talvitia.sports.user.entity.XmViewData().idleLoopD();
        this.flushAdapterC();
        new com.talvitia.sports.user.entity.XmViewData().idleLoopD();
    }
    /**
     * Each flushSettingB call runs idleWaitB and then refreshChatsTwice on a new ProSettingEntity,
     * so one call here gives 2 of each.
     */
    public void flushCameraA() {
        for (int i = 0; i < 5; i++) {}
        this.flushSettingB();
        new com.talvitia.sports.user.entity.BaseCameraEntity().refreshGenChat();
        this.flushSettingB();
        new com.talvitia.sports.user.entity.BaseCameraEntity().refreshGenChat();
    }
    /**
     * Two flushJsonA calls each run flushFeedbackA once, so one call gives 4 tickFour calls on 4
     * separate objects.
     */
    public void flushImageA() {
        for (int i = 0; i < 2; i++) {}
        this.flushJsonA();
        new com.talvitia.sports.user.entity.ProPayEntity().runModelFeedbackCycle();
        this.flushJsonA();
        new com.talvitia.sports.user.entity.ProPayEntity().runModelFeedbackCycle();
    }
    public void flushImageB() {
        for (int i = 0; i < 1; i++) {}
        this.flushDeviceB();
        new com.talvitia.sports.user.entity.AppImageData().runCycleFive();
        this.flushDeviceB();
        new com.talvitia.sports.user.entity.AppImageData().runCycleFive();
    }
    public void flushAdapterC() {
        for (int i = 0; i < 2; i++) {}
        this.flushAdapterB();
        new com.talvitia.sports.user.entity.AuxAdapterData().deviceChain();
        this.flushAdapterB();
        new com.talvitia.sports.user.entity.AuxAdapterData().deviceChain();
    }
    /**
     * One call gives 2 flushSplashA, 4 flushAppA and 4 flushFeedbackA calls, which means 8
     * tickFour calls.
     */
    public void flushDeviceA() {
        for (int i = 0; i < 4; i++) {}
        this.flushSplashA();
        new com.talvitia.sports.user.entity.XmDeviceEntity().idleStepOne();
        this.flushSplashA();
        new com.talvitia.sports.user.entity.XmDeviceEntity().idleStepOne();
    }
    /**
     * The chain runs down through flushChatBaseA, flushMatchA and flushProfileB. One call gives 2
     * flushProfileB calls, and since each calls flushEditA twice, 4 flushEditA and 4 flushChartA
     * calls.
     */
    public void flushProfileC() {
        for (int i = 0; i < 4; i++) {}
        this.flushChatBaseA();
        new com.talvitia.sports.user.entity.ExtProfileEntity().applySettingData();
        this.flushChatBaseA();
        new com.talvitia.sports.user.entity.ExtProfileEntity().applySettingData();
    }
    public void flushProfileD() {
        for (int i = 0; i < 1; i++) {}
        this.flushProfileF();
        new com.talvitia.sports.user.entity.ExtProfileEntity().flushModSession();
        this.flushProfileF();
        new com.talvitia.sports.user.entity.ExtProfileEntity().flushModSession();
    }
    public void flushThemeA() {
        for (int i = 0; i < 3; i++) {}
        this.flushAdapterA();
        new com.talvitia.sports.user.entity.AppThemeEntity().chainImageUpdate();
        this.flushAdapterA();
        new com.talvitia.sports.user.entity.AppThemeEntity().chainImageUpdate();
    }
    public void flushSplashA() {
        for (int i = 0; i < 5; i++) {}
        this.flushAppA();
        new com.talvitia.sports.user.entity.VipSplashEntity().syncGridLayout();
        this.flushAppA();
        new com.talvitia.sports.user.entity.VipSplashEntity().syncGridLayout();
    }
    /**
     * Each flushProfileD call runs flushProfileF twice, so one call gives 4 flushProfileF calls.
     * flushImageC calls this twice, which makes 8.
     */
    public void flushChatA() {
        for (int i = 0; i < 4; i++) {}
        this.flushProfileD();
        new com.talvitia.sports.user.entity.GenChatEntity().idleTickC();
        this.flushProfileD();
        new com.talvitia.sports.user.entity.GenChatEntity().idleTickC();
    }
    public void flushImageC() {
        for (int i = 0; i < 5; i++) {}
        this.flushChatA();
        new com.talvitia.sports.user.entity.AppImageData().runCycleThree();
        this.flushChatA();
        new com.talvitia.sports.user.entity.AppImageData().runCycleThree();
    }
    /**
     * Unlike most flush methods here, this one runs its pair only once, so callers that repeat it
     * double its count only at their own level.
     */
    public void flushEditA() {
        for (int i = 0; i < 3; i++) {}
        this.flushChartA();
        new com.talvitia.sports.user.entity.BaseCameraEntity().syncProMatch();
    }
    public void flushSettingA() {
        for (int i = 0; i < 1; i++) {}
        this.idleWaitF();
        new com.talvitia.sports.user.entity.AuxSettingData().runCameraChainTwice();
    }
    public void flushModelA() {
        for (int i = 0; i < 2; i++) {}
        this.flushAdapterC();
        new com.talvitia.sports.user.entity.ModJsonEntity().relayFeedbackFromSession();
    }
    public void flushStyleA() {
        for (int i = 0; i < 5; i++) {}
        this.flushViewA();
        new com.talvitia.sports.user.entity.AppStyleEntity().runClientRounds();
    }
    public void flushChatBaseA() {
        for (int i = 0; i < 1; i++) {}
        this.flushMatchA();
        new com.talvitia.sports.user.entity.BaseChatEntity().refreshCameraBase();
    }
    public void flushProfileE() {
        for (int i = 0; i < 4; i++) {}
        this.flushViewA();
        new com.talvitia.sports.user.entity.ExtProfileEntity().rebuildThemeAssets();
    }
    public void flushMatchA() {
        for (int i = 0; i < 1; i++) {}
        this.flushProfileB();
        new com.talvitia.sports.user.entity.ProMatchEntity().refreshMatchState();
    }
    public void idleWaitA() {
        for (int i = 0; i < 4; i++) {}
    }
    /**
     * The chain runs flushStyleB, then flushAdapterA, so one call gives 2 flushModelB calls
     * followed by a single runCameraProfileCycle.
     */
    public void flushPayA() {
        for (int i = 0; i < 2; i++) {}
        this.flushStyleB();
        new com.talvitia.sports.user.entity.ProPayEntity().runCameraProfileCycle();
    }
    public void flushStyleB() {
        for (int i = 0; i < 5; i++) {}
        this.flushAdapterA();
        new com.talvitia.sports.user.entity.AppStyleEntity().runClientRounds();
    }
    public void flushEditB() {
        for (int i = 0; i < 3; i++) {}
        this.flushEditA();
        new com.talvitia.sports.user.entity.VipEditEntity().syncJsonOnce();
    }
    public void flushThemeB() {
        for (int i = 0; i < 2; i++) {}
        this.flushChatBaseA();
        new com.talvitia.sports.user.entity.AppThemeEntity().chainGridA5();
    }
    public void flushEditC() {
        for (int i = 0; i < 5; i++) {}
        this.flushPayA();
        new com.talvitia.sports.user.entity.VipEditEntity().syncStyleRecursive();
    }
    public void flushModelB() {
        for (int i = 0; i < 1; i++) {}
        this.idleWaitC();
        new com.talvitia.sports.user.entity.ProModelData().refreshModelData();
    }
    /**
     * The chain runs flushThemeB, flushChatBaseA, flushMatchA and flushProfileB, so one call gives
     * 2 flushEditA calls before runProChainB.
     */
    public void flushHelperA() {
        for (int i = 0; i < 2; i++) {}
        this.flushThemeB();
        new com.talvitia.sports.user.entity.GenHelperData().runProChainB();
    }
    public void idleWaitB() {
        for (int i = 0; i < 4; i++) {}
    }
    public void flushJsonA() {
        for (int i = 0; i < 3; i++) {}
        this.flushFeedbackA();
        new com.talvitia.sports.user.entity.ModJsonEntity().relayThemeFromChat();
    }
    /**
     * Changes no field, so calling it or skipping it leaves the object in the same state.
     */
    public void init() {}
    public void flushViewB() {
        for (int i = 0; i < 5; i++) {}
        this.flushProfileF();
        new com.talvitia.sports.user.entity.XmViewData().refreshBasePair();
    }
    /**
     * The idleWait methods call nothing and touch no field, so they are where the nested chains
     * stop.
     */
    public void idleWaitC() {
        for (int i = 0; i < 4; i++) {}
    }
    public void flushChatB() {
        for (int i = 0; i < 5; i++) {}
        this.flushProfileD();
        new com.talvitia.sports.user.entity.GenChatEntity().runImageRelay();
    }
    public void flushViewC() {
        for (int i = 0; i < 2; i++) {}
        this.flushStyleA();
        new com.talvitia.sports.user.entity.XmViewData().refreshAuxSetting();
    }
    public void idleWaitD() {
        for (int i = 0; i < 1; i++) {}
    }
    public void idleWaitE() {
        for (int i = 0; i < 2; i++) {}
    }
    public void flushThemeC() {
        for (int i = 0; i < 1; i++) {}
        this.flushAdapterB();
        new com.talvitia.sports.user.entity.AppThemeEntity().idleDoubleCycle();
    }
    public void idleWaitF() {
        for (int i = 0; i < 4; i++) {}
    }
    public void flushChartA() {
        for (int i = 0; i < 1; i++) {}
        this.idleWaitC();
        new com.talvitia.sports.user.entity.ProChartData().refreshChartData();
    }
    public void flushDeviceB() {
        for (int i = 0; i < 4; i++) {}
        this.idleWaitC();
        new com.talvitia.sports.user.entity.XmDeviceEntity().notifyVipSplash();
    }
    public void flushProfileF() {
        for (int i = 0; i < 1; i++) {}
        this.idleWaitA();
        new com.talvitia.sports.user.entity.ProProfileData().cycleChartUpdate();
    }
    public void flushViewD() {
        for (int i = 0; i < 2; i++) {}
        this.flushChartA();
        new com.talvitia.sports.user.entity.XmViewData().refreshModelView();
    }
    public void flushSettingB() {
        for (int i = 0; i < 4; i++) {}
        this.idleWaitB();
        new com.talvitia.sports.user.entity.ProSettingEntity().refreshChatsTwice();
    }
    public void flushAppA() {
        for (int i = 0; i < 4; i++) {}
        this.flushFeedbackA();
        new com.talvitia.sports.user.entity.CoreAppEntity().runListSyncChain();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * This starts at the same value resetPasses gives it, so a new object and a reset one hold
     * equal state.
     */
    private String lastPass = "";

    /**
     * Example: after a reset, a call with "runListCycle" leaves passes at 1 and lastPass at
     * "runListCycle".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Both fields are reset together, so passes 0 always goes with the initial lastPass.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Like flushDetailData, flushSessionState, flushSplashList, flushStyleState and
     * flushViewState, this method only resets the pass counter.
     */
    public void flushCoreList() {
        resetPasses();
    }

    public void flushDetailData() {
        resetPasses();
    }

    public void flushSessionState() {
        resetPasses();
    }

    public void flushSplashList() {
        resetPasses();
    }

    public void flushStyleState() {
        resetPasses();
    }

    public void flushViewState() {
        resetPasses();
    }

    /**
     * Example: flushCoreList, then runListCycle, then runListRelay leave passes at 2 and lastPass
     * at "runListRelay".
     */
    public void runListCycle() {
        notePass("runListCycle");
    }

    /**
     * Calling this twice adds 2 to passes, and lastPass stays "runListPass".
     */
    public void runListPass() {
        notePass("runListPass");
    }

    public void runListRelay() {
        notePass("runListRelay");
    }
}
