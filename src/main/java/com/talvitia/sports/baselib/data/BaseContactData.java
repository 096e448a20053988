/*
 * Holds a call graph of helper steps used by the config screen's prepareLocationSortStatus. Most
 * refresh methods run an empty counted loop, call another method of this class, then create a new
 * object of another class and call one method on it. Many methods repeat that pair twice, so calls
 * multiply at each level. Methods named emptyRefresh… end the chains, and no method of this class
 * calls back into a method already above it in a chain. Instance fields keep their initial values,
 * since no method here reads or changes them.
 */
package com.talvitia.sports.baselib.data;

public class BaseContactData {
    /**
     * Set only by these initializers; none of the methods below read or write them.
     */
    int slotCountC = 20;
    int slotCountB = 26;
    int slotWidthC = 27;
    int slotHeightA = 48;
    int slotHeightB = 11;
    int slotHeightC = 5;
    int slotGapA = 53;
    int slotGapB = 33;
    int slotOffsetA = 85;
    int slotOffsetB = 62;
    int slotOffsetC = 19;
    int slotLimitA = 89;
    int slotLimitB = 86;
    int slotLimitC = 80;
    int slotCountA = 38;

    /**
     * Empty, so calling it before the other methods changes nothing in this class.
     */
    public void init() {
    }

    /**
     * Runs refreshConfigFour twice, which leads to 4 refreshLocationRecursive calls and 8
     * loadProAuthCache calls, plus 4 idleBaseConfig and 2 runEditDispatch calls.
     */
    public void refreshEditConfigTwice() {
        for (int i = 0; i < 2; i++) {
        }
        refreshConfigFour();
        CoreEditData coreEditData = new CoreEditData();
        coreEditData.runEditDispatch();
        refreshConfigFour();
        CoreEditData coreEditData0 = new CoreEditData();
        coreEditData0.runEditDispatch();
    }

    /**
     * The loop bound is 5, not the 2 in the name; this leads to 4 refreshModuleOnce calls, so 4
     * loadProAuth and 4 runDeviceChainA calls, plus 2 runSensorDispatch calls.
     */
    public void refreshSortGuideTwice() {
        for (int i = 0; i < 5; i++) {
        }
        refreshSortDataFive();
        AuxGuideData auxGuideData = new AuxGuideData();
        auxGuideData.runSensorDispatch();
        refreshSortDataFive();
        AuxGuideData auxGuideData0 = new AuxGuideData();
        auxGuideData0.runSensorDispatch();
    }

    /**
     * Two refreshUtilsFour calls each go through refreshModuleGuideTwice and refreshWebDataFive,
     * giving 2 runWebVipFive, 2 runGuideModule, 2 runSortThenFeed and 2 runAuthRelayD calls.
     */
    public void refreshPixelDataTwice() {
        for (int i = 0; i < 3; i++) {
        }
        refreshUtilsFour();
        BaseAppEntity baseAppEntity = new BaseAppEntity();
        baseAppEntity.runAuthRelayD();
        refreshUtilsFour();
        BaseAppEntity baseAppEntity0 = new BaseAppEntity();
        baseAppEntity0.runAuthRelayD();
    }

    /**
     * Its only calls inside this class go to emptyRefreshOnceAlt, so one call makes 2
     * runWebVipSync calls on two new VipWebData objects.
     */
    public void refreshWebDataOnce() {
        for (int i = 0; i < 1; i++) {
        }
        emptyRefreshOnceAlt();
        VipWebData vipWebData = new VipWebData();
        vipWebData.runWebVipSync();
        emptyRefreshOnceAlt();
        VipWebData vipWebData0 = new VipWebData();
        vipWebData0.runWebVipSync();
    }

