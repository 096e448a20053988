/*
 * Chains calls through helper methods, and apart from init each method starts with a counted loop
 * whose body is empty. Each syncPay method then calls one sibling method and one method on a newly
 * created helper object, and some repeat that pair twice. The idle methods and the methods from
 * checkPayFile on only loop. Sibling calls nest into long chains that bottom out where a sync
 * method's sibling is an idle step: syncPayUserStep, syncPayAppComponent, syncPayProDetailB,
 * syncPayVipThemeB and syncPayGenPay. A single call near the top can fan out into dozens of calls.
 */
package com.talvitia.sports.baselib.entity;

public class CorePayEntity {
    int limitValue01 = 98;
    int limitValue02 = 52;
    int limitValue03 = 57;
    int limitValue04 = 98;
    int limitValue05 = 7;
    int limitValue06 = 72;
    int limitValue07 = 13;
    int limitValue08 = 87;
    int limitValue09 = 77;
    int limitValue10 = 43;
    int limitValue11 = 37;
    int limitValue12 = 41;
    int limitValue13 = 42;

    /**
     * Bottom of the longest chain: two idlePayEntityB calls and two runSystemBatch calls on fresh
     * XmNotifyData objects. syncPayXmSetting and syncPayExtPay call it.
     */
    public void syncPayUserStep() {
        for (int i = 0; i < 3; i++) {
        }
        idlePayEntityB();
        XmNotifyData entity = new XmNotifyData();
        entity.runSystemBatch();
        idlePayEntityB();
        entity = new XmNotifyData();
        entity.runSystemBatch();
    }

    /**
     * Each call makes two syncPayXmSetting calls, and each of those makes two syncPayUserStep
     * calls. One call here leads to four syncPayUserStep and eight runSystemBatch calls.
     */
    public void syncPayVipAuth() {
        for (int i = 0; i < 1; i++) {
        }
        syncPayXmSetting();
        VipAuthEntity entity = new VipAuthEntity();
        entity.runTeamChain();
        syncPayXmSetting();
        entity = new VipAuthEntity();
        entity.runTeamChain();
    }

    public void syncPayXmUtils() {
        for (int i = 0; i < 3; i++) {
        }
        syncPayProAuth();
        XmUtilsEntity entity = new XmUtilsEntity();
        entity.runUtilsChain();
        syncPayProAuth();
        entity = new XmUtilsEntity();
        entity.runUtilsChain();
    }

    /**
     * Worked count down the chain from one call here: 2 syncPayXmUtils, 4 syncPayProAuth, 4
     * syncPaySortStep, 8 syncPayVipAuth, 16 syncPayXmSetting, 32 syncPayUserStep and 64
     * runSystemBatch calls.
     */
    public void syncPayBaseUser() {
        for (int i = 0; i < 3; i++) {
        }
        syncPayXmUtils();
        BaseUserData entity = new BaseUserData();
        entity.runUserChain();
        syncPayXmUtils();
        entity = new BaseUserData();
        entity.runUserChain();
    }

    /**
     * Calls syncPayVipThemeB twice, and that method only reaches idlePayEntityA and
     * runUtilsAuthChain, so this path stays shallow.
     */
    public void syncPayCoreStatus() {
        for (int i = 0; i < 5; i++) {
        }
        syncPayVipThemeB();
        CoreStatusData entity = new CoreStatusData();
        entity.idleQuartet();
        syncPayVipThemeB();
        entity = new CoreStatusData();
        entity.idleQuartet();
    }

    public void syncPayXmSetting() {
        for (int i = 0; i < 3; i++) {
        }
        syncPayUserStep();
        XmSettingData entity = new XmSettingData();
        entity.runSettingChain();
        syncPayUserStep();
        entity = new XmSettingData();
        entity.runSettingChain();
    }

