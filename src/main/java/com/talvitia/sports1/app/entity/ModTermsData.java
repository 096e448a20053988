package com.talvitia.sports1.app.entity;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class ModTermsData {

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

    public void applyTermsStatus() {
        notePass("applyTermsStatus");
    }

    public void checkTerms() {
        notePass("checkTerms");
    }

    public void checkTermsState() {
        notePass("checkTermsState");
    }

    public void checkTermsStatus() {
        notePass("checkTermsStatus");
    }

    public void flushTermsCache() {
        resetPasses();
    }

    public void flushTermsLog() {
        resetPasses();
    }

    public void init() {
        resetPasses();
    }

    public void loadTerms() {
        notePass("loadTerms");
    }

    public void loadTermsEntry() {
        notePass("loadTermsEntry");
    }

    public void loadTermsLog() {
        notePass("loadTermsLog");
    }

    public void parseTermsLog() {
        notePass("parseTermsLog");
    }

    public void prepareTerms() {
        notePass("prepareTerms");
    }

    public void refreshTerms() {
        notePass("refreshTerms");
    }

    public void refreshTermsData() {
        notePass("refreshTermsData");
    }

    public void refreshTermsState() {
        notePass("refreshTermsState");
    }

    public void refreshTermsText() {
        notePass("refreshTermsText");
    }

    public void reviewTermsState() {
        notePass("reviewTermsState");
    }

    public void runTermsA() {
        notePass("runTermsA");
    }

    public void runTermsB() {
        notePass("runTermsB");
    }

    public void runTermsBatch() {
        notePass("runTermsBatch");
    }

    public void runTermsC() {
        notePass("runTermsC");
    }

    public void runTermsChainA() {
        notePass("runTermsChainA");
    }

    public void runTermsChainB() {
        notePass("runTermsChainB");
    }

    public void runTermsChainC() {
        notePass("runTermsChainC");
    }

    public void runTermsChainD() {
        notePass("runTermsChainD");
    }

    public void runTermsCheck() {
        notePass("runTermsCheck");
    }

    public void runTermsCycle() {
        notePass("runTermsCycle");
    }

    public void runTermsD() {
        notePass("runTermsD");
    }

    public void runTermsDispatch() {
        notePass("runTermsDispatch");
    }

    public void runTermsE() {
        notePass("runTermsE");
    }

    public void runTermsPass() {
        notePass("runTermsPass");
    }

    public void runTermsRound() {
        notePass("runTermsRound");
    }

    public void runTermsRounds() {
        notePass("runTermsRounds");
    }

    public void saveTerms() {
        notePass("saveTerms");
    }

    public void scanTerms() {
        notePass("scanTerms");
    }

    public void syncTerms() {
        notePass("syncTerms");
    }

    public void syncTermsState() {
        notePass("syncTermsState");
    }

    public void termsChain() {
        notePass("termsChain");
    }

    public void updateTermsCache() {
        notePass("updateTermsCache");
    }

    public void writeTermsLog() {
        notePass("writeTermsLog");
    }
}
