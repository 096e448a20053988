/*
 * Links theme steps into chains: each method runs a lower method of this class before calling one
 * method on a newly built object of another class, often twice. Three private boolean flags end
 * recursion: runDeviceCheck, which cycles back through runTwoStepExtension; runServerSequence,
 * paired with runAuthSequence; and runTeamLoop, which calls itself. Each sets its flag before
 * recursing, returns at once while it is set, and clears it in a finally block. The flags are
 * instance fields, so they bound only calls made on the same object, and every new BaseThemeEntity
 * starts with them false. Named steps are counted through notePass, and resetThemeState clears
 * that count.
 */
package com.talvitia.sports1.app.entity;

public class BaseThemeEntity {

	int themeColor = 34;

	int themeAccent = 90;

	int themeRadius = 19;

	int themePadding = 36;

	int themeShadow = 91;

	int themeBorder = 9;

	int themeFontSize = 43;

	int themeOpacity = 0;

	int themeSpacing = 9;

	int themeLineHeight = 18;

	int themeMargin = 44;

	int themeZIndex = 33;

	int themeDuration = 22;

	/**
	 * Set while runServerSequence runs on this object, so a call of it reached through
	 * runAuthSequence returns at once instead of recursing.
	 */
	private boolean serverSequenceActive;

	/**
	 * Set while runTeamLoop runs on this object; the two self-calls inside it see the flag and do
	 * no work.
	 */
	private boolean teamLoopActive;

	/**
	 * Set while runDeviceCheck runs on this object; it is the only flag on the
	 * runTwoStepExtension, runGenReportSequence and runServerDeviceSequence cycle, so that cycle
	 * is cut at runDeviceCheck.
	 */
	private boolean deviceCheckActive;

	/**
	 * This is part of a cycle. runGenReportSequence calls runServerDeviceSequence, which calls
	 * runDeviceCheck, which calls this method again. runDeviceCheck returns at once from a nested
	 * call of itself, so the XmExtensionEntity calls here are reached.
	 */
	public void runTwoStepExtension() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		// Worked count for a direct call: runGenReportSequence twice, each running
		// runServerDeviceSequence twice, each running runDeviceCheck twice, gives 8 runDeviceCheck
		// calls; each enters one nested runTwoStepExtension, whose own 8 runDeviceCheck calls
		// return at once, so recursion stops two levels down.
		runGenReportSequence();

		new XmExtensionEntity().updateUserData();

		runGenReportSequence();

