/*
 * Adds a third group of entry points to the same call web and reaches into CoreAuthEntity through
 * chainUtilsContact, chainModSensor and emptyLoopB. Its deepest local chain runs from
 * chainThemeXml through chainVipThemeLocation, chainMediaVipList, chainMediaXml, chainAuxMedia,
 * cycleUpsilonCore and cycleUpsilonAbout down to cycleAboutPair, and each level adds its own
 * outside call. Every outside call goes to a new instance and no method touches the fields, so
 * nothing carries from one call to the next. CoreAuthEntity.chainContactEdit enters through
 * chainThemeXml, while chainAudioModSensor here calls back into CoreAuthEntity.chainModSensor,
 * which reaches chainThemeXml again.
 */
package com.talvitia.sports.baselib.data;

public class CoreEditData {
    /**
     * Ten package-private values set at construction. CoreAuthEntity.chainContactEdit creates a
     * new CoreEditData each time, so none of these values persists between its calls.
     */
    int editTimeout = 39;
    int editSize = 72;
    int editStep = 22;
    int editCount = 38;
    int editLimit = 87;
    int editIndex = 12;
    int editDelay = 41;
    int editBatch = 12;
    int editMode = 51;
    int editCap = 66;

    /**
     * Each cycleAboutPair calls XmViewData.runAboutCycle twice. One call here therefore makes 4
     * runAboutCycle calls and 2 VipCoreEntity.runCycleUpsilon calls, in the order about, about,
     * upsilon, about, about, upsilon.
     */
    public void cycleUpsilonAbout() {
        for (int i = 0; i < 1; i++) {
        }
        cycleAboutPair();
        new VipCoreEntity().runCycleUpsilon();
        cycleAboutPair();
        new VipCoreEntity().runCycleUpsilon();
    }

    public void cycleAboutPair() {
        for (int i = 0; i < 4; i++) {
        }
        emptyLoopB();
        new XmViewData().runAboutCycle();
        emptyLoopB();
        new XmViewData().runAboutCycle();
    }

    /**
     * chainEmptyVipList calls VipListData.trimListItems once. The sequence is trim, sync, trim,
     * sync, and each step uses a new instance.
     */
    public void cycleFeedbackSync() {
        for (int i = 0; i < 4; i++) {
        }
        chainEmptyVipList();
        new AppFeedbackData().syncFeedbackRecords();
        chainEmptyVipList();
        new AppFeedbackData().syncFeedbackRecords();
    }

