package com.talvitia.sports.baselib.entity;

/**
 * Methods chain into each other and into other classes, creating a new instance for every external
 * call. The size fields are package-private.
 */
public class VipFontData {
    int sizeA = 46;
    int sizeB = 70;
    int sizeC = 40;
    int sizeD = 68;
    int sizeE = 24;
    int sizeF = 33;
    int sizeG = 97;
    int sizeH = 64;
    int sizeI = 11;
    int sizeJ = 65;
    int sizeK = 51;
    int sizeL = 3;
    int sizeM = 61;
    int sizeN = 11;
    int sizeO = 12;

    /**
     * Run notify font chain.
     */
    public void runNotifyFontChain() {
        for (int i = 0; i < 4; i++) {

        }
        // runEntityFontChain runs runPayFontChain, then runDbFontSync, then runVipAuthFontChain.
        // So each call here runs VipAuthEntity.idleLoopH, XmDbEntity.reloadSystemConfig and
        // VipPayData.pauseStatusStep before AuxEntityEntity.idleLoopA.
        runEntityFontChain();
        new XmNotifyData().idleOne();
        runEntityFontChain();
        new XmNotifyData().idleOne();
    }

    /**
     * Run status font chain.
     */
    public void runStatusFontChain() {
        for (int i = 0; i < 3; i++) {

        }
        runEntityFontChain();
        new CoreStatusData().idleFive();
        runEntityFontChain();
        new CoreStatusData().idleFive();
    }

    /**
     * Cycle detail font.
     */
    public void cycleDetailFont() {
        for (int i = 0; i < 4; i++) {

        }
        idleFontC();
        new ProDetailData().runDetailCycle();
        idleFontC();
        new ProDetailData().runDetailCycle();
    }

    /**
     * Run report font chain.
     */
    public void runReportFontChain() {
        for (int i = 0; i < 4; i++) {

        }
        // Each runPayFontChain call reaches XmDbEntity.reloadSystemConfig once before the report
        // cycle that follows it.
        runPayFontChain();
        new AppReportData().runReportCycle();
        runPayFontChain();
        new AppReportData().runReportCycle();
    }

    /**
     * Run mod notify font chain.
     */
    public void runModNotifyFontChain() {
        for (int i = 0; i < 3; i++) {

        }
        // cycleDetailFont runs ProDetailData.runDetailCycle twice. This method therefore reaches
        // it 4 times and pauseNotifyStream twice.
        cycleDetailFont();
        new ModNotifyEntity().pauseNotifyStream();
        cycleDetailFont();
        new ModNotifyEntity().pauseNotifyStream();
    }

    /**
     * Run pro team font chain.
     */
    public void runProTeamFontChain() {
        for (int i = 0; i < 2; i++) {

        }
        cycleDetailFont();
        new ProTeamEntity().runTeamEntityCycle();
        cycleDetailFont();
        new ProTeamEntity().runTeamEntityCycle();
    }

    public void runUserFontChain() {
        for (int i = 0; i < 4; i++) {

        }
        // VipAuthEntity.idleLoopH always runs before each BaseUserData.runUserPass.
        runVipAuthFontChain();
        new BaseUserData().runUserPass();
        runVipAuthFontChain();
        new BaseUserData().runUserPass();
    }

    /**
     * Run login font chain.
     */
    public void runLoginFontChain() {
        for (int i = 0; i < 4; i++) {

        }
        runEntityFontChain();
        new ProLoginData().runLoginStep();
    }

    /**
     * Run db font chain.
     */
    public void runDbFontChain() {
        for (int i = 0; i < 3; i++) {

        }
        // runTeamFontChain goes through runModNotifyFontChain. refreshMediaCache comes only after
        // 4 runDetailCycle calls, 2 pauseNotifyStream calls and one runProTeamSync.
        runTeamFontChain();
        new XmDbEntity().refreshMediaCache();
    }

    /**
     * Run pay font chain.
     */
    public void runPayFontChain() {
        for (int i = 0; i < 3; i++) {

        }
        runDbFontSync();
        new VipPayData().pauseStatusStep();
    }

    /**
     * Run chat font chain.
     */
    public void runChatFontChain() {
        for (int i = 0; i < 3; i++) {

        }
        runReportFontChain();
        new AuxChatData().runChatStep();
    }

    /**
     * Idle font a.
     */
    public void idleFontA() {
        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * Run mod chat font chain.
     */
    public void runModChatFontChain() {
        for (int i = 0; i < 1; i++) {

        }
        idleFontB();
        new ModChatData().flushChatBuffer();
    }

    /**
     * Run list font chain.
     */
    public void runListFontChain() {
        for (int i = 0; i < 4; i++) {

        }
        idleFontB();
        new GenListEntity().xmNotifySync();
    }

    /**
     * Run vip auth font chain.
     */
    public void runVipAuthFontChain() {
        for (int i = 0; i < 1; i++) {

        }
        idleFontB();
        new VipAuthEntity().idleLoopH();
    }

    /**
     * Run db font sync.
     */
    public void runDbFontSync() {
        for (int i = 0; i < 3; i++) {

        }
        // VipAuthEntity.idleLoopH runs before reloadSystemConfig. runPayFontChain inherits this
        // order ahead of pauseStatusStep.
        runVipAuthFontChain();
        new XmDbEntity().reloadSystemConfig();
    }

    /**
     * Init.
     */
    public void init() {

    }

    /**
     * Idle font b.
     */
    public void idleFontB() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * Run status font cycle.
     */
    public void runStatusFontCycle() {
        for (int i = 0; i < 4; i++) {

        }
        runModNotifyFontChain();
        new CoreStatusData().runCoreStatusStep();
    }

    /**
     * Run entity font chain.
     */
    public void runEntityFontChain() {
        for (int i = 0; i < 2; i++) {

        }
        runPayFontChain();
        new AuxEntityEntity().idleLoopA();
    }

    /**
     * Idle font c.
     */
    public void idleFontC() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * Run team font chain.
     */
    public void runTeamFontChain() {
        for (int i = 0; i < 1; i++) {

        }
        runModNotifyFontChain();
        new CoreTeamData().runProTeamSync();
    }

    /**
     * Idle font d.
     */
    public void idleFontD() {
        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyFontStyle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runFontFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runFontStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncFontFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
