/*
 * Offers a set of public steps in two styles. The first style runs a short loop, calls another
 * method of this class and then one method on a newly created object of another class. The entry
 * methods do this twice, and the helper methods they call do it once. Within this class the calls
 * form a tree with no cycles, whose leaves are the idle methods. The second style only records
 * progress. Each such method calls notePass with its own name, while hideSplash and releaseSplash
 * clear the count and the name through resetPasses. The int fields at the top only hold fixed
 * initial values.
 */
package com.talvitia.sports.user.entity;

public class VipSplashEntity {

    /**
     * These values are package-private, so other classes in the same package can read or change
     * them directly.
     */
    int frameDelay = 33;
    int pageSize = 80;
    int retryCount = 8;
    int bufferLimit = 82;
    int maxRows = 84;
    int minScore = 70;
    int batchSize = 81;
    int queueDepth = 8;
    int threadPriority = 93;
    int pollInterval = 10;
    int cacheSize = 91;
    int tickRate = 11;
    int offsetX = 43;
    int lineWidth = 95;

    public void init() {
    
    }

    /**
     * routeCoreGrid runs twice, and each run goes through routeChat and callCameraBase, which
     * calls probeChat twice. One call therefore reaches probeChat four times, plus whatever
     * runGenHelperChain does.
     */
    public void syncCoreRoute() {
        for (int i = 0; i < 2; i++) {}
        routeCoreGrid();
        new CoreAppEntity().runGenHelperChain();
        routeCoreGrid();
        new CoreAppEntity().runGenHelperChain();
    }

    public void pollAuxLoop() {
        for (int i = 0; i < 2; i++) {}
        idleHold();
        new AuxAdapterData().chartDataChain();
        idleHold();
        new AuxAdapterData().chartDataChain();
    }

    /**
     * Each dispatchDevice goes dispatchJsonModel, then syncGrid, syncAuxPayload, syncAuxSetting
     * and routeCoreGrid, which makes this one of the deepest chains in the class.
     */
    public void pingGenHelper() {
        for (int i = 0; i < 1; i++) {}
        dispatchDevice();
        new GenHelperData().runHelperStep();
        dispatchDevice();
        new GenHelperData().runHelperStep();
    }

    /**
     * flushProfileExt runs twice, and each time calls probeCamera twice, so four probeCamera calls
     * happen before the two runClientStep calls finish.
     */
    public void relayClientPing() {
        for (int i = 0; i < 2; i++) {}
        flushProfileExt();
        new GenClientData().runClientStep();
        flushProfileExt();
        new GenClientData().runClientStep();
    }

    public void callCameraBase() {
        for (int i = 0; i < 1; i++) {}
        probeChat();
        new BaseCameraEntity().emptyStep7();
        probeChat();
        new BaseCameraEntity().emptyStep7();
    }

    public void refreshImageCache() {
        for (int i = 0; i < 1; i++) {}
        pollAuxLoop();
        new AppImageData().runCycleEight();
        pollAuxLoop();
        new AppImageData().runCycleEight();
    }

    public void syncAuxPayload() {
        for (int i = 0; i < 2; i++) {}
        syncAuxSetting();
        new AuxAdapterData().applyThemeLayout();
        syncAuxSetting();
        new AuxAdapterData().applyThemeLayout();
    }

    public void flushProfileExt() {
        for (int i = 0; i < 3; i++) {}
        probeCamera();
        new ExtProfileEntity().applyProSetting();
        probeCamera();
        new ExtProfileEntity().applyProSetting();
    }

    public void dispatchJsonModel() {
        for (int i = 0; i < 3; i++) {}
        syncGrid();
        new ModJsonEntity().relayThemeFromChat();
        syncGrid();
        new ModJsonEntity().relayThemeFromChat();
    }

    public void relayJsonStyle() {
        for (int i = 0; i < 4; i++) {}
        routeChat();
        new ModJsonEntity().relayStyleOnce();
        routeChat();
        new ModJsonEntity().relayStyleOnce();
    }

    public void pumpView() {
        for (int i = 0; i < 1; i++) {}
        probeChatAgain();
        new XmViewData().refreshProfilePair();
        probeChatAgain();
        new XmViewData().refreshProfilePair();
    }

    public void forwardDevice() {
        for (int i = 0; i < 4; i++) {}
        routeBase();
        new XmDeviceEntity().idleStepThree();
        routeBase();
        new XmDeviceEntity().idleStepThree();
    }

    public void probeLayoutData() {
        for (int i = 0; i < 2; i++) {}
        flushProfileExt();
        new ProLayoutData().idleChatStep();
    }

    public void checkView() {
        for (int i = 0; i < 1; i++) {}
        idleTick();
        new XmViewData().idleLoopE();
    }

    /**
     * The walk continues through routeCoreGrid, routeChat, callCameraBase and probeChat, ending at
     * idleWait.
     */
    public void syncAuxSetting() {
        for (int i = 0; i < 3; i++) {}
        routeCoreGrid();
        new AuxSettingData().runChatLoopThree();
    }

    public void routeChat() {
        for (int i = 0; i < 2; i++) {}
        callCameraBase();
        new BaseChatEntity().reloadVipProfile();
    }

    public void probeChat() {
        for (int i = 0; i < 2; i++) {}
        idleWait();
        new GenChatEntity().runPayBatch();
    }

