/*
 * Holds call chains of one shape: each method spins a counted empty loop, then alternates a call
 * to another method of this class with a call on a newly built object of another class, usually
 * two rounds of each. Within the class the chains always step down to methods whose only body is
 * an empty loop, so no method calls itself through this class. Counts double at each doubled step,
 * so the outer methods fan out into many calls on other classes. managerChain is the only method
 * here that calls into GenManagerEntity. The int fields hold starting values that no method here
 * reads.
 */
package com.talvitia.sports.baselib.entity;

public class GenLoginData {
    int cacheLimit = 78;

    int sessionTimeout = 77;

    int maxRetries = 83;

    int pollInterval = 59;

    int bufferSize = 48;

    int threadCount = 46;

    int queueCapacity = 16;

    int heartbeatMs = 29;

    int priority = 9;

    int rateLimit = 69;

    int ackLevel = 2;

    int baseOffset = 0;

    int delayMs = 27;

    int gracePeriod = 12;

    /**
     * appReportChain runs twice, each with two runReportChain calls, so one call makes 4
     * runReportChain and 2 runNotifyFlow calls; componentChain follows the same count.
     */
    public void payVipChain() {
        for (int step = 0; step < 3; step++) {
        }

        appReportChain();

        new VipPayData().runNotifyFlow();
        appReportChain();

        new VipPayData().runNotifyFlow();
    }

    /**
     * Makes no call back into itself: it alternates the one-step emptyLoopJ with bindPayManager on
     * a new ModPayData, twice each, and resultLoginChain wraps it once.
     */
    public void recursiveLoginRefresh() {
        for (int step = 0; step < 2; step++) {
        }

        emptyLoopJ();

        new ModPayData().bindPayManager();
        emptyLoopJ();

        new ModPayData().bindPayManager();
    }

    public void coreStatusChain() {
        for (int step = 0; step < 4; step++) {
        }

        emptyLoopG();

        new CoreStatusData().runManagerSync();
        emptyLoopG();

        new CoreStatusData().runManagerSync();
    }

    /**
     * Two themeWcnChain calls each run extensionQueryChain, which calls playerDataChain twice, and
     * each playerDataChain calls layoutPayChain twice, so one call ends in 8 relayFont2 and 8
     * runModPayRetry calls; dbLoginChain inherits all of it.
     */
    public void appEditChain() {
        for (int step = 0; step < 3; step++) {
        }

        themeWcnChain();

        new AppEditData().runEditChain();
        themeWcnChain();

        new AppEditData().runEditChain();
    }

    /**
     * statusGetChain runs twice, each with two loadStatusChain calls, so one call gives 4
     * loadStatusChain and 2 idleWaitA calls; genPayChain repeats this with runPayChain.
     */
    public void layoutVipChain() {
        for (int step = 0; step < 1; step++) {
        }

        statusGetChain();

        new VipLayoutData().idleWaitA();
        statusGetChain();

        new VipLayoutData().idleWaitA();
    }

    public void extensionQueryChain() {
        for (int step = 0; step < 3; step++) {
        }

        playerDataChain();

        new GenExtensionData().runSplashBurst();
        playerDataChain();

        new GenExtensionData().runSplashBurst();
    }

    /**
     * settingChain runs twice and each runs xmlDbChain twice, so one call reaches apiMediaSync and
     * runVipAuthCycle 4 times each.
     */
    public void teamEntityChain() {
        for (int step = 0; step < 1; step++) {
        }

        settingChain();

        new ProTeamEntity().runTeamSync();
        settingChain();

        new ProTeamEntity().runTeamSync();
    }

    public void statusGetChain() {
        for (int step = 0; step < 3; step++) {
        }

        emptyLoopH();

        new XmStatusData().loadStatusChain();
        emptyLoopH();

        new XmStatusData().loadStatusChain();
    }

    public void proAuthRefresh() {
        for (int step = 0; step < 5; step++) {
        }

        emptyLoopK();

        new ProAuthData().refreshVipApi();
        emptyLoopK();

        new ProAuthData().refreshVipApi();
    }

    public void appReportChain() {
        for (int step = 0; step < 2; step++) {
        }

        emptyLoopI();

        new AppReportData().runReportChain();
        emptyLoopI();

        new AppReportData().runReportChain();
    }

    public void genPayChain() {
        for (int step = 0; step < 4; step++) {
        }

        statusGetChain();

        new GenPayEntity().runPayChain();
        statusGetChain();

        new GenPayEntity().runPayChain();
    }

    public void componentChain() {
        for (int step = 0; step < 5; step++) {
        }

        appReportChain();

        new AppComponentEntity().runComponentChain();
        appReportChain();

        new AppComponentEntity().runComponentChain();
    }

    public void playerDataChain() {
        for (int step = 0; step < 1; step++) {
        }

        layoutPayChain();

        new CorePlayerData().runModPayRetry();
        layoutPayChain();

        new CorePlayerData().runModPayRetry();
    }

    /**
     * authPlayerChain leads through messageBaseChain, networkVideoChain and videoNetworkChain to
     * xmlDbChain with one call per level, so one call here runs xmlDbChain twice.
     */
    public void playerPayChain() {
        for (int step = 0; step < 4; step++) {
        }

        authPlayerChain();

        new CorePlayerData().runVipPayPoll();
        authPlayerChain();

        new CorePlayerData().runVipPayPoll();
    }

    /**
     * Each second call of a pair goes to a new GenManagerEntity, whose videoManagerChain runs its
     * own empty loops before syncGenExtensionFlow; one call here also reaches layoutPayChain 4
     * times.
     */
    public void managerChain() {
        for (int step = 0; step < 1; step++) {
        }

        playerDataChain();

        new GenManagerEntity().videoManagerChain();
        playerDataChain();

        new GenManagerEntity().videoManagerChain();
    }

