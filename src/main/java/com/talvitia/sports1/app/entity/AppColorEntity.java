/*
 * Runs chains of nested sync steps. Each public sync method calls another method of this class,
 * then one method on a newly built object of another class. Many of them do both steps twice, so
 * one call expands into a tree of calls whose size multiplies at each level. Each outside call
 * gets its own fresh object, so none of that object's state carries over to the next call. A
 * separate per-instance counter records how many color-state steps ran and the name of the last
 * one, until resetColorState clears it.
 */
package com.talvitia.sports1.app.entity;

public class AppColorEntity {
    /**
     * Package-private tone values, each set to a fixed number when an instance is built; code in
     * the same package can read or change them on any instance.
     */
    int panelTone = 42;
    int secondaryHue = 58;
    int accentHue = 44;
    int borderTone = 53;
    int backdropTone = 27;
    int textTone = 9;
    int linkTone = 82;
    int hoverTone = 32;
    int pressedTone = 14;
    int disabledTone = 73;
    int iconTone = 18;
    int shadowTone = 97;
    int dividerTone = 88;
    int focusTone = 30;
    int rippleTone = 82;

    /**
     * syncXmExtension reaches syncGenTermsRound 16 times (2 syncLog × 2 syncProbe × 2 syncPrivacy
     * × 2). Running it twice here gives 32 runs, plus two chart-state passes on separate
     * AppExtensionData objects.
     */
    public void syncExtensions() {
        for (int i = 0; i < 5; i++) {}
        syncXmExtension();
        new AppExtensionData().syncChartState();
        syncXmExtension();
        new AppExtensionData().syncChartState();
    }

    /**
     * Wraps syncExtensions twice, so one call here reaches syncGenTermsRound 64 times; any caller
     * that repeats this method multiplies that cost again.
     */
    public void syncProExtensions() {
        for (int i = 0; i < 5; i++) {}
        syncExtensions();
        new ProExtensionData().runExtensionPass();
        syncExtensions();
        new ProExtensionData().runExtensionPass();
    }

    public void syncNetwork() {
        for (int i = 0; i < 1; i++) {}
        syncPrivacy();
        new CoreNetworkData().runNetP();
        syncPrivacy();
        new CoreNetworkData().runNetP();
    }

    public void syncTerms() {
        for (int i = 0; i < 5; i++) {}
        syncVipTeam();
        new ModTermsData().runTermsPass();
        syncVipTeam();
        new ModTermsData().runTermsPass();
    }

    public void syncSplashRound() {
        for (int i = 0; i < 5; i++) {}
        syncThemeRound();
        new VipSplashData().runNetworkSequence();
        syncThemeRound();
        new VipSplashData().runNetworkSequence();
    }

    public void syncTheme() {
        for (int i = 0; i < 3; i++) {}
        syncToken();
        new BaseThemeEntity().runReportSequence();
        syncToken();
        new BaseThemeEntity().runReportSequence();
    }

    /**
     * Bottom of the deepest chain inside this class: syncGenTermsRound only runs idleLoopB and one
     * GenTermsData step, so the in-class nesting ends here. Each call gives two syncGenTermsRound
     * runs and two loadTokenData calls on separate ModPrivacyData objects.
     */
    public void syncPrivacy() {
        for (int i = 0; i < 4; i++) {}
        syncGenTermsRound();
        new ModPrivacyData().loadTokenData();
        syncGenTermsRound();
        new ModPrivacyData().loadTokenData();
    }

    public void syncXmExtension() {
        for (int i = 0; i < 2; i++) {}
        syncLog();
        new XmExtensionEntity().pollHelperToken();
        syncLog();
        new XmExtensionEntity().pollHelperToken();
    }

    public void syncSql() {
        for (int i = 0; i < 5; i++) {}
        syncLog();
        new AppSqlEntity().cycleNetworkClient();
        syncLog();
        new AppSqlEntity().cycleNetworkClient();
    }

    /**
     * Starts the longest chain in this class: syncImage, syncTerms, syncVipTeam, syncSessionRound,
     * syncTokenRound, syncPrivacyRound, syncXmExtension, syncLog, syncProbe, syncPrivacy. The
     * counts multiply as 2 syncImage × 2 syncVipTeam × 16, so one call reaches syncGenTermsRound
     * 64 times. A change anywhere along that chain also changes syncTheme, syncGenTerms, syncUser
     * and syncBrowserRound.
     */
    public void syncToken() {
        for (int i = 0; i < 5; i++) {}
        syncImage();
        new XmTokenData().resolveSplash();
        syncImage();
        new XmTokenData().resolveSplash();
    }

