/*
 * The methods here build call chains, pairing an inner call on this class with a call on a newly
 * constructed instance of another entity type. Inner steps lead down to statusMatchPass or to leaf
 * methods that only loop. Methods such as statusCorePayPass run each pair twice, so
 * statusCoreCheck reaches statusProDetailPass sixteen times. No method here reads the int fields,
 * so every instance behaves the same.
 */
package com.talvitia.sports.baselib.entity;

public class XmStatusData {

    /**
     * These are set at construction and not read by any method in this class, so their values have
     * no effect on the chains.
     */
    int statusWeight1 = 45;
    int statusWeight2 = 35;

    int statusWeight3 = 71;
    int statusWeight4 = 82;

    int statusWeight5 = 25;
    int statusWeight6 = 0;

    int statusWeight7 = 70;
    int statusWeight8 = 7;

    int statusWeight9 = 16;
    int statusWeight10 = 80;

    int statusWeight11 = 96;
    int statusWeight12 = 29;

    int statusWeight13 = 65;
    int statusWeight14 = 79;

    int statusWeight15 = 35;
    int statusWeight16 = 25;

    int statusWeight17 = 79;
    int statusWeight18 = 28;

    /**
     * This makes two statusCorePayPass calls. Each one does 2 statusComponentPass, 4 statusXmlPass
     * and 8 statusProDetailPass runs, so one call here reaches statusProDetailPass 16 times.
     */
    public void statusCoreCheck() {
        for (int i = 0; i < 2; i++) {}
        statusCorePayPass();
        new CoreStatusData().runXmUserSync();
        statusCorePayPass();
        new CoreStatusData().runXmUserSync();
    }

    /**
     * statusIdleTwo is a leaf, so the only outward calls are the two to
     * VipResultEntity.runPayResultFlow.
     */
    public void statusResultPass() {
        for (int i = 0; i < 3; i++) {}
        statusIdleTwo();
        new VipResultEntity().runPayResultFlow();
        statusIdleTwo();
        new VipResultEntity().runPayResultFlow();
    }

    /**
     * Each statusProDetailPass goes through statusMatchPass. One call here therefore makes two
     * GenMatchEntity and two ProDetailData calls, interleaved with the ModXmlEntity calls.
     */
    public void statusXmlPass() {
        for (int i = 0; i < 3; i++) {}
        statusProDetailPass();
        new ModXmlEntity().relayLoginXmlTwice();
        statusProDetailPass();
        new ModXmlEntity().relayLoginXmlTwice();
    }

    /**
     * statusApiPass runs statusMatchPass once, so this makes two matchRunCheck and two
     * runAuthUpdate calls before each runManagerCheck.
     */
    public void statusManagerPass() {
        for (int i = 0; i < 4; i++) {}
        statusApiPass();
        new GenManagerEntity().runManagerCheck();
        statusApiPass();
        new GenManagerEntity().runManagerCheck();
    }

    /**
     * XmSettingData.settingStatusSecond also calls this. Each call costs four statusXmlPass and
     * eight statusProDetailPass runs.
     */
    public void statusCorePayPass() {
        for (int i = 0; i < 4; i++) {}
        statusComponentPass();
        new CorePayData().syncPayChannelA();
        statusComponentPass();
        new CorePayData().syncPayChannelA();
    }

    /**
     * statusReportPass ends at the statusEmptyFour leaf, so this path leaves the class only
     * through AppReportData and VipMessageEntity.
     */
    public void statusMessagePass() {
        for (int i = 0; i < 4; i++) {}
        statusReportPass();
        new VipMessageEntity().runApiChain();
        statusReportPass();
        new VipMessageEntity().runApiChain();
    }

    /**
     * statusComponentAlt reaches only the statusComponentIdle leaf, so each run here makes four
     * componentIdleCheck calls and two utilsPollCheck calls.
     */
    public void statusUtilsPass() {
        for (int i = 0; i < 5; i++) {}
        statusComponentAlt();
        new XmUtilsEntity().utilsPollCheck();
        statusComponentAlt();
        new XmUtilsEntity().utilsPollCheck();
    }

    /**
     * This shares statusProDetailPass with statusXmlPass, so a change there affects both this
     * method and the whole core-pay chain.
     */
    public void statusDbPass() {
        for (int i = 0; i < 3; i++) {}
        statusProDetailPass();
        new XmDbEntity().reloadSortOrder();
        statusProDetailPass();
        new XmDbEntity().reloadSortOrder();
    }

