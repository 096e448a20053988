/*
 * Holds a set of fixed numeric settings, a web of step methods that create objects of other
 * classes and call one method on each, and a pass counter that many small methods update. Each
 * step method begins with a loop whose body is empty, so its effect comes only from the calls
 * after it. Calls nest through in-class methods, such as webCall → infoPairCycle → widgetCall. The
 * one path that loops back on itself, resultStep → serverPair → resultPair → resultStep, is cut by
 * a re-entry flag. The remaining methods either record a named pass or zero the counter.
 */
package com.talvitia.sports.user.data;

public class BaseEditData {

        /**
         * These default sizes and limits are package-private, so other classes in this package can
         * read or change them.
         */
        int tokenLimit = 20;
    int pageSize = 62;
    int retryLimit = 76;
    int batchSize = 6;
    int maxLength = 95;
    int minLength = 23;
    int cacheSize = 29;
    int maxRetries = 3;
    int poolSize = 36;
    int threshold = 65;
    int windowSize = 26;
    int chunkSize = 55;
    int stepCount = 21;
    int capacity = 92;
 
            /**
             * Calls widgetCall, then loadInfoData on a new GenInfoData, and repeats both; the
             * second round gets its own GenInfoData, so state held by the first instance does not
             * carry over.
             */
            public void infoPairCycle() {
        for (int i = 0; i < 3; i++) {
        }

        widgetCall();
        GenInfoData h = new GenInfoData();   
        h.loadInfoData();
        widgetCall();
        h = new GenInfoData();   
        h.loadInfoData();
    }

    /**
     * The first resultStep finds no resultStep running, sets the flag, runs serverPair in full and
     * clears the flag; the second call then finds the flag clear and runs serverPair in full
     * again.
     */
    public void authPairCycle() {
        for (int i = 0; i < 1; i++) {
        }

        resultStep();
        ModAuthEntity p = new ModAuthEntity();   
        p.runUserAuthCycle();
        resultStep();
        p = new ModAuthEntity();   
        p.runUserAuthCycle();
    }

    /**
     * proEntityPair reaches resultStep through socketCall, so each of its two calls here runs the
     * guarded serverPair chain.
     */
    public void emptyAdapterPair() {
        for (int i = 0; i < 4; i++) {
        }

        proEntityPair();
        ExtMainData h = new ExtMainData();   
        h.emptyAdapterCycle();
        proEntityPair();
        h = new ExtMainData();   
        h.emptyAdapterCycle();
    }

    /**
     * Each privacyPair call runs styleStep twice, so this pair runs four styleStep rounds in
     * total.
     */
    public void settingPair() {
        for (int i = 0; i < 1; i++) {
        }

        privacyPair();
        CoreSettingData s = new CoreSettingData();   
        s.applySettings();
        privacyPair();
        s = new CoreSettingData();   
        s.applySettings();
    }

    public void viewPair() {
        for (int i = 0; i < 2; i++) {
        }

        webCall();
        BaseViewEntity c = new BaseViewEntity();   
        c.runResultQuery();
        webCall();
        c = new BaseViewEntity();   
        c.runResultQuery();
    }

    public void authCorePair() {
        for (int i = 0; i < 1; i++) {
        }

        socketStep();
        ModAuthEntity p = new ModAuthEntity();   
        p.runMainCoreAuthCycle();
        socketStep();
        p = new ModAuthEntity();   
        p.runMainCoreAuthCycle();
    }

    /**
     * socketCall runs resultStep before its VipSocketData, so each refreshSystemState here comes
     * after a full result and server chain.
     */
    public void proEntityPair() {
        for (int i = 0; i < 3; i++) {
        }

        socketCall();
        ProSystemEntity r = new ProSystemEntity();   
        r.refreshSystemState();
        socketCall();
        r = new ProSystemEntity();   
        r.refreshSystemState();
    }

    public void privacyPair() {
        for (int i = 0; i < 4; i++) {
        }

        styleStep();
        GenPrivacyData e = new GenPrivacyData();   
        e.runPrivacyCycle();
        styleStep();
        e = new GenPrivacyData();   
        e.runPrivacyCycle();
    }

