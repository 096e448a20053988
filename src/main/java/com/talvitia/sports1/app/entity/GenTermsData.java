/*
 * Uses the calling pattern of GenReportEntity: public methods run local helpers and then methods
 * on new instances of other package classes, often as a repeated pair. fetchReportHelper crosses
 * back into GenReportEntity.collectSessionEntity. The deepest chain starts at collectDeviceInfo
 * and passes through collectPlayerData, loadAuxSessionData, pullHtmlDevice and pullHtmlData in
 * turn. The pass methods at the end are the only code that keeps state. Each records its own name
 * through notePass, so passes counts them and lastPass holds the latest, and resetPasses puts both
 * back to their start values.
 */
package com.talvitia.sports1.app.entity;

public class GenTermsData {
    int termsWeightA = 36;
    int termsWeightB = 76;
    int termsWeightC = 84;
    int termsWeightD = 36;
    int termsWeightE = 12;
    int termsWeightF = 78;
    int termsWeightG = 66;
    int termsWeightH = 40;
    int termsWeightI = 4;
    int termsWeightJ = 50;
    int termsWeightK = 31;
    int termsWeightL = 88;


    /**
     * collectAppLog runs collectDeviceInfo first, so each of the two rounds goes through the whole
     * device and player chain before BaseSessionEntity is reached.
     */
    public void spinAppLogTerms() {
        for (int i = 0; i < 4; i++) {

        }

        collectAppLog();
        new BaseSessionEntity().runExtensionNetworkPath();
        collectAppLog();
        new BaseSessionEntity().runExtensionNetworkPath();
    }

    public void spinReportEntity() {
        for (int i = 0; i < 3; i++) {

        }

        syncReportEntity();
        new ExtHelperEntity().idleFive();
        syncReportEntity();
        new ExtHelperEntity().idleFive();
    }

    public void refreshHelperData() {
        for (int i = 0; i < 4; i++) {

        }

        spinHelperData();
        new BaseHelperData().relaySessionFive();
        spinHelperData();
        new BaseHelperData().relaySessionFive();
    }

    public void probeTermsPrivacy() {
        for (int i = 0; i < 1; i++) {

        }

        spinTermsCheck();
        new ModPrivacyData().queryListChain();
        spinTermsCheck();
        new ModPrivacyData().queryListChain();
    }

    /**
     * Each loadAuxSessionData runs pullHtmlDevice twice, so this method runs it four times. That
     * means four ProHtmlData.openSessionChain calls and four CoreDeviceData calls before the last
     * ProPlayerData pass.
     */
    public void collectPlayerData() {
        for (int i = 0; i < 4; i++) {

        }

        loadAuxSessionData();
        new ProPlayerData().runSessionModPass();
        loadAuxSessionData();
        new ProPlayerData().runSessionModPass();
    }

    /**
     * fetchReportHelper leaves this class through a new GenReportEntity, so each round also runs
     * that class's session chain.
     */
    public void fetchServerData() {
        for (int i = 0; i < 5; i++) {

        }

        fetchReportHelper();
        new ProServerData().runServerPass();
        fetchReportHelper();
        new ProServerData().runServerPass();
    }

    /**
     * syncSqlEntity reaches syncReportEntity through syncBaseSession, so each round does four
     * AuxSqlEntity.runSyncChainH calls before ProListData.
     */
    public void updateProList() {
        for (int i = 0; i < 2; i++) {

        }

        syncSqlEntity();
        new ProListData().refreshAdapterState();
        syncSqlEntity();
        new ProListData().refreshAdapterState();
    }

    /**
     * fetchAuxSqlRecords calls runSyncChainH twice and runs twice here, so one call makes four
     * runSyncChainH calls and two runXmRounds calls.
     */
    public void syncReportEntity() {
        for (int i = 0; i < 5; i++) {

        }

        fetchAuxSqlRecords();
        new AuxReportEntity().runXmRounds();
        fetchAuxSqlRecords();
        new AuxReportEntity().runXmRounds();
    }

    public void loadAuxSessionData() {
        for (int i = 0; i < 3; i++) {

        }

        pullHtmlDevice();
        new AuxSessionData().idleSpinLoopF();
        pullHtmlDevice();
        new AuxSessionData().idleSpinLoopF();
    }

    /**
     * collectUserData runs collectDeviceInfo and so collectPlayerData once. With two rounds, this
     * method reaches ProHtmlData.openSessionChain 2 × 4 = 8 times.
     */
    public void fetchHelperReport() {
        for (int i = 0; i < 3; i++) {

        }

        collectUserData();
        new BaseHelperData().relayListTwo();
        collectUserData();
        new BaseHelperData().relayListTwo();
    }

    /**
     * Runs syncReportEntity twice, giving 2 × 4 = 8 runSyncChainH calls before the two
     * refreshMediaChainB calls.
     */
    public void loadImageData() {
        for (int i = 0; i < 3; i++) {

        }

        syncReportEntity();
        new GenImageData().refreshMediaChainB();
        syncReportEntity();
        new GenImageData().refreshMediaChainB();
    }

