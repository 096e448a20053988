/*
 * Runs fixed chains of void calls: each sync, refresh or poll method spins an empty counted loop
 * that has no effect, then calls other methods of this class and methods on newly constructed
 * sibling helpers that are dropped right after. No method returns a value or writes any of the int
 * fields, so a caller sees only what those helpers do, in the order the chain reaches them. Inside
 * this class the chains end in idleWait or pollProMain, which only spin. For example, syncCoreAuth
 * runs syncAuxTheme, whose two syncAuxApp calls each run idleWait.
 */
package com.talvitia.sports.baselib.data;

public class ModSensorEntity {

    int frameDelay = 37;

    int retryLimit = 39;

    int batchSize = 21;

    int timeoutMs = 41;

    int sampleWindow = 44;

    int cacheCapacity = 86;

    int pollInterval = 72;

    int bufferDepth = 33;

    int maxBackoff = 85;

    int spareLimit = 55;

    int priorityLevel = 3;

    int queueDepth = 7;

    int waitCycles = 11;

    int dropCount = 18;

    int chunkSize = 9;

    int windowSize = 63;

    int lagSteps = 11;

    int jitterRange = 77;

    /**
     * Alternates syncAuxApp with a fresh AppAboutEntity's idleWaitQuad, twice each, so idleWait
     * runs twice in one call.
     */
    public void syncAboutState() {
        for (int i = 0; i < 1; i++) {
        }
        syncAuxApp();
        new AppAboutEntity().idleWaitQuad();
        syncAuxApp();
        new AppAboutEntity().idleWaitQuad();
    }

    /**
     * Alternates syncAuxTheme with a new BaseAppEntity's runCommonRelayC. Because syncAuxTheme
     * calls syncAuxApp twice, one call here reaches syncAuxApp four times and idleWait four times.
     */
    public void syncAppState() {
        for (int i = 0; i < 5; i++) {
        }
        syncAuxTheme();
        new BaseAppEntity().runCommonRelayC();
        syncAuxTheme();
        new BaseAppEntity().runCommonRelayC();
    }

    /**
     * Each syncAuxApp call runs idleWait and idleVipCore first, so the order is idleWait,
     * idleVipCore, runViewChain, and then the same three again.
     */
    public void syncAuxTheme() {
        for (int i = 0; i < 1; i++) {
        }
        syncAuxApp();
        new AuxThemeData().runViewChain();
        syncAuxApp();
        new AuxThemeData().runViewChain();
    }

    /**
     * Worked count: two syncVipStyle calls each run refreshProMain once. That gives 2
     * refreshProMain, 4 pollProMain and 4 dispatchTokenCycle calls, plus 2 loadProPlayer and 2
     * reloadVipList calls on separate new instances.
     */
    public void refreshVipList() {
        for (int i = 0; i < 5; i++) {
        }
        syncVipStyle();
        new VipListData().reloadVipList();
        syncVipStyle();
        new VipListData().reloadVipList();
    }

    public void refreshProMain() {
        for (int i = 0; i < 3; i++) {
        }
        pollProMain();
        new ProMainEntity().dispatchTokenCycle();
        pollProMain();
        new ProMainEntity().dispatchTokenCycle();
    }

    /**
     * This is the deepest chain here: syncVipList, then refreshVipList, syncVipStyle,
     * refreshProMain and pollProMain. runSearchRelayC runs only after all of that returns.
     */
    public void updateBaseApp() {
        for (int i = 0; i < 4; i++) {
        }
        syncVipList();
        new BaseAppEntity().runSearchRelayC();
    }

    public void syncCoreAuth() {
        for (int i = 0; i < 5; i++) {
        }
        syncAuxTheme();
        new CoreAuthEntity().syncCoreToken();
    }

    public void syncProAuth() {
        for (int i = 0; i < 2; i++) {
        }
        syncVipUtils();
        new ProAuthData().runMediaRefreshCycle();
    }

    /**
     * Leaf of the refreshProMain chain, which calls nothing.
     */
    public void pollProMain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncExtSort() {
        for (int i = 0; i < 3; i++) {
        }
        syncVipUtils();
        new ExtSortEntity().playMediaSequence();
    }

    public void syncAuxApp() {
        for (int i = 0; i < 4; i++) {
        }
        idleWait();
        new AuxAppEntity().idleVipCore();
    }

    /**
     * Has an empty body, so calling it before the other methods changes nothing.
     */
    public void init() {
    }

    public void syncVipStyle() {
        for (int i = 0; i < 5; i++) {
        }
        refreshProMain();
        new VipStyleEntity().loadProPlayer();
    }

    public void syncVipUtils() {
        for (int i = 0; i < 2; i++) {
        }
        idleWait();
        new VipUtilsEntity().runPlayerThenModuleToken();
    }

    /**
     * syncProAuth runs syncVipUtils and then runMediaRefreshCycle, all before VipPayData's
     * idleSpin5b is reached.
     */
    public void syncVipPay() {
        for (int i = 0; i < 1; i++) {
        }
        syncProAuth();
        new VipPayData().idleSpin5b();
    }

    /**
     * Shared leaf for syncAuxApp and syncVipUtils.
     */
    public void idleWait() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Runs the whole syncAboutState chain, with two syncAuxApp calls, before AuxConfigData's
     * idleProStyle.
     */
    public void syncAuxConfig() {
        for (int i = 0; i < 5; i++) {
        }
        syncAboutState();
        new AuxConfigData().idleProStyle();
    }

    public void syncVipList() {
        for (int i = 0; i < 5; i++) {
        }
        refreshVipList();
        new VipListData().syncVipListData();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void calibrateSensor() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void readSensorValue() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void readSensorValues() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshSensorState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void registerListener() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void registerSensor() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetSensorState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void startSensor() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void stopSensor() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncSensorState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void unregisterListener() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void unregisterSensor() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
