/*
 * A network of public step methods, each of which calls one or two other steps of this class and
 * then one method on a newly created object of another class in the package, so one call can reach
 * many classes. The pair methods run the same two steps twice, creating a new outside object each
 * time. For example, handleHelperPair runs pingNetworkLink twice, and each of those runs idleTick
 * and then a fresh BaseNetworkEntity step. A small pass counter records how many steps were run
 * since the last reset and the name of the last one.
 */
package com.talvitia.sports1.app.entity;

public class ProHtmlData {

    int batchSize = 2;
    int extraValue = 97;
    int retryLimit = 42;
    int pollIntervalMs = 55;
    int maxQueueSize = 77;
    int cacheTtlSec = 60;
    int bufferCapacity = 72;
    int connectTimeoutSec = 44;
    int readTimeoutSec = 21;
    int batchLimit = 91;
    int maxChainDepth = 92;
    int threadCount = 16;
    int pageSize = 22;
    int sampleCount = 38;
    int spinCount = 48;
    int pendingLimit = 18;
    int hashSeedLimit = 91;

    /**
     * Each half calls openSessionChain, which goes on to syncExtensionLink, handleHelperPair and
     * pingNetworkLink, so one call here builds two AppColorEntity objects and every object made
     * along those paths.
     */
    public void refreshColorPair() {
        for (int i = 0; i < 1; i++) {
        }
        openSessionChain();
        new AppColorEntity().syncImage();
        openSessionChain();
        new AppColorEntity().syncImage();
    }

    public void pollXmExtensionLoop() {
        for (int i = 0; i < 3; i++) {
        }
        idleTick();
        new XmExtensionEntity().pollDeviceData();
        idleTick();
        new XmExtensionEntity().pollDeviceData();
    }

    /**
     * Each half goes through resetListChain, then resetSessionLink and idleSession, before a new
     * GenReportEntity runs its step.
     */
    public void syncReportPair() {
        for (int i = 0; i < 5; i++) {
        }
        resetListChain();
        new GenReportEntity().repeatPlayerProbe();
        resetListChain();
        new GenReportEntity().repeatPlayerProbe();
    }

    public void dispatchCorePair() {
        for (int i = 0; i < 3; i++) {
        }
        notifyChainStep();
        new CoreMainData().runThemeL();
        notifyChainStep();
        new CoreMainData().runThemeL();
    }

    public void flushExtensionPair() {
        for (int i = 0; i < 5; i++) {
        }
        runExtensionChain();
        new XmExtensionEntity().syncCoreNetwork();
        runExtensionChain();
        new XmExtensionEntity().syncCoreNetwork();
    }

    /**
     * The entry point the activity's updateBaseStyleList uses; it creates two BaseHelperData
     * objects and, through pingNetworkLink, two BaseNetworkEntity objects.
     */
    public void handleHelperPair() {
        for (int i = 0; i < 1; i++) {
        }
        pingNetworkLink();
        new BaseHelperData().routeSingleC();
        pingNetworkLink();
        new BaseHelperData().routeSingleC();
    }

    public void openSessionChain() {
        for (int i = 0; i < 2; i++) {
        }
        syncExtensionLink();
        new BaseSessionEntity().runReportUserPath();
    }

    public void probeDeviceLink() {
        for (int i = 0; i < 2; i++) {
        }
        idleTick();
        new AppDeviceData().syncExtensionCycle();
    }

    public void checkTermsLink() {
        for (int i = 0; i < 4; i++) {
        }
        querySqlLink();
        new ModTermsData().runTermsCheck();
    }

    public void idleTick() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetSessionLink() {
        for (int i = 0; i < 2; i++) {
        }
        idleSession();
        new BaseSessionEntity().runHtmlNetworkPath();
    }

    public void verifyPrivacyLink() {
        for (int i = 0; i < 2; i++) {
        }
        notifyChainStep();
        new ModPrivacyData().verifyPrivacyState();
    }

