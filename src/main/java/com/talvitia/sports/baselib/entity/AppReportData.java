/*
 * Holds fourteen int fields with fixed values that no method in the class reads or changes, plus
 * public methods that each spin an empty counted loop. Many of the methods go on to call other
 * code. The calling ones share one shape: run another method here, often idleLoopFive, then create
 * a fresh helper object and call one method on it. Some, such as syncPlayerTwice and relayPayLoop,
 * repeat that pair. Calls chain inside the class, and no helper object is kept, so every call
 * starts from a new instance.
 */
package com.talvitia.sports.baselib.entity;

public class AppReportData {
    /**
     * No method in this class reads these values, so changing them alters nothing here.
     */
    int batchLimit = 59;
    int pageLimit = 64;
    int queueDepth = 85;
    int retryCount = 49;
    int timeoutSec = 95;
    int maxDepth = 4;
    int bufferSize = 68;
    int windowSize = 96;
    int threadCount = 42;
    int cacheSize = 56;
    int frameRate = 99;
    int pollInterval = 17;
    int bannerCount = 25;
    int tabIndex = 15;

    /**
     * Has an empty body, so calling it or not makes no difference to the other methods.
     */
    public void init() {
    }

    /**
     * Makes two syncSettingOnce rounds, each followed by runXmDbSync on a new CorePlayerData.
     * Every syncSettingOnce itself spins idleLoopFive and calls syncSettingValue on a fresh
     * XmSettingData.
     */
    public void syncPlayerTwice() {
        for (int i = 0; i < 5; i++) {
        }
        this.syncSettingOnce();
        new CorePlayerData().runXmDbSync();
        this.syncSettingOnce();
        new CorePlayerData().runXmDbSync();
    }

    public void relayPayLoop() {
        for (int i = 0; i < 3; i++) {
        }
        this.idleLoopFive();
        new GenPayEntity().settlePayBatch();
        this.idleLoopFive();
        new GenPayEntity().settlePayBatch();
    }

    public void relayNetworkTwice() {
        for (int i = 0; i < 3; i++) {
        }
        this.relayEditOnce();
        new GenNetworkData().pollNetworkStatus();
        this.relayEditOnce();
        new GenNetworkData().pollNetworkStatus();
    }

    /**
     * Also reached from relayThemeOnce, so one relayThemeOnce call makes one idleWaitE call on a
     * new VipThemeData and then one idleLoopB call on a new AuxEntityEntity.
     */
    public void relayThemeLoop() {
        for (int i = 0; i < 5; i++) {
        }
        this.idleLoopFive();
        VipThemeData callee = new VipThemeData();
        callee.idleWaitE();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncSettingOnce() {
        for (int i = 0; i < 4; i++) {
        }
        this.idleLoopFive();
        XmSettingData callee = new XmSettingData();
        callee.syncSettingValue();
    }

    public void relayVipSplashLoop() {
        for (int i = 0; i < 1; i++) {
        }
        this.idleLoopFive();
        CoreStatusData callee = new CoreStatusData();
        callee.runVipSplashPoll();
    }

    public void relayEditOnce() {
        for (int i = 0; i < 1; i++) {
        }
        this.idleLoopFive();
        AppEditData callee = new AppEditData();
        callee.applyEditChanges();
    }

    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * This method and relayModXmlLoop each build their own ModXmlEntity per call, so the two share
     * nothing.
     */
    public void relayModXmlOnce() {
        for (int i = 0; i < 2; i++) {
        }
        this.idleLoopFive();
        ModXmlEntity callee = new ModXmlEntity();
        callee.relayAuxPayXmlTwice();
    }

    public void idleLoopFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleLoopFourC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void relayModXmlLoop() {
        for (int i = 0; i < 1; i++) {
        }
        this.idleLoopFive();
        ModXmlEntity callee = new ModXmlEntity();
        callee.idleLoop3C();
    }

    public void relayThemeOnce() {
        for (int i = 0; i < 4; i++) {
        }
        this.relayThemeLoop();
        AuxEntityEntity callee = new AuxEntityEntity();
        callee.idleLoopB();
    }

    /**
     * The deepest chain here: relayTeamOnce runs relaySplashLoop, which runs idleLoopFive and then
     * VipSplashData.idleWaitG. Next comes ProTeamEntity.pollTeamQueue, and finally
     * AuxNetworkEntity.relayUtils2.
     */
    public void relayTeamAndUtils() {
        for (int i = 0; i < 1; i++) {
        }
        this.relayTeamOnce();
        AuxNetworkEntity callee = new AuxNetworkEntity();
        callee.relayUtils2();
    }

    public void relayTeamOnce() {
        for (int i = 0; i < 1; i++) {
        }
        this.relaySplashLoop();
        ProTeamEntity callee = new ProTeamEntity();
        callee.pollTeamQueue();
    }

    public void idleLoopOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void relaySplashLoop() {
        for (int i = 0; i < 5; i++) {
        }
        this.idleLoopFive();
        VipSplashData callee = new VipSplashData();
        callee.idleWaitG();
    }

    /**
     * The shared first step of eight methods in this class.
     */
    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void buildReport() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void buildReportPayload() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void checkReportData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearReportData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void collectReport() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void collectReportData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushReport() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushReportQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void formatReportData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void llszkp() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadReportState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareReport() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareReportFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void recordReportEvent() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void reportFlush() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void reportRunCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void reportStartup() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reportSync() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void reportSyncCheck() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runReportChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runReportCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runReportListFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runReportPayFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runReportPing() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runReportRelay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runReportStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void sendReportBatch() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void storeReportData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncReportChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncReportPass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void uploadReportLog() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void validateReport() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
