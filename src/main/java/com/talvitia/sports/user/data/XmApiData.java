/*
 * Builds chains of calls in which most run methods first count through an empty loop, then call
 * another method of this class, then call a method on a newly created object of another class.
 * Many methods repeat that pair twice, so counts multiply as chains nest. Because every helper
 * object is created fresh for each call, no helper instance carries state from one step to the
 * next. The only state that changes here is passes and lastPass, which notePass updates and
 * resetPasses clears.
 */
package com.talvitia.sports.user.data;

public class XmApiData {
    int tally01 = 51;
    int tally02 = 9;
    int tally03 = 42;
    int tally04 = 69;
    int tally05 = 56;
    int tally06 = 20;
    int tally07 = 47;
    int tally08 = 9;
    int tally09 = 87;
    int tally10 = 29;
    int tally11 = 14;
    int tally12 = 87;
    int tally13 = 95;
    int tally14 = 97;
    int tally15 = 5;
    int tally16 = 31;

    /**
     * Traced through runFilterDetailCheck, runFilterCheck, runHelpCheck and runResultCheck, one
     * call runs refreshDetail 4 times, refreshResults 4 times, and loadHelpEntries, filterResults,
     * widgetRefresh and runPrivacyCycle 2 times each.
     */
    public void runPrivacyCheck() {
        // The counted loop has an empty body and changes no field; only the calls that follow it
        // have any effect.
        for (int i = 0; i < 3; i++) {
        }
        runFilterDetailCheck();
        new GenPrivacyData().runPrivacyCycle();
        runFilterDetailCheck();
        new GenPrivacyData().runPrivacyCycle();
    }

