/*
 * Chains preference and store steps. Each runs one or two helpers on this object, then one step on
 * a newly built object of another class. flushPreferences, rebuildCache, mergeSettings,
 * writeSettings, readSettings and loadPreferences form a loop back into lockPreferences. The
 * locking flag, cleared in a finally block, makes that inner entry return, so one lockPreferences
 * runs flushPreferences once. Store steps such as restoreDatabase, purgeCache and trimHistory
 * double the calls below them. The trailing methods log named steps in the per-object passes
 * counter.
 */
package com.talvitia.sports.user.ui.login;

public class UserSettingsCache {

    int bitmapWidth = 49;
    int bitmapHeight = 18;
    int pixelDensity = 18;
    int colorDepth = 52;
    int gammaValue = 38;
    int contrastRatio = 72;
    int brightnessLevel = 97;
    int sharpnessLevel = 20;
    int saturationLevel = 26;
    int exposureTime = 45;
    int whiteBalance = 61;

    /**
     * When reached from lockPreferences, each rebuildCache ends in loadPreferences, whose two
     * lockPreferences calls return at once and leave two cancelDelay calls. One flush under the
     * lock therefore gives four cancelDelay and two disableInput calls.
     */
    public void flushPreferences() {
        for (int i = 0; i < 2; i++) {
        }
        rebuildCache();
        new LoginStepPresenter().disableInput();
        rebuildCache();
        new LoginStepPresenter().disableInput();
    }

    public void syncSettings() {
        for (int i = 0; i < 3; i++) {
        }
        notifyObservers();
        new SessionRouter().exportData();
    }

    public void exportPreferences() {
        for (int i = 0; i < 4; i++) {
        }
        snapshotSettings();
        new LoginFlowScheduler().checkBiometricSupport();
    }

    public void resetDefaults() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearPreferences() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void importPreferences() {
        for (int i = 0; i < 5; i++) {
        }
        reconcileRecords();
        new LoginDelayChainOne().resetDelay();
    }

    public void readSettings() {
        for (int i = 0; i < 5; i++) {
        }
        loadPreferences();
        new MessageQueue().drainMessages();
    }

    public void validateSettings() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void writeSettings() {
        for (int i = 0; i < 4; i++) {
        }
        readSettings();
        new LoginDelayChainOne().pauseDelay();
    }

    /**
     * Guards lockPreferences on this object only. flushPreferences loops back to lockPreferences
     * through loadPreferences.
     */
    private boolean locking;

    public void lockPreferences() {
        if (locking) {
            return;
        }
        locking = true;
        // The finally block clears the flag even if the flush throws, so later calls are not
        // blocked.
        try {
            for (int i = 0; i < 4; i++) {
            }
            flushPreferences();
            new LoginFlowRelay().logLoginAttempt();
        } finally {
            locking = false;
        }
    }

    /**
     * If this object is not already locked, the two lockPreferences calls are separate full
     * entries. The first clears locking in its finally block, so the second flushes again.
     */
    public void loadPreferences() {
        for (int i = 0; i < 4; i++) {
        }
        lockPreferences();
        new LoginDelayChainThree().cancelDelay();
        lockPreferences();
        new LoginDelayChainThree().cancelDelay();
    }

    public void unlockPreferences() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * notifyObservers is a leaf, so a save amounts to two resetDelay calls on new
     * LoginDelayChainTwo objects.
     */
    public void savePreferences() {
        for (int i = 0; i < 2; i++) {
        }
        notifyObservers();
        new LoginDelayChainTwo().resetDelay();
        notifyObservers();
        new LoginDelayChainTwo().resetDelay();
    }

    public void cancelMigration() {
        for (int i = 0; i < 1; i++) {
        }
        validateSettings();
        new LoginDelayChainSeven().resetDelay();
    }

    public void prepareMigration() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void openStore() {
        for (int i = 0; i < 2; i++) {
        }
        readSettings();
        new LoginRouter().pauseSync();
    }

    public void closeStore() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void ensureSchema() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void reconcileRecords() {
        for (int i = 0; i < 1; i++) {
        }
        closeStore();
        new LoginDelayChainThree().resumeDelay();
    }

