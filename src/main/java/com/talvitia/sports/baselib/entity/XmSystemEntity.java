/*
 * Each chain method here pairs an inner call on this class with a call on a freshly constructed
 * instance of another entity class. The deepest path goes from systemEntityPass through component,
 * aux-pay, group, splash, auth and core-status passes, and reaches systemVideoPass sixteen times.
 * The int fields are only initialised, and nothing here reads them. Leaf methods and the block
 * below the javadoc only run a counted loop.
 */
package com.talvitia.sports.baselib.entity;

public class XmSystemEntity {

    /**
     * No method in this class reads these fields, so their values do not change any call path.
     */
    int systemWeight1 = 8;
    int systemWeight2 = 97;

    int systemWeight3 = 78;
    int systemWeight4 = 37;

    int systemWeight5 = 96;
    int systemWeight6 = 88;

    int systemWeight7 = 10;
    int systemWeight8 = 25;

    int systemWeight9 = 3;
    int systemWeight10 = 7;

    int systemWeight11 = 88;
    int systemWeight12 = 43;

    int systemWeight13 = 3;
    int systemWeight14 = 36;

    int systemWeight15 = 50;
    int systemWeight16 = 82;

    /**
     * Two systemUserAlt calls each run systemUserPass twice. That makes four systemUserPass runs,
     * eight BaseUserData.userStateCheck calls and four userResetCheck calls per call.
     */
    public void systemThemePass() {
        for (int i = 0; i < 4; i++) {}
        systemUserAlt();
        new VipThemeData().idleWaitM();
        systemUserAlt();
        new VipThemeData().idleWaitM();
    }

    /**
     * This runs systemUserPass twice, so four userStateCheck calls are interleaved with the two
     * ProDetailData calls.
     */
    public void systemProDetailPass() {
        for (int i = 0; i < 3; i++) {}
        systemUserPass();
        new ProDetailData().refreshUserDetail();
        systemUserPass();
        new ProDetailData().refreshUserDetail();
    }

    /**
     * Each systemGroupPass runs one systemSplashPass, and that runs systemAuthPass twice. One call
     * here therefore reaches systemCoreStatusPass eight times.
     */
    public void systemAuxPayPass() {
        for (int i = 0; i < 4; i++) {}
        systemGroupPass();
        new AuxPayEntity().relayPayCheck();
        systemGroupPass();
        new AuxPayEntity().relayPayCheck();
    }

    /**
     * Each call makes four systemCoreStatusPass runs, and each of those ends in systemVideoPass.
     */
    public void systemSplashPass() {
        for (int i = 0; i < 4; i++) {}
        systemAuthPass();
        new VipSplashData().runListChain();
        systemAuthPass();
        new VipSplashData().runListChain();
    }

    /**
     * systemSplashPass and systemSensorPass share this. Each call makes two CoreStatusData and two
     * BaseVideoEntity calls through the core-status pass.
     */
    public void systemAuthPass() {
        for (int i = 0; i < 5; i++) {}
        systemCoreStatusPass();
        new VipAuthEntity().idleLoopB();
        systemCoreStatusPass();
        new VipAuthEntity().idleLoopB();
    }

    public void systemSensorPass() {
        for (int i = 0; i < 4; i++) {}
        systemAuthPass();
        new BaseSensorEntity().sensorRunCheck();
        systemAuthPass();
        new BaseSensorEntity().sensorRunCheck();
    }

    /**
     * Each call runs sixteen systemCoreStatusPass, and systemSensorAlt adds one more layer on top.
     */
    public void systemEntityPass() {
        for (int i = 0; i < 2; i++) {}
        systemComponentPass();
        new AuxEntityEntity().entityRunCheck();
        systemComponentPass();
        new AuxEntityEntity().entityRunCheck();
    }

    /**
     * systemIdleThree is a leaf, so only the BaseUserData calls leave the class from this method.
     */
    public void systemUserPass() {
        for (int i = 0; i < 4; i++) {}
        systemIdleThree();
        new BaseUserData().userStateCheck();
        systemIdleThree();
        new BaseUserData().userStateCheck();
    }

    /**
     * systemNotifyPass ends at the systemIdleFive leaf, so this makes two GenNotifyData and two
     * GenListEntity calls.
     */
    public void systemGenListPass() {
        for (int i = 0; i < 4; i++) {}
        systemNotifyPass();
        new GenListEntity().proDetailChain();
        systemNotifyPass();
        new GenListEntity().proDetailChain();
    }

