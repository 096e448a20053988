/*
 * Holds a second tree of no-argument steps built like the client data class: run and idle methods
 * spin a short counted loop, call other steps here and make one call on a fresh object of another
 * entity class. Cycle methods repeat their pair of calls twice, so counts double at each cycle
 * level, and runMatchHelperChain, runExtProfileChain and runEditChainB are chains reached from
 * several paths. A separate group of public steps only records its own name in a private counter
 * that finishHelperCycle clears.
 */
package com.talvitia.sports.user.entity;

public class GenHelperData {
    int fieldHelperA = 98;
    int fieldHelperB = 79;
    int fieldHelperC = 50;
    int fieldHelperD = 19;
    int fieldHelperE = 33;
    int fieldHelperF = 32;
    int fieldHelperG = 64;
    int fieldHelperH = 71;
    int fieldHelperI = 37;
    int fieldHelperJ = 78;
    int fieldHelperK = 53;
    int fieldHelperL = 50;
    int fieldHelperM = 79;
    int fieldHelperN = 91;
    int fieldHelperO = 39;
    int fieldHelperP = 94;
    int fieldHelperQ = 65;

    public void runAuxSettingCycle(){
        for(int i=0;i<5;i++){};
        runSettingLeafB();
        new AuxSettingData().runPayThemeChain();
        runSettingLeafB();
        new AuxSettingData().runPayThemeChain();
    }

    /**
     * Calls runMatchHelperChain twice, giving two ProMatchEntity.syncModelData calls and two
     * BaseFeedbackEntity.tickFive calls for each call here.
     */
    public void runFeedbackHelperCycle(){
        for(int i=0;i<5;i++){};
        runMatchHelperChain();
        new BaseFeedbackEntity().tickFive();
        runMatchHelperChain();
        new BaseFeedbackEntity().tickFive();
    }

    public void runNotifyCycle(){
        for(int i=0;i<4;i++){};
        runNotifyChain();
        new CoreAppEntity().runBaseStep();
        runNotifyChain();
        new CoreAppEntity().runBaseStep();
    }

    /**
     * Runs runModelCycle twice, and each of those makes two runMatchHelperChain calls and two
     * runSessionQuery calls, so one call here gives four ProModelData.runSessionQuery calls and
     * two ModJsonEntity.idleI calls.
     */
    public void runModelJsonCycle(){
        for(int i=0;i<5;i++){};
        runModelCycle();
        new ModJsonEntity().idleI();
        runModelCycle();
        new ModJsonEntity().idleI();
    }

    public void runModelCycle(){
        for(int i=0;i<4;i++){};
        runMatchHelperChain();
        new ProModelData().runSessionQuery();
        runMatchHelperChain();
        new ProModelData().runSessionQuery();
    }

    public void runNotifyChain(){
        for(int i=0;i<1;i++){};
        idleNotifyLeaf();
        new GenNotifyEntity().triggerCameraRoute();
        idleNotifyLeaf();
        new GenNotifyEntity().triggerCameraRoute();
    }

    /**
     * Two runFeedbackHelperCycle calls make four runMatchHelperChain calls and four tickFive
     * calls, interleaved with the two VipEditEntity.syncHelperTwice calls.
     */
    public void runEditHelperCycle(){
        for(int i=0;i<5;i++){};
        runFeedbackHelperCycle();
        new VipEditEntity().syncHelperTwice();
        runFeedbackHelperCycle();
        new VipEditEntity().syncHelperTwice();
    }

    public void runAuxUxChain(){
        for(int i=0;i<3;i++){};
        runAuxLeaf();
        new AuxSettingData().runCoreAppChain();
        runAuxLeaf();
        new AuxSettingData().runCoreAppChain();
    }

    /**
     * Enters runEditChainB twice, which reaches runMatchHelperChain four times in all, with an
     * XmViewData.refreshCoreApp call after each pass.
     */
    public void runViewHelperCycle(){
        for(int i=0;i<5;i++){};
        runEditChainB();
        new XmViewData().refreshCoreApp();
        runEditChainB();
        new XmViewData().refreshCoreApp();
    }

    public void runLayoutCycle(){
        for(int i=0;i<1;i++){};
        runSettingLeafB();
        new ProLayoutData().idleSetup();
        runSettingLeafB();
        new ProLayoutData().idleSetup();
    }

    public void idleHelperA(){
        for(int i=0;i<4;i++){};
    }

