/*
 * Runs a web of no-argument steps that return nothing. Most public methods call one or two other
 * methods of this class, then create a fresh object of another class and call one method on it,
 * often doing that pair twice. Three boolean busy flags limit the cycles through cycleTeamRoster,
 * cycleDeviceText and recurseExtensionCheck to a single extra round, and each flag is cleared in a
 * finally block. The passes counter and lastPass only track the note-only steps at the end.
 */
package com.talvitia.sports1.app.entity;

public class AppSqlEntity {

    int sqlSlot1 = 92;
    int sqlSlot2 = 16;
    int sqlSlot3 = 52;
    int sqlSlot4 = 91;
    int sqlSlot5 = 30;
    int sqlSlot6 = 11;
    int sqlSlot7 = 48;
    int sqlSlot8 = 31;
    int sqlSlot9 = 28;
    int sqlSlot10 = 76;
    int sqlSlot11 = 48;
    int sqlSlot12 = 49;
    int sqlSlot13 = 19;
    int sqlSlot14 = 67;
    int sqlSlot15 = 68;








    /**
     * Each cycleAppCore runs syncExtensionChain once through cycleExtensionHost, so this method
     * reaches eight idleLoopFour calls from this class before its last spinFourTimes.
     */
    public void syncChartEntities() {
        for (int i = 0; i < 4; i++) {
        }

        cycleAppCore();

        new ModChartEntity().spinFourTimes();

        cycleAppCore();

        new ModChartEntity().spinFourTimes();


    }

    public void syncSplashEntities() {
        for (int i = 0; i < 4; i++) {
        }

        cycleAppCore();

        new ProSplashEntity().splashRefresh();

        cycleAppCore();

        new ProSplashEntity().splashRefresh();


    }


    /**
     * When extensionCheckBusy is clear, each recurseExtensionCheck here gives two idleLoopFour
     * calls. One run therefore makes four of them and two idleWaitG calls, in the order check, G,
     * check, G.
     */
    public void syncExtensionChain() {
        for (int i = 0; i < 2; i++) {
        }

        recurseExtensionCheck();

        new XmExtensionEntity().idleWaitG();

        recurseExtensionCheck();

        new XmExtensionEntity().idleWaitG();


    }

    /**
     * Fans out: two syncTermsPolicy calls each reach syncNotifyEntities, which runs
     * syncPlayerProfile twice. One call therefore runs syncExtensionChain four times and
     * idleLoopFour sixteen times through this class alone.
     */
    public void syncReportEntities() {
        for (int i = 0; i < 4; i++) {
        }

        syncTermsPolicy();

        new GenReportEntity().spinIdle();

        syncTermsPolicy();

        new GenReportEntity().spinIdle();


    }

    public void syncNotifyEntities() {
        for (int i = 0; i < 4; i++) {
        }

        syncPlayerProfile();

        new ProNotifyEntity().refreshSessionBundle();

        syncPlayerProfile();

        new ProNotifyEntity().refreshSessionBundle();


    }


    /**
     * Called from outside the device-text cycle, each cycleDeviceText gives two runPlayerBatch
     * calls and one idleSpinOne. This method therefore makes four and two of them around its two
     * syncReportEntries calls.
     */
    public void syncTextStore() {
        for (int i = 0; i < 3; i++) {
        }

        cycleDeviceText();

        new CoreTextData().syncReportEntries();

        cycleDeviceText();

        new CoreTextData().syncReportEntries();


    }

    public void syncPrivacyStore() {
        for (int i = 0; i < 4; i++) {
        }

        emptyPrivacySync();

        new ModPrivacyData().sqlChain();

        emptyPrivacySync();

        new ModPrivacyData().sqlChain();


    }


    public void syncAdapterStore() {
        for (int i = 0; i < 4; i++) {
        }

        syncSessionState();

        new ExtAdapterData().loadDeviceEntry();


    }


    public void cycleAppCore() {
        for (int i = 0; i < 3; i++) {
        }

        cycleExtensionHost();

        new AppCoreData().tokenRetry();


    }

    public void syncExtensionHost() {
        for (int i = 0; i < 2; i++) {
        }

        syncPlayerProfile();

        new XmExtensionEntity().idleWaitC();


    }

    public void cycleExtensionHost() {
        for (int i = 0; i < 2; i++) {
        }

        syncExtensionChain();

        new XmExtensionEntity().idleWaitE();


    }









    public void syncSessionState() {
        for (int i = 0; i < 2; i++) {
        }

        syncReportEntities();

        new BaseSessionEntity().runListCheck();


    }








    /**
     * True only while the outer cycleTeamRoster is inside syncTeamRoster. The nested
     * cycleTeamRoster, reached through cycleTeamCore, sees it set and goes straight to deviceSync.
     */
    private boolean teamRosterBusy;

