/*
 * Holds a set of preset integer fields and a web of public methods that call one another and call
 * methods on newly created entity objects of this package. Most invoke methods run a short empty
 * loop, call one helper of this class and then one method on a fresh instance. Those ending in
 * Twice, plus invokeSplashOnce, repeat that pair, so nested calls multiply quickly. Within this
 * class the calls form no cycle, and the innermost steps are the spin methods, which only loop.
 */
package com.talvitia.sports.baselib.entity;

public class BaseAboutData {
    int baseCount = 42;
    /**
     * doubleCount is its own literal, not computed from baseCount, so changing baseCount leaves it
     * at 84.
     */
    int doubleCount = 84;
    int startIndex = 0;
    int stepSize = 2;
    int maxItems = 60;
    int itemWidth = 38;
    int itemHeight = 29;
    int columnCount = 6;
    int rowCount = 9;
    int threshold = 74;
    int retryCount = 2;

    /**
     * Runs spinTwo and then VipThemeData.runDbPayChain, twice over, each time on a new
     * VipThemeData, so no state carries from the first call to the second.
     */
    public void invokeVipThemeTwice() {
        for (int i = 0; i < 3; i++) {}
        spinTwo();
        new VipThemeData().runDbPayChain();
        spinTwo();
        new VipThemeData().runDbPayChain();
    }

    public void invokeNotifyTwice() {
        for (int i = 0; i < 3; i++) {}
        invokeChatFour();
        new ModNotifyEntity().pauseNotifyStream();
        invokeChatFour();
        new ModNotifyEntity().pauseNotifyStream();
    }

    /**
     * Fan-out example: one call runs invokeLoginTwice 2 times, each of those runs invokePayTwice 2
     * times, and each of those runs invokeChatFour 2 times, so invokeChatFour, invokeComponentOnce
     * and invokeSplashTwice each run 8 times, while saveSettingState runs 2 times.
     */
    public void invokeSettingTwice() {
        for (int i = 0; i < 4; i++) {}
        invokeLoginTwice();
        new XmSettingData().saveSettingState();
        invokeLoginTwice();
        new XmSettingData().saveSettingState();
    }

    public void invokeSplashOnce() {
        for (int i = 0; i < 1; i++) {}
        invokeSplashOnceB();
        new VipSplashData().runAboutDataChain();
        invokeSplashOnceB();
        new VipSplashData().runAboutDataChain();
    }

    public void invokeFontTwice() {
        for (int i = 0; i < 2; i++) {}
        invokeSplashTwice();
        new VipFontData().runReportFontChain();
        invokeSplashTwice();
        new VipFontData().runReportFontChain();
    }

    /**
     * invokeSettingTwice, invokeChatOnce and invokeLoginOnce call this method, and through
     * invokeChatOnce so do invokeSortTwice and invokeSplashOnceB, so a change here reaches all of
     * those chains.
     */
    public void invokeLoginTwice() {
        for (int i = 0; i < 4; i++) {}
        invokePayTwice();
        new GenLoginData().vipApiChain();
        invokePayTwice();
        new GenLoginData().vipApiChain();
    }

    public void invokeComponentTwice() {
        for (int i = 0; i < 4; i++) {}
        spinOneB();
        new AppComponentEntity().runComponentChain();
        spinOneB();
        new AppComponentEntity().runComponentChain();
    }

    public void invokeSplashTwice() {
        for (int i = 0; i < 5; i++) {}
        spinFiveC();
        new VipSplashData().idleWaitH();
        spinFiveC();
        new VipSplashData().idleWaitH();
    }

    /**
     * One call runs invokeComponentTwice twice, giving four spinOneB and four runComponentChain
     * calls, plus two runSeventhRound calls.
     */
    public void invokeAuxEntityTwice() {
        for (int i = 0; i < 4; i++) {}
        invokeComponentTwice();
        new AuxEntityEntity().runSeventhRound();
        invokeComponentTwice();
        new AuxEntityEntity().runSeventhRound();
    }

    public void invokeSystemTwice() {
        for (int i = 0; i < 3; i++) {}
        invokeVipThemeTwice();
        new XmSystemEntity().runSystemChain();
        invokeVipThemeTwice();
        new XmSystemEntity().runSystemChain();
    }

    public void invokeTeamTwice() {
        for (int i = 0; i < 3; i++) {}
        // Each invokeDbThree call first goes down invokeAuthOnce, invokeSensorOnce and
        // invokeVideoTwice, then XmDbEntity.pauseBriefly, so each syncTeamData runs only after
        // that whole chain returns.
        invokeDbThree();
        new ProTeamEntity().syncTeamData();
        invokeDbThree();
        new ProTeamEntity().syncTeamData();
    }

    /**
     * The loop here runs once; the method then alternates invokeChatFour and runPayChain twice,
     * and each invokeChatFour first passes through invokeComponentOnce and invokeSplashTwice.
     */
    public void invokePayTwice() {
        for (int i = 0; i < 1; i++) {}
        invokeChatFour();
        new CorePayEntity().runPayChain();
        invokeChatFour();
        new CorePayEntity().runPayChain();
    }

    public void invokeEditTwice() {
        for (int i = 0; i < 2; i++) {}
        invokeNotifyTwice();
        new AppEditData().syncEditState();
        invokeNotifyTwice();
        new AppEditData().syncEditState();
    }

