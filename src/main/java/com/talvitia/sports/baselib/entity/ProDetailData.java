/*
 * ProDetailData pairs nineteen int fields with fixed starting values with methods that mostly open
 * with an empty counted loop. After that loop a method calls a helper here, then builds a fresh
 * object of another class and calls one method on it. The paired methods do this twice. The main
 * chain runs refreshVipMessage → refreshVipResult → refreshAppEdit → refreshXmStatus → pauseFourB,
 * so each paired level doubles the work at the bottom. refreshProAuth is the one method that
 * reaches into ProAuthData. No method writes the fields, so call order carries no state.
 */
package com.talvitia.sports.baselib.entity;

public class ProDetailData {
    /**
     * These values are set per instance at construction. Because none of the methods below assigns
     * them, every ProDetailData starts and stays at them.
     */
    int detailSlot1 = 48;
    int detailSlot2 = 60;
    int detailSlot3 = 7;
    int detailSlot4 = 49;
    int detailSlot5 = 22;
    int detailSlot6 = 7;
    int detailSlot7 = 74;
    int detailSlot8 = 71;
    int detailSlot9 = 11;
    int detailSlot10 = 97;
    int detailSlot11 = 78;
    int detailSlot12 = 40;
    int detailSlot13 = 32;
    int detailSlot14 = 58;
    int detailSlot15 = 33;
    int detailSlot16 = 20;
    int detailSlot17 = 92;
    int detailSlot18 = 33;
    int detailSlot19 = 19;

    /**
     * Worked count: 2 refreshAppClient calls, each running refreshProLogin twice, give 4
     * pauseFiveG loops before the media objects.
     */
    public void refreshAppClientMedia() {
        // The body is empty and k is local, so the loop leaves nothing behind. Only the bound
        // varies from method to method.
        for (int k = 0; k < 2; k++) {

        }
        refreshAppClient();
        AuxMediaData auxMedia = new AuxMediaData();
        auxMedia.idleF();
        refreshAppClient();
        AuxMediaData auxMediaAgain = new AuxMediaData();
        auxMediaAgain.idleF();
    }

    /**
     * This is the hub many methods share. 2 refreshVipResult calls lead to 2 refreshAppEdit calls,
     * 2 refreshXmStatus calls and 4 pauseFourB loops.
     */
    public void refreshVipMessage() {
        for (int k = 0; k < 2; k++) {

        }
        refreshVipResult();
        VipMessageEntity vipMessage = new VipMessageEntity();
        vipMessage.runGroupChain();
        refreshVipResult();
        VipMessageEntity vipMessageAgain = new VipMessageEntity();
        vipMessageAgain.runGroupChain();
    }

    /**
     * 2 refreshAuxChat calls, each running pauseFiveF twice, give 4 pauseFiveF loops. Nothing else
     * in this class is reached.
     */
    public void refreshAppReport() {
        for (int k = 0; k < 1; k++) {

        }
        refreshAuxChat();
        AppReportData appReport = new AppReportData();
        appReport.runReportCycle();
        refreshAuxChat();
        AppReportData appReportAgain = new AppReportData();
        appReportAgain.runReportCycle();
    }

    /**
     * Each refreshVipApi goes refreshVipMessageAlt → refreshCoreTeam → refreshVipMessage. One call
     * here therefore runs refreshVipMessage 2 times and refreshVipResult 4 times.
     */
    public void refreshAuxPay() {
        for (int k = 0; k < 2; k++) {

        }
        refreshVipApi();
        AuxPayEntity auxPay = new AuxPayEntity();
        auxPay.relayFont();
        refreshVipApi();
        AuxPayEntity auxPayAgain = new AuxPayEntity();
        auxPayAgain.relayFont();
    }

    /**
     * It only reaches pauseFiveI, so its cost is four short loops plus two VipThemeData calls.
     */
    public void refreshVipThemeDetail() {
        for (int k = 0; k < 1; k++) {

        }
        pauseFiveI();
        VipThemeData vipTheme = new VipThemeData();
        vipTheme.runVideoChain();
        pauseFiveI();
        VipThemeData vipThemeAgain = new VipThemeData();
        vipThemeAgain.runVideoChain();
    }

    /**
     * This is separate from ProAuthData.refreshCoreStatus despite the shared name, and editing one
     * leaves the other as is. Worked count: 2 refreshBaseSensorAlt calls lead to 4
     * refreshAppClientAlt, 4 refreshXmUtils and 4 refreshVipResult calls, ending in 8 pauseFourB
     * loops.
     */
    public void refreshCoreStatus() {
        for (int k = 0; k < 1; k++) {

        }
        refreshBaseSensorAlt();
        CoreStatusData coreStatus = new CoreStatusData();
        coreStatus.runCorePlayerCycle();
        refreshBaseSensorAlt();
        CoreStatusData coreStatusAgain = new CoreStatusData();
        coreStatusAgain.runCorePlayerCycle();
    }

