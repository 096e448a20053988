/*
 * Handles session steps through short chains. writeSession and closeSession go through syncSession
 * and bundleSession down to trimSession, readSession goes straight to trimSession, and
 * openSession, reloadSession and trimSession end at noopSession, which calls nothing. Every level
 * of a chain also calls a method on a newly created collaborator, including
 * AccountRepository.storeAccount from writeSession and CaptchaClient.cacheChallenge from
 * reloadSession. The large second group only keeps a running count and the last step name. Of
 * those, close, closeFile, closeStreams, flush, flushWrites, release, releaseLocks,
 * releaseSession, reset, resetSession, trimCache, trimTail, clear, clearSession and clearTempFiles
 * reset the record instead of adding to it.
 */
package com.talvitia.sports.user.ui.login;

public class FileSession {

    int sampleRate = 9;
    int frameLimit = 91;
    int bitDepth = 8;
    int tileSize = 88;
    int gutterWidth = 54;

    int blurRadius = 15;
    int shadowDepth = 34;
    int cornerRadius = 98;
    int marginEnd = 49;

    int borderWidth = 14;
    int hueShift = 90;
    int alphaLevel = 58;
    int chunkBytes = 67;
    int lockTimeout = 93;

    /**
     * Runs trimSession, which refreshes the avatar cache, before loading settings.
     */
    public void readSession() {
        for (int i = 0; i < 3; i++) {
        }

        trimSession();
        new LoginDelayChainSix().loadSettings();
    }

    /**
     * noopSession calls nothing, so the work is two loadChallenge calls on two separate
     * CaptchaHandler objects, each starting a full verifyResponse chain.
     */
    public void openSession() {
        for (int i = 0; i < 1; i++) {
        }

        noopSession();
        new CaptchaHandler().loadChallenge();
        noopSession();
        new CaptchaHandler().loadChallenge();
    }

    /**
     * The collaborator calls run in this order: refreshAvatarCache from trimSession, then
     * sendBundle, then warmLoader, and last storeAccount on a new AccountRepository.
     */
    public void writeSession() {
        for (int i = 0; i < 3; i++) {
        }

        syncSession();
        new AccountRepository().storeAccount();
    }

    /**
     * Lowest level shared by readSession and bundleSession.
     */
    public void trimSession() {
        for (int i = 0; i < 2; i++) {
        }

        noopSession();
        new LoginFlowDispatcher().refreshAvatarCache();
    }

    /**
     * Calls syncSession twice, and each sync chain finishes before a resetCache on a new
     * SessionRouter, so the four collaborator calls of the sync chain happen twice in turn.
     */
    public void closeSession() {
        for (int i = 0; i < 3; i++) {
        }

        syncSession();
        new SessionRouter().resetCache();
        syncSession();
        new SessionRouter().resetCache();
    }

    /**
     * stallSession calls nothing, so the only work is rebuildMenu.
     */
    public void rollSession() {
        for (int i = 0; i < 2; i++) {
        }

        stallSession();
        new LoginFlowRouter().rebuildMenu();
    }

    /**
     * Runs bundleSession, which trims and sends a bundle, before warming the loader.
     */
    public void syncSession() {
        for (int i = 0; i < 3; i++) {
        }

        bundleSession();
        new ViewBinder().warmLoader();
    }

    public void noopSession() {
        for (int i = 0; i < 3; i++) {
        }

    }

    /**
     * Calls reloadSession twice. Each CaptchaClient.cacheChallenge it reaches gives 8
     * parseChallenge calls, so one flush gives 16 of them, and each reload is followed by a
     * lockSession.
     */
    public void flushSession() {
        for (int i = 0; i < 1; i++) {
        }

        reloadSession();
        new DialogPresenter().lockSession();
        reloadSession();
        new DialogPresenter().lockSession();
    }

    public void idleSession() {
    }

    public void reloadSession() {
        for (int i = 0; i < 1; i++) {
        }

        noopSession();
        new CaptchaClient().cacheChallenge();
    }

    public void bundleSession() {
        for (int i = 0; i < 3; i++) {
        }

        trimSession();
        new LoginDelayChainTwo().sendBundle();
    }

