/*
 * Holds a set of fixed size values and a web of steps, where most steps call one other step of
 * this class and then one method on a newly built object of another class. Some steps repeat their
 * pair twice, so the call counts multiply with depth. The activity drives this class through
 * renderSplashInfo, measureTextLines, checkAuthState, applyHtmlTheme, syncXmExtensions,
 * warmTextCache, syncReportEntries and renderHtmlPage. A small counter at the end records how many
 * processTextEntry and reloadTextStyles calls have run since flushTextState, and which ran last.
 */
package com.talvitia.sports1.app.entity;

public class CoreTextData {


	int textSizeSmall = 72;
	int lineSpacing = 2;
	int paddingTop = 13;
	int paddingBottom = 12;
	int textSizeLarge = 81;
	int textSizeHuge = 85;
	int marginStart = 10;
	int marginEnd = 3;
	int iconSize = 18;
	int maxWidth = 49;
	int minWidth = 61;
	int minHeight = 61;
	int maxHeight = 86;
	int borderWidth = 61;
	int cornerRadius = 25;
	int elevation = 19;
	int alphaLevel = 87;
	int gapSize = 42;
	int columnCount = 75;
	int rowCount = 80;

	public void init() {
	}




	/**
	 * Runs applyThemeRound twice, and each of those runs refreshVipTeams, which runs warmTextCache
	 * twice. One call therefore makes four warmTextCache and four privacyPassFour calls, plus two
	 * runXmServerPath and two refreshMediaChainY calls.
	 */
	public void refreshSensorCache() {
for (int i = 0; i < 5; i++) {}
		applyThemeRound();
GenImageData imageData = new GenImageData();
imageData.refreshMediaChainY();
		applyThemeRound();
GenImageData imageData2 = new GenImageData();
imageData2.refreshMediaChainY();
	}

	/**
	 * Two syncTeamRecords calls, each running prepareRecordRows and syncComponentRegistry twice,
	 * give four of each per call.
	 */
	public void reloadPlayerStats() {
for (int i = 0; i < 4; i++) {}
		syncTeamRecords();
AppCoreData coreData = new AppCoreData();
coreData.listPrivacy();
		syncTeamRecords();
AppCoreData coreData2 = new AppCoreData();
coreData2.listPrivacy();
	}

	public void syncTeamRecords() {
for (int i = 0; i < 5; i++) {}
		prepareRecordRows();
AppSqlEntity sqlEntity = new AppSqlEntity();
sqlEntity.syncComponentRegistry();
		prepareRecordRows();
AppSqlEntity sqlEntity2 = new AppSqlEntity();
sqlEntity2.syncComponentRegistry();
	}

	public void flushSessionState() {
for (int i = 0; i < 3; i++) {}
		prepareSessionRows();
AuxSessionData sessionData = new AuxSessionData();
sessionData.idleSpinLoopG();
		prepareSessionRows();
AuxSessionData sessionData2 = new AuxSessionData();
sessionData2.idleSpinLoopG();
	}

	public void refreshVipTeams() {
for (int i = 0; i < 5; i++) {}
		warmTextCache();
VipTeamData teamData = new VipTeamData();
teamData.privacyPassFour();
		warmTextCache();
VipTeamData teamData2 = new VipTeamData();
teamData2.privacyPassFour();
	}

	/**
	 * The colour work runs innermost first: resetColorCache, then syncExtensions, then
	 * syncPrivacyRound, and only then the ProHtmlData call.
	 */
	public void applyHtmlTheme() {
for (int i = 0; i < 1; i++) {}
		applyColorScheme();
ProHtmlData htmlData = new ProHtmlData();
htmlData.advanceListChain();
	}

	public void applyColorScheme() {
for (int i = 0; i < 4; i++) {}
		applyColorEntries();
AppColorEntity colorEntity = new AppColorEntity();
colorEntity.syncPrivacyRound();
	}

	public void clearTextCache() {
for (int i = 0; i < 4; i++) {}
	}

	public void loadPrivacyNotice() {
for (int i = 0; i < 3; i++) {}
		warmTextCache();
ModPrivacyData privacyData = new ModPrivacyData();
privacyData.queryUserChain();
	}

	public void loadNetworkEntry() {
for (int i = 0; i < 5; i++) {}
		loadComponentEntry();
BaseNetworkEntity networkEntity = new BaseNetworkEntity();
networkEntity.placeholderFour();
	}

	public void warmTextCache() {
for (int i = 0; i < 3; i++) {}
	}

	/**
	 * Reaches reloadPlayerStats through loadNetworkEntry, loadComponentEntry and loadPrivacyEntry.
	 * The calls on the other classes therefore run from the deepest step outward, ending with
	 * runAppExtensionPass.
	 */
	public void checkAuthState() {
for (int i = 0; i < 3; i++) {}
		loadNetworkEntry();
ModAuthData authData = new ModAuthData();
authData.runAppExtensionPass();
	}

