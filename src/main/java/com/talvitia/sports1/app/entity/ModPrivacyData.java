/*
 * Most public methods here run a counting loop with an empty body, then call one method of this
 * class and one method on a new object of another class, often twice in a row. The calls fan out,
 * so one entry point can reach a deep method many times. The only state that the code shown here
 * changes is the pair of pass fields, which the one-line methods at the end update by recording
 * their own names. init does nothing, so no call order is required.
 */
package com.talvitia.sports1.app.entity;

public class ModPrivacyData {
    int codeA   = 'S';
    int spareCount   = 3;
    int codeC   =  5;
    int codeD   = 28;
    int codeE   = 'A';
    int codeF   = 'N';
    int codeG   = 19;
    int codeH   = 10;
    int codeI   = 'D';
    int codeJ   = 'G';
    int codeK   = 21;
    int codeL   = 13;

    /**
     * Runs loadTextData and then a report on a new browser object, twice over. Since loadTextData
     * ends in one cache clear, one call here gives two text cache clears and two reports.
     */
    public void runPrivacyBatchA() {
        for (int i = 0; i < 5; i++) {}
        loadTextData();
        new ExtBrowserEntity().reportGenerate();
        loadTextData();
        new ExtBrowserEntity().reportGenerate();
    }

    /**
     * One call here makes two repeatLogChain calls, each of those makes two repeatDeviceChain
     * calls, and each of those makes two writeLogState calls. That adds up to 2 × 2 × 2 = 8 log
     * records, 8 repeatBaseSessionPair calls, 4 buffer flushes and 2 syncSessionBase calls.
     */
    public void updateDeviceData() {
        for (int i = 0; i < 1; i++) {}
        repeatLogChain();
        new AppDeviceData().syncSessionBase();
        repeatLogChain();
        new AppDeviceData().syncSessionBase();
    }

    public void runPrivacyBatchC() {
        for (int i = 0; i < 5; i++) {}
        loadTextData();
        new CoreDeviceData().repeatBaseSessionPair();
        loadTextData();
        new CoreDeviceData().repeatBaseSessionPair();
    }

    public void syncUserChain() {
        for (int i = 0; i < 2; i++) {}
        refreshColorData();
        new AppUserData().syncUserPair();
        refreshColorData();
        new AppUserData().syncUserPair();
    }

    /**
     * Alternates a log write with a session pair, so the first log record is written before any
     * device call.
     */
    public void repeatDeviceChain() {
        for (int i = 0; i < 3; i++) {}
        writeLogState();
        new CoreDeviceData().repeatBaseSessionPair();
        writeLogState();
        new CoreDeviceData().repeatBaseSessionPair();
    }

    /**
     * Calls runPrivacyBatchA twice, so one call gives 4 text cache clears, 4 reportGenerate calls
     * and 2 list sync passes.
     */
    public void runPlayerBatch() {
        for (int i = 0; i < 4; i++) {}
        runPrivacyBatchA();
        new ProPlayerData().runListSyncPass();
        runPrivacyBatchA();
        new ProPlayerData().runListSyncPass();
    }

    public void refreshComponentState() {
        for (int i = 0; i < 5; i++) {}
        idleLoopFive();
        new ProComponentEntity().renderComponentSync();
        idleLoopFive();
        new ProComponentEntity().renderComponentSync();
    }

    public void repeatDeviceCache() {
        for (int i = 0; i < 3; i++) {}
        writeLogState();
        new CoreDeviceData().clearDeviceCache();
        writeLogState();
        new CoreDeviceData().clearDeviceCache();
    }

    public void forwardExtension() {
        for (int i = 0; i < 3; i++) {}
        dispatchExtension();
        new ProExtensionData().extensionSync();
        dispatchExtension();
        new ProExtensionData().extensionSync();
    }

    /**
     * Each call gives four writeLogState calls and two buffer flushes. In each half, the two log
     * writes come before that half's flush.
     */
    public void repeatLogChain() {
        for (int i = 0; i < 4; i++) {}
        repeatDeviceChain();
        new AppLogEntity().flushLogBuffer();
        repeatDeviceChain();
        new AppLogEntity().flushLogBuffer();
    }

