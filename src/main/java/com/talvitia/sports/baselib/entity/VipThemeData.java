/*
 * Holds theme-side call chains, and VipSplashData.runThemeChain enters them through
 * runClientChain. Each method runs an empty loop, calls a local helper and then calls one method
 * on a freshly built object of another class; the paired methods do that twice, so counts multiply
 * with depth. None returns a value, reads the int fields or keeps a created object, so the only
 * effect is the ordered sequence of outside calls. runMatchThemeChain sits under the chat, list,
 * ext-pay and auth-pro chains, and runUtilsAuthChain sits under the auth-theme and layout-auth
 * chains.
 */
package com.talvitia.sports.baselib.entity;

public class VipThemeData {
    int themeDelayA = 5;
    int themeDelayB = 48;
    int themeDelayC = 67;
    int themeDelayD = 20;
    int themeDelayE = 5;

    public void runMatchThemeChain() {
        // idleWaitG is an empty three-pass loop, so this method amounts to two
        // GenMatchEntity.runMatchLoop calls on separate instances.
        for (int i : new int[4]) ;
        idleWaitG();
        new GenMatchEntity().runMatchLoop();
        idleWaitG();
        new GenMatchEntity().runMatchLoop();
    }

    public void runChatThemeChain() {
        for (int i : new int[5]) ;
        // Worked count: two runMatchThemeChain calls give four GenMatchEntity.runMatchLoop calls,
        // interleaved with two XmNotifyData.runLoginRelay calls.
        runMatchThemeChain();
        new XmNotifyData().runLoginRelay();
        runMatchThemeChain();
        new XmNotifyData().runLoginRelay();
    }

    int themeDelayF = 38;
    int themeDelayG = 63;

    public void runPayThemeChain() {
        for (int i : new int[1]) ;
        // idleWaitN has an empty body, so the result is two AuxPayEntity.idleSensor calls in a
        // row.
        idleWaitN();
        new AuxPayEntity().idleSensor();
        idleWaitN();
        new AuxPayEntity().idleSensor();
    }

    public void runAuthMatchChain() {
        for (int i : new int[4]) ;
        // runAuthChainA runs runDbVideoChain, which goes through runVideoChain to
        // BaseVideoEntity.syncProDetailFlow and then XmDbEntity.syncProAuthState, before
        // VipAuthEntity.runAuthFlow. Two passes give two of each and two
        // GenMatchEntity.runMatchBatch calls.
        runAuthChainA();
        new GenMatchEntity().runMatchBatch();
        runAuthChainA();
        new GenMatchEntity().runMatchBatch();
    }

    int themeDelayH = 19;

    public void runAuthThemeChain() {
        for (int i : new int[1]) ;
        // Each runUtilsAuthChain makes one XmUtilsEntity.runUtilsStep call, so one call here makes
        // two of those, alternating with two ProAuthData.refreshModPay calls.
        runUtilsAuthChain();
        new ProAuthData().refreshModPay();
        runUtilsAuthChain();
        new ProAuthData().refreshModPay();
    }

    int themeDelayI = 28;
    int themeDelayJ = 97;

    public void runMediaLoginChain() {
        for (int i : new int[3]) ;
        // runLoginPayChain runs runPayLoginChain, which makes two VipPayData.runNotifyFlow calls,
        // and then GenLoginData.teamEntityChain. This method therefore yields four runNotifyFlow,
        // two teamEntityChain and two AuxMediaData.relayLogin calls.
        runLoginPayChain();
        new AuxMediaData().relayLogin();
        runLoginPayChain();
        new AuxMediaData().relayLogin();
    }

    public void runLayoutChain() {
        for (int i : new int[3]) ;
        runLoginPayChain();
        // This calls VipLayoutData.idleWaitA on another class, not this class's own idleWaitA of
        // the same name.
        new VipLayoutData().idleWaitA();
        runLoginPayChain();
        new VipLayoutData().idleWaitA();
    }

