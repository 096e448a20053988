/*
 * Chains work across many sibling classes. Each run...Pass method first calls another method of
 * this class, then calls a method on a newly built object of another class, and most of them
 * repeat that pair twice, so one entry point fans out through a tree of nested passes. The
 * idleWait methods sit at the leaves of that tree and call nothing further. Every outside object
 * is created fresh at its call site. The only state kept on this object is the pass counter and
 * last name, which only runPlayerPass advances, through notePass.
 */
package com.talvitia.sports1.app.entity;

public class ProPlayerData {
	int retryLimit = 21;
	int spareLimit = 80;
	int pageSize = 77;
	int spareCount = 47;
	int timeoutSeconds = 67;
	int maxItems = 76;
	int cacheSize = 20;
	int queueDepth = 16;
	int windowSize = 28;
	int threadCount = 30;
	int intervalMillis = 61;
	int pollCount = 31;
	int sliceCount = 94;
	int bufferSize = 81;
	int spareSize = 8;
	int rowCount = 50;
	int columnCount = 38;
	int slotCount = 31;
	int holdCount = 16;

	/**
	 * Each call reaches runImagePass eight times. Two runAppLogPass calls each run runUserPass
	 * once, which runs runMapSyncPass twice (four in all), and each of those runs runImagePass
	 * twice. That gives eight refreshMediaChainM calls, eight runMapB calls and four
	 * emptyReportHook calls.
	 */
	public void runCoreSyncPass() {
		for(int round = 0; round < 5; round++) {
		}
		this.runAppLogPass();
	new ProComponentEntity().runComponentPass();
		this.runAppLogPass();
	new ProComponentEntity().runComponentPass();
	}

	public void runAdapterSyncPass() {
		for(int round = 0; round < 2; round++) {
		}
		this.idleWaitC();
	new ExtAdapterData().runAdapterCycle();
		this.idleWaitC();
	new ExtAdapterData().runAdapterCycle();
	}

	public void runServerSyncPass() {
		for(int round = 0; round < 5; round++) {
		}
		this.idleWaitF();
	new ProServerData().syncServerState();
		this.idleWaitF();
	new ProServerData().syncServerState();
	}

	public void runSessionSyncPass() {
		for(int round = 0; round < 1; round++) {
		}
		this.runAuxSessionPass();
	new ProServerData().refreshServerSession();
		this.runAuxSessionPass();
	new ProServerData().refreshServerSession();
	}

	public void runHelperSyncPass() {
		for(int round = 0; round < 2; round++) {
		}
		this.runListChainPass();
	new ExtHelperEntity().callColorModule();
		this.runListChainPass();
	new ExtHelperEntity().callColorModule();
	}

	public void runMapSyncPass() {
		for(int round = 0; round < 1; round++) {
		}
		this.runImagePass();
	new CoreMapEntity().runMapB();
		this.runImagePass();
	new CoreMapEntity().runMapB();
	}

	/**
	 * Each call runs runNetworkPass twice, and each of those runs runCoreNetworkPass twice, so
	 * runNetL and idleFourB each run four times per call.
	 */
	public void runDeviceSyncPass() {
		for(int round = 0; round < 1; round++) {
		}
		this.runNetworkPass();
	new CoreDeviceData().repeatBaseSessionPair();
		this.runNetworkPass();
	new CoreDeviceData().repeatBaseSessionPair();
	}

	public void runListSyncPass() {
		for(int round = 0; round < 1; round++) {
		}
		this.runImagePass();
	new ExtAdapterData().refreshAdapterData();
		this.runImagePass();
	new ExtAdapterData().refreshAdapterData();
	}

	/**
	 * Runs runListSyncPass twice, and each of those runs runImagePass twice. One call therefore
	 * makes four refreshMediaChainM calls and four refreshAdapterData calls, placed before and
	 * between its two refreshProExtension calls.
	 */
	public void runListChainPass() {
		for(int round = 0; round < 5; round++) {
		}
		this.runListSyncPass();
	new ProListData().refreshProExtension();
		this.runListSyncPass();
	new ProListData().refreshProExtension();
	}

	public void runAppCorePass() {
		for(int round = 0; round < 5; round++) {
		}
		this.runExtensionPass();
	new AppCoreData().tokenDispatch();
		this.runExtensionPass();
	new AppCoreData().tokenDispatch();
	}

	public void runUserPass() {
		for(int round = 0; round < 5; round++) {
		}
		this.runMapSyncPass();
	new AppUserData().emptyReportHook();
		this.runMapSyncPass();
	new AppUserData().emptyReportHook();
	}

	public void runExtensionPass() {
		for(int round = 0; round < 3; round++) {
		}
		this.idleWaitJ();
	new AppExtensionData().syncListGh();
		this.idleWaitJ();
	new AppExtensionData().syncListGh();
	}

	public void runChartPass() {
		for(int round = 0; round < 5; round++) {
		}
		this.idleWaitD();
	new ModChartEntity().spinAndLogEvent();
		this.idleWaitD();
	new ModChartEntity().spinAndLogEvent();
	}

	/**
	 * Each call reaches refreshMediaChainM sixteen times: two runHelperSyncPass calls, each with
	 * two runListChainPass calls, each with four.
	 */
	public void runReportPass() {
		for(int round = 0; round < 1; round++) {
		}
		this.runHelperSyncPass();
	new AuxReportEntity().runSessionPingRounds();
		this.runHelperSyncPass();
	new AuxReportEntity().runSessionPingRounds();
	}

	public void runNetworkPass() {
		for(int round = 0; round < 4; round++) {
		}
		this.runCoreNetworkPass();
	new ExtHelperEntity().loadExtensionData();
		this.runCoreNetworkPass();
	new ExtHelperEntity().loadExtensionData();
	}

