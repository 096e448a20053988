/*
 * Chains void flow methods in which a caller usually runs another flow method of this class twice,
 * each time followed by a call on a new instance of a sibling entity class, so call counts double
 * at each paired level. runLayoutSync is the entry AppEditData.editFourteen uses. From it control
 * descends through flowSixteen, flowOne, flowEleven, flowEighteen, flowTwentyFour, flowTwentyTwo,
 * flowTen and flowTwenty to flowTwentyThree and emptyD. emptyA to emptyD, init and the block of
 * component methods at the end touch no other code. The integer fields are set at construction and
 * no method here changes them.
 */
package com.talvitia.sports.baselib.entity;

public class AppComponentEntity {

    int slot1 = 81;
    int slot2 = 20;
    int slot3 = 77;
    int slot4 = 52;
    int slot5 = 3;
    int slot6 = 88;
    int slot7 = 53;
    int slot8 = 23;
    int slot9 = 17;
    int slot10 = 25;
    int slot11 = 43;
    int slot12 = 16;
    int slot13 = 53;
    int slot14 = 77;
    int slot15 = 37;
    int slot16 = 37;
    int slot17 = 9;


    /**
     * Runs flowEleven twice, and flowEleven runs flowEighteen twice, so one flowOne reaches
     * flowEighteen four times besides its own two idleFontD calls.
     */
    public void flowOne() {
        for (int i = 0; i < 1; i++) {}
        flowEleven();
        VipFontData dep = new VipFontData();
        dep.idleFontD();
        flowEleven();
        VipFontData dep2 = new VipFontData();
        dep2.idleFontD();
    }

    /**
     * The order is flowSix, syncAppComponentFlow, flowSix, syncAppComponentFlow. Each flowSix runs
     * flowTwentyThree and entityApiChain twice, so one flowTwo makes four entityApiChain calls.
     */
    public void flowTwo() {
        for (int i = 0; i < 5; i++) {}
        flowSix();
        BaseVideoEntity dep = new BaseVideoEntity();
        dep.syncAppComponentFlow();
        flowSix();
        BaseVideoEntity dep2 = new BaseVideoEntity();
        dep2.syncAppComponentFlow();
    }

    public void flowThree() {
        for (int i = 0; i < 2; i++) {}
        flowFour();
        AuxPayEntity dep = new AuxPayEntity();
        dep.relayEntity();
        flowFour();
        AuxPayEntity dep2 = new AuxPayEntity();
        dep2.relayEntity();
    }

    public void flowFour() {
        for (int i = 0; i < 3; i++) {}
        flowTwentySix();
        ProTeamEntity dep = new ProTeamEntity();
        dep.runTeamSync();
        flowTwentySix();
        ProTeamEntity dep2 = new ProTeamEntity();
        dep2.runTeamSync();
    }

    /**
     * Runs flowTwentyFour twice. Each of those passes through flowTwentyTwo to flowTen, which
     * doubles flowTwenty, so one flowFive reaches flowTwentyThree four times before its second
     * runBaseUserPoll.
     */
    public void flowFive() {
        for (int i = 0; i < 3; i++) {}
        flowTwentyFour();
        CoreStatusData dep = new CoreStatusData();
        dep.runBaseUserPoll();
        flowTwentyFour();
        CoreStatusData dep2 = new CoreStatusData();
        dep2.runBaseUserPoll();
    }

    /**
     * Calls flowTwentyThree, which calls only emptyD and emptyPassTwo, so this branch ends after
     * two levels and is the cheapest doubling step in flowTwo.
     */
    public void flowSix() {
        for (int i = 0; i < 2; i++) {}
        flowTwentyThree();
        GenManagerEntity dep = new GenManagerEntity();
        dep.entityApiChain();
        flowTwentyThree();
        GenManagerEntity dep2 = new GenManagerEntity();
        dep2.entityApiChain();
    }

    public void flowSeven() {
        for (int i = 0; i < 4; i++) {}
        flowThree();
        CorePlayerData dep = new CorePlayerData();
        dep.runProMessageSync();
        flowThree();
        CorePlayerData dep2 = new CorePlayerData();
        dep2.runProMessageSync();
    }