    public void fetchAuxSqlRecords() {
        for (int i = 0; i < 5; i++) {

        }

        spinSyncTerms();
        new AuxSqlEntity().runSyncChainH();
        spinSyncTerms();
        new AuxSqlEntity().runSyncChainH();
    }

    public void pushNetworkData() {
        for (int i = 0; i < 5; i++) {

        }

        spinReportEntity();
        new CoreNetworkData().runNetF();
    }

    public void spinHelperData() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void pullHtmlDevice() {
        for (int i = 0; i < 3; i++) {

        }

        pullHtmlData();
        new CoreDeviceData().callAppExtensionSe();
    }

    public void loadVipSplash() {
        for (int i = 0; i < 2; i++) {

        }

        updateProList();
        new VipSplashData().runPlayerSequence();
    }

    public void loadVipTeam() {
        for (int i = 0; i < 4; i++) {

        }

        spinSyncTerms();
        new VipTeamData().splashPassFive();
    }

    public void spinTermsCheck() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * The user and device chain in this class finishes before the GenReportEntity call starts.
     */
    public void fetchReportHelper() {
        for (int i = 0; i < 1; i++) {

        }

        collectUserData();
        new GenReportEntity().collectSessionEntity();
    }

    public void scanAuthData() {
        for (int i = 0; i < 4; i++) {

        }

        fetchAuxSqlRecords();
        new ModAuthData().runReportPass();
    }

    /**
     * pushImageData runs fetchHelperReport, so the eight-call HTML chain happens before
     * ExtAdapterData.loadSessionStatus.
     */
    public void pushAdapterData() {
        for (int i = 0; i < 3; i++) {

        }

        pushImageData();
        new ExtAdapterData().loadSessionStatus();
    }

    public void syncBaseSession() {
        for (int i = 0; i < 2; i++) {

        }

        syncReportEntity();
        new BaseSessionEntity().idleFour();
    }

    public void collectAppLog() {
        for (int i = 0; i < 4; i++) {

        }

        collectDeviceInfo();
        new AppLogEntity().syncEntityGt();
    }

    public void scanColorEntity() {
        for (int i = 0; i < 4; i++) {

        }

        spinHelperData();
        new AppColorEntity().syncCoreApp();
    }

    public void spinIdleTerms() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void spinTermsLoop() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void pullHtmlData() {
        for (int i = 0; i < 4; i++) {

        }

        spinSyncTerms();
        new ProHtmlData().openSessionChain();
    }

    public void pushXmReport() {
        for (int i = 0; i < 2; i++) {

        }

        fetchHelperReport();
        new XmExtensionEntity().syncServerData();
    }

    public void pushImageData() {
        for (int i = 0; i < 5; i++) {

        }

        fetchHelperReport();
        new GenImageData().refreshMediaChainR();
    }

    public void spinCycleTerms() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void collectUserData() {
        for (int i = 0; i < 4; i++) {

        }

        collectDeviceInfo();
        new AppUserData().runReportCheck();
    }

    public void init() {
    }

    public void spinSyncTerms() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * This is the shared entry into the deepest chain. collectAppLog, collectUserData and
     * pollDeviceInfo all route through it.
     */
    public void collectDeviceInfo() {
        for (int i = 0; i < 5; i++) {

        }

        collectPlayerData();
        new AppDeviceData().idleSpinSix();
    }

    public void syncSqlEntity() {
        for (int i = 0; i < 5; i++) {

        }

        syncBaseSession();
        new AppSqlEntity().syncSessionState();
    }

    public void pushVipSplash() {
        for (int i = 0; i < 1; i++) {

        }

        pushXmReport();
        new VipSplashData().runSessionSequence();
    }

    public void pollDeviceInfo() {
        for (int i = 0; i < 5; i++) {

        }

        collectDeviceInfo();
        new AppDeviceData().syncReportSession();
    }

    public void spinAppTerms() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Increments and then overwrites. passes is an int, so past Integer.MAX_VALUE it wraps to
     * negative. An empty lastPass means no step has run since construction or the last reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to their initial values, so the next notePass starts counting again
     * from 1.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each method from here records a step under its own name and does nothing else, so calling
     * two of them leaves passes at 2 and lastPass set to the second name.
     */
    public void applyTermsData() {
        notePass("applyTermsData");
    }

    public void refreshTermsComponent() {
        notePass("refreshTermsComponent");
    }

    public void runTermsPass() {
        notePass("runTermsPass");
    }

    public void runTermsSequence() {
        notePass("runTermsSequence");
    }

    public void spinSqlTerms() {
        notePass("spinSqlTerms");
    }

    public void startTermsStatus() {
        notePass("startTermsStatus");
    }

    public void syncTermsEntry() {
        notePass("syncTermsEntry");
    }
}
