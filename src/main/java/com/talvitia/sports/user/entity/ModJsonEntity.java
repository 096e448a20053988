/*
 * Holds a web of void relay methods that call one another inside this class, then construct a
 * fresh object of another entity type and run one of its methods, plus named step methods that
 * only record themselves. Many relays run their inner relay, build a new instance, call it, and
 * then repeat that pair, so the work multiplies down each chain. No relay keeps a reference to
 * what it builds. The only fields any method changes are the pass count and the last step name,
 * which the step methods update through notePass.
 */
package com.talvitia.sports.user.entity;

public class ModJsonEntity {
    int counterA = 84;
    int counterB = 76;
    int counterC = 62;
    int counterD = 87;
    int counterE = 60;
    int counterF = 63;
    int counterG = 54;
    int counterH = 14;
    int counterI = 97;
    int counterJ = 7;
    /**
     * Each of its two rounds goes through relaySettingFromSession into a new ModSessionEntity's
     * relayHelperTwice, then triggers a fresh GenNotifyEntity. relayEditTwice,
     * relayThemeFromNotify and relayAppFromNotify each begin by calling this method.
     */
    public void relayNotifyTwice() {
        for (int turtle = 0; turtle < 3; turtle++) {
        }
        relaySettingFromSession();
        GenNotifyEntity mantaA = new GenNotifyEntity();
        mantaA.triggerCameraRoute();
        relaySettingFromSession();
        GenNotifyEntity mantaA2 = new GenNotifyEntity();
        mantaA2.triggerCameraRoute();
    }
    /**
     * Each of the two rounds calls relaySettingTwice, and that runs relayLayoutTwice twice. One
     * call here therefore makes 2 VipProfileData, 4 ProSettingEntity and 8 ProLayoutData instances
     * in this class's own code. relayAdapterFromProfile starts from here.
     */
    public void relayProfileTwice() {
        for (int turtle = 0; turtle < 2; turtle++) {
        }
        relaySettingTwice();
        VipProfileData mantaB = new VipProfileData();
        mantaB.chainHelperData();
        relaySettingTwice();
        VipProfileData mantaB2 = new VipProfileData();
        mantaB2.chainHelperData();
    }
    /**
     * Calls relayNotifyTwice twice, and each of those reaches ModSessionEntity twice through
     * relaySettingFromSession. One call here therefore starts four relayHelperTwice chains: two
     * before the first syncSettingsTwice call and two between the two calls. relayHelperFromEdit
     * starts from here.
     */
    public void relayEditTwice() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        relayNotifyTwice();
        VipEditEntity mantaC = new VipEditEntity();
        mantaC.syncSettingsTwice();
        relayNotifyTwice();
        VipEditEntity mantaC2 = new VipEditEntity();
        mantaC2.syncSettingsTwice();
    }
    /**
     * Bottom of the layout chains: runs idleH, which calls nothing, then a new ProLayoutData's
     * idleSetup, twice over. relaySettingTwice, relayStyleOnce and relayViewOnce all end up here.
     */
    public void relayLayoutTwice() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
        idleH();
        ProLayoutData mantaD = new ProLayoutData();
        mantaD.idleSetup();
        idleH();
        ProLayoutData mantaD2 = new ProLayoutData();
        mantaD2.idleSetup();
    }
    /**
     * Runs relayLayoutTwice before each of its two flushImage calls, giving four ProLayoutData per
     * call. relayProfileTwice, relayModelFromSetting and relayChartFromSetting reach the layout
     * code only through here.
     */
    public void relaySettingTwice() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
        relayLayoutTwice();
        ProSettingEntity mantaE = new ProSettingEntity();
        mantaE.flushImage();
        relayLayoutTwice();
        ProSettingEntity mantaE2 = new ProSettingEntity();
        mantaE2.flushImage();
    }
    /**
     * Runs two rounds, each of relayLayoutTwice then a new AppStyleEntity's runAdapterRounds.
     * relayChatFromStyle, and through it every chat and theme relay, depends on this order.
     */
    public void relayStyleOnce() {
        for (int turtle = 0; turtle < 1; turtle++) {
        }
        relayLayoutTwice();
        AppStyleEntity mantaF = new AppStyleEntity();
        mantaF.runAdapterRounds();
        relayLayoutTwice();
        AppStyleEntity mantaF2 = new AppStyleEntity();
        mantaF2.runAdapterRounds();
    }
    /**
     * Uses idleD rather than another relay as its inner step, so each round reaches nothing else
     * in this class before its idleGridCycle call.
     */
    public void relayThemeTwice() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
        idleD();
        AppThemeEntity mantaG = new AppThemeEntity();
        mantaG.idleGridCycle();
        idleD();
        AppThemeEntity mantaG2 = new AppThemeEntity();
        mantaG2.idleGridCycle();
    }
    public void relayViewOnce() {
        for (int turtle = 0; turtle < 1; turtle++) {
        }
        relayLayoutTwice();
        XmViewData mantaH = new XmViewData();
        mantaH.recurseBaseEntity();
        relayLayoutTwice();
        XmViewData mantaH2 = new XmViewData();
        mantaH2.recurseBaseEntity();
    }
    /**
     * Each round goes through relayThemeFromChat, relayChatFromStyle and relayStyleOnce before
     * syncAppChain. One call here therefore runs relayStyleOnce twice and, through it,
     * relayLayoutTwice four times.
     */
    public void relayEditFromWrap() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        relayThemeFromChat();
        VipEditEntity mantaI = new VipEditEntity();
        mantaI.syncAppChain();
        relayThemeFromChat();
        VipEditEntity mantaI2 = new VipEditEntity();
        mantaI2.syncAppChain();
    }
    /**
     * Each round runs relaySettingFromEdit, which goes through relayEditFromIdle and its
     * VipEditEntity before runCoreAppChain, and only then the ProMatchEntity step.
     * relayBaseFromMatch wraps this method.
     */
    public void relayMatchTwice() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        relaySettingFromEdit();
        ProMatchEntity mantaJ = new ProMatchEntity();
        mantaJ.idleDeviceStep();
        relaySettingFromEdit();
        ProMatchEntity mantaJ2 = new ProMatchEntity();
        mantaJ2.idleDeviceStep();
    }
    public void relayThemeFromNotify() {
        for (int turtle = 0; turtle < 2; turtle++) {
        }
        relayNotifyTwice();
        AppThemeEntity mantaK = new AppThemeEntity();
        mantaK.chainVipEdit();
    }
    public void relayModelFromSetting() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        relaySettingTwice();
        ProModelData mantaL = new ProModelData();
        mantaL.idleSessionCycle();
    }
    public void relayHelperFromEdit() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        relayEditTwice();
        GenHelperData mantaM = new GenHelperData();
        mantaM.runLayoutCycle();
    }
    public void relaySettingFromChat() {
        for (int turtle = 0; turtle < 1; turtle++) {
        }
        relayChatFromStyle();
        AuxSettingData mantaN = new AuxSettingData();
        mantaN.runCoreListChainTwice();
    }
    /**
     * Like the other idle methods, holds only a counting loop and calls nothing. Relays that start
     * with one of them, such as relayPayFromIdle, go straight on to their outside call.
     */
    public void idleA() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
    }
    public void relaySettingFromNotify() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
        relaySettingFromSession();
        ProSettingEntity mantaO = new ProSettingEntity();
        mantaO.payOnce();
    }
    public void relayChatFromStyle() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        relayStyleOnce();
        GenChatEntity mantaP = new GenChatEntity();
        mantaP.idleTickD();
    }
    /**
     * relayDeviceFromModel, relayDeviceFromModelTwo and relayHelperFromModel all start with
     * relayModelFromCore. Each therefore first runs idleG, then CoreListEntity.idleWaitB, then
     * ProModelData.runSessionCycle, in that order.
     */
    public void relayDeviceFromModel() {
        for (int turtle = 0; turtle < 2; turtle++) {
        }
        relayModelFromCore();
        XmDeviceEntity mantaQ = new XmDeviceEntity();
        mantaQ.prepareAppImages();
    }
    public void idleB() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
    }
    public void relayAdapterFromProfile() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        relayProfileTwice();
        AuxAdapterData mantaR = new AuxAdapterData();
        mantaR.applyThemeLayout();
    }
    public void idleC() {
        for (int turtle = 0; turtle < 3; turtle++) {
        }
    }
    public void relayEditFromIdle() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        idleF();
        VipEditEntity mantaS = new VipEditEntity();
        mantaS.syncModelRoute();
    }
    public void relaySettingFromAdapter() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
        relayAdapterFromProfile();
        AuxSettingData mantaT = new AuxSettingData();
        mantaT.runCoreAppViewChain();
    }
    public void idleD() {
        for (int turtle = 0; turtle < 3; turtle++) {
        }
    }
    public void relayDeviceFromModelTwo() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
        relayModelFromCore();
        XmDeviceEntity mantaU = new XmDeviceEntity();
        mantaU.idleStepTwo();
    }
    public void relayThemeFromChat() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        relayChatFromStyle();
        AppThemeEntity mantaV = new AppThemeEntity();
        mantaV.applyAuxFilter();
    }
    public void idleE() {
        for (int turtle = 0; turtle < 3; turtle++) {
        }
    }
    public void relayClientFromIdle() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
        idleE();
        GenClientData mantaW = new GenClientData();
        mantaW.runAuxCameraChain();
    }
    public void relayHelperFromModel() {
        for (int turtle = 0; turtle < 2; turtle++) {
        }
        relayModelFromCore();
        GenHelperData mantaX = new GenHelperData();
        mantaX.runHelperPass();
    }
    /**
     * The one link from this class into ModSessionEntity. After idleB it starts relayHelperTwice
     * on a fresh instance, whose reentry flags belong to that instance and begin cleared.
     */
    public void relaySessionFromIdle() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        idleB();
        ModSessionEntity mantaY = new ModSessionEntity();
        mantaY.relayHelperTwice();
    }
    public void relayNotifyFromClient() {
        for (int turtle = 0; turtle < 1; turtle++) {
        }
        relayClientFromIdle();
        GenNotifyEntity mantaZ = new GenNotifyEntity();
        mantaZ.loopCamera();
    }
    /**
     * Has no body, so the init call that ModNotifyStatusActivity makes right after construction
     * changes nothing; every field is already set by its initializer.
     */
    public void init() {
    }
    public void idleF() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
    }
    /**
     * Chains two levels of model relays, relayDeviceFromModel and then relayModelFromCore inside
     * it, before its own syncModelOnce call.
     */
    public void relayEditFromDevice() {
        for (int turtle = 0; turtle < 2; turtle++) {
        }
        relayDeviceFromModel();
        VipEditEntity mantaAa = new VipEditEntity();
        mantaAa.syncModelOnce();
    }
    public void relayCoreFromIdle() {
        for (int turtle = 0; turtle < 2; turtle++) {
        }
        idleG();
        CoreListEntity mantaAb = new CoreListEntity();
        mantaAb.idleWaitB();
    }
    public void idleG() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
    }
    public void relayFeedbackFromSession() {
        for (int turtle = 0; turtle < 2; turtle++) {
        }
        relaySessionFromIdle();
        BaseFeedbackEntity mantaAc = new BaseFeedbackEntity();
        mantaAc.loadImageData();
    }
    /**
     * Runs a single round. It is shared by the device, helper and edit-from-device relays, so
     * changing its order changes all of them.
     */
    public void relayModelFromCore() {
        for (int turtle = 0; turtle < 1; turtle++) {
        }
        relayCoreFromIdle();
        ProModelData mantaAd = new ProModelData();
        mantaAd.runSessionCycle();
    }
    public void idleH() {
        for (int turtle = 0; turtle < 3; turtle++) {
        }
    }
    public void relaySettingFromView() {
        for (int turtle = 0; turtle < 1; turtle++) {
        }
        relayViewOnce();
        AuxSettingData mantaAe = new AuxSettingData();
        mantaAe.runPayChainTwice();
    }
    public void relayChartFromSetting() {
        for (int turtle = 0; turtle < 1; turtle++) {
        }
        relaySettingTwice();
        ProChartData mantaAf = new ProChartData();
        mantaAf.runChartPass();
    }
    /**
     * Reached twice per relayNotifyTwice call and once per relaySettingFromNotify. It hands over
     * to relaySessionFromIdle before runAdapterChainAlt.
     */
    public void relaySettingFromSession() {
        for (int turtle = 0; turtle < 4; turtle++) {
        }
        relaySessionFromIdle();
        AuxSettingData mantaAg = new AuxSettingData();
        mantaAg.runAdapterChainAlt();
    }
    public void relaySettingFromEdit() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
        relayEditFromIdle();
        AuxSettingData mantaAh = new AuxSettingData();
        mantaAh.runCoreAppChain();
    }
    public void relayAppFromNotify() {
        for (int turtle = 0; turtle < 2; turtle++) {
        }
        relayNotifyTwice();
        CoreAppEntity mantaAi = new CoreAppEntity();
        mantaAi.runVipEditChain();
    }
    public void idleI() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
    }
    public void relayBaseFromMatch() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
        relayMatchTwice();
        ModBaseEntity mantaAj = new ModBaseEntity();
        mantaAj.retryXmDevice();
    }
    public void relayPayFromIdle() {
        for (int turtle = 0; turtle < 2; turtle++) {
        }
        idleA();
        ProPayEntity mantaAk = new ProPayEntity();
        mantaAk.idleCameraPay();
    }
    public void idleJ() {
        for (int turtle = 0; turtle < 5; turtle++) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Every public step method below funnels through here. passes counts calls to all of them
     * together, and lastPass keeps only the newest name. passes is a plain int, so it wraps to a
     * negative value after Integer.MAX_VALUE calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each step method records its own name and does nothing else. For example, calling formatJson
     * and then loadJson raises passes by two and leaves lastPass as loadJson.
     */
    public void formatJson() {
        notePass("formatJson");
    }

    public void loadGuide() {
        notePass("loadGuide");
    }

    public void loadJson() {
        notePass("loadJson");
    }

    public void mergeJson() {
        notePass("mergeJson");
    }

    public void parseGuide() {
        notePass("parseGuide");
    }

    public void parseJson() {
        notePass("parseJson");
    }

    public void refreshGuide() {
        notePass("refreshGuide");
    }

    /**
     * Shares the relay prefix, but unlike the relays above it reaches no other object and only
     * records a pass.
     */
    public void relayClientFromCva() {
        notePass("relayClientFromCva");
    }

    public void relayEditChain() {
        notePass("relayEditChain");
    }

    public void syncJsonPass() {
        notePass("syncJsonPass");
    }

    /**
     * Records a step only; it inspects no data.
     */
    public void validateJson() {
        notePass("validateJson");
    }
}
