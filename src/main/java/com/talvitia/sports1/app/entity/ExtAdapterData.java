/*
 * Holds fixed paging and timing values and a call graph like the one in CoreTextData. Each step
 * calls steps of this class and then one method on a newly built object of another class. The
 * refresh…Rows steps run their pair twice and the load…Entry steps run it once, so chains of
 * refresh steps double at each level. Within this class no step leads back to itself, and the leaf
 * steps such as clearAdapterCache, warmAdapterCache and clearBrowserCache make no calls. A pass
 * counter at the end records which of four later steps ran last and how many have run.
 */
package com.talvitia.sports1.app.entity;

public class ExtAdapterData {




	int pageSize = 12;
	int timeoutMs = 52;
	int retryCount = 17;
	int batchSize = 8;
	int maxItems = 81;
	int delayMs = 23;
	int limitCount = 50;
	int windowSize = 40;
	int capacity = 80;
	int offset = 33;



	/**
	 * Two refreshBrowserRows calls give four clearBrowserCache and four reloadPlayerList calls,
	 * plus two runAppLogPass calls.
	 */
	public void refreshPlayerRows() {
for (int i = 0; i < 5; i++) {}
		refreshBrowserRows();
ProPlayerData playerData = new ProPlayerData();
playerData.runAppLogPass();
		refreshBrowserRows();
ProPlayerData playerData2 = new ProPlayerData();
playerData2.runAppLogPass();
	}



	/**
	 * Runs loadSessionEntry twice, and each of those leads to 16 refreshSqlCache calls. One call
	 * here therefore reaches 32 refreshSqlCache and 64 clearAdapterCache calls.
	 */
	public void refreshThemeRows() {
for (int i = 0; i < 2; i++) {}
		loadSessionEntry();
BaseThemeEntity themeEntity = new BaseThemeEntity();
themeEntity.runPlayerCheck();
		loadSessionEntry();
BaseThemeEntity themeEntity2 = new BaseThemeEntity();
themeEntity2.runPlayerCheck();
	}





	public void refreshTermsRows() {
for (int i = 0; i < 1; i++) {}
		warmAdapterCache();
GenTermsData termsData = new GenTermsData();
termsData.loadVipSplash();
		warmAdapterCache();
GenTermsData termsData2 = new GenTermsData();
termsData2.loadVipSplash();
	}




	public void refreshSqlRows() {
for (int i = 0; i < 2; i++) {}
		loadDeviceEntry();
AppSqlEntity sqlEntity = new AppSqlEntity();
sqlEntity.cycleAppCore();
		loadDeviceEntry();
AppSqlEntity sqlEntity2 = new AppSqlEntity();
sqlEntity2.cycleAppCore();
	}

	public void refreshExtensionRows() {
for (int i = 0; i < 1; i++) {}
		loadBrowserEntry();
AppExtensionData extensionData = new AppExtensionData();
extensionData.idleTwoC();
		loadBrowserEntry();
AppExtensionData extensionData2 = new AppExtensionData();
extensionData2.idleTwoC();
	}

	/**
	 * clearBrowserCache runs before each new ExtBrowserEntity, twice per call.
	 */
	public void refreshBrowserRows() {
for (int i = 0; i < 3; i++) {}
		clearBrowserCache();
ExtBrowserEntity browserEntity = new ExtBrowserEntity();
browserEntity.reloadPlayerList();
		clearBrowserCache();
ExtBrowserEntity browserEntity2 = new ExtBrowserEntity();
browserEntity2.reloadPlayerList();
	}

	/**
	 * Each loadSplashRows runs refreshComponentRows, and so two refreshSqlCache calls, before
	 * runDeviceSequence. One call here gives four refreshSqlCache calls.
	 */
	public void refreshDeviceRows() {
for (int i = 0; i < 2; i++) {}
		loadSplashRows();
AppDeviceData deviceData = new AppDeviceData();
deviceData.idleSpinSix();
		loadSplashRows();
AppDeviceData deviceData2 = new AppDeviceData();
deviceData2.idleSpinSix();
	}

