/*
 * Runs fixed chains of calls. Each chain method spins a bodyless counting loop, calls one helper
 * of this class, then calls one method on a new object of another class; nine of them repeat that
 * pair a second time. Helpers nest, so one outer call fans out into many calls on other classes:
 * flushCoreAndSql, for instance, sits above syncEntityCycle, flushPrivacyAndSql and
 * refreshPrivacyData. The only chain that loops back on itself runs from flushColorAndCore through
 * syncColorEntity, syncHelperExt and syncAuthCore, and the per-instance flushingColorAndCore flag
 * cuts it. Four step methods only record their own name in passes and lastPass.
 */
package com.talvitia.sports1.app.entity;

public class AppDeviceData {

    int bufferSize = 14;
    int retryLimit = 83;
    int queueDepth = 27;
    int pageSize = 42;
    int cacheSize = 57;
    int timeoutSeconds = 55;
    int poolSize = 94;
    int batchSize = 88;
    int maxEntries = 23;
    int frameRate = 38;
    int bucketCount = 10;
    int chunkSize = 49;
    int slotCount = 10;
    int stepCount = 31;
    int tickLimit = 9;
    int windowSize = 42;

    /**
     * The helper pair runs twice. Each call therefore makes two refreshPrivacyData runs, which
     * means four ModPrivacyData.runPrivacyBatchA calls, plus two runSyncChainI calls, each on its
     * own new AuxSqlEntity.
     */
    public void flushPrivacyAndSql() {
        int i = 0;
        for (; i < 3; i++) {
        }
        refreshPrivacyData();
        new AuxSqlEntity().runSyncChainI();
        refreshPrivacyData();
        new AuxSqlEntity().runSyncChainI();
    }