    public void settingChain() {
        for (int step = 0; step < 3; step++) {
        }

        xmlDbChain();

        new XmSettingData().runSettingChain();
        xmlDbChain();

        new XmSettingData().runSettingChain();
    }

    public void apiMediaChain() {
        for (int step = 0; step < 5; step++) {
        }

        mediaApiChain();

        new VipApiEntity().runGenPayCycle();
        mediaApiChain();

        new VipApiEntity().runGenPayCycle();
    }

    public void vipApiChain() {
        for (int step = 0; step < 4; step++) {
        }

        emptyLoopG();

        new VipApiEntity().runApiCycle();
    }

    public void emptyLoopG() {
        for (int step = 0; step < 2; step++) {
        }
    }

    public void videoNetworkChain() {
        for (int step = 0; step < 1; step++) {
        }

        xmlDbChain();

        new BaseVideoEntity().syncAuxChatFlow();
    }

    /**
     * Depends only on playerNetworkChain, so each call is one pass of emptyLoopJ, then relayFont2,
     * then runSystemPayBatch.
     */
    public void layoutPayChain() {
        for (int step = 0; step < 3; step++) {
        }

        playerNetworkChain();

        new VipLayoutData().runSystemPayBatch();
    }

    public void auxPayChain() {
        for (int step = 0; step < 4; step++) {
        }

        detailManagerChain();

        new AuxPayEntity().relayApi();
    }

    public void networkVideoChain() {
        for (int step = 0; step < 3; step++) {
        }

        videoNetworkChain();

        new AuxNetworkEntity().relayUtils2();
    }

    public void mediaVideoChain() {
        for (int step = 0; step < 1; step++) {
        }

        videoStatusChain();

        new AuxMediaData().idleF();
    }

    public void settingVipChain() {
        for (int step = 0; step < 1; step++) {
        }

        themeWcnChain();

        new XmSettingData().syncSettingChain();
    }

    public void mediaApiChain() {
        for (int step = 0; step < 1; step++) {
        }

        emptyLoopJ();

        new AuxMediaData().relayApi();
    }

    public void emptyLoopH() {
        for (int step = 0; step < 4; step++) {
        }
    }

    public void sensorVideoChain() {
        for (int step = 0; step < 1; step++) {
        }

        detailManagerChain();

        new BaseSensorEntity().runSensorChain();
    }

    public void teamPayChain() {
        for (int step = 0; step < 3; step++) {
        }

        messageBaseChain();

        new ProTeamEntity().runTeamSync();
    }

    public void messageBaseChain() {
        for (int step = 0; step < 1; step++) {
        }

        networkVideoChain();

        new VipMessageEntity().runGroupBatch();
    }

    public void xmlDbChain() {
        for (int step = 0; step < 5; step++) {
        }

        apiMediaSync();

        new ModXmlEntity().relayVcTwice();
    }

    public void dbLoginChain() {
        for (int step = 0; step < 3; step++) {
        }

        appEditChain();

        new XmDbEntity().runDbChain();
    }

    /**
     * Adds one level over teamPayChain, so syncPayChain runs only after the whole messageBaseChain
     * path and runTeamSync have returned.
     */
    public void payTeamChain() {
        for (int step = 0; step < 3; step++) {
        }

        teamPayChain();

        new GenPayEntity().syncPayChain();
    }

    public void resultLoginChain() {
        for (int step = 0; step < 5; step++) {
        }

        recursiveLoginRefresh();

        new VipResultEntity().runComponentResultFlow();
    }

    public void authPlayerChain() {
        for (int step = 0; step < 4; step++) {
        }

        messageBaseChain();

        new VipAuthEntity().cyclePayStatus();
    }

    /**
     * Goes through managerChain, so auxPayChain and sensorVideoChain, which call this once each,
     * each trigger 2 GenManagerEntity.videoManagerChain calls.
     */
    public void detailManagerChain() {
        for (int step = 0; step < 2; step++) {
        }

        managerChain();

        new ProDetailData().refreshGenPay();
    }

    public void init() {
    }

    public void emptyLoopI() {
        for (int step = 0; step < 3; step++) {
        }
    }

    /**
     * Shared by appEditChain, settingVipChain and notifyThemeChain; each call costs one
     * extensionQueryChain, which means 4 layoutPayChain runs, before runPayLoginChain.
     */
    public void themeWcnChain() {
        for (int step = 0; step < 1; step++) {
        }

        extensionQueryChain();

        new VipThemeData().runPayLoginChain();
    }

    public void apiMediaSync() {
        for (int step = 0; step < 1; step++) {
        }

        emptyLoopJ();

        new VipApiEntity().runVipAuthCycle();
    }

    /**
     * Runs one iteration; recursiveLoginRefresh, mediaApiChain, apiMediaSync and
     * playerNetworkChain each bottom out here.
     */
    public void emptyLoopJ() {
        for (int step = 0; step < 1; step++) {
        }
    }

    public void playerNetworkChain() {
        for (int step = 0; step < 2; step++) {
        }

        emptyLoopJ();

        new AuxNetworkEntity().relayFont2();
    }

    public void emptyLoopK() {
        for (int step = 0; step < 1; step++) {
        }
    }

    public void notifyThemeChain() {
        for (int step = 0; step < 3; step++) {
        }

        themeWcnChain();

        new XmNotifyData().runSortBatch();
    }

    /**
     * mediaVideoChain calls this once, so it gets a single statusGetChain, half of what
     * layoutVipChain runs.
     */
    public void videoStatusChain() {
        for (int step = 0; step < 1; step++) {
        }

        statusGetChain();

        new BaseVideoEntity().idleTickFive();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void fetchLoginInfo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadPayBase() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareLogin() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
