/*
 * Builds chains of calls through numbered round methods. Each round runs an empty counted loop,
 * calls one method of this class, then calls one method on a newly built object of another class,
 * and some rounds repeat that pair twice. Every call into another class goes through an object
 * made just for that call, and no method reads or writes this class's fields, so calls share no
 * state here. The idle loops, init and the last four methods end the chains: they only count or
 * return.
 */
package com.talvitia.sports.baselib.entity;

public class AuxEntityEntity {
    /**
     * Per-instance values set when the object is built; none of the methods below read or change
     * them, so no call path depends on them.
     */
    int sampleSeedA = 83;
    int sampleSeedB = 59;
    int sampleSeedC = 72;
    int sampleSeedD = 84;
    int sampleSeedE = 29;
    int sampleSeedF = 64;
    int sampleSeedG = 49;
    int sampleSeedH = 80;
    int sampleSeedI = 18;
    int sampleSeedJ = 70;
    int sampleSeedK = 59;
    int sampleSeedL = 34;
    int sampleSeedM = 83;
    int sampleSeedN = 63;
    int sampleSeedO = 89;
    int sampleSeedP = 7;
    int sampleSeedQ = 69;
    int sampleSeedR = 45;

    public void runFirstRound() {
        // The loop body is empty, so it only counts to its bound and has no effect; the same holds
        // for the counted loop that opens every method below.
        for (int i = 0; i < 4; i++) {
        }
        // Runs runFifteenthRound and then syncPayAuxNetwork on a new CorePayEntity, and repeats
        // the pair; the second pass uses a second fresh object, so nothing from the first pass
        // carries over.
        runFifteenthRound();
        new CorePayEntity().syncPayAuxNetwork();
        runFifteenthRound();
        new CorePayEntity().syncPayAuxNetwork();
    }

    public void runSecondRound() {
        for (int i = 0; i < 5; i++) {
        }
        runNinthRound();
        new ProAuthData().refreshAuxNetworkAlt();
        runNinthRound();
        new ProAuthData().refreshAuxNetworkAlt();
    }

    public void runEighteenthRound() {
        for (int i = 0; i < 1; i++) {
        }
        runSeventeenthRound();
        new AppReportData().runReportCycle();
        runSeventeenthRound();
        new AppReportData().runReportCycle();
    }

    public void runFourthRound() {
        for (int i = 0; i < 4; i++) {
        }
        // Each runTenthRound leads to two BaseSensorEntity.runSensorCycle calls, so the two calls
        // here lead to four in one runFourthRound.
        runTenthRound();
        new AuxMediaData().syncStatusPass();
        runTenthRound();
        new AuxMediaData().syncStatusPass();
    }