    /**
     * Entered from serverPair, both resultStep calls find the flag set and only refresh results.
     * Called on its own, the first resultStep runs serverPair, which calls back into this method
     * twice more under the flag.
     */
    public void resultPair() {
        for (int i = 0; i < 4; i++) {
        }

        resultStep();
        CoreResultData d = new CoreResultData();   
        d.loadResults();
        resultStep();
        d = new CoreResultData();   
        d.loadResults();
    }

    public void infoPairTwo() {
        for (int i = 0; i < 5; i++) {
        }

        emptyFive();
        GenInfoData h = new GenInfoData();   
        h.refreshInfoCache();
        emptyFive();
        h = new GenInfoData();   
        h.refreshInfoCache();
    }

    /**
     * Called outside resultStep, its resultPair calls set the re-entry flag themselves, so this
     * method is re-entered at most one level deeper.
     */
    public void serverPair() {
        for (int i = 0; i < 2; i++) {
        }

        resultPair();
        AuxServerData o = new AuxServerData();   
        o.idleTwo();
        resultPair();
        o = new AuxServerData();   
        o.idleTwo();
    }

    public void reportPair() {
        for (int i = 0; i < 4; i++) {
        }

        detailStep();
        ModReportEntity p = new ModReportEntity();   
        p.bindAdapters();
        detailStep();
        p = new ModReportEntity();   
        p.bindAdapters();
    }

    /**
     * Runs infoPairTwo, whose steps only call emptyFive and refreshInfoCache, before the socket
     * cycle.
     */
    public void socketStep() {
        for (int i = 0; i < 2; i++) {
        }

        infoPairTwo();
        CoreSocketData p = new CoreSocketData();   
        p.runSocketCycle();
    }

    public void emptyThree() {
        for (int i = 0; i < 3; i++) {
        }

    }

    public void layoutStep() {
        for (int i = 0; i < 5; i++) {
        }

        userStep();
        GenLayoutData q = new GenLayoutData();   
        q.refreshLayout();
    }

    /**
     * The chain here is appStep → userStep → emptyFour, then runAppRefresh, then serverRefresh.
     */
    public void detailStep() {
        for (int i = 0; i < 1; i++) {
        }

        appStep();
        AppDetailData i = new AppDetailData();   
        i.serverRefresh();
    }

    public void emptyFive() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void styleStep() {
        for (int i = 0; i < 3; i++) {
        }

        infoPairTwo();
        CoreStyleEntity q = new CoreStyleEntity();   
        q.runStyleCycle();
    }

    public void widgetStep() {
        for (int i = 0; i < 4; i++) {
        }

        webCall();
        ExtWidgetData l = new ExtWidgetData();   
        l.runQuintDbFlow();
    }

    /**
     * True only while an outer resultStep is inside serverPair; this is what breaks the resultStep
     * → serverPair → resultPair → resultStep loop.
     */
    private boolean inResultStep;

    public void resultStep() {
        for (int i = 0; i < 4; i++) {
        }

        // Worked count: one outer call runs serverPair once, which runs resultPair twice. Those
        // make four nested resultStep calls that skip this block, so refreshResults runs five
        // times in all (four nested plus this one), loadResults four times and idleTwo twice.
        if (!inResultStep) {
            inResultStep = true;
            try {
                serverPair();
            } finally {
                inResultStep = false;
            }
        }
        // This runs whether or not the guarded block above was entered.
        CoreResultData p = new CoreResultData();   
        p.refreshResults();
    }

    public void widgetCall() {
        for (int i = 0; i < 2; i++) {
        }

        emptyFiveC();
        ExtWidgetData s = new ExtWidgetData();   
        s.runSingleDataFlow();
    }

    public void socketCall() {
        for (int i = 0; i < 3; i++) {
        }

        // Because of this resultStep, every socketCall runs the full serverPair chain unless it is
        // already inside one.
        resultStep();
        VipSocketData u = new VipSocketData();   
        u.runResultLoop();
    }

        int offsetValue = 45;

    public void userStep() {
        for (int i = 0; i < 5; i++) {
        }

        emptyFour();
        ProUserEntity d = new ProUserEntity();   
        d.refreshLocation();
    }

