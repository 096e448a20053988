/*
 * Holds no-argument routines that call one another and methods of other entity classes in fixed
 * patterns. Every method except init starts with a loop whose body is empty, and no method reads
 * or writes the int fields. Each refreshDispatch method alternates one routine of this class with
 * one outside call, twice each. Each notify and dispatch method makes one inner call and then one
 * outside call. The calls made inside this class form chains, such as refreshDispatchJ through
 * refreshDispatchK, dispatchEditCore and refreshDispatchF to dispatchStyleVip, with no cycle. init
 * is empty, so nothing needs calling first.
 */
package com.talvitia.sports.baselib.data;

public class AppWidgetData{
    int cycleCountA = 13;
    int cycleCountB = 61;
    int cycleCountC = 79;
    int cycleCountD = 72;
    int cycleCountE = 64;
    int cycleCountF = 31;
    int cycleCountG = 13;
    int cycleCountH = 53;
    int cycleCountI = 85;
    int cycleCountJ = 93;
    int cycleCountK = 72;
    public void init(){

    }
    public void refreshDispatchA() {
        for (int i=0;i<2;i++){
        }
        idleLoopA();
        new BaseXmlData().runXmlRoundC();
        idleLoopA();
        new BaseXmlData().runXmlRoundC();
    }
    public void refreshDispatchB() {
        for (int i=0;i<1;i++){
        }
        refreshDispatchC();
        new AuxAppEntity().resetGenCommon();
        refreshDispatchC();
        new AuxAppEntity().resetGenCommon();
    }
    /**
     * Runs refreshDispatchE twice. refreshDispatchB and refreshDispatchD each call this method
     * twice, so one call to either reaches refreshDispatchE four times and idleLoopC eight times.
     */
    public void refreshDispatchC() {
        for (int i=0;i<5;i++){
        }
        refreshDispatchE();
        new ProMainEntity().dispatchAuthCycle();
        refreshDispatchE();
        new ProMainEntity().dispatchAuthCycle();
    }
    public void refreshDispatchD() {
        for (int i=0;i<1;i++){
        }
        refreshDispatchC();
        new ProMediaData().fetchAuxDetails();
        refreshDispatchC();
        new ProMediaData().fetchAuxDetails();
    }
    public void refreshDispatchE() {
        for (int i=0;i<2;i++){
        }
        idleLoopC();
        new AppLocationEntity().refreshModGuideRoute();
        idleLoopC();
        new AppLocationEntity().refreshModGuideRoute();
    }
    public void refreshDispatchF() {
        for (int i=0;i<2;i++){
        }
        dispatchStyleVip();
        new VipStyleEntity().loadXmJsonChain();
        dispatchStyleVip();
        new VipStyleEntity().loadXmJsonChain();
    }
    /**
     * Reaches refreshDispatchK twice, through dispatchVipCore and then dispatchPlayerPro on each
     * of its two passes.
     */
    public void refreshDispatchG() {
        for (int i=0;i<5;i++){
        }
        dispatchVipCore();
        new AppAboutEntity().idleWaitShort();
        dispatchVipCore();
        new AppAboutEntity().idleWaitShort();
    }
    public void refreshDispatchH() {
        for (int i=0;i<5;i++){
        }
        dispatchCommonGeneral();
        new AppLocationEntity().loadProAuthCache();
        dispatchCommonGeneral();
        new AppLocationEntity().loadProAuthCache();
    }
    /**
     * Each of the two dispatchPlayerPro calls runs refreshDispatchK once, so one call here runs
     * refreshDispatchK twice.
     */
    public void refreshDispatchI() {
        for (int i=0;i<5;i++){
        }
        dispatchPlayerPro();
        new AppAboutEntity().pauseBriefly();
        dispatchPlayerPro();
        new AppAboutEntity().pauseBriefly();
    }
    /**
     * Two calls to refreshDispatchK, so one call here reaches dispatchEditCore four times,
     * refreshDispatchF four times and dispatchStyleVip eight times.
     */
    public void refreshDispatchJ() {
        for (int i=0;i<1;i++){
        }
        refreshDispatchK();
        new AuxEditData().idleEditSlot();
        refreshDispatchK();
        new AuxEditData().idleEditSlot();
    }
    /**
     * Runs dispatchEditCore twice. Each of those runs refreshDispatchF once, and each
     * refreshDispatchF runs dispatchStyleVip twice, so one call here reaches dispatchStyleVip four
     * times.
     */
    public void refreshDispatchK() {
        for (int i=0;i<5;i++){
        }
        dispatchEditCore();
        new CoreTokenData().refreshGenGuideTokens();
        dispatchEditCore();
        new CoreTokenData().refreshGenGuideTokens();
    }
    /**
     * Runs refreshDispatchA twice, and each refreshDispatchA builds two BaseXmlData objects, so
     * one call here builds four. dispatchSensorModule reaches this method once.
     */
    public void refreshDispatchL() {
        for (int i=0;i<1;i++){
        }
        refreshDispatchA();
        new CoreSearchData().runFeedbackSearch();
        refreshDispatchA();
        new CoreSearchData().runFeedbackSearch();
    }
    public void notifyDispatchA() {
        for (int i=0;i<2;i++){
        }
        idleLoopB();
        new CoreNotifyData().runAuthChain();
    }
    public void notifyDispatchB() {
        for (int i=0;i<1;i++){
        }
        idleLoopB();
        new ExtSortEntity().playMediaSequence();
    }
    public void dispatchSensorModule() {
        for (int i=0;i<2;i++){
        }
        refreshDispatchL();
        new ModSensorEntity().syncVipUtils();
    }
    public void dispatchVipCore() {
        for (int i=0;i<4;i++){
        }
        dispatchPlayerPro();
        new VipCoreEntity().runCycleOmicron();
    }
    public void dispatchTextExt() {
        for (int i=0;i<4;i++){
        }
        dispatchMediaAux();
        new ExtTextData().spinFiveCycles();
    }
    public void dispatchAudioApp() {
        for (int i=0;i<5;i++){
        }
        idleLoopA();
        new AppAudioEntity().refreshVipMediaAudio();
    }
    public void idleLoopA() {
        for (int i=0;i<5;i++){
        }
    }
    /**
     * Starts the deepest chain in this class: refreshDispatchG, dispatchVipCore,
     * dispatchPlayerPro, refreshDispatchK, dispatchEditCore, refreshDispatchF, dispatchStyleVip,
     * idleLoopC.
     */
    public void dispatchAboutApp() {
        for (int i=0;i<2;i++){
        }
        refreshDispatchG();
        new AppAboutEntity().refreshVipUtils();
    }
    public void dispatchPlayerPro() {
        for (int i=0;i<2;i++){
        }
        refreshDispatchK();
        new ProPlayerEntity().idleAboutTick();
    }
    public void idleLoopB() {
        for (int i=0;i<1;i++){
        }
    }
    public void dispatchStyleVip() {
        for (int i=0;i<2;i++){
        }
        idleLoopC();
        new ProPlayerEntity().idleSortTick();
    }
    public void dispatchEditCore() {
        for (int i=0;i<2;i++){
        }
        refreshDispatchF();
        new CoreEditData().refreshEditState();
    }
    /**
     * Runs refreshDispatchD once, which runs refreshDispatchC twice, so refreshDispatchE is
     * reached four times before AuxAppEntity.loadBaseXml. dispatchTextExt enters this chain.
     */
    public void dispatchMediaAux() {
        for (int i=0;i<4;i++){
        }
        refreshDispatchD();
        new AuxAppEntity().loadBaseXml();
    }
    public void idleLoopC() {
        for (int i=0;i<2;i++){
        }
    }
    /**
     * Reached twice from each refreshDispatchH call. It goes through notifyDispatchA and idleLoopB
     * before building a GenCommonEntity.
     */
    public void dispatchCommonGeneral() {
        for (int i=0;i<1;i++){
        }
        notifyDispatchA();
        new GenCommonEntity().resetJsonBuffers();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void bindWidgetView() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * None of the widget-named methods calls anything, and no other method of this class calls
     * them.
     */
    public void bindWidgetViews() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearWidgetCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void initWidgetState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadWidgetConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadWidgetData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void notifyWidgetUpdate() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshWidgetData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshWidgetState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshWidgetViews() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void releaseWidget() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncWidgetData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncWidgetState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateWidgetLayout() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Like the rest of this group it takes no input and returns nothing, so these methods can be
     * called in any order.
     */
    public void widgetDataThree() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
