package com.talvitia.sports.user.entity;

/**
 * Each instance starts with these fixed package-private values. No method here changes them.
 */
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
    /**
     * Empty, so calling it before other methods changes nothing.
     */
    public void init() {    }

    public void runChartSeriesA() {
        // The loop body is empty, so the iteration count has no effect. Only the calls after the
        // loop do work.
        for (int chartIndexA = 0; chartIndexA < 3; chartIndexA++) {
        }

        runChartSeriesG();
        // A new instance is created for every call, so no state is shared between calls or with
        // the caller.
        new BaseCameraEntity().fetchClientData();
        runChartSeriesG();
        new BaseCameraEntity().fetchClientData();
    }

    public void runChartSeriesB() {
        for (int chartIndexB = 0; chartIndexB < 4; chartIndexB++) {
        }

        runChartSeriesB();
        new ModJsonEntity().relaySettingFromChat();
        runChartSeriesB();
        new ModJsonEntity().relaySettingFromChat();
    }

    public void idleChartA() {
        // Only an empty loop. It reads and changes no state.
        for (int chartIndexC = 0; chartIndexC < 3; chartIndexC++) {
        }
    }

    public void runChartSeriesC() {
        for (int chartIndexD = 0; chartIndexD < 3; chartIndexD++) {
        }

        runChartSeriesH();
        new GenChatEntity().runSplashRelay();
    }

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

    public void runChartSeriesJ() {
        for (int chartIndexL = 0; chartIndexL < 3; chartIndexL++) {
        }

        runChartSeriesB();
        new AuxAdapterData().themeMfChain();
    }
}
