/*
 * Groups call chains that each spin a counted empty loop, then call a deeper method of this class
 * and a method on a newly created object of another class, most of them doing that pair twice in a
 * row. Calls inside the class always step down toward methods whose body is only an empty loop, so
 * no method here calls itself, directly or through another method of this class. Call counts
 * multiply along the way. Each call on another class builds a fresh instance, so no instance state
 * carries between the two rounds. The int fields keep their fixed starting values, and none of the
 * methods here read them.
 */
package com.talvitia.sports.baselib.entity;

public class GenListEntity {

    int retryCount = 6;

    int batchSize = 3;

    int timeoutSeconds = 58;

    int maxItems = 17;

    int pageIndex = 69;

    int flagMask = 0;

    int cacheTtl = 21;

    int limitRows = 77;

    int queueDepth = 93;

    int backoffMs = 24;

    int windowSize = 20;

    /**
     * Both rounds go through modSystemChain, videoEntityChain and xmlModelSync, which calls
     * vipPayChain twice, so one call here runs vipPayChain 4 times and emptyLoopE 8 times,
     * alongside the two runTeamChain calls.
     */
    public void refreshAuthChain() {
        // The loop body is empty, so step only counts from 0 to 3 and nothing after it depends on
        // the count.
        for (int step = 0; step < 4; step++) {
        }

        modSystemChain();

        new VipAuthEntity().runTeamChain();
        modSystemChain();

        new VipAuthEntity().runTeamChain();
    }

    /**
     * loadAboutInfo runs twice and each run calls aboutVipPay twice, so one call ends in 4
     * vipPayChain runs and 8 runSplashFlow calls, between the two pauseLoop calls.
     */
    public void syncExtensionData() {
        for (int step = 0; step < 1; step++) {
        }

        loadAboutInfo();

        new GenExtensionData().pauseLoop();
        loadAboutInfo();

        new GenExtensionData().pauseLoop();
    }

    /**
     * xmNotifySync runs twice, each calling proDetailChain twice, which leads through
     * proNotifyChain to coreStatusSync and its two loginProStatus calls, so one call runs
     * loginProStatus 8 times and xmlEntityChain 16 times.
     */
    public void notifySortChain() {
        for (int step = 0; step < 5; step++) {
        }

        xmNotifySync();

        new BaseSortEntity().runSortChain();
        xmNotifySync();

        new BaseSortEntity().runSortChain();
    }

    /**
     * Each aboutVipPay call reaches vipPayChain once, so one call here runs vipPayChain twice and
     * invokeSensorOnce twice; syncExtensionData and payAuxSync each double that.
     */
    public void loadAboutInfo() {
        for (int step = 0; step < 5; step++) {
        }

        aboutVipPay();

        new BaseAboutData().invokeSensorOnce();
        aboutVipPay();

        new BaseAboutData().invokeSensorOnce();
    }

    /**
     * loginProStatus runs twice and each runs xmlEntityChain twice, so one call makes 4
     * relayLoginXmlTwice calls on fresh ModXmlEntity objects next to the 2 relaySensor calls.
     */
    public void payAuxChain() {
        for (int step = 0; step < 3; step++) {
        }

        loginProStatus();

        new AuxPayEntity().relaySensor();
        loginProStatus();

        new AuxPayEntity().relaySensor();
    }

    public void payAuxSync() {
        for (int step = 0; step < 4; step++) {
        }

        loadAboutInfo();

        new AuxPayEntity().relayLogin2();
        loadAboutInfo();

        new AuxPayEntity().relayLogin2();
    }

    public void messageRefresh() {
        for (int step = 0; step < 2; step++) {
        }

        emptyLoopE();

        new VipMessageEntity().idleWaitI();
        emptyLoopE();

        new VipMessageEntity().idleWaitI();
    }

    /**
     * proDetailChain is called here directly, twice, so one call runs coreStatusSync twice and
     * loginProStatus 4 times.
     */
    public void statusRefresh() {
        for (int step = 0; step < 1; step++) {
        }

        proDetailChain();

        new XmStatusData().refreshStatusChain();
        proDetailChain();

        new XmStatusData().refreshStatusChain();
    }

    /**
     * Reached from payAuxChain, coreStatusSync and GenManagerEntity.manageListChain; in this class
     * it goes no further than xmlEntityChain and emptyLoopF.
     */
    public void loginProStatus() {
        for (int step = 0; step < 1; step++) {
        }

        xmlEntityChain();

        new ProLoginData().runLoginChain();
        xmlEntityChain();

        new ProLoginData().runLoginChain();
    }