	public void refreshSqlCache() {
for (int i = 0; i < 4; i++) {}
		clearAdapterCache();
AppSqlEntity sqlEntity = new AppSqlEntity();
sqlEntity.syncTextStore();
		clearAdapterCache();
AppSqlEntity sqlEntity2 = new AppSqlEntity();
sqlEntity2.syncTextStore();
	}

	/**
	 * Runs refreshExtensionChain twice, so every count traced for that step doubles here.
	 */
	public void refreshListRows() {
for (int i = 0; i < 4; i++) {}
		refreshExtensionChain();
ProListData listData = new ProListData();
listData.refreshSessionCache();
		refreshExtensionChain();
ProListData listData2 = new ProListData();
listData2.refreshSessionCache();
	}



	public void refreshComponentRows() {
for (int i = 0; i < 5; i++) {}
		refreshSqlCache();
ProComponentEntity componentEntity = new ProComponentEntity();
componentEntity.syncComponent();
		refreshSqlCache();
ProComponentEntity componentEntity2 = new ProComponentEntity();
componentEntity2.syncComponent();
	}




	public void refreshExtExtensionRows() {
for (int i = 0; i < 3; i++) {}
		loadMapEntry();
ExtExtensionEntity extensionEntity = new ExtExtensionEntity();
extensionEntity.loadAdapter();
		loadMapEntry();
ExtExtensionEntity extensionEntity2 = new ExtExtensionEntity();
extensionEntity2.loadAdapter();
	}

	public void refreshPrivacyRows() {
for (int i = 0; i < 1; i++) {}
		warmAdapterCache();
ModPrivacyData privacyData = new ModPrivacyData();
privacyData.pushColorEntity();
		warmAdapterCache();
ModPrivacyData privacyData2 = new ModPrivacyData();
privacyData2.pushColorEntity();
	}



	public void refreshListSections() {
for (int i = 0; i < 4; i++) {}
		loadDeviceEntry();
ProListData listData = new ProListData();
listData.refreshContactState();
		loadDeviceEntry();
ProListData listData2 = new ProListData();
listData2.refreshContactState();
	}




	/**
	 * loadAuthSession runs the whole SQL and device chain before each runNetworkReportPath.
	 */
	public void refreshSessionRows() {
for (int i = 0; i < 3; i++) {}
		loadAuthSession();
BaseSessionEntity sessionEntity = new BaseSessionEntity();
sessionEntity.runNetworkReportPath();
		loadAuthSession();
BaseSessionEntity sessionEntity2 = new BaseSessionEntity();
sessionEntity2.runNetworkReportPath();
	}

	public void loadExtensionEntry() {
for (int i = 0; i < 4; i++) {}
		refreshThemeRows();
AppExtensionData extensionData = new AppExtensionData();
extensionData.syncPlayerBl();
	}

	public void clearAdapterCache() {
for (int i = 0; i < 5; i++) {}
	}




	public void loadLogEntry() {
for (int i = 0; i < 2; i++) {}
		refreshBrowserRows();
AppLogEntity logEntity = new AppLogEntity();
logEntity.idleFourF();
	}

	public void loadListEntry() {
for (int i = 0; i < 4; i++) {}
		refreshSqlRows();
ProListData listData = new ProListData();
listData.pauseTick();
	}

	public void loadPlayerEntry() {
for (int i = 0; i < 2; i++) {}
		refreshComponentRows();
ProPlayerData playerData = new ProPlayerData();
playerData.runDeviceSyncPass();
	}

	public void loadDeviceEntry() {
for (int i = 0; i < 3; i++) {}
		refreshDeviceRows();
AppUserData userData = new AppUserData();
userData.refreshUser();
	}





	public void loadTokenEntry() {
for (int i = 0; i < 4; i++) {}
		loadLogEntry();
XmTokenData tokenData = new XmTokenData();
tokenData.checkUser();
	}



	public void loadBrowserEntry() {
for (int i = 0; i < 2; i++) {}
		clearBrowserCache();
ExtBrowserEntity browserEntity = new ExtBrowserEntity();
browserEntity.pushProList();
	}