    /**
     * Each call gives 2 refreshLocationThrice calls and so 4 loadBaseVideoLocation calls, with 2
     * refreshCommonEntities calls on separate ProMediaData objects.
     */
    public void refreshMediaDataFour() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLocationThrice();
        ProMediaData proMediaData = new ProMediaData();
        proMediaData.refreshCommonEntities();
        refreshLocationThrice();
        ProMediaData proMediaData0 = new ProMediaData();
        proMediaData0.refreshCommonEntities();
    }

    public void refreshAppEntityOnce() {
        for (int i = 0; i < 1; i++) {
        }
        refreshWidgetOnce();
        BaseAppEntity baseAppEntity = new BaseAppEntity();
        baseAppEntity.runModuleRelayA();
        refreshWidgetOnce();
        BaseAppEntity baseAppEntity0 = new BaseAppEntity();
        baseAppEntity0.runModuleRelayA();
    }

    /**
     * Goes two levels through refreshPrivacyThrice and refreshWebDataOnce: 2 flushBaseApp, 4
     * runPrivacyModule and 8 runWebVipSync calls.
     */
    public void refreshAppInfoTwice() {
        for (int i = 0; i < 2; i++) {
        }
        refreshPrivacyThrice();
        AuxAppEntity auxAppEntity = new AuxAppEntity();
        auxAppEntity.flushBaseApp();
        refreshPrivacyThrice();
        AuxAppEntity auxAppEntity0 = new AuxAppEntity();
        auxAppEntity0.flushBaseApp();
    }

    /**
     * Calls only emptyRefreshOnce within this class and never itself, so the chain stops one level
     * down; each call makes 2 loadProAuthCache calls.
     */
    public void refreshLocationRecursive() {
        for (int i = 0; i < 2; i++) {
        }
        emptyRefreshOnce();
        AppLocationEntity appLocationEntity = new AppLocationEntity();
        appLocationEntity.loadProAuthCache();
        emptyRefreshOnce();
        AppLocationEntity appLocationEntity0 = new AppLocationEntity();
        appLocationEntity0.loadProAuthCache();
    }

    public void refreshEditAuxRecursive() {
        for (int i = 0; i < 2; i++) {
        }
        emptyRefreshOnce();
        AuxEditData auxEditData = new AuxEditData();
        auxEditData.readExtText();
        emptyRefreshOnce();
        AuxEditData auxEditData0 = new AuxEditData();
        auxEditData0.readExtText();
    }

    /**
     * Each call makes 2 emptyRefreshThree calls and 2 loadBaseVideoLocation calls, each on a new
     * AppLocationEntity.
     */
    public void refreshLocationThrice() {
        for (int i = 0; i < 3; i++) {
        }
        emptyRefreshThree();
        AppLocationEntity appLocationEntity = new AppLocationEntity();
        appLocationEntity.loadBaseVideoLocation();
        emptyRefreshThree();
        AppLocationEntity appLocationEntity0 = new AppLocationEntity();
        appLocationEntity0.loadBaseVideoLocation();
    }

    public void refreshViewDataFour() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLocationThrice();
        XmViewData xmViewData = new XmViewData();
        xmViewData.runEditCycle();
        refreshLocationThrice();
        XmViewData xmViewData0 = new XmViewData();
        xmViewData0.runEditCycle();
    }

    public void refreshListDataFive() {
        for (int i = 0; i < 5; i++) {
        }
        emptyRefreshFour();
        VipListData vipListData = new VipListData();
        vipListData.runListVipFive();
        emptyRefreshFour();
        VipListData vipListData0 = new VipListData();
        vipListData0.runListVipFive();
    }

    /**
     * A new ModPrivacyEntity is built for each runPrivacyModule call, so the two calls share no
     * instance.
     */
    public void refreshPrivacyThrice() {
        for (int i = 0; i < 3; i++) {
        }
        refreshWebDataOnce();
        ModPrivacyEntity modPrivacyEntity = new ModPrivacyEntity();
        modPrivacyEntity.runPrivacyModule();

        refreshWebDataOnce();
        ModPrivacyEntity modPrivacyEntity0 = new ModPrivacyEntity();
        modPrivacyEntity0.runPrivacyModule();
    }

    public void refreshSortDataFive() {
        for (int i = 0; i < 5; i++) {
        }
        refreshModuleOnce();
        AppSortData appSortData = new AppSortData();
        appSortData.runDeviceChainA();
        refreshModuleOnce();
        AppSortData appSortData0 = new AppSortData();
        appSortData0.runDeviceChainA();
    }

    public void refreshConfigFour() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLocationRecursive();
        AuxConfigData auxConfigData = new AuxConfigData();
        auxConfigData.idleBaseConfig();
        refreshLocationRecursive();
        AuxConfigData auxConfigData0 = new AuxConfigData();
        auxConfigData0.idleBaseConfig();
    }

    /**
     * Each call fans out to 2 refreshMediaDataFour, 4 refreshLocationThrice, 8 emptyRefreshThree
     * and 8 loadBaseVideoLocation calls, plus 2 syncVipPayEntity calls.
     */
    public void refreshGuideTwice() {
        for (int i = 0; i < 2; i++) {
        }
        refreshMediaDataFour();
        GenGuideData genGuideData = new GenGuideData();
        genGuideData.syncVipPayEntity();
        refreshMediaDataFour();
        GenGuideData genGuideData0 = new GenGuideData();
        genGuideData0.syncVipPayEntity();
    }

    public void refreshTextTwice() {
        for (int i = 0; i < 2; i++) {
        }
        refreshLocationRecursive();
        ExtTextData extTextData = new ExtTextData();
        extTextData.runVideoSyncTwice();
        refreshLocationRecursive();
        ExtTextData extTextData0 = new ExtTextData();
        extTextData0.runVideoSyncTwice();
    }

    /**
     * Same shape as refreshSortDataFive but ends each pair with idleLoopK; one call makes 2
     * loadProAuth and 2 idleLoopK calls.
     */
    public void refreshSortDataFiveAlt() {
        for (int i = 0; i < 5; i++) {
        }
        refreshModuleOnce();
        AppSortData appSortData = new AppSortData();
        appSortData.idleLoopK();
        refreshModuleOnce();
        AppSortData appSortData0 = new AppSortData();
        appSortData0.idleLoopK();
    }

    /**
     * Runs its pair once only, so it is the smallest chain that still reaches another class: one
     * loadProAuth call per call.
     */
    public void refreshModuleOnce() {
        for (int i = 0; i < 1; i++) {
        }
        emptyRefreshOnce();
        ProModuleData proModuleData = new ProModuleData();
        proModuleData.loadProAuth();
    }

    /**
     * Reaches the whole refreshGuideTwice fan-out once before the single pauseTwice call.
     */
    public void refreshSettingFour() {
        for (int i = 0; i < 4; i++) {
        }
        refreshGuideTwice();
        CoreSettingEntity coreSettingEntity = new CoreSettingEntity();
        coreSettingEntity.pauseTwice();
    }

    /**
     * A leaf: its one-pass loop has an empty body, so it returns at once.
     */
    public void emptyRefreshOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Goes through refreshMediaDataFour once, so it makes 4 loadBaseVideoLocation calls before the
     * single dispatchConfigCycle call.
     */
    public void refreshProMainFour() {
        for (int i = 0; i < 4; i++) {
        }
        refreshMediaDataFour();
        ProMainEntity proMainEntity = new ProMainEntity();
        proMainEntity.dispatchConfigCycle();
    }

    public void emptyRefreshFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void emptyRefreshThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshWebDataFive() {
        for (int i = 0; i < 5; i++) {
        }
        emptyRefreshThree();
        VipWebData vipWebData = new VipWebData();
        vipWebData.runWebVipFive();
    }

    public void emptyRefreshOnceAlt() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshListDataThree() {
        for (int i = 0; i < 3; i++) {
        }
        emptyRefreshThree();
        VipListData vipListData = new VipListData();
        vipListData.runListVipThree();
    }

    public void refreshModuleGuideTwice() {
        for (int i = 0; i < 2; i++) {
        }
        refreshWebDataFive();
        ModGuideData modGuideData = new ModGuideData();
        modGuideData.runGuideModule();
    }

    public void refreshWidgetOnce() {
        for (int i = 0; i < 1; i++) {
        }
        emptyRefreshThree();
        AppWidgetData appWidgetData = new AppWidgetData();
        appWidgetData.refreshDispatchD();
    }

    public void refreshSearchTwice() {
        for (int i = 0; i < 2; i++) {
        }
        emptyRefreshFour();
        CoreSearchData coreSearchData = new CoreSearchData();
        coreSearchData.runDeviceSearch();
    }

    public void refreshWebDataFour() {
        for (int i = 0; i < 4; i++) {
        }
        refreshListDataThree();
        VipWebData vipWebData = new VipWebData();
        vipWebData.runWebVipSync();
    }

    /**
     * Runs a single chain with no repeat: one refreshModuleGuideTwice call, which reaches one
     * runWebVipFive call, then one runSortThenFeed call.
     */
    public void refreshUtilsFour() {
        for (int i = 0; i < 4; i++) {
        }
        refreshModuleGuideTwice();
        VipUtilsEntity vipUtilsEntity = new VipUtilsEntity();
        vipUtilsEntity.runSortThenFeed();
    }

    /**
     * Through refreshViewDataFour it makes 2 runEditCycle and 4 loadBaseVideoLocation calls before
     * the single refreshAppAbout call.
     */
    public void refreshLocationTwiceAlt() {
        for (int i = 0; i < 2; i++) {
        }

        refreshViewDataFour();
        AppLocationEntity appLocationEntity = new AppLocationEntity();
        appLocationEntity.refreshAppAbout();
    }

    /**
     * Wraps refreshPixelDataTwice, so its cost is that whole fan-out plus one refreshWebState
     * call.
     */
    public void refreshPlayerOnce() {
        for (int i = 0; i < 1; i++) {
        }
        refreshPixelDataTwice();
        ProPlayerEntity proPlayerEntity = new ProPlayerEntity();
        proPlayerEntity.refreshWebState();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void clearContactState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Like the method above, these never call another method or create an object, unlike the
     * refresh chains earlier in the class.
     */
    public void clearContacts() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void contactPullData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadContactList() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadContacts() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void mergeContactData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshContactData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshContactSnapshot() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshContactView() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadContactList() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void sortContactGroups() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncContactInfo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncContacts() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateContactCache() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
