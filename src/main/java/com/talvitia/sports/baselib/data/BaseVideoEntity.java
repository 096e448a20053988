/*
 * Groups no-argument routines that call one another and call into helper classes. Every method but
 * init opens with a counting loop whose body is empty. The other routines then call one or two
 * siblings here, make a new helper of another class and call one method on it, and some repeat
 * that pair. Helpers are held only in locals, so nothing carries over between calls on one
 * instance; the effect is just the order and number of calls. Calls fan out fast because several
 * routines call a sibling twice: one runJsonRoundA call reaches runStyleRoundA four times. Leaves
 * such as idleRoundA, idleRoundB and the routines under the later comment end the chains.
 */
package com.talvitia.sports.baselib.data;

public class BaseVideoEntity {

    int frameLimit = 3;
    int sampleRate = 97;
    int bitrateLimit = 59;
    int bufferSize = 69;
    int retryLimit = 21;
    int timeoutMs = 86;
    int queueDepth = 33;
    int pollInterval = 74;
    int batchSize = 11;
    int threadCount = 14;
    int cacheSize = 58;
    int windowSize = 33;
    int maxRetries = 63;
    int delayMs = 45;

    /**
     * 初始化方法
     */
    public void init() {
    }

    /**
     * runModuleRoundA runs twice and calls runStyleRoundA twice each time, so one call here
     * reaches runListRoundA four times and makes eight VipListData loads, with an XmJsonEntity
     * parse after each module round.
     */
    public void runJsonRoundA() {
        for (int i = 0; i < 5; i++) {
        }
        runModuleRoundA();
        XmJsonEntity obj = new XmJsonEntity();
        obj.parseXmJson();
        runModuleRoundA();
        obj = new XmJsonEntity();
        obj.parseXmJson();
    }

    /**
     * Alternates runStyleRoundA with an XmViewData sync, twice; obj is reassigned, so the second
     * sync runs on a new instance.
     */
    public void runViewRoundA() {
        for (int i = 0; i < 2; i++) {
        }
        runStyleRoundA();
        XmViewData obj = new XmViewData();
        obj.runCommonSync();
        runStyleRoundA();
        obj = new XmViewData();
        obj.runCommonSync();
    }

    /**
     * Each runUtilsRoundC call goes through runSearchRoundA, which does two video searches, so one
     * call here makes four searches, two runAuthThenMain calls and two guide refreshes.
     */
    public void runUtilsRoundA() {
        for (int i = 0; i < 4; i++) {
        }
        runUtilsRoundC();
        ModGuideData obj = new ModGuideData();
        obj.refreshGuideItems();
        runUtilsRoundC();
        obj = new ModGuideData();
        obj.refreshGuideItems();
    }

    /**
     * Goes one level down through runFeedbackRoundA, an AppFeedbackData refreshAppSort, before
     * ProMainEntity.idleCycleF.
     */
    public void runMainRoundA() {
        for (int i = 0; i < 5; i++) {
        }
        runFeedbackRoundA();
        ProMainEntity obj = new ProMainEntity();
        obj.idleCycleF();
    }

