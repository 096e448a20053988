/*
 * ProAuthData holds fourteen int fields with fixed starting values and methods that mostly open
 * with an empty counted loop and then hand off work. Pause helpers are only that loop. Single-pass
 * methods call one helper here, then build one new object and call one method on it. Paired
 * methods do that helper-plus-new-object step twice. Calls run downward through the class to the
 * pause helpers, so each paired level doubles the work below it. No method writes the fields, so
 * calls carry no state and may come in any order.
 */
package com.talvitia.sports.baselib.entity;

public class ProAuthData {
    /**
     * Each new ProAuthData starts from these same values, and no method here changes them. A fresh
     * instance built elsewhere, as in ProDetailData.refreshProAuth, therefore behaves exactly like
     * any other.
     */
    int authSlot1 = 55;
    int authSlot2 = 92;
    int authSlot3 = 93;
    int authSlot4 = 88;
    int authSlot5 = 58;
    int authSlot6 = 39;
    int authSlot7 = 88;
    int authSlot8 = 98;
    int authSlot9 = 23;
    int authSlot10 = 28;
    int authSlot11 = 93;
    int authSlot12 = 79;
    int authSlot13 = 51;
    int authSlot14 = 48;

    /**
     * Many chains in this class end here: refreshVipFont and refreshXmUtils both lead to it. It
     * calls only pauseFour and CoreStatusData, so it never re-enters a refresh method of this
     * class.
     */
    public void refreshCoreStatus() {
        // The body is empty and k is local, so the loop leaves nothing behind. Most methods open
        // with this shape, and only the bound changes.
        for (int k = 0; k < 4; k++) {

        }
        pauseFour();
        // A new CoreStatusData is built for each of the two steps, so the first and second objects
        // share no instance state from this side.
        CoreStatusData coreStatus = new CoreStatusData();
        coreStatus.idleFour();
        pauseFour();
        CoreStatusData coreStatusAgain = new CoreStatusData();
        coreStatusAgain.idleFour();
    }

    /**
     * Worked count: the two refreshBaseSensorAlt calls each go through refreshVipFont to
     * refreshCoreStatus. One call here therefore runs refreshCoreStatus 2 times and pauseFour 4
     * times.
     */
    public void refreshGenList() {
        for (int k = 0; k < 1; k++) {

        }
        refreshBaseSensorAlt();
        GenListEntity genList = new GenListEntity();
        genList.notifySortChain();
        refreshBaseSensorAlt();
        GenListEntity genListAgain = new GenListEntity();
        genListAgain.notifySortChain();
    }

    /**
     * Same helper fan-out as refreshGenList: 2 refreshBaseSensorAlt calls, which lead to 2
     * refreshCoreStatus runs and 4 pauseFour loops before the chat objects are used.
     */
    public void refreshAuxChat() {
        for (int k = 0; k < 4; k++) {

        }
        refreshBaseSensorAlt();
        AuxChatData auxChat = new AuxChatData();
        auxChat.runChatRelay();
        refreshBaseSensorAlt();
        AuxChatData auxChatAgain = new AuxChatData();
        auxChatAgain.runChatRelay();
    }

    /**
     * Each refreshBaseVideo call runs pauseFiveD twice, so four pauseFiveD loops come before and
     * between the two VipGroupEntity calls.
     */
    public void refreshVipGroup() {
        for (int k = 0; k < 3; k++) {

        }
        refreshBaseVideo();
        VipGroupEntity vipGroup = new VipGroupEntity();
        vipGroup.refreshTeamData();
        refreshBaseVideo();
        VipGroupEntity vipGroupAgain = new VipGroupEntity();
        vipGroupAgain.refreshTeamData();
    }

    /**
     * Both passes go through refreshAuxNetworkAlt, which ends at pauseFiveC and one
     * AuxNetworkEntity. It never loops back to this method.
     */
    public void refreshGenLogin() {
        for (int k = 0; k < 3; k++) {

        }
        refreshAuxNetworkAlt();
        GenLoginData genLogin = new GenLoginData();
        genLogin.managerChain();
        refreshAuxNetworkAlt();
        GenLoginData genLoginAgain = new GenLoginData();
        genLoginAgain.managerChain();
    }

    /**
     * Go by the code, not the name: there is no condition or failure check. The
     * pause-then-VipFontData sequence always runs exactly twice.
     */
    public void retryRefresh() {
        for (int k = 0; k < 2; k++) {

        }
        pauseTwo();
        VipFontData vipFont = new VipFontData();
        vipFont.runModChatFontChain();
        pauseTwo();
        VipFontData vipFontAgain = new VipFontData();
        vipFontAgain.runModChatFontChain();
    }

