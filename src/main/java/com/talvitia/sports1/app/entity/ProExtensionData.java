package com.talvitia.sports1.app.entity;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class ProExtensionData {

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

    public void applyConfigRules() {
        notePass("applyConfigRules");
    }

    public void applyExtension() {
        notePass("applyExtension");
    }

    public void applyExtensionConfig() {
        notePass("applyExtensionConfig");
    }

    public void applyExtensionRules() {
        notePass("applyExtensionRules");
    }

    public void applyExtensionStyle() {
        notePass("applyExtensionStyle");
    }

    public void buildExtensionCache() {
        notePass("buildExtensionCache");
    }

    public void checkExtensionStatus() {
        notePass("checkExtensionStatus");
    }

    public void clearExtensionQueue() {
        resetPasses();
    }

    public void extensionSync() {
        notePass("extensionSync");
    }

    public void fillExtensionCache() {
        notePass("fillExtensionCache");
    }

    public void finishExtensionSetup() {
        resetPasses();
    }

    public void flushExtensionCache() {
        resetPasses();
    }

    public void flushExtensionQueue() {
        resetPasses();
    }

    public void init() {
        resetPasses();
    }

    public void initExtensionData() {
        notePass("initExtensionData");
    }

    public void loadConfigItems() {
        notePass("loadConfigItems");
    }

    public void loadExtension() {
        notePass("loadExtension");
    }

    public void loadExtensionConfig() {
        notePass("loadExtensionConfig");
    }

    public void loadExtensionFour() {
        notePass("loadExtensionFour");
    }

    public void loadExtensionOne() {
        notePass("loadExtensionOne");
    }

    public void loadExtensionThree() {
        notePass("loadExtensionThree");
    }

    public void loadExtensionTwo() {
        notePass("loadExtensionTwo");
    }

    public void prepareExtension() {
        notePass("prepareExtension");
    }

    public void prepareExtensionIndex() {
        notePass("prepareExtensionIndex");
    }

    public void processExtensionData() {
        notePass("processExtensionData");
    }

    public void refreshExtensionCache() {
        notePass("refreshExtensionCache");
    }

    public void refreshExtensionData() {
        notePass("refreshExtensionData");
    }

    public void refreshExtensionEntry() {
        notePass("refreshExtensionEntry");
    }

    public void refreshExtensionList() {
        notePass("refreshExtensionList");
    }

    public void refreshExtensionState() {
        notePass("refreshExtensionState");
    }

    public void reportExtensionStatus() {
        notePass("reportExtensionStatus");
    }

    public void resetConfigCache() {
        resetPasses();
    }

    public void runExtA() {
        notePass("runExtA");
    }

    public void runExtB() {
        notePass("runExtB");
    }

    public void runExtC() {
        notePass("runExtC");
    }

    public void runExtD() {
        notePass("runExtD");
    }

    public void runExtE() {
        notePass("runExtE");
    }

    public void runExtensionApply() {
        notePass("runExtensionApply");
    }

    public void runExtensionCheck() {
        notePass("runExtensionCheck");
    }

    public void runExtensionFinish() {
        notePass("runExtensionFinish");
    }

    public void runExtensionLoad() {
        notePass("runExtensionLoad");
    }

    public void runExtensionPass() {
        notePass("runExtensionPass");
    }

    public void runExtensionRounds() {
        notePass("runExtensionRounds");
    }

    public void runExtensionSetup() {
        notePass("runExtensionSetup");
    }

    public void runExtensionUpdate() {
        notePass("runExtensionUpdate");
    }

    public void syncConfigFlags() {
        notePass("syncConfigFlags");
    }

    public void syncExtensionData() {
        notePass("syncExtensionData");
    }

    public void syncExtensionState() {
        notePass("syncExtensionState");
    }

    public void updateExtensionIndex() {
        notePass("updateExtensionIndex");
    }

    public void updateExtensionStyle() {
        notePass("updateExtensionStyle");
    }
}
