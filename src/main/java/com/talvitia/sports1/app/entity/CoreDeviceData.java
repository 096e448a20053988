/*
 * Groups public steps built only from calls: most of them call other steps of this class and a
 * method on a new instance of another entity class. The activity drives it from outside by calling
 * init and then six of these steps. Because steps nest, one call can reach the same outside method
 * many times. A separate pair of fields counts recorded steps and keeps the last step's name, and
 * clearDeviceCache resets them.
 */
package com.talvitia.sports1.app.entity;

public class CoreDeviceData {

    int slotOne = 45;
    int slotTwo = 54;
    int slotThree = 71;
    int slotFour = 30;
    int slotFive = 4;
    int slotSix = 81;
    int slotSeven = 76;
    int slotEight = 88;
    int slotNine = 8;
    int slotTen = 16;
    int slotEleven = 75;
    int slotTwelve = 19;
    int slotThirteen = 43;
    int slotFourteen = 80;
    int slotFifteen = 77;
    int slotSixteen = 58;
    int slotSeventeen = 10;
    int slotEighteen = 30;
    int slotNineteen = 45;

    /**
     * This and each other step whose body alternates one local call with one call on a new
     * instance does so twice, so the other class is constructed twice and its method runs twice
     * per call.
     */
    public void repeatXmExtensionPair() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopA();
        new XmExtensionEntity().resetCoreState();
        idleLoopA();
        new XmExtensionEntity().resetCoreState();
    }

    public void repeatExtExtensionPair() {
        for (int i = 0; i < 2; i++) {
        }
        callAppCoreHy();
        new ExtExtensionEntity().loadHelper();
        callAppCoreHy();
        new ExtExtensionEntity().loadHelper();
    }

    public void repeatAppLogPair() {
        for (int i = 0; i < 3; i++) {
        }
        callModTermsLt();
        new AppLogEntity().syncColorEl();
        callModTermsLt();
        new AppLogEntity().syncColorEl();
    }

    public void repeatAuxSessionPair() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopC();
        new AuxSessionData().runDeviceSessionRounds();
        idleLoopC();
        new AuxSessionData().runDeviceSessionRounds();
    }

    public void repeatAuxReportPair() {
        for (int i = 0; i < 2; i++) {
        }
        callProPlayer();
        new AuxReportEntity().runModAuthRounds();
        callProPlayer();
        new AuxReportEntity().runModAuthRounds();
    }

    public void repeatAppContactPair() {
        for (int i = 0; i < 5; i++) {
        }
        callCoreTextRq();
        new AppContactData().flushContactSql();
        callCoreTextRq();
        new AppContactData().flushContactSql();
    }

    /**
     * Called by the activity and also by callProComponent and callExtAdapterWi; each call builds
     * ProListData twice and runs refreshLogState on each instance.
     */
    public void refreshProList() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopC();
        new ProListData().refreshLogState();
        idleLoopC();
        new ProListData().refreshLogState();
    }

    public void repeatAppDevicePair() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopH();
        new AppDeviceData().syncHelperData();
        idleLoopH();
        new AppDeviceData().syncHelperData();
    }

    public void repeatBaseSessionPair() {
        for (int i = 0; i < 5; i++) {
        }
        callProListYq();
        new BaseSessionEntity().runLogChain();
        callProListYq();
        new BaseSessionEntity().runLogChain();
    }

    public void repeatXmTokenPair() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopD();
        new XmTokenData().pauseBriefly();
        idleLoopD();
        new XmTokenData().pauseBriefly();
    }

    public void repeatGenImagePair() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopC();
        new GenImageData().refreshMediaChainK();
        idleLoopC();
        new GenImageData().refreshMediaChainK();
    }

    public void repeatCoreTextPair() {
        for (int i = 0; i < 5; i++) {
        }
        callModSessionQuery();
        new CoreTextData().resetColorCache();
        callModSessionQuery();
        new CoreTextData().resetColorCache();
    }

    /**
     * repeatXmTokenPair runs twice here and builds XmTokenData twice each time, so one call
     * reaches pauseBriefly four times and syncAdapterEntry twice; callBaseHelper and callProHtml
     * both start with this step.
     */
    public void refreshExtAdapter() {
        for (int i = 0; i < 1; i++) {
        }
        repeatXmTokenPair();
        new ExtAdapterData().syncAdapterEntry();
        repeatXmTokenPair();
        new ExtAdapterData().syncAdapterEntry();
    }

    public void repeatBaseNetworkPair() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopF();
        new BaseNetworkEntity().runListChain();
        idleLoopF();
        new BaseNetworkEntity().runListChain();
    }

    public void repeatModPrivacyPair() {
        for (int i = 0; i < 1; i++) {
        }
        repeatXmTokenPair();
        new ModPrivacyData().refreshComponentState();
        repeatXmTokenPair();
        new ModPrivacyData().refreshComponentState();
    }

    /**
     * Worked count: two repeatAuxReportPair calls give four callProPlayer and four
     * runModAuthRounds calls; each callProPlayer runs repeatAppDevicePair, so syncHelperData runs
     * eight times and runSessionSyncPass four times, plus two refreshServerState calls.
     * callAppCoreColor starts with this step.
     */
    public void refreshProServer() {
        for (int i = 0; i < 1; i++) {
        }
        repeatAuxReportPair();
        new ProServerData().refreshServerState();
        repeatAuxReportPair();
        new ProServerData().refreshServerState();
    }

    public void repeatXmExtensionSelf() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopA();
        new XmExtensionEntity().syncSqlStore();
        idleLoopA();
        new XmExtensionEntity().syncSqlStore();
    }

    public void repeatModSessionPair() {
        for (int i = 0; i < 2; i++) {
        }
        callBaseHelper();
        new ModSessionData().syncSession();
        callBaseHelper();
        new ModSessionData().syncSession();
    }

    /**
     * Each of the two callVipTeamQuery calls runs repeatBaseSessionPair, whose two callProListYq
     * calls each run repeatModPrivacyPair with two repeatXmTokenPair calls, so one call here
     * reaches pauseBriefly 16 times, runDoubleBatchA twice and spinFiveLoop twice.
     */
    public void repeatVipTeamPair() {
        for (int i = 0; i < 1; i++) {
        }
        callVipTeamQuery();
        new VipTeamData().runDoubleBatchA();
        callVipTeamQuery();
        new VipTeamData().runDoubleBatchA();
    }

    public void callModAuth() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopD();
        new ModAuthData().runPlayerDataPass();
    }

    public void callModSessionQuery() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopC();
        new ModSessionData().querySession();
    }

    public void callGenImageFetch() {
        for (int i = 0; i < 3; i++) {
        }
        repeatBaseSessionPair();
        new GenImageData().fetchMedia();
    }

    public void idleLoopA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void callProComponent() {
        for (int i = 0; i < 1; i++) {
        }
        refreshProList();
        new ProComponentEntity().loadComponent();
    }

    public void callBaseHelper() {
        for (int i = 0; i < 1; i++) {
        }
        refreshExtAdapter();
        new BaseHelperData().relaySplashThree();
    }

    public void callModPrivacyCheck() {
        for (int i = 0; i < 3; i++) {
        }
        callXmTokenWn();
        new ModPrivacyData().refreshColorEntity();
    }

    public void callProHtml() {
        for (int i = 0; i < 3; i++) {
        }
        refreshExtAdapter();
        new ProHtmlData().querySqlLink();
    }

    public void idleLoopB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleLoopC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void callProPlayer() {
        for (int i = 0; i < 1; i++) {
        }
        repeatAppDevicePair();
        new ProPlayerData().runSessionSyncPass();
    }

    public void idleLoopD() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleLoopE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void callAppCoreColor() {
        for (int i = 0; i < 4; i++) {
        }
        refreshProServer();
        new AppCoreData().noopColor();
    }

    public void callExtHelper() {
        for (int i = 0; i < 4; i++) {
        }
        repeatAppDevicePair();
        new ExtHelperEntity().loadCoreCache();
    }

    public void callModPrivacyMk() {
        for (int i = 0; i < 5; i++) {
        }
        repeatAppLogPair();
        new ModPrivacyData().loadTextData();
    }

    public void idleLoopF() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Reached by the activity and twice by repeatExtExtensionPair; it first runs callExtHelper,
     * which does two syncHelperData calls and one loadCoreCache, then ends with baseNetSync.
     */
    public void callAppCoreHy() {
        for (int i = 0; i < 3; i++) {
        }
        callExtHelper();
        new AppCoreData().baseNetSync();
    }

    public void callAppExtensionKv() {
        for (int i = 0; i < 1; i++) {
        }
        repeatCoreTextPair();
        new AppExtensionData().syncChartCn();
    }

    public void callCoreTextRq() {
        for (int i = 0; i < 4; i++) {
        }
        callModPrivacyCheck();
        new CoreTextData().dispatchReport();
    }

    /**
     * init has no statements; the activity still calls it right after construction, before any
     * other step.
     */
    public void init() {
    }

    public void callVipTeamQuery() {
        for (int i = 0; i < 4; i++) {
        }
        repeatBaseSessionPair();
        new VipTeamData().spinFiveLoop();
    }

    public void idleLoopG() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void callExtAdapterWi() {
        for (int i = 0; i < 4; i++) {
        }
        refreshProList();
        new ExtAdapterData().loadMapEntry();
    }

    /**
     * Runs callProHtml, which runs refreshExtAdapter (four pauseBriefly and two syncAdapterEntry
     * calls) and then querySqlLink, and only then updateCaches; callModPrivacyCheck begins with
     * this step.
     */
    public void callXmTokenWn() {
        for (int i = 0; i < 5; i++) {
        }
        callProHtml();
        new XmTokenData().updateCaches();
    }

    public void callProListYq() {
        for (int i = 0; i < 4; i++) {
        }
        repeatModPrivacyPair();
        new ProListData().refreshPrivacyCache();
    }

    public void callAppExtensionSe() {
        for (int i = 0; i < 2; i++) {
        }
        callGenImageFetch();
        new AppExtensionData().syncExtensionJd();
    }

    public void callModTermsLt() {
        for (int i = 0; i < 2; i++) {
        }
        callProComponent();
        new ModTermsData().loadTerms();
    }

    public void idleLoopH() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleLoopI() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleLoopJ() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty, takes the name given to the latest notePass, and goes back to empty only
     * through resetPasses.
     */
    private String lastPass = "";

    /**
     * Records one step: passes goes up by one and lastPass takes the name. For example,
     * callAppCore then idleDeviceWait leave passes at 2 and lastPass "idleDeviceWait".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to their starting values; clearDeviceCache is its only caller.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Unlike callAppCoreHy, this only records its own name and calls no other step or class.
     */
    public void callAppCore() {
        notePass("callAppCore");
    }

    /**
     * Only records a step; the ProListData work is done by refreshProList, not here.
     */
    public void callProList() {
        notePass("callProList");
    }

    public void clearDeviceCache() {
        resetPasses();
    }

    /**
     * Each of these three idleDevice steps records its own name as one pass.
     */
    public void idleDeviceLoop() {
        notePass("idleDeviceLoop");
    }

    public void idleDevicePause() {
        notePass("idleDevicePause");
    }

    public void idleDeviceWait() {
        notePass("idleDeviceWait");
    }
}