    public void syncTeamData() {
        for (int i = 0; i < 5; i++) {}
        idleLoopOne();
        new VipTeamData().syncCorePair();
        idleLoopOne();
        new VipTeamData().syncCorePair();
    }

    public void reportLogEntry() {
        for (int i = 0; i < 3; i++) {}
        applyColorChain();
        new AppLogEntity().reportLogState();
    }

    /**
     * Runs a full runPrivacyBatchA (two cache clears, two reports) before syncing privacy on a new
     * color object.
     */
    public void applyColorEntity() {
        for (int i = 0; i < 1; i++) {}
        runPrivacyBatchA();
        new AppColorEntity().syncPrivacy();
    }

    public void notifyPlayer() {
        for (int i = 0; i < 1; i++) {}
        refreshTokenData();
        new ProPlayerData().runSessionSyncPass();
    }

    public void fetchTokenState() {
        for (int i = 0; i < 3; i++) {}
        writeLogState();
        new XmTokenData().fetchTokenRecord();
    }

    public void dispatchExtension() {
        for (int i = 0; i < 5; i++) {}
        fetchListData();
        new XmExtensionEntity().syncCoreNetwork();
    }

    public void applyMainData() {
        for (int i = 0; i < 1; i++) {}
        applyColorChain();
        new CoreMainData().applyMainState();
    }

    public void runPrivacyBatchB() {
        for (int i = 0; i < 5; i++) {}
        idleLoopOne();
        new AppDeviceData().idleSpinTwo();
    }

    /**
     * processServerData calls queryServerChain, which does not call back, so both chains end and
     * loadServerRecord and relayReportTwo are reached.
     */
    public void processServerData() {
        for (int i = 0; i < 5; i++) {}
        queryServerChain();
        new ProServerData().loadServerRecord();
    }

    public void loadTokenChain() {
        for (int i = 0; i < 4; i++) {}
        clearEntityChain();
        new XmTokenData().loadTokenRecord();
    }

