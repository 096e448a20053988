/*
 * Follows the same pattern as GenMatchEntity. Poll methods run an empty counting loop, call
 * another method of this class, then call one method on a fresh object of another entity class,
 * sometimes as a repeated pair. idleLoopA to idleLoopD and the leaf steps only loop. Nothing reads
 * or changes the fields and nothing returns a value. pollMatchNotify and pollMatchModXml reach
 * into GenMatchEntity and so include its chains; within this class no chain leads back to its
 * start.
 */
package com.talvitia.sports.baselib.entity;

public class GenNetworkData {
    int valueA = 32;
    int valueB = 49;
    int valueC = 73;
    int valueD = 0;
    int valueE = 85;
    int valueF = 19;
    int valueG = 12;
    int valueH = 0;
    int valueI = 57;
    int valueJ = 17;
    int valueK = 68;
    int valueL = 94;
    int valueM = 94;
    int valueN = 92;
    int valueO = 46;

    public void pollIdleMedia() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopC();
        new AuxMediaData().idleA();
    }

    public void pollSettingPair() {
        for (int i = 0; i < 3; i++) {
        }
        // This class's own pollXmNotifyPair, not the one in GenMatchEntity: it runs idleLoopD and
        // refreshXmNotify twice, so one call here makes four refreshXmNotify and two
        // runSettingTask calls.
        pollXmNotifyPair();
        new XmSettingData().runSettingTask();
        pollXmNotifyPair();
        new XmSettingData().runSettingTask();
    }

    public void pollMatchNotify() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopB();
        // GenMatchEntity.pollNotifyPair runs pollAuxEntity twice, so one call brings two
        // runSeventhRound and two runNotifyTask calls.
        new GenMatchEntity().pollNotifyPair();
    }

    public void pollEditPair() {
        for (int i = 0; i < 2; i++) {
        }
        // Each pollLayoutBatch goes through pollResultFlow first, so one call gives two
        // runPlayerResultFlow, two runCorePayBatch and two runEditTask calls, in alternating
        // order.
        pollLayoutBatch();
        new AppEditData().runEditTask();
        pollLayoutBatch();
        new AppEditData().runEditTask();
    }

    public void idleLoopC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleLoopB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void recurseRefreshEdit() {
        for (int i = 0; i < 5; i++) {
        }
        // recurseRefreshEdit does not call itself; it alternates idleLoopD with a new ProAuthData,
        // making two refreshAppEdit calls.
        idleLoopD();
        new ProAuthData().refreshAppEdit();
        idleLoopD();
        new ProAuthData().refreshAppEdit();
    }

    public void pollCorePay() {
        for (int i = 0; i < 5; i++) {
        }
        // Worked count: pollPaySystem runs recurseRelayUtils, giving two relayUtils calls, then
        // loadPaySystem, and relayCorePay follows. pollFontPair calls this twice, so it makes four
        // relayUtils calls.
        pollPaySystem();
        new AuxMediaData().relayCorePay();
    }

    public void pollLayoutBatch() {
        for (int i = 0; i < 1; i++) {
        }
        pollResultFlow();
        new VipLayoutData().runCorePayBatch();
    }

    public void idleLoopD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Empty; no method here depends on it having run.
     */
    public void init() {
    }

    public void pollFontPair() {
        for (int i = 0; i < 2; i++) {
        }
        pollCorePay();
        new VipFontData().runReportFontChain();
        pollCorePay();
        new VipFontData().runReportFontChain();
    }

    public void pollMatchModXml() {
        for (int i = 0; i < 2; i++) {
        }
        // pollEntityPair runs pollIdleWait twice (each an idleA, then an idleWaitH) plus two
        // runSeventhRound calls. GenMatchEntity.pollModXmlPair then adds four runTeamTask and two
        // relayVideoXmlTwice calls.
        pollEntityPair();
        new GenMatchEntity().pollModXmlPair();
    }

    public void pollEntityPair() {
        for (int i = 0; i < 5; i++) {
        }
        pollIdleWait();
        new AuxEntityEntity().runSeventhRound();
        pollIdleWait();
        new AuxEntityEntity().runSeventhRound();
    }

    public void pollTeamChain() {
        for (int i = 0; i < 1; i++) {
        }
        recurseRelayUtils();
        new ProTeamEntity().refreshTeam();
    }

    public void pollXmNotifyPair() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopD();
        new ProAuthData().refreshXmNotify();
        idleLoopD();
        new ProAuthData().refreshXmNotify();
    }

    public void pollPayManager() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopC();
        new ModPayData().bindPayManager();
    }

    public void pollIdleWait() {
        for (int i = 0; i < 1; i++) {
        }
        pollIdleMedia();
        new VipThemeData().idleWaitH();
    }

    public void pollPauseTimer() {
        for (int i = 0; i < 2; i++) {
        }
        // Each recurseRefreshEdit round gives two refreshAppEdit calls followed by one
        // pausePayTimer, so one call makes four and two of them.
        recurseRefreshEdit();
        new ModPayData().pausePayTimer();
        recurseRefreshEdit();
        new ModPayData().pausePayTimer();
    }

    public void pollResultFlow() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopC();
        new VipResultEntity().runPlayerResultFlow();
    }

    public void recurseRelayUtils() {
        for (int i = 0; i < 4; i++) {
        }
        // Shared by pollTeamChain, pollPaySystem and pollSettingRefresh; each use adds two
        // relayUtils calls.
        idleLoopA();
        new AuxMediaData().relayUtils();
        idleLoopA();
        new AuxMediaData().relayUtils();
    }

    public void pollPaySystem() {
        for (int i = 0; i < 5; i++) {
        }
        recurseRelayUtils();
        new ModPayData().loadPaySystem();
    }

    public void idleLoopA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollSettingRefresh() {
        for (int i = 0; i < 2; i++) {
        }
        recurseRelayUtils();
        new XmSettingData().refreshSetting();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyHeaders() {
        // The bound only sets how many empty passes run, from one to five across these steps.
        for (int i = 0; i < 3; i++) {
        }
    }

    public void checkConnection() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkNetworkState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void closeNetworkSession() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void finishNetworkFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushNetworkQueue() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadNetwork() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadNetworkCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadNetworkIndex() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadNetworkState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollNetworkStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareNetwork() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareNetworkData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareRequest() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void pruneNetworkEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshNetworkCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshNetworkData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshNetworkState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void releaseConnection() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void reloadNetworkConfig() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetNetworkRetry() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runNetworkAh() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runNetworkChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runNetworkCheck() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runNetworkCycle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runNetworkIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runNetworkPing() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runNetworkStep() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void startNetworkFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncNetwork() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncNetworkCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncNetworkConfig() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncNetworkPass() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncNetworkState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateNetworkState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * None of these leaf steps calls anything, so callers can run them in any order or number
     * without changing state.
     */
    public void updateNetworkStatus() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