    /**
     * statusCorePayPass and statusLayoutPass both use this. It makes two statusXmlPass calls,
     * which is four statusProDetailPass runs.
     */
    public void statusComponentPass() {
        for (int i = 0; i < 3; i++) {}
        statusXmlPass();
        new AppComponentEntity().componentRunCheck();
        statusXmlPass();
        new AppComponentEntity().componentRunCheck();
    }

    public void statusReportPass() {
        for (int i = 0; i < 3; i++) {}
        statusEmptyFour();
        new AppReportData().reportSyncCheck();
        statusEmptyFour();
        new AppReportData().reportSyncCheck();
    }

    public void statusComponentAlt() {
        for (int i = 0; i < 4; i++) {}
        statusComponentIdle();
        new AppComponentEntity().componentIdleCheck();
        statusComponentIdle();
        new AppComponentEntity().componentIdleCheck();
    }

    public void statusEmptyThree() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * statusNotifyPass, statusPayPass and statusVideoPass form a single-call chain that ends at
     * the statusEmptyFour leaf.
     */
    public void statusNotifyPass() {
        for (int i = 0; i < 4; i++) {}
        statusEmptyFour();
        new GenManagerEntity().reportChatChain();
    }

    public void statusIdleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * This goes through statusEntityLoop, which ends at the statusEmptyTwo leaf, so its only
     * outward calls are to ProDetailData and AuxEntityEntity.
     */
    public void statusEntityPass() {
        for (int i = 0; i < 1; i++) {}
        statusEntityLoop();
        new AuxEntityEntity().runTwentySixthRound();
    }

    public void statusUserPass() {
        for (int i = 0; i < 1; i++) {}
        statusReportPass();
        new BaseUserData().userSyncCheck();
    }

    public void statusApiPass() {
        for (int i = 0; i < 4; i++) {}
        statusMatchPass();
        new VipApiEntity().runAuthUpdate();
    }

    public void statusPayPass() {
        for (int i = 0; i < 1; i++) {}
        statusNotifyPass();
        new CorePayData().dispatchPayNotifyData();
    }

    /**
     * It runs three iterations and calls nothing. statusEntityLoop and
     * XmSettingData.settingStatusPass both call it.
     */
    public void statusEmptyTwo() {
        for (int i = 0; i < 3; i++) {}
    }

    public void statusProDetailPass() {
        for (int i = 0; i < 4; i++) {}
        statusMatchPass();
        new ProDetailData().refreshCoreStatusAlt();
    }

    public void statusIdleOne() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * This five-iteration leaf is reached from statusResultPass, statusMatchPass and
     * statusGroupPass.
     */
    public void statusIdleTwo() {
        for (int i = 0; i < 5; i++) {}
    }

    public void statusLayoutPass() {
        for (int i = 0; i < 2; i++) {}
        statusComponentPass();
        new VipLayoutData().runLayoutCheck();
    }

    public void statusEntityLoop() {
        for (int i = 0; i < 4; i++) {}
        statusEmptyTwo();
        new ProDetailData().refreshCorePay();
    }

    public void statusEmptyFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void statusMatchPass() {
        for (int i = 0; i < 1; i++) {}
        statusIdleTwo();
        new GenMatchEntity().matchRunCheck();
    }

    public void statusVideoPass() {
        for (int i = 0; i < 3; i++) {}
        statusPayPass();
        new BaseVideoEntity().syncVipAuthFlow();
    }

    /**
     * The body is empty, and no other method here depends on it having run.
     */
    public void init() {
    }

    /**
     * This makes the same VipGroupEntity.emptyPassOne call as XmSettingData.settingGroupPass, but
     * once instead of twice.
     */
    public void statusGroupPass() {
        for (int i = 0; i < 1; i++) {}
        statusIdleTwo();
        new VipGroupEntity().emptyPassOne();
    }

    public void statusComponentIdle() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyStatusState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkStatusChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void clearStatusQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Nothing is gathered or stored, so no feedback is available to callers afterwards.
     */
    public void collectFeedback() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadSortStatus() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadStatusChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadStatusEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadStatusState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pollStatusChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareAdapterStatus() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareConfigStatus() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareStatusFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareTeamStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshStatusChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshStatusFlags() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runStatusBatch() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runStatusChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runStatusCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runStatusFinish() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runStatusFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runStatusPing() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runStatusPrepare() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runStatusRelay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runStatusStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runStatusUpdate() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void setupDataStatus() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void setupFilterStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void setupSocketFilter() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void setupSocketStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void setupStatusFinish() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncStatusCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncStatusChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncStatusPass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncStatusState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * It runs one iteration, and no field or entity is changed.
     */
    public void updateFeedbackEntity() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
