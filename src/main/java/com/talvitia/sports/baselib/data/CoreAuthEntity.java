/*
 * Holds a set of integer fields and a web of no-argument void methods that call one another and
 * call methods on new instances of other classes in this package. Each cycle method runs a local
 * step, then an outside call, and repeats that pair once more. Each chain method makes one local
 * call and then one outside call, and the rest only spin an empty for loop. No method reads or
 * writes a field, so no state passes between calls, and the order in which callers invoke them
 * affects only the sequence of outside calls. Nested cycles multiply: each level that calls its
 * inner step twice doubles how often everything beneath it runs.
 */
package com.talvitia.sports.baselib.data;

public class CoreAuthEntity {
    /**
     * The eleven fields are package-private, so other code in this package can change them on an
     * instance. The call sites in CoreCacheEntity and CoreEditData build a new CoreAuthEntity for
     * each call, so every call starts again from these initial values.
     */
    int authTimeout = 38;
    int authRetry = 43;
    int authLimit = 9;
    int authBatch = 28;
    int authDelay = 27;
    int authCount = 47;
    int authSize = 55;
    int authIndex = 35;
    int authMax = 80;
    int authStep = 22;
    int authOffset = 42;

    /**
     * Runs the chainVipLocation and idleAppTick pair twice in a row. Each idleAppTick call goes to
     * its own new ProMediaData, so the second call sees none of the first instance's state.
     */
    public void cycleVipTick() {
        // The loop variable is local and the body is empty, so the loop ends after its fixed count
        // with no side effect; the same holds for every such loop in this class.
        for (int i = 0; i < 2; i++) {
        }
        // There is no catch in this class, so if chainVipLocation or idleAppTick throws, the
        // exception leaves this method at once and the later steps of the pair never run.
        chainVipLocation();
        new com.talvitia.sports.baselib.data.ProMediaData().idleAppTick();
        chainVipLocation();
        new com.talvitia.sports.baselib.data.ProMediaData().idleAppTick();
    }

    /**
     * cycleMainSort itself calls dispatchSearchCycle twice, so one call here reaches
     * ProMainEntity.dispatchSearchCycle four times and ProAuthData.emptyLoopFourC twice.
     */
    public void cycleMainAuth() {
        for (int i = 0; i < 4; i++) {
        }
        cycleMainSort();
        new com.talvitia.sports.baselib.data.ProAuthData().emptyLoopFourC();
        cycleMainSort();
        new com.talvitia.sports.baselib.data.ProAuthData().emptyLoopFourC();
    }

    public void cycleContactStyle() {
        for (int i = 0; i < 1; i++) {
        }
        cycleStyleVip();
        new com.talvitia.sports.baselib.data.BaseContactData().refreshUtilsFour();
        cycleStyleVip();
        new com.talvitia.sports.baselib.data.BaseContactData().refreshUtilsFour();
    }

    /**
     * chainSyncPlayer calls cycleSortExt, which runs chainXmAuth twice, and each chainXmAuth runs
     * cycleMainAuth once. So one cycleStyleVip makes two chainSyncPlayer calls, four chainXmAuth
     * calls and four cycleMainAuth calls from this class's own code.
     */
    public void cycleStyleVip() {
        for (int i = 0; i < 5; i++) {
        }
        chainSyncPlayer();
        new com.talvitia.sports.baselib.data.VipStyleEntity().idleSpin1b();
        chainSyncPlayer();
        new com.talvitia.sports.baselib.data.VipStyleEntity().idleSpin1b();
    }

