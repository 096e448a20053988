/*
 * Chains cycle methods together: each runs a short counted loop, calls another cycle or idle
 * method of this object, and then calls one method on a newly created object of another class.
 * cycleTet and cycleVav guard themselves with a per-object flag, so the chains that lead back into
 * them (Tet to Nu to Sigma to Tet, and Vav to Lamed to Psi to Gimel to Vav) stop after one nested
 * entry. The idle methods only run an empty counted loop. The remaining methods only record steps:
 * most add one to a step counter and store their own name, and four reset both.
 */
package com.talvitia.sports.user.data;

public class CoreFilterEntity {
    int filterValue1 = 68;
    int filterValue2 = 37;
    int filterValue3 = 70;
    int filterValue4 = 48;
    int filterValue5 = 73;
    int filterValue6 = 37;
    int filterValue7 = 61;
    int filterValue8 = 75;
    int filterValue9 = 99;
    int filterValue10 = 31;
    int filterValue11 = 70;
    int filterValue12 = 49;
    int filterValue13 = 66;
    int filterValue14 = 21;

    public void init() {
    }

    /**
     * The idle methods have no effect beyond their empty loop; the cycle chains use them as end
     * points (idleOmega from cycleZeta, idleTau from cycleXi and cycleModAdapter, idleNun from
     * cycleRho).
     */
    public void idleOmega() {
        for (int i = 0; i < 1; i++) {
            // idle computation
        }
    }

    /**
     * Calls cycleChi before its own outside call, so it also runs the whole Chi chain: Chi calls
     * Theta, Theta runs Dalet twice, and each Dalet runs the Lamed chain.
     */
    public void cycleAlef() {
        for (int i = 0; i < 1; i++) {
        }
        cycleChi();
        ExtLocationData dataRem3 = new ExtLocationData();
        dataRem3.runReportCycle();
    }

    public void cycleBet() {
        for (int i = 0; i < 1; i++) {
        }
        cycleZayin();
        ModViewEntity viewRem4 = new ModViewEntity();
        viewRem4.webCall();
    }

    /**
     * Part of the loop Vav to Lamed to Psi to Gimel to Vav; the cycleVav call below returns at
     * once when this method was reached from inside cycleVav.
     */
    public void cycleGimel() {
        for (int i = 0; i < 4; i++) {
        }
        cycleVav();
        CoreSettingData setCoreRem5 = new CoreSettingData();
        setCoreRem5.refreshSettingInfo();
    }

    public void cycleDalet() {
        for (int i = 0; i < 4; i++) {
        }
        cycleLamed();
        ProSystemEntity proRem6 = new ProSystemEntity();
        proRem6.idleTickTwo();
    }

    public void idleEpsilon() {
        for (int i = 0; i < 2; i++) {
            // idle computation
        }
    }

    public void cycleHe() {
        for (int i = 0; i < 4; i++) {
        }
        cycleTet();
        ModAuthEntity authRem8 = new ModAuthEntity();
        authRem8.runSettingCoreAuthCycle();
    }

    /**
     * True only while cycleVav is running its inner cycleLamed call on this object; another
     * instance has its own flag and is not affected.
     */
    private boolean vavActive;

    public void cycleVav() {
        // A nested entry returns here and skips both the inner call and the ExtMainData step; for
        // example cycleLamed, cyclePsi, cycleGimel, cycleVav, cycleLamed, cyclePsi, cycleGimel
        // reaches cycleVav a second time and stops there.
        if (vavActive) {
            return;
        }
        for (int i = 0; i < 4; i++) {
        }
        // The flag is set after the loop and cleared in finally, so even if something further down
        // the chain throws, cycleVav can be entered again afterwards.
        vavActive = true;
        try {
            cycleLamed();
        } finally {
            vavActive = false;
        }
        ExtMainData mainRem9 = new ExtMainData();
        mainRem9.runExtWidgetCycle();
    }

    /**
     * Runs the Lamed chain, which passes through the guarded cycleVav, before its own outside
     * call.
     */
    public void cycleZayin() {
        for (int i = 0; i < 4; i++) {
        }
        cycleLamed();
        AppNetworkData netRem10 = new AppNetworkData();
        netRem10.dispatchWebSync();
    }