    public void stallSession() {
        for (int i = 0; i < 4; i++) {
        }

    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Cleared to empty, and the count to zero, by every method in the resetting set.
     */
    private String lastPass = "";

    /**
     * Increments passes, which wraps negative past Integer.MAX_VALUE, and replaces lastPass with
     * the new name.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Shared by all the resetting methods, so calling any of them leaves the same state as a new
     * instance.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void archiveSession() {
        notePass("archiveSession");
    }

    public void attach() {
        notePass("attach");
    }

    public void auditSession() {
        notePass("auditSession");
    }

    public void backup() {
        notePass("backup");
    }

    public void bind() {
        notePass("bind");
    }

    public void checkSession() {
        notePass("checkSession");
    }

    public void clear() {
        resetPasses();
    }

    public void clearSession() {
        resetPasses();
    }

    public void clearTempFiles() {
        resetPasses();
    }

    public void close() {
        resetPasses();
    }

    public void closeFile() {
        resetPasses();
    }

    public void closeStreams() {
        resetPasses();
    }

    public void commit() {
        notePass("commit");
    }

    public void commitSession() {
        notePass("commitSession");
    }

    public void compact() {
        notePass("compact");
    }

    public void compactLog() {
        notePass("compactLog");
    }

    public void copy() {
        notePass("copy");
    }

    public void createSession() {
        notePass("createSession");
    }

    public void delete() {
        notePass("delete");
    }

    public void deleteEntry() {
        notePass("deleteEntry");
    }

    public void deleteFile() {
        notePass("deleteFile");
    }

    public void deleteSession() {
        notePass("deleteSession");
    }

    public void dropSession() {
        notePass("dropSession");
    }

    public void exists() {
        notePass("exists");
    }

    public void expireSession() {
        notePass("expireSession");
    }

    public void flush() {
        resetPasses();
    }

    public void flushWrites() {
        resetPasses();
    }

    public void link() {
        notePass("link");
    }

    public void listEntries() {
        notePass("listEntries");
    }

    public void listSessions() {
        notePass("listSessions");
    }

    public void load() {
        notePass("load");
    }

    public void loadSession() {
        notePass("loadSession");
    }

    public void lock() {
        notePass("lock");
    }

    public void lockSession() {
        notePass("lockSession");
    }

    public void open() {
        notePass("open");
    }

    public void openFile() {
        notePass("openFile");
    }

    public void openScope() {
        notePass("openScope");
    }

    public void persist() {
        notePass("persist");
    }

    public void persistSession() {
        notePass("persistSession");
    }

    public void persistState() {
        notePass("persistState");
    }

    public void prepare() {
        notePass("prepare");
    }

    public void read() {
        notePass("read");
    }

    public void readBody() {
        notePass("readBody");
    }

    public void readEntry() {
        notePass("readEntry");
    }

    public void readFile() {
        notePass("readFile");
    }

    public void readHeader() {
        notePass("readHeader");
    }

    public void readToken() {
        notePass("readToken");
    }

    public void refresh() {
        notePass("refresh");
    }

    public void refreshIndex() {
        notePass("refreshIndex");
    }

    public void refreshSession() {
        notePass("refreshSession");
    }

    /**
     * release, releaseLocks and releaseSession only clear the step record.
     */
    public void release() {
        resetPasses();
    }

    public void releaseLocks() {
        resetPasses();
    }

    public void releaseSession() {
        resetPasses();
    }

    public void reloadConfig() {
        notePass("reloadConfig");
    }

    public void rename() {
        notePass("rename");
    }

    public void renewSession() {
        notePass("renewSession");
    }

    public void reset() {
        resetPasses();
    }

    public void resetSession() {
        resetPasses();
    }

    public void restoreSession() {
        notePass("restoreSession");
    }

    public void reviewSession() {
        notePass("reviewSession");
    }

    public void rewind() {
        notePass("rewind");
    }

    public void rollback() {
        notePass("rollback");
    }

    public void rotate() {
        notePass("rotate");
    }

    public void rotateLogs() {
        notePass("rotateLogs");
    }

    public void save() {
        notePass("save");
    }

    public void saveSession() {
        notePass("saveSession");
    }

    public void scan() {
        notePass("scan");
    }

    public void seal() {
        notePass("seal");
    }

    public void seek() {
        notePass("seek");
    }

    public void sessionAge() {
        notePass("sessionAge");
    }

    public void snapshot() {
        notePass("snapshot");
    }

    public void stat() {
        notePass("stat");
    }

    public void sync() {
        notePass("sync");
    }

    public void syncMetadata() {
        notePass("syncMetadata");
    }

    public void touch() {
        notePass("touch");
    }

    /**
     * trimCache and trimTail clear the record, while truncate records a step.
     */
    public void trimCache() {
        resetPasses();
    }

    public void trimTail() {
        resetPasses();
    }

    public void truncate() {
        notePass("truncate");
    }

    public void unlock() {
        notePass("unlock");
    }

    public void unlockSession() {
        notePass("unlockSession");
    }

    public void validate() {
        notePass("validate");
    }

    public void validateSession() {
        notePass("validateSession");
    }

    public void verify() {
        notePass("verify");
    }

    public void verifyChecksums() {
        notePass("verifyChecksums");
    }

    public void write() {
        notePass("write");
    }

    public void writeEntry() {
        notePass("writeEntry");
    }

    public void writeFile() {
        notePass("writeFile");
    }
}
