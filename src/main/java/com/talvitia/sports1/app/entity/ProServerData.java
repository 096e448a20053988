/*
 * Passes calls from this class to newly built objects of other classes in the package, and keeps a
 * small step log of its own. Each chaining method counts through a loop with an empty body. It
 * then calls one of this class's methods and one method on a fresh object of another class, and
 * some repeat that pair twice, so calls multiply down the chain. Apart from the empty init and
 * idleSpinA, C, D and E, the other public methods only record their own name in the private
 * counter or clear it.
 */
package com.talvitia.sports1.app.entity;

public class ProServerData {

    int levelA = 73;
    int levelB = 33;
    int levelC = 63;
    int levelD = 32;
    int levelE = 41;
    int levelF = 72;
    int levelG = 94;
    int levelH = 93;
    int levelI = 29;
    int levelJ = 11;
    int levelK = 73;
    int levelL = 68;
    int levelM = 27;
    int levelN = 35;
    int levelO = 71;

    /**
     * Runs idleSpinE before each spinAppTerms and builds a separate GenTermsData each time, so the
     * second call sees nothing the first object held.
     */
    public void runAppTermsRounds() {
        // Loops like this one have an empty body and change no field, so every effect of these
        // methods comes from the calls after the loop.
        for (int i = 0; i < 1; i++) {
        }
        idleSpinE();
        new GenTermsData().spinAppTerms();
        idleSpinE();
        new GenTermsData().spinAppTerms();
    }



    /**
     * Fans out to eight ExtHelperEntity.saveMainData calls (2 × 2 × 2). Each runThemeChainPath
     * reaches runListPathB twice through runThemeReportRounds, each runListPathB reaches
     * runHelperRounds once through runHtmlPath, and each runHelperRounds calls saveMainData twice.
     */
    public void runModTermsRounds() {
        for (int i = 0; i < 3; i++) {
        }
        runThemeChainPath();
        new ModTermsData().runTermsRounds();
        runThemeChainPath();
        new ModTermsData().runTermsRounds();
    }

    /**
     * The two runAuthRounds calls each run runHelperRounds and runSqlCleanupPass twice, giving
     * four runHelperRounds, eight saveMainData and four runSqlCleanupPass calls around the two
     * runHtmlCheck calls.
     */
    public void runSessionHtmlRounds() {
        for (int i = 0; i < 5; i++) {
        }
        runAuthRounds();
        new BaseSessionEntity().runHtmlCheck();
        runAuthRounds();
        new BaseSessionEntity().runHtmlCheck();
    }

    public void init() {
    }

    public void runThemeReportRounds() {
        for (int i = 0; i < 4; i++) {
        }
        runListPathB();
        new BaseThemeEntity().runReportSequence();
        runListPathB();
        new BaseThemeEntity().runReportSequence();
    }

    public void runPlayerRounds() {
        for (int i = 0; i < 2; i++) {
        }
        runSqlPath();
        new ProPlayerData().runPlayerPass();
        runSqlPath();
        new ProPlayerData().runPlayerPass();
    }

    public void runAdapterRounds() {
        for (int i = 0; i < 4; i++) {
        }
        runCoreExtPass();
        new ExtAdapterData().refreshComponentRows();
        runCoreExtPass();
        new ExtAdapterData().refreshComponentRows();
    }

    public void runHelperRounds() {
        for (int i = 0; i < 5; i++) {
        }
        idleSpinD();
        new ExtHelperEntity().saveMainData();
        idleSpinD();
        new ExtHelperEntity().saveMainData();
    }

    public void runSessionCheckRounds() {
        for (int i = 0; i < 5; i++) {
        }
        runSessionPath();
        new BaseSessionEntity().runSessionCheck();
        runSessionPath();
        new BaseSessionEntity().runSessionCheck();
    }

    public void runComponentPassRounds() {
        for (int i = 0; i < 4; i++) {
        }
        idleSpinE();
        new AuxReportEntity().runComponentRounds();
        idleSpinE();
        new AuxReportEntity().runComponentRounds();
    }

    /**
     * The heaviest chain here: two runSqlServerPass calls, each running runExtensionPath twice,
     * each of which runs runModTermsRounds once with its eight saveMainData calls, give 2 × 2 × 8
     * = 32 saveMainData calls around the two baseNetSync calls.
     */
    public void runCorePassRounds() {
        for (int i = 0; i < 2; i++) {
        }
        runSqlServerPass();
        new AppCoreData().baseNetSync();
        runSqlServerPass();
        new AppCoreData().baseNetSync();
    }