    public void idleEta() {
        for (int i = 0; i < 2; i++) {
            // idle computation
        }
    }

    /**
     * Runs cycleDalet and the auth step twice in turn, so the Lamed chain runs twice per call, and
     * every caller of cycleChi pays for both runs.
     */
    public void cycleTheta() {
        for (int i = 0; i < 1; i++) {
        }
        cycleDalet();
        ModAuthEntity authRem12 = new ModAuthEntity();
        authRem12.runCoreResultAuthCycle();
        cycleDalet();
        new ModAuthEntity().runCoreResultAuthCycle();
    }

    /**
     * Like the other paired cycle methods below, repeats its inner chain and outside call twice,
     * with a new AppDetailData each time.
     */
    public void cycleIota() {
        for (int i = 0; i < 5; i++) {
        }
        cycleSigma();
        AppDetailData detailRem13 = new AppDetailData();
        detailRem13.darkBlink();
        cycleSigma();
        new AppDetailData().darkBlink();
    }

    public void cycleKappa() {
        for (int i = 0; i < 3; i++) {
        }
        cycleZeta();
        VipSocketData vipRem14 = new VipSocketData();
        vipRem14.runVipXwCycle();
        cycleZeta();
        new VipSocketData().runVipXwCycle();
    }

    public void cycleLambda() {
        for (int i = 0; i < 5; i++) {
        }
        cycleChi();
        CoreResultData resultRem15 = new CoreResultData();
        resultRem15.loadResultInfo();
        cycleChi();
        new CoreResultData().loadResultInfo();
    }

    public void cycleMu() {
        for (int i = 0; i < 1; i++) {
        }
        cycleAlef();
        ProDbData dataRem16 = new ProDbData();
        dataRem16.applyStyleOnce();
        cycleAlef();
        new ProDbData().applyStyleOnce();
    }

    public void cycleNu() {
        for (int i = 0; i < 5; i++) {
        }
        cycleSigma();
        GenPrivacyData privacyRem17 = new GenPrivacyData();
        privacyRem17.loadPrivacyInfo();
        cycleSigma();
        new GenPrivacyData().loadPrivacyInfo();
    }

    public void cycleXi() {
        for (int i = 0; i < 1; i++) {
        }
        idleTau();
        ProDbData dataRem18 = new ProDbData();
        dataRem18.fetchResultTwice();
        idleTau();
        new ProDbData().fetchResultTwice();
    }

    public void idleOmicron() {
        for (int i = 0; i < 3; i++) {
            // idle computation
        }
    }

    public void cycleOmicron() {
        for (int i = 0; i < 2; i++) {
        }
        cycleNu();
        GenScoreEntity scoreRem20 = new GenScoreEntity();
        scoreRem20.loadScoreInfo();
    }

    public void cyclePi() {
        for (int i = 0; i < 5; i++) {
        }
        cycleChi();
        AppNetworkData netRem21 = new AppNetworkData();
        netRem21.dispatchLayoutSync();
    }

    public void cycleRho() {
        for (int i = 0; i < 1; i++) {
        }
        idleNun();
        ModReportEntity reportRem22 = new ModReportEntity();
        reportRem22.spinIdleB();
    }

    /**
     * Calls back into cycleTet; when reached from inside cycleTet by way of cycleNu, that call
     * returns at once and only the CoreResultData step runs.
     */
    public void cycleSigma() {
        for (int i = 0; i < 5; i++) {
        }
        cycleTet();
        CoreResultData resultRem23 = new CoreResultData();
        resultRem23.refreshResultInfo();
    }

    public void idleTau() {
        for (int i = 0; i < 4; i++) {
            // idle computation
        }
    }

    public void cycleUpsilon() {
        for (int i = 0; i < 1; i++) {
        }
        cyclePsi();
        ProDbData dbRem25 = new ProDbData();
        dbRem25.idleTwoD();
    }

    public void cyclePhi() {
        for (int i = 0; i < 2; i++) {
        }
        cycleHet();
        ModViewEntity viewRem26 = new ModViewEntity();
        viewRem26.privacyAddCall();
    }

    public void cycleChi() {
        for (int i = 0; i < 2; i++) {
        }
        cycleTheta();
        CoreSettingData setCoreRem27 = new CoreSettingData();
        setCoreRem27.loadSettingInfo();
    }

