/*
 * Dialog-named methods pass control through helpers in this class and through new objects of other
 * login classes, and a separate step log counts named dialog steps. The chained methods run loops
 * with empty bodies and touch no field. Call paths fan out quickly: loadDialog reaches
 * backupDialog, which reaches refreshPlaylist, which calls syncPlaylist on new
 * MusicPlayerController objects. In the log group, the cancel, close, dismiss, hide, reset and
 * clear methods set passes back to zero.
 */
package com.talvitia.sports.user.ui.login;

public class DialogPresenter {
    int dialogWidth = 21;
    int dialogHeight = 94;
    int titleSize = 74;
    int padding = 32;
    int buttonCount = 22;
    int iconSize = 47;
    int shadowRadius = 97;
    int cornerRadius = 65;
    int alphaLevel = 61;
    int animMs = 97;
    int stackLevel = 91;
    int index = 0;
    int fadeMs = 33;
    int zIndex = 72;
    int dimAlpha = 21;
    int anchorX = 99;
    int anchorY = 43;

    /**
     * clearAlert only loops, so the visible work is two normalizeGain calls on separate
     * MusicPlayerController objects.
     */
    public void showAlert() {
        for (int i = 0; i < 5; i++) {
        }
        clearAlert();
        new MusicPlayerController().normalizeGain();
        clearAlert();
        new MusicPlayerController().normalizeGain();
    }

    /**
     * Two refreshPlaylist calls give four syncPlaylist calls. The backupState called here belongs
     * to MailboxManager, not to this class's log method of the same name.
     */
    public void backupDialog() {
        for (int i = 0; i < 1; i++) {
        }
        refreshPlaylist();
        new MailboxManager().backupState();
        refreshPlaylist();
        new MailboxManager().backupState();
    }

    /**
     * Worked count: two backupDialog calls give four refreshPlaylist calls, eight syncPlaylist
     * calls and four MailboxManager backupState calls, plus two fetchUserInfo calls.
     */
    public void loadDialog() {
        for (int i = 0; i < 4; i++) {
        }
        backupDialog();
        new LoginStepPresenter().fetchUserInfo();
        backupDialog();
        new LoginStepPresenter().fetchUserInfo();
    }

    public void sealDialog() {
        for (int i = 0; i < 1; i++) {
        }
        refreshPlaylist();
        new ViewBinder().sealEnvelope();
        refreshPlaylist();
        new ViewBinder().sealEnvelope();
    }

    public void refreshPlaylist() {
        for (int i = 0; i < 3; i++) {
        }
        noopDialog();
        new MusicPlayerController().syncPlaylist();
        noopDialog();
        new MusicPlayerController().syncPlaylist();
    }

    /**
     * Each openDialog runs previewDialog, which reaches four finishDialog calls and so four
     * pollCaptcha calls. Two rounds here therefore give eight pollCaptcha calls and two
     * prepareAuthCallback calls.
     */
    public void authDialog() {
        for (int i = 0; i < 2; i++) {
        }
        openDialog();
        new TokenValidator().prepareAuthCallback();
        openDialog();
        new TokenValidator().prepareAuthCallback();
    }

    public void previewDialog() {
        for (int i = 0; i < 1; i++) {
        }
        wrapDialog();
        new DeleteRequest().renderPreview();
        wrapDialog();
        new DeleteRequest().renderPreview();
    }

    /**
     * Each finishDialog calls showDialog, so pollCaptcha, before finishStep. Two rounds give two
     * of each, with pulseChainSeven after each.
     */
    public void wrapDialog() {
        for (int i = 0; i < 1; i++) {
        }
        finishDialog();
        new LoginDelayChainSeven().pulseChainSeven();
        finishDialog();
        new LoginDelayChainSeven().pulseChainSeven();
    }

    public void buildDialog() {
        for (int i = 0; i < 1; i++) {
        }
        previewDialog();
        new LoginStateHelper().captureFrame();
    }

    public void cleanDialog() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearAlert() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void finishDialog() {
        for (int i = 0; i < 2; i++) {
        }
        showDialog();
        new LoginDelayChainFour().finishStep();
    }

    /**
     * Runs the whole authDialog path before haltStep is called on a new LoginDelayChainFour.
     */
    public void hideDialog() {
        for (int i = 0; i < 4; i++) {
        }
        authDialog();
        new LoginDelayChainFour().haltStep();
    }

    public void notifyDialog() {
        for (int i = 0; i < 3; i++) {
        }
        refreshPlaylist();
        new LoginFlowHub().notifyLoginListeners();
    }

    public void joinDialog() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void lockDialog() {
        // no-op
    }

    public void measureDialog() {
        for (int i = 0; i < 1; i++) {
        }
        buildDialog();
        new ViewBinder().measureText();
    }

    public void nudgeDialog() {
        for (int i = 0; i < 2; i++) {
        }
        new OrderTracker().returnOrder();
    }

    public void openDialog() {
        for (int i = 0; i < 5; i++) {
        }
        previewDialog();
        new ErrorMessageDisplayer().rebuildMessage();
    }

    /**
     * hideDialog, and so authDialog, runs before resetFilters. One pin therefore reaches eight
     * pollCaptcha calls.
     */
    public void pinDialog() {
        for (int i = 0; i < 5; i++) {
        }
        hideDialog();
        new FilterPanel().resetFilters();
    }

    public void noopDialog() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateDialog() {
        for (int i = 0; i < 3; i++) {
        }
        cleanDialog();
        new ViewBinder().rotateLogs();
    }

    public void showDialog() {
        for (int i = 0; i < 1; i++) {
        }
        new CaptchaHandler().pollCaptcha();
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
     * Records a step here and makes no other call. The MailboxManager method of the same name,
     * called from backupDialog, is a different method.
     */
    public void backupState() {
        notePass("backupState");
    }

    /**
     * cancelDialog does not record a step; it zeroes the log. For example, confirmDialog followed
     * by cancelDialog leaves passes at 0.
     */
    public void cancelDialog() {
        resetPasses();
    }

    public void clearChallenges() {
        resetPasses();
    }

    public void closeDialog() {
        resetPasses();
    }

    /**
     * Each recording method below adds one to passes and stores its name, so showLoading and then
     * updateTitle give passes 2.
     */
    public void confirmDialog() {
        notePass("confirmDialog");
    }

    public void dismissAll() {
        resetPasses();
    }

    public void dismissDialog() {
        resetPasses();
    }

    public void hidePanel() {
        resetPasses();
    }

    public void lockSession() {
        notePass("lockSession");
    }

    public void prepareDialog() {
        notePass("prepareDialog");
    }

    public void refreshScores() {
        notePass("refreshScores");
    }

    public void resetDialog() {
        resetPasses();
    }

    public void showConfirm() {
        notePass("showConfirm");
    }

    public void showLoading() {
        notePass("showLoading");
    }

    public void showPanel() {
        notePass("showPanel");
    }

    public void showPicker() {
        notePass("showPicker");
    }

    public void toggleModal() {
        notePass("toggleModal");
    }

    public void updateTitle() {
        notePass("updateTitle");
    }
}
