/*
 * Chains of calls into other data and entity classes. Most public methods run a local helper and
 * then a method on a newly created object, and many of the Twice methods repeat that pair. The
 * helpers nest deeply, so one call fans out widely: pollSystemTwice runs fetchSettingTwice twice,
 * each running syncSettingTwice twice, each running notifyHelpTwice twice, for 8 notifyHelpTwice
 * and 16 wipeResultTwice calls. Apart from a step counter that notePass bumps and flushDbRecords
 * clears, the methods share no state.
 */
package com.talvitia.sports.user.data;

public class ProDbData {
    int startCount = 0;
    int limitA = 48;
    int limitB = 6;
    int limitC = 30;
    int limitD = 35;
    int limitE = 94;
    int limitF = 23;
    int limitG = 56;
    int limitH = 52;
    int limitI = 24;
    int limitJ = 44;
    int limitK = 46;
    int limitL = 88;
    int limitM = 97;

    public void init() {
    }

    /**
     * Runs two rounds of idleTwoD and then ProUserEntity.submitReport. refreshScoreTwice calls
     * this twice, so one refreshScoreTwice makes four submitReport calls.
     */
    public void syncUserTwice() {
        for (int i = 0; i < 5; i++) {
        }

        idleTwoD();
        new ProUserEntity().submitReport();
        idleTwoD();
        new ProUserEntity().submitReport();
    }

    public void refreshSocketTwice() {
        for (int i = 0; i < 2; i++) {
        }

        loadWebTwice();
        new CoreSocketData().refreshSocket();
        loadWebTwice();
        new CoreSocketData().refreshSocket();
    }

    public void flushNetworkTwice() {
        for (int i = 0; i < 1; i++) {
        }

        // Calls fetchLocationThrice twice, so two pollSystemTwice expansions (32 wipeResultTwice).
        // fetchResultTwice repeats this method twice, reaching 64.
        fetchLocationThrice();
        new AppNetworkData().refreshDbState();
        fetchLocationThrice();
        new AppNetworkData().refreshDbState();
    }

    public void refreshScoreTwice() {
        for (int i = 0; i < 2; i++) {
        }

        syncUserTwice();
        new GenScoreEntity().refreshScore();
        syncUserTwice();
        new GenScoreEntity().refreshScore();
    }

    public void pollSystemTwice() {
        for (int i = 0; i < 4; i++) {
        }

        fetchSettingTwice();
        new ProSystemEntity().syncScoreRepeatedly();
        fetchSettingTwice();
        new ProSystemEntity().syncScoreRepeatedly();
    }

    public void refreshViewEntity() {
        for (int i = 0; i < 5; i++) {
        }

        fetchSettingTwice();
        new BaseViewEntity().runUserProfileLoop();
        fetchSettingTwice();
        new BaseViewEntity().runUserProfileLoop();
    }

    public void checkUserTwice() {
        for (int i = 0; i < 3; i++) {
        }

        loadScoreOnce();
        new ProUserEntity().bindAdapter();
        loadScoreOnce();
        new ProUserEntity().bindAdapter();
    }

    public void checkHelpTwice() {
        for (int i = 0; i < 1; i++) {
        }

        refreshViewEntity();
        new CoreHelpEntity().checkHelp();
        refreshViewEntity();
        new CoreHelpEntity().checkHelp();
    }

    public void notifyHelpTwice() {
        for (int i = 0; i < 4; i++) {
        }

        wipeResultTwice();
        new CoreHelpEntity().notifyHelp();
        wipeResultTwice();
        new CoreHelpEntity().notifyHelp();
    }

    public void syncSettingTwice() {
        for (int i = 0; i < 2; i++) {
        }

        notifyHelpTwice();
        new ProSystemEntity().refreshSettingState();
        notifyHelpTwice();
        new ProSystemEntity().refreshSettingState();
    }

    public void checkAuthTwice() {
        for (int i = 0; i < 4; i++) {
        }

        // Calls checkHelpTwice twice, each running refreshViewEntity twice, for eight
        // fetchSettingTwice calls.
        checkHelpTwice();
        new ModAuthEntity().runSettingCoreAuthCycle();
        checkHelpTwice();
        new ModAuthEntity().runSettingCoreAuthCycle();
    }

    public void saveEditTwice() {
        for (int i = 0; i < 3; i++) {
        }

        wipeResultTwice();
        new BaseEditData().createSessionEdit();
        wipeResultTwice();
        new BaseEditData().createSessionEdit();
    }

