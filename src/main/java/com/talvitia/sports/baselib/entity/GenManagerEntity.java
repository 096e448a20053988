/*
 * Builds call chains in which each method spins a counted empty loop and then calls deeper methods
 * of this class and methods on newly created objects of other classes, often two rounds of each.
 * The file chain, from fileEntityChain through payFileChain and resultFileChain down to
 * entityResultChain, doubles at each level, so the outer entry points run the bottom step many
 * times. Two methods call into GenListEntity on fresh instances, and GenLoginData calls
 * videoManagerChain here. Inside the class no method calls itself, directly or through another
 * method. The int fields are fixed starting values that none of these methods read.
 */
package com.talvitia.sports.baselib.entity;

public class GenManagerEntity {

    int maxQueue = 30;

    int retryDelay = 30;

    int pageSize = 22;

    int dispatchLimit = 45;

    int batchWindow = 68;

    int connectTimeout = 32;

    int readTimeout = 88;

    int pollMs = 73;

    int maxSessions = 63;

    int cooldownTicks = 9;

    /**
     * fileEntityChain runs twice, each runs payFileChain twice, each of those resultFileChain
     * twice and each of those entityResultChain twice, so one call reaches runSecondRound 16 times
     * and rebuildFileIndex 4 times.
     */
    public void entityApiChain() {
        for (int step = 0; step < 3; step++) {
        }

        fileEntityChain();

        new VipApiEntity().runVipAuthCycle();
        fileEntityChain();

        new VipApiEntity().runVipAuthCycle();
    }

    public void playerPayRefresh() {
        for (int step = 0; step < 2; step++) {
        }

        aboutMessageChain();

        new CorePlayerData().runProAuthCycle();
        aboutMessageChain();

        new CorePlayerData().runProAuthCycle();
    }

    public void payFileChain() {
        for (int step = 0; step < 4; step++) {
        }

        resultFileChain();

        new CorePayEntity().syncPayCoreStatus();
        resultFileChain();

        new CorePayEntity().syncPayCoreStatus();
    }

    /**
     * Calls networkDataChain on a new GenListEntity each round, which reaches only emptyLoopC
     * there before runNetworkChain.
     */
    public void listMessageChain() {
        for (int step = 0; step < 2; step++) {
        }

        messageListChain();

        new GenListEntity().networkDataChain();
        messageListChain();

        new GenListEntity().networkDataChain();
    }

    /**
     * playerPayRefresh runs twice and each calls aboutMessageChain twice, so one call gives 4
     * messageListChain runs and 4 runEditChain calls on new AppEditData objects.
     */
    public void corePayRefresh() {
        for (int step = 0; step < 5; step++) {
        }

        playerPayRefresh();

        new CorePayData().idlePayStepB();
        playerPayRefresh();

        new CorePayData().idlePayStepB();
    }

    public void chatManagerChain() {
        for (int step = 0; step < 5; step++) {
        }

        videoManagerChain();

        new AuxChatData().runChatChain();
        videoManagerChain();

        new AuxChatData().runChatChain();
    }

    public void splashFileChain() {
        for (int step = 0; step < 5; step++) {
        }

        fileEntityChain();

        new VipSplashData().runAppEditChain();
        fileEntityChain();

        new VipSplashData().runAppEditChain();
    }

    /**
     * payEntityChain runs twice, each runs detailPayChain once, and each of those runs
     * mediaFileChain twice, so one call runs fileEntityChain 4 times and entityResultChain 32
     * times.
     */
    public void statusPayChain() {
        for (int step = 0; step < 4; step++) {
        }

        payEntityChain();

        new XmStatusData().checkStatusChain();
        payEntityChain();

        new XmStatusData().checkStatusChain();
    }

    public void payLoginChain() {
        for (int step = 0; step < 2; step++) {
        }

        emptyLoopL();

        new ModPayData().loadPaySystem();
        emptyLoopL();

        new ModPayData().loadPaySystem();
    }

