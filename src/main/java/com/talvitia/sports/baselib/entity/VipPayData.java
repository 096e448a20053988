/*
 * Drives chains of calls into other entity classes, where each public method runs an empty counted
 * loop, then calls other methods here and on a new instance of another class. Methods nest deeply:
 * for example, runVideoFlow reaches runLayoutSyncFlow, then runChatFlow, runThemeFlow,
 * runUtilsFlow, runNotifyFlow and finally pauseSensorStep. Every collaborator is created fresh at
 * each call and then dropped, so no state carries between calls. The int fields are set at
 * declaration and no method here reads or changes them.
 */
package com.talvitia.sports.baselib.entity;

public class VipPayData {
    /**
     * Fixed sample counts; none of the shown methods uses them.
     */
    int sampleCountA = 34;
    int sampleCountB = 13;
    int sampleCountC = 93;
    int sampleCountD = 77;
    int sampleCountE = 66;
    int sampleCountF = 31;
    int sampleCountG = 25;
    int sampleCountH = 56;
    int sampleCountI = 12;
    int sampleCountJ = 22;
    int sampleCountK = 23;
    int sampleCountL = 47;
    int sampleCountM = 62;

    /**
     * Alternates runStatusFlow with VipSplashData.idleWaitJ twice, and each runStatusFlow calls
     * CoreStatusData.runProAuthSync twice, so one call reaches runProAuthSync four times.
     */
    public void runSplashFlow() {
        // The loop body is empty, so its bound only sets an iteration count and affects nothing
        // else; every method here starts with the same kind of loop.
        for (int i = 0; i < 2; i++) {
        }
        runStatusFlow();
        new VipSplashData().idleWaitJ();
        runStatusFlow();
        new VipSplashData().idleWaitJ();
    }

    /**
     * Each runClientFlow goes through runVideoFlow, runLayoutSyncFlow, runChatFlow, runThemeFlow,
     * runUtilsFlow and runNotifyFlow, so this method reaches XmNotifyData.runLoginRelay twice
     * before its last payAuxSync.
     */
    public void runListFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runClientFlow();
        new GenListEntity().payAuxSync();
        runClientFlow();
        new GenListEntity().payAuxSync();
    }

    /**
     * runAuxSyncFlow runs twice, each calling runStatusFlow twice with two runProAuthSync calls
     * apiece: 2 × 2 × 2 = 8 runProAuthSync calls, plus 4 relayStatus2 calls and 2 syncPayXmUtils
     * calls.
     */
    public void runPaymentFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runAuxSyncFlow();
        new CorePayEntity().syncPayXmUtils();
        runAuxSyncFlow();
        new CorePayEntity().syncPayXmUtils();
    }

    public void runManagerFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runThemeFlow();
        new GenManagerEntity().detailPayChain();
        runThemeFlow();
        new GenManagerEntity().detailPayChain();
    }

    public void runAuxPayFlow() {
        for (int i = 0; i < 1; i++) {
        }
        pauseStatusStep();
        new AuxPayEntity().idleSort();
        pauseStatusStep();
        new AuxPayEntity().idleSort();
    }

    public void runAuxSyncFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runStatusFlow();
        new AuxPayEntity().relayStatus2();
        runStatusFlow();
        new AuxPayEntity().relayStatus2();
    }

    public void runLayoutFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runThemeSyncFlow();
        new VipLayoutData().runCorePayBatch();
        runThemeSyncFlow();
        new VipLayoutData().runCorePayBatch();
    }

    public void runSensorFlow() {
        for (int i = 0; i < 5; i++) {
        }
        pauseSensorStep();
        new BaseSensorEntity().runSensorCycle();
        pauseSensorStep();
        new BaseSensorEntity().runSensorCycle();
    }

    /**
     * Same nested counts as runPaymentFlow (8 runProAuthSync calls), but ends each round with
     * XmSettingData.runSettingCycle.
     */
    public void runSettingFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runAuxSyncFlow();
        new XmSettingData().runSettingCycle();
        runAuxSyncFlow();
        new XmSettingData().runSettingCycle();
    }

    public void runStatusFlow() {
        for (int i = 0; i < 5; i++) {
        }
        pauseStatusStep();
        new CoreStatusData().runProAuthSync();
        pauseStatusStep();
        new CoreStatusData().runProAuthSync();
    }

    public void runMessageFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runUtilsFlow();
        new VipMessageEntity().idleWaitH();
        runUtilsFlow();
        new VipMessageEntity().idleWaitH();
    }

    public void runAuthFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runChatFlow();
        new ProAuthData().pauseFiveD();
        runChatFlow();
        new ProAuthData().pauseFiveD();
    }

    public void runVideoFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runLayoutSyncFlow();
        new BaseVideoEntity().idleTickSeven();
    }

    /**
     * The order of outer calls is fixed: XmNotifyData.runLoginRelay, then
     * XmUtilsEntity.runUtilsCycle, then VipThemeData.runThemeCycle.
     */
    public void runThemeFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runUtilsFlow();
        new VipThemeData().runThemeCycle();
    }

    public void runClientFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runVideoFlow();
        new AppClientData().runClientCycle();
    }

    /**
     * A leaf of the call tree, like pauseStatusStep and pauseMediaStep: it calls nothing and
     * changes nothing.
     */
    public void pauseSensorStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runNotifyFlow() {
        for (int i = 0; i < 3; i++) {
        }
        pauseSensorStep();
        new XmNotifyData().runLoginRelay();
    }

    public void pauseStatusStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runModPayFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runMessageFlow();
        new ModPayData().lookupPayMatch();
    }

    public void runUtilsFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runNotifyFlow();
        new XmUtilsEntity().runUtilsCycle();
    }

    /**
     * Nothing to set up, since all fields get their values at declaration.
     */
    public void init() {
    }

    public void runMediaFlow() {
        for (int i = 0; i < 4; i++) {
        }
        pauseMediaStep();
        new AuxMediaData().relayNetwork();
    }

    public void pauseMediaStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runThemeSyncFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runChatFlow();
        new VipThemeData().runPayThemeChain();
    }

    public void runChatFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runThemeFlow();
        new AuxChatData().runChatCycle();
    }

    public void runGroupFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runManagerFlow();
        new VipGroupEntity().refreshPayAndLoad();
    }

    public void runLayoutSyncFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runChatFlow();
        new VipLayoutData().idleWaitB();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void loadModelProfile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void saveProfileCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void startProfileCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncVipPayFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateProfile() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
