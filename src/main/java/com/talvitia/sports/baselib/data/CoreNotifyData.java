/*
 * Chains calls. Each public method runs an empty counting loop and then calls other methods of
 * this class and fresh instances of other data classes, so one entry point fans out. For example,
 * runAuthChain goes through runLocationChain and runConfigSequence before it reaches
 * CoreAuthEntity.
 */
package com.talvitia.sports.baselib.data;

public class CoreNotifyData {
    int stepAlpha = 84;
    int stepBeta = 47;
    int stepGamma = 22;
    int stepDelta = 33;
    int stepEpsilon = 71;
    int stepZeta = 69;
    int stepEta = 54;
    int stepTheta = 9;
    int stepIota = 11;
    int stepKappa = 23;
    int stepLambda = 30;
    int stepMu = 99;
    int stepNu = 35;
    int stepXi = 92;
    int stepOmicron = 1;
    int stepPi = 26;

    /**
     * Each runConfigSync makes two loopAuxGuide calls, so one runConfigSequence makes four of them
     * plus two runAppChainA calls.
     */
    public void runConfigSequence() {
        // The loop body is empty, as in every method here, so its bound only sets how many times
        // nothing happens.
        for (int i = 0; i < 1; i++) {
        }
        runConfigSync();
        new AppSortData().runAppChainA();
        runConfigSync();
        new AppSortData().runAppChainA();
    }

    public void runMediaBatch() {
        for (int i = 0; i < 3; i++) {
        }
        waitShort();
        new ProMediaData().renewCoreCache();
        waitShort();
        new ProMediaData().renewCoreCache();
    }

    public void runModuleBatch() {
        for (int i = 0; i < 5; i++) {
        }
        runThemeChain();
        new ProModuleData().syncContactData();
        runThemeChain();
        new ProModuleData().syncContactData();
    }

    public void runConfigSync() {
        for (int i = 0; i < 3; i++) {
        }
        waitShort();
        new ExtConfigData().loopAuxGuide();
        waitShort();
        new ExtConfigData().loopAuxGuide();
    }

    /**
     * Enters runLocationChain first, which enters runConfigSequence, so four loopAuxGuide calls
     * come before refreshAuthState.
     */
    public void runAuthChain() {
        for (int i = 0; i < 5; i++) {
        }
        runLocationChain();
        new CoreAuthEntity().refreshAuthState();
    }

    public void runLocationChain() {
        for (int i = 0; i < 5; i++) {
        }
        runConfigSequence();
        new AppLocationEntity().syncAuxAppDetail();
    }

    public void init() {
    }

    public void pauseBriefly() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void waitShort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runAppChain() {
        for (int i = 0; i < 2; i++) {
        }
        pauseBriefly();
        new AuxAppEntity().syncProAuth();
    }

    public void runThemeChain() {
        for (int i = 0; i < 1; i++) {
        }
        pauseBriefly();
        new AuxThemeData().runSearchChain();
    }
}