    /**
     * Two syncPaySortStep calls each run syncPayVipAuth twice, giving 4 syncPayVipAuth, 8
     * syncPayXmSetting and 16 syncPayUserStep calls per call here.
     */
    public void syncPayBaseSort() {
        for (int i = 0; i < 4; i++) {
        }
        syncPaySortStep();
        BaseSortEntity entity = new BaseSortEntity();
        entity.runSortChain();
        syncPaySortStep();
        entity = new BaseSortEntity();
        entity.runSortChain();
    }

    /**
     * Shared by syncPayBaseSort and syncPayProAuth, so every path through syncPayProAuth also
     * reaches syncPayVipAuth twice.
     */
    public void syncPaySortStep() {
        for (int i = 0; i < 5; i++) {
        }
        syncPayVipAuth();
        BaseSortEntity entity = new BaseSortEntity();
        entity.runSortRelay();
        syncPayVipAuth();
        entity = new BaseSortEntity();
        entity.runSortRelay();
    }

    public void syncPayXmSettingB() {
        for (int i = 0; i < 2; i++) {
        }
        syncPayAppComponent();
        XmSettingData entity = new XmSettingData();
        entity.runSettingRelay();
        syncPayAppComponent();
        entity = new XmSettingData();
        entity.runSettingRelay();
    }

    public void syncPayAuxPay() {
        for (int i = 0; i < 5; i++) {
        }
        syncPayProAuth();
        AuxPayEntity entity = new AuxPayEntity();
        entity.relayApi2();
        syncPayProAuth();
        entity = new AuxPayEntity();
        entity.relayApi2();
    }

    public void idlePayEntityA() {
        for (int i = 0; i < 2; i++) {
        }

    }

    public void syncPayVipApi() {
        for (int i = 0; i < 2; i++) {
        }
        syncPayProMessage();
        VipApiEntity entity = new VipApiEntity();
        entity.runSensorCycle();
    }

    public void syncPayGenPay() {
        for (int i = 0; i < 5; i++) {
        }
        idlePayEntityG();
        GenPayEntity entity = new GenPayEntity();
        entity.runGenPayChain();
    }

    public void syncPayVipThemeA() {
        for (int i = 0; i < 2; i++) {
        }
        syncPayVipThemeB();
        VipThemeData entity = new VipThemeData();
        entity.runClientPayChain();
    }

    /**
     * Reached from CorePayData.runPayBatchA, syncPayBaseAboutB and syncPayProMessage. It goes only
     * one level down, through syncPayAppComponent to idlePayEntityC.
     */
    public void syncPayProDetail() {
        for (int i = 0; i < 4; i++) {
        }
        syncPayAppComponent();
        ProDetailData entity = new ProDetailData();
        entity.refreshGenPay();
    }

    public void syncPayAppComponent() {
        for (int i = 0; i < 2; i++) {
        }
        idlePayEntityC();
        AppComponentEntity entity = new AppComponentEntity();
        entity.runComponentChain();
    }

    public void syncPayBaseAbout() {
        for (int i = 0; i < 1; i++) {
        }
        syncPayProDetailB();
        BaseAboutData entity = new BaseAboutData();
        entity.invokeFontFive();

    }

    /**
     * Only loops. syncPayUserStep calls it twice per call, so it runs twice as often as
     * syncPayUserStep.
     */
    public void idlePayEntityB() {
        for (int i = 0; i < 1; i++) {
        }

    }

    public void idlePayEntityC() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void syncPayBaseAboutB() {
        for (int i = 0; i < 1; i++) {
        }
        syncPayProDetail();
        BaseAboutData entity = new BaseAboutData();
        entity.invokeStatusFour();
    }

    /**
     * Called by syncPayBaseAbout and syncPayProDetailC. After idlePayEntityD it sends a
     * syncCoreStatusFlow call to a new BaseVideoEntity.
     */
    public void syncPayProDetailB() {
        for (int i = 0; i < 4; i++) {
        }
        idlePayEntityD();
        BaseVideoEntity entity = new BaseVideoEntity();
        entity.syncCoreStatusFlow();
    }

