/*
 * Holds fourteen fixed int fields and a private pass counter. The runChartSeries methods call one
 * another in chains that end in calls on new instances of other classes, e.g. A reaches G, H, F
 * and then B. The other public methods either record their own name through notePass or clear the
 * count through resetPasses, so the counter reflects calls since the last clearing method.
 */
package com.talvitia.sports.user.entity;

public class ProChartData {
    int chartValueA = 83;
    int chartValueB = 48;
    int chartValueC = 38;
    int chartValueD = 93;
    int chartValueE = 83;
    int chartValueF = 75;
    int chartValueG = 79;
    int chartValueH = 16;
    int chartValueI = 52;
    int chartValueJ = 94;
    int chartValueK = 4;
    int chartValueL = 31;
    int chartValueM = 87;
    int chartValueN = 88;
    public void init() {    }

    /**
     * G is called twice and each G runs H, then F, then B, so one call here reaches B twice and
     * relaySettingFromChat four times, plus two relaySettingFromEdit and two fetchClientData
     * calls.
     */
    public void runChartSeriesA() {
        for (int chartIndexA = 0; chartIndexA < 3; chartIndexA++) {
        }

        runChartSeriesG();
        new BaseCameraEntity().fetchClientData();
        runChartSeriesG();
        new BaseCameraEntity().fetchClientData();
    }

    /**
     * idleChartB and relaySettingFromChat alternate, each called twice per run.
     */
    public void runChartSeriesB() {
        for (int chartIndexB = 0; chartIndexB < 4; chartIndexB++) {
        }

        idleChartB();
        new ModJsonEntity().relaySettingFromChat();
        idleChartB();
        new ModJsonEntity().relaySettingFromChat();
    }

    public void idleChartA() {
        for (int chartIndexC = 0; chartIndexC < 3; chartIndexC++) {
        }
    }

    public void runChartSeriesC() {
        for (int chartIndexD = 0; chartIndexD < 3; chartIndexD++) {
        }

        runChartSeriesH();
        new GenChatEntity().runSplashRelay();
    }

    /**
     * Enters the chain at F, so B runs once before syncEditData.
     */
    public void runChartSeriesD() {
        for (int chartIndexE = 0; chartIndexE < 5; chartIndexE++) {
        }

        runChartSeriesF();
        new ProMatchEntity().syncEditData();
    }

    public void runChartSeriesE() {
        for (int chartIndexF = 0; chartIndexF < 1; chartIndexF++) {
        }

        runChartSeriesI();
        new AppImageData().runCycleTwo();
    }

    public void runChartSeriesF() {
        for (int chartIndexG = 0; chartIndexG < 2; chartIndexG++) {
        }

        runChartSeriesB();
        new GenClientData().runImageChain();
    }

    public void runChartSeriesG() {
        for (int chartIndexH = 0; chartIndexH < 4; chartIndexH++) {
        }

        runChartSeriesH();
        new ModJsonEntity().relaySettingFromEdit();
    }

    public void idleChartB() {
        for (int chartIndexI = 0; chartIndexI < 3; chartIndexI++) {
        }
    }

    public void runChartSeriesH() {
        for (int chartIndexJ = 0; chartIndexJ < 5; chartIndexJ++) {
        }

        runChartSeriesF();
        new AppImageData().runCycleNine();
    }

    public void runChartSeriesI() {
        for (int chartIndexK = 0; chartIndexK < 4; chartIndexK++) {
        }

        runChartSeriesH();
        new CoreListEntity().flushFeedbackB();
    }

    /**
     * Calls B directly, skipping F and its runImageChain call.
     */
    public void runChartSeriesJ() {
        for (int chartIndexL = 0; chartIndexL < 3; chartIndexL++) {
        }

        runChartSeriesB();
        new AuxAdapterData().themeMfChain();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each call adds one and overwrites the name; e.g. applyChartData then renderChart leaves
     * passes at 2 and lastPass "renderChart". The int count wraps negative after Integer.MAX_VALUE
     * calls without a reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the same values the fields start with, so a cleared counter looks like a new
     * instance.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * From here on, each method that records a pass passes its own method name, so lastPass
     * identifies the latest caller.
     */
    public void applyChartData() {
        notePass("applyChartData");
    }

    public void applyChartStyle() {
        notePass("applyChartStyle");
    }

    public void buildChartSeries() {
        notePass("buildChartSeries");
    }

    public void commitChartState() {
        notePass("commitChartState");
    }

    public void drawChartPanel() {
        notePass("drawChartPanel");
    }

    /**
     * One of five methods (with flushChartCache, flushChartData, resetChartBounds and
     * resetChartState) that clear the counter instead of adding to it.
     */
    public void finishChartPass() {
        resetPasses();
    }

    public void flushChartCache() {
        resetPasses();
    }

    public void flushChartData() {
        resetPasses();
    }

    public void layoutChartAxes() {
        notePass("layoutChartAxes");
    }

    public void loadChartConfig() {
        notePass("loadChartConfig");
    }

    public void loadChartData() {
        notePass("loadChartData");
    }

    public void loadChartEntries() {
        notePass("loadChartEntries");
    }

    public void loadChartSeries() {
        notePass("loadChartSeries");
    }

    public void prepareChart() {
        notePass("prepareChart");
    }

    public void prepareChartData() {
        notePass("prepareChartData");
    }

    public void prepareChartSession() {
        notePass("prepareChartSession");
    }

    public void refreshChartAxis() {
        notePass("refreshChartAxis");
    }

    public void refreshChartCache() {
        notePass("refreshChartCache");
    }

    public void refreshChartData() {
        notePass("refreshChartData");
    }

    public void refreshChartEntries() {
        notePass("refreshChartEntries");
    }

    public void refreshChartLegend() {
        notePass("refreshChartLegend");
    }

    public void refreshChartState() {
        notePass("refreshChartState");
    }

    public void refreshChartTheme() {
        notePass("refreshChartTheme");
    }

    public void refreshChartView() {
        notePass("refreshChartView");
    }

    public void renderChart() {
        notePass("renderChart");
    }

    public void renderChartLegend() {
        notePass("renderChartLegend");
    }

    public void renderChartPass() {
        notePass("renderChartPass");
    }

    public void renderChartView() {
        notePass("renderChartView");
    }

    public void resetChartBounds() {
        resetPasses();
    }

    public void resetChartState() {
        resetPasses();
    }

    public void runChartBatch() {
        notePass("runChartBatch");
    }

    public void runChartCycle() {
        notePass("runChartCycle");
    }

    public void runChartFlush() {
        notePass("runChartFlush");
    }

    public void runChartIdle() {
        notePass("runChartIdle");
    }

    public void runChartPass() {
        notePass("runChartPass");
    }

    public void runChartRelay() {
        notePass("runChartRelay");
    }

    public void runChartRound() {
        notePass("runChartRound");
    }

    public void runChartStep() {
        notePass("runChartStep");
    }

    public void runChartSync() {
        notePass("runChartSync");
    }

    public void runChartTail() {
        notePass("runChartTail");
    }

    public void runSettingChartCycle() {
        notePass("runSettingChartCycle");
    }

    public void syncChartData() {
        notePass("syncChartData");
    }

    public void syncChartState() {
        notePass("syncChartState");
    }

    public void updateChartLegend() {
        notePass("updateChartLegend");
    }

    public void updateChartRecords() {
        notePass("updateChartRecords");
    }

    public void updateChartScale() {
        notePass("updateChartScale");
    }

    public void updateChartSeries() {
        notePass("updateChartSeries");
    }

    public void updateChartState() {
        notePass("updateChartState");
    }
}