    /**
     * emptyLoopB changes nothing, so the two runSortProbe calls run back to back, each on a
     * separate new CoreSearchData.
     */
    public void cycleSearchSort() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopB();
        new CoreSearchData().runSortProbe();
        emptyLoopB();
        new CoreSearchData().runSortProbe();
    }

    /**
     * Worked count: each chainXmAuth reaches cycleMainAuth once, which makes 4 dispatchSearchCycle
     * calls. So one cycleSortExt leads to 8 dispatchSearchCycle, 4 emptyLoopFourC, 2 runConfigSync
     * and 2 syncSearchIndex calls from this class's code.
     */
    public void cycleSortExt() {
        for (int i = 0; i < 2; i++) {
        }
        chainXmAuth();
        new ExtSortEntity().syncSearchIndex();
        chainXmAuth();
        new ExtSortEntity().syncSearchIndex();
    }

    /**
     * Doubles cycleSortExt's counts, so one call here leads to 16 dispatchSearchCycle calls and 2
     * syncListEntries calls. chainVipLocation calls this once and cycleVipTick calls
     * chainVipLocation twice, giving 32 dispatchSearchCycle calls per cycleVipTick.
     */
    public void cycleVipList() {
        for (int i = 0; i < 5; i++) {
        }
        cycleSortExt();
        new VipListData().syncListEntries();
        cycleSortExt();
        new VipListData().syncListEntries();
    }

    public void cycleMainSort() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopB();
        new ProMainEntity().dispatchSearchCycle();
        emptyLoopB();
        new ProMainEntity().dispatchSearchCycle();
    }

    /**
     * chainBaseMain goes through chainPlayerConfig, chainSyncPlayer and cycleSortExt. Each of the
     * two rounds here therefore runs the full cycleSortExt fan-out before
     * VipWebData.refreshWebState.
     */
    public void cyclePayWeb() {
        for (int i = 0; i < 4; i++) {
        }
        chainBaseMain();
        new VipWebData().refreshWebState();
        chainBaseMain();
        new VipWebData().refreshWebState();
    }

    /**
     * The local chain runs before resolveAuxConfig, so all outside calls made by chainSyncPlayer
     * happen first. Swapping the two lines would change only the sequence in which those outside
     * methods run.
     */
    public void chainPlayerConfig() {
        for (int i = 0; i < 3; i++) {
        }
        chainSyncPlayer();
        new ProPlayerEntity().resolveAuxConfig();
    }

    public void chainUtilsAuth() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopE();
        new VipUtilsEntity().runAuthChainMain();
    }

    /**
     * cycleSortExt calls this twice, so XmViewData.runConfigSync runs once per chainXmAuth but
     * twice per cycleSortExt.
     */
    public void chainXmAuth() {
        for (int i = 0; i < 4; i++) {
        }
        cycleMainAuth();
        new XmViewData().runConfigSync();
    }

    public void chainCoreCycle() {
        for (int i = 0; i < 3; i++) {
        }
        chainUtilsContact();
        new VipCoreEntity().runCycleTau();
    }

    public void emptyLoopA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * chainVipListH calls VipListData.clearListCache twice. One chainCacheAuth therefore triggers
     * those two clears after the four dispatchSearchCycle calls made through cycleMainAuth.
     */
    public void chainCacheAuth() {
        for (int i = 0; i < 5; i++) {
        }
        cycleMainAuth();
        new CoreCacheEntity().chainVipListH();
    }

    public void emptyLoopE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void chainBaseMain() {
        for (int i = 0; i < 3; i++) {
        }
        chainPlayerConfig();
        new ProMainEntity().dispatchAboutCycle();
    }

    public void chainModuleXm() {
        for (int i = 0; i < 4; i++) {
        }
        chainModuleStyle();
        new XmViewData().runSortCycle();
    }

    public void emptyLoopB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void chainUtilsContact() {
        for (int i = 0; i < 3; i++) {
        }
        cycleContactStyle();
        new VipUtilsEntity().runAudioChain();
    }

    /**
     * CoreCacheEntity.cycleAuthPay calls this twice, each time on a new CoreAuthEntity, so each
     * run starts from fresh field values.
     */
    public void chainPayCore() {
        for (int i = 0; i < 3; i++) {
        }
        cyclePayWeb();
        new VipPayData().loadCoreAuth();
    }

    /**
     * Reached from chainAxBase and from CoreEditData.chainAudioModSensor. chainContactEdit goes
     * into CoreEditData.chainThemeXml, so this call passes through both classes before
     * ModSensorEntity.syncVipList runs.
     */
    public void chainModSensor() {
        for (int i = 0; i < 5; i++) {
        }
        chainContactEdit();
        new ModSensorEntity().syncVipList();
    }

    public void emptyLoopC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void chainModuleStyle() {
        for (int i = 0; i < 5; i++) {
        }
        chainPlayerConfig();
        new ProModuleData().loadThemeModule();
    }

    /**
     * The body is empty, so no setup is needed before the other methods, and calling it any number
     * of times changes nothing.
     */
    public void init() {
    }

    public void emptyLoopD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Used by cycleStyleVip, chainPlayerConfig and so indirectly by chainBaseMain and cyclePayWeb.
     * Any change to the cycleSortExt fan-out shows up in all of those paths.
     */
    public void chainSyncPlayer() {
        for (int i = 0; i < 5; i++) {
        }
        cycleSortExt();
        new ProPlayerEntity().syncMediaState();
    }

    public void chainContactEdit() {
        for (int i = 0; i < 2; i++) {
        }
        cycleContactStyle();
        new CoreEditData().chainThemeXml();
    }

    /**
     * The cycleVipList fan-out runs before AppLocationEntity.loadVipCore, so loadVipCore always
     * comes after 16 dispatchSearchCycle calls.
     */
    public void chainVipLocation() {
        for (int i = 0; i < 5; i++) {
        }
        cycleVipList();
        new AppLocationEntity().loadVipCore();
    }

    public void chainAxBase() {
        for (int i = 0; i < 3; i++) {
        }
        chainModSensor();
        new BaseVideoEntity().runStyleRoundA();
    }

    public void chainStyleExt() {
        for (int i = 0; i < 4; i++) {
        }
        cycleStyleVip();
        new ExtConfigData().loopVipList();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void authDataThirteen() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Names in this group such as check, load, refresh and verify describe no behavior. Each body
     * is only its loop, so none of them validates, loads or stores anything, and none can fail.
     */
    public void checkAuthEntity() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkAuthSession() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkAuthState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Loop bounds in this group range from 1 to 5. A bound of 1 runs the empty body once, and a
     * bound of 0 or below would skip it, with the same outward result.
     */
    public void checkAuthStatus() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkCoreAuth() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void clearAuthCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearAuthState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void closeAuthSession() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void finishAuthPass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushAuthCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushAuthQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushAuthState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void hydrateCoreAuth() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void initAuthSession() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadAuthCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadAuthConfig() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadAuthState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadAuthToken() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadCoreAuthEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareAuthApi() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareAuthEntity() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareAuthSession() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareAuthState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshAuthCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshAuthEntity() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshAuthGraph() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshAuthSession() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshAuthState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshAuthToken() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetAuthFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void resetAuthState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runAuthCheck() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthRound() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runAuthStepA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStepB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStepC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStepD() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStepE() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStepF() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStepG() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStepH() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStepI() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncAuthCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncAuthConfig() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncAuthData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncAuthEntity() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncAuthEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncAuthInfo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncAuthProfile() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncAuthState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncCoreToken() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateAuthCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateAuthEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateAuthFlags() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void validateAuthData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void validateAuthSession() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void validateAuthState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void verifyAuthEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void verifyAuthSession() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void verifyAuthToken() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Reads nothing from the instance, so it returns normally whatever the field values are.
     */
    public void verifyCoreAuth() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
