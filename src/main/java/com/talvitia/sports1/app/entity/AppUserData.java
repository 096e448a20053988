/*
 * Chains no-argument steps that return nothing. Most public methods call one method of this class,
 * often an empty hook, then create a fresh object of another class and call one method on it,
 * usually doing that pair twice. Calls within this class never lead back to the caller, so nothing
 * here needs a busy flag; runCoreSync, runBrowserSync, runHtmlSync and runReportCheck are shared
 * by several callers. The note-only steps at the end count into passes and lastPass, and
 * emptyReportHook clears them.
 */
package com.talvitia.sports1.app.entity;

public class AppUserData {

    int userSlot1 = 42;
    int userSlot2 = 60;
    int userSlot3 = 28;
    int userSlot4 = 90;
    int userSlot5 = 16;
    int userSlot6 = 77;
    int userSlot7 = 53;
    int userSlot8 = 50;
    int userSlot9 = 92;
    int userSlot10 = 66;
    int userSlot11 = 9;
    int userSlot12 = 55;
    int userSlot13 = 15;
    int userSlot14 = 48;
    int userSlot15 = 81;
    int userSlot16 = 7;
    int userSlot17 = 94;
    int userSlot18 = 64;
    int userSlot19 = 65;
    int userSlot20 = 3;










    /**
     * Each runBrowserSync runs runAuthSync twice, and each of those calls drainAppCoreData twice.
     * One call here therefore makes eight drainAppCoreData and four idleWait1 calls from this
     * class.
     */
    public void runLogSync() {
        for (int i = 0; i < 3; i++) {
        }

         runBrowserSync();

        new AppLogEntity().syncPrivacyBr();

         runBrowserSync();

        new AppLogEntity().syncPrivacyBr();
    }




    /**
     * Two runSessionRefresh calls each run runCoreSync twice. That gives four idleLoopF and four
     * runIdleReportPath calls, interleaved with the two showSplashChain calls.
     */
    public void runHtmlSync() {
        for (int i = 0; i < 4; i++) {
        }

        runSessionRefresh();

        new ProHtmlData().showSplashChain();

        runSessionRefresh();

        new ProHtmlData().showSplashChain();
    }















    /**
     * Only an empty hook separates the two sessionModelSync calls.
     */
    public void runSessionSync() {
        for (int i = 0; i < 5; i++) {
        }

        emptyBaseHook();

        new ModSessionData().sessionModelSync();

        emptyBaseHook();

        new ModSessionData().sessionModelSync();
    }








    public void runThemeSync() {
        for (int i = 0; i < 5; i++) {
        }

        emptySessionHook();

        new BaseThemeEntity().idleTwo();

        emptySessionHook();

        new BaseThemeEntity().idleTwo();
    }

    /**
     * Makes no calls; runSessionSync, runAuthSync, runThemeCheck, runSqlCheck and runCoreSync each
     * use it as their first step.
     */
    public void emptyBaseHook() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSessionRefresh() {
        for (int i = 0; i < 3; i++) {
        }

         runCoreSync();

        new BaseSessionEntity().runIdleReportPath();

         runCoreSync();

        new BaseSessionEntity().runIdleReportPath();
    }










    public void runAuthSync() {
        for (int i = 0; i < 5; i++) {
        }

         emptyBaseHook();

        new ModAuthData().drainAppCoreData();

         emptyBaseHook();

        new ModAuthData().drainAppCoreData();
    }














    /**
     * Deepest chain here, through runReportSync, runHelperSync, runHtmlSync, runSessionRefresh and
     * runCoreSync. Doing it twice gives sixteen idleLoopF calls, eight before each
     * processServerData.
     */
    public void runReportServer() {
        for (int i = 0; i < 2; i++) {
        }

        runReportSync();

        new ModPrivacyData().processServerData();

        runReportSync();

        new ModPrivacyData().processServerData();
    }






















    /**
     * Two runCoreSync passes, each followed by idleFour, so idleLoopF and idleFour alternate
     * twice.
     */
    public void runSessionCheck() {
        for (int i = 0; i < 3; i++) {
        }

        runCoreSync();

        new BaseSessionEntity().idleFour();

        runCoreSync();

        new BaseSessionEntity().idleFour();
    }


















    public void runNetworkSync() {
        for (int i = 0; i < 4; i++) {
        }

        emptyNetworkHook();

        new BaseNetworkEntity().runProExtensionChain();

        emptyNetworkHook();

        new BaseNetworkEntity().runProExtensionChain();
    }






    public void runBrowserSync() {
        for (int i = 0; i < 5; i++) {
        }

        runAuthSync();

        new ExtBrowserEntity().idleWait1();

        runAuthSync();

        new ExtBrowserEntity().idleWait1();
    }












