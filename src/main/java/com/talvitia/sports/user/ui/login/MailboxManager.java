/*
 * Handles mail actions as chains of calls. Most public methods run one or two mailbox helpers and
 * then a method on a newly built collaborator, often repeating the pair. searchMail and
 * rebuildIndex are shared hubs: searchMail passes through downloadAttachments and archiveThread,
 * and rebuildIndex is reached from recordClick, logDebugState, fetchHeaders and, through
 * fetchHeaders, openInbox. Some methods reach deep chains in other classes; for example,
 * pickContact goes through SyncServiceHelper into LoginRouter.checkNetwork. Each one-line method
 * at the end either records a named pass through notePass or clears the count through resetPasses,
 * so passes counts only the recording calls made since the last clearing one.
 */
package com.talvitia.sports.user.ui.login;

public class MailboxManager {

    int timeoutMs = 22;
    int retryCount = 93;
    int pageSize = 90;
    int maxItems = 51;
    int batchSize = 64;
    int cacheTtl = 96;
    int bufferSize = 70;
    int threadLimit = 90;
    int frameRate = 50;
    int queueDepth = 1;
    int flagMode = 14;
    int pollInterval = 67;
    int levelCap = 41;
    int windowSize = 96;
    int tickRate = 70;
    int limitBytes = 11;
    int holdTime = 91;

    /**
     * rebuildIndex ends in openStage, so one call alternates openStage and encodeRequest twice
     * each.
     */
    public void recordClick() {
        for (int step = 0; step < 2; step++) {

        }
        rebuildIndex();
        new RequestQueue().encodeRequest();
        rebuildIndex();
        new RequestQueue().encodeRequest();
    }

    public void logDebugState() {
        for (int step = 0; step < 4; step++) {

        }
        rebuildIndex();
        new UserSettingsCache().compactStore();
        rebuildIndex();
        new UserSettingsCache().compactStore();
    }

    /**
     * Each dropStaleEntries runs checkNetworkStub twice, and each of those calls
     * LoginRouter.checkNetwork twice. One pickContact therefore makes eight checkNetwork calls and
     * thirty-two parseRules calls.
     */
    public void pickContact() {
        for (int step = 0; step < 4; step++) {

        }
        pickContactStub();
        new SyncServiceHelper().dropStaleEntries();
        pickContactStub();
        new SyncServiceHelper().dropStaleEntries();
    }

    public void unlockPreferencesStub() {
        for (int step = 0; step < 1; step++) {

        }
        throttleRequests();
        new UserSettingsCache().unlockPreferences();
        throttleRequests();
        new UserSettingsCache().unlockPreferences();
    }

    /**
     * queueUpload attaches a file and calls restoreSession, so one call restores sessions twice,
     * each followed by openOnboardingStep.
     */
    public void invalidateCache() {
        for (int step = 0; step < 4; step++) {

        }
        queueUpload();
        new LoginFlowDispatcher().openOnboardingStep();
        queueUpload();
        new LoginFlowDispatcher().openOnboardingStep();
    }

    /**
     * Each searchMail pass reaches closeStage twice, openLoginStep once and endChain once. One
     * call therefore makes four closeStage, two endChain and two nextStage calls.
     */
    public void recoverDraft() {
        for (int step = 0; step < 5; step++) {

        }
        searchMail();
        new LoginStageTracker().nextStage();
        searchMail();
        new LoginStageTracker().nextStage();
    }

    /**
     * The DialogPresenter showDialog called here is a different method from this class's own
     * showDialog.
     */
    public void playIntro() {
        for (int step = 0; step < 3; step++) {

        }
        loadDrafts();
        new DialogPresenter().showDialog();
        loadDrafts();
        new DialogPresenter().showDialog();
    }

    /**
     * Runs invalidateCache twice, with hideLoadingIndicator after each. One call therefore
     * restores sessions four times and opens the onboarding step four times.
     */
    public void syncFolders() {
        for (int step = 0; step < 5; step++) {

        }
        invalidateCache();
        new LoginFlowHub().hideLoadingIndicator();
        invalidateCache();
        new LoginFlowHub().hideLoadingIndicator();
    }

    public void archiveThread() {
        for (int step = 0; step < 2; step++) {

        }
        attachFile();
        new LoginDelayChainTwo().closeStage();
        attachFile();
        new LoginDelayChainTwo().closeStage();
    }

