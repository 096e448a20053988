/*
 * Chains calls through helper methods, and apart from init each method first runs a counted loop
 * with an empty body. The runPayBatch methods and syncPayChannelA then make a pair of calls twice:
 * one sibling method and one method on a newly created helper object. syncPayManager and the
 * dispatch methods up to dispatchPayBase make that pair once. The idle steps, init and the methods
 * from dispatchPayFinish on do nothing else. Calls nest, so one entry point can fan out widely,
 * and every object built along the way is a local.
 */
package com.talvitia.sports.baselib.entity;

public class CorePayData {

    int tuningValue01 = 92;
    int tuningValue02 = 55;
    int tuningValue03 = 81;
    int tuningValue04 = 11;
    int tuningValue05 = 30;
    int tuningValue06 = 71;
    int tuningValue07 = 87;
    int tuningValue08 = 39;
    int tuningValue09 = 96;
    int tuningValue10 = 44;
    int tuningValue11 = 75;
    int tuningValue12 = 62;
    int tuningValue13 = 16;
    int tuningValue14 = 14;
    int tuningValue15 = 24;
    int tuningValue16 = 53;
    int tuningValue17 = 13;

    /**
     * Runs syncPayManager and a new CorePayEntity's syncPayProDetail as a pair, twice. In
     * CorePayEntity that call goes through syncPayAppComponent and then
     * ProDetailData.refreshGenPay, so one call here reaches refreshGenPay twice.
     */
    public void runPayBatchA() {
        // The loop body is empty here and in every method below, so the count changes no state and
        // returns nothing; the calls after it are the only work the method passes on.
        for (int i = 0; i < 2; i++) {
        }
        syncPayManager();
        CorePayEntity entity = new CorePayEntity();
        entity.syncPayProDetail();
        syncPayManager();
        entity = new CorePayEntity();
        entity.syncPayProDetail();
    }

    public void runPayBatchB() {
        for (int i = 0; i < 1; i++) {
        }
        syncPayChannelA();
        ModXmlEntity entity = new ModXmlEntity();
        entity.relayEditXmlTwice();
        syncPayChannelA();
        entity = new ModXmlEntity();
        entity.relayEditXmlTwice();
    }

    /**
     * Worked count: runPayBatchA runs twice, and each run makes two syncPayManager calls and two
     * syncPayProDetail calls. One call here therefore gives four of each, plus two runSensorTick
     * calls.
     */
    public void runPayBatchC() {
        for (int i = 0; i < 3; i++) {
        }
        runPayBatchA();
        VipApiEntity entity = new VipApiEntity();
        entity.runSensorTick();
        runPayBatchA();
        entity = new VipApiEntity();
        entity.runSensorTick();
    }

    public void syncPayChannelA() {
        for (int i = 0; i < 1; i++) {
        }
        idlePayStepE();
        AuxEntityEntity entity = new AuxEntityEntity();
        entity.runTwentyFourthRound();
        idlePayStepE();
        entity = new AuxEntityEntity();
        entity.runTwentyFourthRound();
    }

    /**
     * Worked count: two runPayBatchB calls each run syncPayChannelA twice, and each of those runs
     * idlePayStepE twice. One call here gives four syncPayChannelA, eight idlePayStepE and eight
     * runTwentyFourthRound calls, plus two idleLong.
     */
    public void runPayBatchD() {
        for (int i = 0; i < 1; i++) {
        }
        runPayBatchB();
        CorePlayerData entity = new CorePlayerData();
        entity.idleLong();
        runPayBatchB();
        entity = new CorePlayerData();
        entity.idleLong();
    }

    public void runPayBatchE() {
        for (int i = 0; i < 4; i++) {
        }
        idlePayStepC();
        GenLoginData entity = new GenLoginData();
        entity.emptyLoopH();
        idlePayStepC();
        entity = new GenLoginData();
        entity.emptyLoopH();
    }

    public void runPayBatchF() {
        for (int i = 0; i < 2; i++) {
        }
        dispatchPayBase();
        AuxNetworkEntity entity = new AuxNetworkEntity();
        entity.relayTeamAlt();
        dispatchPayBase();
        entity = new AuxNetworkEntity();
        entity.relayTeamAlt();
    }

    public void runPayBatchG() {
        for (int i = 0; i < 1; i++) {
        }
        idlePayStepD();
        AuxPayEntity entity = new AuxPayEntity();
        entity.relaySort();
        idlePayStepD();
        entity = new AuxPayEntity();
        entity.relaySort();
    }

    /**
     * Goes down through dispatchPaySystem, then dispatchPayApp, then syncPayChannelA, and each
     * level makes its own helper call on the way back.
     */
    public void dispatchPayNotify() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchPaySystem();
        ModNotifyEntity entity = new ModNotifyEntity();
        entity.applyNotifyTheme();
    }

    public void idlePayStepA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void dispatchPayFeed() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchPayTheme();
        BaseVideoEntity entity = new BaseVideoEntity();
        entity.idleTickOne();
    }

    public void syncPayManager() {
        for (int i = 0; i < 3; i++) {
        }
        idlePayStepC();
        GenManagerEntity entity = new GenManagerEntity();
        entity.aboutListChain();
    }

    public void idlePayStepB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idlePayStepC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void dispatchProAuth() {
        for (int i = 0; i < 5; i++) {
        }
        runPayBatchF();
        ProAuthData entity = new ProAuthData();
        entity.pauseFive();
    }

    public void dispatchPayApp() {
        for (int i = 0; i < 5; i++) {
        }
        syncPayChannelA();
        AppComponentEntity entity = new AppComponentEntity();
        entity.loadComponentD();
    }

    public void dispatchPayTheme() {
        for (int i = 0; i < 1; i++) {
        }
        runPayBatchE();
        VipThemeData entity = new VipThemeData();
        entity.runPayThemeChain();
    }

    /**
     * Deepest chain in this class: dispatchPayFeed, then dispatchPayTheme, then runPayBatchE,
     * which calls idlePayStepC twice; the XmNotifyData call here runs last.
     */
    public void dispatchPayNotifyData() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchPayFeed();
        XmNotifyData entity = new XmNotifyData();
        entity.runReportBatch();
    }

    public void dispatchPayEntity() {
        for (int i = 0; i < 4; i++) {
        }
        runPayBatchA();
        BaseVideoEntity entity = new BaseVideoEntity();
        entity.syncXmSettingState();
    }


    /**
     * Empty, so no other method depends on calling it first; the fields get their values from
     * their initializers.
     */
    public void init() {

    }


    public void idlePayStepD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void dispatchPaySystem() {
        for (int i = 0; i < 1; i++) {
        }
        dispatchPayApp();
        ModSystemData entity = new ModSystemData();
        entity.idleLoop3B();
    }

    public void idlePayStepE() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * runPayBatchF calls this twice, so one dispatchProAuth call reaches syncCorePayState twice
     * through it.
     */
    public void dispatchPayBase() {
        for (int i = 0; i < 4; i++) {
        }
        idlePayStepE();
        BaseVideoEntity entity = new BaseVideoEntity();
        entity.syncCorePayState();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void dispatchPayFinish() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void dispatchPayStart() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void finishPayBatch() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void finishPayRequest() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadPayEntity() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void preparePayBatch() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void preparePayRequest() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshPayDataCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runCorePayCycle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runCorePayFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runCorePayStep() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runPayChannelStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runPayCycle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void settlePay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void verifyPayRequest() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
