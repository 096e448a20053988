/*
 * Public methods that chain into one another and into other data and entity classes. Each outside
 * call is made on a new instance that is dropped straight after, so nothing carries over between
 * calls through those objects. Each method except init opens with a counted loop whose body is
 * empty, so any work is in the calls that follow it. Many methods run a local helper and then a
 * call on another class twice in a row, so call counts double at each such level. Inside this
 * class the chains end in methods such as emptyVideoPool, warmSensorCache, idleVipTick and
 * pauseMediaPlayback, which only run their loop.
 */
package com.talvitia.sports.baselib.data;

public class ProMediaData {
    /**
     * Package-private counters with fixed starting values; other classes in this package can reach
     * them, but no method in this class reads or assigns them.
     */
    int mediaVolume = 70;
    int mediaBitrate = 44;
    int mediaFrameRate = 54;
    int mediaWidth = 70;
    int mediaHeight = 45;
    int mediaDuration = 22;
    int mediaPosition = 76;
    int mediaQuality = 98;
    int mediaBuffer = 55;
    int mediaChannels = 45;
    int mediaTrack = 33;
    int mediaSampleRate = 93;
    int mediaCodec = 26;
    int mediaFormat = 26;
    int mediaLatency = 94;
    int mediaOffset = 59;
    int mediaPriority = 24;
    int mediaRetries = 36;
    int mediaTimeout = 15;
    int mediaCount = 32;

    /**
     * Runs initVipCore and then GenAudioEntity.spinLoop, two times over. Each initVipCore goes
     * through initAuxApp to emptyVideoPool, so one call here empties the video pool twice.
     */
    public void refreshMediaCache() {
        // The loop body is empty, so the loop only counts to three and has no effect; the opening
        // loop of every method below behaves the same way.
        for (int i = 0; i < 3; ++i) {
        }
        initVipCore();
        (new GenAudioEntity()).spinLoop();
        initVipCore();
        (new GenAudioEntity()).spinLoop();
    }

    /**
     * Alternates reloadVipUtils and VipListData.syncVipListItems twice. reloadVipUtils only idles
     * through idleVipTick before its own VipUtilsEntity call.
     */
    public void reloadVipList() {
        for (int i = 0; i < 3; ++i) {
        }
        reloadVipUtils();
        (new VipListData()).syncVipListItems();
        reloadVipUtils();
        (new VipListData()).syncVipListItems();
    }

