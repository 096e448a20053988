/*
 * Runs short counting loops with empty bodies and passes control into methods of other entity
 * classes in this package, followed by a block of login-named steps that only loop. The chain
 * methods form a call tree: a "Twice" method runs a local helper, then a method on a newly created
 * external object, then repeats that pair, while a "Once" method runs one helper and then one
 * external call. Every method is void, takes no arguments and reads none of the fields, so no data
 * moves through them, only control. This class does not require its methods to be called in any
 * particular order.
 */
package com.talvitia.sports.baselib.entity;

public class ProLoginData {
    int valueOne = 28;
    int valueTwo = 27;
    int valueThree = 38;
    int valueFour = 8;
    int valueFive = 63;
    int valueSix = 97;
    int valueSeven = 90;
    int valueEight = 96;
    int valueNine = 96;
    int valueTen = 92;
    int valueEleven = 97;
    int valueTwelve = 81;

    /**
     * Runs chainPayOnce and then relayEntity on a new AuxPayEntity, twice. One call therefore
     * makes two ModPayData.refreshPayStatus calls by way of chainPayOnce and two relayEntity
     * calls, in the order refresh, relay, refresh, relay.
     */
    public void chainPayTwice() {
        // The loop body is empty, so the bound of 3 only sets how often the counter is tested. No
        // later step reads the counter, and the same holds for the leading loop in every method
        // below.
        for (int i = 0; i < 3; i++) { }
        chainPayOnce();
        new AuxPayEntity().relayEntity();
        chainPayOnce();
        new AuxPayEntity().relayEntity();
    }

    /**
     * Each runSystemBeat runs on its own new XmSystemEntity, so the second call never sees an
     * instance used by the first. This method does not keep either instance.
     */
    public void chainSystemTwice() {
        for (int i = 0; i < 2; i++) { }
        idleG();
        new XmSystemEntity().runSystemBeat();
        idleG();
        new XmSystemEntity().runSystemBeat();
    }

    /**
     * Each chainAboutOnce call makes runComponentPing and then spinThreeB, so the external order
     * is ping, spin, runDbFontSync, repeated once, giving six external calls in all.
     */
    public void chainFontTwice() {
        for (int i = 0; i < 1; i++) { }
        chainAboutOnce();
        new VipFontData().runDbFontSync();
        chainAboutOnce();
        new VipFontData().runDbFontSync();
    }

    /**
     * Worked count: two chainModChatTwice calls make four chainChatOnce, which make four
     * chainManagerTwice. That yields eight refreshPayStatus, eight themeApiChain, four relayAuth2,
     * four probeChatNetwork and, from this method itself, two runReportPing.
     */
    public void chainReportTwice() {
        for (int i = 0; i < 5; i++) { }
        chainModChatTwice();
        new AppReportData().runReportPing();
        chainModChatTwice();
        new AppReportData().runReportPing();
    }

    /**
     * chainPayTwice runs twice here, so one call makes four refreshPayStatus and four relayEntity
     * calls plus two resumeChatPolling calls. Each resumeChatPolling comes after a full
     * chainPayTwice.
     */
    public void chainChatTwice() {
        for (int i = 0; i < 2; i++) { }
        chainPayTwice();
        new ModChatData().resumeChatPolling();
        chainPayTwice();
        new ModChatData().resumeChatPolling();
    }

    public void chainModSystemTwice() {
        for (int i = 0; i < 5; i++) { }
        chainAuxModTwice();
        new ModSystemData().relayAuxNetworkOnce();
        chainAuxModTwice();
        new ModSystemData().relayAuxNetworkOnce();
    }

    public void chainXmlTwice() {
        for (int i = 0; i < 2; i++) { }
        chainGenManagerOnce();
        new ModXmlEntity().relayGenLoginXmlOnce();
        chainGenManagerOnce();
        new ModXmlEntity().relayGenLoginXmlOnce();
    }

    public void chainDetailTwice() {
        for (int i = 0; i < 2; i++) { }
        chainManagerTwice();
        new ProDetailData().refreshCoreTeam();
        chainManagerTwice();
        new ProDetailData().refreshCoreTeam();
    }