    /**
     * This is the bottom of the main chain: any path through refreshAppEdit ends here with two
     * pauseFourB loops.
     */
    public void refreshXmStatus() {
        for (int k = 0; k < 5; k++) {

        }
        pauseFourB();
        XmStatusData xmStatus = new XmStatusData();
        xmStatus.runStatusRelay();
        pauseFourB();
        XmStatusData xmStatusAgain = new XmStatusData();
        xmStatusAgain.runStatusRelay();
    }

    /**
     * It doubles refreshVipMessage, which means 4 refreshVipResult calls and 8 pauseFourB loops.
     */
    public void refreshGenList() {
        for (int k = 0; k < 4; k++) {

        }
        refreshVipMessage();
        GenListEntity genList = new GenListEntity();
        genList.notifySortChain();
        refreshVipMessage();
        GenListEntity genListAgain = new GenListEntity();
        genListAgain.notifySortChain();
    }

    /**
     * Each fresh ProAuthData runs ProAuthData's own refreshBaseVideo, not the one in this class.
     * That is two pauseFiveD loops and two BaseVideoEntity objects per instance.
     */
    public void refreshProAuth() {
        for (int k = 0; k < 5; k++) {

        }
        refreshVipResult();
        ProAuthData proAuth = new ProAuthData();
        proAuth.refreshBaseVideo();
        refreshVipResult();
        ProAuthData proAuthAgain = new ProAuthData();
        proAuthAgain.refreshBaseVideo();
    }

    /**
     * It doubles refreshVipMessage, which means 4 refreshVipResult calls. refreshModSystem doubles
     * this method again.
     */
    public void refreshProMessage() {
        for (int k = 0; k < 2; k++) {

        }
        refreshVipMessage();
        ProMessageData proMessage = new ProMessageData();
        proMessage.runMessageBatch();
        refreshVipMessage();
        ProMessageData proMessageAgain = new ProMessageData();
        proMessageAgain.runMessageBatch();
    }

    /**
     * The 2 refreshCoreTeam calls each run refreshVipMessage once, so the total is 2
     * refreshVipMessage and 4 refreshVipResult calls.
     */
    public void refreshGenExtension() {
        for (int k = 0; k < 4; k++) {

        }
        refreshCoreTeam();
        GenExtensionData genExtension = new GenExtensionData();
        genExtension.runUserSyncBurst();
        refreshCoreTeam();
        GenExtensionData genExtensionAgain = new GenExtensionData();
        genExtensionAgain.runUserSyncBurst();
    }

    /**
     * 2 refreshAppClient calls lead to 4 refreshProLogin calls. refreshVipFont reaches this method
     * once.
     */
    public void refreshVipLayout() {
        for (int k = 0; k < 1; k++) {

        }
        refreshAppClient();
        VipLayoutData vipLayout = new VipLayoutData();
        vipLayout.runLoginBatch();
        refreshAppClient();
        VipLayoutData vipLayoutAgain = new VipLayoutData();
        vipLayoutAgain.runLoginBatch();
    }

    /**
     * Worked count: 2 refreshBaseSensor calls, each running refreshAppEdit twice, give 4
     * refreshXmStatus calls and 8 pauseFourB loops.
     */
    public void refreshBaseVideo() {
        for (int k = 0; k < 1; k++) {

        }
        refreshBaseSensor();
        BaseVideoEntity baseVideo = new BaseVideoEntity();
        baseVideo.idleTickSix();
        refreshBaseSensor();
        BaseVideoEntity baseVideoAgain = new BaseVideoEntity();
        baseVideoAgain.idleTickSix();
    }

    /**
     * It doubles refreshBaseVideo, giving 4 refreshBaseSensor, 8 refreshAppEdit and 16 pauseFourB
     * loops per call.
     */
    public void refreshCorePay() {
        for (int k = 0; k < 4; k++) {

        }
        refreshBaseVideo();
        CorePayData corePay = new CorePayData();
        corePay.idlePayStepD();
        refreshBaseVideo();
        CorePayData corePayAgain = new CorePayData();
        corePayAgain.idlePayStepD();
    }

    /**
     * It only reaches pauseFourC. refreshProMessageAlt and, through it, refreshGenPay build on it.
     */
    public void refreshVipGroup() {
        for (int k = 0; k < 3; k++) {

        }
        pauseFourC();
        VipGroupEntity vipGroup = new VipGroupEntity();
        vipGroup.refreshSortData();
        pauseFourC();
        VipGroupEntity vipGroupAgain = new VipGroupEntity();
        vipGroupAgain.refreshSortData();
    }

