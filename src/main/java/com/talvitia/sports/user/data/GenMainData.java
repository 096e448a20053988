package com.talvitia.sports.user.data;

/**
 * Each method runs a local helper, then calls a method on a newly created object of another class.
 * Most do this twice in alternation.
 */
public class GenMainData {
    int value0 = 21;
    int value1 = 29;
    int value2 = 47;
    int value3 = 29;
    int value4 = 30;
    int value5 = 73;
    int value6 = 47;
    int value7 = 91;
    int value8 = 50;
    int value9 = 83;

    public void idleFiveTwice() {
        for (int i = 0; i < 2; i++) {}
        deviceDetailPair();
        // A new AuxServerData is built for each call, so the two idleFive calls share no instance
        // state.
        new AuxServerData().idleFive();
        deviceDetailPair();
        new AuxServerData().idleFive();
    }

    public void saveEditPair() {
        for (int i = 0; i < 2; i++) {}
        filterSocketFlow();
        new ProDbData().saveEditTwice();
        filterSocketFlow();
        new ProDbData().saveEditTwice();
    }

    public void deviceDetailPair() {
        for (int i = 0; i < 2; i++) {}
        socketDetailFlow();
        new GenDetailEntity().detailCall();
        socketDetailFlow();
        new GenDetailEntity().detailCall();
    }

    public void reportPair() {
        for (int i = 0; i < 1; i++) {}
        saveEditPair();
        // The order is saveEditPair, renderWidgets, saveEditPair, renderWidgets. Each
        // renderWidgets call gets its own ModReportEntity.
        new ModReportEntity().renderWidgets();
        saveEditPair();
        new ModReportEntity().renderWidgets();
    }

    public void viewApiPair() {
        for (int i = 0; i < 2; i++) {}
        deviceDetailPair();
        new ModViewEntity().loopApiCall();
        deviceDetailPair();
        new ModViewEntity().loopApiCall();
    }

    public void webPair() {
        for (int i = 0; i < 2; i++) {}
        resultSyncFlow();
        new AuxServerData().runWebOnce();
        resultSyncFlow();
        new AuxServerData().runWebOnce();
    }

    public void messagePair() {
        for (int i = 0; i < 3; i++) {}
        xmApiChain();
        new ProSystemEntity().queryResults();
        xmApiChain();
        new ProSystemEntity().queryResults();
    }

    public void xmApiChain() {
        for (int i = 0; i < 1; i++) {}
        xmApiChain();
        new XmApiData().runSystemCheck();
        xmApiChain();
        new XmApiData().runSystemCheck();
    }

    public void playerChain() {
        for (int i = 0; i < 1; i++) {}
        messagePair();
        new BasePlayerEntity().runHelpCycle();
        messagePair();
        new BasePlayerEntity().runHelpCycle();
    }

    public void resultFlow() {
        for (int i = 0; i < 1; i++) {}
        playerChain();
        // playerChain has fully returned before resultCall starts on a fresh CoreResultData.
        new CoreResultData().resultCall();
    }

    public void resultSyncFlow() {
        for (int i = 0; i < 4; i++) {}
        filterSocketFlow();
        new CoreResultData().resultSecondCall();
    }

    public void appSyncFlow() {
        for (int i = 0; i < 4; i++) {}
        // mainFlow finishes before repeatPrivacySync runs on its own AppDetailData instance.
        mainFlow();
        new AppDetailData().repeatPrivacySync();
    }

    public void filterSocketFlow() {
        for (int i = 0; i < 3; i++) {}
        socketDetailFlow();
        new CoreFilterEntity().filterStep();
    }

    public void socketDetailFlow() {
        for (int i = 0; i < 4; i++) {}
        deviceDetailPair();
        new CoreSocketData().socketCall();
    }

    /**
     * Empty body: calling it changes no field and has no other effect.
     */
    public void init() {
    }

    public void pauseTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void mainFlow() {
        for (int i = 0; i < 3; i++) {}
        playerChain();
        new ExtMainData().runUserCycle();
    }

}
