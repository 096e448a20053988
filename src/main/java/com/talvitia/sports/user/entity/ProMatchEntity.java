/*
 * Step chains in the same shape as ProLayoutData: most public steps run an empty counted loop,
 * then call other steps here and methods on fresh instances of other entity classes. Nothing is
 * kept between calls except the pass counter. The longest path starts at syncModelData and runs
 * syncClientData, syncEditData and refreshLayoutState. From there it goes through
 * refreshClientData down to idleNetworkStep and into ProLayoutData.pollCameraState.
 * ProFileStyleActivity drives this class through syncChartData, syncSettingData, idleChartStep,
 * syncAdapterData and syncModelData, in that order.
 */
package com.talvitia.sports.user.entity;

public class ProMatchEntity {
    public void syncClientData() {
        for (int i = 0; i < 4; i++) {
        }
        syncEditData();
        new GenClientData().runIdleLeafA();
}
    public void syncModelData() {
        for (int i = 0; i < 1; i++) {
        }
        syncClientData();
        new ProModelData().runJsonStyleCycle();
    }
    /**
     * Runs refreshLayoutState twice, so it reaches ProLayoutData.pollCameraState and
     * XmDeviceEntity.notifyVipSplash two times each.
     */
    public void refreshDeviceState() {
        for (int i = 0; i < 4; i++) {}
        refreshLayoutState();
        new XmDeviceEntity().notifyVipSplash();
        refreshLayoutState();
        new XmDeviceEntity().notifyVipSplash();
    }
    public void refreshClientData() {
        for (int i = 0; i < 2; i++) {
        }
        refreshNetworkData();
        new GenClientData().runImageLeaf();
    }
    public void pollViewData() {
        for (int i = 0; i < 1; i++) {
        }
        syncGridData();
        new XmViewData().refreshJsonPair();
    }
    public void syncChatState() {
        for (int i = 0; i < 1; i++) {
        }
        syncNetworkData();
        new GenChatEntity().idleTickG();
    }
    public void syncAdapterData() {
        for (int i = 0; i < 5; i++) {
        }
        syncGridData();
        new AuxAdapterData().deviceChain();
        syncGridData();
        new AuxAdapterData().deviceChain();
    }
    /**
     * Each of the two syncJsonData passes runs the whole syncModelData chain, so this step walks
     * that chain twice.
     */
    public void refreshThemeState() {
        for (int i = 0; i < 3; i++) {
        }
        syncJsonData();
        new AppThemeEntity().chainImageSelf();
        syncJsonData();
        new AppThemeEntity().chainImageSelf();
    }
    public void refreshNetworkData() {
        for (int i = 0; i < 3; i++) {
        }
        idleNetworkStep();
        new ExtNetworkData().dispatchCameraRound();
    }
    public void idleNetworkStep() {
        for (int i = 0; i < 3; i++) {
        }
    }
    public void syncJsonData() {
        for (int i = 0; i < 4; i++) {
        }
        syncModelData();
        new ModJsonEntity().relayThemeFromNotify();
    }
    public void refreshLayoutState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshClientData();
        new ProLayoutData().pollCameraState();
    }
    public void idleChartStep() {
        for (int i = 0; i < 2; i++) {
        }
    }
    public void syncNetworkData() {
        for (int i = 0; i < 2; i++) {
        }
        idleNetworkStep();
        new ExtNetworkData().idleTick();
        idleNetworkStep();
        new ExtNetworkData().idleTick();
    }
    public void syncEditData() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLayoutState();
        new VipEditEntity().syncAdapterChain();
    }
    /**
     * Each of the two refreshSettingsState calls runs syncAdapterData once, and that runs
     * syncGridData twice. In total this gives four CoreGridData.idleB calls, four deviceChain
     * calls and two refreshSplashTwice calls, plus the two runAdapterChainAlt calls here.
     */
    public void syncSettingData() {
        for (int i = 0; i < 2; i++) {
        }
        refreshSettingsState();
        new AuxSettingData().runAdapterChainAlt();
        refreshSettingsState();
        new AuxSettingData().runAdapterChainAlt();
    }
    public void idleDeviceStep() {
        for (int i = 0; i < 4; i++) {
        }
    }
    /**
     * Reaches ExtNetworkData.idleTick twice through syncChatState and syncNetworkData before the
     * chart refresh.
     */
    public void syncChartData() {
        for (int i = 0; i < 3; i++) {
        }
        syncChatState();
        new ProChartData().refreshChartState();
    }
    public void refreshSettingsState() {
        for (int i = 0; i < 2; i++) {
        }
        syncAdapterData();
        new ProSettingEntity().refreshSplashTwice();
    }
    /**
     * Shared by pollViewData and syncAdapterData. Each call does one idleNetworkStep and one
     * CoreGridData.idleB.
     */
    public void syncGridData() {
        for (int i = 0; i < 4; i++) {
        }
        idleNetworkStep();
        new CoreGridData().idleB();
    }
    public void init(){

    }
    
    int matchValue1 = 37;
    
    int matchValue2 = 11;
    
    int matchValue3 = 43;
    
    int matchValue4 = 53;
    
    int matchValue5 = 37;
    
    int matchValue6 = 21;
    
    int matchValue7 = 71;
    
    int matchValue8 = 88;
    
    int matchValue9 = 5;
    
    int matchValue10 = 30;

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes only goes up here. resetPasses is the only method that sets it back to 0.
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
     * Like each match-named method below, this only records its own name. On a new instance,
     * calling syncMatchData twice leaves passes at 2 and lastPass at "syncMatchData".
     */
    public void prepareMatchData() {
        notePass("prepareMatchData");
    }

    public void refreshChartBatch() {
        notePass("refreshChartBatch");
    }

    public void refreshMatchData() {
        notePass("refreshMatchData");
    }

    public void refreshMatchState() {
        notePass("refreshMatchState");
    }

    public void runMatchStep() {
        notePass("runMatchStep");
    }

    public void syncCacheData() {
        notePass("syncCacheData");
    }

    public void syncMatchData() {
        notePass("syncMatchData");
    }
}
