/*
 * Provides a set of chained step methods and a small pass counter. Each "Twice", "Once", pause and
 * wait method has an empty counting loop. Its visible effect is only the calls that follow:
 * sibling methods of this class and methods on newly created objects of other classes. A separate
 * group of public methods records its own name through notePass, and resetSettings clears that
 * record.
 */
package com.talvitia.sports.user.entity;

/**
 * Has no constructor logic; init is empty, so a new instance is ready to call at once.
 */
public class ProSettingEntity {
    int alpha = 23;
    int beta = 54;
    int gamma = 22;
    int delta = 45;
    int epsilon = 18;
    int zeta = 86;
    int eta = 69;
    int theta = 93;
    int iota = 56;
    int kappa = 47;
    int lambda = 82;
    int mu = 41;
    int nu = 36;

    /**
     * Methods in this group alternate a sibling call with a call on a fresh object, doing each
     * pair twice. Nothing is kept between the two passes because a new object is created each
     * time.
     */
    public void refreshViewsTwice() { for (int i = 0; i < 2; i++) {} idleTwice(); new XmViewData().idleLoopH(); idleTwice(); new XmViewData().idleLoopH(); }
    public void refreshChatsTwice() { for (int i = 0; i < 3; i++) {} refreshSplashTwice(); new BaseChatEntity().loadImageChat(); refreshSplashTwice(); new BaseChatEntity().loadImageChat(); }
    /**
     * Call counts grow through nesting. One call here runs refreshClientTwice twice, giving four
     * waitBrief calls and four runStyleLeaf calls, plus two forwardDeviceJn calls.
     */
    public void refreshSplashTwice() { for (int i = 0; i < 1; i++) {} refreshClientTwice(); new VipSplashEntity().forwardDeviceJn(); refreshClientTwice(); new VipSplashEntity().forwardDeviceJn(); }
    public void syncSplashTwice() { for (int i = 0; i < 2; i++) {} refreshClientTwice(); new VipSplashEntity().syncGridOlUt(); refreshClientTwice(); new VipSplashEntity().syncGridOlUt(); }
    public void syncCameraTwice() { for (int i = 0; i < 2; i++) {} flushFeedback(); new BaseCameraEntity().rebuildAdapterData(); flushFeedback(); new BaseCameraEntity().rebuildAdapterData(); }
    public void refreshThemeTwice() { for (int i = 0; i < 4; i++) {} idleTwice(); new AppThemeEntity().chainHlyFeedback(); idleTwice(); new AppThemeEntity().chainHlyFeedback(); }
    public void refreshProfileTwice() { for (int i = 0; i < 5; i++) {} syncHelperTwice(); new ProProfileData().cycleChartUpdate(); syncHelperTwice(); new ProProfileData().cycleChartUpdate(); }
    public void refreshListTwice() { for (int i = 0; i < 3; i++) {} refreshProfileEditTwice(); new CoreListEntity().idleWaitA(); refreshProfileEditTwice(); new CoreListEntity().idleWaitA(); }
    public void refreshDeviceTwice() { for (int i = 0; i < 5; i++) {} pauseFourLoops(); new CoreListEntity().flushChatBaseA(); pauseFourLoops(); new CoreListEntity().flushChatBaseA(); }
    public void refreshClientTwice() { for (int i = 0; i < 2; i++) {} waitBrief(); new GenClientData().runStyleLeaf(); waitBrief(); new GenClientData().runStyleLeaf(); }

    /**
     * Methods in this group make a single sibling call and then one call on a fresh object of
     * another class.
     */
    public void syncSplashOnce() { for (int i = 0; i < 5; i++) {} syncSplashTwice(); new BaseCameraEntity().syncModContact(); }
    public void flushFeedback() { for (int i = 0; i < 1; i++) {} flushImage(); new BaseFeedbackEntity().syncPayState(); }
    public void idleLoop() { for (int i = 0; i < 5; i++) {} }
    public void syncClientOnce() { for (int i = 0; i < 2; i++) {} refreshThemeTwice(); new GenClientData().runClientSync(); }
    public void syncThemeSplash() { for (int i = 0; i < 1; i++) {} syncSplashTwice(); new AppThemeEntity().notifyChatEntity(); }
    public void refreshContactOnce() { for (int i = 0; i < 2; i++) {} refreshSplashTwice(); new ModContactEntity().dispatchGenChat(); }
    public void pauseFourLoops() { for (int i = 0; i < 4; i++) {} }
    public void idleOnce() { for (int i = 0; i < 1; i++) {} }
    public void syncEditOnce() { for (int i = 0; i < 1; i++) {} syncSplashTwice(); new VipEditEntity().syncImageOnce(); }
    public void pauseFiveLoops() { for (int i = 0; i < 5; i++) {} }
    /**
     * Makes one pass, not two: refreshProfileTwice once, then pauseRound once. The doubling
     * happens inside refreshProfileTwice, which calls syncHelperTwice twice.
     */
    public void refreshProfileEditTwice() { for (int i = 0; i < 5; i++) {} refreshProfileTwice(); new VipEditEntity().pauseRound(); }
    public void refreshDeviceOnce() { for (int i = 0; i < 3; i++) {} refreshDeviceTwice(); new XmDeviceEntity().resetModBase(); }
    public void syncHelperTwice() { for (int i = 0; i < 2; i++) {} idleLoop(); new GenHelperData().runFeedbackHelperCycle(); }
    public void waitBrief() { for (int i = 0; i < 5; i++) {} }

