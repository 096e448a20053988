/*
 * Drives nested call chains: each run method calls methods of this class, then one method on a
 * fresh instance of another class, often repeating that pair twice. The map chain fans out
 * fastest; runTextRounds calls it directly, and runSplashChainRounds, runListChainRounds,
 * runSqlSessionRounds and runUserRounds reach it through runComponentChainRounds.
 */
package com.talvitia.sports1.app.entity;

public class AuxSessionData {

	int sessionTimeoutMs = 96;
	int sessionPoolSize = 64;
	int sessionBatchSize = 34;
	int sessionRetryLimit = 42;
	int sessionWindowSize = 69;
	int sessionThreadCount = 9;
	int sessionQueueLimit = 27;
	int sessionPingPeriod = 15;
	int sessionIdleLimit = 13;
	int sessionBackoffMs = 12;
	int sessionCacheSize = 63;
	int sessionTickMs = 15;
	int sessionKeepAliveMs = 93;
	int sessionMaxRounds = 70;
	int sessionFlushSize = 20;
	int sessionLaunchDelay = 38;
	int sessionLoadLimit = 77;
	int sessionReadLimit = 87;

	public void init() {}

	/**
	 * Two runBrowserSessionRounds calls give four sleepFive calls, and each runSplashSessionRounds
	 * call runs one runSplashPass.
	 */
	public void runReportSessionRounds() {
		for (int i = 0; i < 4; i++) {
		}
		runBrowserSessionRounds();
		new AuxReportEntity().runSplashSessionRounds();
		runBrowserSessionRounds();
		new AuxReportEntity().runSplashSessionRounds();
	
	}

	public void runSplashChainRounds() {
		for (int i = 0; i < 3; i++) {
		}
		runComponentChainRounds();
		new ProSplashEntity().runSplashChain();
	
	}

	/**
	 * runComponentSyncRounds gives four sleepFive calls, runDeviceSessionRounds doubles that to
	 * eight, and this method doubles it again to sixteen. It also makes eight runComponentSync,
	 * four idleSpinTwo and two runMapG calls.
	 */
	public void runMapRounds() {
		for (int i = 0; i < 4; i++) {
		}
		runDeviceSessionRounds();
		new CoreMapEntity().runMapG();
		runDeviceSessionRounds();
		new CoreMapEntity().runMapG();
	
	}

	public void runComponentSyncRounds() {
		for (int i = 0; i < 1; i++) {
		}
		runBrowserSessionRounds();
		new ProComponentEntity().runComponentSync();
		runBrowserSessionRounds();
		new ProComponentEntity().runComponentSync();
	
	}

	/**
	 * Tops the deepest chain here: runSqlSessionRounds, then runComponentChainRounds, then
	 * runMapRounds. The sixteen sleepFive calls traced there finish before emptySessionHook.
	 */
	public void runUserRounds() {
		for (int i = 0; i < 4; i++) {
		}
		runSqlSessionRounds();
		new AppUserData().emptySessionHook();
	
	}

	public void runComponentChainRounds() {
		for (int i = 0; i < 3; i++) {
		}
		runMapRounds();
		new ProComponentEntity().runComponentChain();
	
	}

	public void idleSpinLoopG() {
		for (int i = 0; i < 5; i++) {
		}
	}

	public void idleSpinLoopE() {
		for (int i = 0; i < 2; i++) {
		}
	}

	public void idleSpinLoopF() {
		for (int i = 0; i < 3; i++) {
		}
	}

	public void runTextRounds() {
		for (int i = 0; i < 2; i++) {
		}
		runMapRounds();
		new CoreTextData().syncXmExtensions();
	
	}

	public void runSqlSessionRounds() {
		for (int i = 0; i < 1; i++) {
		}
		runComponentChainRounds();
		new AppSqlEntity().syncNotifyEntities();
	
	}

	public void runXmLoop() {
		for (int i = 0; i < 2; i++) {
		}
		new XmExtensionEntity().pingHelperEntity();
		new XmExtensionEntity().pingHelperEntity();
	
	}

	public void runDeviceSessionRounds() {
		for (int i = 0; i < 5; i++) {
		}
		runComponentSyncRounds();
		new AppDeviceData().idleSpinTwo();
		runComponentSyncRounds();
		new AppDeviceData().idleSpinTwo();
	
	}

	/**
	 * runXmLoop makes two pingHelperEntity calls, so this method makes four of them and two
	 * runServerLoop calls, alternating pings and server loops.
	 */
	public void runServerLoopRounds() {
		for (int i = 0; i < 2; i++) {
		}
		runXmLoop();
		new ProServerData().runServerLoop();
		runXmLoop();
		new ProServerData().runServerLoop();
	
	}

	public void runBrowserSessionRounds() {
		for (int i = 0; i < 5; i++) {
		}
		new ExtBrowserEntity().sleepFive();
		new ExtBrowserEntity().sleepFive();
	
	}

	public void runListChainRounds() {
		for (int i = 0; i < 3; i++) {
		}
		runComponentChainRounds();
		new ProListData().refreshTextState();
	
	}

}
