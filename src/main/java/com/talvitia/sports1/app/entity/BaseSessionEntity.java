/*
 * Chains session steps: each path or sequence method runs a lower method of this class and then
 * calls one method on a newly built object of another class, mostly repeating that pair twice.
 * Every chain through this class's own methods ends in one of the idle methods, so those calls
 * form no cycle, while the other steps lead into BaseNetworkEntity, BaseThemeEntity and further
 * classes. Because repeated levels double, call counts grow fast, and a private counter records
 * runListPath and runStatusPath through notePass.
 */
package com.talvitia.sports1.app.entity;

public class BaseSessionEntity {

	int sessionTimeout = 92;

	int sessionScale = 27;

	int sessionBatch = 44;

	int sessionLimit = 81;

	int sessionPriority = 65;

	int sessionWindow = 19;

	int sessionPageSize = 17;

	int sessionBuffer = 29;

	int sessionQueue = 52;

	int sessionThreads = 35;

	int sessionOffset = 89;

	int sessionCacheSize = 57;

	int sessionMaxItems = 31;

	int sessionMinItems = 50;

	int sessionRetention = 58;

	public void runLogSequence() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		// runLogChain calls runUserPath twice, runUserPath calls runColorPath twice and
		// runColorPath calls runHtmlNetworkPath twice, so one runLogSequence call reaches
		// runHtmlNetworkPath 2 × 2 × 2 × 2 = 16 times.
		runLogChain();

		// A new AuxSessionData is built for each call, so the two runComponentChainRounds calls
		// share no instance state.
		new AuxSessionData().runComponentChainRounds();

		runLogChain();