    public void refreshGenNotify() {
        for (int k = 0; k < 5; k++) {

        }
        refreshBaseSensor();
        GenNotifyData genNotify = new GenNotifyData();
        genNotify.runNotifyRelay();
        refreshBaseSensor();
        GenNotifyData genNotifyAgain = new GenNotifyData();
        genNotifyAgain.runNotifyRelay();
    }

    public void refreshAuxChat() {
        for (int k = 0; k < 2; k++) {

        }
        pauseFiveF();
        AuxChatData auxChat = new AuxChatData();
        auxChat.runChatCycle();
        pauseFiveF();
        AuxChatData auxChatAgain = new AuxChatData();
        auxChatAgain.runChatCycle();
    }

    /**
     * Worked count: 2 refreshProMessage calls lead to 4 refreshVipMessage calls and 8
     * refreshVipResult calls.
     */
    public void refreshModSystem() {
        for (int k = 0; k < 5; k++) {

        }
        refreshProMessage();
        ModSystemData modSystem = new ModSystemData();
        modSystem.idleLoop2B();
        refreshProMessage();
        ModSystemData modSystemAgain = new ModSystemData();
        modSystemAgain.idleLoop2B();
    }

    /**
     * 2 refreshAppEdit calls mean 2 refreshXmStatus calls and 4 pauseFourB loops.
     */
    public void refreshBaseSensor() {
        for (int k = 0; k < 2; k++) {

        }
        refreshAppEdit();
        BaseSensorEntity baseSensor = new BaseSensorEntity();
        baseSensor.runSensorBatch();
        refreshAppEdit();
        BaseSensorEntity baseSensorAgain = new BaseSensorEntity();
        baseSensorAgain.runSensorBatch();
    }

    public void refreshBaseSensorAlt() {
        for (int k = 0; k < 1; k++) {

        }
        refreshAppClientAlt();
        BaseSensorEntity baseSensor = new BaseSensorEntity();
        baseSensor.runSensorCycle();
        refreshAppClientAlt();
        BaseSensorEntity baseSensorAgain = new BaseSensorEntity();
        baseSensorAgain.runSensorCycle();
    }

    /**
     * It runs refreshProLogin twice, so there are 2 pauseFiveG loops around the two AppClientData
     * calls.
     */
    public void refreshAppClient() {
        for (int k = 0; k < 1; k++) {

        }
        refreshProLogin();
        AppClientData appClient = new AppClientData();
        appClient.runClientCycle();
        refreshProLogin();
        AppClientData appClientAgain = new AppClientData();
        appClientAgain.runClientCycle();
    }

    public void pauseFour() {
        for (int k = 0; k < 4; k++) {

        }
    }

    /**
     * This is single-pass: one refreshVipMessage, then one CoreTeamData.
     * ProAuthData.refreshProDetail calls it on a fresh instance.
     */
    public void refreshCoreTeam() {
        for (int k = 0; k < 2; k++) {

        }
        refreshVipMessage();
        CoreTeamData coreTeam = new CoreTeamData();
        coreTeam.runProLoginSync();
    }

    /**
     * The chain is refreshXmUtils → refreshVipResult → refreshAppEdit, one call each.
     * refreshBaseSensorAlt doubles it.
     */
    public void refreshAppClientAlt() {
        for (int k = 0; k < 1; k++) {

        }
        refreshXmUtils();
        AppClientData appClient = new AppClientData();
        appClient.runClientRelay();
    }

    public void refreshCoreStatusAlt() {
        for (int k = 0; k < 1; k++) {

        }
        pauseFiveF();
        CoreStatusData coreStatus = new CoreStatusData();
        coreStatus.idleSingle();
    }

    /**
     * pauseFiveE through pauseFiveI are all five-pass empty loops. pauseFour, pauseFourB and
     * pauseFourC all run four passes, so swapping within a group changes nothing observable.
     */
    public void pauseFiveE() {
        for (int k = 0; k < 5; k++) {

        }
    }

    public void pauseFourB() {
        for (int k = 0; k < 4; k++) {

        }
    }

    public void refreshAppEdit() {
        for (int k = 0; k < 4; k++) {

        }
        refreshXmStatus();
        AppEditData appEdit = new AppEditData();
        appEdit.runEditRelay();
    }

    /**
     * It runs refreshGenExtension once, which means 2 refreshCoreTeam calls and 2
     * refreshVipMessage calls.
     */
    public void refreshGenMatch() {
        for (int k = 0; k < 2; k++) {

        }
        refreshGenExtension();
        GenMatchEntity genMatch = new GenMatchEntity();
        genMatch.runMatchCycle();
    }

