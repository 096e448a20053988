package com.talvitia.sports1.app.entity;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class ModSessionData {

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

    public void beginSessionSync() {
        notePass("beginSessionSync");
    }

    public void cacheSession() {
        notePass("cacheSession");
    }

    public void clearSession() {
        resetPasses();
    }

    public void clearSessionState() {
        resetPasses();
    }

    public void closeSessionRound() {
        resetPasses();
    }

    public void commitSessionData() {
        notePass("commitSessionData");
    }

    public void init() {
        resetPasses();
    }

    public void loadSession() {
        notePass("loadSession");
    }

    public void loadSessionCache() {
        notePass("loadSessionCache");
    }

    public void loadSessionData() {
        notePass("loadSessionData");
    }

    public void loadSessionStyle() {
        notePass("loadSessionStyle");
    }

    public void openSession() {
        notePass("openSession");
    }

    public void prepareSession() {
        notePass("prepareSession");
    }

    public void prepareSessionState() {
        notePass("prepareSessionState");
    }

    public void pulseSession() {
        notePass("pulseSession");
    }

    public void querySession() {
        notePass("querySession");
    }

    public void refreshSession() {
        notePass("refreshSession");
    }

    public void refreshSessionData() {
        notePass("refreshSessionData");
    }

    public void refreshSessionHome() {
        notePass("refreshSessionHome");
    }

    public void refreshSessionPass() {
        notePass("refreshSessionPass");
    }

    public void resumeSession() {
        notePass("resumeSession");
    }

    public void resumeSessionFlow() {
        notePass("resumeSessionFlow");
    }

    public void runSessionA() {
        notePass("runSessionA");
    }

    public void runSessionB() {
        notePass("runSessionB");
    }

    public void runSessionC() {
        notePass("runSessionC");
    }

    public void runSessionCycle() {
        notePass("runSessionCycle");
    }

    public void runSessionD() {
        notePass("runSessionD");
    }

    public void runSessionE() {
        notePass("runSessionE");
    }

    public void runSessionF() {
        notePass("runSessionF");
    }

    public void runSessionPass() {
        notePass("runSessionPass");
    }

    public void runSessionRound() {
        notePass("runSessionRound");
    }

    public void runSessionRounds() {
        notePass("runSessionRounds");
    }

    public void runSessionStep1() {
        notePass("runSessionStep1");
    }

    public void runSessionStep2() {
        notePass("runSessionStep2");
    }

    public void runSessionStep3() {
        notePass("runSessionStep3");
    }

    public void runSessionStep4() {
        notePass("runSessionStep4");
    }

    public void runSessionStep5() {
        notePass("runSessionStep5");
    }

    public void runSessionStep6() {
        notePass("runSessionStep6");
    }

    public void sessionModelSync() {
        notePass("sessionModelSync");
    }

    public void syncSession() {
        notePass("syncSession");
    }

    public void syncSessionData() {
        notePass("syncSessionData");
    }

    public void syncSessionHtml() {
        notePass("syncSessionHtml");
    }

    public void syncSessionPass() {
        notePass("syncSessionPass");
    }

    public void syncSessionPrivacy() {
        notePass("syncSessionPrivacy");
    }

    public void syncSessionRecord() {
        notePass("syncSessionRecord");
    }

    public void syncSessionState() {
        notePass("syncSessionState");
    }

    public void trimSessionCache() {
        resetPasses();
    }

    public void updateSession() {
        notePass("updateSession");
    }

    public void updateSessionCache() {
        notePass("updateSessionCache");
    }

    public void validateSession() {
        notePass("validateSession");
    }

    public void verifySessionState() {
        notePass("verifySessionState");
    }
}
