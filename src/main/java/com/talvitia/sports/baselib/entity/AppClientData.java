/*
 * Holds twenty integer fields and a set of void, no-argument methods that either run a short empty
 * loop or chain into other methods of this class and into new instances of sibling entity classes.
 * Inside the class the chains form a tree with no cycles. chainThree, chainSix and chainEleven go
 * through chainOne, and chainOne and chainTen go through chainTwo. chainTwo, chainSeven and
 * chainNine end in chainEight, and chainFive ends in chainFour. No method returns a value and none
 * reads state left by an earlier call, so callers need no particular order.
 */
package com.talvitia.sports.baselib.entity;

public class AppClientData {

    int slot1 = 53;
    int slot2 = 72;
    int slot3 = 29;
    int slot4 = 92;
    int slot5 = 82;
    int slot6 = 30;
    int slot7 = 22;
    int slot8 = 67;
    int slot9 = 67;
    int slot10 = 56;
    int slot11 = 32;
    int slot12 = 49;
    int slot13 = 3;
    int slot14 = 34;
    int slot15 = 61;
    int slot16 = 95;
    int slot17 = 52;
    int slot18 = 45;
    int slot19 = 12;
    int slot20 = 29;


    /**
     * Calls chainTwo twice, and each chainTwo calls chainEight twice, so one chainOne runs
     * chainEight four times. It creates two ProMessageData, four AuxNetworkEntity and four
     * VipAuthEntity objects, each a local that is dropped when its method returns.
     */
    public void chainOne() {
        for (int i = 0; i < 3; i++) {}
        chainTwo();
        ProMessageData dep = new ProMessageData();
        dep.runMessageSync();
        chainTwo();
        ProMessageData dep2 = new ProMessageData();
        dep2.runMessageSync();
    }

    /**
     * Runs the chainEight-then-idleNotify pair twice in the same order; the two AuxNetworkEntity
     * objects are separate instances, so nothing set on the first is visible to the second.
     */
    public void chainTwo() {
        for (int i = 0; i < 5; i++) {}
        chainEight();
        AuxNetworkEntity dep = new AuxNetworkEntity();
        dep.idleNotify();
        chainEight();
        AuxNetworkEntity dep2 = new AuxNetworkEntity();
        dep2.idleNotify();
    }

    /**
     * Sits above chainOne in the tree, so one call fans out to two chainOne runs, four chainTwo
     * runs and eight chainEight runs before the last refreshDbState returns.
     */
    public void chainThree() {
        for (int i = 0; i < 1; i++) {}
        chainOne();
        XmDbEntity dep = new XmDbEntity();
        dep.refreshDbState();
        chainOne();
        XmDbEntity dep2 = new XmDbEntity();
        dep2.refreshDbState();
    }

    /**
     * Ends its branch at idleLoopD rather than another chain, so the only outside work is the two
     * refreshProMessage calls.
     */
    public void chainFour() {
        for (int i = 0; i < 1; i++) {}
        idleLoopD();
        ProAuthData dep = new ProAuthData();
        dep.refreshProMessage();
        idleLoopD();
        ProAuthData dep2 = new ProAuthData();
        dep2.refreshProMessage();
    }

    /**
     * The call order is chainFour (idleLoopD, refreshProMessage, idleLoopD, refreshProMessage),
     * then refreshAuxNetworkAlt, then chainFour again, then refreshAuxNetworkAlt, giving four
     * refreshProMessage calls and two refreshAuxNetworkAlt calls.
     */
    public void chainFive() {
        for (int i = 0; i < 1; i++) {}
        chainFour();
        ProAuthData dep = new ProAuthData();
        dep.refreshAuxNetworkAlt();
        chainFour();
        ProAuthData dep2 = new ProAuthData();
        dep2.refreshAuxNetworkAlt();
    }

    /**
     * Runs the whole chainOne tree once, with four chainEight runs, before a single refreshModXml,
     * instead of repeating each step as the paired methods above do.
     */
    public void chainSix() {
        for (int i = 0; i < 3; i++) {}
        chainOne();
        VipGroupEntity dep = new VipGroupEntity();
        dep.refreshModXml();
    }

    /**
     * Reaches chainEight through chainNine, so flushUtilsState runs only after runNetworkChain and
     * checkFileLock have both returned.
     */
    public void chainSeven() {
        for (int i = 0; i < 5; i++) {}
        chainNine();
        XmUtilsEntity dep = new XmUtilsEntity();
        dep.flushUtilsState();
    }

    /**
     * Leaf of the chainOne, chainTwo and chainNine trees, calling only idleLoopC and one
     * runNetworkChain; the repeat counts in its callers multiply here, for example four times per
     * chainOne.
     */
    public void chainEight() {
        for (int i = 0; i < 3; i++) {}
        idleLoopC();
        VipAuthEntity dep = new VipAuthEntity();
        dep.runNetworkChain();
    }

    public void emptyLoop() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Runs chainEight once, then checkFileLock on a new ModFileEntity; chainSeven is its only
     * caller in this class.
     */
    public void chainNine() {
        for (int i = 0; i < 4; i++) {}
        chainEight();
        ModFileEntity dep = new ModFileEntity();
        dep.checkFileLock();
    }

    /**
     * Empty body, so calling it prepares nothing that the chain methods depend on.
     */
    public void init() {}

    /**
     * Runs chainTwo once, so runStatusSync follows two chainEight runs and two idleNotify calls.
     */
    public void chainTen() {
        for (int i = 0; i < 3; i++) {}
        chainTwo();
        CoreStatusData dep = new CoreStatusData();
        dep.runStatusSync();
    }

    /**
     * Same shape as chainSix: one full chainOne tree, then a single idlePayEntityC call.
     */
    public void chainEleven() {
        for (int i = 0; i < 3; i++) {}
        chainOne();
        CorePayEntity dep = new CorePayEntity();
        dep.idlePayEntityC();
    }

    /**
     * Called only from chainEight, so its loop runs once per chainEight, eight times under one
     * chainThree.
     */
    public void idleLoopC() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Called twice per chainFour, so four times under one chainFive.
     */
    public void idleLoopD() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyClientSettings() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void checkClientVersion() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void closeClientChannel() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void flushClientCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushClientQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void initClientView() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadClient() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadClientCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadClientConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadClientFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadClientSession() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadClientTheme() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadClientToken() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void openClient() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void openClientChannel() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareClient() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareClientData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareClientState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshClient() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshClientCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshClientData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshClientFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshClientSession() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshClientState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void resetClientSession() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runClientCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runClientFinish() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runClientFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runClientPrepare() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runClientRelay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runClientStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runClientTask() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runClientUpdate() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncClient() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncClientData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncClientFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncClientSession() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncClientState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateClient() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateClientCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateClientStatus() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void validateClientData() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
