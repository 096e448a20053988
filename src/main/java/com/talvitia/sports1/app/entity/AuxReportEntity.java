/*
 * Drives nested call chains across the app's entity and data classes. Each public run method first
 * calls another method of this class, then calls one method on a newly built instance of another
 * class, and many repeat that pair twice. Because each outside call gets a fresh object, no
 * instance state of those classes carries from one call to the next through this class. The
 * nesting multiplies work, so adding a call to a low method such as runExtensionRounds raises the
 * count in every chain above it. Only notePass and resetPasses write fields here.
 */
package com.talvitia.sports1.app.entity;

public class AuxReportEntity {

	int syncBatchSize = 43;
	int retryDelayMs = 50;
	int pollIntervalMs = 21;
	int workerCount = 4;
	int queueCapacity = 32;
	int pendingLimit = 78;
	int heartbeatPeriodMs = 22;
	int batchTimeoutMs = 18;
	int reportPageLimit = 10;
	int sampleWindowSize = 59;
	int flushThreshold = 90;
	int cacheTtlSeconds = 76;
	int connectTimeoutMs = 65;
	int readRetryLimit = 8;
	int idleRoundLimit = 13;
	int backoffFactor = 41;

	public void init() {}

	/**
	 * One call here reaches idleThree four times through the calls written in this class: each
	 * runDeviceRounds walks runXmSessionRounds and then runSessionRounds, which calls idleThree
	 * twice.
	 */
	public void runFeedRounds() {
		for (int i = 0; i < 1; i++) {
		}
		runDeviceRounds();
		new AuxSqlEntity().runSyncChainR();
		runDeviceRounds();
		new AuxSqlEntity().runSyncChainR();
	
	}

	public void runPlayerRounds() {
		for (int i = 0; i < 1; i++) {
		}
		runBrowserCoreRounds();
		new ProPlayerData().runPlayerPass();
		runBrowserCoreRounds();
		new ProPlayerData().runPlayerPass();
	
	}