    /**
     * Worked count: 2 refreshXmNotify calls, each making 2 refreshProMessageAlt calls, reach
     * refreshAuxChat 4 times. Each of those makes 2 refreshBaseSensorAlt calls, so one call here
     * runs refreshBaseSensorAlt 8 times and refreshCoreStatus 8 times.
     */
    public void refreshBaseSensor() {
        for (int k = 0; k < 1; k++) {

        }
        refreshXmNotify();
        BaseSensorEntity baseSensor = new BaseSensorEntity();
        baseSensor.runSensorCycle();
        refreshXmNotify();
        BaseSensorEntity baseSensorAgain = new BaseSensorEntity();
        baseSensorAgain.runSensorCycle();
    }

    /**
     * This sits near the bottom of the chain, since it calls only pauseFiveD. refreshVipGroup and
     * refreshAppEdit build on it.
     */
    public void refreshBaseVideo() {
        for (int k = 0; k < 5; k++) {

        }
        pauseFiveD();
        BaseVideoEntity baseVideo = new BaseVideoEntity();
        baseVideo.syncXmNotifyFlow();
        pauseFiveD();
        BaseVideoEntity baseVideoAgain = new BaseVideoEntity();
        baseVideoAgain.syncXmNotifyFlow();
    }

    /**
     * Worked count: 2 refreshCorePay calls, each running refreshXmStatus twice, give 4
     * refreshXmStatus and 8 pauseFiveD loops per call here.
     */
    public void refreshXmDb() {
        for (int k = 0; k < 5; k++) {

        }
        refreshCorePay();
        XmDbEntity xmDb = new XmDbEntity();
        xmDb.syncPayEntries();
        refreshCorePay();
        XmDbEntity xmDbAgain = new XmDbEntity();
        xmDbAgain.syncPayEntries();
    }

    public void refreshBaseAbout() {
        for (int k = 0; k < 4; k++) {

        }
        refreshModXmlAlt();
        BaseAboutData baseAbout = new BaseAboutData();
        baseAbout.invokeSortOnce();
        refreshModXmlAlt();
        BaseAboutData baseAboutAgain = new BaseAboutData();
        baseAboutAgain.invokeSortOnce();
    }

    public void refreshXmStatus() {
        for (int k = 0; k < 3; k++) {

        }
        pauseFiveD();
        XmStatusData xmStatus = new XmStatusData();
        xmStatus.runStatusCycle();
        pauseFiveD();
        XmStatusData xmStatusAgain = new XmStatusData();
        xmStatusAgain.runStatusCycle();
    }

    /**
     * Worked count: 2 refreshVipGroup calls lead to 4 refreshBaseVideo calls and 8 pauseFiveD
     * loops, plus two AuxNetworkEntity objects.
     */
    public void refreshAuxNetwork() {
        for (int k = 0; k < 4; k++) {

        }
        refreshVipGroup();
        AuxNetworkEntity auxNetwork = new AuxNetworkEntity();
        auxNetwork.relayGenPay();
        refreshVipGroup();
        AuxNetworkEntity auxNetworkAgain = new AuxNetworkEntity();
        auxNetworkAgain.relayGenPay();
    }

    /**
     * Worked count: 2 refreshProMessageAlt calls lead to 2 refreshAuxChat calls, then 4
     * refreshBaseSensorAlt calls, then 4 refreshCoreStatus calls and 8 pauseFour loops.
     */
    public void refreshXmNotify() {
        for (int k = 0; k < 5; k++) {

        }
        refreshProMessageAlt();
        XmNotifyData xmNotify = new XmNotifyData();
        xmNotify.idleFive();
        refreshProMessageAlt();
        XmNotifyData xmNotifyAgain = new XmNotifyData();
        xmNotifyAgain.idleFive();
    }

    public void refreshGenManager() {
        for (int k = 0; k < 4; k++) {

        }
        refreshXmNotify();
        GenManagerEntity genManager = new GenManagerEntity();
        genManager.apiThemeChain();
        refreshXmNotify();
        GenManagerEntity genManagerAgain = new GenManagerEntity();
        genManagerAgain.apiThemeChain();
    }

    public void refreshXmUtils() {
        for (int k = 0; k < 3; k++) {

        }
        refreshCoreStatus();
        XmUtilsEntity xmUtils = new XmUtilsEntity();
        xmUtils.runUtilsCycle();
        refreshCoreStatus();
        XmUtilsEntity xmUtilsAgain = new XmUtilsEntity();
        xmUtilsAgain.runUtilsCycle();
    }

    /**
     * It doubles refreshXmDb, so one call here runs 4 refreshCorePay calls and 16 pauseFiveD
     * loops.
     */
    public void refreshVipSplash() {
        for (int k = 0; k < 5; k++) {

        }
        refreshXmDb();
        VipSplashData vipSplash = new VipSplashData();
        vipSplash.idleWaitK();
        refreshXmDb();
        VipSplashData vipSplashAgain = new VipSplashData();
        vipSplashAgain.idleWaitK();
    }

