/*
 * Relays calls across many sibling classes in the package. Each relay method first runs a short
 * fixed-count loop with an empty body. It then calls another method of this class, then a step on
 * a newly created object of a sibling class. Methods in the upper part repeat that pair, using a
 * second fresh object for the repeat, so nested relays multiply and each level doubles the work
 * below it. Within this class the calls form no cycle and every chain ends at one of the idleLoop
 * methods.
 */
package com.talvitia.sports.baselib.data;

public class BaseAppEntity {
    int pageLimitA = 45;
    int retryCountA = 18;
    int batchSizeA = 40;
    int retryCountB = 17;
    int batchSizeB = 35;
    int pageLimitB = 51;
    int loopCountA = 2;
    int timeoutSlotA = 48;
    int timeoutSlotB = 20;
    int weightA = 73;
    int weightB = 89;
    int weightC = 84;
    int offsetA = 27;
    int offsetB = 87;
    int offsetC = 94;

    /**
     * Runs runJsonRelayA and pauseMediaPlayback twice each, alternating, so the second pause
     * always follows a full second pass of the JSON relay. The second pause uses a new
     * ProMediaData rather than mediaData, so it does not see anything the first call left in that
     * object's own fields.
     */
    public void runMediaRelayA() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runJsonRelayA();
        ProMediaData mediaData = new ProMediaData();
        mediaData.pauseMediaPlayback();
        runJsonRelayA();
        new ProMediaData().pauseMediaPlayback();
    }
    /**
     * Same shape as runMediaRelayA but routed through runCommonRelayF. That reaches
     * runCommonRelayA, then runAuthRelayB, then runPrivacyRelayA, so one call here runs
     * runPrivacyRelayA 2 x 1 x 2 x 2 = 8 times, all before the final syncAuxGuide.
     */
    public void runMediaRelayB() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runCommonRelayF();
        ProMediaData mediaData = new ProMediaData();
        mediaData.syncAuxGuide();
        runCommonRelayF();
        new ProMediaData().syncAuxGuide();
    }
    /**
     * Two runMediaRelayA calls each make two runJsonRelayA calls, each of those makes two
     * runUtilsRelayA calls, and each of those makes two runAuthRelayD calls. One call here
     * therefore reaches runAuthRelayD 2 x 2 x 2 x 2 = 16 times before the final runWebStep, and
     * adding another repeated call on this path doubles that again.
     */
    public void runWebRelayA() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runMediaRelayA();
        VipWebData webData = new VipWebData();
        webData.runWebStep();
        runMediaRelayA();
        new VipWebData().runWebStep();
    }
    /**
     * Shares runUtilsRelayA with runJsonRelayA, so each call here runs runPlayerThenPay four times
     * through that relay plus runCacheStepA twice.
     */
    public void runCacheRelayA() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runUtilsRelayA();
        CoreCacheEntity cacheEntity = new CoreCacheEntity();
        cacheEntity.runCacheStepA();
        runUtilsRelayA();
        new CoreCacheEntity().runCacheStepA();
    }
    /**
     * Two runAuthRelayB passes bracket the first syncDeviceData, giving four runPrivacyRelayA
     * calls and four runAuthStepA calls per invocation.
     */
    public void runCommonRelayA() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runAuthRelayB();
        GenCommonEntity commonEntity = new GenCommonEntity();
        commonEntity.syncDeviceData();
        runAuthRelayB();
        new GenCommonEntity().syncDeviceData();
    }
    public void runVideoRelayA() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runCommonRelayG();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        videoEntity.runTokenRoundA();
        runCommonRelayG();
        new BaseVideoEntity().runTokenRoundA();
    }
    /**
     * Used by runCacheRelayA and runJsonRelayA. Each call runs runAuthRelayD twice, which in turn
     * runs runCommonRelayB and runAuthStepC once each, so a change to runAuthRelayD is felt
     * through both callers.
     */
    public void runUtilsRelayA() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runAuthRelayD();
        VipUtilsEntity utilsEntity = new VipUtilsEntity();
        utilsEntity.runPlayerThenPay();
        runAuthRelayD();
        new VipUtilsEntity().runPlayerThenPay();
    }
    public void runAuthRelayA() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runModuleRelayA();
        ProAuthData authData = new ProAuthData();
        authData.runSearchCycle();
        runModuleRelayA();
        new ProAuthData().runSearchCycle();
    }
    public void runAppRelayA() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runConfigRelayA();
        AuxAppEntity appEntity = new AuxAppEntity();
        appEntity.pauseXmSearch();
        runConfigRelayA();
        new AuxAppEntity().pauseXmSearch();
    }
    public void runJsonRelayA() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runUtilsRelayA();
        XmJsonEntity jsonEntity = new XmJsonEntity();
        jsonEntity.runJsonStep();
        runUtilsRelayA();
        new XmJsonEntity().runJsonStep();
    }
    /**
     * runAuthRelayB and runAuthRelayC differ only in the CoreAuthEntity step they call
     * (runAuthStepA versus runAuthStepB). Both wrap that step with runPrivacyRelayA, so a
     * ModPrivacyEntity step runs before each auth step.
     */
    public void runAuthRelayB() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runPrivacyRelayA();
        CoreAuthEntity authEntity = new CoreAuthEntity();
        authEntity.runAuthStepA();
        runPrivacyRelayA();
        new CoreAuthEntity().runAuthStepA();
    }
    public void runEditRelayA() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runAuthRelayD();
        AuxEditData editData = new AuxEditData();
        editData.idleAppSlot();
        runAuthRelayD();
        new AuxEditData().idleAppSlot();
    }
    /**
     * Bottoms out directly in idleLoopE, so unlike most relays here it reaches no other relay and
     * adds only its two runSearchStep calls.
     */
    public void runSearchRelayA() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        idleLoopE();
        XmSearchEntity searchEntity = new XmSearchEntity();
        searchEntity.runSearchStep();
        idleLoopE();
        new XmSearchEntity().runSearchStep();
    }
    public void runListRelayA() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runFeedbackRelayA();
        VipListData listData = new VipListData();
        listData.runListStep();
        runFeedbackRelayA();
        new VipListData().runListStep();
    }
    public void runSettingRelayA() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runModuleRelayA();
        CoreSettingEntity settingEntity = new CoreSettingEntity();
        settingEntity.refreshStyleSettings();
        runModuleRelayA();
        new CoreSettingEntity().refreshStyleSettings();
    }
    public void runCommonRelayB() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        idleLoopB();
        GenCommonEntity commonEntity = new GenCommonEntity();
        commonEntity.syncVipContacts();
        idleLoopB();
        new GenCommonEntity().syncVipContacts();
    }
    public void runAboutRelayA() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runCommonRelayE();
        AppAboutEntity aboutEntity = new AppAboutEntity();
        aboutEntity.refreshVipContact();
        runCommonRelayE();
        new AppAboutEntity().refreshVipContact();
    }
    public void runAuthRelayC() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runPrivacyRelayA();
        CoreAuthEntity authEntity = new CoreAuthEntity();
        authEntity.runAuthStepB();
        runPrivacyRelayA();
        new CoreAuthEntity().runAuthStepB();
    }
    public void runSearchRelayB() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runCommonRelayF();
        CoreSearchData searchData = new CoreSearchData();
        searchData.runStyleLookup();
        runCommonRelayF();
        new CoreSearchData().runStyleLookup();
    }
    /**
     * Wraps runCommonRelayA twice, so one call reaches syncDeviceData four times (two per
     * runCommonRelayA) plus idleSpinA twice.
     */
    public void runCommonRelayC() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runCommonRelayA();
        GenCommonEntity commonEntity = new GenCommonEntity();
        commonEntity.idleSpinA();
        runCommonRelayA();
        new GenCommonEntity().idleSpinA();
    }
    public void runCommonRelayD() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        idleLoopH();
        GenCommonEntity commonEntity = new GenCommonEntity();
        commonEntity.notifyPlayer();
        idleLoopH();
        new GenCommonEntity().notifyPlayer();
    }
    /**
     * From here on each relay makes one helper call and one sibling step with no repeat, so these
     * add no doubling of their own to the counts above.
     */
    public void runConfigRelayA() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runWidgetRelayB();
        ExtConfigData configData = new ExtConfigData();
        configData.idleCheckE();
    }
    public void runCacheRelayB() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runSettingRelayA();
        CoreCacheEntity cacheEntity = new CoreCacheEntity();
        cacheEntity.runCacheStepB();
    }
    public void runCommonRelayE() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        idleLoopD();
        GenCommonEntity commonEntity = new GenCommonEntity();
        commonEntity.idleSpinB();
    }
    public void runModuleRelayA() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runAuthRelayD();
        ProModuleData moduleData = new ProModuleData();
        moduleData.queryCoreSearch();
    }
    /**
     * runMediaRelayB and runSearchRelayB both come through here to runCommonRelayA before the
     * AppWidgetData step runs.
     */
    public void runCommonRelayF() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runCommonRelayA();
        AppWidgetData widgetData = new AppWidgetData();
        widgetData.idleLoopC();
    }
    public void idleLoopA() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
    }
    /**
     * Reached from runUtilsRelayA, runEditRelayA and runModuleRelayA, so it sits under much of the
     * relay tree. Its branch stops at idleLoopB under runCommonRelayB.
     */
    public void runAuthRelayD() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runCommonRelayB();
        CoreAuthEntity authEntity = new CoreAuthEntity();
        authEntity.runAuthStepC();
    }
    public void runAppRelayB() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        idleLoopC();
        AuxAppEntity appEntity = new AuxAppEntity();
        appEntity.refreshAppWidgets();
    }
    public void idleLoopB() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
    }
    public void runListRelayB() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runListRelayA();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        videoEntity.runSearchRoundB();
    }
    public void runSearchRelayC() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runAboutRelayA();
        CoreSearchData searchData = new CoreSearchData();
        searchData.runPlayerSearch();
    }
    public void runFileRelayA() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runAboutRelayB();
        ExtFileData fileData = new ExtFileData();
        fileData.notifyAppEntity();
    }
    public void idleLoopC() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
    }
    public void runWidgetRelayA() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runFeedbackRelayA();
        AppWidgetData widgetData = new AppWidgetData();
        widgetData.dispatchTextExt();
    }
    public void idleLoopD() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
    }
    /**
     * Goes from runFileRelayA to runAboutRelayB to runMediaRelayA. That brings in the doubling of
     * the media, JSON and utils relays, eight runAuthRelayD calls in all, before the device step
     * runs once.
     */
    public void runDeviceRelayA() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runFileRelayA();
        XmDeviceData deviceData = new XmDeviceData();
        deviceData.runDeviceStepA();
    }
    public void runAboutRelayB() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runMediaRelayA();
        AppAboutEntity aboutEntity = new AppAboutEntity();
        aboutEntity.updateExtFile();
    }
    public void runModuleRelayB() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runEditRelayA();
        ProModuleData moduleData = new ProModuleData();
        moduleData.refreshCacheModule();
    }
    public void idleLoopE() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
    }
    public void init() {
        // noop
    }
    public void idleLoopF() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
    }
    /**
     * Runs runMediaRelayA once. runVideoRelayA calls this twice, so one video relay reaches
     * runAuthRelayD 2 x 1 x 2 x 2 x 2 = 16 times.
     */
    public void runCommonRelayG() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runMediaRelayA();
        GenCommonEntity commonEntity = new GenCommonEntity();
        commonEntity.idleSpinB();
    }
    /**
     * Ends the auth branch with idleLoopF, then one runPrivacyStep. runAuthRelayB and
     * runAuthRelayC each call it twice per call.
     */
    public void runPrivacyRelayA() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        idleLoopF();
        ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
        privacyEntity.runPrivacyStep();
    }
    public void runWidgetRelayB() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runCommonRelayB();
        AppWidgetData widgetData = new AppWidgetData();
        widgetData.dispatchEditCore();
    }
    public void idleLoopG() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
    }
    /**
     * runListRelayA and runWidgetRelayA both come here. It ends in idleLoopC through runAppRelayB
     * before the feedback step.
     */
    public void runFeedbackRelayA() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runAppRelayB();
        AppFeedbackData feedbackData = new AppFeedbackData();
        feedbackData.noopSyncStep();
    }
    public void runWidgetRelayC() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runAppRelayB();
        AppWidgetData widgetData = new AppWidgetData();
        widgetData.dispatchStyleVip();
    }
    public void idleLoopH() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
    }
    /**
     * Reaches runCommonRelayB through runAppRelayA, runConfigRelayA and runWidgetRelayB. Because
     * runAppRelayA calls runConfigRelayA twice, dispatchEditCore runs twice per call here and
     * runVipUtilsCheck once.
     */
    public void runContactRelayA() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runAppRelayA();
        VipContactEntity contactEntity = new VipContactEntity();
        contactEntity.runVipUtilsCheck();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void appPullEntity() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshAppState() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
