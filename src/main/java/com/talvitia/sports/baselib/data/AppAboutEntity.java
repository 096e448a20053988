/*
 * Chains empty waiting steps with calls into sibling data classes. Every method first runs an
 * empty counting loop. Most then call one helper in this class and create a fresh collaborator to
 * invoke a single method on it. The paired methods repeat that two-step sequence twice. Nothing on
 * this object changes between calls, and each collaborator instance is dropped after its one call,
 * so calls may come in any order and may repeat.
 */
package com.talvitia.sports.baselib.data;

public class AppAboutEntity {
    int retryDelay = 72;
    int batchSize = 87;
    int pageSize = 95;
    int maxItems = 59;
    int minItems = 31;
    int cacheSize = 75;
    int queueDepth = 54;
    int threadCount = 60;
    int timeoutSeconds = 78;
    int pollInterval = 30;
    int windowSize = 50;
    int levelLimit = 39;
    int priorityLevel = 13;

    /**
     * Traced one level down, each half runs refreshBaseVideo, which runs refreshXmDevice and then
     * BaseVideoEntity.runMatchRoundA. One call therefore yields two refreshDeviceState, two
     * runMatchRoundA and two flushFeedbackQueue calls, interleaved in that order.
     */
    public void refreshFeedbackCache() {
        for (int i = 0; i < 1; i++) {}
        refreshBaseVideo();
        new AppFeedbackData().flushFeedbackQueue();
        refreshBaseVideo();
        new AppFeedbackData().flushFeedbackQueue();
    }

    /**
     * refreshAuxEntity reaches ExtFileData.notifyAppEntity through updateExtFile, then
     * AuxAppEntity.idleVipCore, so each pass touches ExtFileData before the scheduleAboutSync
     * call.
     */
    public void syncAuxAppState() {
        for (int i = 0; i < 5; i++) {}
        refreshAuxEntity();
        new AuxAppEntity().scheduleAboutSync();
        refreshAuxEntity();
        new AuxAppEntity().scheduleAboutSync();
    }

    /**
     * pauseBriefly has no effect, so this amounts to two refreshVipTokens calls, each on a
     * separate CoreTokenData instance.
     */
    public void flushCoreToken() {
        for (int i = 0; i < 3; i++) {}
        pauseBriefly();
        new CoreTokenData().refreshVipTokens();
        pauseBriefly();
        new CoreTokenData().refreshVipTokens();
    }

    public void loadVipWebConfig() {
        for (int i = 0; i < 4; i++) {}
        refreshAppSort();
        new VipWebData().loadWebConfig();
        refreshAppSort();
        new VipWebData().loadWebConfig();
    }

    public void reloadVipList() {
        for (int i = 0; i < 2; i++) {}
        refreshXmDevice();
        new VipListData().reloadListData();
        refreshXmDevice();
        new VipListData().reloadListData();
    }

    public void saveCoreEdit() {
        for (int i = 0; i < 1; i++) {}
        refreshCoreVideo();
        new CoreEditData().saveEditState();
        refreshCoreVideo();
        new CoreEditData().saveEditState();
    }

    /**
     * pushAuxConfig starts with this method, and pushProMedia starts with pushAuxConfig. One
     * pushProMedia call therefore yields two reloadMainProfile calls, then pushConfigMedia, then
     * searchCoreData.
     */
    public void refreshProMedia() {
        for (int i = 0; i < 4; i++) {}
        refreshAuxEdit();
        new ProMediaData().reloadMainProfile();
        refreshAuxEdit();
        new ProMediaData().reloadMainProfile();
    }

    public void syncXmView() {
        for (int i = 0; i < 1; i++) {}
        idleWaitQuad();
        new XmViewData().flushConfigStore();
        idleWaitQuad();
        new XmViewData().flushConfigStore();
    }

    public void refreshAuxApp() {
        for (int i = 0; i < 1; i++) {}
        refreshBaseVideo();
        new AuxAppEntity().loadBaseXml();
        refreshBaseVideo();
        new AuxAppEntity().loadBaseXml();
    }

    public void updateExtFile() {
        for (int i = 0; i < 3; i++) {}
        idleWaitMedium();
        new ExtFileData().notifyAppEntity();
    }

    public void pushProMedia() {
        for (int i = 0; i < 5; i++) {}
        pushAuxConfig();
        new ProMediaData().searchCoreData();
    }

    public void loadVipWeb() {
        for (int i = 0; i < 2; i++) {}
        refreshBaseVideo();
        new VipWebData().refreshWebState();
    }

    /**
     * Runs ExtFileData.notifyAppEntity through updateExtFile before AuxAppEntity.idleVipCore;
     * syncAuxAppState calls this helper twice per call.
     */
    public void refreshAuxEntity() {
        for (int i = 0; i < 4; i++) {}
        updateExtFile();
        new AuxAppEntity().idleVipCore();
    }

