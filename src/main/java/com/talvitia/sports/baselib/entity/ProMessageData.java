/*
 * Runs empty counting loops and hands control to methods of other entity classes in this package,
 * followed by a block of message-named steps that only loop. Chain methods build on one another;
 * for example, chainChatTwice runs chainLayoutOnce, which runs chainChatZo, before making its own
 * external call. Inner calls therefore finish before outer ones go on. No method takes arguments,
 * returns a value or uses the count fields. Each external call is made on a newly created object
 * that the method does not keep.
 */
package com.talvitia.sports.baselib.entity;

public class ProMessageData {
    int firstCount = 1;
    int secondCount = 1;
    int thirdCount = 27;
    int fourthCount = 46;
    int fifthCount = 9;
    int sixthCount = 57;
    int seventhCount = 11;
    int eighthCount = 71;
    int ninthCount = 10;
    int tenthCount = 65;
    int eleventhCount = 78;
    int twelfthCount = 77;
    int thirteenthCount = 25;

    public void chainNotifyTwice() {
        for (int i = 0; i < 2; i++) { }
        chainPlayerJa();
        new GenNotifyData().runNotifyPing();
        chainPlayerJa();
        new GenNotifyData().runNotifyPing();
    }

    /**
     * Each chainSplashLogin call makes two runLoginFlow calls. The order is runLoginFlow,
     * runLoginFlow, runPlayerCycle, repeated once, for four runLoginFlow and two runPlayerCycle
     * calls.
     */
    public void chainApiTwice() {
        for (int i = 0; i < 2; i++) { }
        chainSplashLogin();
        new VipApiEntity().runPlayerCycle();
        chainSplashLogin();
        new VipApiEntity().runPlayerCycle();
    }

    public void chainSystemTwice() {
        for (int i = 0; i < 3; i++) { }
        chainPlayerJa();
        new ModSystemData().relayProDetailTwice();
        chainPlayerJa();
        new ModSystemData().relayProDetailTwice();
    }

    /**
     * idleMsgD only loops once, so the effect here is two runLoginFlow calls on two different
     * VipSplashData instances.
     */
    public void chainSplashLogin() {
        for (int i = 0; i < 1; i++) { }
        idleMsgD();
        new VipSplashData().runLoginFlow();
        idleMsgD();
        new VipSplashData().runLoginFlow();
    }

    /**
     * Each half runs runChatCheck (through chainChatZo), then runPayBatch (through
     * chainLayoutOnce), then runChatLoop. One call makes two of each.
     */
    public void chainChatTwice() {
        for (int i = 0; i < 5; i++) { }
        chainLayoutOnce();
        new AuxChatData().runChatLoop();
        chainLayoutOnce();
        new AuxChatData().runChatLoop();
    }

    /**
     * Worked count: two chainNotifyVe calls make two runSensorPing and two runNotifyTick calls.
     * They also make four each of runChatCheck, runPayBatch and runChatLoop, and this method adds
     * two refreshXmStatus calls.
     */
    public void chainDetailXm() {
        for (int i = 0; i < 2; i++) { }
        chainNotifyVe();
        new ProDetailData().refreshXmStatus();
        chainNotifyVe();
        new ProDetailData().refreshXmStatus();
    }

    /**
     * chainSystemYyM makes one idleLoop2A call, so the order is idleLoop2A, runChatSync, twice
     * over.
     */
    public void chainChatYyM() {
        for (int i = 0; i < 3; i++) { }
        chainSystemYyM();
        new AuxChatData().runChatSync();
        chainSystemYyM();
        new AuxChatData().runChatSync();
    }

    public void chainNotifyOw() {
        for (int i = 0; i < 5; i++) { }
        chainNotifyTwice();
        new GenLoginData().emptyLoopJ();
        chainNotifyTwice();
        new GenLoginData().emptyLoopJ();
    }

    public void chainLayoutOnce() {
        for (int i = 0; i < 2; i++) { }
        chainChatZo();
        new VipLayoutData().runPayBatch();
    }

    /**
     * Only loops three times and calls nothing.
     */
    public void chainNotifyZero() {
        for (int i = 0; i < 3; i++) { }
    }

    public void chainLoginQy() {
        for (int i = 0; i < 4; i++) { }
        chainGenListPlayer();
        new GenLoginData().emptyLoopH();
    }

    /**
     * chainChatTwice runs once here, not twice: two runChatCheck, two runPayBatch and two
     * runChatLoop calls, and then a single runSensorPing.
     */
    public void chainSensorTwice() {
        for (int i = 0; i < 2; i++) { }
        chainChatTwice();
        new BaseSensorEntity().runSensorPing();
    }

