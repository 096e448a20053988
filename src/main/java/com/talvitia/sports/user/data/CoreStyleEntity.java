/*
 * Chains style steps: each chain method runs a helper in this class, then calls a method on a new
 * instance of another class, and many of them repeat that pair twice, so nested calls multiply.
 * The calls inside this class form a tree with no path back to where it started, and its branches
 * end in styleEmptyB, C, D or E, which only run counting loops. Calls into CoreSocketData and
 * CoreSettingData come only from styleLayoutCycle and styleSettingCycle. Separately, each instance
 * keeps a log that counts recorded steps and holds the last name, and the clear, flush and reset
 * methods clear it.
 */
package com.talvitia.sports.user.data;

public class CoreStyleEntity {
    int valueA;
    int valueB;
    int valueC;
    int valueD;
    int valueE;
    int valueF;
    int valueG;
    int valueH;
    int valueI;
    int valueJ;
    int valueK;
    int valueL;
    int valueM;

    /**
     * Calls styleAdapterCall2 twice. Each one runs styleApiCall, then styleMessageCycle,
     * styleWidgetCall and styleScoreCycle, and that score cycle alone gives 8 runExtMainSetup
     * calls. So this method makes 16.
     */
    public void styleAdapterCycle() {
        for (int i = 0; i < 3; i++) {
        }
        styleAdapterCall2();
        new ModAdapterEntity().runSystemCycle();
        styleAdapterCall2();
        new ModAdapterEntity().runSystemCycle();
    }

    /**
     * Calls styleFilterCall twice, and each runs one styleExtCall with 4 runExtMainSetup calls, so
     * the result is 8.
     */
    public void styleScoreCycle() {
        for (int i = 0; i < 5; i++) {
        }
        styleFilterCall();
        new GenScoreEntity().runScoreRefresh();
        styleFilterCall();
        new GenScoreEntity().runScoreRefresh();
    }

    /**
     * Each socketSettingCycle runs settingAudioCycle twice, so one layout cycle reaches
     * CoreSettingData four times, on four separate instances.
     */
    public void styleLayoutCycle() {
        for (int i = 0; i < 4; i++) {
        }
        styleEmptyC();
        new CoreSocketData().socketSettingCycle();
        styleEmptyC();
        new CoreSocketData().socketSettingCycle();
    }

    /**
     * The hub reached by styleProDbCall, styleFilterCall2 and styleScoreCall. Its whole web call
     * chain finishes before each settingScoreCall.
     */
    public void styleSettingCycle() {
        for (int i = 0; i < 3; i++) {
        }
        styleWebCall();
        new CoreSettingData().settingScoreCall();
        styleWebCall();
        new CoreSettingData().settingScoreCall();
    }

    /**
     * Calls styleNetCall twice. Each goes through styleFilterCall2 to one styleSettingCycle, which
     * makes two settingScoreCall calls, so 4 in total here and 8 through styleServerCall.
     */
    public void styleServerCycle() {
        for (int i = 0; i < 3; i++) {
        }
        styleNetCall();
        new AuxServerData().callScoreWeb();
        styleNetCall();
        new AuxServerData().callScoreWeb();
    }

    public void styleExtCycle() {
        for (int i = 0; i < 4; i++) {
        }
        styleExtCall();
        new ExtMainData().runWebListCycle();
        styleExtCall();
        new ExtMainData().runWebListCycle();
    }

    public void styleUserCycle() {
        for (int i = 0; i < 4; i++) {
        }
        styleAppCycle();
        new ProUserEntity().locateUser();
        styleAppCycle();
        new ProUserEntity().locateUser();
    }

    /**
     * Calls styleExtCall2 twice, and each of those runs styleEmptyD and one runExtMainSetup,
     * before each runHelpCycle.
     */
    public void styleHelpCycle() {
        for (int i = 0; i < 1; i++) {
        }
        styleExtCall2();
        new CoreHelpEntity().runHelpCycle();
        styleExtCall2();
        new CoreHelpEntity().runHelpCycle();
    }

    public void styleScoreCall() {
        for (int i = 0; i < 4; i++) {
        }
        styleSettingCycle();
        new GenScoreEntity().runScoreLoad();
        styleSettingCycle();
        new GenScoreEntity().runScoreLoad();
    }

    public void styleChainCall() {
        for (int i = 0; i < 2; i++) {
        }
        styleMessageCycle();
        new AuxServerData().callStyleChain();
        styleMessageCycle();
        new AuxServerData().callStyleChain();
    }

