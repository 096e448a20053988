/*
 * Groups public steps that the activity's startStatusTokenEntity calls in this order:
 * runListBatch, runSortBatch, idleOne, runVipApiBatch, runPayAuxBatch. Each step runs a counted
 * loop with an empty body, then returns or calls other steps here and methods on new instances of
 * other classes, so one entry call fans out into a deep chain. None of these methods changes
 * instance fields, so calls on one instance do not affect each other. Within this class the calls
 * form no cycle; each chain ends at idleOne or idleTwo.
 */
package com.talvitia.sports.baselib.entity;

public class XmNotifyData {
    public XmNotifyData() {}

    int startValue = 1;
    int limitA = 92;
    int offsetA = 37;
    int offsetB = 24;
    int scaleA = 14;
    int scaleB = 30;
    int rangeA = 35;
    int rangeB = 98;
    int shiftA = 12;
    int shiftB = 98;
    int weightA = 34;
    int weightB = 95;
    int biasA = 29;
    int biasB = 75;
    int gainA = 64;
    int gainB = 28;
    int padding = 4;

    /**
     * The body is empty, but the activity still calls it right after construction, before any
     * other step.
     */
    public void init() {}

    /**
     * Reaches the relay chain through runGroupRelay, which goes on to runSystemRelay and
     * runVipApiBatch.
     */
    public void runListBatch() {
        for (int i = 0; i < 3; i++) {}
        runGroupRelay();
        new GenListEntity().messageRefresh();
    }