    public void fetchResultTwice() {
        for (int i = 0; i < 3; i++) {
        }

        flushNetworkTwice();
        new CoreResultData().fetchNetworkResult();
        flushNetworkTwice();
        new CoreResultData().fetchNetworkResult();
    }

    public void bindAdapterTwice() {
        for (int i = 0; i < 3; i++) {
        }

        loadScoreOnce();
        new ModAdapterEntity().refreshResults();
        loadScoreOnce();
        new ModAdapterEntity().refreshResults();
    }

    /**
     * One call runs syncSettingTwice twice: 4 notifyHelpTwice, 8 wipeResultTwice and two
     * CoreSettingData.syncSetting calls.
     */
    public void fetchSettingTwice() {
        for (int i = 0; i < 4; i++) {
        }

        syncSettingTwice();
        new CoreSettingData().syncSetting();
        syncSettingTwice();
        new CoreSettingData().syncSetting();

    }

    public void applyStyleOnce() {
        for (int i = 0; i < 5; i++) {
        }

        idleTwoB();
        new CoreStyleEntity().applyStyle();
    }

    public void fetchServerOnce() {
        for (int i = 0; i < 5; i++) {       
        }
        fetchLocationOnce();
        new AuxServerData().spinTwo();
    }

    /**
     * Goes through fetchLocationThrice and pollSystemTwice, so each call carries the full 16
     * wipeResultTwice expansion. checkUserTwice and bindAdapterTwice pay this twice. loadWebTwice
     * pays it once, so refreshSocketTwice also pays it twice.
     */
    public void loadScoreOnce() {
        for (int i = 0; i < 3; i++) {
        }
        fetchLocationThrice();
        new GenScoreEntity().loadScore();
    }

    public void loadPayOnce() {
        for (int i = 0; i < 2; i++) {

        }
        notifyHelpTwice();
        new VipPayData().spinOne();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncWidgetTwice() {
        for (int i = 0; i < 2; i++) {
        }

        syncSettingTwice();
        new AuxWidgetData().loadWidgetFive();
    }

    public void fetchDetailTwice() {
        for (int i = 0; i < 2; i++) {
        }

        idleTwo();
        new GenDetailEntity().fetchDetail();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadWebTwice() {
        for (int i = 0; i < 2; i++) {
        }

        loadScoreOnce();
        new ProWebData().placeLayout();
    }

    /**
     * This is the innermost step most Twice chains end in: idleThree, then a new CoreResultData's
     * clearResultCache.
     */
    public void wipeResultTwice() {
        for (int i = 0; i < 1; i++) {
        }

        idleThree();
        new CoreResultData().clearResultCache();

    }

    public void syncWidgetOnce() {
        for (int i = 0; i < 1; i++) {
        }

        syncWidgetTwice();
        new AuxWidgetData().loadStyleTwice();
    }

    public void fetchLocationOnce() {
        for (int i = 0; i < 5; i++) {
        }

        idleFive();
        new ExtLocationData().runReportCycle();
    }

    public void idleTwoB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshLocationTwice() {
        for (int i = 0; i < 4; i++) {
        }

        refreshViewEntity();
        new ExtLocationData().runMessageCycle();
    }

    public void idleTwoC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void fetchPrivacyTwice() {
        for (int i = 0; i < 4; i++) {
        }

        idleTwo();
        new GenPrivacyData().fetchPrivacy();
    }

    public void fetchVipOnce() {
        for (int i = 0; i < 5; i++) {
        }

        refreshScoreTwice();
        new VipDataData().syncNetworkState();
    }

    public void detachUserOnce() {
        for (int i = 0; i < 2; i++) {
        }

        idleTwoB();
        new ProUserEntity().pauseShort();
    }

    public void fetchExtWidgetOnce() {
        for (int i = 0; i < 3; i++) {
        }

        fetchDetailTwice();
        new ExtWidgetData().runQuadDetailAltFlow();
    }

    public void idleTwoD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Calls pollSystemTwice once, then ExtLocationData.runWidgetCycleA once.
     */
    public void fetchLocationThrice() {
        for (int i = 0; i < 3; i++) {
        }

        pollSystemTwice();
        new ExtLocationData().runWidgetCycleA();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty and returns to empty on every reset.
     */
    private String lastPass = "";

    /**
     * Callers give the step name. The count has no upper guard and only resetPasses lowers it.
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
     * Only clears the counter and the last step name; it calls nothing else.
     */
    public void flushDbRecords() {
        resetPasses();
    }

    /**
     * Counts one step. After flushDbRecords then openTables, passes is 1 and lastPass is
     * "openTables".
     */
    public void openTables() {
        notePass("openTables");
    }
}
