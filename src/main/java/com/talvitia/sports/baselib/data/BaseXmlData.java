/*
 * Holds a second set of chained no-argument routines, and every method but init opens with a
 * counting loop whose body is empty. Some routines then call a sibling here before making a new
 * helper of another class and calling one method on it. Helpers live only in locals, so calls on
 * one instance share nothing through this class. BaseVideoEntity.runXmlRoundA enters through
 * runCacheRoundA, whose chain bottoms out in runAboutRoundD. Leaves such as runAboutRoundD, the
 * idle routines and those under the later comment call nothing.
 */
package com.talvitia.sports.baselib.data;

public class BaseXmlData {

    int bufferLimit = 11;
    int minLevel = 1;
    int maxLevel = 1;
    int pageSize = 9;
    int sliceSize = 76;
    int rateLimit = 53;
    int widthLimit = 99;
    int heightLimit = 82;
    int scaleLimit = 99;
    int offsetStep = 43;
    int tagLimit = 77;
    int attrLimit = 86;
    int depthLimit = 81;
    int chunkSize = 52;
    int queueLimit = 41;

    /**
     * 初始化方法
     */
    public void init() {
    }

    /**
     * runAboutRoundD only loops, so the whole effect is one loadAboutSettings on a new
     * AppAboutEntity.
     */
    public void runAboutRoundA() {
        for (int i = 0; i < 3; i++) {
        }
        runAboutRoundD();
        AppAboutEntity obj = new AppAboutEntity();
        obj.loadAboutSettings();
    }

    /**
     * Each runGuideRoundF pass makes one runWidgetBatch call, so one call here alternates widget
     * batch and style chain twice.
     */
    public void runXmlRoundB() {
        for (int i = 0; i < 5; i++) {
        }
        runGuideRoundF();
        VipStyleEntity obj = new VipStyleEntity();
        obj.loadAuxGuideChain();
        runGuideRoundF();
        obj = new VipStyleEntity();
        obj.loadAuxGuideChain();
    }

    public void idleRoundA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runFeedbackRoundC() {
        for (int i = 0; i < 2; i++) {
        }
        runXmlRoundB();
        AppFeedbackData obj = new AppFeedbackData();
        obj.parseBaseXml();
    }

    /**
     * idleRoundD only loops, so this makes two runPlayerRoutine calls on separate AuxGuideData
     * instances.
     */
    public void runGuideRoundA() {
        for (int i = 0; i < 1; i++) {
        }
        idleRoundD();
        AuxGuideData obj = new AuxGuideData();
        obj.runPlayerRoutine();
        idleRoundD();
        obj = new AuxGuideData();
        obj.runPlayerRoutine();
    }

    public void runEditRoundA() {
        for (int i = 0; i < 1; i++) {
        }
        runEditRoundB();
        CoreEditData obj = new CoreEditData();
        obj.applyEditChanges();
    }

    /**
     * One call nests runLocationRoundA, runEditRoundA, runEditRoundB, runAboutRoundC and
     * runAboutRoundA, so the helper calls finish deepest first: loadAboutSettings, refreshAuxApp,
     * verifyAuthState, applyEditChanges, loadExtText, then flushCoreCache.
     */
    public void runCacheRoundA() {
        for (int i = 0; i < 5; i++) {
        }
        runLocationRoundA();
        CoreCacheEntity obj = new CoreCacheEntity();
        obj.flushCoreCache();
    }

    /**
     * The order is runAudioSearch from runSearchRoundD, then loadBaseVideoLocation, then
     * reloadPlayerCache.
     */
    public void runCommonRoundA() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationRoundB();
        GenCommonEntity obj = new GenCommonEntity();
        obj.reloadPlayerCache();
    }

    public void runEditRoundB() {
        for (int i = 0; i < 2; i++) {
        }
        runAboutRoundC();
        ExtSortEntity obj = new ExtSortEntity();
        obj.verifyAuthState();
    }

    /**
     * Calls runXmlRoundB twice, so four widget batches and four style chains run, each half
     * followed by one runPrivacyChainA on a new AppSortData.
     */
    public void runXmlRoundC() {
        for (int i = 0; i < 2; i++) {
        }
        runXmlRoundB();
        AppSortData obj = new AppSortData();
        obj.runPrivacyChainA();
        runXmlRoundB();
        obj = new AppSortData();
        obj.runPrivacyChainA();
    }

    public void idleRoundB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runLocationRoundB() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchRoundD();
        AppLocationEntity obj = new AppLocationEntity();
        obj.loadBaseVideoLocation();
    }

    public void runAboutRoundD() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runLocationRoundA() {
        for (int i = 0; i < 2; i++) {
        }
        runEditRoundA();
        AppLocationEntity obj = new AppLocationEntity();
        obj.loadExtText();
    }

    /**
     * The whole runCacheRoundA chain, ending in the cache flush, runs before syncAuxAppState.
     */
    public void runAboutRoundB() {
        for (int i = 0; i < 3; i++) {
        }
        runCacheRoundA();
        AppAboutEntity obj = new AppAboutEntity();
        obj.syncAuxAppState();
    }

    public void runAboutRoundC() {
        for (int i = 0; i < 2; i++) {
        }
        runAboutRoundA();
        AppAboutEntity obj = new AppAboutEntity();
        obj.refreshAuxApp();
    }

    public void runListRoundB() {
        for (int i = 0; i < 2; i++) {
        }
        idleRoundD();
        VipListData obj = new VipListData();
        obj.refreshListItems();
    }

    /**
     * This class's runXmlRoundA is a leaf, unlike the BaseVideoEntity method of the same name, so
     * only runWidgetBatch has an effect here.
     */
    public void runGuideRoundF() {
        for (int i = 0; i < 4; i++) {
        }
        runXmlRoundA();
        AuxGuideData obj = new AuxGuideData();
        obj.runWidgetBatch();
    }

    public void idleRoundD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleRoundE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Reuses the about chain: loadAboutSettings runs before ExtSortEntity.spinDelay.
     */
    public void runSortRoundB() {
        for (int i = 0; i < 3; i++) {
        }
        runAboutRoundA();
        ExtSortEntity obj = new ExtSortEntity();
        obj.spinDelay();
    }

    public void runSearchRoundD() {
        for (int i = 0; i < 1; i++) {
        }
        idleRoundC();
        CoreSearchData obj = new CoreSearchData();
        obj.runAudioSearch();
    }

    /**
     * The two widget batches and two style chains of runXmlRoundB run before pruneModGuide.
     */
    public void runConfigRoundB() {
        for (int i = 0; i < 5; i++) {
        }
        runXmlRoundB();
        AuxConfigData obj = new AuxConfigData();
        obj.pruneModGuide();
    }

    /**
     * idleRoundD only loops, so the only effect is refreshMatchPair on a new ExtFileData.
     */
    public void runFileRoundA() {
        for (int i = 0; i < 5; i++) {
        }
        idleRoundD();
        ExtFileData obj = new ExtFileData();
        obj.refreshMatchPair();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void bindSensorCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void buildXmlData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleRoundC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleRoundF() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void parseXmlBody() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void parseXmlData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void parseXmlHeader() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void releaseXmlParser() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCommonRoundB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runFeedbackRoundA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runGuideRoundE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSortRoundC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runXmlRead() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runXmlRound() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runXmlRoundA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runXmlRoundD() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void validateXmlNodes() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void xmlDataThree() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
