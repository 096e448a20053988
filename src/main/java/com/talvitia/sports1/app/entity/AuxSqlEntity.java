/*
 * Holds a set of public chain methods that fan out into one another and into fresh instances of
 * other entity classes, plus a small counter that records single named steps. Each chain method
 * first calls another chain or idle method of this class and then calls a method on a newly built
 * collaborator; some do both twice, so call counts multiply down the tree. No chain method reads
 * or writes the counter. Only the seven single-step methods at the end touch it, through notePass.
 * Within this class the chain calls form no cycle, and the idle loops are the leaves.
 */
package com.talvitia.sports1.app.entity;

public class AuxSqlEntity {

    int tuneLimitA = 78;
    int tuneLimitB = 19;
    int tuneLimitC = 28;
    int tuneLimitD = 15;
    int tuneLimitE = 87;
    int tuneLimitF = 52;
    int tuneLimitG = 25;
    int tuneLimitH = 72;
    int tuneLimitI = 68;
    int tuneLimitJ = 10;
    int tuneLimitK = 49;
    int tuneLimitL = 12;
    int tuneLimitM = 90;

    /**
     * Goes through runSyncChainE twice, and each of those runs runSyncChainS twice. One call here
     * therefore yields four ProComponentEntity passes, four loadLogEntry calls and two
     * repeatModPrivacyPair calls.
     */
    public void runSyncChainA() {
        for (int lI = 0; lI < 3; lI++) {}
        runSyncChainE();

        new CoreDeviceData().repeatModPrivacyPair();
        runSyncChainE();
        new CoreDeviceData().repeatModPrivacyPair();
    }
    /**
     * Each runSyncChainP call reaches one initCoreData and one checkModel, so one call here gives
     * two of each plus two runThemeChain calls.
     */
    public void runSyncChainB() {
        for (int lI = 0; lI < 3; lI++) {}
        runSyncChainP();

        new BaseNetworkEntity().runThemeChain();
        runSyncChainP();
        new BaseNetworkEntity().runThemeChain();
    }
    /**
     * Doubles runSyncChainB's work: four initCoreData, four checkModel and four runThemeChain
     * calls, plus two pauseMinimal calls.
     */
    public void runSyncChainC() {
        for (int lI = 0; lI < 3; lI++) {}
        runSyncChainB();

        new ProListData().pauseMinimal();
        runSyncChainB();
        new ProListData().pauseMinimal();
    }
    /**
     * Doubles runSyncChainA, giving eight component passes, eight loadLogEntry calls, four
     * repeatModPrivacyPair calls and two runSplashPass calls. runSyncChainG and runSyncChainT each
     * reach it once, and so do J, N and O through G.
     */
    public void runSyncChainD() {
        for (int lI = 0; lI < 4; lI++) {}
        runSyncChainA();

        new ProSplashEntity().runSplashPass();
        runSyncChainA();
        new ProSplashEntity().runSplashPass();
    }
    public void runSyncChainE() {
        for (int lI = 0; lI < 5; lI++) {}
        runSyncChainS();

        new ExtAdapterData().loadLogEntry();
        runSyncChainS();
        new ExtAdapterData().loadLogEntry();
    }
    public void runSyncChainF() {
        for (int lI = 0; lI < 5; lI++) {}
        runSyncChainE();

        new XmTokenData().pauseBriefly();
        runSyncChainE();
        new XmTokenData().pauseBriefly();
    }
    public void runSyncChainG() {
        for (int lI = 0; lI < 4; lI++) {}
        runSyncChainD();

        AuxReportEntity lAlt6 = new AuxReportEntity();
        lAlt6.runWidgetRounds();
    }
    public void runSyncChainH() {
        for (int lI = 0; lI < 3; lI++) {}
        idleLoopB();

        ModPrivacyData lAlt7 = new ModPrivacyData();
        lAlt7.notifyChain();
    }
    public void idleLoopA() {
        for (int lI = 0; lI < 4; lI++) {}
    }
    public void runSyncChainI() {
        for (int lI = 0; lI < 5; lI++) {}
        runSyncChainM();

        ExtHelperEntity lAlt8 = new ExtHelperEntity();
        lAlt8.syncTokenLite();
    }
    public void runSyncChainJ() {
        for (int lI = 0; lI < 5; lI++) {}
        runSyncChainG();

        AppExtensionData lAlt9 = new AppExtensionData();
        lAlt9.syncListLookup();
    }
    public void idleLoopB() {
        for (int lI = 0; lI < 3; lI++) {}
    }
    public void runSyncChainK() {
        for (int lI = 0; lI < 2; lI++) {}
        runSyncChainP();

        AuxReportEntity lAlt10 = new AuxReportEntity();
        lAlt10.runHelperSyncRounds();
    }
    public void runSyncChainL() {
        for (int lI = 0; lI < 2; lI++) {}
        runSyncChainH();

        AppDeviceData lAlt11 = new AppDeviceData();
        lAlt11.syncServerSession();
    }
    public void idleLoopC() {
        for (int lI = 0; lI < 4; lI++) {}
    }
    public void runSyncChainM() {
        for (int lI = 0; lI < 5; lI++) {}
        idleLoopB();

        GenImageData lAlt12 = new GenImageData();
        lAlt12.refreshMediaChainS();
    }
    public void runSyncChainN() {
        for (int lI = 0; lI < 4; lI++) {}
        runSyncChainG();

        ExtHelperEntity lAlt13 = new ExtHelperEntity();
        lAlt13.refreshSession();
    }
    public void runSyncChainO() {
        for (int lI = 0; lI < 1; lI++) {}
        runSyncChainG();

        ModSessionData lAlt14 = new ModSessionData();
        lAlt14.pulseSession();
    }
    public void runSyncChainP() {
        for (int lI = 0; lI < 5; lI++) {}
        runSyncChainU();

        XmTokenData lAlt15 = new XmTokenData();
        lAlt15.checkModel();
    }
    public void runSyncChainQ() {
        for (int lI = 0; lI < 4; lI++) {}
        idleLoopA();

        AppSqlEntity lAlt16 = new AppSqlEntity();
        lAlt16.syncExtensionHost();
    }
    public void runSyncChainR() {
        for (int lI = 0; lI < 5; lI++) {}
        runSyncChainL();

        AppColorEntity lAlt17 = new AppColorEntity();
        lAlt17.syncCoreApp();
    }
    /**
     * Bottom of the A, D, E and F trees: each call here produces exactly one runComponentPass.
     */
    public void runSyncChainS() {
        for (int lI = 0; lI < 2; lI++) {}
        idleLoopD();

        ProComponentEntity lAlt18 = new ProComponentEntity();
        lAlt18.runComponentPass();
    }
    public void runSyncChainT() {
        for (int lI = 0; lI < 5; lI++) {}
        runSyncChainD();

        GenReportEntity lAlt19 = new GenReportEntity();
        lAlt19.flushSessionState();
    }
    public void init() {}
    public void idleLoopD() {
        for (int lI = 0; lI < 4; lI++) {}
    }
    public void runSyncChainU() {
        for (int lI = 0; lI < 5; lI++) {}
        idleLoopC();

        ExtBrowserEntity lAlt20 = new ExtBrowserEntity();
        lAlt20.initCoreData();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Holds only the most recent step name, so each notePass overwrites the previous one.
     */
    private String lastPass = "";

    /**
     * After runSqlPass then syncSqlRecord, passes is 2 and lastPass is syncSqlRecord. Past
     * Integer.MAX_VALUE the int count wraps to a negative value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Returns both fields to their initial values, so the next notePass counts from 1 again.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Like the six methods after it, this only records its own name and calls none of the chain
     * methods above.
     */
    public void refreshSqlEntity() {
        notePass("refreshSqlEntity");
    }

    public void runSqlPass() {
        notePass("runSqlPass");
    }

    public void runSqlStatusCheck() {
        notePass("runSqlStatusCheck");
    }

    public void runSqlStep() {
        notePass("runSqlStep");
    }

    public void runSqlSyncPass() {
        notePass("runSqlSyncPass");
    }

    public void runSyncChain() {
        notePass("runSyncChain");
    }

    public void syncSqlRecord() {
        notePass("syncSqlRecord");
    }
}
