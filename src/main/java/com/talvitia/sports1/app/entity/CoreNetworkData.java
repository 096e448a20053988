package com.talvitia.sports1.app.entity;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class CoreNetworkData {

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

    public void checkNetworkState() {
        notePass("checkNetworkState");
    }

    public void closeNetworkChannel() {
        resetPasses();
    }

    public void init() {
        resetPasses();
    }

    public void openNetworkChannel() {
        notePass("openNetworkChannel");
    }

    public void pollNetworkState() {
        notePass("pollNetworkState");
    }

    public void relayNetworkData() {
        notePass("relayNetworkData");
    }

    public void runNetA() {
        notePass("runNetA");
    }

    public void runNetB() {
        notePass("runNetB");
    }

    public void runNetC() {
        notePass("runNetC");
    }

    public void runNetF() {
        notePass("runNetF");
    }

    public void runNetH() {
        notePass("runNetH");
    }

    public void runNetI() {
        notePass("runNetI");
    }

    public void runNetJ() {
        notePass("runNetJ");
    }

    public void runNetK() {
        notePass("runNetK");
    }

    public void runNetL() {
        notePass("runNetL");
    }

    public void runNetM() {
        notePass("runNetM");
    }

    public void runNetO() {
        notePass("runNetO");
    }

    public void runNetP() {
        notePass("runNetP");
    }

    public void runNetQ() {
        notePass("runNetQ");
    }

    public void runNetR() {
        notePass("runNetR");
    }

    public void runNetSetup() {
        notePass("runNetSetup");
    }

    public void runNetStep() {
        notePass("runNetStep");
    }

    public void runNetworkA() {
        notePass("runNetworkA");
    }
}