    /**
     * Runs flowTwelve twice, and each flowTwelve runs flowTwentyOne twice, so one flowEight
     * reaches flowTwentyOne, and so emptyA and idleLoopE, four times.
     */
    public void flowEight() {
        for (int i = 0; i < 1; i++) {}
        flowTwelve();
        AuxEntityEntity dep = new AuxEntityEntity();
        dep.runThirtyFourthRound();
        flowTwelve();
        AuxEntityEntity dep2 = new AuxEntityEntity();
        dep2.runThirtyFourthRound();
    }

    /**
     * Each flowSixteen reaches flowEighteen eight times through the doubling in flowSixteen,
     * flowOne and flowEleven. Two flowSixteen calls therefore make sixteen flowEighteen runs per
     * flowNine.
     */
    public void flowNine() {
        for (int i = 0; i < 3; i++) {}
        flowSixteen();
        BaseSensorEntity dep = new BaseSensorEntity();
        dep.runSensorSync();
        flowSixteen();
        BaseSensorEntity dep2 = new BaseSensorEntity();
        dep2.runSensorSync();
    }

    /**
     * Doubles flowTwenty, which runs flowTwentyThree once, so one flowTen gives two
     * flowTwentyThree runs and two dispatchNotify calls around its own two relayChatBatch calls.
     */
    public void flowTen() {
        for (int i = 0; i < 5; i++) {}
        flowTwenty();
        ModChatData dep = new ModChatData();
        dep.relayChatBatch();
        flowTwenty();
        ModChatData dep2 = new ModChatData();
        dep2.relayChatBatch();
    }

    /**
     * Sits between flowOne and flowEighteen; its two relayVipPay calls each follow a full
     * flowEighteen subtree, which itself reaches flowTen and flowTwenty.
     */
    public void flowEleven() {
        for (int i = 0; i < 3; i++) {}
        flowEighteen();
        AuxNetworkEntity dep = new AuxNetworkEntity();
        dep.relayVipPay();
        flowEighteen();
        AuxNetworkEntity dep2 = new AuxNetworkEntity();
        dep2.relayVipPay();
    }

    /**
     * Two flowTwentyOne runs and two loadUtilsConfig calls; each loadUtilsConfig uses its own new
     * XmUtilsEntity.
     */
    public void flowTwelve() {
        for (int i = 0; i < 2; i++) {}
        flowTwentyOne();
        XmUtilsEntity dep = new XmUtilsEntity();
        dep.loadUtilsConfig();
        flowTwentyOne();
        XmUtilsEntity dep2 = new XmUtilsEntity();
        dep2.loadUtilsConfig();
    }

    /**
     * Calls flowFive twice, so one flowThirteen reaches flowTwentyThree eight times and
     * probeChatNetwork twice.
     */
    public void flowThirteen() {
        for (int i = 0; i < 3; i++) {}
        flowFive();
        ModChatData dep = new ModChatData();
        dep.probeChatNetwork();
        flowFive();
        ModChatData dep2 = new ModChatData();
        dep2.probeChatNetwork();
    }

    /**
     * Calls no other flow method, only emptyC and messageRefresh twice each.
     */
    public void flowFourteen() {
        for (int i = 0; i < 2; i++) {}
        emptyC();
        GenListEntity dep = new GenListEntity();
        dep.messageRefresh();
        emptyC();
        GenListEntity dep2 = new GenListEntity();
        dep2.messageRefresh();
    }

    /**
     * Calls flowEight twice, so one flowFifteen runs flowTwentyOne eight times before its second
     * syncPayProDetailC.
     */
    public void flowFifteen() {
        for (int i = 0; i < 2; i++) {}
        flowEight();
        CorePayEntity dep = new CorePayEntity();
        dep.syncPayProDetailC();
        flowEight();
        CorePayEntity dep2 = new CorePayEntity();
        dep2.syncPayProDetailC();
    }

    /**
     * Doubles flowOne, so with the doubling inside flowOne and flowEleven one flowSixteen runs
     * flowEighteen eight times and runSystemBurst twice.
     */
    public void flowSixteen() {
        for (int i = 0; i < 5; i++) {}
        flowOne();
        GenExtensionData dep = new GenExtensionData();
        dep.runSystemBurst();
        flowOne();
        GenExtensionData dep2 = new GenExtensionData();
        dep2.runSystemBurst();
    }

    /**
     * Only emptyB and one runPayBatch; no other flow method is involved.
     */
    public void flowSeventeen() {
        for (int i = 0; i < 1; i++) {}
        emptyB();
        GenPayEntity dep = new GenPayEntity();
        dep.runPayBatch();
    }

