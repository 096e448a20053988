/*
 * Chains setting steps together. Each chain method calls a helper in this class and then calls a
 * method on a new instance of another class, and many of them repeat that pair twice, so the work
 * grows with every level of nesting. The calls inside this class form a tree with no path back to
 * where it started, and every branch of that tree ends in a settingEmpty method, which only runs a
 * counting loop. Separately, each instance keeps a step log: each apply, load, sync, save and
 * similar method records its own name through notePass, and the two reset methods clear that log.
 */
package com.talvitia.sports.user.data;

public class CoreSettingData {
    /**
     * The constructor sets these eleven values to fixed numbers, and no method of this class reads
     * or changes them after that.
     */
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

    /**
     * Runs the B empty step and then one edit sync, and does that pair twice in order. Each sync
     * gets its own new AppNetworkData, so nothing recorded on the first instance is visible to the
     * second.
     */
    public void settingEditCycle() {
        for (int i = 0; i < 1; i++) {
        }
        settingEmptyB();
        new AppNetworkData().dispatchEditSync();
        settingEmptyB();
        new AppNetworkData().dispatchEditSync();
    }

    /**
     * Reached through settingViewCall. A single settingMainCycle calls settingViewCall twice, so
     * it runs this method twice and loadServerInfo four times.
     */
    public void settingSystemCycle() {
        for (int i = 0; i < 1; i++) {
        }
        settingAppCall();
        new ProSystemEntity().loadServerInfo();
        settingAppCall();
        new ProSystemEntity().loadServerInfo();
    }

    /**
     * Calls settingProCycle twice, and each of those runs one settingGenCycle, which does two
     * settingAdapterCycle passes. So one call here gives 2 × 2 × 2 = 8 runViewCycle calls, plus
     * two prepareDetail calls.
     */
    public void settingUserCycle() {
        for (int i = 0; i < 1; i++) {
        }
        settingProCycle();
        new ProUserEntity().prepareDetail();
        settingProCycle();
        new ProUserEntity().prepareDetail();
    }

    /**
     * Makes both settingViewCall passes before either runMainSetup. Because each view call runs a
     * full settingSystemCycle, loadServerInfo has already run four times by the end.
     */
    public void settingMainCycle() {
        for (int i = 0; i < 4; i++) {
        }
        settingViewCall();
        new CoreMainEntity().runMainSetup();
        settingViewCall();
        new CoreMainEntity().runMainSetup();
    }

    /**
     * Each settingPrivacyCall runs settingAudioCycle, and that calls settingStyleCycle twice,
     * which reaches CoreStyleEntity.styleProDbCall. So one adapter cycle leads to 2 × 2 = 4
     * styleProDbCall calls, plus two runViewCycle calls.
     */
    public void settingAdapterCycle() {
        for (int i = 0; i < 2; i++) {
        }
        settingPrivacyCall();
        new ModAdapterEntity().runViewCycle();
        settingPrivacyCall();
        new ModAdapterEntity().runViewCycle();
    }

    public void settingAuthCycle() {
        for (int i = 0; i < 1; i++) {
        }
        settingAuthCall();
        new XmApiData().runViewStateCheck();
        settingAuthCall();
        new XmApiData().runViewStateCheck();
    }

    /**
     * Calls settingResultCall twice, and each of those runs a full settingMainCycle. That adds up
     * to 2 × 4 = 8 loadServerInfo calls before the second runResultSetup returns.
     */
    public void settingResultCycle() {
        for (int i = 0; i < 3; i++) {
        }
        settingResultCall();
        new CoreResultData().runResultSetup();
        settingResultCall();
        new CoreResultData().runResultSetup();
    }

    /**
     * Calls settingAdapterCycle twice, which gives four runViewCycle calls, interleaved with two
     * runGenMainCycle calls.
     */
    public void settingGenCycle() {
        for (int i = 0; i < 2; i++) {
        }
        settingAdapterCycle();
        new GenMainData().runGenMainCycle();
        settingAdapterCycle();
        new GenMainData().runGenMainCycle();
    }

    /**
     * The widest chain here. Two settingWidgetCycle calls each run one settingVipCycle, which
     * gives 16 runViewCycle calls, so 32 in total.
     */
    public void settingWebCycle() {
        for (int i = 0; i < 3; i++) {
        }
        settingWidgetCycle();
        new ProWebData().loadInfoSet();
        settingWidgetCycle();
        new ProWebData().loadInfoSet();
    }

    /**
     * Every settingAudioCycle pass finishes its style and player steps before the editCall that
     * follows it runs.
     */
    public void settingViewCycle() {
        for (int i = 0; i < 3; i++) {
        }
        settingAudioCycle();
        new ModViewEntity().editCall();
        settingAudioCycle();
        new ModViewEntity().editCall();
    }

    public void settingLayoutCycle() {
        for (int i = 0; i < 2; i++) {
        }
        settingEmptyC();
        new GenLayoutData().runLayoutSetup();
        settingEmptyC();
        new GenLayoutData().runLayoutSetup();
    }

