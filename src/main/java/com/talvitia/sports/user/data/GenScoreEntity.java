package com.talvitia.sports.user.data;

/**
 * Each method runs a local step, then calls another class on a newly created object. The "Round"
 * methods repeat that pair twice.
 */
public class GenScoreEntity {
    int value0 = 71;
    int value1 = 4;
    int value2 = 49;
    int value3 = 58;
    int value4 = 24;
    int value5 = 1;
    int value6 = 13;
    int value7 = 57;
    int value8 = 12;
    int value9 = 72;
    int value10 = 84;
    int value11 = 33;
    int value12 = 11;
    int value13 = 70;
    int value14 = 45;
    int value15 = 22;
    int value16 = 87;
    int value17 = 17;
    int value18 = 47;

    public void messageRound() {
        for (int i = 0; i < 5; i++) {}
        // One messageRound calls webLayoutRound twice, and each webLayoutRound reaches reportCall
        // twice through reportRound. That gives four reportCall calls and two applyTheme calls per
        // messageRound.
        webLayoutRound();
        new XmMessageEntity().runFiveChain();
        webLayoutRound();
        new XmMessageEntity().runFiveChain();
    }

    public void appRound() {
        for (int i = 0; i < 4; i++) {}
        // One appRound calls genRound twice, so it reaches webLayoutRound twice and
        // socketDetailFlow on GenMainData twice.
        genRound();
        new AppDetailData().widgetRefresh();
        genRound();
        new AppDetailData().widgetRefresh();
    }

    public void authRound() {
        for (int i = 0; i < 3; i++) {}
        webAltRound();
        new ModAuthEntity().runWidgetAuthCycle();
        webAltRound();
        new ModAuthEntity().runWidgetAuthCycle();
    }

    public void reportRound() {
        for (int i = 0; i < 1; i++) {}
        socketChain();
        new ModReportEntity().reportCall();
        socketChain();
        new ModReportEntity().reportCall();
    }

    public void widgetFlow() {
        for (int i = 0; i < 5; i++) {}
        pauseFiveC();
        new ExtWidgetData().runTriplePlayerFlow();
        pauseFiveC();
        new ExtWidgetData().runTriplePlayerFlow();
    }

    public void syncRound() {
        for (int i = 0; i < 4; i++) {}
        styleRound();
        new ProSystemEntity().syncPlayerRepeatedly();
        styleRound();
        new ProSystemEntity().syncPlayerRepeatedly();
    }

    public void mainRound() {
        for (int i = 0; i < 3; i++) {}
        webRound();
        new CoreMainEntity().mainCall2();
        webRound();
        new CoreMainEntity().mainCall2();
    }

    public void webRound() {
        for (int i = 0; i < 5; i++) {}
        webChain();
        new ProWebData().applySettings();
        webChain();
        new ProWebData().applySettings();
    }

    public void detailRound() {
        for (int i = 0; i < 4; i++) {}
        pauseOneB();
        new GenDetailEntity().detailCall2();
        pauseOneB();
        new GenDetailEntity().detailCall2();
    }

    public void userRound() {
        for (int i = 0; i < 4; i++) {}
        pauseOneB();
        new ProUserEntity().refreshLocation();
        pauseOneB();
        new ProUserEntity().refreshLocation();
    }

    public void coreRound() {
        for (int i = 0; i < 5; i++) {}
        pauseTwoB();
        new CoreMainEntity().mainSpin();
        pauseTwoB();
        new CoreMainEntity().mainSpin();
    }

    public void extRound() {
        for (int i = 0; i < 1; i++) {}
        pauseOneB();
        new ExtMainData().runSocketCheckCycle();
        pauseOneB();
        new ExtMainData().runSocketCheckCycle();
    }

    public void editRound() {
        for (int i = 0; i < 3; i++) {}
        detailRound();
        new BaseEditData().editCall();
        detailRound();
        new BaseEditData().editCall();
    }