    public void relayExtensionStep() {
        for (int i = 0; i < 4; i++) {
        }
        emitReportStep();
        new XmExtensionEntity().pollXmToken();
    }

    public void notifyChainStep() {
        for (int i = 0; i < 4; i++) {
        }
        pingNetworkLink();
        new ProNotifyEntity().refreshSessionBundle();
    }

    /**
     * The ModPrivacyData made here is a new instance, separate from the one the activity's
     * setupDetailEntityEntity builds.
     */
    public void loopPrivacyOk() {
        for (int i = 0; i < 4; i++) {
        }
        idleTick();
        new ModPrivacyData().runPrivacyBatchC();
    }

    public void queryExtensionChain() {
        for (int i = 0; i < 2; i++) {
        }
        syncReportPair();
        new XmExtensionEntity().recurseBrowserEntity();
    }

    public void idleHook() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void advanceListChain() {
        for (int i = 0; i < 5; i++) {
        }
        fetchUserLink();
        new ProListData().refreshSessionCache();
    }

    /**
     * Calls refreshColorPair, which runs openSessionChain twice, so the cost of a call here
     * includes that whole chain.
     */
    public void runExtensionChain() {
        for (int i = 0; i < 3; i++) {
        }
        refreshColorPair();
        new AppExtensionData().idleThreeA();
    }

    public void chainAuthStep() {
        for (int i = 0; i < 2; i++) {
        }
        advanceListChain();
        new ModAuthData().runReportPass();
    }

    public void resetListChain() {
        for (int i = 0; i < 4; i++) {
        }
        resetSessionLink();
        new ProListData().refreshPrivacyState();
    }

    public void spinIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void pingNetworkLink() {
        for (int i = 0; i < 1; i++) {
        }
        idleTick();
        new BaseNetworkEntity().runHelperSequence();
    }

    /**
     * Calls idleHook and then a new CoreDeviceData step; it is the last ProHtmlData step the
     * activity runs.
     */
    public void probeCoreDevice() {
        for (int i = 0; i < 2; i++) {
        }
        idleHook();
        new CoreDeviceData().repeatExtExtensionPair();
    }

    /**
     * Needs no body: none of the steps here depend on any setup, so calling init first, as the
     * activity does, changes nothing in this class.
     */
    public void init() {

    }

    public void pullImageChain() {
        for (int i = 0; i < 2; i++) {
        }
        syncReportPair();
        new GenImageData().refreshMediaChainG();
    }

    public void emitReportStep() {
        for (int i = 0; i < 1; i++) {
        }
        refreshColorPair();
        new GenReportEntity().updateProList();
    }

    public void querySqlLink() {
        for (int i = 0; i < 3; i++) {
        }
        notifyChainStep();
        new AppSqlEntity().emptyCheck();
    }

    public void syncExtensionLink() {
        for (int i = 0; i < 4; i++) {
        }
        handleHelperPair();
        new XmExtensionEntity().recordAppLog();
    }

    public void fetchUserLink() {
        for (int i = 0; i < 1; i++) {
        }
        notifyChainStep();
        new AppUserData().runReportSync();
    }

    public void reviewTermsChain() {
        for (int i = 0; i < 1; i++) {
        }
        flushExtensionPair();
        new ModTermsData().reviewTermsState();
    }

    public void idleSession() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void showSplashChain() {
        for (int i = 0; i < 2; i++) {
        }
        dispatchCorePair();
        new VipSplashData().prepareSplashState();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one and records the name. The counter is a plain int, so it wraps to a negative value
     * past Integer.MAX_VALUE. For example, renderHtmlBlock followed by runHtmlPass leaves passes
     * at 2 and lastPass at "runHtmlPass".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both values back to their starting state, so counting begins again from zero with no
     * last step recorded.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Only updates the pass counter, with this method's name as the step.
     */
    public void renderHtmlBlock() {
        notePass("renderHtmlBlock");
    }

    public void runHtmlPass() {
        notePass("runHtmlPass");
    }
}