    /**
     * Top of a doubling chain. Two syncEntityCycle runs give four flushPrivacyAndSql runs, eight
     * refreshPrivacyData runs and sixteen runPrivacyBatchA calls, together with four
     * runEntityCycle and eight runSyncChainI calls, when every call returns normally. One
     * runSqlPass follows each syncEntityCycle.
     */
    public void flushCoreAndSql() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncEntityCycle();
        new AuxSqlEntity().runSqlPass();
        syncEntityCycle();
        new AuxSqlEntity().runSqlPass();
    }

    /**
     * True only while a flushColorAndCore call is in progress on this object. As an instance field
     * it has no effect on another AppDeviceData, which starts with it false.
     */
    private boolean flushingColorAndCore;

    /**
     * This method re-enters itself through syncColorEntity, syncHelperExt and syncAuthCore before
     * any other step; the nested call returns at once, so the AppCoreData call is reached.
     */
    public void flushColorAndCore() {
        // The cycle back into this method has no other condition. Without this early return, the
        // calls would recurse until the stack overflowed.
        if (flushingColorAndCore) {
            return;
        }
        // Set before the first step, because syncColorEntity reaches back here before it does
        // anything else.
        flushingColorAndCore = true;
        try {
            int i = 0;
            for (; i < 3; i++) {
            }
            // Traced: each syncColorEntity run here makes one waitShortPass, one saveMainData and
            // one syncGenTermsRound call. Over the whole method that comes to two of each, plus
            // two privacyRetry calls.
            syncColorEntity();
            new AppCoreData().privacyRetry();
            syncColorEntity();
            new AppCoreData().privacyRetry();
        } finally {
            // Clearing the flag in finally means that after a throw, a later call on this object
            // still runs its steps instead of returning at once.
            flushingColorAndCore = false;
        }
    }

    /**
     * Shared base of the privacy chain. flushPrivacyAndSql and syncSessionBase both call it first,
     * and it reaches other classes only through runPrivacyBatchA, which it calls twice.
     */
    public void refreshPrivacyData() {
        int i = 0;
        for (; i < 1; i++) {
        }
        idleSpinSix();
        new ModPrivacyData().runPrivacyBatchA();
        idleSpinSix();
        new ModPrivacyData().runPrivacyBatchA();
    }

    /**
     * Each syncServerSession run goes through syncSessionBase and refreshPrivacyData. One call
     * here therefore makes four runPrivacyBatchA, two runAuthPath, two runExtensionSetPath and two
     * refreshServerState calls.
     */
    public void refreshServerData() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncServerSession();
        new ProServerData().refreshServerState();
        syncServerSession();
        new ProServerData().refreshServerState();
    }

    /**
     * syncColorEntity enters the flushColorAndCore cycle, which returns, so the ProSplashEntity
     * call is reached. syncSplashSession and syncAuthData start here too.
     */
    public void syncSplashColor() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncColorEntity();
        new ProSplashEntity().runSplashCycle();
        syncColorEntity();
        new ProSplashEntity().runSplashCycle();
    }

    /**
     * With the flag clear, syncHelperExt goes once through flushColorAndCore in full. Each of the
     * two runs therefore makes three saveMainData and three waitShortPass calls, and
     * recordLogAndBind follows each run.
     */
    public void refreshPrivacyEntity() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncHelperExt();
        new ModPrivacyData().recordLogAndBind();
        syncHelperExt();
        new ModPrivacyData().recordLogAndBind();
    }

    /**
     * This method opens with flushColorAndCore, which returns, so the XmExtensionEntity call is reached.
     */
    public void syncExtensionCycle() {
        int i = 0;
        for (; i < 5; i++) {
        }
        flushColorAndCore();
        new XmExtensionEntity().pingBaseHelper();
        flushColorAndCore();
        new XmExtensionEntity().pingBaseHelper();
    }

    public void syncEntityCycle() {
        int i = 0;
        for (; i < 2; i++) {
        }
        flushPrivacyAndSql();
        new ModEntityEntity().runEntityCycle();
        flushPrivacyAndSql();
        new ModEntityEntity().runEntityCycle();
    }

    /**
     * The helper and syncBaseSession each run once here. syncPrivacyGenTerms performs a full
     * flushPrivacyAndSql before its own writeLogEntry.
     */
    public void syncGenTerms() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncPrivacyGenTerms();
        new GenTermsData().syncBaseSession();
    }

    public void runSessionTerms() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncSessionBase();
        new ModTermsData().runTermsCycle();
    }

    public void syncAdapterData() {
        int i = 0;
        for (; i < 4; i++) {
        }
        idleSpinOne();
        new ExtAdapterData().loadMapEntry();
    }

    public void idleSpinTwo() {
        int i = 0;
        for (; i < 2; i++) {
        }
    }

    /**
     * syncSplashSession runs syncSplashColor, whose two syncColorEntity runs each go once round
     * the flushColorAndCore cycle. runColorSequence and then runGenReportPass come after that.
     */
    public void syncAuthData() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncSplashSession();
        new ModAuthData().runGenReportPass();
    }

    /**
     * Called with the flag clear, as from syncSplashColor or syncCoreNetwork, this reaches
     * flushColorAndCore once in full. One call makes three waitShortPass, three saveMainData,
     * three syncGenTermsRound and two privacyRetry calls.
     */
    public void syncColorEntity() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncHelperExt();
        new AppColorEntity().syncGenTermsRound();
    }

    /**
     * syncAuthCore is part of the flushColorAndCore cycle, which returns, so the AuxReportEntity
     * call is reached. syncBrowserReport starts here too.
     */
    public void syncReportEntity() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncAuthCore();
        new AuxReportEntity().runNetworkSessionRounds();
    }

    /**
     * Runs the whole flushCoreAndSql tree once, sixteen runPrivacyBatchA calls deep, before one
     * relaySessionFive.
     */
    public void syncHelperData() {
        int i = 0;
        for (; i < 1; i++) {
        }
        flushCoreAndSql();
        new BaseHelperData().relaySessionFive();
    }

    public void idleSpinTwoB() {
        int i = 0;
        for (; i < 2; i++) {
        }
    }

    /**
     * When the flag is clear, the flushColorAndCore call here runs fully. When it is set, as
     * inside flushColorAndCore, that call returns at once and only waitShortPass follows.
     */
    public void syncAuthCore() {
        int i = 0;
        for (; i < 2; i++) {
        }
        flushColorAndCore();
        new ModAuthData().waitShortPass();
    }

    public void idleSpinThree() {
        int i = 0;
        for (; i < 2; i++) {
        }
    }

    public void syncHelperExt() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncAuthCore();
        new ExtHelperEntity().saveMainData();
    }

    /**
     * Shared by runSessionTerms, syncReportSession and syncServerSession. It reaches no guarded
     * code, only refreshPrivacyData and runAuthPath.
     */
    public void syncSessionBase() {
        int i = 0;
        for (; i < 5; i++) {
        }
        refreshPrivacyData();
        new BaseSessionEntity().runAuthPath();
    }

    public void idleSpinFour() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }

    public void init(  ) {
    }

    public void syncPrivacyGenTerms() {
        int i = 0;
        for (; i < 3; i++) {
        }
        flushPrivacyAndSql();
        new ModPrivacyData().writeLogEntry();
    }

    public void idleSpinOne() {
        int i = 0;
        for (; i < 1; i++) {
        }
    }

    public void idleSpinFive() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }

    /**
     * syncColorEntity returns through this class's own chain, so runNetQ is reached.
     */
    public void syncCoreNetwork() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncColorEntity();
        new CoreNetworkData().runNetQ();
    }

    public void syncSplashSession() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncSplashColor();
        new BaseSessionEntity().runColorSequence();
    }

    public void syncReportSession() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncSessionBase();
        new AuxReportEntity().runComponentRounds();
    }

    /**
     * syncReportEntity comes first, so its whole flushColorAndCore cycle and
     * runNetworkSessionRounds finish before idleWait1.
     */
    public void syncBrowserReport() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncReportEntity();
        new ExtBrowserEntity().idleWait1();
    }

    public void idleSpinSix() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }

    public void syncServerSession() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncSessionBase();
        new BaseSessionEntity().runExtensionSetPath();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each step method adds one to passes and overwrites lastPass. On a new object,
     * loadDeviceProfile followed by runDeviceStep leaves passes at 2 and lastPass naming
     * runDeviceStep.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void loadDeviceProfile() {
        notePass("loadDeviceProfile");
    }

    public void runDeviceRound() {
        notePass("runDeviceRound");
    }

    public void runDeviceStep() {
        notePass("runDeviceStep");
    }

    public void syncDeviceState() {
        notePass("syncDeviceState");
    }
}