		new AuxSessionData().runComponentChainRounds();

	}

	public void runHtmlSequence() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runListCheck();

		new ProHtmlData().syncReportPair();

		runListCheck();

		new ProHtmlData().syncReportPair();

	}

	public void runListSequence() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		idleSix();

		new ProListData().runListPass();

		idleSix();

		new ProListData().runListPass();

	}

	public void runUserSequence() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		idleOne();

		new AppUserData().runBrowserSync();

		idleOne();

		new AppUserData().runBrowserSync();

	}

	public void runAdapterSequence() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runIdleReportPath();

		new ExtAdapterData().refreshPrivacyRows();

		runIdleReportPath();

		new ExtAdapterData().refreshPrivacyRows();

	}

	public void runNetworkSequence() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runColorSequence();

		// Each runNetworkSequence call makes two runProExtensionChain calls on fresh
		// BaseNetworkEntity objects, and runServerPath, which calls runNetworkSequence twice,
		// makes four.
		new BaseNetworkEntity().runProExtensionChain();

		runColorSequence();

		new BaseNetworkEntity().runProExtensionChain();

	}

	public void runLogChain() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runUserPath();

		new AppLogEntity().syncExtensionZe();

		runUserPath();

		new AppLogEntity().syncExtensionZe();

	}

	public void runCoreSequence() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runPlayerThemePath();

		new AppCoreData().tokenDispatch();

		runPlayerThemePath();

		new AppCoreData().tokenDispatch();

	}

	public void runPlayerSequence() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runNetworkReportPath();

		new ProPlayerData().runListSyncPass();

		runNetworkReportPath();

		new ProPlayerData().runListSyncPass();

	}

	public void runColorSequence() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		idleSix();

		new AppColorEntity().noopReport();

		idleSix();

		new AppColorEntity().noopReport();

	}

	public void runProExtensionPath() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		idleFour();

		new ProExtensionData().runExtensionRounds();

		idleFour();

		new ProExtensionData().runExtensionRounds();

	}

	public void runDevicePath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runUserPath();

		new CoreDeviceData().idleLoopA();

		runUserPath();

		new CoreDeviceData().idleLoopA();

	}

	/**
	 * runThemeZolfPath reaches BaseThemeEntity.runTextThemePath and from there the
	 * runTwoStepExtension cycle, which returns.
	 */
	public void runReportPath() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runThemeZolfPath();

		new GenReportEntity().checkSessionEntity();

		runThemeZolfPath();

		new GenReportEntity().checkSessionEntity();

	}

	public void runExtensionPathAlt() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runListUserPath();

		new ProExtensionData().runExtensionRounds();

		runListUserPath();

		new ProExtensionData().runExtensionRounds();

	}

	public void runReportUserPath() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		// runReportPath repeats its theme step twice, so one call here enters
		// BaseThemeEntity.runTextThemePath four times and calls runUserPass twice.
		runReportPath();

		new AppUserData().runUserPass();

		runReportPath();

		new AppUserData().runUserPass();

	}

	public void runAuthPath() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		// runListSequence calls ProListData.runListPass twice, so each runAuthPath call makes four
		// runListPass calls interleaved with two runReportPass calls; runAdapterAuthPath adds
		// loadGenReportEntry after all of them.
		runListSequence();

		new ModAuthData().runReportPass();

		runListSequence();

		new ModAuthData().runReportPass();

	}

	public void runExtensionSetPath() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runListUserPath();

		new AppExtensionData().idleThreeB();

		runListUserPath();

		new AppExtensionData().idleThreeB();

	}

	public void runChartPath() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		// runHelperPath calls runListUserPath twice and each runs runListSequence once, so every
		// recurseViaTerms call here follows two relayHelperFive calls and four runListPass calls.
		runHelperPath();

		new ModChartEntity().recurseViaTerms();

		runHelperPath();

		new ModChartEntity().recurseViaTerms();

	}

	public void runServerPath() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runNetworkSequence();

		new ProServerData().runServerRounds();

		runNetworkSequence();

		new ProServerData().runServerRounds();

	}

	public void runUserPath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runColorPath();

		new AppUserData().runHtmlSync();

		runColorPath();

		new AppUserData().runHtmlSync();

	}

	public void runHtmlPath() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runListUserPath();

		new ProHtmlData().pollXmExtensionLoop();

		runListUserPath();

		new ProHtmlData().pollXmExtensionLoop();

	}

	public void runHelperPath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runListUserPath();

		new BaseHelperData().relayHelperFive();

		runListUserPath();

		new BaseHelperData().relayHelperFive();

	}

	public void runColorPath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runHtmlNetworkPath();

		new AppColorEntity().syncPrivacyRound();

		runHtmlNetworkPath();

		new AppColorEntity().syncPrivacyRound();

	}

	public void idleOne() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

	}

	public void runUserCheck() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		idleFive();

		new AppUserData().runUserRounds();

	}

	public void runDeviceExtensionPath() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		// runDevicePath goes through runUserPath twice, so its four runColorPath calls all finish
		// before syncExtensionState.
		runDevicePath();

		new ProExtensionData().syncExtensionState();

	}

	public void idleTwo() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

	}

	public void runListCheck() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		idleFive();

		new ProListData().refreshCoreCache();

	}

	public void runCoreExtensionPath() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runPlayerThemePath();

		new XmExtensionEntity().pingHelperEntity();

	}

	public void idleThree() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

	}

	public void runSessionCheck() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runUserCheck();

		new ModSessionData().runSessionRounds();

	}

	public void runHtmlCheck() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runUserHtmlPath();

		new ProHtmlData().fetchUserLink();

	}

	public void runSqlPath() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		idleOne();

		new AppSqlEntity().recurseExtensionCheck();

	}

	public void runAuxReportPath() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runCoreSequence();

		new AuxReportEntity().runHrSessionRounds();

	}

	/**
	 * runPlayerSequence returns first. Then BaseThemeEntity.runExtExtensionSequence leads through
	 * runServerPath and runDeviceSequence to runDeviceCheck, which re-enters runTwoStepExtension
	 * once and returns.
	 */
	public void runPlayerThemePath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runPlayerSequence();

		// The BaseThemeEntity is new on every call, so its re-entry flags start false and stop
		// only nested calls made on that same object; no other BaseThemeEntity's flags affect it.
		new BaseThemeEntity().runExtExtensionSequence();

	}

	public void runAdapterAuthPath() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runAuthPath();

		new ExtAdapterData().loadGenReportEntry();

	}

	public void idleFour() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

	}

	public void runIdleReportPath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		idleOne();

		new AuxReportEntity().runWidgetRounds();

	}

	public void runUserHtmlPath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runUserPath();

		new ProHtmlData().verifyPrivacyLink();

	}

	public void idleFive() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

	}

	public void init() {}

	public void idleSix() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

	}

	public void runHtmlNetworkPath() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runListCheck();

		// A new BaseNetworkEntity is made on each call, so nothing runThemeChain leaves in that
		// object's fields is kept by this class.
		new BaseNetworkEntity().runThemeChain();

	}

	public void runLogSplashPath() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runLogChain();

		new ProSplashEntity().runSplashPass();

	}

	public void runPrivacyPath() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		idleOne();

		new ModPrivacyData().extensionChain();

	}

	public void runListUserPath() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runListSequence();

		new AppUserData().runThemeSync();

	}

	public void runThemeZolfPath() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		idleFour();

		new BaseThemeEntity().runTextThemePath();

	}

	public void runExtensionNetworkPath() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runCoreExtensionPath();

		new BaseNetworkEntity().runComponentSequence();

	}

	public void runNetworkReportPath() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		runNetworkSequence();

		// runNetworkSequence completes both of its color and extension rounds before
		// idleSpinLoopD; runPlayerSequence calls this path twice.
		new AuxReportEntity().idleSpinLoopD();

	}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Counts every call, the same step name twice included, and keeps only the newest name;
     * runListPath and runStatusPath both report here, so the count mixes them.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Returns the count and name to the values a freshly built BaseSessionEntity has.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Only records the step; it runs none of the list chain that runListSequence or
     * runListUserPath perform.
     */
    public void runListPath() {
        notePass("runListPath");
    }

    public void runStatusPath() {
        notePass("runStatusPath");
    }
}
