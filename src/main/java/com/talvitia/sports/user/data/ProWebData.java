/*
 * Routes calls among data-layer classes and keeps a small counter of named steps. Most public
 * methods run an empty counting loop, call one helper in this class, then build a new collaborator
 * and call it, some repeating that pair. Helpers nest deeply, so one entry point can expand into
 * dozens of collaborator calls. The last four public methods instead record their own name through
 * notePass, which bumps passes and overwrites lastPass; that pair is the only state any method
 * here changes.
 */
package com.talvitia.sports.user.data;

public class ProWebData {

    int itemLimit = 64;

    /**
     * runSystem runs twice, each run calls buildLayout twice, each buildLayout calls startLoad
     * twice, and each startLoad calls fetchAux twice. One loadInfo therefore makes 16 fetchAux
     * calls and 16 loadInfoSet calls.
     */
    public void loadInfo() {
        for (int i = 0; i < 3; i++) {
        }
        runSystem();
        new GenInfoData().loadInfoCycle();
        runSystem();
        new GenInfoData().loadInfoCycle();
    }

    int offsetValue = 32;

    int spanCount = 38;

    public void showHelp() {
        for (int i = 0; i < 2; i++) {
        }
        pauseFourB();
        new CoreHelpEntity().showHelpCycle();
        pauseFourB();
        new CoreHelpEntity().showHelpCycle();
    }

    int holdTime = 89;

    int frameRate = 95;

    /**
     * Runs playAudio twice, and each run costs 32 fetchAux calls through loadVipData, so 64
     * fetchAux calls happen before the second inflateLayout.
     */
    public void refreshLayout() {
        for (int i = 0; i < 2; i++) {
        }
        playAudio();
        new GenLayoutData().inflateLayout();
        playAudio();
        new GenLayoutData().inflateLayout();
    }

    int levelCount = 34;

    int priorityLevel = 34;

    public void fetchResults() {
        for (int i = 0; i < 2; i++) {
        }
        runSystem();
        new CoreResultData().fetchResultCycle();
        runSystem();
        new CoreResultData().fetchResultCycle();
    }

    int sampleRate = 52;

    int paddingSize = 22;

    public void buildLayout() {
        for (int i = 0; i < 4; i++) {
        }
        startLoad();
        new GenLayoutData().buildLayoutCycle();
        startLoad();
        new GenLayoutData().buildLayoutCycle();
    }

    int marginSize = 36;

    public void checkAuth() {
        for (int i = 0; i < 2; i++) {
        }
        startLoad();
        new ModAuthEntity().runWidgetAuthCycle();
        startLoad();
        new ModAuthEntity().runWidgetAuthCycle();
    }

    int scoreLimit = 25;

    int cooldownTime = 71;

    public void applySettings() {
        for (int i = 0; i < 5; i++) {
        }
        collectSettle();
        new CoreSettingData().applySettingsCycle();
        collectSettle();
        new CoreSettingData().applySettingsCycle();
    }

    int dwellTime = 68;

    /**
     * loadAux runs twice and each run calls loadInfo once, which doubles loadInfo's fan-out to 32
     * fetchAux calls. playAudio, checkProcess, refreshLayout and pushLayout carry that cost.
     */
    public void loadVipData() {
        for (int i = 0; i < 1; i++) {
        }
        loadAux();
        new VipDataData().idleStep();
        loadAux();
        new VipDataData().idleStep();
    }

    public void updateScore() {
        for (int i = 0; i < 4; i++) {
        }
        pauseSeven();
        new GenScoreEntity().updateScoreCycle();
        pauseSeven();
        new GenScoreEntity().updateScoreCycle();
    }

    public void startLoad() {
        for (int i = 0; i < 1; i++) {
        }
        fetchAux();
        new GenMainData().syncMainState();
        fetchAux();
        new GenMainData().syncMainState();
    }

    /**
     * Each processResultCycle call comes after one fetchSettle, so one settleResultCycle and one
     * AppDetailData.systemCheck always run before it.
     */
    public void processResult() {
        for (int i = 0; i < 2; i++) {
        }
        fetchSettle();
        new CoreResultData().processResultCycle();
        fetchSettle();
        new CoreResultData().processResultCycle();
    }

    /**
     * Alternates buildLayout and ProSystemEntity.waitLoop, two of each. Every buildLayout makes 4
     * GenMainData.syncMainState calls through its two startLoad calls.
     */
    public void runSystem() {
        for (int i = 0; i < 2; i++) {
        }
        buildLayout();
        new ProSystemEntity().waitLoop();
        buildLayout();
        new ProSystemEntity().waitLoop();
    }

    public void pauseThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void checkProcess() {
        for (int i = 0; i < 3; i++) {
        }
        playAudio();
        new ProSystemEntity().syncWidgetDetail();
    }

    public void verifyScore() {
        for (int i = 0; i < 4; i++) {
        }
        updateScore();
        new ModAuthEntity().runInfoAuthCycle();
    }

    public void bindMain() {
        for (int i = 0; i < 5; i++) {
        }
        pauseFourB();
        new ExtMainData().runMainCheck();
    }