    /**
     * Each runSearchXmRound call runs runAppRoundC first, so each half calls runListRelayA, then
     * runSearchQuery, then payVipPlan.
     */
    public void runPayRoundA() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchXmRound();
        ProMediaData obj = new ProMediaData();
        obj.payVipPlan();
        runSearchXmRound();
        obj = new ProMediaData();
        obj.payVipPlan();
    }

    /**
     * Each runModuleRoundA call reaches runStyleRoundA twice, so this method runs four style
     * rounds and two widget syncs.
     */
    public void runAppRoundA() {
        for (int i = 0; i < 3; i++) {
        }
        runModuleRoundA();
        AuxAppEntity obj = new AuxAppEntity();
        obj.syncWidgetState();
        runModuleRoundA();
        obj = new AuxAppEntity();
        obj.syncWidgetState();
    }

    /**
     * runJsonRoundA runs in full, including its four style rounds, before refreshVipUtils.
     */
    public void runFeedbackRoundB() {
        for (int i = 0; i < 3; i++) {
        }
        runJsonRoundA();
        AppFeedbackData obj = new AppFeedbackData();
        obj.refreshVipUtils();
    }

    public void idleRoundA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * runTokenRoundA, runSearchRoundB, runMediaRoundB, runConfigRoundA and runJsonRoundA nest in
     * that order, so the deepest calls finish first and runSearchThenToken comes last.
     */
    public void runUtilsRoundB() {
        for (int i = 0; i < 4; i++) {
        }
        runTokenRoundA();
        VipUtilsEntity obj = new VipUtilsEntity();
        obj.runSearchThenToken();
    }

    /**
     * Shared base of the style and widget chains: each runSearchRoundC call gives two video
     * searches and one refreshXmView, so one call here makes four searches and two list loads.
     */
    public void runListRoundA() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchRoundC();
        VipListData obj = new VipListData();
        obj.loadListItems();
        runSearchRoundC();
        obj = new VipListData();
        obj.loadListItems();
    }

    public void runStyleRoundA() {
        for (int i = 0; i < 3; i++) {
        }
        runListRoundA();
        VipStyleEntity obj = new VipStyleEntity();
        obj.loadAppAboutChain();
    }

    /**
     * runXmlRoundA hands off to BaseXmlData.runCacheRoundA, so that class's whole cache chain
     * finishes before recurseAppSort.
     */
    public void runContactRoundA() {
        for (int i = 0; i < 2; i++) {
        }
        runXmlRoundA();
        VipContactEntity obj = new VipContactEntity();
        obj.recurseAppSort();
    }

    public void runAudioRoundA() {
        for (int i = 0; i < 2; i++) {
        }
        runAppRoundA();
        AppAudioEntity obj = new AppAudioEntity();
        obj.refreshVipPayAudio();
    }

    /**
     * Goes through runSortRoundB, runContactRoundA and runXmlRoundA, so the BaseXmlData cache
     * flush runs before runAudioChainB, and runAudioChainB before runCommonRelayF.
     */
    public void runSortRoundA() {
        for (int i = 0; i < 2; i++) {
        }
        runSortRoundB();
        BaseAppEntity obj = new BaseAppEntity();
        obj.runCommonRelayF();
    }

    public void runTokenRoundA() {
        for (int i = 0; i < 4; i++) {
        }
        runSearchRoundB();
        CoreTokenData obj = new CoreTokenData();
        obj.retryXmlTokens();
    }

    /**
     * Alternates runStyleRoundA with a ProModuleData refresh, twice; the first object is replaced,
     * not reused.
     */
    public void runModuleRoundA() {
        for (int i = 0; i < 2; i++) {
        }
        runStyleRoundA();
        ProModuleData obj = new ProModuleData();
        obj.refreshLocationModule();
        runStyleRoundA();
        obj = new ProModuleData();
        obj.refreshLocationModule();
    }

    /**
     * Bridges into BaseXmlData: a new instance runs runCacheRoundA, which nests five of its own
     * routines before flushCoreCache.
     */
    public void runXmlRoundA() {
        for (int i = 0; i < 1; i++) {
        }
        idleRoundA();
        BaseXmlData obj = new BaseXmlData();
        obj.runCacheRoundA();
    }

    public void runSearchRoundB() {
        for (int i = 0; i < 2; i++) {
        }
        runMediaRoundB();
        CoreSearchData obj = new CoreSearchData();
        obj.runWebSearch();
    }

    public void runFeedbackRoundA() {
        for (int i = 0; i < 5; i++) {
        }
        idleRoundA();
        AppFeedbackData obj = new AppFeedbackData();
        obj.refreshAppSort();
    }

    /**
     * Two BaseXmlData cache chains run here, one before each guide cache load.
     */
    public void runGuideRoundA() {
        for (int i = 0; i < 5; i++) {
        }
        runXmlRoundA();
        ModGuideData obj = new ModGuideData();
        obj.loadGuideCache();
        runXmlRoundA();
        obj = new ModGuideData();
        obj.loadGuideCache();
    }

    public void runConfigRoundA() {
        for (int i = 0; i < 4; i++) {
        }
        runJsonRoundA();
        AuxConfigData obj = new AuxConfigData();
        obj.idleCoreEdit();
    }

    public void runSearchRoundC() {
        for (int i = 0; i < 1; i++) {
        }
        runSearchRoundA();
        AuxAppEntity obj = new AuxAppEntity();
        obj.refreshXmView();
    }

    /**
     * idleRoundB only loops, so this amounts to two video searches, each on its own
     * CoreSearchData.
     */
    public void runSearchRoundA() {
        for (int i = 0; i < 5; i++) {
        }
        idleRoundB();
        CoreSearchData obj = new CoreSearchData();
        obj.runVideoSearch();
        idleRoundB();
        obj = new CoreSearchData();
        obj.runVideoSearch();
    }

    public void runSearchXmRound() {
        for (int i = 0; i < 1; i++) {
        }
        runAppRoundC();
        XmSearchEntity obj = new XmSearchEntity();
        obj.runSearchQuery();
    }

    public void runJsonRoundB() {
        for (int i = 0; i < 4; i++) {
        }
        runJsonRoundA();
        XmJsonEntity obj = new XmJsonEntity();
        obj.buildXmJson();
    }

    public void idleRoundB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMatchRoundA() {
        for (int i = 0; i < 1; i++) {
        }
        idleRoundA();
        ProMatchData obj = new ProMatchData();
        obj.recurseXmlCycle();
        idleRoundA();
        obj = new ProMatchData();
        obj.recurseXmlCycle();
    }

    /**
     * runJsonRoundB wraps runJsonRoundA, so the two calls here reach runStyleRoundA eight times in
     * all.
     */
    public void runGuideRoundB() {
        for (int i = 0; i < 3; i++) {
        }
        runJsonRoundB();
        GenGuideData obj = new GenGuideData();
        obj.syncPlayerEntity();
        runJsonRoundB();
        obj = new GenGuideData();
        obj.syncPlayerEntity();
    }

    /**
     * runConfigRoundA, and through it runJsonRoundA, finishes before idleAppTick.
     */
    public void runMediaRoundB() {
        for (int i = 0; i < 5; i++) {
        }
        runConfigRoundA();
        ProMediaData obj = new ProMediaData();
        obj.idleAppTick();
    }

    public void runAppRoundC() {
        for (int i = 0; i < 1; i++) {
        }
        idleRoundB();
        BaseAppEntity obj = new BaseAppEntity();
        obj.runListRelayA();
    }

    public void runGuideRoundC() {
        for (int i = 0; i < 3; i++) {
        }
        runXmlRoundA();
        ModGuideData obj = new ModGuideData();
        obj.pruneGuideCache();
    }

    public void runGuideRoundD() {
        for (int i = 0; i < 4; i++) {
        }
        runConfigRoundA();
        ModGuideData obj = new ModGuideData();
        obj.syncGuideState();
    }

    /**
     * runContactRoundA, including the BaseXmlData cache chain, completes before runAudioChainB.
     */
    public void runSortRoundB() {
        for (int i = 0; i < 5; i++) {
        }
        runContactRoundA();
        AppSortData obj = new AppSortData();
        obj.runAudioChainB();
    }

    public void runAppRoundB() {
        for (int i = 0; i < 2; i++) {
        }
        runViewRoundA();
        BaseAppEntity obj = new BaseAppEntity();
        obj.runAppRelayB();
    }

    public void runUtilsRoundC() {
        for (int i = 0; i < 4; i++) {
        }
        runSearchRoundA();
        VipUtilsEntity obj = new VipUtilsEntity();
        obj.runAuthThenMain();
    }

    public void runWidgetRoundA() {
        for (int i = 0; i < 2; i++) {
        }
        runListRoundA();
        AppWidgetData obj = new AppWidgetData();
        obj.syncWidgetData();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void loadVideoFrame() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void pauseVideo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareVideo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void releaseVideo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runVideoRoundA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void startVideo() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
