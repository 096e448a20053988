/*
 * Holds a set of integer tuning fields and a web of void methods that call each other and methods
 * on other entity classes in fixed orders, with no arguments and no return values. The pair
 * methods run one local pass and one outside call, then repeat both. The pass methods chain
 * downward, so a single top-level call fans out into many calls on new instances of other classes.
 * Only runDoubleBatch changes this object's own state, through the step counter and the last step
 * name.
 */
package com.talvitia.sports1.app.entity;

public class VipTeamData {
    /**
     * These are package-private defaults, so code in the same package can read or change them on
     * any instance.
     */
    int delayShort = 25;
    int delayLong = 75;
    int retryLimit = 36;
    int pageSize = 18;
    int batchSize = 60;
    int queueDepth = 66;
    int timeoutSec = 83;
    int cacheTtl = 58;
    int pollInterval = 43;
    int maxRetries = 85;
    int windowSize = 30;
    int minItems = 11;
    int maxItems = 50;
    int warmupCount = 30;
    int cooldownCount = 37;
    int bufferSize = 45;
    int flushLimit = 82;
    int syncLimit = 84;
    int lookaheadCount = 33;
    int spareCount = 36;
    public void init() {
    }
    /**
     * extensionPassOne reaches four AuxSessionData.idleSpinLoopE calls through runDoubleBatchA;
     * this method does that and ProListData.refreshSplashState twice each.
     */
    public void refreshListPair() {
        for (int _k = 0; _k < 4; _k++) { }
        extensionPassOne();
        new ProListData().refreshSplashState();
        extensionPassOne();
        new ProListData().refreshSplashState();
    }

    /**
     * Each termsPassOne goes through splashPassFive and then sqlPassFive, so one call here runs
     * scheduleExtensionPair twice; imagePassFour calls this before
     * GenImageData.refreshMediaChainB.
     */
    public void refreshBrowserPair() {
        for (int _k = 0; _k < 2; _k++) { }
        termsPassOne();
        new ExtBrowserEntity().showSplash();
        termsPassOne();
        new ExtBrowserEntity().showSplash();
    }

    /**
     * This is the leaf of the deepest chain: each run makes two AuxSessionData.idleSpinLoopE
     * calls, and every extensionPassOne reaches it twice through reportPassFour.
     */
    public void syncSessionPair() {
        for (int _k = 0; _k < 5; _k++) { }
        spinFive();
        new AuxSessionData().idleSpinLoopE();
        spinFive();
        new AuxSessionData().idleSpinLoopE();
    }

    /**
     * Both sessionPassFour and sqlPassFive call this, so each of them runs extensionPassOne twice
     * and XmExtensionEntity.scheduleVipSplash twice.
     */
    public void scheduleExtensionPair() {
        for (int _k = 0; _k < 5; _k++) { }
        extensionPassOne();
        new XmExtensionEntity().scheduleVipSplash();
        extensionPassOne();
        new XmExtensionEntity().scheduleVipSplash();
    }

    /**
     * Each privacyPassOne runs adapterPassFour, which runs privacyPassFive, so one call here makes
     * two ModPrivacyData.syncDeviceLog, two ModPrivacyData.idleLoopThree and two
     * AppCoreData.entityDispatch calls.
     */
    public void syncCorePair() {
        for (int _k = 0; _k < 4; _k++) { }
        privacyPassOne();
        new AppCoreData().entityDispatch();
        privacyPassOne();
        new AppCoreData().entityDispatch();
    }

    public void applyPrivacyPair() {
        for (int _k = 0; _k < 5; _k++) { }
        adapterPassFour();
        new ModPrivacyData().notifyChain();
        adapterPassFour();
        new ModPrivacyData().notifyChain();
    }

    public void applyPrivacyQuint() {
        for (int _k = 0; _k < 5; _k++) { }
        sqlPassTwo();
        new ModPrivacyData().refreshComponentState();
        sqlPassTwo();
        new ModPrivacyData().refreshComponentState();
    }

    /**
     * Example: each sqlPassFive reaches eight idleSpinLoopE calls through scheduleExtensionPair,
     * so this method makes sixteen of them, plus two CoreMapEntity.runMapA calls.
     */
    public void refreshMapPair() {
        for (int _k = 0; _k < 2; _k++) { }
        sqlPassFive();
        new CoreMapEntity().runMapA();
        sqlPassFive();
        new CoreMapEntity().runMapA();
    }
    public void sqlPassTwo() {
        for (int _k = 0; _k < 2; _k++) { }
        extensionPassOne();
        new AuxSqlEntity().runSyncChainQ();
    }