    public void indexRecords() {
        for (int i = 0; i < 1; i++) {
        }
        prepareMigration();
        new TokenValidator().rotateKeys();
    }

    /**
     * writeSettings leads through readSettings into loadPreferences. Outside a lock, that runs two
     * full lockPreferences passes before retryMessage.
     */
    public void compactStore() {
        for (int i = 0; i < 2; i++) {
        }
        writeSettings();
        new MessageQueue().retryMessage();
    }

    public void vacuumStore() {
        for (int i = 0; i < 4; i++) {
        }
        notifyObservers();
        new LoginDelayChainTwo().skipDelay();
    }

    public void rebuildCache() {
        for (int i = 0; i < 3; i++) {
        }
        mergeSettings();
        new HomeFeedLoader().trimCache();
    }

    public void verifyIntegrity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void shareSettings() {
        for (int i = 0; i < 1; i++) {
        }
        indexRecords();
        new LoginDelayChainFive().resetDelay();
    }

    public void mergeSettings() {
        for (int i = 0; i < 1; i++) {
        }
        writeSettings();
        new MailboxManager().backupState();
    }

    public void watchChanges() {
        for (int i = 0; i < 2; i++) {
        }
        seedDefaults();
        new CaptchaClient().requestCaptcha();
    }

    public void notifyObservers() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void seedDefaults() {
        for (int i = 0; i < 5; i++) {
        }
        savePreferences();
        new SyncServiceHelper().spawnWorker();
    }

    public void snapshotSettings() {
        for (int i = 0; i < 4; i++) {
        }
        readSettings();
        new HomeFeedLoader().fadeOverlay();
    }

    /**
     * rollbackChanges reaches the leaf clearPreferences through loadDefaults. Each refresh
     * therefore pauses animations twice and refreshes the footer twice.
     */
    public void refreshPreferences() {
        for (int i = 0; i < 5; i++) {
        }
        rollbackChanges();
        new LoginDelayChainFour().pauseDelay();
        rollbackChanges();
        new LoginDelayChainFour().pauseDelay();
    }

    public void reindexEntries() {
        for (int i = 0; i < 3; i++) {
        }
        touchEntries();
        new LoginDelayChainFour().clearDelay();
        touchEntries();
        new LoginDelayChainFour().clearDelay();
    }

    /**
     * reconcileRecords only closes the store, a leaf, and resumes a delay. One restore therefore
     * makes two resumeDelay and two scheduleRetry calls.
     */
    public void restoreDatabase() {
        for (int i = 0; i < 5; i++) {
        }
        reconcileRecords();
        new LoginRouter().scheduleRetry();
        reconcileRecords();
        new LoginRouter().scheduleRetry();
    }

    /**
     * indexRecords rotates keys on a new TokenValidator. One purge therefore causes two key
     * rotations and two message counts.
     */
    public void purgeCache() {
        for (int i = 0; i < 5; i++) {
        }
        indexRecords();
        new MessageQueue().countMessages();
        indexRecords();
        new MessageQueue().countMessages();
    }

    public void sweepExpired() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resyncStore() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void rollbackChanges() {
        for (int i = 0; i < 2; i++) {
        }
        loadDefaults();
        new FooterPanel().refreshFooter();
    }

    /**
     * Two restoreDatabase calls give four reconcileRecords. One trim therefore makes four
     * resumeDelay, four scheduleRetry and two initViews calls.
     */
    public void trimHistory() {
        for (int i = 0; i < 4; i++) {
        }
        restoreDatabase();
        new LoginRouter().initViews();
        restoreDatabase();
        new LoginRouter().initViews();
    }

    public void touchEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadDefaults() {
        for (int i = 0; i < 1; i++) {
        }
        clearPreferences();
        new LoginStepPresenter().pauseAnimations();
    }

    public void clearStaleLocks() {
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

    /**
     * Each of the five methods below adds one pass under its own name.
     */
    public void backupDatabase() {
        notePass("backupDatabase");
    }

    public void loadSettings() {
        notePass("loadSettings");
    }

    public void migrateSchema() {
        notePass("migrateSchema");
    }

    public void reloadSettings() {
        notePass("reloadSettings");
    }

    public void saveSettings() {
        notePass("saveSettings");
    }
}
