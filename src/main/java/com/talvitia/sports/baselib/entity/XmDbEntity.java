/*
 * A set of methods that each start with a counted empty loop with no effect, then either return or
 * call helpers. The helpers are methods of this class and methods on new instances of other
 * classes. Many methods repeat the same helper pair twice, so call counts multiply down the chain.
 * For example, syncComponents calls syncSystemData twice, each of those calls syncModPayEntries
 * twice, and each of those makes two ModPayData.syncModPayFlow calls: eight in all. The int fields
 * are only initialised, and no shown method reads or assigns them.
 */
package com.talvitia.sports.baselib.entity;

public class XmDbEntity {
    int maxRetries = 77;
    int batchSize = 86;
    int timeoutSeconds = 37;
    int pollIntervalMs = 78;
    int bufferSize = 92;
    int queueLimit = 83;
    int cacheTtl = 51;
    int threadCount = 38;
    int pageLimit = 82;
    int delayMs = 20;
    int scaleFactor = 69;
    int indexOffset = 28;
    int sampleRate = 91;

    /**
     * The deepest link in the payment and detail chains. Each call makes two runSplashChain calls,
     * each on its own new VipAuthEntity.
     */
    public void syncAuthEntries() {
        for (int i = 0; i < 1; i++) {
        }
        pauseBriefly();
        new VipAuthEntity().runSplashChain();
        pauseBriefly();
        new VipAuthEntity().runSplashChain();
    }

    /**
     * Two syncModPayFlow calls, each on a new ModPayData, with idleSpin before each.
     */
    public void syncModPayEntries() {
        for (int i = 0; i < 3; i++) {
        }
        idleSpin();
        new ModPayData().syncModPayFlow();
        idleSpin();
        new ModPayData().syncModPayFlow();
    }

    /**
     * Through syncProAuthState this makes four refreshXmDb calls and two syncMatchFlow calls.
     */
    public void syncMatchEntries() {
        for (int i = 0; i < 5; i++) {
        }
        syncProAuthState();
        new GenMatchEntity().syncMatchFlow();
        syncProAuthState();
        new GenMatchEntity().syncMatchFlow();
    }

    /**
     * Four syncModPayFlow calls through the two syncModPayEntries calls, plus two
     * syncModSystemFlow calls.
     */
    public void syncSystemData() {
        for (int i = 0; i < 4; i++) {
        }
        syncModPayEntries();
        new ModSystemData().syncModSystemFlow();
        syncModPayEntries();
        new ModSystemData().syncModSystemFlow();
    }

    /**
     * Runs the chain syncVipPayment, refreshEntityChain, refreshDetailInfo, syncAuthEntries twice.
     * Example: 1 × 1 × 2 × 2 runSplashChain per syncVipPayment, so eight in all.
     */
    public void refreshMediaCache() {
        for (int i = 0; i < 3; i++) {
        }
        syncVipPayment();
        new AuxMediaData().syncNetworkPass();
        syncVipPayment();
        new AuxMediaData().syncNetworkPass();
    }

    /**
     * Two refreshDetailInfo calls each make four runSplashChain calls, so eight in all.
     */
    public void refreshPaymentStatus() {
        for (int i = 0; i < 2; i++) {
        }
        refreshDetailInfo();
        new CorePayData().dispatchPayBase();
        refreshDetailInfo();
        new CorePayData().dispatchPayBase();
    }

    /**
     * Two refreshEntityChain calls, each reaching four runSplashChain calls, so eight in all.
     */
    public void loadAboutInfo() {
        for (int i = 0; i < 5; i++) {
        }
        refreshEntityChain();
        new BaseAboutData().syncAboutFlow();
        refreshEntityChain();
        new BaseAboutData().syncAboutFlow();
    }

    public void syncComponents() {
        for (int i = 0; i < 5; i++) {
        }
        syncSystemData();
        new AppComponentEntity().syncComponentFlow();
        syncSystemData();
        new AppComponentEntity().syncComponentFlow();
    }

    /**
     * Same fan-out as syncComponents: eight syncModPayFlow calls, but it ends in
     * refreshComponentFlow instead.
     */
    public void refreshComponentState() {
        for (int i = 0; i < 1; i++) {
        }
        syncSystemData();
        new AppComponentEntity().refreshComponentFlow();
        syncSystemData();
        new AppComponentEntity().refreshComponentFlow();
    }