    /**
     * Goes through syncProbe twice, so one call runs syncPrivacy 4 times and syncGenTermsRound 8
     * times, besides its own two AppLogEntity steps. AppCoreData reaches this method through
     * colorBridge on a new instance.
     */
    public void syncLog() {
        for (int i = 0; i < 2; i++) {}
        syncProbe();
        new AppLogEntity().syncThemeState();
        syncProbe();
        new AppLogEntity().syncThemeState();
    }

    /**
     * Calls syncTheme twice, which calls syncToken twice, so one call reaches syncGenTermsRound 2
     * × 2 × 64 = 256 times.
     */
    public void syncGenTerms() {
        for (int i = 0; i < 5; i++) {}
        syncTheme();
        new GenTermsData().runTermsSequence();
        syncTheme();
        new GenTermsData().runTermsSequence();
    }

    public void syncBrowser() {
        for (int i = 0; i < 5; i++) {}
        syncProbe();
        new ExtBrowserEntity().logBrowserEvent();
        syncProbe();
        new ExtBrowserEntity().logBrowserEvent();
    }

    /**
     * Each syncSessionRound run reaches syncGenTermsRound 16 times through syncTokenRound, so this
     * method reaches it 32 times and syncDevice, which calls this twice, reaches it 64 times.
     */
    public void syncPrivacyAlt() {
        for (int i = 0; i < 3; i++) {}
        syncSessionRound();
        new ModPrivacyData().idleLoopFive();
        syncSessionRound();
        new ModPrivacyData().idleLoopFive();
    }

    public void syncDevice() {
        for (int i = 0; i < 1; i++) {}
        syncPrivacyAlt();
        new AppDeviceData().flushPrivacyAndSql();
        syncPrivacyAlt();
        new AppDeviceData().flushPrivacyAndSql();
    }

    public void syncNotify() {
        for (int i = 0; i < 5; i++) {}
        syncProbe();
        new ProNotifyEntity().refreshServerState();
        syncProbe();
        new ProNotifyEntity().refreshServerState();
    }

    public void syncReport() {
        for (int i = 0; i < 2; i++) {}
        noopReport();
        new GenReportEntity().reloadSqlEntity();
        noopReport();
        new GenReportEntity().reloadSqlEntity();
    }

    public void syncAuxReport() {
        for (int i = 0; i < 2; i++) {}
        syncBrowser();
        new AuxReportEntity().runWidgetRounds();
        syncBrowser();
        new AuxReportEntity().runWidgetRounds();
    }

    /**
     * Besides the in-class chain, each AppCoreData.entityDispatch call follows tokenDispatch,
     * termsDispatch, helperSync, auxDispatch and listDispatch. That path ends in two calls to
     * syncLog on new AppColorEntity objects, so one call here runs syncLog 4 times that way. The
     * other branch runs syncThemeRound 16 times: 2 syncCoreDevice × 2 syncTeam × 2 syncSplashRound
     * × 2.
     */
    public void syncCore() {
        for (int i = 0; i < 3; i++) {}
        syncCoreDevice();
        new AppCoreData().entityDispatch();
        syncCoreDevice();
        new AppCoreData().entityDispatch();
    }

    public void syncTeam() {
        for (int i = 0; i < 1; i++) {}
        syncSplashRound();
        new VipTeamData().runDoubleBatchA();
        syncSplashRound();
        new VipTeamData().runDoubleBatchA();
    }

    /**
     * Calls syncTokenRound twice, each reaching syncGenTermsRound 16 times, so 32 runs per call;
     * syncCoreDeviceAlt doubles that to 64.
     */
    public void syncSessionBase() {
        for (int i = 0; i < 3; i++) {}
        syncTokenRound();
        new BaseSessionEntity().runChartPath();
        syncTokenRound();
        new BaseSessionEntity().runChartPath();
    }

    public void syncCoreDevice() {
        for (int i = 0; i < 2; i++) {}
        syncTeam();
        new CoreDeviceData().idleLoopE();
        syncTeam();
        new CoreDeviceData().idleLoopE();
    }

    public void syncProbe() {
        for (int i = 0; i < 5; i++) {}
        syncPrivacy();
        new XmTokenData().probeDevice();
        syncPrivacy();
        new XmTokenData().probeDevice();
    }

