/*
 * Holds int fields that no method here reads or writes, and public methods that each run an empty
 * counted loop and then forward work. Most forwarding methods call one sibling and then a method
 * on a newly built object of another class, and many repeat that pair twice, so call counts
 * multiply as calls nest. Within this class no method reaches itself again. Every chain of sibling
 * calls ends at idleWaitB, idleWaitD or idleWaitG. The class keeps no state between calls.
 */
package com.talvitia.sports.baselib.entity;

public class AuxMediaData {
    /**
     * None of these fields is read or written by any method here, so their starting values change
     * no result of this class.
     */
    int bufferSize = 67;
    int sampleRate = 4;
    int bitrate = 13;
    int frameCount = 47;
    int channelCount = 47;
    int volumeLevel = 5;
    int fadeLevel = 5;
    int durationSec = 41;
    int coverWidth = 85;
    int coverHeight = 13;
    int trackIndex = 31;
    int queueSize = 29;
    int retryLimit = 76;
    int gainLevel = 8;
    int seekOffset = 70;
    int playbackRate = 69;
    int cacheLimit = 89;
    int timeoutSec = 53;

    /**
     * Most chains in this class end here. Each call makes two syncVipApiFlowTwo calls, each on its
     * own new BaseVideoEntity.
     */
    public void syncVideoPass() {
        // The body is empty and the bound is a constant, so the loop ends after three passes and
        // changes nothing. The same holds for every counted loop in this class.
        for (int iterSeven = 0; iterSeven < 3; iterSeven++) {
        }
        idleWaitG();
        new BaseVideoEntity().syncVipApiFlowTwo();
        idleWaitG();
        new BaseVideoEntity().syncVipApiFlowTwo();
    }

