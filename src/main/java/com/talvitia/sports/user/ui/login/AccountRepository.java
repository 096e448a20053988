/*
 * Runs account steps as call chains. In the first group of methods, most call a sibling method and
 * then a method on a collaborator created with new at that spot, often repeating the pair. Because
 * of that, no collaborator object outlives a single call, and only this instance's passes count
 * and lastPass name carry over from one call to the next. The chains end at noopAccount,
 * stallAccount and pauseAccount, which call nothing further. The second group of methods only
 * records a step name through notePass, or clears the record through resetPasses.
 */
package com.talvitia.sports.user.ui.login;

public class AccountRepository {

    int pageOffset = 73;
    int pageLimit = 61;
    int retryDelay = 86;
    int backoffFactor = 94;
    int requestTimeout = 34;
    int maxInFlight = 21;
    int connectionPool = 0;
    int idleTimeout = 94;
    int priorityLevel = 23;
    int cacheSize = 96;
    int jitterMs = 68;
    int gzipLevel = 78;
    int headerLimit = 55;
    int bodyLimit = 81;

    /**
     * Calls archiveAccount twice, and each archive goes through saveAccount and storeAccount once,
     * which runs recoverAccount twice. One clearAccount therefore leads to 4 recoverAccount runs
     * and 8 OrderTracker.resetAccountState calls made from this class.
     */
    public void clearAccount() {
        for (int i = 0; i < 2; i++) {
        }

        archiveAccount();
        new LoginStateHelper().rotateDevice();
        archiveAccount();
        new LoginStateHelper().rotateDevice();
    }

    /**
     * Goes through loadAccountRecord, and so through cacheAccount and two recoverAccount runs,
     * before closing credentials on a new LoginDelayChainFour.
     */
    public void closeAccount() {
        for (int i = 0; i < 1; i++) {
        }

        loadAccountRecord();
        new LoginDelayChainFour().closeCredentials();
    }

    /**
     * Runs saveAccount twice, so the storeAccount chain runs twice, and a new AppConfigReader
     * reloads config after each save.
     */
    public void loadAccount() {
        for (int i = 0; i < 2; i++) {
        }

        saveAccount();
        new AppConfigReader().reloadConfig();
        saveAccount();
        new AppConfigReader().reloadConfig();
    }

    /**
     * Calls clearAccount twice, so archiveAccount runs 4 times per call, and a fresh
     * AppConfigReader.verifyAccount follows each clear.
     */
    public void authAccount() {
        for (int i = 0; i < 2; i++) {
        }

        clearAccount();
        new AppConfigReader().verifyAccount();
        clearAccount();
        new AppConfigReader().verifyAccount();
    }

    /**
     * Shared step for archiveAccount, loadAccount, touchAccount and nudgeAccount. One save means
     * one storeAccount, two recoverAccount runs and four OrderTracker calls, followed by one
     * settings snapshot.
     */
    public void saveAccount() {
        for (int i = 0; i < 3; i++) {
        }

        storeAccount();
        new UserSettingsCache().snapshotSettings();
    }

    public void removeAccount() {
        for (int i = 0; i < 1; i++) {
        }

        loadAccount();
        new ViewBinder().fetchAvatar();
    }

    public void flushAccount() {
        for (int i = 0; i < 3; i++) {
        }

        pauseAccount();
        new DialogPresenter().lockSession();
    }

    /**
     * Has the same depth as authAccount, with two clearAccount runs, but a new CaptchaHandler
     * refreshes the captcha after each one.
     */
    public void lockAccount() {
        for (int i = 0; i < 3; i++) {
        }

        clearAccount();
        new CaptchaHandler().refreshCaptcha();
        clearAccount();
        new CaptchaHandler().refreshCaptcha();
    }

    /**
     * Calls fetchAccount twice, which gives 4 sealAccount passes, and restores window state on a
     * new LoginFlowRelay after each fetch.
     */
    public void unlockAccount() {
        for (int i = 0; i < 1; i++) {
        }

        fetchAccount();
        new LoginFlowRelay().restoreWindowState();
        fetchAccount();
        new LoginFlowRelay().restoreWindowState();
    }

    /**
     * sealAccount ends in stallAccount, which calls nothing, so the only calls this method sends
     * out from this class are two LoginDelayChainTwo.flushItems and two
     * AnalyticsHelper.buildProfile.
     */
    public void fetchAccount() {
        for (int i = 0; i < 2; i++) {
        }

        sealAccount();
        new AnalyticsHelper().buildProfile();
        sealAccount();
        new AnalyticsHelper().buildProfile();
    }

    /**
     * Common path for closeAccount and resetAccount. cacheAccount runs recoverAccount twice, so
     * each call sends 4 OrderTracker calls and 2 network checks before one authorization log.
     */
    public void loadAccountRecord() {
        for (int i = 0; i < 2; i++) {
        }

        cacheAccount();
        new LoginFlowRouter().logAuthorizationDetails();
    }