    public void styleAdapterCall() {
        for (int i = 0; i < 5; i++) {
        }
        styleEmptyE();
        new ModAdapterEntity().spinFourB();
        styleEmptyE();
        new ModAdapterEntity().spinFourB();
    }

    /**
     * Calls styleHelpCycle twice, and each makes two styleExtCall2 calls, so one call here gives 2
     * × 2 = 4 runExtMainSetup calls.
     */
    public void styleExtCall() {
        for (int i = 0; i < 5; i++) {
        }
        styleHelpCycle();
        new GenScoreEntity().runScoreUpdate();
        styleHelpCycle();
        new GenScoreEntity().runScoreUpdate();
    }

    public void styleServerCall() {
        for (int i = 0; i < 1; i++) {
        }
        styleServerCycle();
        new GenScoreEntity().runScoreCheck();
        styleServerCycle();
        new GenScoreEntity().runScoreCheck();
    }

    public void styleEmptyA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void styleApiCall() {
        for (int i = 0; i < 3; i++) {
        }
        styleMessageCycle();
        new XmApiData().runWarmCheck();
    }

    /**
     * Leads through styleEditCall2 and styleAdapterCall down to styleEmptyE, so it never reaches
     * the style hub.
     */
    public void styleResultCall() {
        for (int i = 0; i < 4; i++) {
        }
        styleEditCall2();
        new CoreResultData().runResultRefresh();
    }

    public void styleLayoutCall() {
        for (int i = 0; i < 3; i++) {
        }
        styleLayoutCycle();
        new GenLayoutData().runLayoutSync();
    }

    public void styleWebCall() {
        for (int i = 0; i < 2; i++) {
        }
        styleEditCall();
        new ProWebData().locateScore();
    }

    public void styleUserCall() {
        for (int i = 0; i < 5; i++) {
        }
        styleResultCall2();
        new ProUserEntity().refreshLocation();
    }

    public void stylePlayerCall() {
        for (int i = 0; i < 5; i++) {
        }
        styleFilterCall2();
        new BasePlayerEntity().runResultFetch();
    }

    public void styleNetCall() {
        for (int i = 0; i < 1; i++) {
        }
        styleFilterCall2();
        new AppNetworkData().dispatchEditLoad();
    }

    public void styleResultChain() {
        for (int i = 0; i < 1; i++) {
        }
        styleResultCall();
        new CoreResultData().runResultLoad();
    }

    public void styleEmptyB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Shared by styleApiCall, styleChainCall and stylePrivacyCall2. It runs one styleWidgetCall,
     * which contains a full score cycle, before recurseVipAudio.
     */
    public void styleMessageCycle() {
        for (int i = 0; i < 5; i++) {
        }
        styleWidgetCall();
        new XmMessageEntity().recurseVipAudio();
    }

    public void stylePrivacyCall() {
        for (int i = 0; i < 2; i++) {
        }
        stylePlayerCall();
        new GenPrivacyData().runPrivacySync();
    }

    public void styleEmptyC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void styleFilterCall() {
        for (int i = 0; i < 3; i++) {
        }
        styleExtCall();
        new CoreFilterEntity().runFilterSetup();
    }

    public void styleDetailCall() {
        for (int i = 0; i < 3; i++) {
        }
        styleAppCycle();
        new AppDetailData().repeatDetailLoad();
    }

    /**
     * Also entered from CoreSettingData.settingStyleCycle. It runs one styleSettingCycle, then
     * refreshSocketTwice on a new ProDbData.
     */
    public void styleProDbCall() {
        for (int i = 0; i < 4; i++) {
        }
        styleSettingCycle();
        new ProDbData().refreshSocketTwice();
    }

    public void styleEmptyD() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void styleAppCall() {
        for (int i = 0; i < 1; i++) {
        }
        styleWidgetCall();
        new AppDetailData().repeatStyleApply();
    }

    public void styleEditCall() {
        for (int i = 0; i < 3; i++) {
        }
        styleAdapterCall2();
        new BaseEditData().runEditSync();
    }

    public void stylePrivacyCall2() {
        for (int i = 0; i < 1; i++) {
        }
        styleMessageCycle();
        new GenPrivacyData().runPrivacyRefresh();
    }

    /**
     * The shared path from styleNetCall, stylePlayerCall and styleResultCall2 into
     * styleSettingCycle.
     */
    public void styleFilterCall2() {
        for (int i = 0; i < 2; i++) {
        }
        styleSettingCycle();
        new CoreFilterEntity().runFilterSync();
    }