    /**
     * chainFontOnce runs idleF and then runTeamFontChain, so the external calls alternate
     * runTeamFontChain, runStatusPing, twice over.
     */
    public void chainStatusTwice() {
        for (int i = 0; i < 2; i++) { }
        chainFontOnce();
        new XmStatusData().runStatusPing();
        chainFontOnce();
        new XmStatusData().runStatusPing();
    }

    /**
     * Worked count: two chainDetailTwice calls make four chainManagerTwice, each with two
     * chainPayOnce. The result is eight refreshPayStatus, eight themeApiChain, four
     * refreshCoreTeam and two idleFive calls.
     */
    public void chainNotifyTwice() {
        for (int i = 0; i < 3; i++) { }
        chainDetailTwice();
        new XmNotifyData().idleFive();
        chainDetailTwice();
        new XmNotifyData().idleFive();
    }

    public void chainSplashTwice() {
        for (int i = 0; i < 5; i++) { }
        chainSplashOnce();
        new VipSplashData().idleWaitA();
        chainSplashOnce();
        new VipSplashData().idleWaitA();
    }

    public void chainAuxChatTwice() {
        for (int i = 0; i < 5; i++) { }
        idleG();
        new AuxChatData().runChatSync();
        idleG();
        new AuxChatData().runChatSync();
    }

    public void chainModChatTwice() {
        for (int i = 0; i < 2; i++) { }
        chainChatOnce();
        new ModChatData().probeChatNetwork();
        chainChatOnce();
        new ModChatData().probeChatNetwork();
    }

    /**
     * chainVideoOnceLoop makes no calls, so the only external work here is the two runPayCheck
     * calls.
     */
    public void chainGenPayTwice() {
        for (int i = 0; i < 4; i++) { }
        chainVideoOnceLoop();
        new GenPayEntity().runPayCheck();
        chainVideoOnceLoop();
        new GenPayEntity().runPayCheck();
    }

    public void chainManagerTwice() {
        for (int i = 0; i < 1; i++) { }
        chainPayOnce();
        new GenManagerEntity().themeApiChain();
        chainPayOnce();
        new GenManagerEntity().themeApiChain();
    }

    public void chainGenManagerOnce() {
        for (int i = 0; i < 2; i++) { }
        idleD();
        new GenManagerEntity().emptyLoopL();
    }

    public void chainNetworkOnce() {
        for (int i = 0; i < 5; i++) { }
        idleD();
        new GenNetworkData().runNetworkPing();
    }

    public void chainResultOnce() {
        for (int i = 0; i < 1; i++) { }
        idleA();
        new VipResultEntity().runVideoResultFlow();
    }

    /**
     * The external calls run in this order: runSystemBeat twice (from chainSystemTwice inside
     * chainMessageOnce), then runMatchQueue, and last syncCorePayState.
     */
    public void chainVideoOnce() {
        for (int i = 0; i < 5; i++) { }
        chainMessageOnce();
        new BaseVideoEntity().syncCorePayState();
    }

    /**
     * idleA and the other idle helpers below only loop. They serve as the local half of several
     * chains and add no calls of their own.
     */
    public void idleA() {
        for (int i = 0; i < 5; i++) { }
    }

    public void chainComponentOnce() {
        for (int i = 0; i < 5; i++) { }
        chainVideoOnceLoop();
        new AppComponentEntity().runComponentPing();
    }

    public void idleB() {
        for (int i = 0; i < 3; i++) { }
    }

    public void chainPayOnce() {
        for (int i = 0; i < 1; i++) { }
        idleA();
        new ModPayData().refreshPayStatus();
    }

    public void chainStatusOnce() {
        for (int i = 0; i < 3; i++) { }
        chainPayLayoutOnce();
        new CoreStatusData().runXmUtilsSync();
    }

    /**
     * chainSplashTwice finishes first: runNotifyEach, idleWaitA, runNotifyEach, idleWaitA. Only
     * after that does runNetworkRelay run, once.
     */
    public void chainNotifyOnce() {
        for (int i = 0; i < 5; i++) { }
        chainSplashTwice();
        new XmNotifyData().runNetworkRelay();
    }

    public void idleC() {
        for (int i = 0; i < 1; i++) { }
    }

    public void idleD() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * runVideoResultFlow, reached through chainResultOnce, always runs before
     * registerNotifyChannel in a single call.
     */
    public void chainNotifySystem() {
        for (int i = 0; i < 4; i++) { }
        chainResultOnce();
        new ModNotifyEntity().registerNotifyChannel();
    }

