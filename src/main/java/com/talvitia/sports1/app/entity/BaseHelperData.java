/*
 * Chains of relay, dispatch and route methods, each of which spins an empty counted loop, calls
 * another method of this class, then calls one method on a freshly created object of another
 * class. Several methods call their callee twice, so work fans out multiplicatively down a chain,
 * and the deepest chains end at spinIdle through relayComponent. A small counter at the end
 * records how many named steps ran and which one ran last. The integer fields hold fixed values
 * set at construction.
 */
package com.talvitia.sports1.app.entity;

public class BaseHelperData {

    /**
     * Package-private values fixed at construction and visible to other classes in this package.
     */
    int primeDelay = 68;
    int retryCount = 81;
    int batchSize = 87;
    int queueDepth = 28;
    int pollInterval = 25;
    int maxRetries = 14;
    int timeoutSec = 50;
    int bufferSize = 64;
    int windowWidth = 13;
    int stepCount = 11;
    int threshold = 75;
    int levelCap = 29;
    int ceilingValue = 95;
    int spanLength = 80;
    int limitRate = 60;
    int offsetStep = 39;
    int weightFactor = 49;
    int gapSize = 23;

    /**
     * The body is empty, so calling it changes no state.
     */
    public void init() {
        // initialization hook
    }

    /**
     * Shows the shape every relay method shares: an empty counted loop, one call to another method
     * here, then one call on a new object. Here the loop runs twice before spinIdle and the
     * AuxSqlEntity call.
     */
    public void relaySqlTwo() {
        for (int idx = 0; idx < 2; idx++) {
        }
        spinIdle();
        new AuxSqlEntity().runSyncChainQ();
    }

    public void relayTermsOne() {
        for (int idx = 0; idx < 1; idx++) {
        }
        relaySqlTwo();
        new ModTermsData().runTermsPass();
    }

    /**
     * Chains three levels through relayTermsOne and relaySqlTwo, so the calls on other objects run
     * innermost first: AuxSqlEntity, then ModTermsData, then CoreTextData.
     */
    public void relayTextFive() {
        for (int idx = 0; idx < 5; idx++) {
        }
        relayTermsOne();
        new CoreTextData().flushSessionState();
    }

    public void relayServerFive() {
        for (int idx = 0; idx < 5; idx++) {
        }
        spinIdle();
        new ProServerData().spinServerStatus();
    }

    /**
     * The loop runs three times; routeBranchB then reaches relayRootOne twice, and through
     * dispatchDual each of those reaches relayComponent eight times, sixteen in all.
     */
    public void relayListTwo() {
        for (int idx = 0; idx < 3; idx++) {
        }
        routeBranchB();
        new ProListData().pauseTick();
    }

    public void spinIdle() {
        for (int idx = 0; idx < 3; idx++) {
        }
    }

    /**
     * Chains through relayColorFour, relayDeviceFive and relayListTwo, so one call inherits the
     * sixteen relayComponent calls of routeBranchB before ProPlayerData runs.
     */
    public void relayPlayerFour() {
        for (int idx = 0; idx < 4; idx++) {
        }
        relayColorFour();
        new ProPlayerData().runExtensionEntityPass();
    }

    public void relaySessionFive() {
        for (int idx = 0; idx < 5; idx++) {
        }
        routeSingleC();
        new AuxSessionData().runComponentSyncRounds();
    }

    public void relayColorFour() {
        for (int idx = 0; idx < 5; idx++) {
        }
        relayDeviceFive();
        new AppColorEntity().syncNetwork();
    }

    public void relayComponent() {
        for (int idx = 0; idx < 2; idx++) {
        }
        spinIdle();
        new ProComponentEntity().runComponentPass();
    }

    public void relayDeviceFive() {
        for (int idx = 0; idx < 5; idx++) {
        }
        relayListTwo();
        new AppDeviceData().syncReportSession();
    }

    public void relayRootOne() {
        for (int idx = 0; idx < 4; idx++) {
        }
        relaySplashThree();
        new GenReportEntity().pollDeviceData();
    }

    public void relayReportTwo() {
        for (int idx = 0; idx < 3; idx++) {
        }
        relaySessionTwo();
        new GenReportEntity().spinAppLog();
    }

    /**
     * Always runs dispatchDual, with its eight relayComponent calls, before the ProSplashEntity
     * call.
     */
    public void relaySplashThree() {
        for (int idx = 0; idx < 3; idx++) {
        }
        dispatchDual();
        new ProSplashEntity().runSplashPass();
    }

    public void relaySessionTwo() {
        for (int idx = 0; idx < 5; idx++) {
        }
        relayHelperFive();
        new BaseSessionEntity().runColorSequence();
    }

