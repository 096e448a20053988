/*
 * Holds a web of methods that call one another and then create new instances of other classes to
 * call one method on each. Methods named "Twice" repeat their call pair, so the number of calls
 * grows quickly down a chain. Two boolean flags stop one cycle of calls from re-entering itself on
 * the same instance. A separate group of methods only records a step name and a step count, and
 * clearEdit resets them.
 */
package com.talvitia.sports.user.entity;

public class VipEditEntity {

    int slotOne = 62;
    int slotTwo = 4;
    int slotThree = 99;
    int slotFour = 86;
    int slotFive = 65;
    int slotSix = 89;
    int slotSeven = 80;
    int slotEight=87;
    int slotNine= 69;
    int slotTen=19;
    int slotEleven=67;
    int slotTwelve=82;
    int  slotThirteen=11;
    int slotFourteen=22;
    int slotFifteen = 66;
    int slotSixteen=14;
    int slotSeventeen=89;
    int slotEighteen=63;
    int slotNineteen=87;

    public void init() {
    }

    public void pauseRound() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncModelOnce() {
        for (int i = 0; i < 1; i++) {
        }
        pauseRound();
        // Each call builds a new ProModelData, so nothing set on it here is visible to a later
        // call.
        new ProModelData().runAppCycle();
    }

    public void idleBurst() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncContactTwice() {
        for (int i = 0; i < 2; i++) {
        }
        // Each round runs syncClientTwice, which runs syncChatTwice twice; each of those runs
        // syncCameraChain twice. So one syncContactTwice reaches syncCameraChain eight times.
        syncClientTwice();
        new CoreAppEntity().runContactChain();
        syncClientTwice();
        new CoreAppEntity().runContactChain();
    }

    public void noopRound() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncModelChain() {
        for (int i = 0; i < 5; i++) {
        }
        // Goes through syncModelTail, syncClientOnce, syncAppChain and syncHelperTwice before
        // reaching ProModelData, so this chain does far more work than its name suggests.
        syncThemeStateTwice();
        new ProModelData().runModelBaseCycle();
    }

    public void syncSettingsOnce() {
        for (int i = 0; i < 1; i++) {
        }
        noopRound();
        new AuxSettingData().runCoreListChainTwice();
    }

    public void syncProfileTwice() {
        for (int i = 0; i < 3; i++) {
        }
        syncCameraChain();
        new ProProfileData().syncClientCycle();
        syncCameraChain();
        new ProProfileData().syncClientCycle();
    }

    public void syncThemeStateTwice() {
        for (int i = 0; i < 1; i++) {
        }
        syncModelTail();
        new AppThemeEntity().chainProPay();
        syncModelTail();
        new AppThemeEntity().chainProPay();
    }

    public void syncAppTwice() {
        for (int i = 0; i < 3; i++) {
        }
        syncClientImage();
        new CoreAppEntity().runListChain();
        syncClientImage();
        new CoreAppEntity().runListChain();
    }

    public void syncClientTwice() {
        for (int i = 0; i < 1; i++) {
        }
        syncChatTwice();
        new GenClientData().runImageChain();
        syncChatTwice();
        new GenClientData().runImageChain();
    }

    public void syncDeviceTwice() {
        for (int i = 0; i < 2; i++) {
        }
        syncGridTwice();
        new XmDeviceEntity().ensureCoreApp();
        syncGridTwice();
        new XmDeviceEntity().ensureCoreApp();
    }

    /**
     * This method is part of a cycle: syncViewTwice, syncAdapterOnce, syncClientImage,
     * syncClientTwice, syncChatTwice, syncCameraChain, syncJsonOnce and back to here. Only the
     * cameraChainActive flag ends that cycle.
     */
    public void syncAppRouteTwice() {
        for (int i = 0; i < 5; i++) {
        }
        // Example: syncViewTwice reaches syncAdapterOnce twice; each syncAdapterOnce reaches
        // syncChatTwice twice, giving four, and each syncChatTwice calls syncCameraChain twice. So
        // this method makes sixteen syncCameraChain calls.
        syncViewTwice();
        new CoreAppEntity().runMatchStep();
        syncViewTwice();
        new CoreAppEntity().runMatchStep();
    }

    public void syncAdapterOnce() {
        for (int i = 0; i < 3; i++) {
        }
        syncClientImage();
        new AuxAdapterData().splashChain();
    }

