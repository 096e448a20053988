/*
 * Chains of public steps: most run an empty counted loop, then call sibling steps and methods on
 * fresh instances of other entity classes. No step keeps results, except the layout-named ones at
 * the end, which only record their name through notePass. Several steps call each other twice in a
 * row, so work multiplies. For example, updateHelperData runs cycleChatState twice, and each of
 * those runs cycleModelData twice. That gives four cycleModelData calls and eight
 * ProModelData.runProPayCycle calls.
 */
package com.talvitia.sports.user.entity;

public class ProLayoutData {
    public void updateHelperData() {
        // The loop body is empty, so the count changes nothing and only the calls after it do
        // work. The same holds for each loop of this form below.
        for (int i = 0; i < 3; i++) {
        }
        cycleChatState();
        new GenHelperData().runModelExtChain();
        cycleChatState();
        new GenHelperData().runModelExtChain();
    }
    public void pollCameraState() {
        for (int i = 0; i < 2; i++) {
        }
        cycleChatState();
        new BaseCameraEntity().refreshThemeCache();
    }
    /**
     * syncDeviceState goes on through syncViewData and idleChatStep. Each of the two passes
     * therefore reaches XmViewData.idleLoopD once and XmDeviceEntity.restoreClientState once.
     */
    public void syncHelperData() {
        for (int i = 0; i < 3; i++) {
        }
        syncDeviceState();
        new GenHelperData().runLayoutCycle();
        syncDeviceState();
        new GenHelperData().runLayoutCycle();
    }
    public void refreshImageCache() {
        for (int i = 0; i < 2; i++) {
        }
        cycleChatState();
        new AppImageData().runCycleTwentyFour();
        cycleChatState();
        new AppImageData().runCycleTwentyFour();
    }
    public void cycleModelData() {
        for (int i = 0; i < 4; i++) {
        }
        idleModelStep();
        new ProModelData().runProPayCycle();
        idleModelStep();
        new ProModelData().runProPayCycle();
    }
    /**
     * Two cycleBaseRecords calls, each running cycleFeedbackState twice, make four passes down
     * cycleCameraState, cycleListEntity and cycleJsonEntity. These end in four
     * ModJsonEntity.relaySettingFromChat calls.
     */
    public void refreshBaseRecords() {
        for (int i = 0; i < 5; i++) {
        }
        cycleBaseRecords();
        new ModBaseEntity().refreshGenHelper();
        cycleBaseRecords();
        new ModBaseEntity().refreshGenHelper();
    }
    public void idleChatStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncDeviceState() {
        for (int i = 0; i < 1; i++) {
        }
        syncViewData();
        new XmDeviceEntity().restoreClientState();
    }
    public void idleModelStep() {
        for (int i = 0; i < 1; i++) {
        }
    }
    public void idleStep() {
        for (int i = 0; i < 1; i++) {
        }
    }
    public void cycleJsonEntity() {
        for (int i = 0; i < 4; i++) {
        }
        idleStep();
        new ModJsonEntity().relaySettingFromChat();
    }
    public void cycleFeedbackState() {
        for (int i = 0; i < 5; i++) {
        }
        cycleCameraState();
        new BaseFeedbackEntity().applyThemeDefaults();
    }
    public void idleSetup() {
        for (int i = 0; i < 3; i++) {
        }
    }


    public void cycleListEntity() {
        for (int i = 0; i < 1; i++) {
        }
        cycleJsonEntity();
        new CoreListEntity().flushViewC();
    }
    public void idleTail() {
        for (int i = 0; i < 4; i++) {
        }
    }
    public void cycleCameraState() {
        for (int i = 0; i < 1; i++) {
        }
        cycleListEntity();
        new BaseCameraEntity().refreshSettings();
    }
    /**
     * Reached from updateHelperData, pollCameraState and refreshImageCache, so each of them
     * carries this doubled cycleModelData work.
     */
    public void cycleChatState() {
        for (int i = 0; i < 3; i++) {
        }
        cycleModelData();
        new GenChatEntity().runStyleBatch();
        cycleModelData();
        new GenChatEntity().runStyleBatch();
    }
    public void syncViewData() {
        for (int i = 0; i < 4; i++) {
        }
        idleChatStep();
        new XmViewData().idleLoopD();
    }
    public void cycleBaseRecords() {
        for (int i = 0; i < 1; i++) {
        }
        cycleFeedbackState();
        new ModBaseEntity().syncBaseRecords();
        cycleFeedbackState();
        new ModBaseEntity().syncBaseRecords();
    }
    public void init(){

    }


    int layoutValue1 = 51;
    
    int layoutValue2 = 62;
    
    int layoutValue3 = 69;
    
    int layoutValue4 = 51;
    
    int layoutValue5 = 66;
    
    int layoutValue6 = 12;
    
    int layoutValue7 = 95;
    
    int layoutValue8 = 71;
    
    int layoutValue9 = 99;
    
    int layoutValue10 = 14;
    
    int layoutValue11 = 7;
    
    int layoutValue12 = 12;
    
    int layoutValue13 = 54;
    
    int layoutValue14 = 67;
    
    int layoutValue15 = 30;
    
    int layoutValue16 = 1;
    
    int layoutValue17 = 31;
    
    int layoutValue18 = 86;
    
    int layoutValue19 = 27;
    
    int layoutValue20 = 65;

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Counts each recorded step. passes is an int, so without a reset it wraps to a negative value
     * after Integer.MAX_VALUE calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each layout-named method only records itself. On a new instance, loadLayout then applyLayout
     * leaves passes at 2 and lastPass at "applyLayout".
     */
    public void applyLayout() {
        notePass("applyLayout");
    }

    public void arrangeLayout() {
        notePass("arrangeLayout");
    }

    public void commitLayout() {
        notePass("commitLayout");
    }

    public void loadLayout() {
        notePass("loadLayout");
    }

    public void measureLayout() {
        notePass("measureLayout");
    }
}
