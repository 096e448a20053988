/*
 * Provides chains of calls: most chain methods first call another method of this class and then a
 * method on a newly created object of another class in this package. Many do that pair twice, so
 * each level of nesting doubles the calls below it. Every method here also runs a for loop with an
 * empty body, which changes no state. The idleLoop methods, runSortChain, init and the sort
 * methods do nothing beyond such a loop or an empty body. No method takes or returns a value, so
 * what a chain does lies in which outside methods it reaches and how often.
 */
package com.talvitia.sports.baselib.data;

public class AppSortData {
    int limitEight = 8;
    int limitTwentyNine = 29;
    int limitNinetyTwo = 92;
    int limitTwentyEight = 28;
    int limitThirtySix = 36;
    int limitSeventyFive = 75;
    int limitTwentyOne = 21;
    int limitFortyFour = 44;
    int limitThirtyFour = 34;
    int limitSixtyThree = 63;
    int limitEightyNineA = 89;
    int limitEightyNineB = 89;

    /**
     * This runs runPrivacyChainA twice, and each run calls refreshPrivacyState twice, so one call
     * gives 4 refreshPrivacyState calls and 2 loadJsonData calls, on 6 separate new objects.
     */
    public void runMediaChainA() {
        for (int i = 0; i < 1; i++) {
        }
        runPrivacyChainA();
        new VipMediaEntity().loadJsonData();
        runPrivacyChainA();
        new VipMediaEntity().loadJsonData();
    }

    /**
     * Each runAuthChain gives 2 resetVipCore calls and 1 verifyAuthSession call, so this method
     * reaches 4 resetVipCore, 2 verifyAuthSession and 2 spinFiveCycles calls.
     */
    public void runTextChainA() {
        for (int i = 0; i < 2; i++) {
        }
        runAuthChain();
        new ExtTextData().spinFiveCycles();
        runAuthChain();
        new ExtTextData().spinFiveCycles();
    }

    /**
     * Same pattern as runTextChainA: 4 resetVipCore, 2 verifyAuthSession and 2 reloadAppAbout
     * calls.
     */
    public void runPayChainA() {
        for (int i = 0; i < 4; i++) {
        }
        runAuthChain();
        new VipPayData().reloadAppAbout();
        runAuthChain();
        new VipPayData().reloadAppAbout();
    }

    /**
     * Each runAudioChainB gives one commitEditChanges call and one spinSortLoop call, so this
     * reaches 2 of each plus 2 pollDeviceStatus calls.
     */
    public void runDeviceChainA() {
        for (int i = 0; i < 3; i++) {
        }
        runAudioChainB();
        new XmDeviceData().pollDeviceStatus();
        runAudioChainB();
        new XmDeviceData().pollDeviceStatus();
    }

    /**
     * This runs runTextChainC twice, giving 2 runCommonRelay calls, then 2 refreshAudioSettings
     * calls. Several chains build on it: runFeedbackChainA, runWebChainB and runGuideChainB.
     */
    public void runSettingChain() {
        for (int i = 0; i < 4; i++) {
        }
        runTextChainC();
        new CoreSettingEntity().refreshAudioSettings();
        runTextChainC();
        new CoreSettingEntity().refreshAudioSettings();
    }

    public void runLocationChainA() {
        for (int i = 0; i < 2; i++) {
        }
        runStyleChain();
        new AppLocationEntity().syncExtText();
        runStyleChain();
        new AppLocationEntity().syncExtText();
    }

    /**
     * Two runSettingChain calls give 4 runCommonRelay and 4 refreshAudioSettings calls, plus 2
     * syncFeedbackRecords calls.
     */
    public void runFeedbackChainA() {
        for (int i = 0; i < 4; i++) {
        }
        runSettingChain();
        new AppFeedbackData().syncFeedbackRecords();
        runSettingChain();
        new AppFeedbackData().syncFeedbackRecords();
    }

