/*
 * Groups chained helper calls. The constructor sets sixteen package-visible int fields to fixed
 * values, and none of the methods here read them. Each relay method runs a short counted loop with
 * an empty body, calls another method of this class, then creates one or two instances of other
 * helper classes and calls one step on each. These calls nest, so one outer call fans out into
 * many inner ones. Some chains cross into ModXmlEntity, for example through relayXmlFeedbackTwice.
 * The idle loops and the config and state methods only count through an empty loop.
 */
package com.talvitia.sports.baselib.entity;

public class ModSystemData {

    /**
     * These are package-private, so other classes in this package can read or change them. Only
     * the constructor assigns them here.
     */
    int slotValue1;
    int slotValue2;
    int slotValue3;
    int slotValue4;
    int slotValue5;
    int slotValue6;
    int slotValue7;
    int slotValue8;
    int slotValue9;
    int slotValue10;
    int slotValue11;
    int slotValue12;
    int slotValue13;
    int slotValue14;
    int slotValue15;
    int slotValue16;

    /**
     * Every instance starts with the same values, and callers create a new instance at each call
     * site rather than reusing one.
     */
    public ModSystemData() {
        slotValue1 = 92;
        slotValue2 = 62;
        slotValue3 = 0;
        slotValue4 = 44;
        slotValue5 = 45;
        slotValue6 = 30;
        slotValue7 = 13;
        slotValue8 = 27;
        slotValue9 = 96;
        slotValue10 = 99;
        slotValue11 = 65;
        slotValue12 = 70;
        slotValue13 = 56;
        slotValue14 = 23;
        slotValue15 = 42;
        slotValue16 = 47;
    }

    /**
     * init has no body, so all setup happens in the constructor.
     */
    public void init() {
    }

    /**
     * The order is a local chain, then the helper, repeated twice. relayXmSystemTwice therefore
     * runs twice, and each run goes through relayPlayerTwice and then
     * XmSystemEntity.runSystemRelay before runChatRelay runs.
     */
    public void relayNotifyTwice() {
        for (int i = 0; i < 2; i++) {
        }
        relayXmSystemTwice();
        XmNotifyData helper = new XmNotifyData();
        helper.runChatRelay();
        relayXmSystemTwice();
        XmNotifyData helper2 = new XmNotifyData();
        helper2.runChatRelay();
    }

