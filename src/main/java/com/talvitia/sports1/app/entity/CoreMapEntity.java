package com.talvitia.sports1.app.entity;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class CoreMapEntity {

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

    public void init() {
        resetPasses();
    }

    public void runMapA() {
        notePass("runMapA");
    }

    public void runMapB() {
        notePass("runMapB");
    }

    public void runMapC() {
        notePass("runMapC");
    }

    public void runMapD() {
        notePass("runMapD");
    }

    public void runMapE() {
        notePass("runMapE");
    }

    public void runMapF() {
        notePass("runMapF");
    }

    public void runMapG() {
        notePass("runMapG");
    }

    public void runMapH() {
        notePass("runMapH");
    }

    public void runMapI() {
        notePass("runMapI");
    }

    public void runMapJ() {
        notePass("runMapJ");
    }

    public void runMapK() {
        notePass("runMapK");
    }

    public void runMapL() {
        notePass("runMapL");
    }

    public void runMapM() {
        notePass("runMapM");
    }
}
