/*
 * Holds eleven int fields that the code here never reads, an empty init, and methods that each run
 * an empty counting loop and then call other methods here or on fresh objects of other classes.
 * recurseViaReport and recurseViaSession call each other; the inReportCycle flag makes a nested
 * recurseViaReport return at once, so the cycle ends. The activity's startSqlSessionList calls
 * spinAndLogEvent, spinAndQueryDeviceData and spinBriefly, in that order. The last three methods
 * only record a step through notePass.
 */
package com.talvitia.sports1.app.entity;

public class ModChartEntity {

    int r0 = 94;
    int r1 = 25;
    int r2 = 8;
    int r3 = 41;
    int r4 = 77;
    int r5 = 97;
    int r6 = 84;
    int r7 = 51;
    int r8 = 83;
    int r9 = 12;
    int r10 = 65;

    /**
     * Sets nothing, so calling it before the other methods changes no state.
     */
    public void init() {
    }

    public void recurseViaContacts() {
        int d = 3;
        // This loop and the ones below have empty bodies; the bound only sets how many times the
        // counter advances.
        for (int i = 0; i < d; i++) {
        }
        spinAndQueryDevice();
        new ModTermsData().scanTerms();
        spinAndQueryDevice();
        new ModTermsData().scanTerms();
    }

    /** True while recurseViaReport is running; a nested call returns at once. */
    private boolean inReportCycle;

    // recurseViaReport and recurseViaSession call each other; the nested call to recurseViaReport returns at once
    public void recurseViaReport() {
        if (inReportCycle) {
            return;
        }
        // The flag belongs to this instance, so the guard only stops nested calls made on this
        // same object.
        inReportCycle = true;
        try {
            int d = 4;
            for (int i = 0; i < d; i++) {
            }
            recurseViaSession();
            new GenReportEntity().connectSplash();
            recurseViaSession();
            new GenReportEntity().connectSplash();
        } finally {
            inReportCycle = false;
        }
    }

    /**
     * Called from outside the cycle, the first recurseViaReport runs fully (four
     * runAdapterSequence and two connectSplash calls) and clears the flag. Then comes this
     * method's own runAdapterSequence, a second full recurseViaReport and one more
     * runAdapterSequence: ten runAdapterSequence and four connectSplash calls in all.
     */
    public void recurseViaSession() {
        int d = 4;
        for (int i = 0; i < d; i++) {
        }
        recurseViaReport();
        new BaseSessionEntity().runAdapterSequence();
        recurseViaReport();
        new BaseSessionEntity().runAdapterSequence();
    }

    public void recurseViaContact() {
        int d = 3;
        for (int i = 0; i < d; i++) {
        }
        recurseViaContacts();
        new AppContactData().syncContacts();
        recurseViaContacts();
        new AppContactData().syncContacts();
    }

    /**
     * Enters the report/session cycle on its first call, then runs the calls after it.
     */
    public void recurseViaUser() {
        int d = 3;
        for (int i = 0; i < d; i++) {
        }
        recurseViaSession();
        new AppUserData().runPrivacyCheck();
        recurseViaSession();
        new AppUserData().runPrivacyCheck();
    }

    public void pollSqlAfterSpin() {
        int d = 4;
        for (int i = 0; i < d; i++) {
        }
        spinFourTimes();
        new AppSqlEntity().syncExtensionStore();
    }

    public void recurseViaHelper() {
        int d = 3;
        for (int i = 0; i < d; i++) {
        }
        recurseViaReport();
        new BaseHelperData().relaySqlTwo();
    }

    public void recurseViaAuxSession() {
        int d = 2;
        for (int i = 0; i < d; i++) {
        }
        recurseViaContact();
        new AuxSessionData().runUserRounds();
    }

    public void spinAndLogEvent() {
        int j = 1;
        for (int i=0;i<j;i++){ }
        spinTwice();
        new AppLogEntity().idleFourF();
    }
    public void spinAndQueryDeviceData() {
        int j = 2;
        for (int i=0;i<j;i++){ }
        spinOnce();
        new AppDeviceData().syncSessionBase();
    }
    /**
     * spinAndQueryDeviceData runs spinOnce and AppDeviceData.syncSessionBase, and
     * BaseSessionEntity.runPrivacyPath follows; recurseViaContacts runs this whole chain twice.
     */
    public void spinAndQueryDevice() {
        int j = 1;
        for (int i=0;i<j;i++){ }
        spinAndQueryDeviceData();
        new BaseSessionEntity().runPrivacyPath();
    }
    public void spinOnce() {
        int j = 1;
        for (int i=0;i<j;i++){ }
    }
    public void spinTwice() {
        int j = 2;
        for (int i=0;i<j;i++){ }
    }
    public void spinFourTimes() {
        int j = 4;
        for (int i=0;i<j;i++){ }
    }
    public void spinBriefly() {
        int j = 2;
        for (int i=0;i<j;i++){ }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each call overwrites the name and adds one to the count; resetPasses sets them back to 0 and
     * "". Past Integer.MAX_VALUE calls the count wraps to a negative value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void recurseViaTerms() {
        notePass("recurseViaTerms");
    }

    public void spinChartPass() {
        notePass("spinChartPass");
    }

    public void spinOnceMore() {
        notePass("spinOnceMore");
    }
}