    public void cycleSensorModule() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopB();
        new AuxGuideData().runSensorDispatch();
        emptyLoopB();
        new AuxGuideData().runSensorDispatch();
    }

    /**
     * Alternates local and CoreAuthEntity work: 2 runAboutCycle calls, then chainUtilsContact on a
     * new CoreAuthEntity, then the same again. chainUtilsContact runs cycleContactStyle, which
     * reaches cycleSortExt four times through cycleStyleVip and chainSyncPlayer.
     */
    public void cycleContactPair() {
        for (int i = 0; i < 2; i++) {
        }
        cycleAboutPair();
        new CoreAuthEntity().chainUtilsContact();
        cycleAboutPair();
        new CoreAuthEntity().chainUtilsContact();
    }

    public void cycleSensorStyle() {
        for (int i = 0; i < 3; i++) {
        }
        cycleSensorModule();
        new ProModuleData().idleStyleTick();
        cycleSensorModule();
        new ProModuleData().idleStyleTick();
    }

    /**
     * Worked count: cycleUpsilonCore runs cycleUpsilonAbout once (4 runAboutCycle and 2
     * runCycleUpsilon calls). So one call here makes 8 runAboutCycle, 4 runCycleUpsilon and 2
     * loadAuxConfig calls.
     */
    public void chainAuxMedia() {
        for (int i = 0; i < 5; i++) {
        }
        cycleUpsilonCore();
        new VipMediaEntity().loadAuxConfig();
        cycleUpsilonCore();
        new VipMediaEntity().loadAuxConfig();
    }

    public void cycleCoreBuy() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopB();
        new VipCoreEntity().runBuyCheck();
        emptyLoopB();
        new VipCoreEntity().runBuyCheck();
    }

    /**
     * cycleMediaReload runs cycleWidgetSpin and then reloadGenCommon, and cycleWidgetSpin runs one
     * refreshDispatchD and then spinTwoPasses. Each round here is therefore refreshDispatchD,
     * spinTwoPasses, reloadGenCommon, syncMediaState, done twice.
     */
    public void cyclePlayerSync() {
        for (int i = 0; i < 5; i++) {
        }
        cycleMediaReload();
        new ProPlayerEntity().syncMediaState();
        cycleMediaReload();
        new ProPlayerEntity().syncMediaState();
    }

    public void cycleSearchAbout() {
        for (int i = 0; i < 3; i++) {
        }
        cycleAboutPair();
        new XmSearchEntity().runSearchQuery();
        cycleAboutPair();
        new XmSearchEntity().runSearchQuery();
    }

    public void cycleGuideConfig() {
        for (int i = 0; i < 5; i++) {
        }
        cycleAboutPair();
        new GenGuideData().refreshConfigData();
        cycleAboutPair();
        new GenGuideData().refreshConfigData();
    }

    public void chainAboutMedia() {
        for (int i = 0; i < 3; i++) {
        }
        chainMediaXml();
        new AppAboutEntity().showAboutInfo();
    }

    public void chainWidgetRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopD();
        new AppWidgetData().refreshDispatchD();
    }

    public void chainWidgetXmJson() {
        for (int i = 0; i < 3; i++) {
        }
        chainWidgetRefresh();
        new AppLocationEntity().syncXmJson();
    }

    public void cycleVideoLoad() {
        for (int i = 0; i < 2; i++) {
        }
        emptyLoopB();
        new BaseVideoEntity().loadVideoFrame();
    }

    public void chainAboutVipRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        chainMediaXml();
        new ModSensorEntity().refreshVipList();
    }

    /**
     * chainThemeXml runs twice per call: once through chainThemeSpin, and once more when
     * CoreAuthEntity.chainModSensor goes through chainContactEdit on a new CoreEditData.
     */
    public void chainAudioModSensor() {
        for (int i = 0; i < 2; i++) {
        }
        chainThemeSpin();
        new CoreAuthEntity().chainModSensor();
    }

    /**
     * Runs chainAuxMedia's full fan-out before BaseXmlData.runXmlRoundB. chainAboutMedia,
     * chainAboutVipRefresh and chainMediaVipList each start with this call, so each of them
     * carries that cost.
     */
    public void chainMediaXml() {
        for (int i = 0; i < 5; i++) {
        }
        chainAuxMedia();
        new BaseXmlData().runXmlRoundB();
    }

    public void chainEmptyVipList() {
        for (int i = 0; i < 1; i++) {
        }
        emptyLoopF();
        new VipListData().trimListItems();
    }

    public void emptyLoopA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void chainVipThemeLocation() {
        for (int i = 0; i < 3; i++) {
        }
        chainMediaVipList();
        new AuxThemeData().runLocationChain();
    }

    public void emptyLoopB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * CoreAuthEntity.emptyLoopB, called on a new instance, has an empty loop body. All the outside
     * calls made by this method therefore come from cycleUpsilonAbout.
     */
    public void cycleUpsilonCore() {
        for (int i = 0; i < 4; i++) {
        }
        cycleUpsilonAbout();
        new CoreAuthEntity().emptyLoopB();
    }

    /**
     * Worked count: going down through chainMediaXml to chainAuxMedia, one chainThemeXml makes 8
     * runAboutCycle calls. It then calls runXmlRoundB, loadListPage, runLocationChain and
     * runXmlChain in that order.
     */
    public void chainThemeXml() {
        for (int i = 0; i < 3; i++) {
        }
        chainVipThemeLocation();
        new AppSortData().runXmlChain();
    }

    public void chainEmptyNoop() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopC();
        new AppFeedbackData().noopStep();
    }

    public void emptyLoopC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void cycleStyleWidget() {
        for (int i = 0; i < 1; i++) {
        }
        cycleSensorStyle();
        new XmViewData().runWidgetCycle();
    }

    public void emptyLoopD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void cycleAuxModule() {
        for (int i = 0; i < 5; i++) {
        }
        chainAuxMedia();
        new ProModuleData().resetModuleState();
    }

    public void chainMediaVipList() {
        for (int i = 0; i < 1; i++) {
        }
        chainMediaXml();
        new VipListData().loadListPage();
    }

    /**
     * emptyLoopG has no effect, so ModPrivacyEntity.checkPrivacyState is the first call here that
     * reaches another class.
     */
    public void chainPrivacyCheck() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopG();
        new ModPrivacyEntity().checkPrivacyState();
    }

    public void chainCoreUtilsPay() {
        for (int i = 0; i < 3; i++) {
        }
        cycleCoreBuy();
        new VipUtilsEntity().runPayThenSort();
    }

    public void chainEmptyTick() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopA();
        new ExtSortEntity().tickWait();
    }

    public void cycleMediaReload() {
        for (int i = 0; i < 5; i++) {
        }
        cycleWidgetSpin();
        new ProMediaData().reloadGenCommon();
    }

    /**
     * The body is empty, so construction alone prepares an instance fully and no call order
     * depends on this method.
     */
    public void init() {
    }

    public void emptyLoopE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void cycleWidgetSpin() {
        for (int i = 0; i < 1; i++) {
        }
        chainWidgetRefresh();
        new ExtTextData().spinTwoPasses();
    }

    public void chainThemeSpin() {
        for (int i = 0; i < 4; i++) {
        }
        chainThemeXml();
        new GenAudioEntity().spinSortLoop();
    }

    public void emptyLoopF() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void emptyLoopG() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyCoreFilter() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyEditChange() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyEditChanges() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyEditColor() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applyEditData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyEditRound() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applyEditStage() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applyEdits() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkEditState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void commitEditChanges() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void commitEditData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void commitEditDraft() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void commitEditStage() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void commitEditState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void commitTeamEdit() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void finishEditSession() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushCoreBuffer() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushEditBuffer() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushEditCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushEditQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadCoreConfig() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * loadDraft returns no value and reads nothing that saveDraft could have written, so calling
     * them in either order, or only one of them, has the same result.
     */
    public void loadDraft() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadEditBuffer() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadEditDraft() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void notifyEditChange() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareEditData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareEditDraft() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareEditState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareTeamEdit() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void processEditBuffer() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshCoreEdit() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshEditCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshEditData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshEditState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetCoreCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetEditEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetEditFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * The bound of 3 only sets the number of empty iterations; runEditStep and runEditDispatch
     * differ from this method in that bound alone.
     */
    public void runEditCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runEditDispatch() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runEditStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void saveCoreState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void saveDraft() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void saveEditDraft() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void saveEditState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void stageCoreEdit() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncCoreBuffer() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncCoreIndex() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncEditConfig() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncEditData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncEditState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncTeamEdit() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void validateEditData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void validateEditInput() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Takes no input to check and never throws, so it returns normally for every caller.
     */
    public void validateInput() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