    /**
     * relayDb already ends in XmDbEntity.pauseExtended, so one relayDb2 makes two pauseExtended
     * calls. Through syncAboutPass it also makes four syncVipApiFlowTwo calls.
     */
    public void relayDb2() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
        relayDb();
        new XmDbEntity().pauseExtended();
    }

    public void init() {
    }

    public void idleWaitC() {
        for (int iterSeven = 0; iterSeven < 3; iterSeven++) {
        }
    }

    /**
     * Calling relayDb2 twice doubles its counts: four pauseExtended calls and eight
     * syncVipApiFlowTwo calls. The two VipThemeData.idleWaitA calls come one after each relayDb2.
     */
    public void syncThemePass() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
        relayDb2();
        new VipThemeData().idleWaitA();
        relayDb2();
        new VipThemeData().idleWaitA();
    }

    public void idleWaitD() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
    }

    /**
     * Each relaySplash goes through relayLogin, relayTeam and syncNetworkPass, which calls
     * AuxNetworkEntity.relayDetail twice. So this pass reaches relayDetail four times, with one
     * runSystemCycle after each relaySplash.
     */
    public void syncSystemPass() {
        for (int iterSeven = 0; iterSeven < 5; iterSeven++) {
        }
        relaySplash();
        new XmSystemEntity().runSystemCycle();
        relaySplash();
        new XmSystemEntity().runSystemCycle();
    }

    /**
     * Callee objects run from the innermost call out: ModSystemData.relayAboutOnce first, then
     * GenLoginData.emptyLoopI, then CorePayData.runCorePayStep.
     */
    public void relayCorePay() {
        for (int iterSeven = 0; iterSeven < 5; iterSeven++) {
        }
        relayGenLogin();
        new CorePayData().runCorePayStep();
    }

    /**
     * AuxPayEntity.idleMedia is only an empty loop. The work of this pass comes from the two
     * relayUser calls, each of which goes through syncNetworkPass.
     */
    public void syncPayPass() {
        for (int iterSeven = 0; iterSeven < 3; iterSeven++) {
        }
        relayUser();
        new AuxPayEntity().idleMedia();
        relayUser();
        new AuxPayEntity().idleMedia();
    }

    /**
     * Two syncVideoPass rounds give four syncVipApiFlowTwo calls, with one runSeventeenthRound
     * after each round. AuxPayEntity.relayMedia calls this method twice per call.
     */
    public void syncEntityPass() {
        for (int iterSeven = 0; iterSeven < 3; iterSeven++) {
        }
        syncVideoPass();
        new AuxEntityEntity().runSeventeenthRound();
        syncVideoPass();
        new AuxEntityEntity().runSeventeenthRound();
    }

    public void idleWaitI() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
    }

    /**
     * Doubling syncPayPass gives four relayUser calls, and so four syncNetworkPass calls, spread
     * around the two runThirtyFirstRound calls.
     */
    public void syncEntityAlt() {
        for (int iterSeven = 0; iterSeven < 3; iterSeven++) {
        }
        syncPayPass();
        new AuxEntityEntity().runThirtyFirstRound();
        syncPayPass();
        new AuxEntityEntity().runThirtyFirstRound();
    }

    /**
     * Runs syncSensorPass once, unlike the sync methods that repeat their pair.
     */
    public void relayApi() {
        for (int iterSeven = 0; iterSeven < 2; iterSeven++) {
        }
        syncSensorPass();
        new VipApiEntity().runSortSync();
    }

    /**
     * Shared by relayDb and relayFont. Each call makes four syncVipApiFlowTwo calls and two
     * invokeTeamTwice calls.
     */
    public void syncAboutPass() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
        syncVideoPass();
        new BaseAboutData().invokeTeamTwice();
        syncVideoPass();
        new BaseAboutData().invokeTeamTwice();
    }

    public void syncMessagePass() {
        for (int iterSeven = 0; iterSeven < 3; iterSeven++) {
        }
        relayTeam();
        new ProMessageData().runMessageCycle();
        relayTeam();
        new ProMessageData().runMessageCycle();
    }

    public void relayGenLogin() {
        for (int iterSeven = 0; iterSeven < 5; iterSeven++) {
        }
        relayModSystem();
        new GenLoginData().emptyLoopI();
    }

    /**
     * syncSensorPass adds one ExtPayEntity.runPayStep after its syncVideoPass. Two rounds here
     * give two runPayStep calls and four syncVipApiFlowTwo calls.
     */
    public void syncStatusPass() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
        syncSensorPass();
        new CoreStatusData().idleFive();
        syncSensorPass();
        new CoreStatusData().idleFive();
    }

    public void syncXmStatus() {
        for (int iterSeven = 0; iterSeven < 3; iterSeven++) {
        }
        relayLogin();
        new XmStatusData().runStatusCycle();
        relayLogin();
        new XmStatusData().runStatusCycle();
    }

    /**
     * relayLogin runs the whole relayTeam chain before ProLoginData.runLoginStep. relayCorePay2
     * runs this pass before its CorePayEntity call, and syncXmStatus has the same two-round shape.
     */
    public void syncDbPass() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
        relayLogin();
        new XmDbEntity().refreshPaymentStatus();
        relayLogin();
        new XmDbEntity().refreshPaymentStatus();
    }

    /**
     * idleWaitD is an empty loop, so only the two runUserCycle calls do work here.
     * AuxPayEntity.relayMedia2 calls this method twice.
     */
    public void syncUserPass() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
        idleWaitD();
        new BaseUserData().runUserCycle();
        idleWaitD();
        new BaseUserData().runUserCycle();
    }

    /**
     * Like syncUserPass, but the empty step is idleWaitB, so the two runChatManagerChain calls are
     * the only work.
     */
    public void syncSplashPass() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
        idleWaitB();
        new VipSplashData().runChatManagerChain();
        idleWaitB();
        new VipSplashData().runChatManagerChain();
    }

    /**
     * Hub for relayUser and relayTeam. Each call makes two relayList2 rounds, and so two
     * syncVideoPass rounds, plus two AuxNetworkEntity.relayDetail calls.
     */
    public void syncNetworkPass() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
        relayList2();
        new AuxNetworkEntity().relayDetail();
        relayList2();
        new AuxNetworkEntity().relayDetail();
    }

    public void relayUser() {
        for (int iterSeven = 0; iterSeven < 5; iterSeven++) {
        }
        syncNetworkPass();
        new BaseUserData().runUserStep();
    }

    public void syncSensorPass() {
        for (int iterSeven = 0; iterSeven < 2; iterSeven++) {
        }
        syncVideoPass();
        new ExtPayEntity().runPayStep();
    }

    public void idleWaitH() {
        for (int iterSeven = 0; iterSeven < 5; iterSeven++) {
        }
    }

    /**
     * Longest sibling chain here: relaySetting, relayNetwork, relayFont, syncAboutPass,
     * syncVideoPass. Callee objects run from the innermost out, so GenListEntity.emptyLoopD comes
     * last.
     */
    public void relayList() {
        for (int iterSeven = 0; iterSeven < 5; iterSeven++) {
        }
        relaySetting();
        new GenListEntity().emptyLoopD();
    }

    public void relayList2() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
        syncVideoPass();
        new GenListEntity().loginProStatus();
    }

    public void relayNetwork() {
        for (int iterSeven = 0; iterSeven < 2; iterSeven++) {
        }
        relayFont();
        new GenNetworkData().runNetworkStep();
    }

    // Waits briefly, then pauses the notify stream.
    public void recurseNotify() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
        idleWaitD();
        new ModNotifyEntity().pauseNotifyStream();
    }

    public void idleWaitE() {
        for (int iterSeven = 0; iterSeven < 5; iterSeven++) {
        }
    }

    /**
     * Ends in CorePayEntity.syncPayGenNotify like relayCorePay2, but reaches it through relayUser
     * rather than syncDbPass.
     */
    public void relayPay() {
        for (int iterSeven = 0; iterSeven < 3; iterSeven++) {
        }
        relayUser();
        new CorePayEntity().syncPayGenNotify();
    }

    public void idleWaitA() {
        for (int iterSeven = 0; iterSeven < 2; iterSeven++) {
        }
    }

    public void relayFont() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
        syncAboutPass();
        new VipFontData().runProTeamFontChain();
    }

    /**
     * It does nothing, so in syncVideoPass and relayUtils the first visible work is the callee
     * object's call.
     */
    public void idleWaitG() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
    }

    public void idleWaitB() {
        for (int iterSeven = 0; iterSeven < 2; iterSeven++) {
        }
    }

    public void relaySplash() {
        for (int iterSeven = 0; iterSeven < 5; iterSeven++) {
        }
        relayLogin();
        new VipSplashData().runStatusChain();
    }

    public void idleWaitF() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
    }

    public void relayCorePay2() {
        for (int iterSeven = 0; iterSeven < 5; iterSeven++) {
        }
        syncDbPass();
        new CorePayEntity().syncPayGenNotify();
    }

    public void relayTeam() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
        syncNetworkPass();
        new CoreTeamData().runBaseUserSync();
    }

    public void relayModPay() {
        for (int iterSeven = 0; iterSeven < 2; iterSeven++) {
        }
        relaySetting();
        new ModPayData().fetchPayNetwork();
    }

    public void relayClient() {
        for (int iterSeven = 0; iterSeven < 2; iterSeven++) {
        }
        relayModSystem();
        new AppClientData().runClientStep();
    }

    public void relayDb() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
        syncAboutPass();
        new XmDbEntity().pauseExtended();
    }

    public void relaySetting() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
        relayNetwork();
        new XmSettingData().runSettingStep();
    }

    /**
     * Shared by relayGenLogin and relayClient. It ends after one ModSystemData.relayAboutOnce
     * call.
     */
    public void relayModSystem() {
        for (int iterSeven = 0; iterSeven < 4; iterSeven++) {
        }
        idleWaitD();
        new ModSystemData().relayAboutOnce();
    }

    public void relayLogin() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
        relayTeam();
        new ProLoginData().runLoginStep();
    }

    public void relayUtils() {
        for (int iterSeven = 0; iterSeven < 1; iterSeven++) {
        }
        idleWaitG();
        new XmUtilsEntity().runUtilsStep();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void attachMediaView() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleF() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleG() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadMediaXml() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void parseMediaEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareMediaData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Unlike AuxPayEntity.relayMedia, which fans out to other objects, this method only loops.
     */
    public void relayMedia() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * It is linked to prepareMediaData by name alone. Neither touches a field, so they can be
     * called in any order and any number of times.
     */
    public void releaseMediaData() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
