/*
 * Strings pay-named steps into nested call chains. Each step that calls anything first runs
 * another step of this class and then a method on a new helper object, and the first eight steps
 * repeat that pair twice, so calls multiply down the tree. Two deep paths stand out: syncPayDetail
 * to reloadPayOrders to restorePayTeam, and authorizePay to verifyPayUtils to checkPayAuth to
 * finishPayRound to loadPayTheme. Steps such as emptyPayCache, clearPayQueue, waitPayIdle and
 * idlePayTick call nothing. Helpers get a new instance on every call, so they share no instance
 * fields.
 */
package com.talvitia.sports.baselib.entity;

public class ModPayData {
    int payRetryLimit = 29;
    int payBatchSize = 57;
    int payTimeoutSec = 52;
    int payQueueMax = 63;
    int payBackoffMs = 83;
    int payPriority = 22;
    int payWindowSize = 22;
    int payHeartbeat = 85;
    int payPollInterval = 40;
    int payLimitCount = 62;
    int payIdleLimit = 39;
    int payRetryDelay = 85;
    int payCacheLimit = 23;
    int payVersionTag = 5;

    public void reloadPayOrders() {
        for (int i = 0; i < 4; i++) {
        }
        restorePayTeam();
        new ProTeamEntity().runTeamChain();
        restorePayTeam();
        new ProTeamEntity().runTeamChain();
    }

    public void flushPayQueue() {
        for (int i = 0; i < 5; i++) {
        }
        clearPayQueue();
        new GenNotifyData().relayNotifyState();
        clearPayQueue();
        new GenNotifyData().relayNotifyState();
    }

    /**
     * Two syncPayDetail calls make four reloadPayOrders and eight restorePayTeam runs. So
     * runStatusChain and runTeamChain each run eight times, runAuthMatchChain four times and
     * pauseThree twice.
     */
    public void reportPayStatus() {
        for (int i = 0; i < 5; i++) {
        }
        syncPayDetail();
        new ProDetailData().pauseThree();
        syncPayDetail();
        new ProDetailData().pauseThree();
    }

    /**
     * Each authorizePay walks verifyPayUtils, checkPayAuth, finishPayRound and loadPayTheme.
     * Across both calls, idleWaitB runs four times before the last runSelfRelay.
     */
    public void syncPayNotice() {
        for (int i = 0; i < 5; i++) {
        }
        authorizePay();
        new XmNotifyData().runSelfRelay();
        authorizePay();
        new XmNotifyData().runSelfRelay();
    }

    /**
     * finishPayRound runs loadPayTheme, its two idleWaitB calls and then relayTeamState, and that
     * set comes before each runMatchChain.
     */
    public void finishPayBatch() {
        for (int i = 0; i < 3; i++) {
        }
        finishPayRound();
        new GenMatchEntity().runMatchChain();
        finishPayRound();
        new GenMatchEntity().runMatchChain();
    }

    public void refreshPayStatus() {
        for (int i = 0; i < 2; i++) {
        }
        idlePayTick();
        new XmStatusData().runStatusChain();
        idlePayTick();
        new XmStatusData().runStatusChain();
    }

    /**
     * The two idleWaitB calls run on separate VipThemeData instances, and emptyPayCache adds no
     * calls of its own.
     */
    public void loadPayTheme() {
        for (int i = 0; i < 2; i++) {
        }
        emptyPayCache();
        new VipThemeData().idleWaitB();
        emptyPayCache();
        new VipThemeData().idleWaitB();
    }

    public void syncPayDetail() {
        for (int i = 0; i < 3; i++) {
        }
        reloadPayOrders();
        new VipThemeData().runAuthMatchChain();
        reloadPayOrders();
        new VipThemeData().runAuthMatchChain();
    }

    public void verifyPayUtils() {
        for (int i = 0; i < 5; i++) {
        }
        checkPayAuth();
        new XmUtilsEntity().syncUtilsState();
    }

    public void lookupPayMatch() {
        for (int i = 0; i < 1; i++) {
        }
        restorePayTeam();
        new GenMatchEntity().relayMatchState();
    }

    public void idlePayTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * The verify step goes first, so syncUtilsState runs after checkPayAuth's chain and before
     * runSplashCycle.
     */
    public void authorizePay() {
        for (int i = 0; i < 2; i++) {
        }
        verifyPayUtils();
        new VipAuthEntity().runSplashCycle();
    }

    /**
     * fetchPayNetwork runs relayTheme2 before relayVipApiOnce. Both ModFileEntity and
     * ModNotifyEntity call this step.
     */
    public void loadPaySystem() {
        for (int i = 0; i < 5; i++) {
        }
        fetchPayNetwork();
        new ModSystemData().relayVipApiOnce();
    }

    public void emptyPayCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void editPayDetail() {
        for (int i = 0; i < 4; i++) {
        }
        authorizePay();
        new AppEditData().relayEditState();
    }

    public void layoutPayView() {
        for (int i = 0; i < 4; i++) {
        }
        fetchPayNetwork();
        new VipLayoutData().runGenPayBatch();
    }

    /**
     * verifyPayUtils runs its whole checkPayAuth chain and syncUtilsState before idleG.
     */
    public void attachPayMedia() {
        for (int i = 0; i < 4; i++) {
        }
        verifyPayUtils();
        new AuxMediaData().idleG();
    }

    public void restorePayTeam() {
        for (int i = 0; i < 3; i++) {
        }
        waitPayIdle();
        new VipSplashData().runStatusChain();
    }

    public void finishPayRound() {
        for (int i = 0; i < 4; i++) {
        }
        loadPayTheme();
        new ProTeamEntity().relayTeamState();
    }

    /**
     * Goes through editPayDetail and authorizePay, so the full auth chain and relayEditState run
     * before proNotifyChain.
     */
    public void listPayItems() {
        for (int i = 0; i < 3; i++) {
        }
        editPayDetail();
        new GenListEntity().proNotifyChain();
    }

    public void idlePayWorker() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void fetchPayNetwork() {
        for (int i = 0; i < 5; i++) {
        }
        emptyPayCache();
        new AuxNetworkEntity().relayTheme2();
    }

    public void pausePayTimer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void checkPayAuth() {
        for (int i = 0; i < 3; i++) {
        }
        finishPayRound();
        new VipAuthEntity().cyclePayStatus();
    }

    public void clearPayQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void bindPayManager() {
        for (int i = 0; i < 2; i++) {
        }
        clearPayQueue();
        new GenManagerEntity().messageListChain();
    }

    public void waitPayIdle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * The runStatusChain from restorePayTeam comes before dispatchPayBase.
     */
    public void savePayRecord() {
        for (int i = 0; i < 3; i++) {
        }
        restorePayTeam();
        new CorePayData().dispatchPayBase();
    }

    /**
     * Skips verifyPayUtils and runSplashCycle, entering the auth chain at checkPayAuth before
     * runTeamBatch.
     */
    public void applyPayLayout() {
        for (int i = 0; i < 5; i++) {
        }
        checkPayAuth();
        new VipLayoutData().runTeamBatch();
    }

    public void init() {
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void checkPayState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadPayConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runModPayCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncModPayFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
