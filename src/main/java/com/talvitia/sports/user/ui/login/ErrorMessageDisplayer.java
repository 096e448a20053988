/*
 * Message-named methods run long chains of their own helpers and of calls on new objects of other
 * login classes, and a separate step log counts named message steps. The chained methods run loops
 * with empty bodies and read no field. publishMessage is a deep path: it calls formatMessage,
 * which goes through stripMessage and sendMessage, before loadAccountData. Both logMessage and
 * openMessage lead into publishMessage. In the log group, show-style and log-style methods record
 * their names, while the clear, dismiss, hide and reset methods, and flushMetrics, zero the log.
 */
package com.talvitia.sports.user.ui.login;

public class ErrorMessageDisplayer {
    int timeoutMs = 63;
    int retryCount = 77;
    int pageSize = 28;
    int maxItems = 34;
    int batchSize = 55;
    int cacheTtl = 98;
    int bufferSize = 11;
    int threadLimit = 56;
    int frameRate = 85;
    int queueDepth = 32;
    int flagMode = 17;
    int pollInterval = 51;
    int levelCap = 64;
    int windowSize = 72;
    int tickRate = 27;
    int limitBytes = 46;
    int holdTime = 45;
    int delayMs = 33;
    int spanWidth = 87;
    int marginTop = 13;

    /**
     * Each renderMessage calls finishStep twice, so one call gives four finishStep calls
     * interleaved with two loadArtwork calls.
     */
    public void showFirstError() {
        for (int i = 0; i < 4; i++) {
        }
        renderMessage();
        new MusicPlayerController().loadArtwork();
        renderMessage();
        new MusicPlayerController().loadArtwork();
    }

    /**
     * Worked count: two prepareMessage calls give four rebuildMessage calls, so four
     * queueNotification calls and four advanceStep calls, plus two runStep calls.
     */
    public void runChainFour() {
        for (int i = 0; i < 5; i++) {
        }
        prepareMessage();
        new LoginDelayChainFour().runStep();
        prepareMessage();
        new LoginDelayChainFour().runStep();
    }

    public void showSecondError() {
        for (int i = 0; i < 5; i++) {
        }
        buildMessage();
        new MailboxManager().sealEnvelope();
        buildMessage();
        new MailboxManager().sealEnvelope();
    }

    /**
     * Each rebuildMessage only loops in hideMessage and then calls queueNotification. The order
     * per round is queueNotification and then advanceStep.
     */
    public void prepareMessage() {
        for (int i = 0; i < 2; i++) {
        }
        rebuildMessage();
        new LoginDelayChainSix().advanceStep();
        rebuildMessage();
        new LoginDelayChainSix().advanceStep();
    }

    /**
     * Two runChainFour calls double the counts: eight queueNotification, eight advanceStep and
     * four runStep calls, then a startStep after each round.
     */
    public void queueMessage() {
        for (int i = 0; i < 2; i++) {
        }
        runChainFour();
        new LoginDelayChainThree().startStep();
        runChainFour();
        new LoginDelayChainThree().startStep();
    }

    /**
     * Each submitMessage runs a full queueMessage, so one flush gives sixteen queueNotification
     * calls. It also makes two pollCaptcha calls through DialogPresenter.showDialog.
     */
    public void flushMessage() {
        for (int i = 0; i < 3; i++) {
        }
        submitMessage();
        new DialogPresenter().showDialog();
        submitMessage();
        new DialogPresenter().showDialog();
    }

    /**
     * Each logMessage runs openMessage, which makes two publishMessage calls. One post therefore
     * gives four publishMessage calls before and between the two resetPasswordForm calls.
     */
    public void postMessage() {
        for (int i = 0; i < 1; i++) {
        }
        logMessage();
        new LoginFlowScheduler().resetPasswordForm();
        logMessage();
        new LoginFlowScheduler().resetPasswordForm();
    }

    /**
     * archiveMessage only loops and calls clearFilter, so one send gives two clearFilter calls and
     * two enqueueTrack calls, alternating.
     */
    public void sendMessage() {
        for (int i = 0; i < 3; i++) {
        }
        archiveMessage();
        new MusicPlayerController().enqueueTrack();
        archiveMessage();
        new MusicPlayerController().enqueueTrack();
    }

    public void renderMessage() {
        for (int i = 0; i < 1; i++) {
        }
        drainMessage();
        new LoginDelayChainFour().finishStep();
        drainMessage();
        new LoginDelayChainFour().finishStep();
    }

    /**
     * Publishes twice, with a warmLoader call on a separate ViewBinder after each.
     */
    public void openMessage() {
        for (int i = 0; i < 1; i++) {
        }
        publishMessage();
        new ViewBinder().warmLoader();
        publishMessage();
        new ViewBinder().warmLoader();
    }

    /**
     * The whole queueMessage path finishes before trackEvent is called on a new EventTracker.
     */
    public void submitMessage() {
        for (int i = 0; i < 5; i++) {
        }
        queueMessage();
        new EventTracker().trackEvent();
    }

    public void cancelMessage() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void forwardMessage() {
        for (int i = 0; i < 1; i++) {
        }
        readMessage();
        new LoginDelayChainFive().pauseChain();
    }

    public void shareMessage() {
        for (int i = 0; i < 2; i++) {
        }
        buildMessage();
        new LoginDelayChainOne().resumeChain();
    }

