/*
 * Chains chat-named steps into call trees. Each step that calls anything runs another step of this
 * class first and then a method on a new helper object from the same package, and the first five
 * steps repeat that pair twice. Since every helper call builds a new instance, nothing kept in
 * that instance's fields carries from one call to the next. Steps such as pauseChatWorker,
 * waitChatIdle and idleChatTick call nothing, so the chains end there.
 */
package com.talvitia.sports.baselib.entity;

public class ModChatData {
    int chatRetryLimit = 67;
    int chatTimeoutSec = 60;
    int chatBatchSize = 28;
    int chatWindowSize = 47;
    int chatMaxQueue = 80;
    int chatPriority = 4;
    int chatBackoffMs = 68;
    int chatPollInterval = 82;
    int chatHeartbeat = 87;
    int chatRetryDelay = 12;
    int chatLimitCount = 7;

    /**
     * Runs runXmSettingSync, runFileSyncBurst and syncPayBaseUser in that order, then the same
     * three again, because commitChatRecord reaches CorePlayerData through loadChatPlayer.
     */
    public void dispatchChatRound() {
        for (int i = 0; i < 2; i++) {
        }
        commitChatRecord();
        new CorePayEntity().syncPayBaseUser();
        commitChatRecord();
        new CorePayEntity().syncPayBaseUser();
    }

    /**
     * Fans out widely: two syncChatState calls make four checkChatNetwork, four validateChatEntry
     * and four commitChatRecord runs. So runFileSyncBurst, relayFont and runMessageResultFlow each
     * run four times, and runSeventhRound runs twice.
     */
    public void relayChatBatch() {
        for (int i = 0; i < 3; i++) {
        }
        syncChatState();
        new AuxEntityEntity().runSeventhRound();
        syncChatState();
        new AuxEntityEntity().runSeventhRound();
    }

    /**
     * pauseExtended runs twice, each time on its own XmDbEntity, and waitChatIdle adds no calls of
     * its own.
     */
    public void pollChatQueue() {
        for (int i = 0; i < 5; i++) {
        }
        waitChatIdle();
        new XmDbEntity().pauseExtended();
        waitChatIdle();
        new XmDbEntity().pauseExtended();
    }

    public void flushChatBuffer() {
        for (int i = 0; i < 5; i++) {
        }
        pauseChatWorker();
        new BaseUserData().runUserSyncChain();
        pauseChatWorker();
        new BaseUserData().runUserSyncChain();
    }

    public void syncChatState() {
        for (int i = 0; i < 5; i++) {
        }
        checkChatNetwork();
        new VipResultEntity().runMessageResultFlow();
        checkChatNetwork();
        new VipResultEntity().runMessageResultFlow();
    }

    public void probeChatNetwork() {
        for (int i = 0; i < 1; i++) {
        }
        validateChatEntry();
        new XmUtilsEntity().refreshUtilsCache();
    }

    public void checkChatNetwork() {
        for (int i = 0; i < 1; i++) {
        }
        validateChatEntry();
        new AuxNetworkEntity().relayFont();
    }

    /**
     * Reaches pollChatQueue through notifyChatSplash, so two pauseExtended calls come before
     * runLoginAndPayChainA, and refreshXmStatus runs last.
     */
    public void prepareChatSession() {
        for (int i = 0; i < 3; i++) {
        }
        notifyChatSplash();
        new ProDetailData().refreshXmStatus();
    }

    public void idleChatTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void notifyChatSplash() {
        for (int i = 0; i < 1; i++) {
        }
        pollChatQueue();
        new VipSplashData().runLoginAndPayChainA();
    }

    public void restartChatSession() {
        for (int i = 0; i < 2; i++) {
        }
        prepareChatSession();
        new AppEditData().runEditChain();
    }

    public void loadChatPlayer() {
        for (int i = 0; i < 4; i++) {
        }
        pauseChatWorker();
        new CorePlayerData().runXmSettingSync();
    }

    public void scanChatSensors() {
        for (int i = 0; i < 4; i++) {
        }
        probeChatNetwork();
        new BaseSensorEntity().pollSensorState();
    }

    public void waitChatIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Every chat step that reaches this one, including validateChatEntry and both network checks,
     * runs runXmSettingSync before runFileSyncBurst.
     */
    public void commitChatRecord() {
        for (int i = 0; i < 5; i++) {
        }
        loadChatPlayer();
        new GenExtensionData().runFileSyncBurst();
    }

    public void pauseChatWorker() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void resumeChatPolling() {
        for (int i = 0; i < 1; i++) {
        }
        pollChatQueue();
        new ProLoginData().runLoginChain();
    }

    /**
     * commitChatRecord runs before relaySetting2, so its whole player and file chain finishes
     * first.
     */
    public void validateChatEntry() {
        for (int i = 0; i < 3; i++) {
        }
        commitChatRecord();
        new AuxNetworkEntity().relaySetting2();
    }

    public void init() {
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void clearChatDraft() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void filterChatHistory() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadChatHistory() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void markChatRead() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void trimChatHistory() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateChatBadge() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