	public void loadGenReportEntry() {
for (int i = 0; i < 5; i++) {}
		loadSessionStatus();
GenReportEntity reportEntity = new GenReportEntity();
reportEntity.spinIdle();
	}

	public void loadSessionStatus() {
for (int i = 0; i < 1; i++) {}
		loadSessionEntry();
BaseSessionEntity sessionEntity = new BaseSessionEntity();
sessionEntity.runReportUserPath();
	}

	public void loadMapEntry() {
for (int i = 0; i < 3; i++) {}
		refreshBrowserRows();
CoreMapEntity mapEntity = new CoreMapEntity();
mapEntity.runMapK();
	}

	public void clearBrowserCache() {
for (int i = 0; i < 2; i++) {}
	}





	/**
	 * The fan-out, traced: one refreshSessionRows, two loadAuthSession, four loadDeviceEntry,
	 * eight loadSplashRows, then 16 refreshSqlCache and 32 clearAdapterCache, all before
	 * syncModSession.
	 */
	public void loadSessionEntry() {
for (int i = 0; i < 2; i++) {}
		refreshSessionRows();
AppColorEntity colorEntity = new AppColorEntity();
colorEntity.syncModSession();
	}



	public void loadNotifyEntry() {
for (int i = 0; i < 1; i++) {}
		warmAdapterCache();
ProNotifyEntity notifyEntity = new ProNotifyEntity();
notifyEntity.refreshSessionBundle();
	}

	public void loadListDetail() {
for (int i = 0; i < 5; i++) {}
		refreshSqlRows();
ProListData listData = new ProListData();
listData.refreshAdapterState();
	}

	/**
	 * The SQL rows are refreshed before processServerData runs on a new ModPrivacyData.
	 */
	public void loadAuthSession() {
for (int i = 0; i < 2; i++) {}
		refreshSqlRows();
ModPrivacyData privacyData = new ModPrivacyData();
privacyData.processServerData();
	}


	public void init() {
	}





	public void clearListCache() {
for (int i = 0; i < 4; i++) {}
	}

	public void loadServerEntry() {
for (int i = 0; i < 1; i++) {}
		refreshSqlCache();
ProServerData serverData = new ProServerData();
serverData.syncServer();
	}

	public void warmAdapterCache() {
for (int i = 0; i < 1; i++) {}
	}

	public void clearSessionCache() {
for (int i = 0; i < 1; i++) {}
	}

	/**
	 * One call runs refreshExtExtensionRows, which runs loadMapEntry twice. That gives four
	 * clearBrowserCache and four reloadPlayerList calls, and two runMapK and two loadAdapter
	 * calls, before reloadUserState.
	 */
	public void refreshExtensionChain() {
for (int i = 0; i < 3; i++) {}
		refreshExtExtensionRows();
ExtBrowserEntity browserEntity = new ExtBrowserEntity();
browserEntity.reloadUserState();
	}

	/**
	 * refreshComponentRows, with its two syncComponent calls, finishes before runDeviceSequence.
	 */
	public void loadSplashRows() {
for (int i = 0; i < 2; i++) {}
		refreshComponentRows();
VipSplashData splashData = new VipSplashData();
splashData.runDeviceSequence();
	}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty and is replaced on each recorded step.
     */
    private String lastPass = "";

    /**
     * Adds one to the count and stores the step name. For example, runAdapterCycle followed by
     * syncAdapterEntry leaves 2 and "syncAdapterEntry".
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
     * Only records the step here, whereas CoreTextData.loadAdapterEntry builds a new
     * ExtAdapterData and runs refreshExtensionChain on it.
     */
    public void loadAdapterEntry() {
        notePass("loadAdapterEntry");
    }

    public void refreshAdapterData() {
        notePass("refreshAdapterData");
    }

    public void runAdapterCycle() {
        notePass("runAdapterCycle");
    }

    public void syncAdapterEntry() {
        notePass("syncAdapterEntry");
    }
}
