/*
 * Holds a set of int fields and a web of void methods that only call each other and methods on
 * newly created instances of other classes. Apart from the empty init, each method starts with a
 * counted loop whose body is empty. The idleCycle methods stop there. Every sync...Cycle or
 * refresh...Cycle method then calls a helper and one outside method twice, and every
 * dispatch...Cycle method does so once. Because calls double at each two-step level, one top-level
 * call fans out widely; for example, syncSearchCycle reaches applyGuideUpdate eight times.
 */
package com.talvitia.sports.baselib.data;

public class ProMainEntity {
    int retryLimit = 0;
    int pageSize = 44;
    int batchCount = 5;
    int timeoutSeconds = 13;
    int maxRetries = 29;
    int cacheSize = 90;
    int startOffset = 36;
    int endOffset = 64;
    int queueLimit = 90;
    int bufferSize = 91;
    int threadCount = 89;
    int windowSize = 30;
    int pollInterval = 32;
    int batchLimit = 72;
    int maxItems = 89;
    int minItems = 19;
    int retryDelay = 83;
    int syncInterval = 77;
    int spinCount = 35;

    /**
     * init is empty, so no other method depends on it having run.
     */
    public void init() {
    }

    public void refreshSearchCycle() {
        // Each loop body is empty, so the bound (between 1 and 5 across these methods) changes
        // nothing a caller can observe. Only the calls after the loop have effect.
        for (int i = 0; i < 1; i++) {
        }
        idleCycleA();
        new XmSearchEntity().searchPickEntity();
        idleCycleA();
        new XmSearchEntity().searchPickEntity();
    }

    public void refreshConfigCycle() {
        for (int i = 0; i < 4; i++) {
        }
        idleCycleA();
        new AuxConfigData().configListData();
        idleCycleA();
        new AuxConfigData().configListData();
    }

    public void syncAboutCycle() {
        for (int i = 0; i < 5; i++) {
        }
        // dispatchAboutCycle goes through syncConfigCycle, which reaches applyGuideUpdate 16
        // times, so this method reaches it 32 times, plus two appPullEntity calls.
        dispatchAboutCycle();
        new AuxAppEntity().appPullEntity();
        dispatchAboutCycle();
        new AuxAppEntity().appPullEntity();
    }

    public void syncTextCycle() {
        for (int i = 0; i < 3; i++) {
        }
        // dispatchMediaCycle wraps one syncConfigCycle, so this method reaches applyGuideUpdate 32
        // times and payDataFour twice.
        dispatchMediaCycle();
        new ExtTextData().payDataFour();
        dispatchMediaCycle();
        new ExtTextData().payDataFour();
    }

    public void syncSearchCycle() {
        for (int i = 0; i < 5; i++) {
        }
        // Each syncTextSearchCycle makes two syncSortCycle calls, so this method reaches
        // ExtSortEntity.applyGuideUpdate 8 times, ExtTextData.textPullData 4 times and
        // CoreSearchData.searchPullData twice.
        syncTextSearchCycle();
        new CoreSearchData().searchPullData();
        syncTextSearchCycle();
        new CoreSearchData().searchPullData();
    }

