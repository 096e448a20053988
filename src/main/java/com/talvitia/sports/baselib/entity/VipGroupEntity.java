/*
 * Ties a set of int settings to a web of no-argument methods that pass control to each other and
 * to new instances of other entity classes. No method here reads or changes the fields, so a
 * refresh or sync method's effect comes from the calls it makes and their order. Each one runs its
 * loop, then an inner method of this class, then a method on a newly built object, often doing the
 * pair twice. Because the inner calls nest, one top-level call fans out widely.
 */
package com.talvitia.sports.baselib.entity;

public class VipGroupEntity {
    /**
     * These fields are package-private and no method in this class reads or writes them, so they
     * hold these starting numbers unless code in the same package sets them.
     */
    int vipLevelLimit = 23;
    int vipPointsCap = 58;
    int vipBonusRate = 80;
    int vipTierRank = 81;
    int vipMaxMembers = 32;
    int vipRenewDays = 52;
    int vipDiscountStep = 2;
    int vipTrialDays = 94;
    int vipGraceDays = 39;
    int vipReferralLimit = 99;
    int vipRewardBase = 40;
    int vipSeatCount = 54;
    int vipBadgeIndex = 53;
    int vipWarnThreshold = 58;
    int vipQuotaSlots = 33;
    int vipPriorityLevel = 61;
    int vipCouponCap = 50;
    int vipRetryLimit = 11;
    int vipExpiryOffset = 43;
    int vipUpgradeStep = 38;

    public void emptyPassOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void emptyPassThree() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void emptyPassTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void emptyPassResult() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void init() {
    }

    public void refreshGenNotify() {
        for (int i = 0; i < 4; i++) {

        }
        // Runs refreshManagerData and a new GenNotifyData relay twice in turn, so one call gives
        // two emptyLoopL calls and two runNotifyRelay calls, each on a separate new object.
        refreshManagerData();
        new GenNotifyData().runNotifyRelay();
        refreshManagerData();
        new GenNotifyData().runNotifyRelay();
    }

    public void refreshEditPayChain() {
        for (int i = 0; i < 5; i++) {

        }
        refreshPayAndLoad();
        new AppEditData().runEditRelay();
    }

    public void refreshSortData() {
        for (int i = 0; i < 1; i++) {

        }
        // The resulting order is pay cycle, then edit relay, then sort cycle, because
        // refreshEditPayChain finishes its CorePayData and AppEditData calls before BaseSortEntity
        // runs.
        refreshEditPayChain();
        new BaseSortEntity().runSortCycle();
    }

    public void syncResultTwice() {
        for (int i = 0; i < 2; i++) {
        }
        // A new VipResultEntity is built for each pass, so the two runDetailSelfFlow calls do not
        // share an instance.
        emptyPassResult();
        new VipResultEntity().runDetailSelfFlow();
        emptyPassResult();
        new VipResultEntity().runDetailSelfFlow();
    }

    public void refreshPayData() {
        for (int i = 0; i < 5; i++) {

        }
        // Each refreshGenNotify makes two manager refreshes and two notify relays, so this method
        // makes four of each, plus two dispatchPaySystem calls.
        refreshGenNotify();
        new CorePayData().dispatchPaySystem();
        refreshGenNotify();
        new CorePayData().dispatchPaySystem();
    }

    public void refreshNetworkNotify() {
        for (int i = 0; i < 2; i++) {

        }
        // syncNetworkTwice runs syncAuxChatTwice twice, and that runs refreshSortData twice, so
        // this method reaches refreshSortData 2 × 2 × 2 = 8 times.
        syncNetworkTwice();
        new XmNotifyData().runExtensionBatch();
        syncNetworkTwice();
        new XmNotifyData().runExtensionBatch();
    }

    public void refreshPayAuxChat() {
        for (int i = 0; i < 1; i++) {

        }
        refreshPayData();
        new AuxChatData().runChatRelay();
    }

    public void syncListTwice() {
        for (int i = 0; i < 1; i++) {
        }
        emptyPassOne();
        new GenListEntity().fontVipChain();
        emptyPassOne();
        new GenListEntity().fontVipChain();
    }

    public void refreshLayoutData() {
        for (int i = 0; i < 4; i++) {

        }
        syncAuxChatTwice();
        new VipLayoutData().runStatusBatch();
    }

