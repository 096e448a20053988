/*
 * Chains small step methods. Each run or recurse method first calls another method of this same
 * instance, then creates a new object of another entity class and calls one method on it; several
 * repeat that pair, so the calls multiply down the chain. Among this class's own methods no path
 * loops back, and the chains end at the idle methods. A separate pair of fields counts named
 * steps: each public grid or login method records its name through notePass, and clearGrid zeroes
 * the count.
 */
package com.talvitia.sports.user.entity;

public class CoreGridData {
	int baseTicks = 17;
	int retryLimitB = 30;
	int batchSizeA = 9;
	int batchSizeB = 57;
	int timeoutA = 59;
	int timeoutB = 53;
	int pageSizeA = 8;
	int pageSizeB = 57;
	int offsetA = 74;
	int offsetB = 76;
	int delayA = 37;
	int delayB = 78;
	int intervalA = 83;
	int intervalB = 44;
	int limitA = 16;
	int limitB = 81;

	/**
	 * The activity's createSqlModuleStatus reaches this after idleD, so idleD runs twice on that
	 * path.
	 */
	public void runProfileSequence() {
        for (int i = 0; i < 4; i++) {
        }
        idleD();
        new VipProfileData().runProfileStep();
    }

	public void runMatchSequenceB() {
        for (int i = 0; i < 2; i++) {
        }
        idleC();
        new ProMatchEntity().runMatchStep();
    }

	public void runEditSequenceC() {
        for (int i = 0; i < 5; i++) {
        }
        runEditSequenceB();
        new ProModelData().runModelPass();
    }

