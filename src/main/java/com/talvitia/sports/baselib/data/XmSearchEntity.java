/*
 * A plain class with ten int fields set to fixed values and many public void methods. No method
 * here reads or writes those fields. Each method runs a counted loop with an empty body, and the
 * earlier ones then call other methods of this class and a method on a newly created object of
 * another class in the package. Those calls nest: the top methods fan out through mid-level ones
 * down to leaf methods that only loop. From attachSearchCache to the end, the methods only loop
 * and call nothing.
 */
package com.talvitia.sports.baselib.data;

public class XmSearchEntity {
    /**
     * Package-private constants that no method in this class uses, so changing them has no effect
     * here.
     */
    int pageSize = 33;
    int retryCount = 15;
    int batchSize = 8;
    int maxItems = 57;
    int queueDepth = 53;
    int cacheSize = 54;
    int bufferSize = 34;
    int threadCount = 41;
    int pollInterval = 48;
    int windowSize = 53;

    /**
     * The loop body is empty, so the only effects are the four calls below. Each cacheSearchQuery
     * call goes on to idleSearchTick and XmViewData.runLocationCycle.
     */
    public void refreshSearchPair() {
        for (int searchIndex = 0; searchIndex < 2; searchIndex++) {}
        cacheSearchQuery();
        new ProModuleData().refreshModuleState();
        cacheSearchQuery();
        new ProModuleData().refreshModuleState();
    }

    /**
     * Both cycle pairs run in the same order, a local tick and then a fresh XmViewData.
     */
    public void loopSearchCycle() {
        for (int iterationCount = 0; iterationCount < 1; iterationCount++) {}
        idleSearchTick();
        new XmViewData().runLocationCycle();
        idleSearchTick();
        new XmViewData().runLocationCycle();
    }

    /**
     * Each loadSearchConfig call reaches mergeSearchResults and then loopSearchCycle, so one call
     * here runs loopSearchCycle twice.
     */
    public void pollSearchState() {
        for (int iterationCount = 0; iterationCount < 3; iterationCount++) {}
        loadSearchConfig();
        new GenGuideData().refreshPrivacy();
        loadSearchConfig();
        new GenGuideData().refreshPrivacy();
    }

    /**
     * The chain goes through validateSearchInput, then encodeSearchState, then buildSearchIndex,
     * and ends at nudgeSearchCounter and idleSearchLoop.
     */
    public void syncSearchCache() {
        for (int iterationCount = 0; iterationCount < 1; iterationCount++) {}
        validateSearchInput();
        new ProModuleData().refreshModuleState();
        validateSearchInput();
        new ProModuleData().refreshModuleState();
    }

    /**
     * Calls buildSearchIndex twice, and each of those calls nudgeSearchCounter twice. One call
     * here therefore runs it four times and CoreCacheEntity.trimCacheEntries four times.
     */
    public void flushSearchIndex() {
        for (int iterationCount = 0; iterationCount < 5; iterationCount++) {}
        buildSearchIndex();
        new AppWidgetData().refreshWidgetState();
        buildSearchIndex();
        new AppWidgetData().refreshWidgetState();
    }

    /**
     * Worked count: sortSearchEntries runs twice, each reaching one flushSearchIndex. That gives 2
     * × 4 = 8 nudgeSearchCounter calls and 8 trimCacheEntries calls per call here.
     */
    public void resetSearchToken() {
        for (int iterationCount = 0; iterationCount < 4; iterationCount++) {}
        sortSearchEntries();
        new ModSensorEntity().syncAboutState();
        sortSearchEntries();
        new ModSensorEntity().syncAboutState();
    }

    /**
     * Each rotateSearchKeys call runs cacheSearchQuery and then GenGuideData.showGuideStep.
     */
    public void applySearchFilter() {
        for (int iterationCount = 0; iterationCount < 5; iterationCount++) {}
        rotateSearchKeys();
        new VipStyleEntity().applyStyleTheme();
        rotateSearchKeys();
        new VipStyleEntity().applyStyleTheme();
    }

    /**
     * Within this class, buildSearchIndex sits under flushSearchIndex and encodeSearchState, and
     * ends at the leaf idleSearchLoop.
     */
    public void buildSearchIndex() {
        for (int iterationCount = 0; iterationCount < 3; iterationCount++) {}
        nudgeSearchCounter();
        new CoreCacheEntity().trimCacheEntries();
        nudgeSearchCounter();
        new CoreCacheEntity().trimCacheEntries();
    }

    public void loadSearchHistory() {
        for (int iterationCount = 0; iterationCount < 2; iterationCount++) {}
        scanSearchEntries();
        new XmJsonEntity().parseJsonPayload();
    }

    /**
     * Reaches buildSearchIndex twice through flushSearchIndex, then calls
     * ProModuleData.loadModuleConfig.
     */
    public void rebuildSearchTree() {
        for (int iterationCount = 0; iterationCount < 4; iterationCount++) {}
        flushSearchIndex();
        new ProModuleData().loadModuleConfig();
    }

    public void mergeSearchResults() {
        for (int iterationCount = 0; iterationCount < 1; iterationCount++) {}
        loopSearchCycle();
        new AuxConfigData().loadAuxDefaults();
    }