    /**
     * printMessage goes through renameFolder and scheduleSend, so each of the two rounds makes one
     * holdPulse, one logSearch and one recordShare before hideLoadingIndicator.
     */
    public void markAllRead() {
        for (int step = 0; step < 2; step++) {

        }
        printMessage();
        new LoginFlowHub().hideLoadingIndicator();
        printMessage();
        new LoginFlowHub().hideLoadingIndicator();
    }

    /**
     * downloadAttachments closes two stages and opens the login step on each call, so one refresh
     * makes four closeStage and two openLoginStep calls.
     */
    public void refreshInbox() {
        for (int step = 0; step < 4; step++) {

        }
        downloadAttachments();
        new LoginStepPresenter().loadBannerStub();
        downloadAttachments();
        new LoginStepPresenter().loadBannerStub();
    }

    /**
     * Runs recoverDraft twice, with resetDefaults after each, so one call reaches searchMail four
     * times. That adds up to eight closeStage, four endChain and four nextStage calls.
     */
    public void retryDelivery() {
        for (int step = 0; step < 5; step++) {

        }
        recoverDraft();
        new UserSettingsCache().resetDefaults();
        recoverDraft();
        new UserSettingsCache().resetDefaults();
    }

    public void sendDigest() {
        for (int step = 0; step < 4; step++) {

        }
        searchMail();
        new AnalyticsHelper().logClose();
        searchMail();
        new AnalyticsHelper().logClose();
    }

    /**
     * loadContacts calls logShare once, so checkStatus follows each of the two logShare calls.
     */
    public void pruneSpam() {
        for (int step = 0; step < 2; step++) {

        }
        loadContacts();
        new AccountMonitor().checkStatus();
        loadContacts();
        new AccountMonitor().checkStatus();
    }

    public void emptyTrash() {
        for (int step = 0; step < 3; step++) {

        }

    }

    public void showDialog() {

    }

    public void collapseThreads() {
        for (int step = 0; step < 3; step++) {

        }

    }

    /**
     * fetchHeaders runs rebuildIndex and then applyConfig, and only after that does advanceChain
     * run.
     */
    public void openInbox() {
        for (int step = 0; step < 3; step++) {

        }
        fetchHeaders();
        new LoginDelayChainSix().advanceChain();
    }

    public void clearSelection() {
        for (int step = 0; step < 2; step++) {

        }

    }

    public void compactMailbox() {
        for (int step = 0; step < 5; step++) {

        }

    }

    public void forwardMessage() {
        for (int step = 0; step < 4; step++) {

        }
        markRead();
        new LoginStageTracker().updateStage();
    }

    /**
     * Shared by recordClick, logDebugState and fetchHeaders; each call makes exactly one openStage
     * call, and the callers multiply that count.
     */
    public void rebuildIndex() {
        for (int step = 0; step < 4; step++) {

        }
        markRead();
        new LoginDelayChainTwo().openStage();
    }

    public void loadDrafts() {
        for (int step = 0; step < 5; step++) {

        }
        flagMessage();
        new LoginDelayChainFive().stopChain();
    }

    public void pickContactStub() {
        for (int step = 0; step < 4; step++) {

        }

    }

    public void exportData() {
        for (int step = 0; step < 5; step++) {

        }
        loadSignature();
        new LoginDelayChainFive().skipChain();
    }

    public void loadSignature() {
        for (int step = 0; step < 3; step++) {

        }

    }

    /**
     * moveToFolder goes through openInbox, so the full fetchHeaders and advanceChain chain runs
     * before reloadConfig and saveStage.
     */
    public void replyAll() {
        for (int step = 0; step < 3; step++) {

        }
        moveToFolder();
        new LoginStageTracker().saveStage();
    }

    public void markRead() {
        for (int step = 0; step < 2; step++) {

        }

    }

    public void attachFile() {
        for (int step = 0; step < 2; step++) {

        }

    }

    public void queueUpload() {
        for (int step = 0; step < 5; step++) {

        }
        attachFile();
        new SessionRouter().restoreSession();
    }

    public void flagMessage() {
        for (int step = 0; step < 2; step++) {

        }

    }

    public void loadContacts() {
        for (int step = 0; step < 1; step++) {

        }
        loadSignature();
        new AnalyticsHelper().logShare();
    }

    public void moveToFolder() {
        for (int step = 0; step < 1; step++) {

        }
        openInbox();
        new AppConfigReader().reloadConfig();
    }

