/*
 * Forwards calls through chains of methods that each run an empty loop, call a local helper, and
 * then call one method on a newly built object of another entity class. The paired methods repeat
 * that helper-then-call step twice, so call counts multiply as chains nest. No method here returns
 * a value, reads or writes the int fields, or keeps a created object, so each method's only effect
 * is the ordered sequence of outside calls it triggers. runThemeChain hands control to
 * VipThemeData.runClientChain, which links this class to the theme chains, and init is empty, so
 * no call has to come first.
 */
package com.talvitia.sports.baselib.entity;

public class VipSplashData {
    int splashDelayA = 55;
    int splashDelayB = 1;

    public void runLoginAndPayChainA() {
        // The enhanced for allocates a five-element int array and iterates over it with an empty
        // statement as its body, so it yields nothing; the method's effect comes from the four
        // calls below.
        for (int i : new int[5]) ;
        // runLoginFlow goes through runProDetailChain to ProDetailData.refreshGenNotify and then
        // to GenLoginData.playerNetworkChain, so one call here makes two refreshGenNotify, two
        // playerNetworkChain and two GenPayEntity.runGenPayChain calls.
        runLoginFlow();
        new GenPayEntity().runGenPayChain();
        runLoginFlow();
        new GenPayEntity().runGenPayChain();
    }

    int splashDelayC = 66;
    int splashDelayD = 73;

    public void runChatChainA() {
        for (int i : new int[4]) ;
        // idleWaitE loops once with an empty body, so this amounts to two AuxChatData.rlbQVl
        // calls, each on its own fresh instance.
        idleWaitE();
        new AuxChatData().rlbQVl();
        idleWaitE();
        new AuxChatData().rlbQVl();
    }

    public void runChatChainB() {
        for (int i : new int[4]) ;
        // Each runListChain makes two GenListEntity.statusRefresh calls, so this method triggers
        // four of those and two AuxChatData.pY3NBg calls, alternating two refreshes with one
        // pY3NBg.
        runListChain();
        new AuxChatData().pY3NBg();
        runListChain();
        new AuxChatData().pY3NBg();
    }

    int splashDelayE = 94;
    int splashDelayF = 79;

    public void runReportChain() {
        for (int i : new int[4]) ;
        // runModNotifyChain reaches CorePayData.runCorePayFlow through runPayDataChain before it
        // calls ModNotifyEntity.reportNotifyStatus, so a pay flow always comes before each report
        // status call here.
        runModNotifyChain();
        new AppReportData().llszkp();
        runModNotifyChain();
        new AppReportData().llszkp();
    }

    public void runAboutChain() {
        for (int i : new int[1]) ;
        // Two runListChain passes give four statusRefresh calls, interleaved with two
        // BaseAboutData.spinFour calls.
        runListChain();
        new BaseAboutData().spinFour();
        runListChain();
        new BaseAboutData().spinFour();
    }

    int splashDelayG = 6;
    int splashDelayH = 59;

    public void runNotifyChainA() {
        for (int i : new int[4]) ;
        // runDbThemeChain calls runThemeChain, which enters VipThemeData.runClientChain, before
        // XmDbEntity.syncExtPayments, so each call of this method enters runClientChain twice.
        runDbThemeChain();
        new XmNotifyData().runSystemBatch();
        runDbThemeChain();
        new XmNotifyData().runSystemBatch();
    }

    int splashDelayI = 12;
    int splashDelayJ = 40;

    public void runAuthChain() {
        for (int i : new int[2]) ;
        // Worked count: two runNotifyChainA calls, each with two runDbThemeChain calls, give four
        // runThemeChain calls. That means four VipThemeData.runClientChain entries and four
        // XmNotifyData.runSystemBatch calls, plus two ProAuthData.pauseThreeB calls.
        runNotifyChainA();
        new ProAuthData().pauseThreeB();
        runNotifyChainA();
        new ProAuthData().pauseThreeB();
    }

    int splashDelayK = 18;
    int splashDelayL = 43;

    public void runPayChain() {
        for (int i : new int[5]) ;
        // Worked count: two runChatChainB calls give four runListChain calls, eight
        // GenListEntity.statusRefresh calls and four AuxChatData.pY3NBg calls, alongside two
        // AuxPayEntity.relayStatus5 calls.
        runChatChainB();
        new AuxPayEntity().relayStatus5();
        runChatChainB();
        new AuxPayEntity().relayStatus5();
    }

    int splashDelayM = 0;

    public void runListChain() {
        for (int i : new int[1]) ;
        idleWaitF();
        new GenListEntity().statusRefresh();
        idleWaitF();
        new GenListEntity().statusRefresh();
    }

    int splashDelayN = 29;

    public void runNotifyChainB() {
        for (int i : new int[2]) ;
        // The same doubling as runPayChain gives eight statusRefresh and four pY3NBg calls,
        // followed each time by GenNotifyData.runGenNotifyChain, which runs twice in all.
        runChatChainB();
        new GenNotifyData().runGenNotifyChain();
        runChatChainB();
        new GenNotifyData().runGenNotifyChain();
    }

    public void runDbChain() {
        for (int i : new int[1]) ;
        // Single-step methods like this one make one notify pass and one refreshMatchData call;
        // unlike the paired chains, they do not repeat.
        runNotifyChainB();
        new XmDbEntity().refreshMatchData();
    }

    /**
     * The idleWait helpers differ only in array length and have empty loop bodies, so calling one
     * changes no state and puts no ordering demand on the chains around it.
     */
    public void idleWaitA() {
        for (int i : new int[5]) ;
    }

    public void runReportAuthChain() {
        for (int i : new int[2]) ;
        runReportChain();
        new ProAuthData().refreshXmDb();
    }

