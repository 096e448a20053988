/*
 * Passes calls through a web of public methods. Each runs an empty counted loop, calls a sibling,
 * then calls a method on a new object of another class, often twice. The only state read is
 * utils2Active, which lets relayUtils2 break the ring it forms with relaySystem2 and
 * syncNotifyPass. Chains that avoid relayUtils2 end at idleChat, idleNotify or idleFont.
 * AuxMediaData.syncNetworkPass enters this class through relayDetail.
 */
package com.talvitia.sports.baselib.entity;

/**
 * No method of this class reads or writes the int fields. Every call site builds a new instance, so
 * nothing carries between calls.
 */
public class AuxNetworkEntity {
    int pollInterval = 43;
    int connectTimeout = 73;
    int readTimeout = 64;
    int retryCount = 57;
    int maxConnections = 20;
    int packetSize = 30;
    int heartbeatPeriod = 54;
    int sessionLimit = 42;
    int portNumber = 12;
    int priority = 8;
    int channelId = 7;
    int windowSize = 40;
    int batchSize = 50;
    /**
     * True only while relayUtils2 runs on this instance. It guards re-entry through this same
     * object, not through another AuxNetworkEntity.
     */
    private boolean utils2Active;

    /**
     * Two relayTheme2 calls each reach relayNetwork twice through relayNotify, so relayUtils2
     * starts four separate times. The flag is false again between them, so each run goes through
     * its whole body.
     */
    public void relayGenPay() {
        for (int iterSix = 0; iterSix < 3; iterSix++) {
        }
        relayTheme2();
        new GenPayEntity().runPayCycle();
        relayTheme2();
        new GenPayEntity().runPayCycle();
    }

    /**
     * Each relayDetail runs relayLogin, which calls layoutVipChain twice. This method therefore
     * makes four layoutVipChain calls, two pauseThree calls and two runAuxPayRetry calls.
     */
    public void relayPlayer() {
        for (int iterSix = 0; iterSix < 3; iterSix++) {
        }
        relayDetail();
        new CorePlayerData().runAuxPayRetry();
        relayDetail();
        new CorePlayerData().runAuxPayRetry();
    }

    public void relayTeam() {
        for (int iterSix = 0; iterSix < 2; iterSix++) {
        }
        relayNotify2();
        new ProTeamEntity().runTeamCycle();
        relayNotify2();
        new ProTeamEntity().runTeamCycle();
    }

    public void relayChat() {
        for (int iterSix = 0; iterSix < 2; iterSix++) {
        }
        idleChat();
        new ModChatData().prepareChatSession();
        idleChat();
        new ModChatData().prepareChatSession();
    }