    public void idlePayEntityD() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void idlePayEntityE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Worked count per call: syncPayAuxPay 1, syncPayProAuth 2, syncPaySortStep 2, syncPayVipAuth
     * 4, syncPayXmSetting 8 and syncPayUserStep 16. syncPayVipLayout and syncPayModXml each reach
     * all of this through here.
     */
    public void syncPayBaseAboutC() {
        for (int i = 0; i < 4; i++) {
        }
        syncPayAuxPay();
        BaseAboutData entity = new BaseAboutData();
        entity.invokeFontFive();
    }

    /**
     * Goes through syncPayBaseAboutB, which makes one syncPayProDetail call, before the
     * runLoginQueue call.
     */
    public void syncPayVipMessage() {
        for (int i = 0; i < 1; i++) {
        }
        syncPayBaseAboutB();
        VipMessageEntity entity = new VipMessageEntity();
        entity.runLoginQueue();
    }

    public void syncPayGenNotify() {
        for (int i = 0; i < 5; i++) {
        }
        syncPayProMessage();
        GenNotifyData entity = new GenNotifyData();
        entity.runNotifyChain();
    }

    public void syncPayVipThemeB() {
        for (int i = 0; i < 3; i++) {
        }
        idlePayEntityA();
        VipThemeData entity = new VipThemeData();
        entity.runUtilsAuthChain();
    }

    public void syncPayVipLayout() {
        for (int i = 0; i < 3; i++) {
        }
        syncPayBaseAboutC();
        VipLayoutData entity = new VipLayoutData();
        entity.runApiBatch();
    }

    /**
     * Empty body; calling it before other methods has no effect on them.
     */
    public void init() {

    }


    /**
     * syncPayVipApi and syncPayGenNotify both come here, then go on to syncPayProDetail,
     * syncPayAppComponent and idlePayEntityC, so each reaches four more methods of this class.
     */
    public void syncPayProMessage() {
        for (int i = 0; i < 2; i++) {
        }
        syncPayProDetail();
        ProMessageData entity = new ProMessageData();
        entity.runMessageChain();
    }

    /**
     * Makes one syncPayUserStep call, and so two runSystemBatch calls, before runExtPayChain.
     */
    public void syncPayExtPay() {
        for (int i = 0; i < 3; i++) {
        }
        syncPayUserStep();
        ExtPayEntity entity = new ExtPayEntity();
        entity.runExtPayChain();
    }

    public void idlePayEntityF() {
        for (int i = 0; i < 3; i++) {
        }

    }

    /**
     * Runs syncPaySortStep once, not twice, so its count matches its caller's; syncPayAuxPay and
     * syncPayXmUtils each call it twice.
     */
    public void syncPayProAuth() {
        for (int i = 0; i < 1; i++) {
        }
        syncPaySortStep();
        ProAuthData entity = new ProAuthData();
        entity.pauseFiveD();
    }

    public void syncPayAuxNetwork() {
        for (int i = 0; i < 5; i++) {
        }
        syncPayAppComponent();
        AuxNetworkEntity entity = new AuxNetworkEntity();
        entity.relayUtils2();
    }

    public void syncPayProDetailC() {
        for (int i = 0; i < 3; i++) {
        }
        syncPayProDetailB();
        ProDetailData entity = new ProDetailData();
        entity.refreshBaseVideo();
    }

    public void syncPayModXml() {
        for (int i = 0; i < 1; i++) {
        }
        syncPayBaseAboutC();
        ModXmlEntity entity = new ModXmlEntity();
        entity.idleLoop3C();
    }

    public void idlePayEntityG() {
        for (int i = 0; i < 2; i++) {
        }

    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void checkPayFile() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void checkPayOrder() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void closePayOrder() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadPayOrder() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadWebFile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshPayEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCorePayTask() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runPayChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPayCore() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void savePayFile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateFileCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updatePayOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
