package com.talvitia.sports1.app.entity;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class CoreMainData {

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

    public void applyMainState() {
        notePass("applyMainState");
    }

    public void init() {
        resetPasses();
    }

    public void runMainPass() {
        notePass("runMainPass");
    }

    public void runThemeA() {
        notePass("runThemeA");
    }

    public void runThemeB() {
        notePass("runThemeB");
    }

    public void runThemeC() {
        notePass("runThemeC");
    }

    public void runThemeE() {
        notePass("runThemeE");
    }

    public void runThemeF() {
        notePass("runThemeF");
    }

    public void runThemeG() {
        notePass("runThemeG");
    }

    public void runThemeH() {
        notePass("runThemeH");
    }

    public void runThemeI() {
        notePass("runThemeI");
    }

    public void runThemeJ() {
        notePass("runThemeJ");
    }

    public void runThemeK() {
        notePass("runThemeK");
    }

    public void runThemeL() {
        notePass("runThemeL");
    }

    public void syncMainData() {
        notePass("syncMainData");
    }
}