    public void syncListTwice() {
        for (int i = 0; i < 1; i++) {
        }
        syncModelRoute();
        new CoreListEntity().flushProfileC();
        syncModelRoute();
        new CoreListEntity().flushProfileC();
    }

    /**
     * Per-instance re-entry guards. Each is set just before a nested call and cleared in a finally
     * block, so it is cleared again even if that call throws. A different VipEditEntity instance
     * does not see this instance's flags.
     */
    private boolean cameraChainActive;
    private boolean styleSyncActive;

    public void syncCameraChain() {
        for (int i = 0; i < 4; i++) {
        }
        // A nested call that arrives here through syncJsonOnce's own chain finds the flag set,
        // skips straight to refreshSettings and returns. This is what lets the cycle through
        // syncAppRouteTwice end.
        if (!cameraChainActive) {
            cameraChainActive = true;
            try {
                syncJsonOnce();
            } finally {
                cameraChainActive = false;
            }
        }
        // Runs on every call, guarded or not, so one top-level call runs refreshSettings once for
        // itself plus once for each nested call that reached here.
        new BaseCameraEntity().refreshSettings();
    }

    public void syncStyleRecursive() {
        for (int i = 0; i < 5; i++) {
        }
        // The guarded self-call goes exactly one level deep: the inner call sees the flag set and
        // only runs the last step. So one outside call runs runEditRounds twice, first for the
        // inner call and then for the outer one.
        if (!styleSyncActive) {
            styleSyncActive = true;
            try {
                syncStyleRecursive();
            } finally {
                styleSyncActive = false;
            }
        }
        new AppStyleEntity().runEditRounds();
    }

    /**
     * Reached only through syncCameraChain in this class, with cameraChainActive already set. Its
     * syncAppRouteTwice chain therefore comes back to syncCameraChain without recursing again.
     */
    public void syncJsonOnce() {
        for (int i = 0; i < 3; i++) {
        }
        syncAppRouteTwice();
        new ModJsonEntity().idleA();
    }

    public void syncImageChain() {
        for (int i = 0; i < 5; i++) {
        }
        syncAdapterOnce();
        new AppImageData().runCycleTwentyEight();
    }

    public void syncViewChain() {
        for (int i = 0; i < 3; i++) {
        }
        syncNetworkChain();
        new XmViewData().refreshNetworkLoop();
    }

    public void spinIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncBaseOnce() {
        for (int i = 0; i < 4; i++) {
        }
        syncNetworkChain();
        new ModBaseEntity().syncProPay();
    }

    public void syncListChain() {
        for (int i = 0; i < 2; i++) {
        }
        syncHelperChain();
        new CoreListEntity().flushProfileD();
    }

    public void syncHelperTwice() {
        for (int i = 0; i < 3; i++) {
        }
        syncSettingsOnce();
        new GenHelperData().runMatchLeaf();
        syncSettingsOnce();
        new GenHelperData().runMatchLeaf();
    }

    public void syncViewTwice() {
        for (int i = 0; i < 5; i++) {
        }
        syncAdapterOnce();
        new XmViewData().refreshSettingLoop();
        syncAdapterOnce();
        new XmViewData().refreshSettingLoop();
    }

    public void syncCameraOnce() {
        for (int i = 0; i < 5; i++) {
        }
        // syncListTwice runs syncModelRoute twice, and each of those enters the syncAppRouteTwice
        // cycle. So this one call reaches syncCameraChain thirty-two times before its own last
        // step.
        syncListTwice();
        new BaseCameraEntity().syncProMatchInfo();
    }

    public void syncModelPair() {
        for (int i = 0; i < 2; i++) {
        }
        syncChatTwice();
        new ProModelData().runImageListCycle();
    }

    public void syncChatTwice() {
        for (int i = 0; i < 2; i++) {
        }
        syncCameraChain();
        // Every round builds a new GenChatEntity, so the two runPayBatch calls act on separate
        // objects.
        new GenChatEntity().runPayBatch();
        syncCameraChain();
        new GenChatEntity().runPayBatch();
    }