    public void relayServerTwo() {
        for (int idx = 0; idx < 3; idx++) {
        }
        routeBranchB();
        new ProServerData().pollServerData();
    }

    public void relayExtensionThree() {
        for (int idx = 0; idx < 3; idx++) {
        }
        dispatchTriple();
        new XmExtensionEntity().idleWaitE();
    }

    public void relayHelperFive() {
        for (int idx = 0; idx < 5; idx++) {
        }
        relayDeviceThree();
        new ExtHelperEntity().callColorModule();
    }

    public void relayDeviceThree() {
        for (int idx = 0; idx < 3; idx++) {
        }
        relaySplashThree();
        new CoreDeviceData().callModTermsLt();
    }

    public void relayServerFour() {
        for (int idx = 0; idx < 4; idx++) {
        }
        relayLogThree();
        new ProServerData().pollServerQueue();
    }

    public void relayLogThree() {
        for (int idx = 0; idx < 3; idx++) {
        }
        relayRootOne();
        new AppLogEntity().syncTermsQ4();
    }

    public void relayListFour() {
        for (int idx = 0; idx < 4; idx++) {
        }
        routeBranchA();
        new ProListData().refreshNetworkState();
    }

    /**
     * routeBranchA is called twice and calls relaySessionTwo twice. Each of those reaches
     * dispatchDual once through relayHelperFive, relayDeviceThree and relaySplashThree, so one
     * dispatchQuad makes 2 x 2 x 8 = 32 relayComponent calls.
     */
    public void dispatchQuad() {
        for (int idx = 0; idx < 4; idx++) {
        }
        routeBranchA();
        new AppLogEntity().syncTokenQ4();
        routeBranchA();
        new AppLogEntity().syncTokenQ4();
    }

    /**
     * routeBranchE runs twice, each run calls routeBranchC twice, and each of those calls
     * relayComponent twice: 2 x 2 x 2 = 8 relayComponent calls and as many ModPrivacyData calls.
     */
    public void dispatchDual() {
        for (int idx = 0; idx < 2; idx++) {
        }
        routeBranchE();
        new BaseThemeEntity().runComponentCheck();
        routeBranchE();
        new BaseThemeEntity().runComponentCheck();
    }

    /**
     * Each relayLogThree call reaches relayRootOne and its eight relayComponent calls, so sixteen
     * have run by the second XmExtensionEntity call.
     */
    public void dispatchTriple() {
        for (int idx = 0; idx < 3; idx++) {
        }
        relayLogThree();
        new XmExtensionEntity().refreshComponentEntity();
        relayLogThree();
        new XmExtensionEntity().refreshComponentEntity();
    }

    public void routeBranchA() {
        for (int idx = 0; idx < 2; idx++) {
        }
        relaySessionTwo();
        new ModAuthData().runReportPass();
        relaySessionTwo();
        new ModAuthData().runReportPass();
    }

    public void routeSingle() {
        for (int idx = 0; idx < 1; idx++) {
        }
        relayReportTwo();
        new AppExtensionData().runExtensionPass();
        relayReportTwo();
        new AppExtensionData().runExtensionPass();
    }

    public void routeBranchB() {
        for (int idx = 0; idx < 4; idx++) {
        }
        relayRootOne();
        new ExtAdapterData().loadBrowserEntry();
        relayRootOne();
        new ExtAdapterData().loadBrowserEntry();
    }

    public void routeBranchC() {
        for (int idx = 0; idx < 2; idx++) {
        }
        relayComponent();
        new ModPrivacyData().idleLoopFive();
        relayComponent();
        new ModPrivacyData().idleLoopFive();
    }

    public void routeSingleC() {
        for (int idx = 0; idx < 1; idx++) {
        }
        routeBranchC();
        new GenReportEntity().pollDeviceData();
    }

    public void routeBranchD() {
        for (int idx = 0; idx < 3; idx++) {
        }
        relayExtensionThree();
        new ProNotifyEntity().refreshComponentState();
        relayExtensionThree();
        new ProNotifyEntity().refreshComponentState();
    }

    public void routeBranchE() {
        for (int idx = 0; idx < 2; idx++) {
        }
        routeBranchC();
        new AppLogEntity().syncTermsQ4();
        routeBranchC();
        new AppLogEntity().syncTermsQ4();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Example: prepareHelperRounds then routeHelperTask leave passes at 2 and lastPass as
     * routeHelperTask.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Returns both fields to their initial values: zero passes and an empty name.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void prepareHelperRounds() {
        notePass("prepareHelperRounds");
    }

    public void routeHelperTask() {
        notePass("routeHelperTask");
    }
}
