/*
 * Holds seventeen int counters with fixed start values that no method here reads or writes, plus
 * public methods that each spin an empty counted loop, many of which then fan out. A relay method
 * runs a local step and then calls one method on a newly created helper. The Twice versions repeat
 * both, so nested relays multiply work: relayLayoutTwice reaches relayAboutTwice twice, and each
 * of those reaches relayTeamOnce twice. The activity shown calls eight of these methods:
 * relayNotifyTwice, relayEditTwice, relaySpinChatOnce, relayChatLoop, relayChatDetailOnce,
 * relayThemeTwice, idleLoopFourE and relayStatusOnce.
 */
package com.talvitia.sports.baselib.entity;

public class AuxChatData {
    /**
     * No method in this class reads or writes these counters.
     */
    int counter01 = 62;
    int counter02 = 47;
    int counter03 = 69;
    int counter04 = 50;
    int counter05 = 89;
    int counter06 = 3;
    int counter07 = 40;
    int counter08 = 37;
    int counter09 = 92;
    int counter10 = 86;
    int counter11 = 65;
    int counter12 = 21;
    int counter13 = 22;
    int counter14 = 84;
    int counter15 = 27;
    int counter16 = 45;
    int counter17 = 39;

    /**
     * Has an empty body. The activity calls it right after construction, but no other method here
     * depends on it.
     */
    public void init() {
    }

    /**
     * Runs two rounds of idleLoopFourD plus idleShort on a fresh CorePlayerData. The activity
     * calls it last in its chat relay sequence.
     */
    public void relayChatLoop() {
        for (int i = 0; i < 4; i++) {
        }
        this.idleLoopFourD();
        new CorePlayerData().idleShort();
        this.idleLoopFourD();
        new CorePlayerData().idleShort();
    }

    /**
     * Makes two syncUtilsThree calls and two AuxEntityEntity.spinSelfLoopTwo calls per invocation.
     * relayChatDetailOnce starts with it, so every method built on relayChatDetailOnce repeats
     * this work.
     */
    public void relaySpinChatOnce() {
        for (int i = 0; i < 1; i++) {
        }
        this.syncUtilsThree();
        new AuxEntityEntity().spinSelfLoopTwo();
        this.syncUtilsThree();
        new AuxEntityEntity().spinSelfLoopTwo();
    }

    /**
     * Each syncXmNotifyFlow call goes to a new BaseVideoEntity, so nothing carries over from the
     * first call to the second.
     */
    public void relayNotifyTwice() {
        for (int i = 0; i < 4; i++) {
        }
        this.idleLoopOneC();
        new BaseVideoEntity().syncXmNotifyFlow();
        this.idleLoopOneC();
        new BaseVideoEntity().syncXmNotifyFlow();
    }

    public void relayGroupTwice() {
        for (int i = 0; i < 2; i++) {
        }
        this.relayVipGroupOnce();
        new XmUtilsEntity().flushUtilsBuffer();
        this.relayVipGroupOnce();
        new XmUtilsEntity().flushUtilsBuffer();
    }

    public void relayLoginTwice() {
        for (int i = 0; i < 5; i++) {
        }
        this.relaySystemLoop();
        new ProLoginData().checkLoginToken();
        this.relaySystemLoop();
        new ProLoginData().checkLoginToken();
    }

    public void relaySplashTwice() {
        for (int i = 0; i < 4; i++) {
        }
        this.relayNotifyOnce();
        new VipSplashData().runPayDataChain();
        this.relayNotifyOnce();
        new VipSplashData().runPayDataChain();
    }

    public void relayAboutTwice() {
        for (int i = 0; i < 4; i++) {
        }
        this.relayTeamOnce();
        new BaseAboutData().invokeLoginOnce();
        this.relayTeamOnce();
        new BaseAboutData().invokeLoginOnce();
    }

    public void relayClientTwice() {
        for (int i = 0; i < 3; i++) {
        }
        this.idleLoopTwoB();
        new AppClientData().syncClientState();
        this.idleLoopTwoB();
        new AppClientData().syncClientState();
    }

