/*
 * Holds chains of no-argument steps: each leaf step runs a counted loop with an empty body. Each
 * composite step runs such a loop, calls another step of this class, then creates a fresh object
 * of another class in this package and calls one method on it. Several composites make their pair
 * of calls twice, so work multiplies down a chain. The int fields are package-private per-instance
 * values with fixed starting numbers.
 */
package com.talvitia.sports.baselib.data;

public class XmViewData {
    
    public void init() {
    }
    
    /**
     * Leaf steps like this one loop a fixed count with an empty body and touch no fields, so
     * calling them has no effect within this class.
     */
    public void idleTick() {
        for (int i = 0; i < 1; i++) {
        }
    }
    
    public void idleListTick() {
        for (int i = 0; i < 3; i++) {
        }
    }
    
    public void idleFeedbackTick() {
        for (int i = 0; i < 5; i++) {
        }
    }
    
    public void flushConfigStore() {
        for (int i = 0; i < 2; i++) {
        }
    }
    
    public void runPrivacyFlush() {
        for (int i = 0; i < 4; i++) {
        }
    }
    
    /**
     * Base of many chains: runGuideModelCycle, runWebSync and runPaymentCycle all reach
     * flushConfigStore and ExtConfigData.syncConfigData through here.
     */
    public void runConfigSync() {
        for (int i = 0; i < 3; i++) {
        }
        flushConfigStore();
        new com.talvitia.sports.baselib.data.ExtConfigData().syncConfigData();
    }
    
