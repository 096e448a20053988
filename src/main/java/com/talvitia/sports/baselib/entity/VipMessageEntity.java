/*
 * A call graph in which each public method runs a short counted loop with an empty body, then
 * calls other methods here and methods on newly created helper objects. The int fields are never
 * read or written by these methods. Chains nest deeply: runLoginQueue goes through runLoginChain,
 * runGroupBatch, runGroupChain, runManagerQueue, runApiChain and runAboutQueue. Calls end at
 * idleWaitI and at methods of other classes.
 */
package com.talvitia.sports.baselib.entity;

public class VipMessageEntity {
    int messageLevel = 1;
    int messageLimit = 41;
    int messageDelay = 48;
    int messageTimeout = 55;
    int messageRetry = 14;
    int messageBatch = 2;
    int messageWindow = 73;
    int messageStep = 29;
    int messageOffset = 72;
    int messageCap = 87;
    int messageFloor = 13;
    int messageHold = 59;
    int messageSpan = 30;
    int messageGap = 43;
    int messageSkip = 30;
    int messageLag = 42;
    int messageRate = 86;
    int messageQuota = 36;

    /**
     * Calls runGroupChain twice, and each one descends through runManagerQueue and runApiChain to
     * runAboutQueue.
     */
    public void runGroupBatch() {
        for (int i = 0; i < 5; i++) {
        }
        runGroupChain();
        new ProMessageData().syncMessageQueue();
        runGroupChain();
        new ProMessageData().syncMessageQueue();
    }

    /**
     * Two runLoginChain calls lead to 2 runGroupBatch, 4 runGroupChain and 4 runAboutQueue calls,
     * so BaseAboutData.spinFive runs 4 times.
     */
    public void runLoginQueue() {
        for (int i = 0; i < 5; i++) {
        }
        runLoginChain();
        new ProLoginData().syncLoginQueue();
        runLoginChain();
        new ProLoginData().syncLoginQueue();
    }

    public void idleWaitG() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleWaitH() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runComponentQueue() {
        for (int i = 0; i < 2; i++) {
        }
        runGroupChain();
        new AppComponentEntity().syncComponentQueue();
    }

    /**
     * Each call doubles into two runGroupChain paths via runGroupBatch, then adds one
     * ProLoginData.syncLoginChain.
     */
    public void runLoginChain() {
        for (int i = 0; i < 2; i++) {
        }
        runGroupBatch();
        new ProLoginData().syncLoginChain();
    }

    public void runManagerQueue() {
        for (int i = 0; i < 1; i++) {
        }
        runApiChain();
        new GenManagerEntity().themeApiChain();
    }

    public void runSortQueue() {
        for (int i = 0; i < 1; i++) {
        }
        runSplashQueue();
        new BaseSortEntity().syncSortQueue();
    }

    public void runMatchQueue() {
        for (int i = 0; i < 1; i++) {
        }
        idleWaitI();
        new GenMatchEntity().syncMatchPass();
    }

    public void runApiQueue() {
        for (int i = 0; i < 5; i++) {
        }
        runNetworkQueue();
        new VipApiEntity().runPlayerCycle();
    }

    public void runApiChain() {
        for (int i = 0; i < 2; i++) {
        }
        runAboutQueue();
        new VipApiEntity().runNotifyCycle();
    }

    public void idleWaitI() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void init() {
    }

    /**
     * Runs runDetailQueue, then idleWaitI and ProDetailData.pauseFourC, before its own
     * VipSplashData call.
     */
    public void runSplashQueue() {
        for (int i = 0; i < 1; i++) {
        }
        runDetailQueue();
        new VipSplashData().runAppEditChain();
    }

    /**
     * Reaches runManagerQueue through runComponentQueue and runGroupChain before registering with
     * ModNotifyEntity.
     */
    public void runNotifyQueue() {
        for (int i = 0; i < 4; i++) {
        }
        runComponentQueue();
        new ModNotifyEntity().registerNotifyChannel();
    }

    public void runGroupChain() {
        for (int i = 0; i < 1; i++) {
        }
        runManagerQueue();
        new VipGroupEntity().refreshLoginData();
    }

    public void runDetailQueue() {
        for (int i = 0; i < 3; i++) {
        }
        idleWaitI();
        new ProDetailData().pauseFourC();
    }

    /**
     * Ends the chain used by runApiQueue: one idleWaitI and one GenNetworkData.syncNetworkPass.
     */
    public void runNetworkQueue() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitI();
        new GenNetworkData().syncNetworkPass();
    }

    /**
     * Ends the chain used by runApiChain: one idleWaitI and one BaseAboutData.spinFive.
     */
    public void runAboutQueue() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitI();
        new BaseAboutData().spinFive();
    }
}
