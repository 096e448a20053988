/*
 * Links notify-named steps into nested call chains. Every step that calls anything first runs
 * another step of this class and then a method on a new helper object, and the first seven steps
 * do that pair twice, so the number of calls multiplies with depth. The central path runs
 * applyNotifyTheme, registerNotifyChannel, dispatchNotify, bindNotifyUser, mergeNotifyGroup and
 * flushNotifyQueue. Steps such as waitNotifyIdle, idleNotifyWorker, clearNotifyBadge and
 * emptyNotifyAck call nothing, so the chains end there. Helpers get a new instance per call, so
 * their instance fields are not shared.
 */
package com.talvitia.sports.baselib.entity;

public class ModNotifyEntity {
    int notifyRetryLimit = 99;
    int notifyCacheLimit = 54;
    int notifyQueueMax = 71;
    int notifyTimeoutSec = 39;
    int notifyBackoffMs = 50;
    int notifyPriority = 79;
    int notifyWindowSize = 57;
    int notifyHeartbeat = 93;
    int notifyPollInterval = 77;
    int notifyLimitCount = 86;
    int notifyIdleLimit = 38;
    int notifyRetryDelay = 54;

    public void showNotifyBanner() {
        for (int i = 0; i < 5; i++) {
        }
        clearNotifyBadge();
        new XmNotifyData().runPayAuxBatch();
        clearNotifyBadge();
        new XmNotifyData().runPayAuxBatch();
    }

    /**
     * Heaviest chain here: two applyNotifyTheme calls give two registerNotifyChannel, four
     * dispatchNotify and eight bindNotifyUser runs. As a result, runNotifyChain, runChatChain,
     * relayUserProfile and runProDetailChain each run eight times, and runModPaySync runs four.
     */
    public void syncNotifyBadge() {
        for (int i = 0; i < 5; i++) {
        }
        applyNotifyTheme();
        new GenManagerEntity().fileEntityChain();
        applyNotifyTheme();
        new GenManagerEntity().fileEntityChain();
    }

    /**
     * refreshNotifyList runs networkDataChain before each proDetailChain, so the two list chains
     * alternate.
     */
    public void fetchNotifyList() {
        for (int i = 0; i < 1; i++) {
        }
        refreshNotifyList();
        new GenListEntity().proDetailChain();
        refreshNotifyList();
        new GenListEntity().proDetailChain();
    }

    public void registerNotifyChannel() {
        for (int i = 0; i < 1; i++) {
        }
        dispatchNotify();
        new VipApiEntity().runModPaySync();
        dispatchNotify();
        new VipApiEntity().runModPaySync();
    }

    /**
     * Each dispatchNotify runs bindNotifyUser twice, so four bindNotifyUser chains interleave with
     * the two relayLoginState calls.
     */
    public void updateNotifyChannel() {
        for (int i = 0; i < 2; i++) {
        }
        dispatchNotify();
        new ProLoginData().relayLoginState();
        dispatchNotify();
        new ProLoginData().relayLoginState();
    }

    /**
     * Each of the two bindNotifyUser calls runs mergeNotifyGroup, flushNotifyQueue and
     * runNotifyChain before runChatChain and relayUserProfile.
     */
    public void dispatchNotify() {
        for (int i = 0; i < 5; i++) {
        }
        bindNotifyUser();
        new VipSplashData().runProDetailChain();
        bindNotifyUser();
        new VipSplashData().runProDetailChain();
    }

    /**
     * resetNotifyState runs refreshNotifyList and networkDataChain before refreshCoreStatus, and
     * then loadPaySystem goes through fetchPayNetwork in ModPayData.
     */
    public void clearNotifyQueue() {
        for (int i = 0; i < 2; i++) {
        }
        resetNotifyState();
        new ModPayData().loadPaySystem();
        resetNotifyState();
        new ModPayData().loadPaySystem();
    }