    public void idleHelperB(){
        for(int i=0;i<4;i++){};
    }

    public void runModelIdleChain(){
        for(int i=0;i<1;i++){};
        runModelCycle();
        new XmViewData().idleLoopF();
    }

    public void runExtThemeChain(){
        for(int i=0;i<1;i++){};
        runExtProfileChain();
        new AppThemeEntity().notifyChatEntity();
    }

    public void idleHelperC(){
        for(int i=0;i<3;i++){};
    }

    public void runEditChartChain(){
        for(int i=0;i<5;i++){};
        runEditChainB();
        new ProChartData().syncChartState();
    }

    public void idleHelperD(){
        for(int i=0;i<3;i++){};
    }

    public void runEditChainB(){
        for(int i=0;i<4;i++){};
        runFeedbackHelperCycle();
        new VipEditEntity().syncChatTwice();
    }

    public void runMatchHelperChain(){
        for(int i=0;i<5;i++){};
        runMatchLeaf();
        new ProMatchEntity().syncModelData();
    }

    public void runSettingLeafB(){
        for(int i=0;i<2;i++){};
    }

    public void init(){

    }

    public void runAuxLeaf(){
        for(int i=0;i<1;i++){};
    }

    public void idleNotifyLeaf(){
        for(int i=0;i<4;i++){};
    }

    public void runExtPayChain(){
        for(int i=0;i<1;i++){};
        runExtProfileChain();
        new ProPayEntity().refreshImageQuota();
    }

    public void runModelExtChain(){
        for(int i=0;i<4;i++){};
        runExtProfileChain();
        new ProModelData().idleSessionCycle();
    }

    public void runMatchLeaf(){
        for(int i=0;i<2;i++){};
    }

    /**
     * Reaches runMatchHelperChain four times through runViewHelperCycle before the single
     * syncJsonData call.
     */
    public void runProChainB(){
        for(int i=0;i<3;i++){};
        runViewHelperCycle();
        new ProMatchEntity().syncJsonData();
    }

    public void runMatchSplashChain(){
        for(int i=0;i<1;i++){};
        runMatchHelperChain();
        new VipSplashEntity().pollAuxLoop();
    }

    /**
     * Shared by runExtThemeChain, runExtPayChain and runModelExtChain; its runNotifyCycle pass
     * makes four GenNotifyEntity.triggerCameraRoute calls and two CoreAppEntity.runBaseStep calls
     * before runHelperPasses.
     */
    public void runExtProfileChain(){
        for(int i=0;i<3;i++){};
        runNotifyCycle();
        new ExtProfileEntity().runHelperPasses();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each call adds one to passes and overwrites lastPass, so prepareHelperCycle followed by
     * runAuxBatch leaves passes at 2 and lastPass set to runAuxBatch.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * The only public way to clear the tally: afterwards passes is 0 whatever came before, and
     * since the chain methods above never call notePass, they leave the tally unchanged.
     */
    public void finishHelperCycle() {
        resetPasses();
    }

    /**
     * This step and each step after it record only their own method name and call nothing else.
     */
    public void prepareHelperCycle() {
        notePass("prepareHelperCycle");
    }

    public void runAuxBatch() {
        notePass("runAuxBatch");
    }

    public void runCacheStep() {
        notePass("runCacheStep");
    }

    public void runDataPass() {
        notePass("runDataPass");
    }

    public void runDeviceStep() {
        notePass("runDeviceStep");
    }

    public void runEditStep() {
        notePass("runEditStep");
    }

    public void runFilterLeaf() {
        notePass("runFilterLeaf");
    }

    public void runHelperCycle() {
        notePass("runHelperCycle");
    }

    public void runHelperPass() {
        notePass("runHelperPass");
    }

    public void runHelperRelay() {
        notePass("runHelperRelay");
    }

    public void runHelperStep() {
        notePass("runHelperStep");
    }

    public void runHelperSync() {
        notePass("runHelperSync");
    }

    public void runImageStep() {
        notePass("runImageStep");
    }

    public void runListChain() {
        notePass("runListChain");
    }

    public void runMediaStep() {
        notePass("runMediaStep");
    }

    public void runStyleCycle() {
        notePass("runStyleCycle");
    }

    public void runSystemLeaf() {
        notePass("runSystemLeaf");
    }

    public void runXmlCycle() {
        notePass("runXmlCycle");
    }
}
