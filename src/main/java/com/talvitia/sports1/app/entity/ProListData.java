/*
 * Holds a set of integer settings, a step counter and many refresh methods. Each refresh runs a
 * short counting loop, then calls another refresh or a pause method of this class, then calls one
 * method on a newly created helper object; some refreshes run that pair twice. Because the
 * refreshes nest, helper work multiplies: refreshPrivacyState reaches refreshSessionState eight
 * times through refreshHelperState and refreshDeviceState. The pause methods only run their loops.
 * The list step methods share the passes and lastPass fields, each recording its own name until
 * clearListItems resets both.
 */
package com.talvitia.sports1.app.entity;

public class ProListData {
    int retryCount = 71;
    int maxRetries = 71;
    int pollInterval = 49;
    int timeoutSeconds = 69;
    int batchSize = 97;
    int pageSize = 10;
    int cacheLimit = 18;

    int queueDepth = 91;
    int threadCount = 20;
    int bufferSize = 93;
    int priorityLevel = 42;
    int maxItems = 99;
    int windowWidth = 91;
    int windowHeight = 77;
    int delayMillis = 68;
    int lineSpacing = 34;
    int iconSize = 45;
    int ttlMinutes = 86;
    int colorIndex = 51;

    /**
     * Runs refreshProExtension and then setColorAndRefresh on a new ExtExtensionEntity, and
     * repeats that pair once; the second pair gets its own ExtExtensionEntity, so nothing set on
     * the first instance reaches it.
     */
    public void refreshExtensionCache() {
        for (int i = 0; i < 5; i++) {
        }
        refreshProExtension();
        new ExtExtensionEntity().setColorAndRefresh();
        refreshProExtension();
        new ExtExtensionEntity().setColorAndRefresh();
    }

    public void refreshEntityBundle() {
        for (int i = 0; i < 5; i++) {
        }
        refreshTextLayer();
        new ModEntityEntity().runEntityPass();
        refreshTextLayer();
        new ModEntityEntity().runEntityPass();
    }