    public void init() {}

    public void refreshClientOnce() { for (int i = 0; i < 1; i++) {} refreshClientTwice(); new CoreGridData().runMatchSequence(); }
    public void flushImage() { for (int i = 0; i < 4; i++) {} idleOnce(); new AppImageData().idleCycleA(); }
    public void refreshListOnce() { for (int i = 0; i < 5; i++) {} refreshThemeTwice(); new CoreListEntity().flushSplashA(); }
    public void syncHelperOnce() { for (int i = 0; i < 2; i++) {} refreshProfileTwice(); new GenHelperData().runLayoutCycle(); }
    public void payOnce() { for (int i = 0; i < 5; i++) {} flushFeedback(); new ProPayEntity().runChatSync(); }
    public void pauseGridCycle() { for (int i = 0; i < 4; i++) {} pauseFiveLoops(); new CoreGridData().idleB(); }
    /**
     * Reaches the splash sync through syncEditOnce. The chain is syncEditOnce, then
     * syncSplashTwice, then refreshClientTwice twice, so four waitBrief calls come before
     * runDevicePayCycle.
     */
    public void payTwice() { for (int i = 0; i < 5; i++) {} syncEditOnce(); new ProPayEntity().runDevicePayCycle(); }
    public void idleTwice() { for (int i = 0; i < 3; i++) {} }
    public void syncHelperDelayed() { for (int i = 0; i < 5; i++) {} idleLoop(); new GenHelperData().runMatchHelperChain(); }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Increments the counter and overwrites the name. Example: applyColors then saveColors leaves
     * passes at 2 and lastPass "saveColors". Past Integer.MAX_VALUE the count wraps to a negative
     * value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the same state a new instance starts with: a count of 0 and an empty name.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each public method from here down records its own name as one pass, except resetSettings.
     * None of them calls the chained step methods above.
     */
    public void applyColors() {
        notePass("applyColors");
    }

    public void applySettingPass() {
        notePass("applySettingPass");
    }

    public void applySettings() {
        notePass("applySettings");
    }

    public void cacheSettings() {
        notePass("cacheSettings");
    }

    public void loadColors() {
        notePass("loadColors");
    }

    public void loadSettings() {
        notePass("loadSettings");
    }

    public void mergeSettings() {
        notePass("mergeSettings");
    }

    public void parseColors() {
        notePass("parseColors");
    }

    public void pauseGrid() {
        notePass("pauseGrid");
    }

    public void prepareSettings() {
        notePass("prepareSettings");
    }

    public void readSettings() {
        notePass("readSettings");
    }

    public void refreshConfig() {
        notePass("refreshConfig");
    }

    public void refreshSettingState() {
        notePass("refreshSettingState");
    }

    /**
     * The only public way to clear the counter and name; the other recording methods only add to
     * them.
     */
    public void resetSettings() {
        resetPasses();
    }

    public void runSettingBatch() {
        notePass("runSettingBatch");
    }

    public void runSettingCycle() {
        notePass("runSettingCycle");
    }

    public void runSettingPass() {
        notePass("runSettingPass");
    }

    public void saveColors() {
        notePass("saveColors");
    }

    public void saveSettings() {
        notePass("saveSettings");
    }

    public void syncConfig() {
        notePass("syncConfig");
    }

    public void syncDetailStep() {
        notePass("syncDetailStep");
    }

    public void syncSettings() {
        notePass("syncSettings");
    }

    /**
     * Like the other recording methods, this one only notes its name and count.
     */
    public void validateSettings() {
        notePass("validateSettings");
    }
}