	/**
	 * Fan-out example: two runHelperSequence calls, each running runAdapterSequenceC twice, each
	 * reaching runMatchSequence with its two refreshSettingsState calls, give 2×2×2 = 8
	 * ProMatchEntity refreshes, plus two spinProSetting calls.
	 */
	public void runThemeSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperSequence();
        new AppThemeEntity().spinProSetting();
        runHelperSequence();
        new AppThemeEntity().spinProSetting();
    }

	public void runSettingSequenceA() {
        for (int i = 0; i < 5; i++) {
        }
        runModelSequenceB();
        new ProSettingEntity().runSettingBatch();
        runModelSequenceB();
        new ProSettingEntity().runSettingBatch();
    }

	public void recurseListSequence() {
        for (int i = 0; i < 4; i++) {
        }
        idleA();
        new CoreListEntity().runListPass();
    }

	public void runEditSequenceB() {
        for (int i = 0; i < 3; i++) {
        }
        runModelSequenceB();
        new VipEditEntity().runEditPass();
    }

	public void runListSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runViewSequence();
        new CoreListEntity().runListCycle();
    }

	public void runModelSequenceC() {
        for (int i = 0; i < 1; i++) {
        }
        idleB();
        new ProModelData().runModelRelay();
    }

	public void runCameraSequence() {
        for (int i = 0; i < 5; i++) {
        }
        runEditSequence();
        new BaseCameraEntity().rebuildAdapterData();
        runEditSequence();
        new BaseCameraEntity().rebuildAdapterData();
    }

	public void runHelperSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runAdapterSequenceC();
        new GenHelperData().runNotifyCycle();
        runAdapterSequenceC();
        new GenHelperData().runNotifyCycle();
    }

	/**
	 * Calls runAdapterSequenceC twice, so four refreshSettingsState calls; runSettingSequenceA
	 * repeats this method and reaches eight.
	 */
	public void runModelSequenceB() {
        for (int i = 0; i < 4; i++) {
        }
        runAdapterSequenceC();
        new ProModelData().runModelBatch();
        runAdapterSequenceC();
        new ProModelData().runModelBatch();
    }

	/**
	 * Each runCameraSequenceB runs idleE and then one runCameraPass, so this method makes two
	 * camera passes and two edit cycles; runCameraSequence, which calls it twice, makes four of
	 * each.
	 */
	public void runEditSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runCameraSequenceB();
        new VipEditEntity().runEditCycle();
        runCameraSequenceB();
        new VipEditEntity().runEditCycle();
    }

	public void runNotifySequence() {
        for (int i = 0; i < 1; i++) {
        }
        runSettingSequenceC();
        new GenNotifyEntity().runNotifyPass();
        runSettingSequenceC();
        new GenNotifyEntity().runNotifyPass();
    }

	public void runAppSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runAdapterSequenceC();
        new CoreAppEntity().runAppCycle();
        runAdapterSequenceC();
        new CoreAppEntity().runAppCycle();
    }

	public void runModelSequenceA() {
        for (int i = 0; i < 3; i++) {
        }
        runSettingSequenceB();
        new ProModelData().runModelCycle();
        runSettingSequenceB();
        new ProModelData().runModelCycle();
    }

	public void runAppSequenceB() {
        for (int i = 0; i < 1; i++) {
        }
        idleC();
        new CoreAppEntity().runAppPass();
    }

	public void runThemeSequenceB() {
        for (int i = 0; i < 5; i++) {
        }
        runSettingSequenceC();
        new AppThemeEntity().runThemePass();
    }

	public void runViewSequenceB() {
        for (int i = 0; i < 3; i++) {
        }
        runThemeSequenceB();
        new XmViewData().refreshAuxStep();
    }

	public void runClientSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runNetworkSequence();
        new GenClientData().runClientPass();
        runNetworkSequence();
        new GenClientData().runClientPass();
    }

	/**
	 * The deepest fan-out here: runListSequence leads to runViewSequence, two runAppSequence calls
	 * and four runAdapterSequenceC calls, so eight refreshSettingsState calls; runClientSequence
	 * runs this twice for sixteen.
	 */
	public void runNetworkSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runListSequence();
        new ExtNetworkData().runNetworkPass();
    }

	public void runViewSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runAppSequence();
        new XmViewData().idleLoopB();
        runAppSequence();
        new XmViewData().idleLoopB();
    }

	public void runSplashSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runThemeSequence();
        new VipSplashEntity().runSplashPass();
    }

	public void runSplashSequenceB() {
        for (int i = 0; i < 2; i++) {
        }
        runAppSequenceB();
        new VipSplashEntity().runSplashCycle();
    }

	/**
	 * Has no body; the activity calls it right after construction and before any step.
	 */
	public void init(){}

	/**
	 * Runs through runEditSequenceC, runEditSequenceB and runModelSequenceB, so one call brings
	 * four refreshSettingsState calls; runNotifySequence calls this method twice.
	 */
	public void runSettingSequenceC() {
        for (int i = 0; i < 1; i++) {
        }
        runEditSequenceC();
        new ProSettingEntity().runSettingPass();
    }

	public void runMatchSequence() {
        for (int i = 0; i < 3; i++) {
        }
        idleD();
        new ProMatchEntity().refreshSettingsState();
        idleD();
        new ProMatchEntity().refreshSettingsState();
    }

	public void runAdapterSequenceB() {
        for (int i = 0; i < 3; i++) {
        }
        runHelperSequence();
        new AuxAdapterData().runAdapterPass();
    }

	public void idleA() {
        for (int i = 0; i < 2; i++) {
        }
    }

	public void idleB() {
        for (int i = 0; i < 2; i++) {
        }
    }

	public void runAdapterSequenceC() {
        for (int i = 0; i < 3; i++) {
        }
        runMatchSequence();
        new AuxAdapterData().runAdapterCycle();
    }

	/**
	 * Runs through runSplashSequenceB and runAppSequenceB, ending at idleC; runModelSequenceA
	 * calls this twice, with a model cycle after each call.
	 */
	public void runSettingSequenceB() {
        for (int i = 0; i < 1; i++) {
        }
        runSplashSequenceB();
        new ProSettingEntity().runSettingCycle();
    }

	public void idleC() {
        for (int i = 0; i < 1; i++) {
        }
    }

	public void runAdapterSequenceA() {
        for (int i = 0; i < 2; i++) {
        }
        runAppSequence();
        new AuxAdapterData().loadAuxBatch();
        runAppSequence();
        new AuxAdapterData().loadAuxBatch();
    }

	public void idleD() {
        for (int i = 0; i < 1; i++) {
        }
    }

	public void idleF() {
        for (int i = 0; i < 5; i++) {
        }
    }

	public void runCameraSequenceB() {
        for (int i = 0; i < 2; i++) {
        }
        idleE();
        new BaseCameraEntity().runCameraPass();
    }

	public void idleE() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Counts with a plain int increment, so after Integer.MAX_VALUE calls the count wraps to a
     * negative value; lastPass keeps only the newest name.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each grid or login method below only records its own name: buildGrid then loadGrid leaves
     * passes at 2 and lastPass "loadGrid", and clearGrid resets both.
     */
    public void applyLoginConfig() {
        notePass("applyLoginConfig");
    }

    public void buildGrid() {
        notePass("buildGrid");
    }

    public void clearGrid() {
        resetPasses();
    }

    public void loadGrid() {
        notePass("loadGrid");
    }

    public void loadLoginConfig() {
        notePass("loadLoginConfig");
    }

    public void refreshGrid() {
        notePass("refreshGrid");
    }

    public void runGridLoad() {
        notePass("runGridLoad");
    }

    public void runGridRefresh() {
        notePass("runGridRefresh");
    }

    public void runGridStep() {
        notePass("runGridStep");
    }

    public void runGridSync() {
        notePass("runGridSync");
    }

    public void sortGrid() {
        notePass("sortGrid");
    }
}