    /**
     * Each runViewDetailCheck call reaches refreshDetail and then filterCall, so one call here
     * gives 2 of each, alternating with 2 syncAdapterRepeatedly calls on separate ProSystemEntity
     * objects.
     */
    public void runSystemCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runViewDetailCheck();
        new ProSystemEntity().syncAdapterRepeatedly();
        runViewDetailCheck();
        new ProSystemEntity().syncAdapterRepeatedly();
    }

    /**
     * Gives applyFilters and refreshMainData 2 runs each, alternating, and always starts with
     * applyFilters.
     */
    public void runMainCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runInfoLoop();
        new GenMainData().refreshMainData();
        runInfoLoop();
        new GenMainData().refreshMainData();
    }

    /**
     * Each runWebCheck call runs infoSync and then reportMessage before refreshWidgets, and this
     * sequence happens twice.
     */
    public void runReportCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runWebCheck();
        new ModReportEntity().refreshWidgets();
        runWebCheck();
        new ModReportEntity().refreshWidgets();
    }

    public void runNetworkCheck() {
        for (int i = 0; i < 4; i++) {
        }
        runInfoCheck();
        new AppNetworkData().refreshScoreCaches();
        runInfoCheck();
        new AppNetworkData().refreshScoreCaches();
    }

    public void runResultCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runDetailGenCheck();
        new CoreResultData().refreshResults();
        runDetailGenCheck();
        new CoreResultData().refreshResults();
    }

    /**
     * The order on each pass is scoreResults, refreshScores, startLoad and then repeatStyleApply,
     * reached through runWebScoreCheck, runScoreCheck and runScoreInputCheck, and it is repeated
     * twice.
     */
    public void runDetailCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runWebScoreCheck();
        new AppDetailData().repeatStyleApply();
        runWebScoreCheck();
        new AppDetailData().repeatStyleApply();
    }

    /**
     * runAdapterCheck contains a full runMainCheck, so one call gives 4 applyFilters, 4
     * refreshMainData, 2 runMainCycle and 2 refreshSettingTwice.
     */
    public void runMapCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runAdapterCheck();
        new ProMapEntity().refreshSettingTwice();
        runAdapterCheck();
        new ProMapEntity().refreshSettingTwice();
    }

    public void runExtraCheck() {
        for (int i = 0; i < 1; i++) {
        }
        warmUpFiveB();
        new ExtMainData().refreshExtras();
        warmUpFiveB();
        new ExtMainData().refreshExtras();
    }

    /**
     * Goes down through runSocketCheck, runViewChain, runViewDetailCheck and runDetailGenCheck, so
     * each of refreshDetail, filterCall, webCall, spinOneC and syncSystemState runs 2 times.
     */
    public void runProcessCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runSocketCheck();
        new ProSystemEntity().syncSystemState();
        runSocketCheck();
        new ProSystemEntity().syncSystemState();
    }

    /**
     * runResultCheck finishes completely, with 2 refreshDetail and 2 refreshResults, before
     * loadHelpEntries runs. runFilterCheck and runLayoutCheck both call this method, so any change
     * here is multiplied in those chains.
     */
    public void runHelpCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runResultCheck();
        new CoreHelpEntity().loadHelpEntries();
    }

    /**
     * warmUpFive completes before refreshDetail, which runs on a new GenDetailEntity.
     */
    public void runDetailGenCheck() {
        for (int i = 0; i < 5; i++) {
        }
        warmUpFive();
        new GenDetailEntity().refreshDetail();
    }

    public void warmUpFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void warmUpFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runWarmCheck() {
        for (int i = 0; i < 5; i++) {
        }
        warmUpFive();
        new AppDetailData().infoSync();
    }

    public void warmUpTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runViewChain() {
        for (int i = 0; i < 3; i++) {
        }
        runViewDetailCheck();
        new ModViewEntity().webCall();
    }

    public void runAdapterCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runMainCheck();
        new ModAdapterEntity().runMainCycle();
    }

    public void runResultLoop() {
        for (int i = 0; i < 3; i++) {
        }
        warmUpTwo();
        new CoreResultData().loadResults();
    }

    public void runSocketCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runViewChain();
        new VipSocketData().spinOneC();
    }

    public void runFilterCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runHelpCheck();
        new CoreResultData().filterResults();
    }

    public void runWidgetCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runResultCheck();
        new AuxWidgetData().loadHelpOnce();
    }

    public void runSettingsCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runWarmCheck();
        new ProSystemEntity().applySystemSettings();
    }

    public void runLayoutCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runHelpCheck();
        new GenLayoutData().refreshLayout();
    }

    public void runViewStateCheck() {
        for (int i = 0; i < 5; i++) {
        }
        warmUpTwoB();
        new ModViewEntity().styleRecurse();
    }

    public void warmUpTwoB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runFilterDetailCheck() {
        for (int i = 0; i < 4; i++) {
        }
        runFilterCheck();
        new AppDetailData().widgetRefresh();
    }

    public void warmUpFiveB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * runSystemCheck and runViewChain both reach this method, so changing what it calls alters
     * both chains at once.
     */
    public void runViewDetailCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runDetailGenCheck();
        new ModViewEntity().filterCall();
    }

    public void warmUpFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runDetailEntityCheck() {
        for (int i = 0; i < 4; i++) {
        }
        runDetailGenCheck();
        new GenDetailEntity().loadDetail();
    }

    public void init() {

    }

    public void warmUpOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void warmUpFiveC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void warmUpFourC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runScoreInputCheck() {
        for (int i = 0; i < 2; i++) {
        }
        warmUpFiveC();
        new CoreResultData().scoreResults();
    }

    public void runWebCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runWarmCheck();
        new ProWebData().reportMessage();
    }

    public void runInfoLoop() {
        for (int i = 0; i < 1; i++) {
        }
        warmUpOne();
        new CoreFilterEntity().applyFilters();
    }

    public void runScoreCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runScoreInputCheck();
        new GenScoreEntity().refreshScores();
    }

    public void runServerCheck() {
        for (int i = 0; i < 4; i++) {
        }
        runWebScoreCheck();
        new AuxServerData().repeatLayoutCheck();
    }

    public void runInfoCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runInfoLoop();
        new GenInfoData().loadInfo();
    }

    public void runSocketWarmCheck() {
        for (int i = 0; i < 5; i++) {
        }
        warmUpFour();
        new VipSocketData().runSettingCycle();
    }

    public void runWebScoreCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runScoreCheck();
        new ProWebData().startLoad();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is a plain int with no bound check, so past Integer.MAX_VALUE it wraps to a negative
     * number under Java int arithmetic.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores both fields to their starting values, so the next notePass brings passes back to 1.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Starting from a reset, calling refreshApiInfo and then syncApiState leaves passes at 2 and
     * lastPass set to "syncApiState".
     */
    public void refreshApiInfo() {
        notePass("refreshApiInfo");
    }

    public void syncApiState() {
        notePass("syncApiState");
    }

    public void syncPlayerResults() {
        notePass("syncPlayerResults");
    }
}
