/*
 * Holds a set of fixed int fields and a web of no-argument void methods that call one another and
 * step methods on other entity and data classes. Each call to another class makes a new instance
 * and calls one method on it, so no value passes between steps and this object keeps nothing
 * between calls. Most methods run one helper from this class and then one step on another class.
 * The status and cycle methods with two rounds run that pair twice, so call counts multiply as
 * they nest. The idleLoop methods call nothing and end each nesting.
 */
package com.talvitia.sports.baselib.entity;

public class VipAuthEntity {
    /**
     * These fields are package-private, so any class in this package can read or change them
     * directly.
     */
    int levelA = 67;
    int levelB = 62;
    int levelC = 29;
    int levelD = 87;
    int levelE = 14;
    int levelF = 47;
    int levelG = 41;
    int levelH = 1;
    int levelI = 77;
    int levelJ = 91;
    int levelK = 46;
    int levelL = 32;
    int levelM = 67;
    int levelN = 14;
    int levelO = 87;
    int levelP = 77;
    int levelQ = 46;
    int levelR = 76;

    /**
     * Sync sensor status.
     */
    public void syncSensorStatus() {
        // The loop body is empty, so the count changes nothing; the work is in the four calls
        // after it.
        for (int i = 0; i < 3; i++) {

        }
        // The counts double at each level: two syncUserStatus calls make four syncVideoStatus
        // calls, so one syncSensorStatus runs BaseUserData.runUserCycle eight times,
        // BaseSensorEntity.runSensorCycle four times and XmStatusData.runStatusCycle twice.
        syncUserStatus();
        new XmStatusData().runStatusCycle();
        syncUserStatus();
        new XmStatusData().runStatusCycle();
    }

    /**
     * Cycle status a.
     */
    public void cycleStatusA() {
        for (int i = 0; i < 2; i++) {

        }
        // Each round makes its own AuxNetworkEntity, so the second round works on a different
        // object from the first.
        idleLoopC();
        new AuxNetworkEntity().runNetworkCycle();
        idleLoopC();
        new AuxNetworkEntity().runNetworkCycle();
    }

    /**
     * Cycle pay status.
     */
    public void cyclePayStatus() {
        for (int i = 0; i < 4; i++) {

        }
        // Each cycleStatusA runs two network cycles, so the order here is network, network, pay,
        // network, network, pay: four network cycles and two pay cycles.
        cycleStatusA();
        new GenPayEntity().runPayCycle();
        cycleStatusA();
        new GenPayEntity().runPayCycle();
    }

    /**
     * Cycle notify status.
     */
    public void cycleNotifyStatus() {
        for (int i = 0; i < 4; i++) {

        }
        idleLoopB();
        new GenNotifyData().runNotifyCycle();
        idleLoopB();
        new GenNotifyData().runNotifyCycle();
    }

    /**
     * Cycle extension status.
     */
    public void cycleExtensionStatus() {
        for (int i = 0; i < 5; i++) {

        }
        // Each cycleNotifyStatus runs two notify cycles, so one call gives four
        // GenNotifyData.runNotifyCycle calls and two extension cycles.
        cycleNotifyStatus();
        new GenExtensionData().runExtensionCycle();
        cycleNotifyStatus();
        new GenExtensionData().runExtensionCycle();
    }

    /**
     * Cycle sort status.
     */
    public void cycleSortStatus() {
        for (int i = 0; i < 4; i++) {

        }
        // runSplashCycle runs cycleStatusA first, so each sort round comes after two network
        // cycles and one VipSplashData.runSystemChain.
        runSplashCycle();
        new BaseSortEntity().runSortCycle();
        runSplashCycle();
        new BaseSortEntity().runSortCycle();
    }

    /**
     * Sync user status.
     */
    public void syncUserStatus() {
        for (int i = 0; i < 5; i++) {

        }
        // Each syncVideoStatus runs two user cycles, so one syncUserStatus runs
        // BaseUserData.runUserCycle four times.
        syncVideoStatus();
        new BaseSensorEntity().runSensorCycle();
        syncVideoStatus();
        new BaseSensorEntity().runSensorCycle();
    }

    /**
     * Cycle core status.
     */
    public void cycleCoreStatus() {
        for (int i = 0; i < 4; i++) {

        }
        // This has the same shape as cycleNotifyStatus, with idleLoopD in place of idleLoopB, and
        // it also ends in two notify cycles per round.
        idleLoopD();
        new GenNotifyData().runNotifyCycle();
        idleLoopD();
        new GenNotifyData().runNotifyCycle();
    }

