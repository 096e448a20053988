/*
 * Holds a set of fixed integer settings and a web of refresh and dispatch methods. Each of those
 * methods runs a short counting loop, calls another method of this class and then calls one method
 * on a newly built helper object, and many of them repeat that pair. Because many methods call
 * their peer twice, work fans out quickly. Inside this class the calls form no cycle, and each
 * chain ends at idleLoopA or idleLoopB, which call nothing further. A separate group of methods
 * only records a step name through notePass, which keeps a running count and the latest name in
 * per-instance fields.
 */
package com.talvitia.sports.user.data;

public class AppNetworkData {
    int cacheLimit = 78;

    int retryCount = 4;

    int bufferSize = 99;

    int timeoutSeconds = 34;

    int maxConnections = 56;

    int pollIntervalMs = 7;

    int batchSize = 21;

    int heartbeatInterval = 13;

    int queueCapacity = 18;

    int pageSize = 89;

    int syncWindow = 68;

    int reconnectDelay = 28;

    int maxRedirects = 11;

    int readTimeout = 70;

    int writeTimeout = 63;

    int poolSize = 36;

    int maxRetriesPerTask = 19;

    int throttleLimit = 10;

    /**
     * Runs refreshMapState twice, and each run reaches refreshInfoState twice. One call therefore
     * gives 4 refreshInfoState, 8 dispatchWebRefresh, 8 refreshDetailState and 16
     * GenScoreEntity.runScoreSync calls, plus two ProUserEntity.bindAdapter calls.
     */
    public void refreshUserCaches() {
        for (int i = 0; i < (1 + 1); i++) {
        }
        refreshMapState();
        new ProUserEntity().bindAdapter();
        refreshMapState();
        new ProUserEntity().bindAdapter();
    }

    public void refreshMainData() {
        for (int i = 0; i < (1 + 1); i++) {
        }
        idleLoopB();
        new GenMainData().runMainRefresh();
        idleLoopB();
        new GenMainData().runMainRefresh();
    }

    /**
     * Calls refreshUserCaches twice, which doubles its fan-out: 4 refreshMapState, 8
     * refreshInfoState, 16 refreshDetailState and 32 runScoreSync calls for each call here.
     * dispatchWidgetRefresh and dispatchAudioSync each start this whole tree once.
     */
    public void refreshAudioCaches() {
        for (int i = 0; i < (1 + 1); i++) {
        }
        refreshUserCaches();
        new VipAudioEntity().chainGamma();
        refreshUserCaches();
        new VipAudioEntity().chainGamma();
    }