    public void loopPay() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
        idleNotify();
        new AuxPayEntity().relayMedia2();
        idleNotify();
        new AuxPayEntity().relayMedia2();
    }

    public void relayNotify() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
        relayNetwork();
        new GenNotifyData().runNotifyCycle();
        relayNetwork();
        new GenNotifyData().runNotifyCycle();
    }

    public void relayLogin() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
        idleNotify();
        new GenLoginData().layoutVipChain();
        idleNotify();
        new GenLoginData().layoutVipChain();
    }

    /**
     * Each relayMessage passes through relayEdit and relayChat3 to relayChat. Two of them give
     * four prepareChatSession calls and two each of runChatStep, runEditStep and runMessageStep,
     * with one runUtilsFlow after each relayMessage.
     */
    public void relayVipPay() {
        for (int iterSix = 0; iterSix < 1; iterSix++) {
        }
        relayMessage();
        new VipPayData().runUtilsFlow();
        relayMessage();
        new VipPayData().runUtilsFlow();
    }

    /**
     * relaySort reaches relayChat3, so this method makes four prepareChatSession calls and two
     * relayGenListOnce calls.
     */
    public void relaySystem() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
        relaySort();
        new ModSystemData().relayGenListOnce();
        relaySort();
        new ModSystemData().relayGenListOnce();
    }

    public void relayTeamAlt() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
        relayLogin();
        new ProTeamEntity().runTeamStep();
        relayLogin();
        new ProTeamEntity().runTeamStep();
    }

    /**
     * AuxMediaData.syncNetworkPass enters here. Unlike most methods in this class, it runs its
     * pair once.
     */
    public void relayDetail() {
        for (int iterSix = 0; iterSix < 1; iterSix++) {
        }
        relayLogin();
        new ProDetailData().pauseThree();
    }

    public void idleChat() {
        for (int iterSix = 0; iterSix < 3; iterSix++) {
        }
    }

    public void init() {
    }

    public void relayAbout() {
        for (int iterSix = 0; iterSix < 5; iterSix++) {
        }
        idleChat();
        new BaseAboutData().spinThreeC();
    }

    public void relaySort() {
        for (int iterSix = 0; iterSix < 2; iterSix++) {
        }
        relayChat3();
        new BaseSortEntity().runSortStep();
    }

    public void relayTheme() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
        relayLogin();
        new VipThemeData().runSettingSelfChain();
    }

    public void relaySetting() {
        for (int iterSix = 0; iterSix < 5; iterSix++) {
        }
        relayChat3();
        new XmSettingData().runSettingCycle();
    }

    public void idleNotify() {
        for (int iterSix = 0; iterSix < 1; iterSix++) {
        }
    }

    public void relayDetail2() {
        for (int iterSix = 0; iterSix < 3; iterSix++) {
        }
        relayAbout();
        new ProDetailData().refreshCoreStatusB();
    }

    public void relayFont() {
        for (int iterSix = 0; iterSix < 3; iterSix++) {
        }
        idleFont();
        new VipFontData().cycleDetailFont();
    }

    /**
     * Part of the relayUtils2 ring. When entered from relayUtils2, the syncNotifyPass call below
     * finds the flag set, and its relayUtils2 step returns at once.
     */
    public void relaySystem2() {
        for (int iterSix = 0; iterSix < 5; iterSix++) {
        }
        syncNotifyPass();
        new ModSystemData().idleLoop5B();
    }

    public void relayLogin2() {
        for (int iterSix = 0; iterSix < 3; iterSix++) {
        }
        relayVipPay();
        new GenLoginData().payTeamChain();
    }

    public void idleFont() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
    }

    public void relayTheme2() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
        relayNotify();
        new VipThemeData().idleWaitD();
    }

    public void relayNetwork() {
        for (int iterSix = 0; iterSix < 2; iterSix++) {
        }
        relayUtils2();
        new GenNetworkData().runNetworkCycle();
    }

    public void relayAuth() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
        relayUtils2();
        new VipAuthEntity().cycleStatusA();
    }

    public void relayNotify2() {
        for (int iterSix = 0; iterSix < 1; iterSix++) {
        }
        idleNotify();
        new GenNotifyData().runNotifyStep();
    }

    public void relayUtils() {
        for (int iterSix = 0; iterSix < 1; iterSix++) {
        }
        idleChat();
        new XmUtilsEntity().runUtilsPass();
    }

    /**
     * relayUtils2 calls relaySystem2, which calls syncNotifyPass, which calls relayUtils2 again.
     * relayUtils2 returns at once when re-entered, which ends the ring. relayNetwork and relayAuth enter
     * it, and so do relayNotify, relayTheme2 and relayGenPay through relayNetwork.
     */
    public void relayUtils2() {
        if (utils2Active) {
            return;
        }
        // The flag is set before the loop and the calls, so the nested relayUtils2 reached through
        // relaySystem2 and syncNotifyPass skips its whole body, runUtilsCycle included.
        utils2Active = true;
        try {
            for (int iterSix = 0; iterSix < 5; iterSix++) {
            }
            // Trace with the flag clear: relaySystem2 runs syncNotifyPass, whose relayUtils2
            // returns, then openNotifySettings, then idleLoop5B. Control comes back here and
            // runUtilsCycle runs. Each of those three runs once.
            relaySystem2();
            new XmUtilsEntity().runUtilsCycle();
        } finally {
            // Runs even when a callee throws, so one failed call does not leave this instance
            // skipping every later relayUtils2.
            utils2Active = false;
        }
    }

    public void relayChat2() {
        for (int iterSix = 0; iterSix < 2; iterSix++) {
        }
        idleChat();
        new AuxChatData().runChatCycle();
    }

    public void relayAbout2() {
        for (int iterSix = 0; iterSix < 5; iterSix++) {
        }
        relayTeam();
        new BaseAboutData().invokeSystemTwice();
    }

    /**
     * loopPay calls AuxPayEntity.relayMedia2 twice, and each calls AuxMediaData.syncUserPass
     * twice. One relayFont2 thus makes four syncUserPass calls.
     */
    public void relayFont2() {
        for (int iterSix = 0; iterSix < 3; iterSix++) {
        }
        loopPay();
        new VipFontData().idleFontC();
    }

    /**
     * Called with the flag clear, it runs relayUtils2 in full, whose nested syncNotifyPass makes
     * one openNotifySettings call. It then makes its own, two calls in all. Called from inside the
     * ring, it makes one.
     */
    public void syncNotifyPass() {
        for (int iterSix = 0; iterSix < 2; iterSix++) {
        }
        relayUtils2();
        new ModNotifyEntity().openNotifySettings();
    }

    public void relayMessage() {
        for (int iterSix = 0; iterSix < 2; iterSix++) {
        }
        relayEdit();
        new ProMessageData().runMessageStep();
    }

    public void relaySetting2() {
        for (int iterSix = 0; iterSix < 4; iterSix++) {
        }
        relayLogin();
        new XmSettingData().runSettingPass();
    }

    public void relayEdit() {
        for (int iterSix = 0; iterSix < 2; iterSix++) {
        }
        relayChat3();
        new AppEditData().runEditStep();
    }

    /**
     * Shared end of relaySort, relaySetting and relayEdit. Each call makes two prepareChatSession
     * calls and one runChatStep call.
     */
    public void relayChat3() {
        for (int iterSix = 0; iterSix < 2; iterSix++) {
        }
        relayChat();
        new AuxChatData().runChatStep();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void bindAuthList() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * It returns nothing and reads no field, so callers get no result from it.
     */
    public void checkAuthState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void initNetworkEntity() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadCoreList() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshNetworkState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void releaseNetworkEntity() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Shares its name with the GenNetworkData method that relayNetwork calls, but this one loops
     * once and calls nothing.
     */
    public void runNetworkCycle() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