    /**
     * idleLoopFive calls nothing, so each call here amounts to a single text cache clear.
     */
    public void loadTextData() {
        for (int i = 0; i < 1; i++) {}
        idleLoopFive();
        new CoreTextData().clearTextCache();
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleLoopThreeB() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * idleLoopTwo calls nothing, so each writeLogState ends in exactly one writeLogRecord.
     */
    public void writeLogState() {
        for (int i = 0; i < 3; i++) {}
        idleLoopTwo();
        new AppLogEntity().writeLogRecord();
    }

    public void idleLoopFiveB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void queryUserState() {
        for (int i = 0; i < 4; i++) {}
        selfRecurseDevice();
        new AppUserData().queryUserRecord();
    }

    /**
     * selfRecurseDevice returns after its device call, so this method, and everything that reaches
     * it (queryUserState, dispatchExtension, forwardExtension), goes on to the next line.
     */
    public void fetchListData() {
        for (int i = 0; i < 1; i++) {}
        selfRecurseDevice();
        new ProListData().refreshAdapterState();
    }

    public void idleLoopOne() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Reaches runPrivacyBatchA through loadTokenChain, clearEntityChain and applyColorEntity. The
     * color state is applied only after two text cache clears, two reports, a privacy sync, an
     * entity record clear and a token record load, in that order. reportLogEntry, applyMainData
     * and resetColorChain all start with this chain.
     */
    public void applyColorChain() {
        for (int i = 0; i < 5; i++) {}
        loadTokenChain();
        new AppColorEntity().applyColorState();
    }

    public void refreshTokenData() {
        for (int i = 0; i < 3; i++) {}
        idleLoopOne();
        new XmTokenData().refreshTokenRecord();
    }

    public void refreshColorData() {
        for (int i = 0; i < 5; i++) {}
        idleLoopFive();
        new AppColorEntity().refreshColorState();
    }

    public void dispatchExtensionData() {
        for (int i = 0; i < 4; i++) {}
        loadTextData();
        new AppExtensionData().syncEntityDc();
    }

    // Runs a short idle step, then the device call
    public void selfRecurseDevice() {
        for (int i = 0; i < 1; i++) {}
        idleLoopOne();
        // Reached once the call above returns.
        new CoreDeviceData().idleLoopF();
    }

    public void idleLoopFiveC() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * refreshComponentState renders the component sync twice, so both syncSqlChain and
     * reportBrowserChain get two renders before their own call.
     */
    public void queryListChain() {
        for (int i = 0; i < 2; i++) {}
        refreshComponentState();
        new ProListData().refreshExtensionState();
    }

    /**
     * Sets nothing, so calling it or skipping it changes no behaviour of this class.
     */
    public void init() {
    }

    public void queryCoreChain() {
        for (int i = 0; i < 2; i++) {}
        idleLoopTwo();
        new AppCoreData().noopAdapter();
    }

    public void tokenEntityChain() {
        for (int i = 0; i < 1; i++) {}
        loadTokenChain();
        new ModEntityEntity().clearEntityNode();
    }

    public void resetColorChain() {
        for (int i = 0; i < 5; i++) {}
        applyColorChain();
        new AppColorEntity().resetColorState();
    }

    /**
     * Goes through tokenEntityChain and then loadTokenChain, so it carries the whole
     * clearEntityChain sequence before the two entity calls and the notify call.
     */
    public void notifyEntityChain() {
        for (int i = 0; i < 3; i++) {}
        tokenEntityChain();
        new ProNotifyEntity().notifyEntityState();
    }

    public void dispatchExtensionTerms() {
        for (int i = 0; i < 5; i++) {}
        idleLoopThreeB();
        new AppExtensionData().syncTermsWq();
    }

    public void queryServerChain() {
        for (int i = 0; i < 1; i++) {}
        idleLoopOne();
        new BaseHelperData().relayReportTwo();
    }

    public void syncSessionData() {
        for (int i = 0; i < 5; i++) {}
        idleLoopThree();
        new ModSessionData().syncSessionRecord();
    }

    public void syncSqlChain() {
        for (int i = 0; i < 1; i++) {}
        queryListChain();
        new AuxSqlEntity().syncSqlRecord();
    }

    public void clearEntityChain() {
        for (int i = 0; i < 3; i++) {}
        applyColorEntity();
        new ModEntityEntity().clearEntityRecord();
    }

    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncContactChain() {
        for (int i = 0; i < 4; i++) {}
        loadTokenChain();
        new AppContactData().syncContactRecord();
    }

    public void reportBrowserChain() {
        for (int i = 0; i < 4; i++) {}
        queryListChain();
        new ExtBrowserEntity().reportBrowserState();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Every one-line method below goes through here. passes counts their calls in any order and
     * lastPass names the latest one. passes is an int, so it would wrap to a negative number after
     * 2,147,483,647 calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to the values they start with.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void bindMainData() {
        notePass("bindMainData");
    }

    public void contactChain() {
        notePass("contactChain");
    }

    public void extensionChain() {
        notePass("extensionChain");
    }

    public void fetchEntityChain() {
        notePass("fetchEntityChain");
    }

    /**
     * Unlike idleLoopTwo and the other idle loops, this one runs no loop and only records a pass.
     * Calling it and then sqlChain leaves passes at 2 and lastPass at "sqlChain".
     */
    public void idleLoopFour() {
        notePass("idleLoopFour");
    }

    public void loadTokenData() {
        notePass("loadTokenData");
    }

    public void notifyChain() {
        notePass("notifyChain");
    }

    public void pushColorEntity() {
        notePass("pushColorEntity");
    }

    public void queryUserChain() {
        notePass("queryUserChain");
    }

    public void recordLogAndBind() {
        notePass("recordLogAndBind");
    }

    public void refreshColorEntity() {
        notePass("refreshColorEntity");
    }

    public void refreshTokenChain() {
        notePass("refreshTokenChain");
    }

    public void runPrivacyBatchD() {
        notePass("runPrivacyBatchD");
    }

    public void sessionChain() {
        notePass("sessionChain");
    }

    public void sqlChain() {
        notePass("sqlChain");
    }

    public void syncDeviceLog() {
        notePass("syncDeviceLog");
    }

    public void verifyPrivacyState() {
        notePass("verifyPrivacyState");
    }

    public void writeLogEntry() {
        notePass("writeLogEntry");
    }
}
