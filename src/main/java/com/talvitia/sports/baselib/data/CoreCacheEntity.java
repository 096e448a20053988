/*
 * Provides more entry points into the same call web as CoreAuthEntity. Cycle methods repeat a
 * local step plus an outside call twice, chain methods make one of each, and the rest run an empty
 * loop. Despite their names, the recurse methods call only an empty-loop helper from this class,
 * so none of them calls itself. Links between the classes run both ways: cycleAuthPay calls
 * CoreAuthEntity.chainPayCore, while CoreAuthEntity.chainCacheAuth calls chainVipListH here. No
 * method touches the fields, so the results depend only on the outside methods reached.
 */
package com.talvitia.sports.baselib.data;

public class CoreCacheEntity {
    /**
     * Seventeen package-private values set at construction; cacheMinimum and cacheMaximum both
     * start at 7. CoreAuthEntity.chainCacheAuth builds a new instance for each call, so changes
     * made to one instance do not carry to the next.
     */
    int cacheTtl = 74;
    int cacheSize = 95;
    int cacheLimit = 52;
    int cacheHits = 97;
    int cacheMisses = 64;
    int cacheFlags = 0;
    int cacheWindow = 83;
    int cacheBatch = 73;
    int cacheRetry = 30;
    int cacheDepth = 28;
    int cacheOffset = 55;
    int cacheStride = 35;
    int cacheMinimum = 7;
    int cacheMaximum = 7;
    int cacheBucket = 14;
    int cacheSeed = 54;
    int cacheStep = 83;

    /**
     * chainGuideRound runs chainGuideIdle and BaseXmlData.idleRoundE once each, and chainPayCore
     * runs cyclePayWeb. So one call here makes two chainGuideRound calls and two chainPayCore
     * calls, each on its own new CoreAuthEntity.
     */
    public void cycleAuthPay() {
        for (int i = 0; i < 4; i++) {
        }
        chainGuideRound();
        new CoreAuthEntity().chainPayCore();
        chainGuideRound();
        new CoreAuthEntity().chainPayCore();
    }

    /**
     * Refreshes ExtFileData twice. chainMediaTokens reaches refreshMediaPair through this method,
     * and chainFileMedia calls it directly once more.
     */
    public void recurseMediaPair() {
        for (int i = 0; i < 2; i++) {
        }
        emptyLoopC();
        new ExtFileData().refreshMediaPair();
        emptyLoopC();
        new ExtFileData().refreshMediaPair();
    }

    public void cycleSensorTick() {
        for (int i = 0; i < 4; i++) {
        }
        emptyLoopF();
        new ProMediaData().idleSensorTick();
        emptyLoopF();
        new ProMediaData().idleSensorTick();
    }

    /**
     * chainGuideIdle runs emptyLoopA and then AppSortData.idleLoopE. Each round here is therefore
     * one idleLoopE followed by one refreshGuideHint, repeated twice.
     */
    public void cycleGuideSort() {
        for (int i = 0; i < 5; i++) {
        }
        chainGuideIdle();
        new AuxGuideData().refreshGuideHint();
        chainGuideIdle();
        new AuxGuideData().refreshGuideHint();
    }

    public void recurseQueueTick() {
        for (int i = 0; i < 4; i++) {
        }
        emptyLoopA();
        new ProPlayerEntity().idleQueueTick();
        emptyLoopA();
        new ProPlayerEntity().idleQueueTick();
    }

    /**
     * Each chainGuideRelay runs cycleGuideSort. One call here therefore leads to 2
     * chainGuideRelay, 2 cycleGuideSort, 4 idleLoopE and 4 refreshGuideHint calls, placed before
     * each of the two reloadContactList calls.
     */
    public void cycleContactRelay() {
        for (int i = 0; i < 4; i++) {
        }
        chainGuideRelay();
        new BaseContactData().reloadContactList();
        chainGuideRelay();
        new BaseContactData().reloadContactList();
    }

