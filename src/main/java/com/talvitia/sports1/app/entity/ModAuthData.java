/*
 * Holds a set of pass methods that call one another and then call a method on a newly created
 * object of another class. Every method except init opens by counting a local down to zero and
 * then makes its nested calls, so one top-level call fans out into a tree of passes. Within this
 * class the calls form no cycle: waitShortPass, waitMediumPass and idleWaitLoop are the leaves.
 * The int fields are set to fixed values when the object is created.
 */
package com.talvitia.sports1.app.entity;

public class ModAuthData {

    int retryBudget = 79;
    int batchLimit = 61;
    int pollDelay = 10;
    int cacheCapacity = 92;
    int maxAttempts = 27;

    int queueDepth = 92;
    int windowSize = 81;
    int bufferSize = 59;
    int replayCount = 66;
    int holdTime = 38;

    int pageSize = 78;

    /**
     * Each of its two runProExtensionInit calls goes through runAdapterPass to runTermsSyncPass,
     * which runs runServerSyncPass twice, and each of those runs runPlayerDataPass twice. One call
     * therefore makes 8 player passes and 8 ProServerData syncs before its own two
     * ProExtensionData syncs.
     */
    public void runExtensionSyncPass() {
        int p = 5;
        // The countdown changes only the local, and every method below opens with the same shape.
        while (p > 0) {
            p--;
        }
        runProExtensionInit();
        new ProExtensionData().syncExtensionData();
        runProExtensionInit();
        new ProExtensionData().syncExtensionData();
    }

    public void runServerSyncPass() {
        int p = 5;
        while (p > 0) {
            p--;
        }
        runPlayerDataPass();
        new ProServerData().syncServerData();
        runPlayerDataPass();
        new ProServerData().syncServerData();
    }

    public void runListSyncPass() {
        int p = 3;
        while (p > 0) {
            p--;
        }
        runReportPass();
        new ProListData().refreshSessionState();
        runReportPass();
        new ProListData().refreshSessionState();
    }

    /**
     * Each of its two runColorPass calls reaches runTermsSyncPass through runAdapterPass, so one
     * call makes 8 runPlayerDataPass calls in total.
     */
    public void runPrivacySyncPass() {
        int p = 1;
        while (p > 0) {
            p--;
        }
        runColorPass();
        new ModPrivacyData().dispatchExtensionData();
        runColorPass();
        new ModPrivacyData().dispatchExtensionData();
    }

    public void pollHelperStatus() {
        int p = 2;
        while (p > 0) {
            p--;
        }
        waitShortPass();
        new ExtHelperEntity().loadCoreCache();
        waitShortPass();
        new ExtHelperEntity().loadCoreCache();
    }

    public void runAppExtensionPass() {
        int p = 4;
        while (p > 0) {
            p--;
        }
        waitShortPass();
        new AppExtensionData().idleFiveA();
        waitShortPass();
        new AppExtensionData().idleFiveA();
    }

    public void runSqlCleanupPass() {
        int p = 5;
        while (p > 0) {
            p--;
        }
        runGenReportPass();
        new AppSqlEntity().syncPlayerProfile();
        runGenReportPass();
        new AppSqlEntity().syncPlayerProfile();
    }

    /**
     * Running runServerSyncPass twice means one call makes 4 runPlayerDataPass calls and 4
     * ProServerData syncs, plus 2 GenTermsData collections.
     */
    public void runTermsSyncPass() {
        int p = 1;
        while (p > 0) {
            p--;
        }
        runServerSyncPass();
        new GenTermsData().collectUserData();
        runServerSyncPass();
        new GenTermsData().collectUserData();
    }

    public void runVipTeamCheck() {
        int p = 1;
        while (p > 0) {
            p--;
        }
        idleWaitLoop();
        new VipTeamData().helperPass();
    }

    public void runCoreDataCheck() {
        int p = 4;
        while (p > 0) {
            p--;
        }
        idleWaitLoop();
        new AppCoreData().reportDispatch();
    }

    /**
     * The whole runExtensionSyncPass tree, including its 8 player passes, finishes before the
     * single loadTokenData call.
     */
    public void runPrivacyPrecheck() {
        int p = 5;
        while (p > 0) {
            p--;
        }
        runExtensionSyncPass();
        new ModPrivacyData().loadTokenData();
    }

    public void runProExtensionInit() {
        int p = 2;
        while (p > 0) {
            p--;
        }
        runAdapterPass();
        new ProExtensionData().initExtensionData();
    }

    public void runCoreMainSync() {
        int p = 5;
        while (p > 0) {
            p--;
        }
        runListSyncPass();
        new CoreMainData().runMainPass();
    }

    public void runReportPass() {
        int p = 4;
        while (p > 0) {
            p--;
        }
        waitMediumPass();
        new AuxReportEntity().runServerRounds();
    }

    public void drainAppCoreData() {
        int p = 1;
        while (p > 0) {
            p--;
        }
        waitShortPass();
        new AppCoreData().noopColor();
    }

    public void runNetworkCheck() {
        int p = 1;
        while (p > 0) {
            p--;
        }
        runGenReportPass();
        new BaseNetworkEntity().runSessionChain();
    }

    public void idleWaitLoop() {
        int p = 4;
        while (p > 0) {
            p--;
        }
    }
    public void runSqlStatusPass() {
        int p = 5;
        while (p > 0) {
            p--;
        }
        waitMediumPass();
        new AuxSqlEntity().runSyncChainU();
    }

    public void init() {
    }

    public void runProListRefresh() {
        int p = 2;
        while (p > 0) {
            p--;
        }
        runSqlStatusPass();
        new ProListData().refreshAdapterState();
    }

    public void waitShortPass() {
        int p = 1;
        while (p > 0) {
            p--;
        }
    }

    public void waitMediumPass() {
        int p = 3;
        while (p > 0) {
            p--;
        }
    }

    public void runPlayerDataPass() {
        int p = 1;
        while (p > 0) {
            p--;
        }
        drainAppCoreData();
        new ProPlayerData().runExtensionSessionPass();
    }

    public void runHelperCheck() {
        int p = 4;
        while (p > 0) {
            p--;
        }
        pollHelperStatus();
        new ExtHelperEntity().pullProList();
    }

    public void runAdapterPass() {
        int p = 1;
        while (p > 0) {
            p--;
        }
        runTermsSyncPass();
        new ExtAdapterData().clearAdapterCache();
    }

    /**
     * The chain goes through runProListRefresh and runSqlStatusPass to waitMediumPass, so one call
     * creates an AuxSqlEntity, a ProListData and a GenReportEntity in that order.
     */
    public void runGenReportPass() {
        int p = 2;
        while (p > 0) {
            p--;
        }
        runProListRefresh();
        new GenReportEntity().spinIdle();
    }

    /**
     * Goes through runAdapterPass and so through runTermsSyncPass, making 4 player passes before
     * the AppColorEntity sync.
     */
    public void runColorPass() {
        int p = 5;
        while (p > 0) {
            p--;
        }
        runAdapterPass();
        new AppColorEntity().syncModSession();
    }

}