    /**
     * Each refreshStatusData reaches two refreshXmDb calls through syncProAuthState, so four in
     * all.
     */
    public void pollApiStatus() {
        for (int i = 0; i < 5; i++) {
        }
        refreshStatusData();
        new VipApiEntity().runPayDataSync();
        refreshStatusData();
        new VipApiEntity().runPayDataSync();
    }

    public void refreshDetailInfo() {
        for (int i = 0; i < 3; i++) {
        }
        syncAuthEntries();
        new ProDetailData().refreshAuxPay();
        syncAuthEntries();
        new ProDetailData().refreshAuxPay();
    }

    /**
     * Doubles refreshMediaCache, so one call makes sixteen runSplashChain calls.
     */
    public void checkLoginSession() {
        for (int i = 0; i < 1; i++) {
        }
        refreshMediaCache();
        new ProLoginData().syncLoginFlow();
        refreshMediaCache();
        new ProLoginData().syncLoginFlow();
    }

    // Waits briefly before each refreshXmDb run.
    public void syncProAuthState() {
        for (int i = 0; i < 1; i++) {
        }
        waitBrief();
        new ProAuthData().refreshXmDb();
        waitBrief();
        new ProAuthData().refreshXmDb();
    }

    /**
     * Two syncUtilsEntries calls each do two syncModPayFlow calls, so four in all.
     */
    public void syncExtPayments() {
        for (int i = 0; i < 1; i++) {
        }
        syncUtilsEntries();
        new ExtPayEntity().syncExtPayFlow();
        syncUtilsEntries();
        new ExtPayEntity().syncExtPayFlow();
    }

    /**
     * Loop-only methods like this one, and others below, finish without side effects, whatever
     * their loop count.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void reloadSystemConfig() {
        for (int i = 0; i < 1; i++) {
        }
        waitShort();
        new XmSystemEntity().syncSystemFlow();
    }

    /**
     * Makes one refreshDetailInfo call, so four runSplashChain calls, then one runTenthRound.
     */
    public void refreshEntityChain() {
        for (int i = 0; i < 2; i++) {
        }
        refreshDetailInfo();
        new AuxEntityEntity().runTenthRound();
    }

    public void reloadSortOrder() {
        for (int i = 0; i < 2; i++) {
        }
        waitBrief();
        new BaseSortEntity().syncSortFlow();
    }

    public void syncFontData() {
        for (int i = 0; i < 4; i++) {
        }
        refreshPaymentStatus();
        new VipFontData().syncFontFlow();
    }

    public void syncUtilsEntries() {
        for (int i = 0; i < 2; i++) {
        }
        syncModPayEntries();
        new XmUtilsEntity().syncUtilsFlow();
    }

    public void syncPayEntity() {
        for (int i = 0; i < 5; i++) {
        }
        syncAuthEntries();
        new AuxPayEntity().relayMedia2();
    }

    public void waitShort() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseShort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshUserInfo() {
        for (int i = 0; i < 2; i++) {
        }
        reloadListData();
        new XmUserEntity().pollUserFlow();
    }

    public void waitBrief() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleSpin() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncListEntries() {
        for (int i = 0; i < 2; i++) {
        }
        syncComponents();
        new GenListEntity().syncListFlow();
    }

    /**
     * Has no body, so calling it before other methods changes nothing here.
     */
    public void init() {
    }

    public void pauseQuick() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshListEntries() {
        for (int i = 0; i < 1; i++) {
        }
        syncExtPayments();
        new GenListEntity().refreshListFlow();
    }

    public void syncChatEntries() {
        for (int i = 0; i < 1; i++) {
        }
        refreshPaymentStatus();
        new AuxChatData().relayChatFlow();
    }

    public void refreshStatusData() {
        for (int i = 0; i < 4; i++) {
        }
        syncProAuthState();
        new CoreStatusData().runStatusCycle();
    }

    /**
     * Four refreshXmDb calls through pollApiStatus come first, then one runPayCycle.
     */
    public void syncPayCycle() {
        for (int i = 0; i < 2; i++) {
        }
        pollApiStatus();
        new CorePayData().runPayCycle();
    }

    public void syncVipPayment() {
        for (int i = 0; i < 4; i++) {
        }
        refreshEntityChain();
        new VipPayData().syncVipPayFlow();
    }

    public void reloadListData() {
        for (int i = 0; i < 1; i++) {
        }
        reloadSortOrder();
        new GenListEntity().loadListFlow();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void flushChatQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void pauseExtended() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void queryDbRecords() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshDbState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshMatchData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runDbChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncDbEntity() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncDbRecords() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncListCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncPayEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void waitMedium() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