		new XmExtensionEntity().updateUserData();

	}

	/**
	 * Passes through the runDeviceCheck cycle before each CoreDeviceData call.
	 */
	public void runDeviceSequence() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runDeviceCheck();

		new CoreDeviceData().repeatBaseSessionPair();

		runDeviceCheck();

		new CoreDeviceData().repeatBaseSessionPair();

	}

	public void runGenReportSequence() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runServerDeviceSequence();

		new GenReportEntity().probeModSession();

		runServerDeviceSequence();

		new GenReportEntity().probeModSession();

	}

	/**
	 * Recurses with runServerSequence, which returns at once from a nested call of itself.
	 */
	public void runAuthSequence() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		// Worked count for a direct call: each of the two runServerSequence calls runs
		// runAuthSequence twice, whose inner runServerSequence calls return at once, giving 4
		// syncServerState and 8 nested runAdapterPass calls, plus the 2 made here, 10 in all.
		runServerSequence();

		new ModAuthData().runAdapterPass();

		runServerSequence();

		new ModAuthData().runAdapterPass();

	}

	public void runAppExtensionSequence() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		idleThree();

		new AppExtensionData().syncTermsXd();

		idleThree();

		new AppExtensionData().syncTermsXd();

	}

	public void runReportSequence() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runSqlSequence();

		new GenReportEntity().spinModSession();

		runSqlSequence();

		new GenReportEntity().spinModSession();

	}

	public void runCoreChainTheme() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runUserSequenceTheme();

		new AppCoreData().listRefresh();

		runUserSequenceTheme();

		new AppCoreData().listRefresh();

	}

	/**
	 * Mutually recursive with runAuthSequence, each calling the other first. A nested call of this
	 * method returns at once, so both reach their ProServerData and ModAuthData calls, and
	 * runXmServerPath inherits this.
	 */
	public void runServerSequence() {

		// This early return keeps runServerSequence and runAuthSequence from calling each other
		// without end; only the nested call on this same object is skipped.
		if (serverSequenceActive) {
			return;
		}
		serverSequenceActive = true;
		// The flag is cleared in finally, so if a called method throws, later calls on this object
		// still run in full instead of returning at once every time.
		try {

			for (int iter = 0, m = 4; iter < m; iter++) {}

			runAuthSequence();

			new ProServerData().syncServerState();

			runAuthSequence();

			new ProServerData().syncServerState();

		} finally {
			serverSequenceActive = false;
		}

	}

	public void runSqlSequence() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runHelperCheck();

		new AppSqlEntity().syncReportEntities();

		runHelperCheck();

		new AppSqlEntity().syncReportEntities();

	}

	public void runExtExtensionSequence() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runServerPath();

		new ExtExtensionEntity().setColorAndRefresh();

		runServerPath();

		new ExtExtensionEntity().setColorAndRefresh();

	}

	public void runHtmlSequenceTheme() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runSqlSequence();

		new ProHtmlData().runHtmlPass();

		runSqlSequence();

		new ProHtmlData().runHtmlPass();

	}

	public void runUserSequenceTheme() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		// runTwoStepExtension is entered at the top with the device flag clear, giving 8 full
		// runDeviceCheck entries per call and 16 for the two calls here.
		runTwoStepExtension();

		new AppUserData().runAuthSync();

		runTwoStepExtension();

		new AppUserData().runAuthSync();

	}

	public void runServerDeviceSequence() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runDeviceCheck();

		new ProServerData().refreshServerState();

		runDeviceCheck();

		new ProServerData().refreshServerState();

	}

	public void runBrowserSequence() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runReportSequence();

		new ExtBrowserEntity().syncSqlState();

		runReportSequence();

		new ExtBrowserEntity().syncSqlState();

	}

	public void runPlayerSequenceTheme() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runGenReportSequence();

		new ProPlayerData().runServerNotePass();

		runGenReportSequence();

		new ProPlayerData().runServerNotePass();

	}

	/**
	 * runCoreChainTheme enters runTwoStepExtension through runUserSequenceTheme, then
	 * BaseSessionEntity is called from here.
	 */
	public void runSessionSequence() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		// runCoreChainTheme calls runUserSequenceTheme twice, so each call here starts four direct
		// runTwoStepExtension cycles, and this method eight, around its two runProExtensionPath
		// calls.
		runCoreChainTheme();

		new BaseSessionEntity().runProExtensionPath();

		runCoreChainTheme();

		new BaseSessionEntity().runProExtensionPath();

	}

	/**
	 * Calls itself before reaching the team call; the nested call returns at once.
	 */
	public void runTeamLoop() {

		if (teamLoopActive) {
			return;
		}
		teamLoopActive = true;
		try {

			for (int iter = 0, m = 5; iter < m; iter++) {}

			// This self-call and the one below both return on the flag, so a direct call makes two
			// refreshBrowserPair calls, each on a new VipTeamData.
			runTeamLoop();

			new VipTeamData().refreshBrowserPair();

			runTeamLoop();

			new VipTeamData().refreshBrowserPair();

		} finally {
			teamLoopActive = false;
		}

	}

	/**
	 * Calling this starts the runTwoStepExtension cycle; a nested call returns at once, so
	 * syncServerSession is reached.
	 */
	public void runDeviceCheck() {

		if (deviceCheckActive) {
			return;
		}
		deviceCheckActive = true;
		try {

			for (int iter = 0, m = 2; iter < m; iter++) {}

			runTwoStepExtension();

			new AppDeviceData().syncServerSession();

		} finally {
			deviceCheckActive = false;
		}

	}

	/**
	 * runProExtensionPathTheme returns after the runDeviceCheck cycle, so
	 * BaseSessionEntity.runSqlPath is reached from here.
	 */
	public void runTextThemePath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runProExtensionPathTheme();

		// BaseSessionEntity.runThemeZolfPath leads here on a new BaseThemeEntity, while runSqlPath
		// there runs only idleOne and an AppSqlEntity call, not runThemeZolfPath.
		new BaseSessionEntity().runSqlPath();

	}

	public void runListCheckTheme() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runProExtensionPathTheme();

		new ProListData().pauseTick();

	}

	public void idleOne() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

	}

	public void runHelperCheck() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		idleSeven();

		new BaseHelperData().routeBranchA();

	}

	public void runBrowserCheck() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runCoreCheck();

		new ExtBrowserEntity().flushExtensions();

	}

	public void idleTwo() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

	}

	public void runPlayerCheck() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		idleSix();

		new ProPlayerData().runNetworkPass();

	}

	public void idleThree() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

	}

	public void runModTermsPath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runBrowserPath();

		new ModTermsData().runTermsPass();

	}

	public void runListPath() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runCoreChainTheme();

		new ProListData().reloadImageCache();

	}

	public void runXmPath() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		idleOne();

		new XmExtensionEntity().reportAuxEntity();

	}

	public void runBrowserPath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		idleFour();

		new ExtBrowserEntity().idleWait5();

	}

	public void idleFour() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

	}

	public void idleFive() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

	}

	public void runReportPathTheme() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runSqlSequence();

		new GenReportEntity().connectSplash();

	}

	/**
	 * Every caller passes through the runDeviceCheck cycle, which returns, through
	 * runDeviceSequence: runTextThemePath, runListCheckTheme and runServerPath.
	 */
	public void runProExtensionPathTheme() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runDeviceSequence();

		new ProExtensionData().refreshExtensionState();

	}

	public void runAuxPath() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runXmPath();

		new AuxReportEntity().runXmRounds();

	}

	public void idleSix() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

	}

	public void runComponentCheck() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runAuxSessionPath();

		new ProComponentEntity().runComponentRounds();

	}

	public void runHelperTextPath() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runModTermsPath();

		new BaseHelperData().dispatchDual();

	}

	/**
	 * Enters the runAuthSequence recursion first, then calls loadAdapter.
	 */
	public void runExtExtensionPath() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runAuthSequence();

		new ExtExtensionEntity().loadAdapter();

	}

	public void init() {}

	public void runServerPath() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runProExtensionPathTheme();

		new ProServerData().runServerCycle();

	}

	public void runAuxSessionPath() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		idleSeven();

		new AuxSessionData().runComponentSyncRounds();

	}

	public void idleSeven() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

	}

	public void runXmServerPath() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runServerSequence();

		new XmExtensionEntity().reportAuxEntity();

	}

	public void runSqlPath() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runCoreCheck();

		new AppSqlEntity().cycleAppCore();

	}

	public void runGenTermsPath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		idleFour();

		new GenTermsData().collectDeviceInfo();

	}

	public void idleEight() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

	}

	public void runCoreCheck() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		idleOne();

		new AppCoreData().coreDispatch();

	}

	public void runTextSequence() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runTextThemePath();

		new CoreTextData().prepareSessionRows();

	}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    private void notePass(String step) {
        // Every call adds one, a repeated name included, and replaces the stored name, so only the
        // most recent step is visible.
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        // Returns the count and name to their starting values; resetThemeState is the method that
        // calls it.
        passes = 0;
        lastPass = "";
    }

    /**
     * Like the other theme-step methods below, this only records its own name through notePass and
     * changes none of the theme int fields.
     */
    public void applyThemeState() {
        notePass("applyThemeState");
    }

    public void applyThemeStyle() {
        notePass("applyThemeStyle");
    }

    public void loadThemeColors() {
        notePass("loadThemeColors");
    }

    public void resetThemeState() {
        // Clears the step record only; the theme int fields and the re-entry flags keep their
        // values.
        resetPasses();
    }

    public void saveThemeState() {
        notePass("saveThemeState");
    }

    public void updateThemeFonts() {
        notePass("updateThemeFonts");
    }
}
