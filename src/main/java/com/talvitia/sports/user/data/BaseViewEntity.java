package com.talvitia.sports.user.data;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class BaseViewEntity {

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

    public void animateScoreView() {
        notePass("animateScoreView");
    }

    public void bindScoreView() {
        notePass("bindScoreView");
    }

    public void idleCheck() {
        notePass("idleCheck");
    }

    public void idleWait() {
        notePass("idleWait");
    }

    public void init() {
        resetPasses();
    }

    public void invalidateView() {
        notePass("invalidateView");
    }

    public void layoutScoreView() {
        notePass("layoutScoreView");
    }

    public void loadEditLog() {
        notePass("loadEditLog");
    }

    public void loadScoreView() {
        notePass("loadScoreView");
    }

    public void pollViewState() {
        notePass("pollViewState");
    }

    public void prepareEditor() {
        notePass("prepareEditor");
    }

    public void refreshProfileLayout() {
        notePass("refreshProfileLayout");
    }

    public void runAppDetailRefresh() {
        notePass("runAppDetailRefresh");
    }

    public void runAppRefresh() {
        notePass("runAppRefresh");
    }

    public void runDatabaseQuery() {
        notePass("runDatabaseQuery");
    }

    public void runDetailRefresh() {
        notePass("runDetailRefresh");
    }

    public void runFilterQuery() {
        notePass("runFilterQuery");
    }

    public void runInfoQuery() {
        notePass("runInfoQuery");
    }

    public void runNetworkQuery() {
        notePass("runNetworkQuery");
    }

    public void runReportRefresh() {
        notePass("runReportRefresh");
    }

    public void runResultQuery() {
        notePass("runResultQuery");
    }

    public void runResultRefresh() {
        notePass("runResultRefresh");
    }

    public void runResultSyncLoop() {
        notePass("runResultSyncLoop");
    }

    public void runScoreListCycle() {
        notePass("runScoreListCycle");
    }

    public void runScoreRefresh() {
        notePass("runScoreRefresh");
    }

    public void runSystemRefresh() {
        notePass("runSystemRefresh");
    }

    public void runUserProfileLoop() {
        notePass("runUserProfileLoop");
    }

    public void runViewPass() {
        notePass("runViewPass");
    }

    public void showEditLog() {
        notePass("showEditLog");
    }

    public void showScoreView() {
        notePass("showScoreView");
    }
}