    public void syncClientImage() {
        for (int i = 0; i < 4; i++) {
        }
        syncClientTwice();
        new AppImageData().idleCycleB();
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncNetworkChain() {
        for (int i = 0; i < 3; i++) {
        }
        // Shares syncThemeStateTwice with syncModelChain, so the whole syncModelTail and
        // syncClientOnce chain runs on each of these paths as well.
        syncThemeStateTwice();
        new ExtNetworkData().rebuildModelState();
    }

    public void syncModelRoute() {
        for (int i = 0; i < 2; i++) {
        }
        syncAppRouteTwice();
        new ProModelData().runProSettingCycle();
    }

    public void syncLayoutTwice() {
        for (int i = 0; i < 2; i++) {
        }
        syncProfileTwice();
        new ProLayoutData().idleSetup();
        syncProfileTwice();
        new ProLayoutData().idleSetup();
    }

    public void idleRound() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncGridTwice() {
        for (int i = 0; i < 2; i++) {
        }
        syncAppTwice();
        new CoreGridData().runAdapterSequenceA();
        syncAppTwice();
        new CoreGridData().runAdapterSequenceA();
    }

    public void syncAdapterChain() {
        for (int i = 0; i < 3; i++) {
        }
        syncCameraOnce();
        new AuxAdapterData().cameraChain();
    }

    public void syncThemeTwice() {
        for (int i = 0; i < 2; i++) {
        }
        syncBaseChain();
        new AppThemeEntity().idleQuadCycle();
        syncBaseChain();
        new AppThemeEntity().idleQuadCycle();
    }

    public void syncImageOnce() {
        for (int i = 0; i < 3; i++) {
        }
        syncClientImage();
        new AppImageData().runCycleTwentyOne();
    }

    public void syncBaseChain() {
        for (int i = 0; i < 1; i++) {
        }
        syncListTwice();
        new ModBaseEntity().refreshGenHelper();
    }

    public void syncModelTail() {
        for (int i = 0; i < 1; i++) {
        }
        syncClientOnce();
        new ProModelData().runClientCycle();
    }

    public void syncHelperChain() {
        for (int i = 0; i < 5; i++) {
        }
        syncProfileTwice();
        new GenHelperData().runEditChainB();
    }

    public void syncLayoutChain() {
        for (int i = 0; i < 4; i++) {
        }
        syncCameraChain();
        new ProLayoutData().refreshImageCache();
    }

    public void syncListRound() {
        for (int i = 0; i < 5; i++) {
        }
        syncHelperTwice();
        new CoreListEntity().flushHelperA();
    }

    public void syncAppChain() {
        for (int i = 0; i < 1; i++) {
        }
        syncHelperTwice();
        new CoreAppEntity().runMatchCheckTwice();
    }

    public void syncSettingsTwice() {
        for (int i = 0; i < 2; i++) {
        }
        // syncNetworkChain runs twice here, each time with its full syncThemeStateTwice chain, and
        // a new AuxSettingData is made on each round.
        syncNetworkChain();
        new AuxSettingData().runFeedbackChain();
        syncNetworkChain();
        new AuxSettingData().runFeedbackChain();
    }

    public void syncClientOnce() {
        for (int i = 0; i < 5; i++) {
        }
        syncAppChain();
        new GenClientData().runFeedbackChain();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Used by every step method below except clearEdit. After Integer.MAX_VALUE steps without a
     * reset, the increment wraps the count to a negative value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to their declared starting values, zero and the empty string, exactly
     * as for a new instance.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Like the other step methods in this group, it only records its own name through notePass.
     * Calling it twice raises the count by two and leaves lastPass unchanged.
     */
    public void applyEdit() {
        notePass("applyEdit");
    }

    /**
     * The only public way to reset the step count and name; it records no step of its own.
     */
    public void clearEdit() {
        resetPasses();
    }

    public void loadEdit() {
        notePass("loadEdit");
    }

    public void runEditCycle() {
        notePass("runEditCycle");
    }

    public void runEditPass() {
        notePass("runEditPass");
    }

    public void runEditStep() {
        notePass("runEditStep");
    }

    public void saveEdit() {
        notePass("saveEdit");
    }

    public void syncEditEntry() {
        notePass("syncEditEntry");
    }

    public void syncEditRoute() {
        notePass("syncEditRoute");
    }

    public void syncEditState() {
        notePass("syncEditState");
    }

    public void syncListOnce() {
        notePass("syncListOnce");
    }

    /**
     * Records its name like the other steps and checks nothing, so the order of step calls is not
     * enforced anywhere in this class.
     */
    public void validateEdit() {
        notePass("validateEdit");
    }
}