    public void refreshVipSplash() {
        for (int k = 0; k < 1; k++) {

        }
        refreshBaseSensorAlt();
        VipSplashData vipSplash = new VipSplashData();
        vipSplash.runNotifyChainB();
    }

    public void pauseFiveF() {
        for (int k = 0; k < 5; k++) {

        }
    }

    public void refreshVipMessageAlt() {
        for (int k = 0; k < 3; k++) {

        }
        refreshCoreTeam();
        VipMessageEntity vipMessage = new VipMessageEntity();
        vipMessage.runGroupBatch();
    }

    /**
     * The chain is refreshGenPay → refreshProMessageAlt → refreshVipGroup, ending at pauseFourC.
     */
    public void refreshGenExtensionAlt() {
        for (int k = 0; k < 1; k++) {

        }
        refreshGenPay();
        GenExtensionData genExtension = new GenExtensionData();
        genExtension.runPlayerBurst();
    }

    public void pauseFiveG() {
        for (int k = 0; k < 5; k++) {

        }
    }

    public void refreshProLogin() {
        for (int k = 0; k < 2; k++) {

        }
        pauseFiveG();
        ProLoginData proLogin = new ProLoginData();
        proLogin.runLoginCycle();
    }

    public void refreshXmUtils() {
        for (int k = 0; k < 1; k++) {

        }
        refreshVipResult();
        XmUtilsEntity xmUtils = new XmUtilsEntity();
        xmUtils.runUtilsRelay();
    }

    public void refreshVipFont() {
        for (int k = 0; k < 3; k++) {

        }
        refreshVipLayout();
        VipFontData vipFont = new VipFontData();
        vipFont.runNotifyFontChain();
    }

    public void refreshModPay() {
        for (int k = 0; k < 1; k++) {

        }
        refreshGenPay();
        ModPayData modPay = new ModPayData();
        modPay.checkPayAuth();
    }

    public void pauseFiveH() {
        for (int k = 0; k < 5; k++) {

        }
    }

    /**
     * The body is empty and no method here depends on it, so it may be called at any point or not
     * at all.
     */
    public void init() {

    }

    /**
     * ProAuthData.refreshProDetailAlt reaches this method. refreshModSystem behind it brings 8
     * refreshVipResult calls.
     */
    public void refreshModNotify() {
        for (int k = 0; k < 3; k++) {

        }
        refreshModSystem();
        ModNotifyEntity modNotify = new ModNotifyEntity();
        modNotify.readNotifyFlags();
    }

    /**
     * The chain is refreshCoreStatusB → refreshBaseVideo, so one call here runs 4 refreshAppEdit
     * calls and 8 pauseFourB loops.
     */
    public void refreshXmStatusAlt() {
        for (int k = 0; k < 2; k++) {

        }
        refreshCoreStatusB();
        XmStatusData xmStatus = new XmStatusData();
        xmStatus.runStatusBatch();
    }

    public void pauseThree() {
        for (int k = 0; k < 3; k++) {

        }
    }

    public void pauseFiveI() {
        for (int k = 0; k < 5; k++) {

        }
    }

    public void refreshProMessageAlt() {
        for (int k = 0; k < 1; k++) {

        }
        refreshVipGroup();
        ProMessageData proMessage = new ProMessageData();
        proMessage.runMessageChain();
    }

    public void refreshVipApi() {
        for (int k = 0; k < 3; k++) {

        }
        refreshVipMessageAlt();
        VipApiEntity vipApi = new VipApiEntity();
        vipApi.runVideoCycle();
    }

    public void refreshGenPay() {
        for (int k = 0; k < 4; k++) {

        }
        refreshProMessageAlt();
        GenPayEntity genPay = new GenPayEntity();
        genPay.runPayCycle();
    }

    public void refreshCoreStatusB() {
        for (int k = 0; k < 1; k++) {

        }
        refreshBaseVideo();
        CoreStatusData coreStatus = new CoreStatusData();
        coreStatus.runVipApiPoll();
    }

    /**
     * This is single-pass. Doubling comes only from callers such as refreshVipMessage and
     * refreshProAuth.
     */
    public void refreshVipResult() {
        for (int k = 0; k < 2; k++) {

        }
        refreshAppEdit();
        VipResultEntity vipResult = new VipResultEntity();
        vipResult.runAboutResultFlow();
    }

    public void pauseFourC() {
        for (int k = 0; k < 4; k++) {

        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void refreshUserDetail() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * It has the same empty-loop shape as the pause helpers. Its bound of 5 is the only difference
     * from runDetailStep's 4.
     */
    public void runDetailCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runDetailStep() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