    /**
     * Cycle layout status.
     */
    public void cycleLayoutStatus() {
        for (int i = 0; i < 4; i++) {

        }
        idleLoopF();
        new VipLayoutData().runLayoutCycle();
        idleLoopF();
        new VipLayoutData().runLayoutCycle();
    }

    /**
     * Sync video status.
     */
    public void syncVideoStatus() {
        for (int i = 0; i < 3; i++) {

        }
        idleLoopH();
        new BaseUserData().runUserCycle();
        idleLoopH();
        new BaseUserData().runUserCycle();
    }

    public void syncPayStatus() {
        for (int i = 0; i < 3; i++) {

        }

        // runNetworkChain runs only idleLoopA and AuxNetworkEntity.relayDetail2, so the order is
        // relay, core pay, relay, core pay.
        runNetworkChain();
        new CorePayData().runCorePayCycle();
        runNetworkChain();
        new CorePayData().runCorePayCycle();
    }

    /**
     * Sync team status.
     */
    public void syncTeamStatus() {
        for (int i = 0; i < 5; i++) {

        }
        // The chain runs deep: runNetworkEditChain, then syncEditStatus (two runModXmlChain),
        // runEditChain, runSplashChain and cycleNotifyStatus. One syncTeamStatus therefore runs
        // GenNotifyData.runNotifyCycle 2 × 2 × 2 = 8 times before its team cycles finish.
        runNetworkEditChain();
        new CoreTeamData().runTeamCycle();
        runNetworkEditChain();
        new CoreTeamData().runTeamCycle();
    }

    /**
     * Sync mod pay status.
     */
    public void syncModPayStatus() {
        for (int i = 0; i < 1; i++) {

        }
        // This reuses syncVideoStatus, so the two mod pay cycles come after four user cycles in
        // all.
        syncVideoStatus();
        new ModPayData().runModPayCycle();
        syncVideoStatus();
        new ModPayData().runModPayCycle();
    }

    /**
     * Sync edit status.
     */
    public void syncEditStatus() {
        for (int i = 0; i < 4; i++) {

        }
        runModXmlChain();
        new AppEditData().runEditCycle();
        runModXmlChain();
        new AppEditData().runEditCycle();
    }

    /**
     * Run edit chain.
     */
    public void runEditChain() {
        for (int i = 0; i < 4; i++) {

        }
        // The single edit step comes after the whole splash chain: two notify cycles and then
        // VipSplashData.runLoginAndPayChainA.
        runSplashChain();
        new AppEditData().runEditStep();
    }

    /**
     * Init.
     */
    public void init() {

    }