    /**
     * Calls settingUserCycle twice, and each of those yields 8 runViewCycle calls, so one call
     * here gives 16.
     */
    public void settingVipCycle() {
        for (int i = 0; i < 2; i++) {
        }
        settingUserCycle();
        new VipDataData().bindAdapterEntity();
        settingUserCycle();
        new VipDataData().bindAdapterEntity();
    }

    /**
     * Calls settingViewCycle twice, each runs settingAudioCycle twice, and each audio cycle calls
     * chainKappa twice. That is 2 × 2 × 2 = 8 chainKappa calls.
     */
    public void settingVipDataCycle() {
        for (int i = 0; i < 1; i++) {
        }
        settingViewCycle();
        new VipDataData().syncModView();
        settingViewCycle();
        new VipDataData().syncModView();
    }

    /**
     * Shared by settingViewCycle and settingPrivacyCall. settingStyleCycle always runs before each
     * chainKappa, so the player score fetch and the CoreStyleEntity step come first.
     */
    public void settingAudioCycle() {
        for (int i = 0; i < 1; i++) {
        }
        settingStyleCycle();
        new VipAudioEntity().chainKappa();
        settingStyleCycle();
        new VipAudioEntity().chainKappa();
    }

    /**
     * Makes a single pass, and settingAuthCycle is the caller that doubles it into two empty-A
     * steps and two widget auth cycles.
     */
    public void settingAuthCall() {
        for (int i = 0; i < 4; i++) {
        }
        settingEmptyA();
        new ModAuthEntity().runWidgetAuthCycle();
    }

    /**
     * Does the same as settingDetailCall except that it ends in runDetailSetup instead of
     * runDetailSync. Both first run a full settingPrivacyCall.
     */
    public void settingDetailCycle() {
        for (int i = 0; i < 5; i++) {
        }
        settingPrivacyCall();
        new GenDetailEntity().runDetailSetup();
    }

    /**
     * A leaf step that only counts through its loop. It makes no calls and changes no state, and
     * the other empty steps differ from it only in their loop bound.
     */
    public void settingEmptyA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Makes a single pass, so refreshUserExt starts only after the whole settingGenCycle tree has
     * returned.
     */
    public void settingProCycle() {
        for (int i = 0; i < 2; i++) {
        }
        settingGenCycle();
        new ProSystemEntity().refreshUserExt();
    }

    /**
     * The only path from this class into CoreStyleEntity. The player call runs first, then
     * styleProDbCall on a new instance.
     */
    public void settingStyleCycle() {
        for (int i = 0; i < 1; i++) {
        }
        settingPlayerCall();
        new CoreStyleEntity().styleProDbCall();
    }

    public void settingAppCall() {
        for (int i = 0; i < 1; i++) {
        }
        settingEmptyG();
        new AppDetailData().runDetailDataSetup();
    }

    /**
     * Runs one settingVipCycle, which means 16 runViewCycle calls, before its single
     * runQuadDetailAltFlow.
     */
    public void settingWidgetCycle() {
        for (int i = 0; i < 3; i++) {
        }
        settingVipCycle();
        new ExtWidgetData().runQuadDetailAltFlow();
    }

    public void settingEmptyB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void settingEmptyC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void settingServerCall() {
        for (int i = 0; i < 2; i++) {
        }
        settingAdapterCycle();
        new AuxServerData().callPrivacyChain();
    }

    public void settingInfoCall() {
        for (int i = 0; i < 3; i++) {
        }
        settingStyleCycle();
        new GenInfoData().runInfoCycle();
    }

    /**
     * Both settingSystemCycle passes finish before resultRecurse is called on a new ModViewEntity.
     */
    public void settingViewCall() {
        for (int i = 0; i < 3; i++) {
        }
        settingSystemCycle();
        new ModViewEntity().resultRecurse();
    }

    public void settingPlayerCall() {
        for (int i = 0; i < 5; i++) {
        }
        settingEmptyE();
        new BasePlayerEntity().runScoreFetch();
    }

    /**
     * Runs a full settingMainCycle, with its four loadServerInfo calls, before resultSettingCall.
     */
    public void settingResultCall() {
        for (int i = 0; i < 5; i++) {
        }
        settingMainCycle();
        new ModViewEntity().resultSettingCall();
    }

    public void settingEmptyD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void settingEmptyE() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void settingScoreCall() {
        for (int i = 0; i < 2; i++) {
        }
        settingEmptyF();
        new GenScoreEntity().runScoreSetup();
    }

    /**
     * Runs one settingAudioCycle and then runPrivacySetup. settingAdapterCycle, settingDetailCycle
     * and settingDetailCall all reach the audio chain through this method.
     */
    public void settingPrivacyCall() {
        for (int i = 0; i < 1; i++) {
        }
        settingAudioCycle();
        new GenPrivacyData().runPrivacySetup();
    }

    public void settingEmptyF() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void settingEmptyG() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void settingDetailCall() {
        for (int i = 0; i < 1; i++) {
        }
        settingPrivacyCall();
        new GenDetailEntity().runDetailSync();
    }