    public void resultFileChain() {
        for (int step = 0; step < 2; step++) {
        }

        entityResultChain();

        new VipResultEntity().runSystemSyncFlow();
        entityResultChain();

        new VipResultEntity().runSystemSyncFlow();
    }

    /**
     * Sits above mediaFileChain, so one call runs fileEntityChain twice, which means 16
     * entityResultChain calls, between two refreshVipFont calls.
     */
    public void detailPayChain() {
        for (int step = 0; step < 1; step++) {
        }

        mediaFileChain();

        new ProDetailData().refreshVipFont();
        mediaFileChain();

        new ProDetailData().refreshVipFont();
    }

    /**
     * loginVideoChain calls networkLoginChain once, which calls playerPayRefresh twice, so one
     * call here runs playerPayRefresh 4 times and aboutMessageChain 8 times.
     */
    public void genPayLoginChain() {
        for (int step = 0; step < 1; step++) {
        }

        loginVideoChain();

        new GenPayEntity().refreshPayChain();
        loginVideoChain();

        new GenPayEntity().refreshPayChain();
    }

    public void playerResultChain() {
        for (int step = 0; step < 1; step++) {
        }

        resultFileChain();

        new CorePlayerData().runVipLayoutSync();
        resultFileChain();

        new CorePlayerData().runVipLayoutSync();
    }

    /**
     * vipPayRefresh reaches themeApiChain through apiThemeChain, and themeApiChain calls
     * authThemeChain twice, so one call here makes 4 refreshCoreStatus calls; teamListChain gets
     * the same count.
     */
    public void aboutListChain() {
        for (int step = 0; step < 3; step++) {
        }

        vipPayRefresh();

        new BaseAboutData().invokeApiFive();
        vipPayRefresh();

        new BaseAboutData().invokeApiFive();
    }

    /**
     * Each call runs payFileChain twice, for 8 entityResultChain calls; splashFileChain,
     * notifyFileChain and mediaFileChain all build on it.
     */
    public void fileEntityChain() {
        for (int step = 0; step < 2; step++) {
        }

        payFileChain();

        new ModFileEntity().rebuildFileIndex();
        payFileChain();

        new ModFileEntity().rebuildFileIndex();
    }

    public void networkLoginChain() {
        for (int step = 0; step < 5; step++) {
        }

        playerPayRefresh();

        new AuxNetworkEntity().relayVipPay();
        playerPayRefresh();

        new AuxNetworkEntity().relayVipPay();
    }

    public void teamListChain() {
        for (int step = 0; step < 2; step++) {
        }

        vipPayRefresh();

        new ProTeamEntity().refreshTeamSync();
        vipPayRefresh();

        new ProTeamEntity().refreshTeamSync();
    }

    public void themeApiChain() {
        for (int step = 0; step < 4; step++) {
        }

        authThemeChain();

        new VipThemeData().runListThemeChain();
        authThemeChain();

        new VipThemeData().runListThemeChain();
    }

    public void loginVideoChain() {
        for (int step = 0; step < 1; step++) {
        }

        networkLoginChain();

        new ProLoginData().syncLoginChain();
    }

    public void notifyFileChain() {
        for (int step = 0; step < 5; step++) {
        }

        fileEntityChain();

        new GenNotifyData().runNotifyChain();
    }

    /**
     * Each call makes one runEditChain call through editMessageChain before runGroupChain.
     */
    public void messageListChain() {
        for (int step = 0; step < 3; step++) {
        }

        editMessageChain();

        new VipMessageEntity().runGroupChain();
    }

    public void apiThemeChain() {
        for (int step = 0; step < 5; step++) {
        }

        themeApiChain();

        new VipApiEntity().runDbCycle();
    }

    public void authRelayDetail() {
        for (int step = 0; step < 3; step++) {
        }

        authThemeChain();

        new AuxNetworkEntity().relayDetail2();
    }

    public void emptyLoopL() {
        for (int step = 0; step < 2; step++) {
        }
    }

