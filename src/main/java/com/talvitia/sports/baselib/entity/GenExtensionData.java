/*
 * Burst methods each run an empty counted loop, call another burst or a loop helper in this class,
 * then create a new entity object and call one method on it. Some bursts repeat that pair a second
 * time. Within this class the calls never lead back to a method already on the path. They fan out
 * instead: runSortBurst runs runNetworkBurst twice, which runs runSplashBurst, which runs
 * runFileSyncBurst twice, each running runNotifyBurst.
 */
package com.talvitia.sports.baselib.entity;

public class GenExtensionData {
    /**
     * These values are set at construction, and no method in this class changes them.
     */
    int retryLimit = 24;
    int pollInterval = 37;
    int batchSize = 53;
    int maxRetries = 64;
    int timeoutSeconds = 39;
    int queueCapacity = 71;
    int bufferSize = 28;
    int pageSize = 28;
    int cacheLimit = 88;
    int itemLimit = 59;
    int tokenLength = 89;

    /**
     * init does nothing here. The setup helpers call init on each entity before using it.
     */
    public void init() {
    }

    /**
     * runSystemBurst is reached from runUserBurst, runPayBurst and runPaymentDataBurst. The first
     * two call it twice, giving two theme bursts and two runSystemCheck calls.
     */
    public void runSystemBurst() {
        for (int i = 0; i < 2; i++) {
        }
        runThemeBurst();
        XmSystemEntity system = new XmSystemEntity();
        system.runSystemCheck();
    }
    public void runThemeBurst() {
        for (int i = 0; i < 4; i++) {
        }
        pauseLoop();
        VipThemeData theme = new VipThemeData();
        theme.idleWaitN();
    }
    public void runAuthBurst() {
        for (int i = 0; i < 1; i++) {
        }
        runNotifyBurst();
        VipAuthEntity auth = new VipAuthEntity();
        auth.syncTeamStatus();
    }
    /**
     * One call runs runNotifyBurst twice, through the two file-sync bursts, so
     * XmNotifyData.idleTwo runs four times: 2 bursts × 2 calls each.
     */
    public void runSplashBurst() {
        for (int i = 0; i < 4; i++) {
        }
        runFileSyncBurst();
        VipSplashData splash = new VipSplashData();
        splash.idleWaitG();
        runFileSyncBurst();
        new VipSplashData().idleWaitG();
    }
    public void runFileSyncBurst() {
        for (int i = 0; i < 5; i++) {
        }
        runNotifyBurst();
        ModFileEntity file = new ModFileEntity();
        file.checkFileLock();
    }
    public void spinLoop() {
        for (int i = 0; i < 5; i++) {
        }
    }
    public void runFileBurst() {
        for (int i = 0; i < 2; i++) {
        }
        runPlayerBurst();
        ModFileEntity file = new ModFileEntity();
        file.flushFileWriter();
    }
    public void runUserBurst() {
        for (int i = 0; i < 1; i++) {
        }
        runSystemBurst();
        BaseUserData user = new BaseUserData();
        user.syncUserState();
        runSystemBurst();
        new BaseUserData().syncUserState();
    }
    /**
     * runNotifyBurst runs twice here, so this burst makes four idleTwo calls and two idleOne
     * calls.
     */
    public void runStatusBurst() {
        for (int i = 0; i < 1; i++) {
        }
        runNotifyBurst();
        CoreStatusData status = new CoreStatusData();
        status.idleOne();
        runNotifyBurst();
        new CoreStatusData().idleOne();
    }
    public void runNetworkBurst() {
        for (int i = 0; i < 2; i++) {
        }
        runSplashBurst();
        GenNetworkData network = new GenNetworkData();
        network.refreshNetworkData();
    }
    public void runGroupBurst() {
        for (int i = 0; i < 1; i++) {
        }
        runUserSyncBurst();
        VipGroupEntity group = new VipGroupEntity();
        group.emptyPassTwo();
    }
    public void runPayBurst() {
        for (int i = 0; i < 4; i++) {
        }
        runSystemBurst();
        ExtPayEntity pay = new ExtPayEntity();
        pay.processPayment();
        runSystemBurst();
        new ExtPayEntity().processPayment();
    }
    /**
     * The loops and pauseLoop calls have empty bodies. The only effect comes from the two
     * pollSensorRecursively calls on separate objects.
     */
    public void runVideoBurst() {
        for (int i = 0; i < 3; i++) {
        }
        pauseLoop();
        BaseVideoEntity video = new BaseVideoEntity();
        video.pollSensorRecursively();
        pauseLoop();
        new BaseVideoEntity().pollSensorRecursively();
    }
    public void runPaymentBurst() {
        for (int i = 0; i < 1; i++) {
        }
        runFeedbackBurst();
        CorePayEntity payment = new CorePayEntity();
        payment.refreshPayEntity();
        runFeedbackBurst();
        new CorePayEntity().refreshPayEntity();
    }
    public void runListBurst() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoop();
        GenListEntity list = new GenListEntity();
        list.statusRefresh();
    }
    public void runNotifyBurst() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoop();
        XmNotifyData notify = new XmNotifyData();
        notify.idleTwo();
        emptyLoop();
        new XmNotifyData().idleTwo();
    }
    public void runPaymentDataBurst() {
        for (int i = 0; i < 4; i++) {
        }
        runSystemBurst();
        CorePayData paymentData = new CorePayData();
        paymentData.dispatchPayBase();
    }
    public void runUserSyncBurst() {
        for (int i = 0; i < 1; i++) {
        }
        runPlayerBurst();
        BaseUserData user = new BaseUserData();
        user.resetUserState();
    }
    /**
     * runNetworkBurst runs twice here, and each run reaches four idleTwo calls through
     * runSplashBurst, so one call makes eight idleTwo calls.
     */
    public void runSortBurst() {
        for (int i = 0; i < 5; i++) {
        }
        runNetworkBurst();
        BaseSortEntity sort = new BaseSortEntity();
        sort.refreshSort();
        runNetworkBurst();
        new BaseSortEntity().refreshSort();
    }
    /**
     * Through runNetworkBurst, every caller of runPlayerBurst also reaches runSplashBurst's four
     * idleTwo calls. These callers include runFileBurst, and runGroupBurst by way of
     * runUserSyncBurst.
     */
    public void runPlayerBurst() {
        for (int i = 0; i < 1; i++) {
        }
        runNetworkBurst();
        CorePlayerData player = new CorePlayerData();
        player.runXmDbSync();
    }
    public void runFeedbackBurst() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoop();
        XmStatusData feedback = new XmStatusData();
        feedback.flushStatus();
        idleLoop();
        new XmStatusData().flushStatus();
    }

    /**
     * The three loop helpers differ only in their iteration counts, 4, 3 and 2, and all have empty
     * bodies.
     */
    public void pauseLoop() {
        for (int i = 0; i < 4; i++) {
        }
    }
    public void idleLoop() {
        for (int i = 0; i < 3; i++) {
        }
    }
    public void emptyLoop() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void runExtensionCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
