/*
 * Groups chained helper calls. The constructor fixes fifteen package-visible int fields, and no
 * method here reads them. Each relay method runs an empty counted loop, a local chain, then steps
 * on newly created helpers of other classes, often repeating the pair. The chains link up with
 * ModSystemData in both directions: relaySystemXmlTwice calls ModSystemData.relayXmSystemTwice,
 * and ModSystemData.relayXmlFeedbackTwice calls relayGroupXmlTwice here.
 */
package com.talvitia.sports.baselib.entity;

public class ModXmlEntity {

    int slotValue1;
    int slotValue2;
    int slotValue3;
    int slotValue4;
    int slotValue5;
    int slotValue6;
    int slotValue7;
    int slotValue8;
    int slotValue9;
    int slotValue10;
    int slotValue11;
    int slotValue12;
    int slotValue13;
    int slotValue14;
    int slotValue15;

    /**
     * The values are fixed, so every instance starts out the same.
     */
    public ModXmlEntity() {
        slotValue1 = 5;
        slotValue2 = 66;
        slotValue3 = 11;
        slotValue4 = 53;
        slotValue5 = 11;
        slotValue6 = 37;
        slotValue7 = 86;
        slotValue8 = 95;
        slotValue9 = 85;
        slotValue10 = 54;
        slotValue11 = 64;
        slotValue12 = 29;
        slotValue13 = 41;
        slotValue14 = 22;
        slotValue15 = 67;
    }

