/*
 * Builds chains of no-op steps: each Greek-lettered runCycle method runs an empty counting loop,
 * then calls one other runCycle method and a method on a newly created object of another class in
 * the package, and some do both twice. Within this class, following the runCycle-to-runCycle calls
 * always leads to runCycleOmega, which calls nothing else. So the calls fan out and multiply
 * rather than looping back here. The outside objects are created with new at each call site and
 * are not kept, so apart from what those outside methods do, no state passes from one step to the
 * next.
 */
package com.talvitia.sports.baselib.data;

public class VipCoreEntity {
    /**
     * Package-private, non-final counters set when the object is constructed, so any class in this
     * package can read or overwrite them on an instance.
     */
    int stepDelayA = 18;
    int stepDelayB = 17;
    int stepDelayC = 58;
    int stepDelayD = 69;
    int stepDelayE = 64;
    int stepDelayF = 91;
    int stepDelayG = 15;
    int stepDelayH = 13;
    int stepDelayI = 44;
    int stepDelayJ = 69;
    int stepDelayK = 73;

    /**
     * Runs runCycleRho, which ends in runCycleOmega, then ExtTextData.reloadWidgetRecursive, and
     * repeats that pair, so one call makes two runCycleOmega calls. runCycleEta, runCycleIota and
     * runCycleKappa each call this twice.
     */
    public void runCycleAlpha() {
        // The loop body is empty, so it only counts i up to its bound and has no other effect. The
        // same holds for every loop in this class.
        for (int i = 0; i < 5; i++) {
        }
        runCycleRho();
        new ExtTextData().reloadWidgetRecursive();
        runCycleRho();
        new ExtTextData().reloadWidgetRecursive();
    }

    /**
     * Two runCycleOmicron calls lead through Lambda (two Gamma each), Gamma (two Nu each), Nu, Eta
     * (two Alpha each) and Alpha (two Rho each). That gives 2 × 2 × 2 × 2 × 2 = 32 runCycleOmega
     * calls besides the outside calls. runCycleTau calls this once, so it reaches the same 32.
     */
    public void runCycleBeta() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleOmicron();
        new ModGuideData().runGuideCycle();
        runCycleOmicron();
        new ModGuideData().runGuideCycle();
    }

    public void runCycleGamma() {
        for (int i = 0; i < 1; i++) {
        }
        runCycleNu();
        new ExtFileData().refreshGuidePair();
        runCycleNu();
        new ExtFileData().refreshGuidePair();
    }

    public void runCycleDelta() {
        for (int i = 0; i < 4; i++) {
        }
        runCycleChi();
        new AuxGuideData().runMainCheck();
        runCycleChi();
        new AuxGuideData().runMainCheck();
    }

    /**
     * Calls runCycleIota twice, and each Iota calls runCycleAlpha twice, so one call here gives
     * four Alpha passes and eight runCycleOmega calls. runCycleUpsilon wraps this once.
     */
    public void runCycleEpsilon() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleIota();
        new CoreTokenData().refreshFeedbackTokens();
        runCycleIota();
        new CoreTokenData().refreshFeedbackTokens();
    }

    /**
     * Calls runCycleDelta twice, and each Delta calls runCycleChi twice, so one call here makes
     * four Chi, four Sigma and four runCycleOmega passes.
     */
    public void runCycleZeta() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleDelta();
        new AppAboutEntity().refreshAppSort();
        runCycleDelta();
        new AppAboutEntity().refreshAppSort();
    }

    public void runCycleEta() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleAlpha();
        new VipPayData().loadVipCore();
        runCycleAlpha();
        new VipPayData().loadVipCore();
    }

    /**
     * Each runCycleSigma pass reaches runCycleOmega once, so this gives two Omega calls.
     * runCycleMu runs this once before ExtFileData.refreshFeedbackPair.
     */
    public void runCycleTheta() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleSigma();
        new ModPrivacyEntity().runPrivacyCycle();
        runCycleSigma();
        new ModPrivacyEntity().runPrivacyCycle();
    }

    public void runCycleIota() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleAlpha();
        new AppAudioEntity().refreshLocationAudio();
        runCycleAlpha();
        new AppAudioEntity().refreshLocationAudio();
    }

    public void runCycleKappa() {
        for (int i = 0; i < 4; i++) {
        }
        runCycleAlpha();
        new ExtTextData().runPayRefreshFour();
        runCycleAlpha();
        new ExtTextData().runPayRefreshFour();
    }

    public void runCycleLambda() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleGamma();
        new ModGuideData().refreshGuideState();
        runCycleGamma();
        new ModGuideData().refreshGuideState();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * From here down to runCycleChi, each runCycle method calls its inner runCycle method once and
     * its outside method once, so none of them adds fan-out of its own.
     */
    public void runCycleMu() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleTheta();
        new ExtFileData().refreshFeedbackPair();
    }

    public void runCycleNu() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleEta();
        new ExtTextData().spinFourCycles();
    }

    public void runCycleXi() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleChi();
        new ProPlayerEntity().refreshCoreCache();
    }

    public void runCycleOmicron() {
        for (int i = 0; i < 1; i++) {
        }
        runCycleLambda();
        new AuxAppEntity().refreshAppWidgets();
    }

    public void runCyclePi() {
        for (int i = 0; i < 1; i++) {
        }
        runCycleRho();
        new ProModuleData().idleModuleTick();
    }

    public void runCycleRho() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleOmega();
        new AppLocationEntity().refreshCoreEdit();
    }

    public void runCycleSigma() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleOmega();
        new ProMainEntity().idleCycleE();
    }

    public void runCycleTau() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleBeta();
        new AppSortData().idleLoopD();
    }

    public void runCycleUpsilon() {
        for (int i = 0; i < 1; i++) {
        }
        runCycleEpsilon();
        new ProAuthData().runMediaRefreshCycle();
    }

    public void runCyclePhi() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleChi();
        new VipMediaEntity().reloadModules();
    }

    /**
     * Called by runCycleDelta, runCycleXi, runCyclePhi and VipListData.runCoreChain. It reaches
     * runCycleOmega once through runCycleSigma, then calls ProPlayerEntity.refreshWebState on a
     * new object.
     */
    public void runCycleChi() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleSigma();
        new ProPlayerEntity().refreshWebState();
    }

    /**
     * The body is empty, so no setup call is needed before using the other methods.
     */
    public void init() {
    }

    public void spinThrice() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void buildSearchCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkVipStatus() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void fetchSearchSortCore() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void initCoreState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void initSearchIndex() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadCoreState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadSearchHistory() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pauseShortA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pauseShortB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshRemoteCore() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void releaseCoreSession() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void resetCoreViews() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runBuyCheck() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCorePass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * This is where every Greek-lettered runCycle chain in this class ends. It calls nothing, so
     * the nesting inside this class stops here.
     */
    public void runCycleOmega() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runCycleStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void saveSearchCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void startCoreSession() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncCoreState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncSearchCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void trimSearchCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateCoreState() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