    public void syncMediaCycle() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchFeedbackCycle();
        new ProMediaData().mediaPullData();
        dispatchFeedbackCycle();
        new ProMediaData().mediaPullData();
    }

    public void syncConfigCycle() {
        for (int i = 0; i < 3; i++) {
        }
        // Each dispatchFeedbackCycle passes through dispatchGuideCycle and dispatchTokenCycle into
        // syncSearchCycle. One call here therefore reaches applyGuideUpdate 16 times and
        // configDataFour twice.
        dispatchFeedbackCycle();
        new ExtConfigData().configDataFour();
        dispatchFeedbackCycle();
        new ExtConfigData().configDataFour();
    }

    public void syncSortCycle() {
        for (int i = 0; i < 4; i++) {
        }
        // This is the innermost two-step method. idleCycleG does nothing, so the only effect is
        // two applyGuideUpdate calls on separate new instances.
        idleCycleG();
        new ExtSortEntity().applyGuideUpdate();
        idleCycleG();
        new ExtSortEntity().applyGuideUpdate();
    }

    public void syncWidgetCycle() {
        for (int i = 0; i < 3; i++) {
        }
        idleCycleG();
        new AppWidgetData().widgetDataThree();
        idleCycleG();
        new AppWidgetData().widgetDataThree();
    }

    public void syncContactCycle() {
        for (int i = 0; i < 2; i++) {
        }
        syncTextSearchCycle();
        new BaseContactData().contactPullData();
        syncTextSearchCycle();
        new BaseContactData().contactPullData();
    }

    public void syncVipCycle() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchWebCycle();
        new VipContactEntity().contactListEntity();
        dispatchWebCycle();
        new VipContactEntity().contactListEntity();
    }

    public void syncSettingCycle() {
        for (int i = 0; i < 3; i++) {
        }
        // Each dispatchSearchCycle passes through dispatchConfigCycle into one
        // syncTextSearchCycle, so this method reaches applyGuideUpdate 8 times.
        dispatchSearchCycle();
        new CoreSettingEntity().settingPullEntity();
        dispatchSearchCycle();
        new CoreSettingEntity().settingPullEntity();
    }

    public void dispatchAboutCycle() {
        for (int i = 0; i < 3; i++) {
        }
        syncConfigCycle();
        new AppAboutEntity().aboutPullEntity();
    }

    /**
     * The idleCycle methods only loop and call nothing, so calling them has no effect.
     */
    public void idleCycleA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void dispatchGuideCycle() {
        for (int i = 0; i < 4; i++) {
        }
        dispatchTokenCycle();
        new GenGuideData().guideDataTwo();
    }

    public void idleCycleB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void dispatchTokenCycle() {
        for (int i = 0; i < 5; i++) {
        }
        // syncSearchCycle does the bulk of the work here, and tokenPullData runs once after it.
        syncSearchCycle();
        new CoreTokenData().tokenPullData();
    }

    public void dispatchAppCycle() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchConfigCycle();
        new BaseAppEntity().appPullEntity();
    }

    public void dispatchTextCycle() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchVipWebCycle();
        new ExtTextData().textSyncData();
    }

    public void dispatchPrivacyCycle() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchAppCycle();
        new ModPrivacyEntity().privacyPullEntity();
    }

    public void idleCycleC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void dispatchSortCycle() {
        for (int i = 0; i < 2; i++) {
        }
        idleCycleF();
        new ExtSortEntity().dispatchCommonEvents();
    }

    public void idleCycleD() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void dispatchGuideListCycle() {
        for (int i = 0; i < 5; i++) {
        }
        idleCycleB();
        new AuxGuideData().guidePullData();
    }

    public void idleCycleE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void dispatchSortTextCycle() {
        for (int i = 0; i < 5; i++) {
        }
        syncSortCycle();
        new ExtTextData().textListData();
    }

    public void idleCycleF() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleCycleG() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void dispatchSortGuideCycle() {
        for (int i = 0; i < 1; i++) {
        }
        dispatchSortCycle();
        new AuxGuideData().guideListData();
    }

    public void dispatchConfigCycle() {
        for (int i = 0; i < 3; i++) {
        }
        syncTextSearchCycle();
        new ExtConfigData().configPullData();
    }

    public void dispatchWebCycle() {
        for (int i = 0; i < 4; i++) {
        }
        syncSortCycle();
        new VipWebData().webPullData();
    }

    public void dispatchAppConfigCycle() {
        for (int i = 0; i < 4; i++) {
        }
        dispatchVipWebCycle();
        new AuxAppEntity().appListEntity();
    }

    public void idleCycleH() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void dispatchUtilsCycle() {
        for (int i = 0; i < 1; i++) {
        }
        idleCycleC();
        new VipUtilsEntity().utilsListEntity();
    }

    public void dispatchAuthCycle() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchTokenCycle();
        new CoreAuthEntity().authDataThirteen();
    }

    public void idleCycleI() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void dispatchSearchCycle() {
        for (int i = 0; i < 2; i++) {
        }
        dispatchConfigCycle();
        new CoreSearchData().searchSyncData();
    }

    public void dispatchAboutListCycle() {
        for (int i = 0; i < 2; i++) {
        }
        dispatchGuideListCycle();
        new AppAboutEntity().appListEntity();
    }

    public void dispatchFeedbackCycle() {
        for (int i = 0; i < 4; i++) {
        }
        dispatchGuideCycle();
        new AppFeedbackData().feedbackDataSeven();
    }

    public void dispatchConfigAppCycle() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchAppConfigCycle();
        new ExtConfigData().configSyncData();
    }

    public void dispatchMediaCycle() {
        for (int i = 0; i < 1; i++) {
        }
        syncConfigCycle();
        new ProMediaData().mediaDataThree();
    }

    public void dispatchFileCycle() {
        for (int i = 0; i < 5; i++) {
        }
        idleCycleG();
        new ExtFileData().fileListData();
    }

    /**
     * Most deeper chains end here. The calls run syncSortCycle, textPullData, syncSortCycle,
     * textPullData, in that order.
     */
    public void syncTextSearchCycle() {
        for (int i = 0; i < 1; i++) {
        }
        syncSortCycle();
        new ExtTextData().textPullData();
        syncSortCycle();
        new ExtTextData().textPullData();
    }

    public void dispatchVipWebCycle() {
        for (int i = 0; i < 3; i++) {
        }
        // syncSettingCycle makes two dispatchSearchCycle calls, so this method reaches
        // applyGuideUpdate 8 times before its single webPullData.
        syncSettingCycle();
        new VipWebData().webPullData();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void refreshMainState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshMainView() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMainCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncMainState() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