    public void chainChatZo() {
        for (int i = 0; i < 3; i++) { }
        idleMsgB();
        new AuxChatData().runChatCheck();
    }

    public void idleMsgB() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * chainVideoSyncTwice on ProTeamEntity, shown below, runs chainMatchGen and syncAppClientState
     * two times each. It starts only after both runLoginFlow pairs from chainSplashLogin are done.
     */
    public void chainVideoProTeam() {
        for (int i = 0; i < 2; i++) { }
        chainSplashLogin();
        new ProTeamEntity().chainVideoSyncTwice();
    }

    public void chainAboutYMW() {
        for (int i = 0; i < 3; i++) { }
        chainNotifyOw();
        new BaseAboutData().invokeEditTwice();
    }

    public void chainGenZpc() {
        for (int i = 0; i < 1; i++) { }
        chainSplashGs();
        new GenPayEntity().runPayTick();
    }

    /**
     * This method makes no call to itself. It runs idleMsgC and then one runSensorTick on a new
     * BaseSensorEntity.
     */
    public void recursiveSensor() {
        for (int i = 0; i < 4; i++) { }
        idleMsgC();
        new BaseSensorEntity().runSensorTick();
    }

    public void chainNotifyVe() {
        for (int i = 0; i < 5; i++) { }
        chainSensorTwice();
        new GenNotifyData().runNotifyTick();
    }

    /**
     * chainLayoutOnce makes runChatCheck and then runPayBatch, so syncPayStatus runs third.
     */
    public void chainAuthTrau() {
        for (int i = 0; i < 2; i++) { }
        chainLayoutOnce();
        new VipAuthEntity().syncPayStatus();
    }

    public void chainSystemYyM() {
        for (int i = 0; i < 5; i++) { }
        idleMsgE();
        new ModSystemData().idleLoop2A();
    }

    public void idleMsgC() {
        for (int i = 0; i < 1; i++) { }
    }

    public void chainGenListPlayer() {
        for (int i = 0; i < 1; i++) { }
        chainPlayerJa();
        new GenListEntity().emptyLoopD();
    }

    public void chainEntityAux2() {
        for (int i = 0; i < 4; i++) { }
        idleMsgB();
        new AuxEntityEntity().runNinthRound();
    }

    /**
     * The body is empty, and no method here relies on it having run.
     */
    public void init() {
    }

    /**
     * The external order is runLoginAndPayChainA (from chainSplashGs), then runPayTick (from
     * chainGenZpc), then proAuthChain.
     */
    public void chainListAuxPay() {
        for (int i = 0; i < 2; i++) { }
        chainGenZpc();
        new GenListEntity().proAuthChain();
    }

    public void chainSplashGs() {
        for (int i = 0; i < 4; i++) { }
        idleMsgE();
        new VipSplashData().runLoginAndPayChainA();
    }

    public void idleMsgD() {
        for (int i = 0; i < 1; i++) { }
    }

    public void chainNetworkX() {
        for (int i = 0; i < 3; i++) { }
        idleMsgF();
        new ModSystemData().idleLoop1B();
    }

    public void idleMsgE() {
        for (int i = 0; i < 3; i++) { }
    }

    public void chainPlayerJa() {
        for (int i = 0; i < 1; i++) { }
        chainGenListPlayer();
        new CorePlayerData().runModXmlSync();
    }

    /**
     * chainNetworkX makes one idleLoop1B call before relayTeamAlt runs.
     */
    public void chainNetworkWw() {
        for (int i = 0; i < 5; i++) { }
        chainNetworkX();
        new AuxNetworkEntity().relayTeamAlt();
    }

    public void idleMsgF() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void clearMessageCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void dispatchMessageBatch() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadMessageState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadMessages() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareMessageFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareMessageQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshMessageCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshMessageState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runMessageBatch() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMessageChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMessageCheck() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMessageClear() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMessageCycle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMessageFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runMessageFlush() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMessagePass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runMessagePassFive() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runMessagePassFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runMessagePassOne() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMessagePassThree() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runMessagePassTwo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMessagePrepare() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMessageQueue() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMessageRelay() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMessageRetry() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runMessageSend() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runMessageStep() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runMessageSync() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * No message list or queue exists in this class, so sendMessage and runMessageSend leave
     * nothing for loadMessages or updateMessageList to pick up.
     */
    public void sendMessage() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncMessageCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncMessageChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncMessageData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncMessagePass() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncMessageQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateMessageList() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