    public void viewRound() {
        for (int i = 0; i < 3; i++) {}
        coreChain();
        new ModViewEntity().settingCall();
        coreChain();
        new ModViewEntity().settingCall();
    }

    public void styleRound() {
        for (int i = 0; i < 5; i++) {}
        pauseFour();
        new CoreStyleEntity().styleCall2();
        pauseFour();
        new CoreStyleEntity().styleCall2();
    }

    /**
     * The pause methods differ only in their loop bound and touch no field. Moving a call to one
     * of them changes no field of this class.
     */
    public void pauseFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void webAltRound() {
        for (int i = 0; i < 4; i++) {}
        pauseFiveC();
        // Runs only after pauseFiveC has returned. A new ProWebData is built on each call.
        new ProWebData().applySetting();
    }

    public void pauseTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void privacyRound() {
        for (int i = 0; i < 3; i++) {}
        pauseFiveB();
        new AppDetailData().repeatPrivacySync();
    }

    public void socketRound() {
        for (int i = 0; i < 5; i++) {}
        privacyRound();
        new CoreSocketData().socketCall2();
    }

    public void pauseTwoB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseFiveB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void pauseFiveC() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseFiveD() {
        for (int i = 0; i < 5; i++) {}
    }

    public void authChain() {
        for (int i = 0; i < 3; i++) {}
        extRound();
        new ModAuthEntity().runMainCoreAuthCycle();
    }

    public void coreChain() {
        for (int i = 0; i < 3; i++) {}
        coreRound();
        new ProSystemEntity().applyScoreAdapter();
    }

    public void styleFlow() {
        for (int i = 0; i < 1; i++) {}
        widgetFlow();
        new CoreStyleEntity().styleEnd();
    }

    public void pauseOneB() {
        for (int i = 0; i < 1; i++) {}
    }

    public void mainCycleRound() {
        for (int i = 0; i < 4; i++) {}
        pauseTwo();
        new ExtMainData().runFilterCheckCycle();
    }

    public void genRound() {
        for (int i = 0; i < 5; i++) {}
        webLayoutRound();
        // Calls into GenMainData through a new instance, so no GenMainData state is shared between
        // genRound calls.
        new GenMainData().socketDetailFlow();
    }

    public void viewChain() {
        for (int i = 0; i < 2; i++) {}
        editRound();
        new VipDataData().rebuildMainLayout();
    }

    public void infoRound() {
        for (int i = 0; i < 4; i++) {}
        webChain();
        new GenInfoData().infoCall();
    }

    public void webChain() {
        for (int i = 0; i < 2; i++) {}
        pauseOneB();
        new ProWebData().saveSettings();
    }

    public void detailChain() {
        for (int i = 0; i < 4; i++) {}
        extRound();
        new GenDetailEntity().detailSpin();
    }

    public void pauseThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void helpLoop() {
        for (int i = 0; i < 3; i++) {}
        helpLoop();
        new CoreHelpEntity().helpCall2();
    }

    /**
     * Empty body: calling it changes no field and has no other effect.
     */
    public void init() {
    }

    public void socketChain() {
        for (int i = 0; i < 5; i++) {}
        socketRound();
        new CoreStyleEntity().styleEnd();
    }

    public void playRound() {
        for (int i = 0; i < 2; i++) {}
        pauseTwo();
        new AuxServerData().pulseTwo();
    }

    public void extAppRound() {
        for (int i = 0; i < 3; i++) {}
        pauseTwo();
        new ExtMainData().runAppListCycle();
    }

    public void helpSpin() {
        for (int i = 0; i < 4; i++) {}
        pauseFive();
        new AuxServerData().repeatLayoutCheck();
    }

    public void webLayoutRound() {
        for (int i = 0; i < 4; i++) {}
        // reportRound calls socketChain twice, then reportCall twice, before applyTheme runs here
        // once.
        reportRound();
        new ProWebData().applyTheme();
    }

}