    public void handleMessage() {
        for (int i = 0; i < 1; i++) {
        }
        logMessage();
        new RequestQueue().throttleRequests();
    }

    /**
     * openMessage, with its two publishMessage calls, finishes before restartChain.
     */
    public void logMessage() {
        for (int i = 0; i < 3; i++) {
        }
        openMessage();
        new LoginDelayChainTwo().restartChain();
    }

    /**
     * reloadMessage only reaches flushEvents on a new EventTracker, and that happens before
     * verifyEmail.
     */
    public void buildMessage() {
        for (int i = 0; i < 2; i++) {
        }
        reloadMessage();
        new LoginStepPresenter().verifyEmail();
    }

    /**
     * skipMessage only loops, so the work is validateAnalytics on a new AnalyticsHelper, which
     * makes two hideBanner calls and two validateFormat calls.
     */
    public void dismissMessage() {
        for (int i = 0; i < 2; i++) {
        }
        skipMessage();
        new AnalyticsHelper().validateAnalytics();
    }

    public void clearMessage() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void hideMessage() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetMessage() {
        for (int i = 0; i < 3; i++) {
        }
        shareMessage();
        new MusicPlayerController().unlockOrientation();
    }

    public void peekMessage() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void reloadMessage() {
        for (int i = 0; i < 1; i++) {
        }
        noopMessage();
        new EventTracker().flushEvents();
    }

    public void rebuildMessage() {
        for (int i = 0; i < 2; i++) {
        }
        hideMessage();
        new DeleteRequest().queueNotification();
    }

    /**
     * stripMessage runs sendMessage before stripMetadata. pumpQueue on a new MessageQueue runs
     * only after that.
     */
    public void formatMessage() {
        for (int i = 0; i < 5; i++) {
        }
        stripMessage();
        new MessageQueue().pumpQueue();
    }

    public void readMessage() {
        for (int i = 0; i < 2; i++) {
        }
        noopMessage();
        new UserSettingsCache().migrateSchema();
    }

    public void drainMessage() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void archiveMessage() {
        for (int i = 0; i < 5; i++) {
        }
        noopMessage();
        new FilterPanel().clearFilter();
    }

    public void stripMessage() {
        for (int i = 0; i < 3; i++) {
        }
        sendMessage();
        new MusicPlayerController().stripMetadata();
    }

    public void ignoreMessage() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void skipMessage() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Formatting, including both sendMessage rounds, completes before loadAccountData is called on
     * a new LoginFlowHub.
     */
    public void publishMessage() {
        for (int i = 0; i < 2; i++) {
        }
        formatMessage();
        new LoginFlowHub().loadAccountData();
    }

    public void noopMessage() {
        // no-op
    }

    public void pauseMessage() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is an int and wraps to a negative value after Integer.MAX_VALUE steps without a
     * reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * The reset-style methods below zero the log without recording themselves. For example,
     * showError followed by clear leaves passes at 0.
     */
    public void clear() {
        resetPasses();
    }

    public void clearError() {
        resetPasses();
    }

    public void clearErrorText() {
        resetPasses();
    }

    public void clearMessages() {
        resetPasses();
    }

    public void copyError() {
        notePass("copyError");
    }

    public void dismiss() {
        resetPasses();
    }

    public void dismissError() {
        resetPasses();
    }

    public void dismissWarning() {
        resetPasses();
    }

    /**
     * Each recording method adds one step. For example, displayError and then showToast give
     * passes 2 and lastPass "showToast".
     */
    public void displayError() {
        notePass("displayError");
    }

    public void displayMessage() {
        notePass("displayMessage");
    }

    public void flash() {
        notePass("flash");
    }

    public void flushMetrics() {
        resetPasses();
    }

    public void hide() {
        resetPasses();
    }

    public void hideBanner() {
        resetPasses();
    }

    public void hideError() {
        resetPasses();
    }

    public void hideWarning() {
        resetPasses();
    }

    public void log() {
        notePass("log");
    }

    public void logError() {
        notePass("logError");
    }

    public void markVerified() {
        notePass("markVerified");
    }

    public void notifyError() {
        notePass("notifyError");
    }

    public void prepare() {
        notePass("prepare");
    }

    public void reload() {
        notePass("reload");
    }

    public void reset() {
        resetPasses();
    }

    public void retryError() {
        notePass("retryError");
    }

    public void show() {
        notePass("show");
    }

    public void showAlert() {
        notePass("showAlert");
    }

    public void showBanner() {
        notePass("showBanner");
    }

    /**
     * Records the step "showDialog" only. The DialogPresenter.showDialog that flushMessage calls
     * is a different method.
     */
    public void showDialog() {
        notePass("showDialog");
    }

    public void showError() {
        notePass("showError");
    }

    public void showErrorToast() {
        notePass("showErrorToast");
    }

    public void showInfo() {
        notePass("showInfo");
    }

    public void showInlineError() {
        notePass("showInlineError");
    }

    public void showLabelError() {
        notePass("showLabelError");
    }

    public void showMessage() {
        notePass("showMessage");
    }

    public void showRequestError() {
        notePass("showRequestError");
    }

    public void showSnackbar() {
        notePass("showSnackbar");
    }

    public void showToast() {
        notePass("showToast");
    }

    public void showTokenError() {
        notePass("showTokenError");
    }

    public void showWarning() {
        notePass("showWarning");
    }
}