    /**
     * Order is waitNotifyIdle, relaySystem2, runModFileBatch and then idleLoop3C, because
     * fetchNotifySettings probes the network first.
     */
    public void parseNotifyXml() {
        for (int i = 0; i < 3; i++) {
        }
        fetchNotifySettings();
        new ModXmlEntity().idleLoop3C();
    }

    public void sendNotifyAck() {
        for (int i = 0; i < 2; i++) {
        }
        emptyNotifyAck();
        new AuxNetworkEntity().relayUtils();
    }

    /**
     * One dispatchNotify means two bindNotifyUser chains run before pauseThree.
     */
    public void reportNotifyStatus() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchNotify();
        new ProDetailData().pauseThree();
    }

    /**
     * Inherits the whole syncNotifyBadge fan-out, eight bindNotifyUser chains, before
     * runComponentChain.
     */
    public void openNotifySettings() {
        for (int i = 0; i < 1; i++) {
        }
        syncNotifyBadge();
        new AppComponentEntity().runComponentChain();
    }

    public void readNotifyFlags() {
        for (int i = 0; i < 5; i++) {
        }
        idleNotifyWorker();
        new BaseUserData().relayUserState();
    }

    /**
     * sendNotifyAck reaches only relayUtils, since emptyNotifyAck calls nothing, and
     * runNetworkChain follows.
     */
    public void pushNotifyToken() {
        for (int i = 0; i < 3; i++) {
        }
        sendNotifyAck();
        new GenNetworkData().runNetworkChain();
    }

    public void dispatchNotifyAlert() {
        for (int i = 0; i < 3; i++) {
        }
        idleNotifyTick();
        new AppComponentEntity().relayComponentState();
    }

    public void refreshNotifyList() {
        for (int i = 0; i < 5; i++) {
        }
        idleNotifyWorker();
        new GenListEntity().networkDataChain();
    }

    public void idleNotifyTick() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Runs relayComponentState through dispatchNotifyAlert, then runReportChain.
     */
    public void reportNotifyCrash() {
        for (int i = 0; i < 4; i++) {
        }
        dispatchNotifyAlert();
        new AppReportData().runReportChain();
    }

    public void flushNotifyQueue() {
        for (int i = 0; i < 2; i++) {
        }
        waitNotifyIdle();
        new GenNotifyData().runNotifyChain();
    }

    public void mergeNotifyGroup() {
        for (int i = 0; i < 2; i++) {
        }
        flushNotifyQueue();
        new AuxChatData().runChatChain();
    }

    public void emptyNotifyAck() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void measureNotifyDelay() {
        for (int i = 0; i < 1; i++) {
        }
        parseNotifyXml();
        new CoreStatusData().runVipGroupSync();
    }

    public void waitNotifyIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void init() {
    }

    public void bindNotifyUser() {
        for (int i = 0; i < 3; i++) {
        }
        mergeNotifyGroup();
        new XmUserEntity().relayUserProfile();
    }

    public void pauseNotifyStream() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applyNotifyTheme() {
        for (int i = 0; i < 5; i++) {
        }
        registerNotifyChannel();
        new VipThemeData().idleWaitM();
    }

    public void clearNotifyBadge() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void fetchNotifySettings() {
        for (int i = 0; i < 1; i++) {
        }
        probeNotifyNetwork();
        new XmNotifyData().runModFileBatch();
    }

    public void probeNotifyNetwork() {
        for (int i = 0; i < 4; i++) {
        }
        waitNotifyIdle();
        new AuxNetworkEntity().relaySystem2();
    }

    /**
     * showNotifyBanner calls runPayAuxBatch twice before runTeamFontChain.
     */
    public void showNotifyFont() {
        for (int i = 0; i < 4; i++) {
        }
        showNotifyBanner();
        new VipFontData().runTeamFontChain();
    }

    public void resetNotifyState() {
        for (int i = 0; i < 4; i++) {
        }
        refreshNotifyList();
        new ProDetailData().refreshCoreStatus();
    }

    public void idleNotifyWorker() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void cancelNotify() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushNotify() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadNotify() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareNotify() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void queueNotify() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateNotify() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