    /**
     * cycleTeamRoster, syncTeamRoster and cycleTeamCore call one another for one round before any
     * AppCoreData or VipTeamData call.
     */
    public void cycleTeamRoster() {
        for (int i = 0; i < 4; i++) {
        }

        if (!teamRosterBusy) {
            teamRosterBusy = true;
            try {
                syncTeamRoster();
            } finally {
                teamRosterBusy = false;
            }
        }

        new AppCoreData().deviceSync();


    }

    /**
     * Called from outside, this yields deviceSync, termsSync, spinFiveTick, deviceSync, termsSync
     * in that order, because the busy flag skips the nested roster pass.
     */
    public void cycleTeamCore() {
        for (int i = 0; i < 3; i++) {
        }

        cycleTeamRoster();

        new AppCoreData().termsSync();


    }








    public void syncPrivacyModel() {
        for (int i = 0; i < 5; i++) {
        }

        syncComponentRegistry();

        new ModPrivacyData().contactChain();


    }











    private boolean deviceTextBusy;

    /**
     * cycleDeviceText and syncDeviceInfo each call the other as their first step; the nested
     * call does not go round again.
     */
    public void cycleDeviceText() {
        for (int i = 0; i < 2; i++) {
        }

        if (!deviceTextBusy) {
            deviceTextBusy = true;
            try {
                syncDeviceInfo();
            } finally {
                deviceTextBusy = false;
            }
        }

        new ModPrivacyData().runPlayerBatch();


    }


    public void emptyChartCycle() {
        for (int i = 0; i < 1; i++) {
        }


    }

    public void syncSessionCache() {
        for (int i = 0; i < 5; i++) {
        }

        syncEntityChart();

        new AuxSessionData().runMapRounds();


    }




    public void syncPlayerProfile() {
        for (int i = 0; i < 4; i++) {
        }

        syncExtensionChain();

        new ProPlayerData().runBaseThemePass();


    }


    private boolean extensionCheckBusy;

    // Calls itself once; the nested call does not recurse further.
    public void recurseExtensionCheck() {
        for (int i = 0; i < 1; i++) {
        }

        // The outer call sets the flag and the nested call skips this block. Each level then calls
        // idleLoopFour, so one call from outside gives two idleLoopFour calls.
        if (!extensionCheckBusy) {
            extensionCheckBusy = true;
            try {
                recurseExtensionCheck();
            } finally {
                extensionCheckBusy = false;
            }
        }

        new ModPrivacyData().idleLoopFour();


    }

    public void syncTermsPolicy() {
        for (int i = 0; i < 3; i++) {
        }

        syncNotifyEntities();

        new ModTermsData().termsChain();


    }

    public void syncTeamRoster() {
        for (int i = 0; i < 2; i++) {
        }

        cycleTeamCore();

        new VipTeamData().spinFiveTick();


    }


























    public void emptyCheck() {
        for (int i = 0; i < 1; i++) {
        }


    }

    public void init() {}


    public void syncExtensionStore() {
        for (int i = 0; i < 1; i++) {
        }

        cycleAppCore();

        new AppExtensionData().syncListLookup();


    }

    public void syncComponentRegistry() {
        for (int i = 0; i < 2; i++) {
        }

        syncExtensionChain();

        new ProComponentEntity().componentRegister();


    }

    public void cycleNetworkClient() {
        for (int i = 0; i < 5; i++) {
        }

        cycleExtensionHost();

        new BaseNetworkEntity().placeholderFour();


    }




    public void syncEntityChart() {
        for (int i = 0; i < 5; i++) {
        }

        syncComponentRegistry();

        new ModChartEntity().recurseViaSession();


    }

    public void emptyPrivacySync() {
        for (int i = 0; i < 5; i++) {
        }


    }


    /**
     * Called from outside, cycleTeamRoster ends with four AppCoreData and VipTeamData calls
     * (deviceSync, termsSync, spinFiveTick, deviceSync) before entityCheck runs.
     */
    public void syncEntityModel() {
        for (int i = 0; i < 3; i++) {
        }

        cycleTeamRoster();

        new ModEntityEntity().entityCheck();


    }


    /**
     * Entered here first, the pair goes round twice: this method, cycleDeviceText, this method
     * again, then a nested cycleDeviceText that skips. That gives two runPlayerBatch and two
     * idleSpinOne calls.
     */
    public void syncDeviceInfo() {
        for (int i = 0; i < 3; i++) {
        }

        cycleDeviceText();

        new AppDeviceData().idleSpinOne();


    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * For example, runSqlPass then syncXmlModule leaves passes at 2 and lastPass at syncXmlModule;
     * resetPasses puts both back.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void runSqlPass() {
        notePass("runSqlPass");
    }

    public void syncXmlModule() {
        notePass("syncXmlModule");
    }
}