    /**
     * Calls runConfigSync twice, so one call makes two syncConfigData and two loadAuxGuide calls,
     * each on a new object.
     */
    public void runPaymentCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runConfigSync();
        new com.talvitia.sports.baselib.data.VipPayData().loadAuxGuide();
        runConfigSync();
        new com.talvitia.sports.baselib.data.VipPayData().loadAuxGuide();
    }
    
    /**
     * It is part of the longest chain here, going from runSortCycle through runCommonSync,
     * runAudioSync, runAudioCycle, runMatchCycle and runGuideModelCycle to runConfigSync.
     */
    public void runSortCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runCommonSync();
        new com.talvitia.sports.baselib.data.AppSortData().idleLoopC();
    }
    
    public void runGuideOverlayCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runAudioCycle();
        new com.talvitia.sports.baselib.data.ModGuideData().applyGuideOverlay();
    }
    
    /**
     * Runs runSettingSync twice, and each runSettingSync passes through runSortCycle down to
     * runConfigSync, so that whole chain runs two times per call.
     */
    public void runAppStateCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runSettingSync();
        new com.talvitia.sports.baselib.data.BaseAppEntity().runCommonRelayB();
        runSettingSync();
        new com.talvitia.sports.baselib.data.BaseAppEntity().runCommonRelayB();
    }
    
    public void runFeedbackSync() {
        for (int i = 0; i < 1; i++) {
        }
        runMainSync();
        new com.talvitia.sports.baselib.data.AppFeedbackData().refreshModGuide();
    }
    
    public void runMediaCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runListCycle();
        new com.talvitia.sports.baselib.data.ProMediaData().refreshVipWeb();
    }
    
    /**
     * runAppStateSync goes straight to runMatchCycle, skipping the runSettingSync path that
     * runAppStateCycle takes.
     */
    public void runAppStateSync() {
        for (int i = 0; i < 3; i++) {
        }
        runMatchCycle();
        new com.talvitia.sports.baselib.data.BaseAppEntity().runAuthRelayC();
    }
    
    public void runGuideModelCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runConfigSync();
        new com.talvitia.sports.baselib.data.AuxGuideData().runMediaBatch();
    }
    
    /**
     * Shared by runAudioCycle and runAppStateSync; it reaches runConfigSync through
     * runGuideModelCycle before the ProMatchData call.
     */
    public void runMatchCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runGuideModelCycle();
        new com.talvitia.sports.baselib.data.ProMatchData().dispatchFileMatchCycle();
    }
    
    public void runPaymentSync() {
        for (int i = 0; i < 4; i++) {
        }
        runSettingSync();
        new com.talvitia.sports.baselib.data.VipPayData().reloadExtText();
    }
    
    public void runWebSync() {
        for (int i = 0; i < 1; i++) {
        }
        runConfigSync();
        new com.talvitia.sports.baselib.data.VipWebData().refreshWebData();
    }
    
    public void runWidgetSync() {
        for (int i = 0; i < 4; i++) {
        }
        runCommonCycle();
        new com.talvitia.sports.baselib.data.AppWidgetData().refreshDispatchA();
    }
    
    public void runModuleCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runSettingSync();
        new com.talvitia.sports.baselib.data.ProModuleData().idleModuleTick();
    }
    
    /**
     * Depends on runModuleCycle, which goes through runSettingSync, so runFeedbackSync,
     * runPrivacySync and runTokenCycle all end up in the long runSortCycle chain.
     */
    public void runMainSync() {
        for (int i = 0; i < 2; i++) {
        }
        runModuleCycle();
        new com.talvitia.sports.baselib.data.ProMainEntity().idleCycleB();
    }
    
    /**
     * Calling runCommonCycle twice gives four runWebSync passes and four primeBaseXml calls, plus
     * two reloadVipList calls.
     */
    public void runAboutCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runCommonCycle();
        new com.talvitia.sports.baselib.data.AppAboutEntity().reloadVipList();
        runCommonCycle();
        new com.talvitia.sports.baselib.data.AppAboutEntity().reloadVipList();
    }
    
    /**
     * Runs runListCycle twice, so one call gives two idleListTick and two loadVipListData calls.
     */
    public void runWidgetCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runListCycle();
        new com.talvitia.sports.baselib.data.AppWidgetData().syncWidgetState();
        runListCycle();
        new com.talvitia.sports.baselib.data.AppWidgetData().syncWidgetState();
    }
    
    /**
     * Worked count: two runWidgetCycle calls, each with two runListCycle calls, give four
     * loadVipListData calls, four syncWidgetState calls and two syncAuxAppDetail calls.
     */
    public void runLocationCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runWidgetCycle();
        new com.talvitia.sports.baselib.data.AppLocationEntity().syncAuxAppDetail();
        runWidgetCycle();
        new com.talvitia.sports.baselib.data.AppLocationEntity().syncAuxAppDetail();
    }
    
    public void runPrivacySync() {
        for (int i = 0; i < 4; i++) {
        }
        runFeedbackSync();
        new com.talvitia.sports.baselib.data.ModPrivacyEntity().refreshPrivacyState();
    }
    
    /**
     * Every runWidgetCycle and runMediaCycle call passes through here, so each list cycle makes
     * one VipListData load on a new object.
     */
    public void runListCycle() {
        for (int i = 0; i < 4; i++) {
        }
        idleListTick();
        new com.talvitia.sports.baselib.data.VipListData().loadVipListData();
    }
    
    public void runEditSync() {
        for (int i = 0; i < 2; i++) {
        }
        runGuideOverlayCycle();
        new com.talvitia.sports.baselib.data.CoreEditData().refreshEditData();
    }
    
    /**
     * Uses only flushConfigStore, not runConfigSync, so it never reaches ExtConfigData; its
     * BaseContactData call runs twice.
     */
    public void runContactCycle() {
        for (int i = 0; i < 5; i++) {
        }
        flushConfigStore();
        new com.talvitia.sports.baselib.data.BaseContactData().refreshWebDataFour();
        flushConfigStore();
        new com.talvitia.sports.baselib.data.BaseContactData().refreshWebDataFour();
    }
    
    public void runAudioCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runMatchCycle();
        new com.talvitia.sports.baselib.data.AppAudioEntity().refreshAboutAudio();
    }
    
    public void runPrivacyCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runPrivacyFlush();
        new com.talvitia.sports.baselib.data.ModPrivacyEntity().clearPrivacyState();
    }
    
    public void runFeedbackCycle() {
        for (int i = 0; i < 5; i++) {
        }
        idleFeedbackTick();
        new com.talvitia.sports.baselib.data.AppFeedbackData().loadBaseApp();
    }
    
    public void runSettingSync() {
        for (int i = 0; i < 3; i++) {
        }
        runSortCycle();
        new com.talvitia.sports.baselib.data.CoreSettingEntity().refreshVipSettings();
    }
    
    public void runAudioSync() {
        for (int i = 0; i < 4; i++) {
        }
        runAudioCycle();
        new com.talvitia.sports.baselib.data.AppAudioEntity().refreshFeedbackAudio();
    }
    
    /**
     * Two runWebSync calls mean two runConfigSync passes, two refreshWebData calls and two
     * primeBaseXml calls per run.
     */
    public void runCommonCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runWebSync();
        new com.talvitia.sports.baselib.data.GenCommonEntity().primeBaseXml();
        runWebSync();
        new com.talvitia.sports.baselib.data.GenCommonEntity().primeBaseXml();
    }
    
    /**
     * Runs runFeedbackCycle twice; that path reaches only idleFeedbackTick and
     * AppFeedbackData.loadBaseApp, not the config chain.
     */
    public void runSettingCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runFeedbackCycle();
        new com.talvitia.sports.baselib.data.CoreSettingEntity().refreshAuthSettings();
        runFeedbackCycle();
        new com.talvitia.sports.baselib.data.CoreSettingEntity().refreshAuthSettings();
    }
    
    public void runCommonSync() {
        for (int i = 0; i < 1; i++) {
        }
        runAudioSync();
        new com.talvitia.sports.baselib.data.GenCommonEntity().idleSpinB();
    }
    
    public void runTokenCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runFeedbackSync();
        new com.talvitia.sports.baselib.data.CoreTokenData().retryXmlTokens();
    }
    
    /**
     * Two runAudioSync calls run the chain from runAudioCycle down to runConfigSync twice, with
     * one applyEditChanges after each.
     */
    public void runEditCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runAudioSync();
        new com.talvitia.sports.baselib.data.CoreEditData().applyEditChanges();
        runAudioSync();
        new com.talvitia.sports.baselib.data.CoreEditData().applyEditChanges();
    }
    
    /**
     * Package-private, so other classes in this package can read or change them; every new
     * instance starts from these numbers.
     */
    int retryLimit = 70;
    
    int pageSize = 64;
    
    int batchSize = 89;
    
    int queueDepth = 27;
    
    int bufferCount = 44;
    
    int startOffset = 0;
    
    int windowSize = 55;
    
    int stepIndex = 1;
    
    int maxRetries = 62;
    
    int cacheLimit = 51;
    
    int tickLimit = 99;
    
    int slotCount = 64;
    
    int threadCount = 50;
    
    int delayStep = 37;
    
    int groupCount = 13;
    
    int levelCount = 34;
    
    int historySize = 17;
    
    int phaseIndex = 2;

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void publishViewCycle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshViewCycle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void renderViewCycle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runViewCacheSync() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runViewCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void viewDataFive() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void viewPullData() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