    public void relayNetworkTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop1A();
        AuxNetworkEntity helper = new AuxNetworkEntity();
        helper.relaySetting2();
        idleLoop1A();
        AuxNetworkEntity helper2 = new AuxNetworkEntity();
        helper2.relaySetting2();
    }

    public void relayVipThemeTwice() {
        for (int i = 0; i < 5; i++) {
        }
        relaySplashOnce();
        VipThemeData helper = new VipThemeData();
        helper.runMessageChain();
        relaySplashOnce();
        VipThemeData helper2 = new VipThemeData();
        helper2.runMessageChain();
    }

    public void relayPlayerTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop2B();
        CorePlayerData helper = new CorePlayerData();
        helper.idleShort();
        idleLoop2B();
        CorePlayerData helper2 = new CorePlayerData();
        helper2.idleShort();
    }

    public void relayAppEditTwice() {
        for (int i = 0; i < 4; i++) {
        }
        relayAboutOnce();
        AppEditData helper = new AppEditData();
        helper.runEditRelay();
        relayAboutOnce();
        AppEditData helper2 = new AppEditData();
        helper2.runEditRelay();
    }

    /**
     * This is one entry point into ModXmlEntity. Each relayGroupXmlTwice call there runs
     * relayVipAuthXmlTwice, which in turn calls relayNotifyXmlTwice twice.
     */
    public void relayXmlFeedbackTwice() {
        for (int i = 0; i < 2; i++) {
        }
        relaySplashOnce();
        ModXmlEntity helper = new ModXmlEntity();
        helper.relayGroupXmlTwice();
        relaySplashOnce();
        ModXmlEntity helper2 = new ModXmlEntity();
        helper2.relayGroupXmlTwice();
    }

    public void relayAppClientTwice() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoop3B();
        AppClientData helper = new AppClientData();
        helper.runClientRelay();
        idleLoop3B();
        AppClientData helper2 = new AppClientData();
        helper2.runClientRelay();
    }

    public void relayVipAuthTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoop3B();
        VipAuthEntity helper = new VipAuthEntity();
        helper.runSortChain();
        idleLoop3B();
        VipAuthEntity helper2 = new VipAuthEntity();
        helper2.runSortChain();
    }

    public void relayGenListOnce() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoop1A();
        GenListEntity helper = new GenListEntity();
        helper.xmNotifySync();
        idleLoop1A();
        GenListEntity helper2 = new GenListEntity();
        helper2.xmNotifySync();
    }

    /**
     * relayAuxNetworkTwice runs twice, each time doing idleLoop5A and then
     * AuxNetworkEntity.idleChat, before each refreshVipFont call.
     */
    public void relayProDetailTwice() {
        for (int i = 0; i < 4; i++) {
        }
        relayAuxNetworkTwice();
        ProDetailData helper = new ProDetailData();
        helper.refreshVipFont();
        relayAuxNetworkTwice();
        ProDetailData helper2 = new ProDetailData();
        helper2.refreshVipFont();
    }

    public void relayAboutOnce() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoop2A();
        BaseAboutData helper = new BaseAboutData();
        helper.runAboutRelay();
    }

    public void relayXmStatusOnce() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoop5A();
        XmStatusData helper = new XmStatusData();
        helper.syncStatusState();
    }

    /**
     * This is one of the deepest chains here: relayXmStatusTwice calls relayProDetailTwice, which
     * calls relayAuxNetworkTwice twice. Only after all of that returns does relaySensor2 run.
     */
    public void relayAuxPayOnce() {
        for (int i = 0; i < 2; i++) {
        }
        relayXmStatusTwice();
        AuxPayEntity helper = new AuxPayEntity();
        helper.relaySensor2();
    }

    public void relayAuxNetworkTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoop5A();
        AuxNetworkEntity helper = new AuxNetworkEntity();
        helper.idleChat();
    }

    /**
     * The idle loops differ only in their iteration count, which ranges from 1 to 5. None of them
     * changes any field or calls anything.
     */
    public void idleLoop3A() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleLoop2A() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleLoop5A() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void relayVipFontTwice() {
        for (int i = 0; i < 4; i++) {
        }
        relayAboutOnce();
        VipFontData helper = new VipFontData();
        helper.runEntityFontChain();
    }

    public void idleLoop1A() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void relayGenLoginOnce() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoop5A();
        GenLoginData helper = new GenLoginData();
        helper.statusGetChain();
    }

    /**
     * The call nests six levels before any helper runs: relayAuxEntityOnce, relayBaseUserTwice,
     * relayGenManagerOnce, relaySplashOnce, relayGenListOnce, and then idleLoop1A with
     * GenListEntity.xmNotifySync, each of the last two called twice.
     */
    public void relayBaseSortOnce() {
        for (int i = 0; i < 3; i++) {
        }
        relayAuxEntityOnce();
        BaseSortEntity helper = new BaseSortEntity();
        helper.runSortRelay();
    }

    /**
     * The login step comes first: relayGenLoginTwice runs relayXmStatusOnce, then
     * GenLoginData.managerChain, and only then does syncUserState run.
     */
    public void relayBaseUserOnce() {
        for (int i = 0; i < 2; i++) {
        }
        relayGenLoginTwice();
        BaseUserData helper = new BaseUserData();
        helper.syncUserState();
    }

    public void idleLoop4A() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void relayXmSystemTwice() {
        for (int i = 0; i < 2; i++) {
        }
        relayPlayerTwice();
        XmSystemEntity helper = new XmSystemEntity();
        helper.runSystemRelay();
    }

    public void relayGenLoginTwice() {
        for (int i = 0; i < 4; i++) {
        }
        relayXmStatusOnce();
        GenLoginData helper = new GenLoginData();
        helper.managerChain();
    }

    public void relayXmStatusTwice() {
        for (int i = 0; i < 1; i++) {
        }
        relayProDetailTwice();
        XmStatusData helper = new XmStatusData();
        helper.runStatusRelay();
    }

    public void idleLoop3B() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * This and relayAppComponentTwice end in the same runComponentRelay call but reach it through
     * different chains: relayVipFontTwice here, relayAuxPayOnce there.
     */
    public void relayAppComponentOnce() {
        for (int i = 0; i < 2; i++) {
        }
        relayVipFontTwice();
        AppComponentEntity helper = new AppComponentEntity();
        helper.runComponentRelay();
    }

    public void relayVipApiOnce() {
        for (int i = 0; i < 1; i++) {
        }
        relayNetworkTwice();
        VipApiEntity helper = new VipApiEntity();
        helper.runGenPayCycle();
    }

    public void relayAuxEntityOnce() {
        for (int i = 0; i < 1; i++) {
        }
        relayBaseUserTwice();
        AuxEntityEntity helper = new AuxEntityEntity();
        helper.runThirtiethRound();
    }

    public void relayGenManagerOnce() {
        for (int i = 0; i < 5; i++) {
        }
        relaySplashOnce();
        GenManagerEntity helper = new GenManagerEntity();
        helper.emptyLoopL();
    }

    public void relayBaseUserTwice() {
        for (int i = 0; i < 1; i++) {
        }
        relayGenManagerOnce();
        BaseUserData helper = new BaseUserData();
        helper.runUserRelay();
    }

    public void idleLoop5B() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleLoop2B() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * This does the same as one half of relayNetworkTwice, except that it uses idleLoop5A in place
     * of idleLoop1A.
     */
    public void relayVipAuthOnce() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop5A();
        AuxNetworkEntity helper = new AuxNetworkEntity();
        helper.relaySetting2();
    }

    public void relayGenManagerTwice() {
        for (int i = 0; i < 2; i++) {
        }
        relayPlayerTwice();
        GenManagerEntity helper = new GenManagerEntity();
        helper.loginVideoChain();
    }

    public void idleLoop1B() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void relayAppComponentTwice() {
        for (int i = 0; i < 4; i++) {
        }
        relayAuxPayOnce();
        AppComponentEntity helper = new AppComponentEntity();
        helper.runComponentRelay();
    }

    /**
     * Shared by relayVipThemeTwice, relayXmlFeedbackTwice and relayGenManagerOnce. Each call runs
     * relayGenListOnce before runNotifyChainB.
     */
    public void relaySplashOnce() {
        for (int i = 0; i < 1; i++) {
        }
        relayGenListOnce();
        VipSplashData helper = new VipSplashData();
        helper.runNotifyChainB();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applySystemConfig() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadSystemConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pauseFourC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Unlike relayAuxNetworkTwice, this only counts to five and calls nothing.
     */
    public void relayAuxNetworkOnce() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetSystemState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSystemCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncModSystemFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncSystemState() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