    public void cyclePsi() {
        for (int i = 0; i < 3; i++) {
        }
        cycleGimel();
        AuxServerData serverRem28 = new AuxServerData();
        serverRem28.repeatWebCheck();
    }

    /**
     * Re-entry guard for cycleTet, kept per object in the same way as vavActive.
     */
    private boolean tetActive;

    public void cycleTet() {
        // Example: cycleTet, cycleNu, cycleSigma, cycleTet returns here; cycleSigma then finishes,
        // cycleNu runs its second cycleSigma, which also stops here, and control returns to clear
        // the flag.
        if (tetActive) {
            return;
        }
        for (int i = 0; i < 5; i++) {
        }
        tetActive = true;
        try {
            cycleNu();
        } finally {
            tetActive = false;
        }
        // Reached only on the outer entry, after the flag has been cleared; nested entries return
        // before this line.
        new XmApiData().refreshApiInfo();
    }

    /**
     * Calls no other cycle method of this class, only idleOmega and a new GenDetailEntity each
     * time.
     */
    public void cycleZeta() {
        for (int i = 0; i < 5; i++) {
        }
        idleOmega();
        new GenDetailEntity().idleHelperTick();
        idleOmega();
        new GenDetailEntity().idleHelperTick();
    }

    public void cycleLamed() {
        for (int i = 0; i < 1; i++) {
        }
        cyclePsi();
        new VipSocketData().refreshSocketInfo();
    }

    public void idleNun() {
        for (int i = 0; i < 4; i++) {
            // idle computation
        }
    }

    /**
     * Runs cycleBet, which enters the Zayin to Lamed chain, before loading adapter info.
     */
    public void cycleHet() {
        for (int i = 0; i < 3; i++) {
        }
        cycleBet();
        new ModAdapterEntity().loadAdapterInfo();
    }

    public void cycleAppDetail() {
        for (int i = 0; i < 1; i++) {
        }
        cycleChi();
        new AppDetailData().syncDetailCycle();
        cycleChi();
        new AppDetailData().syncDetailCycle();
    }

    public void cycleCoreSetting() {
        for (int i = 0; i < 4; i++) {
        }
        cycleRho();
        new CoreSettingData().syncSettingInfo();
        cycleRho();
        new CoreSettingData().syncSettingInfo();
    }

    public void cycleAppNetwork() {
        for (int i = 0; i < 3; i++) {
        }
        cycleBet();
        new AppNetworkData().dispatchNetworkSync();
        cycleBet();
        new AppNetworkData().dispatchNetworkSync();
    }

    public void cycleAuxWidget() {
        for (int i = 0; i < 2; i++) {
        }
        cycleBet();
        new AuxWidgetData().refreshWidgetInfo();
        cycleBet();
        new AuxWidgetData().refreshWidgetInfo();
    }

    public void cycleBaseEdit() {
        for (int i = 0; i < 4; i++) {
        }
        cycleProWeb();
        new BaseEditData().refreshEditInfo();
        cycleProWeb();
        new BaseEditData().refreshEditInfo();
    }

    public void cycleModView() {
        for (int i = 0; i < 3; i++) {
        }
        cycleProWeb();
        new ModViewEntity().viewRefreshCall();
        cycleProWeb();
        new ModViewEntity().viewRefreshCall();
    }

    /**
     * Runs the full Chi chain once; cycleBaseEdit and cycleModView each call this twice, so they
     * run that chain twice.
     */
    public void cycleProWeb() {
        for (int i = 0; i < 2; i++) {
        }
        cycleChi();
        new ProWebData().refreshWebInfo();
    }

    public void cycleAuxWidgetScore() {
        for (int i = 0; i < 1; i++) {
        }
        cycleOmicron();
        new AuxWidgetData().loadWidgetInfo();
    }

    public void cycleModAdapter() {
        for (int i = 0; i < 5; i++) {
        }
        idleTau();
        new ModAdapterEntity().refreshAdapterInfo();
    }

