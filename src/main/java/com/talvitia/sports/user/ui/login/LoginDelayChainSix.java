/*
 * Chains response decoding, key handoff, audit logging and cloud sync through nested run* methods;
 * most spin an empty counted loop, call a local run* or idle* method, then a method on a newly
 * built helper, often twice. runEmailStep is the widest path, reaching
 * LoginDelayChainSeven.runDialogPing 4 times through runRespDecode and runKeyHandoff. The public
 * methods after runRegionLoad only record a name into, or clear, the passes and lastPass pair.
 */
package com.talvitia.sports.user.ui.login;

/**
 * Chain of call hops between login helpers; the counted loops are empty.
 */
public class LoginDelayChainSix {
    int baseDelay = 42;
    int stepDelay = 53;
    int retryCount = 19;
    int frameCount = 11;
    int tickCount = 60;
    int pollCount = 93;
    int spinCount = 32;
    int waitCount = 54;
    int hopCount = 73;
    int loopCount = 23;
    int passCount = 95;
    int cycleCount = 38;
    int batchSize = 97;
    int queueSize = 53;
    int bufferSize = 9;
    int poolSize = 53;
    int pageSize = 3;
    int chunkSize = 80;
    int blockSize = 54;
    int windowSize = 57;

    public void runFlowStep() {
        for (int i = 0; i < 2; i++) { }
        idleC();
        new LoginRouter().resetPassword();
    }

    /**
     * 2 runRespDecode × 2 runKeyHandoff = 4 handoffs, so 4 writeAuditLog, 4 resyncStore, 4
     * decodeResponse and 16 buildGroup through runDialogPing, then 2 postEvent.
     * LoginDelayChainOne.runMemberPurge calls it.
     */
    public void runEmailStep() {
        for (int i = 0; i < 4; i++) { }
        runRespDecode();
        new EventTracker().postEvent();
        runRespDecode();
        new EventTracker().postEvent();
    }

    public void runRespDecode() {
        for (int i = 0; i < 5; i++) { }
        runKeyHandoff();
        new RequestQueue().decodeResponse();
        runKeyHandoff();
        new RequestQueue().decodeResponse();
    }

    /**
     * The region load (audit log, then store resync) finishes before the dialog ping starts.
     */
    public void runKeyHandoff() {
        for (int i = 0; i < 5; i++) { }
        runRegionLoad();
        new LoginDelayChainSeven().runDialogPing();
    }

    public void idleA() { }

    public void runLogSync() {
        for (int i = 0; i < 4; i++) { }
        idleShort();
        new TokenValidator().writeAuditLog();
    }

    /**
     * Same region load as runKeyHandoff, then a single loadKeys; no captcha input is cleared,
     * unlike LoginDelayChainFour.runKeyLoad.
     */
    public void runKeyLoad() {
        for (int i = 0; i < 2; i++) { }
        runRegionLoad();
        new TokenValidator().loadKeys();
    }

    public void idleC() {
        for (int i = 0; i < 4; i++) { }
    }

    public void idleB() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Both parts are empty loops: idleC here and idleJ on a new LoginDelayChainFive.
     */
    public void runSplitStep() {
        for (int i = 0; i < 1; i++) { }
        idleC();
        new LoginDelayChainFive().idleJ();
    }

    public void runDeviceStep() {
        for (int i = 0; i < 1; i++) { }
        runSplitStep();
        new GroupStub().registerDevice();
    }

    /**
     * 4 syncWithCloud and 2 queueOfflineLogin; LoginDelayChainTwo.runOrderCheck calls it.
     */
    public void runOfflineQueue() {
        for (int i = 0; i < 4; i++) { }
        runCloudStep();
        new LoginFlowHub().queueOfflineLogin();
        runCloudStep();
        new LoginFlowHub().queueOfflineLogin();
    }

    public void idleShort() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * Each LoginDelayChainOne.runAuthCheck reaches fetchUserSettings 8 times, so one header check
     * makes 16 such calls plus 4 syncWithCloud.
     */
    public void runHeaderCheck() {
        for (int i = 0; i < 5; i++) { }
        runCloudStep();
        new LoginDelayChainOne().runAuthCheck();
        runCloudStep();
        new LoginDelayChainOne().runAuthCheck();
    }

    public void runCloudStep() {
        for (int i = 0; i < 1; i++) { }
        idleB();
        new MusicPlayerController().syncWithCloud();
        idleB();
        new MusicPlayerController().syncWithCloud();
    }

    public void runRegionLoad() {
        for (int i = 0; i < 4; i++) { }
        runLogSync();
        new UserSettingsCache().resyncStore();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void advanceChain() {
        notePass("advanceChain");
    }

    public void advanceDelay() {
        notePass("advanceDelay");
    }

    public void advanceStep() {
        notePass("advanceStep");
    }

    public void apply() {
        notePass("apply");
    }

    public void applyDefaults() {
        notePass("applyDefaults");
    }

    public void applyResources() {
        notePass("applyResources");
    }

    public void applyStyle() {
        notePass("applyStyle");
    }

    public void awaitStep() {
        notePass("awaitStep");
    }

    public void beginChain() {
        notePass("beginChain");
    }

    public void cacheResources() {
        notePass("cacheResources");
    }

    public void clearFilters() {
        resetPasses();
    }

    public void endChain() {
        notePass("endChain");
    }

    public void finishDelay() {
        resetPasses();
    }

    public void loadAnimators() {
        notePass("loadAnimators");
    }

    public void loadColors() {
        notePass("loadColors");
    }

    public void loadDimens() {
        notePass("loadDimens");
    }

    public void loadDrawables() {
        notePass("loadDrawables");
    }

    public void loadLayouts() {
        notePass("loadLayouts");
    }

    public void loadMenus() {
        notePass("loadMenus");
    }

    /**
     * Records only its own name; it does not call loadColors, loadStrings or the other load
     * methods.
     */
    public void loadResources() {
        notePass("loadResources");
    }

    public void loadRules() {
        notePass("loadRules");
    }

    public void loadSettings() {
        notePass("loadSettings");
    }

    public void loadStrings() {
        notePass("loadStrings");
    }

    public void loadStyles() {
        notePass("loadStyles");
    }

    public void pauseDelay() {
        notePass("pauseDelay");
    }

    public void postDelay() {
        notePass("postDelay");
    }

    public void prepareStep() {
        notePass("prepareStep");
    }

    public void refreshResources() {
        notePass("refreshResources");
    }

    public void releaseResources() {
        resetPasses();
    }

    public void reloadResources() {
        notePass("reloadResources");
    }

    public void resetChain() {
        resetPasses();
    }

    public void resetDelay() {
        resetPasses();
    }

    public void resolveHost() {
        notePass("resolveHost");
    }

    public void resumeDelay() {
        notePass("resumeDelay");
    }

    public void run() {
        notePass("run");
    }

    public void scanCache() {
        notePass("scanCache");
    }

    public void scheduleStep() {
        notePass("scheduleStep");
    }

    public void setup() {
        notePass("setup");
    }

    public void skipStep() {
        notePass("skipStep");
    }

    public void startDelay() {
        notePass("startDelay");
    }

    public void stopDelay() {
        resetPasses();
    }

    /**
     * Clears both fields, one of eight such methods here; after setup and run give passes 2, this
     * returns it to 0.
     */
    public void teardown() {
        resetPasses();
    }

    public void trimQueue() {
        resetPasses();
    }

    /**
     * Records its name and nothing else; no value is checked.
     */
    public void validateResources() {
        notePass("validateResources");
    }
}