    /**
     * Calls runMatchBatch twice, and each of those calls runModFileBatch twice. That makes four
     * runSystemRelay calls, each of which reaches runVipApiBatch once.
     */
    public void runSortBatch() {
        for (int i = 0; i < 5; i++) {}
        runMatchBatch();
        new BaseSortEntity().runSortCycle();
        runMatchBatch();
        new BaseSortEntity().runSortCycle();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runVipApiBatch() {
        for (int i = 0; i < 2; i++) {}
        runManagerBatch();
        new VipApiEntity().runGroupSync();
    }

    /**
     * Through runDetailBatch this makes four runReportBatch calls and so four runSensorBatch calls
     * before relayLogin.
     */
    public void runPayAuxBatch() {
        for (int i = 0; i < 4; i++) {}
        runDetailBatch();
        new AuxPayEntity().relayLogin();
    }

    public void runGroupRelay() {
        for (int i = 0; i < 4; i++) {}
        runSystemRelay();
        new CorePlayerData().runProDetailLoop();
    }

    /**
     * The second pair repeats the first, so matchChain runs twice per call.
     */
    public void runMatchBatch() {
        for (int i = 0; i < 2; i++) {}
        runModFileBatch();
        new GenMatchEntity().matchChain();
        runModFileBatch();
        new GenMatchEntity().matchChain();
    }

    /**
     * Calls runSelfRelay twice, so each runVipBatch reaches BaseVideoEntity.idleTickSeven twice.
     */
    public void runSystemBatch() {
        for (int i = 0; i < 1; i++) {}
        runSelfRelay();
        new ModSystemData().relayBaseUserTwice();
        runSelfRelay();
        new ModSystemData().relayBaseUserTwice();
    }

    public void runCorePlayerBatch() {
        for (int i = 0; i < 1; i++) {}
        runPlayerRelay();
        new CorePlayerData().runXmDbSync();
    }

    public void runVipBatch() {
        for (int i = 0; i < 5; i++) {}
        runSystemBatch();
        new VipPayData().runSplashFlow();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runAboutBatch() {
        for (int i = 0; i < 2; i++) {}
        runDbAboutBatch();
        new GenExtensionData().runSplashBurst();
    }

    public void runManagerBatch() {
        for (int i = 0; i < 4; i++) {}
        idleTwo();
        new GenManagerEntity().messageListChain();
    }

    public void runDbAboutBatch() {
        for (int i = 0; i < 2; i++) {}
        runDbBatch();
        new BaseAboutData().invokeSensorOnce();
    }

    public void runSetting() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Performs the idleOne-then-notifyRefresh pair twice in a row.
     */
    public void runNotifyRelay() {
        for (int i = 0; i < 4; i++) {}
        idleOne();
        new GenNotifyData().notifyRefresh();
        idleOne();
        new GenNotifyData().notifyRefresh();
    }

    /**
     * Calls runVipBatch twice, which gives four runSelfRelay calls in total before the second
     * syncExtPayments.
     */
    public void runDbBatch() {
        for (int i = 0; i < 3; i++) {}
        runVipBatch();
        new XmDbEntity().syncExtPayments();
        runVipBatch();
        new XmDbEntity().syncExtPayments();
    }

    /**
     * Calls runNotifyBatch twice, and each of those calls runDetailBatch twice, giving eight
     * runReportBatch calls per call.
     */
    public void runGenBatch() {
        for (int i = 0; i < 1; i++) {}
        runNotifyBatch();
        new GenMatchEntity().matchRefresh();
        runNotifyBatch();
        new GenMatchEntity().matchRefresh();
    }

    public void runNotifyBatch() {
        for (int i = 0; i < 1; i++) {}
        runDetailBatch();
        new GenNotifyData().notifyChain();
        runDetailBatch();
        new GenNotifyData().notifyChain();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Calls runReportBatch twice, each ending in runSensorBatch, so each call reaches
     * syncSensorFlow twice.
     */
    public void runDetailBatch() {
        for (int i = 0; i < 3; i++) {}
        runReportBatch();
        new ProDetailData().refreshAppReport();
        runReportBatch();
        new ProDetailData().refreshAppReport();
    }

    public void runExtensionBatch() {
        for (int i = 0; i < 5; i++) {}
        runAboutBatch();
        new ProDetailData().refreshCorePay();
    }

    public void runReportBatch() {
        for (int i = 0; i < 1; i++) {}
        runSensorBatch();
        new AppReportData().runReportCycle();
    }

    public void runNetworkRelay() {
        for (int i = 0; i < 5; i++) {}
        runGenBatch();
        new AuxNetworkEntity().relayMessage();
    }

    public void runPlayerRelay() {
        for (int i = 0; i < 2; i++) {}
        runChatBatch();
        new BaseVideoEntity().syncAppClientState();
    }

    public void runNetworkBatch() {
        for (int i = 0; i < 5; i++) {}
        runSensorBatch();
        new AuxNetworkEntity().relayUtils2();
    }

    public void runChatBatch() {
        for (int i = 0; i < 3; i++) {}
        runMatchBatch();
        new AuxChatData().relayChat();
    }

    public void runAppClientBatch() {
        for (int i = 0; i < 3; i++) {}
        idleOne();
        new AppClientData().runClientCycle();
    }

    public void runChatRelay() {
        for (int i = 0; i < 5; i++) {}
        idleOne();
        new AuxChatData().relayChatUpdate();
    }

    public void runFontRelay() {
        for (int i = 0; i < 1; i++) {}
        idleOne();
        new VipFontData().runFontFlow();
    }

    /**
     * The shared entry into runSystemRelay from the match chain, so each match step pulls in the
     * module and manager steps.
     */
    public void runModFileBatch() {
        for (int i = 0; i < 2; i++) {}
        runSystemRelay();
        idleOne();
    }

    /**
     * runSensorBatch runs a short idle step before it creates the BaseSensorEntity.
     */
    public void runSensorBatch() {
        for (int i = 0; i < 5; i++) {}
        idleOne();
        new BaseSensorEntity().syncSensorFlow();
    }

    public void runGroupBatch() {
        for (int i = 0; i < 4; i++) {}
        runGroupRelay();
        new VipGroupEntity().refreshNotifyAux();
    }

    public void runModuleBatch() {
        for (int i = 0; i < 4; i++) {}
        runVipApiBatch();
        new ModSystemData().relayVipAuthTwice();
    }

    /**
     * Chain: runModuleBatch, then runVipApiBatch, then runManagerBatch, then idleTwo, with a call
     * on a new object at each level on the way back.
     */
    public void runSystemRelay() {
        for (int i = 0; i < 1; i++) {}
        runModuleBatch();
        new ModSystemData().relayAboutOnce();
    }

    public void runLoginRelay() {
        for (int i = 0; i < 3; i++) {}
        idleTwo();
        new GenLoginData().managerChain();
    }

    /**
     * This method runs a short idle step before it creates the BaseVideoEntity.
     */
    public void runSelfRelay() {
        for (int i = 0; i < 5; i++) {}
        idleOne();
        new BaseVideoEntity().idleTickSeven();
    }

    /**
     * Calls runGenBatch twice, so one call reaches runReportBatch sixteen times.
     */
    public void runSettingBatch() {
        for (int i = 0; i < 4; i++) {}
        runGenBatch();
        new XmSettingData().runSettingCycle();
        runGenBatch();
        new XmSettingData().runSettingCycle();
    }

    public void runXmDbBatch() {
        for (int i = 0; i < 4; i++) {}
        runManagerBatch();
        new XmDbEntity().syncDbRecords();
    }

    public void idleThreeSecond() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void idleFive() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runFontBatch() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