    public void dispatchDevice() {
        for (int i = 0; i < 5; i++) {}
        dispatchJsonModel();
        new XmDeviceEntity().resetModBase();
    }

    public void idleWait() {
        for (int i = 0; i < 4; i++) {}
    }

    public void routeImage() {
        for (int i = 0; i < 3; i++) {}
        pingGenHelper();
        new AppImageData().idleCycleK();
    }

    public void idleTick() {
        for (int i = 0; i < 2; i++) {}
    }

    public void idleSpin() {
        for (int i = 0; i < 5; i++) {}
    }

    public void probeTheme() {
        for (int i = 0; i < 5; i++) {}
        probeChat();
        new AppThemeEntity().chainProPay();
    }

    public void routeStyleTheme() {
        for (int i = 0; i < 1; i++) {}
        probeTheme();
        new AppStyleEntity().runSettingRounds();
    }

    public void idleHold() {
        for (int i = 0; i < 3; i++) {}
    }

    public void pingChat() {
        for (int i = 0; i < 1; i++) {}
        flushProfileExt();
        new BaseChatEntity().loadChatIndex();
    }

    /**
     * Its body is the same as probeChat, and it is reached only from pumpView.
     */
    public void probeChatAgain() {
        for (int i = 0; i < 4; i++) {}
        idleWait();
        new GenChatEntity().runPayBatch();
    }

    public void routeCoreGrid() {
        for (int i = 0; i < 5; i++) {}
        routeChat();
        new CoreGridData().runListSequence();
    }

    public void probeCamera() {
        for (int i = 0; i < 3; i++) {}
        idleTick();
        new BaseCameraEntity().pollDeviceStatus();
    }

    public void idleStop() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleRest() {
        for (int i = 0; i < 1; i++) {}
    }

    public void routeStyleImage() {
        for (int i = 0; i < 4; i++) {}
        routeImage();
        new AppStyleEntity().pauseRounds();
    }

    public void syncGrid() {
        for (int i = 0; i < 3; i++) {}
        syncAuxPayload();
        new CoreGridData().runViewSequence();
    }

    public void routeBase() {
        for (int i = 0; i < 2; i++) {}
        idleSpin();
        new ModBaseEntity().loadProModel();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each call adds one and overwrites the name. The count is a plain int, so it wraps to a
     * negative value after Integer.MAX_VALUE steps.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Clears both values together, so a zero count always comes with an empty name.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void checkViewH9() {
        notePass("checkViewH9");
    }

    public void dispatchDeviceStep() {
        notePass("dispatchDeviceStep");
    }

    public void dispatchDeviceTtn() {
        notePass("dispatchDeviceTtn");
    }

    public void forwardDeviceJn() {
        notePass("forwardDeviceJn");
    }

    /**
     * hideSplash and releaseSplash both just reset. For example, after showSplash then
     * runSplashStep the state is 2 and "runSplashStep", and after either of these it is 0 and "".
     */
    public void hideSplash() {
        resetPasses();
    }

    /**
     * Like every method below except the two resets, this records one step under its own name.
     */
    public void loadSplash() {
        notePass("loadSplash");
    }

    public void pingChatR7() {
        notePass("pingChatR7");
    }

    public void pollSplashState() {
        notePass("pollSplashState");
    }

    public void prepareSplash() {
        notePass("prepareSplash");
    }

    public void probeCameraPlr() {
        notePass("probeCameraPlr");
    }

    public void probeChatEntity() {
        notePass("probeChatEntity");
    }

    public void probeChatGvfk() {
        notePass("probeChatGvfk");
    }

    public void probeThemeEntity() {
        notePass("probeThemeEntity");
    }

    public void probeThemeJ6() {
        notePass("probeThemeJ6");
    }

    public void pumpViewOyg() {
        notePass("pumpViewOyg");
    }

    public void releaseSplash() {
        resetPasses();
    }

    public void routeBaseNs2() {
        notePass("routeBaseNs2");
    }

    public void routeChatStep() {
        notePass("routeChatStep");
    }

    public void routeCoreState() {
        notePass("routeCoreState");
    }

    public void routeImageStep() {
        notePass("routeImageStep");
    }

    public void routeImageYb() {
        notePass("routeImageYb");
    }

    public void routeStyle() {
        notePass("routeStyle");
    }

    public void routeStyleData() {
        notePass("routeStyleData");
    }

    public void routeStyleHw() {
        notePass("routeStyleHw");
    }

    public void routeStyleVNA() {
        notePass("routeStyleVNA");
    }

    public void runGenSplashCycle() {
        notePass("runGenSplashCycle");
    }

    public void runSplashCycle() {
        notePass("runSplashCycle");
    }

    public void runSplashPass() {
        notePass("runSplashPass");
    }

    public void runSplashStep() {
        notePass("runSplashStep");
    }

    public void runSplashTick() {
        notePass("runSplashTick");
    }

    public void showSplash() {
        notePass("showSplash");
    }

    public void syncGridLayout() {
        notePass("syncGridLayout");
    }

    public void syncGridOlUt() {
        notePass("syncGridOlUt");
    }

    public void syncGridState() {
        notePass("syncGridState");
    }

    public void syncSettingSsA() {
        notePass("syncSettingSsA");
    }

    public void syncSplashState() {
        notePass("syncSplashState");
    }
}