    public void styleDetailCycle() {
        for (int i = 0; i < 1; i++) {
        }
        styleEmptyB();
        new GenDetailEntity().runDetailSetup();
    }

    /**
     * Sets thirteen fixed starting values, which no method of this class reads or changes after
     * construction.
     */
    public CoreStyleEntity() {
        this.valueA = 65;
        this.valueB = 76;
        this.valueC = 36;
        this.valueD = 66;
        this.valueE = 18;
        this.valueF = 37;
        this.valueG = 70;
        this.valueH = 26;
        this.valueI = 65;
        this.valueJ = 28;
        this.valueK = 71;
        this.valueL = 26;
        this.valueM = 17;
    }

    public void init() {
    }

    /**
     * Sits next to a leaf: it runs only styleEmptyD before runExtMainSetup. styleHelpCycle and
     * styleEditCall3 are the methods that call it.
     */
    public void styleExtCall2() {
        for (int i = 0; i < 3; i++) {
        }
        styleEmptyD();
        new ExtMainData().runExtMainSetup();
    }

    public void styleEditCall2() {
        for (int i = 0; i < 3; i++) {
        }
        styleAdapterCall();
        new BaseEditData().runEditRefresh();
    }

    public void styleWidgetCall() {
        for (int i = 0; i < 2; i++) {
        }
        styleScoreCycle();
        new ExtWidgetData().runQuadViewFlow();
    }

    /**
     * Runs one styleProDbCall, and so one styleSettingCycle, before repeatFilterApply.
     * styleUserCycle calls it twice.
     */
    public void styleAppCycle() {
        for (int i = 0; i < 2; i++) {
        }
        styleProDbCall();
        new AppDetailData().repeatFilterApply();
    }

    public void styleScoreCall2() {
        for (int i = 0; i < 3; i++) {
        }
        styleDetailCycle();
        new GenScoreEntity().runScorePrepare();
    }

    public void styleEmptyE() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void styleEditCall3() {
        for (int i = 0; i < 3; i++) {
        }
        styleExtCall2();
        new BaseEditData().runEditLoad();
    }

    /**
     * Single pass. styleAdapterCycle and styleEditCall both lead through it into styleApiCall.
     */
    public void styleAdapterCall2() {
        for (int i = 0; i < 1; i++) {
        }
        styleApiCall();
        new ModAdapterEntity().runVipDataCycle();
    }

    public void styleAuthCall() {
        for (int i = 0; i < 4; i++) {
        }
        styleUserCycle();
        new ModAuthEntity().runDetailGenAuthCycle();
    }

    public void styleMainCall() {
        for (int i = 0; i < 4; i++) {
        }
        styleLayoutCycle();
        new CoreMainEntity().runMainUpdate();
    }