    public void refreshAuxEntity() {
        for (int k = 0; k < 2; k++) {

        }
        refreshModXmlAlt();
        AuxEntityEntity auxEntity = new AuxEntityEntity();
        auxEntity.runTwentyNinthRound();
        refreshModXmlAlt();
        AuxEntityEntity auxEntityAgain = new AuxEntityEntity();
        auxEntityAgain.runTwentyNinthRound();
    }

    /**
     * It doubles refreshAuxNetwork, giving 4 refreshVipGroup calls, 8 VipGroupEntity objects and
     * 16 pauseFiveD loops per call.
     */
    public void refreshCorePlayer() {
        for (int k = 0; k < 2; k++) {

        }
        refreshAuxNetwork();
        CorePlayerData corePlayer = new CorePlayerData();
        corePlayer.runCorePaySync();
        refreshAuxNetwork();
        CorePlayerData corePlayerAgain = new CorePlayerData();
        corePlayerAgain.runCorePaySync();
    }

    public void refreshCorePay() {
        for (int k = 0; k < 2; k++) {

        }
        refreshXmStatus();
        CorePayEntity corePay = new CorePayEntity();
        corePay.syncPayCoreStatus();
        refreshXmStatus();
        CorePayEntity corePayAgain = new CorePayEntity();
        corePayAgain.syncPayCoreStatus();
    }

    /**
     * This is the single-pass form: one pause and one ModPayData, without the repeat the paired
     * methods above perform.
     */
    public void refreshModPay() {
        for (int k = 0; k < 1; k++) {

        }
        pauseFour();
        ModPayData modPay = new ModPayData();
        modPay.applyPayLayout();
    }

    public void refreshVipFont() {
        for (int k = 0; k < 1; k++) {

        }
        refreshCoreStatus();
        VipFontData vipFont = new VipFontData();
        vipFont.runVipAuthFontChain();
    }

    /**
     * pauseFive, pauseFiveAlt, pauseFiveB, pauseFiveC and pauseFiveD are all five-pass empty
     * loops. Swapping one for another changes nothing observable.
     */
    public void pauseFive() {
        for (int k = 0; k < 5; k++) {

        }
    }

    public void refreshModXml() {
        for (int k = 0; k < 1; k++) {

        }
        refreshAuxEntity();
        ModXmlEntity modXml = new ModXmlEntity();
        modXml.relayGenLoginXmlOnce();
    }

    public void refreshXmDbAlt() {
        for (int k = 0; k < 1; k++) {

        }
        refreshAppEdit();
        XmDbEntity xmDb = new XmDbEntity();
        xmDb.syncListEntries();
    }

    public void pauseThree() {
        for (int k = 0; k < 3; k++) {

        }
    }

    public void pauseThreeAlt() {
        for (int k = 0; k < 3; k++) {

        }
    }

    /**
     * The call leaves this class through refreshProDetailAlt, which builds a ProDetailData, so the
     * cost depends on that class's refreshModNotify as well as on refreshBaseSensor here.
     */
    public void refreshBaseVideoCount() {
        for (int k = 0; k < 5; k++) {

        }
        refreshProDetailAlt();
        BaseVideoEntity baseVideo = new BaseVideoEntity();
        baseVideo.syncVipApiFlow();
    }

    public void pauseTwo() {
        for (int k = 0; k < 2; k++) {

        }
    }

    public void refreshVipTheme() {
        for (int k = 0; k < 2; k++) {

        }
        pauseTwo();
        VipThemeData vipTheme = new VipThemeData();
        vipTheme.runStatusThemeChain();
    }

    public void refreshVipFontAlt() {
        for (int k = 0; k < 1; k++) {

        }
        pauseFour();
        VipFontData vipFont = new VipFontData();
        vipFont.runUserFontChain();
    }

    public void refreshAuxNetworkAlt() {
        for (int k = 0; k < 4; k++) {

        }
        pauseFiveC();
        AuxNetworkEntity auxNetwork = new AuxNetworkEntity();
        auxNetwork.relayLogin();
    }

    public void pauseFiveAlt() {
        for (int k = 0; k < 5; k++) {

        }
    }

    /**
     * refreshXmUtils runs refreshCoreStatus twice, so 4 pauseFour loops come before the single
     * BaseVideoEntity call.
     */
    public void refreshXmUtilsVideo() {
        for (int k = 0; k < 4; k++) {

        }
        refreshXmUtils();
        BaseVideoEntity baseVideo = new BaseVideoEntity();
        baseVideo.syncAuxChatFlow();
    }

