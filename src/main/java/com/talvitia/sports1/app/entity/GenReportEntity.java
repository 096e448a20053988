/*
 * Drives chains of calls from each public method into helpers of the same class and then into new
 * instances of other classes in the package. Most top-level methods run a helper and then a call
 * on a fresh object, and repeat that pair, so each outside method runs twice per call. The helpers
 * nest. connectNetwork runs syncModTerms, which runs collectSessionEntity, which runs
 * collectCoreData, so one call fans out into many. Every callee outside this class is created with
 * new, so nothing carries over between calls through those objects.
 */
package com.talvitia.sports1.app.entity;

public class GenReportEntity {

    int reportWeightA = 33;
    int reportWeightB = 81;
    int reportWeightC = 15;
    int reportWeightD = 81;
    int reportWeightE = 42;
    int reportWeightF = 1;
    int reportWeightG = 26;
    int reportWeightH = 29;
    int reportWeightI = 53;
    int reportWeightJ = 61;
    int reportWeightK = 51;
    int reportWeightL = 28;
    int reportWeightM = 58;
    int reportWeightN = 39;


    /**
     * Each of the two rounds first runs collectSessionEntity. That brings in collectCoreData, with
     * two ModSessionData and two AppCoreData calls, and then BaseSessionEntity.runSessionCheck,
     * before a new BaseHelperData relays.
     */
    public void syncHelperSession() {
        for (int i = 0; i < 2; i++) {

        }

        collectSessionEntity();
        new BaseHelperData().relayPlayerFour();
        collectSessionEntity();
        new BaseHelperData().relayPlayerFour();
    }

    /**
     * fetchAuxSql itself goes through collectSessionEntity, so each round does the full session
     * chain before the AuxSqlEntity call and the AppExtensionData call.
     */
    public void syncExtensionLog() {
        for (int i = 0; i < 3; i++) {

        }

        fetchAuxSql();
        new AppExtensionData().idleFourA();
        fetchAuxSql();
        new AppExtensionData().idleFourA();
    }

    /**
     * Each connectNetwork reaches collectSessionEntity once through syncModTerms, so this method
     * reaches it twice in all.
     */
    public void flushSessionState() {
        for (int i = 0; i < 3; i++) {

        }

        connectNetwork();
        new BaseSessionEntity().runExtensionPathAlt();
        connectNetwork();
        new BaseSessionEntity().runExtensionPathAlt();
    }

    public void flushAppLog() {
        for (int i = 0; i < 2; i++) {

        }

        spinAppLog();
        new AppLogEntity().idleFiveE();
        spinAppLog();
        new AppLogEntity().idleFiveE();
    }

    public void refreshSessionHelper() {
        for (int i = 0; i < 5; i++) {

        }

        collectSessionEntity();
        new BaseSessionEntity().idleSix();
        collectSessionEntity();
        new BaseSessionEntity().idleSix();
    }

    public void dispatchHelperData() {
        for (int i = 0; i < 4; i++) {

        }

        // prepareExtXm calls XmExtensionEntity.syncServerData once, so each round hits that server
        // sync once before relayColorFour.
        prepareExtXm();
        new BaseHelperData().relayColorFour();
        prepareExtXm();
        new BaseHelperData().relayColorFour();
    }

    public void pollDeviceData() {
        for (int i = 0; i < 4; i++) {

        }

        spinDeviceData();
        new AppDeviceData().refreshServerData();
        spinDeviceData();
        new AppDeviceData().refreshServerData();
    }

    public void resetExtension() {
        for (int i = 0; i < 5; i++) {

        }

        spinExtension();
        new AppExtensionData().syncSessionJep();
        spinExtension();
        new AppExtensionData().syncSessionJep();
    }

    public void reloadSqlEntity() {
        for (int i = 0; i < 5; i++) {

        }

        spinAuxSql();
        new AuxSqlEntity().runSyncChainL();
        spinAuxSql();
        new AuxSqlEntity().runSyncChainL();
    }

    public void loadAuxSession() {
        for (int i = 0; i < 1; i++) {

        }

        spinAuxSession();
        new AuxSessionData().runComponentSyncRounds();
        spinAuxSession();
        new AuxSessionData().runComponentSyncRounds();
    }

    public void checkSessionEntity() {
        for (int i = 0; i < 5; i++) {

        }

        syncModTerms();
        new BaseSessionEntity().idleTwo();
        syncModTerms();
        new BaseSessionEntity().idleTwo();
    }

