/*
 * Chains calls across data-layer classes; beyond fixed int settings, it holds no state. Most
 * public methods follow one pattern. They run a counting loop with an empty body, call a helper in
 * this class, then create a new instance of another class and call one method on it, often doing
 * that pair twice in a row. Helpers call other helpers, so one entry point fans out into many
 * collaborator calls. Every collaborator call uses a freshly built instance, and no method reads a
 * field, so nothing here depends on the order of calls.
 */
package com.talvitia.sports.user.data;

public class ProUserEntity {

    int sessionLimit = 20;

    int retryDelay = 40;

    /**
     * Runs fetchDetail before each of the two ExtLocationData cycles; fetchDetail goes through
     * initMain and prepareWidget, so one call reaches prepareWidget twice.
     */
    public void refreshLocation() {
        for (int i = 0; i < 2; i++) {
        }
        fetchDetail();
        new ExtLocationData().runAdapterCycle();
        fetchDetail();
        new ExtLocationData().runAdapterCycle();
    }

    int pageLimit = 61;

    int batchSize = 62;

    public void refreshMainData() {
        for (int i = 0; i < 3; i++) {
        }
        pauseFour();
        new GenMainData().refreshMainState();
        pauseFour();
        new GenMainData().refreshMainState();
    }

    int timeoutSeconds = 33;

    int retryLimit = 73;

    public void reloadFilters() {
        for (int i = 0; i < 4; i++) {
        }
        pauseFour();
        new CoreFilterEntity().applyFilterCycle();
        pauseFour();
        new CoreFilterEntity().applyFilterCycle();
    }

    int pollInterval = 32;

    int bufferSize = 71;

    /**
     * Builds a separate ModAuthEntity for each cycle, so this class passes no object state from
     * the first runWidgetProviderAuthCycle to the second; prepareWidget runs before each.
     */
    public void verifyAuth() {
        for (int i = 0; i < 3; i++) {
        }
        prepareWidget();
        new ModAuthEntity().runWidgetProviderAuthCycle();
        prepareWidget();
        new ModAuthEntity().runWidgetProviderAuthCycle();
    }

    int queueDepth = 63;

    int windowSize = 64;

    public void callApi() {
        for (int i = 0; i < 4; i++) {
        }
        loadDetail();
        new XmApiData().warmUpOne();
        loadDetail();
        new XmApiData().warmUpOne();
    }

    int threadCount = 53;

    int cacheTtl = 50;

    /**
     * checkNetwork runs twice, and each run calls refreshLocation once, which calls fetchDetail
     * twice. So one submitReport makes 4 fetchDetail calls and 4 AppDetailData.webSync calls.
     */
    public void submitReport() {
        for (int i = 0; i < 5; i++) {
        }
        checkNetwork();
        new ModReportEntity().applyStyles();
        checkNetwork();
        new ModReportEntity().applyStyles();
    }

    int connectTimeout = 72;

    public void bindAdapter() {
        for (int i = 0; i < 3; i++) {
        }
        updateWidget();
        new ModAdapterEntity().runServerCycle();
        updateWidget();
        new ModAdapterEntity().runServerCycle();
    }

    int readTimeout = 47;

    /**
     * pingServer runs twice and calls AuxServerData.pingServerCycle twice each time, giving 4
     * pingServerCycle calls. Callers bindAdapter, applyLayout and locateUser multiply that count.
     */
    public void updateWidget() {
        for (int i = 0; i < 4; i++) {
        }
        pingServer();
        new ExtWidgetData().runDoubleMainFlow();
        pingServer();
        new ExtWidgetData().runDoubleMainFlow();
    }

    int errorCount = 0;

    /**
     * Empty; calling it changes nothing on this object.
     */
    public void init() {
    }

    int flushCount = 6;

    public void syncMain() {
        for (int i = 0; i < 1; i++) {
        }
        prepareWidget();
        new ExtMainData().runMainSync();
        prepareWidget();
        new ExtMainData().runMainSync();
    }

