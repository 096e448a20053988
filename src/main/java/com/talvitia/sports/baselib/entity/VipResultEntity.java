package com.talvitia.sports.baselib.entity;

public class VipResultEntity {
    /**
     * Fixed result codes, declared with values but never read by the methods below.
     */
    int resultCodeA = 19;
    int resultCodeB = 15;
    int resultCodeC = 24;
    int resultCodeD = 24;
    int resultCodeE = 29;
    int resultCodeF = 42;
    int resultCodeG = 35;
    int resultCodeH = 43;
    int resultCodeI = 52;
    int resultCodeJ = 39;
    int resultCodeK = 20;
    int resultCodeL = 18;
    int resultCodeM = 44;
    int resultCodeN = 13;
    int resultCodeO = 21;
    int resultCodeP = 76;
    int resultCodeQ = 81;


    /**
     * Calls runThemeResultFlow and BaseVideoEntity.syncGenExtensionFlow alternately, twice each,
     * so one call reaches idleWaitN twice.
     */
    public void runVideoResultFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runThemeResultFlow();
        new BaseVideoEntity().syncGenExtensionFlow();
        runThemeResultFlow();
        new BaseVideoEntity().syncGenExtensionFlow();
    }

    /**
     * runNotifyResultFlow runs runThemeResultFlow before GenNotifyData.runNotifyCycle, so each
     * round ends on the notify call before VipApiEntity.runSystemSync.
     */
    public void runApiResultFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runNotifyResultFlow();
        new VipApiEntity().runSystemSync();
        runNotifyResultFlow();
        new VipApiEntity().runSystemSync();
    }

    public void runAuthResultFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runThemeResultFlow();
        new ProAuthData().refreshProDetailAlt();
        runThemeResultFlow();
        new ProAuthData().refreshProDetailAlt();
    }

    /**
     * The deepest chain here. Two runDbResultFlow calls each run runDbLoginFlow twice, giving 4
     * runDbLoginFlow. Each runs runVideoResultFlow once, which calls runThemeResultFlow twice: 8
     * idleWaitN and 8 syncGenExtensionFlow calls. Then come 4 syncExtPayments calls and 2
     * syncPayXmSettingB calls.
     */
    public void runPayResultFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runDbResultFlow();
        new CorePayEntity().syncPayXmSettingB();
        runDbResultFlow();
        new CorePayEntity().syncPayXmSettingB();
    }

    public void runDbResultFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runDbLoginFlow();
        new XmDbEntity().syncExtPayments();
        runDbLoginFlow();
        new XmDbEntity().syncExtPayments();
    }

    public void runLoginResultFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runDetailFlow();
        new ProLoginData().runLoginCycle();
        runDetailFlow();
        new ProLoginData().runLoginCycle();
    }

    public void runMessageResultFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runSystemSyncFlow();
        new ProMessageData().runMessageCycle();
        runSystemSyncFlow();
        new ProMessageData().runMessageCycle();
    }

    /**
     * Runs the whole runPayResultFlow tree once, then GenManagerEntity.editMessageChain.
     */
    public void runManagerResultFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runPayResultFlow();
        new GenManagerEntity().editMessageChain();
    }

    public void runAboutResultFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runDetailSelfFlow();
        new BaseAboutData().spinThreeB();
    }

    public void runPlayerResultFlow() {
        for (int i = 0; i < 5; i++) {
        }
        pauseResultStepC();
        new CorePlayerData().runVipThemeCycle();
    }

    public void runVipMessageResultFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runSystemResultFlow();
        new VipMessageEntity().idleWaitG();
    }

    /**
     * The three pause steps only loop, 3, 4 and 2 times, and call nothing.
     */
    public void pauseResultStepA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pauseResultStepB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseResultStepC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Runs runApiResultFlow, which runs runNotifyResultFlow twice, before
     * ProLoginData.runLoginPass.
     */
    public void runLoginApiFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runApiResultFlow();
        new ProLoginData().runLoginPass();
    }

    public void runSystemResultFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runDbLoginFlow();
        new XmSystemEntity().runSystemCycle();
    }

    public void runModSystemResultFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runAboutResultFlow();
        new ModSystemData().idleLoop3B();
    }

    public void runDetailSelfFlow() {
        for (int i = 0; i < 2; i++) {
        }
        pauseResultStepA();
        new ProDetailData().pauseFour();
    }

    /**
     * Each call gives two idleWaitN calls through runVideoResultFlow, then one
     * ProLoginData.runLoginStep.
     */
    public void runDbLoginFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runVideoResultFlow();
        new ProLoginData().runLoginStep();
    }

    /**
     * No setup is required before the other methods, since the fields are set at declaration.
     */
    public void init() {
    }

    /**
     * runLoginResultFlow runs runDetailFlow twice, so ProDetailData.refreshAppReport runs twice
     * before XmSystemEntity.runSystemPass.
     */
    public void runSystemSyncFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runLoginResultFlow();
        new XmSystemEntity().runSystemPass();
    }

    public void runDetailFlow() {
        for (int i = 0; i < 1; i++) {
        }
        pauseResultStepB();
        new ProDetailData().refreshAppReport();
    }

    /**
     * A common end point of the chains: pauseResultStepA, then VipThemeData.idleWaitN.
     */
    public void runThemeResultFlow() {
        for (int i = 0; i < 4; i++) {
        }
        pauseResultStepA();
        new VipThemeData().idleWaitN();
    }

    public void runNotifyResultFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runThemeResultFlow();
        new GenNotifyData().runNotifyCycle();
    }

    public void runComponentResultFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runPayResultFlow();
        new AppComponentEntity().runComponentCycle();
    }

    /**
     * The same theme step as runNotifyResultFlow, ending in AuxEntityEntity.runThirtyThirdRound
     * instead.
     */
    public void runEntityResultFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runThemeResultFlow();
        new AuxEntityEntity().runThirtyThirdRound();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void checkResultManager() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void clearResult() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void createResult() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadNotifyResult() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void saveResult() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateResultCache() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
