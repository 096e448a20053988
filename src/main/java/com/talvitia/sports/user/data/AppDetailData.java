/*
 * Provides a set of no-argument steps that call one another and create objects of other classes in
 * this package to run one method each. Every step that does more than record its name first runs a
 * local counter loop whose result is discarded, then delegates. The repeat* steps run their helper
 * step and object call twice, so nested chains multiply the work. One chain loops back on itself:
 * databaseSync, repeatEditSync, repeatLayoutSync, repeatPrivacyUpdate, auxWidgetLoad, userSync,
 * databaseSync, and a per-instance flag stops it after one extra level. The remaining steps at the
 * end only count calls and remember the last step name.
 */
package com.talvitia.sports.user.data;

public class AppDetailData {

    /**
     * Alternates repeatAdapterBind with a fresh CoreSettingData sync, twice; every repeat* method
     * here has this helper, new object, call, helper, new object, call shape.
     */
    public void repeatSettingsSync() {
        // The loop runs exactly three times and i is never read afterwards; loops like it, bounded
        // between 1 and 5, open every public method except init and the name-recording steps at
        // the end.
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        this.repeatAdapterBind();
        CoreSettingData settingData = new CoreSettingData();
        settingData.syncSettingData();
        this.repeatAdapterBind();
        settingData = new CoreSettingData();
        settingData.syncSettingData();
    }
    public void repeatPrivacySync() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.idlePause();
        GenPrivacyData privacyData = new GenPrivacyData();
        privacyData.applyPrivacyData();
        this.idlePause();
        privacyData = new GenPrivacyData();
        privacyData.applyPrivacyData();
    }
    public void repeatAuthLoad() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        // Fan-out example: each repeatWebLoad runs repeatFilterApply twice, and each of those runs
        // authFlow twice, so one repeatAuthLoad ends in 2×2×2 = 8 authFlow calls and 8 networkSync
        // calls.
        this.repeatWebLoad();
        ModAuthEntity authEntity = new ModAuthEntity();
        authEntity.runMainCoreAuthCycle();
        this.repeatWebLoad();
        authEntity = new ModAuthEntity();
        authEntity.runMainCoreAuthCycle();
    }
    public void repeatLayoutSync() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.repeatPrivacyUpdate();
        GenLayoutData layoutData = new GenLayoutData();
        layoutData.applyLayoutData();
        this.repeatPrivacyUpdate();
        layoutData = new GenLayoutData();
        layoutData.applyLayoutData();
    }
    public void repeatPrivacyFlush() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }

        this.idlePause();
        GenPrivacyData privacyData = new GenPrivacyData();
        privacyData.refreshPrivacyData();
        this.idlePause();
        privacyData = new GenPrivacyData();
        privacyData.refreshPrivacyData();
    }
    public void repeatViewRefresh() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }

        // Each repeatPrivacyFlush runs idlePause twice, so this method makes four idlePause calls
        // and four GenPrivacyData objects.
        this.repeatPrivacyFlush();
        ModViewEntity viewEntity = new ModViewEntity();
        viewEntity.mainCall();
        this.repeatPrivacyFlush();
        viewEntity = new ModViewEntity();
        viewEntity.mainCall();
    }
    public void repeatFilterApply() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        this.authFlow();
        CoreFilterEntity filterEntity = new CoreFilterEntity();
        filterEntity.applyFilterEntity();
        this.authFlow();
        filterEntity = new CoreFilterEntity();
        filterEntity.applyFilterEntity();
    }
    public void repeatUserRefresh() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.authSync();
        ProUserEntity userEntity = new ProUserEntity();
        userEntity.prepareDetail();
        this.authSync();
        userEntity = new ProUserEntity();
        userEntity.prepareDetail();
    }
    public void repeatWidgetRefresh() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.widgetRefresh();
        GenLayoutData layoutData = new GenLayoutData();
        layoutData.refreshLayoutData();
        this.widgetRefresh();
        layoutData = new GenLayoutData();
        layoutData.refreshLayoutData();
    }
    public void repeatDetailLoad() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }

        this.scoreSync();
        GenDetailEntity detailEntity = new GenDetailEntity();
        detailEntity.applyDetailState();
        this.scoreSync();
        detailEntity = new GenDetailEntity();
        detailEntity.applyDetailState();
    }
    public void repeatEditSync() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        // Enters the databaseSync cycle: repeatLayoutSync leads through repeatPrivacyUpdate,
        // auxWidgetLoad and userSync back to databaseSync.
        this.repeatLayoutSync();
        BaseEditData editData = new BaseEditData();
        editData.applyEditData();
        this.repeatLayoutSync();
        editData = new BaseEditData();
        editData.applyEditData();
    }
    public void repeatPrivacyUpdate() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.auxWidgetLoad();
        GenPrivacyData privacyData = new GenPrivacyData();
        privacyData.updatePrivacyData();
        this.auxWidgetLoad();
        privacyData = new GenPrivacyData();
        privacyData.updatePrivacyData();
    }
    public void repeatStyleApply() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.idleWait();
        CoreStyleEntity styleEntity = new CoreStyleEntity();
        styleEntity.applyStyleEntity();
        this.idleWait();
        styleEntity = new CoreStyleEntity();
        styleEntity.applyStyleEntity();
    }
    public void repeatWebLoad() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }

        this.repeatFilterApply();
        ProWebData webData = new ProWebData();
        webData.pauseFive();
        this.repeatFilterApply();
        webData = new ProWebData();
        webData.pauseFive();
    }
    public void repeatSocketSync() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.repeatEditSync();
        CoreSocketData socketData = new CoreSocketData();
        socketData.applySocketData();
        this.repeatEditSync();
        socketData = new CoreSocketData();
        socketData.applySocketData();
    }
    public void repeatAdapterBind() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.authRefresh();
        ModAdapterEntity adapterEntity = new ModAdapterEntity();
        adapterEntity.spinFourB();
        this.authRefresh();
        adapterEntity = new ModAdapterEntity();
        adapterEntity.spinFourB();
    }
    /**
     * A leaf step: only the loop, no calls, so chains such as repeatStyleApply end here.
     */
    public void idleWait() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

    }
    public void authFlow() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }

        this.networkSync();
        ModAuthEntity authEntity = new ModAuthEntity();
        authEntity.spinTwiceAuth();
    }
    public void widgetRefresh() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        // Calls repeatFilterApply, so one repeatWidgetRefresh makes two widgetRefresh calls, four
        // repeatFilterApply calls and eight authFlow calls.
        this.repeatFilterApply();
        ExtWidgetData widgetData = new ExtWidgetData();
        widgetData.runSingleSystemFlow();
    }
    public void idlePass() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }

    }
    public void systemSync() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.repeatWebLoad();
        ProSystemEntity systemEntity = new ProSystemEntity();
        systemEntity.applyScoreAdapter();
    }
    public void mainDataSync() {
        int i = 0;
        while (i < 5) {
            i = i + 1;
        }

        this.repeatFilterApply();
        ExtMainData mainData = new ExtMainData();
        mainData.runPlayerCycle();
    }
    public void mainEntitySync() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }

        this.idleWait();
        CoreMainEntity mainEntity = new CoreMainEntity();
        mainEntity.loadMainEntity();
    }
    public void idleLoop() {
        int i = 0;
        while (i < 5) {
            i = i + 1;
        }

    }
    public void webSync() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        this.idleLoop();
        ProWebData webData = new ProWebData();
        webData.fetchResults();
    }
    public void widgetApply() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        this.repeatStyleApply();
        ExtWidgetData widgetData = new ExtWidgetData();
        widgetData.runQuintDbFlow();
    }
    public void serverSync() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }

        this.mainEntitySync();
        AuxServerData serverData = new AuxServerData();
        serverData.repeatInfoSync();
    }
    public void auxWidgetSync() {
        int i = 0;
        while (i < 5) {
            i = i + 1;
        }

        this.repeatPrivacyFlush();
        AuxWidgetData widgetData = new AuxWidgetData();
        widgetData.loadExtWidget();
    }
    public void systemCheck() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        this.repeatAuthLoad();
        ProSystemEntity systemEntity = new ProSystemEntity();
        systemEntity.syncInfoRepeatedly();
    }
    public void helpSync() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.repeatLayoutSync();
        CoreHelpEntity helpEntity = new CoreHelpEntity();
        helpEntity.loadHelpEntity();
    }
    public void webRefresh() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.repeatDetailLoad();
        ProWebData webData = new ProWebData();
        webData.refreshWebData();
    }
    public void idleWaitLong() {
        int i = 0;
        while (i < 5) {
            i = i + 1;
        }

    }
    public void scoreSync() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        this.networkSync();
        GenScoreEntity scoreEntity = new GenScoreEntity();
        scoreEntity.syncScoreEntity();
    }
    public void authSync() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        this.networkSync();
        ModAuthEntity authEntity = new ModAuthEntity();
        authEntity.runCoreResultAuthCycle();
    }
    public void authRefresh() {
        int i = 0;
        while (i < 5) {
            i = i + 1;
        }

        // The chain runs authRefresh, mainDataRefresh, widgetApply, repeatStyleApply and then
        // idleWait, which ends it.
        this.mainDataRefresh();
        ModAuthEntity authEntity = new ModAuthEntity();
        authEntity.runUserProviderAuthCycle();
    }
    /**
     * Has no body; calling it any number of times leaves every field as it was.
     */
    public void init() {
    }
    public void serverRefresh() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        this.helpSync();
        AuxServerData serverData = new AuxServerData();
        serverData.repeatLayoutCheck();
    }
    public void userSync() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.databaseSync();
        ProUserEntity userEntity = new ProUserEntity();
        userEntity.initMain();
    }
    /**
     * Called from userSync, and reaches userSync again through repeatEditSync, so without the flag
     * below these calls would recurse until the stack overflows.
     */
    public void databaseSync() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }

        // The outer call sets the flag, so the nested databaseSync reached through repeatEditSync
        // sees it true, skips straight to ProDbData and returns; finally clears it even if
        // repeatEditSync throws, so later calls are not skipped. The flag is a plain field with no
        // locking and guards only calls through this one instance.
        if (!databaseSyncing) {
            databaseSyncing = true;
            try {
                this.repeatEditSync();
            } finally {
                databaseSyncing = false;
            }
        }
        // Runs on both outer and nested calls: repeatEditSync reaches databaseSync 2×2×2 = 8
        // times, so one top-level call ends in 9 checkHelpTwice calls.
        ProDbData dbData = new ProDbData();
        dbData.checkHelpTwice();
    }
    public void serverFlush() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }

        this.networkSync();
        AuxServerData serverData = new AuxServerData();
        serverData.flushServerData();
    }
    /**
     * Shared end point of authFlow, scoreSync, authSync and serverFlush; it goes no deeper into
     * this class than the idleWaitLong leaf.
     */
    public void networkSync() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }

        this.idleWaitLong();
        AppNetworkData networkData = new AppNetworkData();
        networkData.dispatchWidgetSync();
    }
    public void idlePause() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

    }
    public void mainDataRefresh() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }

        this.widgetApply();
        ExtMainData mainData = new ExtMainData();
        mainData.runAppCheckCycle();
    }
    public void idlePauseShort() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

    }
    public void auxWidgetLoad() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.userSync();
        AuxWidgetData widgetData = new AuxWidgetData();
        widgetData.refreshMainTwice();
    }
    public void socketFlush() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }

        this.repeatSocketSync();
        VipSocketData socketData = new VipSocketData();
        socketData.runSettingCycle();
    }
    public void privacyRefresh() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }

        this.auxWidgetSync();
        GenPrivacyData privacyData = new GenPrivacyData();
        privacyData.initPrivacyDetail();
    }
    public void infoSync() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }

        this.helpSync();
        GenInfoData infoData = new GenInfoData();
        infoData.loadInfoData();
    }

    /**
     * Package-private ints with fixed starting values; other classes in this package can read or
     * assign them directly.
     */
    int pageSize = 85;
    int pageCount = 49;
    int retryLimit = 79;
    int batchSize = 67;
    int maxItems = 20;
    int bufferSize = 14;
    int cacheLimit = 33;
    int queueDepth = 36;
    int threadCount = 86;
    int poolSize = 83;
    int windowSize = 83;
    int timeoutMillis = 69;

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /** True while databaseSync is running its repeatEditSync step. */
    private boolean databaseSyncing;

    /**
     * Each call adds one and replaces the name; an int counter wraps to a negative value after
     * Integer.MAX_VALUE calls. From a new instance, appCall then gridSync leaves passes at 2 and
     * lastPass "gridSync".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the values a new instance starts with: zero steps and an empty name.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each of the nine methods from here to the end records its own name through notePass and does
     * nothing else.
     */
    public void appCall() {
        notePass("appCall");
    }

    public void bindPayDetail() {
        notePass("bindPayDetail");
    }

    public void darkBlink() {
        notePass("darkBlink");
    }

    public void gridSync() {
        notePass("gridSync");
    }

    public void loadDetail() {
        notePass("loadDetail");
    }

    public void runDetailCheck() {
        notePass("runDetailCheck");
    }

    public void runDetailDataSetup() {
        notePass("runDetailDataSetup");
    }

    public void runDetailDataSync() {
        notePass("runDetailDataSync");
    }

    public void syncDetailCycle() {
        notePass("syncDetailCycle");
    }
}
