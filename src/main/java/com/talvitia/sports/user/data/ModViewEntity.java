/*
 * Holds a web of public call methods that chain into one another and into fresh instances of other
 * classes, plus step methods that only count calls. None of the call methods reads or writes a
 * field. Every call into another class goes through a newly built object, never a stored one. The
 * activity uses init, cycleSyncOne, idleLayout and mainCall.
 */
package com.talvitia.sports.user.data;

public class ModViewEntity {

    int alphaOffset = 80;
    int betaOffset = 58;
    int gammaOffset = 57;
    int deltaOffset = 16;
    int epsilonOffset = 97;
    int zetaOffset = 35;
    int etaOffset = 74;
    int thetaOffset = 93;
    int iotaOffset = 48;
    int kappaOffset = 95;
    int lambdaOffset = 84;
    int muOffset = 78;
    int nuOffset = 21;
    int xiOffset = 49;
    int omicronOffset = 91;
    int piOffset = 2;

    public void layoutCallOne() {
        for (int i = 0; i < 4; i++) {
        }
        idleLayout();
        new GenLayoutData().loadLayoutView();
    }

    /**
     * Worked count: it calls detailCall twice. Each detailCall runs loopHelpCall once, which runs
     * loopMapCall twice, which runs resultRecurse twice. So one cycleSyncOne reaches
     * resultRecurse, and a new CoreResultData's checkResultState, eight times.
     */
    public void cycleSyncOne() {
        for (int i = 0; i < 1; i++) {
        }
        detailCall();
        new ProSystemEntity().queryMainData();
        detailCall();
        new ProSystemEntity().queryMainData();
    }

    public void loopHelpCall() {
        for (int i = 0; i < 4; i++) {
        }
        loopMapCall();
        new CoreHelpEntity().loadHelpEntry();
        loopMapCall();
        new CoreHelpEntity().loadHelpEntry();
    }

    /**
     * Has no body. The activity calls it before any other method on this class, so setup placed
     * here would run first on that path.
     */
    public void init() {

    }

    public void loopApiCall() {
        for (int i = 0; i < 3; i++) {
        }
        settingCall();
        new XmApiData().warmUpFiveB();
        settingCall();
        new XmApiData().warmUpFiveB();
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resultRecurse() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopTwo();
        new CoreResultData().checkResultState();
    }

    public void privacyAddCall() {
        for (int i = 0; i < 1; i++) {
        }
        privacyRecurse();
        new GenPrivacyData().addPrivacyEntry();
    }

    public void recurseNetwork() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopTwo();
        new AppNetworkData().refreshServerState();
        idleLoopTwo();
        new AppNetworkData().refreshServerState();
    }

    public void detailEditCall() {
        for (int i = 0; i < 3; i++) {
        }
        webCall();
        new AppDetailData().authRefresh();
    }

    public void privacyRecurse() {
        for (int i = 0; i < 5; i++) {
        }
        idleLayout();
        new GenPrivacyData().loadPrivacyData();
    }

    public void settingCall() {
        for (int i = 0; i < 4; i++) {
        }
        detailCall();
        new CoreSettingData().checkSettingDetail();
    }

    public void apiStyleCall() {
        for (int i = 0; i < 4; i++) {
        }
        loopStyleCall();
        new XmApiData().runMapCheck();
    }

    /**
     * The chain runs mainCall, then filterCall, settingCall and detailCall. It inherits
     * detailCall's fan-out once, four resultRecurse calls, before binding through a new
     * CoreMainEntity.
     */
    public void mainCall() {
        for (int i = 0; i < 2; i++) {
        }
        filterCall();
        new CoreMainEntity().bindMainView();
    }

    public void resultSettingCycle() {
        for (int i = 0; i < 4; i++) {
        }
        resultSettingCall();
        new CoreSettingData().resetSettingResult();
        resultSettingCall();
        new CoreSettingData().resetSettingResult();
    }

    public void editCall() {
        for (int i = 0; i < 3; i++) {
        }
        detailEditCall();
        new BaseEditData().applyEditChange();
    }

    public void styleRecurse() {
        for (int i = 0; i < 5; i++) {
        }
        privacyRecurse();
        new CoreResultData().applyResultStyle();
    }

    public void resultSettingCall() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopTwo();
        new CoreResultData().loadResultSetting();
    }

    /**
     * Runs the whole cycleSyncOne chain. detailEditCall and editCall reach this method in turn, so
     * editCall also triggers the eight resultRecurse calls.
     */
    public void webCall() {
        for (int i = 0; i < 1; i++) {
        }
        cycleSyncOne();
        new ProWebData().loadDetails();
    }

    public void adapterCall() {
        for (int i = 0; i < 2; i++) {
        }
        filterCall();
        new ModAdapterEntity().runViewCycle();
    }

    /**
     * Each invocation makes two resultRecurse calls and two calls on new ProMapEntity objects, and
     * loopHelpCall doubles that again by calling this twice.
     */
    public void loopMapCall() {
        for (int i = 0; i < 5; i++) {
        }
        resultRecurse();
        new ProMapEntity().loadApiRecursive();
        resultRecurse();
        new ProMapEntity().loadApiRecursive();
    }

    public void loopStyleCall() {
        for (int i = 0; i < 2; i++) {
        }
        styleRecurse();
        new CoreStyleEntity().applyStyle();
        styleRecurse();
        new CoreStyleEntity().applyStyle();
    }

    public void loopWidgetCall() {
        for (int i = 0; i < 1; i++) {
        }
        privacyAddCall();
        new AuxWidgetData().retryDetailLoad();
        privacyAddCall();
        new AuxWidgetData().retryDetailLoad();
    }

    public void editSyncCall() {
        for (int i = 0; i < 5; i++) {
        }
        mainCall();
        new BaseEditData().syncEditState();
    }

    public void filterCall() {
        for (int i = 0; i < 2; i++) {
        }
        settingCall();
        new CoreFilterEntity().runFilter();
    }

    public void detailCall() {
        for (int i = 0; i < 1; i++) {
        }
        loopHelpCall();
        new AppDetailData().webSync();
    }

    public void idleLayout() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Shared by every step method below. Each call adds one and records its own name, so lastPass
     * always names the most recent step on this instance.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * The step methods differ only in the name they record. From a fresh instance, runViewStepOne
     * then syncViewState leaves passes at 2 and lastPass as 'syncViewState'.
     */
    public void loadViewState() {
        notePass("loadViewState");
    }

    public void refreshViewState() {
        notePass("refreshViewState");
    }

    public void runHelpStep() {
        notePass("runHelpStep");
    }

    public void runViewStepFour() {
        notePass("runViewStepFour");
    }

    public void runViewStepOne() {
        notePass("runViewStepOne");
    }

    public void runViewStepThree() {
        notePass("runViewStepThree");
    }

    public void runViewStepTwo() {
        notePass("runViewStepTwo");
    }

    public void syncViewState() {
        notePass("syncViewState");
    }

    public void themeCall() {
        notePass("themeCall");
    }

    public void updateViewCache() {
        notePass("updateViewCache");
    }

    public void viewCall() {
        notePass("viewCall");
    }

    public void viewRefreshCall() {
        notePass("viewRefreshCall");
    }

    public void viewSyncCall() {
        notePass("viewSyncCall");
    }
}