    /**
     * Calls flowTwentyFour and runStatusBatch once each; its count grows only through the doubling
     * in flowOne and flowEleven above it.
     */
    public void flowEighteen() {
        for (int i = 0; i < 5; i++) {}
        flowTwentyFour();
        XmStatusData dep = new XmStatusData();
        dep.runStatusBatch();
    }

    /**
     * Worked count: flowSixteen gives 2 flowOne, which give 4 flowEleven, 8 flowEighteen, 8
     * flowTwentyFour, 8 flowTwentyTwo and 8 flowTen. Those give 16 flowTwenty and 16
     * flowTwentyThree, and runSystemBatch runs once at the end.
     */
    public void runLayoutSync() {
        for (int i = 0; i < 2; i++) {}
        flowSixteen();
        VipLayoutData dep = new VipLayoutData();
        dep.runSystemBatch();
    }

    public void flowNineteen() {
        for (int i = 0; i < 2; i++) {}
        flowTwentySix();
        CoreStatusData dep = new CoreStatusData();
        dep.idleTriple();
    }

    /**
     * Calls flowTwentyThree and dispatchNotify once each; flowTen runs it twice.
     */
    public void flowTwenty() {
        for (int i = 0; i < 5; i++) {}
        flowTwentyThree();
        ModNotifyEntity dep = new ModNotifyEntity();
        dep.dispatchNotify();
    }

    /**
     * Leaf of flowEight and flowTwelve, calling only emptyA and idleLoopE on a new VipAuthEntity.
     */
    public void flowTwentyOne() {
        for (int i = 0; i < 1; i++) {}
        emptyA();
        VipAuthEntity dep = new VipAuthEntity();
        dep.idleLoopE();
    }

    public void emptyA() {
        for (int i = 0; i < 2; i++) {}
    }

    public void emptyB() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Reaches flowTen once, so it brings two flowTwenty runs before fontVipChain.
     */
    public void flowTwentyTwo() {
        for (int i = 0; i < 2; i++) {}
        flowTen();
        GenListEntity dep = new GenListEntity();
        dep.fontVipChain();
    }

    public void emptyC() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Lowest flow in the flowTwo, flowTen and runLayoutSync trees. It calls only emptyD and
     * emptyPassTwo, so every caller's repeat count lands here.
     */
    public void flowTwentyThree() {
        for (int i = 0; i < 4; i++) {}
        emptyD();
        VipGroupEntity dep = new VipGroupEntity();
        dep.emptyPassTwo();
    }

    /**
     * Runs flowTwentyTwo and runNetworkAh once each; flowFive and flowEighteen are its callers.
     */
    public void flowTwentyFour() {
        for (int i = 0; i < 1; i++) {}
        flowTwentyTwo();
        GenNetworkData dep = new GenNetworkData();
        dep.runNetworkAh();
    }

    public void flowTwentyFive() {
        for (int i = 0; i < 5; i++) {}
        flowThree();
        XmUtilsEntity dep = new XmUtilsEntity();
        dep.saveUtilsConfig();
    }

    public void flowTwentySix() {
        for (int i = 0; i < 4; i++) {}
        flowNineteen();
        AuxMediaData dep = new AuxMediaData();
        dep.relayLogin();
    }

    /**
     * Empty body; nothing here depends on it being called first.
     */
    public void init() {}

    public void emptyD() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Only emptyB and one runMessageBatch; it calls no other flow method.
     */
    public void flowTwentySeven() {
        for (int i = 0; i < 3; i++) {}
        emptyB();
        ProMessageData dep = new ProMessageData();
        dep.runMessageBatch();
    }

    /**
     * Runs flowTwo once, so four flowTwentyThree runs come before syncUserPass.
     */
    public void flowTwentyEight() {
        for (int i = 0; i < 5; i++) {}
        flowTwo();
        AuxMediaData dep = new AuxMediaData();
        dep.syncUserPass();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void componentIdleCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void componentLoadCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void componentRunCheck() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadComponentA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadComponentB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadComponentC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadComponentD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadComponentList() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshComponent() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshComponentFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshComponentState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void relayComponentState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void relayComponentStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadComponentTable() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resetComponent() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runComponentChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runComponentCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runComponentPing() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runComponentRelay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runComponentReportFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runComponentStatusFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runComponentStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runComponentTask() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void startComponent() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void stopComponentTimer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncComponentEntity() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncComponentFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncComponentQueue() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncComponentSort() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncComponentState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncComponentStatus() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