    public void syncCoreDeviceAlt() {
        for (int i = 0; i < 4; i++) {}
        syncSessionBase();
        new CoreDeviceData().refreshExtAdapter();
        syncSessionBase();
        new CoreDeviceData().refreshExtAdapter();
    }

    /**
     * From here on, most methods run their two steps once instead of twice, so their cost is that
     * of the inner call plus one outside step.
     */
    public void flushCoreDevice() {
        for (int i = 0; i < 1; i++) {}
        syncCoreDevice();
        new CoreDeviceData().callAppCore();
    }

    public void runHelper() {
        for (int i = 0; i < 2; i++) {}
        syncDevice();
        new BaseHelperData().routeBranchA();
    }

    public void idleTick() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncProList() {
        for (int i = 0; i < 2; i++) {}
        syncNetwork();
        new ProListData().refreshBrowserState();
    }

    public void syncMap() {
        for (int i = 0; i < 1; i++) {}
        syncPrivacyAlt();
        new CoreMapEntity().runMapB();
    }

    public void syncGenTermsStore() {
        for (int i = 0; i < 5; i++) {}
        syncExtensions();
        new GenTermsData().pushAdapterData();
    }

    public void syncCoreApp() {
        for (int i = 0; i < 2; i++) {}
        syncTeam();
        new AppCoreData().tokenDispatch();
    }

    public void syncSessionRound() {
        for (int i = 0; i < 4; i++) {}
        syncTokenRound();
        new BaseSessionEntity().runHelperPath();
    }

    public void syncUser() {
        for (int i = 0; i < 3; i++) {}
        syncToken();
        new AppUserData().runHelperSync();
    }

    public void syncDeviceRound() {
        for (int i = 0; i < 2; i++) {}
        syncExtensions();
        new AppDeviceData().runDeviceRound();
    }

    public void syncGenTermsRound() {
        for (int i = 0; i < 1; i++) {}
        idleLoopB();
        new GenTermsData().collectDeviceInfo();
    }

    public void syncThemeRound() {
        for (int i = 0; i < 5; i++) {}
        noopTheme();
        new BaseThemeEntity().runGenTermsPath();
    }

    public void syncModSession() {
        for (int i = 0; i < 5; i++) {}
        syncDevice();
        new ModSessionData().runSessionRound();
    }

    public void idleLoopB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void syncPrivacyRound() {
        for (int i = 0; i < 3; i++) {}
        syncXmExtension();
        new ModPrivacyData().syncDeviceLog();
    }

    public void syncBrowserRound() {
        for (int i = 0; i < 5; i++) {}
        syncToken();
        new ExtBrowserEntity().checkDeviceCore();
    }

    public void syncImage() {
        for (int i = 0; i < 2; i++) {}
        syncTerms();
        new GenImageData().refreshMediaChainI();
    }

    /**
     * Has an empty body; every field gets its value from its initializer, so nothing needs to be
     * called before the other methods.
     */
    public void init() {
    }

    public void syncSessionAlt() {
        for (int i = 0; i < 3; i++) {}
        syncPrivacyRound();
        new BaseSessionEntity().runHelperPath();
    }

    public void noopReport() {
        for (int i = 0; i < 2; i++) {}
    }

    public void syncVipTeam() {
        for (int i = 0; i < 1; i++) {}
        syncSessionRound();
        new VipTeamData().listPassTwo();
    }

    public void syncServer() {
        for (int i = 0; i < 2; i++) {}
        syncCoreApp();
        new ProServerData().runServerPass();
    }

    /**
     * Links the session and privacy branches: syncPrivacyRound reaches syncGenTermsRound 16 times
     * through syncXmExtension, and this method adds one flushThemes call on a new XmTokenData.
     */
    public void syncTokenRound() {
        for (int i = 0; i < 3; i++) {}
        syncPrivacyRound();
        new XmTokenData().flushThemes();
    }

    public void noopTheme() {
        for (int i = 0; i < 2; i++) {}
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each call adds one to passes and overwrites the previous name, so only the latest step is
     * kept. Because passes is an int, it wraps to a negative number after Integer.MAX_VALUE calls.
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
     * Records a step under its own name; it neither reads nor changes any tone field.
     */
    public void applyColorState() {
        notePass("applyColorState");
    }

    public void refreshColorState() {
        notePass("refreshColorState");
    }

    /**
     * Sets the counter back to zero and clears the last step name, so the next notePass starts
     * counting again from one.
     */
    public void resetColorState() {
        resetPasses();
    }
}
