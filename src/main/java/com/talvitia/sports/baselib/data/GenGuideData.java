/*
 * Holds fixed integer values and chains of no-argument steps that return nothing. Each chained
 * step runs an empty counted loop, then a step of this class and a method on a new object of
 * another class, often twice in alternation. The self-calls form no cycle: every chain ends at one
 * of idleSpinE to idleSpinH, and init and the eleven steps from finishGuideStep on call nothing
 * else. Because calls repeat at several levels, one call near the top of a chain fans out into
 * many calls at the bottom.
 */
package com.talvitia.sports.baselib.data;

public class GenGuideData {
    int gridCols = 18;
    int feedLimit = 62;
    int quotaLimit = 73;
    int ttlSeconds = 93;
    int jitterMs = 22;
    int batchWindow = 58;
    int hopCount = 69;
    int chunkSize = 95;
    int markerIndex = 81;
    int stepSize = 11;
    int gridRows = 40;
    int startOffset = 0;
    int dwellTime = 25;
    int minScore = 33;

    public void init() {
    }

    /**
     * Runs cycleVipCore twice, and each of those runs refreshCoreSearch twice. One call therefore
     * gives 2 cycleVipCore, 4 refreshCoreSearch and 4 loadConfigChain calls, plus 2 reloadVipList
     * calls.
     */
    public void cycleMediaData() {
        for (int q = 0; q < 2; q++) {}
        cycleVipCore();
        new ProMediaData().reloadVipList();
        cycleVipCore();
        new ProMediaData().reloadVipList();
    }

    public void cycleVipCore() {
        for (int q = 0; q < 4; q++) {}
        refreshCoreSearch();
        new VipCoreEntity().runCycleXi();
        refreshCoreSearch();
        new VipCoreEntity().runCycleXi();
    }

    /**
     * Each refreshAuxGuide leads through syncVipStyle, syncSearchChain and cycleJsonEntity to one
     * cycleTextData, which runs cycleMediaData twice. One call here therefore reaches 2
     * cycleTextData, 4 cycleMediaData, 8 cycleVipCore and 16 refreshCoreSearch calls.
     */
    public void cycleStyleEntity() {
        for (int q = 0; q < 5; q++) {}
        refreshAuxGuide();
        new ProStyleEntity().dispatchTokenRecursive();
        refreshAuxGuide();
        new ProStyleEntity().dispatchTokenRecursive();
    }

    public void syncVipPayEntity() {
        for (int q = 0; q < 5; q++) {}
        refreshContactData();
        new VipPayData().idleSpin4f();
        refreshContactData();
        new VipPayData().idleSpin4f();
    }

    /**
     * Reaches cycleStyleEntity once through refreshVipList, and refreshPrivacy calls this once, so
     * both inherit its 16 refreshCoreSearch calls.
     */
    public void refreshAuxConfig() {
        for (int q = 0; q < 2; q++) {}
        refreshVipList();
        new AuxConfigData().tickVipPay();
    }

    public void syncVipStyle() {
        for (int q = 0; q < 4; q++) {}
        syncSearchChain();
        new VipStyleEntity().reloadAuxTheme();
    }

    /**
     * Leaf reached only from refreshVipMedia, so each refreshCoreSearch chain ends here.
     */
    public void idleSpinE() {
        for (int q = 0; q < 2; q++) {}
    }

    public void syncProMedia() {
        for (int q = 0; q < 5; q++) {}
        flushCoreCache();
        new ProMediaData().fetchAboutVersion();
    }

    public void flushCoreCache() {
        for (int q = 0; q < 5; q++) {}
        refreshFeedbackData();
        new CoreCacheEntity().clearCacheEntries();
    }

    /**
     * refreshContactData runs twice here and builds two BaseContactData objects each time, so one
     * call gives 4 refreshWebDataOnce calls. flushCoreCache runs this once and syncProMedia runs
     * flushCoreCache once. refreshConfigData and syncPlayerEntity run syncProMedia twice, which
     * reaches 8.
     */
    public void refreshFeedbackData() {
        for (int q = 0; q < 1; q++) {}
        refreshContactData();
        new AppFeedbackData().refreshVipWeb();
        refreshContactData();
        new AppFeedbackData().refreshVipWeb();
    }

