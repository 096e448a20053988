/*
 * Holds chained refresh routines on a helper whose methods read no fields. Each refresh and notify
 * method runs a short counting loop, calls one other method of this class, then creates a new
 * object of another class and invokes one method on it. The pair methods repeat that
 * call-and-create step twice, so nesting multiplies the work. Within this class the calls never
 * loop back, and most chains end in refreshContactDataPair.
 */
package com.talvitia.sports.baselib.data;

public class ExtFileData {
    /**
     * Two rounds, each refreshMainPair followed by a fresh ProMatchData. The loop before them only
     * counts to 1.
     */
    public void refreshMatchPair() {
        int loopGuardMatchPair = 0;
        for (; loopGuardMatchPair < 1; ) {
            loopGuardMatchPair = loopGuardMatchPair + 1;
        }
        refreshMainPair();
        ProMatchData firstMatchData = new ProMatchData();
        firstMatchData.recurseXmlCycle();
        refreshMainPair();
        ProMatchData secondMatchData = new ProMatchData();
        secondMatchData.recurseXmlCycle();
    }
    /**
     * Two rounds of refreshFeedbackPair plus a new AuxEditData. Via refreshFeedbackPair this
     * reaches refreshSortPair four times.
     */
    public void refreshEditPair() {
        int loopGuardEditPair = 0;
        for (; loopGuardEditPair < 3; ) {
            loopGuardEditPair = loopGuardEditPair + 1;
        }
        refreshFeedbackPair();
        AuxEditData firstEditData = new AuxEditData();
        firstEditData.resolveVipCore();
        refreshFeedbackPair();
        AuxEditData secondEditData = new AuxEditData();
        secondEditData.resolveVipCore();
    }
    /**
     * Calls refreshSortPair twice, each time followed by a new AppFeedbackData's syncCoreToken, so
     * refreshAboutPair and refreshContactDataPair also run twice.
     */
    public void refreshFeedbackPair() {
        int loopGuardFeedbackPair = 0;
        for (; loopGuardFeedbackPair < 3; ) {
            loopGuardFeedbackPair = loopGuardFeedbackPair + 1;
        }
        refreshSortPair();
        AppFeedbackData firstFeedbackData = new AppFeedbackData();
        firstFeedbackData.syncCoreToken();
        refreshSortPair();
        AppFeedbackData secondFeedbackData = new AppFeedbackData();
        secondFeedbackData.syncCoreToken();
    }
    /**
     * Each of the two rounds descends refreshAppPairAlt, refreshSensorPair, refreshWidgetPair and
     * refreshContactDataPair before creating a BaseContactData.
     */
    public void refreshContactPair() {
        int loopGuardContactPair = 0;
        for (; loopGuardContactPair < 3; ) {
            loopGuardContactPair = loopGuardContactPair + 1;
        }
        refreshAppPairAlt();
        BaseContactData firstContactData = new BaseContactData();
        firstContactData.refreshLocationRecursive();
        refreshAppPairAlt();
        BaseContactData secondContactData = new BaseContactData();
        secondContactData.refreshLocationRecursive();
    }
    /**
     * Calls refreshContactDataPair directly, twice, each time with its own ProMediaData.
     */
    public void refreshMediaPair() {
        int loopGuardMediaPair = 0;
        for (; loopGuardMediaPair < 5; ) {
            loopGuardMediaPair = loopGuardMediaPair + 1;
        }
        refreshContactDataPair();
        ProMediaData firstMediaData = new ProMediaData();
        firstMediaData.queryVipWeb();
        refreshContactDataPair();
        ProMediaData secondMediaData = new ProMediaData();
        secondMediaData.queryVipWeb();
    }
    /**
     * Fan-out is deepest here: two refreshEditPair calls give four refreshFeedbackPair calls,
     * eight refreshSortPair calls and eight AppFeedbackData objects, plus two CoreCacheEntity
     * objects.
     */
    public void refreshCachePair() {
        int loopGuardCachePair = 0;
        for (; loopGuardCachePair < 5; ) {
            loopGuardCachePair = loopGuardCachePair + 1;
        }
        refreshEditPair();
        CoreCacheEntity firstCacheEntity = new CoreCacheEntity();
        firstCacheEntity.refreshCoreCache();
        refreshEditPair();
        CoreCacheEntity secondCacheEntity = new CoreCacheEntity();
        secondCacheEntity.refreshCoreCache();
    }
    /**
     * The loop runs once. emptyRoundA only counts, so the AuxAppEntity call is the only outside
     * step.
     */
    public void notifyAppEntity() {
        int roundIndexAppEntity = 0;
        while (roundIndexAppEntity < 1) {
            roundIndexAppEntity = roundIndexAppEntity + 1;
        }
        emptyRoundA();
        AuxAppEntity appEntity = new AuxAppEntity();
        appEntity.refreshXmView();
    }
    /**
     * The counter reaches 2 and is discarded, and emptyRoundC only counts, so retryExtFile is the
     * only outside call.
     */
    public void notifyAboutEntity() {
        int iAboutLoop = 0;
        while (iAboutLoop < 2) {
            iAboutLoop = iAboutLoop + 1;
        }
        emptyRoundC();
        AppAboutEntity aboutEntity = new AppAboutEntity();
        aboutEntity.retryExtFile();
    }
    /**
     * A single pass, unlike the pair methods. Through refreshSortPair it reaches refreshAboutPair
     * and refreshContactDataPair once each.
     */
    public void refreshConfigPair() {
        int loopIdxConfigPair = 0;
        while (loopIdxConfigPair < 4) {
            loopIdxConfigPair = loopIdxConfigPair + 1;
        }
        refreshSortPair();
        ExtConfigData configData = new ExtConfigData();
        configData.loopVipCoreAlt();
    }
    /**
     * One refreshEditPair, which brings four refreshSortPair calls, then runCycleGamma on a new
     * VipCoreEntity.
     */
    public void refreshCoreEntityPair() {
        int loopGuardCEntityPair = 0;
        for (; loopGuardCEntityPair < 1; ) {
            loopGuardCEntityPair = loopGuardCEntityPair + 1;
        }
        refreshEditPair();
        VipCoreEntity coreEntity = new VipCoreEntity();
        coreEntity.runCycleGamma();
    }
    /**
     * Descends refreshStylePair, refreshWidgetPair and refreshContactDataPair, then dispatches a
     * new ProMainEntity.
     */
    public void refreshMainEntityPair() {
        int loopIdxMainEntityPair = 0;
        while (loopIdxMainEntityPair < 1) {
            loopIdxMainEntityPair = loopIdxMainEntityPair + 1;
        }
        refreshStylePair();
        ProMainEntity mainEntity = new ProMainEntity();
        mainEntity.dispatchMediaCycle();
    }
    /**
     * Used twice by refreshMatchPair and once by refreshEditorPair. The chain runs
     * refreshContactEntityPair, refreshWidgetPair, refreshContactDataPair before
     * dispatchTokenCycle.
     */
    public void refreshMainPair() {
        int loopGuardMainPair = 0;
        for (; loopGuardMainPair < 5; ) {
            loopGuardMainPair = loopGuardMainPair + 1;
        }
        refreshContactEntityPair();
        ProMainEntity mainEntity = new ProMainEntity();
        mainEntity.dispatchTokenCycle();
    }
    /**
     * Goes through refreshAppPair, so two AuxAppEntity objects are created: resetVipCore runs
     * first, then rebuildCoreCache.
     */
    public void refreshAppEntityPair() {
        int loopIdxAppEntityPair = 0;
        while (loopIdxAppEntityPair < 4) {
            loopIdxAppEntityPair = loopIdxAppEntityPair + 1;
        }
        refreshAppPair();
        AuxAppEntity appEntity = new AuxAppEntity();
        appEntity.rebuildCoreCache();
    }
    /**
     * Longest single chain: refreshEditorPair, refreshMainPair, refreshContactEntityPair,
     * refreshWidgetPair, refreshContactDataPair, then cycleStyleEntity.
     */
    public void refreshGuidePair() {
        int loopIdxGuidePair = 0;
        while (loopIdxGuidePair < 3) {
            loopIdxGuidePair = loopIdxGuidePair + 1;
        }
        refreshEditorPair();
        GenGuideData guideData = new GenGuideData();
        guideData.cycleStyleEntity();
    }
    public void emptyRoundA() {
        int slotA = 0;
        while (slotA < 2) {
            slotA = slotA + 1;
        }
    }
    /**
     * Called by refreshFeedbackPair and refreshConfigPair. It first runs refreshAboutPair, whose
     * chain ends in refreshContactDataPair.
     */
    public void refreshSortPair() {
        int loopIdxSortPair = 0;
        while (loopIdxSortPair < 4) {
            loopIdxSortPair = loopIdxSortPair + 1;
        }
        refreshAboutPair();
        AppSortData sortData = new AppSortData();
        sortData.runLocationChainC();
    }
    public void emptyRoundB() {
        int roundB = 0;
        while (roundB < 4) {
            roundB++;
        }
    }
    public void emptyRoundC() {
        int roundC = 0;
        while (roundC < 2) {
            roundC++;
        }
    }
    /**
     * Reached from refreshAppPairAlt. The counter stops at 5.
     */
    public void refreshSensorPair() {
        int loopIdxSensorPair = 0;
        while (loopIdxSensorPair < 5) {
            loopIdxSensorPair = loopIdxSensorPair + 1;
        }
        refreshWidgetPair();
        ModSensorEntity sensorEntity = new ModSensorEntity();
        sensorEntity.syncCoreAuth();
    }
    /**
     * Has no caller in this class. It shares the refreshWidgetPair chain with the sensor and style
     * routines.
     */
    public void refreshUtilsPair() {
        int loopIdxUtilsPair = 0;
        while (loopIdxUtilsPair < 1) {
            loopIdxUtilsPair = loopIdxUtilsPair + 1;
        }
        refreshWidgetPair();
        VipUtilsEntity utilsEntity = new VipUtilsEntity();
        utilsEntity.runSortChainHg();
    }
    public void refreshAppPair() {
        int loopIdxAppPair = 0;
        while (loopIdxAppPair < 2) {
            loopIdxAppPair = loopIdxAppPair + 1;
        }
        refreshContactDataPair();
        AuxAppEntity appEntity = new AuxAppEntity();
        appEntity.resetVipCore();
    }
    public void emptyRoundD() {
        int roundD = 0;
        while (roundD < 5) {
            roundD++;
        }
    }
    public void init() {}
    /**
     * Bottom of most chains: the loop runs once, emptyRoundB counts to 4, and then
     * emptyRefreshOnce runs on a new BaseContactData.
     */
    public void refreshContactDataPair() {
        int loopIdxContactDataPair = 0;
        while (loopIdxContactDataPair < 1) {
            loopIdxContactDataPair = loopIdxContactDataPair + 1;
        }
        emptyRoundB();
        BaseContactData contactData = new BaseContactData();
        contactData.emptyRefreshOnce();
    }
    /**
     * Through refreshCoreEntityPair this reaches refreshEditPair once, then loadXmChain on a new
     * VipMediaEntity.
     */
    public void refreshMediaEntityPair() {
        int loopIdxMediaEntityPair = 0;
        while (loopIdxMediaEntityPair < 3) {
            loopIdxMediaEntityPair = loopIdxMediaEntityPair + 1;
        }
        refreshCoreEntityPair();
        VipMediaEntity mediaEntity = new VipMediaEntity();
        mediaEntity.loadXmChain();
    }
    /**
     * Each of refreshContactPair's two rounds passes through here.
     */
    public void refreshAppPairAlt() {
        int loopIdxAppPairAlt = 0;
        while (loopIdxAppPairAlt < 5) {
            loopIdxAppPairAlt = loopIdxAppPairAlt + 1;
        }
        refreshSensorPair();
        AuxAppEntity appEntity = new AuxAppEntity();
        appEntity.notifyModGuide();
    }
    /**
     * One refreshConfigPair, then the same retryExtFile call that notifyAboutEntity makes, on its
     * own AppAboutEntity.
     */
    public void refreshAboutConfigPair() {
        int pairIdxA = 0;
        while (pairIdxA < 1) {
            pairIdxA++;
        }
        refreshConfigPair();
        AppAboutEntity aboutEntity = new AppAboutEntity();
        aboutEntity.retryExtFile();
    }
    /**
     * Only counts, both in its own loop and in emptyRoundD, before refreshVipList.
     */
    public void refreshListPair() {
        int loopIdxListPair = 0;
        while (loopIdxListPair < 3) {
            loopIdxListPair = loopIdxListPair + 1;
        }
        emptyRoundD();
        VipListData listData = new VipListData();
        listData.refreshVipList();
    }
    public void refreshStylePair() {
        int loopIdxStylePair = 0;
        while (loopIdxStylePair < 2) {
            loopIdxStylePair = loopIdxStylePair + 1;
        }
        refreshWidgetPair();
        ProStyleEntity styleEntity = new ProStyleEntity();
        styleEntity.dispatchViewTwice();
    }
    /**
     * Part of the refreshSortPair chain, so refreshCachePair reaches it eight times.
     */
    public void refreshAboutPair() {
        int indexX = 0;
        while (indexX < 2) {
            indexX++;
        }
        refreshContactDataPair();
        AppAboutEntity aboutEntity = new AppAboutEntity();
        aboutEntity.refreshAuxEdit();
    }
    /**
     * Shared by the sensor, utils, style and contact-entity routines. The loop runs once.
     */
    public void refreshWidgetPair() {
        int loopGuardWidgetPair = 0;
        for (; loopGuardWidgetPair < 1; ) {
            loopGuardWidgetPair = loopGuardWidgetPair + 1;
        }
        refreshContactDataPair();
        AppWidgetData widgetData = new AppWidgetData();
        widgetData.dispatchMediaAux();
    }
    public void emptyRoundE() {
        int slotIdx = 0;
        while (slotIdx < 3) {
            slotIdx = slotIdx + 1;
        }
    }
    public void refreshContactEntityPair() {
        int loopVarContactEntityPair = 0;
        for (; loopVarContactEntityPair < 5; ) {
            loopVarContactEntityPair++;
        }
        refreshWidgetPair();
        VipContactEntity contactEntity = new VipContactEntity();
        contactEntity.spinTwice();
    }
    /**
     * Only refreshGuidePair calls it. It runs refreshMainPair before refreshCoreEdit.
     */
    public void refreshEditorPair() {
        int loopIdxEditorPair = 0;
        while (loopIdxEditorPair < 1) {
            loopIdxEditorPair = loopIdxEditorPair + 1;
        }
        refreshMainPair();
        CoreEditData editData = new CoreEditData();
        editData.refreshCoreEdit();
    }
    int pendingCount = 53;

    int retryLimit = 22;

    int batchSize = 7;

    int timeoutSeconds = 80;

    int maxQueueSize = 59;

    int pollIntervalMs = 98;

    int cacheCapacity = 81;

    int syncWindow = 99;

    int warmupRounds = 39;

    int flushThreshold = 67;

    int backoffFactor = 71;

    int staleAfterTicks = 78;

    int reconnectDelay = 87;

    int heartbeatPeriod = 75;

    int spinLimit = 24;

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void closeExtFile() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void deleteExtFile() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void fileEvictData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void fileListData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void openExtFile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void readExtFile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void writeExtFile() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