    /**
     * relaySystemIndexTwice, relayComponentTwice and relayThemeTwice share one shape:
     * relayChatDetailOnce runs before each of their two helper calls.
     */
    public void relaySystemIndexTwice() {
        for (int i = 0; i < 4; i++) {
        }
        this.relayChatDetailOnce();
        new XmSystemEntity().rebuildSystemIndex();
        this.relayChatDetailOnce();
        new XmSystemEntity().rebuildSystemIndex();
    }

    public void relayComponentTwice() {
        for (int i = 0; i < 2; i++) {
        }
        this.relayChatDetailOnce();
        new AppComponentEntity().reloadComponentTable();
        this.relayChatDetailOnce();
        new AppComponentEntity().reloadComponentTable();
    }

    /**
     * Work multiplies here: two relayAboutTwice calls give four relayTeamOnce calls. Those give
     * four relayChatDetailOnce and four relaySpinChatOnce calls, and so eight spinSelfLoopTwo
     * calls in all.
     */
    public void relayLayoutTwice() {
        for (int i = 0; i < 1; i++) {
        }
        this.relayAboutTwice();
        new VipLayoutData().idleWaitE();
        this.relayAboutTwice();
        new VipLayoutData().idleWaitE();
    }

    /**
     * Called from startListNotifyEntity in the activity. One call runs relayChatDetailOnce twice,
     * which gives four spinSelfLoopTwo calls before and between the two relayVipThemeTwice calls.
     */
    public void relayThemeTwice() {
        for (int i = 0; i < 4; i++) {
        }
        this.relayChatDetailOnce();
        new ModSystemData().relayVipThemeTwice();
        this.relayChatDetailOnce();
        new ModSystemData().relayVipThemeTwice();
    }

    /**
     * Also reached from relayLoginSessionOnce. Each round pairs idleLoopFourE with
     * relayAppEditTwice on a new ModSystemData.
     */
    public void relayEditTwice() {
        for (int i = 0; i < 3; i++) {
        }
        this.idleLoopFourE();
        new ModSystemData().relayAppEditTwice();
        this.idleLoopFourE();
        new ModSystemData().relayAppEditTwice();
    }

    public void relayUserTwice() {
        for (int i = 0; i < 4; i++) {
        }
        this.relayClientTwice();
        new BaseUserData().loadUserProfile();
        this.relayClientTwice();
        new BaseUserData().loadUserProfile();
    }

    public void relayVipGroupOnce() {
        for (int i = 0; i < 1; i++) {
        }
        this.idleLoopTwoB();
        VipGroupEntity callee = new VipGroupEntity();
        callee.refreshPayData();
    }

    public void idleLoopFourD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * relayAboutTwice alternates this call with BaseAboutData.invokeLoginOnce, so each
     * relayAboutTwice runs two full relayChatDetailOnce chains.
     */
    public void relayTeamOnce() {
        for (int i = 0; i < 3; i++) {
        }
        this.relayChatDetailOnce();
        CoreTeamData callee = new CoreTeamData();
        callee.runProAuthSync();
    }