    public void coreStatusSync() {
        for (int step = 0; step < 4; step++) {
        }

        loginProStatus();

        new CoreStatusData().idleOne();
        loginProStatus();

        new CoreStatusData().idleOne();
    }

    public void xmlModelSync() {
        for (int step = 0; step < 3; step++) {
        }

        vipPayChain();

        new ModXmlEntity().relayManagerXmlTwice();
        vipPayChain();

        new ModXmlEntity().relayManagerXmlTwice();
    }

    public void vipPayChain() {
        for (int step = 0; step < 4; step++) {
        }

        emptyLoopE();

        new VipPayData().runSplashFlow();
        emptyLoopE();

        new VipPayData().runSplashFlow();
    }

    public void xmNotifySync() {
        for (int step = 0; step < 2; step++) {
        }

        proDetailChain();

        new XmNotifyData().runLoginRelay();
        proDetailChain();

        new XmNotifyData().runLoginRelay();
    }

    public void xmStatusSync() {
        for (int step = 0; step < 2; step++) {
        }

        vipPayChain();

        new XmStatusData().syncStatusChain();
        vipPayChain();

        new XmStatusData().syncStatusChain();
    }

    public void emptyLoopA() {
        for (int step = 0; step < 4; step++) {
        }
    }

    public void emptyLoopB() {
        for (int step = 0; step < 2; step++) {
        }
    }

    /**
     * Calls payAuxChain once and then runChatSync once; corePayChain has the same shape, with
     * syncPayXmSetting as its last step.
     */
    public void apiViaPayChain() {
        for (int step = 0; step < 3; step++) {
        }

        payAuxChain();

        new VipApiEntity().runChatSync();
    }

    public void aboutVipPay() {
        for (int step = 0; step < 2; step++) {
        }

        vipPayChain();

        new BaseAboutData().invokeComponentTwice();
    }

    public void proAuthChain() {
        for (int step = 0; step < 5; step++) {
        }

        proNotifyChain();

        new ProAuthData().runAuthChain();
    }

    public void networkConfigSync() {
        for (int step = 0; step < 3; step++) {
        }

        networkDataChain();

        new XmStatusData().pollStatusChain();
    }

    public void emptyLoopC() {
        for (int step = 0; step < 2; step++) {
        }
    }

    /**
     * Wraps refreshAuthChain, so one call runs vipPayChain 4 times before runDbFontChain.
     */
    public void fontVipChain() {
        for (int step = 0; step < 3; step++) {
        }

        refreshAuthChain();

        new VipFontData().runDbFontChain();
    }

    public void corePayChain() {
        for (int step = 0; step < 5; step++) {
        }

        payAuxChain();

        new CorePayEntity().syncPayXmSetting();
    }

    public void emptyLoopD() {
        for (int step = 0; step < 1; step++) {
        }
    }

    /**
     * The body is empty, and none of the other methods here need it to run first.
     */
    public void init() {
    }

    public void videoEntityChain() {
        for (int step = 0; step < 4; step++) {
        }

        xmlModelSync();

        new BaseVideoEntity().syncVipAuthFlowTwo();
    }

    public void proNotifyChain() {
        for (int step = 0; step < 2; step++) {
        }

        coreStatusSync();

        new XmNotifyData().runReportBatch();
    }

    public void proDetailChain() {
        for (int step = 0; step < 4; step++) {
        }

        proNotifyChain();

        new ProDetailData().refreshGenExtension();
    }

    public void emptyLoopE() {
        for (int step = 0; step < 4; step++) {
        }
    }

    public void xmlEntityChain() {
        for (int step = 0; step < 3; step++) {
        }

        emptyLoopF();

        new ModXmlEntity().relayLoginXmlTwice();
    }

    public void emptyLoopF() {
        for (int step = 0; step < 5; step++) {
        }
    }

    public void modSystemChain() {
        for (int step = 0; step < 3; step++) {
        }

        videoEntityChain();

        new ModSystemData().idleLoop5B();
    }

    /**
     * Also called on fresh instances from GenManagerEntity.listMessageChain; here it reaches only
     * emptyLoopC before runNetworkChain.
     */
    public void networkDataChain() {
        for (int step = 0; step < 2; step++) {
        }

        emptyLoopC();

        new GenNetworkData().runNetworkChain();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void filterListItems() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadListFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadListItems() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshListCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshListFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resetListCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void sortListItems() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncListFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void trimListCache() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