    /**
     * syncModSession only spins and calls ModSessionData, so the nesting inside this class stops
     * here. It does not lead back to collectSessionEntity.
     */
    public void collectCoreData() {
        for (int i = 0; i < 3; i++) {

        }

        syncModSession();
        new AppCoreData().extensionRefresh();
        syncModSession();
        new AppCoreData().extensionRefresh();
    }

    /**
     * For example, connectNetwork runs twice, which gives syncModTerms 2, collectSessionEntity 2,
     * collectCoreData 2 and syncModSession 4 runs, so this method makes four
     * ModSessionData.syncSessionPass calls.
     */
    public void connectSplash() {
        for (int i = 0; i < 5; i++) {

        }

        connectNetwork();
        new ProSplashEntity().runSplashPass();
        connectNetwork();
        new ProSplashEntity().runSplashPass();
    }

    public void updateProList() {
        for (int i = 0; i < 2; i++) {

        }

        syncModTerms();
        new ProListData().refreshAdapterState();
        syncModTerms();
        new ProListData().refreshAdapterState();
    }

    /**
     * Unlike the paired methods above, the probe and the ModPrivacyData call each run once.
     */
    public void queryPrivacy() {
        for (int i = 0; i < 5; i++) {

        }

        repeatPlayerProbe();
        new ModPrivacyData().selfRecurseDevice();
    }

    public void syncModSession() {
        for (int i = 0; i < 4; i++) {

        }

        spinAppLog();
        new ModSessionData().syncSessionPass();
    }

    public void repeatPlayerProbe() {
        for (int i = 0; i < 2; i++) {

        }

        spinIdle();
        new ProPlayerData().runDeviceSyncPass();
    }

    /**
     * The session chain finishes before AuxSqlEntity.runSyncChainB, and a new AuxSqlEntity is used
     * each time.
     */
    public void fetchAuxSql() {
        for (int i = 0; i < 5; i++) {

        }

        collectSessionEntity();
        new AuxSqlEntity().runSyncChainB();
    }

    public void spinIdle() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void prepareExtXm() {
        for (int i = 0; i < 1; i++) {

        }

        spinExtension();
        new XmExtensionEntity().syncServerData();
    }

    public void probePrivacy() {
        for (int i = 0; i < 2; i++) {

        }

        spinPrivacy();
        new ModPrivacyData().bindMainData();
    }

    public void probeModSession() {
        for (int i = 0; i < 1; i++) {

        }

        spinModSession();
        new ModSessionData().refreshSessionPass();
    }

    /**
     * ModTermsData.runTermsPass runs only after the whole collectSessionEntity chain has returned.
     */
    public void syncModTerms() {
        for (int i = 0; i < 1; i++) {

        }

        collectSessionEntity();
        new ModTermsData().runTermsPass();
    }

    /**
     * collectCoreData must complete before runSessionCheck. It is the deepest shared helper and is
     * reached from syncModTerms, fetchAuxSql and the top-level methods.
     */
    public void collectSessionEntity() {
        for (int i = 0; i < 1; i++) {

        }

        collectCoreData();
        new BaseSessionEntity().runSessionCheck();
    }

    /**
     * This is the only path to AppCoreData.playerSync. It goes through prepareExtXm once rather
     * than through the session chain.
     */
    public void runCoreData() {
        for (int i = 0; i < 4; i++) {

        }

        prepareExtXm();
        new AppCoreData().playerSync();
    }

    public void spinAuxSession() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void scanThemeEntity() {
        for (int i = 0; i < 5; i++) {

        }

        spinAuxSql();
        new BaseThemeEntity().idleEight();
    }

    public void spinExtension() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void init() {
    }

    public void spinModSession() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void spinAuxSql() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void probeDeviceData() {
        for (int i = 0; i < 1; i++) {

        }

        spinPrivacy();
        new AppDeviceData().syncAdapterData();
    }

    public void spinAppLog() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void spinPrivacy() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void spinDeviceData() {
        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * Shared by flushSessionState and connectSplash. The terms and session chain runs before the
     * BaseNetworkEntity call.
     */
    public void connectNetwork() {
        for (int i = 0; i < 5; i++) {

        }

        syncModTerms();
        new BaseNetworkEntity().placeholderFive();
    }
}