    public void init() {
    }

    public void emptyFour() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void emptyFiveB() {
        for (int i = 0; i < 5; i++) {
        }

    }

        int timeoutSeconds = 82;

    public void scoreStep() {
        for (int i = 0; i < 5; i++) {
        }

        emptyThree();
        GenScoreEntity g = new GenScoreEntity();   
        g.runScoreCycle();
    }

    /**
     * styleCall shares widgetCall with syncCall and infoPairCycle; each of them reaches
     * runSingleDataFlow before its own step.
     */
    public void styleCall() {
        for (int i = 0; i < 2; i++) {
        }

        widgetCall();
        CoreStyleEntity y = new CoreStyleEntity();   
        y.resetStyleState();
    }

    /**
     * The path is webCall → infoPairCycle, which makes two widgetCall rounds and two loadInfoData
     * calls, then loadInfoSet. viewPair and widgetStep both go through here.
     */
    public void webCall() {
        for (int i = 0; i < 3; i++) {
        }

        infoPairCycle();
        ProWebData d = new ProWebData();   
        d.loadInfoSet();
    }

    public void appStep() {
        for (int i = 0; i < 4; i++) {
        }

        userStep();
        BaseViewEntity h = new BaseViewEntity();   
        h.runAppRefresh();
    }

    public void emptyFiveC() {
        for (int i = 0; i < 5; i++) {
        }

    }

        int bufferSize = 51;