    public void resetAccount() {
        for (int i = 0; i < 3; i++) {
        }

        loadAccountRecord();
        new LoginDelayChainFive().initSession();
    }

    public void touchAccount() {
        for (int i = 0; i < 3; i++) {
        }

        saveAccount();
        new LoginDelayChainSix().applyDefaults();
    }

    public void archiveAccount() {
        for (int i = 0; i < 3; i++) {
        }

        saveAccount();
        new LoginDelayChainThree().cancelDelete();
    }

    public void noopAccount() {
    }

    public void refreshAccount() {
        for (int i = 0; i < 2; i++) {
        }

        resetAccount();
        new SessionRouter().restartSession();
    }

    public void sealAccount() {
        for (int i = 0; i < 4; i++) {
        }

        stallAccount();
        new LoginDelayChainTwo().flushItems();
    }

    public void nudgeAccount() {
        for (int i = 0; i < 2; i++) {
        }

        saveAccount();
        new MessageQueue().drainMessages();
    }

    /**
     * Runs the whole unlockAccount sequence once, then reads recent logins on a new
     * LoginFlowRouter.
     */
    public void restoreAccount() {
        for (int i = 0; i < 5; i++) {
        }

        unlockAccount();
        new LoginFlowRouter().readRecentLogins();
    }

    public void storeAccount() {
        for (int i = 0; i < 3; i++) {
        }

        recoverAccount();
        new EventTracker().logEvent();
        recoverAccount();
        new EventTracker().logEvent();
    }

    /**
     * Calls closeAccount twice, so loadAccountRecord runs twice and picks a contact on a new
     * MailboxManager after each run.
     */
    public void exportAccount() {
        for (int i = 0; i < 4; i++) {
        }

        closeAccount();
        new MailboxManager().pickContact();
        closeAccount();
        new MailboxManager().pickContact();
    }

    /**
     * flushAccount ends in pauseAccount, which calls nothing, so each call makes 2 lockSession and
     * 2 rotateCredentials calls in alternation.
     */
    public void migrateAccount() {
        for (int i = 0; i < 2; i++) {
        }

        flushAccount();
        new AppConfigReader().rotateCredentials();
        flushAccount();
        new AppConfigReader().rotateCredentials();
    }

    /**
     * noopAccount has an empty body, so the only work is two resetAccountState calls, each on its
     * own new OrderTracker.
     */
    public void recoverAccount() {
        for (int i = 0; i < 3; i++) {
        }

        noopAccount();
        new OrderTracker().resetAccountState();
        noopAccount();
        new OrderTracker().resetAccountState();
    }

    public void cacheAccount() {
        for (int i = 0; i < 4; i++) {
        }

        recoverAccount();
        new LoginFlowHub().checkNetworkStatus();
        recoverAccount();
        new LoginFlowHub().checkNetworkStatus();
    }

    public void stallAccount() {
        for (int i = 0; i < 1; i++) {
        }

    }

    public void pauseAccount() {
        for (int i = 0; i < 2; i++) {
        }

    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty so that a new instance and one just passed through resetPasses look the same.
     */
    private String lastPass = "";

    /**
     * Uses plain int increment, so past Integer.MAX_VALUE the count wraps to a negative number.
     * lastPass keeps only the latest name, not a history.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to their starting values. Any step recorded afterwards counts from 1
     * again.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void addAccount() {
        notePass("addAccount");
    }

    public void cacheAccounts() {
        notePass("cacheAccounts");
    }

    public void checkAccount() {
        notePass("checkAccount");
    }

    /**
     * The only method in the recording group that clears the record instead of adding a step.
     */
    public void clearAccounts() {
        resetPasses();
    }

    public void connect() {
        notePass("connect");
    }

    public void deleteAccount() {
        notePass("deleteAccount");
    }

    public void findAccount() {
        notePass("findAccount");
    }

    public void listAccounts() {
        notePass("listAccounts");
    }

    public void loadAccounts() {
        notePass("loadAccounts");
    }

    public void lookupAccount() {
        notePass("lookupAccount");
    }

    public void normalize() {
        notePass("normalize");
    }

    public void open() {
        notePass("open");
    }

    public void openAccount() {
        notePass("openAccount");
    }

    public void query() {
        notePass("query");
    }

    public void queryCurrent() {
        notePass("queryCurrent");
    }

    public void refreshToken() {
        notePass("refreshToken");
    }

    public void removeExpired() {
        notePass("removeExpired");
    }

    public void saveAccounts() {
        notePass("saveAccounts");
    }

    public void seekAccount() {
        notePass("seekAccount");
    }

    public void store() {
        notePass("store");
    }

    public void sync() {
        notePass("sync");
    }

    public void syncAccount() {
        notePass("syncAccount");
    }

    public void syncAccountState() {
        notePass("syncAccountState");
    }

    public void syncAccounts() {
        notePass("syncAccounts");
    }

    public void updateTimestamp() {
        notePass("updateTimestamp");
    }

    public void writeAccounts() {
        notePass("writeAccounts");
    }
}
