/*
 * Holds thirteen int fields with fixed starting values and many no-argument steps, none of which
 * returns a value. Each step first runs a short loop with an empty body. It then either returns,
 * or calls one other step of this class and one step on a newly built object of another helper
 * class; the Twice steps repeat that pair. Most chains pass through runCoreAuthChain, which runs
 * runAppAboutChain and runAboutConfigChain first. ModComponentUserActivity reaches this class
 * through buildTeamGroupCache, which calls init and then five steps here.
 */
package com.talvitia.sports.baselib.data;

public class ModGuideData {
    /**
     * These fields are package-private, so code in this package can read them. No method in this
     * class reads or writes any of them.
     */
    int cacheSize = 25;
    int retryCount = 15;
    int batchSize = 3;
    int pageLimit = 32;
    int timeoutSec = 11;
    int maxItems = 47;
    int sliceCount = 17;
    int windowSize = 61;
    int bufferLen = 11;
    int frameRate = 89;
    int tileCount = 49;
    int gridSize = 85;
    int levelCap = 21;

    /**
     * Alternates idleSpinI with syncVipContacts, each time on a new ProMediaData, and does this
     * twice.
     */
    public void runVipContactsTwice() {
        for (int i = 0; i < 3; i++) {}
        idleSpinI();
        new ProMediaData().syncVipContacts();
        idleSpinI();
        new ProMediaData().syncVipContacts();
    }

    /**
     * Each runAppRelayTwice call makes two runCoreAuthChain calls. One call here therefore makes
     * four core-auth chains and two reloadWebData calls, each reloadWebData on its own
     * VipMediaEntity.
     */
    public void runReloadWebTwice() {
        for (int i = 0; i < 5; i++) {}
        runAppRelayTwice();
        new VipMediaEntity().reloadWebData();
        runAppRelayTwice();
        new VipMediaEntity().reloadWebData();
    }

    /**
     * Runs runProPlayerOnce before each of the two loadVipList calls, so the full core-auth chain
     * runs twice.
     */
    public void runLocationTwice() {
        for (int i = 0; i < 1; i++) {}
        runProPlayerOnce();
        new AppLocationEntity().loadVipList();
        runProPlayerOnce();
        new AppLocationEntity().loadVipList();
    }

    public void runAppRelayTwice() {
        for (int i = 0; i < 4; i++) {}
        runCoreAuthChain();
        new BaseAppEntity().runAppRelayA();
        runCoreAuthChain();
        new BaseAppEntity().runAppRelayA();
    }

    /**
     * Trace: each runCoreAuthChain runs idleSpinC, ExtConfigData.loopAppAbout,
     * CoreEditData.commitEditStage, then CoreAuthEntity.resetAuthState. One call here gives two
     * such chains and two reloadPlayerCache calls, each on a new GenCommonEntity.
     */
    public void runPlayerCacheTwice() {
        for (int i = 0; i < 2; i++) {}
        runCoreAuthChain();
        new GenCommonEntity().reloadPlayerCache();
        runCoreAuthChain();
        new GenCommonEntity().reloadPlayerCache();
    }

    public void runLocationStateTwice() {
        for (int i = 0; i < 3; i++) {}
        runTextChain();
        new GenCommonEntity().refreshLocationState();
        runTextChain();
        new GenCommonEntity().refreshLocationState();
    }

    /**
     * Shared first step of runLocationTwice, runPrivacyPassChain, runCoreAuthOnce, runAppSortChain
     * and runPauseChain. It runs the full core-auth chain before loadProPlayer.
     */
    public void runProPlayerOnce() {
        for (int i = 0; i < 3; i++) {}
        runCoreAuthChain();
        new VipStyleEntity().loadProPlayer();
    }

    /**
     * runPrivacyPassChain ends in applyEditStage, so applyEditStage always comes before
     * runPrivacyPass here.
     */
    public void runPrivacyChain() {
        for (int i = 0; i < 5; i++) {}
        runPrivacyPassChain();
        new ProAuthData().runPrivacyPass();
    }

    public void idleSpinA() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runPrivacyPassChain() {
        for (int i = 0; i < 5; i++) {}
        runProPlayerOnce();
        new CoreEditData().applyEditStage();
    }

    public void idleSpinB() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runXmSearchChain() {
        for (int i = 0; i < 2; i++) {}
        idleSpinH();
        new AuxAppEntity().refreshXmSearch();
    }

    public void runAppAboutChain() {
        for (int i = 0; i < 3; i++) {}
        runAboutConfigChain();
        new CoreEditData().commitEditStage();
    }

    public void idleSpinC() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runWidgetChain() {
        for (int i = 0; i < 4; i++) {}
        idleSpinI();
        new ProAuthData().runWidgetPass();
    }

    /**
     * Called by runAppRelayTwice, runPlayerCacheTwice and runProPlayerOnce. Its runAppAboutChain
     * call ends in commitEditStage, so every resetAuthState made here follows a commitEditStage.
     */
    public void runCoreAuthChain() {
        for (int i = 0; i < 4; i++) {}
        runAppAboutChain();
        new CoreAuthEntity().resetAuthState();
    }

