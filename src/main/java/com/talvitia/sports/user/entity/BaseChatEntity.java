/*
 * Holds chained calls like its camera counterpart: most methods call one method on this object and
 * then one on a fresh instance of another class, often as a repeated pair. Inside this class the
 * chains run from syncChatMessages down through flushVipEditChat, updateVipEditChat,
 * loadProPayChat and reloadChatHistory to reloadVipProfile and loadImageChat, with no loop back. A
 * final group records named steps in a pass counter, and two of them reset it.
 */
package com.talvitia.sports.user.entity;

public class BaseChatEntity {
    int pendingCount = 71;
    int retryDelay = 48;
    int windowSize = 91;
    int maxMessages = 64;
    int sendTimeout = 60;
    int historyLimit = 64;
    int unreadCount = 13;
    int throttleMs = 76;
    int flushInterval = 72;
    int priorityLevel = 28;
    int retainCount = 68;

    /**
     * No method here depends on this having run.
     */
    public void init() {}
    /**
     * Calls reloadVipProfile twice, which leads to loadImageChat and then emptyChatStep3.
     */
    public void reloadChatHistory() {
        for (int i = 0; i < 3; i++) {
        };
        reloadVipProfile();
        new AuxAdapterData().refreshProfileChain();
        reloadVipProfile();
        new AuxAdapterData().refreshProfileChain();
    }
    public void recursiveFlush() {
        for (int i = 0; i < 1; i++) {
        };
        emptyChatStep1();
        new XmViewData().refreshEditPairB();
        emptyChatStep1();
        new XmViewData().refreshEditPairB();
    }
    public void flushVipEditChat() {
        for (int i = 0; i < 3; i++) {
        };
        updateVipEditChat();
        new AppThemeEntity().flushFeedbackEntry();
        updateVipEditChat();
        new AppThemeEntity().flushFeedbackEntry();
    }
    public void loadChatIndex() {
        for (int i = 0; i < 1; i++) {
        };
        loadFeedbackChat();
        new AuxAdapterData().refreshIndexChain();
        loadFeedbackChat();
        new AuxAdapterData().refreshIndexChain();
    }
    /**
     * Calls are doubled at two levels: this runs flushVipEditChat twice, and each of those runs
     * updateVipEditChat twice, so one call gives four updateVipEditChat runs.
     */
    public void syncChatMessages() {
        for (int i = 0; i < 4; i++) {
        };
        flushVipEditChat();
        new AuxSettingData().runPayChainTwice();
        flushVipEditChat();
        new AuxSettingData().runPayChainTwice();
    }
    /**
     * Each BaseCameraEntity here is new, so its syncingMatchInfo flag starts false and both
     * updateCoreList calls can enter refreshLayoutState.
     */
    public void dispatchCameraUpdate() {
        for (int i = 0; i < 3; i++) {
        };
        reloadAuxAdapterChat();
        new BaseCameraEntity().updateCoreList();
        reloadAuxAdapterChat();
        new BaseCameraEntity().updateCoreList();
    }
    public void pollDeviceChat() {
        for (int i = 0; i < 4; i++) {
        };
        reloadAuxAdapterChat();
        new XmDeviceEntity().idleStepTwo();
        reloadAuxAdapterChat();
        new XmDeviceEntity().idleStepTwo();
    }
    public void sendModJsonChat() {
        for (int i = 0; i < 2; i++) {
        };
        loadProPayChat();
        new ModJsonEntity().relayDeviceFromModelTwo();
    }
    public void emptyChatStep1() {
        for (int i = 0; i < 5; i++) {
        };
    }
    /**
     * The deepest chain in this class starts here: syncChatMessages runs before the ProLayoutData
     * call.
     */
    public void updateProLayoutChat() {
        for (int i = 0; i < 5; i++) {
        };
        syncChatMessages();
        new ProLayoutData().idleTail();
    }
    public void emptyChatStep2() {
        for (int i = 0; i < 4; i++) {
        };
    }
    public void loadProPayChat() {
        for (int i = 0; i < 3; i++) {
        };
        reloadChatHistory();
        new ProPayEntity().runNotifyPayCycle();
    }
    public void applyFeedbackSettings() {
        for (int i = 0; i < 2; i++) {
        };
        syncChartSettings();
        new AuxSettingData().runFeedbackChain();
    }
    public void reloadVipProfile() {
        for (int i = 0; i < 4; i++) {
        };
        loadImageChat();
        new VipProfileData().refreshImagePair();
    }
    public void refreshVipEditChat() {
        for (int i = 0; i < 5; i++) {
        };
        applyFeedbackSettings();
        new VipEditEntity().syncClientTwice();
    }
    public void updateVipEditChat() {
        for (int i = 0; i < 2; i++) {
        };
        loadProPayChat();
        new VipEditEntity().idleTick();
    }
    public void syncChartSettings() {
        for (int i = 0; i < 3; i++) {
        };
        emptyChatStep2();
        new AuxSettingData().runChartSettingChain();
    }
    public void emptyChatStep3() {
        for (int i = 0; i < 4; i++) {
        };
    }
    public void emptyChatStep4() {
        for (int i = 0; i < 3; i++) {
        };
    }
    public void loadImageChat() {
        for (int i = 0; i < 4; i++) {
        };
        emptyChatStep3();
        new AppImageData().runCycleNine();
    }
    public void updateImageChat() {
        for (int i = 0; i < 2; i++) {
        };
        syncChartSettings();
        new AppImageData().runCycleNineteen();
    }
    public void refreshCameraBase() {
        for (int i = 0; i < 2; i++) {
        };
        reloadAuxAdapterChat();
        new BaseCameraEntity().reloadImageData();
    }
    /**
     * Shared by dispatchCameraUpdate, pollDeviceChat and refreshCameraBase; it reaches
     * loadImageChat through reloadVipProfile.
     */
    public void reloadAuxAdapterChat() {
        for (int i = 0; i < 1; i++) {
        };
        reloadVipProfile();
        new AuxAdapterData().editVipChain();
    }
    public void loadFeedbackChat() {
        for (int i = 0; i < 3; i++) {
        };
        emptyChatStep4();
        new BaseFeedbackEntity().idleStepA();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Example: loadMessages then sortMessages give passes 2 and lastPass "sortMessages".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Sets the counter back to 0 and the name back to "".
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Step methods below either record their own name or, for clearMessages and flushChatState,
     * reset the counter.
     */
    public void applyChatSettings() {
        notePass("applyChatSettings");
    }

    /**
     * Calls resetPasses, so a following loadMessages leaves passes at 1.
     */
    public void clearMessages() {
        resetPasses();
    }

    public void flushChatState() {
        resetPasses();
    }

    public void formatMessages() {
        notePass("formatMessages");
    }

    public void loadMessages() {
        notePass("loadMessages");
    }

    public void prepareAuthLa() {
        notePass("prepareAuthLa");
    }

    public void refreshBaseChat() {
        notePass("refreshBaseChat");
    }

    public void refreshChatCache() {
        notePass("refreshChatCache");
    }

    public void refreshChatState() {
        notePass("refreshChatState");
    }

    public void refreshChatStep() {
        notePass("refreshChatStep");
    }

    public void refreshStyleChat() {
        notePass("refreshStyleChat");
    }

    public void reloadChatStep() {
        notePass("reloadChatStep");
    }

    public void runChatStep() {
        notePass("runChatStep");
    }

    public void sortMessages() {
        notePass("sortMessages");
    }

    public void syncChatSettings() {
        notePass("syncChatSettings");
    }

    public void syncChatState() {
        notePass("syncChatState");
    }

    public void syncZsSettings() {
        notePass("syncZsSettings");
    }
}