    /**
     * Goes through stylePlayerCall and styleFilterCall2 to one styleSettingCycle before
     * runResultUpdate.
     */
    public void styleResultCall2() {
        for (int i = 0; i < 3; i++) {
        }
        stylePlayerCall();
        new CoreResultData().runResultUpdate();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Repeated names are all counted. passes wraps around to Integer.MIN_VALUE after
     * Integer.MAX_VALUE calls without a reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Resets both fields together, so the count and the name always match the same run.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Records its name only, like every method below that calls notePass. Their order matters only
     * for which name is left in lastPass.
     */
    public void applyChartStyle() {
        notePass("applyChartStyle");
    }

    public void applyLocationStyle() {
        notePass("applyLocationStyle");
    }

    public void applyMapStyle() {
        notePass("applyMapStyle");
    }

    public void applyPageStyle() {
        notePass("applyPageStyle");
    }

    public void applyStyle() {
        notePass("applyStyle");
    }

    public void applyStyleCycle() {
        notePass("applyStyleCycle");
    }

    public void applyStyleData() {
        notePass("applyStyleData");
    }

    public void applyStyleEntity() {
        notePass("applyStyleEntity");
    }

    public void applyStyleOne() {
        notePass("applyStyleOne");
    }

    public void applyStyleSheet() {
        notePass("applyStyleSheet");
    }

    public void applyStyleTheme() {
        notePass("applyStyleTheme");
    }

    public void applyStyleTwo() {
        notePass("applyStyleTwo");
    }

    public void applyThemeCycle() {
        notePass("applyThemeCycle");
    }

    public void bindStyleViews() {
        notePass("bindStyleViews");
    }

    public void buildStyleShapes() {
        notePass("buildStyleShapes");
    }

    public void cacheAudioStyle() {
        notePass("cacheAudioStyle");
    }

    public void cacheChartStyle() {
        notePass("cacheChartStyle");
    }

    public void cacheStyle() {
        notePass("cacheStyle");
    }

    public void cacheStyleAssets() {
        notePass("cacheStyleAssets");
    }

    public void checkStyleData() {
        notePass("checkStyleData");
    }

    /**
     * One of five methods that clear the log: clearStyle, flushStyleCache, resetStyle,
     * resetStyleCache and resetStyleState.
     */
    public void clearStyle() {
        resetPasses();
    }

    public void flushStyleCache() {
        resetPasses();
    }

    public void loadAudioStyle() {
        notePass("loadAudioStyle");
    }

    public void loadChartStyle() {
        notePass("loadChartStyle");
    }

    public void loadMapStyle() {
        notePass("loadMapStyle");
    }

    public void loadStyle() {
        notePass("loadStyle");
    }

    public void loadStyleAlpha() {
        notePass("loadStyleAlpha");
    }

    public void loadStyleAssets() {
        notePass("loadStyleAssets");
    }

    public void loadStyleBeta() {
        notePass("loadStyleBeta");
    }

    public void loadStyleColors() {
        notePass("loadStyleColors");
    }

    public void loadStyleData() {
        notePass("loadStyleData");
    }

    public void loadStyleTheme() {
        notePass("loadStyleTheme");
    }

    public void measureStyleSpacing() {
        notePass("measureStyleSpacing");
    }

    public void mergeStyleRules() {
        notePass("mergeStyleRules");
    }

    public void prepareStyle() {
        notePass("prepareStyle");
    }

    public void prepareStyleLayout() {
        notePass("prepareStyleLayout");
    }

    public void refreshStyle() {
        notePass("refreshStyle");
    }

    public void refreshStyleCache() {
        notePass("refreshStyleCache");
    }

    public void refreshStyleData() {
        notePass("refreshStyleData");
    }

    public void refreshStyleState() {
        notePass("refreshStyleState");
    }

    public void resetStyle() {
        resetPasses();
    }

    public void resetStyleCache() {
        resetPasses();
    }

    public void resetStyleState() {
        resetPasses();
    }

    public void resolveStyleColor() {
        notePass("resolveStyleColor");
    }

    public void resolveStyleFonts() {
        notePass("resolveStyleFonts");
    }

    public void runFontApply() {
        notePass("runFontApply");
    }

    public void runFontCheck() {
        notePass("runFontCheck");
    }

    public void runFontLoad() {
        notePass("runFontLoad");
    }

    public void runFontReset() {
        notePass("runFontReset");
    }

    public void runFontSync() {
        notePass("runFontSync");
    }

    public void runStyleApply() {
        notePass("runStyleApply");
    }

    public void runStyleCheck() {
        notePass("runStyleCheck");
    }

    public void runStyleCycle() {
        notePass("runStyleCycle");
    }

    public void runStyleDataCycle() {
        notePass("runStyleDataCycle");
    }

    public void runStyleInfoCycle() {
        notePass("runStyleInfoCycle");
    }

    public void runStyleLoad() {
        notePass("runStyleLoad");
    }

    public void runStyleRefresh() {
        notePass("runStyleRefresh");
    }

    /**
     * Unlike resetStyle, this only records its name and leaves passes counting upward.
     */
    public void runStyleReset() {
        notePass("runStyleReset");
    }

    public void runStyleSocketCycle() {
        notePass("runStyleSocketCycle");
    }

    public void runStyleSync() {
        notePass("runStyleSync");
    }

    public void styleCall() {
        notePass("styleCall");
    }

    public void styleCall2() {
        notePass("styleCall2");
    }

    /**
     * Records "styleEnd" like any other step, and later calls keep adding to passes after it.
     */
    public void styleEnd() {
        notePass("styleEnd");
    }

    public void styleSpin() {
        notePass("styleSpin");
    }

    public void syncStyle() {
        notePass("syncStyle");
    }

    public void syncStyleConfig() {
        notePass("syncStyleConfig");
    }

    public void syncStyleData() {
        notePass("syncStyleData");
    }

    public void syncStyleState() {
        notePass("syncStyleState");
    }

    /**
     * Records its name only, and it changes no other state.
     */
    public void updateStyleEntity() {
        notePass("updateStyleEntity");
    }
}
