/*
 * Step helper that every screen helper creates fresh, calls init on, and drives through a few
 * named steps. Its public methods form a call tree inside the class. Leaf methods only loop, and
 * each branch method then creates a new object of another data class and calls one method on it.
 * prepareCommonState sits under refreshJsonCache, pushWebConfig and resolveAuthToken, so one
 * top-level call can reach it more than once.
 */
package com.talvitia.sports.baselib.data;

public class ExtSortEntity {
    int retryLimit = 9;
    int batchSize = 14;
    int timeoutSeconds = 38;
    int maxRetries = 87;
    int pollInterval = 50;
    int queueCapacity = 78;
    int bufferSize = 96;
    int cacheLimit = 56;
    int startOffset = 0;
    int priorityLevel = 10;
    int windowSize = 75;
    int delayBetweenSteps = 39;
    int maxBacklog = 89;
    int stepCount = 40;
    int historyLimit = 69;
    int backoffFactor = 35;

    /**
     * Empty, so none of this class's methods depends on init having been called first.
     */
    public void init() {
    }

    /**
     * The loop body is empty. The method's effect is verifyAuthState's chain, followed by a
     * fetchWebData call on a new VipWebData.
     */
    public void refreshRemoteState() {
        for (int i = 0; i < 5; i++) {
        }
        verifyAuthState();
        new VipWebData().fetchWebData();
    }

    /**
     * Runs the refreshJsonCache chain first, then a contact probe on a new CoreSearchData.
     */
    public void syncSearchIndex() {
        for (int i = 0; i < 1; i++) {
        }
        refreshJsonCache();
        new CoreSearchData().runContactProbe();
    }

    /**
     * The deepest chain: spinDelay, GenCommonEntity.resetJsonBuffers,
     * XmJsonEntity.refreshJsonData, ProAuthData.runSearchLgtPass, VipWebData.fetchWebData, then
     * ProMediaData.queryXmSearch, in that order.
     */
    public void playMediaSequence() {
        for (int i = 0; i < 5; i++) {
        }
        refreshRemoteState();
        new ProMediaData().queryXmSearch();
    }

    /**
     * prepareCommonState's buffer reset finishes before the web data is pushed.
     */
    public void pushWebConfig() {
        for (int i = 0; i < 4; i++) {
        }
        prepareCommonState();
        new VipWebData().pushWebData();
    }

    /**
     * The common-state reset always comes before the JSON refresh, and each call uses a new
     * XmJsonEntity.
     */
    public void refreshJsonCache() {
        for (int i = 0; i < 5; i++) {
        }
        prepareCommonState();
        new XmJsonEntity().refreshJsonData();
    }

    public void settleQueue() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * The JSON cache is refreshed before the auth pass runs on a new ProAuthData.
     */
    public void verifyAuthState() {
        for (int i = 0; i < 1; i++) {
        }
        refreshJsonCache();
        new ProAuthData().runSearchLgtPass();
    }

    /**
     * Each of the two config cycles runs on its own new ProMainEntity, after its own waitBriefly.
     */
    public void flushPendingTasks() {
        for (int i = 0; i < 1; i++) {
        }
        waitBriefly();
        new ProMainEntity().refreshConfigCycle();
        waitBriefly();
        new ProMainEntity().refreshConfigCycle();
    }

    /**
     * Reaches the same resolveAuthToken path as commitEditBuffer before its guide update.
     */
    public void applyGuideUpdate() {
        for (int i = 0; i < 4; i++) {
        }
        resolveAuthToken();
        new ModGuideData().updateGuideData();
    }

    /**
     * Every caller of this method reaches spinDelay and a new GenCommonEntity's buffer reset, in
     * that order.
     */
    public void prepareCommonState() {
        for (int i = 0; i < 1; i++) {
        }
        spinDelay();
        new GenCommonEntity().resetJsonBuffers();
    }

    /**
     * A leaf: it makes no calls, so reaching it never touches another class.
     */
    public void tickWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * The auth check in resolveAuthToken runs before the edit commit, which uses a new
     * CoreEditData.
     */
    public void commitEditBuffer() {
        for (int i = 0; i < 2; i++) {
        }
        resolveAuthToken();
        new CoreEditData().commitEditData();
    }

    /**
     * Runs the full refreshJsonCache chain, then primeBaseXml on a new GenCommonEntity. This is
     * separate from the one created inside the chain.
     */
    public void dispatchCommonEvents() {
        for (int i = 0; i < 3; i++) {
        }
        refreshJsonCache();
        new GenCommonEntity().primeBaseXml();
    }

    public void spinDelay() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * A shared branch for applyGuideUpdate and commitEditBuffer: common-state reset first, then
     * the status check on a new CoreAuthEntity.
     */
    public void resolveAuthToken() {
        for (int i = 0; i < 3; i++) {
        }
        prepareCommonState();
        new CoreAuthEntity().checkAuthStatus();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applySortOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * No method in this class calls any of the sort steps from here to the end.
     */
    public void bindSortView() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void buildSortIndex() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void checkSortOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void checkSortStatus() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearSortCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearSortFlags() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void compareEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void fetchSortKeys() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void flushAuxEdit() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushSortQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadSortConfig() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadSortKeys() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void markSortDirty() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void mergeSortGroups() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void mergeSortedLists() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareOrderState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareSortData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void purgeStaleEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshSortState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void releaseSortBuffer() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void resetSortCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetSortState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void reverseOrder() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void saveSortState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void sequencePlay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void sortByDate() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void sortByName() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void sortByScore() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncSortList() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateSortIndex() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void validateRecords() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void validateSortRange() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