    public void runFifthRound() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopA();
        new CoreStatusData().runCoreTeamSync();
        idleLoopA();
        new CoreStatusData().runCoreTeamSync();
    }

    public void runSixthRound() {
        for (int i = 0; i < 4; i++) {
        }
        // runTwentyThirdRound reaches runTenthRound through runTwentySixthRound, so running it
        // twice here also ends in four runSensorCycle calls.
        runTwentyThirdRound();
        new ProDetailData().refreshVipSplash();
        runTwentyThirdRound();
        new ProDetailData().refreshVipSplash();
    }

    public void runSeventhRound() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopC();
        new VipFontData().runStatusFontCycle();
        idleLoopC();
        new VipFontData().runStatusFontCycle();
    }

    public void runEighthRound() {
        for (int i = 0; i < 5; i++) {
        }
        runTwentySeventhRound();
        new XmDbEntity().syncFontData();
        runTwentySeventhRound();
        new XmDbEntity().syncFontData();
    }

    public void spinSelfLoop() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopB();
        new XmSettingData().runSettingCycle();
        idleLoopB();
        new XmSettingData().runSettingCycle();
    }

    public void runNinthRound() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopC();
        new VipThemeData().idleWaitM();
        idleLoopC();
        new VipThemeData().idleWaitM();
    }

    public void runTenthRound() {
        for (int i = 0; i < 2; i++) {
        }
        // runEighteenthRound calls runSeventeenthRound twice, so one runTenthRound makes two
        // runSensorCycle calls and two AppReportData.runReportCycle calls before
        // relayAppComponentOnce.
        runEighteenthRound();
        new ModSystemData().relayAppComponentOnce();
    }

    public void runEleventhRound() {
        for (int i = 0; i < 5; i++) {
        }
        // Nests deep: runTwentyNinthRound calls runThirtiethRound, which calls runThirteenthRound,
        // which calls runFirstRound and so runFifteenthRound twice.
        runTwentyNinthRound();
        new ProAuthData().refreshBaseSensor();
    }

    public void runThirteenthRound() {
        for (int i = 0; i < 3; i++) {
        }
        runFirstRound();
        new VipThemeData().runLoginAuthChain();
    }

    public void runTwelfthRound() {
        for (int i = 0; i < 5; i++) {
        }
        runFifteenthRound();
        new GenExtensionData().runPaymentBurst();
    }

    public void runFourteenthRound() {
        for (int i = 0; i < 5; i++) {
        }
        // runSecondRound runs runNinthRound twice, each an idle loop plus VipThemeData.idleWaitM,
        // before its ProAuthData calls; relaySystem runs only after all of that returns.
        runSecondRound();
        new AuxNetworkEntity().relaySystem();
    }

    public void idleLoopA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleLoopB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runFifteenthRound() {
        for (int i = 0; i < 1; i++) {
        }
        // The outside calls below this run in the order VipGroupEntity.refreshPayAndLoad,
        // ProDetailData.refreshCoreStatusB, XmNotifyData.runFontBatch, then
        // ModSystemData.idleLoop5B here.
        runTwentyFifthRound();
        new ModSystemData().idleLoop5B();
    }

    public void spinSelfLoopTwo() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopD();
        new VipResultEntity().runMessageResultFlow();
    }

    public void runSixteenthRound() {
        for (int i = 0; i < 1; i++) {
        }
        runTwentyFifthRound();
        new VipPayData().runLayoutSyncFlow();
    }

    public void runSeventeenthRound() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopA();
        new BaseSensorEntity().runSensorCycle();
    }

    public void runTwentiethRound() {
        for (int i = 0; i < 4; i++) {
        }
        runTwentySeventhRound();
        new ProDetailData().refreshCoreStatusB();
    }

    public void runNineteenthRound() {
        for (int i = 0; i < 1; i++) {
        }
        runFourteenthRound();
        new BaseSortEntity().runSortCycle();
    }

    public void runThirtyFifthRound() {
        for (int i = 0; i < 2; i++) {
        }
        runSecondRound();
        new ProTeamEntity().runTeamCycle();
    }

    public void runTwentyFirstRound() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopC();
        new XmDbEntity().waitMedium();
    }

    public void runTwentySecondRound() {
        for (int i = 0; i < 4; i++) {
        }
        runTwentySixthRound();
        new GenNotifyData().runNotifyCycle();
    }

    public void runTwentyThirdRound() {
        for (int i = 0; i < 2; i++) {
        }
        runTwentySixthRound();
        new BaseAboutData().invokeSplashOnce();
    }

    public void runTwentyFourthRound() {
        for (int i = 0; i < 1; i++) {
        }
        // Reaches the same chain as runFifteenthRound through runSixteenthRound and
        // runTwentyFifthRound, followed by VipPayData.runLayoutSyncFlow and then
        // VipSplashData.runAppEditChain.
        runSixteenthRound();
        new VipSplashData().runAppEditChain();
    }

    public void runTwentyFifthRound() {
        for (int i = 0; i < 5; i++) {
        }
        runTwentiethRound();
        new XmNotifyData().runFontBatch();
    }

    public void idleLoopC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runTwentySixthRound() {
        for (int i = 0; i < 1; i++) {
        }
        runTenthRound();
        new GenNotifyData().relayNotifyOnce();
    }

    /**
     * Empty, so calling it sets nothing up; none of the methods here depend on it being called
     * first.
     */
    public void init() {

    }

    public void runTwentySeventhRound() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopE();
        new VipGroupEntity().refreshPayAndLoad();
    }

    public void runTwentyEighthRound() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopC();
        new AuxPayEntity().relayPayGen();
    }

    public void idleLoopD() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runTwentyNinthRound() {
        for (int i = 0; i < 4; i++) {
        }
        // One call here runs ProDetailData.refreshCoreStatusB three times: once in each of the two
        // runFifteenthRound passes inside runFirstRound, then once at the end of
        // runThirtiethRound.
        runThirtiethRound();
        new XmUtilsEntity().runUtilsCycle();
    }

    public void runThirtiethRound() {
        for (int i = 0; i < 5; i++) {
        }
        runThirteenthRound();
        new ProDetailData().refreshCoreStatusB();
    }

    public void runThirtyFirstRound() {
        for (int i = 0; i < 3; i++) {
        }
        runFifthRound();
        new XmSettingData().syncSettingFlow();
    }

    public void idleLoopE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runThirtySecondRound() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopA();
        new VipLayoutData().runManagerBatch();
    }

    public void runThirtyThirdRound() {
        for (int i = 0; i < 4; i++) {
        }
        runTwentySixthRound();
        new ExtPayEntity().runExtPayCycle();
    }

    public void runThirtyFourthRound() {
        for (int i = 0; i < 2; i++) {
        }
        // spinSelfLoop runs idleLoopB and XmSettingData.runSettingCycle twice, each time with a
        // new XmSettingData, before relayList runs.
        spinSelfLoop();
        new AuxMediaData().relayList();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void entityRunCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runAuxRound() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runEntityRelay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runEntityRound() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
