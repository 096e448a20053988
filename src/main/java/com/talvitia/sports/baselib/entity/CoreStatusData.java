/*
 * Sequences status, user, splash and setting helpers through nested run methods. Each spins a
 * short empty loop, calls one local step and then one method on a new helper object, and the
 * methods holding two pairs repeat them. Several paths leave this class: runCorePlayerSync and
 * runCorePlayerCycle call into new CorePlayerData instances, and runCoreTeamSync calls
 * CoreTeamData.runCorePaySync, so the work of those classes becomes part of these chains. The
 * trailing status methods only run empty loops and are not called by the chains.
 */
package com.talvitia.sports.baselib.entity;

public class CoreStatusData {
    int spanCount = 59;
    int sampleRate = 84;
    int gapSize = 73;
    int colorDepth = 53;
    int dataVersion = 71;
    int lineLimit = 49;
    int heartbeatMs = 86;
    int levelCount = 43;
    int gridSize = 55;
    int tickRate = 34;
    int syncWindow = 45;
    int trackCount = 45;
    int fadeMs = 38;
    int rowCount = 54;
    int statusFlag = 1;

    /**
     * Each of the two runCorePlayerSync calls runs runProDetailCycle, which calls runXmNotifySync
     * twice. So one call reaches runXmSettingCycle four times and CorePlayerData.runBaseVideoSync
     * twice, each before a resultFileChain call.
     */
    public void runManagerSync() {
        for (int i = 0; i < 1; i++) {}
        runCorePlayerSync();
        new GenManagerEntity().resultFileChain();
        runCorePlayerSync();
        new GenManagerEntity().resultFileChain();
    }

    /**
     * Each runVipResultSync runs runXmUserCycle, which runs runCorePlayerSync. So each of the two
     * halves also pulls in a CorePlayerData.runBaseVideoSync and its pay fan-out before
     * runUserStep.
     */
    public void runXmUserSync() {
        for (int i = 0; i < 5; i++) {}
        runVipResultSync();
        new XmUserEntity().runUserStep();
        runVipResultSync();
        new XmUserEntity().runUserStep();
    }

    /**
     * The local step only idles, so nothing but idleFour separates the two refreshModPay calls.
     */
    public void runProAuthSync() {
        for (int i = 0; i < 4; i++) {}
        idleFour();
        new ProAuthData().refreshModPay();
        idleFour();
        new ProAuthData().refreshModPay();
    }

    public void runBaseUserSync() {
        for (int i = 0; i < 1; i++) {}
        idleTriple();
        new BaseUserData().runUserDataStep();
        idleTriple();
        new BaseUserData().runUserDataStep();
    }

    /**
     * Each runXmNotifySync runs runXmSettingCycle and then XmNotifyData.runDbBatch, so runDbBatch
     * and idleWaitC each run twice, in alternating order.
     */
    public void runVipLayoutCycle() {
        for (int i = 0; i < 3; i++) {}
        runXmNotifySync();
        new VipLayoutData().idleWaitC();
        runXmNotifySync();
        new VipLayoutData().idleWaitC();
    }

    public void runXmSystemSync() {
        for (int i = 0; i < 2; i++) {}
        runAuxMediaSync();
        new XmSystemEntity().runSystemSync();
        runAuxMediaSync();
        new XmSystemEntity().runSystemSync();
    }

    public void runBaseSortCycle() {
        for (int i = 0; i < 2; i++) {}
        idleTriple();
        new BaseSortEntity().runSortSync();
        idleTriple();
        new BaseSortEntity().runSortSync();
    }

    public void runVipSplashSync() {
        for (int i = 0; i < 4; i++) {}
        runModXmlLoop();
        new VipSplashData().runProDetailChain();
        runModXmlLoop();
        new VipSplashData().runProDetailChain();
    }

    public void runProLoginSync() {
        for (int i = 0; i < 1; i++) {}
        idleOne();
        new ProLoginData().runLoginStep();
        idleOne();
        new ProLoginData().runLoginStep();
    }

    public void runVipSplashCycle() {
        for (int i = 0; i < 1; i++) {}
        idleOne();
        new VipSplashData().runThemeChain();
        idleOne();
        new VipSplashData().runThemeChain();
    }

    public void runVipAuthSync() {
        for (int i = 0; i < 4; i++) {}
        runProLoginSync();
        new VipAuthEntity().idleLoopF();
        runProLoginSync();
        new VipAuthEntity().idleLoopF();
    }

    public void runXmUtilsSync() {
        for (int i = 0; i < 1; i++) {}
        runModXmlLoop();
        new XmUtilsEntity().runUtilsStep();
        runModXmlLoop();
        new XmUtilsEntity().runUtilsStep();
    }