    public void invokeAuxEntityOnce() {
        for (int i = 0; i < 5; i++) {}
        spinOne();
        new AuxEntityEntity().runTwentySecondRound();
        spinOne();
        new AuxEntityEntity().runTwentySecondRound();
    }

    public void invokePayThree() {
        for (int i = 0; i < 4; i++) {}
        spinThreeB();
        new CorePayEntity().syncPayGenPay();
    }

    public void spinThree() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * The spin methods only count a local loop variable; they read no fields and call nothing, so
     * they are the leaves of every chain in this class.
     */
    public void spinTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void invokeSortTwice() {
        for (int i = 0; i < 4; i++) {}
        invokeChatOnce();
        new BaseSortEntity().runSortChain();
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinThreeB() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spinOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void spinTwoB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void spinFiveB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void invokeSplashOnceB() {
        for (int i = 0; i < 1; i++) {}
        invokeChatOnce();
        new ProAuthData().refreshBaseVideo();
    }

    public void invokeSortOnce() {
        for (int i = 0; i < 1; i++) {}
        // The deepest chain through here starts at invokeSystemOnce and runs through this method,
        // invokeSortTwice, invokeChatOnce, invokeLoginTwice and invokePayTwice down to
        // invokeChatFour, so vipPayChain runs only after all of them return.
        invokeSortTwice();
        new GenListEntity().vipPayChain();
    }

    public void invokeSystemOnce() {
        for (int i = 0; i < 2; i++) {}
        invokeSortOnce();
        new ModSystemData().relayGenManagerOnce();
    }

    public void invokeAuxEntityFive() {
        for (int i = 0; i < 5; i++) {}
        invokeAuxEntityOnce();
        new BaseSortEntity().refreshSortOrder();
    }

    public void invokeLoginOnce() {
        for (int i = 0; i < 4; i++) {}
        invokeLoginTwice();
        new ProLoginData().resetLoginData();
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void invokeChatOnce() {
        for (int i = 0; i < 3; i++) {}
        invokeLoginTwice();
        new ModChatData().resumeChatPolling();
    }

    public void invokeAuthOnce() {
        for (int i = 0; i < 4; i++) {}
        invokeSensorOnce();
        new ProAuthData().refreshAuthState();
    }

    public void invokeSensorOnce() {
        for (int i = 0; i < 5; i++) {}
        invokeVideoTwice();
        new BaseSensorEntity().pollSensorState();
    }

    public void invokeTeamOnce() {
        for (int i = 0; i < 3; i++) {}
        invokeVipThemeTwice();
        new ProTeamEntity().refreshTeamList();
    }

    public void invokeComponentOnce() {
        for (int i = 0; i < 1; i++) {}
        invokeSplashTwice();
        new AppComponentEntity().syncComponentState();
    }

    public void invokeFontFive() {
        for (int i = 0; i < 5; i++) {}
        // Runs through invokeUserThree and invokeApiFive to invokeChatFour, then
        // VipApiEntity.runAuxEntityCycle, then BaseUserData.syncUserState, and only then
        // runChatFontChain.
        invokeUserThree();
        new VipFontData().runChatFontChain();
    }

    public void invokeVideoTwice() {
        for (int i = 0; i < 2; i++) {}
        spinFive();
        new BaseVideoEntity().syncAppClientState();
    }

    public void invokeUserThree() {
        for (int i = 0; i < 3; i++) {}
        invokeApiFive();
        new BaseUserData().syncUserState();
    }

    public void invokeDbThree() {
        for (int i = 0; i < 3; i++) {}
        invokeAuthOnce();
        new XmDbEntity().pauseBriefly();
    }

    public void invokeStatusFour() {
        for (int i = 0; i < 4; i++) {}
        invokePayTwice();
        new CoreStatusData().runGenMatchSync();
    }

    public void invokeChatFour() {
        for (int i = 0; i < 4; i++) {}
        invokeComponentOnce();
        new AuxChatData().runChatChain();
    }

    /**
     * Empty, so calling it has no effect on this object.
     */
    public void init() {}

    public void invokePayFour() {
        for (int i = 0; i < 4; i++) {}
        spinFour();
        new AuxPayEntity().relayApi2();
    }

    public void invokeDetailFive() {
        for (int i = 0; i < 5; i++) {}
        // invokeEditTwice runs invokeNotifyTwice twice, and each of those runs invokeChatFour
        // twice, so refreshVipResult follows four invokeChatFour calls.
        invokeEditTwice();
        new ProDetailData().refreshVipResult();
    }

    public void invokeApiFive() {
        for (int i = 0; i < 5; i++) {}
        invokeChatFour();
        new VipApiEntity().runAuxEntityCycle();
    }

    public void spinFiveC() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinThreeC() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spinOneB() {
        for (int i = 0; i < 1; i++) {}
    }

    public void spinOneC() {
        for (int i = 0; i < 1; i++) {}
    }

    public void invokeNotifyFour() {
        for (int i = 0; i < 4; i++) {}
        spinOne();
        new ModNotifyEntity().clearNotifyBadge();
    }

    public void invokeApiTwice() {
        for (int i = 0; i < 2; i++) {}
        invokeSortTwice();
        new VipApiEntity().runPayIdle();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void attachAboutStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadAboutPages() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshAboutState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relayVipAlt() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runAboutFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runAboutRelay() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runAboutStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncAboutFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