    /**
     * Same browser fan-out as runLogSync, eight drainAppCoreData calls in all, with runXmPath
     * after each runBrowserSync.
     */
    public void runThemeRefresh() {
        for (int i = 0; i < 2; i++) {
        }

        runBrowserSync();

        new BaseThemeEntity().runXmPath();

        runBrowserSync();

        new BaseThemeEntity().runXmPath();
    }





    public void runHelperSync() {
        for (int i = 0; i < 5; i++) {
        }

        runHtmlSync();

        new BaseHelperData().relayExtensionThree();

        runHtmlSync();

        new BaseHelperData().relayExtensionThree();
    }






    /**
     * runReportCheck runs only an empty hook and probeModSession, so the sequence is
     * probeModSession, runVipTeamCheck, probeModSession, runVipTeamCheck.
     */
    public void runAuthRefresh() {
        for (int i = 0; i < 3; i++) {
        }

        runReportCheck();

        new ModAuthData().runVipTeamCheck();

        runReportCheck();

        new ModAuthData().runVipTeamCheck();
    }










    /**
     * recordLogAndBind runs once, after both idleLoopF and both idleFour calls of runSessionCheck.
     */
    public void runPrivacyCheck() {
        for (int i = 0; i < 4; i++) {
        }

        runSessionCheck();

        new ModPrivacyData().recordLogAndBind();
    }








    public void runThemeCheck() {
        for (int i = 0; i < 3; i++) {
        }

        emptyBaseHook();

        new BaseThemeEntity().runSqlPath();
    }









    public void runCoreRefresh() {
        for (int i = 0; i < 1; i++) {
        }

         runCoreSync();

        new AppCoreData().loadTermsCore();
    }



    public void emptyGroupA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void emptyGroupB() {
        for (int i = 0; i < 4; i++) {
        }
    }




    public void runThemeUpdate() {
        for (int i = 0; i < 4; i++) {
        }

        runHtmlSync();

        new BaseThemeEntity().runXmPath();
    }



    /**
     * Runs one idleLoopF and loadTermsCore through runCoreRefresh, then syncColorEl.
     */
    public void runLogCheck() {
        for (int i = 0; i < 1; i++) {
        }

         runCoreRefresh();

        new AppLogEntity().syncColorEl();
    }








    /**
     * Order of outside calls: runSqlPath, spinAppTerms, then runProExtensionInit.
     */
    public void runAuthUpdate() {
        for (int i = 0; i < 5; i++) {
        }

        runTermsSync();

        new ModAuthData().runProExtensionInit();
    }












    public void runReportCheck() {
        for (int i = 0; i < 2; i++) {
        }

        emptySessionHook();

        new GenReportEntity().probeModSession();
    }










    public void emptySessionHook() {
        for (int i = 0; i < 2; i++) {
        }
    }



    public void runNotifyCheck() {
        for (int i = 0; i < 1; i++) {
        }

        runReportCheck();

        new ProNotifyEntity().refreshTeamState();
    }





    /**
     * Crosses into AppSqlEntity.recurseExtensionCheck, which calls itself once.
     */
    public void runSqlCheck() {
        for (int i = 0; i < 4; i++) {
        }

        emptyBaseHook();

        // A new AppSqlEntity each time means its busy flag starts clear, so this line gives two
        // idleLoopFour calls on every call.
        new AppSqlEntity().recurseExtensionCheck();
    }







    public void emptyThemeHook() {
        for (int i = 0; i < 1; i++) {
        }
    }




    public void runReportSync() {
        for (int i = 0; i < 2; i++) {
        }

        runHelperSync();

        new AuxReportEntity().runHrSessionRounds();
    }


    /**
     * Runs a leaf hook and then CoreDeviceData.idleLoopF; runPrivacyCheck and runSessionCheck
     * reach this method, and it does not call back into them.
     */
    public void runCoreSync() {
        for (int i = 0; i < 3; i++) {
        }

        emptyBaseHook();

        new CoreDeviceData().idleLoopF();
    }















    public void emptyLogHook() {
        for (int i = 0; i < 1; i++) {
        }
    }




    public void emptyNetworkHook() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void emptyUserHook() {
        for (int i = 0; i < 2; i++) {
        }
    }






    /**
     * Runs runThemeCheck first, so runSqlPath comes before spinAppTerms here.
     */
    public void runTermsSync() {
        for (int i = 0; i < 2; i++) {
        }

        runThemeCheck();

        new GenTermsData().spinAppTerms();
    }



    public void init() {}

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

    /**
     * Clears what the note-only steps record. After queryUserRecord then refreshUser, passes is 2
     * and lastPass is refreshUser; after this call passes is 0 again.
     */
    public void emptyReportHook() {
        resetPasses();
    }

    public void queryUserRecord() {
        notePass("queryUserRecord");
    }

    public void refreshUser() {
        notePass("refreshUser");
    }

    public void runUserPass() {
        notePass("runUserPass");
    }

    public void runUserRounds() {
        notePass("runUserRounds");
    }

    public void syncUserPair() {
        notePass("syncUserPair");
    }
}