    /**
     * Counts to four, as pauseFourB, pauseSix and pauseSeven also do; connectSocket is its only
     * caller here.
     */
    public void pauseFive() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void settleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pauseFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void sendMessage() {
        for (int i = 0; i < 5; i++) {
        }
        connectSocket();
        new XmMessageEntity().runTwiceFilter();
    }

    public void bindMessage() {
        for (int i = 0; i < 1; i++) {
        }
        deliverMessage();
        new ModAdapterEntity().runBaseCycle();
    }

    public void locateScore() {
        for (int i = 0; i < 4; i++) {
        }
        computeScore();
        new ExtLocationData().runFilterCycle();
    }

    public void loadInfoSet() {
        for (int i = 0; i < 3; i++) {
        }
        applySetting();
        new GenInfoData().refreshInfoCycle();
    }

    public void reportMessage() {
        for (int i = 0; i < 5; i++) {
        }
        bindMessage();
        new ModReportEntity().reportMessageCycle();
    }

    public void pushLayout() {
        for (int i = 0; i < 5; i++) {
        }
        refreshLayout();
        new XmMessageEntity().runFiveApi();
    }

    public void init() {
    }

    public void prepareReport() {
        for (int i = 0; i < 3; i++) {
        }
        settleThree();
        new ModAdapterEntity().runReportCycle();
    }

    public void loadAux() {
        for (int i = 0; i < 4; i++) {
        }
        loadInfo();
        new AuxServerData().idleTwo();
    }

    public void pauseSix() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Shared step of applySettings, fetchSettle and renderWidget: prepareReport, then one
     * CoreResultData.settleResultCycle.
     */
    public void collectSettle() {
        for (int i = 0; i < 5; i++) {
        }
        prepareReport();
        new CoreResultData().settleResultCycle();
    }

    public void applyTheme() {
        for (int i = 0; i < 3; i++) {
        }
        renderWidget();
        new CoreStyleEntity().applyThemeCycle();
    }

    public void fetchSettle() {
        for (int i = 0; i < 2; i++) {
        }
        collectSettle();
        new AppDetailData().systemCheck();
    }

    public void loadDetails() {
        for (int i = 0; i < 3; i++) {
        }
        renderAux();
        new GenDetailEntity().refreshDetailCycle();
    }

    public void pauseSeven() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void renderWidget() {
        for (int i = 0; i < 3; i++) {
        }
        collectSettle();
        new ExtWidgetData().runDoubleViewFlow();
    }

    public void editBase() {
        for (int i = 0; i < 3; i++) {
        }
        renderAux();
        new BaseEditData().editBaseCycle();
    }

    public void computeScore() {
        for (int i = 0; i < 4; i++) {
        }
        updateScore();
        new GenScoreEntity().computeScoreCycle();
    }

    /**
     * Middle of the message chain. reportMessage calls bindMessage, bindMessage calls this, and
     * this calls bindMain. So reportMessage runs runMainCheck, runTwiceVip, runBaseCycle and
     * reportMessageCycle in that order.
     */
    public void deliverMessage() {
        for (int i = 0; i < 4; i++) {
        }
        bindMain();
        new XmMessageEntity().runTwiceVip();
    }

    /**
     * Lead step of loadDetails, editBase and placeLayout. sendMessage runs connectSocket first, so
     * VipSocketData.runDetailCycle and then runTwiceFilter precede AuxWidgetData.loadViewTwice.
     */
    public void renderAux() {
        for (int i = 0; i < 2; i++) {
        }
        sendMessage();
        new AuxWidgetData().loadViewTwice();
    }

    public void placeLayout() {
        for (int i = 0; i < 3; i++) {
        }
        renderAux();
        new GenLayoutData().placeLayoutCycle();
    }

    public void saveSettings() {
        for (int i = 0; i < 3; i++) {
        }
        pauseFourB();
        new CoreSettingData().saveSettingsCycle();
    }

    public void connectSocket() {
        for (int i = 0; i < 4; i++) {
        }
        pauseFive();
        new VipSocketData().runDetailCycle();
    }

    public void fetchAux() {
        for (int i = 0; i < 2; i++) {
        }
        loadInfoSet();
        new AuxServerData().repeatLayoutCheck();
    }

    public void applySetting() {
        for (int i = 0; i < 4; i++) {
        }
        placeLayout();
        new CoreSettingData().loadSettingsCycle();
    }

    public void playAudio() {
        for (int i = 0; i < 5; i++) {
        }
        loadVipData();
        new VipAudioEntity().chainBeta();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Replaced rather than appended on each notePass, so only the most recent step name survives.
     */
    private String lastPass = "";

    /**
     * Increments without a bound, so after Integer.MAX_VALUE steps passes wraps to a negative
     * value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Puts both fields back to their initial values, zero and the empty string, as if no step had
     * run.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Records its own name as the latest step and does no other work, as do the three methods that
     * follow.
     */
    public void fetchThemeInfo() {
        notePass("fetchThemeInfo");
    }

    public void refreshWebData() {
        notePass("refreshWebData");
    }

    public void refreshWebInfo() {
        notePass("refreshWebInfo");
    }

    public void runWebSetup() {
        notePass("runWebSetup");
    }
}
