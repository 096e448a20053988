package com.talvitia.sports.user.ui.login;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class LoginStageTracker {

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

    public void nextStage() {
        notePass("nextStage");
    }

    public void resetChainState() {
        resetPasses();
    }

    public void saveStage() {
        notePass("saveStage");
    }

    public void updateStage() {
        notePass("updateStage");
    }
}