    /**
     * Each runSplashPath runs runModTermsRounds and then ProSplashEntity.idleLoopSplash, whose
     * body is only an empty loop, so the work before each runReportPath is that of
     * runModTermsRounds.
     */
    public void runReportPathRounds() {
        for (int i = 0; i < 4; i++) {
        }
        runSplashPath();
        new BaseSessionEntity().runReportPath();
        runSplashPath();
        new BaseSessionEntity().runReportPath();
    }

    public void runAuthRounds() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperRounds();
        new ModAuthData().runSqlCleanupPass();
        runHelperRounds();
        new ModAuthData().runSqlCleanupPass();
    }

    public void runSqlServerPass() {
        for (int i = 0; i < 3; i++) {
        }
        runExtensionPath();
        new AuxReportEntity().runSqlServerRounds();
        runExtensionPath();
        new AuxReportEntity().runSqlServerRounds();
    }

    /**
     * Also reached from ProSplashEntity.runServerListPass. Each runComponentPassRounds calls
     * runComponentRounds twice, so the order is two runComponentRounds, one runListRounds, two
     * more runComponentRounds, one runListRounds.
     */
    public void runListPass() {
        for (int i = 0; i < 4; i++) {
        }
        runComponentPassRounds();
        new AuxReportEntity().runListRounds();
        runComponentPassRounds();
        new AuxReportEntity().runListRounds();
    }

    /**
     * Like idleSpinC, idleSpinD and idleSpinE, this only counts with an empty body, so chains that
     * reach it end here.
     */
    public void idleSpinA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSplashPath() {
        for (int i = 0; i < 2; i++) {
        }
        runModTermsRounds();
        new ProSplashEntity().idleLoopSplash();
    }

    public void runComponentPath() {
        for (int i = 0; i < 2; i++) {
        }
        idleSpinA();
        new ProComponentEntity().runComponentPass();
    }

    public void runCoreExtPass() {
        for (int i = 0; i < 4; i++) {
        }
        idleSpinC();
        new XmExtensionEntity().clearCoreEntity();
    }

    /**
     * The one idle method that reaches another class, through ProPlayerData.idleWaitI after
     * idleSpinA.
     */
    public void idleSpinB() {
        for (int i = 0; i < 3; i++) {
        }
        idleSpinA();
        new ProPlayerData().idleWaitI();
    }

    public void idleSpinC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleSpinD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSqlPath() {
        for (int i = 0; i < 1; i++) {
        }
        runComponentPath();
        new AppSqlEntity().recurseExtensionCheck();
    }

    public void runUserPath() {
        for (int i = 0; i < 2; i++) {
        }
        runImagePath();
        new AppUserData().runSessionCheck();
    }

    public void runHtmlPath() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperRounds();
        new ProHtmlData().checkTermsLink();
    }

    public void runListPathB() {
        for (int i = 0; i < 3; i++) {
        }
        runHtmlPath();
        new ProListData().refreshEntityState();
    }

    public void runExtensionPath() {
        for (int i = 0; i < 4; i++) {
        }
        runModTermsRounds();
        new ProExtensionData().runExtensionPass();
    }

    public void runDevicePass() {
        for (int i = 0; i < 3; i++) {
        }
        runPlayerRounds();
        new XmExtensionEntity().pollDeviceData();
    }

    public void runSyncChainPass() {
        for (int i = 0; i < 1; i++) {
        }
        runSessionCheckRounds();
        new AuxSqlEntity().runSyncChainK();
    }

    public void runContactPass() {
        for (int i = 0; i < 2; i++) {
        }
        idleSpinE();
        new AppContactData().pollContacts();
    }

    public void runListSyncPass() {
        for (int i = 0; i < 5; i++) {
        }
        runSessionCheckRounds();
        new ProListData().refreshSqlCache();
    }

    public void idleSpinE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * runAppTermsRounds puts two spinAppTerms calls before relayTextFive, so
     * runSessionCheckRounds, calling this twice, makes four spinAppTerms calls.
     */
    public void runSessionPath() {
        for (int i = 0; i < 2; i++) {
        }
        runAppTermsRounds();
        new BaseHelperData().relayTextFive();
    }

    public void runAdapterPass() {
        for (int i = 0; i < 1; i++) {
        }
        runListPass();
        new ExtAdapterData().refreshListSections();
    }

    public void runImagePath() {
        for (int i = 0; i < 1; i++) {
        }
        runExtensionPath();
        new GenImageData().refreshMediaChainQ();
    }

    /**
     * Within this class none of runThemeReportRounds, runListPathB, runHtmlPath or runHelperRounds
     * calls runModTermsRounds or this method, so the path down from runModTermsRounds doesn't loop
     * back; a call added along it could recurse without end.
     */
    public void runThemeChainPath() {
        for (int i = 0; i < 2; i++) {
        }
        runThemeReportRounds();
        new AuxSqlEntity().runSyncChainG();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one to passes and overwrites lastPass, so only the latest name is kept:
     * loadServerConfig then pingServerHost leaves passes at 2 and lastPass at pingServerHost.
     * passes is an int and wraps to a negative value after Integer.MAX_VALUE calls with no reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void cacheServerReply() {
        notePass("cacheServerReply");
    }

    public void checkServerStatus() {
        notePass("checkServerStatus");
    }

    /**
     * One of seven methods, with closeServerLink, drainServerQueue, flushServerLog,
     * flushServerQueue, resetServerState and trimServerCache, that clear the log instead of adding
     * to it.
     */
    public void clearServerCache() {
        resetPasses();
    }

    public void closeServerLink() {
        resetPasses();
    }

    public void drainServerQueue() {
        resetPasses();
    }

    public void fetchServerInfo() {
        notePass("fetchServerInfo");
    }

    public void flushServerLog() {
        resetPasses();
    }

    public void flushServerQueue() {
        resetPasses();
    }

    public void loadServerConfig() {
        notePass("loadServerConfig");
    }

    public void loadServerEntries() {
        notePass("loadServerEntries");
    }

    public void loadServerProfile() {
        notePass("loadServerProfile");
    }

    public void loadServerRecord() {
        notePass("loadServerRecord");
    }

    public void loadServerSession() {
        notePass("loadServerSession");
    }

    public void loadServerStats() {
        notePass("loadServerStats");
    }

    public void loadServerToken() {
        notePass("loadServerToken");
    }

    public void openServerLink() {
        notePass("openServerLink");
    }

    public void pingServerHost() {
        notePass("pingServerHost");
    }

    public void pingServerNode() {
        notePass("pingServerNode");
    }

    public void pollServerData() {
        notePass("pollServerData");
    }

    public void pollServerQueue() {
        notePass("pollServerQueue");
    }

    public void pollServerStatus() {
        notePass("pollServerStatus");
    }

    public void queueServerJob() {
        notePass("queueServerJob");
    }

    public void readServerConfig() {
        notePass("readServerConfig");
    }

    public void refreshServerCache() {
        notePass("refreshServerCache");
    }

    public void refreshServerList() {
        notePass("refreshServerList");
    }

    public void refreshServerSession() {
        notePass("refreshServerSession");
    }

    public void refreshServerState() {
        notePass("refreshServerState");
    }

    /**
     * Clears any count: after three recorded steps passes drops from 3 to 0, and on an already
     * cleared log the call changes nothing.
     */
    public void resetServerState() {
        resetPasses();
    }

    public void retryServerCall() {
        notePass("retryServerCall");
    }

    public void runServerCycle() {
        notePass("runServerCycle");
    }

    public void runServerLoop() {
        notePass("runServerLoop");
    }

    public void runServerPass() {
        notePass("runServerPass");
    }

    public void runServerRounds() {
        notePass("runServerRounds");
    }

    public void runServerTask() {
        notePass("runServerTask");
    }

    public void spinServerStatus() {
        notePass("spinServerStatus");
    }

    public void syncServer() {
        notePass("syncServer");
    }

    public void syncServerClock() {
        notePass("syncServerClock");
    }

    public void syncServerData() {
        notePass("syncServerData");
    }

    public void syncServerState() {
        notePass("syncServerState");
    }

    public void syncServerStatus() {
        notePass("syncServerStatus");
    }

    public void trimServerCache() {
        resetPasses();
    }

    /**
     * Repeated names aren't told apart: calling this twice after a reset gives passes 2 with the
     * same lastPass both times.
     */
    public void updateServerTimer() {
        notePass("updateServerTimer");
    }
}
