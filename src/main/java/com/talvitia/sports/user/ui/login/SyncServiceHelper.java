/*
 * Runs sync, cache and service actions as chains of calls. Most public methods call one or two
 * helpers and then a method on a newly built collaborator, often repeating the pair. applyTheme is
 * the main hub: mirrorConfig, snapshotState and closeSocket reach it, and it leads through
 * compressImages, spawnWorker and verifyPhoneStub into two LoginRouter.verifyPhone calls.
 * checkNetworkStub, reportFailureStub and verifyPhoneStub call into LoginRouter, and
 * MailboxManager.pickContact reaches dropStaleEntries. hideOverlay is the one method at the end
 * that clears passes and lastPass instead of recording a pass.
 */
package com.talvitia.sports.user.ui.login;

public class SyncServiceHelper {

    int timeoutMs = 7;
    int retryCount = 14;
    int pageSize = 37;
    int maxItems = 81;
    int batchSize = 60;
    int cacheTtl = 28;
    int bufferSize = 43;
    int threadLimit = 5;
    int frameRate = 73;
    int queueDepth = 97;
    int flagMode = 75;
    int pollInterval = 28;
    int levelCap = 24;
    int windowSize = 29;
    int tickRate = 15;
    int limitBytes = 17;

    /**
     * Each closeSocket runs applyTheme and so makes two verifyPhone calls. One stop therefore
     * makes four verifyPhone, two finishStage and two stopPlayback calls.
     */
    public void stopService() {
        for (int step = 0; step < 5; step++) {

        }
        closeSocket();
        new MusicPlayerController().stopPlayback();
        closeSocket();
        new MusicPlayerController().stopPlayback();
    }

    /**
     * Each logTiming snapshots state, which applies the theme twice. One call therefore makes four
     * applyTheme calls and so eight LoginRouter.verifyPhone calls.
     */
    public void refreshWidgets() {
        for (int step = 0; step < 4; step++) {

        }
        logTiming();
        new SessionRouter().cancelUpload();
        logTiming();
        new SessionRouter().cancelUpload();
    }

    public void queueNotificationStub() {
        for (int step = 0; step < 3; step++) {

        }
        buildIndex();
        new AppConfigReader().saveConfig();
        buildIndex();
        new AppConfigReader().saveConfig();
    }

    /**
     * checkNetworkStub calls LoginRouter.checkNetwork twice, so one call makes four checkNetwork
     * calls and two bumpChain calls.
     */
    public void dropStaleEntries() {
        for (int step = 0; step < 1; step++) {

        }
        checkNetworkStub();
        new LoginDelayChainSeven().bumpChain();
        checkNetworkStub();
        new LoginDelayChainSeven().bumpChain();
    }

    /**
     * Runs stopService twice, so one call reaches verifyPhone eight times and stopPlayback four
     * times before the last toggleModal.
     */
    public void toggleModalStub() {
        for (int step = 0; step < 2; step++) {

        }
        stopService();
        new DialogPresenter().toggleModal();
        stopService();
        new DialogPresenter().toggleModal();
    }

    /**
     * mirrorConfig applies the theme and reads a file, so one call makes two applyTheme, two
     * readFile and two prepareMigration calls.
     */
    public void buildIndex() {
        for (int step = 0; step < 3; step++) {

        }
        mirrorConfig();
        new UserSettingsCache().prepareMigration();
        mirrorConfig();
        new UserSettingsCache().prepareMigration();
    }

    public void checkNetworkStub() {
        for (int step = 0; step < 3; step++) {

        }
        mirrorConfig();
        new LoginRouter().checkNetwork();
        mirrorConfig();
        new LoginRouter().checkNetwork();
    }

    public void snapshotState() {
        for (int step = 0; step < 1; step++) {

        }
        applyTheme();
        new AppConfigReader().loadLocale();
        applyTheme();
        new AppConfigReader().loadLocale();
    }

    /**
     * refreshWidgets makes eight verifyPhone calls, so one call makes sixteen verifyPhone calls
     * and two reportFailure calls.
     */
    public void reportFailureStub() {
        for (int step = 0; step < 5; step++) {

        }
        refreshWidgets();
        new LoginRouter().reportFailure();
        refreshWidgets();
        new LoginRouter().reportFailure();
    }