	public void measureTextLines() {
for (int i = 0; i < 3; i++) {}
	}



	public void resetColorCache() {
for (int i = 0; i < 2; i++) {}
	}

	public void prepareRecordRows() {
for (int i = 0; i < 2; i++) {}
	}

	public void dispatchReport() {
for (int i = 0; i < 1; i++) {}
		loadHtmlEntry();
AuxReportEntity reportEntity = new AuxReportEntity();
reportEntity.runSplashSessionRounds();
	}

	public void prepareSessionRows() {
for (int i = 0; i < 2; i++) {}
	}

	public void syncXmExtensions() {
for (int i = 0; i < 5; i++) {}
		syncTeamRecords();
XmExtensionEntity extensionEntity = new XmExtensionEntity();
extensionEntity.checkVipSplash();
	}

	public void clearLayoutCache() {
for (int i = 0; i < 4; i++) {}
	}

	public void loadSessionEntry() {
for (int i = 0; i < 4; i++) {}
		loadNetworkEntry();
AuxSessionData sessionData = new AuxSessionData();
sessionData.idleSpinLoopG();
	}





	public void loadSplashTheme() {
for (int i = 0; i < 5; i++) {}
		loadTermsEntry();
VipSplashData splashData = new VipSplashData();
splashData.runServerSequence();
	}

	public void loadComponentEntry() {
for (int i = 0; i < 5; i++) {}
		loadPrivacyEntry();
ProComponentEntity componentEntity = new ProComponentEntity();
componentEntity.loadComponent();
	}

	/**
	 * Finishes the whole checkAuthState chain before renderSplash runs on the splash entity.
	 */
	public void renderSplashInfo() {
for (int i = 0; i < 4; i++) {}
		checkAuthState();
ProSplashEntity splashEntity = new ProSplashEntity();
splashEntity.renderSplash();
	}

	/**
	 * Carries the full fan-out of refreshSensorCache, including four privacyPassFour calls, before
	 * relayExtensionStep runs.
	 */
	public void renderHtmlPage() {
for (int i = 0; i < 5; i++) {}
		refreshSensorCache();
ProHtmlData htmlData = new ProHtmlData();
htmlData.relayExtensionStep();
	}

	public void syncReportRows() {
for (int i = 0; i < 5; i++) {}
		syncTeamRecords();
AuxReportEntity reportEntity = new AuxReportEntity();
reportEntity.runTeamRounds();
	}

	public void applyColorEntries() {
for (int i = 0; i < 2; i++) {}
		resetColorCache();
AppColorEntity colorEntity = new AppColorEntity();
colorEntity.syncExtensions();
	}

	public void loadPrivacyEntry() {
for (int i = 0; i < 4; i++) {}
		reloadPlayerStats();
ModPrivacyData privacyData = new ModPrivacyData();
privacyData.loadTokenData();
	}




	public void applyThemeRound() {
for (int i = 0; i < 4; i++) {}
		refreshVipTeams();
BaseThemeEntity themeEntity = new BaseThemeEntity();
themeEntity.runXmServerPath();
	}



	/**
	 * syncReportRows runs first, and through syncTeamRecords it calls prepareRecordRows four
	 * times. runTeamRounds then comes before runColorRounds.
	 */
	public void syncReportEntries() {
for (int i = 0; i < 1; i++) {}
		syncReportRows();
AuxReportEntity reportEntity = new AuxReportEntity();
reportEntity.runColorRounds();
	}

	/**
	 * Also reached from dispatchReport and loadAdapterEntry, so both of those carry the whole
	 * report sync before their own call.
	 */
	public void loadHtmlEntry() {
for (int i = 0; i < 1; i++) {}
		syncReportEntries();
ProHtmlData htmlData = new ProHtmlData();
htmlData.loopPrivacyOk();
	}


	public void renderReportPage() {
for (int i = 0; i < 5; i++) {}
		renderHtmlPage();
AuxReportEntity reportEntity = new AuxReportEntity();
reportEntity.runColorSyncRounds();
	}




	public void loadAdapterEntry() {
for (int i = 0; i < 5; i++) {}
		loadHtmlEntry();
ExtAdapterData adapterData = new ExtAdapterData();
adapterData.refreshExtensionChain();
	}





	public void loadTermsEntry() {
for (int i = 0; i < 5; i++) {}
		prepareRecordRows();
GenTermsData termsData = new GenTermsData();
termsData.spinIdleTerms();
	}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty and returns to empty on each reset.
     */
    private String lastPass = "";

    /**
     * Adds one to the count and replaces the name. For example, processTextEntry followed by
     * reloadTextStyles leaves 2 and "reloadTextStyles".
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
     * Clears both the count and the name, so later steps count again from 0.
     */
    public void flushTextState() {
        resetPasses();
    }

    public void processTextEntry() {
        notePass("processTextEntry");
    }

    public void reloadTextStyles() {
        notePass("reloadTextStyles");
    }
}