    /**
     * The passes field starts at Java's default of 0, and lastPass is set by its initialiser
     * before this body runs, so a new instance begins with an empty log.
     */
    public CoreSettingData() {
        this.valueA = 59;
        this.valueB = 56;
        this.valueC = 52;
        this.valueD = 71;
        this.valueE = 58;
        this.valueF = 35;
        this.valueG = 65;
        this.valueH = 29;
        this.valueI = 46;
        this.valueJ = 19;
        this.valueK = 57;
    }

    public void init() {
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Holds the exact name given to the most recent notePass, and resetPasses puts its initial
     * value back.
     */
    private String lastPass = "";

    /**
     * Duplicate steps are not filtered out: every call adds one, even for a name that is already
     * recorded. After Integer.MAX_VALUE calls without a reset, passes wraps around to
     * Integer.MIN_VALUE.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Sets both log fields back together, so the count and the last name never describe different
     * runs.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * This method, and each method below that calls notePass, only records its own name. For
     * example, loadSettings followed by saveSettings leaves passes at 2 and lastPass at
     * "saveSettings".
     */
    public void applyGuideSetting() {
        notePass("applyGuideSetting");
    }

    public void applyHomeSettings() {
        notePass("applyHomeSettings");
    }

    public void applySettingConfig() {
        notePass("applySettingConfig");
    }

    public void applySettingDefaults() {
        notePass("applySettingDefaults");
    }

    public void applySettingPrefs() {
        notePass("applySettingPrefs");
    }

    public void applySettings() {
        notePass("applySettings");
    }

    public void applySettingsCycle() {
        notePass("applySettingsCycle");
    }

    public void checkSettingDetail() {
        notePass("checkSettingDetail");
    }

    public void checkSettingPlugins() {
        notePass("checkSettingPlugins");
    }

    public void commitSettingValues() {
        notePass("commitSettingValues");
    }

    public void initSettingData() {
        notePass("initSettingData");
    }

    public void loadGuideSetting() {
        notePass("loadGuideSetting");
    }

    public void loadHomeSettings() {
        notePass("loadHomeSettings");
    }

    public void loadSettingDefaults() {
        notePass("loadSettingDefaults");
    }

    public void loadSettingInfo() {
        notePass("loadSettingInfo");
    }

    public void loadSettingOne() {
        notePass("loadSettingOne");
    }

    public void loadSettingPlugins() {
        notePass("loadSettingPlugins");
    }

    public void loadSettingScore() {
        notePass("loadSettingScore");
    }

    public void loadSettingServer() {
        notePass("loadSettingServer");
    }

    public void loadSettingState() {
        notePass("loadSettingState");
    }

    public void loadSettingTwo() {
        notePass("loadSettingTwo");
    }

    public void loadSettings() {
        notePass("loadSettings");
    }

    public void loadSettingsCycle() {
        notePass("loadSettingsCycle");
    }

    public void mergeHomeSettings() {
        notePass("mergeHomeSettings");
    }

    public void mergeSettingValues() {
        notePass("mergeSettingValues");
    }

    public void pollSettingFive() {
        notePass("pollSettingFive");
    }

    public void readHomeSettings() {
        notePass("readHomeSettings");
    }

    public void readSettingProfile() {
        notePass("readSettingProfile");
    }

    public void refreshSetting() {
        notePass("refreshSetting");
    }

    public void refreshSettingCache() {
        notePass("refreshSettingCache");
    }

    public void refreshSettingInfo() {
        notePass("refreshSettingInfo");
    }

    public void refreshSettingState() {
        notePass("refreshSettingState");
    }

    public void refreshSettingThree() {
        notePass("refreshSettingThree");
    }

    public void refreshSettings() {
        notePass("refreshSettings");
    }

    /**
     * Clears the log exactly as resetSettings does. After either one, passes is 0 no matter how
     * many steps ran before.
     */
    public void resetSettingResult() {
        resetPasses();
    }

    public void resetSettings() {
        resetPasses();
    }

    public void runSettingsPass() {
        notePass("runSettingsPass");
    }

    public void runSettingsSync() {
        notePass("runSettingsSync");
    }

    public void saveGuideSetting() {
        notePass("saveGuideSetting");
    }

    public void saveHomeSettings() {
        notePass("saveHomeSettings");
    }

    public void saveSettingValues() {
        notePass("saveSettingValues");
    }

    public void saveSettings() {
        notePass("saveSettings");
    }

    public void saveSettingsCycle() {
        notePass("saveSettingsCycle");
    }

    public void storeSettingProfile() {
        notePass("storeSettingProfile");
    }

    public void syncSetting() {
        notePass("syncSetting");
    }

    public void syncSettingCache() {
        notePass("syncSettingCache");
    }

    public void syncSettingData() {
        notePass("syncSettingData");
    }

    public void syncSettingFour() {
        notePass("syncSettingFour");
    }

    public void syncSettingInfo() {
        notePass("syncSettingInfo");
    }

    public void syncSettingState() {
        notePass("syncSettingState");
    }

    public void syncSettings() {
        notePass("syncSettings");
    }

    public void updateSettingConfig() {
        notePass("updateSettingConfig");
    }

    /**
     * Records its name only, and it checks none of the values.
     */
    public void validateSettingValues() {
        notePass("validateSettingValues");
    }
}