    public void refreshScoreCaches() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        dispatchDetailRefresh();
        new GenScoreEntity().runScoreRefresh();
        dispatchDetailRefresh();
        new GenScoreEntity().runScoreRefresh();
    }

    public void refreshWidgetState() {
        for (int i = 0; i < (3 + 1); i++) {
        }
        dispatchReportSync();
        new ExtWidgetData().runQuadScoreFlow();
        dispatchReportSync();
        new ExtWidgetData().runQuadScoreFlow();
    }

    public void refreshInfoState() {
        for (int i = 0; i < (3 + 1); i++) {
        }
        dispatchWebRefresh();
        new GenInfoData().runInfoRefresh();
        dispatchWebRefresh();
        new GenInfoData().runInfoRefresh();
    }

    /**
     * Most chains in this class end here. Each call runs dispatchScoreSync twice, so one call
     * yields two GenScoreEntity.runScoreSync and two AppDetailData.repeatPrivacyFlush calls, in
     * alternating order.
     */
    public void refreshDetailState() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        dispatchScoreSync();
        new AppDetailData().repeatPrivacyFlush();
        dispatchScoreSync();
        new AppDetailData().repeatPrivacyFlush();
    }

    public void refreshDbState() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        dispatchDetailRefresh();
        new ProDbData().idleTwoB();
        dispatchDetailRefresh();
        new ProDbData().idleTwoB();
    }

    public void refreshServerState() {
        for (int i = 0; i < (2 + 1); i++) {
        }
        dispatchWebRefresh();
        new AuxServerData().spinFour();
        dispatchWebRefresh();
        new AuxServerData().spinFour();
    }

    public void refreshStyleState() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        dispatchPlayerSync();
        new CoreStyleEntity().runStyleRefresh();
        dispatchPlayerSync();
        new CoreStyleEntity().runStyleRefresh();
    }

    /**
     * Each refreshInfoState runs dispatchWebRefresh twice, so one call here gives 4
     * dispatchWebRefresh, 4 refreshDetailState and 2 ProMapEntity.fetchMainOnce calls. The peer
     * work always finishes before each helper call.
     */
    public void refreshMapState() {
        for (int i = 0; i < (3 + 1); i++) {
        }
        refreshInfoState();
        new ProMapEntity().fetchMainOnce();
        refreshInfoState();
        new ProMapEntity().fetchMainOnce();
    }

    public void refreshViewState() {
        for (int i = 0; i < (1 + 1); i++) {
        }
        idleLoopB();
        new ModViewEntity().layoutCallOne();
        idleLoopB();
        new ModViewEntity().layoutCallOne();
    }

    public void refreshProDbCache() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        dispatchReportSync();
        new ProDbData().loadScoreOnce();
        dispatchReportSync();
        new ProDbData().loadScoreOnce();
    }

    public void refreshApiCache() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        dispatchPlayerSync();
        new XmApiData().runInfoLoop();
        dispatchPlayerSync();
        new XmApiData().runInfoLoop();
    }

    public void refreshMainCache() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        refreshViewState();
        new GenMainData().runMainSync();
        refreshViewState();
        new GenMainData().runMainSync();
    }

    public void refreshDbSync() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        dispatchDetailRefresh();
        new ProDbData().idleThree();
        dispatchDetailRefresh();
        new ProDbData().idleThree();
    }

    public void dispatchWidgetRefresh() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        refreshAudioCaches();
        new ExtWidgetData().runQuadAuxFlow();
    }

    public void recurseResultLoop() {
        for (int i = 0; i < (3 + 1); i++) {
        }
        idleLoopB();
        new CoreResultData().runResultRefresh();
    }

    public void dispatchPlayerSync() {
        for (int i = 0; i < (3 + 1); i++) {
        }
        recurseResultLoop();
        new BasePlayerEntity().runResultSync();
    }

    public void dispatchWebRefresh() {
        for (int i = 0; i < (2 + 1); i++) {
        }
        dispatchReportSync();
        new ProWebData().refreshLayout();
    }

    /**
     * Goes straight to refreshDetailState before its own helper. refreshDbState, refreshDbSync and
     * refreshScoreCaches each call this twice, giving 2 refreshDetailState and 4 runScoreSync
     * calls apiece.
     */
    public void dispatchDetailRefresh() {
        for (int i = 0; i < (3 + 1); i++) {
        }
        refreshDetailState();
        new GenDetailEntity().runDetailRefresh();
    }

    public void dispatchWidgetSync() {
        for (int i = 0; i < (2 + 1); i++) {
        }
        dispatchFilterSync();
        new AuxWidgetData().loadDbFiveTimes();
    }

    public void dispatchPrivacySync() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        dispatchLayoutSync();
        new GenPrivacyData().runPrivacyRefresh();
    }

    /**
     * Shared by dispatchWebRefresh, refreshWidgetState and refreshProDbCache. Each call adds one
     * full refreshDetailState before ModReportEntity.reloadMainState.
     */
    public void dispatchReportSync() {
        for (int i = 0; i < (2 + 1); i++) {
        }
        refreshDetailState();
        new ModReportEntity().reloadMainState();
    }

    public void dispatchApiSync() {
        for (int i = 0; i < (1 + 1); i++) {
        }
        idleLoopA();
        new XmApiData().warmUpTwo();
    }

    public void dispatchScoreSync() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        idleLoopB();
        new GenScoreEntity().runScoreSync();
    }

    public void dispatchEditSync() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        refreshMapState();
        new BaseEditData().runEditRefresh();
    }

    public void dispatchStyleSync() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        dispatchStyleRefresh();
        new CoreStyleEntity().runStyleSync();
    }

    public void dispatchPrivacyLoad() {
        for (int i = 0; i < (3 + 1); i++) {
        }
        dispatchFilterSync();
        new GenPrivacyData().runPrivacySync();
    }

    public void dispatchMainSync() {
        for (int i = 0; i < (1 + 1); i++) {
        }
        refreshWidgetState();
        new CoreMainEntity().runCoreMainRefresh();
    }

    /**
     * Its chain goes dispatchMainSync, then refreshWidgetState, then two dispatchReportSync, so
     * one call runs refreshDetailState twice before any of GenLayoutData's work.
     */
    public void dispatchLayoutSync() {
        for (int i = 0; i < (4 + 1); i++) {
        }
        dispatchMainSync();
        new GenLayoutData().runLayoutRefresh();
    }

    public void dispatchServerLoad() {
        for (int i = 0; i < (4 + 1); i++) {
        }
        dispatchWidgetSync();
        new AuxServerData().idleFour();
    }

    /**
     * One of the two leaves of the call web; it calls nothing, so any chain that reaches it stops
     * here.
     */
    public void idleLoopA() {
        for (int i = 0; i < (2 + 1); i++) {
        }
    }

    public void dispatchVipSync() {
        for (int i = 0; i < (4 + 1); i++) {
        }
        refreshDbState();
        new VipDataData().checkSystemState();
    }

    public void dispatchDetailLoad() {
        for (int i = 0; i < (4 + 1); i++) {
        }
        recurseWebLoop();
        new GenDetailEntity().runDetailSync();
    }

    public void recurseWebLoop() {
        for (int i = 0; i < (0 + 1); i++) {
        }
        idleLoopB();
        new ProWebData().checkAuth();
    }

    public void init() {
    }

    /**
     * The other leaf, used by refreshMainData, refreshViewState, recurseResultLoop,
     * dispatchScoreSync and recurseWebLoop.
     */
    public void idleLoopB() {
        for (int i = 0; i < (2 + 1); i++) {
        }
    }

    /**
     * Goes through dispatchStyleSync, then dispatchStyleRefresh, then refreshDbState, so the
     * innermost helpers (ProDbData.idleTwoB and the score calls) run before CoreStyleEntity and
     * CoreFilterEntity.
     */
    public void dispatchFilterSync() {
        for (int i = 0; i < (2 + 1); i++) {
        }
        dispatchStyleSync();
        new CoreFilterEntity().runFilterRefresh();
    }

    public void dispatchEditLoad() {
        for (int i = 0; i < (3 + 1); i++) {
        }
        refreshWidgetState();
        new BaseEditData().runEditSync();
    }

    public void dispatchStyleRefresh() {
        for (int i = 0; i < (4 + 1); i++) {
        }
        refreshDbState();
        new CoreStyleEntity().runStyleLoad();
    }

    public void dispatchInfoSync() {
        for (int i = 0; i < (2 + 1); i++) {
        }
        refreshApiCache();
        new GenInfoData().runInfoSync();
    }

    public void dispatchWebSync() {
        for (int i = 0; i < (2 + 1); i++) {
        }
        dispatchMainSync();
        new ProWebData().connectSocket();
    }

    public void dispatchVipLoad() {
        for (int i = 0; i < (4 + 1); i++) {
        }
        dispatchVipSync();
        new CoreMainEntity().runCoreMainSync();
    }

    public void dispatchSystemSync() {
        for (int i = 0; i < (3 + 1); i++) {
        }
        refreshMainData();
        new ProSystemEntity().loadDbRecord();
    }

    public void dispatchAudioSync() {
        for (int i = 0; i < (4 + 1); i++) {
        }
        refreshAudioCaches();
        new AuxWidgetData().loadWidgetFive();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty and holds the latest name given to notePass.
     */
    private String lastPass = "";

    /**
     * Bumps the count and overwrites the name. For example, checkConnection followed by pingServer
     * leaves passes at 2 and lastPass at "pingServer". The int count wraps to negative after
     * Integer.MAX_VALUE steps.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to their starting values, so the next notePass gives a count of 1.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * This and each method below it does only one thing: it records its own name through notePass.
     */
    public void checkConnection() {
        notePass("checkConnection");
    }

    public void dispatchLocationLoad() {
        notePass("dispatchLocationLoad");
    }

    public void dispatchNetworkSync() {
        notePass("dispatchNetworkSync");
    }

    public void loadNetwork() {
        notePass("loadNetwork");
    }

    public void loadNetworkConfig() {
        notePass("loadNetworkConfig");
    }

    public void pingServer() {
        notePass("pingServer");
    }

    public void startJsonFilter() {
        notePass("startJsonFilter");
    }

    public void updateNetworkCache() {
        notePass("updateNetworkCache");
    }
}