    int backoffFactor = 18;

    public void loadDetail() {
        for (int i = 0; i < 5; i++) {
        }
        checkSystem();
        new GenDetailEntity().loadDetailCycle();
        checkSystem();
        new GenDetailEntity().loadDetailCycle();
    }

    int tickInterval = 75;

    int lastIndex = 61;

    public void checkWeb() {
        for (int i = 0; i < 2; i++) {
        }
        verifyAuth();
        new ProWebData().fetchSettle();
        verifyAuth();
        new ProWebData().fetchSettle();
    }

    public void pingServer() {
        for (int i = 0; i < 1; i++) {
        }
        pauseFour();
        new AuxServerData().pingServerCycle();
        pauseFour();
        new AuxServerData().pingServerCycle();
    }

    public void applyLayout() {
        for (int i = 0; i < 5; i++) {
        }
        updateWidget();
        new GenLayoutData().measureLayout();
        updateWidget();
        new GenLayoutData().measureLayout();
    }

    /**
     * applyLayout runs twice, and each run calls updateWidget twice. That gives 4 updateWidget
     * calls and 16 AuxServerData.pingServerCycle calls per collectResults; applyFilter adds this
     * whole cost once more.
     */
    public void collectResults() {
        for (int i = 0; i < 5; i++) {
        }
        applyLayout();
        new CoreResultData().collectResultCycle();
        applyLayout();
        new CoreResultData().collectResultCycle();
    }

    public void pauseShort() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Unlike applyLayout, runs its layout pair once and ends with GenLayoutData.relayoutCycle
     * rather than measureLayout.
     */
    public void relayoutView() {
        for (int i = 0; i < 1; i++) {
        }
        applyLayout();
        new GenLayoutData().relayoutCycle();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Only counts to four with an empty body; it is the lead step of refreshMainData,
     * reloadFilters, pingServer and checkSystem.
     */
    public void pauseFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Lead step shared by verifyAuth, syncMain and initMain: waitFour, then one
     * ExtWidgetData.runQuadDetailAltFlow.
     */
    public void prepareWidget() {
        for (int i = 0; i < 3; i++) {
        }
        waitFour();
        new ExtWidgetData().runQuadDetailAltFlow();
    }

    public void startMain() {
        for (int i = 0; i < 5; i++) {
        }
        prepareDetail();
        new GenMainData().loadMainState();
    }

    public void checkNetwork() {
        for (int i = 0; i < 5; i++) {
        }
        refreshLocation();
        new AppNetworkData().dispatchInfoSync();
    }

    public void delayTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyStyle() {
        for (int i = 0; i < 5; i++) {
        }
        applyLayout();
        new CoreStyleEntity().applyStyleCycle();
    }

    public void fetchDetail() {
        for (int i = 0; i < 1; i++) {
        }
        initMain();
        new AppDetailData().webSync();
    }

    public void waitFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareDetail() {
        for (int i = 0; i < 4; i++) {
        }
        pauseShort();
        new AppDetailData().mainDataSync();
    }

    public void locateUser() {
        for (int i = 0; i < 1; i++) {
        }
        updateWidget();
        new ExtLocationData().runVipCycleA();
    }

    public void applyFilter() {
        for (int i = 0; i < 4; i++) {
        }
        collectResults();
        new CoreFilterEntity().resetFilterCycle();
    }

    public void initMain() {
        for (int i = 0; i < 3; i++) {
        }
        prepareWidget();
        new CoreMainEntity().initMainCycle();
    }

    /**
     * Lead step of loadDetail, so each loadDetail runs ProSystemEntity.loadScoreUser twice.
     * callApi runs loadDetail twice, which makes 4 loadScoreUser calls.
     */
    public void checkSystem() {
        for (int i = 0; i < 3; i++) {
        }
        pauseFour();
        new ProSystemEntity().loadScoreUser();
    }

}