    public void idleE() {
        for (int i = 0; i < 3; i++) { }
    }

    public void chainLoginVipOnce() {
        for (int i = 0; i < 5; i++) { }
        chainMessageOnce();
        new GenLoginData().settingVipChain();
    }

    public void idleF() {
        for (int i = 0; i < 4; i++) { }
    }

    public void idleG() {
        for (int i = 0; i < 1; i++) { }
    }

    public void idleH() {
        for (int i = 0; i < 5; i++) { }
    }

    public void chainAboutOnce() {
        for (int i = 0; i < 3; i++) { }
        chainComponentOnce();
        new BaseAboutData().spinThreeB();
    }

    /**
     * The body is empty, so calling init sets up nothing. None of the methods here depend on init
     * having been called.
     */
    public void init() {
    }

    public void chainChatOnce() {
        for (int i = 0; i < 1; i++) { }
        chainManagerTwice();
        new AuxPayEntity().relayAuth2();
    }

    public void chainPayLayoutOnce() {
        for (int i = 0; i < 3; i++) { }
        idleG();
        new ModPayData().layoutPayView();
    }

    /**
     * runSystemSync runs once, after chainNotifyTwice has made all of its calls, including both
     * idleFive calls.
     */
    public void chainSystemNotify() {
        for (int i = 0; i < 4; i++) { }
        chainNotifyTwice();
        new XmSystemEntity().runSystemSync();
    }

    public void idleI() {
        for (int i = 0; i < 1; i++) { }
    }

    public void chainXmlOnce() {
        for (int i = 0; i < 4; i++) { }
        idleA();
        new ModXmlEntity().relayTeamOnce();
    }

    /**
     * runUtilsSync runs a single time, after chainChatTwice has made its four refreshPayStatus,
     * four relayEntity and two resumeChatPolling calls.
     */
    public void chainUtilsTwice() {
        for (int i = 0; i < 2; i++) { }
        chainChatTwice();
        new XmUtilsEntity().runUtilsSync();
    }

    /**
     * This method only loops five times and calls nothing. Because of that, chainGenPayTwice and
     * chainComponentOnce get no external work from it.
     */
    public void chainVideoOnceLoop() {
        for (int i = 0; i < 5; i++) { }
    }

    public void chainAuxModTwice() {
        for (int i = 0; i < 3; i++) { }
        idleB();
        new AuxChatData().runChatRelay();
    }

    public void chainSplashOnce() {
        for (int i = 0; i < 4; i++) { }
        idleH();
        new GenNotifyData().runNotifyEach();
    }

    public void chainFontOnce() {
        for (int i = 0; i < 2; i++) { }
        idleF();
        new VipFontData().runTeamFontChain();
    }

    public void idleK() {
        for (int i = 0; i < 4; i++) { }
    }

    public void chainMessageOnce() {
        for (int i = 0; i < 3; i++) { }
        chainSystemTwice();
        new VipMessageEntity().runMatchQueue();
    }

    /**
     * chainAuxChatTwice makes two runChatSync calls on separate AuxChatData instances before
     * idleLoopA runs.
     */
    public void chainAuthOnce() {
        for (int i = 0; i < 1; i++) { }
        chainAuxChatTwice();
        new VipAuthEntity().idleLoopA();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void checkLoginExpiry() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkLoginState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkLoginToken() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearLoginCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearLoginFlags() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void finishLoginFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadLoginProfile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadLoginState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loginProbe() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loginRunCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loginSyncCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareLoginData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void readLoginProfile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshLoginCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshLoginSession() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshLoginToken() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relayLoginState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resetLoginData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runLoginChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runLoginCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runLoginClear() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runLoginCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runLoginFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runLoginPass() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runLoginPrepare() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runLoginRefresh() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runLoginRelay() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runLoginStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runLoginSync() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runLoginTask() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * No login state is held in this class, so a later loadLoginState or readLoginProfile gets
     * back nothing that saveLoginState or writeLoginProfile put here.
     */
    public void saveLoginState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void startLoginFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncLoginCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncLoginChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncLoginData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncLoginFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncLoginPass() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncLoginQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncLoginToken() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void trimLoginCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateLoginInfo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateLoginProfile() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateLoginState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void verifyLoginSession() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void writeLoginProfile() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