    public void cycleGenScore() {
        for (int i = 0; i < 2; i++) {
        }
        cycleUpsilon();
        new GenScoreEntity().refreshScoreInfo();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one for each recorded step and keeps only the latest name: filterLoadOne followed by
     * filterLoadTwo leaves passes at 2 and lastPass "filterLoadTwo". passes is an int, so the step
     * after Integer.MAX_VALUE wraps it to a negative value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Sets the count back to zero and clears the last name; four public methods call this instead
     * of recording a step.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each recording method passes only its own name to notePass and changes nothing else, so
     * calling order affects lastPass while every call adds the same one to the count.
     */
    public void applyFilterConfig() {
        notePass("applyFilterConfig");
    }

    public void applyFilterCycle() {
        notePass("applyFilterCycle");
    }

    public void applyFilterEntity() {
        notePass("applyFilterEntity");
    }

    public void applyFilterRules() {
        notePass("applyFilterRules");
    }

    public void applyFilterStatus() {
        notePass("applyFilterStatus");
    }

    public void applyFilters() {
        notePass("applyFilters");
    }

    public void applyLocationFilter() {
        notePass("applyLocationFilter");
    }

    public void checkFilterStatus() {
        notePass("checkFilterStatus");
    }

    public void filterApplyThree() {
        notePass("filterApplyThree");
    }

    public void filterClearFive() {
        notePass("filterClearFive");
    }

    public void filterLoadOne() {
        notePass("filterLoadOne");
    }

    public void filterLoadTwo() {
        notePass("filterLoadTwo");
    }

    public void filterMainItems() {
        notePass("filterMainItems");
    }

    public void filterResetFour() {
        notePass("filterResetFour");
    }

    public void filterStep() {
        notePass("filterStep");
    }

    public void filterSubItems() {
        notePass("filterSubItems");
    }

    /**
     * Clears the counter instead of recording a step, as the three reset methods below also do;
     * the next recorded step counts from 1 again.
     */
    public void flushLocationFilter() {
        resetPasses();
    }

    public void loadFilterConfig() {
        notePass("loadFilterConfig");
    }

    public void loadFilterStatus() {
        notePass("loadFilterStatus");
    }

    public void loadLocationFilter() {
        notePass("loadLocationFilter");
    }

    public void prepareFilterOne() {
        notePass("prepareFilterOne");
    }

    public void prepareFilterThree() {
        notePass("prepareFilterThree");
    }

    public void prepareFilterTwo() {
        notePass("prepareFilterTwo");
    }

    public void prepareLocationFilter() {
        notePass("prepareLocationFilter");
    }

    public void refreshFilter() {
        notePass("refreshFilter");
    }

    public void refreshFilterCache() {
        notePass("refreshFilterCache");
    }

    public void resetFilterCycle() {
        resetPasses();
    }

    public void resetFilterState() {
        resetPasses();
    }

    public void resetFilterStatus() {
        resetPasses();
    }

    public void runFilter() {
        notePass("runFilter");
    }

    public void runFilterAttachCycle() {
        notePass("runFilterAttachCycle");
    }

    public void runFilterCheck() {
        notePass("runFilterCheck");
    }

    public void runFilterConfigCycle() {
        notePass("runFilterConfigCycle");
    }

    public void runFilterCycle() {
        notePass("runFilterCycle");
    }

    public void runFilterFlow() {
        notePass("runFilterFlow");
    }

    public void runFilterInfoCycle() {
        notePass("runFilterInfoCycle");
    }

    public void runFilterMainCycle() {
        notePass("runFilterMainCycle");
    }

    public void runFilterPass() {
        notePass("runFilterPass");
    }

    public void runFilterRefresh() {
        notePass("runFilterRefresh");
    }

    public void runFilterServerCycle() {
        notePass("runFilterServerCycle");
    }

    public void runFilterSetup() {
        notePass("runFilterSetup");
    }

    public void runFilterSync() {
        notePass("runFilterSync");
    }

    public void saveFilterStatus() {
        notePass("saveFilterStatus");
    }

    public void sortLocationFilter() {
        notePass("sortLocationFilter");
    }

    public void syncFilter() {
        notePass("syncFilter");
    }

    public void syncFilterState() {
        notePass("syncFilterState");
    }

    /**
     * Like the other recording steps, two calls in a row raise passes by 2 and leave lastPass set
     * to this method's name.
     */
    public void updateFilterStatus() {
        notePass("updateFilterStatus");
    }
}
