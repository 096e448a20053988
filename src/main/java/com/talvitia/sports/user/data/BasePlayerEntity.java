package com.talvitia.sports.user.data;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class BasePlayerEntity {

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

    public void applyLocationContact() {
        notePass("applyLocationContact");
    }

    public void init() {
        resetPasses();
    }

    public void preparePlayerState() {
        notePass("preparePlayerState");
    }

    public void runAdapterFetch() {
        notePass("runAdapterFetch");
    }

    public void runAppDetailFetch() {
        notePass("runAppDetailFetch");
    }

    public void runAuxWidgetCycle() {
        notePass("runAuxWidgetCycle");
    }

    public void runHelpCycle() {
        notePass("runHelpCycle");
    }

    public void runLoginCacheFetch() {
        notePass("runLoginCacheFetch");
    }

    public void runMainCycle() {
        notePass("runMainCycle");
    }

    public void runMainExtraCycle() {
        notePass("runMainExtraCycle");
    }

    public void runPlayerCycle() {
        notePass("runPlayerCycle");
    }

    public void runPrivacyFetch() {
        notePass("runPrivacyFetch");
    }

    public void runReportCycle() {
        notePass("runReportCycle");
    }

    public void runResultCycle() {
        notePass("runResultCycle");
    }

    public void runResultFetch() {
        notePass("runResultFetch");
    }

    public void runResultSync() {
        notePass("runResultSync");
    }

    public void runScoreCycle() {
        notePass("runScoreCycle");
    }

    public void runScoreFetch() {
        notePass("runScoreFetch");
    }

    public void runSettingsCycle() {
        notePass("runSettingsCycle");
    }

    public void runStyleSheetCycle() {
        notePass("runStyleSheetCycle");
    }

    public void runSystemCycle() {
        notePass("runSystemCycle");
    }

    public void runSystemFetch() {
        notePass("runSystemFetch");
    }

    public void runUserProfileCycle() {
        notePass("runUserProfileCycle");
    }

    public void runVipDataCycle() {
        notePass("runVipDataCycle");
    }

    public void runVipPaymentCycle() {
        notePass("runVipPaymentCycle");
    }

    public void runWidgetCycle() {
        notePass("runWidgetCycle");
    }

    public void runWidgetFetch() {
        notePass("runWidgetFetch");
    }
}
