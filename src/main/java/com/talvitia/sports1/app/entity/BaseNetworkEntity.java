/*
 * Groups int settings with chain methods that each run a lower method of this class and then call
 * one method on a newly built object of another class, often doing the pair twice. Calls among
 * this class's own methods form no cycle: every chain ends in placeholderOne, placeholderTwo or
 * placeholderThree. A private counter and step name, kept per object, record calls to
 * runNetworkInitChain through notePass.
 */
package com.talvitia.sports1.app.entity;

public class BaseNetworkEntity {

	int retryCount = 36;

	int maxBatchSize = 81;

	int pageLimit = 70;

	int flagLevel = 1;

	int queueDepth = 22;

	int bufferSize = 94;

	int timeoutLimit = 91;

	int offsetValue = 0;

	int threadCount = 55;

	int pollInterval = 87;

	int cacheSize = 52;

	public void runHelperSequence() {

		// retryExtensionLoop runs a placeholder step and then its extension call, after which
		// each ExtHelperEntity call is reached.
		for (int iter = 0, m = 1; iter < m; iter++) {}

		retryExtensionLoop();

		// Each ExtHelperEntity is built fresh, so instance state left by the first idleFive is not
		// seen by the second.
		new ExtHelperEntity().idleFive();

		retryExtensionLoop();

		new ExtHelperEntity().idleFive();

	}

	public void runExtensionSequence() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runListChain();

		new XmExtensionEntity().idleWaitH();

		runListChain();

		new XmExtensionEntity().idleWaitH();

	}

	public void runComponentSequence() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		// runColorTextChain reaches runExtensionSequence through runColorChain, and that calls
		// runListChain twice, so one call of this method makes 2 × 2 = 4 reloadImageCache and 4
		// idleWaitH calls around its two runComponentPass calls.
		runColorTextChain();

		new ProComponentEntity().runComponentPass();

		runColorTextChain();

		new ProComponentEntity().runComponentPass();

	}

	public void placeholderOne() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

	}

	public void runThemeChain() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runDeviceChain();

		new BaseThemeEntity().runPlayerCheck();

	}

	public void runComponentThenExtension() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runComponentSequence();

		// The whole component sequence, with all its inner chains, has returned before
		// flushSqlEntity is called.
		new XmExtensionEntity().flushSqlEntity();

	}

	public void placeholderTwo() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

	}

	public void runPlaceholderExtension() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		placeholderTwo();

		new AppExtensionData().idleFourB();

	}

	public void runSessionChain() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		placeholderTwo();

		new ModSessionData().runSessionPass();

	}

	public void runServerChain() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		// runSessionChain goes first, so runSessionPass precedes runServerPass;
		// runProExtensionChain and runCoreChain add their passes on top in the same inner-first
		// order.
		runSessionChain();

		new ProServerData().runServerPass();

	}

	/**
	 * Runs a placeholder step before reaching the extension call.
	 */
	public void retryExtensionLoop() {

		for (int iter = 0, m = 3; iter < m; iter++) {}

		placeholderOne();

		new AppExtensionData().idleFiveA();

	}

	public void runDeviceChain() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		runThemeDeviceChain();

		new AppDeviceData().syncReportEntity();

	}

	public void runProExtensionChain() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runServerChain();

		new ProExtensionData().runExtensionPass();

	}

	public void runColorTextChain() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runColorChain();

		new CoreTextData().prepareSessionRows();

	}

	public void runCoreChain() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runProExtensionChain();

		new AppCoreData().extDispatch();

	}

	public void runThemeDeviceChain() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

		runColorChain();

		new BaseThemeEntity().runHtmlSequenceTheme();

	}

	public void placeholderThree() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

	}

	public void runColorChain() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runExtensionSequence();

		new AppColorEntity().syncPrivacyRound();

	}

	public void placeholderFour() {

		for (int iter = 0, m = 5; iter < m; iter++) {}

	}

	public void runDeviceThemeChain() {

		for (int iter = 0, m = 2; iter < m; iter++) {}

		runThemeChain();

		new AppDeviceData().syncReportSession();

	}

	public void runReportChain() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

		placeholderThree();

		new GenReportEntity().dispatchHelperData();

	}

	public void init() {}

	public void placeholderFive() {

		for (int iter = 0, m = 1; iter < m; iter++) {}

	}

	public void runListChain() {

		for (int iter = 0, m = 4; iter < m; iter++) {}

		runPlaceholderExtension();

		new ProListData().reloadImageCache();

	}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one for every call, a repeated name included, and overwrites the stored name, so only
     * the latest step is kept; the int count wraps negative after Integer.MAX_VALUE calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Returns the count and the name to the values they had when the object was built.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Records one step under its own name; a newly built BaseNetworkEntity starts its count again
     * from zero.
     */
    public void runNetworkInitChain() {
        notePass("runNetworkInitChain");
    }
}