    public void syncSearchChain() {
        for (int q = 0; q < 2; q++) {}
        cycleJsonEntity();
        new XmSearchEntity().loadSearchResults();
    }

    /**
     * Leaf run twice per refreshContactData, its one caller.
     */
    public void idleSpinF() {
        for (int q = 0; q < 3; q++) {}
    }

    public void refreshContactData() {
        for (int q = 0; q < 4; q++) {}
        idleSpinF();
        new BaseContactData().refreshWebDataOnce();
        idleSpinF();
        new BaseContactData().refreshWebDataOnce();
    }

    /**
     * The shortest chain: idleSpinH, then checkAuthState; refreshVipListItems runs it once before
     * loading list items.
     */
    public void refreshCoreAuth() {
        for (int q = 0; q < 1; q++) {}
        idleSpinH();
        new CoreAuthEntity().checkAuthState();
    }

    public void refreshGuideAux() {
        for (int q = 0; q < 2; q++) {}
        cycleStyleEntity();
        new AuxGuideData().runContactCheck();
    }

    public void idleSpinH() {
        for (int q = 0; q < 4; q++) {}
    }

    public void refreshVipListItems() {
        for (int q = 0; q < 3; q++) {}
        refreshCoreAuth();
        new VipListData().loadListItems();
    }

    public void refreshVipList() {
        for (int q = 0; q < 4; q++) {}
        cycleStyleEntity();
        new VipListData().refreshListData();
    }

    public void refreshAuxGuide() {
        for (int q = 0; q < 4; q++) {}
        syncVipStyle();
        new AuxGuideData().runWidgetBatch();
    }

    public void refreshConfigData() {
        for (int q = 0; q < 3; q++) {}
        syncProMedia();
        new AuxConfigData().idleAuxSlot();
        syncProMedia();
        new AuxConfigData().idleAuxSlot();
    }

    public void refreshVipMedia() {
        for (int q = 0; q < 1; q++) {}
        idleSpinE();
        new VipMediaEntity().loadConfigChain();
    }

    public void cycleJsonEntity() {
        for (int q = 0; q < 5; q++) {}
        cycleTextData();
        new XmJsonEntity().buildJsonEntry();
    }

    public void syncSearchEntity() {
        for (int q = 0; q < 3; q++) {}
        syncSearchChain();
        new XmSearchEntity().updateSearchIndex();
    }

    /**
     * GenCommonEntity.refreshGuideSearch also calls this, twice per call, each time on a new
     * GenGuideData object.
     */
    public void refreshCoreSearch() {
        for (int q = 0; q < 3; q++) {}
        refreshVipMedia();
        new CoreSearchData().runStyleSearch();
    }

    public void syncCoreSearch() {
        for (int q = 0; q < 4; q++) {}
        idleSpinG();
        new CoreSearchData().runAudioSearch();
    }

    public void syncPlayerEntity() {
        for (int q = 0; q < 3; q++) {}
        syncProMedia();
        new ProPlayerEntity().loadVipListState();
        syncProMedia();
        new ProPlayerEntity().loadVipListState();
    }

    public void idleSpinG() {
        for (int q = 0; q < 3; q++) {}
    }

    public void refreshPrivacy() {
        for (int q = 0; q < 5; q++) {}
        refreshAuxConfig();
        new ModPrivacyEntity().applyPrivacySettings();
    }

    public void cycleTextData() {
        for (int q = 0; q < 3; q++) {}
        cycleMediaData();
        new ExtTextData().spinTwoRounds();
        cycleMediaData();
        new ExtTextData().spinTwoRounds();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void finishGuideStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushGuideEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void guideDataTwo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadGuideSteps() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareGuideView() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshGuideState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void resetGuideState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runGuideCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void showGuideStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncGuideData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateGuideProgress() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