	/**
	 * Counting only calls written in this class: each runHelperRounds gives four idleThree calls,
	 * so this method gives eight, plus four runColorChain, four reportCounts and two runSplashPass
	 * calls.
	 */
	public void runSplashRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runHelperRounds();
		new ProSplashEntity().runSplashPass();
		runHelperRounds();
		new ProSplashEntity().runSplashPass();
	
	}

	public void runExtensionRounds() {
		for (int i = 0; i < 3; i++) {
		}
		idleSpinLoop();
		new ExtExtensionEntity().renderHtml();
		idleSpinLoop();
		new ExtExtensionEntity().renderHtml();
	
	}

	public void runXmRounds() {
		for (int i = 0; i < 2; i++) {
		}
		runTermsRounds();
		new XmExtensionEntity().logAuxReport();
		runTermsRounds();
		new XmExtensionEntity().logAuxReport();
	
	}

	/**
	 * Two runExtensionRounds calls give four renderHtml calls, plus two syncModTerms calls.
	 * runTeamRounds and runServerRounds each inherit those four by calling this once.
	 */
	public void runReportRounds() {
		for (int i = 0; i < 2; i++) {
		}
		runExtensionRounds();
		new GenReportEntity().syncModTerms();
		runExtensionRounds();
		new GenReportEntity().syncModTerms();
	
	}

	public void runWidgetRounds() {
		for (int i = 0; i < 4; i++) {
		}
		idleSpinLoopD();
		new ProListData().refreshDeviceState();
	
	}

	public void idleSpinLoop() {
		for (int i = 0; i < 4; i++) {
		}
	}

	public void runTermsRounds() {
		for (int i = 0; i < 3; i++) {
		}
		idleSpinLoopC();
		new GenTermsData().loadVipTeam();
		idleSpinLoopC();
		new GenTermsData().loadVipTeam();
	
	}

	public void idleSpinLoopC() {
		for (int i = 0; i < 5; i++) {
		}
	}

	/**
	 * Called by runFeedRounds and runBrowserSyncRounds. resetCoreState runs only after the whole
	 * session chain below it has returned.
	 */
	public void runDeviceRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runXmSessionRounds();
		new XmExtensionEntity().resetCoreState();
	
	}

	public void runSplashSessionRounds() {
		for (int i = 0; i < 3; i++) {
		}
		idleRounds();
		new ProSplashEntity().runSplashPass();
	
	}

	public void runListFetchRounds() {
		for (int i = 0; i < 1; i++) {
		}
		runHrSessionRounds();
		new ProListData().refreshExtensionCache();
	
	}

	/**
	 * The network session chain finishes before runStatusPath starts. runListFetchRounds calls
	 * this once before refreshExtensionCache.
	 */
	public void runHrSessionRounds() {
		for (int i = 0; i < 1; i++) {
		}
		runNetworkSessionRounds();
		new BaseSessionEntity().runStatusPath();
	
	}

	public void runNetworkSessionRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runSessionRounds();
		new BaseNetworkEntity().runColorChain();
	
	}

	public void runComponentRounds() {
		for (int i = 0; i < 3; i++) {
		}
		runTeamRounds();
		new ProComponentEntity().runComponentPass();
		runTeamRounds();
		new ProComponentEntity().runComponentPass();
	
	}

	public void runSqlServerRounds() {
		for (int i = 0; i < 3; i++) {
		}
		runServerRounds();
		new AuxSqlEntity().idleLoopA();
	
	}

	public void runSessionPingRounds() {
		for (int i = 0; i < 1; i++) {
		}
		idleRounds();
		new BaseSessionEntity().runSqlPath();
		idleRounds();
		new BaseSessionEntity().runSqlPath();
	
	}

	public void runServerRounds() {
		for (int i = 0; i < 4; i++) {
		}
		runReportRounds();
		new ProServerData().runServerPass();
	
	}

	public void idleSpinLoopD() {
		for (int i = 0; i < 5; i++) {
		}
	}

	public void runTeamRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runReportRounds();
		new VipTeamData().sqlPassTwo();
	
	}

	/**
	 * runComponentRounds calls runTeamRounds twice, and each runTeamRounds reaches four renderHtml
	 * calls. One runComponentRounds therefore gives eight, and this method, calling it twice,
	 * gives sixteen renderHtml and four runComponentPass calls.
	 */
	public void runNetworkRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runComponentRounds();
		new BaseNetworkEntity().retryExtensionLoop();
		runComponentRounds();
		new BaseNetworkEntity().retryExtensionLoop();
	
	}

	public void runSessionQueryRounds() {
		for (int i = 0; i < 2; i++) {
		}
		runBrowserRounds();
		new BaseSessionEntity().runAdapterAuthPath();
		runBrowserRounds();
		new BaseSessionEntity().runAdapterAuthPath();
	
	}

	public void runTeamLoop() {
		for (int i = 0; i < 3; i++) {
		}
		spinIdle();
		new VipTeamData().themePass();
		spinIdle();
		new VipTeamData().themePass();
	
	}

	public void runPlayerLoop() {
		for (int i = 0; i < 2; i++) {
		}
		spinIdle();
		new ProPlayerData().runChartPass();
		spinIdle();
		new ProPlayerData().runChartPass();
	
	}

	public void runBrowserCoreRounds() {
		for (int i = 0; i < 4; i++) {
		}
		runHelperSyncRounds();
		new ExtBrowserEntity().checkPrivacyFlush();
	
	}

	public void runSessionExtRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runExtensionRounds();
		new BaseSessionEntity().runIdleReportPath();
	
	}

	/**
	 * runXmSessionRounds and runNetworkSessionRounds both end here, and so, through them, do
	 * runDeviceRounds and runHelperRounds. A change to this method changes all of those chains.
	 */
	public void runSessionRounds() {
		for (int i = 0; i < 2; i++) {
		}
		idleRounds();
		new BaseSessionEntity().idleThree();
		idleRounds();
		new BaseSessionEntity().idleThree();
	
	}

	public void runXmSessionRounds() {
		for (int i = 0; i < 3; i++) {
		}
		runSessionRounds();
		new XmExtensionEntity().idleWaitF();
	
	}

	public void idleRounds() {
		for (int i = 0; i < 3; i++) {
		}
	}

	public void runBrowserRounds() {
		for (int i = 0; i < 4; i++) {
		}
		runListRounds();
		new ExtBrowserEntity().initCoreData();
	
	}

	public void runHelperRounds() {
		for (int i = 0; i < 2; i++) {
		}
		runNetworkSessionRounds();
		new ExtHelperEntity().reportCounts();
		runNetworkSessionRounds();
		new ExtHelperEntity().reportCounts();
	
	}

	public void runBrowserSyncRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runDeviceRounds();
		new ExtBrowserEntity().idleWait5();
	
	}

	public void runColorRounds() {
		for (int i = 0; i < 3; i++) {
		}
		runComponentRounds();
		new AppColorEntity().syncXmExtension();
	
	}

	/**
	 * runTermsRounds makes two loadVipTeam calls before recurseColor. Since runPlayerRounds calls
	 * runBrowserCoreRounds twice and each reaches this once, runPlayerRounds makes four
	 * loadVipTeam calls.
	 */
	public void runHelperSyncRounds() {
		for (int i = 0; i < 1; i++) {
		}
		runTermsRounds();
		new ExtHelperEntity().recurseColor();
	
	}

	/**
	 * runXmRounds calls runTermsRounds twice, so four loadVipTeam and two logAuxReport calls
	 * finish before runThemeB.
	 */
	public void runCoreMapRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runXmRounds();
		new CoreMainData().runThemeB();
	
	}

	public void spinIdle() {
		for (int i = 0; i < 3; i++) {
		}
	}

	public void runModAuthRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runListRounds();
		new ModAuthData().runAdapterPass();
	
	}

	public void runAppExtensionRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runSessionExtRounds();
		new AppExtensionData().syncTermsXd();
	
	}

	/**
	 * Calling runNetworkRounds twice gives thirty-two renderHtml calls by the count traced there.
	 * runSessionQueryRounds calls runBrowserRounds twice, which doubles this to sixty-four.
	 */
	public void runListRounds() {
		for (int i = 0; i < 1; i++) {
		}
		runNetworkRounds();
		new ProListData().refreshHelperCache();
		runNetworkRounds();
		new ProListData().refreshHelperCache();
	
	}

	public void runSqlQueryRounds() {
		for (int i = 0; i < 4; i++) {
		}
		runWidgetRounds();
		new AuxSqlEntity().runSyncChainD();
		runWidgetRounds();
		new AuxSqlEntity().runSyncChainD();
	
	}

	/**
	 * Everything runFeedRounds does, including its two runSyncChainR calls, finishes before
	 * refreshColorTheme.
	 */
	public void runListSyncRounds() {
		for (int i = 0; i < 3; i++) {
		}
		runFeedRounds();
		new ProListData().refreshColorTheme();
	
	}

	public void runColorSyncRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runNetworkRounds();
		new AppColorEntity().syncImage();
	
	}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Counts one step and records its name. passes is an int, so after Integer.MAX_VALUE calls
     * without a reset it wraps to a negative value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Clears both fields together so passes and lastPass describe the same run; after this the
     * object reads as zero steps with an empty name.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Does no chain work; it only records itself, so on a fresh object passes becomes 1 and
     * lastPass holds this method's name.
     */
    public void runPlayerSyncRounds() {
        notePass("runPlayerSyncRounds");
    }
}
