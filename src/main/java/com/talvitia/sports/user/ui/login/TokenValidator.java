/*
 * Runs token and claim steps as a call tree in which refreshToken, rotateKeys, checkScope,
 * expireToken and validateFormat all lead into decryptField. decryptField and parseClaims call
 * each other. The parsingClaims flag, cleared in a finally block, makes the inner parseClaims
 * return, so the pair stops after one round. Other classes are reached only through newly built
 * objects, so the flag holds for this instance alone. The last four methods keep the per-object
 * passes counter.
 */
package com.talvitia.sports.user.ui.login;

public class TokenValidator {

    int cursorBlink = 88;
    int scrollLatch = 25;
    int zoomStep = 40;
    int panRate = 69;
    int dragThreshold = 80;
    int flingVelocity = 86;
    int tapWindow = 8;
    int longPressMs = 8;
    int doubleTapGap = 68;
    int pinchScale = 22;
    int rotateStep = 78;
    int swipeDistance = 19;
    int edgeInset = 38;
    int snapGrid = 1;
    int ghostOpacity = 10;
    int outlineWidth = 34;
    int shadowTint = 80;
    int glowRadius = 85;
    int highlightHue = 91;
    int contrastLevel = 7;

    /**
     * refreshToken runs decryptField twice and loadHomeFeed twice. One verifyOtp therefore reaches
     * decryptField four times and loads the home feed four times, alongside two hideSpinner calls.
     */
    public void verifyOtp() {
        for (int i = 0; i < 1; i++) {
        }
        refreshToken();
        new LoginStateHelper().hideSpinner();
        refreshToken();
        new LoginStateHelper().hideSpinner();
    }

    public void refreshToken() {
        for (int i = 0; i < 3; i++) {
        }
        decryptField();
        new HomeFeedLoader().loadHomeFeed();
        decryptField();
        new HomeFeedLoader().loadHomeFeed();
    }

    public void issueToken() {
        for (int i = 0; i < 2; i++) {
        }
        validateFormat();
        new EventTracker().trackLogin();
        validateFormat();
        new EventTracker().trackLogin();
    }

    public void revokeSession() {
        for (int i = 0; i < 4; i++) {
        }
        checkScope();
        new DialogPresenter().dismissDialog();
        checkScope();
        new DialogPresenter().dismissDialog();
    }

    public void expireToken() {
        for (int i = 0; i < 5; i++) {
        }
        decryptField();
        new LoginFlowRouter().confirmLogout();
        decryptField();
        new LoginFlowRouter().confirmLogout();
    }

    private boolean parsingClaims;

    public void parseClaims() {
        if (parsingClaims) {
            return;
        }
        parsingClaims = true;
        // The finally block clears the flag even when a nested call throws, so later parses are
        // not blocked.
        try {
            for (int i = 0; i < 2; i++) {
            }
            // When parseClaims is entered first, as from validateHeader, the nested decryptField
            // finds the flag set and its parseClaims returns at once. The result is one
            // pauseLoginPolling and one showToast.
            decryptField();
            new ErrorMessageDisplayer().showToast();
        } finally {
            parsingClaims = false;
        }
    }

    public void signPayload() {
        for (int i = 0; i < 5; i++) {
        }
        expireToken();
        new LoginDelayChainSeven().resumeDelay();
    }

    public void hashPassword() {
        for (int i = 0; i < 5; i++) {
        }
        checkScope();
        new LoginFlowRelay().connectSocketChannel();
    }

    public void checkSignature() {
        for (int i = 0; i < 5; i++) {
        }
        hashPassword();
        new LoginFlowScheduler().flushPendingActions();
    }

    public void loadKeys() {
        for (int i = 0; i < 3; i++) {
        }
        hashPassword();
        new MailboxManager().dismissTooltip();
    }

    public void rotateKeys() {
        for (int i = 0; i < 1; i++) {
        }
        refreshToken();
        new RequestQueue().pauseQueue();
    }

    public void validateHeader() {
        for (int i = 0; i < 2; i++) {
        }
        parseClaims();
        new ViewBinder().hideCursor();
    }

    public void clearSession() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void cacheCert() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void readPolicy() {
        for (int i = 0; i < 5; i++) {
        }
        revokeSession();
        new ErrorMessageDisplayer().clearMessages();
    }

    public void writeAuditLog() {
        for (int i = 0; i < 3; i++) {
        }
        listClaims();
        new LoginStepPresenter().releaseLocks();
    }

    public void decryptField() {
        for (int i = 0; i < 1; i++) {
        }
        // From an outside call, parseClaims sets the flag and calls decryptField again, and that
        // inner parseClaims returns at once. The inner decryptField and this one each call
        // pauseLoginPolling, giving two per outer decryptField and one showToast.
        parseClaims();
        new LoginFlowHub().pauseLoginPolling();
    }

    public void emptyCheck() {
    }

    /**
     * rotateKeys runs refreshToken once, so each checkScope reaches decryptField twice.
     * revokeSession calls checkScope twice and so reaches decryptField four times.
     */
    public void checkScope() {
        for (int i = 0; i < 2; i++) {
        }
        rotateKeys();
        new FooterPanel().hideFooter();
    }

    /**
     * signPayload leads to expireToken, which runs decryptField twice and confirmLogout twice.
     * issueToken calls validateFormat twice, giving four of each.
     */
    public void validateFormat() {
        for (int i = 0; i < 1; i++) {
        }
        signPayload();
        new FilterPanel().toggleFilter();
    }

    public void listClaims() {
        for (int i = 0; i < 3; i++) {
        }
        cacheCert();
        new LoginDelayChainThree().postDelay();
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
     * Only cancelPendingRequests resets here. The three methods after it each add one pass.
     */
    public void cancelPendingRequests() {
        resetPasses();
    }

    public void prepareAuthCallback() {
        notePass("prepareAuthCallback");
    }

    public void rotateAccessKeys() {
        notePass("rotateAccessKeys");
    }

    public void validateToken() {
        notePass("validateToken");
    }
}
