package com.talvitia.sports.user.data;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class CoreHelpEntity {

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

    public void applyFileConfig() {
        notePass("applyFileConfig");
    }

    public void applyHelpFilter() {
        notePass("applyHelpFilter");
    }

    public void applyHelpStyle() {
        notePass("applyHelpStyle");
    }

    public void buildEntity() {
        notePass("buildEntity");
    }

    public void buildHelpList() {
        notePass("buildHelpList");
    }

    public void cacheHelpImages() {
        notePass("cacheHelpImages");
    }

    public void checkHelp() {
        notePass("checkHelp");
    }

    public void checkHelpState() {
        notePass("checkHelpState");
    }

    public void checkTerms() {
        notePass("checkTerms");
    }

    public void clearHelpCache() {
        resetPasses();
    }

    public void finishHelpQuery() {
        resetPasses();
    }

    public void helpCall() {
        notePass("helpCall");
    }

    public void helpCall2() {
        notePass("helpCall2");
    }

    public void helpSecondCall() {
        notePass("helpSecondCall");
    }

    public void helpStepFive() {
        notePass("helpStepFive");
    }

    public void helpStepFour() {
        notePass("helpStepFour");
    }

    public void helpStepOne() {
        notePass("helpStepOne");
    }

    public void helpStepThree() {
        notePass("helpStepThree");
    }

    public void helpStepTwo() {
        notePass("helpStepTwo");
    }

    public void init() {
        resetPasses();
    }

    public void loadFileConfig() {
        notePass("loadFileConfig");
    }

    public void loadHelp() {
        notePass("loadHelp");
    }

    public void loadHelpA() {
        notePass("loadHelpA");
    }

    public void loadHelpB() {
        notePass("loadHelpB");
    }

    public void loadHelpC() {
        notePass("loadHelpC");
    }

    public void loadHelpContacts() {
        notePass("loadHelpContacts");
    }

    public void loadHelpContent() {
        notePass("loadHelpContent");
    }

    public void loadHelpD() {
        notePass("loadHelpD");
    }

    public void loadHelpData() {
        notePass("loadHelpData");
    }

    public void loadHelpE() {
        notePass("loadHelpE");
    }

    public void loadHelpEntity() {
        notePass("loadHelpEntity");
    }

    public void loadHelpEntries() {
        notePass("loadHelpEntries");
    }

    public void loadHelpEntry() {
        notePass("loadHelpEntry");
    }

    public void loadHelpImages() {
        notePass("loadHelpImages");
    }

    public void loadHelpTopics() {
        notePass("loadHelpTopics");
    }

    public void loadTerms() {
        notePass("loadTerms");
    }

    public void matchHelpScore() {
        notePass("matchHelpScore");
    }

    public void notifyHelp() {
        notePass("notifyHelp");
    }

    public void prepareHelpFilter() {
        notePass("prepareHelpFilter");
    }

    public void readHelpBody() {
        notePass("readHelpBody");
    }

    public void readHelpFooter() {
        notePass("readHelpFooter");
    }

    public void readHelpIndex() {
        notePass("readHelpIndex");
    }

    public void readHelpLinks() {
        notePass("readHelpLinks");
    }

    public void readHelpMeta() {
        notePass("readHelpMeta");
    }

    public void refreshFileConfig() {
        notePass("refreshFileConfig");
    }

    public void refreshHelpCache() {
        notePass("refreshHelpCache");
    }

    public void refreshHelpEntry() {
        notePass("refreshHelpEntry");
    }

    public void refreshHelpIndex() {
        notePass("refreshHelpIndex");
    }

    public void refreshHelpList() {
        notePass("refreshHelpList");
    }

    public void refreshStatus() {
        notePass("refreshStatus");
    }

    public void releaseHelpFilter() {
        resetPasses();
    }

    public void resetHelpCache() {
        resetPasses();
    }

    public void runHelpCheck() {
        notePass("runHelpCheck");
    }

    public void runHelpCycle() {
        notePass("runHelpCycle");
    }

    public void runHelpFlow() {
        notePass("runHelpFlow");
    }

    public void scaleHelpImages() {
        notePass("scaleHelpImages");
    }

    public void showHelpCycle() {
        notePass("showHelpCycle");
    }

    public void syncFileConfig() {
        notePass("syncFileConfig");
    }

    public void syncHelp() {
        notePass("syncHelp");
    }

    public void syncHelpCache() {
        notePass("syncHelpCache");
    }

    public void syncHelpState() {
        notePass("syncHelpState");
    }

    public void updateHelpInfo() {
        notePass("updateHelpInfo");
    }

    public void updateHelpStatus() {
        notePass("updateHelpStatus");
    }

    public void updateHelpView() {
        notePass("updateHelpView");
    }

    public void updateStatus() {
        notePass("updateStatus");
    }
}
