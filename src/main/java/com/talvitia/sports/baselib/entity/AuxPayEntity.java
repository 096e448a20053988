/*
 * Spreads each call across many other objects. Every forwarding method runs an empty counted loop,
 * calls a sibling, then calls a method on a new object of another class, and many repeat that
 * pair, so counts multiply with depth. The int fields are never read or written here. Inside the
 * class no method reaches itself again. Sibling chains end at idleStatus, idleSensor, idleSort or
 * idleMedia. relayMedia and relayMedia2 also enter AuxMediaData.
 */
package com.talvitia.sports.baselib.entity;

public class AuxPayEntity {
    int batchLimit = 8;
    int invoiceCount = 71;
    int refundDays = 11;
    int feeRate = 76;
    int payStatusCode = 83;
    int discountCap = 88;
    int taxRate = 66;
    int currencyCode = 1;
    int settleDays = 82;
    int rebateLevel = 89;
    int installmentCount = 45;
    int pointsRate = 16;

    /**
     * Each relayMedia makes four relayEntity2 passes through relayAuth. Two relayMedia calls put
     * eight relayEntity2 calls and four AuxMediaData.syncEntityPass calls ahead of and between the
     * two relayAuxMediaOnce calls.
     */
    public void relayXml() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        relayMedia();
        new ModXmlEntity().relayAuxMediaOnce();
        relayMedia();
        new ModXmlEntity().relayAuxMediaOnce();
    }

    /**
     * Deepest chain here: relayStatus5, relayStatus3, relayLogin2, relayPay, relaySensor2,
     * relaySensor, idleSensor. Each relayLogin2 makes four runSensorStep calls, so the two
     * relayStatus5 calls make eight.
     */
    public void relayStatus() {
        for (int iterFour = 0; iterFour < 1; iterFour++) {
        }
        relayStatus5();
        new CoreStatusData().idleOne();
        relayStatus5();
        new CoreStatusData().idleOne();
    }

    public void relaySystem() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        relayResult();
        new XmSystemEntity().runSystemStep();
        relayResult();
        new XmSystemEntity().runSystemStep();
    }

    /**
     * Each relaySensor2 adds one ModSystemData.pauseFourC after relaySensor's two runSensorStep
     * calls. This method makes four runSensorStep calls, two ModSystemData.pauseFourC calls and
     * two ProDetailData.pauseFourC calls.
     */
    public void relayDetail() {
        for (int iterFour = 0; iterFour < 3; iterFour++) {
        }
        relaySensor2();
        new ProDetailData().pauseFourC();
        relaySensor2();
        new ProDetailData().pauseFourC();
    }

    /**
     * Shared by relayXml, relayVipPay and relayDetail3. Per call: two relayAuth passes and two
     * AuxMediaData.syncEntityPass calls, each of which runs two syncVideoPass rounds there.
     */
    public void relayMedia() {
        for (int iterFour = 0; iterFour < 3; iterFour++) {
        }
        relayAuth();
        new AuxMediaData().syncEntityPass();
        relayAuth();
        new AuxMediaData().syncEntityPass();
    }

    /**
     * Doubling relayMedia gives four relayAuth calls and four syncEntityPass calls per call.
     */
    public void relayVipPay() {
        for (int iterFour = 0; iterFour < 4; iterFour++) {
        }
        relayMedia();
        new VipPayData().runChatFlow();
        relayMedia();
        new VipPayData().runChatFlow();
    }

    public void relaySensor() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        idleSensor();
        new BaseSensorEntity().runSensorStep();
        idleSensor();
        new BaseSensorEntity().runSensorStep();
    }

    /**
     * Two relayLogin3 calls each run relayLogin2. This makes four relayPay calls and eight
     * runSensorStep calls, plus two proAuthRefresh calls and two runLoginCycle calls.
     */
    public void relayLogin() {
        for (int iterFour = 0; iterFour < 1; iterFour++) {
        }
        relayLogin3();
        new ProLoginData().runLoginCycle();
        relayLogin3();
        new ProLoginData().runLoginCycle();
    }

    public void relayLogin2() {
        for (int iterFour = 0; iterFour < 2; iterFour++) {
        }
        relayPay();
        new GenLoginData().dbLoginChain();
        relayPay();
        new GenLoginData().dbLoginChain();
    }

    /**
     * Widest fan-out here. Each relayEntity reaches relayMedia twice through relayDetail3 and
     * relayVipPay, so two of them give four relayMedia calls and eight relayAuth calls.
     */
    public void relayApi() {
        for (int iterFour = 0; iterFour < 4; iterFour++) {
        }
        relayEntity();
        new VipApiEntity().runComponentSync();
        relayEntity();
        new VipApiEntity().runComponentSync();
    }

    /**
     * Each relaySplash ends in one relayApi2 through relayPlayer. This method makes two
     * runBaseUserPoll calls and two runLayoutSync calls.
     */
    public void relayDetail2() {
        for (int iterFour = 0; iterFour < 1; iterFour++) {
        }
        relaySplash();
        new ProDetailData().refreshProAuth();
        relaySplash();
        new ProDetailData().refreshProAuth();
    }

    /**
     * AuxNetworkEntity.loopPay calls this twice. idleMedia is an empty loop, so only the two
     * syncUserPass calls do work.
     */
    public void relayMedia2() {
        for (int iterFour = 0; iterFour < 3; iterFour++) {
        }
        idleMedia();
        new AuxMediaData().syncUserPass();
        idleMedia();
        new AuxMediaData().syncUserPass();
    }

    /**
     * Each relayEntity2 runs relayResult, which calls relayApi2 twice. One relayAuth makes four
     * relayApi2 calls, four runDbLoginFlow calls and two runFifteenthRound calls, with one
     * refreshAppEdit after each relayEntity2.
     */
    public void relayAuth() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        relayEntity2();
        new ProAuthData().refreshAppEdit();
        relayEntity2();
        new ProAuthData().refreshAppEdit();
    }

    public void relaySort() {
        for (int iterFour = 0; iterFour < 1; iterFour++) {
        }
        idleSort();
        new BaseSortEntity().runSortCycle();
        idleSort();
        new BaseSortEntity().runSortCycle();
    }

    public void relayResult() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        relayApi2();
        new VipResultEntity().runDbLoginFlow();
        relayApi2();
        new VipResultEntity().runDbLoginFlow();
    }

    public void relayEdit() {
        for (int iterFour = 0; iterFour < 2; iterFour++) {
        }
        relayUser();
        new AppEditData().runEditCycle();
        relayUser();
        new AppEditData().runEditCycle();
    }

    /**
     * Runs its pair once. relayLogin2 is the caller that repeats it.
     */
    public void relayPay() {
        for (int iterFour = 0; iterFour < 1; iterFour++) {
        }
        relaySensor2();
        new CorePayData().dispatchPayBase();
    }

    public void relayUser() {
        for (int iterFour = 0; iterFour < 1; iterFour++) {
        }
        relaySensor();
        new XmUserEntity().runUserPass();
    }

    public void idleStatus() {
        for (int iterFour = 0; iterFour < 3; iterFour++) {
        }
    }

    public void relaySort2() {
        for (int iterFour = 0; iterFour < 2; iterFour++) {
        }
        relayAuth();
        new BaseSortEntity().runSortPass();
    }

    public void idleSensor() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
    }

    public void relayStatus2() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        relayEdit();
        new CoreStatusData().runAuxNetworkPoll();
    }

    public void relayEntity() {
        for (int iterFour = 0; iterFour < 4; iterFour++) {
        }
        relayDetail3();
        new AuxEntityEntity().runThirtySecondRound();
    }

    public void idleA() {
        for (int iterFour = 0; iterFour < 2; iterFour++) {
        }
    }

    public void relayStatus3() {
        for (int iterFour = 0; iterFour < 4; iterFour++) {
        }
        relayLogin2();
        new CoreStatusData().runVipSplashSync();
    }

    public void relayPlayer() {
        for (int iterFour = 0; iterFour < 4; iterFour++) {
        }
        relayApi2();
        new CorePlayerData().runCorePaySync();
    }

    public void relayStatus4() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        idleStatus();
        new CoreStatusData().runBaseUserPoll();
    }

    /**
     * Shares relayEntity with relayApi, so one call makes two relayMedia calls before
     * GenPayEntity.runPayPass.
     */
    public void relayPayGen() {
        for (int iterFour = 0; iterFour < 3; iterFour++) {
        }
        relayEntity();
        new GenPayEntity().runPayPass();
    }

    public void relaySensor2() {
        for (int iterFour = 0; iterFour < 4; iterFour++) {
        }
        relaySensor();
        new ModSystemData().pauseFourC();
    }

    public void idleSort() {
        for (int iterFour = 0; iterFour < 4; iterFour++) {
        }
    }

    public void relayStatus5() {
        for (int iterFour = 0; iterFour < 3; iterFour++) {
        }
        relayStatus3();
        new CoreStatusData().runAuxMediaCycle();
    }

    public void relayFont() {
        for (int iterFour = 0; iterFour < 2; iterFour++) {
        }
        idleSort();
        new VipFontData().runFontStep();
    }

    /**
     * Shared by relayLogin and relayLayout. It adds one GenLoginData.proAuthRefresh after the
     * relayLogin2 chain.
     */
    public void relayLogin3() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        relayLogin2();
        new GenLoginData().proAuthRefresh();
    }

    public void idleMedia() {
        for (int iterFour = 0; iterFour < 3; iterFour++) {
        }
    }

    public void init() {
    }

    public void relayMessage() {
        for (int iterFour = 0; iterFour < 2; iterFour++) {
        }
        relayDetail();
        new ProMessageData().runMessagePass();
    }

    public void relayLayout() {
        for (int iterFour = 0; iterFour < 2; iterFour++) {
        }
        relayLogin3();
        new VipLayoutData().idleWaitC();
    }

    public void relayEntity2() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        relayResult();
        new AuxEntityEntity().runFifteenthRound();
    }

    public void relaySplash() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        relayPlayer();
        new VipSplashData().runSettingSelfChain();
    }

    public void relayDetail3() {
        for (int iterFour = 0; iterFour < 5; iterFour++) {
        }
        relayVipPay();
        new ProDetailData().refreshGenExtensionAlt();
    }

    /**
     * End of the relayResult chains. relayStatus4 only loops in idleStatus before runBaseUserPoll,
     * and runLayoutSync follows.
     */
    public void relayApi2() {
        for (int iterFour = 0; iterFour < 2; iterFour++) {
        }
        relayStatus4();
        new VipApiEntity().runLayoutSync();
    }

    /**
     * Does not go through relayPay. It calls relaySensor directly, giving two runSensorStep calls
     * and then refreshGenManager.
     */
    public void relayPay3() {
        for (int iterFour = 0; iterFour < 1; iterFour++) {
        }
        relaySensor();
        new ProAuthData().refreshGenManager();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyPaySettings() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkPayDetail() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void checkPayItems() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void clearPayItems() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadPayItems() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadPayList() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void mergePayItems() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void preparePayment() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshPayState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Unlike relayAuth, this one calls nothing and loops once.
     */
    public void relayAuth2() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void relayPayCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runPayRelay() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * No field changes and no callee runs, so calling it any number of times leaves the object as
     * it was.
     */
    public void savePayDetail() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void sortPayItems() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updatePayDetail() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void validatePayment() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