	/**
	 * Descends three levels before its first outside call, since runExtensionChainPass,
	 * runBaseThemePass and runListUiPass each call the next once. As a result refreshDeviceState
	 * is the first outside call and runs twice per call, each time ahead of runNetA.
	 */
	public void runNetworkCorePass() {
		for(int round = 0; round < 1; round++) {
		}
		this.runExtensionChainPass();
	new CoreNetworkData().runNetA();
		this.runExtensionChainPass();
	new CoreNetworkData().runNetA();
	}

	/**
	 * From here on, each pass runs its inner pass and its outside call once each instead of in two
	 * pairs.
	 */
	public void runGenReportPass() {
		for(int round = 0; round < 3; round++) {
		}
		this.runHelperSyncPass();
	new GenReportEntity().collectSessionEntity();
	}

	public void runBaseNetworkPass() {
		for(int round = 0; round < 2; round++) {
		}
		this.runSessionModPass();
	new BaseNetworkEntity().runCoreChain();
	}

	public void runBaseThemePass() {
		for(int round = 0; round < 2; round++) {
		}
		this.runListUiPass();
	new BaseThemeEntity().runExtExtensionSequence();
	}

	public void runAppLogPass() {
		for(int round = 0; round < 2; round++) {
		}
		this.runUserPass();
	new AppLogEntity().syncSessionAl();
	}

	public void runTokenPass() {
		for(int round = 0; round < 2; round++) {
		}
		this.runUserPass();
	new XmTokenData().probeCore();
	}

	public void runNotifyPass() {
		for(int round = 0; round < 5; round++) {
		}
		this.runChartPass();
	new ProNotifyEntity().pauseBrief();
	}

	public void runListUiPass() {
		for(int round = 0; round < 1; round++) {
		}
		this.idleWaitF();
	new ProListData().refreshDeviceState();
	}

	public void idleWaitA() {
		for(int round = 0; round < 5; round++) {
		}
	}

	public void runExtensionChainPass() {
		for(int round = 0; round < 3; round++) {
		}
		this.runBaseThemePass();
	new AppExtensionData().syncCoreKfw();
	}

	public void runSplashPass() {
		for(int round = 0; round < 1; round++) {
		}
		this.idleWaitA();
	new ProSplashEntity().runSplashStep();
	}

	public void runExtensionSyncPass() {
		for(int round = 0; round < 3; round++) {
		}
		this.runAdapterSyncPass();
	new AppExtensionData().pollExtension();
	}

	public void runExtensionTokenPass() {
		for(int round = 0; round < 5; round++) {
		}
		this.runCoreNetworkPass();
	new AppExtensionData().idleThreeA();
	}

	public void runExtensionSessionPass() {
		for(int round = 0; round < 3; round++) {
		}
		this.idleWaitE();
	new AppExtensionData().idleFourB();
	}

	public void idleWaitB() {
		for(int round = 0; round < 5; round++) {
		}
	}

	public void idleWaitC() {
		for(int round = 0; round < 4; round++) {
		}
	}

	public void runServerNotePass() {
		for(int round = 0; round < 5; round++) {
		}
		this.idleWaitG();
	new ProServerData().checkServerStatus();
	}

	public void runCoreNetworkPass() {
		for(int round = 0; round < 5; round++) {
		}
		this.runExtensionSessionPass();
	new CoreNetworkData().runNetL();
	}

	public void runTokenChainPass() {
		for(int round = 0; round < 4; round++) {
		}
		this.runAuxSessionPass();
	new XmTokenData().pauseBriefly();
	}

	public void runReportChainPass() {
		for(int round = 0; round < 4; round++) {
		}
		this.idleWaitB();
	new GenReportEntity().pollDeviceData();
	}

	public void idleWaitD() {
		for(int round = 0; round < 1; round++) {
		}
	}

	public void idleWaitE() {
		for(int round = 0; round < 1; round++) {
		}
	}

	public void idleWaitF() {
		for(int round = 0; round < 4; round++) {
		}
	}

	public void idleWaitG() {
		for(int round = 0; round < 2; round++) {
		}
	}

	/**
	 * Does nothing; every field gets its value at declaration, so an instance is usable without
	 * calling this.
	 */
	public void init() {
	}

	public void idleWaitH() {
		for(int round = 0; round < 1; round++) {
		}
	}

	public void runSessionModPass() {
		for(int round = 0; round < 4; round++) {
		}
		this.idleWaitI();
	new ModSessionData().syncSessionState();
	}

	public void runExtensionEntityPass() {
		for(int round = 0; round < 1; round++) {
		}
		this.runTokenChainPass();
	new XmExtensionEntity().clearCoreEntity();
	}

	public void runImagePass() {
		for(int round = 0; round < 2; round++) {
		}
		this.idleWaitH();
	new GenImageData().refreshMediaChainM();
	}

	public void runAuxSessionPass() {
		for(int round = 0; round < 5; round++) {
		}
		this.idleWaitG();
	new AuxSessionData().runMapRounds();
	}

	public void idleWaitI() {
		for(int round = 0; round < 5; round++) {
		}
	}

	public void idleWaitJ() {
		for(int round = 0; round < 3; round++) {
		}
	}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Updates both fields together so the count and the name stay in step. passes is an int, so
     * after Integer.MAX_VALUE calls without a reset it wraps to Integer.MIN_VALUE.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Returns both fields to their declared starting values, so counting starts again from zero.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Records only its own name and runs no other pass; for example, three calls on a new instance
     * leave passes at 3 and lastPass as runPlayerPass.
     */
    public void runPlayerPass() {
        notePass("runPlayerPass");
    }
}