    public void idleWaitB() {
        for (int i : new int[2]) ;
    }

    public void runThemeAuthChain() {
        for (int i : new int[3]) ;
        runThemeChain();
        new VipAuthEntity().cycleSortStatus();
    }

    public void runChatManagerChain() {
        for (int i : new int[5]) ;
        runChatChainA();
        new GenManagerEntity().messageListChain();
    }

    public void runLoginFlow() {
        for (int i : new int[4]) ;
        runProDetailChain();
        new GenLoginData().playerNetworkChain();
    }

    public void runAboutIdleChain() {
        for (int i : new int[5]) ;
        idleWaitA();
        new BaseAboutData().runAboutFlow();
    }

    public void idleWaitC() {
        for (int i : new int[4]) ;
    }

    public void runStatusChain() {
        for (int i : new int[5]) ;
        runExtensionChain();
        new CoreStatusData().runModXmlLoop();
    }

    public void runAboutDataChain() {
        for (int i : new int[5]) ;
        runDbThemeChain();
        new BaseAboutData().invokeStatusFour();
    }

    public void runPlayerChain() {
        for (int i : new int[1]) ;
        runStatusPlayerChain();
        new VipPayData().runManagerFlow();
    }

    public void idleWaitD() {
        for (int i : new int[3]) ;
    }

    public void idleWaitE() {
        for (int i : new int[1]) ;
    }

    public void runMediaChain() {
        for (int i : new int[1]) ;
        runSettingChain();
        new AuxMediaData().relayDb();
    }

    public void runModXmlChain() {
        for (int i : new int[4]) ;
        runAboutChain();
        new ModXmlEntity().relayTeamOnce();
    }

    public void idleWaitF() {
        for (int i : new int[1]) ;
    }

    public void runExtensionChain() {
        for (int i : new int[3]) ;
        // The whole runLoginAndPayChainA sequence runs before GenExtensionData.runFileSyncBurst,
        // so runStatusChain reaches CoreStatusData.runModXmlLoop only after both.
        runLoginAndPayChainA();
        new GenExtensionData().runFileSyncBurst();
    }

    public void runExtPayChain() {
        for (int i : new int[2]) ;
        runChatChainA();
        new ExtPayEntity().runExtPayFlow();
    }

    public void runAppEditChain() {
        for (int i : new int[5]) ;
        runNotifyChainB();
        new AppEditData().runEditChain();
    }

    public void idleWaitG() {
        for (int i : new int[2]) ;
    }

    public void runModNotifyChain() {
        for (int i : new int[1]) ;
        runPayDataChain();
        new ModNotifyEntity().reportNotifyStatus();
    }

    public void runSystemChain() {
        for (int i : new int[4]) ;
        idleWaitG();
        new XmSystemEntity().runSystemFlow();
    }

    public void runSettingChain() {
        for (int i : new int[1]) ;
        runAboutChain();
        new XmSettingData().runSettingFlow();
    }

    public void runProDetailChain() {
        for (int i : new int[2]) ;
        idleWaitG();
        new ProDetailData().refreshGenNotify();
    }

    /**
     * The body is empty, so a new instance needs no further setup before any chain method is
     * called.
     */
    public void init() {

    }

    public void runPlayerIdleChain() {
        for (int i : new int[2]) ;
        idleWaitD();
        new CorePlayerData().runVipPayPoll();
    }

    public void idleWaitH() {
        for (int i : new int[2]) ;
    }

    public void runStatusPlayerChain() {
        for (int i : new int[5]) ;
        // runAppEditChain runs runNotifyChainB, with its eight statusRefresh calls, before
        // CoreStatusData.runGenNetworkSync; runPlayerChain and runSensorChain both start with this
        // method.
        runAppEditChain();
        new CoreStatusData().runGenNetworkSync();
    }

    public void runThemeChain() {
        for (int i : new int[2]) ;
        // runThemeChain bridges into VipThemeData. runClientChain there makes four
        // XmUtilsEntity.runUtilsStep calls through its auth chains.
        idleWaitH();
        new VipThemeData().runClientChain();
    }

    public void runPayEntityChain() {
        for (int i : new int[4]) ;
        idleWaitA();
        new CorePayEntity().idlePayEntityD();
    }

    public void idleWaitI() {
        for (int i : new int[5]) ;
    }

    public void runStatusOnlyChain() {
        for (int i : new int[1]) ;
        idleWaitG();
        new XmStatusData().runStatusFlow();
    }

    public void runDbThemeChain() {
        for (int i : new int[1]) ;
        // Called by runNotifyChainA and runAboutDataChain. Each call builds a new VipThemeData and
        // enters its runClientChain before the database sync.
        runThemeChain();
        new XmDbEntity().syncExtPayments();
    }

    public void idleWaitJ() {
        for (int i : new int[3]) ;
    }

    public void runSensorChain() {
        for (int i : new int[1]) ;
        runStatusPlayerChain();
        new BaseSensorEntity().runSensorFlow();
    }

    public void idleWaitK() {
        for (int i : new int[3]) ;
    }

    public void runMatchChain() {
        for (int i : new int[2]) ;
        idleWaitD();
        new GenMatchEntity().runMatchFlow();
    }

    public void runPayDataChain() {
        for (int i : new int[1]) ;
        idleWaitJ();
        new CorePayData().runCorePayFlow();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void cacheSplash() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkSplash() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void clearSplash() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void hideSplash() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadSplash() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareSplash() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshSplash() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void resetSplash() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runAuthSplash() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSettingSelfChain() {
        // VipThemeData.runSettingSelfChain, with the same name, calls
        // XmSettingData.runSettingStep, but this version makes no outside call at all.
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSplashNotify() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void showSplash() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
