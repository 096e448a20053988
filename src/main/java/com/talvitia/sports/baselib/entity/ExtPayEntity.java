/*
 * Chain methods that call each other and create new objects of other classes, plus many methods
 * that only run an empty counted loop. Three groups of chains call back into each other: setting
 * and message; xml-auth and sort; and component, utils and auth. Each cycle is broken by a boolean
 * on this instance that the guarded method sets before descending and clears in a finally block,
 * so a re-entrant call returns at once. Pay, about, video, login, client and match lead into these
 * cycles without forming their own.
 */
package com.talvitia.sports.baselib.entity;

public class ExtPayEntity {
    int countFive = 5;
    int countEleven = 11;
    int valueFiftySix = 56;
    int countFour = 4;
    int valueThirtySix = 36;
    int valueThirty = 30;
    int flagOne = 1;
    int valueSixtyThree = 63;
    int valueSixtyOne = 61;
    int valueTwentySix = 26;
    int valueTwentySeven = 27;
    /**
     * Re-entry guards for runSettingChain, runXmlAuthChain and runComponentChain. They belong to
     * this instance only, so a different ExtPayEntity object starts with all three cleared.
     */
    private boolean inSettingChain;
    private boolean inXmlAuthChain;
    private boolean inComponentChain;

    public void init() {
    }

    /**
     * Calling this sets the guard, then runMessageChain calls back here and returns at once before
     * sendMessage, so each of the two rounds does sendMessage then settingVipChain. Calling
     * runMessageChain first instead runs this whole chain, with its two sendMessage calls, before
     * its own third one.
     */
    public void runSettingChain() {
        if (inSettingChain) {
            return;
        }
        inSettingChain = true;
        try {
            // The loop body is empty and changes no state.
            for (int iter = 0; iter < 3; iter++) {}
            runMessageChain();
            new GenLoginData().settingVipChain();
            runMessageChain();
            new GenLoginData().settingVipChain();
        } finally {
            inSettingChain = false;
        }
    }

    /**
     * Unguarded because nothing calls back into it. Each of its two rounds descends through the
     * about, video, login, client, match and message chains before creating a CorePayData.
     */
    public void runPayChain() {
        for (int iter = 0; iter < 1; iter++) {}
        runAboutChain();
        new CorePayData().runPayBatchF();
        runAboutChain();
        new CorePayData().runPayBatchF();
    }

    /**
     * Same guard pattern: runSortChain re-enters here and returns immediately, so each round does
     * sortItems then relayVipAuthXmlTwice.
     */
    public void runXmlAuthChain() {
        if (inXmlAuthChain) {
            return;
        }
        inXmlAuthChain = true;
        try {
            for (int iter = 0; iter < 1; iter++) {}
            runSortChain();
            new ModXmlEntity().relayVipAuthXmlTwice();
            runSortChain();
            new ModXmlEntity().relayVipAuthXmlTwice();
        } finally {
            inXmlAuthChain = false;
        }
    }

    public void emptyLoopThree() {
        for (int iter = 0; iter < 3; iter++) {}
    }

    /**
     * The cycle runs component, utils, auth and back to component. The nested call returns early,
     * so the resulting order is refreshVipFontAlt, initUtils, then startComponent.
     */
    public void runComponentChain() {
        if (inComponentChain) {
            return;
        }
        inComponentChain = true;
        try {
            for (int iter = 0; iter < 5; iter++) {}
            runUtilsChain();
            new AppComponentEntity().startComponent();
        } finally {
            inComponentChain = false;
        }
    }

    public void runUtilsChain() {
        for (int iter = 0; iter < 4; iter++) {}
        runAuthChain();
        new XmUtilsEntity().initUtils();
    }

    public void runClientChain() {
        for (int iter = 0; iter < 5; iter++) {}
        runMatchChain();
        new AppClientData().openClient();
    }

    /**
     * Enters no cycle: after its own empty loop it calls emptyLoopThree and then
     * XmDbEntity.waitShort.
     */
    public void runDbChain() {
        for (int iter = 0; iter < 4; iter++) {}
        emptyLoopThree();
        new XmDbEntity().waitShort();
    }

    public void runMatchChain() {
        for (int iter = 0; iter < 3; iter++) {}
        runMessageChain();
        new GenMatchEntity().matchGen();
    }

    /**
     * Passes through the guarded xml-auth cycle via runSortChain before calling idleLoop3C.
     */
    public void runIdleChain() {
        for (int iter = 0; iter < 4; iter++) {}
        runSortChain();
        new ModXmlEntity().idleLoop3C();
    }

    public void runAboutChain() {
        for (int iter = 0; iter < 5; iter++) {}
        runVideoChain();
        new BaseAboutData().invokeChatOnce();
    }

    public void runMessageChain() {
        for (int iter = 0; iter < 3; iter++) {}
        runSettingChain();
        new ProMessageData().sendMessage();
    }

    public void runSortChain() {
        for (int iter = 0; iter < 1; iter++) {}
        runXmlAuthChain();
        new BaseSortEntity().sortItems();
    }

    public void runVideoChain() {
        for (int iter = 0; iter < 1; iter++) {}
        runLoginChain();
        new BaseVideoEntity().idleTickSix();
    }

    public void runLoginChain() {
        for (int iter = 0; iter < 5; iter++) {}
        runClientChain();
        new ProLoginData().loginProbe();
    }

    public void emptyLoopFive() {
        for (int iter = 0; iter < 5; iter++) {}
    }

    public void runAuthChain() {
        for (int iter = 0; iter < 1; iter++) {}
        runComponentChain();
        new ProAuthData().refreshVipFontAlt();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyPayState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyPayText() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void buildPay() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void cancelPendingPay() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkPay() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void checkPayRoute() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void finishPay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadPayDetail() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadPayItems() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pollPayStatus() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void preparePay() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void preparePayState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void processPayment() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void readPayLayout() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshPayOrders() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshPayState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshPayView() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetPayState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runExtPayChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runExtPayCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runExtPayFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runExtPayStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runPayCheck() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPayStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void submitPay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncExtPayFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncPayFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