    public void relayStatusAboutOnce() {
        for (int i = 0; i < 2; i++) {
        }
        this.relayStatusOnce();
        BaseAboutData callee = new BaseAboutData();
        callee.invokeAuxEntityOnce();
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleLoopThreeB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * relayUtilsMergeOnce first runs relayVipGroupOnce, so the calls come in this order:
     * VipGroupEntity.refreshPayData, then XmUtilsEntity.mergeUtilsRecords, then
     * CoreStatusData.runGenMatchSync.
     */
    public void relayMatchOnce() {
        for (int i = 0; i < 1; i++) {
        }
        this.relayUtilsMergeOnce();
        CoreStatusData callee = new CoreStatusData();
        callee.runGenMatchSync();
    }

    public void relaySystemLoop() {
        for (int i = 0; i < 3; i++) {
        }
        this.idleLoopThreeC();
        ModSystemData callee = new ModSystemData();
        callee.relayAboutOnce();
    }

    public void relayStatusSystemOnce() {
        for (int i = 0; i < 2; i++) {
        }
        this.relayStatusOnce();
        XmSystemEntity callee = new XmSystemEntity();
        callee.drainSystemQueue();
    }

    public void relayLoginSessionOnce() {
        for (int i = 0; i < 5; i++) {
        }
        this.relayEditTwice();
        ProLoginData callee = new ProLoginData();
        callee.refreshLoginSession();
    }

    public void relayUtilsMergeOnce() {
        for (int i = 0; i < 5; i++) {
        }
        this.relayVipGroupOnce();
        XmUtilsEntity callee = new XmUtilsEntity();
        callee.mergeUtilsRecords();
    }

    public void idleLoopThreeC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * The longest local chain. relayDetailEditOnce runs relayNetworkOnce, which runs
     * relayAboutTwice with two relayTeamOnce rounds and then GenNetworkData.reloadNetworkConfig.
     * ProDetailData.refreshAppEdit follows, and finally CoreStatusData.runAppComponentSync.
     * relayStatusAboutOnce, relayStatusSystemOnce and relayStatusPayOnce all begin with this
     * method.
     */
    public void relayStatusOnce() {
        for (int i = 0; i < 2; i++) {
        }
        this.relayDetailEditOnce();
        CoreStatusData callee = new CoreStatusData();
        callee.runAppComponentSync();
    }

    public void syncUtilsThree() {
        for (int i = 0; i < 3; i++) {
        }
        this.idleLoopOneC();
        XmUtilsEntity callee = new XmUtilsEntity();
        callee.syncUtilsState();
    }

    public void relayStatusPayOnce() {
        for (int i = 0; i < 5; i++) {
        }
        this.relayStatusOnce();
        AuxPayEntity callee = new AuxPayEntity();
        callee.relayLogin();
    }

    public void idleLoopFourE() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * relaySystemLoop runs ModSystemData.relayAboutOnce before VipPayData.runModPayFlow here.
     * relayLoginTwice also uses relaySystemLoop, twice per call.
     */
    public void relayVipPayOnce() {
        for (int i = 0; i < 3; i++) {
        }
        this.relaySystemLoop();
        VipPayData callee = new VipPayData();
        callee.runModPayFlow();
    }

    public void relayEntityOnce() {
        for (int i = 0; i < 4; i++) {
        }
        this.idleLoopThreeD();
        AuxEntityEntity callee = new AuxEntityEntity();
        callee.runTwentyEighthRound();
    }

    public void idleLoopOneB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleLoopOneC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleLoopThreeD() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relayDetailEditOnce() {
        for (int i = 0; i < 5; i++) {
        }
        this.relayNetworkOnce();
        ProDetailData callee = new ProDetailData();
        callee.refreshAppEdit();
    }

    public void idleLoopTwoB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each call makes four AppClientData.syncClientState calls: relayUserTwice runs
     * relayClientTwice twice, and each of those calls syncClientState twice. relaySplashTwice
     * calls this method twice, which makes eight.
     */
    public void relayNotifyOnce() {
        for (int i = 0; i < 4; i++) {
        }
        this.relayUserTwice();
        XmNotifyData callee = new XmNotifyData();
        callee.runGroupBatch();
    }

    public void relayChatDetailOnce() {
        for (int i = 0; i < 3; i++) {
        }
        this.relaySpinChatOnce();
        ProDetailData callee = new ProDetailData();
        callee.refreshModPay();
    }

    public void relayClientAboutOnce() {
        for (int i = 0; i < 4; i++) {
        }
        this.relayClientTwice();
        BaseAboutData callee = new BaseAboutData();
        callee.spinTwoB();
    }

    public void relayNetworkOnce() {
        for (int i = 0; i < 2; i++) {
        }
        this.relayAboutTwice();
        GenNetworkData callee = new GenNetworkData();
        callee.reloadNetworkConfig();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyChatFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void flushChatFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void flushChatState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadChat() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadChatFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadChatItems() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadChatLayout() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void pY3NBg() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollChatFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareChat() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareChatData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshChat() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshChatCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshChatFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshChatState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void relayChat() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void relayChatFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void relayChatUpdate() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void rlbQVl() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runChatChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runChatCheck() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runChatCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runChatFetch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runChatLoop() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runChatRelay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runChatStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runChatSync() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runChatTask() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncChat() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncChatCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncChatChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncChatData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncChatFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncChatPlugin() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateChat() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateChatSession() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