    public void entityPayChain() {
        for (int step = 0; step < 1; step++) {
        }

        payEntityChain();

        new AuxEntityEntity().runTwentySecondRound();
    }

    /**
     * Uses entityResultChain directly, so one call runs runSecondRound once, far below the file
     * chain's counts.
     */
    public void matchResultChain() {
        for (int step = 0; step < 2; step++) {
        }

        entityResultChain();

        new GenMatchEntity().runMatchChain();
    }

    public void payEntityChain() {
        for (int step = 0; step < 3; step++) {
        }

        detailPayChain();

        new CorePayEntity().syncPayBaseAboutB();
    }

    public void editMessageChain() {
        for (int step = 0; step < 2; step++) {
        }

        new AppEditData().runEditChain();
    }

    public void themeUtilsChain() {
        for (int step = 0; step < 4; step++) {
        }

        utilsChainB();

        new VipThemeData().runPlayerThemeChain();
    }

    public void utilsChainB() {
        for (int step = 0; step < 5; step++) {
        }

        new XmUtilsEntity().runUtilsChain();
    }

    public void aboutMessageChain() {
        for (int step = 0; step < 1; step++) {
        }

        messageListChain();

        new BaseAboutData().invokeAuxEntityFive();
    }

    public void entityResultChain() {
        for (int step = 0; step < 4; step++) {
        }

        new AuxEntityEntity().runSecondRound();
    }

    public void mediaFileChain() {
        for (int step = 0; step < 2; step++) {
        }

        fileEntityChain();

        new AuxMediaData().relayApi();
    }

    public void layoutThemeChain() {
        for (int step = 0; step < 5; step++) {
        }

        themeUtilsChain();

        new VipLayoutData().runManagerBatch();
    }

    public void init() {
    }

    public void authThemeChain() {
        for (int step = 0; step < 4; step++) {
        }

        new ProAuthData().refreshCoreStatus();
    }

    /**
     * chatUtilsChain, layoutThemeChain, themeUtilsChain and utilsChainB form a path with one call
     * per level, so each runs once per call; reportChatChain adds one level on top.
     */
    public void chatUtilsChain() {
        for (int step = 0; step < 4; step++) {
        }

        layoutThemeChain();

        new AuxChatData().syncChatChain();
    }

    public void vipPayRefresh() {
        for (int step = 0; step < 5; step++) {
        }

        apiThemeChain();

        new VipPayData().runClientFlow();
    }

    /**
     * Called twice by chatManagerChain, once by manageListChain and from
     * GenLoginData.managerChain; in this class it only reaches emptyLoopM.
     */
    public void videoManagerChain() {
        for (int step = 0; step < 3; step++) {
        }

        emptyLoopM();

        new BaseVideoEntity().syncGenExtensionFlow();
    }

    public void splashPayChain() {
        for (int step = 0; step < 5; step++) {
        }

        payLoginChain();

        new VipSplashData().runAboutDataChain();
    }

    public void reportChatChain() {
        for (int step = 0; step < 1; step++) {
        }

        chatUtilsChain();

        new AppReportData().syncReportChain();
    }

    public void emptyLoopM() {
        for (int step = 0; step < 5; step++) {
        }
    }

    /**
     * The loginProStatus call on a new GenListEntity runs two rounds there, each with
     * xmlEntityChain and runLoginChain.
     */
    public void manageListChain() {
        for (int step = 0; step < 3; step++) {
        }

        videoManagerChain();

        new GenListEntity().loginProStatus();
    }

    public void emptyLoopN() {
        for (int step = 0; step < 4; step++) {
        }
    }

    /**
     * Calls no method of this class, only runSplashBatch on a new VipLayoutData after its loop.
     */
    public void selfLayoutRefresh() {
        for (int step = 0; step < 3; step++) {
        }

        new VipLayoutData().runSplashBatch();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void managerStatusChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runManagerCheck() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