    public void termsPassOne() {
        for (int _k = 0; _k < 1; _k++) { }
        splashPassFive();
        new ModTermsData().refreshTermsState();
    }

    public void splashPassFive() {
        for (int _k = 0; _k < 5; _k++) { }
        sqlPassFive();
        new VipSplashData().runServerSequence();
    }
    public void imagePassFour() {
        for (int _k = 0; _k < 4; _k++) { }
        refreshBrowserPair();
        new GenImageData().refreshMediaChainB();
    }

    /**
     * extensionPassThree, which runs runDoubleBatchA and then XmExtensionEntity.saveCoreAppState,
     * finishes before AppExtensionData.refreshExtensionState runs.
     */
    public void extensionPassOne() {
        for (int _k = 0; _k < 3; _k++) { }
        extensionPassThree();
        new AppExtensionData().refreshExtensionState();
    }

    public void privacyPassFive() {
        for (int _k = 0; _k < 5; _k++) { }
        spinThree();
        new ModPrivacyData().syncDeviceLog();
    }
/**
 * Unlike runDoubleBatch, this method does not touch the step counter, however many nested calls it
 * makes.
 */
public void runDoubleBatchA() {
        for (int _k = 0; _k < 2; _k++) { }
        reportPassFour();
        new AppUserData().runThemeRefresh();
        reportPassFour();
        new AppUserData().runThemeRefresh();
    }

public void spinThree() {
        for (int i = 0; i < 3; i++) { }
    }public void spinFive() {
        for (int i = 0; i < 5; i++) { }
    }
public void spinFiveWait() {
        for (int i = 0; i < 5; i++) { }
    }
public void spinFiveLoop() {
        for (int i = 0; i < 5; i++) { }
    }
public void spinFiveTick() {
        for (int i = 0; i < 5; i++) { }
    }
public void spinTwo() {
        for (int i = 0; i < 2; i++) { }
    }
public void spinTwoWait() {
        for (int i = 0; i < 2; i++) { }
    }
public void helperPass() {
        for (int i = 0; i < 3; i++) { }
        privacyPassOne();
        new ExtHelperEntity().loadExtensionData();
    }
public void themePassSolo() {
        for (int i = 0; i < 5; i++) { }
    }
public void extensionPassThree() {
        for (int i = 0; i < 3; i++) { }
        runDoubleBatchA();
        new XmExtensionEntity().saveCoreAppState();
    }

public void themePass() {
        for (int i = 0; i < 5; i++) { }
        themePassSolo();
        new BaseThemeEntity().runServerDeviceSequence();
    }

public void textPassOne() {
        for (int i = 0; i < 1; i++) { }
        spinFiveLoop();
        new CoreTextData().loadAdapterEntry();
    }

public void adapterPassFour() {
        for (int i = 0; i < 4; i++) { }
        privacyPassFive();
        new ExtAdapterData().loadExtensionEntry();
    }

public void listPassTwo() {
        for (int i = 0; i < 5; i++) { }
        spinTwo();
        new ProListData().pauseBriefly();
    }

public void privacyPassOne() {
        for (int i = 0; i < 1; i++) { }
        adapterPassFour();
        new ModPrivacyData().idleLoopThree();
    }

public void sessionPassFour() {
        for (int i = 0; i < 4; i++) { }
        scheduleExtensionPair();
        new BaseSessionEntity().runColorSequence();
    }

public void sqlPassFive() {
        for (int i = 0; i < 5; i++) { }
        scheduleExtensionPair();
        new AuxSqlEntity().runSyncChainC();
    }

public void reportPassFour() {
        for (int i = 0; i < 4; i++) { }
        syncSessionPair();
        new AuxReportEntity().runXmSessionRounds();
    }

public void privacyPassFour() {
        for (int i = 0; i < 4; i++) { }
        applyPrivacyPair();
        new ModPrivacyData().contactChain();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts as the empty string, matching what resetPasses writes, so a new instance reads the
     * same as a reset one.
     */
    private String lastPass = "";

    /**
     * Example: two runDoubleBatch calls on one instance leave passes at 2 and lastPass as
     * runDoubleBatch; runDoubleBatch is the only caller of this method here.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Clears both values together, so passes and lastPass agree on whether any step has run.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * This is the only public method that advances the counter; each call adds one pass named
     * runDoubleBatch.
     */
    public void runDoubleBatch() {
        notePass("runDoubleBatch");
    }
}
