/*
 * Forwards each public step to other steps of this object and to newly built objects of other
 * classes, so one call fans out into a tree of calls. Three flags, rotating, initializing and
 * trimming, make a step that is entered again on the same object return at once. The trimming flag
 * ends the loop that runs from trimBuffer through captureFrame, hideSpinner, decodeStream,
 * flushSamples and splitTiles back to trimBuffer. Every call into another class builds a fresh
 * object, so these flags and the passes counter belong to this instance alone.
 */
package com.talvitia.sports.user.ui.login;

public class LoginStateHelper {

    int sampleRate = 80;
    int frameLimit = 84;
    int bitDepth = 24;
    int tileSize = 97;
    int gutterWidth = 95;
    int blurRadius = 55;
    int shadowDepth = 61;
    int cornerRadius = 63;
    int marginEnd = 48;
    int borderWidth = 24;
    int hueShift = 9;
    int alphaLevel = 87;

    /**
     * Calls trimBuffer twice as separate entries. trimming is cleared when the first call returns,
     * so the second walks its whole chain again. Each call is followed by a load on a new
     * AccountRepository.
     */
    public void showSpinner() {
        for (int i = 0; i < 5; i++) {
        }
        trimBuffer();
        new AccountRepository().loadAccount();
        trimBuffer();
        new AccountRepository().loadAccount();
    }

    /**
     * decodeStream runs flushSamples twice, so one hideSpinner reaches flushSamples, splitTiles
     * and trimBuffer four times each.
     */
    public void hideSpinner() {
        for (int i = 0; i < 4; i++) {
        }
        decodeStream();
        new SessionRouter().collectGarbage();
        decodeStream();
        new SessionRouter().collectGarbage();
    }

    private boolean rotating;

    public void rotateDevice() {
        if (rotating) {
            return;
        }
        rotating = true;
        for (int i = 0; i < 2; i++) {
        }
        // rotating is already set, so this self-call returns at once. One rotateDevice therefore
        // yields just two replayRequests.
        rotateDevice();
        new RequestQueue().replayRequests();
        rotateDevice();
        new RequestQueue().replayRequests();
        // Cleared after the work so that a later, separate call runs the body again. The two calls
        // in encodeImage therefore give four replayRequests in all.
        rotating = false;
    }

    public void captureFrame() {
        for (int i = 0; i < 5; i++) {
        }
        hideSpinner();
        new MessageQueue().pollMessage();
        hideSpinner();
        new MessageQueue().pollMessage();
    }

    public void recordAudio() {
        for (int i = 0; i < 5; i++) {
        }
        hideSpinner();
        new ViewBinder().pinTab();
        hideSpinner();
        new ViewBinder().pinTab();
    }

    public void encodeImage() {
        for (int i = 0; i < 2; i++) {
        }
        rotateDevice();
        new RequestQueue().drainQueue();
        rotateDevice();
        new RequestQueue().drainQueue();
    }

    public void decodeStream() {
        for (int i = 0; i < 3; i++) {
        }
        flushSamples();
        new MailboxManager().trimHistory();
        flushSamples();
        new MailboxManager().trimHistory();
    }

    private boolean initializing;

    public void initSdk() {
        if (initializing) {
            return;
        }
        initializing = true;
        for (int i = 0; i < 5; i++) {
        }
        // Returns at once because initializing is set, which leaves a single cancelDelay per
        // initSdk.
        initSdk();
        new LoginDelayChainFour().cancelDelay();
        initializing = false;
    }

    public void mergeTiles() {
        for (int i = 0; i < 1; i++) {
        }
        trimBuffer();
        new ViewBinder().recycleViews();
    }

    public void splitTiles() {
        for (int i = 0; i < 4; i++) {
        }
        trimBuffer();
        new LoginDelayChainFour().resumeDelay();
    }

    private boolean trimming;

    public void trimBuffer() {
        if (trimming) {
            return;
        }
        trimming = true;
        for (int i = 0; i < 3; i++) {
        }
        // captureFrame leads back here through hideSpinner, decodeStream, flushSamples and
        // splitTiles, and those nested entries return because trimming is set. captureFrame,
        // hideSpinner and decodeStream each call the next step twice, so one trimBuffer reaches
        // splitTiles 2 × 2 × 2 = 8 times.
        captureFrame();
        new ViewBinder().recycleViews();
        trimming = false;
    }

    public void emptyHandler() {
    }

    public void warmUp() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushSamples() {
        for (int i = 0; i < 2; i++) {
        }
        splitTiles();
        new FileSession().deleteFile();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    private void notePass(String step) {
        // passes has no upper bound here, so after Integer.MAX_VALUE steps it wraps to a negative
        // value.
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void apply() {
        notePass("apply");
    }

    public void backup() {
        notePass("backup");
    }

    /**
     * clearTiles and dismissState both zero the counter and blank the name instead of recording a
     * step.
     */
    public void clearTiles() {
        resetPasses();
    }

    public void dismissState() {
        resetPasses();
    }

    public void evict() {
        notePass("evict");
    }

    public void fingerprintState() {
        notePass("fingerprintState");
    }

    public void hydrate() {
        notePass("hydrate");
    }

    public void merge() {
        notePass("merge");
    }

    public void restore() {
        notePass("restore");
    }

    public void restoreSession() {
        notePass("restoreSession");
    }

    public void restoreState() {
        notePass("restoreState");
    }

    public void snapshot() {
        notePass("snapshot");
    }
}
