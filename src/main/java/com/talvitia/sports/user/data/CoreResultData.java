package com.talvitia.sports.user.data;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class CoreResultData {

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applyResultData() {
        notePass("applyResultData");
    }

    public void applyResultStyle() {
        notePass("applyResultStyle");
    }

    public void cacheHelperResult() {
        notePass("cacheHelperResult");
    }

    public void cacheResultRows() {
        notePass("cacheResultRows");
    }

    public void checkResultState() {
        notePass("checkResultState");
    }

    public void clearResult() {
        resetPasses();
    }

    public void clearResultCache() {
        resetPasses();
    }

    public void clearResultRows() {
        resetPasses();
    }

    public void collectOrderResult() {
        notePass("collectOrderResult");
    }

    public void collectResult() {
        notePass("collectResult");
    }

    public void collectResultCycle() {
        notePass("collectResultCycle");
    }

    public void collectResults() {
        notePass("collectResults");
    }

    public void countResultRows() {
        notePass("countResultRows");
    }

    public void fetchNetworkResult() {
        notePass("fetchNetworkResult");
    }

    public void fetchResultCycle() {
        notePass("fetchResultCycle");
    }

    public void fetchResultList() {
        notePass("fetchResultList");
    }

    public void filterOrderResult() {
        notePass("filterOrderResult");
    }

    public void filterResultItems() {
        notePass("filterResultItems");
    }

    public void filterResults() {
        notePass("filterResults");
    }

    public void finishHelperResult() {
        resetPasses();
    }

    public void init() {
        resetPasses();
    }

    public void loadHelperResult() {
        notePass("loadHelperResult");
    }

    public void loadResultA() {
        notePass("loadResultA");
    }

    public void loadResultB() {
        notePass("loadResultB");
    }

    public void loadResultC() {
        notePass("loadResultC");
    }

    public void loadResultCache() {
        notePass("loadResultCache");
    }

    public void loadResultCode() {
        notePass("loadResultCode");
    }

    public void loadResultD() {
        notePass("loadResultD");
    }

    public void loadResultData() {
        notePass("loadResultData");
    }

    public void loadResultE() {
        notePass("loadResultE");
    }

    public void loadResultExtra() {
        notePass("loadResultExtra");
    }

    public void loadResultFive() {
        notePass("loadResultFive");
    }

    public void loadResultFour() {
        notePass("loadResultFour");
    }

    public void loadResultInfo() {
        notePass("loadResultInfo");
    }

    public void loadResultItems() {
        notePass("loadResultItems");
    }

    public void loadResultMessage() {
        notePass("loadResultMessage");
    }

    public void loadResultOne() {
        notePass("loadResultOne");
    }

    public void loadResultPage() {
        notePass("loadResultPage");
    }

    public void loadResultSetting() {
        notePass("loadResultSetting");
    }

    public void loadResultSeven() {
        notePass("loadResultSeven");
    }

    public void loadResultSix() {
        notePass("loadResultSix");
    }

    public void loadResultStatus() {
        notePass("loadResultStatus");
    }

    public void loadResultThree() {
        notePass("loadResultThree");
    }

    public void loadResultTwo() {
        notePass("loadResultTwo");
    }

    public void loadResults() {
        notePass("loadResults");
    }

    public void logHelperResult() {
        notePass("logHelperResult");
    }

    public void mergeHelperResult() {
        notePass("mergeHelperResult");
    }

    public void mergeResult() {
        notePass("mergeResult");
    }

    public void mergeResultRows() {
        notePass("mergeResultRows");
    }

    public void notifyResult() {
        notePass("notifyResult");
    }

    public void parseHelperResult() {
        notePass("parseHelperResult");
    }

    public void parseResultRows() {
        notePass("parseResultRows");
    }

    public void prepareOrderResult() {
        notePass("prepareOrderResult");
    }

    public void prepareResult() {
        notePass("prepareResult");
    }

    public void prepareResultFour() {
        notePass("prepareResultFour");
    }

    public void prepareResultOne() {
        notePass("prepareResultOne");
    }

    public void prepareResultThree() {
        notePass("prepareResultThree");
    }

    public void prepareResultTwo() {
        notePass("prepareResultTwo");
    }

    public void processResultCycle() {
        notePass("processResultCycle");
    }

    public void publishResultStatus() {
        notePass("publishResultStatus");
    }

    public void refreshResultCache() {
        notePass("refreshResultCache");
    }

    public void refreshResultData() {
        notePass("refreshResultData");
    }

    public void refreshResultInfo() {
        notePass("refreshResultInfo");
    }

    public void refreshResultState() {
        notePass("refreshResultState");
    }

    public void refreshResults() {
        notePass("refreshResults");
    }

    public void resultCall() {
        notePass("resultCall");
    }

    public void resultCall2() {
        notePass("resultCall2");
    }

    public void resultSecondCall() {
        notePass("resultSecondCall");
    }

    public void runConfigCycle() {
        notePass("runConfigCycle");
    }

    public void runMediaCycle() {
        notePass("runMediaCycle");
    }

    public void runPayCycle() {
        notePass("runPayCycle");
    }

    public void runResultCycle() {
        notePass("runResultCycle");
    }

    public void runResultEight() {
        notePass("runResultEight");
    }

    public void runResultFive() {
        notePass("runResultFive");
    }

    public void runResultFour() {
        notePass("runResultFour");
    }

    public void runResultLoad() {
        notePass("runResultLoad");
    }

    public void runResultNine() {
        notePass("runResultNine");
    }

    public void runResultOne() {
        notePass("runResultOne");
    }

    public void runResultRefresh() {
        notePass("runResultRefresh");
    }

    public void runResultSetup() {
        notePass("runResultSetup");
    }

    public void runResultSeven() {
        notePass("runResultSeven");
    }

    public void runResultSix() {
        notePass("runResultSix");
    }

    public void runResultSync() {
        notePass("runResultSync");
    }

    public void runResultTen() {
        notePass("runResultTen");
    }

    public void runResultThree() {
        notePass("runResultThree");
    }

    public void runResultTwo() {
        notePass("runResultTwo");
    }

    public void runResultUpdate() {
        notePass("runResultUpdate");
    }

    public void scoreResults() {
        notePass("scoreResults");
    }

    public void settleResultCycle() {
        notePass("settleResultCycle");
    }

    public void sortOrderResult() {
        notePass("sortOrderResult");
    }

    public void sortResultRows() {
        notePass("sortResultRows");
    }

    public void syncResultData() {
        notePass("syncResultData");
    }

    public void syncResultList() {
        notePass("syncResultList");
    }

    public void syncResults() {
        notePass("syncResults");
    }

    public void updateResults() {
        notePass("updateResults");
    }

    public void validateResult() {
        notePass("validateResult");
    }
}
