/*
 * Chains step methods that call each other and call into other data classes in fixed orders, along
 * with a small step counter. Each run…Flow method calls another method of this class and then a
 * method on a newly built object of another class, and some repeat that pair twice, so call counts
 * multiply with depth. Calls among this class's own methods form no cycle, and each chain bottoms
 * out in one of the plain loop methods. The counter fields change only through notePass and
 * resetPasses.
 */
package com.talvitia.sports.user.data;

public class ExtWidgetData {
    int retryLimit = 17;

    int pollInterval = 63;

    int batchSize = 41;

    int pageSize = 84;

    int maxItems = 86;

    int timeoutSeconds = 59;

    int queueCapacity = 82;

    int windowSize = 65;

    int threshold = 49;

    int spareLimit = 18;

    public void init() {
    }
    /**
     * Example: runQuadDetailAltFlow runs runQuadDetailFlow twice, which gives four
     * runQuadScoreFlow calls, before the single clearPrivacyCache call here.
     */
    public void runSingleGenFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runQuadDetailAltFlow();
        new GenPrivacyData().clearPrivacyCache();
    }

    public void runTripleEmpty() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Alternates runQuadScoreFlow with idleLoop, giving two refreshScore and two idleLoop calls
     * per run, each on a new object.
     */
    public void runQuadDetailFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runQuadScoreFlow();
        new AppDetailData().idleLoop();
        runQuadScoreFlow();
        new AppDetailData().idleLoop();
    }

    public void runQuadScoreFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runQuadEmpty();
        new GenScoreEntity().refreshScore();
    }

    public void runSingleSystemFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runSingleMessageFlow();
        new ProSystemEntity().syncWidgetDetail();
    }

    public void runQuadEmpty() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runTripleDataFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runQuadApiFlow();
        new VipDataData().refreshLayoutCache();
        runQuadApiFlow();
        new VipDataData().refreshLayoutCache();
    }

    public void runQuadViewFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runDoubleEmptyAlt();
        new GenDetailEntity().loadDetail();
        runDoubleEmptyAlt();
        new GenDetailEntity().loadDetail();
    }

    public void runTripleWebFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runDoubleSyncFlow();
        new ProWebData().showHelp();
    }

    /**
     * Doubles runQuadDetailFlow, so one run makes 4 refreshScore, 4 idleLoop and 2 syncDetail
     * calls.
     */
    public void runQuadDetailAltFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runQuadDetailFlow();
        new GenDetailEntity().syncDetail();
        runQuadDetailFlow();
        new GenDetailEntity().syncDetail();
    }

    /**
     * Counts multiply down the chain: 2 runDoubleViewFlow calls lead to 4 runQuintNetworkFlow, 8
     * runDoubleStyleFlow, 8 runQuadEditFlow and 16 runSingleEditFlow calls, and so to 32
     * resetDetail calls.
     */
    public void runDoubleApiFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runDoubleViewFlow();
        new XmApiData().runSystemCheck();
        runDoubleViewFlow();
        new XmApiData().runSystemCheck();
    }

    /**
     * Its two runSingleDetailFlow calls each run runQuadDetailFlow twice, for 8 refreshScore
     * calls, and spinFourAlt is called twice.
     */
    public void runQuadPayFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runSingleDetailFlow();
        new VipPayData().spinFourAlt();
        runSingleDetailFlow();
        new VipPayData().spinFourAlt();
    }

    public void runSingleDetailFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runQuadDetailFlow();
        new GenDetailEntity().refreshDetail();
        runQuadDetailFlow();
        new GenDetailEntity().refreshDetail();
    }

    public void runDoubleMainFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runDoubleEmptyAlt();
        new GenMainData().loadMainState();
    }

    public void runDoubleEmptyAlt() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each runQuintEditFlow passes through the help, result and aux flows to two
     * runQuadDetailAltFlow calls, or 8 refreshScore calls, so one run here makes 16.
     */
    public void runQuadSyncFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runQuintEditFlow();
        new XmApiData().runReportCheck();
        runQuintEditFlow();
        new XmApiData().runReportCheck();
    }

    public void runTripleUserFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runDoubleMainFlow();
        new ProUserEntity().locateUser();
    }

    /**
     * One run leads to 16 resetDetail calls, half the count of runDoubleApiFlow, which calls this
     * twice.
     */
    public void runDoubleViewFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runQuintNetworkFlow();
        new ModViewEntity().filterCall();
        runQuintNetworkFlow();
        new ModViewEntity().filterCall();
    }

    /**
     * Each runSingleSystemFlow runs runSingleMessageFlow once, so the two calls here lead to 64
     * resetDetail calls in total.
     */
    public void runTripleAuthFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runSingleSystemFlow();
        new ModAuthEntity().runSettingCoreAuthCycle();
        runSingleSystemFlow();
        new ModAuthEntity().runSettingCoreAuthCycle();
    }

    public void runDoubleSyncFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runSingleDetailFlow();
        new ProDbData().loadScoreOnce();
        runSingleDetailFlow();
        new ProDbData().loadScoreOnce();
    }

    public void runTripleEmptyAlt() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSingleEditFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runTripleEmpty();
        new GenDetailEntity().resetDetail();
        runTripleEmpty();
        new GenDetailEntity().resetDetail();
    }

    /**
     * runQuintStyleFlow runs runDoubleViewFlow twice, or 32 resetDetail calls, so this method's
     * two calls lead to 64.
     */
    public void runQuadStyleFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runQuintStyleFlow();
        new CoreStyleEntity().resetStyle();
        runQuintStyleFlow();
        new CoreStyleEntity().resetStyle();
    }

    /**
     * Same fan-out as runTripleAuthFlow: two message flows, or 64 resetDetail calls, with
     * pollSystemTwice called twice.
     */
    public void runSingleDbFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runSingleMessageFlow();
        new ProDbData().pollSystemTwice();
        runSingleMessageFlow();
        new ProDbData().pollSystemTwice();
    }

    public void runDoubleStyleFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runQuadEditFlow();
        new CoreStyleEntity().loadStyle();
    }

    public void runQuadSocketFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runSingleSystemFlow();
        new CoreSocketData().openSocket();
    }

    public void runQuadEmptyAlt() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runQuadAuxFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runQuadDetailAltFlow();
        new AuxWidgetData().loadResultTriple();
        runQuadDetailAltFlow();
        new AuxWidgetData().loadResultTriple();
    }

    public void runSingleResultFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runQuadAuxFlow();
        new CoreResultData().collectResult();
    }

    public void runSingleHelpFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runSingleResultFlow();
        new CoreHelpEntity().loadHelp();
    }

    public void runQuadPlayerFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runQuadEmptyAlt();
        new VipDataData().refreshNetworkLink();
    }

    public void runQuadApiFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runQuadDetailAltFlow();
        new XmApiData().runPrivacyCheck();
    }

    public void runSingleDataFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runQuadViewFlow();
        new VipDataData().editBaseRecord();
    }

    public void runQuadEditFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runSingleEditFlow();
        new BaseEditData().saveEdit();
        runSingleEditFlow();
        new BaseEditData().saveEdit();
    }

    /**
     * Each syncWidgetDetail call goes to its own new ProSystemEntity, so nothing is shared between
     * the two.
     */
    public void runQuadEntityFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runDoubleEmpty();
        new ProSystemEntity().syncWidgetDetail();
        runDoubleEmpty();
        new ProSystemEntity().syncWidgetDetail();
    }

    /**
     * Runs runDoubleApiFlow once, so each call leads to 32 resetDetail calls, and then calls
     * runFiveChain on a new object.
     */
    public void runSingleMessageFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runDoubleApiFlow();
        new XmMessageEntity().runFiveChain();
    }

    public void runQuintEditFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runSingleHelpFlow();
        new BaseEditData().resetEdit();
    }

    public void runQuintPlayerFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runTriplePlayerFlow();
        new CoreStyleEntity().applyStyle();
    }

    public void runDoubleEmpty() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runQuintApiFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runQuadDetailFlow();
        new XmApiData().runDetailEntityCheck();
    }

    public void runTriplePlayerFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runQuadPlayerFlow();
        new BasePlayerEntity().runWidgetFetch();
    }

    public void runQuintNetworkFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runDoubleStyleFlow();
        new AppNetworkData().refreshDbState();
        runDoubleStyleFlow();
        new AppNetworkData().refreshDbState();
    }

    public void runQuintStyleFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runDoubleViewFlow();
        new CoreStyleEntity().applyStyle();
        runDoubleViewFlow();
        new CoreStyleEntity().applyStyle();
    }

    /**
     * Each runSingleGenFlow makes 4 refreshScore calls, so this makes 8, with notifyHelpTwice
     * called twice.
     */
    public void runQuintDbFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runSingleGenFlow();
        new ProDbData().notifyHelpTwice();
        runSingleGenFlow();
        new ProDbData().notifyHelpTwice();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Example: after runWidgetStepOne and then runWidgetStepThree, passes is 2 and lastPass is
     * "runWidgetStepThree", until resetPasses sets them back to 0 and empty.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void runWidgetStepFour() {
        notePass("runWidgetStepFour");
    }

    public void runWidgetStepOne() {
        notePass("runWidgetStepOne");
    }

    public void runWidgetStepThree() {
        notePass("runWidgetStepThree");
    }

    public void runWidgetStepTwo() {
        notePass("runWidgetStepTwo");
    }
}
