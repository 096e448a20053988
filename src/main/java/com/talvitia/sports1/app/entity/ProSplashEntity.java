/*
 * Chains calls into other classes of the package and keeps a small step log, in the same pattern
 * as ProServerData. Each chaining method counts through a loop with an empty body. It then calls a
 * method of this class and a method on a newly built object of another class, and some repeat that
 * pair twice. The idleLoop methods only loop, and runSqlTermsPath is the shared base of several
 * chains. Apart from the empty init, the remaining public methods only record their own name in
 * the private counter or clear it.
 */
package com.talvitia.sports1.app.entity;

public class ProSplashEntity {

    int stepA = 21;
    int stepB = 92;
    int stepC = 26;
    int stepD = 74;
    int stepE = 93;
    int stepF = 73;
    int stepG = 71;
    int stepH = 7;
    int stepI = 17;
    int stepJ = 88;
    int stepK = 2;
    int stepL = 21;

    /**
     * Makes four runHrSessionRounds and two routeBranchC calls in blocks: each
     * runReportSessionPass does idleLoopG and runHrSessionRounds twice, then one routeBranchC
     * follows.
     */
    public void runHelperPassA() {
        for (int i = 0; i < 5; i++) {
        }
        runReportSessionPass();
        new BaseHelperData().routeBranchC();
        runReportSessionPass();
        new BaseHelperData().routeBranchC();
    }

    /**
     * Each runComponentSyncPath calls syncComponentRows twice, so one call here makes four
     * syncComponentRows and two checkAuthState calls.
     */
    public void runTextCheckPath() {
        for (int i = 0; i < 1; i++) {
        }
        runComponentSyncPath();
        new CoreTextData().checkAuthState();
        runComponentSyncPath();
        new CoreTextData().checkAuthState();
    }

    /**
     * Two runSessionNetworkPath calls give two loadListEntry and two runNetworkSequence calls,
     * each pair followed by one runExtensionNetworkPath.
     */
    public void runSessionPathB() {
        for (int i = 0; i < 1; i++) {
        }
        runSessionNetworkPath();
        new BaseSessionEntity().runExtensionNetworkPath();
        runSessionNetworkPath();
        new BaseSessionEntity().runExtensionNetworkPath();
    }

    /**
     * refreshSessionRows, each after idleLoopE, and loadPlayerQuota alternate, two of each, every
     * call on its own new object.
     */
    public void runExtensionGrant() {
        for (int i = 0; i < 4; i++) {
        }
        runAdapterSessionPath();
        new ExtExtensionEntity().loadPlayerQuota();
        runAdapterSessionPath();
        new ExtExtensionEntity().loadPlayerQuota();
    }