    public void runSortStateRecursive() {
        for (int i = 0; i < 3; i++) {}
        idleSpinD();
        new ProPlayerEntity().refreshSortState();
    }

    public void runCoreAuthOnce() {
        for (int i = 0; i < 2; i++) {}
        runProPlayerOnce();
        new GenGuideData().refreshCoreAuth();
    }

    /**
     * buildTeamGroupCache calls idleSpinC just before this, so idleSpinC runs twice in a row on
     * that path.
     */
    public void runStyleChain() {
        for (int i = 0; i < 4; i++) {}
        idleSpinC();
        new CoreSearchData().runStyleLookup();
    }

    /**
     * Runs idleSpinG and ExtTextData.runAboutSyncTwice through runAboutChain, then
     * flushConfigStore on a new XmViewData.
     */
    public void runFlushChain() {
        for (int i = 0; i < 4; i++) {}
        runAboutChain();
        new XmViewData().flushConfigStore();
    }

    public void runAppSortChain() {
        for (int i = 0; i < 2; i++) {}
        runProPlayerOnce();
        new ProAuthData().runAppSortCycle();
    }

    public void runAboutChain() {
        for (int i = 0; i < 4; i++) {}
        idleSpinG();
        new ExtTextData().runAboutSyncTwice();
    }

    public void idleSpinD() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runPauseChain() {
        for (int i = 0; i < 1; i++) {}
        runProPlayerOnce();
        new AppAboutEntity().pauseBriefly();
    }

    /**
     * Expands through runReloadWebTwice into four core-auth chains before refreshWebStage runs.
     */
    public void runWebChain() {
        for (int i = 0; i < 1; i++) {}
        runReloadWebTwice();
        new VipWebData().refreshWebStage();
    }

    public void idleSpinH() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runTextChain() {
        for (int i = 0; i < 2; i++) {}
        idleSpinE();
        new ExtTextData().spinOneCycle();
    }

    public void idleSpinE() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Has no body. Callers invoke it right after construction, so the field initializers are the
     * only setup an instance gets.
     */
    public void init() {
    }

    public void runOutputChain() {
        for (int i = 0; i < 1; i++) {}
        idleSpinG();
        new ProMediaData().flushVideoBuffers();
    }

    public void idleSpinG() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Runs runAboutConfigChain, ending in loopAppAbout, before syncTextCycle on a new
     * ProMainEntity.
     */
    public void runSyncTextChain() {
        for (int i = 0; i < 3; i++) {}
        runAboutConfigChain();
        new ProMainEntity().syncTextCycle();
    }

    public void idleSpinF() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runFeedbackChain() {
        for (int i = 0; i < 3; i++) {}
        idleSpinC();
        new AppFeedbackData().syncBaseContactMeta();
    }

    /**
     * The innermost shared step of the core-auth chain. runAppAboutChain calls it, and it ends in
     * ExtConfigData.loopAppAbout.
     */
    public void runAboutConfigChain() {
        for (int i = 0; i < 4; i++) {}
        idleSpinC();
        new ExtConfigData().loopAppAbout();
    }

    /**
     * Goes through runVipCoreChain and runReloadWebTwice, so rebuildVideoBase comes after four
     * core-auth chains and an idleVipCore call.
     */
    public void runVideoChain() {
        for (int i = 0; i < 5; i++) {}
        runVipCoreChain();
        new AuxAppEntity().rebuildVideoBase();
    }

    public void idleSpinI() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runVipCoreChain() {
        for (int i = 0; i < 3; i++) {}
        runReloadWebTwice();
        new AuxAppEntity().idleVipCore();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyGuideConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyGuideData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applyGuideLayout() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyGuideModule() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyGuideOverlay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void applyGuideState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyModGuide() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * The check steps return void, so a caller gets no result to test.
     */
    public void checkGuideModule() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void clearGuideCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearGuideModule() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void commitGuideData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void cycleModGuide() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void initGuideSteps() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadContactGuide() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadGuideCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadGuideData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadGuideItems() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadGuideModule() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadGuidePages() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadGuideState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadGuideSteps() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadMessageGuide() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadModGuide() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pollModGuide() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareGuideData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareGuideState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareGuideSteps() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pruneGuideCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshContactGuide() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshGuideData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshGuideItems() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshGuideState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshGuideSteps() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshMessageGuide() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshModGuide() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resetGuideState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void rollModGuide() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Unlike the run Chain methods above, the run steps in this block call no other method.
     */
    public void runGuideCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runGuideLookup() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runGuideModule() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runGuideRound() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runGuideStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinModGuide() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncContactGuide() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncGuideCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncGuideEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncGuideModule() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncGuideProgress() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncGuideState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncMessageGuide() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncModGuide() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateGuideData() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