    /**
     * Two systemUserPass runs give four userStateCheck calls around the two VipApiEntity calls.
     * systemChatPass adds one ModChatData call after this.
     */
    public void systemApiPass() {
        for (int i = 0; i < 4; i++) {}
        systemUserPass();
        new VipApiEntity().runSystemApiSync();
        systemUserPass();
        new VipApiEntity().runSystemApiSync();
    }

    public void systemUserAlt() {
        for (int i = 0; i < 2; i++) {}
        systemUserPass();
        new BaseUserData().userResetCheck();
        systemUserPass();
        new BaseUserData().userResetCheck();
    }

    /**
     * From here down, each method runs its inner step and its outward call once.
     */
    public void systemGroupPass() {
        for (int i = 0; i < 4; i++) {}
        systemSplashPass();
        new VipApiEntity().runGroupCycle();
    }

    /**
     * systemLoginIdle is a leaf, so GenLoginData.vipApiChain is the only outward call.
     */
    public void systemLoginPass() {
        for (int i = 0; i < 5; i++) {}
        systemLoginIdle();
        new GenLoginData().vipApiChain();
    }

    public void systemIdleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void systemChatPass() {
        for (int i = 0; i < 4; i++) {}
        systemApiPass();
        new ModChatData().commitChatRecord();
    }

    public void systemEmptyOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void systemIdleTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * This goes through message, video and then the systemIdleThree leaf, which gives one call
     * each to BaseVideoEntity, VipMessageEntity and ProMessageData, in that order.
     */
    public void systemProMessagePass() {
        for (int i = 0; i < 1; i++) {}
        systemMessagePass();
        new ProMessageData().runMessageCheck();
    }

    public void systemMatchPass() {
        for (int i = 0; i < 5; i++) {}
        systemIdleTwo();
        new GenMatchEntity().matchIdleCheck();
    }

    public void systemNotifyPass() {
        for (int i = 0; i < 2; i++) {}
        systemIdleFive();
        new GenNotifyData().notifyRunCheck();
    }

    public void systemMessagePass() {
        for (int i = 0; i < 3; i++) {}
        systemVideoPass();
        new VipMessageEntity().runApiQueue();
    }

    /**
     * This carries the full systemThemePass cost before its single ProDetailData call.
     */
    public void systemProPass() {
        for (int i = 0; i < 1; i++) {}
        systemThemePass();
        new ProDetailData().refreshGenNotify();
    }

    /**
     * systemMessagePass and systemCoreStatusPass both reach this, so its cost counts sixteen times
     * inside systemEntityPass.
     */
    public void systemVideoPass() {
        for (int i = 0; i < 3; i++) {}
        systemIdleThree();
        new BaseVideoEntity().syncAppClientState();
    }

    public void systemComponentPass() {
        for (int i = 0; i < 4; i++) {}
        systemAuxPayPass();
        new AppComponentEntity().componentLoadCheck();
    }

    public void systemSensorAlt() {
        for (int i = 0; i < 2; i++) {}
        systemEntityPass();
        new BaseSensorEntity().sensorSyncCheck();
    }

    public void systemLoginIdle() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * The body is empty, and no method here depends on it having run.
     */
    public void init() {
    }

    public void systemIdleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void systemCoreStatusPass() {
        for (int i = 0; i < 4; i++) {}
        systemVideoPass();
        new CoreStatusData().runStatusSync();
    }

    public void systemIdleFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void checkSystemState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void drainSystemQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadSystemState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pollXmSystemStatus() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareSystemFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * No index is built or stored. It runs four iterations and leaves no result.
     */
    public void rebuildSystemIndex() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshSystem() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshSystemCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshSystemInfo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relayXmSystemData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSystemBeat() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSystemChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSystemCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSystemCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSystemFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSystemPass() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSystemRelay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSystemStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSystemSync() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSystemTask() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runXmSystemFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * No font value is set, so nothing read later depends on this call.
     */
    public void setupFontConfig() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void setupPlayerConfig() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void setupSystemFont() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void setupSystemPlayer() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncSystemChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncSystemConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncSystemEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncSystemFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncXmSystemState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * It runs three iterations, and this class has no flag field that could change.
     */
    public void updateSystemFlags() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
