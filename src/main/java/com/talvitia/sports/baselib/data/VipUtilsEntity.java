/*
 * Public no-argument methods that each run a short empty counting loop, then call another method
 * of this class and a method on a newly made instance of another class. Many of them do their
 * inner pair twice, so call counts double at each such level as a call sinks down the chain.
 * Inside this class the calls form no loop. Every chain ends at runEmptyLocation or
 * runEmptyFeedback, which only count. The trailing block of methods makes no calls at all. init is
 * empty, so an instance needs no setup before any method is called.
 */
package com.talvitia.sports.baselib.data;

public class VipUtilsEntity {
    int weightAlpha = 44;

    /**
     * Runs the pair twice. runTextChain goes through runThemeThenCache, which calls
     * runLocationChain twice, so one call here reaches runLocationChain 4 times.
     */
    public void runMediaThenText() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
        runTextChain();
        new VipMediaEntity().runMediaCycle();
        runTextChain();
        new VipMediaEntity().runMediaCycle();
    }

    int weightBeta = 39;

    /**
     * Calls runAuthEntityChain twice. Each of those sinks through the auth, feedback, guide and
     * player steps to runModuleThenToken, which calls runTokenThenTheme twice, so one call here
     * reaches runTokenThenTheme 4 times.
     */
    public void runConfigThenSearch() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runAuthEntityChain();
        new ExtConfigData().loopBaseListAlt();
        runAuthEntityChain();
        new ExtConfigData().loopBaseListAlt();
    }

    int weightGamma = 70;

    public void runGuideThenFile() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
        runMainThenGuide();
        new ExtFileData().refreshContactPair();
        runMainThenGuide();
        new ExtFileData().refreshContactPair();
    }

    int weightDelta = 99;

    public void runModuleThenToken() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runTokenThenTheme();
        new ProModuleData().resetContactModule();
        runTokenThenTheme();
        new ProModuleData().resetContactModule();
    }

    int weightEpsilon = 88;

    public void runThemeThenCache() {
        for (int loopCount = 0; loopCount < 5; loopCount++) {
        }
        runLocationChain();
        new AuxThemeData().runVideoChain();
        runLocationChain();
        new AuxThemeData().runVideoChain();
    }

    int weightZeta = 53;

    /**
     * Traced within this class: 2 runPayThenSort, 4 runGuideThenSort, 4 runConfigThenSearch, 8
     * runAuthEntityChain, 8 runModuleThenToken, 16 runTokenThenTheme and 16 runLocationChain
     * calls.
     */
    public void runWidgetThenPlayer() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runPayThenSort();
        new AppWidgetData().notifyDispatchA();
        runPayThenSort();
        new AppWidgetData().notifyDispatchA();
    }

    int weightEta = 71;

    /**
     * Each of the two runGuideThenSort calls passes through runMainThenGuide and
     * runConfigSearchThenMain into runConfigThenSearch once.
     */
    public void runPayThenSort() {
        for (int loopCount = 0; loopCount < 5; loopCount++) {
        }
        runGuideThenSort();
        new VipPayData().idleSpin5();
        runGuideThenSort();
        new VipPayData().idleSpin5();
    }

    int weightTheta = 6;

    public void runConfigThenGuide() {
        for (int loopCount = 0; loopCount < 5; loopCount++) {
        }
        runMainThenGuide();
        new ExtConfigData().loopAuxApp();
        runMainThenGuide();
        new ExtConfigData().loopAuxApp();
    }

    int weightIota = 90;

    public void runSortThenFeed() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
        runFileChain();
        new AppSortData().runLocationChainB();
        runFileChain();
        new AppSortData().runLocationChainB();
    }

    int weightKappa = 55;

    public void runCacheThenTheme() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runThemeThenCache();
        new CoreCacheEntity().refreshCacheEntry();
        runThemeThenCache();
        new CoreCacheEntity().refreshCacheEntry();
    }

    int weightLambda = 26;

    public void runPlayerThenWidget() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runWidgetThenPlayer();
        new ProPlayerEntity().syncVipListState();
        runWidgetThenPlayer();
        new ProPlayerEntity().syncVipListState();
    }

    int weightMu = 6;

    /**
     * Doubles runConfigThenSearch, so one call here makes 4 runAuthEntityChain calls and 8
     * runLocationChain calls.
     */
    public void runConfigSearchRepeat() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
        runConfigThenSearch();
        new ExtConfigData().loopVipStyle();
        runConfigThenSearch();
        new ExtConfigData().loopVipStyle();
    }

    int weightNu = 33;

    public void runPlayerThenPay() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runPayThenSort();
        new ProPlayerEntity().queryCoreState();
        runPayThenSort();
        new ProPlayerEntity().queryCoreState();
    }

    int weightXi = 32;

    /**
     * The two runGuideThenSetting calls each reach runModuleThenToken once, giving 4
     * runTokenThenTheme calls and 4 runLocationChain calls per call here.
     */
    public void runModuleThenGuide() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runGuideThenSetting();
        new ProModuleData().loadStyleGuide();
        runGuideThenSetting();
        new ProModuleData().loadStyleGuide();
    }

    int weightOmicron = 57;

    public void runSearchThenToken() {
        for (int loopCount = 0; loopCount < 2; loopCount++) {
        }
        runTokenThenTheme();
        new CoreSearchData().idleWidgetLoop();
        runTokenThenTheme();
        new CoreSearchData().idleWidgetLoop();
    }

    int weightPi = 85;

    public void runModuleChainSingle() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runSortThenFeed();
        new ProModuleData().refreshLocationCache();
    }

    int weightRho = 2;

    public void runStyleThenModule() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runModuleThenToken();
        new VipStyleEntity().loadCoreEdit();
    }

    int weightSigma = 65;

    public void runPlayerThenSetting() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runPlayerThenModuleToken();
        new CoreSettingEntity().refreshMediaSettings();
    }

    int weightTau = 79;

    /**
     * Every call from the player, setting, guide and feedback steps funnels into
     * runModuleThenToken through this method.
     */
    public void runPlayerThenModuleToken() {
        for (int loopCount = 0; loopCount < 5; loopCount++) {
        }
        runModuleThenToken();
        new ProPlayerEntity().syncSortList();
    }

    /**
     * Runs its pair once. The doubling in runModuleThenToken and runSearchThenToken is what makes
     * this run twice per caller.
     */
    public void runTokenThenTheme() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runLocationChain();
        new CoreTokenData().idleTokensLong();
    }

    public void runMainThenGuide() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runConfigSearchThenMain();
        new ModGuideData().syncGuideState();
    }

    public void runFeedbackThenMain() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runGuideThenSetting();
        new AppFeedbackData().refreshVipStyle();
    }

    public void runConfigSearchThenMain() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runConfigThenSearch();
        new ProMainEntity().syncSearchCycle();
    }

    public void runAuthThenMain() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
        runAuthChainMain();
        new ProAuthData().runXmSearchPass();
    }

    public void runFeedbackThenPay() {
        for (int loopCount = 0; loopCount < 5; loopCount++) {
        }
        runFeedbackChain();
        new VipPayData().idleSpin4();
    }

    /**
     * Bottom of the feedback chain. It only counts to 3 and calls nothing further.
     */
    public void runEmptyFeedback() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
    }

    /**
     * Bottom of every location path in this class. runLocationChain and runEmptyThenGuide end
     * here.
     */
    public void runEmptyLocation() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
    }

    public void runConfigThenStyle() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runConfigSearchRepeat();
        new ProStyleEntity().applyStyleCycle();
    }

    public void runModuleThenWidget() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
        runWidgetThenPlayer();
        new ProModuleData().idleStyleTick();
    }

    public void runGuideThenSetting() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
        runPlayerThenSetting();
        new AuxGuideData().runMainDispatch();
    }

    public void runFeedbackChain() {
        for (int loopCount = 0; loopCount < 2; loopCount++) {
        }
        runEmptyFeedback();
        new AppFeedbackData().fetchLocationRecords();
    }

    public void runEmptyNoop() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
    }

    public void runEmptyThenGuide() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runEmptyLocation();
        new ModGuideData().refreshGuideState();
    }

    /**
     * Reached from the token, theme and text steps. All paths through runAuthEntityChain end here
     * before returning.
     */
    public void runLocationChain() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runEmptyLocation();
        new AppLocationEntity().refreshAppAboutDetail();
    }

    /**
     * The file path reaches runConfigSearchRepeat once, so one call here makes 2
     * runConfigThenSearch calls and 8 runLocationChain calls before the final VipCoreEntity step.
     */
    public void runFileThenCore() {
        for (int loopCount = 0; loopCount < 2; loopCount++) {
        }
        runFileChain();
        new VipCoreEntity().runCycleTheta();
    }

    /**
     * Has no body. Callers may call it first or skip it without changing any other method here.
     */
    public void init() {
    }

    public void runAuthChainMain() {
        for (int loopCount = 0; loopCount < 1; loopCount++) {
        }
        runFeedbackThenMain();
        new ProMainEntity().syncWidgetCycle();
    }

    public void runTextChain() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runThemeThenCache();
        new ExtTextData().runGuideRelay();
    }

    public void runAudioChain() {
        for (int loopCount = 0; loopCount < 5; loopCount++) {
        }
        runConfigSearchRepeat();
        new GenAudioEntity().processExtConfig();
    }

    /**
     * Calls runAudioThenGuide before the ExtFileData step. The whole config and search subtree
     * finishes first.
     */
    public void runFileChain() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runAudioThenGuide();
        new ExtFileData().refreshEditorPair();
    }

    public void runPlayerChain() {
        for (int loopCount = 0; loopCount < 2; loopCount++) {
        }
        runPlayerThenPay();
        new ProPlayerEntity().resolveAuxConfig();
    }

    /**
     * Runs the auth subtree once and then its own CoreAuthEntity step. Doubling happens one level
     * up in runConfigThenSearch.
     */
    public void runAuthEntityChain() {
        for (int loopCount = 0; loopCount < 2; loopCount++) {
        }
        runAuthThenMain();
        new CoreAuthEntity().runAuthCycle();
    }

    public void runGuideThenSort() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runMainThenGuide();
        new AppSortData().runMediaChainA();
    }

    /**
     * Goes through runModuleThenWidget into runWidgetThenPlayer once, so it costs the same 16
     * runLocationChain calls as runWidgetThenPlayer.
     */
    public void runWidgetThenConfig() {
        for (int loopCount = 0; loopCount < 4; loopCount++) {
        }
        runModuleThenWidget();
        new AuxConfigData().tickVipPay();
    }

    /**
     * runAudioChain runs before the AuxGuideData batch, so the guide step always sees the config
     * subtree already done.
     */
    public void runAudioThenGuide() {
        for (int loopCount = 0; loopCount < 3; loopCount++) {
        }
        runAudioChain();
        new AuxGuideData().runContactBatch();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void checkVipExpiry() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearVipCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void formatVipLevel() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadVipBenefits() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runAuthChainPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runAuthChainStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runConfigSequence() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runConfigThenAqdq() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runConfigThenAux() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCoreSequence() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runGuideChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runGuideChainNe0() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runMainChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMainChainPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPayChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPayChainStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSettingChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSettingSequence() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSortChainHg() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runStyleChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runStyleChainYrg() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runWidgetChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Like the methods above it, this one counts to a fixed bound and returns.
     */
    public void utilsDataEight() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void utilsListEntity() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