    /**
     * This runs one refreshBaseVideo, which means 2 pauseFiveD loops. refreshXmDbAlt reaches it
     * too.
     */
    public void refreshAppEdit() {
        for (int k = 0; k < 4; k++) {

        }
        refreshBaseVideo();
        AppEditData appEdit = new AppEditData();
        appEdit.runEditCycle();
    }

    /**
     * This is a single chain, refreshVipFont then refreshCoreStatus, so each call costs 2
     * pauseFour loops. refreshGenList, refreshAuxChat and refreshAppEditAlt multiply it.
     */
    public void refreshBaseSensorAlt() {
        for (int k = 0; k < 2; k++) {

        }
        refreshVipFont();
        BaseSensorEntity baseSensor = new BaseSensorEntity();
        baseSensor.runSensorRelay();
    }

    public void refreshModPayAlt() {
        for (int k = 0; k < 5; k++) {

        }
        refreshVipSplash();
        ModPayData modPay = new ModPayData();
        modPay.attachPayMedia();
    }

    public void pauseFiveB() {
        for (int k = 0; k < 5; k++) {

        }
    }

    /**
     * It ends at pauseFiveC. refreshBaseAbout, refreshAuxEntity and refreshVipApi all lead here.
     */
    public void refreshModXmlAlt() {
        for (int k = 0; k < 5; k++) {

        }
        pauseFiveC();
        ModXmlEntity modXml = new ModXmlEntity();
        modXml.relayNotifyXmlTwice();
    }

    public void refreshVipApi() {
        for (int k = 0; k < 5; k++) {

        }
        refreshModXmlAlt();
        VipApiEntity vipApi = new VipApiEntity();
        vipApi.runChatSync();
    }

    public void refreshProMessage() {
        for (int k = 0; k < 1; k++) {

        }
        refreshModXml();
        ProMessageData proMessage = new ProMessageData();
        proMessage.runMessageCycle();
    }

    public void pauseFiveC() {
        for (int k = 0; k < 5; k++) {

        }
    }

    public void refreshGenNotify() {
        for (int k = 0; k < 2; k++) {

        }
        pauseFiveD();
        GenNotifyData genNotify = new GenNotifyData();
        genNotify.runNotifyCycle();
    }

    public void pauseFiveD() {
        for (int k = 0; k < 5; k++) {

        }
    }

    public void refreshGenLoginAlt() {
        for (int k = 0; k < 3; k++) {

        }
        pauseFiveB();
        GenLoginData genLogin = new GenLoginData();
        genLogin.emptyLoopI();
    }

    /**
     * After one refreshAuxNetwork call (8 pauseFiveD), it calls refreshCoreTeam on a fresh
     * ProDetailData, so the work continues through that class's refreshVipMessage.
     */
    public void refreshProDetail() {
        for (int k = 0; k < 1; k++) {

        }
        refreshAuxNetwork();
        ProDetailData proDetail = new ProDetailData();
        proDetail.refreshCoreTeam();
    }

    public void pauseThreeB() {
        for (int k = 0; k < 3; k++) {

        }
    }

    public void pauseFour() {
        for (int k = 0; k < 4; k++) {

        }
    }

    /**
     * It differs from refreshAppEdit only in its lead-in, refreshBaseSensorAlt instead of
     * refreshBaseVideo. Both end with runEditCycle on a new AppEditData.
     */
    public void refreshAppEditAlt() {
        for (int k = 0; k < 1; k++) {

        }
        refreshBaseSensorAlt();
        AppEditData appEdit = new AppEditData();
        appEdit.runEditCycle();
    }

    /**
     * It runs refreshBaseSensor, which reaches refreshCoreStatus 8 times, then calls
     * ProDetailData.refreshModNotify, which fans out again through refreshModSystem in that class.
     */
    public void refreshProDetailAlt() {
        for (int k = 0; k < 4; k++) {

        }
        refreshBaseSensor();
        ProDetailData proDetail = new ProDetailData();
        proDetail.refreshModNotify();
    }

    /**
     * One refreshAuxChat call here means 2 refreshBaseSensorAlt calls, and refreshXmNotify doubles
     * this method in turn.
     */
    public void refreshProMessageAlt() {
        for (int k = 0; k < 3; k++) {

        }
        refreshAuxChat();
        ProMessageData proMessage = new ProMessageData();
        proMessage.runMessageRelay();
    }

    /**
     * The body is empty and no method here depends on it, so callers may call it at any point or
     * skip it.
     */
    public void init() {

    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void refreshAuthState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * This has the same shape as the pause helpers. Its bound of 3 against runAuthStep's 2 is the
     * only difference.
     */
    public void runAuthChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAuthStep() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