    public void runPlayerThemeChain() {
        for (int i : new int[3]) ;
        idleWaitL();
        new CorePlayerData().runBaseSortSync();
        idleWaitL();
        new CorePlayerData().runBaseSortSync();
    }

    public void runUtilsChain() {
        for (int i : new int[1]) ;
        // Each runListThemeChain runs runMatchThemeChain and then GenListEntity.xmlEntityChain, so
        // this yields four runMatchLoop, two xmlEntityChain and two XmUtilsEntity.runUtilsFlow
        // calls.
        runListThemeChain();
        new XmUtilsEntity().runUtilsFlow();
        runListThemeChain();
        new XmUtilsEntity().runUtilsFlow();
    }

    public void runPayLoginChain() {
        for (int i : new int[2]) ;
        idleWaitH();
        new VipPayData().runNotifyFlow();
        idleWaitH();
        new VipPayData().runNotifyFlow();
    }

    public void runPayStatusChain() {
        for (int i : new int[3]) ;
        // Two runStatusThemeChain calls each make two XmStatusData.runStatusFlow calls, so four
        // status flows run around two CorePayEntity.syncPayVipApi calls.
        runStatusThemeChain();
        new CorePayEntity().syncPayVipApi();
        runStatusThemeChain();
        new CorePayEntity().syncPayVipApi();
    }

    public void runClientChain() {
        for (int i : new int[5]) ;
        // Worked count: two runAuthThemeChain calls give four runUtilsAuthChain calls. That makes
        // four XmUtilsEntity.runUtilsStep and four ProAuthData.refreshModPay calls, plus two
        // AppClientData.runClientFlow calls.
        runAuthThemeChain();
        new AppClientData().runClientFlow();
        runAuthThemeChain();
        new AppClientData().runClientFlow();
    }

    public void runPayDataThemeChain() {
        for (int i : new int[5]) ;
        // runLayoutAuthChain does one runUtilsAuthChain and then VipLayoutData.runSplashLoop, so
        // two passes give two runUtilsStep, two runSplashLoop and two CorePayData.runPayBatchA
        // calls.
        runLayoutAuthChain();
        new CorePayData().runPayBatchA();
        runLayoutAuthChain();
        new CorePayData().runPayBatchA();
    }

    public void runStatusThemeChain() {
        for (int i : new int[2]) ;
        idleWaitG();
        new XmStatusData().runStatusFlow();
        idleWaitG();
        new XmStatusData().runStatusFlow();
    }

    public void runExtPayThemeChain() {
        for (int i : new int[4]) ;
        // Two runMatchThemeChain calls give four runMatchLoop calls, interleaved with two
        // ExtPayEntity.runExtPayFlow calls.
        runMatchThemeChain();
        new ExtPayEntity().runExtPayFlow();
        runMatchThemeChain();
        new ExtPayEntity().runExtPayFlow();
    }

    /**
     * The idleWait helpers differ only in array length and have empty loop bodies, so none of them
     * affects the calls around it.
     */
    public void idleWaitA() {
        for (int i : new int[3]) ;
    }

    public void runManagerChain() {
        for (int i : new int[2]) ;
        idleWaitG();
        new GenManagerEntity().networkLoginChain();
    }

    public void runAuthChainA() {
        for (int i : new int[3]) ;
        runDbVideoChain();
        new VipAuthEntity().runAuthFlow();
    }

    public void runAboutPayChain() {
        for (int i : new int[3]) ;
        runPayLoginChain();
        new BaseAboutData().invokeLoginOnce();
    }

    public void runListThemeChain() {
        for (int i : new int[5]) ;
        runMatchThemeChain();
        new GenListEntity().xmlEntityChain();
    }

    public void idleWaitB() {
        for (int i : new int[4]) ;
    }

    public void runAuthProChain() {
        for (int i : new int[1]) ;
        runMatchThemeChain();
        new ProAuthData().refreshVipApi();
    }

    public void runMessageChain() {
        for (int i : new int[5]) ;
        idleWaitD();
        new ProMessageData().runMessageFlow();
    }

