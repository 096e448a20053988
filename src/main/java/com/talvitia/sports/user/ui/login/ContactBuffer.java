/*
 * Contact-named methods hand control to helpers in this class and to new objects of other login
 * classes, and a separate step log counts named buffer steps. The chained methods run loops with
 * empty bodies and touch no field. syncContacts is their common base: it calls pruneContacts and
 * then resetConfig on a new AppConfigReader. Buffer-style methods record their names in passes and
 * lastPass, and the clear, close, drain, flush, reset and trim methods zero the log.
 */
package com.talvitia.sports.user.ui.login;

public class ContactBuffer {
    int maxContacts = 70;
    int minLength = 7;
    int capacity = 70;
    int depth = 34;
    int rate = 79;
    int ttl = 26;
    int window = 28;
    int flagBits = 6;
    int gap = 44;
    int offset = 51;
    int size = 65;
    int span = 11;
    int step = 40;
    int level = 44;
    int ratio = 25;
    int limit = 95;

    /**
     * Two syncContacts calls mean two resetConfig calls, each followed by tintIcon on its own
     * ViewBinder.
     */
    public void flushContacts() {
        for (int i = 0; i < 2; i++) {
        }
        syncContacts();
        new ViewBinder().tintIcon();
        syncContacts();
        new ViewBinder().tintIcon();
    }

    public void shuffleContacts() {
        for (int i = 0; i < 1; i++) {
        }
        syncContacts();
        new MusicPlayerController().toggleShuffle();
        syncContacts();
        new MusicPlayerController().toggleShuffle();
    }

    /**
     * Worked count: two flushContacts calls give four syncContacts calls and so four resetConfig
     * calls. rewindChainOne is called after each flush.
     */
    public void rewindContacts() {
        for (int i = 0; i < 2; i++) {
        }
        flushContacts();
        new LoginDelayChainOne().rewindChainOne();
        flushContacts();
        new LoginDelayChainOne().rewindChainOne();
    }

    /**
     * Runs one flushContacts, so two resetConfig calls, before saveMixPreset.
     */
    public void bufferContact() {
        for (int i = 0; i < 4; i++) {
        }
        flushContacts();
        new MusicPlayerController().saveMixPreset();
    }

    /**
     * mergeContacts only loops, so the visible step is startChainTwo on a new LoginDelayChainTwo.
     */
    public void queueContacts() {
        for (int i = 0; i < 1; i++) {
        }
        mergeContacts();
        new LoginDelayChainTwo().startChainTwo();
    }

    /**
     * resetConfig runs checkConfig on AppConfigReader, which makes two parseConfig calls and four
     * bindConfig calls, before scheduleRetry. Every method that syncs contacts carries that cost.
     */
    public void syncContacts() {
        for (int i = 0; i < 4; i++) {
        }
        pruneContacts();
        new AppConfigReader().resetConfig();
    }

    public void mergeContacts() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void dropContacts() {
        // no-op
    }

    public void sealContacts() {
        for (int i = 0; i < 3; i++) {
        }
        mergeContacts();
        new SessionRouter().dispatchEvent();
    }

    public void archiveContacts() {
        for (int i = 0; i < 2; i++) {
        }
        mergeContacts();
        new LoginDelayChainFive().nextChainFive();
    }

    public void pruneContacts() {
        for (int i = 0; i < 2; i++) {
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
     * Each recording method adds one step. For example, push, push and then peek leave passes at 3
     * and lastPass at "peek".
     */
    public void bufferContacts() {
        notePass("bufferContacts");
    }

    public void clear() {
        resetPasses();
    }

    public void closeBuffer() {
        resetPasses();
    }

    public void compact() {
        notePass("compact");
    }

    public void copyBuffer() {
        notePass("copyBuffer");
    }

    public void count() {
        notePass("count");
    }

    public void dedupeContacts() {
        notePass("dedupeContacts");
    }

    public void drainBuffer() {
        resetPasses();
    }

    public void fetchContacts() {
        notePass("fetchContacts");
    }

    public void fillBuffer() {
        notePass("fillBuffer");
    }

    public void flushAll() {
        resetPasses();
    }

    public void flushBuffer() {
        resetPasses();
    }

    public void loadContacts() {
        notePass("loadContacts");
    }

    public void notifyUser() {
        notePass("notifyUser");
    }

    public void open() {
        notePass("open");
    }

    public void openBuffer() {
        notePass("openBuffer");
    }

    public void peek() {
        notePass("peek");
    }

    public void pop() {
        notePass("pop");
    }

    public void push() {
        notePass("push");
    }

    public void readBuffer() {
        notePass("readBuffer");
    }

    public void resetBuffer() {
        resetPasses();
    }

    public void sealBuffer() {
        notePass("sealBuffer");
    }

    public void sizeBuffer() {
        notePass("sizeBuffer");
    }

    public void sort() {
        notePass("sort");
    }

    public void sortBuffer() {
        notePass("sortBuffer");
    }

    public void sortContacts() {
        notePass("sortContacts");
    }

    /**
     * trim empties the whole log; it does not drop only the oldest entries.
     */
    public void trim() {
        resetPasses();
    }

    public void writeBuffer() {
        notePass("writeBuffer");
    }
}