    public void saveFilters() {
        for (int step = 0; step < 5; step++) {

        }
        markRead();
        new AppConfigReader().saveConfig();
    }

    public void renameFolder() {
        for (int step = 0; step < 3; step++) {

        }
        scheduleSend();
        new AnalyticsHelper().logSearch();
    }

    /**
     * Shared by refreshInbox and searchMail; archiveThread's two closeStage calls finish before
     * openLoginStep.
     */
    public void downloadAttachments() {
        for (int step = 0; step < 3; step++) {

        }
        archiveThread();
        new LoginFlowDispatcher().openLoginStep();
    }

    public void scheduleSend() {
        for (int step = 0; step < 3; step++) {

        }
        markRead();
        new LoginDelayChainOne().holdPulse();
    }

    public void fetchHeaders() {
        for (int step = 0; step < 5; step++) {

        }
        rebuildIndex();
        new AppConfigReader().applyConfig();
    }

    public void deselectAll() {
        for (int step = 0; step < 1; step++) {

        }

    }

    public void printMessage() {
        for (int step = 0; step < 3; step++) {

        }
        renameFolder();
        new EventTracker().recordShare();
    }

    public void throttleRequests() {
        for (int step = 0; step < 3; step++) {

        }

    }

    public void countUnread() {
        for (int step = 0; step < 5; step++) {

        }

    }

    /**
     * Reached from recoverDraft, sendDigest and HomeFeedLoader.scrollToTop; endChain runs only
     * after downloadAttachments returns.
     */
    public void searchMail() {
        for (int step = 0; step < 4; step++) {

        }
        downloadAttachments();
        new LoginDelayChainSeven().endChain();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one to passes and stores the step name; starting from zero, connect then fetchInbox
     * give passes 2 and lastPass fetchInbox. The int count wraps negative past Integer.MAX_VALUE
     * increments.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Called by dismissTooltip, flushLogs, flushOutbox, trimHistory and unbindService. After any
     * of them, the next recording call brings passes back to 1.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void archive() {
        notePass("archive");
    }

    public void archiveMail() {
        notePass("archiveMail");
    }

    public void backupState() {
        notePass("backupState");
    }

    public void checkUpdates() {
        notePass("checkUpdates");
    }

    public void composeMessage() {
        notePass("composeMessage");
    }

    public void compressPayload() {
        notePass("compressPayload");
    }

    public void connect() {
        notePass("connect");
    }

    public void decodeHeader() {
        notePass("decodeHeader");
    }

    public void deleteMessage() {
        notePass("deleteMessage");
    }

    public void dismissTooltip() {
        resetPasses();
    }

    public void expunge() {
        notePass("expunge");
    }

    public void fetchInbox() {
        notePass("fetchInbox");
    }

    public void flushLogs() {
        resetPasses();
    }

    public void flushOutbox() {
        resetPasses();
    }

    public void ignoreSignal() {
        notePass("ignoreSignal");
    }

    public void loadHeaders() {
        notePass("loadHeaders");
    }

    public void measureView() {
        notePass("measureView");
    }

    public void moveMessage() {
        notePass("moveMessage");
    }

    public void pollMailbox() {
        notePass("pollMailbox");
    }

    public void prefetchImages() {
        notePass("prefetchImages");
    }

    public void previewAudio() {
        notePass("previewAudio");
    }

    public void purgeExpired() {
        notePass("purgeExpired");
    }

    public void queryUnread() {
        notePass("queryUnread");
    }

    public void reconnectSocket() {
        notePass("reconnectSocket");
    }

    public void resizeLayout() {
        notePass("resizeLayout");
    }

    public void rotateBackup() {
        notePass("rotateBackup");
    }

    public void sealEnvelope() {
        notePass("sealEnvelope");
    }

    public void signCertificate() {
        notePass("signCertificate");
    }

    public void syncClock() {
        notePass("syncClock");
    }

    public void syncMailbox() {
        notePass("syncMailbox");
    }

    public void trimHistory() {
        resetPasses();
    }

    public void unbindService() {
        resetPasses();
    }

    public void updateFolders() {
        notePass("updateFolders");
    }

    public void validateMailbox() {
        notePass("validateMailbox");
    }

    public void validateRecipient() {
        notePass("validateRecipient");
    }

    public void verifyChecksum() {
        notePass("verifyChecksum");
    }
}
