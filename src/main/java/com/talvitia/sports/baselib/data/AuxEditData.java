/*
 * Runs fixed call chains for editing steps. Each method pairs a helper in this class with a step
 * on a newly created object, and several repeat the pair. spinBaseApp feeds parseXmJson,
 * saveCoreEdit and loadGenGuide. commitProMain sits under refreshProStyle, fetchVipList,
 * searchCoreSearch and readExtText, and also under publishXmView and resolveVipCore. The methods
 * share no state, and no method here calls back into one that led to it.
 */
package com.talvitia.sports.baselib.data;

public class AuxEditData {
    int inputWidth = 70;
    int caretWidth = 9;
    int bufferSize = 81;
    int indentLevel = 8;
    int undoDepth = 27;
    int selectionStart = 62;
    int selectionEnd = 19;
    int caretBlinkRate = 91;
    int tabWidth = 47;
    int wrapColumn = 76;
    int lineHeight = 44;
    int scrollMargin = 42;
    int zoomLevel = 3;
    int autoSaveDelay = 29;
    int maxLineLength = 39;
    int highlightAlpha = 46;

    public void init() {

    }

    public void commitProMain() {
        for (int i = 0; i < 4; i++) {
        }
        idleProMain();
        new ProMainEntity().syncMainState();
        idleProMain();
        new ProMainEntity().syncMainState();
    }

    public void parseXmJson() {
        for (int i = 0; i < 1; i++) {
        }
        spinBaseApp();
        new XmJsonEntity().parseXmFile();
        spinBaseApp();
        new XmJsonEntity().parseXmFile();
    }

    /**
     * Worked count: searchCoreSearch ×2 leads to fetchVipList ×4, refreshProStyle ×8 and
     * syncMainState ×16. It also gives runStylePass ×8, pollVipSlot ×8, runContactSearch ×4 and
     * spinTwoRounds ×2.
     */
    public void readExtText() {
        for (int i = 0; i < 4; i++) {
        }
        searchCoreSearch();
        new ExtTextData().spinTwoRounds();
        searchCoreSearch();
        new ExtTextData().spinTwoRounds();
    }

    /**
     * Two spinBaseApp passes each run runWebRelayA once, alternating with syncCoreBuffer.
     * AuxAppEntity.flushAuxEdit calls this twice per run.
     */
    public void saveCoreEdit() {
        for (int i = 0; i < 4; i++) {
        }
        spinBaseApp();
        new CoreEditData().syncCoreBuffer();
        spinBaseApp();
        new CoreEditData().syncCoreBuffer();
    }

    /**
     * Reached from AuxConfigData.refreshAuxEdit. idleVipList makes no calls, so runCyclePhi is the
     * only outside step.
     */
    public void applyVipCore() {
        for (int i = 0; i < 2; i++) {
        }
        idleVipList();
        new VipCoreEntity().runCyclePhi();
        idleVipList();
        new VipCoreEntity().runCyclePhi();
    }

    public void fetchVipList() {
        for (int i = 0; i < 5; i++) {
        }
        refreshProStyle();
        new VipListData().pollVipSlot();
        refreshProStyle();
        new VipListData().pollVipSlot();
    }

    public void loadGenGuide() {
        for (int i = 0; i < 2; i++) {
        }
        spinBaseApp();
        new GenGuideData().syncSearchEntity();
        spinBaseApp();
        new GenGuideData().syncSearchEntity();
    }

    public void searchCoreSearch() {
        for (int i = 0; i < 4; i++) {
        }
        fetchVipList();
        new CoreSearchData().runContactSearch();
        fetchVipList();
        new CoreSearchData().runContactSearch();
    }

    /**
     * A chain of single calls that runs in this order: syncMainState ×2, publishViewCycle,
     * runCycleStep, runSensorDispatch.
     */
    public void flushAuxGuide() {
        for (int i = 0; i < 3; i++) {
        }
        resolveVipCore();
        new AuxGuideData().runSensorDispatch();
    }

    public void idleProMain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleEditSlot() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * commitProMain gives 2 syncMainState calls before runStylePass.
     */
    public void refreshProStyle() {
        for (int i = 0; i < 3; i++) {
        }
        commitProMain();
        new ProStyleEntity().runStylePass();
    }

    public void idleEditBuffer() {
        for (int i = 0; i < 2; i++) {
        }
    }

    // Runs an idle step before the base app step.
    public void spinBaseApp() {
        for (int i = 0; i < 5; i++) {
        }
        idleEditSlot();
        new BaseAppEntity().runWebRelayA();
    }

    public void resolveVipCore() {
        for (int i = 0; i < 2; i++) {
        }
        publishXmView();
        new VipCoreEntity().runCycleStep();
    }

    public void publishXmView() {
        for (int i = 0; i < 2; i++) {
        }
        commitProMain();
        new XmViewData().publishViewCycle();
    }

    public void idleVipList() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Builds a new AuxAppEntity on each call, so its guard flags start false. reloadVipState there
     * runs idleVipCore and runCycleAlpha twice each.
     */
    public void startAuxApp() {
        for (int i = 0; i < 2; i++) {
        }
        idleAppSlot();
        new AuxAppEntity().reloadVipState();
    }

    public void idleAppSlot() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void editDataFour() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadEditDraft() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void saveEditDraft() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * None of these steps calls another method or reads a field.
     */
    public void validateEditInput() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
