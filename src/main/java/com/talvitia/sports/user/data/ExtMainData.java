/*
 * Chains work steps through recursive calls among its own methods: most public run...Cycle methods
 * first call a sibling method here, then create a fresh instance of another class and call one
 * method on it, and many repeat that pair twice. Because the siblings call further siblings, one
 * entry point such as runMainCycle reaches a long chain (runSystemCycle, runMapLocationCycle,
 * runResultCycle, runAppListCycle and onward) before it returns. The cycle methods read and write
 * no fields, and each call builds new helper objects. Separately, six small step methods at the
 * end share a counter that records how many steps ran and which one ran last.
 */
package com.talvitia.sports.user.data;

public class ExtMainData {

    int sampleLimitA = 75;
    int sampleLimitB = 51;
    int sampleLimitC = 90;
    int sampleLimitD = 95;
    int sampleLimitE = 38;
    int sampleLimitF = 69;
    int sampleLimitG = 84;
    int sampleLimitH = 46;
    int sampleLimitI = 70;
    int sampleLimitJ = 23;
    int sampleLimitK = 52;
    int sampleLimitL = 9;
    int sampleLimitM = 46;
    int sampleLimitN = 18;
    int sampleLimitO = 83;

    /**
     * Runs the whole runMainCycle chain and then a new AppDetailData's authRefresh, twice. Repeats
     * multiply: runMainCycle calls runSystemCycle twice, so one call here runs runSystemCycle 4
     * times.
     */
    public void runAppDetailCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        runMainCycle();
        new AppDetailData().authRefresh();
        runMainCycle();
        new AppDetailData().authRefresh();
    }

    public void runModAdapterCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        emptyAdapterCycle();
        new ModAdapterEntity().runSettingInfoCycle();
        emptyAdapterCycle();
        new ModAdapterEntity().runSettingInfoCycle();
    }

    /**
     * Each runDetailListCycle call runs runFilterCycle once, which runs runSystemListCycle twice,
     * so one call here reaches runSystemListCycle 2 × 2 = 4 times before its two loadScoreDetail
     * calls.
     */
    public void runScoreCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runDetailListCycle();
        new GenScoreEntity().loadScoreDetail();
        runDetailListCycle();
        new GenScoreEntity().loadScoreDetail();
    }

    public void runFilterCycle() {
        for (int cycleA = 0; cycleA < 5; cycleA++) {
        }
        runSystemListCycle();
        new CoreFilterEntity().applyFilterCycle();
        runSystemListCycle();
        new CoreFilterEntity().applyFilterCycle();
    }

    /**
     * Calls runAppListCycle twice, which leads through runDetailListCycle into runFilterCycle, so
     * this one call fans out into the deep filter and system chains twice over.
     */
    public void runResultCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        runAppListCycle();
        new CoreResultData().loadResultData();
        runAppListCycle();
        new CoreResultData().loadResultData();
    }

    public void runWidgetCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runPlayerCycle();
        new AuxWidgetData().loadStyleTwice();
        runPlayerCycle();
        new AuxWidgetData().loadStyleTwice();
    }

    public void runExtWidgetCycle() {
        for (int cycleA = 0; cycleA < 1; cycleA++) {
        }
        runScoreListCycle();
        new ExtWidgetData().runTripleDataFlow();
        runScoreListCycle();
        new ExtWidgetData().runTripleDataFlow();
    }

    public void runWebCycle() {
        for (int cycleA = 0; cycleA < 5; cycleA++) {
        }
        runWebListCycle();
        new ProWebData().runSystem();
        runWebListCycle();
        new ProWebData().runSystem();
    }

    public void runReportCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {
        }
        runApiCycle();
        new ModReportEntity().bindAdapters();
        runApiCycle();
        new ModReportEntity().bindAdapters();
    }

    public void runPayCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        idleCycle();
        new VipPayData().runMainCycle();
        idleCycle();
        new VipPayData().runMainCycle();
    }

    public void runLocationCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runDbCycle();
        new ExtLocationData().runWidgetCycleB();
        runDbCycle();
        new ExtLocationData().runWidgetCycleB();
    }

    /**
     * runProUserCycle starts the runExtWidgetCycle chain, so the ProUserEntity bindAdapter calls
     * only run after that whole chain has finished, once per half.
     */
    public void runUserCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {
        }
        runProUserCycle();
        new ProUserEntity().bindAdapter();
        runProUserCycle();
        new ProUserEntity().bindAdapter();
    }

    public void runViewCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        emptyViewCycle();
        new BaseViewEntity().runAppRefresh();
        emptyViewCycle();
        new BaseViewEntity().runAppRefresh();
    }

    public void runReportListCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        runViewListCycle();
        new ModReportEntity().pollPayData();
        runViewListCycle();
        new ModReportEntity().pollPayData();
    }

    /**
     * Fan-out here is multiplicative: two runSystemCycle calls each run runMapLocationCycle once,
     * and that runs runResultCycle twice, giving 2 × 1 × 2 = 4 runResultCycle calls per call of
     * this method.
     */
    public void runMainCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        runSystemCycle();
        new CoreMainEntity().runMainTask();
        runSystemCycle();
        new CoreMainEntity().runMainTask();
    }

    public void runPlayerCycle() {
        for (int cycleA = 0; cycleA < 5; cycleA++) {
        }
        idleCycle();
        new BasePlayerEntity().runSystemCycle();
        idleCycle();
        new BasePlayerEntity().runSystemCycle();
    }

    public void runDetailCycle() {
        for (int cycleA = 0; cycleA < 5; cycleA++) {
        }
        runUserCycle();
        new GenDetailEntity().loadDetailEntry();
        runUserCycle();
        new GenDetailEntity().loadDetailEntry();
    }

    /**
     * Each half runs the full runResultCycle chain before the ExtLocationData filter step, and
     * runSystemCycle calls this method, which ties it into runMainCycle.
     */
    public void runMapLocationCycle() {
        for (int cycleA = 0; cycleA < 1; cycleA++) {
        }
        runResultCycle();
        new ExtLocationData().runFilterCycle();
        runResultCycle();
        new ExtLocationData().runFilterCycle();
    }

    public void runApiCycle() {
        for (int cycleA = 0; cycleA < 5; cycleA++) {
        }
        runServerCycle();
        new XmApiData().warmUpFourB();
        runServerCycle();
        new XmApiData().warmUpFourB();
    }

    /**
     * A single pass rather than a pair; runApiCycle calls it twice, so each runApiCycle call
     * creates two AuxServerData objects here.
     */
    public void runServerCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        idleCycle();
        new AuxServerData().callPrivacyChain();
    }

    public void runSocketCheckCycle() {
        for (int cycleA = 0; cycleA < 5; cycleA++) {
        }
        runFilterCheckCycle();
        new AuxWidgetData().loadPlayerTriple();
    }

    public void runWebListCycle() {
        for (int cycleA = 0; cycleA < 5; cycleA++) {
        }
        idleCycle();
        new AppDetailData().repeatDetailLoad();
    }

    public void runLocationListCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        emptyAdapterCycle();
        new ExtLocationData().runWidgetCycleA();
    }

    public void runSettingCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        runViewListCycle();
        new CoreSettingData().applySettings();
    }

    public void runWidgetListCycle() {
        for (int cycleA = 0; cycleA < 5; cycleA++) {
        }
        runReportListCycle();
        new AuxWidgetData().retryDetailLoad();
    }

    /**
     * Returns without touching any state; runServerCycle, runPayCycle, runPlayerCycle,
     * runWebListCycle and runAppCheckCycle use it as their leading step.
     */
    public void idleCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }

    }

    public void runFilterCheckCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {
        }
        runScoreListCycle();
        new CoreFilterEntity().applyFilterCycle();
    }

    public void runDbCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runProUserCycle();
        new ProDbData().pollSystemTwice();
    }

    public void runAppCheckCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {
        }
        idleCycle();
        new AppDetailData().repeatPrivacySync();
    }

    public void runFilterListCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {
        }
        runDetailListCycle();
        new CoreFilterEntity().resetFilterState();
    }

    /**
     * Runs runFilterCycle once and then one GenDetailEntity load, and is itself called in pairs by
     * runScoreCycle and once by runFilterListCycle and runAppListCycle.
     */
    public void runDetailListCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runFilterCycle();
        new GenDetailEntity().loadDetailEntry();
    }

    /**
     * runWidgetListCycle leads into runReportListCycle, runViewListCycle and runWebCycle, so the
     * score list refresh comes last, after that chain.
     */
    public void runScoreListCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {
        }
        runWidgetListCycle();
        new GenScoreEntity().refreshScoreList();
    }

    public void runEditCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runApiCycle();
        new BaseEditData().runEditTask();
    }

    public void runVipCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runViewDataCycle();
        new BasePlayerEntity().runScoreFetch();
    }

    public void runGenMainCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runWebListCycle();
        new GenMainData().runGenMainTask();
    }

    /**
     * Only runViewCycle calls this, before each of its two BaseViewEntity refreshes.
     */
    public void emptyViewCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {

        }
    }

    public void runViewDataCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {
        }
        runFilterListCycle();
        new VipDataData().syncModView();
    }

    /**
     * Reached twice from runUserCycle and once from runDbCycle; each call runs the
     * runExtWidgetCycle chain before refreshing a new ProUserEntity.
     */
    public void runProUserCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        runExtWidgetCycle();
        new ProUserEntity().refreshMainData();
    }

    public void runStyleCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        runPayCycle();
        new CoreStyleEntity().applyStyleCycle();
    }

    /**
     * Used as the leading step of runModAdapterCycle and runLocationListCycle, and changes
     * nothing.
     */
    public void emptyAdapterCycle() {
        for (int cycleA = 0; cycleA < 1; cycleA++) {

        }
    }

    /**
     * Links runMainCycle to runMapLocationCycle; the ProSystemEntity step runs only after that
     * chain returns.
     */
    public void runSystemCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {
        }
        runMapLocationCycle();
        new ProSystemEntity().syncWidgetDetail();
    }

    /**
     * Has no body; every field gets its value where it is declared, so the cycle methods need no
     * setup call first.
     */
    public void init() {


    }

    public void runMessageCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runViewDataCycle();
        new XmMessageEntity().runTwoChain();
    }

    public void emptyLoopCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {

        }
    }


    public void emptyTripleCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {

        }
    }

    public void runViewListCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        runWebCycle();
        new BaseViewEntity().runDetailRefresh();
    }

    public void runAppListCycle() {
        for (int cycleA = 0; cycleA < 2; cycleA++) {
        }
        runDetailListCycle();
        new AppDetailData().repeatWebLoad();
    }

    /**
     * Steps through runMainListCycle, runSocketCheckCycle, runFilterCheckCycle and
     * runScoreListCycle before the ProSystemEntity idleLoop call.
     */
    public void runSystemListCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runMainListCycle();
        new ProSystemEntity().idleLoop();
    }

    public void runMainListCycle() {
        for (int cycleA = 0; cycleA < 4; cycleA++) {
        }
        runSocketCheckCycle();
        new CoreMainEntity().syncMainState();
    }

    /**
     * Runs runWidgetListCycle, which leads through runReportListCycle, before a new VipSocketData
     * runs its batch.
     */
    public void runSocketCycle() {
        for (int cycleA = 0; cycleA < 3; cycleA++) {
        }
        runWidgetListCycle();
        new VipSocketData().runExtBatch();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Holds the name passed to the most recent notePass call, and returns to an empty value on
     * reset.
     */
    private String lastPass = "";

    /**
     * Every one of the six public step methods below goes through here; passes grows by one per
     * call with no bound, so it wraps negative after Integer.MAX_VALUE calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to their starting values, so the next notePass call makes passes 1.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each step only records itself: calling refreshExtState and then runMainSync leaves passes at
     * 2 and lastPass as "runMainSync".
     */
    public void refreshExtState() {
        notePass("refreshExtState");
    }

    public void refreshExtras() {
        notePass("refreshExtras");
    }

    public void refreshMain() {
        notePass("refreshMain");
    }

    public void runExtMainSetup() {
        notePass("runExtMainSetup");
    }

    public void runMainCheck() {
        notePass("runMainCheck");
    }

    public void runMainSync() {
        notePass("runMainSync");
    }
}