    public void runReportSessionPass() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopG();
        new AuxReportEntity().runHrSessionRounds();
        idleLoopG();
        new AuxReportEntity().runHrSessionRounds();
    }

    public void runComponentSyncPath() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopG();
        new ProComponentEntity().syncComponentRows();
        idleLoopG();
        new ProComponentEntity().syncComponentRows();
    }

    public void runTeamPass() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopC();
        new VipTeamData().helperPass();
        idleLoopC();
        new VipTeamData().helperPass();
    }

    public void runComponentStatePath() {
        for (int i = 0; i < 1; i++) {
        }
        runSqlTermsPath();
        new ProComponentEntity().refreshComponentState();
        runSqlTermsPath();
        new ProComponentEntity().refreshComponentState();
    }

    /**
     * idleLoopF runs before each refreshTermsText, and the two calls use separate ModTermsData
     * objects.
     */
    public void runModTermsPass() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopF();
        new ModTermsData().refreshTermsText();
        idleLoopF();
        new ModTermsData().refreshTermsText();
    }
    
    public void runListPrivacyPass() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopC();
        new ProListData().refreshPrivacyState();
        idleLoopC();
        new ProListData().refreshPrivacyState();
    }

    public void runHtmlSessionPath() {
        for (int i = 0; i < 1; i++) {
        }
        runThemeSqlPath();
        new ProHtmlData().idleSession();
        runThemeSqlPath();
        new ProHtmlData().idleSession();
    }

    /**
     * runComponentStatePath runs runSqlTermsPath and refreshComponentState twice each, so two of
     * them give four of each before the two fetchListData calls are counted. runPrivacyPathB
     * reaches the same fetchListData without refreshComponentState.
     */
    public void runPrivacyPass() {
        for (int i = 0; i < 4; i++) {
        }
        runComponentStatePath();
        new ModPrivacyData().fetchListData();
        runComponentStatePath();
        new ModPrivacyData().fetchListData();
    }

    public void runSessionExtensionPath() {
        for (int i = 0; i < 2; i++) {
        }
        runListExtensionPath();
        new BaseSessionEntity().runProExtensionPath();
        runListExtensionPath();
        new BaseSessionEntity().runProExtensionPath();
    }

    public void runPrivacyPathB() {
        for (int i = 0; i < 3; i++) {
        }
        runSqlTermsPath();
        new ModPrivacyData().fetchListData();
        runSqlTermsPath();
        new ModPrivacyData().fetchListData();
    }
    
    /**
     * Fixes the order loadListEntry then runNetworkSequence that every chain through
     * runSqlTermsPath inherits.
     */
    public void runSessionNetworkPath() {
        for (int i = 0; i < 4; i++) {
        }
        runAdapterListPath();
        new BaseSessionEntity().runNetworkSequence();
    }

    public void runThemeSqlPath() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopE();
        new BaseThemeEntity().runSqlSequence();
    }

    public void runListExtensionPath() {
        for (int i = 0; i < 3; i++) {
        }
        runSqlTermsPath();
        new ProListData().refreshExtensionState();
    }

    /**
     * Through runSessionExtensionPath this makes two runSqlTermsPath, two refreshExtensionState
     * and two runProExtensionPath calls before the single refreshMediaChainG.
     */
    public void runImageMediaPath() {
        for (int i = 0; i < 5; i++) {
        }
        runSessionExtensionPath();
        new GenImageData().refreshMediaChainG();
    }

    public void runUserThemePass() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopB();
        new AppUserData().runThemeRefresh();
    }

    /**
     * Its whole body is the empty loop; ProServerData.runSplashPath calls it after
     * runModTermsRounds.
     */
    public void idleLoopSplash() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runAdapterListPath() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopD();
        new ExtAdapterData().loadListEntry();
    }

    /**
     * idleLoopB to idleLoopG differ only in loop count, from 2 to 5, and have no effect beyond
     * counting.
     */
    public void idleLoopB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleLoopC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleLoopD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleLoopE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleLoopF() {
        for (int i = 0; i < 3; i++) {
        }
    }
    
    /**
     * Empty, so it sets up nothing that the other methods here need.
     */
    public void init() {
    }

    public void runReportLogPass() {
        for (int i = 0; i < 1; i++) {
        }
        runAdapterSessionPath();
        new GenReportEntity().syncExtensionLog();
    }

    public void idleLoopG() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Builds a new ProServerData for each call, whose runListPass makes four runComponentRounds
     * and two runListRounds calls.
     */
    public void runServerListPass() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopF();
        new ProServerData().runListPass();
    }

    public void runSqlRosterPass() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopF();
        new AppSqlEntity().cycleTeamRoster();
    }

    public void runColorListPass() {
        for (int i = 0; i < 2; i++) {
        }
        runListExtensionPath();
        new AppColorEntity().syncProList();
    }

    public void runAdapterSessionPath() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopE();
        new ExtAdapterData().refreshSessionRows();
    }

    /**
     * Shared base of runComponentStatePath, runPrivacyPathB and runListExtensionPath:
     * loadListEntry, runNetworkSequence and spinSqlTerms, in that order, each on a new object.
     */
    public void runSqlTermsPath() {
        for (int i = 0; i < 1; i++) {
        }
        runSessionNetworkPath();
        new GenTermsData().spinSqlTerms();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Follows the same rule as in ProServerData: the count goes up by one and only the newest name
     * is kept. prepareSplash then renderSplash leaves passes 2 and lastPass renderSplash, and the
     * int count wraps after Integer.MAX_VALUE.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts the count back to 0 and clears the name, so the next recorded step counts as 1.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applySplashTheme() {
        notePass("applySplashTheme");
    }

    /**
     * One of six clearing methods, with finishSplashPass, finishSplashSearch, finishSplashSetup,
     * hideSplashPage and stopSplashAnim; the other methods below record their own name.
     */
    public void closeSplashPass() {
        resetPasses();
    }

    public void completeSplash() {
        notePass("completeSplash");
    }

    public void finishSplashPass() {
        resetPasses();
    }

    public void finishSplashSearch() {
        resetPasses();
    }

    public void finishSplashSetup() {
        resetPasses();
    }

    public void hideSplashPage() {
        resetPasses();
    }

    public void loadSplashAssets() {
        notePass("loadSplashAssets");
    }

    public void loadSplashData() {
        notePass("loadSplashData");
    }

    public void loadSplashDetail() {
        notePass("loadSplashDetail");
    }

    public void loadSplashPage() {
        notePass("loadSplashPage");
    }

    public void prepareCache() {
        notePass("prepareCache");
    }

    public void prepareConfig() {
        notePass("prepareConfig");
    }

    public void prepareLayout() {
        notePass("prepareLayout");
    }

    public void prepareNetwork() {
        notePass("prepareNetwork");
    }

    public void prepareSession() {
        notePass("prepareSession");
    }

    /**
     * Records its own name; after a reset, prepareSplash, prepareTheme and renderSplash leave
     * passes at 3.
     */
    public void prepareSplash() {
        notePass("prepareSplash");
    }

    public void prepareSplashFrames() {
        notePass("prepareSplashFrames");
    }

    public void prepareSplashHelper() {
        notePass("prepareSplashHelper");
    }

    public void prepareSplashWeb() {
        notePass("prepareSplashWeb");
    }

    public void prepareStorage() {
        notePass("prepareStorage");
    }

    public void prepareTheme() {
        notePass("prepareTheme");
    }

    public void prepareUser() {
        notePass("prepareUser");
    }

    public void refreshSplashView() {
        notePass("refreshSplashView");
    }

    public void renderSplash() {
        notePass("renderSplash");
    }

    public void runSplashApply() {
        notePass("runSplashApply");
    }

    public void runSplashChain() {
        notePass("runSplashChain");
    }

    public void runSplashChainA() {
        notePass("runSplashChainA");
    }

    public void runSplashChainB() {
        notePass("runSplashChainB");
    }

    public void runSplashChainC() {
        notePass("runSplashChainC");
    }

    public void runSplashCheck() {
        notePass("runSplashCheck");
    }

    public void runSplashCycle() {
        notePass("runSplashCycle");
    }

    public void runSplashFinish() {
        notePass("runSplashFinish");
    }

    public void runSplashLoad() {
        notePass("runSplashLoad");
    }

    public void runSplashPass() {
        notePass("runSplashPass");
    }

    public void runSplashSetup() {
        notePass("runSplashSetup");
    }

    public void runSplashStep() {
        notePass("runSplashStep");
    }

    public void runSplashUpdate() {
        notePass("runSplashUpdate");
    }

    public void searchSplashDevice() {
        notePass("searchSplashDevice");
    }

    public void setupSplashDevice() {
        notePass("setupSplashDevice");
    }

    public void showSplashPage() {
        notePass("showSplashPage");
    }

    public void showSplashWeb() {
        notePass("showSplashWeb");
    }

    public void splashRefresh() {
        notePass("splashRefresh");
    }

    /**
     * startSplashAnim records a step, while stopSplashAnim wipes the whole log, not just this
     * entry.
     */
    public void startSplashAnim() {
        notePass("startSplashAnim");
    }

    public void startSplashPass() {
        notePass("startSplashPass");
    }

    public void stopSplashAnim() {
        resetPasses();
    }

    public void syncSplashState() {
        notePass("syncSplashState");
    }

    /**
     * A repeated call adds to the count without changing lastPass.
     */
    public void updateSplashDevice() {
        notePass("updateSplashDevice");
    }
}