    public void refreshTeamData() {
        for (int i = 0; i < 5; i++) {

        }
        // The chain is refreshEditGen → refreshPayAuxChat → refreshPayData, so the whole pay and
        // notify fan-out runs before runProLoginSync.
        refreshEditGen();
        new CoreTeamData().runProLoginSync();
    }

    public void syncGenNotifyTwice() {
        for (int i = 0; i < 2; i++) {
        }
        // refreshLoginData goes through syncResultTwice, so each of the two passes makes two
        // runDetailSelfFlow calls before emptyLoopG.
        refreshLoginData();
        new GenNotifyData().runNotifyCycle();
        refreshLoginData();
        new GenNotifyData().runNotifyCycle();
    }

    public void refreshEditFromFour() {
        for (int i = 0; i < 4; i++) {

        }
        emptyPassThree();
        new AppEditData().runEditCycle();
    }

    public void refreshMatchData() {
        for (int i = 0; i < 4; i++) {

        }
        refreshPayAuxChat();
        new GenMatchEntity().runMatchCycle();
    }

    public void syncAuxChatTwice() {
        for (int i = 0; i < 5; i++) {
        }
        refreshSortData();
        new AuxChatData().runChatCycle();
        refreshSortData();
        new AuxChatData().runChatCycle();
    }

    public void refreshStatusData() {
        for (int i = 0; i < 4; i++) {

        }
        // syncNotifyTwice calls refreshLoginData twice, so runAuxNetworkPoll comes after four
        // runDetailSelfFlow calls and two extension batches.
        syncNotifyTwice();
        new CoreStatusData().runAuxNetworkPoll();
    }

    public void refreshEditGen() {
        for (int i = 0; i < 3; i++) {

        }
        refreshPayAuxChat();
        new AppEditData().runEditPass();
    }

    public void refreshLoginData() {
        for (int i = 0; i < 3; i++) {

        }
        syncResultTwice();
        new GenLoginData().emptyLoopG();
    }

    public void refreshModXml() {
        for (int i = 0; i < 2; i++) {

        }
        // Each refreshLayoutData runs syncAuxChatTwice, so the two passes here reach
        // refreshSortData four times.
        refreshLayoutData();
        new ModXmlEntity().relayAuxPayXmlOnce();
        refreshLayoutData();
        new ModXmlEntity().relayAuxPayXmlOnce();
    }

    public void refreshPlayerData() {
        for (int i = 0; i < 3; i++) {

        }
        syncNotifyTwice();
        new CorePlayerData().runGenLoginSync();
    }

    public void refreshNotifyAux() {
        for (int i = 0; i < 1; i++) {

        }
        refreshPayData();
        new XmNotifyData().runAppClientBatch();
    }

    public void refreshManagerData() {
        for (int i = 0; i < 4; i++) {

        }
        emptyPassThree();
        new GenManagerEntity().emptyLoopL();
    }

    public void refreshModFromOne() {
        for (int i = 0; i < 1; i++) {

        }
        emptyPassThree();
        new ModXmlEntity().relayManagerXmlTwice();
    }

    public void syncNotifyTwice() {
        for (int i = 0; i < 5; i++) {
        }
        refreshLoginData();
        new XmNotifyData().runExtensionBatch();
        refreshLoginData();
        new XmNotifyData().runExtensionBatch();
    }

    public void refreshPayAndLoad() {
        for (int i = 0; i < 5; i++) {

        }
        emptyPassTwo();
        new CorePayData().runPayCycle();
    }

    public void syncProMessageTwice() {
        for (int i = 0; i < 3; i++) {
        }
        // This has the same eightfold refreshSortData fan-out as refreshNetworkNotify, and only
        // the last call in each pass differs.
        syncNetworkTwice();
        new ProMessageData().runMessageCycle();
        syncNetworkTwice();
        new ProMessageData().runMessageCycle();
    }

    public void refreshAppReport() {
        for (int i = 0; i < 4; i++) {

        }
        refreshLayoutData();
        new AppReportData().runReportCycle();
    }

    public void syncNetworkTwice() {
        for (int i = 0; i < 5; i++) {
        }
        syncAuxChatTwice();
        new GenNetworkData().runNetworkCycle();
        syncAuxChatTwice();
        new GenNetworkData().runNetworkCycle();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void loadGroupMembers() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshGroupList() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshGroupState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runGroupRelay() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void sortGroupMembers() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