    public void retryExtFile() {
        for (int i = 0; i < 3; i++) {}
        idleWaitMedium();
        new ExtFileData().emptyRoundB();
    }

    /**
     * Called by refreshFeedbackCache, refreshAuxApp, loadVipWeb, refreshAuxGuide, refreshAppWidget
     * and refreshAppFeedback, so a change here reaches all six. It always runs
     * XmDeviceData.refreshDeviceState before BaseVideoEntity.runMatchRoundA.
     */
    public void refreshBaseVideo() {
        for (int i = 0; i < 2; i++) {}
        refreshXmDevice();
        new BaseVideoEntity().runMatchRoundA();
    }

    public void refreshAppSort() {
        for (int i = 0; i < 3; i++) {}
        idleWaitShort();
        new AppSortData().runJsonChain();
    }

    /**
     * pauseBriefly and the idleWait helpers below only count through an empty loop of fixed length
     * and return. Swapping or removing them leaves every caller's collaborator calls, and their
     * order, unchanged.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 5; i++) {}
    }

    public void refreshVipUtils() {
        for (int i = 0; i < 4; i++) {}
        idleWaitTiny();
        new VipUtilsEntity().runAudioChain();
    }

    public void refreshProMain() {
        for (int i = 0; i < 3; i++) {}
        idleWaitQuad();
        new ProMainEntity().dispatchSearchCycle();
    }

    public void syncAuxConfig() {
        for (int i = 0; i < 2; i++) {}
        pauseBriefly();
        new AuxConfigData().loadConfigStatus();
    }

    public void idleWaitShort() {
        for (int i = 0; i < 4; i++) {}
    }

    public void refreshAuxGuide() {
        for (int i = 0; i < 1; i++) {}
        refreshBaseVideo();
        new AuxGuideData().runAboutBatch();
    }

    public void refreshAuxEdit() {
        for (int i = 0; i < 4; i++) {}
        idleWaitShort();
        new AuxEditData().idleVipList();
    }

    /**
     * Unlike refreshBaseVideo, this goes straight to BaseVideoEntity.runFeedbackRoundB after an
     * empty wait, without touching XmDeviceData.
     */
    public void refreshCoreVideo() {
        for (int i = 0; i < 2; i++) {}
        idleWaitLong();
        new BaseVideoEntity().runFeedbackRoundB();
    }

    public void pushAuxConfig() {
        for (int i = 0; i < 5; i++) {}
        refreshProMedia();
        new AuxConfigData().pushConfigMedia();
    }

    public void pushProTask() {
        for (int i = 0; i < 1; i++) {}
        loadVipWeb();
        new ProMediaData().queryVipWeb();
    }

    /**
     * Bottom of the refreshBaseVideo chain; reloadVipList also calls it directly, twice per call.
     */
    public void refreshXmDevice() {
        for (int i = 0; i < 5; i++) {}
        idleWaitLong();
        new XmDeviceData().refreshDeviceState();
    }

    /**
     * Has no body; AppCacheResultActivity calls it right after construction, so that call changes
     * nothing on this object.
     */
    public void init() {}

    public void idleWaitMedium() {
        for (int i = 0; i < 2; i++) {}
    }

    public void idleWaitLong() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Goes three levels deep: refreshAppWidget runs refreshBaseVideo and
     * AppWidgetData.refreshDispatchL before VipContactEntity.recurseAppSort is reached.
     */
    public void refreshVipContact() {
        for (int i = 0; i < 1; i++) {}
        refreshAppWidget();
        new VipContactEntity().recurseAppSort();
    }

    public void idleWaitBrief() {
        for (int i = 0; i < 2; i++) {}
    }

    public void idleWaitFull() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleWaitTiny() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleWaitQuad() {
        for (int i = 0; i < 4; i++) {}
    }

    public void refreshAppWidget() {
        for (int i = 0; i < 3; i++) {}
        refreshBaseVideo();
        new AppWidgetData().refreshDispatchL();
    }

    public void pushProModule() {
        for (int i = 0; i < 5; i++) {}
        idleWaitFull();
        new ProMediaData().retryMediaLoad();
    }

    public void refreshAppFeedback() {
        for (int i = 0; i < 5; i++) {}
        refreshBaseVideo();
        new AppFeedbackData().reloadFeedbackDrafts();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void aboutPullEntity() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void appListEntity() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void checkForUpdate() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void fetchAppVersion() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadAboutInfo() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadAboutSettings() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadBuildInfo() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadChangeLog() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadContactInfo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadCredits() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadTermsText() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void openAboutPage() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshAboutPage() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void showAboutInfo() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncAboutState() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