    /**
     * Each refreshDeviceState call runs refreshSessionState twice, so one call here reaches
     * refreshSessionState four times, interleaved with two relayListTwo calls on separate
     * BaseHelperData objects.
     */
    public void refreshHelperState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshDeviceState();
        new BaseHelperData().relayListTwo();
        refreshDeviceState();
        new BaseHelperData().relayListTwo();
    }

    public void reloadImageCache() {
        for (int i = 0; i < 2; i++) {
        }
        refreshProExtension();
        new GenImageData().refreshMediaChainH();
        refreshProExtension();
        new GenImageData().refreshMediaChainH();
    }

    /**
     * refreshAdapterState goes through refreshBrowserState and refreshTermsBundle to two
     * refreshSqlState calls, so the two passes here make four refreshSqlState calls in total, two
     * ahead of each syncLog.
     */
    public void refreshColorTheme() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAdapterState();
        new AppColorEntity().syncLog();
        refreshAdapterState();
        new AppColorEntity().syncLog();
    }

    public void refreshDeviceState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshSessionState();
        new AppDeviceData().idleSpinFive();
        refreshSessionState();
        new AppDeviceData().idleSpinFive();
    }

    /**
     * Each refreshSqlState call runs refreshXmExtension twice and runSqlPass twice, so one call
     * here runs each of them four times.
     */
    public void refreshTermsBundle() {
        for (int i = 0; i < 5; i++) {
        }
        refreshSqlState();
        new GenTermsData().spinAppTerms();
        refreshSqlState();
        new GenTermsData().spinAppTerms();
    }

    public void refreshCoreState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshAuthState();
        new AppCoreData().baseNetSync();
        refreshAuthState();
        new AppCoreData().baseNetSync();
    }

    /**
     * refreshTextState runs refreshExtensionState once, which runs refreshSessionState twice; with
     * two passes this gives four refreshSessionState calls, two ahead of each logRecord.
     */
    public void refreshCoreLayer() {
        for (int i = 0; i < 1; i++) {
        }
        refreshTextState();
        new AppCoreData().logRecord();
        refreshTextState();
        new AppCoreData().logRecord();
    }

    public void refreshExtensionState() {
        for (int i = 0; i < 5; i++) {
        }
        refreshSessionState();
        new ExtExtensionEntity().idleFive();
        refreshSessionState();
        new ExtExtensionEntity().idleFive();
    }

    /**
     * Each refreshHelperState call runs refreshDeviceState twice, and each of those runs
     * refreshSessionState twice, so with two passes here refreshSessionState runs eight times and
     * runPrivacyBatchA twice, each time on its own ModPrivacyData.
     */
    public void refreshPrivacyState() {
        for (int i = 0; i < 1; i++) {
        }
        refreshHelperState();
        new ModPrivacyData().runPrivacyBatchA();
        refreshHelperState();
        new ModPrivacyData().runPrivacyBatchA();
    }

    public void refreshHelperCache() {
        for (int i = 0; i < 2; i++) {
        }
        refreshDeviceCache();
        new BaseHelperData().routeBranchC();
        refreshDeviceCache();
        new BaseHelperData().routeBranchC();
    }

    /**
     * refreshSessionCache runs refreshHelperCache once, which runs refreshDeviceCache twice, so
     * the two passes here make four refreshDeviceCache calls, two ahead of each runXmPath.
     */
    public void refreshThemeState() {
        for (int i = 0; i < 4; i++) {
        }
        refreshSessionCache();
        new BaseThemeEntity().runXmPath();
        refreshSessionCache();
        new BaseThemeEntity().runXmPath();
    }

    /**
     * Bottom of the chain that refreshDeviceState and refreshExtensionState end in; apart from the
     * helper call it only runs pauseMinimal.
     */
    public void refreshSessionState() {
        for (int i = 0; i < 5; i++) {
        }
        pauseMinimal();
        new BaseSessionEntity().idleSix();
        pauseMinimal();
        new BaseSessionEntity().idleSix();
    }

    public void refreshSqlState() {
        for (int i = 0; i < 1; i++) {
        }
        refreshXmExtension();
        new AppSqlEntity().runSqlPass();
        refreshXmExtension();
        new AppSqlEntity().runSqlPass();
    }

    /**
     * Single pass: refreshTermsBundle with its four refreshSqlState-driven SQL passes, then one
     * checkDeviceCore.
     */
    public void refreshBrowserState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshTermsBundle();
        new ExtBrowserEntity().checkDeviceCore();
    }

    public void refreshEntityState() {
        for (int i = 0; i < 2; i++) {
        }
        pauseTick();
        new ModEntityEntity().syncEntityState();
    }

    public void refreshTextState() {
        for (int i = 0; i < 5; i++) {
        }
        refreshExtensionState();
        new CoreTextData().checkAuthState();
    }

    /**
     * The loop body is empty, so the method only counts to three and returns without touching any
     * field; the other pause methods differ only in their loop bound.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshColorState() {
        for (int i = 0; i < 5; i++) {
        }
        refreshTokenState();
        new AppColorEntity().syncSessionAlt();
    }

    public void refreshCoreCache() {
        for (int i = 0; i < 2; i++) {
        }
        pauseMinimal();
        new AppCoreData().auxSqlSync();
    }

    public void refreshAuthState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshCoreState();
        new ModAuthData().runColorPass();
    }

    /**
     * Four refreshSessionState calls run through refreshCoreLayer before runExtensionPass, so
     * reloadImageCache, refreshNetworkState and refreshExtensionCache take on that whole chain
     * with each refreshProExtension call.
     */
    public void refreshProExtension() {
        for (int i = 0; i < 2; i++) {
        }
        refreshCoreLayer();
        new ProExtensionData().runExtensionPass();
    }

    public void refreshAdapterState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshBrowserState();
        new ExtAdapterData().refreshExtensionRows();
    }

    public void refreshXmExtension() {
        for (int i = 0; i < 4; i++) {
        }
        pauseMinimal();
        new XmExtensionEntity().checkAuxReport();
    }

    public void refreshSqlCache() {
        for (int i = 0; i < 1; i++) {
        }
        refreshTokenState();
        new AppSqlEntity().emptyChartCycle();
    }

    public void refreshNetworkState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshProExtension();
        new BaseNetworkEntity().runCoreChain();
    }

    public void refreshPrivacyCache() {
        for (int i = 0; i < 3; i++) {
        }
        pauseMinimal();
        new ModPrivacyData().forwardExtension();
    }

    public void refreshContactState() {
        for (int i = 0; i < 5; i++) {
        }
        refreshSqlState();
        new AppContactData().sessionPing();
    }

    public void refreshTextCache() {
        for (int i = 0; i < 3; i++) {
        }
        refreshHelperState();
        new CoreTextData().flushSessionState();
    }

    public void refreshDeviceCache() {
        for (int i = 0; i < 5; i++) {
        }
        pauseTick();
        new CoreDeviceData().repeatGenImagePair();
    }

    public void pauseLoop() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshSessionCache() {
        for (int i = 0; i < 2; i++) {
        }
        refreshHelperCache();
        new BaseSessionEntity().idleThree();
    }

    public void pauseShort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Empty; ProPlayerComponentActivity calls it right after construction, and no refresh here
     * relies on it having run.
     */
    public void init() {
    }

    public void refreshTextLayer() {
        for (int i = 0; i < 4; i++) {
        }
        pauseShort();
        new CoreTextData().applyColorEntries();
    }

    public void pauseTick() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshHelperLayer() {
        for (int i = 0; i < 1; i++) {
        }
        refreshPrivacyState();
        new ExtHelperEntity().idleFiveMore();
    }

    /**
     * The pauseBriefly called here belongs to a new XmTokenData, not to this class's own
     * pauseBriefly.
     */
    public void refreshTokenState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshEntityState();
        new XmTokenData().pauseBriefly();
    }

    public void pauseMinimal() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Nesting runs refreshLogState, refreshSqlCache, refreshTokenState, refreshEntityState and
     * pauseTick, so the helper calls finish innermost first: syncEntityState, pauseBriefly,
     * emptyChartCycle, syncPrivacyEY, then runChartPass.
     */
    public void refreshPlayerState() {
        for (int i = 0; i < 5; i++) {
        }
        refreshLogState();
        new ProPlayerData().runChartPass();
    }

    public void refreshLogState() {
        for (int i = 0; i < 5; i++) {
        }
        refreshSqlCache();
        new AppLogEntity().syncPrivacyEY();
    }

    public void refreshSplashState() {
        for (int i = 0; i < 4; i++) {
        }
        refreshSessionCache();
        new ProSplashEntity().runSplashPass();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each call adds one to passes and overwrites lastPass, so loadListItems followed by
     * sortListItems leaves passes at 2 and lastPass as sortListItems.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the starting values, so after clearListItems the counters match those of a newly
     * built object.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Resets only the step counters; the integer settings above keep their values.
     */
    public void clearListItems() {
        resetPasses();
    }

    public void loadListItems() {
        notePass("loadListItems");
    }

    /**
     * Like loadListItems and sortListItems, this records only its own step name; no list data is
     * held in this class.
     */
    public void runListPass() {
        notePass("runListPass");
    }

    public void sortListItems() {
        notePass("sortListItems");
    }
}
