/*
 * Drives a web of nested cycle methods. Most public run...Cycle methods call a helper cycle in
 * this class and then one method on a newly built object of another class, and many of them do
 * that pair twice. As a result, calls multiply with depth: runDbCycle, for example, reaches
 * runScoreCycle eight times. Every cross-class call builds a fresh instance, so no state passes
 * through those objects from one call to the next. The adapter and font step methods near the end
 * only count themselves in passes and lastPass, which releaseAdapter clears, and they share
 * nothing with the cycle chain.
 */
package com.talvitia.sports.user.data;

public class ModAdapterEntity {
    int retryLimitA = 83;
    int retryCountB = 0;
    int pageSizeA = 55;
    int pageSizeB = 30;
    int timeoutA = 40;
    int timeoutB = 36;
    int batchSizeA = 55;
    int batchSizeB = 48;
    int delayA = 51;
    int delayB = 37;
    int limitA = 92;
    int limitB = 42;
    int offsetA = 14;
    int offsetB = 82;
    int windowA = 61;
    int windowB = 33;
    int spanA = 20;
    int spanB = 74;
    int spanC = 43;

    public void init() {
    }

    /**
     * Alternates runEditResultCycle with a fresh GenScoreEntity's runScoreFlow for two rounds. One
     * call therefore yields two collectResults, two commitEdit and two runScoreFlow calls, and
     * runEditCycle, runResultCycle and runScoreSettingCycle all carry that cost.
     */
    public void runScoreCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runEditResultCycle();
        new GenScoreEntity().runScoreFlow();
        runEditResultCycle();
        new GenScoreEntity().runScoreFlow();
    }

    /**
     * Each runViewInfoCycle runs one runViewCycle before invalidateView, so one call here reaches
     * runScoreFlow 16 times, between two applyTheme calls.
     */
    public void runWebCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runViewInfoCycle();
        new ProWebData().applyTheme();
        runViewInfoCycle();
        new ProWebData().applyTheme();
    }

    /**
     * Each runMainCycle runs runSyncCycle twice, so one call reaches runSyncCycle and
     * runEditResultCycle four times each, alongside two runFilterFlow calls.
     */
    public void runFilterCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runMainCycle();
        new CoreFilterEntity().runFilterFlow();
        runMainCycle();
        new CoreFilterEntity().runFilterFlow();
    }

    public void runPayCycle() {
        for (int i = 0; i < 4; i++) {
        }
        spinTwice();
        new VipPayData().runSocketCycle();
        spinTwice();
        new VipPayData().runSocketCycle();
    }

    public void runDetailCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runEditCycle();
        new AppDetailData().auxWidgetSync();
        runEditCycle();
        new AppDetailData().auxWidgetSync();
    }

    /**
     * runAuthCycle builds a new ModAuthEntity each time and calls only spinTwiceAuth on it, so
     * none of that class's auth cycles or counters run from here.
     */
    public void runSystemCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runAuthCycle();
        new ProSystemEntity().syncExtMainRepeatedly();
        runAuthCycle();
        new ProSystemEntity().syncExtMainRepeatedly();
    }

    public void runVipDataCycle() {
        for (int i = 0; i < 4; i++) {
        }
        spinTwiceB();
        new VipDataData().syncModView();
        spinTwiceB();
        new VipDataData().syncModView();
    }

    /**
     * Two runSystemViewCycle calls lead to two runBaseCycle, four runServerCycle, four
     * runResultCycle and four runScoreCycle calls, so eight runScoreFlow calls in all. runDbCycle,
     * runStyleCycle and runViewInfoCycle inherit this cost.
     */
    public void runViewCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runSystemViewCycle();
        new BaseViewEntity().runSystemRefresh();
        runSystemViewCycle();
        new BaseViewEntity().runSystemRefresh();
    }

    /**
     * Doubles runViewCycle, so one call reaches runScoreFlow 16 times, with a loadScoreOnce after
     * each half.
     */
    public void runDbCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runViewCycle();
        new ProDbData().loadScoreOnce();
        runViewCycle();
        new ProDbData().loadScoreOnce();
    }

    public void runMainCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runSyncCycle();
        new ExtMainData().runWidgetListCycle();
        runSyncCycle();
        new ExtMainData().runWidgetListCycle();
    }

    public void runBaseCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runServerCycle();
        new BaseViewEntity().runNetworkQuery();
        runServerCycle();
        new BaseViewEntity().runNetworkQuery();
    }

    public void runVipCycle() {
        for (int i = 0; i < 4; i++) {
        }
        spinTwice();
        new VipDataData().updatePrivacyDetail();
        spinTwice();
        new VipDataData().updatePrivacyDetail();
    }

    public void runSettingCycle() {
        for (int i = 0; i < 5; i++) {
        }
        spinTwiceB();
        new CoreSettingData().applySettings();
        spinTwiceB();
        new CoreSettingData().applySettings();
    }

    /**
     * Doubles runScoreCycle, so four runScoreFlow calls happen, each pair followed by
     * syncSettings.
     */
    public void runScoreSettingCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runScoreCycle();
        new CoreSettingData().syncSettings();
        runScoreCycle();
        new CoreSettingData().syncSettings();
    }

    public void spinTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshResults() {
        for (int i = 0; i < 1; i++) {
        }
        spinOnce();
        new CoreResultData().collectResults();
    }

    public void runWidgetCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runEditCycle();
        new ExtWidgetData().runTripleWebFlow();
    }

    public void spinFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runAuxCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runSystemCycle();
        new AuxServerData().repeatScoreSync();
    }

    public void runSystemViewCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runBaseCycle();
        new ProSystemEntity().runSystemCheck();
    }

    public void runEditCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runScoreCycle();
        new BaseEditData().applyEdit();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Within one call, refreshResults and its collectResults always run before commitEdit on a
     * fresh BaseEditData.
     */
    public void runEditResultCycle() {
        for (int i = 0; i < 4; i++) {
        }
        refreshResults();
        new BaseEditData().commitEdit();
    }

    public void runServerCycle() {
        for (int i = 0; i < 2; i++) {
        }
        // Goes through runResultCycle and so runScoreCycle, which makes runBaseCycle reach
        // runScoreCycle twice.
        runResultCycle();
        new AuxServerData().spinOne();
    }

    public void runStyleCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runViewCycle();
        new CoreStyleEntity().applyStyle();
    }

    public void runViewInfoCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runViewCycle();
        new BaseViewEntity().invalidateView();
    }

    public void runAuthCycle() {
        for (int i = 0; i < 3; i++) {
        }
        spinTwice();
        new ModAuthEntity().spinTwiceAuth();
    }

    public void runStyleInfoCycle() {
        for (int i = 0; i < 1; i++) {
        }
        // Two nested levels down, runAuthCycle runs twice before refreshStyle.
        runAuxCycle();
        new CoreStyleEntity().refreshStyle();
    }

    public void runWidgetDataCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runVipCycle();
        new ExtWidgetData().runQuadApiFlow();
    }

    public void runSyncCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runEditResultCycle();
        new ProDbData().pollSystemTwice();
    }

    public void spinTwiceB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runModViewCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runAuthCycle();
        new ModViewEntity().loopMapCall();
    }

    public void runSettingInfoCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runModViewCycle();
        new CoreSettingData().refreshSettings();
    }

    public void runReportCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runFilterCycle();
        new ModReportEntity().renderWidgets();
    }

    public void runResultCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runScoreCycle();
        new CoreResultData().syncResults();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each call adds one to passes and overwrites lastPass, so applyFont then bindAdapter leaves
     * passes at 2 and lastPass at "bindAdapter". Without a reset, passes, an int, wraps to a
     * negative value after Integer.MAX_VALUE calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Returns both counters to the values a new instance starts with.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * This and the other step methods below differ only in the name they record. None checks call
     * order, so runAdapterStepTwo before runAdapterStepOne is counted the same way.
     */
    public void applyFont() {
        notePass("applyFont");
    }

    public void bindAdapter() {
        notePass("bindAdapter");
    }

    public void bindAdapterItems() {
        notePass("bindAdapterItems");
    }

    public void createAdapter() {
        notePass("createAdapter");
    }

    public void loadAdapterInfo() {
        notePass("loadAdapterInfo");
    }

    public void loadFontList() {
        notePass("loadFontList");
    }

    public void notifyAdapter() {
        notePass("notifyAdapter");
    }

    public void refreshAdapterInfo() {
        notePass("refreshAdapterInfo");
    }

    /**
     * Records no step of its own and zeroes both counters, so a following createAdapter brings
     * passes back to 1.
     */
    public void releaseAdapter() {
        resetPasses();
    }

    /**
     * Does not join the nested cycle chain above; it only records its own name as a step.
     */
    public void runAdapterCycle() {
        notePass("runAdapterCycle");
    }

    public void runAdapterStep() {
        notePass("runAdapterStep");
    }

    public void runAdapterStepFour() {
        notePass("runAdapterStepFour");
    }

    public void runAdapterStepOne() {
        notePass("runAdapterStepOne");
    }

    public void runAdapterStepThree() {
        notePass("runAdapterStepThree");
    }

    public void runAdapterStepTwo() {
        notePass("runAdapterStepTwo");
    }

    /**
     * Like the adapter steps, this only adds one pass and names itself as the last one.
     */
    public void runFeedbackCycle() {
        notePass("runFeedbackCycle");
    }
}