    /**
     * CoreAuthEntity.chainCacheAuth enters here. The two clearListCache calls go to separate new
     * VipListData instances, so the second does not act on what the first instance held.
     */
    public void chainVipListH() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopB();
        new VipListData().clearListCache();
        emptyLoopB();
        new VipListData().clearListCache();
    }

    public void cycleLocationPlaceholder() {
        for (int i = 0; i < 1; i++) {
        }
        emptyLoopB();
        new AppLocationEntity().placeholderVipStep();
        emptyLoopB();
        new AppLocationEntity().placeholderVipStep();
    }

    public void emptyLoopA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void cycleConfigIdle() {
        for (int i = 0; i < 3; i++) {
        }
        chainGuideRound();
        new AuxConfigData().idleCoreEdit();
    }

    /**
     * Nests cycleAuthPay, so one call reaches CoreAuthEntity.chainPayCore twice before
     * VipUtilsEntity.runGuideChain. chainFileMedia adds one more level on top of this.
     */
    public void chainAuthGuide() {
        for (int i = 0; i < 4; i++) {
        }
        cycleAuthPay();
        new VipUtilsEntity().runGuideChain();
    }

    public void emptyLoopB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void cycleModulePoll() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopE();
        new ProModuleData().pollAuxApp();
    }

    public void emptyLoopC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Order of steps: cycleModulePoll runs ProModuleData.pollAuxApp, then
     * AppSortData.runPlayerChain, then AppFeedbackData.searchCoreData, and last
     * XmJsonEntity.parseJsonEntries. An exception at any step skips everything after it.
     */
    public void chainSortJson() {
        for (int i = 0; i < 1; i++) {
        }
        chainSortSearch();
        new XmJsonEntity().parseJsonEntries();
    }

    public void emptyLoopD() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void chainFileMedia() {
        for (int i = 0; i < 5; i++) {
        }
        chainAuthGuide();
        new ExtFileData().refreshMediaPair();
    }

    /**
     * chainMediaTokens makes two refreshMediaPair calls through recurseMediaPair and then calls
     * refreshGenGuideTokens, all before ExtSortEntity.dispatchCommonEvents runs.
     */
    public void cycleCommonDispatch() {
        for (int i = 0; i < 4; i++) {
        }
        chainMediaTokens();
        new ExtSortEntity().dispatchCommonEvents();
    }

    public void chainModulePlayer() {
        for (int i = 0; i < 2; i++) {
        }
        cycleModulePoll();
        new AppSortData().runPlayerChain();
    }

    public void emptyLoopE() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * recurseQueueTick calls ProPlayerEntity.idleQueueTick twice, so both ticks finish before
     * AuxAppEntity.rebuildCoreCache starts.
     */
    public void chainQueueRebuild() {
        for (int i = 0; i < 5; i++) {
        }
        recurseQueueTick();
        new AuxAppEntity().rebuildCoreCache();
    }

    /**
     * Runs the full cycleAuthPay sequence, with two chainPayCore calls, before
     * BaseContactData.refreshLocationTwiceAlt. chainLocationWeb wraps this and then pushes web
     * config.
     */
    public void chainAuthLocation() {
        for (int i = 0; i < 1; i++) {
        }
        cycleAuthPay();
        new BaseContactData().refreshLocationTwiceAlt();
    }

    public void chainGuideRound() {
        for (int i = 0; i < 5; i++) {
        }
        chainGuideIdle();
        new BaseXmlData().idleRoundE();
    }

    /**
     * The body is empty, so nothing needs to run before the cycle and chain methods, and repeat
     * calls have no effect.
     */
    public void init() {
    }

    public void recurseContactBatch() {
        for (int i = 0; i < 4; i++) {
        }
        emptyLoopA();
        new AuxGuideData().runContactBatch();
    }

    public void emptyLoopF() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void chainMediaTokens() {
        for (int i = 0; i < 5; i++) {
        }
        recurseMediaPair();
        new CoreTokenData().refreshGenGuideTokens();
    }

    public void chainGuideIdle() {
        for (int i = 0; i < 4; i++) {
        }
        emptyLoopA();
        new AppSortData().idleLoopE();
    }

    public void chainGuideRelay() {
        for (int i = 0; i < 3; i++) {
        }
        cycleGuideSort();
        new BaseAppEntity().runWidgetRelayC();
    }

    public void chainLocationWeb() {
        for (int i = 0; i < 4; i++) {
        }
        chainAuthLocation();
        new ExtSortEntity().pushWebConfig();
    }

    public void recurseGuideReset() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopD();
        new ModGuideData().resetGuideState();
    }

    public void chainSortSearch() {
        for (int i = 0; i < 3; i++) {
        }
        chainModulePlayer();
        new AppFeedbackData().searchCoreData();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void clearCacheEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * closeCache needs no earlier openCache: neither method sets anything the other reads, so
     * either may run alone, twice or in any order.
     */
    public void closeCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void commitCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Evicts nothing and never throws; the bound of 3 only sets how many times the empty body
     * runs.
     */
    public void evictStaleEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void fetchCoreCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushCacheBuffer() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushCacheEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushCoreCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushCoreEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadCacheEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadCacheIndex() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void matchCacheKeys() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void openCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareCacheSlots() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Takes no key and returns nothing, so it gives a caller no entry and no miss signal.
     */
    public void readCacheEntry() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void rebuildCacheEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshCacheEntity() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshCacheEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshCacheEntry() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshCacheIndex() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshCacheStage() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshCacheState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshCoreCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshCoreEntries() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void renewCoreEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCacheRound() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runCacheRoundB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runCacheStepA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runCacheStepB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncCacheIndex() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void trimCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void trimCacheEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void warmCoreEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Takes no key or value and stores nothing, so a later readCacheEntry on the same instance
     * sees no effect from it.
     */
    public void writeCacheEntry() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