    /**
     * Idle loop a.
     */
    public void idleLoopA() {
        // This loop has an empty body and makes no calls, so it returns at once in effect wherever
        // it is used in a chain.
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * Cycle media status.
     */
    public void cycleMediaStatus() {
        for (int i = 0; i < 5; i++) {

        }
        idleLoopG();
        new AuxMediaData().syncXmStatus();
    }

    /**
     * Run user chain.
     */
    public void runUserChain() {
        for (int i = 0; i < 2; i++) {

        }
        // runCoreTeamChain runs idleLoopE and CoreTeamData.runXmUserSync before the user step.
        runCoreTeamChain();
        new BaseUserData().runUserStep();
    }

    /**
     * Run network chain.
     */
    public void runNetworkChain() {
        for (int i = 0; i < 1; i++) {

        }
        idleLoopA();
        new AuxNetworkEntity().relayDetail2();
    }

    /**
     * Run notify chain.
     */
    public void runNotifyChain() {
        for (int i = 0; i < 1; i++) {

        }
        // Through runAboutSyncChain and cycleExtensionStatus, this one notify step comes after
        // four notify cycles, two extension cycles and BaseAboutData.invokeAuxEntityFive.
        runAboutSyncChain();
        new GenNotifyData().runNotifyStep();
    }

    /**
     * Run sort chain.
     */
    public void runSortChain() {
        for (int i = 0; i < 3; i++) {

        }
        // cycleCoreStatus goes first and runs two notify cycles before the single sort step.
        cycleCoreStatus();
        new BaseSortEntity().runSortStep();
    }

    /**
     * Idle loop b.
     */
    public void idleLoopB() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * Run pro team chain.
     */
    public void runProTeamChain() {
        for (int i = 0; i < 1; i++) {

        }
        runModNotifyChain();
        new ProTeamEntity().runTeamEntityStep();
    }

    /**
     * Idle loop c.
     */
    public void idleLoopC() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * Run about chain.
     */
    public void runAboutChain() {
        for (int i = 0; i < 5; i++) {

        }
        idleLoopI();
        new BaseAboutData().spinTwoB();
    }

    /**
     * Cycle detail status.
     */
    public void cycleDetailStatus() {
        for (int i = 0; i < 2; i++) {

        }
        idleLoopC();
        new ProDetailData().refreshModNotify();
    }

    /**
     * Run xm status chain.
     */
    public void runXmStatusChain() {
        for (int i = 0; i < 1; i++) {

        }
        idleLoopD();
        new XmStatusData().runStatusStep();
    }

    public void runNetworkEditChain() {
        for (int i = 0; i < 4; i++) {

        }
        // Each call runs the full syncEditStatus nesting once and then one GenNetworkData step.
        syncEditStatus();
        new GenNetworkData().runNetworkStep();
    }

    /**
     * Run theme chain.
     */
    public void runThemeChain() {
        for (int i = 0; i < 1; i++) {

        }
        // syncUserStatus comes first, so four user cycles and two sensor cycles run before the
        // theme call.
        syncUserStatus();
        new VipThemeData().runPayStatusChain();
    }

    /**
     * Run message chain.
     */
    public void runMessageChain() {
        for (int i = 0; i < 2; i++) {

        }
        runModNotifyChain();
        new ProMessageData().runMessageStep();
    }

    /**
     * Idle loop d.
     */
    public void idleLoopD() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * Idle loop e.
     */
    public void idleLoopE() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * Run core team chain.
     */
    public void runCoreTeamChain() {
        for (int i = 0; i < 3; i++) {

        }
        idleLoopE();
        new CoreTeamData().runXmUserSync();
    }

    /**
     * Run mod xml chain.
     */
    public void runModXmlChain() {
        for (int i = 0; i < 5; i++) {

        }
        // runEditChain comes first, so the splash and notify work finishes before the XML relay.
        runEditChain();
        new ModXmlEntity().relayGenLoginXmlOnce();
    }

    /**
     * Idle loop f.
     */
    public void idleLoopF() {
        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * Run splash chain.
     */
    public void runSplashChain() {
        for (int i = 0; i < 4; i++) {

        }
        // This differs from runSplashCycle in both halves: here cycleNotifyStatus and
        // runLoginAndPayChainA run, while the cycle version runs cycleStatusA and runSystemChain.
        cycleNotifyStatus();
        new VipSplashData().runLoginAndPayChainA();
    }

    /**
     * Run splash cycle.
     */
    public void runSplashCycle() {
        for (int i = 0; i < 4; i++) {

        }
        cycleStatusA();
        new VipSplashData().runSystemChain();
    }

    /**
     * Run entity chain.
     */
    public void runEntityChain() {
        for (int i = 0; i < 5; i++) {

        }
        // runAboutChain runs only idleLoopI and BaseAboutData.spinTwoB before the second round.
        runAboutChain();
        new AuxEntityEntity().runSecondRound();
    }

    /**
     * Idle loop g.
     */
    public void idleLoopG() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * Idle loop h.
     */
    public void idleLoopH() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * Run mod notify chain.
     */
    public void runModNotifyChain() {
        for (int i = 0; i < 3; i++) {

        }
        idleLoopE();
        // runProTeamChain, runMessageChain and runEntityRecordChain all share this chain, so a
        // change to it reaches all three.
        new ModNotifyEntity().mergeNotifyGroup();
    }

    /**
     * Run about sync chain.
     */
    public void runAboutSyncChain() {
        for (int i = 0; i < 3; i++) {

        }
        // cycleExtensionStatus comes first, so its four notify cycles and two extension cycles run
        // before the BaseAboutData call.
        cycleExtensionStatus();
        new BaseAboutData().invokeAuxEntityFive();
    }

    /**
     * Run entity record chain.
     */
    public void runEntityRecordChain() {
        for (int i = 0; i < 4; i++) {

        }
        runModNotifyChain();
        new AuxEntityEntity().runFourthRound();
    }

    /**
     * Idle loop i.
     */
    public void idleLoopI() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void runAuthFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * This calls no other method, unlike runCoreTeamChain and syncTeamStatus, which reach
     * CoreTeamData.
     */
    public void runTeamChain() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
