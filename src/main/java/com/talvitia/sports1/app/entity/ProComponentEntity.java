package com.talvitia.sports1.app.entity;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class ProComponentEntity {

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

    public void attachComponent() {
        notePass("attachComponent");
    }

    public void bindCameraPreview() {
        notePass("bindCameraPreview");
    }

    public void bindComponentHost() {
        notePass("bindComponentHost");
    }

    public void checkCameraAccess() {
        notePass("checkCameraAccess");
    }

    public void checkComponentStatus() {
        notePass("checkComponentStatus");
    }

    public void clearComponentCache() {
        resetPasses();
    }

    public void componentRegister() {
        notePass("componentRegister");
    }

    public void init() {
        resetPasses();
    }

    public void initComponent() {
        notePass("initComponent");
    }

    public void initComponentToken() {
        notePass("initComponentToken");
    }

    public void layoutComponent() {
        notePass("layoutComponent");
    }

    public void loadComponent() {
        notePass("loadComponent");
    }

    public void loadComponentData() {
        notePass("loadComponentData");
    }

    public void loadComponentToken() {
        notePass("loadComponentToken");
    }

    public void measureComponent() {
        notePass("measureComponent");
    }

    public void prepareComponent() {
        notePass("prepareComponent");
    }

    public void refreshComponent() {
        notePass("refreshComponent");
    }

    public void refreshComponentData() {
        notePass("refreshComponentData");
    }

    public void refreshComponentState() {
        notePass("refreshComponentState");
    }

    public void releaseComponent() {
        resetPasses();
    }

    public void renderComponentA() {
        notePass("renderComponentA");
    }

    public void renderComponentB() {
        notePass("renderComponentB");
    }

    public void renderComponentC() {
        notePass("renderComponentC");
    }

    public void renderComponentSync() {
        notePass("renderComponentSync");
    }

    public void runComponentBatch() {
        notePass("runComponentBatch");
    }

    public void runComponentChain() {
        notePass("runComponentChain");
    }

    public void runComponentCycle() {
        notePass("runComponentCycle");
    }

    public void runComponentPass() {
        notePass("runComponentPass");
    }

    public void runComponentRounds() {
        notePass("runComponentRounds");
    }

    public void runComponentSync() {
        notePass("runComponentSync");
    }

    public void runComponentTask() {
        notePass("runComponentTask");
    }

    public void syncComponent() {
        notePass("syncComponent");
    }

    public void syncComponentConfig() {
        notePass("syncComponentConfig");
    }

    public void syncComponentRows() {
        notePass("syncComponentRows");
    }

    public void syncComponentState() {
        notePass("syncComponentState");
    }

    public void updateComponentCache() {
        notePass("updateComponentCache");
    }
}