    /**
     * Each refreshSensorModule pass runs warmSensorCache and one ModSensorEntity.syncAuxConfig, so
     * this method reaches syncAuxConfig twice, besides its two VipContactEntity checks.
     */
    public void syncVipContacts() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshSensorModule();
        (new VipContactEntity()).runVipUtilsCheck();
        refreshSensorModule();
        (new VipContactEntity()).runVipUtilsCheck();
    }

    /**
     * emptyVideoPool runs before each runJsonRoundA, and each BaseVideoEntity is new, so the two
     * rounds share no instance.
     */
    public void flushVideoBuffers() {
        for (int i = 0; i < 1; ++i) {
        }
        emptyVideoPool();
        (new BaseVideoEntity()).runJsonRoundA();
        emptyVideoPool();
        (new BaseVideoEntity()).runJsonRoundA();
    }

    /**
     * Worked count: two syncAuxApps calls each run refreshCommonEntities twice, so one call here
     * reaches refreshCommonEntities four times, and through it refreshVipWeb, initVipCore and
     * initAuxApp four times each. It also makes two ProModuleData.syncAboutXmSearch calls, and
     * each of those fans out further in that class.
     */
    public void resetModuleState() {
        for (int i = 0; i < 2; ++i) {
        }
        syncAuxApps();
        (new ProModuleData()).syncAboutXmSearch();
        syncAuxApps();
        (new ProModuleData()).syncAboutXmSearch();
    }

    /**
     * Calls initBaseApp twice, and each initBaseApp runs initAuxApp, so one call here empties the
     * video pool twice.
     */
    public void scanSensorData() {
        for (int i = 0; i < 1; ++i) {
        }
        initBaseApp();
        (new ModSensorEntity()).syncAuxConfig();
        initBaseApp();
        (new ModSensorEntity()).syncAuxConfig();
    }

    /**
     * Worked count: two scanSensorData calls each run initBaseApp twice. That gives four runs each
     * of initBaseApp, initAuxApp and emptyVideoPool, plus four ModSensorEntity.syncAuxConfig calls
     * and two CoreCacheEntity.refreshCoreEntries calls.
     */
    public void renewCoreCache() {
        for (int i = 0; i < 2; ++i) {
        }
        scanSensorData();
        (new CoreCacheEntity()).refreshCoreEntries();
        scanSensorData();
        (new CoreCacheEntity()).refreshCoreEntries();
    }

    /**
     * Two reloadMainProfile passes each go through fetchMainProfile to refreshSensorModule, so the
     * sensor module is refreshed twice around the two AppAboutEntity tasks.
     */
    public void loadAboutInfo() {
        for (int i = 0; i < 4; ++i) {
        }
        reloadMainProfile();
        (new AppAboutEntity()).pushProTask();
        reloadMainProfile();
        (new AppAboutEntity()).pushProTask();
    }

    /**
     * Same shape as flushVideoBuffers, but each pair ends with runViewRoundA instead of
     * runJsonRoundA.
     */
    public void clearVideoEntries() {
        for (int i = 0; i < 1; ++i) {
        }
        emptyVideoPool();
        (new BaseVideoEntity()).runViewRoundA();
        emptyVideoPool();
        (new BaseVideoEntity()).runViewRoundA();
    }

    /**
     * Runs refreshCommonEntities twice, so each call makes two full descents from refreshVipWeb
     * through initVipCore to initAuxApp.
     */
    public void syncAuxApps() {
        for (int i = 0; i < 2; ++i) {
        }
        refreshCommonEntities();
        (new AuxAppEntity()).refreshXmView();
        refreshCommonEntities();
        (new AuxAppEntity()).refreshXmView();
    }

    public void idleMediaTick() {
        for (int i = 0; i < 1; ++i) {
        }
    }

    /**
     * Shared start of reloadMainProfile and fetchXmJson: it refreshes the sensor module once, then
     * dispatches one ProMainEntity web cycle.
     */
    public void fetchMainProfile() {
        for (int i = 0; i < 5; ++i) {
        }
        refreshSensorModule();
        (new ProMainEntity()).dispatchWebCycle();
    }

    public void queryMatchRecords() {
        for (int i = 0; i < 4; ++i) {
        }
        refreshCommonEntities();
        (new ProMatchData()).dispatchSearchMatchCycle();
    }

    /**
     * Carries the whole renewCoreCache fan-out traced above before its single VipPayData call.
     */
    public void payVipOrder() {
        for (int i = 0; i < 1; ++i) {
        }
        renewCoreCache();
        (new VipPayData()).idleSpin2b();
    }

    public void updateVideoCache() {
        for (int i = 0; i < 4; ++i) {
        }
        refreshCommonEntities();
        (new BaseVideoEntity()).runViewRoundA();
    }

    /**
     * Reached from refreshWidgetData and, through it, queryXmSearch. Below it the chain runs
     * reloadMainProfile, fetchMainProfile, refreshSensorModule, then warmSensorCache.
     */
    public void searchCoreCache() {
        for (int i = 0; i < 2; ++i) {
        }
        reloadMainProfile();
        (new CoreCacheEntity()).warmCoreEntries();
    }

    /**
     * Hub for queryMatchRecords, updateVideoCache, searchCoreData, syncVipWebState and
     * syncAuxApps, which all start here. It runs refreshVipWeb, which goes to initVipCore, then
     * initAuxApp, then emptyVideoPool, before one GenCommonEntity theme rebuild.
     */
    public void refreshCommonEntities() {
        for (int i = 0; i < 5; ++i) {
        }
        refreshVipWeb();
        (new GenCommonEntity()).rebuildThemeData();
    }

    public void searchCoreData() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshCommonEntities();
        (new CoreSearchData()).runContactLookup();
    }

    public void pauseMediaPlayback() {
        for (int i = 0; i < 2; ++i) {
        }
    }

    /**
     * The profile fetch comes before the AuxGuideData batch, so the ModSensorEntity call always
     * precedes runPlayerBatch.
     */
    public void reloadMainProfile() {
        for (int i = 0; i < 1; ++i) {
        }
        fetchMainProfile();
        (new AuxGuideData()).runPlayerBatch();
    }

    /**
     * End point of the initAuxApp, flushVideoBuffers and clearVideoEntries chains; its body is
     * only a five-pass empty loop.
     */
    public void emptyVideoPool() {
        for (int i = 0; i < 5; ++i) {
        }
    }

    /**
     * Pays the same renewCoreCache fan-out as payVipOrder before its VipWebData query.
     */
    public void queryVipWeb() {
        for (int i = 0; i < 2; ++i) {
        }
        renewCoreCache();
        (new VipWebData()).queryWebState();
    }

    public void idleVipTick() {
        for (int i = 0; i < 3; ++i) {
        }
    }

    public void warmSensorCache() {
        for (int i = 0; i < 4; ++i) {
        }
    }

    /**
     * Goes through clearVideoEntries, so the video pool is emptied twice before
     * AppAboutEntity.refreshVipContact.
     */
    public void fetchAboutVersion() {
        for (int i = 0; i < 3; ++i) {
        }
        clearVideoEntries();
        (new AppAboutEntity()).refreshVipContact();
    }

    /**
     * refreshMediaCache calls this twice and refreshVipWeb calls it once; each call runs
     * initAuxApp, then one VipCoreEntity cycle.
     */
    public void initVipCore() {
        for (int i = 0; i < 4; ++i) {
        }
        initAuxApp();
        (new VipCoreEntity()).runCycleXi();
    }

    public void syncVipWebState() {
        for (int i = 0; i < 4; ++i) {
        }
        refreshCommonEntities();
        (new VipWebData()).syncWebState();
    }

    /**
     * Locally it only idles through pauseMediaPlayback before handing off to CoreTokenData;
     * syncAuxGuide runs it first.
     */
    public void refreshCoreToken() {
        for (int i = 0; i < 4; ++i) {
        }
        pauseMediaPlayback();
        (new CoreTokenData()).idleTokensLong();
    }

    public void idleCoreTick() {
        for (int i = 0; i < 5; ++i) {
        }
    }

    /**
     * Shares initAuxApp with initVipCore, so both paths empty the video pool and call
     * AuxAppEntity.warmModPrivacy before their own entity call.
     */
    public void initBaseApp() {
        for (int i = 0; i < 2; ++i) {
        }
        initAuxApp();
        (new BaseAppEntity()).runCommonRelayC();
    }

    /**
     * warmSensorCache only loops, so the ModSensorEntity.syncAuxConfig call is the only outward
     * step; scanSensorData makes that same call directly.
     */
    public void refreshSensorModule() {
        for (int i = 0; i < 5; ++i) {
        }
        warmSensorCache();
        (new ModSensorEntity()).syncAuxConfig();
    }

    public void fetchXmJson() {
        for (int i = 0; i < 1; ++i) {
        }
        fetchMainProfile();
        (new XmJsonEntity()).loadJsonEntries();
    }

    /**
     * Chain depth example: queryXmSearch, refreshWidgetData, searchCoreCache, reloadMainProfile,
     * fetchMainProfile, refreshSensorModule, warmSensorCache is seven levels, each adding its own
     * empty loop.
     */
    public void refreshWidgetData() {
        for (int i = 0; i < 5; ++i) {
        }
        searchCoreCache();
        (new AppWidgetData()).refreshDispatchH();
    }

    public void idleSpinA() {
        for (int i = 0; i < 3; ++i) {
        }
    }

    /**
     * Runs emptyVideoPool, then one AuxAppEntity.warmModPrivacy call; initVipCore and initBaseApp
     * both reach it.
     */
    public void initAuxApp() {
        for (int i = 0; i < 3; ++i) {
        }
        emptyVideoPool();
        (new AuxAppEntity()).warmModPrivacy();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 3; ++i) {
        }
    }

    /**
     * Empty body, so there is no setup beyond the field initialisers.
     */
    public void init() {
    }

    /**
     * Runs refreshMediaCache, so one call here reaches initVipCore twice before
     * VipCoreEntity.runCycleIota.
     */
    public void pushVipCore() {
        for (int i = 0; i < 5; ++i) {
        }
        refreshMediaCache();
        (new VipCoreEntity()).runCycleIota();
    }

    public void syncAuxGuide() {
        for (int i = 0; i < 4; ++i) {
        }
        refreshCoreToken();
        (new AuxGuideData()).runMainDispatch();
    }

    public void refreshVipWeb() {
        for (int i = 0; i < 2; ++i) {
        }
        initVipCore();
        (new VipWebData()).refreshWebEntries();
    }

    /**
     * Goes through reloadVipList, which runs reloadVipUtils twice and idles through idleVipTick
     * each time.
     */
    public void reloadGenCommon() {
        for (int i = 0; i < 1; ++i) {
        }
        reloadVipList();
        (new GenCommonEntity()).drainTextData();
    }

    /**
     * Deepest chain in this class: fetchAuxDetails, refreshVipCore, pushVipCore,
     * refreshMediaCache, initVipCore twice, initAuxApp, then emptyVideoPool.
     */
    public void fetchAuxDetails() {
        for (int i = 0; i < 1; ++i) {
        }
        refreshVipCore();
        (new AuxAppEntity()).applyCoreSearch();
    }

    /**
     * Takes the initBaseApp path rather than renewCoreCache as payVipOrder does, so it empties the
     * video pool once instead of four times.
     */
    public void payVipPlan() {
        for (int i = 0; i < 3; ++i) {
        }
        initBaseApp();
        (new VipPayData()).reloadVipList();
    }

    public void idleAppTick() {
        for (int i = 0; i < 1; ++i) {
        }
    }

    /**
     * Outer end of the syncSensorFeed, syncVipWebState, refreshCommonEntities path; the
     * ModSensorEntity call comes after the whole web state sync.
     */
    public void syncSensorFeed() {
        for (int i = 0; i < 2; ++i) {
        }
        syncVipWebState();
        (new ModSensorEntity()).syncAppState();
    }

    public void refreshVipCore() {
        for (int i = 0; i < 5; ++i) {
        }
        pushVipCore();
        (new GenCommonEntity()).primeBaseXml();
    }

    /**
     * Only the VipUtilsEntity call reaches other code, since idleVipTick is a three-pass empty
     * loop.
     */
    public void reloadVipUtils() {
        for (int i = 0; i < 5; ++i) {
        }
        idleVipTick();
        (new VipUtilsEntity()).runStyleThenModule();
    }

    public void idleSensorTick() {
        for (int i = 0; i < 1; ++i) {
        }
    }

    public void queryXmSearch() {
        for (int i = 0; i < 3; ++i) {
        }
        refreshWidgetData();
        (new XmSearchEntity()).queryXmSearchEntries();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void loadMediaData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadMediaList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void mediaDataThree() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void mediaPullData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareMediaBuffer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareMediaPlayer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void processMediaEntry() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void releaseMediaBuffer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void releaseMediaPlayer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void retryMediaLoad() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Not the same as ProPlayerEntity.syncMediaState, which drives that class's sort-state chain;
     * this one only runs its loop.
     */
    public void syncMediaState() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