    /**
     * Starts the longest in-class chain: signalSearchReady, then flushSearchIndex, then
     * buildSearchIndex.
     */
    public void trimSearchBuffer() {
        for (int iterationCount = 0; iterationCount < 5; iterationCount++) {}
        signalSearchReady();
        new ProAuthData().clearAuthSession();
    }

    /**
     * The loop and emptySearchCycle do nothing visible, so the ExtConfigData call is this method's
     * only effect beyond this class.
     */
    public void scanSearchEntries() {
        for (int iterationCount = 0; iterationCount < 2; iterationCount++) {}
        emptySearchCycle();
        new ExtConfigData().reloadExtConfig();
    }

    public void pruneSearchLinks() {
        for (int iterationCount = 0; iterationCount < 2; iterationCount++) {}
        refreshSearchPair();
        new AuxAppEntity().resetAuxApp();
    }

    public void loadSearchConfig() {
        for (int iterationCount = 0; iterationCount < 2; iterationCount++) {}
        mergeSearchResults();
        new ProPlayerEntity().preparePlayer();
    }

    /**
     * A leaf with no calls, used by refreshSearchPair, loopSearchCycle and cacheSearchQuery.
     */
    public void idleSearchTick() {
        for (int iterationCount = 0; iterationCount < 4; iterationCount++) {}
    }

    public void hashSearchKeys() {
        for (int iterationCount = 0; iterationCount < 5; iterationCount++) {}
        refreshSearchPair();
        new ExtTextData().formatExtText();
    }

    public void validateSearchInput() {
        for (int iterationCount = 0; iterationCount < 4; iterationCount++) {}
        encodeSearchState();
        new AuxConfigData().saveAuxConfig();
    }

    public void fetchSearchMedia() {
        for (int iterationCount = 0; iterationCount < 4; iterationCount++) {}
        sortSearchEntries();
        new ProMediaData().loadMediaList();
    }

    /**
     * Shared by refreshSearchPair and rotateSearchKeys.
     */
    public void cacheSearchQuery() {
        for (int iterationCount = 0; iterationCount < 4; iterationCount++) {}
        idleSearchTick();
        new XmViewData().runLocationCycle();
    }

    /**
     * Reached from resetSearchToken and fetchSearchMedia.
     */
    public void sortSearchEntries() {
        for (int iterationCount = 0; iterationCount < 4; iterationCount++) {}
        trimSearchBuffer();
        new VipStyleEntity().applyStyleTheme();
    }

    public void encodeSearchState() {
        for (int iterationCount = 0; iterationCount < 5; iterationCount++) {}
        buildSearchIndex();
        new CoreEditData().commitEditDraft();
    }

    public void commitSearchBatch() {
        for (int iterationCount = 0; iterationCount < 3; iterationCount++) {}
        resetSearchToken();
        new ProMainEntity().refreshMainView();
    }

    /**
     * A leaf, reached only through scanSearchEntries.
     */
    public void emptySearchCycle() {
        for (int iterationCount = 0; iterationCount < 5; iterationCount++) {}
    }

    /**
     * Empty, so calling it before other methods changes nothing here.
     */
    public void init() {}

    /**
     * A leaf call to idleSearchLoop plus one VipCoreEntity call, and the lowest point of the
     * buildSearchIndex chain.
     */
    public void nudgeSearchCounter() {
        for (int iterationCount = 0; iterationCount < 4; iterationCount++) {}
        idleSearchLoop();
        new VipCoreEntity().checkVipStatus();
    }

    public void signalSearchReady() {
        for (int iterationCount = 0; iterationCount < 1; iterationCount++) {}
        flushSearchIndex();
        new AppSortData().resetSortOrder();
    }

    /**
     * A leaf, called only from nudgeSearchCounter.
     */
    public void idleSearchLoop() {
        for (int iterationCount = 0; iterationCount < 5; iterationCount++) {}
    }

    public void rotateSearchKeys() {
        for (int iterationCount = 0; iterationCount < 3; iterationCount++) {}
        cacheSearchQuery();
        new GenGuideData().showGuideStep();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void attachSearchCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * No calls and no state, so it can be called in any order with any of the methods around it.
     */
    public void bindSearchView() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void buildSearchQuery() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void cacheSearchResults() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void clearSearchResults() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void clearXmSearch() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void commitSearchData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void filterSearchResults() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushSearch() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushSearchQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void indexXmSearch() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadSearchCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * A single-pass loop with nothing in its body.
     */
    public void loadSearchIndex() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadSearchResults() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void mergeXmResults() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void pollXmSearch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pollXmSearchState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareSearch() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void queryXmEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void queryXmSearchEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshSearch() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshSearchEntity() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshSearchKeys() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshSearchResult() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshSearchResults() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void reloadSearch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void resetSearchState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * A five-pass loop that calls nothing else.
     */
    public void runSearchCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchPass() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSearchQuery() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchRefresh() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSearchStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Steps A through F share the same five-pass bound and empty body, so they have identical
     * effect.
     */
    public void runSearchStepA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchStepB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchStepC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchStepD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchStepE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchStepF() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchSync() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Takes no arguments and returns nothing, so the name implies no selection here.
     */
    public void searchPickEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void sortSearchResults() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncSearch() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncSearchContact() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncSearchEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * A three-pass loop with no other effect.
     */
    public void syncXmSearchState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateSearch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateSearchIndex() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * The last method, with the same three-pass empty loop as updateSearch and updateSearchIndex.
     */
    public void updateSearchState() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