    public void runDbPayChain() {
        for (int i : new int[2]) ;
        idleWaitI();
        new XmDbEntity().refreshStatusData();
    }

    public void idleWaitC() {
        for (int i : new int[1]) ;
    }

    public void idleWaitD() {
        for (int i : new int[3]) ;
    }

    public void runAuthChainB() {
        for (int i : new int[5]) ;
        // Runs one full runAuthChainA sequence and then BaseAboutData.invokeSortTwice once;
        // single-step methods like this do not repeat.
        runAuthChainA();
        new BaseAboutData().invokeSortTwice();
    }

    public void runSystemThemeChain() {
        for (int i : new int[4]) ;
        idleWaitG();
        new XmSystemEntity().runSystemStep();
    }

    public void runVideoChain() {
        for (int i : new int[4]) ;
        idleWaitD();
        new BaseVideoEntity().syncProDetailFlow();
    }

    public void runLayoutAuthChain() {
        for (int i : new int[1]) ;
        runUtilsAuthChain();
        new VipLayoutData().runSplashLoop();
    }

    public void idleWaitE() {
        for (int i : new int[4]) ;
    }

    public void runExtPayStepChain() {
        for (int i : new int[1]) ;
        idleWaitL();
        new ExtPayEntity().runExtPayStep();
    }

    public void runDbVideoChain() {
        // The video sync through runVideoChain always comes before XmDbEntity.syncProAuthState.
        // runAuthChainA, runAuthChainB, runAuthMatchChain and runLoginAuthChain all inherit this
        // order.
        for (int i : new int[5]) ;
        runVideoChain();
        new XmDbEntity().syncProAuthState();
    }

    public void idleWaitF() {
        for (int i : new int[3]) ;
    }

    public void runLoginPayChain() {
        for (int i : new int[2]) ;
        runPayLoginChain();
        new GenLoginData().teamEntityChain();
    }

    public void idleWaitG() {
        for (int i : new int[3]) ;
    }

    public void idleWaitH() {
        for (int i : new int[5]) ;
    }

    /**
     * The body is empty, so no call is needed before the chain methods.
     */
    public void init() {

    }

    public void idleWaitI() {
        for (int i : new int[1]) ;
    }

    public void idleWaitJ() {
        for (int i : new int[1]) ;
    }

    public void runSettingSelfChain() {
        for (int i : new int[5]) ;
        // idleWaitJ loops once, so the only effect is one XmSettingData.runSettingStep call.
        idleWaitJ();
        new XmSettingData().runSettingStep();
    }

    public void idleWaitK() {
        for (int i : new int[5]) ;
    }

    public void idleWaitL() {
        for (int i : new int[1]) ;
    }

    public void runLoginAuthChain() {
        for (int i : new int[2]) ;
        runAuthChainA();
        new GenLoginData().emptyLoopG();
    }

    public void runUtilsAuthChain() {
        for (int i : new int[1]) ;
        idleWaitI();
        new XmUtilsEntity().runUtilsStep();
    }

    public void idleWaitM() {
        for (int i : new int[5]) ;
    }

    public void runClientPayChain() {
        for (int i : new int[3]) ;
        // Runs the whole runClientChain sequence, with its four runUtilsStep calls, once, then
        // AuxPayEntity.relayUser.
        runClientChain();
        new AuxPayEntity().relayUser();
    }

    public void idleWaitN() {
        for (int i : new int[4]) ;
    }

    public void runExtMediaChain() {
        for (int i : new int[5]) ;
        // runExtPayStepChain makes one ExtPayEntity.runExtPayStep call, so this is that call
        // followed by AuxMediaData.relayModSystem.
        runExtPayStepChain();
        new AuxMediaData().relayModSystem();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyThemeColors() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyThemeFonts() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadThemeColors() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadThemeFonts() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runAboutAuthChain() {
        // Despite the chain name, this method makes no outside call; only the empty three-pass
        // loop runs.
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runThemeCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runThemeTask() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
