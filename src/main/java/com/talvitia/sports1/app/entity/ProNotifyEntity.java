/*
 * Holds notification settings, notification-related refresh methods and a step counter. Each
 * refresh runs a short counting loop, then calls a pause method or another refresh of this class,
 * then calls one method on a newly created helper; some refreshes repeat that pair. Nesting
 * multiplies helper work: refreshAdapterBundle reaches ProPlayerData.runAdapterSyncPass four
 * times. The six notify step methods share passes and lastPass, each recording its own name, and
 * clearNotifyQueue resets both.
 */
package com.talvitia.sports1.app.entity;

public class ProNotifyEntity {
    int alertDelay = 94;
    int badgeCount = 87;
    int soundLevel = 99;
    int vibrateTime = 68;
    int retryDelay = 45;
    int channelId = 3;

    int toastDuration = 80;
    int maxQueue = 52;
    int iconIndex = 17;
    int fadeAlpha = 92;
    int groupSize = 33;
    int ringDuration = 99;

    public void refreshPlayerBundle() {
        for (int i = 0; i < 4; i++) {
        }
        pauseBrief();
        new ProPlayerData().runAdapterSyncPass();
        pauseBrief();
        new ProPlayerData().runAdapterSyncPass();
    }

    /**
     * Each refreshPlayerBundle call runs runAdapterSyncPass twice, so one call here runs it four
     * times and loadBrowserEntry twice, each on a fresh object.
     */
    public void refreshAdapterBundle() {
        for (int i = 0; i < 1; i++) {
        }
        refreshPlayerBundle();
        new ExtAdapterData().loadBrowserEntry();
        refreshPlayerBundle();
        new ExtAdapterData().loadBrowserEntry();
    }

    public void refreshComponentBundle() {
        for (int i = 0; i < 3; i++) {
        }
        refreshExtensionBundle();
        new ProComponentEntity().runComponentPass();
        refreshExtensionBundle();
        new ProComponentEntity().runComponentPass();
    }

    public void refreshMainCore() {
        for (int i = 0; i < 5; i++) {
        }
        pauseBrief();
        new CoreMainData().runThemeK();
        pauseBrief();
        new CoreMainData().runThemeK();
    }

    public void refreshUserState() {
        for (int i = 0; i < 2; i++) {
        }
        pauseNotify();
        new AppUserData().runAuthRefresh();
        pauseNotify();
        new AppUserData().runAuthRefresh();
    }

    /**
     * Single pass, but the refreshAdapterBundle underneath still runs its four runAdapterSyncPass
     * calls before syncSplashState.
     */
    public void refreshSplashBundle() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAdapterBundle();
        new ProSplashEntity().syncSplashState();
    }

    public void refreshExtensionBundle() {
        for (int i = 0; i < 4; i++) {
        }
        pauseBrief();
        new AppExtensionData().syncSplashKv();
    }

    public void refreshTeamState() {
        for (int i = 0; i < 1; i++) {
        }
        pauseNotify();
        new VipTeamData().spinTwo();
    }

    public void refreshSessionBundle() {
        for (int i = 0; i < 5; i++) {
        }
        pauseNotify();
        new ModSessionData().runSessionPass();
    }

    public void pauseNotify() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Nesting through refreshUserSession and refreshUserState gives the helper order
     * runAuthRefresh, runAuthRefresh, syncSessionState, prepareExtXm.
     */
    public void refreshReportState() {
        for (int i = 0; i < 1; i++) {
        }
        refreshUserSession();
        new GenReportEntity().prepareExtXm();
    }

    public void refreshUserSession() {
        for (int i = 0; i < 2; i++) {
        }
        refreshUserState();
        new ModSessionData().syncSessionState();
    }

    /**
     * Helper calls come out as runServerPass through refreshComponentCache and refreshServerState,
     * then loadComponentData, then syncComponentState, each on its own object.
     */
    public void refreshComponentState() {
        for (int i = 0; i < 1; i++) {
        }
        refreshComponentCache();
        new ProComponentEntity().syncComponentState();
    }

    public void init() {
    }

    /**
     * Empty loop body: counts to three and returns without changing any field; pauseNotify differs
     * only in its bound of two.
     */
    public void pauseBrief() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshComponentCache() {
        for (int i = 0; i < 5; i++) {
        }
        refreshServerState();
        new ProComponentEntity().loadComponentData();
    }

    public void refreshServerState() {
        for (int i = 0; i < 2; i++) {
        }
        pauseNotify();
        new ProServerData().runServerPass();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes counts notify steps since the last clearNotifyQueue; for example, prepareNotifyQueue
     * then sendNotifyBatch leaves passes at 2 and lastPass as sendNotifyBatch.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void clearNotifyQueue() {
        resetPasses();
    }

    public void loadNotifyEntries() {
        notePass("loadNotifyEntries");
    }

    public void markNotifyRead() {
        notePass("markNotifyRead");
    }

    public void notifyEntityState() {
        notePass("notifyEntityState");
    }

    public void prepareNotifyQueue() {
        notePass("prepareNotifyQueue");
    }

    public void refreshNotifyState() {
        notePass("refreshNotifyState");
    }

    public void sendNotifyBatch() {
        notePass("sendNotifyBatch");
    }
}