    public void runAppChainA() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopC();
        new AuxAppEntity().resetVipCore();
        idleLoopC();
        new AuxAppEntity().resetVipCore();
    }

    public void runViewChainA() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopG();
        new XmViewData().runAboutCycle();
        idleLoopG();
        new XmViewData().runAboutCycle();
    }

    /**
     * Each idleLoopA call only runs an empty loop, so the outside effect is the 2
     * refreshPrivacyState calls on 2 new objects.
     */
    public void runPrivacyChainA() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopA();
        new ModPrivacyEntity().refreshPrivacyState();
        idleLoopA();
        new ModPrivacyEntity().refreshPrivacyState();
    }

    public void runWebChainA() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopC();
        new VipWebData().loadWebContent();
        idleLoopC();
        new VipWebData().loadWebContent();
    }

    /**
     * Same pattern as runTextChainA, ending each round with runPrivacyFlush on a new XmViewData.
     */
    public void runViewChainB() {
        for (int i = 0; i < 5; i++) {
        }
        runAuthChain();
        new XmViewData().runPrivacyFlush();
        runAuthChain();
        new XmViewData().runPrivacyFlush();
    }

    public void runFeedbackChainB() {
        for (int i = 0; i < 2; i++) {
        }
        runViewChainA();
        new AppFeedbackData().refreshProPlayer();
        runViewChainA();
        new AppFeedbackData().refreshProPlayer();
    }

    /**
     * This is three levels deep: 2 runPayChainA calls give 4 runAuthChain calls, which give 8
     * resetVipCore, 4 verifyAuthSession and 4 reloadAppAbout calls, plus 2 loadProAuthCache calls.
     */
    public void runLocationChainB() {
        for (int i = 0; i < 2; i++) {
        }
        runPayChainA();
        new AppLocationEntity().loadProAuthCache();
        runPayChainA();
        new AppLocationEntity().loadProAuthCache();
    }

    /**
     * This is the deepest doubling here. It makes 2 runFeedbackChainA calls, giving 4
     * runSettingChain calls, which give 8 runCommonRelay, 8 refreshAudioSettings and 4
     * syncFeedbackRecords calls, plus 2 runListRelayB calls.
     */
    public void runEntityChainA() {
        for (int i = 0; i < 3; i++) {
        }
        runFeedbackChainA();
        new BaseAppEntity().runListRelayB();
        runFeedbackChainA();
        new BaseAppEntity().runListRelayB();
    }

    /**
     * runAudioChain reaches runWebChainA, which calls loadWebContent twice, then mixAudioTracks;
     * dispatchViewCycle runs after all of that.
     */
    public void runMatchChain() {
        for (int i = 0; i < 4; i++) {
        }
        runAudioChain();
        ProMatchData proMatchData = new ProMatchData();
        proMatchData.dispatchViewCycle();
    }

    public void runTextChainB() {
        for (int i = 0; i < 1; i++) {
        }
        runAuthChain();
        ExtTextData extTextData = new ExtTextData();
        extTextData.spinFivePasses();
    }

    /**
     * runAppChainA runs first, so resetVipCore is called twice on new objects before
     * verifyAuthSession runs once.
     */
    public void runAuthChain() {
        for (int i = 0; i < 3; i++) {
        }
        runAppChainA();
        CoreAuthEntity coreAuthEntity = new CoreAuthEntity();
        coreAuthEntity.verifyAuthSession();
    }

    /**
     * These idle loops, A to K, touch no fields and call nothing. Chains call them only as the
     * first step of a round.
     */
    public void idleLoopA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runAudioChain() {
        for (int i = 0; i < 5; i++) {
        }
        runWebChainA();
        GenAudioEntity genAudioEntity = new GenAudioEntity();
        genAudioEntity.mixAudioTracks();
    }

    public void idleLoopB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * runSettingChain's 2 runCommonRelay and 2 refreshAudioSettings calls all run before
     * cacheWebResources.
     */
    public void runWebChainB() {
        for (int i = 0; i < 5; i++) {
        }
        runSettingChain();
        VipWebData vipWebData = new VipWebData();
        vipWebData.cacheWebResources();
    }

    public void idleLoopC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runXmlChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopC();
        BaseXmlData baseXmlData = new BaseXmlData();
        baseXmlData.runListRoundB();
    }

    public void idleLoopD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * runFeedbackChainA runs first, with 4 runCommonRelay, 4 refreshAudioSettings and 2
     * syncFeedbackRecords calls, then rebuildSearchIndex runs once.
     */
    public void runSearchChain() {
        for (int i = 0; i < 1; i++) {
        }
        runFeedbackChainA();
        CoreSearchData coreSearchData = new CoreSearchData();
        coreSearchData.rebuildSearchIndex();
    }

    public void runGuideChain() {
        for (int i = 0; i < 1; i++) {
        }
        runAudioChainB();
        AuxGuideData auxGuideData = new AuxGuideData();
        auxGuideData.runContactCheck();
    }

    public void idleLoopE() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleLoopF() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleLoopG() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * idleLoopF does nothing, so the only outside call here is recurseRefreshPlayer on a new
     * ProPlayerEntity.
     */
    public void runPlayerChain() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopF();
        ProPlayerEntity proPlayerEntity = new ProPlayerEntity();
        proPlayerEntity.recurseRefreshPlayer();
    }

    public void runLocationChainC() {
        for (int i = 0; i < 5; i++) {
        }
        runPrivacyChainA();
        AppLocationEntity appLocationEntity = new AppLocationEntity();
        appLocationEntity.syncXmJson();
    }

    public void runAudioChainB() {
        for (int i = 0; i < 1; i++) {
        }
        runEditChain();
        GenAudioEntity genAudioEntity = new GenAudioEntity();
        genAudioEntity.spinSortLoop();
    }

    /**
     * init has an empty body; calling it or not changes nothing in this class.
     */
    public void init() {
    }

    public void runGuideChainB() {
        for (int i = 0; i < 1; i++) {
        }
        runSettingChain();
        AuxGuideData auxGuideData = new AuxGuideData();
        auxGuideData.runContactBatch();
    }

    public void runTextChainC() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopE();
        ExtTextData extTextData = new ExtTextData();
        extTextData.runCommonRelay();
    }

    public void idleLoopH() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Three levels deep. runJsonChain reaches runFeedbackChainB, whose 2 runViewChainA calls give
     * 4 runAboutCycle calls, then 2 refreshProPlayer calls, then serializeJsonTree, and finally
     * refreshSearchResults.
     */
    public void runSearchChainB() {
        for (int i = 0; i < 2; i++) {
        }
        runJsonChain();
        XmSearchEntity xmSearchEntity = new XmSearchEntity();
        xmSearchEntity.refreshSearchResults();
    }

    public void idleLoopI() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * runFeedbackChainB finishes all of its 4 runAboutCycle and 2 refreshProPlayer calls before
     * serializeJsonTree runs.
     */
    public void runJsonChain() {
        for (int i = 0; i < 2; i++) {
        }
        runFeedbackChainB();
        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        xmJsonEntity.serializeJsonTree();
    }

    public void runStyleChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopE();
        VipStyleEntity vipStyleEntity = new VipStyleEntity();
        vipStyleEntity.applyStyleTheme();
    }

    public void idleLoopJ() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleLoopK() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * runAudioChainB calls this, so runDeviceChainA and runGuideChain reach commitEditChanges
     * through it.
     */
    public void runEditChain() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopE();
        CoreEditData coreEditData = new CoreEditData();
        coreEditData.commitEditChanges();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applySortKeys() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Like applySortKeys above, this and the other sort methods differ only in their loop bound,
     * from 2 to 5.
     */
    public void applySortOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applySortRules() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearSortKeys() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadSortKeys() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadSortRules() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareSortOrder() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshSortResult() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void resetSortOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetSortRules() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSortChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void sortItemList() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateSortKeys() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
