/*
 * A call graph of public methods: each runs a short counted loop with an empty body, then calls
 * other methods of this class and methods on newly created helper objects. No method reads or
 * writes the int fields or keeps any instance. Batches fan out, because many call a nested batch
 * twice. For example, runLoginBatch leads to 2 runMediaBatch, 4 runMessageBatch and 8 idleWaitF
 * calls. Calls end at the idleWait methods and at methods of other classes.
 */
package com.talvitia.sports.baselib.entity;

public class VipLayoutData {
    int retryLimit = 41;
    int pageSize = 13;
    int rowCount = 17;
    int columnCount = 84;
    int pollDelay = 10;
    int timeoutSeconds = 45;
    int batchSize = 6;
    int cacheTtl = 62;
    int maxItems = 90;
    int minItems = 49;
    int startOffset = 63;
    int endOffset = 67;
    int windowSize = 50;
    int stepSize = 37;

    /**
     * Of the 8 ProMessageData.syncMessagePass and 4 AuxMediaData.syncVideoPass calls beneath it,
     * this method adds 2 ProLoginData.syncLoginPass calls of its own.
     */
    public void runLoginBatch() {
        for (int i = 0; i < 1; i++) {
        }
        runMediaBatch();
        new ProLoginData().syncLoginPass();
        runMediaBatch();
        new ProLoginData().syncLoginPass();
    }

    public void runMediaBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runMessageBatch();
        new AuxMediaData().syncVideoPass();
        runMessageBatch();
        new AuxMediaData().syncVideoPass();
    }

    public void runMessageBatch() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitF();
        new ProMessageData().syncMessagePass();
        idleWaitF();
        new ProMessageData().syncMessagePass();
    }

    /**
     * Two runSplashBatch calls give 4 runMessageBatch, 8 idleWaitF and 4
     * VipSplashData.runChatChainA calls.
     */
    public void runUserBatch() {
        for (int i = 0; i < 2; i++) {
        }
        runSplashBatch();
        new XmUserEntity().syncUserPass();
        runSplashBatch();
        new XmUserEntity().syncUserPass();
    }

    public void runSplashBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runMessageBatch();
        new VipSplashData().runChatChainA();
        runMessageBatch();
        new VipSplashData().runChatChainA();
    }

    /**
     * Goes runSystemBatch, then runAboutBatch, then idleWaitE and BaseAboutData.spinTwoB, twice,
     * with a VipSplashData.idleWaitC after each.
     */
    public void runSplashLoop() {
        for (int i = 0; i < 4; i++) {
        }
        runSystemBatch();
        new VipSplashData().idleWaitC();
        runSystemBatch();
        new VipSplashData().idleWaitC();
    }

    /**
     * Shared by runCorePayBatch, runCoreStatusBatch and runComponentSort. Each of those gets 2
     * runNetworkBatch, 4 idleWaitB and 4 AuxNetworkEntity.idleFont calls through it.
     */
    public void runSortBatch() {
        for (int i = 0; i < 5; i++) {
        }
        runNetworkBatch();
        new BaseSortEntity().syncSortPass();
        runNetworkBatch();
        new BaseSortEntity().syncSortPass();
    }

    public void runNetworkBatch() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitB();
        new AuxNetworkEntity().idleFont();
        idleWaitB();
        new AuxNetworkEntity().idleFont();
    }

    /**
     * Calls runComponentStatus twice, so idleWaitD and AppComponentEntity.syncComponentStatus each
     * run twice.
     */
    public void runStatusBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runComponentStatus();
        new XmStatusData().syncStatusPass();
        runComponentStatus();
        new XmStatusData().syncStatusPass();
    }

    public void runApiBatch() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitD();
        new VipApiEntity().runNotifySync();
        idleWaitD();
        new VipApiEntity().runNotifySync();
    }

    public void runGenPayBatch() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitA();
        new GenPayEntity().syncPayPass();
        idleWaitA();
        new GenPayEntity().syncPayPass();
    }

    public void idleWaitA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * From here on, most batches call their nested step once rather than twice, so they do not
     * multiply.
     */
    public void runNotifyBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runSystemBatch();
        new XmNotifyData().runDbBatch();
    }

    public void runCorePayBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runSortBatch();
        new CorePayEntity().syncPayVipApi();
    }

    public void runCoreStatusBatch() {
        for (int i = 0; i < 2; i++) {
        }
        runSortBatch();
        new CoreStatusData().syncCoreStatusPass();
    }

    public void runTeamBatch() {
        for (int i = 0; i < 2; i++) {
        }
        runNetworkBatch();
        new ProTeamEntity().syncTeamPass();
    }

    public void idleWaitB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runReportBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runGenPayBatch();
        new AppReportData().syncReportPass();
    }

    public void idleWaitC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSettingBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runMediaBatch();
        new XmSettingData().syncSettingPass();
    }

    public void idleWaitD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * The deepest single path here: runCorePayBatch, then runSortBatch, then two runNetworkBatch,
     * before VipPayData.runNotifyFlow.
     */
    public void runPayBatch() {
        for (int i = 0; i < 1; i++) {
        }
        runCorePayBatch();
        new VipPayData().runNotifyFlow();
    }

    public void runGenNotifyBatch() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitB();
        new GenNotifyData().syncNotifyPass();
    }

    public void runAboutBatch() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitE();
        new BaseAboutData().spinTwoB();
    }

    public void idleWaitE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Empty, so an instance needs no setup before other methods are called.
     */
    public void init() {
    }

    public void runManagerBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runApiBatch();
        new GenManagerEntity().aboutMessageChain();
    }

    public void runSystemBatch() {
        for (int i = 0; i < 2; i++) {
        }
        runAboutBatch();
        new ModSystemData().relayPlayerTwice();
    }

    public void runSystemPayBatch() {
        for (int i = 0; i < 1; i++) {
        }
        idleWaitE();
        new ModSystemData().relayPlayerTwice();
    }

    /**
     * idleWaitD runs its loop 4 times before the AppComponentEntity call.
     */
    public void runComponentStatus() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitD();
        new AppComponentEntity().syncComponentStatus();
    }

    public void runComponentSort() {
        for (int i = 0; i < 4; i++) {
        }
        runSortBatch();
        new AppComponentEntity().syncComponentSort();
    }

    public void idleWaitF() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void runLayoutCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Like runLayoutCheck, it runs five empty passes and makes no calls.
     */
    public void runLayoutCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