    /**
     * idleLoop5C runs before each of the two BaseVideoEntity.idleTickSix calls.
     */
    public void relayVcTwice() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoop5C();
        BaseVideoEntity helper = new BaseVideoEntity();
        helper.idleTickSix();
        idleLoop5C();
        BaseVideoEntity helper2 = new BaseVideoEntity();
        helper2.idleTickSix();
    }

    /**
     * Worked fan-out: relayVideoXmlTwice runs twice, and each run reaches relayNotifyXmlTwice
     * twice through relayReportXmlTwice and relayVipAuthXmlTwice. One call here therefore makes
     * four relayNotifyXmlTwice calls and eight openNotifySettings calls.
     */
    public void relayAuxMediaOnce() {
        for (int i = 0; i < 1; i++) {
        }
        relayVideoXmlTwice();
        AuxMediaData helper = new AuxMediaData();
        helper.relayUtils();
        relayVideoXmlTwice();
        AuxMediaData helper2 = new AuxMediaData();
        helper2.relayUtils();
    }

    public void relayChatOnce() {
        for (int i = 0; i < 1; i++) {
        }
        relayLoginXmlTwice();
        ModChatData helper = new ModChatData();
        helper.syncChatState();
        relayLoginXmlTwice();
        ModChatData helper2 = new ModChatData();
        helper2.syncChatState();
    }

    public void relayGenLoginXmlOnce() {
        for (int i = 0; i < 2; i++) {
        }
        relayEditXmlTwice();
        GenLoginData helper = new GenLoginData();
        helper.teamEntityChain();
        relayEditXmlTwice();
        GenLoginData helper2 = new GenLoginData();
        helper2.teamEntityChain();
    }

    public void relayGenListXmlOnce() {
        for (int i = 0; i < 4; i++) {
        }
        relayTeamOnce();
        GenListEntity helper = new GenListEntity();
        helper.messageRefresh();
        relayTeamOnce();
        GenListEntity helper2 = new GenListEntity();
        helper2.messageRefresh();
    }

    public void relayAuxPayXmlOnce() {
        for (int i = 0; i < 1; i++) {
        }
        relayManagerXmlTwice();
        AuxPayEntity helper = new AuxPayEntity();
        helper.relayApi();
        relayManagerXmlTwice();
        AuxPayEntity helper2 = new AuxPayEntity();
        helper2.relayApi();
    }

    /**
     * Each relayAuxPayXmlTwice call runs relayManagerXmlTwice once, so one call here makes two
     * authThemeChain calls and two flushChatQueue calls.
     */
    public void relayXmDbTwice() {
        for (int i = 0; i < 3; i++) {
        }
        relayAuxPayXmlTwice();
        XmDbEntity helper = new XmDbEntity();
        helper.flushChatQueue();
        relayAuxPayXmlTwice();
        XmDbEntity helper2 = new XmDbEntity();
        helper2.flushChatQueue();
    }

    public void relayNotifyXmlTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoop4C();
        ModNotifyEntity helper = new ModNotifyEntity();
        helper.openNotifySettings();
        idleLoop4C();
        ModNotifyEntity helper2 = new ModNotifyEntity();
        helper2.openNotifySettings();
    }

    public void relayTeamOnce() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoop5C();
        ProTeamEntity helper = new ProTeamEntity();
        helper.runTeamRelay();
        idleLoop5C();
        ProTeamEntity helper2 = new ProTeamEntity();
        helper2.runTeamRelay();
    }

    /**
     * relayXmDbTwice runs twice, so one call here makes four flushChatQueue calls and four
     * authThemeChain calls before the final readNotifyFlags.
     */
    public void relayNotifyXmlOnce() {
        for (int i = 0; i < 4; i++) {
        }
        relayXmDbTwice();
        ModNotifyEntity helper = new ModNotifyEntity();
        helper.readNotifyFlags();
        relayXmDbTwice();
        ModNotifyEntity helper2 = new ModNotifyEntity();
        helper2.readNotifyFlags();
    }

    public void relayVipAuthXmlTwice() {
        for (int i = 0; i < 2; i++) {
        }
        relayNotifyXmlTwice();
        VipAuthEntity helper = new VipAuthEntity();
        helper.runEditChain();
        relayNotifyXmlTwice();
        VipAuthEntity helper2 = new VipAuthEntity();
        helper2.runEditChain();
    }

    public void relayEditXmlTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop4C();
        AppEditData helper = new AppEditData();
        helper.syncEditState();
        idleLoop4C();
        AppEditData helper2 = new AppEditData();
        helper2.syncEditState();
    }

    /**
     * init has no body, so all setup happens in the constructor.
     */
    public void init() {
    }

    public void relayVideoXmlTwice() {
        for (int i = 0; i < 2; i++) {
        }
        relayReportXmlTwice();
        BaseVideoEntity helper = new BaseVideoEntity();
        helper.syncVipApiState();
    }

    public void relayLoginXmlTwice() {
        for (int i = 0; i < 5; i++) {
        }
        relayManagerXmlTwice();
        ProLoginData helper = new ProLoginData();
        helper.runLoginRelay();
    }

    public void relayManagerXmlTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop5C();
        GenManagerEntity helper = new GenManagerEntity();
        helper.authThemeChain();
    }

    public void idleLoop3C() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relayAuxPayXmlTwice() {
        for (int i = 0; i < 3; i++) {
        }
        relayManagerXmlTwice();
        AuxPayEntity helper = new AuxPayEntity();
        helper.relayStatus4();
    }

    public void relayReportXmlTwice() {
        for (int i = 0; i < 4; i++) {
        }
        relayVipAuthXmlTwice();
        AppReportData helper = new AppReportData();
        helper.runReportRelay();
    }

    /**
     * relayGroupXmlTwice runs before a new ModSystemData is created and its relayXmSystemTwice is
     * called.
     */
    public void relaySystemXmlTwice() {
        for (int i = 0; i < 4; i++) {
        }
        relayGroupXmlTwice();
        ModSystemData helper = new ModSystemData();
        helper.relayXmSystemTwice();
    }

    /**
     * The idle loops differ only in iteration count and change no fields.
     */
    public void idleLoop4C() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void relayGroupXmlTwice() {
        for (int i = 0; i < 1; i++) {
        }
        relayVipAuthXmlTwice();
        VipGroupEntity helper = new VipGroupEntity();
        helper.runGroupRelay();
    }

    public void idleLoop5C() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
