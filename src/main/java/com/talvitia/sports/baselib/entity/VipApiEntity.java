/*
 * Chains helper steps. Each cycle or sync method runs an empty counting loop, calls another method
 * of this class, then builds a fresh object of another entity class and calls one method on it;
 * many repeat that pair twice. The five short idle methods and the api methods at the end only
 * loop, so within this class every call chain ends there. No method takes arguments or returns a
 * value, so only the order and number of calls matter.
 */
package com.talvitia.sports.baselib.entity;

public class VipApiEntity {
    /**
     * Package-private settings that start at fixed literals; code in the same package can read or
     * overwrite them directly.
     */
    int chunkCount = 25;
    int pageLimit = 54;
    int pollInterval = 55;
    int maxAttempts = 15;
    int bufferSize = 69;
    int queueDepth = 70;
    int idleDelay = 43;
    int cacheTtl = 98;
    int batchLimit = 37;
    int rowCount = 43;
    int pageSize = 49;
    int retryDelay = 10;
    int sessionTimeout = 72;
    int connectTimeout = 82;
    int readTimeout = 58;

    /**
     * Empty body: an instance needs no setup beyond construction.
     */
    public void init() { }
    /**
     * Alternates runAuthIdle with idleLoopD on a new VipAuthEntity, twice each. Each pass builds
     * its own VipAuthEntity, so none is shared.
     */
    public void runVipAuthCycle() {        for (int i = 0; i < 5; i++) { }        runAuthIdle();
        new VipAuthEntity().idleLoopD();
        runAuthIdle();
        new VipAuthEntity().idleLoopD();
    }
    /**
     * Alternates runSensorTick with CoreStatusData.runCorePlayerSync, twice each. Each
     * runSensorTick adds one BaseSensorEntity reset call.
     */
    public void runSensorCycle() {        for (int i = 0; i < 4; i++) { }        runSensorTick();
        new CoreStatusData().runCorePlayerSync();
        runSensorTick();
        new CoreStatusData().runCorePlayerSync();
    }
    public void runManagerCycle() {        for (int i = 0; i < 1; i++) { }        runModSystemSync();
        new GenManagerEntity().splashFileChain();
        runModSystemSync();
        new GenManagerEntity().splashFileChain();
    }
    /**
     * Doubling compounds down the chain. One call makes 2 runPlayerCycle calls, which make 4
     * runDbCycle, 4 runComponentCycle and 8 runReportCycle calls, each ending in runPayIdle.
     */
    public void runPayCycle() {        for (int i = 0; i < 5; i++) { }        runPlayerCycle();
        new CorePayEntity().syncPayVipApi();
        runPlayerCycle();
        new CorePayEntity().syncPayVipApi();
    }
    public void runGenPayCycle() {        for (int i = 0; i < 1; i++) { }        runUtilsCycle();
        new GenPayEntity().runGenPayFlow();
        runUtilsCycle();
        new GenPayEntity().runGenPayFlow();
    }
    public void runAuthUpdate() {        for (int i = 0; i < 1; i++) { }        runAuthIdle();
        new VipAuthEntity().syncModPayStatus();
        runAuthIdle();
        new VipAuthEntity().syncModPayStatus();
    }
    /**
     * One call makes 2 runManagerCycle calls, which make 4 runModSystemSync and 4
     * GenManagerEntity.splashFileChain calls, plus 2 ModChatData scans.
     */
    public void runChatCycle() {        for (int i = 0; i < 5; i++) { }        runManagerCycle();
        new ModChatData().scanChatSensors();
        runManagerCycle();
        new ModChatData().scanChatSensors();
    }
    /**
     * Calls its pair once, not twice. runNotifyCycle goes on to runPlayerCycle, so one call here
     * reaches runReportCycle four times: 2 runDbCycle, then 2 runComponentCycle, then 4
     * runReportCycle.
     */
    public void runAuxEntityCycle() {        for (int i = 0; i < 4; i++) { }        runNotifyCycle();
        new AuxEntityEntity().spinSelfLoopTwo();
    }
    public void runComponentCycle() {        for (int i = 0; i < 2; i++) { }        runReportCycle();
        new AppComponentEntity().runComponentReportFlow();
        runReportCycle();
        new AppComponentEntity().runComponentReportFlow();
    }
    public void runVideoCycle() {        for (int i = 0; i < 1; i++) { }        runListSync();
        new BaseVideoEntity().syncXmDbState();
        runListSync();
        new BaseVideoEntity().syncXmDbState();
    }
    public void runPlayerCycle() {        for (int i = 0; i < 5; i++) { }        runDbCycle();
        new CorePlayerData().runAuxNetworkSync();
        runDbCycle();
        new CorePlayerData().runAuxNetworkSync();
    }
    public void runMessageCycle() {        for (int i = 0; i < 5; i++) { }        runMessageIdle();
        new VipMessageEntity().runManagerQueue();
        runMessageIdle();
        new VipMessageEntity().runManagerQueue();
    }
    /**
     * Runs runPayCycle twice, so one call reaches runReportCycle 16 times and builds 4
     * CorePayEntity objects directly through runPayCycle.
     */
    public void runAuxPayCycle() {        for (int i = 0; i < 2; i++) { }        runPayCycle();
        new AuxPayEntity().relaySort();
        runPayCycle();
        new AuxPayEntity().relaySort();
    }
    /**
     * Two runGenPayCycle calls each run runUtilsCycle twice. That gives 4 runManagerCycle and 8
     * runModSystemSync calls.
     */
    public void runSystemCycle() {        for (int i = 0; i < 5; i++) { }        runGenPayCycle();
        new XmSystemEntity().runXmSystemFlow();
        runGenPayCycle();
        new XmSystemEntity().runXmSystemFlow();
    }
    public void runGroupCycle() {        for (int i = 0; i < 3; i++) { }        runNotifyCycle();
        new VipGroupEntity().emptyPassOne();
    }
    public void runUtilsCycle() {        for (int i = 0; i < 1; i++) { }        runManagerCycle();
        new XmUtilsEntity().runXmUtilsFlow();
    }
    /**
     * Calls runComponentCycle only once; it is the single link in the pay chain that does not
     * double.
     */
    public void runDbCycle() {        for (int i = 0; i < 4; i++) { }        runComponentCycle();
        new XmDbEntity().reloadListData();
    }
    public void runNotifyCycle() {        for (int i = 0; i < 3; i++) { }        runPlayerCycle();
        new GenNotifyData().runNotifyPlayerFlow();
    }
    public void runAuthSync() {        for (int i = 0; i < 4; i++) { }        runComponentCycle();
        new VipAuthEntity().runNetworkEditChain();
    }
    public void runComponentSync() {        for (int i = 0; i < 4; i++) { }        runSensorCycle();
        new AppComponentEntity().runComponentStatusFlow();
    }
    public void runLoginSync() {        for (int i = 0; i < 3; i++) { }        runSensorSync();
        new ProLoginData().runLoginFlow();
    }
    public void runGroupSync() {        for (int i = 0; i < 3; i++) { }        runMessageIdle();
        new VipGroupEntity().syncProMessageTwice();
    }
    public void runEditSync() {        for (int i = 0; i < 3; i++) { }        runLayoutSync();
        new AppEditData().runEditLayoutFlow();
    }
    /**
     * The shortest chain: runModPaySync, then runMessageIdle. runVideoCycle and runReportSync both
     * go through it.
     */
    public void runListSync() {        for (int i = 0; i < 1; i++) { }        runModPaySync();
        new GenListEntity().proDetailChain();
    }
    public void runSensorSync() {        for (int i = 0; i < 4; i++) { }        runPayDataSync();
        new BaseSensorEntity().runSensorNotifyFlow();
    }
    public void runReportSync() {        for (int i = 0; i < 3; i++) { }        runListSync();
        new AppReportData().runReportListFlow();
    }
    public void runNotifySync() {        for (int i = 0; i < 5; i++) { }        runLayoutSync();
        new GenNotifyData().runNotifyLayoutFlow();
    }
    public void runModPaySync() {        for (int i = 0; i < 3; i++) { }        runMessageIdle();
        new ModPayData().authorizePay();
    }
    public void runSystemSync() {        for (int i = 0; i < 2; i++) { }        idleWait();
        new CorePayEntity().syncPayGenNotify();
    }
    public void runModSystemSync() {        for (int i = 0; i < 5; i++) { }        runSystemSync();
        new ModSystemData().relayXmStatusOnce();
    }
    public void runPayDataSync() {        for (int i = 0; i < 5; i++) { }        runPayIdle();
        new VipPayData().runNotifyFlow();
    }
    public void runChatSync() {        for (int i = 0; i < 2; i++) { }        runCorePaySync();
        new ModChatData().notifyChatSplash();
    }
    public void runReportCycle() {        for (int i = 0; i < 4; i++) { }        runPayIdle();
        new AppReportData().runReportPayFlow();
    }
    /**
     * Reached from runEditSync and runNotifySync. Through runAuxEntityCycle, one call here reaches
     * runReportCycle four times.
     */
    public void runLayoutSync() {        for (int i = 0; i < 5; i++) { }        runAuxEntityCycle();
        new VipLayoutData().runComponentSort();
    }
    public void runCorePaySync() {        for (int i = 0; i < 4; i++) { }        runUtilsCycle();
        new CorePayData().runPayBatchB();
    }
    /**
     * Leaf-level step shared by runSensorCycle and runEditCycle: idleTick, then one
     * BaseSensorEntity reset.
     */
    public void runSensorTick() {        for (int i = 0; i < 2; i++) { }        idleTick();
        new BaseSensorEntity().runSensorResetFlow();
    }
    public void runDbSync() {        for (int i = 0; i < 5; i++) { }        runChatSync();
        new XmDbEntity().refreshStatusData();
    }
    public void runEditCycle() {        for (int i = 0; i < 3; i++) { }        runSensorTick();
        new AppEditData().runEditSensorFlow();
    }
    public void runSortSync() {        for (int i = 0; i < 1; i++) { }        runChatCycle();
        new BaseSortEntity().runSortFlow();
    }
    /**
     * The five methods from here through idleTick end every in-class chain; each loops once or
     * twice and calls nothing.
     */
    public void runMessageIdle() {        for (int i = 0; i < 1; i++) { }    }
    public void runPayIdle() {        for (int i = 0; i < 2; i++) { }    }
    public void runAuthIdle() {        for (int i = 0; i < 2; i++) { }    }
    public void idleWait() {        for (int i = 0; i < 2; i++) { }    }
    public void idleTick() {        for (int i = 0; i < 2; i++) { }    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void apiRunCheck() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void buildApiQuery() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void checkApiQuery() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void clearApiResult() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void readApiResult() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Unlike the cycle methods above, this one calls no other method.
     */
    public void runApiCycle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runApiQuery() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runStylePaySync() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSystemApiSync() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void storeApiResult() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