    /**
     * runCorePlayerSync calls this, so every path that reaches runCorePlayerSync runs this notify
     * and pauseFiveH pair twice. Edits here multiply through runManagerSync and runXmUserSync.
     */
    public void runProDetailCycle() {
        for (int i = 0; i < 5; i++) {}
        runXmNotifySync();
        new ProDetailData().pauseFiveH();
        runXmNotifySync();
        new ProDetailData().pauseFiveH();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Hands off to a new CorePlayerData, whose runBaseVideoSync runs its own runAuxPayRetry chain.
     * The status work in runProDetailCycle completes before that handoff.
     */
    public void runCorePlayerSync() {
        for (int i = 0; i < 5; i++) {}
        runProDetailCycle();
        new CorePlayerData().runBaseVideoSync();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runVipSplashPoll() {
        for (int i = 0; i < 2; i++) {}
        runBaseUserPoll();
        new VipSplashData().idleWaitF();
    }

    /**
     * Both runCoreTeamSync and runGenMatchSync start with this, and it runs the whole
     * runManagerSync tree. So both callers repeat the double runCorePlayerSync work before their
     * own helper call.
     */
    public void runAboutChain() {
        for (int i = 0; i < 1; i++) {}
        runManagerSync();
        new BaseAboutData().invokeTeamTwice();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runProLoginPoll() {
        for (int i = 0; i < 3; i++) {}
        idleLatch();
        new ProLoginData().runLoginSync();
    }

    public void runModXmlLoop() {
        for (int i = 0; i < 1; i++) {}
        idleOne();
        new ModXmlEntity().relayAuxPayXmlTwice();
    }

    public void idleBrief() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Leaves this class twice. It first goes through runAboutChain into CorePlayerData. It then
     * calls a new CoreTeamData, whose runCorePaySync runs its notify and invokeSortOnce pair
     * twice.
     */
    public void runCoreTeamSync() {
        for (int i = 0; i < 1; i++) {}
        runAboutChain();
        new CoreTeamData().runCorePaySync();
    }

    public void runXmSettingPoll() {
        for (int i = 0; i < 4; i++) {}
        idleBrief();
        new XmSettingData().runSettingSync();
    }

    public void runVipResultSync() {
        for (int i = 0; i < 3; i++) {}
        runXmUserCycle();
        new VipResultEntity().runComponentResultFlow();
    }

    public void idleLatch() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleDouble() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runAuxNetworkPoll() {
        for (int i = 0; i < 5; i++) {}
        runVipApiPoll();
        new AuxNetworkEntity().idleChat();
    }

    public void idleSingle() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * runVipSplashCycle finishes its two runThemeChain calls before the VipApiEntity step starts.
     */
    public void runVipApiSync() {
        for (int i = 0; i < 2; i++) {}
        runVipSplashCycle();
        new VipApiEntity().runAuxPayCycle();
    }

    public void runXmSettingCycle() {
        for (int i = 0; i < 5; i++) {}
        idleDouble();
        new XmSettingData().runSettingPass();
    }

    public void idleTriple() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runGenMatchSync() {
        for (int i = 0; i < 4; i++) {}
        runAboutChain();
        new GenMatchEntity().runMatchStep();
    }

    public void runVipApiPoll() {
        for (int i = 0; i < 2; i++) {}
        idleLatch();
        new VipApiEntity().runEditCycle();
    }

    public void idleQuartet() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Unlike runCorePlayerSync, this path reaches CorePlayerData only through idleOnce, so it
     * carries none of that class's pay fan-out.
     */
    public void runCorePlayerCycle() {
        for (int i = 0; i < 3; i++) {}
        runXmSettingCycle();
        new CorePlayerData().idleOnce();
    }

    public void runAuxMediaSync() {
        for (int i = 0; i < 1; i++) {}
        runBaseUserSync();
        new AuxMediaData().relayList();
    }

    public void runBaseUserPoll() {
        for (int i = 0; i < 1; i++) {}
        idleOne();
        new BaseUserData().runUserDataSync();
    }

    /**
     * Empty body; none of the run methods here call it.
     */
    public void init() {
    }

    /**
     * Goes through runVipLayoutCycle, so runXmSettingCycle and runDbBatch each run twice before
     * syncModXmlFlow.
     */
    public void runBaseVideoSyncAlt() {
        for (int i = 0; i < 3; i++) {}
        runVipLayoutCycle();
        new BaseVideoEntity().syncModXmlFlow();
    }

    public void runAppComponentSync() {
        for (int i = 0; i < 1; i++) {}
        runCorePlayerCycle();
        new AppComponentEntity().runComponentStep();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runGenNetworkSync() {
        for (int i = 0; i < 5; i++) {}
        idleFour();
        new GenNetworkData().runNetworkStep();
    }

    public void runXmUserCycle() {
        for (int i = 0; i < 3; i++) {}
        runCorePlayerSync();
        new XmUserEntity().runUserSync();
    }

    public void runAuxMediaCycle() {
        for (int i = 0; i < 1; i++) {}
        runCoreTeamSync();
        new AuxMediaData().relayModPay();
    }

    /**
     * runVipLayoutCycle and runProDetailCycle each call this twice, so each call of either runs
     * runXmSettingCycle and runDbBatch twice, with the settings step always first.
     */
    public void runXmNotifySync() {
        for (int i = 0; i < 1; i++) {}
        runXmSettingCycle();
        new XmNotifyData().runDbBatch();
    }

    public void runVipGroupSync() {
        for (int i = 0; i < 3; i++) {}
        idleOne();
        new VipGroupEntity().emptyPassResult();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyThemeStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void attachStatusAdapter() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void cacheStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkSensorStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadAboutStatus() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadStatus() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareSplashStatus() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void readSensorStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshStatus() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void resetStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCoreStatusStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runStatusCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runStatusSync() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncCoreStatusPass() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateSensorStatus() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