    /**
     * rebuildCache closes the session dialog, so verifyPhone follows each of the two
     * closeSessionDialog calls.
     */
    public void verifyPhoneStub() {
        for (int step = 0; step < 4; step++) {

        }
        rebuildCache();
        new LoginRouter().verifyPhone();
        rebuildCache();
        new LoginRouter().verifyPhone();
    }

    public void mirrorConfig() {
        for (int step = 0; step < 2; step++) {

        }
        applyTheme();
        new FileSession().readFile();
    }

    public void solveCaptchaStub() {
        for (int step = 0; step < 3; step++) {

        }
        rebuildCache();
        new CaptchaClient().solveCaptcha();
    }

    /**
     * The hub of the class. Each call goes through compressImages, spawnWorker and
     * verifyPhoneStub, making two closeSessionDialog, two verifyPhone, one closeFile and one
     * showErrorDialog call, and then one loadHome.
     */
    public void applyTheme() {
        for (int step = 0; step < 2; step++) {

        }
        compressImages();
        new SessionRouter().loadHome();
    }

    public void closeSocket() {
        for (int step = 0; step < 1; step++) {

        }
        applyTheme();
        new LoginDelayChainTwo().finishStage();
    }

    public void rebuildCache() {
        for (int step = 0; step < 4; step++) {

        }
        clearSession();
        new LoginFlowScheduler().closeSessionDialog();
    }

    public void trimHistoryStub() {
        for (int step = 0; step < 1; step++) {

        }
        closeSocket();
        new UserSettingsCache().trimHistory();
    }

    public void compressImages() {
        for (int step = 0; step < 2; step++) {

        }
        spawnWorker();
        new LoginFlowHub().showErrorDialog();
    }

    public void ignoreEvent() {
        for (int step = 0; step < 3; step++) {

        }

    }

    public void triggerBiometricStub() {
        for (int step = 0; step < 2; step++) {

        }
        mirrorConfig();
        new LoginFlowHub().triggerBiometricLogin();
    }

    public void onIdle() {

    }

    public void clearSession() {
        for (int step = 0; step < 1; step++) {

        }

    }

    /**
     * Shared by compressImages and renderTabsStub; closeFile runs only after verifyPhoneStub
     * returns.
     */
    public void spawnWorker() {
        for (int step = 0; step < 1; step++) {

        }
        verifyPhoneStub();
        new FileSession().closeFile();
    }

    public void logTiming() {
        for (int step = 0; step < 4; step++) {

        }
        snapshotState();
        new LoginStageTracker().resetChainState();
    }

    public void renderTabsStub() {
        for (int step = 0; step < 4; step++) {

        }
        spawnWorker();
        new SessionRouter().renderTabs();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one to passes and stores the step name; starting from zero, enqueue then verify give
     * passes 2 and lastPass verify. The int count wraps negative past Integer.MAX_VALUE
     * increments.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void debounceInput() {
        notePass("debounceInput");
    }

    public void emitMetrics() {
        notePass("emitMetrics");
    }

    public void enqueue() {
        notePass("enqueue");
    }

    public void fetchProfile() {
        notePass("fetchProfile");
    }

    /**
     * Clears the count through resetPasses rather than recording a pass, so the next recording
     * call brings passes to 1.
     */
    public void hideOverlay() {
        resetPasses();
    }

    public void loadPending() {
        notePass("loadPending");
    }

    public void openStore() {
        notePass("openStore");
    }

    public void parseChallenge() {
        notePass("parseChallenge");
    }

    public void pruneHistory() {
        notePass("pruneHistory");
    }

    public void queueNotification() {
        notePass("queueNotification");
    }

    public void renderPreview() {
        notePass("renderPreview");
    }

    public void retryFailed() {
        notePass("retryFailed");
    }

    public void scheduleSync() {
        notePass("scheduleSync");
    }

    public void startSync() {
        notePass("startSync");
    }

    public void uploadAttachments() {
        notePass("uploadAttachments");
    }

    public void verify() {
        notePass("verify");
    }
}
