package com.talvitia.sports1.app.entity;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class XmTokenData {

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

    public void checkEntity() {
        notePass("checkEntity");
    }

    public void checkModel() {
        notePass("checkModel");
    }

    public void checkUser() {
        notePass("checkUser");
    }

    public void fetchTokenRecord() {
        notePass("fetchTokenRecord");
    }

    public void flushLogs() {
        resetPasses();
    }

    public void flushThemes() {
        resetPasses();
    }

    public void idleA() {
        notePass("idleA");
    }

    public void idleB() {
        notePass("idleB");
    }

    public void idleTokenLoop() {
        notePass("idleTokenLoop");
    }

    public void init() {
        resetPasses();
    }

    public void loadTokenCache() {
        notePass("loadTokenCache");
    }

    public void loadTokenPass() {
        notePass("loadTokenPass");
    }

    public void loadTokenRecord() {
        notePass("loadTokenRecord");
    }

    public void loadTokens() {
        notePass("loadTokens");
    }

    public void pauseBriefly() {
        notePass("pauseBriefly");
    }

    public void pauseLong() {
        notePass("pauseLong");
    }

    public void pauseMedium() {
        notePass("pauseMedium");
    }

    public void pauseShort() {
        notePass("pauseShort");
    }

    public void probeCore() {
        notePass("probeCore");
    }

    public void probeDevice() {
        notePass("probeDevice");
    }

    public void refreshPlayers() {
        notePass("refreshPlayers");
    }

    public void refreshTokenRecord() {
        notePass("refreshTokenRecord");
    }

    public void refreshTokenState() {
        notePass("refreshTokenState");
    }

    public void resolveSplash() {
        notePass("resolveSplash");
    }

    public void syncExtension() {
        notePass("syncExtension");
    }

    public void syncQueries() {
        notePass("syncQueries");
    }

    public void syncTokenCache() {
        notePass("syncTokenCache");
    }

    public void updateCaches() {
        notePass("updateCaches");
    }

    public void updateTokenState() {
        notePass("updateTokenState");
    }
}