    public void syncCall() {
        for (int i = 0; i < 1; i++) {
        }

        widgetCall();
        ProSystemEntity i = new ProSystemEntity();   
        i.loadScoreUser();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each recording step adds one to the count and keeps its own name; for example applyEdit then
     * commitEdit leaves passes = 2 and lastPass = "commitEdit". The count is a plain int, so it
     * wraps to a negative value after Integer.MAX_VALUE increments.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Every clear, flush, finish and reset-named method below comes here, setting passes back to 0
     * and the name to empty. runEditReset is the exception and records a pass instead.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Records one pass under its own name; the methods that follow do the same unless they reset.
     */
    public void adjustEditData() {
        notePass("adjustEditData");
    }

    public void applyEdit() {
        notePass("applyEdit");
    }

    public void applyEditChange() {
        notePass("applyEditChange");
    }

    public void applyEditChanges() {
        notePass("applyEditChanges");
    }

    public void applyEditData() {
        notePass("applyEditData");
    }

    public void applyEditTheme() {
        notePass("applyEditTheme");
    }

    public void applyGroupWeb() {
        notePass("applyGroupWeb");
    }

    public void applyServerOrder() {
        notePass("applyServerOrder");
    }

    public void applySessionEdit() {
        notePass("applySessionEdit");
    }

    public void bindEditData() {
        notePass("bindEditData");
    }

    public void checkEditData() {
        notePass("checkEditData");
    }

    /**
     * Example: after applyEdit and saveEdit (passes = 2), this call sets passes back to 0 and
     * lastPass to an empty string.
     */
    public void clearEditFields() {
        resetPasses();
    }

    public void clearEditSearch() {
        resetPasses();
    }

    public void clearEditState() {
        resetPasses();
    }

    public void commitEdit() {
        notePass("commitEdit");
    }

    public void commitEditChanges() {
        notePass("commitEditChanges");
    }

    public void createSessionEdit() {
        notePass("createSessionEdit");
    }

    public void editBaseCycle() {
        notePass("editBaseCycle");
    }

    public void editCall() {
        notePass("editCall");
    }

    public void editSelectField() {
        notePass("editSelectField");
    }

    public void editTextField() {
        notePass("editTextField");
    }

    public void editToggleField() {
        notePass("editToggleField");
    }

    public void finishEditSession() {
        resetPasses();
    }

    public void finishSessionEdit() {
        resetPasses();
    }

    public void flushEditCache() {
        resetPasses();
    }

    public void flushEditQueue() {
        resetPasses();
    }

    public void flushGroupWeb() {
        resetPasses();
    }

    public void flushServerOrder() {
        resetPasses();
    }

    public void loadEditCache() {
        notePass("loadEditCache");
    }

    public void loadEditData() {
        notePass("loadEditData");
    }

    public void loadEditDraft() {
        notePass("loadEditDraft");
    }

    public void loadEditFields() {
        notePass("loadEditFields");
    }

    public void loadEditHome() {
        notePass("loadEditHome");
    }

    public void loadEditTheme() {
        notePass("loadEditTheme");
    }

    public void loadGroupWeb() {
        notePass("loadGroupWeb");
    }

    public void loadServerOrder() {
        notePass("loadServerOrder");
    }

    public void loadSessionEdit() {
        notePass("loadSessionEdit");
    }

    public void prepareEditData() {
        notePass("prepareEditData");
    }

    public void prepareEditFive() {
        notePass("prepareEditFive");
    }

    public void prepareEditForm() {
        notePass("prepareEditForm");
    }

    public void prepareEditFour() {
        notePass("prepareEditFour");
    }

    public void prepareEditOne() {
        notePass("prepareEditOne");
    }

    public void prepareEditState() {
        notePass("prepareEditState");
    }

    public void prepareEditThree() {
        notePass("prepareEditThree");
    }

    public void prepareEditTwo() {
        notePass("prepareEditTwo");
    }

    public void prepareGroupWeb() {
        notePass("prepareGroupWeb");
    }

    public void prepareServerOrder() {
        notePass("prepareServerOrder");
    }

    public void refreshEditAlpha() {
        notePass("refreshEditAlpha");
    }

    public void refreshEditBeta() {
        notePass("refreshEditBeta");
    }

    public void refreshEditDelta() {
        notePass("refreshEditDelta");
    }

    public void refreshEditEpsilon() {
        notePass("refreshEditEpsilon");
    }

    public void refreshEditGamma() {
        notePass("refreshEditGamma");
    }

    public void refreshEditHome() {
        notePass("refreshEditHome");
    }

    public void refreshEditInfo() {
        notePass("refreshEditInfo");
    }

    public void refreshEditModel() {
        notePass("refreshEditModel");
    }

    public void refreshEditView() {
        notePass("refreshEditView");
    }

    public void resetEdit() {
        resetPasses();
    }

    public void resetEditFields() {
        resetPasses();
    }

    public void runAudioCycle() {
        notePass("runAudioCycle");
    }

    public void runDetailCycle() {
        notePass("runDetailCycle");
    }

    public void runEditCheck() {
        notePass("runEditCheck");
    }

    public void runEditCycle() {
        notePass("runEditCycle");
    }

    public void runEditFetch() {
        notePass("runEditFetch");
    }

    public void runEditLoad() {
        notePass("runEditLoad");
    }

    public void runEditPass() {
        notePass("runEditPass");
    }

    public void runEditRefresh() {
        notePass("runEditRefresh");
    }

    /**
     * Despite its name, this records a pass like the run methods around it rather than clearing
     * the counter.
     */
    public void runEditReset() {
        notePass("runEditReset");
    }

    public void runEditSetup() {
        notePass("runEditSetup");
    }

    public void runEditSync() {
        notePass("runEditSync");
    }

    public void runEditTask() {
        notePass("runEditTask");
    }

    public void runViewCycle() {
        notePass("runViewCycle");
    }

    public void saveEdit() {
        notePass("saveEdit");
    }

    public void saveEditCache() {
        notePass("saveEditCache");
    }

    public void saveEditDraft() {
        notePass("saveEditDraft");
    }

    public void saveEditState() {
        notePass("saveEditState");
    }

    public void saveSessionEdit() {
        notePass("saveSessionEdit");
    }

    public void searchEditEntries() {
        notePass("searchEditEntries");
    }

    public void syncEditCache() {
        notePass("syncEditCache");
    }

    public void syncEditDraft() {
        notePass("syncEditDraft");
    }

    public void syncEditHome() {
        notePass("syncEditHome");
    }

    public void syncEditModel() {
        notePass("syncEditModel");
    }

    public void syncEditState() {
        notePass("syncEditState");
    }

    public void updateEditData() {
        notePass("updateEditData");
    }

    public void validateEditInput() {
        notePass("validateEditInput");
    }

    public void validateServerOrder() {
        notePass("validateServerOrder");
    }
}
