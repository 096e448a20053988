package com.talvitia.sports.user.ui.login;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class FeedbackSender {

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

    public void submitFeedback() {
        notePass("submitFeedback");
    }
}
